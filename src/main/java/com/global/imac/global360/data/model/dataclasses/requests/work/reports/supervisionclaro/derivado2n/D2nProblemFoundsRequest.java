/*
 * Holds one checklist section as a Lombok @Data bean: idCentral, idModule, a flat run of String
 * answers sharing the pr_ prefix with no nested sub-fields, and an evidence list. Every field
 * starts null, and Lombok supplies accessors, equals, hashCode and toString.
 */
package com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.derivado2n;

import com.global.imac.global360.data.model.dataclasses.requests.work.reports.checklist.EvidenceRequest;
import java.util.List;
import lombok.Data;

@Data
public class D2nProblemFoundsRequest {
    private String idCentral;
    private String idModule;
    private String pr_niv_fu_ran_ds;
    private String pr_niv_fu_ran_us;
    private String pr_niv_fu_ran_mer;
    private String pr_niv_fu_ran_pre_ber;
    private String pr_niv_fu_ran_us_post_ber;
    private String pr_niv_fu_ran_us_dqi;
    private String pr_mod_inc_ds;
    private String pr_mod_inc_us;
    private String pr_niv_fu_ran_us_eco;
    private String pr_sat_pla_ds;
    private String pr_sat_pla_us;
    private String pr_no_car_docsis;
    private String pr_no_retorno;
    private String pr_perd_paq_5;
    private String pr_ping_30_ms;
    private String pr_ninguno;
    private String pr_com_pro_encont;
    /**
     * Lombok's setter stores the list reference it is given, so later changes the caller makes to
     * that list show up here too.
     */
    private List<EvidenceRequest> evidenceProblemasEncontrados;
}
