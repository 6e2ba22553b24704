package com.global.imac.global360.data.model.dataclasses;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/** One option of the catalog's filters: a category, a department or a sub-department. */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class CategoryCatalogModel {
    private String id;
    private String nameCategory;
}
