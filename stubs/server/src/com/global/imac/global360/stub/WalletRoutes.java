/*
 * Reads commission and minimumToTransfer from the server's wallet data. Card and transfer routes
 * find the user through the sessionToken query value, which must name an entry of sesionesPagos or
 * the lookup throws. A user's first call creates a wallet with no cards and no transfers. Card
 * routes take the id from the fourth path segment, so /wallet/cards/7 names card 7. A transfer
 * uses the requested card, then the default card, then the first card, and refuses amounts under
 * the minimum. It adds the commission as a percentage, so 100 at 2 gives 102.00, and numbers
 * references per user as MC00000001, MC00000002 and so on.
 */
package com.global.imac.global360.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the payments provider (wallet): each user's cards (list, default, delete one, delete
 * all), the commission and minimum amount, whether the user is registered, and transfers, which are
 * recorded with amount, commission and card and answered with a reference. No money moves.
 * Wallet calls name the user by a payments session token; the provider's registrations are those
 * of "/pagos/usuarioExterno" (both in LoginRoutes).
 */
public final class WalletRoutes {

    private WalletRoutes() {
    }

    public static void register(StubServer server) {
        JsonObject wallet = server.data("wallet").getAsJsonObject();

        server.on("GET", "/wallet/commissions", (body, query, path) -> {
            JsonObject answer = new JsonObject();
            answer.add("commission", wallet.get("commission"));
            answer.add("minimumToTransfer", wallet.get("minimumToTransfer"));
            return answer;
        });
        server.on("GET", "/wallet/cards", (body, query, path) -> user(server, query).getAsJsonArray("cards"));
        server.on("PUT", "/wallet/cards/*", (body, query, path) -> {
            JsonArray cards = user(server, query).getAsJsonArray("cards");
            JsonObject card = card(cards, path.split("/")[3]);
            if (card == null) return answer("error", "Tarjeta no encontrada", null);
            for (JsonElement each : cards) each.getAsJsonObject().addProperty("defaultCard", each == card);
            return answer("success", "Tarjeta predeterminada actualizada", null);
        });
        server.on("DELETE", "/wallet/cards/*", (body, query, path) -> {
            JsonArray cards = user(server, query).getAsJsonArray("cards");
            JsonObject card = card(cards, path.split("/")[3]);
            if (card == null) return answer("error", "Tarjeta no encontrada", null);
            cards.remove(card);
            return answer("success", "Tarjeta eliminada", null);
        });
        server.on("DELETE", "/wallet/cards", (body, query, path) -> {
            user(server, query).add("cards", new JsonArray());
            return answer("success", "Tarjetas eliminadas", null);
        });
        server.on("GET", "/wallet/user", (body, query, path) -> {
            JsonElement registered = state(server, "usuariosExternos").get(id360(server, query));
            return answer(registered != null && complete(registered.getAsJsonObject()) ? "success" : "required", null, null);
        });
        server.on("POST", "/wallet/transfers/beneficiary", (body, query, path) -> {
            String cardId = body.has("cardId") && !body.get("cardId").isJsonNull() ? body.get("cardId").getAsString() : null;
            JsonObject transfer = transfer(wallet, user(server, query), body.get("amount").getAsDouble(), cardId);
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
            JsonObject transfer = transfer(wallet, user(server, query), Double.parseDouble(body.get("amount").getAsString()), null);
            if (!transfer.has("reference")) return answer("error", transfer.get("message").getAsString(), null);
            transfer.add("spei", body);
            return answer("success", "Transferencia realizada", transfer.get("reference").getAsString());
        });
    }

    private static JsonObject state(StubServer server, String name) {
        return server.data.computeIfAbsent(name, key -> new JsonObject()).getAsJsonObject();
    }

    /** The user of the payments session (see LoginRoutes, "/pagos/sesion") that the query names. */
    private static String id360(StubServer server, Map<String, String> query) {
        JsonElement session = state(server, "sesionesPagos").get(String.valueOf(query.get("sessionToken")));
        if (session == null) throw new IllegalArgumentException("Sesión de pagos no válida");
        return session.getAsJsonObject().get("id360").getAsString();
    }

    /** The wallet of the user whose payments session the query names. */
    private static JsonObject user(StubServer server, Map<String, String> query) {
        String id360 = id360(server, query);
        JsonObject users = server.data("wallet").getAsJsonObject().getAsJsonObject("users");
        if (!users.has(id360)) {
            JsonObject user = new JsonObject();
            user.add("cards", new JsonArray());
            user.add("transfers", new JsonArray());
            users.add(id360, user);
        }
        return users.getAsJsonObject(id360);
    }

    /** The provider needs every field of a registration. */
    private static boolean complete(JsonObject registration) {
        for (String key : new String[]{"telefono", "correo", "nombre", "apellidoPaterno", "apellidoMaterno", "genero", "codigoPais", "pais", "id360"}) {
            JsonElement value = registration.get(key);
            if (value == null || value.isJsonNull() || value.getAsString().trim().isEmpty()) return false;
        }
        return true;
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
