package com.global.imac.global360.data.model.dataclasses;

import lombok.Data;

/** A penalty code; valid when the supervisor applies it. */
@Data
public class PenaltieCodeModel {
    private String code;
    private Boolean valid = false;
}
