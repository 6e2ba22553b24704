/*
 * Models the JSON payload of a risk-analysis socket message: Gson writes each field under its
 * @SerializedName key, and Lombok's @Data adds accessors, with setters only for non-final fields.
 * The constructor takes id360 and sets initialization to true, and the caller then fills the
 * socket, connection, report and acceptation fields. platform, SO, version and the flag are fixed,
 * the same on every instance.
 */
package com.global.imac.global360.data.model.dataclasses;

import com.global.imac.global360.data.model.dataclasses.reports.TechnicalStatusActivityRiskAnalysis;
import com.global.imac.global360.data.model.dataclasses.responses.work.reports.riskanalysis.RequestRiskAnalysisResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class RiskAnalysisSocketModel {

    @SerializedName("idSocket")
    @Expose
    private  String idSocket;

    @SerializedName("hora_conexion")
    @Expose
    private  String hourConnection;

    @SerializedName("inicializacionSG")
    @Expose
    private Boolean initialization;

    @SerializedName("fecha_conexion")
    @Expose
    private  String dateConnection;

    @SerializedName("idUsuario")
    @Expose
    private String id360;

    @SerializedName("plataforma")
    @Expose
    private final  String platform = "App";

    @SerializedName("sistema_operativo")
    @Expose
    private  final  String SO = "Android";

    @SerializedName("version")
    @Expose
    private final  String version = "BajaCalifornia360v1.0.1_production";

    //it is the tag (flag) for send data
    @Expose
    @SerializedName("peru___ar_tecnico")
    private final boolean peruRiskAnalysisFlag = true;

    /**
     * Defaults to false and, being non-final, has a setter, so its key can change per message,
     * unlike peruRiskAnalysisFlag.
     */
    @Expose
    @SerializedName("peru___ar_tecnico_aceptacion")
    private Boolean refreshHistory = false;

    @SerializedName("reporte")
    @Expose
    private RequestRiskAnalysisResponse requestThatChange;

    @SerializedName("aceptacion")
    @Expose
    private TechnicalStatusActivityRiskAnalysis.Acceptation acceptation;


    public RiskAnalysisSocketModel(String id360){
        this.id360 = id360;
        initialization = true;
    }

}
