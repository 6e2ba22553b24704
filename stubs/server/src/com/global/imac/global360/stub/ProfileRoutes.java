/*
 * register() takes the "profile" data object once and keeps its postalCodes and phoneCodes
 * objects. Handlers change those objects in place, along with the user entries in "usuarios" that
 * LoginRoutes also reads. A phone code is kept under country code plus number, and a successful
 * check removes it, so /telefono/codigo must come before /telefono/verificacion.
 */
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
        // The profile data must hold "postalCodes", "phoneCodes" and "images" objects; the
        // handlers call methods on them without null checks.
        JsonObject profile = server.data("profile").getAsJsonObject();
        JsonObject postalCodes = profile.getAsJsonObject("postalCodes");
        JsonObject phoneCodes = profile.getAsJsonObject("phoneCodes");

        server.on("GET", "/perfil/*", (body, query, path) -> {
            JsonObject user = user(server, path.substring("/perfil/".length()));
            return user == null ? answer(false, "Usuario no encontrado") : profile(user, null);
        });
        server.on("POST", "/perfil/*", (body, query, path) -> {
            JsonObject user = user(server, path.substring("/perfil/".length()));
            if (user == null) return answer(false, "Usuario no encontrado");
            // The postal code is checked before anything is written, so a rejected update leaves
            // the user unchanged.
            if (!postalCodes.has(body.getAsJsonObject("perfil").get("codigoPostal").getAsString())) {
                return answer(false, "Código postal desconocido");
            }
            // Only these two account fields are taken from the body's claro360; the rest of the
            // account stays as seeded.
            for (String key : new String[]{"codigoPais", "telefono"}) {
                user.getAsJsonObject("claro360").add(key, body.getAsJsonObject("claro360").get(key));
            }
            // The sent keys overwrite those in the first app360 and perfil360 entries, and keys
            // not sent are kept.
            copy(body.getAsJsonObject("app360"), user.getAsJsonArray("app360").get(0).getAsJsonObject());
            copy(body.getAsJsonObject("perfil"), user.getAsJsonArray("perfil360").get(0).getAsJsonObject());
            return profile(user, "Perfil actualizado");
        });
        server.on("POST", "/perfil/imagen", (body, query, path) -> {
            String name = body.get("nombre").getAsString();
            profile.getAsJsonObject("images").add(name, body);
            JsonObject answer = answer(true, "Imagen guardada");
            answer.addProperty("url", "/imagenes/" + name);
            return answer;
        });
        server.on("GET", "/codigosPostales/*", (body, query, path) -> {
            // For "/codigosPostales/12345" the split gives "", "codigosPostales", "12345", so
            // index 2 is the code; an unknown code gives an empty list, not a failure.
            JsonElement suburbs = postalCodes.get(path.split("/")[2]);
            return suburbs == null ? new JsonArray() : suburbs;
        });
        server.on("POST", "/telefono/disponible", (body, query, path) -> {
            String phone = body.get("telefono").getAsString();
            for (JsonElement user : server.data("usuarios").getAsJsonArray()) {
                JsonObject claro360 = user.getAsJsonObject().getAsJsonObject("claro360");
                // The caller's own account is skipped by JsonElement equality of idClaro360 with
                // the body's id360. A number taken by another account still answers success true,
                // but without "disponible".
                if (!claro360.get("idClaro360").equals(body.get("id360")) && claro360.has("telefono")
                        && phone.equals(claro360.get("telefono").getAsString())) {
                    return answer(true, "El número ya pertenece a otra cuenta");
                }
            }
            JsonObject answer = answer(true, null);
            answer.addProperty("disponible", true);
            return answer;
        });
        server.on("POST", "/telefono/codigo", (body, query, path) -> {
            // %06d pads to six digits, so 4217 becomes "004217"; a new request replaces any
            // earlier code for the number.
            phoneCodes.addProperty(phoneOf(body), String.format("%06d", RANDOM.nextInt(1_000_000)));
            return answer(true, "Código enviado");
        });
        server.on("POST", "/telefono/verificacion", (body, query, path) -> {
            JsonElement code = phoneCodes.get(phoneOf(body));
            if (code == null || !code.getAsString().equals(body.get("codigo").getAsString())) {
                return answer(false, "El código es incorrecto");
            }
            // A matched code is removed and works only once, while a wrong code keeps the stored
            // one for another try.
            phoneCodes.remove(phoneOf(body));
            return answer(true, "Teléfono verificado");
        });
    }

    /** The seeded user (usuarios.json, shared with LoginRoutes) with the id. */
    private static JsonObject user(StubServer server, String id360) {
        for (JsonElement user : server.data("usuarios").getAsJsonArray()) {
            if (user.getAsJsonObject().getAsJsonObject("claro360").get("idClaro360").getAsString().equals(id360)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user's account, app module and profile module, as the profile screen reads them. */
    private static JsonObject profile(JsonObject user, String message) {
        JsonObject answer = answer(true, message);
        // Deep copies keep the stored user apart from the answer object.
        answer.add("claro360", user.get("claro360").deepCopy());
        answer.add("app360", user.getAsJsonArray("app360").get(0).deepCopy());
        answer.add("perfil", user.getAsJsonArray("perfil360").get(0).deepCopy());
        return answer;
    }

    private static void copy(JsonObject from, JsonObject to) {
        for (String key : from.keySet()) to.add(key, from.get(key));
    }

    private static String phoneOf(JsonObject body) {
        // The key joins country code and number with no separator, for example "1" and "5550100"
        // give "15550100".
        return body.get("codigoPais").getAsString() + body.get("telefono").getAsString();
    }

    private static JsonObject answer(boolean success, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", success);
        answer.addProperty("mensaje", message);
        return answer;
    }
}
