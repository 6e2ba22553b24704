/*
 * Holds one checklist section as a Lombok @Data bean: idCentral, idModule, two parallel blocks of
 * String answers (one ending in tec1, one in tec2) and an evidence list. Within each block three
 * leading fields (cue_epps, cue_epp_bu_est, us_corr_epps) are each followed by sub-fields that
 * repeat the leading name plus a _no_ suffix. Lombok generates accessors, equals, hashCode and
 * toString over all of them. Two instances are equal only when every answer and the evidence list
 * match.
 */
package com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.derivado2n;

import com.global.imac.global360.data.model.dataclasses.requests.work.reports.checklist.EvidenceRequest;
import java.util.List;
import lombok.Data;

@Data
public class D2nInternalSecurity {
    private String idCentral;
    private String idModule;
    /**
     * The tec1 block runs through the us_corr_epps_tec1 fields, and the tec2 block repeats its
     * suffixes one for one, 17 fields each. A field added to one block needs its twin in the other
     * to keep them aligned.
     */
    private String d2n_si_per_tec_cue_epps_tec1;
    private String d2n_si_per_tec_cue_epps_tec1_no_bot_dielec;
    private String d2n_si_per_tec_cue_epps_tec1_no_guan_seg;
    private String d2n_si_per_tec_cue_epps_tec1_no_cas_seg;
    private String d2n_si_per_tec_cue_epps_tec1_no_lent_seg;
    private String d2n_si_per_tec_cue_epps_tec1_no_barbiq;
    private String d2n_si_per_tec_cue_epp_bu_est_tec1;
    private String d2n_si_per_tec_cue_epp_bu_est_tec1_no_bot_di_bu_est;
    private String d2n_si_per_tec_cue_epp_bu_est_tec1_no_gua_seg_bu_est;
    private String d2n_si_per_tec_cue_epp_bu_est_tec1_no_cas_seg_bu_est;
    private String d2n_si_per_tec_cue_epp_bu_est_tec1_no_len_seg_bu_est;
    private String d2n_si_per_tec_cue_epp_bu_est_tec1_no_bar_bu_est;
    private String d2n_si_per_tec_us_corr_epps_tec1;
    private String d2n_si_per_tec_us_corr_epps_tec1_no_us_cas_die;
    private String d2n_si_per_tec_us_corr_epps_tec1_no_us_corr_bar_tra_alt;
    private String d2n_si_per_tec_us_corr_epps_tec1_no_us_corr_gua_seg_sit_rie;
    private String d2n_si_per_tec_us_corr_epps_tec1_no_us_corr_len_seg_sit_rie;
    private String d2n_si_per_tec_cue_epps_tec2;
    private String d2n_si_per_tec_cue_epps_tec2_no_bot_dielec;
    private String d2n_si_per_tec_cue_epps_tec2_no_guan_seg;
    private String d2n_si_per_tec_cue_epps_tec2_no_cas_seg;
    private String d2n_si_per_tec_cue_epps_tec2_no_lent_seg;
    private String d2n_si_per_tec_cue_epps_tec2_no_barbiq;
    private String d2n_si_per_tec_cue_epp_bu_est_tec2;
    private String d2n_si_per_tec_cue_epp_bu_est_tec2_no_bot_di_bu_est;
    private String d2n_si_per_tec_cue_epp_bu_est_tec2_no_gua_seg_bu_est;
    private String d2n_si_per_tec_cue_epp_bu_est_tec2_no_cas_seg_bu_est;
    private String d2n_si_per_tec_cue_epp_bu_est_tec2_no_len_seg_bu_est;
    private String d2n_si_per_tec_cue_epp_bu_est_tec2_no_bar_bu_est;
    private String d2n_si_per_tec_us_corr_epps_tec2;
    private String d2n_si_per_tec_us_corr_epps_tec2_no_us_cas_die;
    private String d2n_si_per_tec_us_corr_epps_tec2_no_us_corr_bar_tra_alt;
    private String d2n_si_per_tec_us_corr_epps_tec2_no_us_corr_gua_seg_sit_rie;
    private String d2n_si_per_tec_us_corr_epps_tec2_no_us_corr_len_seg_sit_rie;
    private List<EvidenceRequest> evidenceSeguridadInterna;
}
