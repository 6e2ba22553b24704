package com.global.imac.global360.data.model.dataclasses.responses.work.reports.audit.form;

import com.global.imac.global360.data.model.dataclasses.Module;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

/** One module of an audit: its form and the answers given to its questions. */
@Data
public class ModuleAudit {

    @SerializedName("clave")
    @Expose
    private String key;

    @SerializedName("sin_responder")
    @Expose
    private boolean notAnswered;

    @SerializedName("respuestas")
    @Expose
    private List<QuestionAudit> questions;

    @SerializedName("modulo")
    @Expose
    private Module module;
}
