/*
 * Holds one checklist section as a Lombok @Data bean: idCentral, idModule, a few String answers
 * sharing the vs_ma_ok_ prefix and an evidence list, all null until their generated setters run.
 */
package com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.mantenimiento;

import com.global.imac.global360.data.model.dataclasses.requests.work.reports.checklist.EvidenceRequest;
import java.util.List;
import lombok.Data;

@Data
public class ManValidacionServiciostRequest {
    private String idCentral;
    private String idModule;
    private String vs_ma_ok_int_emta;
    private String vs_ma_ok_int_ont;
    private String vs_ma_ok_cab_catv;
    private String vs_ma_ok_cab_iptv;
    private String vs_ma_ok_tel_voip;
    private List<EvidenceRequest> evidenceValidacionServicios;
}
