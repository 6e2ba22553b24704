/*
 * Holds one checklist section as a Lombok @Data bean: idCentral, idModule, a flat run of String
 * answers sharing the ev_cu_ prefix, and an evidence list, each null until set.
 */
package com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.derivado2n;

import com.global.imac.global360.data.model.dataclasses.requests.work.reports.checklist.EvidenceRequest;
import java.util.List;
import lombok.Data;

@Data
public class EvalutationGangRequest {
    private String idCentral;
    private String idModule;
    /**
     * D2nDiscardsMadeRequest declares a field with this exact name, so both classes expose the
     * same getEv_cu_id_niv_ds_us_adec accessor name.
     */
    private String ev_cu_id_niv_ds_us_adec;
    private String ev_cu_con_tip_mod_ds_us;
    private String ev_cu_con_val_mer;
    private String ev_cu_con_niv_preber_postver;
    private String ev_cu_con_niv_dqi;
    private String ev_cu_con_niv_eco;
    private String ev_cu_sab_rea_test_esf;
    private String ev_cu_id_pro_rel_lat;
    private String ev_cu_id_pro_rel_sat_deg;
    private String ev_cu_rel_ade_der_pext;
    private String ev_cu_rel_pro_en_mod_der_app_mul_skill;
    private String ev_cu_sa_ut_eq_dsam_onx_exp;
    private String ev_cu_re_au_cin_tap;
    private List<EvidenceRequest> evidenceEvaluacionCuadrilla;
}
