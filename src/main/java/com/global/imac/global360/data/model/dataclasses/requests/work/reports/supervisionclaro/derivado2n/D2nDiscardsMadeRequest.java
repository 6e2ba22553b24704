/*
 * Carries one checklist section as a Lombok @Data bean: idCentral, idModule, a few String answers
 * and an EvidenceRequest list, each null until its generated setter is called.
 */
package com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.derivado2n;

import com.global.imac.global360.data.model.dataclasses.requests.work.reports.checklist.EvidenceRequest;
import java.util.List;
import lombok.Data;

@Data
public class D2nDiscardsMadeRequest {
    private String idCentral;
    private String idModule;
    private String ev_cu_id_niv_ds_us_adec;
    private String dr_eq_util_onx_one_expert;
    private String dr_test_esf;
    private String dr_test_lat;
    private String dr_comentarios;
    private List<EvidenceRequest> evidenceDescartesRealizados;
}
