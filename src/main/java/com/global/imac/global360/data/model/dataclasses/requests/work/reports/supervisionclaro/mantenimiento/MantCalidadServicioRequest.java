/*
 * Holds one checklist section as a Lombok @Data bean: idCentral, idModule, six groups of String
 * answers under the ca_ma_per_tec_ prefix, and an evidence list. Each group is a leading field
 * followed by two or three sub-fields whose names extend it; ca_ma_per_tec_unif_as, for example,
 * has three. Every answer is a String and reads null when unset.
 */
package com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.mantenimiento;

import com.global.imac.global360.data.model.dataclasses.requests.work.reports.checklist.EvidenceRequest;
import java.util.List;
import lombok.Data;

@Data
public class MantCalidadServicioRequest {
    private String idCentral;
    private String idModule;
    private String ca_ma_per_tec_mej_ex_at_cli;
    private String ca_ma_per_tec_mej_ex_at_cli_no_ex_fun_ser;
    private String ca_ma_per_tec_mej_ex_at_cli_no_res_du_con_cli;
    private String ca_ma_per_tec_info_ser_val_ag;
    private String ca_ma_per_tec_info_ser_val_ag_no_exp_app_claro_sh;
    private String ca_ma_per_tec_info_ser_val_ag_no_ex_cv;
    private String ca_ma_per_tec_rec_sol_un_op;
    private String ca_ma_per_tec_rec_sol_un_op_rec_ser_ot_op;
    private String ca_ma_per_tec_rec_sol_un_op_rec_ot_pro_val_ag;
    private String ca_ma_per_tec_aut_act;
    private String ca_ma_per_tec_aut_act_pid_ap_cab;
    private String ca_ma_per_tec_aut_act_sol_her_cli;
    private String ca_ma_per_tec_unif_as;
    private String ca_ma_per_tec_unif_as_uni_rot_desg;
    private String ca_ma_per_tec_unif_as_mal_ap_sin_aseo_per;
    private String ca_ma_per_tec_unif_as_pres_pren_no_aut_cl;
    private String ca_ma_per_tec_re_tra_ad_cli;
    private String ca_ma_per_tec_re_tra_ad_cli_no_id_cli;
    private String ca_ma_per_tec_re_tra_ad_cli_irres;
    private String ca_ma_per_tec_re_tra_ad_cli_no_com_aprop;
    private List<EvidenceRequest> evidenceCalidadServicio;
}
