/*
 * Routes that register() adds to the StubServer read and change server.data in memory, so changes
 * last only while the process runs. Login issues a session id under "sesiones", and other calls
 * must show it later. /onboarding/sesion and /pagos/sesion accept only that id with its matching
 * id360 and token. ChatSocket admits a user only with that id. /pagos/usuarioExterno then needs a
 * token from /pagos/sesion in its Authorization header, so calls must come in the order login,
 * session token, then registration.
 */
package com.global.imac.global360.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * The stand-in's login routes (not the real service): version check, login against the seeded
 * users (usuarios.json), the module and device registry, sessions, vaccination profiles,
 * invitation codes, video-surveillance storage, and a payments stand-in that records wallet
 * sessions and registered users and moves no money.
 */
public final class LoginRoutes {

    private LoginRoutes() {
    }

    public static void register(StubServer server) {
        server.on("POST", "/onboarding/version", (body, query, path) -> {
            JsonObject latest = server.data("version").getAsJsonObject();
            // The seeded object is deep-copied, so removing "version" from the answer leaves the
            // stored latest version in place.
            JsonObject answer = latest.deepCopy();
            answer.remove("version");
            // Update is asked only when the body has a version below the latest: with latest 12, a
            // body version 10 gives true, 12 gives false, and no version gives false; a
            // non-numeric version throws and the server answers 500.
            answer.addProperty("actualizar", body.has("version") && body.get("version").getAsInt() < latest.get("version").getAsInt());
            return answer;
        });
        server.on("POST", "/onboarding/login", (body, query, path) -> login(server, body));
        server.on("POST", "/onboarding/registroModulo", (body, query, path) -> registerModule(server, body));
        server.on("POST", "/onboarding/sesion", (body, query, path) -> sessionToken(server, body, "sesionesApp"));
        server.on("POST", "/onboarding/vacunacion", (body, query, path) -> {
            JsonElement profile = server.data("vacunacion").getAsJsonObject().get(text(body, "id360"));
            JsonObject answer = result(profile != null, profile != null ? "Esquema de vacunación" : "El usuario no tiene esquema de vacunación.");
            if (profile != null) answer.add("vacunacion", profile);
            return answer;
        });
        server.on("POST", "/invitaciones/consulta", (body, query, path) -> {
            for (JsonElement element : server.data("invitaciones").getAsJsonArray()) {
                JsonObject code = element.getAsJsonObject();
                // Codes match without regard to case and the first match wins; "failure" is always
                // the opposite of "success".
                if (code.get("codigo").getAsString().equalsIgnoreCase(text(body, "codigo"))) {
                    JsonObject answer = result(true, "Código válido");
                    answer.addProperty("failure", false);
                    answer.add("correo", code.get("correo"));
                    return answer;
                }
            }
            JsonObject answer = result(false, "El código de invitación no existe.");
            answer.addProperty("failure", true);
            return answer;
        });
        server.on("POST", "/videovigilancia/storageDeploy", (body, query, path) -> {
            String id = text(body, "idVideovigilancia");
            boolean known = ownerOfVideo(server, id) != null;
            // Storage is marked only for an id that appears in some user's "videovigilancia" list.
            if (known) storage(server).addProperty(id, true);
            return result(known, known ? "Almacenamiento desplegado" : "La cuenta de videovigilancia no existe.");
        });
        server.on("POST", "/videovigilancia/checkStorage", (body, query, path) -> {
            String id = text(body, "idVideovigilancia");
            JsonObject answer = new JsonObject();
            // For an unknown id the owner is null, so the check fails and the answer says the
            // account is not the user's instead of "Sin almacenamiento".
            boolean own = text(body, "id360").equals(ownerOfVideo(server, id));
            answer.addProperty("respuesta", !own ? "La cuenta no pertenece al usuario."
                    : storage(server).has(id) ? "Almacenamiento activo" : "Sin almacenamiento");
            return answer;
        });
        server.on("POST", "/pagos/sesion", (body, query, path) -> sessionToken(server, body, "sesionesPagos"));
        server.on("POST", "/pagos/usuarioExterno", (body, query, path) -> {
            JsonObject answer = new JsonObject();
            // serve() sets this field just before calling the route, and because serve is
            // synchronized it holds this request's headers.
            String token = server.headers.getFirst("Authorization");
            if (token == null || !state(server, "sesionesPagos").has(token)) {
                answer.addProperty("status", "error");
                answer.addProperty("message", "Sesión de pagos no válida.");
                return answer;
            }
            JsonObject users = state(server, "usuariosExternos");
            // A repeat registration for the same id360 reports "updated", and in either case the
            // new body replaces what was stored.
            answer.addProperty("status", users.has(text(body, "id360")) ? "updated" : "success");
            answer.addProperty("message", "Usuario registrado");
            users.add(text(body, "id360"), body);
            return answer;
        });
    }

    /** The sessions the login issued, by session id: {id360, token}. */
    public static JsonObject sessions(StubServer server) {
        return state(server, "sesiones");
    }

    /**
     * The user name or email is compared without regard to case. The first user that matches
     * decides the result, so a wrong password fails at once without trying later users. The answer
     * is a deep copy of that user without the password, plus a new session id and the user's
     * devices.
     */
    private static Object login(StubServer server, JsonObject body) {
        String usuario = text(body, "usuario");
        for (JsonElement element : server.data("usuarios").getAsJsonArray()) {
            JsonObject user = element.getAsJsonObject();
            JsonObject claro = user.getAsJsonObject("claro360");
            if (!usuario.equalsIgnoreCase(claro.get("usuario").getAsString()) && !usuario.equalsIgnoreCase(claro.get("correo").getAsString())) {
                continue;
            }
            if (!user.get("contrasena").getAsString().equals(text(body, "contrasenaUsuario"))) {
                return result(false, "Usuario o contraseña incorrectos.");
            }
            JsonObject answer = user.deepCopy();
            answer.remove("contrasena");
            answer.addProperty("success", true);
            answer.addProperty("mensaje", "Bienvenido");
            String idSession = UUID.randomUUID().toString();
            JsonObject session = new JsonObject();
            session.add("id360", claro.get("idClaro360"));
            session.add("token", claro.get("token"));
            sessions(server).add(idSession, session);
            answer.addProperty("idSession", idSession);
            JsonArray devices = new JsonArray();
            for (JsonElement device : server.data("dispositivos").getAsJsonArray()) {
                // JsonElement equality is used here, so a device's id360 must have the same JSON
                // type and value as idClaro360 to count.
                if (claro.get("idClaro360").equals(device.getAsJsonObject().get("id360"))) devices.add(device.deepCopy());
            }
            answer.add("dispositivos", devices);
            return answer;
        }
        return result(false, "El usuario no existe.");
    }

    /** A device ("modulo": "dispositivos") is stored or, with a known id, updated; otherwise the app's push token. */
    private static Object registerModule(StubServer server, JsonObject body) {
        // Any "modulo" other than "dispositivos" writes the push token fields into the user's
        // first app360 entry.
        if (!"dispositivos".equals(text(body, "modulo"))) {
            JsonObject user = user(server, text(body, "id360"));
            if (user == null) return result(false, "El usuario no existe.");
            JsonObject app = user.getAsJsonArray("app360").get(0).getAsJsonObject();
            app.add("firebaseKey", body.get("firebaseKey"));
            app.add("GMS_disponible", body.get("GMS_disponible"));
            return result(true, "Token registrado");
        }
        JsonArray devices = server.data("dispositivos").getAsJsonArray();
        // idModulo takes precedence, and "id" is used only when idModulo is missing or null.
        String id = text(body, "idModulo").isEmpty() ? text(body, "id") : text(body, "idModulo");
        JsonObject stored = null;
        for (JsonElement device : devices) {
            // The loop does not stop at a match, so with duplicate ids the last device is updated.
            if (!id.isEmpty() && id.equals(text(device.getAsJsonObject(), "id"))) stored = device.getAsJsonObject();
        }
        if (stored == null) {
            stored = new JsonObject();
            // A new device gets the list size plus one as its id, taken before the add: with 3
            // devices it becomes "4".
            id = String.valueOf(devices.size() + 1);
            devices.add(stored);
        }
        for (String key : body.keySet()) {
            // Null fields are skipped, so a partial update keeps the values already stored.
            if (!body.get(key).isJsonNull()) stored.add(key, body.get(key));
        }
        stored.addProperty("id", id);
        // The id is written after the copy so it wins over a body "id", and idModulo is dropped so
        // the stored device keeps a single id key.
        stored.remove("idModulo");
        JsonObject answer = result(true, "Dispositivo registrado");
        answer.addProperty("idModulo", id);
        answer.add("active", stored.get("activo"));
        return answer;
    }

    /** A token for a session that the login issued to this user, kept under the given name. */
    private static Object sessionToken(StubServer server, JsonObject body, String store) {
        // Both the id360 and the token must equal what login stored for this session id. The new
        // random token then maps to that same session object in the named store ("sesionesApp" or
        // "sesionesPagos").
        JsonElement session = sessions(server).get(text(body, "id_sesion"));
        if (session == null || !session.getAsJsonObject().get("id360").getAsString().equals(text(body, "id360"))
                || !session.getAsJsonObject().get("token").getAsString().equals(text(body, "token"))) {
            return result(false, "Sesión no válida.");
        }
        String token = UUID.randomUUID().toString();
        state(server, store).add(token, session);
        JsonObject answer = result(true, "Sesión válida");
        answer.addProperty("sessionToken", token);
        return answer;
    }

    private static JsonObject user(StubServer server, String id360) {
        for (JsonElement element : server.data("usuarios").getAsJsonArray()) {
            if (id360.equals(text(element.getAsJsonObject().getAsJsonObject("claro360"), "idClaro360"))) return element.getAsJsonObject();
        }
        return null;
    }

    /**
     * Users with no "videovigilancia" list are skipped, and the first user listing the id is the
     * owner.
     */
    private static String ownerOfVideo(StubServer server, String idVideovigilancia) {
        for (JsonElement element : server.data("usuarios").getAsJsonArray()) {
            JsonObject user = element.getAsJsonObject();
            if (!user.has("videovigilancia")) continue;
            for (JsonElement video : user.getAsJsonArray("videovigilancia")) {
                if (idVideovigilancia.equals(text(video.getAsJsonObject(), "idVideovigilancia"))) {
                    return text(user.getAsJsonObject("claro360"), "idClaro360");
                }
            }
        }
        return null;
    }

    private static JsonObject storage(StubServer server) {
        return state(server, "almacenamientos");
    }

    /** A part of the server's state kept in memory, made on first use. */
    private static JsonObject state(StubServer server, String name) {
        // Missing stores are created as empty objects inside server.data, next to the seeded
        // files, so each one persists across requests.
        return server.data.computeIfAbsent(name, key -> new JsonObject()).getAsJsonObject();
    }

    private static JsonObject result(boolean success, String mensaje) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", success);
        answer.addProperty("mensaje", mensaje);
        return answer;
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        // Missing keys and JSON null both become "", which lets callers compare strings and call
        // isEmpty without null checks.
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
