/*
 * Holds the answers of the not-released building rejection module: two identifiers and ten string
 * answers. The first five fields carry the ed_no_lib_re_hfc_ prefix and the last five have ftth in
 * their prefix. There is no evidence list; evidence fields (_evd_) are single strings.
 */
package com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.rechazo;

import lombok.Data;

@Data
public class EdifcioNoLiberadoRequest {
    private String idCentral;
    private String idModule;
    private String ed_no_lib_re_hfc_ex_fat_ftth_ed_cli;
    private String ed_no_lib_re_hfc_evd_fac_ed_no_lib;
    private String ed_no_lib_re_hfc_evd_selfie_fac_ed_no_lib;
    private String ed_no_lib_re_hfc_evd_aus_tap_ca_mon_ed;
    private String ed_no_lib_re_hfc_evd_pres_fat_mon_ed;
    /**
     * The prefixes of this ftth block differ from one another (ed_lib_re_ftth_ and
     * ed_no_lib_re_ftth_), so each name must be used as it stands.
     */
    private String ed_lib_re_ftth_ex_fat_hfc_ed_cli;
    private String ed_lib_re_ftth_evd_fac_ed_no_lib;
    private String ed_no_lib_re_ftth_evd_selfie_fac_ed_no_lib;
    private String ed_lib_re_ftth_evd_aus_tap_ca_mon_ed;
    private String ed_lib_re_ftth_evd_pres_fat_mon_ed;
}
