package com.global.imac.global360.data.model.dataclasses.responses.catalog;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/** The catalog's category tree as the server answers it. */
@Data
public class CategoriesResponseManager {
    private List<CategoryResponse> categories = new ArrayList<>();
}
