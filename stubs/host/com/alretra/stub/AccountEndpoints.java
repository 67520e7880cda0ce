// Part of the server stand-in: the account calls of HubApi (account/Home/app/*, account/Home/File/*),
// a plain sign-in stand-in kept in accounts.json: users register, get codes (kept in the file as
// if sent; one use each), log in (a new token each time), read and change their data, upload an
// avatar, log out. Answers are {status (1 ok, 0 refused), msg, data}.
package com.alretra.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.UUID;

class AccountEndpoints {
    private static final String FILE = "accounts.json";
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(StubServer server) {
        server.handle("/account/Home/app/", request -> answer(server, request));
        server.handle("/account/Home/File/", request -> answer(server, request));
    }

    private static String answer(StubServer server, StubServer.Request request) throws IOException {
        JsonObject data = server.load(FILE);
        if (!data.has("users")) {
            data.add("users", new JsonArray());
            data.add("codes", new JsonObject());
            data.addProperty("nextId", 1);
        }
        String action = request.path.substring(request.path.lastIndexOf('/') + 1);
        JsonObject answer;
        switch (action) {
            case "checkMobile":
                answer = find(data, "number", request.field("number")) == null ? ok("available", null) : refused("number already registered");
                break;
            case "checkEmail":
                answer = find(data, "email", request.field("email")) == null ? ok("available", null) : refused("email already registered");
                break;
            case "getresetpasswordemailsms":
                answer = find(data, "email", request.field("email")) == null ? refused("unknown email") : sendCode(data, request.field("email"));
                break;
            case "getregistersms":
                answer = sendCode(data, request.field("number"));
                break;
            case "getresetpasswordsms":
                answer = find(data, "number", request.field("number")) == null ? refused("unknown number") : sendCode(data, request.field("number"));
                break;
            case "appemailregister":
                answer = registerUser(data, request, "email", false);
                break;
            case "appmobileregister":
                answer = registerUser(data, request, "number", true);
                break;
            case "applogin":
                answer = login(data, request);
                break;
            case "resetpasswordbyemail":
                answer = resetPassword(data, request, "email");
                break;
            case "resetpasswordbymobile":
                answer = resetPassword(data, request, "number");
                break;
            case "apploginusemobile": {
                JsonObject user = find(data, "number", request.field("number"));
                answer = user == null ? refused("unknown number")
                        : !useCode(data, request.field("number"), request.field("code")) ? refused("wrong code")
                        : signIn(user, request);
                break;
            }
            case "updateuserinfo": {
                JsonObject user = signedIn(data, "id", request.field("id"), request.field("token"));
                if (user == null) {
                    answer = refused("not logged in");
                } else {
                    for (String key : new String[]{"username", "sex", "country", "nick"}) {
                        if (request.fields.containsKey(key)) {
                            user.addProperty(key, request.field(key));
                        }
                    }
                    answer = ok("updated", view(user));
                }
                break;
            }
            case "appgetuserinfo": {
                JsonObject user = signedIn(data, "id", request.field("id"), request.field("token"));
                answer = user == null ? refused("not logged in") : ok("ok", view(user));
                break;
            }
            case "appfaceupdate": {
                JsonObject user = signedIn(data, "id", request.field("id"), request.field("token"));
                if (user != null) {
                    user.addProperty("face", request.field("imgurl"));
                }
                answer = user == null ? refused("not logged in") : ok("updated", view(user));
                break;
            }
            case "appfaceupload":
                answer = storeFace(server, request);
                break;
            case "applogout": {
                JsonObject user = signedIn(data, "username", request.field("username"), request.field("token"));
                if (user != null) {
                    user.addProperty("token", "");
                }
                answer = user == null ? refused("not logged in") : ok("logged out", null);
                break;
            }
            case "updateapptoken": {
                JsonObject user = find(data, "username", request.field("username"));
                if (user != null) {
                    user.addProperty("pushtoken", request.field("token"));
                    user.addProperty("deviceid", request.field("deviceid"));
                }
                answer = user == null ? refused("unknown user") : ok("updated", null);
                break;
            }
            case "appwebloginusetoken": {
                JsonObject user = signedIn(data, "username", request.field("username"), request.field("token"));
                answer = user == null ? refused("not logged in") : ok("ok", view(user));
                break;
            }
            default:
                answer = refused("unknown call " + action);
        }
        server.save(FILE, data);
        return answer.toString();
    }

    private static JsonObject registerUser(JsonObject data, StubServer.Request request, String key, boolean needsCode) {
        String name = request.field(key);
        if (name.isEmpty() || request.field("password").isEmpty()) {
            return refused(key + " and password are needed");
        }
        if (find(data, key, name) != null) {
            return refused(key + " already registered");
        }
        if (needsCode && !useCode(data, name, request.field("code"))) {
            return refused("wrong code");
        }
        JsonObject user = new JsonObject();
        int id = data.get("nextId").getAsInt();
        data.addProperty("nextId", id + 1);
        user.addProperty("id", String.valueOf(id));
        user.addProperty("username", name);
        user.addProperty("email", request.field("email"));
        user.addProperty("number", request.field("number"));
        user.addProperty("password", request.field("password"));
        user.addProperty("country", request.field("country"));
        user.addProperty("deviceid", request.field("deviceid"));
        for (String empty : new String[]{"nick", "sex", "face", "token", "pushtoken"}) {
            user.addProperty(empty, "");
        }
        data.getAsJsonArray("users").add(user);
        return ok("registered", view(user));
    }

    private static JsonObject login(JsonObject data, StubServer.Request request) {
        String name = request.field("username");
        JsonObject user = find(data, "username", name);
        if (user == null) {
            user = find(data, "email", name);
        }
        if (user == null) {
            user = find(data, "number", name);
        }
        if (user == null || !user.get("password").getAsString().equals(request.field("password"))) {
            return refused("wrong user name or password");
        }
        return signIn(user, request);
    }

    private static JsonObject signIn(JsonObject user, StubServer.Request request) {
        user.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        user.addProperty("deviceid", request.field("deviceid"));
        JsonObject view = view(user);
        view.addProperty("token", user.get("token").getAsString());
        return ok("logged in", view);
    }

    private static JsonObject resetPassword(JsonObject data, StubServer.Request request, String key) {
        JsonObject user = find(data, key, request.field(key));
        if (user == null) {
            return refused("unknown " + key);
        }
        if (!useCode(data, request.field(key), request.field("code"))) {
            return refused("wrong code");
        }
        user.addProperty("password", request.field("password"));
        user.addProperty("token", "");
        return ok("password changed", null);
    }

    /** A new six-digit code for the address or number; it stays in the data file until used. */
    private static JsonObject sendCode(JsonObject data, String to) {
        if (to.isEmpty()) {
            return refused("no address");
        }
        data.getAsJsonObject("codes").addProperty(to, String.format("%06d", RANDOM.nextInt(1000000)));
        return ok("code sent", null);
    }

    private static boolean useCode(JsonObject data, String to, String code) {
        JsonObject codes = data.getAsJsonObject("codes");
        if (!codes.has(to) || !codes.get(to).getAsString().equals(code)) {
            return false;
        }
        codes.remove(to);
        return true;
    }

    private static JsonObject storeFace(StubServer server, StubServer.Request request) throws IOException {
        if (!request.files.containsKey("image")) {
            return refused("no image");
        }
        StubServer.Upload upload = request.files.get("image").get(0);
        File dir = new File(server.dataDir, "faces");
        dir.mkdirs();
        String name = System.currentTimeMillis() + "_" + new File(upload.fileName).getName();
        Files.write(new File(dir, name).toPath(), upload.bytes);
        JsonObject stored = new JsonObject();
        stored.addProperty("imgurl", "faces/" + name);
        stored.addProperty("size", upload.bytes.length);
        return ok("uploaded", stored);
    }

    private static JsonObject signedIn(JsonObject data, String key, String value, String token) {
        JsonObject user = find(data, key, value);
        if (user == null || token.isEmpty() || !token.equals(user.get("token").getAsString())) {
            return null;
        }
        return user;
    }

    private static JsonObject find(JsonObject data, String key, String value) {
        if (value.isEmpty()) {
            return null;
        }
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject();
            if (user.has(key) && value.equals(user.get(key).getAsString())) {
                return user;
            }
        }
        return null;
    }

    /** The user as answered: everything but the password and the tokens. */
    private static JsonObject view(JsonObject user) {
        JsonObject view = user.deepCopy();
        view.remove("password");
        view.remove("token");
        view.remove("pushtoken");
        return view;
    }

    private static JsonObject ok(String msg, JsonObject data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        answer.addProperty("msg", msg);
        if (data != null) {
            answer.add("data", data);
        }
        return answer;
    }

    private static JsonObject refused(String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 0);
        answer.addProperty("msg", msg);
        return answer;
    }
}
