package com.global.imac.global360.data.model.dataclasses;

import com.global.imac.global360.data.model.dataclasses.responses.work.reports.audit.form.QuestionAudit;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

/** A form module: its key, its name, whether its answers are valid, and its tabs of questions. */
@Data
public class Module {

    @SerializedName("clave")
    @Expose
    private String key;

    @SerializedName("nombre")
    @Expose
    private String name;

    private boolean valid;

    @SerializedName("tabs")
    @Expose
    private List<Tab> tabs;

    /** One tab of a module and the questions it shows. */
    @Data
    public static class Tab {

        @SerializedName("nombre")
        @Expose
        private String name;

        @SerializedName("preguntas")
        @Expose
        private List<QuestionAudit> models;
    }
}
