/*
 * Keeps at most one OkHttp WebSocket per singleton. connectSocket opens it with the stored id360
 * and session as query parameters, incoming frames are mapped through EVENTS to objects posted on
 * EventBus, and emit writes frames. offSocket, a failure or a close clears the reference, so a
 * later connectSocket opens a fresh socket. Every method that reads or writes webSocket is
 * synchronized on the instance.
 */
package com.global.imac.global360.data.socket;

import com.global.imac.global360.R;
import com.global.imac.global360.data.model.dataclasses.MessageMessenger;
import com.global.imac.global360.data.model.dataclasses.requests.communications.ReconnectSocketModel;
import com.global.imac.global360.data.model.dataclasses.requests.communications.TypingMessage;
import com.global.imac.global360.ui.feature.app.Application360;
import com.global.imac.global360.util.PreferencesChatManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import timber.log.Timber;

/**
 * The user's connection to the chat socket. Each frame that arrives ({"event": name, "data": {..}})
 * is posted on EventBus as the class registered for its event name; a (re)connection posts a
 * ReconnectSocketModel.
 */
public class Chat360Socket {

    /** The system property that points the socket at another server (tests, a local stand-in). */
    public static final String CHAT_URL_PROPERTY = "chat.url";
    /** The class each event name arrives as. */
    public static final Map<String, Class<?>> EVENTS = new HashMap<>();

    /**
     * Created on the first getInstance call and never replaced.
     */
    private static Chat360Socket instance;

    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();
    private WebSocket webSocket;

    public static synchronized Chat360Socket getInstance() {
        if (instance == null) instance = new Chat360Socket();
        return instance;
    }

    /** Connects as the user stored in the chat preferences, unless already connected. */
    public synchronized void connectSocket() {
        // A socket that is still opening counts as connected, so a second call during the
        // handshake does nothing.
        if (webSocket != null) return;
        String base = System.getProperty(CHAT_URL_PROPERTY, Application360.getContext().getString(R.string.chat_socket_url));
        HttpUrl url = HttpUrl.get(base.replaceFirst("^ws", "http")).newBuilder()
                .addQueryParameter("id360", PreferencesChatManager.getId360())
                .addQueryParameter("idSession", PreferencesChatManager.getIdSession())
                .build();
        // The listener's callbacks run on OkHttp's threads, not the main thread.
        webSocket = client.newWebSocket(new Request.Builder().url(url).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket socket, Response response) {
                EventBus.getDefault().post(new ReconnectSocketModel(PreferencesChatManager.getId360()));
            }

            @Override
            public void onMessage(WebSocket socket, String text) {
                JsonObject frame = JsonParser.parseString(text).getAsJsonObject();
                // Frames without an event field, or with a name absent from EVENTS, are dropped
                // without notice.
                Class<?> type = frame.has("event") ? EVENTS.get(frame.get("event").getAsString()) : null;
                if (type != null) EventBus.getDefault().post(gson.fromJson(frame.get("data"), type));
            }

            @Override
            public void onFailure(WebSocket socket, Throwable t, Response response) {
                Timber.w(t, "Chat360Socket> sin conexión");
                // Nothing reconnects here; a new connectSocket call is needed.
                closed(socket);
            }

            @Override
            public void onClosed(WebSocket socket, int code, String reason) {
                closed(socket);
            }
        });
    }

    public synchronized void offSocket() {
        // Code 1000 is a normal closure. The reference is cleared at once, so the later onClosed
        // for this socket finds no match in closed().
        if (webSocket != null) webSocket.close(1000, null);
        webSocket = null;
    }

    /** Sends a frame {"event": event, "data": data}; false when not connected. */
    public synchronized boolean emit(String event, Object data) {
        // OkHttp's send also returns false when the socket is closing or its outgoing queue is
        // full.
        if (webSocket == null) return false;
        JsonObject frame = new JsonObject();
        frame.addProperty("event", event);
        frame.add("data", gson.toJsonTree(data));
        return webSocket.send(frame.toString());
    }

    private synchronized void closed(WebSocket socket) {
        // Compared by identity so that a late callback from a socket replaced through offSocket
        // and connectSocket does not clear the newer one.
        if (webSocket == socket) webSocket = null;
    }

    static {
        EVENTS.put("reconnect", ReconnectSocketModel.class);
        EVENTS.put("message", MessageMessenger.class);
        EVENTS.put("typing", TypingMessage.class);
    }
}
