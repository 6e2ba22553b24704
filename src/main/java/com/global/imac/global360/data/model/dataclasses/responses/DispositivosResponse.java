/*
 * Holds one device record for the "dispositivos" module as a Gson-mapped object, with each field
 * tied to its JSON key through @SerializedName and @Expose. The constructors and the disableDevice
 * and update methods fill the fields for different cases: a full record, a minimal activation
 * record, a new-device record that marks itself active, and updates to an existing record. Every
 * constructor sets modulo to "dispositivos" and projectId to "1". The origin text is chosen at run
 * time from the mobile service that MobileServicesDetector reports.
 */
package com.global.imac.global360.data.model.dataclasses.responses;

import at.bluesource.choicesdk.core.MobileServicesDetector;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DispositivosResponse {

    @SerializedName("modulo")
    @Expose
    private String modulo;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("id_dispositivo")
    @Expose
    private String idDispositivo;
    @SerializedName("firebase_token")
    @Expose
    private String firebaseToken;
    @SerializedName("id360")
    @Expose
    private String id360;
    /**
     * No constructor or other method here sets this; it changes only through its setter or through
     * Gson.
     */
    @SerializedName("sesion_activa")
    @Expose
    private String sessionActive;
    @SerializedName("so")
    @Expose
    private String so;
    @SerializedName("modelo")
    @Expose
    private String modelo;
    @SerializedName("origen")
    @Expose
    private String origen;
    /**
     * Active flag kept as a string: the code here writes "1" for active and "0" for disabled, and
     * any other value comes from callers.
     */
    @SerializedName("activo")
    @Expose
    private String activo;
    /**
     * The six-argument constructor, disableDevice() and update() all set this to the same value as
     * id.
     */
    @SerializedName("idModulo")
    @Expose
    private String idModulo;
    @SerializedName("id_proyecto")
    @Expose
    private String projectId;

    public String getModulo() {
        return modulo;
    }

    public String getId() {
        return id;
    }

    public String getIdDispositivo() {
        return idDispositivo;
    }

    public String getFirebaseToken() {
        return firebaseToken;
    }

    public String getId360() {
        return id360;
    }

    public String getSessionActive() {
        return sessionActive;
    }

    public String getSo() {
        return so;
    }

    public String getModelo() {
        return modelo;
    }

    public String getOrigen() {
        return origen;
    }

    public String getActivo() {
        return activo;
    }

    public String getIdModulo() {
        return idModulo;
    }

    public String getProjectId() {
        return projectId;
    }

    /**
     * Leaves every field except modulo and projectId null, so callers fill the record through the
     * setters, as muteNotifications in the home view model does.
     */
    public DispositivosResponse() {
        this.modulo = "dispositivos";
        this.projectId = "1";
    }

    /**
     * Builds a complete record in which idModulo mirrors id and origen comes from the detected
     * mobile service; modelo and sessionActive stay null.
     */
    public DispositivosResponse(String id, String idDevice, String firebaseToken, String id360, String so, String activo) {
        this.id = id;
        this.idModulo = id;
        this.idDispositivo = idDevice;
        this.firebaseToken = firebaseToken;
        this.id360 = id360;
        this.so = so;
        this.modulo = "dispositivos";
        this.projectId = "1";
        // If the detector reports neither HMS nor GMS, no case matches and origen stays null.
        switch (MobileServicesDetector.Companion.getAvailableMobileService()) {
            case HMS:
                this.origen = "App movil - Huawei: BajaCalifornia360v1.0.1_production";
                break;
            case GMS:
                this.origen = "App movil - Android: BajaCalifornia360v1.0.1_production";
                break;
        }
        this.activo = activo;
    }

    /**
     * Minimal record carrying only the device id, id360 and the active flag; id, idModulo, token,
     * so and origen stay null.
     */
    public DispositivosResponse(String idDevice, String id360, String active) {
        this.id360 = id360;
        this.activo = active;
        this.modulo = "dispositivos";
        this.idDispositivo = idDevice;
        this.projectId = "1";
    }

    /**
     * Record for a newly seen device: activo is forced to "1", while id and idModulo remain null
     * because no id is passed in.
     */
    public DispositivosResponse(String idDevice, String firebaseToken, String id360, String so, String modelo) {
        this.idDispositivo = idDevice;
        this.firebaseToken = firebaseToken;
        this.id360 = id360;
        this.so = so;
        this.modelo = modelo;
        this.projectId = "1";
        switch (MobileServicesDetector.Companion.getAvailableMobileService()) {
            case HMS:
                this.origen = "App movil - Huawei: BajaCalifornia360v1.0.1_production";
                break;
            case GMS:
                this.origen = "App movil - Android: BajaCalifornia360v1.0.1_production";
                break;
        }
        this.modulo = "dispositivos";
        this.activo = "1";

    }

    /**
     * Marks the record inactive and copies id into idModulo; if id was never set, idModulo also
     * ends up null.
     */
    public void disableDevice() {
        this.activo = "0";
        this.idModulo = this.id;
    }

    /**
     * Works like disableDevice(), except the id comes from the caller and is written to both id
     * and idModulo.
     */
    public void disableDevice(String id) {
        this.activo = "0";
        this.idModulo = id;
        this.id = id;
    }

    /**
     * Refreshes the token, OS and model on an existing record, where the manufacturer argument is
     * stored in modelo. It also detects origen again, marks the record active and realigns
     * idModulo with id; projectId is left as it was.
     */
    public void update(String firebaseToken, String os, String manufacturer) {
        this.firebaseToken = firebaseToken;
        this.so = os;
        this.modelo = manufacturer;
        switch (MobileServicesDetector.Companion.getAvailableMobileService()) {
            case HMS:
                this.origen = "App movil - Huawei: BajaCalifornia360v1.0.1_production";
                break;
            case GMS:
                this.origen = "App movil - Android: BajaCalifornia360v1.0.1_production";
                break;
        }
        this.modulo = "dispositivos";
        this.activo = "1";
        this.idModulo = this.id;
    }

    public void setModulo(String modulo) {
        this.modulo = modulo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdDispositivo(String idDispositivo) {
        this.idDispositivo = idDispositivo;
    }

    public void setFirebaseToken(String firebaseToken) {
        this.firebaseToken = firebaseToken;
    }

    public void setId360(String id360) {
        this.id360 = id360;
    }

    public void setSessionActive(String sessionActive) {
        this.sessionActive = sessionActive;
    }

    public void setSo(String so) {
        this.so = so;
    }

    public void setModelo(String modelo) {
        this.modelo = modelo;
    }

    public void setOrigen(String origen) {
        this.origen = origen;
    }

    public void setActivo(String activo) {
        this.activo = activo;
    }

    public void setIdModulo(String idModulo) {
        this.idModulo = idModulo;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    /**
     * Lists all twelve fields through their getters in declaration order, including the token.
     */
    @Override
    public String toString() {
        return "DispositivosResponse(" +
                "modulo=" + getModulo() +
                ", id=" + getId() +
                ", idDispositivo=" + getIdDispositivo() +
                ", firebaseToken=" + getFirebaseToken() +
                ", id360=" + getId360() +
                ", sessionActive=" + getSessionActive() +
                ", so=" + getSo() +
                ", modelo=" + getModelo() +
                ", origen=" + getOrigen() +
                ", activo=" + getActivo() +
                ", idModulo=" + getIdModulo() +
                ", projectId=" + getProjectId() +
                ")";
    }
}
