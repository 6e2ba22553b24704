/*
 * Models the JSON payload that opens a remote-support socket session, mapped by Gson through
 * @SerializedName and given accessors by Lombok. Unlike the risk-analysis model, it keys the user
 * id as id_usuario, leaves initialization false unless a setter changes it, and carries a
 * different fixed flag key.
 */
package com.global.imac.global360.data.model.dataclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;
import lombok.ToString;

@ToString
@Data

public class SuportRemoteSocketInit {

    @SerializedName("idSocket")
    @Expose
    private  String idSocket;

    @SerializedName("hora_conexion")
    @Expose
    private  String hourConnection;

    @SerializedName("inicializacionSG")
    @Expose
    private Boolean initialization = false;

    @SerializedName("fecha_conexion")
    @Expose
    private  String dateConnection;

    @SerializedName("id_usuario")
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
    @SerializedName("peru___soporte_remoto_tecnico_sp")
    private final boolean peruSupportRemoteTechnicalSP = true;


    public SuportRemoteSocketInit(String id360){
        this.id360 = id360;
    }

    /**
     * Leaves id360 null and initialization false, so the caller must set the user id through its
     * setter before sending.
     */
    public SuportRemoteSocketInit(){

    }




}
