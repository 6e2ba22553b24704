/*
 * Builds part of the feasibility module's JSON by writing properties into a JsonObject that the
 * caller owns and later sends. For each client number, buildJson adds one code and one free-ports
 * key. addEvidence adds one evidence key, filled from the view model's feasibility evidence.
 * Neither method creates or returns an object, so the caller decides the order and the set of
 * clients.
 */
package com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.rechazo;

import com.global.imac.global360.data.model.dataclasses.reports.supervisionclaro.rechazo.TapFat;
import com.global.imac.global360.ui.base.BaseSupervisionClaroAltaNuevaViewModel;
import com.global.imac.global360.util.ReportsUtils;
import com.google.gson.JsonObject;

/** Writes the feasibility module's JSON body: the TAP (HFC) or FAT (FTTH) checked per client. */
public class FactibilidadRequest {

    /**
     * For cliente 2 with isHfc true the keys are codigo_tap_hfc_factibilidad_cliente_2 and
     * puertos_libres_tap_hfc_factibilidad_cliente_2. JsonObject replaces a property with the same
     * name, so reusing a client number overwrites that client's entry, and a null tapFat throws.
     */
    public static void buildJson(JsonObject json, TapFat tapFat, int cliente, boolean isHfc) {
        String unit = isHfc ? "tap_hfc" : "fat_ftth";
        json.addProperty("codigo_" + unit + "_factibilidad_cliente_" + cliente, tapFat.getCodigo());
        json.addProperty("puertos_libres_" + unit + "_factibilidad_cliente_" + cliente, tapFat.getPuertosLibres());
    }

    /**
     * There is one evidence key per module, not per client, for example
     * evidencia_fat_ftth_factibilidad when isHfc is false.
     */
    public static void addEvidence(JsonObject json, BaseSupervisionClaroAltaNuevaViewModel viewModel, boolean isHfc) {
        json.addProperty("evidencia_" + (isHfc ? "tap_hfc" : "fat_ftth") + "_factibilidad",
                ReportsUtils.getUrlEvidence(viewModel.getEvidenceRfRejectionFactibilidad()));
    }
}
