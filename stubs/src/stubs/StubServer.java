/*
 * Stand-in for the app's company server, for local runs and tests: a small HTTP server on
 * 127.0.0.1 that keeps its state in memory, seeded from stubs/data.json. Each area's paths live
 * in its own *Routes class.
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class StubServer {

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public interface Handler {
        Reply handle(Req req);
    }

    public static class Session {
        public final int empId;
        public final int companyId;
        public final String token;

        Session(int empId, int companyId, String token) {
            this.empId = empId;
            this.companyId = companyId;
            this.token = token;
        }
    }

    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Handler> openRoutes = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private JsonObject data;

    public StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        AuthRoutes.register(this);
        LeaveRoutes.register(this);
        ClaimRoutes.register(this);
        ApprovalRoutes.register(this);
        DocumentRoutes.register(this);
        ProfileRoutes.register(this);
        reset();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer server = new StubServer(port);
        server.start();
        System.out.println("Stand-in server on http://127.0.0.1:" + server.port() + "/");
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Reloads the seed data and ends every session. */
    public synchronized void reset() throws IOException {
        String json;
        InputStream in = StubServer.class.getResourceAsStream("/data.json");
        if (in != null) {
            json = new String(readAll(in), StandardCharsets.UTF_8);
        } else {
            json = new String(Files.readAllBytes(Paths.get("stubs", "data.json")), StandardCharsets.UTF_8);
        }
        data = JsonParser.parseString(json).getAsJsonObject();
        sessions.clear();
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    public void open(String path, Handler handler) {
        openRoutes.put(path, handler);
    }

    public JsonObject data() {
        return data;
    }

    public JsonArray array(String key) {
        if (!data.has(key)) {
            data.add(key, new JsonArray());
        }
        return data.getAsJsonArray(key);
    }

    public JsonObject find(String key, String field, int value) {
        for (JsonElement e : array(key)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsInt() == value) {
                return o;
            }
        }
        return null;
    }

    public int nextId(String key) {
        int max = 0;
        for (JsonElement e : array(key)) {
            max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        }
        return max + 1;
    }

    public JsonObject employee(int empId) {
        return find("employees", "id", empId);
    }

    public String issueToken(int empId, int companyId) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, new Session(empId, companyId, token));
        return token;
    }

    public void endSession(String token) {
        sessions.remove(token);
    }

    private synchronized void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String path = exchange.getRequestURI().getPath();
            String name = path.substring(path.lastIndexOf('/') + 1);
            Req req = new Req(exchange);
            Handler open = openRoutes.get(name);
            Handler handler = routes.get(name);
            if (open != null) {
                reply = open.handle(req);
            } else if (handler == null) {
                reply = Reply.error(404, "Unknown path: " + name);
            } else {
                String token = exchange.getRequestHeaders().getFirst("SME-API-KEY");
                req.session = token == null ? null : sessions.get(token);
                reply = req.session == null
                        ? Reply.error(401, "Unauthorized: invalid or missing token")
                        : handler.handle(req);
            }
        } catch (RuntimeException e) {
            reply = Reply.error(500, "Server error: " + e);
        }
        byte[] body = reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static class Reply {
        final int code;
        final String body;

        private Reply(int code, String body) {
            this.code = code;
            this.body = body;
        }

        public static Reply ok(Object data) {
            return ok(data, "");
        }

        public static Reply ok(Object data, String message) {
            return of(200, true, message, data);
        }

        public static Reply refuse(String message) {
            return of(200, false, message, null);
        }

        public static Reply error(int httpCode, String message) {
            JsonObject o = new JsonObject();
            o.addProperty("success", false);
            o.addProperty("message", message);
            return new Reply(httpCode, GSON.toJson(o));
        }

        private static Reply of(int code, boolean success, String message, Object data) {
            JsonObject o = new JsonObject();
            o.addProperty("success", success);
            o.addProperty("message", message);
            o.add("data", GSON.toJsonTree(data));
            return new Reply(code, GSON.toJson(o));
        }
    }

    public static class Req {
        private final String method;
        private final Map<String, List<String>> params = new HashMap<>();
        private JsonObject json;
        Session session;

        Req(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            parseForm(exchange.getRequestURI().getRawQuery());
            byte[] body = readAll(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (body.length == 0 || type == null) {
                return;
            }
            String text = new String(body, StandardCharsets.UTF_8);
            if (type.startsWith("application/json")) {
                JsonElement element = JsonParser.parseString(text);
                json = element.isJsonObject() ? element.getAsJsonObject() : null;
            } else if (type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(text);
            } else if (type.startsWith("multipart/form-data")) {
                parseMultipart(text, type.substring(type.indexOf("boundary=") + 9));
            }
        }

        private void parseForm(String raw) {
            if (raw == null || raw.isEmpty()) {
                return;
            }
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                add(key, eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }

        /** Text parts only: each part's name from its Content-Disposition, its value the body. */
        private void parseMultipart(String text, String boundary) {
            for (String part : text.split("--" + boundary)) {
                int split = part.indexOf("\r\n\r\n");
                int nameAt = part.indexOf("name=\"");
                if (split < 0 || nameAt < 0 || nameAt > split) {
                    continue;
                }
                String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
                String value = part.substring(split + 4);
                add(name, value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
            }
        }

        private void add(String key, String value) {
            params.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }

        public String method() {
            return method;
        }

        public String param(String name) {
            List<String> values = params.get(name);
            if (values != null && !values.isEmpty()) {
                return values.get(0);
            }
            if (json != null && json.has(name) && !json.get(name).isJsonNull()) {
                return json.get(name).getAsString();
            }
            return null;
        }

        public List<String> params(String name) {
            return params.getOrDefault(name, new ArrayList<>());
        }

        public int intParam(String name) {
            return Integer.parseInt(param(name).trim());
        }

        public JsonObject json() {
            return json;
        }

        public Session session() {
            return session;
        }
    }
}
