package com.global.imac.global360.data.model.dataclasses;

import lombok.AllArgsConstructor;
import lombok.Data;

/** A round contact option of a store's details: its id, its text and whether it can be used. */
@Data
@AllArgsConstructor
public class OptionCircle {
    private String id;
    private String name;
    private boolean enabled;
}
