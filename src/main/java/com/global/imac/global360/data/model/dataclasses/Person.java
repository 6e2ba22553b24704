package com.global.imac.global360.data.model.dataclasses;

import lombok.Data;

/** A member of a chat room, or a contact that can be added to one. */
@Data
public class Person {
    private String id;
    private String name;
    private String image;
    private boolean admin;
}
