/*
 * Pairs a post-sale work subtype name with its list of service and quantity entries.
 */
package com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.postventa;

import java.util.List;
import lombok.Data;

@Data
public class SubtipoTrabajoPostventaRequest {
    private List<ServicioPostventaRequest> services;
    private String subTypeJob;
}
