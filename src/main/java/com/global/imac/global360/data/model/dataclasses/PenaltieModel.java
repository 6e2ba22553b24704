package com.global.imac.global360.data.model.dataclasses;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/** A group of penalties of the supervision report. */
@Data
public class PenaltieModel {
    private List<ItemPenaltieModel> itemPenaltie = new ArrayList<>();
}
