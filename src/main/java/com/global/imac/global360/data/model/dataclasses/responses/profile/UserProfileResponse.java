package com.global.imac.global360.data.model.dataclasses.responses.profile;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

/** The user's profile as the backend keeps it: the account, the app module and the profile module. */
@Data
public class UserProfileResponse {
    private boolean success;
    private String mensaje;
    private Claro360Info claro360;
    private App360Info app360;
    private ProfileInfo perfil;

    /** The account: names, e-mail and phone. */
    @Data
    public static class Claro360Info {
        @SerializedName("idClaro360")
        private String id360;
        private String nombre;
        @SerializedName("apellido_paterno")
        private String apellidoPaterno;
        @SerializedName("apellido_materno")
        private String apellidoMaterno;
        @SerializedName("correo")
        private String mail;
        private String codigoPais;
        private String telefono;
    }

    /** The app module: the user's picture and its map icon. */
    @Data
    public static class App360Info {
        private String img;
        private String icon;
    }

    /** The profile module: the picture, its icon and the personal data. */
    @Data
    public static class ProfileInfo {
        private String img;
        private String icon;
        private String genero;
        private String fechaNacimiento;
        private String estatura;
        private String peso;
        private String calle;
        private String numero;
        private String colonia;
        private String codigoPostal;
    }
}
