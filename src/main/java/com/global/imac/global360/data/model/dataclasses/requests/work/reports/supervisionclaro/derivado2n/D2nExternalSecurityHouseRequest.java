/*
 * Carries one checklist section as a Lombok @Data bean whose answers fall into three groups. The
 * groups share the prefixes se_casa_per_no_at_seg_int_fi, se_casa_per_us_cor_epe and
 * se_casa_per_res_dis_min_seg_el. Each group is a leading String, String sub-fields that extend
 * its name, and a closing Boolean. Lombok generates accessors, equals, hashCode and toString over
 * every field, the evidence list included.
 */
package com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.derivado2n;

import com.global.imac.global360.data.model.dataclasses.requests.work.reports.checklist.EvidenceRequest;
import java.util.List;
import lombok.Data;

@Data
public class D2nExternalSecurityHouseRequest {
    private String idCentral;
    private String idModule;
    private String se_casa_per_no_at_seg_int_fi;
    private String se_casa_per_no_at_seg_int_fi_no_id_rie_pot_zon_tra;
    private String se_casa_per_no_at_seg_int_fi_re_man_pel;
    /**
     * Boolean is the wrapper type, so an unset answer stays null rather than false. Lombok names
     * the getter getSe_casa_per_no_at_seg_int_fi_sup_no_es_mo_acc, not is..., because the is
     * prefix is used only for primitive boolean.
     */
    private Boolean se_casa_per_no_at_seg_int_fi_sup_no_es_mo_acc;
    private String se_casa_per_us_cor_epe;
    private String se_casa_per_us_cor_epe_no_cer_ar_cer_for_in;
    private String se_casa_per_us_cor_epe_no_ut_co_se_ar_tra_us_for_in;
    private String se_casa_per_us_cor_epe_no_ut_portesc_tra_al;
    private String se_casa_per_us_cor_epe_no_ut_ta_ret_portesc;
    private String se_casa_per_us_cor_epe_no_ut_cor_est_tra_al;
    private String se_casa_per_us_cor_epe_no_pos_corr_esc_tel;
    private String se_casa_per_us_cor_epe_no_pos_corr_portesc;
    private Boolean se_casa_per_us_cor_epe_sup_no_est_mom_acc;
    private String se_casa_per_res_dis_min_seg_el;
    private String se_casa_per_res_dis_min_seg_el_no_res_dms_red_el;
    private String se_casa_per_res_dis_min_seg_el_no_res_al_min_se_ca_av;
    private Boolean se_casa_per_res_dis_min_seg_el_sup_no_mom_acc;
    private List<EvidenceRequest> evidenceSeguridadExterna;
}
