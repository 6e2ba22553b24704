/*
 * Holds one checklist section as a Lombok @Data bean: idCentral, idModule, String answers grouped
 * under the prefixes ac_ma_edif_lib, ac_ma_casa and ac_ma_edif_no_lib, and an evidence list. The
 * casa and edif_no_lib groups run in parallel. Each has leading fields followed by sub-fields that
 * extend the leading name, and each closes with a single Boolean.
 */
package com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.mantenimiento;

import com.global.imac.global360.data.model.dataclasses.requests.work.reports.checklist.EvidenceRequest;
import java.util.List;
import lombok.Data;

@Data
public class MantAcometidaRequest {
    private String idCentral;
    private String idModule;
    private String ac_ma_edif_lib_ut_cab_ade_inst;
    private String ac_ma_edif_lib_ent_caj_pas_mon;
    private String ac_ma_casa_per_rea_corr_loop_tap_fat;
    private String ac_ma_casa_per_tec_chapq;
    private String ac_ma_casa_per_tec_chapq_no_ap_ca;
    private String ac_ma_casa_per_tec_chapq_no_fac_tec;
    private String ac_ma_casa_rea_cor_med_tra;
    private String ac_ma_casa_rea_cor_med_tra_no_apl_cas;
    private String ac_ma_casa_rea_cor_med_tra_no_fac_tec;
    /**
     * Lombok capitalizes only the first character of the field name, so the accessors are
     * getAc_ma_casa_per_tec_chapP_dom_cli and setAc_ma_casa_per_tec_chapP_dom_cli, with the inner
     * capital P kept as written.
     */
    private String ac_ma_casa_per_tec_chapP_dom_cli;
    private String ac_ma_casa_per_tec_chapP_dom_cli_cli_no_ac_chapP;
    private String ac_ma_casa_per_tec_chapP_dom_cli_no_ap_cas;
    private String ac_ma_casa_per_tec_chapP_dom_cli_per_tec_utl_cab_ad;
    /**
     * A Boolean wrapper, not a primitive, so an unset answer reads as null, and its getter uses
     * the get prefix rather than is.
     */
    private Boolean ac_ma_casa_per_tec_chapP_dom_cli_per_tec_utl_cab_ad_no_ap_caus;
    private String ac_ma_edif_no_lib_per_rea_corr_loop_con_tap_fat;
    private String ac_ma_edif_no_lib_per_tec_ins_chapq;
    private String ac_ma_edif_no_lib_per_tec_ins_chapq_no_ap_ca;
    private String ac_ma_edif_no_lib_per_tec_ins_chapq_no_fac_tec;
    private String ac_ma_edif_no_lib_rea_cor_med_tra;
    private String ac_ma_edif_no_lib_rea_cor_med_tra_no_ap_cas;
    private String ac_ma_edif_no_lib_rea_cor_med_tra_no_fac_tec;
    private String ac_ma_edif_no_lib_per_tec_ins_chapP_dom_cli;
    private String ac_ma_edif_no_lib_per_tec_ins_chapP_dom_cli_cli_no_ac;
    private String ac_ma_edif_no_lib_per_tec_ins_chapP_dom_cli_no_ap_ca;
    private String ac_ma_edif_no_lib_per_tec_cab_ad_inst;
    private Boolean ac_ma_edif_no_lib_per_tec_cab_ad_inst_no_ap_caus;
    private List<EvidenceRequest> evidenceAcometida;
}
