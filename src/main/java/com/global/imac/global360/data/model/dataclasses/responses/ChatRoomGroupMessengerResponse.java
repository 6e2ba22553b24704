package com.global.imac.global360.data.model.dataclasses.responses;

import com.global.imac.global360.data.model.dataclasses.Person;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

/** A chat room: its name, description, photo, whether it is a group, its members and admins. */
@Data
public class ChatRoomGroupMessengerResponse {
    private boolean success;
    private String mensaje;
    private String idRoom;
    private String name;
    private String description;
    private String photo;
    @SerializedName("groupChat")
    private boolean isGroupChat;
    private boolean locked;
    private List<Person> participants;
    private List<String> admins;

    public boolean isGroupChat() {
        return isGroupChat;
    }
}
