package com.global.imac.global360.data.model.dataclasses;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/** One penalty item and its codes. */
@Data
public class ItemPenaltieModel {
    private List<PenaltieCodeModel> penaltieCodeModels = new ArrayList<>();
}
