/*
 * Both fields map to JSON through @SerializedName, so the Java names can change freely while the
 * keys id_solicitud and id_estatus cannot.
 */
package com.global.imac.global360.data.model.dataclasses.reports.audit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

/** An audit request (solicitud) and its status. */
@Data
public class Audit {

    @SerializedName("id_solicitud")
    @Expose
    private String id;

    @SerializedName("id_estatus")
    @Expose
    private String idStatus;
}
