/*
 * Holds the client technical-facilities rejection module: two identifiers, ten ft_re_casa_
 * answers, nine ft_cli_re_ed_no_lib_ answers, then six for the released-building case. Every field
 * is a String, including the _evd_ evidence entries, which are not EvidenceRequest lists as in the
 * post-sale requests.
 */
package com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.rechazo;

import lombok.Data;

@Data
public class FacilidadesTecnicasClienteRequest {
    private String idCentral;
    private String idModule;
    private String ft_re_casa_cli_inq_per_due_cas_rea_inst;
    private String ft_re_casa_duc_obs;
    private String ft_re_casa_vec_per_acom_pas_esp_cos_cas;
    private String ft_re_casa_ul_pis_cas_mat_pre_fab;
    private String ft_re_casa_cli_cue_per_mun_rea_ins_area;
    private String ft_re_casa_cli_fac_int_dom_rea_cab_int;
    private String ft_re_casa_evd_fac_casa;
    private String ft_re_casa_evd_fot_pres_tap_fat;
    private String ft_re_casa_evd_fot_duc_obst;
    private String ft_re_casa_evd_selfie_fac_casa;
    /**
     * The ft_cli_re_ed_no_lib_ group has a field for rooftop access (cli_acc_azo_edif) where the
     * casa group has two other items, so the groups do not mirror each other.
     */
    private String ft_cli_re_ed_no_lib_cli_inq_per_due_cas_rea_inst;
    private String ft_cli_re_ed_no_lib_duc_obs;
    private String ft_cli_re_ed_no_lib_vec_per_acom_pas_esp_cos_cas;
    private String ft_cli_re_ed_no_lib_cli_acc_azo_edif;
    private String ft_cli_re_ed_no_lib_cli_cue_per_mun_rea_ins_are;
    private String ft_cli_re_ed_no_lib_evd_fac_edif;
    private String ft_cli_re_ed_no_lib_evd_pres_tap_fat;
    private String ft_cli_re_ed_no_lib_evd_duc_obs;
    private String ft_cli_re_ed_no_lib_evd_selfie_fac_edif;
    /**
     * The last group does not use a single prefix, so its fields must be written by name rather
     * than by prefix.
     */
    private String ft_cli_re_ed_lib_cli_inq_tie_perm_due_ed_dep_rea_ins;
    private String ft_cli_re_ed_lib_duc_obs;
    private String ft_cli_re_ed_lib_evd_fac_casa;
    private String ft_cli_re_ed_lib_evd_pres_tap_fat;
    private String ft_re_ed_lib_evd_duc_obst;
    private String ft_cli_re_ed_lib_evd_selfie_fac_casa;
}
