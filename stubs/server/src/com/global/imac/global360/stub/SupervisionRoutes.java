/*
 * Holds report records in one JSON tree published as supervision in the server's data. Reports,
 * modules and plates all draw their ids from one counter, so ids never repeat across kinds within
 * one instance. The request body itself is stored, and later edits merge into it or replace it. A
 * route that works on a report must name one registered earlier, otherwise it answers success
 * false without an id. Plates are refused when blank or already present, ignoring case.
 */
package com.global.imac.global360.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Stand-in for the backend's supervision report service (not the real service). Keeps each report
 * (central) under data("supervision").reports by its id, with its modules under
 * modules.{module}.{idModule} as they were sent, and the registered plates under plates.
 */
public class SupervisionRoutes {

    private final JsonObject state = new JsonObject();
    private int lastId;

    public static void register(StubServer server) {
        SupervisionRoutes routes = new SupervisionRoutes();
        routes.state.add("reports", new JsonObject());
        routes.state.add("plates", new JsonObject());
        server.data.put("supervision", routes.state);
        server.on("POST", "/supervisionclaro/central/registrar", routes::registerCentral);
        server.on("POST", "/supervisionclaro/central/editar", routes::editCentral);
        server.on("POST", "/supervisionclaro/central/cerrar", routes::closeCentral);
        server.on("POST", "/supervisionclaro/central/finalizar", routes::finalizeCentral);
        server.on("POST", "/supervisionclaro/modulos/registrar/*", routes::registerModule);
        server.on("POST", "/supervisionclaro/modulos/editar/*", routes::editModule);
        server.on("POST", "/supervisionclaro/placas/registrar", routes::registerPlate);
    }

    private JsonObject reports() {
        return state.getAsJsonObject("reports");
    }

    /** The report that the body names (idCentral, or id_central in a JSON module), or null. */
    private JsonObject report(JsonObject body) {
        String id = text(body, "idCentral", "id_central");
        return id == null ? null : reports().getAsJsonObject(id);
    }

    private static String text(JsonObject body, String... keys) {
        for (String key : keys) {
            JsonElement value = body.get(key);
            if (value != null && !value.isJsonNull()) return value.getAsString();
        }
        return null;
    }

    private static JsonObject answer(boolean success, String idKey, Object id) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", success);
        if (id != null) answer.addProperty(idKey, Integer.valueOf(id.toString()));
        return answer;
    }

    private Object registerCentral(JsonObject body, Map<String, String> query, String path) {
        int id = ++lastId;
        body.addProperty("idCentral", String.valueOf(id));
        body.addProperty("state", "abierto");
        body.add("modules", new JsonObject());
        reports().add(String.valueOf(id), body);
        return answer(true, "idCentral", id);
    }

    /** Saves the report's data, or finalizes ("true") or ignores ("ignorar") it. */
    private Object editCentral(JsonObject body, Map<String, String> query, String path) {
        JsonObject report = report(body);
        if (report == null) return answer(false, "idCentral", null);
        String finalize = text(body, "finalize");
        if ("true".equals(finalize)) {
            report.addProperty("state", "finalizado");
        } else if ("ignorar".equals(finalize)) {
            report.addProperty("state", "ignorado");
        } else {
            for (Map.Entry<String, JsonElement> entry : body.entrySet()) report.add(entry.getKey(), entry.getValue());
        }
        return answer(true, "idCentral", report.get("idCentral").getAsString());
    }

    private Object closeCentral(JsonObject body, Map<String, String> query, String path) {
        JsonObject report = report(body);
        if (report == null) return answer(false, "idCentral", null);
        report.addProperty("state", "cerrado");
        report.add("closeSupervision", body.get("closeSupervision"));
        report.add("closeSupervisionDerviado", body.get("closeSupervisionDerviado"));
        return answer(true, "idCentral", report.get("idCentral").getAsString());
    }

    private Object finalizeCentral(JsonObject body, Map<String, String> query, String path) {
        JsonObject report = report(body);
        if (report == null) return answer(false, "idModule", null);
        report.addProperty("state", "finalizado");
        return answer(true, "idModule", report.get("idCentral").getAsString());
    }

    private Object registerModule(JsonObject body, Map<String, String> query, String path) {
        JsonObject report = report(body);
        if (report == null) return answer(false, "idModule", null);
        String module = path.substring(path.lastIndexOf('/') + 1);
        JsonObject modules = report.getAsJsonObject("modules");
        if (!modules.has(module)) modules.add(module, new JsonObject());
        int id = ++lastId;
        modules.getAsJsonObject(module).add(String.valueOf(id), body);
        return answer(true, "idModule", id);
    }

    /** Replaces the report's module with the body's id, whichever kind it was registered as. */
    private Object editModule(JsonObject body, Map<String, String> query, String path) {
        JsonObject report = report(body);
        String id = text(body, "idModule", "id_modulo");
        if (report == null || id == null) return answer(false, "idModule", null);
        for (Map.Entry<String, JsonElement> kind : report.getAsJsonObject("modules").entrySet()) {
            if (kind.getValue().getAsJsonObject().has(id)) {
                kind.getValue().getAsJsonObject().add(id, body);
                return answer(true, "idModule", id);
            }
        }
        return answer(false, "idModule", null);
    }

    private Object registerPlate(JsonObject body, Map<String, String> query, String path) {
        JsonObject plates = state.getAsJsonObject("plates");
        String plate = text(body, "plate");
        JsonObject answer = new JsonObject();
        boolean known = false;
        for (Map.Entry<String, JsonElement> entry : plates.entrySet()) {
            known |= entry.getValue().getAsJsonObject().get("plate").getAsString().equalsIgnoreCase(plate);
        }
        if (plate == null || plate.trim().isEmpty() || known) {
            answer.addProperty("success", false);
            answer.addProperty("message", known ? "La placa " + plate + " ya está registrada" : "Ingrese la placa");
            return answer;
        }
        int id = ++lastId;
        plates.add(String.valueOf(id), body);
        answer.addProperty("success", true);
        answer.addProperty("id", id);
        answer.addProperty("message", "Placa " + plate + " registrada");
        return answer;
    }
}
