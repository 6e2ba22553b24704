/*
 * Holds one checklist section as a Lombok @Data bean: idCentral, idModule, String answers grouped
 * by the ps_ma_int, ps_ma_catv, ps_ma_iptv and ps_ma_tel prefixes, and an evidence list. Only the
 * int group has a sub-field, the one ending in _tec_no_rea.
 */
package com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.mantenimiento;

import com.global.imac.global360.data.model.dataclasses.requests.work.reports.checklist.EvidenceRequest;
import java.util.List;
import lombok.Data;

@Data
public class MantPruebasServicioRequest {
    private String idCentral;
    private String idModule;
    private String ps_ma_int_pru_ping_ext_100_dns;
    private String ps_ma_int_pru_vel_con_eth;
    private String ps_ma_int_pru_con_sat_in_wifi_ana;
    private String ps_ma_int_pru_con_sat_in_wifi_ana_tec_no_rea;
    private String ps_ma_catv_vis_inband_par_corr;
    private String ps_ma_catv_vis_est_outband_par_corr;
    private String ps_ma_iptv_dec_iptv_cap_ip_pu;
    private String ps_ma_iptv_ver_ver_corr_cv;
    private String ps_ma_iptv_ver_ten_res_corr_tv;
    private String ps_ma_iptv_real_test_cab_red;
    private String ps_ma_tel_rea_lla_ent_sal;
    private List<EvidenceRequest> evidencePruebasServicios;
}
