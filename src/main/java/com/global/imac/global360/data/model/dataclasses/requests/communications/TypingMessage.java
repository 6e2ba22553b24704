package com.global.imac.global360.data.model.dataclasses.requests.communications;

import lombok.Data;

/** Socket event: a member of a room is typing or recording audio. */
@Data
public class TypingMessage {
    public static final String TYPING = "typing";
    public static final String RECORDING = "recording";

    private String idRoom;
    private String id360;
    private String nombre;
    private String tipo;
}
