package com.global.imac.global360.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;

/**
 * Stand-in for the backend's profile services: the user's profile (read and update), the suburbs
 * of a postal code, the phone check (is the number free; a code sent to it, kept and compared) and
 * the profile pictures, stored with the url they are given.
 */
public final class ProfileRoutes {

    private static final SecureRandom RANDOM = new SecureRandom();

    private ProfileRoutes() {
    }

    public static void register(StubServer server) {
        JsonObject profile = server.data("profile").getAsJsonObject();
        JsonObject users = profile.getAsJsonObject("users");
        JsonObject postalCodes = profile.getAsJsonObject("postalCodes");
        JsonObject phoneCodes = profile.getAsJsonObject("phoneCodes");

        server.on("GET", "/perfil/*", (body, query, path) -> {
            JsonObject user = users.getAsJsonObject(path.substring("/perfil/".length()));
            if (user == null) return answer(false, "Usuario no encontrado");
            JsonObject answer = user.deepCopy();
            answer.addProperty("success", true);
            return answer;
        });
        server.on("POST", "/perfil/*", (body, query, path) -> {
            JsonObject user = users.getAsJsonObject(path.substring("/perfil/".length()));
            if (user == null) return answer(false, "Usuario no encontrado");
            String cp = body.getAsJsonObject("perfil").get("codigoPostal").getAsString();
            if (!postalCodes.has(cp)) return answer(false, "Código postal desconocido");
            for (String part : new String[]{"app360", "perfil"}) user.add(part, body.get(part));
            JsonObject claro360 = user.getAsJsonObject("claro360");
            claro360.add("codigoPais", body.getAsJsonObject("claro360").get("codigoPais"));
            claro360.add("telefono", body.getAsJsonObject("claro360").get("telefono"));
            JsonObject answer = user.deepCopy();
            answer.addProperty("success", true);
            answer.addProperty("mensaje", "Perfil actualizado");
            return answer;
        });
        server.on("POST", "/perfil/imagen", (body, query, path) -> {
            String name = body.get("nombre").getAsString();
            profile.getAsJsonObject("images").add(name, body);
            JsonObject answer = answer(true, "Imagen guardada");
            answer.addProperty("url", "/imagenes/" + name);
            return answer;
        });
        server.on("GET", "/codigosPostales/*", (body, query, path) -> {
            JsonElement suburbs = postalCodes.get(path.split("/")[2]);
            return suburbs == null ? new JsonArray() : suburbs;
        });
        server.on("POST", "/telefono/disponible", (body, query, path) -> {
            String phone = body.get("telefono").getAsString();
            for (String id360 : users.keySet()) {
                JsonObject claro360 = users.getAsJsonObject(id360).getAsJsonObject("claro360");
                if (!id360.equals(body.get("id360").getAsString()) && phone.equals(claro360.get("telefono").getAsString())) {
                    return answer(true, "El número ya pertenece a otra cuenta");
                }
            }
            JsonObject answer = answer(true, null);
            answer.addProperty("disponible", true);
            return answer;
        });
        server.on("POST", "/telefono/codigo", (body, query, path) -> {
            phoneCodes.addProperty(phoneOf(body), String.format("%06d", RANDOM.nextInt(1_000_000)));
            return answer(true, "Código enviado");
        });
        server.on("POST", "/telefono/verificacion", (body, query, path) -> {
            JsonElement code = phoneCodes.get(phoneOf(body));
            if (code == null || !code.getAsString().equals(body.get("codigo").getAsString())) {
                return answer(false, "El código es incorrecto");
            }
            phoneCodes.remove(phoneOf(body));
            return answer(true, "Teléfono verificado");
        });
    }

    private static String phoneOf(JsonObject body) {
        return body.get("codigoPais").getAsString() + body.get("telefono").getAsString();
    }

    private static JsonObject answer(boolean success, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", success);
        answer.addProperty("mensaje", message);
        return answer;
    }
}
