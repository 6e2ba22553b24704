/*
 * Holds one checklist section as a Lombok @Data bean: idCentral, idModule, an evidence list, and
 * String answers under the di_ma_ prefixes fu_de, con_op, con_fl and ros. Some leading fields have
 * sub-fields that extend their names; others stand alone.
 */
package com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.mantenimiento;

import com.global.imac.global360.data.model.dataclasses.requests.work.reports.checklist.EvidenceRequest;
import java.util.List;
import lombok.Data;

@Data
public class MantDispositivosInternosRequest {
    private String idCentral;
    private String idModule;
    private String di_ma_fu_de_tec_sol_fu_dec;
    private String di_ma_fu_de_tec_sol_fu_dec_tec_no_brin_sol;
    private String di_ma_con_op_tec_im_lim_con;
    private String di_ma_con_op_tec_im_lim_con_no_toa_sec;
    private String di_ma_con_op_tec_im_lim_con_no_alc_iso;
    private String di_ma_con_op_tec_im_lim_con_no_lim_con_sc;
    private String di_ma_con_op_tec_corr_lim_con;
    private String di_ma_con_op_tec_corr_lim_con_desc_pro_lim_co_op;
    private String di_ma_con_fl_sul_corr_con_ca_co;
    private String di_ma_ros_tel_em_cor_ros;
    private String di_ma_ros_op_ins_inc_ros_op;
    private List<EvidenceRequest> evidenceDispositivosInternos;
}
