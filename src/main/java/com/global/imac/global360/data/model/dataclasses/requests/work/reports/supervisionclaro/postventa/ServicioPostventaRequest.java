package com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.postventa;

import lombok.AllArgsConstructor;
import lombok.Data;

/** A service of a post-sale work subtype and how many units of it. */
@Data
@AllArgsConstructor
public class ServicioPostventaRequest {
    private String service;
    private String quantity;
}
