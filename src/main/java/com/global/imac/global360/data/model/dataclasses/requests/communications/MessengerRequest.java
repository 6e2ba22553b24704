package com.global.imac.global360.data.model.dataclasses.requests.communications;

import com.global.imac.global360.data.model.dataclasses.MessageMessenger;

import java.util.List;

import lombok.Data;

/** A request about a chat room: who asks, the room, and what the request changes or reads. */
@Data
public class MessengerRequest {
    private String id360;
    private String idRoom;
    private String idMessage;
    private String lastIdMessage;
    private Boolean forAll;
    private String field;
    private String value;
    private List<String> participants;
    private MessageMessenger message;
}
