/*
 * Carries one external-security module: idCentral and idModule to place it, 28 String answers,
 * three Boolean flags and evidenceSeguridadExterna with photo URLs.
 */
package com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro;

import com.global.imac.global360.data.model.dataclasses.requests.work.reports.checklist.EvidenceRequest;
import java.util.List;
import lombok.Data;

/**
 * Field names double as JSON keys under a default field-name mapping, so keep their spelling.
 */
@Data
public class ExternalSecurityRequest {
    private String idCentral;
    private String idModule;
    private String se_re_per_no_at_int_fis;
    private String se_re_per_no_at_int_fis_no_id_rie_pot_zon_tra;
    private String se_re_per_no_at_int_fis_rea_man_pel;
    private String se_re_per_us_corr_epe;
    /**
     * Seven fields from here extend the name se_re_per_us_corr_epe; each is independent, and
     * nothing here ties a detail to that parent answer.
     */
    private String se_re_per_us_corr_epe_no_cer_are_tra_form_inc;
    private String se_re_per_us_corr_epe_no_ut_con_se_ar_tra;
    private String se_re_per_us_corr_epe_no_ut_port_trab_alt;
    private String se_re_per_us_corr_epe_no_ut_tac_ret_esc;
    private String se_re_per_us_corr_epe_no_ut_est_tra_alt;
    private String se_re_per_us_corr_epe_no_pos_corr_esc_tel;
    private String se_re_per_us_corr_epe_no_pos_corr_port;
    private String se_re_per_res_dis_min_seg_ele;
    private String se_re_per_res_dis_min_seg_ele_no_res_dms_red_el;
    private String se_re_per_res_dis_min_seg_ele_no_res_al_min_seg;
    private String no_aten_cont_inte_fis;
    /**
     * A Boolean wrapper has three states, true, false and null when unset, and Gson drops the null
     * by default.
     */
    private Boolean sup_no_enc_mome_acci_inte_fis;
    private String no_ident_ries_pote_zona_trab;
    private String rea_manio_peli;
    private String uso_corr_epes;
    private Boolean sup_no_enc_mome_acci_corr_epes;
    private String no_cerc_area_trab;
    private String no_uti_cono_senia_area_trab;
    private String no_uti_portaesc_trab_altu;
    private String no_uti_taco_rete_portaesc;
    private String no_uti_correa_estro_trab_altu;
    private String no_posi_corr_esca_telesco;
    private String no_posi_corr_portaesc;
    private String resp_dist_min_seguri_dms;
    private String no_resp_dms_red_elec;
    private String no_resp_altu_min_seguri;
    private Boolean se_an_sup_no_enc_mom_acc;
    /**
     * Null until set; no code initialises it.
     */
    private List<EvidenceRequest> evidenceSeguridadExterna;
}
