/*
 * Registers routes on the StubServer that read and change the audits in its "auditorias" data,
 * each found by id_solicitud (from the body, or from the query for the module list, closing
 * questions and status notice). Posted answers go into the audit's "respuestas" object under a
 * key: "0" for personal-information fields renamed to module 0 question keys, the module's clave
 * for a module (unknown claves are refused), and "cierre" for the closing form. Reads pair each
 * question key with its stored answer, or null, and flag modules with nothing stored as
 * sin_responder. Closing also sets id_estatus to "4", and each status notice adds one to a
 * notificaciones counter. An unknown audit gives success false, except for the module list, which
 * comes back empty.
 */
package com.global.imac.global360.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Stand-in for the backend's audit service (not the real service): audits seeded from
 * data/auditorias.json, each with its modules, their questions and the closing questions. Answers
 * are stored per module key ("cierre" for the closing form) and read back with the modules.
 */
public final class AuditRoutes {

    /** The personal-information fields and the keys of the module 0 questions they answer. */
    private static final String[][] PERSONAL_INFORMATION = {{"fecha", "0.0"}, {"nombre", "0.1"}, {"area", "0.2"},
            {"tipo_documento", "0.3"}, {"numero_documento", "0.4"}, {"correo", "0.5"}, {"departamento", "0.6"},
            {"provincia", "0.7"}, {"distrito", "0.8"}, {"latitud", "0.9"}, {"longitud", "0.10"}};
    private static final String CLOSED = "4";

    private AuditRoutes() {
    }

    public static void register(StubServer server) {
        JsonArray audits = server.data("auditorias").getAsJsonArray();

        server.on("POST", "/auditoria/informacion-personal", (body, query, path) -> {
            JsonObject audit = find(audits, text(body, "id_solicitud"));
            if (audit == null) return answer(false, "No existe la auditoría");
            JsonObject answers = new JsonObject();
            for (String[] field : PERSONAL_INFORMATION) {
                if (body.has(field[0]) && !body.get(field[0]).isJsonNull()) answers.add(field[1], body.get(field[0]));
            }
            audit.getAsJsonObject("respuestas").add("0", answers);
            return answer(true, "Información personal registrada");
        });

        server.on("GET", "/auditoria/modulos", (body, query, path) -> {
            JsonObject audit = find(audits, query.get("id_solicitud"));
            JsonArray modules = new JsonArray();
            if (audit == null) return modules;
            JsonObject stored = audit.getAsJsonObject("respuestas");
            for (JsonElement element : audit.getAsJsonArray("modulos")) {
                JsonObject module = element.getAsJsonObject();
                String key = module.get("clave").getAsString();
                JsonObject answers = stored.has(key) ? stored.getAsJsonObject(key) : new JsonObject();
                JsonArray questions = new JsonArray();
                for (JsonElement tab : module.getAsJsonArray("tabs")) {
                    for (JsonElement question : tab.getAsJsonObject().getAsJsonArray("preguntas")) {
                        questions.add(question(question.getAsJsonObject(), answers));
                    }
                }
                JsonObject moduleAudit = new JsonObject();
                moduleAudit.addProperty("clave", key);
                moduleAudit.addProperty("sin_responder", !stored.has(key));
                moduleAudit.add("respuestas", questions);
                moduleAudit.add("modulo", module);
                modules.add(moduleAudit);
            }
            return modules;
        });

        server.on("POST", "/auditoria/modulo", (body, query, path) -> {
            JsonObject audit = find(audits, text(body, "id_solicitud"));
            if (audit == null) return answer(false, "No existe la auditoría");
            String key = text(body, "clave_modulo");
            if (findModule(audit, key) == null) return answer(false, "No existe el módulo " + key);
            audit.getAsJsonObject("respuestas").add(key, answers(body));
            return answer(true, "Módulo registrado");
        });

        server.on("GET", "/auditoria/cierre/preguntas", (body, query, path) -> {
            JsonObject audit = find(audits, query.get("id_solicitud"));
            if (audit == null) return answer(false, "No existe la auditoría");
            JsonObject stored = audit.getAsJsonObject("respuestas");
            JsonObject answers = stored.has("cierre") ? stored.getAsJsonObject("cierre") : new JsonObject();
            JsonArray questions = new JsonArray();
            for (JsonElement question : audit.getAsJsonArray("cierre")) {
                JsonObject closingQuestion = new JsonObject();
                closingQuestion.add("modelo", question(question.getAsJsonObject(), answers));
                questions.add(closingQuestion);
            }
            JsonObject response = answer(true, "Preguntas de cierre obtenidas");
            response.add("preguntas", questions);
            return response;
        });

        server.on("POST", "/auditoria/cierre", (body, query, path) -> {
            JsonObject audit = find(audits, text(body, "id_solicitud"));
            if (audit == null) return answer(false, "No existe la auditoría");
            audit.getAsJsonObject("respuestas").add("cierre", answers(body));
            audit.addProperty("id_estatus", CLOSED);
            return answer(true, "Auditoría cerrada");
        });

        server.on("POST", "/auditoria/estatus/notificar", (body, query, path) -> {
            JsonObject audit = find(audits, query.get("id_solicitud"));
            if (audit == null) return answer(false, "No existe la auditoría");
            audit.addProperty("notificaciones", audit.has("notificaciones") ? audit.get("notificaciones").getAsInt() + 1 : 1);
            return answer(true, "Cambio de estatus notificado: " + audit.get("id_estatus").getAsString());
        });
    }

    private static JsonObject find(JsonArray audits, String id) {
        for (JsonElement audit : audits) {
            if (audit.getAsJsonObject().get("id_solicitud").getAsString().equals(id)) return audit.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject findModule(JsonObject audit, String key) {
        for (JsonElement module : audit.getAsJsonArray("modulos")) {
            if (module.getAsJsonObject().get("clave").getAsString().equals(key)) return module.getAsJsonObject();
        }
        return null;
    }

    /** The question's key with its stored answer (null while unanswered). */
    private static JsonObject question(JsonObject question, JsonObject answers) {
        String key = question.get("clave").getAsString();
        JsonObject answered = new JsonObject();
        answered.addProperty("clave", key);
        answered.add("respuesta", answers.get(key));
        return answered;
    }

    /** Every property of the body but the audit and module ids is an answer, by question key. */
    private static JsonObject answers(JsonObject body) {
        JsonObject answers = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : body.entrySet()) {
            if (!entry.getKey().equals("id_solicitud") && !entry.getKey().equals("clave_modulo")) {
                answers.add(entry.getKey(), entry.getValue());
            }
        }
        return answers;
    }

    private static String text(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : null;
    }

    private static JsonObject answer(boolean success, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", success);
        answer.addProperty("mensaje", message);
        return answer;
    }
}
