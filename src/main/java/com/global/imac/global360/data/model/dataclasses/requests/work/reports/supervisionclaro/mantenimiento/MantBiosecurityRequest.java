/*
 * Holds one checklist section as a Lombok @Data bean: idCentral, idModule, an evidence list and
 * two groups of String answers. The groups sit under bi_ma_per_tec_pro_cov_cas_cli and
 * bi_ma_per_tec_at_me_eq_pro, and in each the leading field is followed by sub-fields that extend
 * its name.
 */
package com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.mantenimiento;

import com.global.imac.global360.data.model.dataclasses.requests.work.reports.checklist.EvidenceRequest;
import java.util.List;
import lombok.Data;

@Data
public class MantBiosecurityRequest {
    private String idCentral;
    private String idModule;
    private String bi_ma_per_tec_pro_cov_cas_cli;
    private String bi_ma_per_tec_pro_cov_cas_cli_no_man_dist_1_5_cli;
    private String bi_ma_per_tec_pro_cov_cas_cli_no_us_maskn95;
    private String bi_ma_per_tec_pro_cov_cas_cli_no_corr_lav_man;
    private String bi_ma_per_tec_at_me_eq_pro;
    private String bi_ma_per_tec_at_me_eq_pro_no_kn95;
    private String bi_ma_per_tec_at_me_eq_pro_no_res_lav_man;
    private String bi_ma_per_tec_at_me_eq_pro_no_jab;
    private String bi_ma_per_tec_at_me_eq_pro_bol_roj_res_cov19;
    private String bi_ma_per_tec_at_me_eq_pro_no_pap_toa;
    private List<EvidenceRequest> evidenceBiosegurity;
}
