package com.global.imac.global360.data.model.dataclasses.responses.catalog;

import com.global.imac.global360.data.model.dataclasses.CategoryCatalogModel;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/** A department of a category, with its sub-departments (which have none of their own). */
@Data
public class DepartmentResponse {
    private String id;
    private String name;
    private List<DepartmentResponse> subDepartments = new ArrayList<>();

    public CategoryCatalogModel toCategoryCatalogModel() {
        return new CategoryCatalogModel(id, name);
    }
}
