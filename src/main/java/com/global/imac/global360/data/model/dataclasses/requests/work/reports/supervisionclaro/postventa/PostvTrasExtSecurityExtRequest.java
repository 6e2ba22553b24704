/*
 * Holds one security checklist module of a post-sale report: two identifiers, an evidence list,
 * then two parallel answer groups of seventeen fields each, the edif_no_lib_te_se_ group and the
 * casa_te_se_ group. Each group has the same suffixes in the same order, with three Boolean flags
 * among its strings. Lombok's @Data supplies accessors, equality and toString, so the class is
 * plain state for whatever code fills it.
 */
package com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.postventa;

import com.global.imac.global360.data.model.dataclasses.requests.work.reports.checklist.EvidenceRequest;
import java.util.List;
import lombok.Data;

@Data
public class PostvTrasExtSecurityExtRequest {
    private String idCentral;
    private String idModule;
    private List<EvidenceRequest> evidenceSeguridadExterna;
    /**
     * The edif_no_lib_te_se_ group mirrors the casa_te_se_ group further down suffix for suffix. A
     * change here leaves the matching casa_ field, and its key, unchanged.
     */
    private String edif_no_lib_te_se_per_ate_int_fis;
    private String edif_no_lib_te_se_no_ident_ries_pot_zon_trab;
    private String edif_no_lib_te_se_man_pel;
    /**
     * This is a Boolean wrapper, not a primitive, so an unanswered flag stays null instead of
     * reading as false. By default Gson leaves null fields out when it serializes.
     */
    private Boolean edif_no_lib_te_se_sup_no_mom_acc_int_fis;
    private String edif_no_lib_te_se_per_uso_corr_epe;
    private String edif_no_lib_te_se_no_cerc_are_trab;
    private String edif_no_lib_te_se_no_util_con_are_trab;
    private String edif_no_lib_te_se_no_util_portesc_trab_alt;
    private String edif_no_lib_te_se_no_util_tac_ret_portesc;
    private String edif_no_lib_te_se_no_util_corr_est_trab_alt;
    private String edif_no_lib_te_se_no_pos_correct_esc_telesc;
    private String edif_no_lib_te_se_no_pos_correct_portesc;
    private Boolean edif_no_lib_te_se_no_sup_mom_acc_uso_correct_epe;
    private String edif_no_lib_te_se_resp_dis_min_seg_elec;
    private String edif_no_lib_te_se_no_res_dms_red_elec;
    private String edif_no_lib_te_se_no_res_alt_min_call_av;
    private Boolean edif_no_lib_te_se_no_sup_mom_acc_resp_dis_min_seg;
    /**
     * The casa_te_se_ group has the same seventeen suffixes in the same order as the edif group,
     * including its three Boolean flags.
     */
    private String casa_te_se_per_ate_int_fis;
    private String casa_te_se_no_ident_ries_pot_zon_trab;
    private String casa_te_se_man_pel;
    private Boolean casa_te_se_sup_no_mom_acc_int_fis;
    private String casa_te_se_per_uso_corr_epe;
    private String casa_te_se_no_cerc_are_trab;
    private String casa_te_se_no_util_con_are_trab;
    private String casa_te_se_no_util_portesc_trab_alt;
    private String casa_te_se_no_util_tac_ret_portesc;
    private String casa_te_se_no_util_corr_est_trab_alt;
    private String casa_te_se_no_pos_correct_esc_telesc;
    private String casa_te_se_no_pos_correct_portesc;
    private Boolean casa_te_se_no_sup_mom_acc_uso_correct_epe;
    private String casa_te_se_resp_dis_min_seg_elec;
    private String casa_te_se_no_res_dms_red_elec;
    private String casa_te_se_no_res_alt_min_call_av;
    private Boolean casa_te_se_no_sup_mom_acc_resp_dis_min_seg;
}
