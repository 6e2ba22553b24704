package com.global.imac.global360.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the payments provider (wallet): each user's cards (list, default, delete one, delete
 * all), the commission and minimum amount, the registration of the user, and transfers, which are
 * recorded with amount, commission and card and answered with a reference. No money moves.
 * Wallet calls name the user by the session token that "/pagos/sesion" hands out.
 */
public final class WalletRoutes {

    private WalletRoutes() {
    }

    public static void register(StubServer server) {
        JsonObject wallet = server.data("wallet").getAsJsonObject();
        JsonObject sessions = wallet.getAsJsonObject("sessions");

        server.on("POST", "/pagos/sesion", (body, query, path) -> {
            String id360 = body.get("id360").getAsString();
            String token = "st-" + UUID.randomUUID();
            sessions.addProperty(token, id360);
            JsonObject answer = new JsonObject();
            answer.addProperty("sessionToken", token);
            return answer;
        });
        server.on("GET", "/wallet/commissions", (body, query, path) -> {
            JsonObject answer = new JsonObject();
            answer.add("commission", wallet.get("commission"));
            answer.add("minimumToTransfer", wallet.get("minimumToTransfer"));
            return answer;
        });
        server.on("GET", "/wallet/cards", (body, query, path) -> user(wallet, query).getAsJsonArray("cards"));
        server.on("PUT", "/wallet/cards/*", (body, query, path) -> {
            JsonArray cards = user(wallet, query).getAsJsonArray("cards");
            JsonObject card = card(cards, path.split("/")[3]);
            if (card == null) return answer("error", "Tarjeta no encontrada", null);
            for (JsonElement each : cards) each.getAsJsonObject().addProperty("defaultCard", each == card);
            return answer("success", "Tarjeta predeterminada actualizada", null);
        });
        server.on("DELETE", "/wallet/cards/*", (body, query, path) -> {
            JsonArray cards = user(wallet, query).getAsJsonArray("cards");
            JsonObject card = card(cards, path.split("/")[3]);
            if (card == null) return answer("error", "Tarjeta no encontrada", null);
            cards.remove(card);
            return answer("success", "Tarjeta eliminada", null);
        });
        server.on("DELETE", "/wallet/cards", (body, query, path) -> {
            user(wallet, query).add("cards", new JsonArray());
            return answer("success", "Tarjetas eliminadas", null);
        });
        server.on("GET", "/wallet/user", (body, query, path) -> {
            JsonElement registered = user(wallet, query).get("registered");
            return answer(registered != null ? "success" : "required", null, null);
        });
        server.on("POST", "/wallet/user", (body, query, path) -> {
            for (String key : new String[]{"telefono", "correo", "nombre", "apellidoPaterno", "apellidoMaterno", "genero"}) {
                if (!body.has(key) || body.get(key).isJsonNull() || body.get(key).getAsString().trim().isEmpty()) {
                    return answer("error", "Falta el dato " + key, null);
                }
            }
            user(wallet, query).add("registered", body);
            return answer("success", "Usuario registrado", null);
        });
        server.on("POST", "/wallet/transfers/beneficiary", (body, query, path) -> {
            String cardId = body.has("cardId") && !body.get("cardId").isJsonNull() ? body.get("cardId").getAsString() : null;
            JsonObject transfer = transfer(wallet, user(wallet, query), body.get("amount").getAsDouble(), cardId);
            JsonObject ticket = new JsonObject();
            ticket.addProperty("success", transfer.has("reference"));
            ticket.addProperty("total", transfer.has("total") ? transfer.get("total").getAsString() : "0.00");
            ticket.add("title", body.get("concept"));
            ticket.addProperty("date", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
            ticket.addProperty("type", "TRANSFER");
            ticket.add("reference", transfer.get("reference"));
            if (transfer.has("reference")) transfer.add("beneficiaryId", body.get("beneficiaryId"));
            return ticket;
        });
        server.on("POST", "/wallet/transfers/spei", (body, query, path) -> {
            if (body.get("bankCode").getAsInt() <= 0) return answer("error", "Banco no válido", null);
            JsonObject transfer = transfer(wallet, user(wallet, query), Double.parseDouble(body.get("amount").getAsString()), null);
            if (!transfer.has("reference")) return answer("error", transfer.get("message").getAsString(), null);
            transfer.add("spei", body);
            return answer("success", "Transferencia realizada", transfer.get("reference").getAsString());
        });
    }

    /** The wallet of the user whose session token the query carries. */
    private static JsonObject user(JsonObject wallet, Map<String, String> query) {
        JsonElement id360 = wallet.getAsJsonObject("sessions").get(query.get("sessionToken"));
        if (id360 == null) throw new IllegalArgumentException("Sesión no válida");
        JsonObject users = wallet.getAsJsonObject("users");
        if (!users.has(id360.getAsString())) {
            JsonObject user = new JsonObject();
            user.add("cards", new JsonArray());
            user.add("transfers", new JsonArray());
            users.add(id360.getAsString(), user);
        }
        return users.getAsJsonObject(id360.getAsString());
    }

    private static JsonObject card(JsonArray cards, String id) {
        for (JsonElement card : cards) {
            if (card.getAsJsonObject().get("id").getAsString().equals(id)) return card.getAsJsonObject();
        }
        return null;
    }

    /**
     * Records a transfer paid with the given card, else the default one, else the first; the
     * commission is added to the amount. Without a card or under the minimum it is refused: the
     * answer then has a message and no reference.
     */
    private static JsonObject transfer(JsonObject wallet, JsonObject user, double amount, String cardId) {
        JsonArray cards = user.getAsJsonArray("cards");
        JsonObject card = cardId != null ? card(cards, cardId) : null;
        for (JsonElement each : cards) {
            if (card == null && each.getAsJsonObject().get("defaultCard").getAsBoolean()) card = each.getAsJsonObject();
        }
        if (card == null && cards.size() > 0) card = cards.get(0).getAsJsonObject();
        JsonObject transfer = new JsonObject();
        if (card == null) {
            transfer.addProperty("message", "No tiene una tarjeta registrada");
        } else if (amount < wallet.get("minimumToTransfer").getAsDouble()) {
            transfer.addProperty("message", "La cantidad es menor al mínimo");
        } else {
            double commission = amount * wallet.get("commission").getAsDouble() / 100;
            JsonArray transfers = user.getAsJsonArray("transfers");
            transfer.addProperty("reference", String.format(Locale.US, "MC%08d", transfers.size() + 1));
            transfer.addProperty("amount", amount);
            transfer.addProperty("commission", commission);
            transfer.addProperty("total", String.format(Locale.US, "%.2f", amount + commission));
            transfer.add("cardId", card.get("id"));
            transfers.add(transfer);
        }
        return transfer;
    }

    private static JsonObject answer(String status, String message, String reference) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("message", message);
        answer.addProperty("reference", reference);
        return answer;
    }
}
