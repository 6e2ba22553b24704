/*
 * Holds one checklist section as a Lombok @Data bean with the same three-group layout as
 * D2nExternalSecurityHouseRequest, under the se_ed_no_lib_per prefix, plus idCentral, idModule and
 * an evidence list. Every answer field here is a String, so each generated getter and setter works
 * with String. An unset answer reads as null.
 */
package com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.derivado2n;

import com.global.imac.global360.data.model.dataclasses.requests.work.reports.checklist.EvidenceRequest;
import java.util.List;
import lombok.Data;

@Data
public class D2nExternalSecurityNoEdificeRequest {
    private String idCentral;
    private String idModule;
    private String se_ed_no_lib_per_no_at_seg_fis;
    private String se_ed_no_lib_per_no_at_seg_fis_no_id_pot_zon_tra;
    private String se_ed_no_lib_per_no_at_seg_fis_rea_man_pel;
    /**
     * The matching _sup_ fields in D2nExternalSecurityHouseRequest are Boolean, while this one and
     * its two _sup_ siblings here are String. Code copying answers between the two classes must
     * therefore convert rather than pass values straight across.
     */
    private String se_ed_no_lib_per_no_at_seg_fis_sup_no_est_mom_acc;
    private String se_ed_no_lib_per_us_cor_epe;
    private String se_ed_no_lib_per_us_cor_epe_no_cer_ar_tra_for_in;
    private String se_ed_no_lib_per_us_cor_epe_no_us_con_se_ar_tra_for_in;
    private String se_ed_no_lib_per_us_cor_epe_no_ut_poresc_tra_al;
    private String se_ed_no_lib_per_us_cor_epe_no_ut_ta_ret_portes;
    private String se_ed_no_lib_per_us_cor_epe_no_ut_cor_est_tra_al;
    private String se_ed_no_lib_per_us_cor_epe_no_pos_cor_esc_tel;
    private String se_ed_no_lib_per_us_cor_epe_no_pos_cor_portesc;
    private String se_ed_no_lib_per_us_cor_epe_sup_no_est_mom_acc;
    private String se_ed_no_lib_per_res_dis_min_seg_el;
    private String se_ed_no_lib_per_res_dis_min_seg_el_no_res_dms_re_el;
    private String se_ed_no_lib_per_res_dis_min_seg_el_no_res_al_min_ca_av;
    private String se_ed_no_lib_per_res_dis_min_seg_el_sup_no_est_mo_acc;
    private List<EvidenceRequest> evidenceSeguridadExterna;
}
