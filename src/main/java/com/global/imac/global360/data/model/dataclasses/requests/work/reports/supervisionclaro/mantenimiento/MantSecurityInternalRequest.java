/*
 * Holds one checklist section as a Lombok @Data bean: idCentral, idModule, an evidence list, and
 * String answers under the si_ma_per_tec_ prefix. There are three kinds of leading field (epps,
 * ept_buest, corr_epps), each present once for tec1 and once for tec2 with matching sub-fields.
 * Declaration order pairs the tec1 and tec2 copies of each kind, whereas D2nInternalSecurity keeps
 * all tec1 fields before all tec2 fields. Lombok's toString output is therefore ordered
 * differently in the two classes.
 */
package com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.mantenimiento;

import com.global.imac.global360.data.model.dataclasses.requests.work.reports.checklist.EvidenceRequest;
import java.util.List;
import lombok.Data;

@Data
public class MantSecurityInternalRequest {
    private String idCentral;
    private String idModule;
    /**
     * Every answer here is a String, so an unset one reads null. Renaming a field also renames its
     * Lombok getter and setter, such as getSi_ma_per_tec_epps_tec1, so callers must change with
     * it.
     */
    private String si_ma_per_tec_epps_tec1;
    private String si_ma_per_tec_epps_tec1_no_bot_die;
    private String si_ma_per_tec_epps_tec1_no_gua_seg;
    private String si_ma_per_tec_epps_tec1_no_cas_se;
    private String si_ma_per_tec_epps_tec1_no_len_se;
    private String si_ma_per_tec_epps_tec1_no_bar;
    private String si_ma_per_tec_epps_tec2;
    private String si_ma_per_tec_epps_tec2_no_bot_die;
    private String si_ma_per_tec_epps_tec2_no_gua_seg;
    private String si_ma_per_tec_epps_tec2_no_cas_se;
    private String si_ma_per_tec_epps_tec2_no_len_se;
    private String si_ma_per_tec_epps_tec2_no_bar;
    private String si_ma_per_tec_ept_buest_tec1;
    private String si_ma_per_tec_ept_buest_tec1_no_bot_diel_bu_est;
    private String si_ma_per_tec_ept_buest_tec1_gu_seg_bu_est;
    private String si_ma_per_tec_ept_buest_tec1_no_cas_se_bu_est;
    private String si_ma_per_tec_ept_buest_tec1_no_le_seg_bu_est;
    private String si_ma_per_tec_ept_buest_tec1_no_bar_bu_est;
    private String si_ma_per_tec_ept_buest_tec2;
    private String si_ma_per_tec_ept_buest_tec2_no_bot_diel_bu_est;
    private String si_ma_per_tec_ept_buest_tec2_gu_seg_bu_est;
    private String si_ma_per_tec_ept_buest_tec2_no_cas_se_bu_est;
    private String si_ma_per_tec_ept_buest_tec2_no_le_seg_bu_est;
    private String si_ma_per_tec_ept_buest_tec2_no_bar_bu_est;
    private String si_ma_per_tec_corr_epps_tec1;
    private String si_ma_per_tec_corr_epps_tec1_no_cons_cas_die;
    private String si_ma_per_tec_corr_epps_tec1_no_corr_bar_tra_al;
    private String si_ma_per_tec_corr_epps_tec1_no_corr_gu_seg_sit_ri;
    private String si_ma_per_tec_corr_epps_tec1_no_le_seg_sit_rie;
    private String si_ma_per_tec_corr_epps_tec2;
    private String si_ma_per_tec_corr_epps_tec2_no_cons_cas_die;
    private String si_ma_per_tec_corr_epps_tec2_no_corr_bar_tra_al;
    private String si_ma_per_tec_corr_epps_tec2_no_corr_gu_seg_sit_ri;
    private String si_ma_per_tec_corr_epps_tec2_no_le_seg_sit_rie;
    private List<EvidenceRequest> evidenceSeguridadInterna;
}
