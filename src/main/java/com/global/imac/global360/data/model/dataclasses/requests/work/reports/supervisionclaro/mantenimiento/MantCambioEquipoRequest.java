/*
 * Holds one checklist section as a Lombok @Data bean with idCentral, idModule, a single String
 * answer and an evidence list, each null until set.
 */
package com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.mantenimiento;

import com.global.imac.global360.data.model.dataclasses.requests.work.reports.checklist.EvidenceRequest;
import java.util.List;
import lombok.Data;

@Data
public class MantCambioEquipoRequest {
    private String idCentral;
    private String idModule;
    private String ce_ma_cambio_equipo;
    private List<EvidenceRequest> evidenceCambioEquipo;
}
