// Part of the server stand-in: the equipment server's aircraft records (index/api/getDroneBySn,
// index/api/drone), answered from and kept in drones.json.
package com.alretra.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class DroneEndpoints {
    static final String DATA = "drones.json";

    static void register(StubServer server) {
        server.handle("/index/api/getDroneBySn", request -> {
            JsonObject drone = find(server.load(DATA).getAsJsonArray("drones"), request.field("sn"));
            return drone == null ? answer(101, "No aircraft with this serial number", null)
                    : answer(100, "ok", drone);
        });
        server.handle("/index/api/drone", request -> {
            JsonObject data = server.load(DATA);
            JsonObject drone = find(data.getAsJsonArray("drones"), request.field("sn"));
            if (drone == null) {
                return answer(101, "No aircraft with this serial number", null);
            }
            switch (request.field("type")) {
                case "11": // unbind the aircraft from its account
                    if (!request.field("email").equals(text(drone, "email")) || text(drone, "email").isEmpty()) {
                        return answer(102, "The aircraft is not bound to this account", null);
                    }
                    drone.addProperty("email", "");
                    server.save(DATA, data);
                    return answer(100, "Aircraft unbound from " + request.field("email"), null);
                case "33": // unbind the remote controller from the aircraft
                    JsonElement remote = drone.get("remote");
                    if (remote == null || !remote.isJsonObject()
                            || !request.field("remote_sn").equals(text(remote.getAsJsonObject(), "remote_sn"))) {
                        return answer(103, "The remote controller is not bound to this aircraft", null);
                    }
                    drone.remove("remote");
                    server.save(DATA, data);
                    return answer(100, "Remote controller " + request.field("remote_sn") + " unbound", null);
                default:
                    return answer(104, "Unknown operation", null);
            }
        });
    }

    private static JsonObject find(JsonArray drones, String sn) {
        for (JsonElement e : drones) {
            if (sn.equals(text(e.getAsJsonObject(), "serial_number"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String answer(int code, String msg, JsonObject data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        answer.add("data", data);
        return answer.toString();
    }
}
