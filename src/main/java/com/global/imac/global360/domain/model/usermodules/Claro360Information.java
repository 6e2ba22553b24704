package com.global.imac.global360.domain.model.usermodules;

import lombok.Data;

/** The signed-in user's account and which account types (work, government) it has. */
@Data
public class Claro360Information {
    private String id;
    private boolean workProfile;
    private boolean govProfile;
}
