package com.global.imac.global360.data.model.dataclasses.requests;

import lombok.Data;

/** Registers the push token of the user's app module. */
@Data
public class App360Request {
    private String firebaseKey;
    private String id360;
    private String GMS_disponible;
}
