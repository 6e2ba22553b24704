/*
 * Gson maps each entry's JSON key modelo to a QuestionAudit, so a closing-form question reuses the
 * audit question's key and answer fields.
 */
package com.global.imac.global360.data.model.dataclasses.responses.work.reports.audit.closingfrom;

import com.global.imac.global360.data.model.dataclasses.responses.work.reports.audit.form.QuestionAudit;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

/** One question of an audit's closing form. */
@Data
public class QuestionClosingFormAuditResponse {

    @SerializedName("modelo")
    @Expose
    private QuestionAudit questionModel;
}
