/*
 * Holds one checklist section as a Lombok @Data bean, mostly Boolean flags plus two String answer
 * fields, and it carries no evidence list. The Boolean wrappers keep null apart from false and get
 * get-prefixed Lombok getters.
 */
package com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.derivado2n;

import lombok.Data;

@Data
public class D2nProposedSolutionRequest {
    private String idCentral;
    private String idModule;
    private Boolean sp_der_pext;
    private Boolean sp_der_cua_reg;
    private Boolean sp_sol_campo;
    private Boolean sp_sol_cam_red_rui_ret_acom;
    private Boolean sp_sol_cam_ajus_tar_tap;
    private Boolean sp_sol_cam_inst_car_ter_f;
    private Boolean sp_sol_cam_otro;
    private String sp_sol_cam_otro_mot;
    private String sp_comentarios;
}
