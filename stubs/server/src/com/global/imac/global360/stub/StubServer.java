package com.global.imac.global360.stub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the app's backend (not the real service): a small HTTP server that keeps in memory
 * what it is sent, seeded from stubs/server/data/*.json, and answers from that state. Each part of
 * the app registers its routes from its own class.
 */
public class StubServer {

    /** Answers one request: the JSON body (an empty object when none) and the query parameters. */
    public interface Route {
        Object handle(JsonObject body, Map<String, String> query, String path) throws Exception;
    }

    public static final Gson GSON = new Gson();

    private final Map<String, Route> routes = new LinkedHashMap<>();
    /** The seeded data, one entry per data file (file name without ".json"), changed by requests. */
    public final Map<String, JsonElement> data = new LinkedHashMap<>();
    private HttpServer server;
    /** The chat socket, started with the server (on the next port, or a free one). */
    public ChatSocket chat;
    /** The headers of the request being answered. */
    public Headers headers;
    /** Handlers of raw (not JSON) requests, by path prefix, such as the file bucket's. */
    public final Map<String, HttpHandler> raw = new LinkedHashMap<>();

    public StubServer(File dataDir) throws IOException {
        File[] files = dataDir.listFiles((dir, name) -> name.endsWith(".json"));
        if (files != null) {
            for (File file : files) {
                data.put(file.getName().replace(".json", ""),
                        JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)));
            }
        }
    }

    /** Registers a route; a path that ends in "/*" takes every path under it. */
    public void on(String method, String path, Route route) {
        routes.put(method + " " + path, route);
    }

    public JsonElement data(String name) {
        return data.get(name);
    }

    /** Starts on the port (0 for a free one) and returns the port it listens on. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        raw.forEach(server::createContext);
        server.start();
        try {
            chat = ChatSocket.start(this, port == 0 ? 0 : port + 1);
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) server.stop(0);
        try {
            if (chat != null) chat.stop();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private Route find(String method, String path) {
        Route route = routes.get(method + " " + path);
        if (route != null) return route;
        for (Map.Entry<String, Route> entry : routes.entrySet()) {
            String key = entry.getKey();
            if (key.endsWith("/*") && (method + " " + path).startsWith(key.substring(0, key.length() - 1))) {
                return entry.getValue();
            }
        }
        return null;
    }

    private synchronized void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Route route = find(exchange.getRequestMethod(), path);
        headers = exchange.getRequestHeaders();
        int status = 200;
        String answer;
        try {
            if (route == null) {
                status = 404;
                answer = "{\"success\":false,\"mensaje\":\"No existe " + path + "\"}";
            } else {
                Object result = route.handle(body(exchange.getRequestBody()), query(exchange.getRequestURI().getRawQuery()), path);
                answer = result instanceof String ? (String) result : GSON.toJson(result);
            }
        } catch (Exception e) {
            status = 500;
            answer = "{\"success\":false,\"mensaje\":\"" + e + "\"}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject body(InputStream in) throws IOException {
        String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new JsonObject();
        JsonElement element = JsonParser.parseString(text);
        if (element.isJsonObject()) return element.getAsJsonObject();
        JsonObject wrapped = new JsonObject();
        wrapped.add("body", element);
        return wrapped;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    /** A server with every part's routes, on the seeded data. */
    public static StubServer create(File dataDir) throws IOException {
        StubServer server = new StubServer(dataDir);
        LoginRoutes.register(server);
        AuditRoutes.register(server);
        CatalogRoutes.register(server);
        SupervisionRoutes.register(server);
        HomeRoutes.register(server);
        WorkRoutes.register(server);
        MessengerRoutes.register(server);
        WalletRoutes.register(server);
        ProfileRoutes.register(server);
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8360;
        StubServer server = create(new File("stubs/server/data"));
        System.out.println("Stand-in server on http://127.0.0.1:" + server.start(port) + "/");
        System.out.println("Chat socket on ws://127.0.0.1:" + server.chat.getPort() + "/");
    }
}
