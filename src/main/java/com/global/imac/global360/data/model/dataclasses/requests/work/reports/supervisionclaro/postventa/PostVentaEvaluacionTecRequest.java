/*
 * Holds one post-sale technician evaluation module: two identifiers that place it, twelve
 * checklist answers kept as strings, and the evidence items attached to them. Lombok's @Data
 * generates accessors, equals, hashCode and toString, so the class has no logic of its own.
 */
package com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.postventa;

import com.global.imac.global360.data.model.dataclasses.requests.work.reports.checklist.EvidenceRequest;
import java.util.List;
import lombok.Data;

@Data
public class PostVentaEvaluacionTecRequest {
    private String idCentral;
    private String idModule;
    private String ev_tec_post_llega_aten_serv_hora_prog;
    private String ev_tec_post_uso_corr_mat_entr;
    private String ev_tec_post_tien_capac_anali_brind_solu;
    private String ev_tec_post_acep_buena_acti_recom_sup;
    private String ev_tec_post_cump_norm_proce_claro;
    private String ev_tec_post_tien_conoc_aplic_claro;
    private String ev_tec_post_liqui_corr_mate_utili;
    private String ev_tec_post_deja_ambi_orde_limp;
    private String ev_tec_post_mues_male_herr;
    private String ev_tec_post_uti_herr_adec_activ;
    private String ev_tec_post_encu_cap_rea_trab;
    private String ev_tec_post_et_per_tec_inf_mal_us_serv;
    private List<EvidenceRequest> evidenceEvaluacionTecnico;
}
