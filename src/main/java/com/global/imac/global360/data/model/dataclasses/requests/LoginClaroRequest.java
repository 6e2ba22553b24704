package com.global.imac.global360.data.model.dataclasses.requests;

import lombok.Builder;
import lombok.Data;

/** The user's credentials for the login service. */
@Data
@Builder
public class LoginClaroRequest {
    private String usuario;
    private String correoUsuario;
    private String contrasenaUsuario;
}
