package com.global.imac.global360.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the backend's chat socket (not the real service): a WebSocket server that admits a
 * user with a session the stand-in's login issued (?id360=..&idSession=..) and sends frames
 * {"event": name, "data": {..}} to connected users.
 */
public class ChatSocket extends WebSocketServer {

    private final StubServer server;
    private final CountDownLatch started = new CountDownLatch(1);
    /** The connected users' sockets, by id360. */
    public final Map<String, WebSocket> users = new ConcurrentHashMap<>();

    private ChatSocket(StubServer server, int port) {
        super(new InetSocketAddress("127.0.0.1", port));
        this.server = server;
        setReuseAddr(true);
    }

    /** Starts on the port (0 for a free one) and waits until it listens. */
    public static ChatSocket start(StubServer server, int port) throws InterruptedException {
        ChatSocket socket = new ChatSocket(server, port);
        socket.start();
        socket.started.await(10, TimeUnit.SECONDS);
        return socket;
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        Map<String, String> query = new ConcurrentHashMap<>();
        String raw = URI.create(handshake.getResourceDescriptor()).getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        JsonElement session = LoginRoutes.sessions(server).get(String.valueOf(query.get("idSession")));
        String id360 = query.get("id360");
        if (session == null || id360 == null || !id360.equals(session.getAsJsonObject().get("id360").getAsString())) {
            conn.close(4001, "Sesión no válida");
            return;
        }
        conn.setAttachment(id360);
        users.put(id360, conn);
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        if (conn.getAttachment() != null) users.remove(conn.<String>getAttachment(), conn);
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        if (conn.getAttachment() != null) MessengerRoutes.onFrame(server, conn.getAttachment(), message);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
    }

    /** Sends one frame to a connected user; false when the user is not connected. */
    public boolean send(String id360, String event, Object data) {
        WebSocket conn = users.get(id360);
        if (conn == null || !conn.isOpen()) return false;
        JsonObject frame = new JsonObject();
        frame.addProperty("event", event);
        frame.add("data", StubServer.GSON.toJsonTree(data));
        conn.send(frame.toString());
        return true;
    }
}
