/*
 * Holds the missing-network-infrastructure rejection module: two identifiers, a thirteen-field
 * group with the fi_red_re_hfc_ prefix and a thirteen-field group with the fi_red_re_ftth_ prefix.
 * All fields are strings, and evidence entries are single strings.
 */
package com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.rechazo;

import lombok.Data;

@Data
public class MissingNetworkInfrastructureRequest {
    private String idCentral;
    private String idModule;
    private String fi_red_re_hfc_tap_cer_rob_des_dom_cli;
    private String fi_red_re_hfc_tap_cer_rob_lat_dom_cli;
    private String fi_red_re_hfc_tap_cer_rob_esp_dom_cli;
    /**
     * Range suffixes differ between the two groups (the ftth group has a ran_0_85 field where the
     * hfc group has ran_0_100). The groups are therefore not mirrors and each field must be mapped
     * by its own name.
     */
    private String fi_red_re_hfc_ftth_ex_fat_claro_ran_0_100_ins_cli;
    private String fi_red_re_hfc_ftth_ex_fat_claro_ran_101_150_ins_cli;
    private String fi_red_re_hfc_evd_fach_cas_cli;
    private String fi_red_re_hfc_evd_selfie_fach_cas_cli;
    private String fi_red_re_hfc_evd_aus_tap_fac_lat_iz_ca_cli;
    private String fi_red_re_hfc_evd_aus_tap_fac_lat_der_ca_cli;
    private String fi_red_re_hfc_evd_aus_tap_fac_fron_ca_cli;
    private String fi_red_re_hfc_evd_aus_tap_fac_esp_ca_cli;
    private String fi_red_re_hfc_evd_fat_ran_0_100;
    private String fi_red_re_hfc_evd_fat_ran_101_150;
    private String fi_red_re_ftth_tap_cer_rob_des_dom_cli;
    private String fi_red_re_ftth_tap_cer_rob_lat_dom_cli;
    private String fi_red_re_ftth_tap_cer_rob_esp_dom_cli;
    private String fi_red_re_ftth_ex_fat_claro_ran_101_150_ins_cli;
    private String fi_red_re_ftth_hfc_ex_fat_claro_ran_0_85_ins_cli;
    private String fi_red_re_ftth_evd_fach_cas_cli;
    private String fi_red_re_ftth_evd_selfie_fach_cas_cli;
    private String fi_red_re_ftth_evd_aus_tap_fac_lat_iz_ca_cli;
    private String fi_red_re_ftth_evd_aus_tap_fac_lat_der_ca_cli;
    private String fi_red_re_ftth_evd_aus_tap_fac_fron_ca_cli;
    private String fi_red_re_ftth_evd_aus_tap_fac_esp_ca_cli;
    private String fi_red_re_ftth_evd_fat_ran_101_150;
    private String fi_red_re_ftth_evd_fat_ran_0_85;
}
