package com.global.imac.global360.data.model.dataclasses;

import lombok.Data;

/**
 * The catalog's current filters, sent as they are in each store request. "0" means no value.
 */
@Data
public class ManagerFiltersCatalog {
    private String textToSearch = "";
    private String category = "0";
    private String department = "0";
    private String subDepartment = "0";
    private String distance = "0";
    private String offset = "0";
    private String latitude = "0";
    private String longitude = "0";
    private String state = "0";

    public void resetLatitude() {
        latitude = "0";
    }

    public void resetLongitude() {
        longitude = "0";
    }

    public void resetDepartment() {
        department = "0";
    }

    public void resetSubDepartment() {
        subDepartment = "0";
    }
}
