package com.global.imac.global360.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in routes of the messenger: rooms with their members and admins, the message history,
 * messages sent (relayed over the chat socket to the room's members), deletions, the room's
 * changes, typing notices, and the file bucket that uploads go to.
 */
public final class MessengerRoutes {

    public static final String BUCKET = "/global360-archivos/";
    /** The files uploaded to the bucket, by key. */
    public static final Map<String, byte[]> FILES = new ConcurrentHashMap<>();

    private MessengerRoutes() {
    }

    private static JsonObject chat(StubServer server) {
        return server.data("chat").getAsJsonObject();
    }

    static JsonObject room(StubServer server, String idRoom) {
        for (JsonElement room : chat(server).getAsJsonArray("salas")) {
            if (room.getAsJsonObject().get("idRoom").getAsString().equals(idRoom)) return room.getAsJsonObject();
        }
        return null;
    }

    static boolean member(JsonObject room, String id360) {
        for (JsonElement person : room.getAsJsonArray("participants")) {
            if (person.getAsJsonObject().get("id").getAsString().equals(id360)) return true;
        }
        return false;
    }

    static boolean admin(JsonObject room, String id360) {
        return room.getAsJsonArray("admins").contains(new com.google.gson.JsonPrimitive(id360));
    }

    private static JsonObject result(boolean success, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", success);
        answer.addProperty("mensaje", message);
        return answer;
    }

    private static String name(StubServer server, String id360) {
        for (JsonElement user : server.data("usuarios").getAsJsonArray()) {
            JsonObject perfil = user.getAsJsonObject().getAsJsonArray("perfil360").get(0).getAsJsonObject();
            if (perfil.get("idUsuario").getAsString().equals(id360)) return perfil.get("nombreCompleto").getAsString();
        }
        for (JsonElement contact : server.data("home").getAsJsonObject().getAsJsonArray("directorio")) {
            if (contact.getAsJsonObject().get("id360").getAsString().equals(id360)) return contact.getAsJsonObject().get("nombreCompleto").getAsString();
        }
        return id360;
    }

    /** Sends an event to every connected member of the room, except the one named. */
    static void relay(StubServer server, JsonObject room, String event, JsonObject data, String except) {
        for (JsonElement person : room.getAsJsonArray("participants")) {
            String id = person.getAsJsonObject().get("id").getAsString();
            if (!id.equals(except) && server.chat != null) server.chat.send(id, event, data);
        }
    }

    /** A frame a user sent over the chat socket: typing notices go to the room's other members. */
    public static void onFrame(StubServer server, String id360, String text) {
        JsonObject frame = JsonParser.parseString(text).getAsJsonObject();
        JsonObject data = frame.getAsJsonObject("data");
        JsonObject room = room(server, WorkRoutes.string(data, "idRoom"));
        if (!"typing".equals(WorkRoutes.string(frame, "event")) || room == null || !member(room, id360)) return;
        data.addProperty("id360", id360);
        data.addProperty("nombre", name(server, id360));
        relay(server, room, "typing", data, id360);
    }

    public static void register(StubServer server) {
        server.on("POST", "/chat/sala", (body, query, path) -> {
            JsonObject room = room(server, WorkRoutes.string(body, "idRoom"));
            if (room == null || !member(room, WorkRoutes.string(body, "id360"))) return result(false, "No perteneces a esta sala");
            JsonObject answer = room.deepCopy();
            answer.addProperty("success", true);
            for (JsonElement person : answer.getAsJsonArray("participants")) {
                person.getAsJsonObject().addProperty("admin", admin(room, person.getAsJsonObject().get("id").getAsString()));
            }
            return answer;
        });

        server.on("POST", "/chat/mensajes", (body, query, path) -> {
            String id360 = WorkRoutes.string(body, "id360");
            String after = WorkRoutes.string(body, "lastIdMessage");
            JsonArray answer = new JsonArray();
            boolean passed = after == null;
            for (JsonElement element : chat(server).getAsJsonArray("mensajes")) {
                JsonObject message = element.getAsJsonObject();
                if (!message.get("idRoom").getAsString().equals(WorkRoutes.string(body, "idRoom"))) continue;
                if (passed && !message.getAsJsonArray("deletedFor").contains(new com.google.gson.JsonPrimitive(id360))) {
                    JsonObject copy = message.deepCopy();
                    copy.remove("deletedFor");
                    answer.add(copy);
                }
                if (message.get("idMessage").getAsString().equals(after)) passed = true;
            }
            return answer;
        });

        server.on("POST", "/chat/mensajes/enviar", (body, query, path) -> {
            String id360 = WorkRoutes.string(body, "id360");
            JsonObject room = room(server, WorkRoutes.string(body, "idRoom"));
            if (room == null || !member(room, id360)) return result(false, "No perteneces a esta sala");
            if (room.get("locked").getAsBoolean()) return result(false, "La sala está cerrada");
            JsonArray messages = chat(server).getAsJsonArray("mensajes");
            JsonObject message = body.getAsJsonObject("message").deepCopy();
            Date now = new Date();
            int last = 0;
            for (JsonElement old : messages) last = Math.max(last, old.getAsJsonObject().get("idMessage").getAsInt());
            message.addProperty("idMessage", String.valueOf(last + 1));
            message.addProperty("idRoom", room.get("idRoom").getAsString());
            message.addProperty("idSender", id360);
            message.addProperty("nameSender", name(server, id360));
            message.addProperty("dateMessageWasSent", new SimpleDateFormat("yyyy-MM-dd").format(now));
            message.addProperty("timeMessageWasSent", new SimpleDateFormat("HH:mm:ss").format(now));
            message.add("deletedFor", new JsonArray());
            messages.add(message);
            JsonObject sent = message.deepCopy();
            sent.remove("deletedFor");
            relay(server, room, "message", sent, null);
            return result(true, "Mensaje enviado");
        });

        server.on("POST", "/chat/mensajes/eliminar", (body, query, path) -> {
            String id360 = WorkRoutes.string(body, "id360");
            for (JsonElement element : chat(server).getAsJsonArray("mensajes")) {
                JsonObject message = element.getAsJsonObject();
                if (!message.get("idMessage").getAsString().equals(WorkRoutes.string(body, "idMessage"))) continue;
                JsonObject room = room(server, message.get("idRoom").getAsString());
                if (!member(room, id360)) return result(false, "No perteneces a esta sala");
                if (!body.has("forAll") || !body.get("forAll").getAsBoolean()) {
                    message.getAsJsonArray("deletedFor").add(id360);
                    return result(true, "Mensaje eliminado para ti");
                }
                if (!id360.equals(message.get("idSender").getAsString()) && !admin(room, id360)) {
                    return result(false, "Solo quien envió el mensaje o un administrador puede eliminarlo para todos");
                }
                message.addProperty("deleted", true);
                message.addProperty("typeMessage", "text");
                message.addProperty("bodyMessageText", "Mensaje eliminado");
                message.add("filesMessage", new JsonArray());
                return result(true, "Mensaje eliminado para todos");
            }
            return result(false, "El mensaje no existe");
        });

        server.on("POST", "/chat/sala/vaciar", (body, query, path) -> {
            JsonObject room = room(server, WorkRoutes.string(body, "idRoom"));
            if (room == null || !member(room, WorkRoutes.string(body, "id360"))) return result(false, "No perteneces a esta sala");
            removeIf(chat(server).getAsJsonArray("mensajes"), message -> message.get("idRoom").equals(room.get("idRoom")));
            return result(true, "Se eliminaron los mensajes de la sala");
        });

        adminRoute(server, "/chat/sala/actualizar", (room, body) -> {
            room.addProperty(WorkRoutes.string(body, "field"), WorkRoutes.string(body, "value"));
            return "Sala actualizada";
        });

        adminRoute(server, "/chat/sala/participantes", (room, body) -> {
            for (JsonElement id : body.getAsJsonArray("participants")) {
                if (member(room, id.getAsString())) continue;
                JsonObject person = new JsonObject();
                person.addProperty("id", id.getAsString());
                person.addProperty("name", name(server, id.getAsString()));
                room.getAsJsonArray("participants").add(person);
            }
            return "Integrantes agregados";
        });

        adminRoute(server, "/chat/sala/participantes/eliminar", (room, body) -> {
            String id = WorkRoutes.string(body, "value");
            removeIf(room.getAsJsonArray("participants"), person -> person.get("id").getAsString().equals(id));
            room.getAsJsonArray("admins").remove(new com.google.gson.JsonPrimitive(id));
            return "Integrante eliminado del grupo";
        });

        adminRoute(server, "/chat/sala/admin", (room, body) -> {
            String id = WorkRoutes.string(body, "value");
            if (!member(room, id)) throw new IllegalArgumentException("No pertenece a la sala");
            if (!admin(room, id)) room.getAsJsonArray("admins").add(id);
            return "Administrador asignado";
        });

        // Every method other than PUT is answered like a GET, so a DELETE sent here returns the
        // stored bytes and removes nothing, unlike Amazon S3, which deletes the object. No request
        // signature or credentials are checked either, while S3 rejects a request whose signature
        // does not match.
        server.raw.put(BUCKET, exchange -> {
            String key = exchange.getRequestURI().getPath().substring(BUCKET.length());
            byte[] bytes = new byte[0];
            int status = 200;
            if ("PUT".equals(exchange.getRequestMethod())) {
                byte[] file = exchange.getRequestBody().readAllBytes();
                // Only the header's presence is tested. Its value is never compared with the
                // decoded length, and the chunk signatures are dropped unread, whereas S3 verifies
                // each chunk signature of an aws-chunked upload and fails the request on a
                // mismatch.
                if (exchange.getRequestHeaders().containsKey("x-amz-decoded-content-length")) file = unchunk(file);
                FILES.put(key, file);
                try {
                    String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(file)));
                    exchange.getResponseHeaders().add("ETag", "\"" + md5 + "\"");
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            } else if (FILES.containsKey(key)) {
                bytes = FILES.get(key);
            } else {
                // A missing key gets a bare 404 with no body here, while S3 answers with an XML
                // error document (code NoSuchKey).
                status = 404;
            }
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    /** The payload of an aws-chunked body: "size;chunk-signature=..\r\n" data "\r\n", up to a 0 size. */
    static byte[] unchunk(byte[] body) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        int at = 0;
        while (at < body.length) {
            int end = at;
            while (body[end] != '\r') end++;
            String header = new String(body, at, end - at, java.nio.charset.StandardCharsets.US_ASCII);
            // The size is read as hex up to the first ';', and the rest of the chunk header,
            // including its signature, is ignored. For example, "400;chunk-signature=…" copies
            // 1024 bytes, and a header of size 0 ends the loop before the trailing CRLF.
            int size = Integer.parseInt(header.split(";")[0], 16);
            if (size == 0) break;
            out.write(body, end + 2, size);
            at = end + 2 + size + 2;
        }
        return out.toByteArray();
    }

    private static void removeIf(JsonArray array, java.util.function.Predicate<JsonObject> test) {
        for (java.util.Iterator<JsonElement> it = array.iterator(); it.hasNext(); ) {
            if (test.test(it.next().getAsJsonObject())) it.remove();
        }
    }

    interface AdminChange {
        String apply(JsonObject room, JsonObject body) throws Exception;
    }

    /** A change of a room: in a group only its admins may make it. */
    private static void adminRoute(StubServer server, String path, AdminChange change) {
        server.on("POST", path, (body, query, p) -> {
            String id360 = WorkRoutes.string(body, "id360");
            JsonObject room = room(server, WorkRoutes.string(body, "idRoom"));
            if (room == null || !member(room, id360)) return result(false, "No perteneces a esta sala");
            if (room.get("groupChat").getAsBoolean() && !admin(room, id360)) return result(false, "Solo un administrador puede cambiar el grupo");
            try {
                return result(true, change.apply(room, body));
            } catch (IllegalArgumentException e) {
                return result(false, e.getMessage());
            }
        });
    }
}
