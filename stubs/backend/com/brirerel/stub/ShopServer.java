package com.brirerel.stub;

import com.google.gson.Gson;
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
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the shop backend (the real one is not available here): a small JDK HttpServer on
 * loopback that serves every /api/... path the app sends, from in-memory data seeded from the
 * plain files in stubs/backend/data. Each area registers its paths (AccountApi, MainApi, ...).
 * Start alone with: java com.brirerel.stub.ShopServer [port]   (default 18080)
 */
public class ShopServer {

    public static final Gson GSON = new Gson();

    /** 48x48 grey PNG answered for every image path */
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAADAAAAAwCAIAAADYYG7QAAAANklEQVR42u3OQREAAAwCIPunMKotdntAAtJnIiQkJCQkJCQkJCQkJCQkJCQkJCQkJCQkJCR0Z4ze4PF0Ch1IAAAAAElFTkSuQmCC");

    /** accounts by phone: tel, password, id, name, storeName, regionId, regionName, inviteCode, referrer */
    public static final Map<String, JsonObject> accounts = new LinkedHashMap<>();

    /** signed-in sessions: SessionId cookie value -> phone */
    static final Map<String, String> sessions = new HashMap<>();

    public interface Api {
        void handle(Call c) throws Exception;
    }

    private final HttpServer server;
    private final Map<String, Api> routes = new HashMap<>();

    private ShopServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::dispatch);
    }

    public static ShopServer start(int port) throws IOException {
        ShopServer s = new ShopServer(port);
        reset();
        s.route("/img/", Call::png);
        AccountApi.register(s);
        MainApi.register(s);
        CatalogApi.register(s);
        CartApi.register(s);
        OrderApi.register(s);
        ProfileApi.register(s);
        s.server.start();
        return s;
    }

    /** Seeds the shared account store again from data/account.json. */
    public static void reset() {
        accounts.clear();
        sessions.clear();
        for (JsonElement e : load("account.json").getAsJsonArray("accounts")) {
            JsonObject account = e.getAsJsonObject();
            accounts.put(account.get("tel").getAsString(), account);
        }
    }

    public void stop() {
        server.stop(0);
    }

    /** A path ending in "/" serves every path below it. */
    public void route(String path, Api api) {
        routes.put(path, api);
    }

    /** Reads stubs/backend/data/<file> (or -Dstub.data=<dir>/<file>) as a Gson tree. */
    public static JsonObject load(String file) {
        try {
            String dir = System.getProperty("stub.data", "stubs/backend/data");
            String text = new String(Files.readAllBytes(Paths.get(dir, file)), StandardCharsets.UTF_8);
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("stub data " + file, e);
        }
    }

    private void dispatch(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Api api = routes.get(path);
        if (api == null && path.startsWith("/img/")) {
            api = routes.get("/img/");
        }
        Call c = new Call(ex);
        try {
            if (api == null) {
                c.send(404, "{\"errCode\":\"404\",\"errMsg\":\"接口不存在\"}", "application/json");
            } else {
                api.handle(c);
            }
        } catch (Exception e) {
            e.printStackTrace();
            c.send(500, "{\"errCode\":\"500\",\"errMsg\":\"" + e + "\"}", "application/json");
        } finally {
            ex.close();
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        start(port);
        System.out.println("stub backend on http://127.0.0.1:" + port);
    }

    /** One request and its answer. */
    public static class Call {
        final HttpExchange ex;
        final Map<String, String> params = new HashMap<>();
        String body = "";
        boolean sent;

        Call(HttpExchange ex) throws IOException {
            this.ex = ex;
            parse(ex.getRequestURI().getRawQuery());
            InputStream in = ex.getRequestBody();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            in.transferTo(buf);
            body = buf.toString(StandardCharsets.UTF_8);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(body);
            }
        }

        private void parse(String query) {
            if (query == null || query.isEmpty()) {
                return;
            }
            for (String pair : query.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
                }
            }
        }

        public String param(String name) {
            return params.get(name);
        }

        public JsonObject body() {
            return JsonParser.parseString(body).getAsJsonObject();
        }

        public String rawBody() {
            return body;
        }

        private String sessionId() {
            String cookies = ex.getRequestHeaders().getFirst("Cookie");
            if (cookies != null) {
                for (String cookie : cookies.split(";")) {
                    String[] kv = cookie.trim().split("=", 2);
                    if (kv.length == 2 && kv[0].equals("SessionId")) {
                        return kv[1];
                    }
                }
            }
            return null;
        }

        /** Phone of the signed-in account, or null. */
        public String user() {
            String id = sessionId();
            return id == null ? null : sessions.get(id);
        }

        /** Answers 401 and returns false when nobody is signed in. */
        public boolean needUser() throws IOException {
            if (user() != null) {
                return true;
            }
            send(401, "{\"errCode\":\"401\",\"errMsg\":\"请先登录\"}", "application/json");
            return false;
        }

        public void signIn(String tel) {
            String id = UUID.randomUUID().toString();
            sessions.put(id, tel);
            ex.getResponseHeaders().add("Set-Cookie", "SessionId=" + id + "; Path=/");
        }

        public void ok() throws IOException {
            send(200, "{\"success\":true}", "application/json");
        }

        public void data(Object data) throws IOException {
            JsonObject reply = new JsonObject();
            reply.addProperty("success", true);
            reply.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
            json(reply);
        }

        public void fail(String errMsg) throws IOException {
            JsonObject reply = new JsonObject();
            reply.addProperty("success", false);
            reply.addProperty("errMsg", errMsg);
            json(reply);
        }

        public void json(Object whole) throws IOException {
            send(200, whole instanceof JsonElement ? whole.toString() : GSON.toJson(whole), "application/json");
        }

        public void raw(String text) throws IOException {
            send(200, text, "text/plain");
        }

        public void png() throws IOException {
            send(200, PNG, "image/png");
        }

        void send(int status, String text, String type) throws IOException {
            send(status, text.getBytes(StandardCharsets.UTF_8), type + "; charset=utf-8");
        }

        void send(int status, byte[] bytes, String type) throws IOException {
            // Only the first send reaches the client, so a handler that already answered (for
            // example through needUser's 401) can call ok() or fail() afterwards without error.
            if (sent) {
                return;
            }
            sent = true;
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
