package com.global.imac.global360.data.model.viewmodel;

import com.global.imac.global360.data.model.dataclasses.requests.work.reports.checklist.EvidenceRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.EquipmentConfigurationRequest;
import com.global.imac.global360.ui.base.BaseSupervisionClaroAltaNuevaViewModel;

import java.util.ArrayList;
import java.util.List;

public class SupervisionClaroAltaNuevaViewModel extends BaseSupervisionClaroAltaNuevaViewModel {

    /**
     * Builds the equipment-configuration request for the HFC IPTV/Internet/Phone checklist and
     * sends it. Every answer is read with getValue() at the moment of the call, so later edits to
     * the inputs do not reach this request. Any request field this method does not set keeps
     * whatever value getEquipamentConfigurationRequest() returned it with. The CATV method below
     * has the same structure, so a change to the shared steps should be made in both.
     */
    public void registerEquipmentConfigurationHfcIptvInternetPhone() {

        EquipmentConfigurationRequest equipamentConfigurationRequest = getEquipamentConfigurationRequest();
        // A new list on each call, so the evidence sent holds only what this call collects, not
        // what an earlier registration collected.
        List<EvidenceRequest> evidenceList = new ArrayList<>();

        // IPTV evidence is appended before Internet evidence, so the list sent is ordered with the
        // IPTV section first. Moving these addAll calls changes that order.
        evidenceList.addAll(addAllEvidence(evidenceRfAltaNuevaEquipConfigHfcIptvInternetPhoneIptv));
        equipamentConfigurationRequest.setCe_iptv_int_tel_iptv_ver_corr_claro_vid(equipConfigHfcIptvInternetPhoneIPTVVerifyVersion.getValue());
        equipamentConfigurationRequest.setCe_iptv_int_tel_iptv_conf_res_corr_tv(equipConfigHfcIptvInternetPhoneIPTVConfigTV.getValue());
        equipamentConfigurationRequest.setCe_iptv_int_tel_iptv_conf_fe_ho_pais_stbip(equipConfigHfcIptvInternetPhoneIPTVConfigFecha.getValue());
        equipamentConfigurationRequest.setCe_iptv_int_tel_iptv_conf_con_rem_stbip(equipConfigHfcIptvInternetPhoneIPTVConfigControl.getValue());
        equipamentConfigurationRequest.setCe_iptv_int_tel_iptv_exp_fun_stbip(equipConfigHfcIptvInternetPhoneIPTVExplicaSTB.getValue());
        equipamentConfigurationRequest.setCe_iptv_int_tel_iptv_exp_fun_con_rem(equipConfigHfcIptvInternetPhoneIPTVExplicaControl.getValue());

        evidenceList.addAll(addAllEvidence(evidenceRfAltaNuevaEquipConfigHfcIptvInternetPhoneInternet));
        equipamentConfigurationRequest.setCe_iptv_int_tel_int_conf_ban_wifi_2_4(equipConfigHfcIptvInternetPhoneINTERNETWifi24.getValue());
        equipamentConfigurationRequest.setCe_iptv_int_tel_int_conf_ban_wifi_5(equipConfigHfcIptvInternetPhoneINTERNETWifi5.getValue());
        equipamentConfigurationRequest.setCe_iptv_int_tel_int_downs_emta_rang_est(equipConfigHfcIptvInternetPhoneINTERNETLvDonws.getValue());
        equipamentConfigurationRequest.setCe_iptv_int_tel_int_ups_emta_rang_est(equipConfigHfcIptvInternetPhoneINTERNETLvUpts.getValue());
        equipamentConfigurationRequest.setCe_iptv_int_tel_int_niv_snr_rang_est(equipConfigHfcIptvInternetPhoneINTERNETLvSNR.getValue());
        equipamentConfigurationRequest.setCe_iptv_int_tel_int_mod_corr_ups(equipConfigHfcIptvInternetPhoneINTERNETModulacionUpst.getValue());
        equipamentConfigurationRequest.setCe_iptv_int_tel_int_mod_corr_downs(equipConfigHfcIptvInternetPhoneINTERNETModulacionDowns.getValue());
        equipamentConfigurationRequest.setCe_iptv_int_tel_int_ver_no_perd_paq_pru_conect(equipConfigHfcIptvInternetPhoneINTERNETNoLostPackage.getValue());
        equipamentConfigurationRequest.setCe_iptv_int_tel_int_no_lat_ele_pru_con(equipConfigHfcIptvInternetPhoneINTERNETNoLatencia.getValue());
        equipamentConfigurationRequest.setCe_iptv_int_tel_int_vel_con_cli_corr(equipConfigHfcIptvInternetPhoneINTERNETSpeedCliente.getValue());
        equipamentConfigurationRequest.setCe_iptv_int_tel_int_exp_bon_ban_wifi_2_4_5(equipConfigHfcIptvInternetPhoneINTERNETWifi245.getValue());
        equipamentConfigurationRequest.setCe_iptv_int_tel_int_downs_emta_rang_est_der_pext(equipConfigHfcIptvInternetPhoneINTERNETLvDonwsPext.getValue());
        equipamentConfigurationRequest.setCe_iptv_int_tel_int_downs_emta_rang_est_te_mal_dis_red(equipConfigHfcIptvInternetPhoneINTERNETLvDonwsRed.getValue());
        equipamentConfigurationRequest.setCe_iptv_int_tel_int_downs_emta_rang_est_te_in_in(equipConfigHfcIptvInternetPhoneINTERNETLvDonwsInstalacion.getValue());
        equipamentConfigurationRequest.setCe_iptv_int_tel_int_ups_emta_rang_est_de_pext(equipConfigHfcIptvInternetPhoneINTERNETLvUptsPext.getValue());
        equipamentConfigurationRequest.setCe_iptv_int_tel_int_ups_emta_rang_est_re_mal_dis_re(equipConfigHfcIptvInternetPhoneINTERNETLvUptsRed.getValue());
        equipamentConfigurationRequest.setCe_iptv_int_tel_int_ups_emta_rang_est_rea_in_in(equipConfigHfcIptvInternetPhoneINTERNETLvUptsInstalacion.getValue());
        equipamentConfigurationRequest.setCe_iptv_int_tel_int_niv_snr_rang_est_der_pext(equipConfigHfcIptvInternetPhoneINTERNETLvSNRPext.getValue());
        equipamentConfigurationRequest.setCe_iptv_int_tel_int_niv_snr_rang_est_te_in_in(equipConfigHfcIptvInternetPhoneINTERNETLvSNRInstalacion.getValue());
        equipamentConfigurationRequest.setCe_iptv_int_tel_int_mod_corr_ups_der_pext(equipConfigHfcIptvInternetPhoneINTERNETModulacionUpstPext.getValue());
        equipamentConfigurationRequest.setCe_iptv_int_tel_int_mod_corr_downs_der_pext(equipConfigHfcIptvInternetPhoneINTERNETModulacionDownsPext.getValue());
        equipamentConfigurationRequest.setCe_iptv_int_tel_int_ver_no_perd_paq_pru_conect_der_pext(equipConfigHfcIptvInternetPhoneINTERNETNoLostPackagePext.getValue());
        equipamentConfigurationRequest.setCe_iptv_int_tel_int_ver_no_perd_paq_pru_conect_te_in_in(equipConfigHfcIptvInternetPhoneINTERNETNoLostPackageInstalacion.getValue());
        equipamentConfigurationRequest.setCe_iptv_int_tel_int_no_lat_ele_pru_con_der_pext(equipConfigHfcIptvInternetPhoneINTERNETNoLatenciaPext.getValue());
        equipamentConfigurationRequest.setCe_iptv_int_tel_int_no_lat_ele_pru_con_te_in_in(equipConfigHfcIptvInternetPhoneINTERNETNoLatenciaInstalacion.getValue());
        equipamentConfigurationRequest.setCe_iptv_int_tel_int_vel_con_cli_corr_der_pext(equipConfigHfcIptvInternetPhoneINTERNETSpeedClientePext.getValue());
        equipamentConfigurationRequest.setCe_iptv_int_tel_int_vel_con_cli_corr_der_2n(equipConfigHfcIptvInternetPhoneINTERNETSpeedCliente2DoLv.getValue());
        equipamentConfigurationRequest.setCe_iptv_int_tel_int_vel_con_cli_corr_te_in_in(equipConfigHfcIptvInternetPhoneINTERNETSpeedClienteInstalacion.getValue());
        equipamentConfigurationRequest.setCe_iptv_int_tel_int_conf_ban_wifi_2_4_tec_no_con_ban_2_4(equipConfigHfcIptvInternetPhoneINTERNETConfigWifi24NoConfig.getValue());
        // This field has no input of its own. It is derived through setResponseNoAplicaBoolean
        // from the same Wi-Fi 2.4 input read in the first Internet setter, so it always follows
        // that answer.
        equipamentConfigurationRequest.setCe_iptv_int_tel_int_conf_ban_wifi_2_4_hab_conf_ban_ste(setResponseNoAplicaBoolean(equipConfigHfcIptvInternetPhoneINTERNETWifi24));
        equipamentConfigurationRequest.setCe_iptv_int_tel_int_conf_ban_wifi_5_tec_no_conf_ban_5(equipConfigHfcIptvInternetPhoneINTERNETConfigWifi5NoConfig.getValue());
        // Derived from the Wi-Fi 5 input in the same way, not from a separate field.
        equipamentConfigurationRequest.setCe_iptv_int_tel_int_conf_ban_wifi_5_hab_conf_ban_ste(setResponseNoAplicaBoolean(equipConfigHfcIptvInternetPhoneINTERNETWifi5));
        equipamentConfigurationRequest.setCe_iptv_int_tel_int_exp_bon_ban_wifi_2_4_5_tec_no_ex_bon_wifi(equipConfigHfcIptvInternetPhoneINTERNETExplicaBondadesWifi24And5NoExplica.getValue());
        // Derived from the combined 2.4/5 input that also feeds the exp_bon_ban_wifi_2_4_5 field,
        // so the two cannot be set independently.
        equipamentConfigurationRequest.setCe_iptv_int_tel_int_exp_bon_ban_wifi_2_4_5_hab_ban_ste(setResponseNoAplicaBoolean(equipConfigHfcIptvInternetPhoneINTERNETWifi245));

        // The evidence list is attached only after both sections have added to it, so the request
        // carries both sections' evidence.
        equipamentConfigurationRequest.setEvidenceConfiguracionEquipos(evidenceList);
        // The flag is true only when modulesIds already holds a non-null equipment-configuration
        // id, and false when that id is null. It is evaluated at call time, so it reflects the ids
        // as they are when this method runs.
        serviceModuleEquipmentConfiguration(equipamentConfigurationRequest, modulesIds.getIdEquipmentConfiguration() != null);
    }

    /**
     * Builds and sends the equipment-configuration request for the HFC CATV/Internet checklist.
     * Answers are read once, at call time, and unset request fields are left as
     * getEquipamentConfigurationRequest() returned them. This mirrors the IPTV method above,
     * including the derived fields and the final flag.
     */
    public void registerEquipmentConfigurationHfcCatvInternet() {

        EquipmentConfigurationRequest equipamentConfigurationRequest = getEquipamentConfigurationRequest();
        // A fresh list per call, so evidence from earlier registrations is not carried into this
        // request.
        List<EvidenceRequest> evidenceList = new ArrayList<>();

        // CATV evidence goes in before Internet evidence, which fixes the order of the list that
        // is sent.
        evidenceList.addAll(addAllEvidence(evidenceRfAltaNuevaEquipConfigHfcCatvInternetCatv));
        equipamentConfigurationRequest.setCe_catv_int_catv_niv_stb_rang_est(equipConfigHfcCatvInternetCATVLvSTB.getValue());
        equipamentConfigurationRequest.setCe_catv_int_catv_niv_stb_rang_est_der_pext(equipConfigHfcCatvInternetCATVLvSTBPext.getValue());
        equipamentConfigurationRequest.setCe_catv_int_catv_niv_stb_rang_est_der_2n(equipConfigHfcCatvInternetCATVLvSTB2doLv.getValue());
        equipamentConfigurationRequest.setCe_catv_int_catv_niv_stb_rang_est_te_mal_dis_re(equipConfigHfcCatvInternetCATVLvSTBRed.getValue());
        equipamentConfigurationRequest.setCe_catv_int_catv_niv_stb_rang_est_re_ma_col(equipConfigHfcCatvInternetCATVLvSTBConecterizado.getValue());
        equipamentConfigurationRequest.setCe_catv_int_catv_can_acu_paq_cont(equipConfigHfcCatvInternetCATVVerifyChanels.getValue());
        equipamentConfigurationRequest.setCe_catv_int_catv_can_acu_paq_cont_der_2n(equipConfigHfcCatvInternetCATVVerifyChanels2doLv.getValue());
        equipamentConfigurationRequest.setCe_catv_int_catv_conf_form_img_corr_tv(equipConfigHfcCatvInternetCATVConfigFormat.getValue());
        equipamentConfigurationRequest.setCe_catv_int_catv_conf_cont_rem_tv_con_vol(equipConfigHfcCatvInternetCATVConfigControl.getValue());
        equipamentConfigurationRequest.setCe_catv_int_catv_exp_fun_stb(equipConfigHfcCatvInternetCATVExplicaSTB.getValue());
        equipamentConfigurationRequest.setCe_catv_int_catv_exp_fun_con_rem(equipConfigHfcCatvInternetCATVExplicaControl.getValue());

        evidenceList.addAll(addAllEvidence(evidenceRfAltaNuevaEquipConfigHfcCatvInternetInternet));
        equipamentConfigurationRequest.setCe_catv_int_int_conf_ban_wifi_2_4(equipConfigHfcCatvInternetINTERNETWifi24.getValue());
        equipamentConfigurationRequest.setCe_catv_int_int_conf_ban_wifi_5(equipConfigHfcCatvInternetINTERNETWifi5.getValue());
        equipamentConfigurationRequest.setCe_catv_int_int_niv_downs_emta_rang_est(equipConfigHfcCatvInternetINTERNETLvDowns.getValue());
        equipamentConfigurationRequest.setCe_catv_int_int_niv_ups_emta_rang_est(equipConfigHfcCatvInternetINTERNETLvUpst.getValue());
        equipamentConfigurationRequest.setCe_catv_int_int_niv_snr_rang_est(equipConfigHfcCatvInternetINTERNETLvSNR.getValue());
        equipamentConfigurationRequest.setCe_catv_int_int_mod_corr_ups(equipConfigHfcCatvInternetINTERNETModulacionUpst.getValue());
        equipamentConfigurationRequest.setCe_catv_int_int_mod_corr_downs(equipConfigHfcCatvInternetINTERNETModulacionDowns.getValue());
        equipamentConfigurationRequest.setCe_catv_int_int_no_perd_paq_pru_con(equipConfigHfcCatvInternetINTERNETLostPackage.getValue());
        equipamentConfigurationRequest.setCe_catv_int_int_ver_no_lat_ele_pru_con(equipConfigHfcCatvInternetINTERNETNoLatence.getValue());
        equipamentConfigurationRequest.setCe_catv_int_int_vel_con_cli_corr(equipConfigHfcCatvInternetINTERNETSpeedCliente.getValue());
        equipamentConfigurationRequest.setCe_catv_int_int_exp_cli_bond_ban_wifi_2_4_5(equipConfigHfcCatvInternetINTERNETWifi245.getValue());
        equipamentConfigurationRequest.setCe_catv_int_int_niv_downs_emta_rang_est_der_pext(equipConfigHfcCatvInternetINTERNETLvDownsPext.getValue());
        equipamentConfigurationRequest.setCe_catv_int_int_niv_downs_emta_rang_est_te_ma_dis_re(equipConfigHfcCatvInternetINTERNETLvDownsRed.getValue());
        equipamentConfigurationRequest.setCe_catv_int_int_niv_downs_emta_rang_est_te_in_in(equipConfigHfcCatvInternetINTERNETLvDownsInstalacion.getValue());
        equipamentConfigurationRequest.setCe_catv_int_int_niv_ups_emta_rang_est_der_pext(equipConfigHfcCatvInternetINTERNETLvUpstPext.getValue());
        equipamentConfigurationRequest.setCe_catv_int_int_niv_ups_emta_rang_est_te_ma_di_re(equipConfigHfcCatvInternetINTERNETLvUpstRed.getValue());
        equipamentConfigurationRequest.setCe_catv_int_int_niv_ups_emta_rang_est_in_in(equipConfigHfcCatvInternetINTERNETLvUpstInstalacion.getValue());
        equipamentConfigurationRequest.setCe_catv_int_int_niv_snr_rang_est_der_pext(equipConfigHfcCatvInternetINTERNETLvSNRPext.getValue());
        equipamentConfigurationRequest.setCe_catv_int_int_niv_snr_rang_est_te_in_in(equipConfigHfcCatvInternetINTERNETLvSNRInstalacion.getValue());
        equipamentConfigurationRequest.setCe_catv_int_int_mod_corr_ups_der_pext(equipConfigHfcCatvInternetINTERNETModulacionUpstPext.getValue());
        equipamentConfigurationRequest.setCe_catv_int_int_mod_corr_downs_der_pext(equipConfigHfcCatvInternetINTERNETModulacionDownsPext.getValue());
        equipamentConfigurationRequest.setCe_catv_int_int_no_perd_paq_pru_con_der_pext(equipConfigHfcCatvInternetINTERNETLostPackagePext.getValue());
        equipamentConfigurationRequest.setCe_catv_int_int_no_perd_paq_pru_con_te_in_in(equipConfigHfcCatvInternetINTERNETLostPackageInstalacion.getValue());
        equipamentConfigurationRequest.setCe_catv_int_int_ver_no_lat_ele_pru_con_der_pext(equipConfigHfcCatvInternetINTERNETNoLatencePext.getValue());
        equipamentConfigurationRequest.setCe_catv_int_int_ver_no_lat_ele_pru_con_te_in_in(equipConfigHfcCatvInternetINTERNETNoLatenceInstalacion.getValue());
        equipamentConfigurationRequest.setCe_catv_int_int_vel_con_cli_corr_der_pext(equipConfigHfcCatvInternetINTERNETSpeedClientePext.getValue());
        equipamentConfigurationRequest.setCe_catv_int_int_vel_con_cli_corr_2n(equipConfigHfcCatvInternetINTERNETSpeedCliente2DoLv.getValue());
        equipamentConfigurationRequest.setCe_catv_int_int_vel_con_cli_corr_te_in_in(equipConfigHfcCatvInternetINTERNETSpeedClienteInstalacion.getValue());
        equipamentConfigurationRequest.setCe_catv_int_int_conf_ban_wifi_2_4_tec_no_conf_ban_2_4(equipConfigHfcCatvInternetINTERNETConfigWifi24NoConfig.getValue());
        // Not read from its own input. It is derived via setResponseNoAplicaBoolean from the Wi-Fi
        // 2.4 input also used for the conf_ban_wifi_2_4 field.
        equipamentConfigurationRequest.setCe_catv_int_int_conf_ban_wifi_2_4_hab_conf_ban_ste(setResponseNoAplicaBoolean(equipConfigHfcCatvInternetINTERNETWifi24));
        equipamentConfigurationRequest.setCe_catv_int_int_conf_ban_wifi_5_tec_no_conf_ban_5(equipConfigHfcCatvInternetINTERNETConfigWifi5NoConfig.getValue());
        // Derived from the Wi-Fi 5 input, so it always tracks that answer.
        equipamentConfigurationRequest.setCe_catv_int_int_conf_ban_wifi_5_hab_con_ban_ste(setResponseNoAplicaBoolean(equipConfigHfcCatvInternetINTERNETWifi5));
        equipamentConfigurationRequest.setCe_catv_int_int_exp_cli_bond_ban_wifi_2_4_5_tec_no_ex_bon_wifi(equipConfigHfcCatvInternetINTERNETExplicaBondadesWifi24And5NoExplica.getValue());
        // Derived from the combined 2.4/5 input that also feeds exp_cli_bond_ban_wifi_2_4_5.
        equipamentConfigurationRequest.setCe_catv_int_int_exp_cli_bond_ban_wifi_2_4_5_hab_conf_ban_ste(setResponseNoAplicaBoolean(equipConfigHfcCatvInternetINTERNETWifi245));

        // Set only after both sections have appended their evidence, so the request carries CATV
        // and Internet evidence together.
        equipamentConfigurationRequest.setEvidenceConfiguracionEquipos(evidenceList);
        // The flag is true only when an equipment-configuration id is already recorded in
        // modulesIds, and false when it is null. It is taken when this line runs.
        serviceModuleEquipmentConfiguration(equipamentConfigurationRequest, modulesIds.getIdEquipmentConfiguration() != null);

    }

}
