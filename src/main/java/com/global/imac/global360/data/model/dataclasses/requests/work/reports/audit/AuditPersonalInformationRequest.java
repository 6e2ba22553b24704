/*
 * Gson maps each of the thirteen String fields to the Spanish key named in its @SerializedName,
 * and @Expose on every field keeps all of them in output even when Gson serializes only exposed
 * fields.
 */
package com.global.imac.global360.data.model.dataclasses.requests.work.reports.audit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

/** The answers of an audit's module 0: the auditor's personal information and location. */
@Data
public class AuditPersonalInformationRequest {

    @SerializedName("fecha")
    @Expose
    private String date;

    @SerializedName("nombre")
    @Expose
    private String name;

    @SerializedName("area")
    @Expose
    private String area;

    @SerializedName("tipo_documento")
    @Expose
    private String typeDocuments;

    @SerializedName("numero_documento")
    @Expose
    private String numberDocument;

    @SerializedName("correo")
    @Expose
    private String email;

    @SerializedName("departamento")
    @Expose
    private String departament;

    @SerializedName("provincia")
    @Expose
    private String province;

    @SerializedName("distrito")
    @Expose
    private String district;

    /**
     * Coordinates travel as Strings, so their number format is whatever the caller wrote.
     */
    @SerializedName("latitud")
    @Expose
    private String latitude;

    @SerializedName("longitud")
    @Expose
    private String longitude;

    @SerializedName("version")
    @Expose
    private String version;

    /**
     * Uses the id_solicitud key, the same one Audit maps to its id.
     */
    @SerializedName("id_solicitud")
    @Expose
    private String idRequest;
}
