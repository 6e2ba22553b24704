package com.global.imac.global360.data.model.dataclasses.responses.home;

import lombok.Data;

/** A home button: its id (see HomeItemsDirections), its label and its icon. */
@Data
public class HomeButtonResponse {
    private String id;
    private String name;
    private String actionImg;

    /** The label, as the search list shows it. */
    @Override
    public String toString() {
        return name;
    }
}
