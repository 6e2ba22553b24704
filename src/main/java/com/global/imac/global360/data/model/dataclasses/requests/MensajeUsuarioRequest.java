package com.global.imac.global360.data.model.dataclasses.requests;

import lombok.Data;

/** A request that names the user it is about. */
@Data
public class MensajeUsuarioRequest {
    private String id360;
}
