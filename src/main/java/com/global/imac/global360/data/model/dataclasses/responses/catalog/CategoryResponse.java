/*
 * Maps one catalog category as received. toCategoryCatalogModel turns it into the flat id and name
 * model, and its departments stay available on the response itself.
 */
package com.global.imac.global360.data.model.dataclasses.responses.catalog;

import com.global.imac.global360.data.model.dataclasses.CategoryCatalogModel;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/** A category of the catalog with its departments. */
@Data
public class CategoryResponse {
    private String id;
    private String name;
    /**
     * Starts as an empty list, so an instance built without departments returns an empty list
     * instead of null.
     */
    private List<DepartmentResponse> departments = new ArrayList<>();

    /**
     * Only id and name are copied, so the departments do not reach the resulting model.
     */
    public CategoryCatalogModel toCategoryCatalogModel() {
        return new CategoryCatalogModel(id, name);
    }
}
