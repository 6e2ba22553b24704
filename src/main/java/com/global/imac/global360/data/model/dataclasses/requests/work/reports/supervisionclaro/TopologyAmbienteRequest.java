package com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro;

import lombok.Builder;
import lombok.Data;

/** The WiFi power read on each band in one room. */
@Data
@Builder
public class TopologyAmbienteRequest {
    private String banda24;
    private String banda5;
    private String ubicacion;
}
