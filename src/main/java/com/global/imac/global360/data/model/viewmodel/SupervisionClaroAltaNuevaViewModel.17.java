package com.global.imac.global360.data.model.viewmodel;

import com.global.imac.global360.data.model.dataclasses.requests.work.reports.checklist.EvidenceRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.postventa.PostvAadirEquipWorkIntRequest;
import com.global.imac.global360.ui.base.BaseSupervisionClaroAltaNuevaViewModel;
import com.global.imac.global360.util.StringsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the post-sale questionnaire state into one request. That state is held in inherited fields
 * that are read through getValue().
 */
public class SupervisionClaroAltaNuevaViewModel extends BaseSupervisionClaroAltaNuevaViewModel {

    // Builds the post-sale internal work request from every selected task and its per-unit answers
    public void registerPostVentaAddTeamsWorkInt() {
        // Each call builds a new request. Any section or unit not filled below keeps the request
        // class's default, never a value from an earlier call.
        PostvAadirEquipWorkIntRequest request = new PostvAadirEquipWorkIntRequest();
        request.setIdCentral(modulesIds.getIdCentral());
        // The same module id also decides the boolean passed on submit at the end, so these two
        // always agree.
        request.setIdModule(modulesIds.getIdInternalWorkPostventa());
        // One list is shared by every section. Each selected section appends its evidence before
        // setting its answers, so the final order follows the sections: added phone, CATV and
        // IPTV, then removed phone, CATV, IPTV and internet, then changed CATV and HFC internet,
        // then extra phone and network points.
        List<EvidenceRequest> evidenceRequests = new ArrayList<>();
        // When this section is on, the unit-1 answers are always sent, whatever the amount says.
        // The amount only adds units 2 and up.
        if (getAddTeamsPhone().getValue()) {
            evidenceRequests.addAll(addAllEvidence(evidenceRfPostVentaAddTeamsWorkIntPhone));
            request.setTel1_ti_ae_inst_tel_ubi_sol(postvAddEquipWorkIntPhoneInstallPhone.getValue());
            request.setTel1_ti_ae_ins_corr_cab_awg_ros_tel(postvAddEquipWorkIntPhoneInstallAWG.getValue());
            request.setTel1_ti_ae_no_inst_corr_ros_tel(postvAddEquipWorkIntPhoneInstallAWGNoRoseta.getValue());
            request.setTel1_ti_ae_no_gra_corr_cab_tel(postvAddEquipWorkIntPhoneInstallAWGNoGrapeaAWG.getValue());
            request.setTel1_ti_ae_no_ponch_corr_rj11(postvAddEquipWorkIntPhoneInstallAWGRJ11NoPonchados.getValue());
            request.setTel1_ti_ae_no_corr_curv_awg(postvAddEquipWorkIntPhoneInstallAWGNoCurvaturaAWG.getValue());
            // This answer is derived from the same field as the AWG install question above rather
            // than from a field of its own, so the two stay in step. The same pairing applies
            // wherever setResponseNoAplicaBoolean is used.
            request.setTel1_ti_ae_no_ins_cab_tel_ros_tel(setResponseNoAplicaBoolean(postvAddEquipWorkIntPhoneInstallAWG));
            request.setTel1_ti_ae_rea_rec_llam(postvAddEquipWorkIntPhoneNoCalls.getValue());
            request.setTel1_ti_ae_uti_cab_claro(postvAddEquipWorkIntPhoneReuseCableClaro.getValue());
            request.setTel1_ti_ae_rea_rec_llam_der_com(postvAddEquipWorkIntPhoneNoCallsConmutacion.getValue());
            request.setTel1_ti_ae_rea_rec_llam_te_in_in(postvAddEquipWorkIntPhoneNoCallsInstalacion.getValue());
            // The && short-circuits, so Integer.valueOf only runs on text that isNumber accepted.
            // Phones stop at two: an amount of 3 or more still fills only tel1 and tel2, and a
            // non-numeric amount fills only tel1.
            if(StringsUtils.isNumber(getAddTeamsPhoneAmount().getValue()) &&
                    Integer.valueOf(getAddTeamsPhoneAmount().getValue()) >= 2) {
                request.setTel2_ti_ae_inst_tel_ubi_sol(postvAddEquipWorkIntPhoneInstallPhone2.getValue());
                request.setTel2_ti_ae_ins_corr_cab_awg_ros_tel(postvAddEquipWorkIntPhoneInstallAWG2.getValue());
                request.setTel2_ti_ae_no_inst_corr_ros_tel(postvAddEquipWorkIntPhoneInstallAWGNoRoseta2.getValue());
                request.setTel2_ti_ae_no_gra_corr_cab_tel(postvAddEquipWorkIntPhoneInstallAWGNoGrapeaAWG2.getValue());
                request.setTel2_ti_ae_no_ponch_corr_rj11(postvAddEquipWorkIntPhoneInstallAWGRJ11NoPonchados2.getValue());
                request.setTel2_ti_ae_no_corr_curv_awg(postvAddEquipWorkIntPhoneInstallAWGNoCurvaturaAWG2.getValue());
                request.setTel2_ti_ae_no_ins_cab_tel_ros_tel(setResponseNoAplicaBoolean(postvAddEquipWorkIntPhoneInstallAWG2));
                request.setTel2_ti_ae_rea_rec_llam(postvAddEquipWorkIntPhoneNoCalls2.getValue());
                request.setTel2_ti_ae_uti_cab_claro(postvAddEquipWorkIntPhoneReuseCableClaro2.getValue());
                request.setTel2_ti_ae_rea_rec_llam_der_com(postvAddEquipWorkIntPhoneNoCalls2Conmutacion.getValue());
                request.setTel2_ti_ae_rea_rec_llam_te_in_in(postvAddEquipWorkIntPhoneNoCalls2Instalacion.getValue());

            }
        }
        // Added CATV takes up to five units. Unit 1 is unconditional and the rest depend on the
        // amount.
        if (getAddTeamsCableCATV().getValue()) {
            evidenceRequests.addAll(addAllEvidence(evidenceRfPostVentaAddTeamsWorkIntCatv));
            request.setCatv1_ti_ae_res_rad_curv_cab_coax(postvAddEquipWorkIntCableCatvRespectCableRG6.getValue());
            request.setCatv1_ti_ae_grap_corr_cab_coax(postvAddEquipWorkIntCableCatvRG6Grapeado.getValue());
            request.setCatv1_ti_ae_split_buen_est(postvAddEquipWorkIntCableCatvSplitterGoodCondition.getValue());
            request.setCatv1_ti_ae_corr_conec_can_coax(postvAddEquipWorkIntCableCatvCableCoaxial.getValue());
            request.setCatv1_ti_ae_niv_stb_rang_est(postvAddEquipWorkIntCableCatvLvSTBStable.getValue());
            request.setCatv1_ti_ae_inst_stb_ubi_sol(postvAddEquipWorkIntCableCatvInstallSTB.getValue());
            request.setCatv1_ti_ae_energ_stb_tom_corr(postvAddEquipWorkIntCableCatvEnergizaSTB.getValue());
            request.setCatv1_ti_ae_ver_can_paq_cont(postvAddEquipWorkIntCableCatvVerifyChanels.getValue());
            request.setCatv1_ti_ae_conf_form_img_tv(postvAddEquipWorkIntCableCatvConfigFormatImageTv.getValue());
            request.setCatv1_ti_ae_config_cont_rem_cont_vol(postvAddEquipWorkIntCableCatvConfigControlTv.getValue());
            request.setCatv1_ti_ae_exp_func_cont_rem(postvAddEquipWorkIntCableCatvExplicaControl.getValue());
            request.setCatv1_ti_ae_uti_cab_claro(postvAddEquipWorkIntCableCatvReuseCableClaro.getValue());
            request.setCatv1_ti_ae_niv_stb_rang_est_der_pext(postvAddEquipWorkIntCableCatvLvSTBStablePext.getValue());
            request.setCatv1_ti_ae_niv_stb_rang_est_der_2n(postvAddEquipWorkIntCableCatvLvSTBStable2doLv.getValue());
            request.setCatv1_ti_ae_niv_stb_rang_est_te_mal_dis_red(postvAddEquipWorkIntCableCatvLvSTBStableDistribucionRed.getValue());
            request.setCatv1_ti_ae_niv_stb_rang_est_te_mal_con(postvAddEquipWorkIntCableCatvLvSTBStableConecterizado.getValue());
            request.setCatv1_ti_ae_ver_can_paq_cont_der_2n(postvAddEquipWorkIntCableCatvVerifyChanels2doLv.getValue());
            // Unlike the phone block, the amount is parsed once here and reused by every
            // threshold. If it fails isNumber, only catv1 is sent.
            if(StringsUtils.isNumber(getAddTeamsCableCATVAmount().getValue())) {
                int amountCatv = Integer.valueOf(getAddTeamsCableCATVAmount().getValue());
                // The thresholds are cumulative, not exclusive. An amount of "3" passes >= 2 and
                // >= 3, so catv2 and catv3 are filled besides catv1, while catv4 and catv5 stay at
                // their defaults. "0" or "1" leaves catv1 alone, and anything above 5 fills all
                // five and no more.
                if(amountCatv >= 2) {
                    request.setCatv2_ti_ae_res_rad_curv_cab_coax(postvAddEquipWorkIntCableCatvRespectCableRG62.getValue());
                    request.setCatv2_ti_ae_grap_corr_cab_coax(postvAddEquipWorkIntCableCatvRG6Grapeado2.getValue());
                    request.setCatv2_ti_ae_split_buen_est(postvAddEquipWorkIntCableCatvSplitterGoodCondition2.getValue());
                    request.setCatv2_ti_ae_corr_conec_can_coax(postvAddEquipWorkIntCableCatvCableCoaxial2.getValue());
                    request.setCatv2_ti_ae_niv_stb_rang_est(postvAddEquipWorkIntCableCatvLvSTBStable2.getValue());
                    request.setCatv2_ti_ae_inst_stb_ubi_sol(postvAddEquipWorkIntCableCatvInstallSTB2.getValue());
                    request.setCatv2_ti_ae_energ_stb_tom_corr(postvAddEquipWorkIntCableCatvEnergizaSTB2.getValue());
                    request.setCatv2_ti_ae_ver_can_paq_cont(postvAddEquipWorkIntCableCatvVerifyChanels2.getValue());
                    request.setCatv2_ti_ae_conf_form_img_tv(postvAddEquipWorkIntCableCatvConfigFormatImageTv2.getValue());
                    request.setCatv2_ti_ae_config_cont_rem_cont_vol(postvAddEquipWorkIntCableCatvConfigControlTv2.getValue());
                    request.setCatv2_ti_ae_exp_func_cont_rem(postvAddEquipWorkIntCableCatvExplicaControl2.getValue());
                    request.setCatv2_ti_ae_uti_cab_claro(postvAddEquipWorkIntCableCatvReuseCableClaro2.getValue());
                    request.setCatv2_ti_ae_niv_stb_rang_est_der_pext(postvAddEquipWorkIntCableCatvLvSTBStable2Pext.getValue());
                    request.setCatv2_ti_ae_niv_stb_rang_est_der_2n(postvAddEquipWorkIntCableCatvLvSTBStable22doLv.getValue());
                    request.setCatv2_ti_ae_niv_stb_rang_est_te_ma_dis_red(postvAddEquipWorkIntCableCatvLvSTBStable2DistribucionRed.getValue());
                    request.setCatv2_ti_ae_niv_stb_rang_est_te_mal_con(postvAddEquipWorkIntCableCatvLvSTBStable2Conecterizado.getValue());
                    request.setCatv2_ti_ae_ver_can_paq_cont_der_2n(postvAddEquipWorkIntCableCatvVerifyChanels22doLv.getValue());
                }
                if(amountCatv >= 3) {
                    request.setCatv3_ti_ae_res_rad_curv_cab_coax(postvAddEquipWorkIntCableCatvRespectCableRG63.getValue());
                    request.setCatv3_ti_ae_grap_corr_cab_coax(postvAddEquipWorkIntCableCatvRG6Grapeado3.getValue());
                    request.setCatv3_ti_ae_split_buen_est(postvAddEquipWorkIntCableCatvSplitterGoodCondition3.getValue());
                    request.setCatv3_ti_ae_corr_conec_can_coax(postvAddEquipWorkIntCableCatvCableCoaxial3.getValue());
                    request.setCatv3_ti_ae_niv_stb_rang_est(postvAddEquipWorkIntCableCatvLvSTBStable3.getValue());
                    request.setCatv3_ti_ae_inst_stb_ubi_sol(postvAddEquipWorkIntCableCatvInstallSTB3.getValue());
                    request.setCatv3_ti_ae_energ_stb_tom_corr(postvAddEquipWorkIntCableCatvEnergizaSTB3.getValue());
                    request.setCatv3_ti_ae_ver_can_paq_cont(postvAddEquipWorkIntCableCatvVerifyChanels3.getValue());
                    request.setCatv3_ti_ae_conf_form_img_tv(postvAddEquipWorkIntCableCatvConfigFormatImageTv3.getValue());
                    request.setCatv3_ti_ae_config_cont_rem_cont_vol(postvAddEquipWorkIntCableCatvConfigControlTv3.getValue());
                    request.setCatv3_ti_ae_exp_func_cont_rem(postvAddEquipWorkIntCableCatvExplicaControl3.getValue());
                    request.setCatv3_ti_ae_uti_cab_claro(postvAddEquipWorkIntCableCatvReuseCableClaro3.getValue());
                    request.setCatv3_ti_ae_niv_stb_rang_est_der_pext(postvAddEquipWorkIntCableCatvLvSTBStable3Pext.getValue());
                    request.setCatv3_ti_ae_niv_stb_rang_est_der_2n(postvAddEquipWorkIntCableCatvLvSTBStable32doLv.getValue());
                    request.setCatv3_ti_ae_niv_stb_rang_est_te_mal_dis_red(postvAddEquipWorkIntCableCatvLvSTBStable3DistribucionRed.getValue());
                    request.setCatv3_ti_ae_niv_stb_rang_est_te_mal_con(postvAddEquipWorkIntCableCatvLvSTBStable3Conecterizado.getValue());
                    request.setCatv3_ti_ae_ver_can_paq_cont_der_2n(postvAddEquipWorkIntCableCatvVerifyChanels32doLv.getValue());
                }
                if(amountCatv >= 4) {
                    request.setCatv4_ti_ae_res_rad_curv_cab_coax(postvAddEquipWorkIntCableCatvRespectCableRG64.getValue());
                    request.setCatv4_ti_ae_grap_corr_cab_coax(postvAddEquipWorkIntCableCatvRG6Grapeado4.getValue());
                    request.setCatv4_ti_ae_split_buen_est(postvAddEquipWorkIntCableCatvSplitterGoodCondition4.getValue());
                    request.setCatv4_ti_ae_corr_conec_can_coax(postvAddEquipWorkIntCableCatvCableCoaxial4.getValue());
                    request.setCatv4_ti_ae_niv_stb_rang_est(postvAddEquipWorkIntCableCatvLvSTBStable4.getValue());
                    request.setCatv4_ti_ae_inst_stb_ubi_sol(postvAddEquipWorkIntCableCatvInstallSTB4.getValue());
                    request.setCatv4_ti_ae_energ_stb_tom_corr(postvAddEquipWorkIntCableCatvEnergizaSTB4.getValue());
                    request.setCatv4_ti_ae_ver_can_paq_cont(postvAddEquipWorkIntCableCatvVerifyChanels4.getValue());
                    request.setCatv4_ti_ae_conf_form_img_tv(postvAddEquipWorkIntCableCatvConfigFormatImageTv4.getValue());
                    request.setCatv4_ti_ae_config_cont_rem_cont_vol(postvAddEquipWorkIntCableCatvConfigControlTv4.getValue());
                    request.setCatv4_ti_ae_exp_func_cont_rem(postvAddEquipWorkIntCableCatvExplicaControl4.getValue());
                    request.setCatv4_ti_ae_uti_cab_claro(postvAddEquipWorkIntCableCatvReuseCableClaro4.getValue());
                    request.setCatv4_ti_ae_niv_stb_rang_est_der_pext(postvAddEquipWorkIntCableCatvLvSTBStable4Pext.getValue());
                    request.setCatv4_ti_ae_niv_stb_rang_est_der_2n(postvAddEquipWorkIntCableCatvLvSTBStable42doLv.getValue());
                    request.setCatv4_ti_ae_niv_stb_rang_est_te_mal_dis_red(postvAddEquipWorkIntCableCatvLvSTBStable4DistribucionRed.getValue());
                    request.setCatv4_ti_ae_niv_stb_rang_est_te_mal_con(postvAddEquipWorkIntCableCatvLvSTBStable4Conecterizado.getValue());
                    request.setCatv4_ti_ae_ver_can_paq_cont_der_2n(postvAddEquipWorkIntCableCatvVerifyChanels42doLv.getValue());
                }
                if(amountCatv >= 5) {
                    request.setCatv5_ti_ae_res_rad_curv_cab_coax(postvAddEquipWorkIntCableCatvRespectCableRG65.getValue());
                    request.setCatv5_ti_ae_grap_corr_cab_coax(postvAddEquipWorkIntCableCatvRG6Grapeado5.getValue());
                    request.setCatv5_ti_ae_split_buen_est(postvAddEquipWorkIntCableCatvSplitterGoodCondition5.getValue());
                    request.setCatv5_ti_ae_corr_conec_can_coax(postvAddEquipWorkIntCableCatvCableCoaxial5.getValue());
                    request.setCatv5_ti_ae_niv_stb_rang_est(postvAddEquipWorkIntCableCatvLvSTBStable5.getValue());
                    request.setCatv5_ti_ae_inst_stb_ubi_sol(postvAddEquipWorkIntCableCatvInstallSTB5.getValue());
                    request.setCatv5_ti_ae_energ_stb_tom_corr(postvAddEquipWorkIntCableCatvEnergizaSTB5.getValue());
                    request.setCatv5_ti_ae_ver_can_paq_cont(postvAddEquipWorkIntCableCatvVerifyChanels5.getValue());
                    request.setCatv5_ti_ae_conf_form_img_tv(postvAddEquipWorkIntCableCatvConfigFormatImageTv5.getValue());
                    request.setCatv5_ti_ae_config_cont_rem_cont_vol(postvAddEquipWorkIntCableCatvConfigControlTv5.getValue());
                    request.setCatv5_ti_ae_exp_func_cont_rem(postvAddEquipWorkIntCableCatvExplicaControl5.getValue());
                    request.setCatv5_ti_ae_uti_cab_claro(postvAddEquipWorkIntCableCatvReuseCableClaro5.getValue());
                    request.setCatv5_ti_ae_niv_stb_rang_est_der_pext(postvAddEquipWorkIntCableCatvLvSTBStable5Pext.getValue());
                    request.setCatv5_ti_ae_niv_stb_rang_est_der_2n(postvAddEquipWorkIntCableCatvLvSTBStable52doLv.getValue());
                    // The setter names for these two unit-5 questions differ from those for units
                    // 1 to 4. Unit 2's distribution setter differs too. Copy each name as it
                    // stands when editing a block, since patterning it on a neighbouring unit will
                    // not match the request class.
                    request.setCatv5_ti_ae_niv_stb_rang_est_te_mal_dis(postvAddEquipWorkIntCableCatvLvSTBStable5DistribucionRed.getValue());
                    request.setCatv5_ti_ae_niv_stb_rang_est_mal_con(postvAddEquipWorkIntCableCatvLvSTBStable5Conecterizado.getValue());
                    request.setCatv5_ti_ae_ver_can_paq_cont_der_2n(postvAddEquipWorkIntCableCatvVerifyChanels52doLv.getValue());
                }
            }
        }
        // Added IPTV takes up to three units, under the same unconditional-first,
        // cumulative-threshold rule.
        if (getAddTeamsCableIPTV().getValue()) {
            evidenceRequests.addAll(addAllEvidence(evidenceRfPostVentaAddTeamsWorkIntIptv));
            request.setIptv1_ti_ae_ins_stbip_ubi_sol(postvAddEquipWorkIntCableIpTvInstallSTBIP.getValue());
            request.setIptv1_ti_ae_ener_stbip_dir_tom_corr(postvAddEquipWorkIntCableIpTvEnergizaSTBIP.getValue());
            request.setIptv1_ti_ae_ver_can_paq_cont(postvAddEquipWorkIntCableIpTvVerifyChanel.getValue());
            request.setIptv1_ti_ae_ver_can_paq_cont_der_2n(postvAddEquipWorkIntCableIpTvVerifyChanel2doLv.getValue());
            request.setIptv1_ti_ae_conf_res_corr_tv(postvAddEquipWorkIntCableIpTvConfigResolutionTV.getValue());
            request.setIptv1_ti_ae_ver_ver_corr_claro_vid(postvAddEquipWorkIntCableIpTvVerifyVersionClaroVideo.getValue());
            request.setIptv1_ti_ae_conf_fec_hor_pai_stbip(postvAddEquipWorkIntCableIpTvConfigFechaHoraSTB.getValue());
            request.setIptv1_ti_ae_conf_cont_rem_stbip(postvAddEquipWorkIntCableIpTvConfigControlSTB.getValue());
            request.setIptv1_ti_ae_exp_func_cont_rem(postvAddEquipWorkIntCableIpTvExplicaControl.getValue());
            request.setIptv1_ti_ae_grap_corr_cab_utp(postvAddEquipWorkIntCableIpTvGrapeaUTP.getValue());
            // The duct answer is derived from the UTP stapling answer. The same pairing is
            // repeated for units 2 and 3.
            request.setIptv1_ti_ae_va_cab_duct(setResponseNoAplicaBoolean(postvAddEquipWorkIntCableIpTvGrapeaUTP));
            request.setIptv1_ti_ae_real_corr_conec_cab_utp(postvAddEquipWorkIntCableIpTvConectorizadoUTP.getValue());
            request.setIptv1_ti_ae_uti_cab_claro(postvAddEquipWorkIntCableIpTvReuseCableClaro.getValue());
            if(StringsUtils.isNumber(getAddTeamsCableIPTVAmount().getValue())) {
                // Example: "2" fills iptv1 and iptv2. "5" still fills only iptv1 to iptv3.
                int amountIptv = Integer.valueOf(getAddTeamsCableIPTVAmount().getValue());
                if(amountIptv >= 2) {
                    request.setIptv2_ti_ae_ins_stbip_ubi_sol(postvAddEquipWorkIntCableIpTvInstallSTBIP2.getValue());
                    request.setIptv2_ti_ae_ener_stbip_dir_tom_corr(postvAddEquipWorkIntCableIpTvEnergizaSTBIP2.getValue());
                    request.setIptv2_ti_ae_ver_can_paq_cont(postvAddEquipWorkIntCableIpTvVerifyChanel2.getValue());
                    request.setIptv2_ti_ae_ver_can_paq_cont_der_2n(postvAddEquipWorkIntCableIpTvVerifyChanel22doLv.getValue());
                    request.setIptv2_ti_ae_conf_res_corr_tv(postvAddEquipWorkIntCableIpTvConfigResolutionTV2.getValue());
                    request.setIptv2_ti_ae_ver_ver_corr_claro_vid(postvAddEquipWorkIntCableIpTvVerifyVersionClaroVideo2.getValue());
                    request.setIptv2_ti_ae_conf_fec_hor_pai_stbip(postvAddEquipWorkIntCableIpTvConfigFechaHoraSTB2.getValue());
                    request.setIptv2_ti_ae_conf_cont_rem_stbip(postvAddEquipWorkIntCableIpTvConfigControlSTB2.getValue());
                    request.setIptv2_ti_ae_exp_func_cont_rem(postvAddEquipWorkIntCableIpTvExplicaControl2.getValue());
                    request.setIptv2_ti_ae_grap_corr_cab_utp(postvAddEquipWorkIntCableIpTvGrapeaUTP2.getValue());
                    request.setIptv2_ti_ae_va_cab_duct(setResponseNoAplicaBoolean(postvAddEquipWorkIntCableIpTvGrapeaUTP2));
                    request.setIptv2_ti_ae_real_corr_conec_cab_utp(postvAddEquipWorkIntCableIpTvConectorizadoUTP2.getValue());
                    request.setIptv2_ti_ae_uti_cab_claro(postvAddEquipWorkIntCableIpTvReuseCableClaro2.getValue());
                }
                if(amountIptv >= 3) {
                    request.setIptv3_ti_ae_ins_stbip_ubi_sol(postvAddEquipWorkIntCableIpTvInstallSTBIP3.getValue());
                    request.setIptv3_ti_ae_ener_stbip_dir_tom_corr(postvAddEquipWorkIntCableIpTvEnergizaSTBIP3.getValue());
                    request.setIptv3_ti_ae_ver_can_paq_cont(postvAddEquipWorkIntCableIpTvVerifyChanel3.getValue());
                    request.setIptv3_ti_ae_ver_can_paq_cont_der_2n(postvAddEquipWorkIntCableIpTvVerifyChanel32doLv.getValue());
                    request.setIptv3_ti_ae_conf_res_corr_tv(postvAddEquipWorkIntCableIpTvConfigResolutionTV3.getValue());
                    request.setIptv3_ti_ae_ver_ver_corr_claro_vid(postvAddEquipWorkIntCableIpTvVerifyVersionClaroVideo3.getValue());
                    request.setIptv3_ti_ae_conf_fec_hor_pai_stbip(postvAddEquipWorkIntCableIpTvConfigFechaHoraSTB3.getValue());
                    request.setIptv3_ti_ae_conf_cont_rem_stbip(postvAddEquipWorkIntCableIpTvConfigControlSTB3.getValue());
                    request.setIptv3_ti_ae_exp_func_cont_rem(postvAddEquipWorkIntCableIpTvExplicaControl3.getValue());
                    request.setIptv3_ti_ae_grap_corr_cab_utp(postvAddEquipWorkIntCableIpTvGrapeaUTP3.getValue());
                    request.setIptv3_ti_ae_va_cab_duct(setResponseNoAplicaBoolean(postvAddEquipWorkIntCableIpTvGrapeaUTP3));
                    request.setIptv3_ti_ae_real_corr_conec_cab_utp(postvAddEquipWorkIntCableIpTvConectorizadoUTP3.getValue());
                    request.setIptv3_ti_ae_uti_cab_claro(postvAddEquipWorkIntCableIpTvReuseCableClaro3.getValue());
                }
            }
        }
        // Removed phones go to at most two. This block uses the same short-circuit guard as the
        // added-phone block.
        if (getRemoveTeamsPhone().getValue()) {
            evidenceRequests.addAll(addAllEvidence(evidenceRfPostVentaRemoveTeamsPhone));
            request.setTel1_ti_re_se_ret_tel(postvRemEquipWorkIntPhoneRemove.getValue());
            // The second answer is derived from the removal answer itself, not from a separate
            // field.
            request.setTel1_ti_re_cli_no_cuent_eq_tel(setResponseNoAplicaBoolean(postvRemEquipWorkIntPhoneRemove));
            if(StringsUtils.isNumber(getRemoveTeamsPhoneAmount().getValue()) &&
                    Integer.valueOf(getRemoveTeamsPhoneAmount().getValue()) >= 2) {
                request.setTel2_ti_re_se_ret_tel(postvRemEquipWorkIntPhoneRemove2.getValue());
                request.setTel2_ti_re_cli_no_cuent_eq_tel(setResponseNoAplicaBoolean(postvRemEquipWorkIntPhoneRemove2));
            }
        }
        // Evidence is appended before the amount check, so it is sent even when the amount fails
        // isNumber.
        if(getRemoveTeamsCableCATV().getValue()) {
            evidenceRequests.addAll(addAllEvidence(evidenceRfPostVentaRemoveTeamsCatv));
            // Unlike the other multi-unit sections, the catv1 removal answers sit inside this
            // check. A non-numeric amount therefore sends no CATV removal answers at all, only the
            // evidence.
            if(StringsUtils.isNumber(getRemoveTeamsCableCATVAmount().getValue())) {
                request.setCatv1_ti_re_col_car_ter_ev_rui_red(postvRemEquipWorkIntCabCatvEvitaRuido.getValue());
                request.setCatv1_ti_re_ret_stb_stbip(postvRemEquipWorkIntCabCatvRemoveSTB.getValue());
                request.setCatv1_ti_re_no_cuen_decod(setResponseNoAplicaBoolean(postvRemEquipWorkIntCabCatvRemoveSTB));
                request.setCatv1_ti_re_ret_acces_stb_stbip(postvRemEquipWorkIntCabCatvRemoveAccesoriSTB.getValue());
                request.setCatv1_ti_re_no_cuent_cont_rem(postvRemEquipWorkIntCabCatvRemoveAccesoriSTBNoControl.getValue());
                request.setCatv1_ti_re_no_cuent_carg_decod(postvRemEquipWorkIntCabCatvRemoveAccesoriSTBNoDecoder.getValue());
                request.setCatv1_ti_re_clie_no_cuent_cabl_hdmi_av(postvRemEquipWorkIntCabCatvRemoveAccesoriSTBNoHdmi.getValue());
                request.setCatv1_ti_re_tec_no_ret_con_rem(postvRemEquipWorkIntCabCatvNoControl.getValue());
                request.setCatv1_ti_re_tec_no_ret_car_cod(postvRemEquipWorkIntCabCatvNoCargador.getValue());
                request.setCatv1_ti_re_tec_no_ret_cab_hdmi_av(postvRemEquipWorkIntCabCatvNoCable.getValue());
                // The amount is parsed only after catv1 is filled. Units 2 to 5 follow the same
                // cumulative thresholds as the additions: "4" fills catv1 to catv4.
                int amountRemoveCATV = Integer.valueOf(getRemoveTeamsCableCATVAmount().getValue());
                if(amountRemoveCATV >= 2) {
                    request.setCatv2_ti_re_col_car_ter_ev_rui_red(postvRemEquipWorkIntCabCatvEvitaRuido2.getValue());
                    request.setCatv2_ti_re_ret_stb_stbip(postvRemEquipWorkIntCabCatvRemoveSTB2.getValue());
                    request.setCatv2_ti_re_no_cuen_decod(setResponseNoAplicaBoolean(postvRemEquipWorkIntCabCatvRemoveSTB2));
                    request.setCatv2_ti_re_ret_acces_stb_stbip(postvRemEquipWorkIntCabCatvRemoveAccesoriSTB2.getValue());
                    request.setCatv2_ti_re_no_cuent_cont_rem(postvRemEquipWorkIntCabCatvRemoveAccesoriSTBNoControl2.getValue());
                    request.setCatv2_ti_re_no_cuent_carg_decod(postvRemEquipWorkIntCabCatvRemoveAccesoriSTBNoDecoder2.getValue());
                    request.setCatv2_ti_re_clie_no_cuent_cabl_hdmi_av(postvRemEquipWorkIntCabCatvRemoveAccesoriSTBNoHdmi2.getValue());
                    request.setCatv2_ti_re_tec_no_ret_con_rem(postvRemEquipWorkIntCabCatvNoControl2.getValue());
                    request.setCatv2_ti_re_tec_no_ret_car_cod(postvRemEquipWorkIntCabCatvNoCargador2.getValue());
                    request.setCatv2_ti_re_tec_no_ret_cab_hdmi_av(postvRemEquipWorkIntCabCatvNoCable2.getValue());
                }
                if(amountRemoveCATV >= 3) {
                    request.setCatv3_ti_re_col_car_ter_ev_rui_red(postvRemEquipWorkIntCabCatvEvitaRuido3.getValue());
                    request.setCatv3_ti_re_ret_stb_stbip(postvRemEquipWorkIntCabCatvRemoveSTB3.getValue());
                    request.setCatv3_ti_re_no_cuen_decod(setResponseNoAplicaBoolean(postvRemEquipWorkIntCabCatvRemoveSTB3));
                    request.setCatv3_ti_re_ret_acces_stb_stbip(postvRemEquipWorkIntCabCatvRemoveAccesoriSTB3.getValue());
                    request.setCatv3_ti_re_no_cuent_cont_rem(postvRemEquipWorkIntCabCatvRemoveAccesoriSTBNoControl3.getValue());
                    request.setCatv3_ti_re_no_cuent_carg_decod(postvRemEquipWorkIntCabCatvRemoveAccesoriSTBNoDecoder3.getValue());
                    request.setCatv3_ti_re_clie_no_cuent_cabl_hdmi_av(postvRemEquipWorkIntCabCatvRemoveAccesoriSTBNoHdmi3.getValue());
                    request.setCatv3_ti_re_tec_no_ret_con_rem(postvRemEquipWorkIntCabCatvNoControl3.getValue());
                    request.setCatv3_ti_re_tec_no_ret_car_cod(postvRemEquipWorkIntCabCatvNoCargador3.getValue());
                    request.setCatv3_ti_re_tec_no_ret_cab_hdmi_av(postvRemEquipWorkIntCabCatvNoCable3.getValue());
                }
                if(amountRemoveCATV >= 4) {
                    request.setCatv4_ti_re_col_car_ter_ev_rui_red(postvRemEquipWorkIntCabCatvEvitaRuido4.getValue());
                    request.setCatv4_ti_re_ret_stb_stbip(postvRemEquipWorkIntCabCatvRemoveSTB4.getValue());
                    request.setCatv4_ti_re_no_cuen_decod(setResponseNoAplicaBoolean(postvRemEquipWorkIntCabCatvRemoveSTB4));
                    request.setCatv4_ti_re_ret_acces_stb_stbip(postvRemEquipWorkIntCabCatvRemoveAccesoriSTB4.getValue());
                    request.setCatv4_ti_re_no_cuent_cont_rem(postvRemEquipWorkIntCabCatvRemoveAccesoriSTBNoControl4.getValue());
                    request.setCatv4_ti_re_no_cuent_carg_decod(postvRemEquipWorkIntCabCatvRemoveAccesoriSTBNoDecoder4.getValue());
                    request.setCatv4_ti_re_clie_no_cuent_cabl_hdmi_av(postvRemEquipWorkIntCabCatvRemoveAccesoriSTBNoHdmi4.getValue());
                    request.setCatv4_ti_re_tec_no_ret_con_rem(postvRemEquipWorkIntCabCatvNoControl4.getValue());
                    request.setCatv4_ti_re_tec_no_ret_car_cod(postvRemEquipWorkIntCabCatvNoCargador4.getValue());
                    request.setCatv4_ti_re_tec_no_ret_cab_hdmi_av(postvRemEquipWorkIntCabCatvNoCable4.getValue());
                }
                if(amountRemoveCATV >= 5) {
                    request.setCatv5_ti_re_col_car_ter_ev_rui_red(postvRemEquipWorkIntCabCatvEvitaRuido5.getValue());
                    request.setCatv5_ti_re_ret_stb_stbip(postvRemEquipWorkIntCabCatvRemoveSTB5.getValue());
                    request.setCatv5_ti_re_no_cuen_decod(setResponseNoAplicaBoolean(postvRemEquipWorkIntCabCatvRemoveSTB5));
                    request.setCatv5_ti_re_ret_acces_stb_stbip(postvRemEquipWorkIntCabCatvRemoveAccesoriSTB5.getValue());
                    request.setCatv5_ti_re_no_cuent_cont_rem(postvRemEquipWorkIntCabCatvRemoveAccesoriSTBNoControl5.getValue());
                    request.setCatv5_ti_re_no_cuent_carg_decod(postvRemEquipWorkIntCabCatvRemoveAccesoriSTBNoDecoder5.getValue());
                    request.setCatv5_ti_re_clie_no_cuent_cabl_hdmi_av(postvRemEquipWorkIntCabCatvRemoveAccesoriSTBNoHdmi5.getValue());
                    request.setCatv5_ti_re_tec_no_ret_con_rem(postvRemEquipWorkIntCabCatvNoControl5.getValue());
                    request.setCatv5_ti_re_tec_no_ret_car_cod(postvRemEquipWorkIntCabCatvNoCargador5.getValue());
                    request.setCatv5_ti_re_tec_no_ret_cab_hdmi_av(postvRemEquipWorkIntCabCatvNoCable5.getValue());
                }
            }
        }
        // Removed IPTV follows the usual shape. Unit 1 is always sent when the section is on, and
        // the amount adds units 2 and 3.
        if(getRemoveTeamsCableIPTV().getValue()) {
            evidenceRequests.addAll(addAllEvidence(evidenceRfPostVentaRemoveTeamsIptv));
            request.setIptv1_ti_re_ret_stb_stbip(postvRemEquipWorkIntCabIptvRemoveSTB.getValue());
            request.setIptv1_ti_re_cli_no_cuent_decod(setResponseNoAplicaBoolean(postvRemEquipWorkIntCabIptvRemoveSTB));
            request.setIptv1_ti_re_ret_acce_stb_stbip(postvRemEquipWorkIntCabIptvRemoveAccesoriSTB.getValue());
            request.setIptv1_ti_re_cli_no_cuen_cont_rem(postvRemEquipWorkIntCabIptvRemoveAccesoriSTBNoControl.getValue());
            request.setIptv1_ti_re_cli_no_cuen_carg_decod(postvRemEquipWorkIntCabIptvRemoveAccesoriSTBNoDecoder.getValue());
            request.setIptv1_ti_re_cli_no_cuen_cab_hdmi_av(postvRemEquipWorkIntCabIptvRemoveAccesoriSTHDMIB.getValue());
            request.setIptv1_ti_re_tec_no_ret_con_rem(postvRemEquipWorkIntCabIptvRemoveAccesoriSTBRetiraControl.getValue());
            request.setIptv1_ti_re_tec_no_ret_car_cod(postvRemEquipWorkIntCabIptvRemoveAccesoriSTBRetiraCargador.getValue());
            request.setIptv1_ti_re_tec_no_ret_cab_hdmi_av(postvRemEquipWorkIntCabIptvRemoveAccesoriSTBRetiraHdmi.getValue());
            if(StringsUtils.isNumber(getRemoveTeamsCableIPTVAmount().getValue())) {
                int amountRemoveIPTV = Integer.valueOf(getRemoveTeamsCableIPTVAmount().getValue());
                if(amountRemoveIPTV >= 2) {
                    request.setIptv2_ti_re_ret_stb_stbip(postvRemEquipWorkIntCabIptvRemoveSTB2.getValue());
                    request.setIptv2_ti_re_cli_no_cuent_decod(setResponseNoAplicaBoolean(postvRemEquipWorkIntCabIptvRemoveSTB2));
                    request.setIptv2_ti_re_ret_acce_stb_stbip(postvRemEquipWorkIntCabIptvRemoveAccesoriSTB2.getValue());
                    request.setIptv2_ti_re_cli_no_cuen_cont_rem(postvRemEquipWorkIntCabIptvRemoveAccesoriSTBNoControl2.getValue());
                    request.setIptv2_ti_re_cli_no_cuen_carg_decod(postvRemEquipWorkIntCabIptvRemoveAccesoriSTBNoDecoder2.getValue());
                    request.setIptv2_ti_re_cli_no_cuen_cab_hdmi_av(postvRemEquipWorkIntCabIptvRemoveAccesoriSTHDMIB2.getValue());
                    request.setIptv2_ti_re_tec_no_ret_con_rem(postvRemEquipWorkIntCabIptvRemoveAccesoriSTBRetiraControl2.getValue());
                    request.setIptv2_ti_re_tec_no_ret_car_cod(postvRemEquipWorkIntCabIptvRemoveAccesoriSTBRetiraCargador2.getValue());
                    request.setIptv2_ti_re_tec_no_ret_cab_hdmi_av(postvRemEquipWorkIntCabIptvRemoveAccesoriSTBRetiraHdmi2.getValue());
                }
                if(amountRemoveIPTV >= 3) {
                    request.setIptv3_ti_re_ret_stb_stbip(postvRemEquipWorkIntCabIptvRemoveSTB3.getValue());
                    request.setIptv3_ti_re_cli_no_cuent_decod(setResponseNoAplicaBoolean(postvRemEquipWorkIntCabIptvRemoveSTB3));
                    request.setIptv3_ti_re_ret_acce_stb_stbip(postvRemEquipWorkIntCabIptvRemoveAccesoriSTB3.getValue());
                    request.setIptv3_ti_re_cli_no_cuen_cont_rem(postvRemEquipWorkIntCabIptvRemoveAccesoriSTBNoControl3.getValue());
                    request.setIptv3_ti_re_cli_no_cuen_carg_decod(postvRemEquipWorkIntCabIptvRemoveAccesoriSTBNoDecoder3.getValue());
                    request.setIptv3_ti_re_cli_no_cuen_cab_hdmi_av(postvRemEquipWorkIntCabIptvRemoveAccesoriSTHDMIB3.getValue());
                    request.setIptv3_ti_re_tec_no_ret_con_rem(postvRemEquipWorkIntCabIptvRemoveAccesoriSTBRetiraControl3.getValue());
                    request.setIptv3_ti_re_tec_no_ret_car_cod(postvRemEquipWorkIntCabIptvRemoveAccesoriSTBRetiraCargador3.getValue());
                    request.setIptv3_ti_re_tec_no_ret_cab_hdmi_av(postvRemEquipWorkIntCabIptvRemoveAccesoriSTBRetiraHdmi3.getValue());
                }
            }
        }
        // Internet removal has a single unit and no amount field, so there is nothing to parse.
        if(getRemoveTeamsInternet().getValue()) {
            evidenceRequests.addAll(addAllEvidence(evidenceRfPostVentaRemoveTeamsInternetHfc));
            request.setInt_hfc_ti_re_ret_emta_carg(postvRemEquipWorkIntRemoveEMTA.getValue());
            // This field is derived from the EMTA removal answer.
            request.setInt_hfc_ti_re_tec_no_ret_car_emta(setResponseNoAplicaBoolean(postvRemEquipWorkIntRemoveEMTA));
            request.setInt_hfc_ti_re_cli_no_cu_car_emta(postvRemEquipWorkIntRemoveEMTARetiraCargador.getValue());
        }
        // Changed CATV follows the usual shape: unit 1 always, and up to five units by amount.
        if(getChangeTeamsCableCATV().getValue()) {
            evidenceRequests.addAll(addAllEvidence(evidenceRfPostVentaChangeTeamsCatv));
            request.setCatv1_ti_ce_grap_corr_cab_coax(postvChangEquipWorkIntCabCatvRG6Grapeado.getValue());
            request.setCatv1_ti_ce_rea_corr_conec_cab_coax(postvChangEquipWorkIntCabCatvCableCoaxial.getValue());
            request.setCatv1_ti_ce_ver_niv_stb_rang_est(postvChangEquipWorkIntCabCatvLvSTB.getValue());
            request.setCatv1_ti_ce_ret_stb_stbip(postvChangEquipWorkIntCabCatvRemoveSTB.getValue());
            request.setCatv1_ti_ce_cli_no_cuen_decod(setResponseNoAplicaBoolean(postvChangEquipWorkIntCabCatvRemoveSTB));
            request.setCatv1_ti_ce_ret_acces_stb_stbip(postvChangEquipWorkIntCabCatvRemoveAccesoriSTB.getValue());
            request.setCatv1_ti_ce_cli_no_cuen_cont_rem(postvChangEquipWorkIntCabCatvRemoveAccesoriSTBNoControl.getValue());
            request.setCatv1_ti_ce_cli_no_cuen_car_decod(postvChangEquipWorkIntCabCatvRemoveAccesoriSTBNoDecoder.getValue());
            request.setCatv1_ti_ce_cli_no_cue_cab_hdmi_av(postvChangEquipWorkIntCabCatvRemoveAccesoriSTBNoHDMI.getValue());
            request.setCatv1_ti_ce_ver_can_deac_paq_cont(postvChangEquipWorkIntCabCatvVerifyChanels.getValue());
            request.setCatv1_ti_ce_conf_form_img_correct_tv(postvChangEquipWorkIntCabCatvConfigFormatTV.getValue());
            request.setCatv1_ti_ce_conf_cont_rem_tv_cont_vol(postvChangEquipWorkIntCabCatvConfigControlTV.getValue());
            request.setCatv1_ti_ce_apli_func_cont_rem(postvChangEquipWorkIntCabCatvExplicaControl.getValue());
            request.setCatv1_ti_ce_te_no_ret_con_rem(postvChangEquipWorkIntCabCatvRemoveAccesoriSTBRetiraControl.getValue());
            request.setCatv1_ti_ce_te_no_ret_car_dec(postvChangEquipWorkIntCabCatvRemoveAccesoriSTBRetiraCargador.getValue());
            request.setCatv1_ti_ce_te_no_ret_ca_hdmi_av(postvChangEquipWorkIntCabCatvRemoveAccesoriSTBRetiraCable.getValue());
            request.setCatv1_ti_ce_ver_niv_stb_rang_est_der_pext(postvChangEquipWorkIntCabCatvLvSTBPext.getValue());
            request.setCatv1_ti_ce_ver_niv_stb_rang_est_der_2n(postvChangEquipWorkIntCabCatvLvSTB2doLv.getValue());
            request.setCatv1_ti_ce_ver_niv_stb_rang_est_te_mal_dis_red(postvChangEquipWorkIntCabCatvLvSTBDistribucionRed.getValue());
            request.setCatv1_ti_ce_ver_niv_stb_rang_est_te_mal_con(postvChangEquipWorkIntCabCatvLvSTBConecterizado.getValue());
            request.setCatv1_ti_ce_ver_can_deac_paq_cont_der_2n(postvChangEquipWorkIntCabCatvVerifyChanels2doLv.getValue());
            if (StringsUtils.isNumber(getChangeTeamsCableCATVAmount().getValue())) {
                // Example: "5" or more fills catv1 to catv5 for the change questions. A value that
                // fails isNumber leaves only catv1.
                int amountChangeCATV = Integer.valueOf(getChangeTeamsCableCATVAmount().getValue());
                if(amountChangeCATV >= 2) {
                    request.setCatv2_ti_ce_grap_corr_cab_coax(postvChangEquipWorkIntCabCatvRG6Grapeado2.getValue());
                    request.setCatv2_ti_ce_rea_corr_conec_cab_coax(postvChangEquipWorkIntCabCatvCableCoaxial2.getValue());
                    request.setCatv2_ti_ce_ver_niv_stb_rang_est(postvChangEquipWorkIntCabCatvLvSTB2.getValue());
                    request.setCatv2_ti_ce_ret_stb_stbip(postvChangEquipWorkIntCabCatvRemoveSTB2.getValue());
                    request.setCatv2_ti_ce_cli_no_cuen_decod(setResponseNoAplicaBoolean(postvChangEquipWorkIntCabCatvRemoveSTB2));
                    request.setCatv2_ti_ce_ret_acces_stb_stbip(postvChangEquipWorkIntCabCatvRemoveAccesoriSTB2.getValue());
                    request.setCatv2_ti_ce_cli_no_cuen_cont_rem(postvChangEquipWorkIntCabCatvRemoveAccesoriSTBNoControl2.getValue());
                    request.setCatv2_ti_ce_cli_no_cuen_car_decod(postvChangEquipWorkIntCabCatvRemoveAccesoriSTBNoDecoder2.getValue());
                    request.setCatv2_ti_ce_cli_no_cue_cab_hdmi_av(postvChangEquipWorkIntCabCatvRemoveAccesoriSTBNoHDMI2.getValue());
                    request.setCatv2_ti_ce_ver_can_deac_paq_cont(postvChangEquipWorkIntCabCatvVerifyChanels2.getValue());
                    request.setCatv2_ti_ce_conf_form_img_correct_tv(postvChangEquipWorkIntCabCatvConfigFormatTV2.getValue());
                    request.setCatv2_ti_ce_conf_cont_rem_tv_cont_vol(postvChangEquipWorkIntCabCatvConfigControlTV2.getValue());
                    request.setCatv2_ti_ce_apli_func_cont_rem(postvChangEquipWorkIntCabCatvExplicaControl2.getValue());
                    request.setCatv2_ti_ce_te_no_ret_con_rem(postvChangEquipWorkIntCabCatvRemoveAccesoriSTBRetiraControl2.getValue());
                    request.setCatv2_ti_ce_te_no_ret_car_dec(postvChangEquipWorkIntCabCatvRemoveAccesoriSTBRetiraCargador2.getValue());
                    request.setCatv2_ti_ce_te_no_ret_ca_hdmi_av(postvChangEquipWorkIntCabCatvRemoveAccesoriSTBRetiraCable2.getValue());
                    request.setCatv2_ti_ce_ver_niv_stb_rang_est_der_pext(postvChangEquipWorkIntCabCatvLvSTB2Pext.getValue());
                    request.setCatv2_ti_ce_ver_niv_stb_rang_est_der_2n(postvChangEquipWorkIntCabCatvLvSTB22doLv.getValue());
                    request.setCatv2_ti_ce_ver_niv_stb_rang_est_te_mal_dis_red(postvChangEquipWorkIntCabCatvLvSTB2DistribucionRed.getValue());
                    request.setCatv2_ti_ce_ver_niv_stb_rang_est_te_mal_con(postvChangEquipWorkIntCabCatvLvSTB2Conecterizado.getValue());
                    request.setCatv2_ti_ce_ver_can_deac_paq_cont_der_2n(postvChangEquipWorkIntCabCatvVerifyChanels22doLv.getValue());
                }
                if(amountChangeCATV >= 3) {
                    request.setCatv3_ti_ce_grap_corr_cab_coax(postvChangEquipWorkIntCabCatvRG6Grapeado3.getValue());
                    request.setCatv3_ti_ce_rea_corr_conec_cab_coax(postvChangEquipWorkIntCabCatvCableCoaxial3.getValue());
                    request.setCatv3_ti_ce_ver_niv_stb_rang_est(postvChangEquipWorkIntCabCatvLvSTB3.getValue());
                    request.setCatv3_ti_ce_ret_stb_stbip(postvChangEquipWorkIntCabCatvRemoveSTB3.getValue());
                    request.setCatv3_ti_ce_cli_no_cuen_decod(setResponseNoAplicaBoolean(postvChangEquipWorkIntCabCatvRemoveSTB3));
                    request.setCatv3_ti_ce_ret_acces_stb_stbip(postvChangEquipWorkIntCabCatvRemoveAccesoriSTB3.getValue());
                    request.setCatv3_ti_ce_cli_no_cuen_cont_rem(postvChangEquipWorkIntCabCatvRemoveAccesoriSTBNoControl3.getValue());
                    request.setCatv3_ti_ce_cli_no_cuen_car_decod(postvChangEquipWorkIntCabCatvRemoveAccesoriSTBNoDecoder3.getValue());
                    request.setCatv3_ti_ce_cli_no_cue_cab_hdmi_av(postvChangEquipWorkIntCabCatvRemoveAccesoriSTBNoHDMI3.getValue());
                    request.setCatv3_ti_ce_ver_can_deac_paq_cont(postvChangEquipWorkIntCabCatvVerifyChanels3.getValue());
                    request.setCatv3_ti_ce_conf_form_img_correct_tv(postvChangEquipWorkIntCabCatvConfigFormatTV3.getValue());
                    request.setCatv3_ti_ce_conf_cont_rem_tv_cont_vol(postvChangEquipWorkIntCabCatvConfigControlTV3.getValue());
                    request.setCatv3_ti_ce_apli_func_cont_rem(postvChangEquipWorkIntCabCatvExplicaControl3.getValue());
                    request.setCatv3_ti_ce_te_no_ret_con_rem(postvChangEquipWorkIntCabCatvRemoveAccesoriSTBRetiraControl3.getValue());
                    request.setCatv3_ti_ce_te_no_ret_car_dec(postvChangEquipWorkIntCabCatvRemoveAccesoriSTBRetiraCargador3.getValue());
                    request.setCatv3_ti_ce_te_no_ret_ca_hdmi_av(postvChangEquipWorkIntCabCatvRemoveAccesoriSTBRetiraCable3.getValue());
                    request.setCatv3_ti_ce_ver_niv_stb_rang_est_der_pext(postvChangEquipWorkIntCabCatvLvSTB3Pext.getValue());
                    request.setCatv3_ti_ce_ver_niv_stb_rang_est_der_2n(postvChangEquipWorkIntCabCatvLvSTB32doLv.getValue());
                    request.setCatv3_ti_ce_ver_niv_stb_rang_est_te_mal_dis_red(postvChangEquipWorkIntCabCatvLvSTB3DistribucionRed.getValue());
                    request.setCatv3_ti_ce_ver_niv_stb_rang_est_te_mal_con(postvChangEquipWorkIntCabCatvLvSTB3Conecterizado.getValue());
                    request.setCatv3_ti_ce_ver_can_deac_paq_cont_der_2n(postvChangEquipWorkIntCabCatvVerifyChanels32doLv.getValue());
                }
                if(amountChangeCATV >= 4) {
                    request.setCatv4_ti_ce_grap_corr_cab_coax(postvChangEquipWorkIntCabCatvRG6Grapeado4.getValue());
                    request.setCatv4_ti_ce_rea_corr_conec_cab_coax(postvChangEquipWorkIntCabCatvCableCoaxial4.getValue());
                    request.setCatv4_ti_ce_ver_niv_stb_rang_est(postvChangEquipWorkIntCabCatvLvSTB4.getValue());
                    request.setCatv4_ti_ce_ret_stb_stbip(postvChangEquipWorkIntCabCatvRemoveSTB4.getValue());
                    request.setCatv4_ti_ce_cli_no_cuen_decod(setResponseNoAplicaBoolean(postvChangEquipWorkIntCabCatvRemoveSTB4));
                    request.setCatv4_ti_ce_ret_acces_stb_stbip(postvChangEquipWorkIntCabCatvRemoveAccesoriSTB4.getValue());
                    request.setCatv4_ti_ce_cli_no_cuen_cont_rem(postvChangEquipWorkIntCabCatvRemoveAccesoriSTBNoControl4.getValue());
                    request.setCatv4_ti_ce_cli_no_cuen_car_decod(postvChangEquipWorkIntCabCatvRemoveAccesoriSTBNoDecoder4.getValue());
                    request.setCatv4_ti_ce_cli_no_cue_cab_hdmi_av(postvChangEquipWorkIntCabCatvRemoveAccesoriSTBNoHDMI4.getValue());
                    request.setCatv4_ti_ce_ver_can_deac_paq_cont(postvChangEquipWorkIntCabCatvVerifyChanels4.getValue());
                    request.setCatv4_ti_ce_conf_form_img_correct_tv(postvChangEquipWorkIntCabCatvConfigFormatTV4.getValue());
                    request.setCatv4_ti_ce_conf_cont_rem_tv_cont_vol(postvChangEquipWorkIntCabCatvConfigControlTV4.getValue());
                    request.setCatv4_ti_ce_apli_func_cont_rem(postvChangEquipWorkIntCabCatvExplicaControl4.getValue());
                    request.setCatv4_ti_ce_te_no_ret_con_rem(postvChangEquipWorkIntCabCatvRemoveAccesoriSTBRetiraControl4.getValue());
                    request.setCatv4_ti_ce_te_no_ret_car_dec(postvChangEquipWorkIntCabCatvRemoveAccesoriSTBRetiraCargador4.getValue());
                    request.setCatv4_ti_ce_te_no_ret_ca_hdmi_av(postvChangEquipWorkIntCabCatvRemoveAccesoriSTBRetiraCable4.getValue());
                    request.setCatv4_ti_ce_ver_niv_stb_rang_est_der_pext(postvChangEquipWorkIntCabCatvLvSTB4Pext.getValue());
                    request.setCatv4_ti_ce_ver_niv_stb_rang_est_der_2n(postvChangEquipWorkIntCabCatvLvSTB42doLv.getValue());
                    request.setCatv4_ti_ce_ver_niv_stb_rang_est_te_mal_dis_red(postvChangEquipWorkIntCabCatvLvSTB4DistribucionRed.getValue());
                    request.setCatv4_ti_ce_ver_niv_stb_rang_est_te_mal_con(postvChangEquipWorkIntCabCatvLvSTB4Conecterizado.getValue());
                    request.setCatv4_ti_ce_ver_can_deac_paq_cont_der_2n(postvChangEquipWorkIntCabCatvVerifyChanels42doLv.getValue());
                }
                if(amountChangeCATV >= 5) {
                    request.setCatv5_ti_ce_grap_corr_cab_coax(postvChangEquipWorkIntCabCatvRG6Grapeado5.getValue());
                    request.setCatv5_ti_ce_rea_corr_conec_cab_coax(postvChangEquipWorkIntCabCatvCableCoaxial5.getValue());
                    request.setCatv5_ti_ce_ver_niv_stb_rang_est(postvChangEquipWorkIntCabCatvLvSTB5.getValue());
                    request.setCatv5_ti_ce_ret_stb_stbip(postvChangEquipWorkIntCabCatvRemoveSTB5.getValue());
                    request.setCatv5_ti_ce_cli_no_cuen_decod(setResponseNoAplicaBoolean(postvChangEquipWorkIntCabCatvRemoveSTB5));
                    request.setCatv5_ti_ce_ret_acces_stb_stbip(postvChangEquipWorkIntCabCatvRemoveAccesoriSTB5.getValue());
                    request.setCatv5_ti_ce_cli_no_cuen_cont_rem(postvChangEquipWorkIntCabCatvRemoveAccesoriSTBNoControl5.getValue());
                    request.setCatv5_ti_ce_cli_no_cuen_car_decod(postvChangEquipWorkIntCabCatvRemoveAccesoriSTBNoDecoder5.getValue());
                    request.setCatv5_ti_ce_cli_no_cue_cab_hdmi_av(postvChangEquipWorkIntCabCatvRemoveAccesoriSTBNoHDMI5.getValue());
                    request.setCatv5_ti_ce_ver_can_deac_paq_cont(postvChangEquipWorkIntCabCatvVerifyChanels5.getValue());
                    request.setCatv5_ti_ce_conf_form_img_correct_tv(postvChangEquipWorkIntCabCatvConfigFormatTV5.getValue());
                    request.setCatv5_ti_ce_conf_cont_rem_tv_cont_vol(postvChangEquipWorkIntCabCatvConfigControlTV5.getValue());
                    request.setCatv5_ti_ce_apli_func_cont_rem(postvChangEquipWorkIntCabCatvExplicaControl5.getValue());
                    request.setCatv5_ti_ce_te_no_ret_con_rem(postvChangEquipWorkIntCabCatvRemoveAccesoriSTBRetiraControl5.getValue());
                    request.setCatv5_ti_ce_te_no_ret_car_dec(postvChangEquipWorkIntCabCatvRemoveAccesoriSTBRetiraCargador5.getValue());
                    request.setCatv5_ti_ce_te_no_ret_ca_hdmi_av(postvChangEquipWorkIntCabCatvRemoveAccesoriSTBRetiraCable5.getValue());
                    request.setCatv5_ti_ce_ver_niv_stb_rang_est_der_pext(postvChangEquipWorkIntCabCatvLvSTB5Pext.getValue());
                    request.setCatv5_ti_ce_ver_niv_stb_rang_est_der_2n(postvChangEquipWorkIntCabCatvLvSTB52doLv.getValue());
                    request.setCatv5_ti_ce_ver_niv_stb_rang_est_te_mal_dis_red(postvChangEquipWorkIntCabCatvLvSTB5DistribucionRed.getValue());
                    request.setCatv5_ti_ce_ver_niv_stb_rang_est_te_mal_con(postvChangEquipWorkIntCabCatvLvSTB5Conecterizado.getValue());
                    request.setCatv5_ti_ce_ver_can_deac_paq_cont_der_2n(postvChangEquipWorkIntCabCatvVerifyChanels52doLv.getValue());
                }
            }
        }
        if (getChangeTeamsInternet().getValue()) {
            // The null check runs first, so equalsIgnoreCase is never called on null. The match
            // ignores case, so "HFC" also qualifies. For any other technology, and when none is
            // set, this selected section adds neither evidence nor answers.
            if (getTechnology().getValue() != null && getTechnology().getValue().equalsIgnoreCase("hfc")) {
                // The HFC evidence is added inside the technology check, unlike the other
                // sections, where it depends on the section flag alone.
                evidenceRequests.addAll(addAllEvidence(evidenceRfPostVentaChangeTeamsInternetHfc));
                request.setInt_hfc_ti_ce_grap_corr_cab_coax(postvChangEquipWorkIntInterRG6Grapeado.getValue());
                request.setInt_hfc_ti_ce_real_correct_conect_cab_coax(postvChangEquipWorkIntInterCableCoaxial.getValue());
                request.setInt_hfc_ti_ce_exp_cli_bond_wifi(postvChangEquipWorkIntInterWifi24And5.getValue());
                request.setInt_hfc_ti_ce_real_test_vel(postvChangEquipWorkIntInterSpeedTest.getValue());
                request.setInt_hfc_ti_ce_vel_cont_cli_correct(postvChangEquipWorkIntInterSpeedCorrect.getValue());
                request.setInt_hfc_ti_ce_ver_no_laten_elev_prueb_conect(postvChangEquipWorkIntInterVerifyLatence.getValue());
                request.setInt_hfc_ti_ce_conf_band_wifi_2_4(postvChangEquipWorkIntInterConfigWifi24.getValue());
                request.setInt_hfc_ti_ce_conf_band_wifi_5(postvChangEquipWorkIntInterConfigWifi5.getValue());
                request.setInt_hfc_ti_ce_niv_ups_emta_rang_estab(postvChangEquipWorkIntInterLvUpsEMTA.getValue());
                request.setInt_hfc_ti_ce_niv_downs_emta_rang_estab(postvChangEquipWorkIntInterLvDownEMTA.getValue());
                request.setInt_hfc_ti_ce_ver_niv_snr_dent_rang_estab(postvChangEquipWorkIntInterLvSNR.getValue());
                request.setInt_hfc_ti_ce_ver_no_perd_paq_prueb_conect(postvChangEquipWorkIntInterVerifyPackage.getValue());
                request.setInt_hfc_ti_ce_ret_emta_carg(postvChangEquipWorkIntInterRemoveEmta.getValue());
                // Derived from the EMTA removal answer rather than read from its own field.
                request.setInt_hfc_ti_ce_tec_no_ret_car_emta(setResponseNoAplicaBoolean(postvChangEquipWorkIntInterRemoveEmta));
                request.setInt_hfc_ti_ce_cli_no_cu_car_emta(postvChangEquipWorkIntInterRemoveEmtaRetirarCargador.getValue());
                request.setInt_hfc_ti_ce_conf_band_wifi_2_4_te_no_conf_2_4(postvChangEquipWorkIntInterConfigWifi24NoConfig.getValue());
                // The "not applicable" answers for each Wi-Fi band, and for the band explanation,
                // are derived from the main band answer. They are not read from the matching
                // NoConfig fields.
                request.setInt_hfc_ti_ce_conf_band_wifi_2_4_hab_conf_ban_st(setResponseNoAplicaBoolean(postvChangEquipWorkIntInterConfigWifi24));
                request.setInt_hfc_ti_ce_conf_band_wifi_5_tec_no_conf_5(postvChangEquipWorkIntInterConfigWifi5NoConfig.getValue());
                request.setInt_hfc_ti_ce_conf_band_wifi_5_hab_conf_ban_ste(setResponseNoAplicaBoolean(postvChangEquipWorkIntInterConfigWifi5));
                request.setInt_hfc_ti_ce_exp_cli_bond_wifi_tec_ex_bon_wifi(postvChangEquipWorkIntInterWifi24And5NoConfig.getValue());
                request.setInt_hfc_ti_ce_exp_cli_bond_wifi_hab_conf_ban_ste(setResponseNoAplicaBoolean(postvChangEquipWorkIntInterWifi24And5));
                request.setInt_hfc_ti_ce_vel_cont_cli_correct_der_pext(postvChangEquipWorkIntInterSpeedCorrectPext.getValue());
                request.setInt_hfc_ti_ce_vel_cont_cli_correct_der_2n(postvChangEquipWorkIntInterSpeedCorrect2doLv.getValue());
                request.setInt_hfc_ti_ce_vel_cont_cli_correct_te_in_in(postvChangEquipWorkIntInterSpeedCorrectInstalacion.getValue());
                request.setInt_hfc_ti_ce_ver_no_laten_elev_prueb_conect_der_2n(postvChangEquipWorkIntInterVerifyLatencePext.getValue());
                request.setInt_hfc_ti_ce_ver_no_laten_elev_prueb_conect_te_in_in(postvChangEquipWorkIntInterVerifyLatenceInstalacion.getValue());
                request.setInt_hfc_ti_ce_niv_ups_emta_rang_estab_der_pext(postvChangEquipWorkIntInterLvUpsEMTAPext.getValue());
                request.setInt_hfc_ti_ce_niv_ups_emta_rang_estab_te_mal_dis_red(postvChangEquipWorkIntInterLvUpsEMTADistribucionRed.getValue());
                request.setInt_hfc_ti_ce_niv_ups_emta_rang_estab_te_in_in(postvChangEquipWorkIntInterLvUpsEMTAInstalacion.getValue());
                request.setInt_hfc_ti_ce_niv_downs_emta_rang_estab_der_pext(postvChangEquipWorkIntInterLvDownEMTAPext.getValue());
                request.setInt_hfc_ti_ce_niv_downs_emta_rang_estab_te_mal_di_red(postvChangEquipWorkIntInterLvDownEMTADistribucionRed.getValue());
                request.setInt_hfc_ti_ce_niv_downs_emta_rang_estab_te_in_in(postvChangEquipWorkIntInterLvDownEMTAInstalacion.getValue());
                request.setInt_hfc_ti_ce_ver_niv_snr_dent_rang_estab_der_pext(postvChangEquipWorkIntInterLvSNRPext.getValue());
                request.setInt_hfc_ti_ce_ver_niv_snr_dent_rang_estab_te_in_in(postvChangEquipWorkIntInterLvSNRInstalacion.getValue());
                request.setInt_hfc_ti_ce_ver_no_perd_paq_prueb_conect_der_pext(postvChangEquipWorkIntInterVerifyPackagePext.getValue());
                request.setInt_hfc_ti_ce_ver_no_perd_paq_prueb_conect_te_in_in(postvChangEquipWorkIntInterVerifyPackageInstalacion.getValue());
            }
        }
        // The extra phone point is a single unit with no amount.
        if (getAditionalPointPhone().getValue()) {
            evidenceRequests.addAll(addAllEvidence(evidenceRfPostPuntoAdicionalPhone));
            request.setTel1_ti_pa_inst_correct_cab_tel_awg_ros_tel(postvAddPointWorkIntPhoneInstallAWG.getValue());
            request.setTel1_ti_pa_no_inst_correct_ros_rel(postvAddPointWorkIntPhoneInstallAWGInstallRoseta.getValue());
            request.setTel1_ti_pa_no_grap_correct_cab_tel_awg(postvAddPointWorkIntPhoneInstallAWGNoGrapeaAWG.getValue());
            request.setTel1_ti_pa_conect_rj11_no_correct_pon(postvAddPointWorkIntPhoneInstallAWGRJ11NoPonchados.getValue());
            request.setTel1_ti_pa_no_real_correct_curv_cab_awg(postvAddPointWorkIntPhoneInstallAWGNoCableAWG.getValue());
            request.setTel1_ti_pa_no_inst_cab_tel_ros_tel(setResponseNoAplicaBoolean(postvAddPointWorkIntPhoneInstallAWG));
            request.setTel1_ti_pa_uti_cab_claro_inst(postvAddPointWorkIntPhoneReuseCableClaro.getValue());
        }
        // Extra network points go up to ten. This is the largest range of any section.
        if (getAditionalPointNetwork().getValue()) {
            evidenceRequests.addAll(addAllEvidence(evidenceRfPostPuntoAdicionalRed));
            request.setRed1_ti_pa_grap_correct_cab_utp(postvAddPointWorkIntNetGrapeUTP.getValue());
            // The duct answer for each network point is derived from that point's UTP stapling
            // answer.
            request.setRed1_ti_pa_cab_duct(setResponseNoAplicaBoolean(postvAddPointWorkIntNetGrapeUTP));
            request.setRed1_ti_pa_real_correct_conect_cab_utp(postvAddPointWorkIntNetConecterizadoUTP.getValue());
            request.setRed1_ti_pa_uti_cab_claro_inst(postvAddPointWorkIntNetReuseCableClaro.getValue());
            // The same cumulative rule applies. "4" fills red1 to red4, "10" or more fills all
            // ten, and a value that fails isNumber leaves only red1.
            if (StringsUtils.isNumber(getAditionalPointNetworkAmount().getValue())) {
                int amountNetPoint = Integer.valueOf(getAditionalPointNetworkAmount().getValue());
                if(amountNetPoint >= 2) {
                    request.setRed2_ti_pa_grap_correct_cab_utp(postvAddPointWorkIntNetGrapeUTP2.getValue());
                    request.setRed2_ti_pa_cab_duct(setResponseNoAplicaBoolean(postvAddPointWorkIntNetGrapeUTP2));
                    request.setRed2_ti_pa_real_correct_conect_cab_utp(postvAddPointWorkIntNetConecterizadoUTP2.getValue());
                    request.setRed2_ti_pa_uti_cab_claro_inst(postvAddPointWorkIntNetReuseCableClaro2.getValue());
                }
                if(amountNetPoint >= 3) {
                    request.setRed3_ti_pa_grap_correct_cab_utp(postvAddPointWorkIntNetGrapeUTP3.getValue());
                    request.setRed3_ti_pa_cab_duct(setResponseNoAplicaBoolean(postvAddPointWorkIntNetGrapeUTP3));
                    request.setRed3_ti_pa_real_correct_conect_cab_utp(postvAddPointWorkIntNetConecterizadoUTP3.getValue());
                    request.setRed3_ti_pa_uti_cab_claro_inst(postvAddPointWorkIntNetReuseCableClaro3.getValue());
                }
                if(amountNetPoint >= 4) {
                    request.setRed4_ti_pa_grap_correct_cab_utp(postvAddPointWorkIntNetGrapeUTP4.getValue());
                    request.setRed4_ti_pa_cab_duct(setResponseNoAplicaBoolean(postvAddPointWorkIntNetGrapeUTP4));
                    request.setRed4_ti_pa_real_correct_conect_cab_utp(postvAddPointWorkIntNetConecterizadoUTP4.getValue());
                    request.setRed4_ti_pa_uti_cab_claro_inst(postvAddPointWorkIntNetReuseCableClaro4.getValue());
                }
                if(amountNetPoint >= 5) {
                    request.setRed5_ti_pa_grap_correct_cab_utp(postvAddPointWorkIntNetGrapeUTP5.getValue());
                    request.setRed5_ti_pa_cab_duct(setResponseNoAplicaBoolean(postvAddPointWorkIntNetGrapeUTP5));
                    request.setRed5_ti_pa_real_correct_conect_cab_utp(postvAddPointWorkIntNetConecterizadoUTP5.getValue());
                    request.setRed5_ti_pa_uti_cab_claro_inst(postvAddPointWorkIntNetReuseCableClaro5.getValue());
                }
                if(amountNetPoint >= 6) {
                    request.setRed6_ti_pa_grap_correct_cab_utp(postvAddPointWorkIntNetGrapeUTP6.getValue());
                    request.setRed6_ti_pa_cab_duct(setResponseNoAplicaBoolean(postvAddPointWorkIntNetGrapeUTP6));
                    request.setRed6_ti_pa_real_correct_conect_cab_utp(postvAddPointWorkIntNetConecterizadoUTP6.getValue());
                    request.setRed6_ti_pa_uti_cab_claro_inst(postvAddPointWorkIntNetReuseCableClaro6.getValue());
                }
                if(amountNetPoint >= 7) {
                    request.setRed7_ti_pa_grap_correct_cab_utp(postvAddPointWorkIntNetGrapeUTP7.getValue());
                    request.setRed7_ti_pa_cab_duct(setResponseNoAplicaBoolean(postvAddPointWorkIntNetGrapeUTP7));
                    request.setRed7_ti_pa_real_correct_conect_cab_utp(postvAddPointWorkIntNetConecterizadoUTP7.getValue());
                    request.setRed7_ti_pa_uti_cab_claro_inst(postvAddPointWorkIntNetReuseCableClaro7.getValue());
                }
                if(amountNetPoint >= 8) {
                    request.setRed8_ti_pa_grap_correct_cab_utp(postvAddPointWorkIntNetGrapeUTP8.getValue());
                    request.setRed8_ti_pa_cab_duct(setResponseNoAplicaBoolean(postvAddPointWorkIntNetGrapeUTP8));
                    request.setRed8_ti_pa_real_correct_conect_cab_utp(postvAddPointWorkIntNetConecterizadoUTP8.getValue());
                    request.setRed8_ti_pa_uti_cab_claro_inst(postvAddPointWorkIntNetReuseCableClaro8.getValue());
                }
                if(amountNetPoint >= 9) {
                    request.setRed9_ti_pa_grap_correct_cab_utp(postvAddPointWorkIntNetGrapeUTP9.getValue());
                    request.setRed9_ti_pa_cab_duct(setResponseNoAplicaBoolean(postvAddPointWorkIntNetGrapeUTP9));
                    request.setRed9_ti_pa_real_correct_conect_cab_utp(postvAddPointWorkIntNetConecterizadoUTP9.getValue());
                    request.setRed9_ti_pa_uti_cab_claro_inst(postvAddPointWorkIntNetReuseCableClaro9.getValue());
                }
                if(amountNetPoint >= 10) {
                    request.setRed10_ti_pa_grap_correct_cab_utp(postvAddPointWorkIntNetGrapeUTP10.getValue());
                    request.setRed10_ti_pa_cab_duct(setResponseNoAplicaBoolean(postvAddPointWorkIntNetGrapeUTP10));
                    request.setRed10_ti_pa_real_correct_conect_cab_utp(postvAddPointWorkIntNetConecterizadoUTP10.getValue());
                    request.setRed10_ti_pa_uti_cab_claro_inst(postvAddPointWorkIntNetReuseCableClaro10.getValue());
                }
            }
        }
        // The evidence is attached only after every section has run. When no section is selected,
        // the request carries an empty list.
        request.setEvidenceTrabajoInternoPostVenta(evidenceRequests);
        // The second argument is true only when the post-sale module id is non-null. Because the
        // same id was set as idModule at the start, a null id gives a request with no module and
        // false here.
        serviceModulePostVentaAddTeamsWorkInt(request,modulesIds.getIdInternalWorkPostventa() != null);
    }

}
