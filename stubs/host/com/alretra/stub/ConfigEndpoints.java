// Part of the server stand-in: the app's cloud configuration (account/Home/Appconfig), answered from
// config.json; with no config there, the body is empty.
package com.alretra.stub;

import com.google.gson.JsonObject;

class ConfigEndpoints {

    static void register(StubServer server) {
        server.handle("/account/Home/Appconfig/index.html", request -> {
            JsonObject data = server.load("config.json");
            if (!data.has("config")) {
                return "";
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("status", "1");
            answer.add("config", data.get("config"));
            return answer.toString();
        });
    }
}
