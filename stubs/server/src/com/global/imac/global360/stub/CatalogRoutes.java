/*
 * Serves the "catalog" data. The store search keeps stores that match every given filter: state by
 * code or name, category, department, sub-department, and a text found in the name plus
 * description. Text is compared without accents or case, and an empty or "0" filter counts as
 * absent. When latitude or longitude is nonzero, it adds the haversine kilometres to copies of the
 * stores, drops those beyond the given distance and sorts the nearest first. It returns the 20
 * stores at the offset with the total count. Suggestions give up to ten distinct matching names.
 * Categories keep those used in the state. Providers are appended unless their id is already
 * saved.
 */
package com.global.imac.global360.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The store catalog of the stand-in backend, on data/catalog.json: stores listed by filter in pages,
 * search suggestions, the category tree per state and the stores saved as providers.
 */
public final class CatalogRoutes {

    /** Stores in one page. */
    public static final int PAGE_SIZE = 20;

    private CatalogRoutes() {
    }

    public static void register(StubServer server) {
        JsonObject catalog = server.data("catalog").getAsJsonObject();
        server.on("POST", "/catalog/stores", (body, query, path) -> stores(catalog, body));
        server.on("GET", "/catalog/suggestions", (body, query, path) -> {
            Set<String> names = new LinkedHashSet<>();
            for (JsonElement store : catalog.getAsJsonArray("stores")) {
                String name = text(store.getAsJsonObject(), "name");
                if (names.size() < 10 && plain(name).contains(plain(query.getOrDefault("text", "")))) names.add(name);
            }
            return names;
        });
        server.on("GET", "/catalog/categories", (body, query, path) -> {
            String state = query.get("state");
            JsonArray categories = new JsonArray();
            for (JsonElement category : catalog.getAsJsonArray("categories")) {
                String id = text(category.getAsJsonObject(), "id");
                boolean used = !has(state);
                for (JsonElement store : catalog.getAsJsonArray("stores")) {
                    used |= id.equals(text(store.getAsJsonObject(), "idCategory")) && inState(store.getAsJsonObject(), state);
                }
                if (used) categories.add(category);
            }
            JsonObject answer = new JsonObject();
            answer.add("categories", categories);
            return answer;
        });
        server.on("POST", "/catalog/providers", (body, query, path) -> {
            JsonArray providers = catalog.getAsJsonArray("providers");
            JsonObject answer = new JsonObject();
            for (JsonElement provider : providers) {
                if (text(provider.getAsJsonObject(), "id").equals(text(body, "id"))) {
                    answer.addProperty("success", false);
                    answer.addProperty("mensaje", "El proveedor ya se encuentra guardado");
                    return answer;
                }
            }
            JsonObject provider = new JsonObject();
            provider.addProperty("id", text(body, "id"));
            provider.addProperty("name", text(body, "name"));
            providers.add(provider);
            answer.addProperty("success", true);
            answer.addProperty("mensaje", "Proveedor guardado: " + text(body, "name"));
            return answer;
        });
    }

    /** The page of stores at the filters' offset; near a point, the closest first. */
    private static JsonObject stores(JsonObject catalog, JsonObject filters) {
        double latitude = number(text(filters, "latitude"));
        double longitude = number(text(filters, "longitude"));
        boolean near = latitude != 0 || longitude != 0;
        String distance = text(filters, "distance");
        String search = text(filters, "textToSearch");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : catalog.getAsJsonArray("stores")) {
            JsonObject store = element.getAsJsonObject();
            if (!inState(store, text(filters, "state"))
                    || !matches(filters, "category", store, "idCategory")
                    || !matches(filters, "department", store, "idDepartment")
                    || !matches(filters, "subDepartment", store, "idSubDepartment")
                    || (has(search) && !plain(text(store, "name") + " " + text(store, "description")).contains(plain(search)))) {
                continue;
            }
            store = store.deepCopy();
            if (near) {
                double km = kilometers(latitude, longitude, store.get("latitude").getAsDouble(), store.get("longitude").getAsDouble());
                if (has(distance) && km > number(distance)) continue;
                store.addProperty("distance", km);
            }
            found.add(store);
        }
        if (near) found.sort(Comparator.comparingDouble(store -> store.get("distance").getAsDouble()));
        int offset = Math.min((int) number(text(filters, "offset")), found.size());
        JsonArray page = new JsonArray();
        found.subList(offset, Math.min(offset + PAGE_SIZE, found.size())).forEach(page::add);
        JsonObject answer = new JsonObject();
        answer.add("stores", page);
        answer.addProperty("total", found.size());
        return answer;
    }

    /** A state is given by its ISO code or by its name. */
    private static boolean inState(JsonObject store, String state) {
        return !has(state) || plain(state).equals(plain(text(store, "state"))) || plain(state).equals(plain(text(store, "stateName")));
    }

    private static boolean matches(JsonObject filters, String filter, JsonObject store, String field) {
        return !has(text(filters, filter)) || text(filters, filter).equals(text(store, field));
    }

    /** "0" or nothing means no filter. */
    private static boolean has(String value) {
        return value != null && !value.trim().isEmpty() && !value.equals("0");
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static double number(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String plain(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    /** Great-circle distance (haversine). */
    private static double kilometers(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
