/*
 * Gson reads the JSON key preguntas into the question list, next to whatever the generic parent
 * response carries; because of callSuper, equals and hashCode also compare the parent's fields.
 */
package com.global.imac.global360.data.model.dataclasses.responses.work.reports.audit.closingfrom;

import com.global.imac.global360.data.model.dataclasses.responses.GenericPlataforma360Response;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/** The questions of an audit's closing form. */
@Data
@EqualsAndHashCode(callSuper = true)
public class ClosingFormAuditResponse extends GenericPlataforma360Response {

    @SerializedName("preguntas")
    @Expose
    private List<QuestionClosingFormAuditResponse> questionsClosingFormAuditList;
}
