package com.global.imac.global360.data.model.dataclasses.requests;

import lombok.Data;

/** The user's current position, sent in the background. */
@Data
public class UbicacionRequest {
    private String id360;
    private double latitud;
    private double longitud;
}
