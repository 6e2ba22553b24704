package com.global.imac.global360.data.model.dataclasses.requests.communications;

import java.util.List;

import lombok.Data;

/** A call to create: who calls, audio or video, and the room or the chosen participants. */
@Data
public class LlamadaRequest {
    private String id360;
    private boolean video;
    private String asunto;
    private String idRoom;
    private List<String> participantes;
}
