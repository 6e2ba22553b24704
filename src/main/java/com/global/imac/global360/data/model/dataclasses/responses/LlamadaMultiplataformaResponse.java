package com.global.imac.global360.data.model.dataclasses.responses;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

/** A call created on the server: who calls, the video session's credentials and the call record. */
@Data
public class LlamadaMultiplataformaResponse {
    private boolean success;
    private String mensaje;
    private Emisor emisor;
    @SerializedName("credenciales")
    private CredencialesResponse credencialesResponse;
    private RegistroLlamada registroLlamada;

    @Data
    public static class Emisor {
        private String id360;
    }

    @Data
    public static class CredencialesResponse {
        private String token;
        private String apikey;
        private String idsesion;
        private String roomName;
    }

    @Data
    public static class RegistroLlamada {
        private String idLlamada;
    }
}
