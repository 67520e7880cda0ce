// Part of the server stand-in: the flight-log server of HubApi. api.php stores an uploaded log
// (the file under flightlogs/ in the data folder, its record in flightlogs.json); android_log/index.php
// lists a project's logs by page and keyword for the log account, or clears them (act=clear).
// flight_log is the normal store; special_flight_log (upload) and special_flight_log2 (list,
// clear) the fall-log store. Answers are {status (1 ok, 0 refused), msg, data}.
package com.alretra.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Locale;

class FlightLogEndpoints {
    private static final String FILE = "flightlogs.json";

    static void register(StubServer server) {
        server.handle("/flight_log/api.php", request -> upload(server, request, "flight_log"));
        server.handle("/flight_log/android_log/index.php", request -> index(server, request, "flight_log"));
        server.handle("/special_flight_log/api.php", request -> upload(server, request, "special_flight_log"));
        server.handle("/special_flight_log2/android_log/index.php", request -> index(server, request, "special_flight_log"));
    }

    private static String upload(StubServer server, StubServer.Request request, String storeName) throws IOException {
        if (!request.files.containsKey("file")) {
            return answer(0, "no log file", null);
        }
        JsonObject data = server.load(FILE);
        StubServer.Upload upload = request.files.get("file").get(0);
        int id = data.get("nextId").getAsInt();
        data.addProperty("nextId", id + 1);
        File dir = new File(server.dataDir, "flightlogs/" + storeName);
        dir.mkdirs();
        String stored = id + "_" + new File(upload.fileName).getName();
        Files.write(new File(dir, stored).toPath(), upload.bytes);
        JsonObject log = new JsonObject();
        log.addProperty("id", id);
        log.addProperty("filename", request.field("filename"));
        log.addProperty("file", upload.fileName);
        log.addProperty("stored", stored);
        log.addProperty("size", upload.bytes.length);
        log.addProperty("sign", request.field("sign"));
        log.addProperty("app", request.field("app"));
        log.addProperty("project", request.field("project"));
        log.addProperty("time", System.currentTimeMillis() / 1000);
        store(data, storeName).add(log);
        server.save(FILE, data);
        return answer(1, "uploaded", log);
    }

    private static String index(StubServer server, StubServer.Request request, String storeName) throws IOException {
        JsonObject data = server.load(FILE);
        JsonObject account = data.getAsJsonObject("account");
        if (!account.get("username").getAsString().equals(request.field("username"))
                || !account.get("password").getAsString().equals(request.field("password"))) {
            return answer(0, "wrong user name or password", null);
        }
        String project = request.field("project");
        JsonArray logs = store(data, storeName);
        if ("clear".equals(request.field("act"))) {
            JsonArray kept = new JsonArray();
            int cleared = 0;
            for (JsonElement e : logs) {
                JsonObject log = e.getAsJsonObject();
                if (project.equals(log.get("project").getAsString())) {
                    new File(server.dataDir, "flightlogs/" + storeName + "/" + log.get("stored").getAsString()).delete();
                    cleared++;
                } else {
                    kept.add(log);
                }
            }
            data.getAsJsonObject("stores").add(storeName, kept);
            server.save(FILE, data);
            JsonObject result = new JsonObject();
            result.addProperty("cleared", cleared);
            return answer(1, "cleared", result);
        }
        String keywords = request.field("keywords").toLowerCase(Locale.ROOT);
        JsonArray found = new JsonArray();
        for (int i = logs.size() - 1; i >= 0; i--) {
            JsonObject log = logs.get(i).getAsJsonObject();
            String text = (log.get("filename").getAsString() + " " + log.get("file").getAsString()).toLowerCase(Locale.ROOT);
            if (project.equals(log.get("project").getAsString()) && text.contains(keywords)) {
                found.add(log);
            }
        }
        int pageSize = data.get("pageSize").getAsInt();
        int page;
        try {
            page = Math.max(1, Integer.parseInt(request.field("page")));
        } catch (NumberFormatException e) {
            page = 1;
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(found.size(), page * pageSize); i++) {
            list.add(found.get(i));
        }
        JsonObject result = new JsonObject();
        result.addProperty("page", page);
        result.addProperty("pages", (found.size() + pageSize - 1) / pageSize);
        result.addProperty("total", found.size());
        result.add("list", list);
        return answer(1, "ok", result);
    }

    private static JsonArray store(JsonObject data, String storeName) {
        JsonObject stores = data.getAsJsonObject("stores");
        if (!stores.has(storeName)) {
            stores.add(storeName, new JsonArray());
        }
        return stores.getAsJsonArray(storeName);
    }

    private static String answer(int status, String msg, JsonObject data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("msg", msg);
        if (data != null) {
            answer.add("data", data);
        }
        return answer.toString();
    }
}
