package com.global.imac.global360.data.model.dataclasses;

import lombok.AllArgsConstructor;
import lombok.Data;

/** One choice of a multi-option dialog: its id, which the caller acts on, and its text. */
@Data
@AllArgsConstructor
public class OptionsDialog {
    private String id;
    private String text;
}
