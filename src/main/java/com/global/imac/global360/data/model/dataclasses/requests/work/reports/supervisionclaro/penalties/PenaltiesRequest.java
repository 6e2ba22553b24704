package com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.penalties;

import com.global.imac.global360.data.model.dataclasses.PenaltieCodeModel;
import com.global.imac.global360.ui.base.BaseSupervisionClaroAltaNuevaViewModel;
import com.google.gson.JsonObject;

/** Writes the penalties module's JSON body: one key per penalty code applied. */
public class PenaltiesRequest {

    public static void buildJson(JsonObject json, PenaltieCodeModel penaltieCodeModel, BaseSupervisionClaroAltaNuevaViewModel viewModel) {
        json.addProperty(penaltieCodeModel.getCode(), penaltieCodeModel.getValid());
    }
}
