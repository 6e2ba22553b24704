package com.global.imac.global360.data.model.dataclasses.responses;

import lombok.Data;

/** A session token issued for the user's session. */
@Data
public class SessionIdResponse {
    private boolean success;
    private String mensaje;
    private String sessionToken;
}
