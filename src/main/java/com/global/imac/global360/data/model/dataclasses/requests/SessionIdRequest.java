package com.global.imac.global360.data.model.dataclasses.requests;

import lombok.Data;

/** A session of the user: its id, the user's token and id. */
@Data
public class SessionIdRequest {
    private String id360;
    private String token;
    private String id_sesion;
}
