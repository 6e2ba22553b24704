/*
 * Holds one checklist section as a Lombok @Data bean, combining two groups that derivado2n splits
 * across D2nExternalSecurityHouseRequest and D2nExternalSecurityNoEdificeRequest. It has fields
 * under se_ma_casa_per and under se_ma_edif_no_lib_per, plus idCentral, idModule and an evidence
 * list. Each group has three subgroups, each made of a leading String, String sub-fields and one
 * closing Boolean.
 */
package com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.mantenimiento;

import com.global.imac.global360.data.model.dataclasses.requests.work.reports.checklist.EvidenceRequest;
import java.util.List;
import lombok.Data;

@Data
public class MantSeguridadExternaRequest {
    private String idCentral;
    private String idModule;
    /**
     * The evidence list is declared ahead of the answer fields, so Lombok's toString prints it
     * before them; equals and hashCode still cover every field.
     */
    private List<EvidenceRequest> evidenceSeguridadExterna;
    private String se_ma_casa_per_no_at_int_fis;
    private String se_ma_casa_per_no_at_int_fis_no_id_rie;
    private String se_ma_casa_per_no_at_int_fis_man_pel;
    /**
     * Like the other closing fields, this is a Boolean wrapper, so an unanswered flag is null, not
     * false. Its getter is getSe_ma_casa_per_no_at_int_fis_sup_no_est_acc rather than an is form.
     */
    private Boolean se_ma_casa_per_no_at_int_fis_sup_no_est_acc;
    private String se_ma_casa_per_us_corr_epe;
    private String se_ma_casa_per_us_corr_epe_no_cer_ar_tra;
    private String se_ma_casa_per_us_corr_epe_no_ut_con_area_tra;
    private String se_ma_casa_per_us_corr_epe_no_ut_pores_tra_al;
    private String se_ma_casa_per_us_corr_epe_no_tac_ret_port;
    private String se_ma_casa_per_us_corr_epe_no_ut_corr_estr;
    private String se_ma_casa_per_us_corr_epe_no_pos_es_tel;
    private String se_ma_casa_per_us_corr_epe_no_pos_corr_port;
    private Boolean se_ma_casa_per_us_corr_epe_no_est_mom_acc;
    private String se_ma_casa_per_res_dis_seg_el;
    private String se_ma_casa_per_res_dis_seg_el_no_res_dms_ele;
    private String se_ma_casa_per_res_dis_seg_el_no_res_alt_min;
    private Boolean se_ma_casa_per_res_dis_seg_el_sup_no_mom_acc;
    private String se_ma_edif_no_lib_per_no_at_seg_fis;
    private String se_ma_edif_no_lib_per_no_at_seg_fis_no_id_rie_pot;
    private String se_ma_edif_no_lib_per_no_at_seg_fis_real_man_pel;
    private Boolean se_ma_edif_no_lib_per_no_at_seg_fis_sup_no_mom_acc;
    private String se_ma_edif_no_lib_per_corr_epe;
    private String se_ma_edif_no_lib_per_corr_epe_no_cer_ar_tra;
    private String se_ma_edif_no_lib_per_corr_epe_no_ut_con_se_tra;
    private String se_ma_edif_no_lib_per_corr_epe_no_ut_port_tra_al;
    private String se_ma_edif_no_lib_per_corr_epe_no_tac_ret_port;
    private String se_ma_edif_no_lib_per_corr_epe_no_corr_est_tra_al;
    private String se_ma_edif_no_lib_per_corr_epe_no_pos_corr_esc_te;
    private String se_ma_edif_no_lib_per_corr_epe_no_pos_corr_port;
    private Boolean se_ma_edif_no_lib_per_corr_epe_sup_no_est_acc;
    private String se_ma_edif_no_lib_per_res_dis_seg_el;
    private String se_ma_edif_no_lib_per_corr_epe_dms_res_red_el;
    private String se_ma_edif_no_lib_per_corr_epe_no_res_al_min_se;
    private Boolean se_ma_edif_no_lib_per_corr_epe_sup_no_mom_acc;
}
