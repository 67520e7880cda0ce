// Part of the server stand-in: the repair orders of the order portal (index/api/*), kept in
// orders.json. Orders are looked up by express number or repair id; updateOrder changes the
// order found by express_number, stores uploaded images under uploads/ in the data folder and
// lists their URLs ';'-separated in the field named by the upload part (without its "[]").
package com.alretra.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class OrderEndpoints {
    private static final String FILE = "orders.json";
    /** The order fields the app may change through updateOrder. */
    private static final List<String> UPDATABLE = List.of("received_date", "received_remark", "loss_date", "loss_remark",
            "storage_place", "total", "discount", "price_description", "payprice", "back_express_number", "back_express_company");

    static void register(StubServer server) {
        server.handle("/index/api/getOrderByExpressNumber.html", request ->
                find(server, "express_number", request.field("express_number")));
        server.handle("/index/api/getOrderByRepairId.html", request ->
                find(server, "repair_id", request.field("repair_id")));
        server.handle("/index/api/updateOrder.html", request -> update(server, request));
        server.handle("/index/api/getExpress.html", request -> {
            JsonArray express = server.load(FILE).getAsJsonArray("express");
            return express == null ? answer(0, "No express companies", null) : answer(1, "ok", express);
        });
    }

    private static String find(StubServer server, String field, String value) throws IOException {
        JsonObject order = order(server.load(FILE), field, value);
        if (order == null) {
            return answer(0, "No order with " + field + " " + value, null);
        }
        return answer(1, "ok", order);
    }

    private static String update(StubServer server, StubServer.Request request) throws IOException {
        JsonObject data = server.load(FILE);
        String expressNumber = request.field("express_number");
        JsonObject order = order(data, "express_number", expressNumber);
        if (order == null) {
            return answer(0, "No order with express_number " + expressNumber, null);
        }
        for (Map.Entry<String, String> field : request.fields.entrySet()) {
            if (UPDATABLE.contains(field.getKey())) {
                order.addProperty(field.getKey(), field.getValue());
            }
        }
        if (request.fields.containsKey("received_date")) {
            order.addProperty("done", 1);
        }
        File uploads = new File(server.dataDir, "uploads");
        for (Map.Entry<String, List<StubServer.Upload>> part : request.files.entrySet()) {
            List<String> urls = new ArrayList<>();
            for (StubServer.Upload upload : part.getValue()) {
                uploads.mkdirs();
                String name = System.nanoTime() + "_" + new File(upload.fileName).getName();
                Files.write(new File(uploads, name).toPath(), upload.bytes);
                urls.add(server.url() + "/uploads/" + name);
            }
            order.addProperty(part.getKey().replace("[]", ""), String.join(";", urls));
        }
        server.save(FILE, data);
        return answer(1, "Order " + expressNumber + " updated", null);
    }

    private static JsonObject order(JsonObject data, String field, String value) {
        JsonArray orders = data.getAsJsonArray("orders");
        for (int i = 0; orders != null && !value.isEmpty() && i < orders.size(); i++) {
            JsonObject order = orders.get(i).getAsJsonObject();
            if (order.has(field) && !order.get(field).isJsonNull() && value.equals(order.get(field).getAsString())) {
                return order;
            }
        }
        return null;
    }

    private static String answer(int code, String message, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        if (data != null) {
            answer.add("data", data);
        }
        return answer.toString();
    }
}
