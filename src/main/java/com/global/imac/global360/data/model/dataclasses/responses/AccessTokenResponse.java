package com.global.imac.global360.data.model.dataclasses.responses;

import lombok.Data;

/** The user's access token for the cuenta360 web views. */
@Data
public class AccessTokenResponse {
    private boolean success;
    private String mensaje;
    private String token;
}
