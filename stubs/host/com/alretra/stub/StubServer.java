// Stand-in for the app's servers (account/config server, order portal, equipment server): one small
// HTTP server on this machine that answers the app's requests from the JSON data files in its data
// folder (stubs/data). The app reaches it through the setting alretra.server (see README).
package com.alretra.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StubServer {
    public interface Endpoint {
        String answer(Request request) throws IOException;
    }

    /** A request's path, query and form fields (urlencoded or multipart), and uploaded files. */
    public static class Request {
        public final String method, path;
        public final Map<String, String> fields = new LinkedHashMap<>();
        public final Map<String, List<Upload>> files = new LinkedHashMap<>();

        Request(String method, String path) {
            this.method = method;
            this.path = path;
        }

        public String field(String name) {
            String value = fields.get(name);
            return value == null ? "" : value;
        }
    }

    public static class Upload {
        public final String fileName;
        public final byte[] bytes;

        Upload(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    public static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    public final File dataDir;
    private final HttpServer http;
    /** Every request in arrival order, as "METHOD path". */
    public final List<String> log = new ArrayList<>();

    public StubServer(File dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ConfigEndpoints.register(this);
        AccountEndpoints.register(this);
        FlightLogEndpoints.register(this);
        OrderEndpoints.register(this);
        http.createContext("/uploads/", this::serveUpload);
        DroneEndpoints.register(this);
        ApiEndpoints.register(this);
        FirmwareEndpoints.register(this);
        http.start();
    }

    /** The files the app uploaded, served back at the URLs the orders list. */
    private void serveUpload(HttpExchange exchange) throws IOException {
        File file = new File(new File(dataDir, "uploads"), new File(exchange.getRequestURI().getPath()).getName());
        byte[] bytes = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
        exchange.sendResponseHeaders(file.isFile() ? 200 : 404, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public void handle(String path, Endpoint endpoint) {
        http.createContext(path, exchange -> serve(exchange, endpoint));
    }

    private void serve(HttpExchange exchange, Endpoint endpoint) throws IOException {
        Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath());
        synchronized (log) {
            log.add(request.method + " " + request.path);
        }
        parseQuery(exchange.getRequestURI().getRawQuery(), request);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), request);
        } else if (body.length > 0) {
            parseQuery(new String(body, StandardCharsets.UTF_8), request);
        }
        byte[] answer;
        int status = 200;
        try {
            synchronized (this) {
                answer = endpoint.answer(request).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            status = 500;
            answer = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    /** The data file name in the data folder, parsed; an empty object when it does not exist. */
    public JsonObject load(String name) throws IOException {
        File file = new File(dataDir, name);
        if (!file.exists()) {
            return new JsonObject();
        }
        return GSON.fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), JsonObject.class);
    }

    public void save(String name, JsonObject data) throws IOException {
        Files.write(new File(dataDir, name).toPath(), GSON.toJson(data).getBytes(StandardCharsets.UTF_8));
    }

    private static void parseQuery(String query, Request request) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            request.fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Request request) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        for (String part : text.split(delimiter)) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4, Math.max(headerEnd + 4, part.length() - 2));
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (name == null) {
                continue;
            }
            if (fileName != null) {
                request.files.computeIfAbsent(name, k -> new ArrayList<>())
                        .add(new Upload(fileName, content.getBytes(StandardCharsets.ISO_8859_1)));
            } else {
                request.fields.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String headers, String name) {
        int at = headers.indexOf(" " + name + "=\"");
        if (at < 0) {
            at = headers.indexOf(";" + name + "=\"");
        }
        if (at < 0) {
            return null;
        }
        int start = at + name.length() + 3;
        return headers.substring(start, headers.indexOf('"', start));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    /** Runs the server on its own: StubServer [port] [data folder]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        File data = new File(args.length > 1 ? args[1] : "stubs/data");
        StubServer server = new StubServer(data, port);
        System.out.println("stub server at " + server.url() + " with data in " + data.getAbsolutePath());
    }
}
