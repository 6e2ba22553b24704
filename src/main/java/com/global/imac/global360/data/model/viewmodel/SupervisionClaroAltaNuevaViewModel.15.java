package com.global.imac.global360.data.model.viewmodel;

import com.global.imac.global360.data.model.dataclasses.requests.work.reports.checklist.EvidenceRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.postventa.PostvTrasIntWorkIntRequest;
import com.global.imac.global360.ui.base.BaseSupervisionClaroAltaNuevaViewModel;
import com.global.imac.global360.util.StringsUtils;

import java.util.ArrayList;
import java.util.List;

// Builds the post-sale internal transfer work request from the selected phone, cable CATV,
// IPTV, internet and mesh options, then sends it to the service layer.
public class SupervisionClaroAltaNuevaViewModel extends BaseSupervisionClaroAltaNuevaViewModel {

    // Postv Trasl Int Work Int

    public void registerPostVentaTrasIntWorkInt() {
        // Every section below is optional and driven by its own flag. Fields of a section whose
        // flag is false, or of a unit beyond the entered amount, are never set and keep the
        // request's defaults.
        PostvTrasIntWorkIntRequest request = new PostvTrasIntWorkIntRequest();

        request.setIdCentral(modulesIds.getIdCentral());
        // The same internal-work module id is checked for null when the request is sent. It is set
        // here even when it is null.
        request.setIdModule(modulesIds.getIdInternalWorkPostventa());

        // One list collects evidence from every selected section in order: phone, CATV, IPTV,
        // internet, mesh. The order of the checks below sets the order of the evidence.
        List<EvidenceRequest> evidenceList = new ArrayList<>();

        // The flag is used directly as a condition. If it is held as a Boolean, a null value
        // throws NullPointerException on unboxing, so the flag must be set to true or false before
        // this runs. The same applies to the CATV, IPTV, internet and mesh flags.
        if (getInternalTransferPhone().getValue()) {
            evidenceList.addAll(addAllEvidence(evidenceRfPostVTraslIntWorkIntPhone));

            request.setTel1_ti_ti_inst_tel_ubi_sol(postventaTranslIntWorkIntPhoneInstallPhone.getValue());
            request.setTel1_ti_ti_ins_corr_cab_awg_ros_tel(postventaTranslIntWorkIntPhoneInstallAWG.getValue());
            request.setTel1_ti_ti_no_inst_corr_ros_tel(postventaTranslIntWorkIntPhoneInstallAWGNoRoseta.getValue());
            request.setTel1_ti_ti_no_gra_corr_cab_tel(postventaTranslIntWorkIntPhoneInstallAWGNoGrapeaAWG.getValue());
            request.setTel1_ti_ti_no_ponch_corr_rj11(postventaTranslIntWorkIntPhoneInstallAWGRJ11NoPonchados.getValue());
            request.setTel1_ti_ti_no_corr_curv_awg(postventaTranslIntWorkIntPhoneInstallAWGNoCurvaturaAWG.getValue());
            // This field has no input of its own. It is derived from the same AWG holder read two
            // lines above, so it changes whenever that answer changes.
            request.setTel1_ti_ti_no_ins_cab_tel_ros_tel(setResponseNoAplicaBoolean(postventaTranslIntWorkIntPhoneInstallAWG));
            request.setTel1_ti_ti_rea_rec_llam(postventaTranslIntWorkIntPhoneNoCalls.getValue());
            request.setTel1_ti_ti_rea_rec_llam_der_con(postventaTranslIntWorkIntPhoneNoCallsDeriva.getValue());
            request.setTel1_ti_ti_rea_rec_llam_te_in_in(postventaTranslIntWorkIntPhoneNoCallsInstalacion.getValue());
            request.setTel1_ti_ti_uti_cab_claro(postventaTranslIntWorkIntPhoneReuseCableClaro.getValue());

            // The && stops Integer.valueOf from running on text that isNumber rejects. Only the
            // second phone is optional: an amount of "2" or more fills the Tel2 fields, while "1"
            // or a non-numeric amount sends only Tel1. Phones beyond the second are not sent.
            if (StringsUtils.isNumber(getInternalTransferPhoneAmount().getValue()) && Integer.valueOf(getInternalTransferPhoneAmount().getValue()) >= 2) {
                request.setTel2_ti_ti_inst_tel_ubi_sol(postventaTranslIntWorkIntPhoneInstallPhone2.getValue());
                request.setTel2_ti_ti_ins_corr_cab_awg_ros_tel(postventaTranslIntWorkIntPhoneInstallAWG2.getValue());
                request.setTel2_ti_ti_no_inst_corr_ros_tel(postventaTranslIntWorkIntPhoneInstallAWGNoRoseta2.getValue());
                request.setTel2_ti_ti_no_gra_corr_cab_tel(postventaTranslIntWorkIntPhoneInstallAWGNoGrapeaAWG2.getValue());
                request.setTel2_ti_ti_no_ponch_corr_rj11(postventaTranslIntWorkIntPhoneInstallAWGRJ11NoPonchados2.getValue());
                request.setTel2_ti_ti_no_corr_curv_awg(postventaTranslIntWorkIntPhoneInstallAWGNoCurvaturaAWG2.getValue());
                // Derived from the second AWG holder, in the same way as the Tel1 field.
                request.setTel2_ti_ti_no_ins_cab_tel_ros_tel(setResponseNoAplicaBoolean(postventaTranslIntWorkIntPhoneInstallAWG2));
                request.setTel2_ti_ti_rea_rec_llam(postventaTranslIntWorkIntPhoneNoCalls2.getValue());
                request.setTel2_ti_ti_rea_rec_llam_der_con(postventaTranslIntWorkIntPhoneNoCalls2Deriva.getValue());
                request.setTel2_ti_ti_rea_rec_llam_te_in_in(postventaTranslIntWorkIntPhoneNoCalls2Instalacion.getValue());
                request.setTel2_ti_ti_uti_cab_claro(postventaTranslIntWorkIntPhoneReuseCableClaro2.getValue());
            }
        }

        if (getInternalTransferCableCATV().getValue()) {
            evidenceList.addAll(addAllEvidence(evidenceRfPostventaTraslIntWorkInt));

            request.setCatv1_ti_ti_res_rad_curv_cab_coax(postventaTranslIntWorkIntCableCatvRespectCableRG6.getValue());
            request.setCatv1_ti_ti_grap_corr_cab_coax(postventaTranslIntWorkIntCableCatvRG6Grapeado.getValue());
            request.setCatv1_ti_ti_split_buen_est(postventaTranslIntWorkIntCableCatvSplitterGoodCondition.getValue());
            request.setCatv1_ti_ti_corr_conec_can_coax(postventaTranslIntWorkIntCableCatvCableCoaxial.getValue());
            request.setCatv1_ti_ti_niv_stb_rang_est(postventaTranslIntWorkIntCableCatvLvSTBStable.getValue());
            request.setCatv1_ti_ti_inst_stb_ubi_sol(postventaTranslIntWorkIntCableCatvInstallSTB.getValue());
            request.setCatv1_ti_ti_energ_stb_tom_corr(postventaTranslIntWorkIntCableCatvEnergizaSTB.getValue());
            request.setCatv1_ti_ti_ver_can_paq_cont(postventaTranslIntWorkIntCableCatvVerifyChanels.getValue());
            request.setCatv1_ti_ti_conf_form_img_tv(postventaTranslIntWorkIntCableCatvConfigFormatImageTv.getValue());
            request.setCatv1_ti_ti_uti_cab_claro(postventaTranslIntWorkIntCableCatvReuseCableClaro.getValue());
            request.setCatv1_ti_ti_niv_stb_rang_est_der_pext(postventaTranslIntWorkIntCableCatvLvSTBStablePext.getValue());
            request.setCatv1_ti_ti_niv_stb_rang_est_de_2n(postventaTranslIntWorkIntCableCatvLvSTBStable2doLv.getValue());
            request.setCatv1_ti_ti_niv_stb_rang_est_te_ma_dis_red(postventaTranslIntWorkIntCableCatvLvSTBStableDistribucionRed.getValue());
            request.setCatv1_ti_ti_niv_stb_rang_est_te_mal_con(postventaTranslIntWorkIntCableCatvLvSTBStableConecterizado.getValue());
            request.setCatv1_ti_ti_ver_can_paq_cont_der_2n(postventaTranslIntWorkIntCableCatvVerifyChanels2doLv.getValue());

            // The amount is parsed once and compared against cumulative thresholds. The ifs are
            // separate, not else-if, so every lower unit is filled too. For example, an amount of
            // 3 fills CATV2 and CATV3; 7 fills CATV2 to CATV5; 1, 0 or non-numeric text sends only
            // CATV1. At most five CATV units are sent.
            if (StringsUtils.isNumber(getInternalTransferCableCATVAmount().getValue())) {
                int internalTransferCableCATVAmountInt = Integer.valueOf(getInternalTransferCableCATVAmount().getValue());
                // The CATV2 block reads the "...2" holders. A new unit needs its own threshold
                // block with its own numbered holders.
                if (internalTransferCableCATVAmountInt >= 2) {
                    request.setCatv2_ti_ti_res_rad_curv_cab_coax(postventaTranslIntWorkIntCableCatvRespectCableRG62.getValue());
                    request.setCatv2_ti_ti_grap_corr_cab_coax(postventaTranslIntWorkIntCableCatvRG6Grapeado2.getValue());
                    request.setCatv2_ti_ti_split_buen_est(postventaTranslIntWorkIntCableCatvSplitterGoodCondition2.getValue());
                    request.setCatv2_ti_ti_corr_conec_can_coax(postventaTranslIntWorkIntCableCatvCableCoaxial2.getValue());
                    request.setCatv2_ti_ti_niv_stb_rang_est(postventaTranslIntWorkIntCableCatvLvSTBStable2.getValue());
                    request.setCatv2_ti_ti_inst_stb_ubi_sol(postventaTranslIntWorkIntCableCatvInstallSTB2.getValue());
                    request.setCatv2_ti_ti_energ_stb_tom_corr(postventaTranslIntWorkIntCableCatvEnergizaSTB2.getValue());
                    request.setCatv2_ti_ti_ver_can_paq_cont(postventaTranslIntWorkIntCableCatvVerifyChanels2.getValue());
                    request.setCatv2_ti_ti_conf_form_img_tv(postventaTranslIntWorkIntCableCatvConfigFormatImageTv2.getValue());
                    request.setCatv2_ti_ti_uti_cab_claro(postventaTranslIntWorkIntCableCatvReuseCableClaro2.getValue());
                    request.setCatv2_ti_ti_niv_stb_rang_est_der_pext(postventaTranslIntWorkIntCableCatvLvSTBStable2Pext.getValue());
                    request.setCatv2_ti_ti_niv_stb_rang_est_der_2n(postventaTranslIntWorkIntCableCatvLvSTBStable22doLv.getValue());
                    request.setCatv2_ti_ti_niv_stb_rang_est_te_mal_dis_red(postventaTranslIntWorkIntCableCatvLvSTBStable2DistribucionRed.getValue());
                    request.setCatv2_ti_ti_niv_stb_rang_est_te_mal_con(postventaTranslIntWorkIntCableCatvLvSTBStable2Conecterizado.getValue());
                    request.setCatv2_ti_ti_ver_can_paq_cont_de_2n(postventaTranslIntWorkIntCableCatvVerifyChanels22doLv.getValue());
                }
                if (internalTransferCableCATVAmountInt >= 3) {
                    request.setCatv3_ti_ti_res_rad_curv_cab_coax(postventaTranslIntWorkIntCableCatvRespectCableRG63.getValue());
                    request.setCatv3_ti_ti_grap_corr_cab_coax(postventaTranslIntWorkIntCableCatvRG6Grapeado3.getValue());
                    request.setCatv3_ti_ti_split_buen_est(postventaTranslIntWorkIntCableCatvSplitterGoodCondition3.getValue());
                    request.setCatv3_ti_ti_corr_conec_can_coax(postventaTranslIntWorkIntCableCatvCableCoaxial3.getValue());
                    request.setCatv3_ti_ti_niv_stb_rang_est(postventaTranslIntWorkIntCableCatvLvSTBStable3.getValue());
                    request.setCatv3_ti_ti_inst_stb_ubi_sol(postventaTranslIntWorkIntCableCatvInstallSTB3.getValue());
                    request.setCatv3_ti_ti_energ_stb_tom_corr(postventaTranslIntWorkIntCableCatvEnergizaSTB3.getValue());
                    request.setCatv3_ti_ti_ver_can_paq_cont(postventaTranslIntWorkIntCableCatvVerifyChanels3.getValue());
                    request.setCatv3_ti_ti_conf_form_img_tv(postventaTranslIntWorkIntCableCatvConfigFormatImageTv3.getValue());
                    request.setCatv3_ti_ti_uti_cab_claro(postventaTranslIntWorkIntCableCatvReuseCableClaro3.getValue());
                    request.setCatv3_ti_ti_niv_stb_rang_est_der_pext(postventaTranslIntWorkIntCableCatvLvSTBStable3Pext.getValue());
                    request.setCatv3_ti_ti_niv_stb_rang_est_der_2n(postventaTranslIntWorkIntCableCatvLvSTBStable32doLv.getValue());
                    request.setCatv3_ti_ti_niv_stb_rang_est_te_mal_dis_red(postventaTranslIntWorkIntCableCatvLvSTBStable3DistribucionRed.getValue());
                    request.setCatv3_ti_ti_niv_stb_rang_est_te_mal_con(postventaTranslIntWorkIntCableCatvLvSTBStable3Conecterizado.getValue());
                    request.setCatv3_ti_ti_ver_can_paq_cont_der_2n(postventaTranslIntWorkIntCableCatvVerifyChanels32doLv.getValue());
                }
                if (internalTransferCableCATVAmountInt >= 4) {
                    request.setCatv4_ti_ti_res_rad_curv_cab_coax(postventaTranslIntWorkIntCableCatvRespectCableRG64.getValue());
                    request.setCatv4_ti_ti_grap_corr_cab_coax(postventaTranslIntWorkIntCableCatvRG6Grapeado4.getValue());
                    request.setCatv4_ti_ti_split_buen_est(postventaTranslIntWorkIntCableCatvSplitterGoodCondition4.getValue());
                    request.setCatv4_ti_ti_corr_conec_can_coax(postventaTranslIntWorkIntCableCatvCableCoaxial4.getValue());
                    request.setCatv4_ti_ti_niv_stb_rang_est(postventaTranslIntWorkIntCableCatvLvSTBStable4.getValue());
                    request.setCatv4_ti_ti_inst_stb_ubi_sol(postventaTranslIntWorkIntCableCatvInstallSTB4.getValue());
                    request.setCatv4_ti_ti_energ_stb_tom_corr(postventaTranslIntWorkIntCableCatvEnergizaSTB4.getValue());
                    request.setCatv4_ti_ti_ver_can_paq_cont(postventaTranslIntWorkIntCableCatvVerifyChanels4.getValue());
                    request.setCatv4_ti_ti_conf_form_img_tv(postventaTranslIntWorkIntCableCatvConfigFormatImageTv4.getValue());
                    request.setCatv4_ti_ti_uti_cab_claro(postventaTranslIntWorkIntCableCatvReuseCableClaro4.getValue());
                    request.setCatv4_ti_ti_niv_stb_rang_est_der_pext(postventaTranslIntWorkIntCableCatvLvSTBStable4Pext.getValue());
                    request.setCatv4_ti_ti_niv_stb_rang_est_der_2n(postventaTranslIntWorkIntCableCatvLvSTBStable42doLv.getValue());
                    request.setCatv4_ti_ti_niv_stb_rang_est_te_mal_dis_red(postventaTranslIntWorkIntCableCatvLvSTBStable4DistribucionRed.getValue());
                    request.setCatv4_ti_ti_niv_stb_rang_est_te_mal_con(postventaTranslIntWorkIntCableCatvLvSTBStable4Conecterizado.getValue());
                    request.setCatv4_ti_ti_ver_can_paq_cont_der_2n(postventaTranslIntWorkIntCableCatvVerifyChanels42doLv.getValue());
                }
                if (internalTransferCableCATVAmountInt >= 5) {
                    request.setCatv5_ti_ti_res_rad_curv_cab_coax(postventaTranslIntWorkIntCableCatvRespectCableRG65.getValue());
                    request.setCatv5_ti_ti_grap_corr_cab_coax(postventaTranslIntWorkIntCableCatvRG6Grapeado5.getValue());
                    request.setCatv5_ti_ti_split_buen_est(postventaTranslIntWorkIntCableCatvSplitterGoodCondition5.getValue());
                    request.setCatv5_ti_ti_corr_conec_can_coax(postventaTranslIntWorkIntCableCatvCableCoaxial5.getValue());
                    request.setCatv5_ti_ti_niv_stb_rang_est(postventaTranslIntWorkIntCableCatvLvSTBStable5.getValue());
                    request.setCatv5_ti_ti_inst_stb_ubi_sol(postventaTranslIntWorkIntCableCatvInstallSTB5.getValue());
                    request.setCatv5_ti_ti_energ_stb_tom_corr(postventaTranslIntWorkIntCableCatvEnergizaSTB5.getValue());
                    request.setCatv5_ti_ti_ver_can_paq_cont(postventaTranslIntWorkIntCableCatvVerifyChanels5.getValue());
                    request.setCatv5_ti_ti_conf_form_img_tv(postventaTranslIntWorkIntCableCatvConfigFormatImageTv5.getValue());
                    request.setCatv5_ti_ti_uti_cab_claro(postventaTranslIntWorkIntCableCatvReuseCableClaro5.getValue());
                    request.setCatv5_ti_ti_niv_stb_rang_est_der_pext(postventaTranslIntWorkIntCableCatvLvSTBStable4Pext.getValue());
                    request.setCatv5_ti_ti_niv_stb_rang_est_der_2n(postventaTranslIntWorkIntCableCatvLvSTBStable42doLv.getValue());
                    request.setCatv5_ti_ti_niv_stb_rang_est_te_ma_dis_red(postventaTranslIntWorkIntCableCatvLvSTBStable4DistribucionRed.getValue());
                    request.setCatv5_ti_ti_niv_stb_rang_est_te_mal_con(postventaTranslIntWorkIntCableCatvLvSTBStable4Conecterizado.getValue());
                    request.setCatv5_ti_ti_ver_can_paq_cont_der_2n(postventaTranslIntWorkIntCableCatvVerifyChanels42doLv.getValue());
                }
            }
        }

        if (getInternalTransferCableIPTV().getValue()) {
            evidenceList.addAll(addAllEvidence(evidenceRfPostventaTraslIntWorkIntIptv));

            request.setIptv1_ti_ti_ins_stbip_ubi_sol(postventaTranslIntWorkIntCableIpTvInstallSTBIP.getValue());
            request.setIptv1_ti_ti_ener_stbip_dir_tom_corr(postventaTranslIntWorkIntCableIpTvEnergizaSTBIP.getValue());
            request.setIptv1_ti_ti_ver_can_paq_cont(postventaTranslIntWorkIntCableIpTvVerifyChanel.getValue());
            request.setIptv1_ti_ti_conf_res_corr_tv(postventaTranslIntWorkIntCableIpTvConfigResolutionTV.getValue());
            request.setIptv1_ti_ti_grap_corr_cab_utp(postventaTranslIntWorkIntCableIpTvGrapeaUTP.getValue());
            // The duct field is derived from the UTP stapling holder rather than from an input of
            // its own.
            request.setIptv1_ti_ti_va_cab_duct(setResponseNoAplicaBoolean(postventaTranslIntWorkIntCableIpTvGrapeaUTP));
            request.setIptv1_ti_ti_real_corr_conec_cab_utp(postventaTranslIntWorkIntCableIpTvConectorizadoUTP.getValue());
            request.setIptv1_ti_ti_uti_cab_claro(postventaTranslIntWorkIntCableIpTvReuseCableClaro.getValue());
            request.setIptv1_ti_ti_ver_can_paq_cont_der_2n(postventaTranslIntWorkIntCableIpTvVerifyChanel2doLv.getValue());

            // The cumulative thresholds work the same way as for CATV, but with a limit of three
            // units. An amount of 2 fills IPTV2; 3 or more fills IPTV2 and IPTV3. Any other number
            // or text sends only IPTV1.
            if (StringsUtils.isNumber(getInternalTransferCableIPTVAmount().getValue())) {
                int internalTransferCableIPTVAmountInt = Integer.valueOf(getInternalTransferCableIPTVAmount().getValue());
                if (internalTransferCableIPTVAmountInt >= 2) {
                    request.setIptv2_ti_ti_ins_stbip_ubi_sol(postventaTranslIntWorkIntCableIpTvInstallSTBIP2.getValue());
                    request.setIptv2_ti_ti_ener_stbip_dir_tom_corr(postventaTranslIntWorkIntCableIpTvEnergizaSTBIP2.getValue());
                    request.setIptv2_ti_ti_ver_can_paq_cont(postventaTranslIntWorkIntCableIpTvVerifyChanel2.getValue());
                    request.setIptv2_ti_ti_conf_res_corr_tv(postventaTranslIntWorkIntCableIpTvConfigResolutionTV2.getValue());
                    request.setIptv2_ti_ti_grap_corr_cab_utp(postventaTranslIntWorkIntCableIpTvGrapeaUTP2.getValue());
                    // Derived from the second unit's UTP stapling holder, as for unit 1.
                    request.setIptv2_ti_ti_va_cab_duct(setResponseNoAplicaBoolean(postventaTranslIntWorkIntCableIpTvGrapeaUTP2));
                    request.setIptv2_ti_ti_real_corr_conec_cab_utp(postventaTranslIntWorkIntCableIpTvConectorizadoUTP2.getValue());
                    request.setIptv2_ti_ti_uti_cab_claro(postventaTranslIntWorkIntCableIpTvReuseCableClaro2.getValue());
                    request.setIptv2_ti_ti_ver_can_paq_cont_der_2n(postventaTranslIntWorkIntCableIpTvVerifyChanel22doLv.getValue());
                }
                if (internalTransferCableIPTVAmountInt >= 3) {
                    request.setIptv3_ti_ti_ins_stbip_ubi_sol(postventaTranslIntWorkIntCableIpTvInstallSTBIP3.getValue());
                    request.setIptv3_ti_ti_ener_stbip_dir_tom_corr(postventaTranslIntWorkIntCableIpTvEnergizaSTBIP3.getValue());
                    request.setIptv3_ti_ti_ver_can_paq_cont(postventaTranslIntWorkIntCableIpTvVerifyChanel3.getValue());
                    request.setIptv3_ti_ti_conf_res_corr_tv(postventaTranslIntWorkIntCableIpTvConfigResolutionTV3.getValue());
                    request.setIptv3_ti_ti_grap_corr_cab_utp(postventaTranslIntWorkIntCableIpTvGrapeaUTP3.getValue());
                    // Derived from the third unit's UTP stapling holder, as for unit 1.
                    request.setIptv3_ti_ti_va_cab_duct(setResponseNoAplicaBoolean(postventaTranslIntWorkIntCableIpTvGrapeaUTP3));
                    request.setIptv3_ti_ti_real_corr_conec_cab_utp(postventaTranslIntWorkIntCableIpTvConectorizadoUTP3.getValue());
                    request.setIptv3_ti_ti_uti_cab_claro(postventaTranslIntWorkIntCableIpTvReuseCableClaro3.getValue());
                    request.setIptv3_ti_ti_ver_can_paq_cont_der_2n(postventaTranslIntWorkIntCableIpTvVerifyChanel32doLv.getValue());
                }
            }
        }

        // Internet needs both the flag and a technology. The null check must come before
        // equalsIgnoreCase, otherwise a missing technology throws. With no technology, no internet
        // fields or evidence are sent even if the flag is true.
        if (getInternalTransferInternet().getValue() && getTechnology().getValue() != null) {

            // The match ignores case, so "HFC" and "hfc" both take this branch. Any other
            // technology value falls to the FTTH branch below.
            if (getTechnology().getValue().equalsIgnoreCase("hfc")) {
                evidenceList.addAll(addAllEvidence(evidenceRfPostVTraslIntWorkIntInternetFtth));

                request.setInt_hfc_ti_ti_resp_rad_curv_cab_coax(postventaTranslIntWorkIntInternetHfcRespectRG6.getValue());
                request.setInt_hfc_ti_ti_grap_corr_cab_coax(postventaTranslIntWorkIntInternetHfcRG6Grapeado.getValue());
                request.setInt_hfc_ti_ti_split_buen_est(postventaTranslIntWorkIntInternetHfcSpliterGoodCondition.getValue());
                request.setInt_hfc_ti_ti_corr_conec_cab_coax(postventaTranslIntWorkIntInternetHfcCableCoaxial.getValue());
                request.setInt_hfc_ti_ti_inst_emta_ubi_no_lim_cob_wifi(postventaTranslIntWorkIntInternetHfcInstallEMTA.getValue());
                request.setInt_hfc_ti_ti_energ_emta_direc_tom_corr(postventaTranslIntWorkIntInternetHfcEnergizaEMTA.getValue());
                request.setInt_hfc_ti_ti_rev_zon_cob_wifi(postventaTranslIntWorkIntInternetHfcCoverWifi.getValue());
                request.setInt_hfc_ti_ti_rea_test_vel(postventaTranslIntWorkIntInternetHfcTestSpeed.getValue());
                request.setInt_hfc_ti_ti_vel_cont_correc(postventaTranslIntWorkIntInternetHfcSpeedCoorect.getValue());
                request.setInt_hfc_ti_ti_no_lat_elev_prueb_conect(postventaTranslIntWorkIntInternetHfcVerifyConectivity.getValue());
                request.setInt_hfc_ti_ti_niv_ups_emta_rang_estab(postventaTranslIntWorkIntInternetHfcLvUpsEMTA.getValue());
                request.setInt_hfc_ti_ti_niv_dows_emta_rang_estab(postventaTranslIntWorkIntInternetHfcLvDownEMTA.getValue());
                request.setInt_hfc_ti_ti_ver_niv_snr_rang_estab(postventaTranslIntWorkIntInternetHfcVerifySNR.getValue());
                request.setInt_hfc_ti_ti_ver_no_perd_paqu_prueb_conect(postventaTranslIntWorkIntInternetHfcVerifyLostConectivity.getValue());
                request.setInt_hfc_ti_ti_util_cab_claro(postventaTranslIntWorkIntInternetHfcReuseCableClaro.getValue());
                request.setInt_hfc_ti_ti_vel_cont_correc_der_pext(postventaTranslIntWorkIntInternetHfcSpeedCoorectPext.getValue());
                request.setInt_hfc_ti_ti_vel_cont_correc_der_2n(postventaTranslIntWorkIntInternetHfcSpeedCoorect2doLv.getValue());
                request.setInt_hfc_ti_ti_vel_cont_correc_te_in_in(postventaTranslIntWorkIntInternetHfcSpeedCoorectInstalacion.getValue());
                request.setInt_hfc_ti_ti_no_lat_elev_prueb_conect_der_pext(postventaTranslIntWorkIntInternetHfcVerifyConectivityPext.getValue());
                request.setInt_hfc_ti_ti_no_lat_elev_prueb_conect_te_in_in(postventaTranslIntWorkIntInternetHfcVerifyConectivityInstalacion.getValue());
                request.setInt_hfc_ti_ti_niv_ups_emta_rang_estab_der_pext(postventaTranslIntWorkIntInternetHfcLvUpsEMTAPext.getValue());
                request.setInt_hfc_ti_ti_niv_ups_emta_rang_estab_te_mal_dis_red(postventaTranslIntWorkIntInternetHfcLvUpsEMTADistribucionRed.getValue());
                request.setInt_hfc_ti_ti_niv_ups_emta_rang_estab_te_in_in(postventaTranslIntWorkIntInternetHfcLvUpsEMTAInstalacion.getValue());
                request.setInt_hfc_ti_ti_niv_dows_emta_rang_estab_der_pext(postventaTranslIntWorkIntInternetHfcLvDownEMTAPext.getValue());
                request.setInt_hfc_ti_ti_niv_dows_emta_rang_estab_te_mal_dis_red(postventaTranslIntWorkIntInternetHfcLvDownEMTADistribucionRed.getValue());
                request.setInt_hfc_ti_ti_niv_dows_emta_rang_estab_te_in_in(postventaTranslIntWorkIntInternetHfcLvDownEMTAInstalacion.getValue());
                request.setInt_hfc_ti_ti_ver_niv_snr_rang_estab_der_pext(postventaTranslIntWorkIntInternetHfcVerifySNRPext.getValue());
                request.setInt_hfc_ti_ti_ver_niv_snr_rang_estab_te_in_in(postventaTranslIntWorkIntInternetHfcVerifySNRInstalacion.getValue());
                request.setInt_hfc_ti_ti_ver_no_perd_paqu_prueb_conect_der_pext(postventaTranslIntWorkIntInternetHfcVerifyLostConectivityPext.getValue());
                request.setInt_hfc_ti_ti_ver_no_perd_paqu_prueb_conect_te_in_in(postventaTranslIntWorkIntInternetHfcVerifyLostConectivityInstalacion.getValue());
            } else {
                evidenceList.addAll(addAllEvidence(evidenceRfPostVTraslIntWorkIntInternetHfc));

                request.setInt_ftth_ti_ti_gra_corr_fib_opt(postventaTranslIntWorkIntInternetFTTHGrapeaOpticalFiber.getValue());
                request.setInt_ftth_ti_ti_acon_corr_res_fib_opt(postventaTranslIntWorkIntInternetFTTHConditionsOpticalFiber.getValue());
                request.setInt_ftth_ti_ti_empo_correct_ros_opt(postventaTranslIntWorkIntInternetFTTHEmbedOpticalFiber.getValue());
                request.setInt_ftth_ti_ti_corr_conect_fib_opt(postventaTranslIntWorkIntInternetFTTHConecterizadoOpticalFiber.getValue());
                request.setInt_ftth_ti_ti_inst_emtaont_ubi_no_lim_cob_wifi(postventaTranslIntWorkIntInternetFTTHInstallEMTA.getValue());
                request.setInt_ftth_ti_ti_energ_ont_direct_tom_corr(postventaTranslIntWorkIntInternetFTTHEnergizaONT.getValue());
                request.setInt_ftth_ti_ti_ener_emta_direct_tom_corr(postventaTranslIntWorkIntInternetFTTHEnergizaEMTA.getValue());
                request.setInt_ftth_ti_ti_rev_zon_cob_wifi(postventaTranslIntWorkIntInternetFTTHCoverWifi.getValue());
                request.setInt_ftth_ti_ti_real_test_vel(postventaTranslIntWorkIntInternetFTTHTestSpeed.getValue());
                request.setInt_ftth_ti_ti_vel_cont_correct(postventaTranslIntWorkIntInternetFTTHSpeedCorrect.getValue());
                request.setInt_ftth_ti_ti_ver_no_lat_elev_prueb_conect(postventaTranslIntWorkIntInternetFTTHVerifyLatence.getValue());
                request.setInt_ftth_ti_ti_ver_niv_ont_rang_estab(postventaTranslIntWorkIntInternetFTTHVerifyLvONT.getValue());
                request.setInt_ftth_ti_ti_conec_correct_cab_jump(postventaTranslIntWorkIntInternetFTTHJumperONT.getValue());
                request.setInt_ftth_ti_ti_ver_no_perd_paqu_prueb_conect(postventaTranslIntWorkIntInternetFTTHVerifyLostPackage.getValue());
                request.setInt_ftth_ti_ti_vel_cont_correct_der_pext(postventaTranslIntWorkIntInternetFTTHSpeedCorrectPext.getValue());
                request.setInt_ftth_ti_ti_vel_cont_correct_der_2n(postventaTranslIntWorkIntInternetFTTHSpeedCorrect2doLv.getValue());
                request.setInt_ftth_ti_ti_vel_cont_correct_te_in_in(postventaTranslIntWorkIntInternetFTTHSpeedCorrectInstalacion.getValue());
                request.setInt_ftth_ti_ti_ver_no_lat_elev_prueb_conect_der_pext(postventaTranslIntWorkIntInternetFTTHVerifyLatencePext.getValue());
                request.setInt_ftth_ti_ti_ver_no_lat_elev_prueb_conect_te_in_in(postventaTranslIntWorkIntInternetFTTHVerifyLatenceInstalacion.getValue());
                request.setInt_ftth_ti_ti_conec_correct_cab_jump_der_pext(postventaTranslIntWorkIntInternetFTTHVerifyLvONTPext.getValue());
                request.setInt_ftth_ti_ti_conec_correct_cab_jump_te_in_in(postventaTranslIntWorkIntInternetFTTHVerifyLvONTInstalacion.getValue());
                request.setInt_ftth_ti_ti_ver_no_perd_paqu_prueb_conect_der_pext(postventaTranslIntWorkIntInternetFTTHVerifyLostPackagePext.getValue());
                request.setInt_ftth_ti_ti_ver_no_perd_paqu_prueb_conect_te_in_in(postventaTranslIntWorkIntInternetFTTHVerifyLostPackageInstalacion.getValue());
            }
        }

        if (getInternalTransferMesh().getValue()) {
            evidenceList.addAll(addAllEvidence(evidenceRfPostVTraslIntWorkIntMesh));

            request.setMesh_ti_ti_rev_zon_cob_wifi(postventaTranslIntWorkIntMeshCoverWifi.getValue());
            request.setMesh_ti_ti_real_text_vel(postventaTranslIntWorkIntMeshTestSpeed.getValue());
            request.setMesh_ti_ti_grap_correct_cab_utp(postventaTranslIntWorkIntMeshGrapeaUTP.getValue());
            // The duct field is derived from the mesh UTP stapling holder rather than from an
            // input of its own.
            request.setMesh_ti_ti_cab_va_duct(setResponseNoAplicaBoolean(postventaTranslIntWorkIntMeshGrapeaUTP));
            request.setMesh_ti_ti_correct_conect_cab_utp(postventaTranslIntWorkIntMeshConecterizadoUTP.getValue());
            request.setMesh_ti_ti_util_cab_claro(postventaTranslIntWorkIntMeshReuseCableClaro.getValue());
        }

        // The list is attached even when no section was selected, so the request then carries an
        // empty evidence list.
        request.setEvidenceTrabajoInternoPostVenta(evidenceList);

        // The second argument is true only when the internal-work module id exists. The request
        // already carries that same id from the start of this method.
        serviceModulePostVentaTrasIntWorkInt(request, modulesIds.getIdInternalWorkPostventa() != null);
    }

}
