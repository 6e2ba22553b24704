/*
 * Maps the login answer: session id, success flag and message, the pre-charged account flag, and
 * one list per profile module. @SerializedName ties several fields to JSON keys that differ from
 * their Java names. Two helpers read from the lists: getGender takes the first profile entry, and
 * isTokenVideoSurveillance checks whether any video-surveillance account came back.
 */
package com.global.imac.global360.data.model.dataclasses.responses.login;

import com.global.imac.global360.data.model.dataclasses.responses.DispositivosResponse;
import com.global.imac.global360.data.model.dataclasses.responses.RoleResponse;
import com.global.imac.global360.data.model.dataclasses.responses.modules360.App360Response;
import com.global.imac.global360.data.model.dataclasses.responses.modules360.BrigadistasResponse;
import com.global.imac.global360.data.model.dataclasses.responses.modules360.Claro360Response;
import com.global.imac.global360.data.model.dataclasses.responses.modules360.CondicionMedicaResponse;
import com.global.imac.global360.data.model.dataclasses.responses.modules360.EmpleadosResponse;
import com.global.imac.global360.data.model.dataclasses.responses.modules360.GovernmentAccountResponse;
import com.global.imac.global360.data.model.dataclasses.responses.modules360.Perfil360;
import com.global.imac.global360.data.model.dataclasses.responses.modules360.TelemedicinaMedicoResponse;
import com.global.imac.global360.data.model.dataclasses.responses.modules360.TelemedicinaPacienteResponse;
import com.global.imac.global360.data.model.dataclasses.responses.modules360.VideoAnalyticsResponse;
import com.global.imac.global360.data.model.dataclasses.responses.video.VideoVigilanciaResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

/** The login's answer: the session and every module of the user's profile. */
@Data
public class LoginResponse {
    private boolean success;
    private String mensaje;
    private String idSession;
    /**
     * The JSON key is precargada, so renaming this field does not change the key.
     */
    @SerializedName("precargada")
    private boolean prechargedAccount;
    @SerializedName("claro360")
    private Claro360Response claro360Response;
    /**
     * The profile is a list, but getGender reads only its first element.
     */
    private List<Perfil360> perfil360;
    @SerializedName("app360")
    private List<App360Response> app360Response;
    @SerializedName("brigadistas")
    private List<BrigadistasResponse> brigadistasResponses;
    @SerializedName("condicionMedica")
    private List<CondicionMedicaResponse> condicionMedicaResponses;
    private List<EmpleadosResponse> empleados;
    private List<TelemedicinaMedicoResponse> telemedicinaMedico;
    private List<TelemedicinaPacienteResponse> telemedicinaPaciente;
    @SerializedName("videoAnalytics")
    private List<VideoAnalyticsResponse> videoAnalyticsResponses;
    @SerializedName("videovigilancia")
    private List<VideoVigilanciaResponse> videovigilanciaResponses;
    @SerializedName("cuentasGobierno")
    private List<GovernmentAccountResponse> governmentAccounts;
    private List<DispositivosResponse> dispositivos;
    /**
     * The JSON key is roles, so the server's roles array fills this list of RoleResponse.
     */
    @SerializedName("roles")
    private List<RoleResponse> rolesResponses;

    /** The gender of the user's profile. */
    public String getGender() {
        // A null or empty profile list yields null rather than throwing, and otherwise the first
        // profile's genero is returned, which may itself be null.
        return perfil360 == null || perfil360.isEmpty() ? null : perfil360.get(0).getGenero();
    }

    /** Whether the user has a video-surveillance account. */
    public boolean isTokenVideoSurveillance() {
        // This is true only when the list is present and has at least one entry, so an empty array
        // counts as no account.
        return videovigilanciaResponses != null && !videovigilanciaResponses.isEmpty();
    }
}
