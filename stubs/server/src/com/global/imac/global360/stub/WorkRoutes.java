/*
 * Issues a random 32-character hex token only to users found in the home data's perfilTrabajo,
 * storing it under the work tokens. /llamadas refuses a call that has neither participants nor
 * idRoom. It stores a copy of each accepted call, numbered by list size plus one, and answers with
 * fresh random credentials.
 */
package com.global.imac.global360.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * Stand-in routes of the work section (the work profile is HomeRoutes'): the cuenta360 access token issued per
 * user, and the calls created for a room or for chosen participants.
 */
public final class WorkRoutes {

    private WorkRoutes() {
    }

    public static void register(StubServer server) {
        JsonObject work = server.data("work").getAsJsonObject();

        server.on("POST", "/cuenta360/access_token", (body, query, path) -> {
            String id360 = string(body, "id360");
            JsonObject answer = new JsonObject();
            answer.addProperty("success", server.data("home").getAsJsonObject().getAsJsonObject("perfilTrabajo").has(id360));
            if (answer.get("success").getAsBoolean()) {
                String token = UUID.randomUUID().toString().replace("-", "");
                work.getAsJsonObject("tokens").addProperty(id360, token);
                answer.addProperty("token", token);
            } else {
                answer.addProperty("mensaje", "El usuario no tiene acceso a cuenta360");
            }
            return answer;
        });

        server.on("POST", "/llamadas", (body, query, path) -> {
            JsonObject answer = new JsonObject();
            JsonArray participants = body.has("participantes") && body.get("participantes").isJsonArray()
                    ? body.getAsJsonArray("participantes") : new JsonArray();
            if (participants.size() == 0 && string(body, "idRoom") == null) {
                answer.addProperty("success", false);
                answer.addProperty("mensaje", "La llamada necesita al menos un participante");
                return answer;
            }
            JsonArray calls = work.getAsJsonArray("llamadas");
            JsonObject call = body.deepCopy();
            call.addProperty("idLlamada", String.valueOf(calls.size() + 1));
            calls.add(call);

            JsonObject emisor = new JsonObject();
            emisor.addProperty("id360", string(body, "id360"));
            JsonObject credentials = new JsonObject();
            credentials.addProperty("token", UUID.randomUUID().toString());
            credentials.addProperty("apikey", work.get("apikey").getAsString());
            credentials.addProperty("idsesion", "sesion-" + UUID.randomUUID());
            credentials.addProperty("roomName", string(body, "idRoom") != null ? "sala-" + string(body, "idRoom") : "llamada-" + call.get("idLlamada").getAsString());
            JsonObject record = new JsonObject();
            record.addProperty("idLlamada", call.get("idLlamada").getAsString());
            answer.addProperty("success", true);
            answer.add("emisor", emisor);
            answer.add("credenciales", credentials);
            answer.add("registroLlamada", record);
            return answer;
        });
    }

    static String string(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : null;
    }
}
