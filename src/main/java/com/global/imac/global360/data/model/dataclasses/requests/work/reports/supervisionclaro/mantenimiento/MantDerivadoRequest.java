/*
 * Holds one checklist section as a Lombok @Data bean: idCentral, idModule, String answers under
 * the d_man_ prefix and an evidence list. Two llam/num fields and two pro_con_sva fields come
 * first, followed by four blocks: pext_deg_hfc, pext_deg_ftth, pext_sin_serv_hfc and
 * pext_sin_serv_ftth. The two pext_deg blocks share their ping and pru_vel_con_eth suffixes field
 * for field, so keeping them aligned means editing both.
 */
package com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.mantenimiento;

import com.global.imac.global360.data.model.dataclasses.requests.work.reports.checklist.EvidenceRequest;
import java.util.List;
import lombok.Data;

@Data
public class MantDerivadoRequest {
    private String idCentral;
    private String idModule;
    private String d_man_llam_no_con_det_pro_en;
    private String d_man_num_no_ex_det_pro_en;
    private String d_man_pro_con_sva_sva_afect_cent_virt;
    private String d_man_pro_con_sva_sva_afect_hunting;
    /**
     * The ping fields are a leading field plus a pair for each number in the names (_18_, _51_,
     * _54_), each pair ending in per_paq_may_5 and lat_may_30_ms. The ftth block repeats the same
     * seven names.
     */
    private String d_man_pext_deg_hfc_re_pru_ping_ext_100_dns_cla;
    private String d_man_pext_deg_hfc_re_pru_ping_ext_100_dns_cla_18_per_paq_may_5;
    private String d_man_pext_deg_hfc_re_pru_ping_ext_100_dns_cla_18_lat_may_30_ms;
    private String d_man_pext_deg_hfc_re_pru_ping_ext_100_dns_cla_51_per_paq_may_5;
    private String d_man_pext_deg_hfc_re_pru_ping_ext_100_dns_cla_51_lat_may_30_ms;
    private String d_man_pext_deg_hfc_re_pru_ping_ext_100_dns_cla_54_per_paq_may_5;
    private String d_man_pext_deg_hfc_re_pru_ping_ext_100_dns_cla_54_lat_may_30_ms;
    private String d_man_pext_deg_hfc_pru_vel_con_eth;
    private String d_man_pext_deg_hfc_pru_vel_con_eth_vel_des_vel_men_40;
    private String d_man_pext_deg_hfc_pru_vel_con_eth_vel_car_vel_men_40;
    private String d_man_pext_deg_hfc_mer_men_38_db;
    /**
     * The only two Boolean fields in the class sit in the hfc degraded block, directly after the
     * mer and ber String fields whose names they extend. As wrappers they read null when unset and
     * get get-prefixed Lombok getters.
     */
    private Boolean d_man_pext_deg_hfc_mer_men_38_db_per_no_cue_dsam;
    private String d_man_pext_deg_hfc_val_per_ber_post_ber_ines_1_0_e_9;
    private Boolean d_man_pext_deg_hfc_val_per_ber_post_ber_ines_1_0_e_9_no_cu_dsam;
    private String d_man_pext_deg_hfc_niv_downs_emta_den_ran_est;
    private String d_man_pext_deg_hfc_niv_upst_emta_den_ran_est;
    private String d_man_pext_deg_hfc_niv_snr_emta_den_ran_est;
    private String d_man_pext_deg_ftth_re_pru_ping_ext_100_dns_cla;
    private String d_man_pext_deg_ftth_re_pru_ping_ext_100_dns_cla_18_per_paq_may_5;
    private String d_man_pext_deg_ftth_re_pru_ping_ext_100_dns_cla_18_lat_may_30_ms;
    private String d_man_pext_deg_ftth_re_pru_ping_ext_100_dns_cla_51_per_paq_may_5;
    private String d_man_pext_deg_ftth_re_pru_ping_ext_100_dns_cla_51_lat_may_30_ms;
    private String d_man_pext_deg_ftth_re_pru_ping_ext_100_dns_cla_54_per_paq_may_5;
    private String d_man_pext_deg_ftth_re_pru_ping_ext_100_dns_cla_54_lat_may_30_ms;
    private String d_man_pext_deg_ftth_pru_vel_con_eth;
    private String d_man_pext_deg_ftth_pru_vel_con_eth_vel_des_vel_men_40;
    private String d_man_pext_deg_ftth_pru_vel_con_eth_vel_car_vel_men_40;
    /**
     * The ftth degraded block ends in ont rx and tx fields, where the hfc block ends in mer, ber
     * and emta level fields. The two blocks therefore share only their ping and pru_vel_con_eth
     * names.
     */
    private String d_man_pext_deg_ftth_niv_rx_ont_rang_est;
    private String d_man_pext_deg_ftth_niv_tx_ont_rang_est;
    private String d_man_pext_sin_serv_hfc_niv_dows_tap_den_rang_est;
    private String d_man_pext_sin_serv_hfc_niv_ups_tap_den_rang_est;
    private String d_man_pext_sin_serv_hfc_niv_snr_tap_den_rang_est;
    private String d_man_pext_sin_serv_ftth_niv_rx_fat_den_rang_est;
    private String d_man_pext_sin_serv_ftth_niv_tx_fat_den_rang_est;
    private List<EvidenceRequest> evidenceDeriavado;
}
