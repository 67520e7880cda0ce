// Part of the server stand-in: the after-sales calls of the app's APIService that no screen makes,
// kept in aftersales.json. The serial-number store (hsProc/hsSnDbOp/{sn} keeps a serial number,
// hsProc/hsSnDbOpFind/{sn} finds it), the repair-request server's abnormal-landing records
// (hub/hsRepairReqAn/: GET lists an aircraft's, POST deletes one), the returned-goods server's
// maintenance confirmations (hub/hsRetGoodsAn/: POST records one), the free-replacement look-up
// (hub/hsFreeReplFindAn/) and a plain real-name certification (index/api/certification: records
// the name and ID number posted; no authority is asked). Answers are {code (100 ok), msg, data}.
package com.alretra.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Iterator;
import java.util.Map;

class ApiEndpoints {
    static final String DATA = "aftersales.json";

    static void register(StubServer server) {
        server.handle("/hsProc/", request -> {
            String sn = request.path.substring(request.path.lastIndexOf('/') + 1);
            JsonObject data = server.load(DATA);
            JsonArray serials = list(data, "serials");
            boolean known = serials.contains(new JsonPrimitive(sn));
            JsonObject answer = new JsonObject();
            if (request.path.startsWith("/hsProc/hsSnDbOpFind/")) {
                answer.addProperty("FindResult", known ? sn : "");
                answer.addProperty("result", known ? "found" : "not found");
            } else {
                if (!known) {
                    serials.add(sn);
                    server.save(DATA, data);
                }
                answer.addProperty("FindResult", sn);
                answer.addProperty("result", known ? "already saved" : "saved");
            }
            return answer.toString();
        });
        server.handle("/hub/hsRepairReqAn/", request -> {
            JsonObject data = server.load(DATA);
            JsonArray landings = list(data, "landings");
            String sn = request.field("sn");
            if (request.method.equals("POST")) {
                for (Iterator<JsonElement> it = landings.iterator(); it.hasNext(); ) {
                    JsonObject landing = it.next().getAsJsonObject();
                    if (sn.equals(landing.get("sn").getAsString()) && request.field("id").equals(landing.get("id").getAsString())) {
                        it.remove();
                        server.save(DATA, data);
                        return answer(100, "Abnormal landing " + request.field("id") + " deleted", null);
                    }
                }
                return answer(101, "No such abnormal landing", null);
            }
            JsonArray found = new JsonArray();
            for (JsonElement e : landings) {
                if (sn.equals(e.getAsJsonObject().get("sn").getAsString())) found.add(e);
            }
            return found.isEmpty() ? answer(101, "No abnormal landing", null)
                    : answer(100, found.size() + " abnormal landing(s)", found);
        });
        server.handle("/hub/hsRetGoodsAn/", request -> {
            if (request.field("sn").isEmpty()) {
                return answer(101, "Serial number required", null);
            }
            JsonObject data = server.load(DATA);
            JsonObject record = new JsonObject();
            for (Map.Entry<String, String> field : request.fields.entrySet()) {
                record.addProperty(field.getKey(), field.getValue());
            }
            record.addProperty("time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            list(data, "maintenance").add(record);
            server.save(DATA, data);
            return answer(100, "Maintenance confirmed", record);
        });
        server.handle("/hub/hsFreeReplFindAn/", request -> {
            for (JsonElement e : list(server.load(DATA), "free_replacement")) {
                if (request.field("sn").equals(e.getAsJsonObject().get("sn").getAsString())) {
                    return answer(100, "Free replacement until " + e.getAsJsonObject().get("until").getAsString(), e);
                }
            }
            return answer(101, "No free replacement", null);
        });
        server.handle("/index/api/certification", request -> {
            if (request.field("realname").isEmpty() || request.field("idcard").isEmpty()) {
                return answer(101, "Name and ID number required", null);
            }
            JsonObject data = server.load(DATA);
            JsonArray certifications = list(data, "certifications");
            JsonObject record = new JsonObject();
            record.addProperty("realname", request.field("realname"));
            record.addProperty("idcard", request.field("idcard"));
            certifications.add(record);
            server.save(DATA, data);
            JsonObject answer = new JsonObject();
            answer.addProperty("code", 100);
            answer.addProperty("msg", "Certified");
            answer.addProperty("data", "CERT-" + certifications.size());
            return answer.toString();
        });
    }

    private static JsonArray list(JsonObject data, String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    private static String answer(int code, String msg, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        answer.add("data", data);
        return answer.toString();
    }
}
