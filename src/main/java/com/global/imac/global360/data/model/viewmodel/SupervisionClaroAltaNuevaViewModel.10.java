package com.global.imac.global360.data.model.viewmodel;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.checklist.EvidenceRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.EquipmentConfigurationRequest;
import com.global.imac.global360.ui.base.BaseSupervisionClaroAltaNuevaViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * View model that copies the answers of the equipment configuration checklist into one
 * EquipmentConfigurationRequest, together with the evidence gathered for each section, and passes
 * it to serviceModuleEquipmentConfiguration. Each register method covers one service combination
 * and fills only its own group of request fields.
 */
public class SupervisionClaroAltaNuevaViewModel extends BaseSupervisionClaroAltaNuevaViewModel {

    /**
     * Builds the request for the HFC combination with CATV, IPTV and Internet sections. The
     * sections run in a fixed order (CATV, IPTV, Internet), and each section's evidence is
     * appended before its answers are copied.
     */
    public void registerEquipmentConfiguration() {
        // The request comes from the base class. This method only sets the ce_catv_iptv_int_*
        // fields and the evidence list, so any other field keeps whatever value the request
        // already holds.
        EquipmentConfigurationRequest equipamentConfigurationRequest = getEquipamentConfigurationRequest();

        List<EvidenceRequest> evidencesEquipmentConfig = new ArrayList<>();
        // The list starts empty and keeps insertion order. Evidence therefore reaches the request
        // as CATV, then IPTV, then Internet, and moving one of these addAll calls changes that
        // order.
        evidencesEquipmentConfig.addAll(addAllEvidence(evidenceRfAltaNuevaEquipConfigHFCHfc4serviceCatv));

        // Each suffixed setter that follows (pext, 2n, red, con and the like) takes its own field.
        // These are separate answers that sit next to the base check, not values derived from it.
        // Every value is read once, when this method runs.
        equipamentConfigurationRequest.setCe_catv_iptv_int_catv_ver_niv_stb_rang_est(equipConfigHfcCableCatvIptvInternetPhoneCATVVerigyLvSTB.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_catv_ver_niv_stb_rang_est_de_pext(equipConfigHfcCableCatvIptvInternetPhoneCATVVerigyLvSTBPext.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_catv_ver_niv_stb_rang_est_2n(equipConfigHfcCableCatvIptvInternetPhoneCATVVerigyLvSTB2doLv.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_catv_ver_niv_stb_rang_est_te_mal_dis_red(equipConfigHfcCableCatvIptvInternetPhoneCATVVerigyLvSTBRed.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_catv_ver_niv_stb_rang_est_te_mal_con(equipConfigHfcCableCatvIptvInternetPhoneCATVVerigyLvSTBConecterizado.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_catv_ver_can_acu_paq_cont(equipConfigHfcCableCatvIptvInternetPhoneCATVVerifyChanels.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_catv_ver_can_acu_paq_cont_der_2n(equipConfigHfcCableCatvIptvInternetPhoneCATVVerifyChanels2doLv.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_catv_conf_form_img_corr_tv(equipConfigHfcCableCatvIptvInternetPhoneCATVConfigImgTV.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_catv_conf_cont_rem_tv_cont_vol(equipConfigHfcCableCatvIptvInternetPhoneCATVConfigControl.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_catv_exp_fun_stb(equipConfigHfcCableCatvIptvInternetPhoneCATVExplicaSTB.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_catv_exp_fun_cont_rem(equipConfigHfcCableCatvIptvInternetPhoneCATVExplicaControl.getValue());

        evidencesEquipmentConfig.addAll(addAllEvidence(evidenceRfAltaNuevaEquipConfigHFCHfc4serviceIptv));

        equipamentConfigurationRequest.setCe_catv_iptv_int_iptv_ver_ver_corr_claro_vid(equipConfigHfcCableCatvIptvInternetPhoneIPTVVerifyVersionClaro.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_iptv_conf_res_corr_tv(equipConfigHfcCableCatvIptvInternetPhoneIPTVConfigResolution.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_iptv_conf_fe_ho_pais_stbip(equipConfigHfcCableCatvIptvInternetPhoneIPTVConfigFecha.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_iptv_conf_cont_rem_stbip(equipConfigHfcCableCatvIptvInternetPhoneIPTVConfigControl.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_iptv_exp_fun_stb_ip(equipConfigHfcCableCatvIptvInternetPhoneIPTVExplicaSTB.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_iptv_exp_fun_con_rem(equipConfigHfcCableCatvIptvInternetPhoneIPTVControl.getValue());

        evidencesEquipmentConfig.addAll(addAllEvidence(evidenceRfAltaNuevaEquipConfigHFCHfc4serviceInternet));

        equipamentConfigurationRequest.setCe_catv_iptv_int_int_conf_ban_wifi_2_4(equipConfigHfcCableCatvIptvInternetPhoneINTERNETWifi24.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_int_conf_ban_wifi_5(equipConfigHfcCableCatvIptvInternetPhoneINTERNETWifi5.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_int_niv_dowst_emta_rang_est(equipConfigHfcCableCatvIptvInternetPhoneINTERNETLvDowns.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_int_niv_dowst_emta_rang_est_der_pext(equipConfigHfcCableCatvIptvInternetPhoneINTERNETLvDownsPext.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_int_niv_dowst_emta_rang_est_te_mal_di_r(equipConfigHfcCableCatvIptvInternetPhoneINTERNETLvDownsRed.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_int_niv_dowst_emta_rang_est_te_re_in_in(equipConfigHfcCableCatvIptvInternetPhoneINTERNETLvDownsInstalacion.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_int_niv_upst_emta_rang_est(equipConfigHfcCableCatvIptvInternetPhoneINTERNETLvUpst.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_int_niv_upst_emta_rang_est_de_pext(equipConfigHfcCableCatvIptvInternetPhoneINTERNETLvUpstPext.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_int_niv_upst_emta_rang_est_te_mal_dis_re(equipConfigHfcCableCatvIptvInternetPhoneINTERNETLvUpstRed.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_int_niv_upst_emta_rang_est_re_in_ins(equipConfigHfcCableCatvIptvInternetPhoneINTERNETLvUpstInstalacion.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_int_ver_niv_snr_rang_est(equipConfigHfcCableCatvIptvInternetPhoneINTERNETVerifyLvSNR.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_int_mod_corr_ups(equipConfigHfcCableCatvIptvInternetPhoneINTERNETVerifyModulacionUpst.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_int_mod_corr_downs(equipConfigHfcCableCatvIptvInternetPhoneINTERNETVerifyModulacionDown.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_int_ver_no_perd_paq_pru_conect(equipConfigHfcCableCatvIptvInternetPhoneINTERNETNoLostPackage.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_int_ver_no_lat_elev_prueb_conect(equipConfigHfcCableCatvIptvInternetPhoneINTERNETNoLatence.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_int_vel_cont_cli_corr(equipConfigHfcCableCatvIptvInternetPhoneINTERNETSpeedCliente.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_int_exp_cli_bond_band_wifi_2_4_5(equipConfigHfcCableCatvIptvInternetPhoneINTERNETWifi245.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_int_conf_ban_wifi_2_4_tec_no_con_2_4(equipConfigHfcCableCatvIptvInternetPhoneINTERNETConfigWifi24NoConfig.getValue());
        // This value has no field of its own. It is produced by setResponseNoAplicaBoolean from
        // the same Wifi24 field that feeds setCe_catv_iptv_int_int_conf_ban_wifi_2_4, so changing
        // that field changes both request values.
        equipamentConfigurationRequest.setCe_catv_iptv_int_int_conf_ban_wifi_2_4_hab_con_ste(setResponseNoAplicaBoolean(equipConfigHfcCableCatvIptvInternetPhoneINTERNETWifi24));
        equipamentConfigurationRequest.setCe_catv_iptv_int_int_conf_ban_wifi_5_tec_no_con_5(equipConfigHfcCableCatvIptvInternetPhoneINTERNETConfigWifi5NoConfig.getValue());
        // Derived from the same Wifi5 field as setCe_catv_iptv_int_int_conf_ban_wifi_5, so the two
        // request values move together.
        equipamentConfigurationRequest.setCe_catv_iptv_int_int_conf_ban_wifi_5_hab_con_ste(setResponseNoAplicaBoolean(equipConfigHfcCableCatvIptvInternetPhoneINTERNETWifi5));
        equipamentConfigurationRequest.setCe_catv_iptv_int_int_exp_cli_bond_band_wifi_2_4_5_te_no_ex_bon(equipConfigHfcCableCatvIptvInternetPhoneINTERNETExplicaBondadesWifi24And5NoExplica.getValue());
        // Derived from the same Wifi245 field as
        // setCe_catv_iptv_int_int_exp_cli_bond_band_wifi_2_4_5.
        equipamentConfigurationRequest.setCe_catv_iptv_int_int_exp_cli_bond_band_wifi_2_4_5_ha_co_ste(setResponseNoAplicaBoolean(equipConfigHfcCableCatvIptvInternetPhoneINTERNETWifi245));
        equipamentConfigurationRequest.setCe_catv_iptv_int_int_ver_niv_snr_rang_est_der_pext(equipConfigHfcCableCatvIptvInternetPhoneINTERNETVerifyLvSNRPext.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_int_ver_niv_snr_rang_est_te_inc_ins(equipConfigHfcCableCatvIptvInternetPhoneINTERNETVerifyLvSNRInstalacion.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_int_mod_corr_ups_der_pext(equipConfigHfcCableCatvIptvInternetPhoneINTERNETVerifyModulacionUpstPext.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_int_mod_corr_downs_der_pext(equipConfigHfcCableCatvIptvInternetPhoneINTERNETVerifyModulacionDownPext.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_int_ver_no_perd_paq_pru_conect_der_pext(equipConfigHfcCableCatvIptvInternetPhoneINTERNETNoLostPackagePext.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_int_ver_no_perd_paq_pru_conect_te_inc_ins(equipConfigHfcCableCatvIptvInternetPhoneINTERNETNoLostPackageInstalacion.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_int_ver_no_lat_elev_prueb_conect_der_pext(equipConfigHfcCableCatvIptvInternetPhoneINTERNETNoLatencePext.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_int_ver_no_lat_elev_prueb_conect_te_inc_in(equipConfigHfcCableCatvIptvInternetPhoneINTERNETNoLatenceInstalacion.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_int_vel_cont_cli_corr_der_pext(equipConfigHfcCableCatvIptvInternetPhoneINTERNETSpeedClientePext.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_int_vel_cont_cli_corr_der_2n(equipConfigHfcCableCatvIptvInternetPhoneINTERNETSpeedCliente2DoLv.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_int_vel_cont_cli_corr_te_inc_in(equipConfigHfcCableCatvIptvInternetPhoneINTERNETSpeedClienteInstalacion.getValue());

        // Attached only after all three sections have appended their evidence, so the request
        // carries the complete list.
        equipamentConfigurationRequest.setEvidenceConfiguracionEquipos(evidencesEquipmentConfig);

        // The second argument is true only when modulesIds already holds an equipment
        // configuration id. What that flag changes is decided inside
        // serviceModuleEquipmentConfiguration.
        serviceModuleEquipmentConfiguration(equipamentConfigurationRequest, modulesIds.getIdEquipmentConfiguration() != null);
    }

    /**
     * Builds the request for the HFC combination with CATV and Internet sections. It has no IPTV
     * section, so it neither reads IPTV fields nor collects IPTV evidence. It fills only the
     * ce_catv_int_tel_* fields of the request.
     */
    public void registerEquipmentConfigurationHfcCatvInternetPhone() {
        // As in registerEquipmentConfiguration, only the fields set below and the evidence list
        // are written; everything else on the request keeps its current value.
        EquipmentConfigurationRequest equipamentConfigurationRequest = getEquipamentConfigurationRequest();

        List<EvidenceRequest> evidencesEquipmentConfig = new ArrayList<>();
        // Evidence order in the request is CATV first, then Internet, following the order of these
        // addAll calls.
        evidencesEquipmentConfig.addAll(addAllEvidence(evidenceRfAltaNuevaEquipConfigHfcCatvIntInternetPhoneCatv));

        equipamentConfigurationRequest.setCe_catv_int_tel_catv_ver_niv_stb_ran_est(equipConfigHfcCableCatvInternetPhoneCATVVerifyLvSTB.getValue());
        equipamentConfigurationRequest.setCe_catv_int_tel_catv_ver_niv_stb_ran_est_der_pext(equipConfigHfcCableCatvInternetPhoneCATVVerifyLvSTBPext.getValue());
        equipamentConfigurationRequest.setCe_catv_int_tel_catv_ver_niv_stb_ran_est_der_2n(equipConfigHfcCableCatvInternetPhoneCATVVerifyLvSTB2doLv.getValue());
        equipamentConfigurationRequest.setCe_catv_int_tel_catv_ver_niv_stb_ran_est_te_mal_dis_re(equipConfigHfcCableCatvInternetPhoneCATVVerifyLvSTBRed.getValue());
        equipamentConfigurationRequest.setCe_catv_int_tel_catv_ver_niv_stb_ran_est_te_mal_co(equipConfigHfcCableCatvInternetPhoneCATVVerifyLvSTBConecterizado.getValue());
        equipamentConfigurationRequest.setCe_catv_int_tel_catv_ver_can_paq_cont(equipConfigHfcCableCatvInternetPhoneCATVVerifyChanels.getValue());
        equipamentConfigurationRequest.setCe_catv_int_tel_catv_ver_can_paq_cont_der_2n(equipConfigHfcCableCatvInternetPhoneCATVVerifyChanels2doLv.getValue());
        equipamentConfigurationRequest.setCe_catv_int_tel_catv_conf_img_corr_tv(equipConfigHfcCableCatvInternetPhoneCATVConfigImage.getValue());
        equipamentConfigurationRequest.setCe_catv_int_tel_catv_con_cont_rem_tv_con_vol(equipConfigHfcCableCatvInternetPhoneCATVConfigControl.getValue());
        equipamentConfigurationRequest.setCe_catv_int_tel_catv_exp_fun_stb(equipConfigHfcCableCatvInternetPhoneCATVExplicaSTB.getValue());
        equipamentConfigurationRequest.setCe_catv_int_tel_catv_ex_fun_cont_rem(equipConfigHfcCableCatvInternetPhoneCATVExplicaControl.getValue());

        evidencesEquipmentConfig.addAll(addAllEvidence(evidenceRfAltaNuevaEquipConfigHfcCatvIntInternetPhoneInternet));

        equipamentConfigurationRequest.setCe_catv_int_tel_int_conf_ban_wifi_2_4(equipConfigHfcCableCatvInternetPhoneINTERNETWifi24.getValue());
        // The 5 GHz band answer is read from the field named WIFI25.
        // setCe_catv_int_tel_int_conf_ban_wifi_5_hab_con_ban_ste reads the same field, so the two
        // stay tied to one answer.
        equipamentConfigurationRequest.setCe_catv_int_tel_int_conf_ban_wifi_5(equipConfigHfcCableCatvInternetPhoneINTERNETWIFI25.getValue());
        equipamentConfigurationRequest.setCe_catv_int_tel_int_niv_dows_emta_ran_est(equipConfigHfcCableCatvInternetPhoneINTERNETLvDowns.getValue());
        equipamentConfigurationRequest.setCe_catv_int_tel_int_niv_ups_emta_ran_est(equipConfigHfcCableCatvInternetPhoneINTERNETLvUpst.getValue());
        equipamentConfigurationRequest.setCe_catv_int_tel_int_ver_niv_snr_ran_est(equipConfigHfcCableCatvInternetPhoneINTERNETLvSNR.getValue());
        equipamentConfigurationRequest.setCe_catv_int_tel_int_ver_mod_corr_ups(equipConfigHfcCableCatvInternetPhoneINTERNETVerifyModulacionUpst.getValue());
        equipamentConfigurationRequest.setCe_catv_int_tel_int_mod_corr_downs(equipConfigHfcCableCatvInternetPhoneINTERNETVerifyModulacionDwns.getValue());
        equipamentConfigurationRequest.setCe_catv_int_tel_int_ver_no_perd_paq_prueb_con(equipConfigHfcCableCatvInternetPhoneINTERNETNoLostPackage.getValue());
        equipamentConfigurationRequest.setCe_catv_int_tel_int_ver_no_lat_el_pru_con(equipConfigHfcCableCatvInternetPhoneINTERNETNoLatence.getValue());
        equipamentConfigurationRequest.setCe_catv_int_tel_int_vel_cont_cli_corr(equipConfigHfcCableCatvInternetPhoneINTERNETCorrectSpeed.getValue());
        equipamentConfigurationRequest.setCe_catv_int_tel_int_exp_bond_wifi_2_4_5(equipConfigHfcCableCatvInternetPhoneINTERNETWifi245.getValue());
        equipamentConfigurationRequest.setCe_catv_int_tel_int_niv_dows_emta_ran_est_der_pext(equipConfigHfcCableCatvInternetPhoneINTERNETLvDownsPext.getValue());
        equipamentConfigurationRequest.setCe_catv_int_tel_int_niv_dows_emta_ran_est_mal_dis_red(equipConfigHfcCableCatvInternetPhoneINTERNETLvDownsRed.getValue());
        equipamentConfigurationRequest.setCe_catv_int_tel_int_niv_dows_emta_ran_est_tec_inc_in(equipConfigHfcCableCatvInternetPhoneINTERNETLvDownsInstalacion.getValue());
        equipamentConfigurationRequest.setCe_catv_int_tel_int_niv_ups_emta_ran_est_der_pext(equipConfigHfcCableCatvInternetPhoneINTERNETLvUpstPext.getValue());
        equipamentConfigurationRequest.setCe_catv_int_tel_int_niv_ups_emta_ran_est_te_mal_dis_re(equipConfigHfcCableCatvInternetPhoneINTERNETLvUpstRed.getValue());
        equipamentConfigurationRequest.setCe_catv_int_tel_int_niv_ups_emta_ran_est_te_in_in(equipConfigHfcCableCatvInternetPhoneINTERNETLvUpstInstalacion.getValue());
        equipamentConfigurationRequest.setCe_catv_int_tel_int_ver_niv_snr_ran_est_der_pext(equipConfigHfcCableCatvInternetPhoneINTERNETLvSNRPext.getValue());
        equipamentConfigurationRequest.setCe_catv_int_tel_int_ver_niv_snr_ran_est_re_inc_ins(equipConfigHfcCableCatvInternetPhoneINTERNETLvSNRInstalacion.getValue());
        equipamentConfigurationRequest.setCe_catv_int_tel_int_ver_mod_corr_ups_der_pext(equipConfigHfcCableCatvInternetPhoneINTERNETVerifyModulacionUpstPext.getValue());
        equipamentConfigurationRequest.setCe_catv_int_tel_int_mod_corr_downs_der_pext(equipConfigHfcCableCatvInternetPhoneINTERNETVerifyModulacionDwnsPext.getValue());
        equipamentConfigurationRequest.setCe_catv_int_tel_int_ver_no_perd_paq_prueb_con_der_pext(equipConfigHfcCableCatvInternetPhoneINTERNETNoLostPackagePext.getValue());
        equipamentConfigurationRequest.setCe_catv_int_tel_int_ver_no_perd_paq_prueb_con_te_in_in(equipConfigHfcCableCatvInternetPhoneINTERNETNoLostPackageInstalacion.getValue());
        equipamentConfigurationRequest.setCe_catv_int_tel_int_ver_no_lat_el_pru_con_der_pext(equipConfigHfcCableCatvInternetPhoneINTERNETNoLatencePext.getValue());
        equipamentConfigurationRequest.setCe_catv_int_tel_int_ver_no_lat_el_pru_con_te_in_in(equipConfigHfcCableCatvInternetPhoneINTERNETNoLatenceInstalacion.getValue());
        equipamentConfigurationRequest.setCe_catv_int_tel_int_vel_cont_cli_corr_der_pext(equipConfigHfcCableCatvInternetPhoneINTERNETCorrectSpeedPext.getValue());
        equipamentConfigurationRequest.setCe_catv_int_tel_int_vel_cont_cli_corr_der_2n(equipConfigHfcCableCatvInternetPhoneINTERNETCorrectSpeed2DoLv.getValue());
        equipamentConfigurationRequest.setCe_catv_int_tel_int_vel_cont_cli_corr_rea_in_in(equipConfigHfcCableCatvInternetPhoneINTERNETCorrectSpeedInstalacion.getValue());
        equipamentConfigurationRequest.setCe_catv_int_tel_int_conf_ban_wifi_2_4_tec_no_con_ban_2_4(equipConfigHfcCableCatvInternetPhoneINTERNETConfigWifi24NoConfig.getValue());
        // This value has no field of its own. It comes from setResponseNoAplicaBoolean on the same
        // Wifi24 field that feeds setCe_catv_int_tel_int_conf_ban_wifi_2_4.
        equipamentConfigurationRequest.setCe_catv_int_tel_int_conf_ban_wifi_2_4_hab_con_ban_st(setResponseNoAplicaBoolean(equipConfigHfcCableCatvInternetPhoneINTERNETWifi24));
        equipamentConfigurationRequest.setCe_catv_int_tel_int_conf_ban_wifi_5_tec_no_conf_ban_5(equipConfigHfcCableCatvInternetPhoneINTERNETConfigWifi5NoConfig.getValue());
        // Derived from the WIFI25 field, which is also the source of
        // setCe_catv_int_tel_int_conf_ban_wifi_5.
        equipamentConfigurationRequest.setCe_catv_int_tel_int_conf_ban_wifi_5_hab_con_ban_ste(setResponseNoAplicaBoolean(equipConfigHfcCableCatvInternetPhoneINTERNETWIFI25));
        equipamentConfigurationRequest.setCe_catv_int_tel_int_exp_bond_wifi_2_4_5_tec_no_ex_bon_wifi(equipConfigHfcCableCatvInternetPhoneINTERNETExplicaBondadesWifi24And5NoExplica.getValue());
        // Derived from the same Wifi245 field as setCe_catv_int_tel_int_exp_bond_wifi_2_4_5.
        equipamentConfigurationRequest.setCe_catv_int_tel_int_exp_bond_wifi_2_4_5_hab_conf_ban_ste(setResponseNoAplicaBoolean(equipConfigHfcCableCatvInternetPhoneINTERNETWifi245));

        // Set once, after both sections have appended their evidence.
        equipamentConfigurationRequest.setEvidenceConfiguracionEquipos(evidencesEquipmentConfig);

        // Passes true only when modulesIds already holds an equipment configuration id, the same
        // rule as in registerEquipmentConfiguration.
        serviceModuleEquipmentConfiguration(equipamentConfigurationRequest, modulesIds.getIdEquipmentConfiguration() != null);
    }

}
