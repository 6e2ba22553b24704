package com.global.imac.global360.data.model.dataclasses.responses.catalog;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/** One page of stores and how many stores the filters found in all. */
@Data
public class StoresCatalogResponse {
    private List<StoreCatalogResponse> stores = new ArrayList<>();
    private int total;
}
