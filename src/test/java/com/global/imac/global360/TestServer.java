/*
 * Starts one StubServer per JVM with its data from stubs/server/data, and points the app at it
 * through two system properties. One holds the HTTP address under AppModule's key, the other the
 * chat websocket address under Chat360Socket's key. start is synchronized, so test classes calling
 * it share one server.
 */
package com.global.imac.global360;

import com.global.imac.global360.data.socket.Chat360Socket;
import com.global.imac.global360.di.AppModule;
import com.global.imac.global360.stub.StubServer;

import java.io.File;

/** Starts the stand-in backend in this JVM on a free port and points the app at it. */
public final class TestServer {
    private static StubServer server;

    private TestServer() {
    }

    public static synchronized StubServer start() {
        if (server == null) {
            try {
                server = StubServer.create(new File("stubs/server/data"));
                System.setProperty(AppModule.API_URL_PROPERTY, "http://127.0.0.1:" + server.start(0) + "/");
                System.setProperty(Chat360Socket.CHAT_URL_PROPERTY, "ws://127.0.0.1:" + server.chat.getPort() + "/");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }
}
