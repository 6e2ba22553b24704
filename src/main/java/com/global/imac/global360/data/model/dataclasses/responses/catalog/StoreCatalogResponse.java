/*
 * Maps one catalog store, and the contains* checks decide which detail actions are available.
 * getOptionsStoreCircleForViewDetails builds the detail screen's four options in a fixed order
 * (phone, email, location, save), passing each check's result with its option.
 */
package com.global.imac.global360.data.model.dataclasses.responses.catalog;

import com.global.imac.global360.data.model.dataclasses.OptionCircle;

import java.util.Arrays;
import java.util.List;

import lombok.Data;

/** A store of the catalog as the server lists it. */
@Data
public class StoreCatalogResponse {
    private String id;
    private String name;
    private String description;
    private String address;
    private String state;
    private String stateName;
    private Double latitude;
    private Double longitude;
    private String phone;
    private String email;
    private String idCategory;
    private String idDepartment;
    private String idSubDepartment;

    /**
     * Trimming makes a blank phone such as "  " count as absent, and null also returns false.
     */
    public boolean containsPhoneNumber() {
        return phone != null && !phone.trim().isEmpty();
    }

    public boolean containsEmail() {
        return email != null && !email.trim().isEmpty();
    }

    /**
     * Both coordinates are needed, so a store with only a latitude has no map option.
     */
    public boolean containsLocation() {
        return latitude != null && longitude != null;
    }

    /**
     * Save always receives true, and the other three receive their check results. Arrays.asList
     * gives a fixed-size list, so adding to it throws.
     */
    public List<OptionCircle> getOptionsStoreCircleForViewDetails() {
        return Arrays.asList(
                new OptionCircle("phone", "Llamar", containsPhoneNumber()),
                new OptionCircle("email", "Correo", containsEmail()),
                new OptionCircle("location", "Mapa", containsLocation()),
                new OptionCircle("save", "Guardar", true));
    }
}
