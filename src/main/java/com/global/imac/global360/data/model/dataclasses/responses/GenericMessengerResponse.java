package com.global.imac.global360.data.model.dataclasses.responses;

import lombok.Data;

/** The answer of a change in a chat room: whether it was made and the server's text. */
@Data
public class GenericMessengerResponse {
    private boolean success;
    private String mensaje;
}
