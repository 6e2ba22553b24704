package com.global.imac.global360.data.model.dataclasses;

import lombok.AllArgsConstructor;
import lombok.Data;

/** One action shown on a home card (pleca). */
@Data
@AllArgsConstructor
public class PlecaItem {
    private String idItem;
    private String name;
    private String actionImg;
}
