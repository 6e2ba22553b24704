package com.global.imac.global360.data.model.viewmodel;

import com.global.imac.global360.data.model.dataclasses.requests.work.reports.checklist.EvidenceRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.postventa.PostvTrasExtWorkIntRequest;
import com.global.imac.global360.ui.base.BaseSupervisionClaroAltaNuevaViewModel;
import com.global.imac.global360.util.StringsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds to the base supervision view model the post-sale internal work submission; the form
 * controls, evidence lists and module ids it reads all come from the base class.
 */
public class SupervisionClaroAltaNuevaViewModel extends BaseSupervisionClaroAltaNuevaViewModel {

    /*
     * Builds the post-sale internal work request from the form fields for phone, cable TV, IPTV,
     * internet and mesh, collects the evidence for each enabled service, and sends the request on.
     */
    public void registerPostVentaInternalWork() {
        // A new request is built on every call, so fields for services that are switched off stay
        // unset rather than keeping values from an earlier submission.
        PostvTrasExtWorkIntRequest request = new PostvTrasExtWorkIntRequest();
        request.setIdCentral(modulesIds.getIdCentral());
        // The same module id is tested for null again when the request is sent, so whatever is set
        // here also decides the second argument of that call.
        request.setIdModule(modulesIds.getIdInternalWorkPostventa());
        // One shared list gathers evidence from every enabled service. Its order follows the
        // blocks below: phone, CATV, IPTV, internet, then mesh.
        List<EvidenceRequest> listEvidence = new ArrayList<>();

        if (getExternalTransferPhone().getValue()) {
            // Evidence is added only for enabled services, so a switched-off service contributes
            // no evidence even if some was captured for it.
            listEvidence.addAll(addAllEvidence(evidenceRfTrasladoExtWorkIntPhone));
            request.setTel1_ti_te_inst_tel_ubi_sol(postventaInternalWorkPhoneInstallPhone.getValue());
            request.setTel1_ti_te_ins_corr_cab_awg_ros_tel(postventaInternalWorkPhoneInstallCableAWG.getValue());
            request.setTel1_ti_te_no_inst_corr_ros_tel(postventaInternalWorkPhoneInstallCableAWGNoInstallRosette.getValue());
            request.setTel1_ti_te_no_gra_corr_cab_tel(postventaInternalWorkPhoneGrapeaAWG.getValue());
            request.setTel1_ti_te_no_ponch_corr_rj11(postventaInternalWorkPhoneRj11NoStrikeouts.getValue());
            request.setTel1_ti_te_no_corr_curv_awg(postventaInternalWorkPhoneNoCurvatureCableAWG.getValue());
            // This field has no control of its own. It is derived through
            // setResponseNoAplicaBoolean from the AWG install control, the same one read two lines
            // above, so changing that control changes both fields.
            request.setTel1_ti_te_no_ins_cab_tel_ros_tel(setResponseNoAplicaBoolean(postventaInternalWorkPhoneInstallCableAWG));
            request.setTel1_ti_te_rea_rec_llam(postventaInternalWorkPhoneNoReceiveCalls.getValue());
            request.setTel1_ti_te_rea_rec_llam_der_com(postventaInternalWorkPhoneNoReceiveCallsConmutacion.getValue());
            request.setTel1_ti_te_rea_rec_llam_te_in_in(postventaInternalWorkPhoneNoReceiveCallsInstala.getValue());
            request.setTel1_ti_te_uti_cab_claro(postventaInternalWorkPhoneReuseCableClaro.getValue());
            // The numeric check runs first and the && short-circuits, so a blank or non-numeric
            // amount never reaches Integer.valueOf and cannot throw NumberFormatException. With a
            // non-numeric amount, or any amount below 2, only phone 1 is filled. Any amount of 2
            // or more fills phone 2 as well; there is no third phone.
            if (StringsUtils.isNumber(getExternalTransferPhoneAmount().getValue()) && Integer.valueOf(getExternalTransferPhoneAmount().getValue()) >= 2) {
                request.setTel2_ti_te_inst_tel_ubi_sol(postventaInternalWorkPhoneInstallPhone2.getValue());
                request.setTel2_ti_te_ins_corr_cab_awg_ros_tel(postventaInternalWorkPhoneInstallCableAWG2.getValue());
                request.setTel2_ti_te_no_inst_corr_ros_tel(postventaInternalWorkPhoneInstallCableAWGNoInstallRosette2.getValue());
                request.setTel2_ti_te_no_gra_corr_cab_tel(postventaInternalWorkPhoneGrapeaAWG2.getValue());
                request.setTel2_ti_te_no_ponch_corr_rj11(postventaInternalWorkPhoneRj11NoStrikeouts2.getValue());
                request.setTel2_ti_te_no_corr_curv_awg(postventaInternalWorkPhoneNoCurvatureCableAWG2.getValue());
                // This is derived the same way as the phone 1 version, from the phone 2 AWG
                // install control.
                request.setTel2_ti_te_no_ins_cab_tel_ros_tel(setResponseNoAplicaBoolean(postventaInternalWorkPhoneInstallCableAWG2));
                request.setTel2_ti_te_rea_rec_llam(postventaInternalWorkPhoneNoReceiveCalls2.getValue());
                request.setTel2_ti_te_rea_rec_llam_der_com(postventaInternalWorkPhoneNoReceiveCalls2Conmutacion.getValue());
                request.setTel2_ti_te_rea_rec_llam_te_in_in(postventaInternalWorkPhoneNoReceiveCalls2Instala.getValue());
                request.setTel2_ti_te_uti_cab_claro(postventaInternalWorkPhoneReuseCableClaro2.getValue());
            }
        }

        // CATV point 1 is always filled when the service is on. Points 2 to 5 depend on the amount
        // parsed below.
        if (getExternalTransferCableCATV().getValue()) {
            listEvidence.addAll(addAllEvidence(evidenceRfTrasladoExtWorkIntCatv));
            request.setCatv1_ti_te_res_rad_curv_cab_coax(postventaInternalWorkCableCatvRespectCableRG6.getValue());
            request.setCatv1_ti_te_grap_corr_cab_coax(postventaInternalWorkCableCatvRG6Grapeado.getValue());
            request.setCatv1_ti_te_split_buen_est(postventaInternalWorkCableCatvSplitterGoodCondition.getValue());
            request.setCatv1_ti_te_corr_conec_can_coax(postventaInternalWorkCableCatvCableCoaxial.getValue());
            request.setCatv1_ti_te_niv_stb_rang_est(postventaInternalWorkCableCatvLvSTBStable.getValue());
            request.setCatv1_ti_te_niv_stb_rang_est_der_pext(postventaInternalWorkCableCatvLvSTBStablePext.getValue());
            request.setCatv1_ti_te_niv_stb_rang_est_der_2n(postventaInternalWorkCableCatvLvSTBStable2doLv.getValue());
            request.setCatv1_ti_te_niv_stb_rang_est_te_ma_dis_red(postventaInternalWorkCableCatvLvSTBStableDistribucionRed.getValue());
            request.setCatv1_ti_te_niv_stb_rang_est_te_mal_con(postventaInternalWorkCableCatvLvSTBStableConecterizado.getValue());
            request.setCatv1_ti_te_ver_can_paq_cont_der_2n(postventaInternalWorkCableCatvVerifyChanels2doLv.getValue());
            request.setCatv1_ti_te_inst_stb_ubi_sol(postventaInternalWorkCableCatvInstallSTB.getValue());
            request.setCatv1_ti_te_energ_stb_tom_corr(postventaInternalWorkCableCatvEnergizaSTB.getValue());
            request.setCatv1_ti_te_ver_can_paq_cont(postventaInternalWorkCableCatvVerifyChanels.getValue());
            request.setCatv1_ti_te_conf_form_img_tv(postventaInternalWorkCableCatvConfigFormatImageTv.getValue());
            request.setCatv1_ti_te_uti_cab_claro(postventaInternalWorkCableCatvReuseCableClaro.getValue());
            // If the amount is not numeric, only CATV point 1 is sent, and no exception is raised.
            if (StringsUtils.isNumber(getExternalTransferCableCATVAmount().getValue())) {
                // The amount is parsed once and reused by the threshold checks below.
                int catvNumber = Integer.valueOf(getExternalTransferCableCATVAmount().getValue());
                // The thresholds are cumulative, not exclusive. An amount of 3 fills points 2 and
                // 3. An amount of 7 stops at point 5. An amount of 0, 1 or a negative number fills
                // only point 1.
                if (catvNumber >= 2) {
                    request.setCatv2_ti_te_res_rad_curv_cab_coax(postventaInternalWorkCableCatvRespectCableRG62.getValue());
                    request.setCatv2_ti_te_grap_corr_cab_coax(postventaInternalWorkCableCatvRG6Grapeado2.getValue());
                    request.setCatv2_ti_te_split_buen_est(postventaInternalWorkCableCatvSplitterGoodCondition2.getValue());
                    request.setCatv2_ti_te_corr_conec_can_coax(postventaInternalWorkCableCatvCableCoaxial2.getValue());
                    request.setCatv2_ti_te_niv_stb_rang_est(postventaInternalWorkCableCatvLvSTBStable2.getValue());
                    request.setCatv2_ti_te_niv_stb_rang_est_der_pext(postventaInternalWorkCableCatvLvSTBStable2Pext.getValue());
                    request.setCatv2_ti_te_niv_stb_rang_est_der_2n(postventaInternalWorkCableCatvLvSTBStable22doLv.getValue());
                    request.setCatv2_ti_te_niv_stb_rang_est_te_ma_dis_red(postventaInternalWorkCableCatvLvSTBStable2DistribucionRed.getValue());
                    request.setCatv2_ti_te_niv_stb_rang_est_te_ma_con(postventaInternalWorkCableCatvLvSTBStable2Conecterizado.getValue());
                    request.setCatv2_ti_te_ver_can_paq_cont_der_2n(postventaInternalWorkCableCatvVerifyChanels22doLv.getValue());
                    request.setCatv2_ti_te_inst_stb_ubi_sol(postventaInternalWorkCableCatvInstallSTB2.getValue());
                    request.setCatv2_ti_te_energ_stb_tom_corr(postventaInternalWorkCableCatvEnergizaSTB2.getValue());
                    request.setCatv2_ti_te_ver_can_paq_cont(postventaInternalWorkCableCatvVerifyChanels2.getValue());
                    request.setCatv2_ti_te_conf_form_img_tv(postventaInternalWorkCableCatvConfigFormatImageTv2.getValue());
                    request.setCatv2_ti_te_uti_cab_claro(postventaInternalWorkCableCatvReuseCableClaro2.getValue());
                }
                // Because these blocks are independent ifs and not else-ifs, each higher point is
                // added on top of the lower ones.
                if (catvNumber >= 3) {
                    request.setCatv3_ti_te_res_rad_curv_cab_coax(postventaInternalWorkCableCatvRespectCableRG63.getValue());
                    request.setCatv3_ti_te_grap_corr_cab_coax(postventaInternalWorkCableCatvRG6Grapeado3.getValue());
                    request.setCatv3_ti_te_split_buen_est(postventaInternalWorkCableCatvSplitterGoodCondition3.getValue());
                    request.setCatv3_ti_te_corr_conec_can_coax(postventaInternalWorkCableCatvCableCoaxial3.getValue());
                    request.setCatv3_ti_te_niv_stb_rang_est(postventaInternalWorkCableCatvLvSTBStable3.getValue());
                    request.setCatv3_ti_te_niv_stb_rang_est_der_pext(postventaInternalWorkCableCatvLvSTBStable3Pext.getValue());
                    request.setCatv3_ti_te_niv_stb_rang_est_der_2n(postventaInternalWorkCableCatvLvSTBStable32doLv.getValue());
                    request.setCatv3_ti_te_niv_stb_rang_est_te_ma_dis_red(postventaInternalWorkCableCatvLvSTBStable3DistribucionRed.getValue());
                    request.setCatv3_ti_te_niv_stb_rang_est_te_mal_con(postventaInternalWorkCableCatvLvSTBStable3Conecterizado.getValue());
                    request.setCatv3_ti_te_ver_can_paq_cont_der_2n(postventaInternalWorkCableCatvVerifyChanels32doLv.getValue());
                    request.setCatv3_ti_te_inst_stb_ubi_sol(postventaInternalWorkCableCatvInstallSTB3.getValue());
                    request.setCatv3_ti_te_energ_stb_tom_corr(postventaInternalWorkCableCatvEnergizaSTB3.getValue());
                    request.setCatv3_ti_te_ver_can_paq_cont(postventaInternalWorkCableCatvVerifyChanels3.getValue());
                    request.setCatv3_ti_te_conf_form_img_tv(postventaInternalWorkCableCatvConfigFormatImageTv3.getValue());
                    request.setCatv3_ti_te_uti_cab_claro(postventaInternalWorkCableCatvReuseCableClaro3.getValue());
                }
                if (catvNumber >= 4) {
                    request.setCatv4_ti_te_res_rad_curv_cab_coax(postventaInternalWorkCableCatvRespectCableRG64.getValue());
                    request.setCatv4_ti_te_grap_corr_cab_coax(postventaInternalWorkCableCatvRG6Grapeado4.getValue());
                    request.setCatv4_ti_te_split_buen_est(postventaInternalWorkCableCatvSplitterGoodCondition4.getValue());
                    request.setCatv4_ti_te_corr_conec_can_coax(postventaInternalWorkCableCatvCableCoaxial4.getValue());
                    request.setCatv4_ti_te_niv_stb_rang_est(postventaInternalWorkCableCatvLvSTBStable4.getValue());
                    request.setCatv4_ti_te_niv_stb_rang_est_der_pext(postventaInternalWorkCableCatvLvSTBStable4Pext.getValue());
                    request.setCatv4_ti_te_niv_stb_rang_est_der_2n(postventaInternalWorkCableCatvLvSTBStable42doLv.getValue());
                    request.setCatv4_ti_te_niv_stb_rang_est_te_mal_dis_red(postventaInternalWorkCableCatvLvSTBStable4DistribucionRed.getValue());
                    request.setCatv4_ti_te_niv_stb_rang_est_te_mal_con(postventaInternalWorkCableCatvLvSTBStable4Conecterizado.getValue());
                    request.setCatv4_ti_te_ver_can_paq_cont_der_2n(postventaInternalWorkCableCatvVerifyChanels42doLv.getValue());
                    request.setCatv4_ti_te_inst_stb_ubi_sol(postventaInternalWorkCableCatvInstallSTB4.getValue());
                    request.setCatv4_ti_te_energ_stb_tom_corr(postventaInternalWorkCableCatvEnergizaSTB4.getValue());
                    request.setCatv4_ti_te_ver_can_paq_cont(postventaInternalWorkCableCatvVerifyChanels4.getValue());
                    request.setCatv4_ti_te_conf_form_img_tv(postventaInternalWorkCableCatvConfigFormatImageTv4.getValue());
                    request.setCatv4_ti_te_uti_cab_claro(postventaInternalWorkCableCatvReuseCableClaro4.getValue());
                }
                // Point 5 is the last one mapped, so any amount above 5 is treated as 5.
                if (catvNumber >= 5) {
                    request.setCatv5_ti_te_res_rad_curv_cab_coax(postventaInternalWorkCableCatvRespectCableRG65.getValue());
                    request.setCatv5_ti_te_grap_corr_cab_coax(postventaInternalWorkCableCatvRG6Grapeado5.getValue());
                    request.setCatv5_ti_te_split_buen_est(postventaInternalWorkCableCatvSplitterGoodCondition5.getValue());
                    request.setCatv5_ti_te_corr_conec_can_coax(postventaInternalWorkCableCatvCableCoaxial5.getValue());
                    request.setCatv5_ti_te_niv_stb_rang_est(postventaInternalWorkCableCatvLvSTBStable5.getValue());
                    request.setCatv5_ti_te_niv_stb_rang_est_der_pext(postventaInternalWorkCableCatvLvSTBStable5Pext.getValue());
                    request.setCatv5_ti_te_niv_stb_rang_est_der_2n(postventaInternalWorkCableCatvLvSTBStable52doLv.getValue());
                    request.setCatv5_ti_te_niv_stb_rang_est_te_mal_dis_red(postventaInternalWorkCableCatvLvSTBStable5DistribucionRed.getValue());
                    request.setCatv5_ti_te_niv_stb_rang_est_te_mal_con(postventaInternalWorkCableCatvLvSTBStable5Conecterizado.getValue());
                    request.setCatv5_ti_te_ver_can_paq_cont_der_2n(postventaInternalWorkCableCatvVerifyChanels52doLv.getValue());
                    request.setCatv5_ti_te_inst_stb_ubi_sol(postventaInternalWorkCableCatvInstallSTB5.getValue());
                    request.setCatv5_ti_te_energ_stb_tom_corr(postventaInternalWorkCableCatvEnergizaSTB5.getValue());
                    request.setCatv5_ti_te_ver_can_paq_cont(postventaInternalWorkCableCatvVerifyChanels5.getValue());
                    request.setCatv5_ti_te_conf_form_img_tv(postventaInternalWorkCableCatvConfigFormatImageTv5.getValue());
                    request.setCatv5_ti_te_uti_cab_claro(postventaInternalWorkCableCatvReuseCableClaro5.getValue());
                }
            }
        }

        // IPTV follows the same pattern as CATV, but it stops at three units.
        if (getExternalTransferCableIPTV().getValue()) {
            listEvidence.addAll(addAllEvidence(evidenceRfTrasladoExtWorkIntIptv));
            request.setIptv1_ti_te_ins_stbip_ubi_sol(postventaInternalWorkCableIpTvInstallSTBIP.getValue());
            request.setIptv1_ti_te_ener_stbip_dir_tom_corr(postventaInternalWorkCableIpTvEnergizaSTBIP.getValue());
            request.setIptv1_ti_te_ver_can_paq_cont(postventaInternalWorkCableIpTvVerifyChanel.getValue());
            request.setIptv1_ti_te_ver_can_paq_cont_der_2n(postventaInternalWorkCableIpTvVerifyChanel2doLv.getValue());
            request.setIptv1_ti_te_conf_res_corr_tv(postventaInternalWorkCableIpTvConfigResolutionTV.getValue());
            request.setIptv1_ti_te_grap_corr_cab_utp(postventaInternalWorkCableIpTvGrapeaUTP.getValue());
            // This has no control of its own. It is derived through setResponseNoAplicaBoolean
            // from the UTP stapling control read just above.
            request.setIptv1_ti_te_va_cab_duct(setResponseNoAplicaBoolean(postventaInternalWorkCableIpTvGrapeaUTP));
            request.setIptv1_ti_te_real_corr_conec_cab_utp(postventaInternalWorkCableIpTvConectorizadoUTP.getValue());
            request.setIptv1_ti_te_uti_cab_claro(postventaInternalWorkCableIpTvReuseCableClaro.getValue());
            // Non-numeric amounts leave only IPTV unit 1 filled. Amounts of 3 or more fill units 2
            // and 3. Anything above 3 is treated as 3.
            if (StringsUtils.isNumber(getExternalTransferCableIPTVAmount().getValue())) {
                int iptvNumber = Integer.valueOf(getExternalTransferCableIPTVAmount().getValue());
                if (iptvNumber >= 2) {
                    request.setIptv2_ti_te_ins_stbip_ubi_sol(postventaInternalWorkCableIpTvInstallSTBIP2.getValue());
                    request.setIptv2_ti_te_ener_stbip_dir_tom_corr(postventaInternalWorkCableIpTvEnergizaSTBIP2.getValue());
                    request.setIptv2_ti_te_ver_can_paq_cont(postventaInternalWorkCableIpTvVerifyChanel2.getValue());
                    request.setIptv2_ti_te_ver_can_paq_cont_der_2n(postventaInternalWorkCableIpTvVerifyChanel22doLv.getValue());
                    request.setIptv2_ti_te_conf_res_corr_tv(postventaInternalWorkCableIpTvConfigResolutionTV2.getValue());
                    request.setIptv2_ti_te_grap_corr_cab_utp(postventaInternalWorkCableIpTvGrapeaUTP2.getValue());
                    // This is derived from the unit 2 UTP stapling control, the same way as for
                    // unit 1.
                    request.setIptv2_ti_te_va_cab_duct(setResponseNoAplicaBoolean(postventaInternalWorkCableIpTvGrapeaUTP2));
                    request.setIptv2_ti_te_real_corr_conec_cab_utp(postventaInternalWorkCableIpTvConectorizadoUTP2.getValue());
                    request.setIptv2_ti_te_uti_cab_claro(postventaInternalWorkCableIpTvReuseCableClaro2.getValue());
                }
                if (iptvNumber >= 3) {
                    request.setIptv3_ti_te_ins_stbip_ubi_sol(postventaInternalWorkCableIpTvInstallSTBIP3.getValue());
                    request.setIptv3_ti_te_ener_stbip_dir_tom_corr(postventaInternalWorkCableIpTvEnergizaSTBIP3.getValue());
                    request.setIptv3_ti_te_ver_can_paq_cont(postventaInternalWorkCableIpTvVerifyChanel3.getValue());
                    request.setIptv3_ti_te_ver_can_paq_cont_der_2n(postventaInternalWorkCableIpTvVerifyChanel32doLv.getValue());
                    request.setIptv3_ti_te_conf_res_corr_tv(postventaInternalWorkCableIpTvConfigResolutionTV3.getValue());
                    request.setIptv3_ti_te_grap_corr_cab_utp(postventaInternalWorkCableIpTvGrapeaUTP3.getValue());
                    // This is derived from the unit 3 UTP stapling control.
                    request.setIptv3_ti_te_va_cab_duct(setResponseNoAplicaBoolean(postventaInternalWorkCableIpTvGrapeaUTP3));
                    request.setIptv3_ti_te_real_corr_conec_cab_utp(postventaInternalWorkCableIpTvConectorizadoUTP3.getValue());
                    request.setIptv3_ti_te_uti_cab_claro(postventaInternalWorkCableIpTvReuseCableClaro3.getValue());
                }
            }
        }

        // The null test sits in the same condition as the internet flag, so the technology value
        // is read only when internet is enabled and is never null by the time equalsIgnoreCase
        // runs.
        if (getExternalTransferInternet().getValue() && getTechnology().getValue() != null) {
            // The technology is matched without regard to case, so "FTTH" and "ftth" both select
            // this branch.
            if (getTechnology().getValue().equalsIgnoreCase("ftth")) {
                listEvidence.addAll(addAllEvidence(evidenceRfTrasladoExtWorkIntInternetFtth));
                request.setInt_ftth_ti_te_gra_corr_fib_opt(postventaInternalWorkInternetFTTHGrapeaOpticalFiber.getValue());
                request.setInt_ftth_ti_te_acon_corr_res_fib_opt(postventaInternalWorkInternetFTTHConditionsOpticalFiber.getValue());
                request.setInt_ftth_ti_te_empo_correct_ros_opt(postventaInternalWorkInternetFTTHEmbedOpticalFiber.getValue());
                request.setInt_ftth_ti_te_corr_conect_fib_opt(postventaInternalWorkInternetFTTHConecterizadoOpticalFiber.getValue());
                request.setInt_ftth_ti_te_inst_emtaont_ubi_no_lim_cob_wifi(postventaInternalWorkInternetFTTHInstallEMTA.getValue());
                request.setInt_ftth_ti_te_energ_ont_direct_tom_corr(postventaInternalWorkInternetFTTHEnergizaONT.getValue());
                request.setInt_ftth_ti_te_ener_emta_direct_tom_corr(postventaInternalWorkInternetFTTHEnergizaEMTA.getValue());
                request.setInt_ftth_ti_te_rev_zon_cob_wifi(postventaInternalWorkInternetFTTHCoverWifi.getValue());
                request.setInt_ftth_ti_te_real_test_vel(postventaInternalWorkInternetFTTHTestSpeed.getValue());
                request.setInt_ftth_ti_te_vel_cont_correct(postventaInternalWorkInternetFTTHSpeedCorrect.getValue());
                request.setInt_ftth_ti_te_ver_no_lat_elev_prueb_conect(postventaInternalWorkInternetFTTHVerifyLatence.getValue());
                request.setInt_ftth_ti_te_ver_niv_ont_rang_estab(postventaInternalWorkInternetFTTHVerifyLvONT.getValue());
                request.setInt_ftth_ti_te_conec_correct_cab_jump(postventaInternalWorkInternetFTTHJumperONT.getValue());
                request.setInt_ftth_ti_te_ver_no_perd_paqu_prueb_conect(postventaInternalWorkInternetFTTHVerifyLostPackage.getValue());
                request.setInt_ftth_ti_te_vel_cont_correct_der_pext(postventaInternalWorkInternetFTTHSpeedCorrectPext.getValue());
                request.setInt_ftth_ti_te_vel_cont_correct_der_2n(postventaInternalWorkInternetFTTHSpeedCorrect2doLv.getValue());
                request.setInt_ftth_ti_te_vel_cont_correct_te_in_in(postventaInternalWorkInternetFTTHSpeedCorrectInstalacion.getValue());
                request.setInt_ftth_ti_te_ver_no_lat_elev_prueb_conect_der_pext(postventaInternalWorkInternetFTTHVerifyLatencePext.getValue());
                request.setInt_ftth_ti_te_ver_no_lat_elev_prueb_conect_te_in_in(postventaInternalWorkInternetFTTHVerifyLatenceInstalacion.getValue());
                request.setInt_ftth_ti_te_ver_niv_ont_rang_estab_der_pext(postventaInternalWorkInternetFTTHVerifyLvONTPext.getValue());
                request.setInt_ftth_ti_te_ver_niv_ont_rang_estab_te_in_in(postventaInternalWorkInternetFTTHVerifyLvONTInstalacion.getValue());
                request.setInt_ftth_ti_te_ver_no_perd_paqu_prueb_conect_der_pext(postventaInternalWorkInternetFTTHVerifyLostPackagePext.getValue());
                request.setInt_ftth_ti_te_ver_no_perd_paqu_prueb_conect_te_in_in(postventaInternalWorkInternetFTTHVerifyLostPackageInstalacion.getValue());
            } else if (getTechnology().getValue().equalsIgnoreCase("hfc")) {
                // FTTH and HFC use separate evidence lists and separate request fields. At most
                // one of the two sets is filled per request.
                listEvidence.addAll(addAllEvidence(evidenceRfTrasladoExtWorkIntInternetHfc));
                request.setInt_hfc_ti_te_resp_rad_curv_cab_coax(postventaInternalWorkInternetHfcRespectRG6.getValue());
                request.setInt_hfc_ti_te_grap_corr_cab_coax(postventaInternalWorkInternetHfcRG6Grapeado.getValue());
                request.setInt_hfc_ti_te_split_buen_est(postventaInternalWorkInternetHfcSpliterGoodCondition.getValue());
                request.setInt_hfc_ti_te_corr_conec_cab_coax(postventaInternalWorkInternetHfcCableCoaxial.getValue());
                request.setInt_hfc_ti_te_inst_emta_ubi_no_lim_cob_wifi(postventaInternalWorkInternetHfcInstallEMTA.getValue());
                request.setInt_hfc_ti_te_energ_emta_direc_tom_corr(postventaInternalWorkInternetHfcEnergizaEMTA.getValue());
                request.setInt_hfc_ti_te_rev_zon_cob_wifi(postventaInternalWorkInternetHfcCoverWifi.getValue());
                request.setInt_hfc_ti_te_rea_test_vel(postventaInternalWorkInternetHfcTestSpeed.getValue());
                request.setInt_hfc_ti_te_vel_cont_correc(postventaInternalWorkInternetHfcSpeedCoorect.getValue());
                request.setInt_hfc_ti_te_no_lat_elev_prueb_conect(postventaInternalWorkInternetHfcVerifyConectivity.getValue());
                request.setInt_hfc_ti_te_niv_ups_emta_rang_estab(postventaInternalWorkInternetHfcLvUpsEMTA.getValue());
                request.setInt_hfc_ti_te_niv_dows_emta_rang_estab(postventaInternalWorkInternetHfcLvDownEMTA.getValue());
                request.setInt_hfc_ti_te_ver_niv_snr_rang_estab(postventaInternalWorkInternetHfcVerifySNR.getValue());
                request.setInt_hfc_ti_te_ti_te_ver_no_perd_paqu_prueb_conect(postventaInternalWorkInternetHfcVerifyLostConectivity.getValue());
                request.setInt_hfc_ti_te_util_cab_claro(postventaInternalWorkInternetHfcReuseCableClaro.getValue());
                request.setInt_hfc_ti_te_vel_cont_correc_der_pext(postventaInternalWorkInternetHfcVerifyConectivityPext.getValue());
                request.setInt_hfc_ti_te_vel_cont_correc_der_2n(postventaInternalWorkInternetHfcVerifyConectivityInstalacion.getValue());
                request.setInt_hfc_ti_te_vel_cont_correc_te_in_in(postventaInternalWorkInternetHfcSpeedCoorectPext.getValue());
                request.setInt_hfc_ti_te_no_lat_elev_prueb_conect_der_2n(postventaInternalWorkInternetHfcSpeedCoorect2doLv.getValue());
                request.setInt_hfc_ti_te_no_lat_elev_prueb_conect_te_in_in(postventaInternalWorkInternetHfcSpeedCoorectInstalacion.getValue());
                request.setInt_hfc_ti_te_niv_ups_emta_rang_estab_der_pext(postventaInternalWorkInternetHfcLvUpsEMTAPext.getValue());
                request.setInt_hfc_ti_te_niv_ups_emta_rang_estab_te_ma_dis_red(postventaInternalWorkInternetHfcLvUpsEMTA2doLv.getValue());
                request.setInt_hfc_ti_te_niv_ups_emta_rang_estab_te_in_in(postventaInternalWorkInternetHfcLvUpsEMTAInstalacion.getValue());
                request.setInt_hfc_ti_te_niv_dows_emta_rang_estab_der_pext(postventaInternalWorkInternetHfcLvDownEMTAPext.getValue());
                request.setInt_hfc_ti_te_niv_dows_emta_rang_estab_te_mal_dis_red(postventaInternalWorkInternetHfcLvDownEMTA2doLv.getValue());
                request.setInt_hfc_ti_te_niv_dows_emta_rang_estab_te_in_in(postventaInternalWorkInternetHfcLvDownEMTAInstalacion.getValue());
                request.setInt_hfc_ti_te_ver_niv_snr_rang_estab_der_pext(postventaInternalWorkInternetHfcVerifySNRPext.getValue());
                request.setInt_hfc_ti_te_ver_niv_snr_rang_estab_te_in_in(postventaInternalWorkInternetHfcVerifySNRInstalacion.getValue());
                request.setInt_hfc_ti_te_ti_te_ver_no_perd_paqu_prueb_conect_der_pext(postventaInternalWorkInternetHfcVerifyLostConectivityPext.getValue());
                request.setInt_hfc_ti_te_ti_te_ver_no_perd_paqu_prueb_conect_te_in_in(postventaInternalWorkInternetHfcVerifyLostConectivityInstalacion.getValue());
            }
        }

        // Mesh has no amount field and always maps a single unit.
        if (getExternalTransferMesh().getValue()) {
            listEvidence.addAll(addAllEvidence(evidenceRfTrasladoExtWorkIntMesh));
            request.setMesh_ti_te_rev_zon_cob_wifi(postventaInternalWorkMeshCoverWifi.getValue());
            request.setMesh_ti_te_real_text_vel(postventaInternalWorkMeshTestSpeed.getValue());
            request.setMesh_ti_te_grap_correct_cab_utp(postventaInternalWorkMeshGrapeaUTP.getValue());
            // This is derived from the mesh UTP stapling control and not from a control of its
            // own.
            request.setMesh_ti_te_cab_va_duct(setResponseNoAplicaBoolean(postventaInternalWorkMeshGrapeaUTP));
            request.setMesh_ti_te_correct_conect_cab_utp(postventaInternalWorkMeshConecterizadoUTP.getValue());
            request.setMesh_ti_te_util_cab_claro(postventaInternalWorkMeshReuseCableClaro.getValue());
        }

        // The list is attached even when it is empty. If no service is enabled, the request
        // carries only the two ids and an empty evidence list.
        request.setEvidenceTrabajoInternoPostVenta(listEvidence);
        // The second argument is true only when the internal work module id is present; it is the
        // same id that was copied into the request at the start.
        serviceModulePostVentaInternalWork(request, modulesIds.getIdInternalWorkPostventa() != null);
    }
}
