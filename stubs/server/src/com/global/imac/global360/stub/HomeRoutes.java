/*
 * Registers home-screen routes over the server's "home" data, mostly maps keyed by the user's
 * id360, taken from the body or from the path's last segment; a user with no entry gets an empty
 * list. Favourite button ids are resolved against the button tree in "segmentos". The directory
 * leaves out the caller. A posted recent branch goes first, followed by older ones with a
 * different id, up to five in all. Attendance records feed the work hours, which come from the
 * last record, and productivity: a day without "falta" counts as worked, and an entry after the
 * configured horaEntrada counts as a delay. The productivity share is worked days over all
 * records, so 3 of 4 gives 75.0.
 */
package com.global.imac.global360.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalTime;

/**
 * Stand-in routes of the home screen (not the real service): home buttons and the user's
 * favourites, the directory and favourite contacts, conversations, the work profile, attendance
 * and productivity (computed from the attendance records), recent branches and positions. All
 * from and into stubs/server/data/home.json.
 */
public class HomeRoutes {
    private static final int MAX_RECENT_BRANCHES = 5;

    public static void register(StubServer server) {
        server.on("GET", "/home/botones", (body, query, path) -> home(server).get("segmentos"));
        server.on("POST", "/home/botones/usuario", (body, query, path) -> userButtons(server, id360(body)));
        server.on("POST", "/home/botones/favoritos", (body, query, path) -> {
            home(server).getAsJsonObject("botonesUsuario").add(id360(body), body.getAsJsonArray("botones"));
            return result(true, "Botones guardados");
        });
        server.on("POST", "/home/ubicacion", (body, query, path) -> {
            home(server).getAsJsonArray("ubicaciones").add(body);
            return result(true, "Ubicación registrada");
        });
        server.on("GET", "/directorio/*", (body, query, path) -> {
            JsonArray contacts = new JsonArray();
            for (JsonElement contact : home(server).getAsJsonArray("directorio")) {
                if (!lastSegment(path).equals(contact.getAsJsonObject().get("id360").getAsString())) contacts.add(contact);
            }
            return contacts;
        });
        server.on("POST", "/favoritos/consulta", (body, query, path) -> {
            JsonArray favorites = new JsonArray();
            for (JsonElement id : listOf(server, "contactosFavoritos", id360(body))) {
                JsonObject favorite = new JsonObject();
                favorite.addProperty("id360", id360(body));
                favorite.add("id360Favorito", id);
                favorites.add(favorite);
            }
            return favorites;
        });
        server.on("GET", "/conversaciones/*", (body, query, path) -> listOf(server, "conversaciones", lastSegment(path)));
        server.on("POST", "/trabajo/perfil", (body, query, path) -> {
            JsonElement profile = home(server).getAsJsonObject("perfilTrabajo").get(id360(body));
            if (profile != null) return profile;
            JsonObject none = new JsonObject();
            none.addProperty("workProfile", false);
            return none;
        });
        server.on("POST", "/trabajo/horario", (body, query, path) -> workHours(server, id360(body)));
        server.on("POST", "/trabajo/productividad", (body, query, path) -> productivity(server, id360(body)));
        server.on("GET", "/sucursales/recientes/*", (body, query, path) -> listOf(server, "sucursalesRecientes", lastSegment(path)));
        server.on("POST", "/sucursales/recientes/*", (body, query, path) -> {
            JsonArray recent = new JsonArray();
            recent.add(body);
            for (JsonElement branch : listOf(server, "sucursalesRecientes", lastSegment(path))) {
                if (recent.size() < MAX_RECENT_BRANCHES && !branch.getAsJsonObject().get("id").equals(body.get("id"))) recent.add(branch);
            }
            home(server).getAsJsonObject("sucursalesRecientes").add(lastSegment(path), recent);
            return result(true, "Sucursal registrada");
        });
    }

    private static JsonObject home(StubServer server) {
        return server.data("home").getAsJsonObject();
    }

    private static String id360(JsonObject body) {
        return body.has("id360") && !body.get("id360").isJsonNull() ? body.get("id360").getAsString() : "";
    }

    private static String lastSegment(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** The list kept for the user under the given name, empty when none is kept. */
    private static JsonArray listOf(StubServer server, String name, String id360) {
        JsonElement list = home(server).getAsJsonObject(name).get(id360);
        return list == null ? new JsonArray() : list.getAsJsonArray();
    }

    private static JsonObject result(boolean success, String message) {
        JsonObject result = new JsonObject();
        result.addProperty("success", success);
        result.addProperty("mensaje", message);
        return result;
    }

    /** The buttons the user keeps as favourites, in the order they were saved. */
    private static JsonArray userButtons(StubServer server, String id360) {
        JsonArray buttons = new JsonArray();
        for (JsonElement id : listOf(server, "botonesUsuario", id360)) {
            for (JsonElement segment : home(server).getAsJsonArray("segmentos")) {
                for (JsonElement category : segment.getAsJsonObject().getAsJsonArray("categories")) {
                    for (JsonElement button : category.getAsJsonObject().getAsJsonArray("buttons")) {
                        if (button.getAsJsonObject().get("id").equals(id) && !buttons.contains(button)) buttons.add(button);
                    }
                }
            }
        }
        return buttons;
    }

    /** The last attendance record of the user. */
    private static JsonObject workHours(StubServer server, String id360) {
        JsonArray days = listOf(server, "asistencias", id360);
        JsonObject hours = new JsonObject();
        if (days.size() == 0) return hours;
        JsonObject last = days.get(days.size() - 1).getAsJsonObject();
        hours.add("horaEntrada", last.get("entrada"));
        hours.add("horaSalida", last.get("salida"));
        hours.addProperty("estatus", last.has("falta") ? "Falta" : "Asistencia");
        return hours;
    }

    /**
     * Figures over the user's attendance: days worked, absences, late arrivals (after the
     * company's start hour), hours worked and the share of days worked; the working day is the
     * last one worked.
     */
    private static JsonObject productivity(StubServer server, String id360) {
        JsonArray days = listOf(server, "asistencias", id360);
        if (days.size() == 0) return result(false, "No hay registros de asistencia.");
        LocalTime start = LocalTime.parse(home(server).get("horaEntrada").getAsString());
        int worked = 0;
        int faults = 0;
        int delays = 0;
        long minutes = 0;
        JsonObject workingDay = null;
        for (JsonElement element : days) {
            JsonObject day = element.getAsJsonObject();
            if (day.has("falta")) {
                faults++;
                continue;
            }
            worked++;
            LocalTime in = LocalTime.parse(day.get("entrada").getAsString());
            if (in.isAfter(start)) delays++;
            minutes += Duration.between(in, LocalTime.parse(day.get("salida").getAsString())).toMinutes();
            workingDay = new JsonObject();
            workingDay.add("hourStartWork", day.get("entrada"));
            workingDay.add("hourEndWork", day.get("salida"));
            workingDay.add("dateStartWork", day.get("fecha"));
        }
        JsonObject figures = new JsonObject();
        figures.addProperty("productivityPercentage", worked * 100.0 / days.size());
        figures.addProperty("delays", delays);
        figures.addProperty("workingHours", minutes / 60.0);
        figures.addProperty("daysWorks", worked);
        figures.addProperty("faults", faults);
        JsonObject answer = result(true, "Productividad");
        answer.add("workingDay", workingDay);
        answer.add("productivity", figures);
        return answer;
    }
}
