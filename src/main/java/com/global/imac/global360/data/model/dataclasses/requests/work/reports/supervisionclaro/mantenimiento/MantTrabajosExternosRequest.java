/*
 * Holds one checklist section as a Lombok @Data bean: idCentral, idModule, an evidence list
 * declared ahead of the answers, and String answers under te_ma_edif_lib, te_ma_casa and
 * te_ma_edif_no_lib. Each Boolean extends the name of the String just before it, forming a pair of
 * a String answer and a Boolean flag. Both fields in a pair are null until set.
 */
package com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.mantenimiento;

import com.global.imac.global360.data.model.dataclasses.requests.work.reports.checklist.EvidenceRequest;
import java.util.List;
import lombok.Data;

@Data
public class MantTrabajosExternosRequest {
    private String idCentral;
    private String idModule;
    private List<EvidenceRequest> evidenceTrabajoExterno;
    private String te_ma_edif_lib_per_tec_ut_cab_ade_acom;
    private String te_ma_edif_lib_cerr_caj_paso;
    private String te_ma_casa_per_tec_rea_corr_loop_tap_fat;
    private String te_ma_casa_per_tec_ins_cha_q_med_tra;
    private Boolean te_ma_casa_per_tec_ins_cha_q_med_tra_no_fac_tec;
    private String te_ma_casa_rea_corr_med_tra;
    private Boolean te_ma_casa_rea_corr_med_tra_no_fac_tec;
    /**
     * Lombok keeps the inner capital here, giving getTe_ma_casa_per_tec_ins_chapP_pared_cli and
     * setTe_ma_casa_per_tec_ins_chapP_pared_cli.
     */
    private String te_ma_casa_per_tec_ins_chapP_pared_cli;
    private Boolean te_ma_casa_per_tec_ins_chapP_pared_cli_no_acep_chapP;
    private String te_ma_casa_per_tec_utl_cab_ad_acom;
    private String te_ma_edif_no_lib_per_corr_loop_tap_fat;
    private String te_ma_edif_no_lib_per_tec_ins_chapq_med_tra;
    private Boolean te_ma_edif_no_lib_per_tec_ins_chapq_med_tra_no_fac_tec;
    private String te_ma_edif_no_lib_rea_corr_med_tra;
    private Boolean te_ma_edif_no_lib_rea_corr_med_tra_no_fac_tec;
    private String te_ma_edif_no_lib_per_tec_ins_chapP_par_cli;
    private Boolean te_ma_edif_no_lib_per_tec_ins_chapP_par_cli_no_acep_anc_chapP;
    private String te_ma_edif_no_lib_per_tec_cab_ade_acom;
}
