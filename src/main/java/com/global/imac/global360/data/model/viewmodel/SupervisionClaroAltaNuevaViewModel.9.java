package com.global.imac.global360.data.model.viewmodel;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.checklist.EvidenceRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.EquipmentConfigurationRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.InternalWorkRequest;
import com.global.imac.global360.data.model.dataclasses.responses.work.reports.checklist.RegisterModulesResponse;
import com.global.imac.global360.ui.base.BaseSupervisionClaroAltaNuevaViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SupervisionClaroAltaNuevaViewModel extends BaseSupervisionClaroAltaNuevaViewModel{
    /*Service Internal Work*/
    private void serviceModuleInternalWork(InternalWorkRequest internalWorkRequest, final boolean edit) {
        Single<RegisterModulesResponse> singleRegisterInternalWork;
        // When edit is true the same request goes to the edit endpoint instead of the register
        // one; the success and error handling below is shared by both.
        if(!edit){
            singleRegisterInternalWork = getCompanyRepository().postRegisterModuleInternalWork(internalWorkRequest);
        }else {
            singleRegisterInternalWork = getCompanyRepository().postEditModuleInternalWork(internalWorkRequest);
        }
        // The request runs on the io scheduler and its result is handled on the Android main
        // thread, so the status update below happens there. Adding the subscription to the
        // composite disposable lets it be disposed along with the others held there.
        getCompositeDisposable().add(singleRegisterInternalWork
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<RegisterModulesResponse>() {
                    @Override
                    public void onSuccess(RegisterModulesResponse registerModulesResponse) {
                        // A response that arrives but reports failure is treated like a network
                        // error: both set the status to false.
                        if (registerModulesResponse.getSuccess()){
                            if(!edit){
                                // The returned id is stored only on a first register, and only if
                                // none is held yet. A later register response therefore never
                                // replaces an id already recorded.
                                if(modulesIds.getIdInternalWork() == null) {
                                    modulesIds.setIdInternalWork(String.valueOf(registerModulesResponse.getIdModule()));
                                }
                            }
                            // The status is set in every outcome, so anything observing
                            // statusServiceInternalWork always gets a result for each call.
                            setStatusMutableService(statusServiceInternalWork, true);
                        }else{
                            setStatusMutableService(statusServiceInternalWork, false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        setStatusMutableService(statusServiceInternalWork, false);
                    }
                })
        );
    }

    //REGISTERS EQUIPMENTS CONFIGURATION
    private EquipmentConfigurationRequest getEquipamentConfigurationRequest(){
        // Each register method starts from this base. It carries only the central id and the
        // equipment configuration module id; the module id is null until one has been recorded.
        EquipmentConfigurationRequest equipmentRequest = new EquipmentConfigurationRequest();
        equipmentRequest.setIdCentral(modulesIds.getIdCentral());
        equipmentRequest.setIdModule(modulesIds.getIdEquipmentConfiguration());
        return equipmentRequest;
    }
    public void registerEquipmentConfigurationHfcCableCatv(){
        EquipmentConfigurationRequest equipmentRequest = getEquipamentConfigurationRequest();

        // Each getValue() reads the current answer when this method runs, so the request holds the
        // answers as they are at that moment. Fields for other service types are not set here.
        equipmentRequest.setHfc_cab_catv_ver_niv_stb_rang_est(
                equipConfigHfcCableCattvAltaDecoder.getValue()
        );
        equipmentRequest.setHfc_cab_catv_ver_niv_stb_rang_est_der_pext(
                equipConfigHfcCableCattvAltaDecoderPext.getValue()
        );
        equipmentRequest.setHfc_cab_catv_ver_niv_stb_rang_est_de_2n(
                equipConfigHfcCableCattvAltaDecoder2doLv.getValue()
        );
        equipmentRequest.setHfc_cab_catv_ver_niv_stb_rang_est_te_mal_dis_red(
                equipConfigHfcCableCattvAltaDecoderRed.getValue()
        );
        equipmentRequest.setHfc_cab_catv_ver_niv_stb_rang_est_te_mal_con(
                equipConfigHfcCableCattvAltaDecoderConecterizado.getValue()
        );
        equipmentRequest.setHfc_cab_catv_ver_can_paqu_cont(
                equipConfigHfcCableCattvAltaChanels.getValue()
        );
        equipmentRequest.setHfc_cab_catv_ver_can_paqu_cont_der_2n(
                equipConfigHfcCableCattvAltaChanels2doLv.getValue()
        );
        equipmentRequest.setHfc_cab_catv_conf_form_img_corr_tv(
                equipConfigHfcCableCattvAltaConfigFormat.getValue()
        );
        equipmentRequest.setHfc_cab_catv_conf_cont_rem_tv_cont_vol(
                equipConfigHfcCableCattvAltaConfigControl.getValue()
        );
        equipmentRequest.setHfc_cab_catv_exp_fun_stb(
                equipConfigHfcCableCattvAltaFunctioningDecoder.getValue()
        );
        equipmentRequest.setHfc_cab_catv_exp_fun_cont_rem(
                equipConfigHfcCableCattvAltaFunctioningControl.getValue()
        );
        equipmentRequest.setEvidenceConfiguracionEquipos(
                evidenceRfAltaNuevaConfigEquipHfcCatv
        );
        // The second argument is true only when an equipment configuration id is already held, so
        // the same method covers both the first save and later ones.
        serviceModuleEquipmentConfiguration(equipmentRequest, modulesIds.getIdEquipmentConfiguration() != null);
    }
    public void registerEquipmentConfigurationHfcCableIptv(){
        EquipmentConfigurationRequest equipmentRequest = getEquipamentConfigurationRequest();

        // Only the HFC IPTV fields and their evidence are set; the rest of the request keeps what
        // the base request gave it.
        equipmentRequest.setHfc_cab_iptv_ver_ver_corr_claro_vid(
                equipConfigHfcCableIptvAltaVerifyClaroVideo.getValue()
        );
        equipmentRequest.setHfc_cab_iptv_conf_res_corr_tv(
                equipConfigHfcCableIptvAltaConfigTv.getValue()
        );
        equipmentRequest.setHfc_cab_iptv_conf_fec_hor_pais_stbip(
                equipConfigHfcCableIptvAltaConfigHours.getValue()
        );
        equipmentRequest.setHfc_cab_iptv_conf_cont_rem_stbip(
                equipConfigHfcCableIptvAltaConfigControl.getValue()
        );
        equipmentRequest.setHfc_cab_iptv_exp_fun_stbip(
                equipConfigHfcCableIptvAltaExplainSTBIP.getValue()
        );
        equipmentRequest.setHfc_cab_iptv_exp_fun_con_rem(
                equipConfigHfcCableIptvAltaExplainControl.getValue()
        );
        equipmentRequest.setEvidenceConfiguracionEquipos(
                evidenceRfAltaNuevaConfigEquipHfcIptv
        );
        // An id that is already held selects the same path as in the other register methods.
        serviceModuleEquipmentConfiguration(equipmentRequest, modulesIds.getIdEquipmentConfiguration() != null);
    }
    public void registerEquipmentConfigurationHfcCable(){
        EquipmentConfigurationRequest equipmentRequest = getEquipamentConfigurationRequest();
        // This list is new on every call, so evidence from earlier calls is not carried over. IPTV
        // evidence is added first and CATV evidence after it, and the combined list is sent as the
        // one evidence field.
        List<EvidenceRequest> evidenceAll = new ArrayList<>();
        //Iptv Equipment Configuration Request
        evidenceAll.addAll(addAllEvidence(evidenceRfAltaNuevaEquipmentConfigurationHfcCableIptv));
        equipmentRequest.setVer_claro_video_hfc_cab_catviptv_iptv(
                equipConfigHfcCableAltaIptvVerifyClaroVideo.getValue()
        );
        equipmentRequest.setReso_tv_hfc_cab_catviptv_iptv(
                equipConfigHfcCableAltaIptvCoonfigTv.getValue()
        );
        equipmentRequest.setFecha_hora_pais_stbip_hfc_cab_catviptv_iptv(
                equipConfigHfcCableAltaIptvConfigHours.getValue()
        );
        equipmentRequest.setCont_rem_stbip_hfc_cab_catviptv_iptv(
                equipConfigHfcCableAltaIptvConfigControl.getValue()
        );
        equipmentRequest.setFunc_stbip_hfc_cab_catviptv_iptv(
                equipConfigHfcCableAltaIptvExplainSTBIP.getValue()
        );
        //Catv Equipment Configuration Request
        evidenceAll.addAll(addAllEvidence(evidenceRfAltaNuevaEquipmentConfigurationHfcCableCatv));
        equipmentRequest.setHfc_cab_catviptv_catv_ver_niv_stb_rang_est(
                equipConfigHfcCableAltaCatvVerifyLv.getValue()
        );
        equipmentRequest.setHfc_cab_catviptv_catv_ver_can_paq_cont(
                equipConfigHfcCableAltaCatvVerifyChanels.getValue()
        );
        equipmentRequest.setHfc_cab_catviptv_catv_conf_img_corr_tv(
                equipConfigHfcCableAltaCatvConfigTv.getValue()
        );
        equipmentRequest.setHfc_cab_catviptv_catv_conf_cont_rem_tv_cont_vol(
                equipConfigHfcCableAltaCatvConfigControl.getValue()
        );
        equipmentRequest.setHfc_cab_catviptv_catv_exp_func_stb(
                equipConfigHfcCableAltaCatvExplainDecode.getValue()
        );
        equipmentRequest.setHfc_cab_catviptv_catv_exp_func_cont_rem(
                equipConfigHfcCableAltaCatvExplainControl.getValue()
        );
        //Evidence Request
        equipmentRequest.setEvidenceConfiguracionEquipos(evidenceAll);
        // The combined request uses the same id check as the single-service methods.
        serviceModuleEquipmentConfiguration(equipmentRequest, modulesIds.getIdEquipmentConfiguration() != null);
    }
    public void registerEquipmentConfigurationHfcInternet(){
        EquipmentConfigurationRequest equipmentRequest = getEquipamentConfigurationRequest();

        // The first fields are the main checklist answers; the fields after them are the detail
        // answers for pext, network distribution, installation and second level cases.
        equipmentRequest.setCe_hfc_int_conf_band_wifi_2_4(
                equiptConfigHfcInternetAltaConfigWifi24.getValue()
        );
        equipmentRequest.setCe_hfc_int_conf_band_wifi_5(
                equiptConfigHfcInternetAltaConfigWifi25.getValue()
        );
        equipmentRequest.setCe_hfc_int_niv_dows_emta_rang_est(
                equiptConfigHfcInternetAltaVerifyDownStream.getValue()
        );
        equipmentRequest.setCe_hfc_int_niv_upst_emta_dent_rang_est(
                equiptConfigHfcInternetAltaVerifyUpStream.getValue()
        );
        equipmentRequest.setCe_hfc_int_ver_niv_snr_rang_est(
                equiptConfigHfcInternetAltaVerifySNR.getValue()
        );
        // The Modulation64 answer is sent as the upstream field and the Modulation256 answer as
        // the downstream one.
        equipmentRequest.setCe_hfc_int_ver_mod_corr_upst(
                equiptConfigHfcInternetAltaVerifyModulation64.getValue()
        );
        equipmentRequest.setCe_hfc_int_ver_mod_corr_downs(
                equiptConfigHfcInternetAltaVerifyModulation256.getValue()
        );
        equipmentRequest.setCe_hfc_int_ver_no_perd_paq_pru_conec(
                equiptConfigHfcInternetAltaVerifyPackage.getValue()
        );
        equipmentRequest.setCe_hfc_int_vel_cont_cli_corr(
                equiptConfigHfcInternetAltaVerifySpeed.getValue()
        );
        equipmentRequest.setCe_hfc_int_expl_bond_band_wifi_2_4_5(
                equiptConfigHfcInternetAltaExplainBandas.getValue()
        );
        equipmentRequest.setCe_hfc_int_niv_dows_emta_rang_est_de_pext(
                equiptConfigHfcInternetAltaVerifyDownStreamDerivaPext.getValue()
        );
        equipmentRequest.setCe_hfc_int_niv_dows_emta_rang_est_te_mal_dis_red(
                equiptConfigHfcInternetAltaVerifyDownStreamDistribucionRed.getValue()
        );
        equipmentRequest.setCe_hfc_int_niv_dows_emta_rang_est_te_mal_ins(
                equiptConfigHfcInternetAltaVerifyDownStreamIncorrectaInstall.getValue()
        );
        equipmentRequest.setCe_hfc_int_niv_upst_emta_dent_rang_est_der_pext(
                equiptConfigHfcInternetAltaVerifyUpStreamDerivaPext.getValue()
        );
        equipmentRequest.setCe_hfc_int_niv_upst_emta_dent_rang_est_tec_mal_dis_red(
                equiptConfigHfcInternetAltaVerifyUpStreamDistribucionRed.getValue()
        );
        equipmentRequest.setCe_hfc_int_niv_upst_emta_dent_rang_est_tec_inc_ins(
                equiptConfigHfcInternetAltaVerifyUpStreamIncorrectaInstall.getValue()
        );
        equipmentRequest.setCe_hfc_int_ver_niv_snr_rang_est_der_pext(
                equiptConfigHfcInternetAltaVerifySNRPext.getValue()
        );
        equipmentRequest.setCe_hfc_int_ver_niv_snr_rang_est_te_rea_inc_ins(
                equiptConfigHfcInternetAltaVerifySNRIncorrectaInstall.getValue()
        );
        equipmentRequest.setCe_hfc_int_ver_mod_corr_upst_der_pext(
                equiptConfigHfcInternetAltaVerifyModulation64Pext.getValue()
        );
        equipmentRequest.setCe_hfc_int_ver_mod_corr_downs_der_pext(
                equiptConfigHfcInternetAltaVerifyModulation256Pext.getValue()
        );
        equipmentRequest.setCe_hfc_int_ver_no_perd_paq_pru_conec_der_pext(
                equiptConfigHfcInternetAltaVerifyPackagePext.getValue()
        );
        equipmentRequest.setCe_hfc_int_ver_no_perd_paq_pru_conec_tec_rea_inc_ins(
                equiptConfigHfcInternetAltaVerifyPackageInstalacion.getValue()
        );
        equipmentRequest.setCe_hfc_int_ver_no_lat_elev_pru_conec_der_pext(
                equiptConfigHfcInternetAltaVerifyLatencePext.getValue()
        );
        equipmentRequest.setCe_hfc_int_ver_no_lat_elev_pru_conec_te_re_inc_ins(
                equiptConfigHfcInternetAltaVerifyLatenceInstalacion.getValue()
        );
        equipmentRequest.setCe_hfc_int_vel_cont_cli_corr_der_pext(
                equiptConfigHfcInternetAltaVerifySpeedPext.getValue()
        );
        equipmentRequest.setCe_hfc_int_vel_cont_cli_corr_2niv(
                equiptConfigHfcInternetAltaVerifySpeed2doLv.getValue()
        );
        equipmentRequest.setCe_hfc_int_vel_cont_cli_corr_tec_inc_ins(
                equiptConfigHfcInternetAltaVerifySpeedIncorrectInstall.getValue()
        );
        equipmentRequest.setCe_hfc_int_conf_band_wifi_2_4_tec_no_conf_ban_2_4(
                equiptConfigHfcInternetAltaConfigWifi24NoConfig.getValue()
        );
        // This field takes the wifi 2.4 answer object itself, not its value, so it follows the
        // same answer as the main 2.4 field rather than a separate input.
        equipmentRequest.setCe_hfc_int_conf_band_wifi_2_4_hab_conf_ban_ste(
                setResponseNoAplicaBoolean(equiptConfigHfcInternetAltaConfigWifi24)
        );
        equipmentRequest.setCe_hfc_int_conf_band_wifi_5_tec_no_conf_ban_5(
                equiptConfigHfcInternetAltaConfigWifi25NoConfig.getValue()
        );
        // This is derived from the wifi 5 answer object, in the same way as the 2.4 case above.
        equipmentRequest.setCe_hfc_int_conf_band_wifi_5_hab_conf_ban_ste(
                setResponseNoAplicaBoolean(equiptConfigHfcInternetAltaConfigWifi25)
        );
        equipmentRequest.setCe_hfc_int_expl_bond_band_wifi_2_4_5_tec_no_ex_bon_wifi(
                equiptConfigHfcInternetAltaExplainBandasNoConfig.getValue()
        );
        // This is derived from the band explanation answer object, in the same way as the wifi
        // cases above.
        equipmentRequest.setCe_hfc_int_expl_bond_band_wifi_2_4_5_hab_conf_ban_ste(
                setResponseNoAplicaBoolean(equiptConfigHfcInternetAltaExplainBandas)
        );
        equipmentRequest.setEvidenceConfiguracionEquipos(
                evidenceRfAltaNuevaEquipmentConfigurationHfcInternetA
        );
        // The id check is the same as in the other register methods.
        serviceModuleEquipmentConfiguration(equipmentRequest, modulesIds.getIdEquipmentConfiguration() != null);
    }
    public void registerEquipmentConfigurationFtthCableIptv(){
        EquipmentConfigurationRequest equipmentRequest = getEquipamentConfigurationRequest();

        // Only the FTTH IPTV fields and their evidence are set on the base request.
        equipmentRequest.setCe_ftth_cab_iptv_ver_ver_corr_claro_vid(
                equipConfigFtthCableIptvAltaVerifyVersionClaro.getValue()
        );
        equipmentRequest.setCe_ftth_cab_iptv_conf_res_corr_tv(
                equipConfigFtthCableIptvAltaConfigTv.getValue()
        );
        equipmentRequest.setCe_ftth_cab_iptv_conf_fe_ho_pa_stbip(
                equipConfigFtthCableIptvAltaConfigHours.getValue()
        );
        equipmentRequest.setCe_ftth_cab_iptv_conf_cont_rem_stbip(
                equipConfigFtthCableIptvAltaConfigControl.getValue()
        );
        equipmentRequest.setCe_ftth_cab_iptv_exp_fun_stbip(
                equipConfigFtthCableIptvAltaExplainSTBIP.getValue()
        );
        equipmentRequest.setCe_ftth_cab_iptv_exp_fun_con_rem(
                equipConfigFtthCableIptvAltaExplainControl.getValue()
        );
        equipmentRequest.setEvidenceConfiguracionEquipos(
                evidenceRfAltaNuevaEquipmentConfigurationFtthCableIptv
        );
        // The id check is the same as in the other register methods.
        serviceModuleEquipmentConfiguration(equipmentRequest, modulesIds.getIdEquipmentConfiguration() != null);
    }
    public void registerEquipmentConfigurationFtthInternet(){
        EquipmentConfigurationRequest equipmentRequest = getEquipamentConfigurationRequest();

        // The main FTTH internet answers come first, followed by their pext, installation and
        // second level detail answers.
        equipmentRequest.setCe_ftth_int_con_ban_wifi_2_4(
                equipConfigFtthInternetAltaConfigWifi24.getValue()
        );
        equipmentRequest.setCe_ftth_int_con_ban_wifi_5(
                equipConfigFtthInternetAltaConfigWifi5.getValue()
        );
        equipmentRequest.setCe_ftth_int_niv_op_ont_rang_est(
                equipConfigFtthInternetAltaVerifyLvONT.getValue()
        );
        equipmentRequest.setCe_ftth_int_no_perd_paq_pru_con(
                equipConfigFtthInternetAltaVerifyPackage.getValue()
        );
        equipmentRequest.setCe_ftth_int_no_lat_ele_per_con(
                equipConfigFtthInternetAltaVerifyLatence.getValue()
        );
        equipmentRequest.setCe_ftth_int_vel_con_cli_corr(
                equipConfigFtthInternetAltaVerifySpeed.getValue()
        );
        equipmentRequest.setCe_ftth_int_exp_cli_bon_ban_wifi_2_4_5(
                equipConfigFtthInternetAltaExplainWifi.getValue()
        );
        equipmentRequest.setCe_ftth_int_niv_op_ont_rang_est_der_pext(
                equipConfigFtthInternetAltaVerifyLvONTPext.getValue()
        );
        equipmentRequest.setCe_ftth_int_niv_op_ont_rang_est_te_in_in(
                equipConfigFtthInternetAltaVerifyLvONTInstalacion.getValue()
        );
        equipmentRequest.setCe_ftth_int_no_perd_paq_pru_con_der_pext(
                equipConfigFtthInternetAltaVerifyPackagePext.getValue()
        );
        equipmentRequest.setCe_ftth_int_no_perd_paq_pru_con_te_in_in(
                equipConfigFtthInternetAltaVerifyPackageInstalacion.getValue()
        );
        equipmentRequest.setCe_ftth_int_no_lat_ele_per_con_der_pext(
                equipConfigFtthInternetAltaVerifyLatencePext.getValue()
        );
        equipmentRequest.setCe_ftth_int_no_lat_ele_per_con_te_in_in(
                equipConfigFtthInternetAltaVerifyLatenceInstalacion.getValue()
        );
        equipmentRequest.setCe_ftth_int_vel_con_cli_corr_der_pext(
                equipConfigFtthInternetAltaVerifySpeedPext.getValue()
        );
        equipmentRequest.setCe_ftth_int_vel_con_cli_corr_der_2n(
                equipConfigFtthInternetAltaVerifySpeed2doLv.getValue()
        );
        equipmentRequest.setCe_ftth_int_vel_con_cli_corr_te_in_in(
                equipConfigFtthInternetAltaVerifySpeedInstalacion.getValue()
        );
        equipmentRequest.setCe_ftth_int_con_ban_wifi_2_4_tec_no_conf_ban_2_4(
                equipConfigFtthInternetAltaConfigWifi24NoConfig.getValue()
        );
        // As in the HFC internet method, this is derived from the wifi 2.4 answer object rather
        // than from a separate input.
        equipmentRequest.setCe_ftth_int_con_ban_wifi_2_4_hab_conf_ban_ste(
                setResponseNoAplicaBoolean(equipConfigFtthInternetAltaConfigWifi24)
        );
        equipmentRequest.setCe_ftth_int_con_ban_wifi_5_tec_no_conf_ban_5(
                equipConfigFtthInternetAltaConfigWifi5NoConfig.getValue()
        );
        // This is derived from the wifi 5 answer object.
        equipmentRequest.setCe_ftth_int_con_ban_wifi_5_hab_conf_ban_ste(
                setResponseNoAplicaBoolean(equipConfigFtthInternetAltaConfigWifi5)
        );
        equipmentRequest.setCe_ftth_int_exp_cli_bon_ban_wifi_2_4_5_no_bon_wif(
                equipConfigFtthInternetAltaExplicaBondadesWifi24And5NoExplica.getValue()
        );
        // This is derived from the wifi explanation answer object.
        equipmentRequest.setCe_ftth_int_exp_cli_bon_ban_wifi_2_4_5_ha_ste(
                setResponseNoAplicaBoolean(equipConfigFtthInternetAltaExplainWifi)
        );
        equipmentRequest.setEvidenceConfiguracionEquipos(
                evidenceRfAltaNuevaEquipmentConfigurationFtthInternet
        );
        // The id check is the same as in the other register methods.
        serviceModuleEquipmentConfiguration(equipmentRequest, modulesIds.getIdEquipmentConfiguration() != null);
    }
}
