/*
 * Carries one outside-work module: idCentral and idModule, seven String answers, three Boolean
 * flags and evidenceTrabajoExterno with photo URLs.
 */
package com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro;

import com.global.imac.global360.data.model.dataclasses.requests.work.reports.checklist.EvidenceRequest;
import java.util.List;
import lombok.Data;

@Data
public class OutsideWorkRequest {
    private String idCentral;
    private String idModule;
    private String rea_corr_loop_tap_fat;
    private String inst_corr_cha_q_med_tram;
    /**
     * The three Booleans sit between String answers but are separate fields; each stays null until
     * set.
     */
    private Boolean te_no_exis_fac_tec_inst_chap_q;
    private String te_rea_corr_med_tra_cab;
    private Boolean te_no_exis_fac_tec_med_tram;
    private String te_inst_cha_p_dom_cli;
    private Boolean te_cli_no_acep_anc_chap_p_dom_cli;
    private String te_uti_cab_adec_inst;
    private String alt_nue_edif_lib_ut_cab_ad_inst;
    private String alt_nue_edif_lib_dej_cerr_caj_pas_mon;
    private List<EvidenceRequest> evidenceTrabajoExterno;
}
