/*
 * Holds one external-work checklist module of a post-sale report: two identifiers, an evidence
 * list, and answers in three prefixed groups. These are edif_lib_te_te_ with two fields,
 * edif_no_lib_te_te_ with nine and casa_te_te_ with nine, and the last two groups each have two
 * Boolean flags. @Data generates the accessors.
 */
package com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.postventa;

import com.global.imac.global360.data.model.dataclasses.requests.work.reports.checklist.EvidenceRequest;
import java.util.List;
import lombok.Data;

@Data
public class PostvTrasExtWorkExtRequest {
    private String idCentral;
    private String idModule;
    private List<EvidenceRequest> evidenceTrabajoExterno;
    private String edif_lib_te_te_util_cab_adec_instal;
    private String edif_lib_te_te_dejo_cerr_cajas_paso;
    /**
     * The edif_no_lib and casa groups do not share suffixes exactly (inst_correct_chap_q against
     * instal_correct_chap_q, med_tram against medi_tram). Code that pairs the groups must
     * therefore name each field rather than derive one name from the other.
     */
    private String edif_no_lib_te_te_real_correct_loop_cab_tap_fat;
    private String edif_no_lib_te_te_inst_correct_chap_q;
    /**
     * This is a nullable Boolean, so an unset flag can be told apart from an explicit false.
     */
    private Boolean edif_no_lib_te_te_no_facil_tec_chap_q;
    private String edif_no_lib_te_te_real_correct_medio_tram;
    private Boolean edif_no_lib_te_te_no_facil_tec_med_tram;
    private String edif_no_lib_te_te_instal_chap_p;
    private String edif_no_lib_te_te_cli_no_acept_anc_p;
    private String edif_no_lib_te_te_serv_edif_lib;
    private String edif_no_lib_te_te_util_cab_adec_instal;
    private String casa_te_te_real_correct_loop_cab_tap_fat;
    private String casa_te_te_instal_correct_chap_q;
    private Boolean casa_te_te_no_facil_tec_chap_q;
    private String casa_te_te_correct_med_tram;
    private Boolean casa_te_te_no_facil_tec_medi_tram;
    private String casa_te_te_inst_chap_p_dom_cli;
    private String casa_te_te_cli_no_acep_anc_chap_p;
    private String casa_te_te_serv_edif_lib;
    private String casa_te_te_util_cab_adec_instal;
}
