/*
 * Holds the network technical-facilities rejection module: two identifiers, then three string
 * groups. These are sixteen ft_re_casa_tipo_red_ fields, eleven ft_re_ed_no_lib_ fields and nine
 * ft_re_ed_lib_ fields, each group listing its answers before its _evd_ evidence strings. @Data
 * generates the accessors.
 */
package com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.rechazo;

import lombok.Data;

@Data
public class FacilidadesTecnicasRequest {
    private String idCentral;
    private String idModule;
    /**
     * The first seven casa answers split into red_area_ items and red_sub_ items, and each kind
     * ends with its own red_no_lib answer.
     */
    private String ft_re_casa_tipo_red_red_area_red_cruz_av_dob_via;
    private String ft_re_casa_tipo_red_red_area_com_est_cruz_red_al_ten;
    private String ft_re_casa_tipo_red_red_area_aus_pos_apo_an_acom;
    private String ft_re_casa_tipo_red_red_area_red_no_lib;
    private String ft_re_casa_tipo_red_sub_sin_gui_buz_sub_pas_acom;
    private String ft_re_casa_tipo_red_sub_sin_com_buz_sub_cas_cli;
    private String ft_re_casa_tipo_red_sub_red_no_lib;
    /**
     * From here to the end of the casa group come nine evidence strings, one per answer plus
     * facade, selfie and TAP/FAT photos.
     */
    private String ft_re_casa_tipo_red_evd_fac_casa;
    private String ft_re_casa_tipo_red_evd_selfie_fac_casa;
    private String ft_re_casa_tipo_red_evd_pres_tap_fat;
    private String ft_re_casa_tipo_red_evd_red_av_dob_via;
    private String ft_re_casa_tipo_red_evd_red_alt_ten;
    private String ft_re_casa_tipo_red_evd_aus_pos_apo;
    private String ft_re_casa_tipo_red_evd_sin_guia_buz_sub;
    private String ft_re_casa_tipo_red_evd_buz_sin_com_cas_cli;
    private String ft_re_casa_tipo_red_evd_fot_red_no_lib;
    /**
     * This not-released building group reuses the red_area_ answers of the casa group, without the
     * sub-network ones.
     */
    private String ft_re_ed_no_lib_red_en_cruz_av_dob_via;
    private String ft_re_ed_no_lib_acom_est_cruz_red_alt_ten;
    private String ft_re_ed_no_lib_aus_pos_apo_anc_acom;
    private String ft_re_ed_no_lib_red_no_lib;
    private String ft_re_ed_no_lib_evd_fac_casa;
    private String ft_re_ed_no_lib_evd_selfie_fac_casa;
    private String ft_re_ed_no_lib_evd_tap_fat;
    private String ft_re_ed_no_lib_evd_red_cruz_av_dob_via;
    private String ft_re_ed_no_lib_evd_red_alt_ten;
    private String ft_re_ed_no_lib_evd_aus_post_apo;
    private String ft_re_ed_no_lib_evd_red_no_lib;
    /**
     * The released-building group has its own three answers, about the mounting box and the
     * electric network, each followed by evidence.
     */
    private String ft_re_ed_lib_sin_com_caj_mon_dep_cli;
    private String ft_re_ed_lib_ex_red_el_mon_pas_aco;
    private String ft_re_ed_lib_red_no_lib;
    private String ft_re_ed_lib_evd_fac_casa;
    private String ft_re_ed_lib_evd_selfie_fac_casa;
    private String ft_re_ed_lib_evd_pres_tap_fat;
    private String ft_re_ed_lib_evd_caj_mon_sin_com_dep_cli;
    private String ft_re_ed_lib_evd_caj_mon_red_elec;
    private String ft_re_ed_lib_evd_red_no_lib;
}
