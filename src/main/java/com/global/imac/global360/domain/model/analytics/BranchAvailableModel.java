package com.global.imac.global360.domain.model.analytics;

import lombok.Data;

/** A branch the user can visit. */
@Data
public class BranchAvailableModel {
    private String id;
    private String name;
}
