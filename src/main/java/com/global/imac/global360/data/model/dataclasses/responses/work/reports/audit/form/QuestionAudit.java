package com.global.imac.global360.data.model.dataclasses.responses.work.reports.audit.form;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

/** One question of an audit module, by key, with its answer (null while unanswered). */
@Data
public class QuestionAudit {

    @SerializedName("clave")
    @Expose
    private String key;

    @SerializedName("respuesta")
    @Expose
    private String answer;
}
