package com.global.imac.global360.data.model.viewmodel;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.EquipmentConfigurationRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.postventa.PostVentaEvaluacionTecRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.postventa.PostventaQualityServiceRequest;
import com.global.imac.global360.data.model.dataclasses.responses.work.reports.checklist.RegisterModulesResponse;
import com.global.imac.global360.data.remote.Empresa360Repository;
import com.global.imac.global360.ui.base.BaseSupervisionClaroAltaNuevaViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Sends three supervision forms: equipment configuration, post-sale service quality and post-sale
 * technician evaluation. Each form follows one rule. While modulesIds holds no id for the module,
 * the form is registered. After the first successful registration the returned id is stored, so
 * every later submission of that form is sent as an edit.
 */
public class SupervisionClaroAltaNuevaViewModel extends BaseSupervisionClaroAltaNuevaViewModel {

    //region CONFIGURACION DE EQUIPOS - SERVICE

    /** Configuración de equipos FTTH / INTERNET Y TELEFONO INTERNET */
    public void registerEquipmentConfigurationFtthInternetPhone() {
        // The request comes from the base view model rather than being built here. Every FTTH
        // field below is written onto it before it is sent.
        EquipmentConfigurationRequest request = getEquipamentConfigurationRequest();

        //FTTH / INTERNET // LV WIFI
        request.setCe_ftth_cab_int_tel_int_con_wifi_2_4(equipConfigFtthInternetPhoneINTERNETWifi24.getValue());
        request.setCe_ftth_cab_int_tel_int_con_wifi_5(equipConfigFtthInternetPhoneINTERNETWifi5.getValue());
        request.setCe_ftth_cab_int_tel_int_ver_niv_ont_rang_esg(equipConfigFtthInternetPhoneINTERNETLvONT.getValue());
        request.setCe_ftth_cab_int_tel_int_ver_no_per_paq_pru_con(equipConfigFtthInternetPhoneINTERNETLostPackage.getValue());
        request.setCe_ftth_cab_int_tel_int_ver_no_lat_ele_pru_con(equipConfigFtthInternetPhoneINTERNETNoLatence.getValue());
        request.setCe_ftth_cab_int_tel_int_vel_con_cli_corr(equipConfigFtthInternetPhoneINTERNETSpeedCliente.getValue());

        //FTTH / INTERNET // EXPLICA BONDADES RED - PRODUCTOS
        request.setCe_ftth_cab_int_tel_int_exp_bon_ban_wifi_2_4_5(equipConfigFtthInternetPhoneINTERNETWifi245.getValue());

        //FTTH / INTERNET // LV WIFI - DEENTRO CABINA
        request.setCe_ftth_cab_int_tel_int_ver_niv_ont_rang_esg_de_pext(equipConfigFtthInternetPhoneINTERNETLvONTPext.getValue());
        request.setCe_ftth_cab_int_tel_int_ver_niv_ont_rang_esg_te_in_in(equipConfigFtthInternetPhoneINTERNETLvONTInstalacion.getValue());
        request.setCe_ftth_cab_int_tel_int_ver_no_per_paq_pru_con_de_pext(equipConfigFtthInternetPhoneINTERNETLostPackagePext.getValue());
        request.setCe_ftth_cab_int_tel_int_ver_no_per_paq_pru_con_te_in_in(equipConfigFtthInternetPhoneINTERNETLostPackageInstalacion.getValue());
        request.setCe_ftth_cab_int_tel_int_ver_no_lat_ele_pru_con_der_pext(equipConfigFtthInternetPhoneINTERNETNoLatencePext.getValue());
        request.setCe_ftth_cab_int_tel_int_ver_no_lat_ele_pru_con_te_in_in(equipConfigFtthInternetPhoneINTERNETNoLatenceInstalacion.getValue());
        request.setCe_ftth_cab_int_tel_int_vel_con_cli_corr_der_pext(equipConfigFtthInternetPhoneINTERNETSpeedClientePext.getValue());
        request.setCe_ftth_cab_int_tel_int_vel_con_cli_corr_2n(equipConfigFtthInternetPhoneINTERNETSpeedCliente2doLv.getValue());
        request.setCe_ftth_cab_int_tel_int_vel_con_cli_corr_te_in_in(equipConfigFtthInternetPhoneINTERNETSpeedClienteInstalacion.getValue());

        //FTTH / INTERNET // OPORTUNIDADES DE MEJORA
        request.setCe_ftth_cab_int_tel_int_con_wifi_2_4_tec_no_con_ba_2_4(equipConfigFtthInternetPhoneINTERNETConfigWifi24NoConfig.getValue());
        // Unlike its neighbours, this value is not read from its own input. It is derived from the
        // main Wi-Fi 2.4 answer holder, so it follows that answer. To change it, change what is
        // passed here, not a separate field.
        request.setCe_ftth_cab_int_tel_int_con_wifi_2_4_hab_con_ban_ste(setResponseNoAplicaBoolean(equipConfigFtthInternetPhoneINTERNETWifi24));
        request.setCe_ftth_cab_int_tel_int_con_wifi_5_tec_no_con_ban_5(equipConfigFtthInternetPhoneINTERNETConfigWifi5NoConfig.getValue());
        // Derived from the main Wi-Fi 5 answer holder, as for the 2.4 band above.
        request.setCe_ftth_cab_int_tel_int_con_wifi_5_hab_con_ban_ste(setResponseNoAplicaBoolean(equipConfigFtthInternetPhoneINTERNETWifi5));
        request.setCe_ftth_cab_int_tel_int_exp_bon_ban_wifi_2_4_5_no_ex_bo(equipConfigFtthInternetPhoneINTERNETExplicaBondadesWifi24And5NoExplica.getValue());
        // Derived from the combined 2.4/5 benefits answer holder.
        request.setCe_ftth_cab_int_tel_int_exp_bon_ban_wifi_2_4_5_ha_ste(setResponseNoAplicaBoolean(equipConfigFtthInternetPhoneINTERNETWifi245));

        // Evidence is attached last, just before sending, in the same request as the answers.
        request.setEvidenceConfiguracionEquipos(evidenceRfAltaNuevaEquipConfigFtthInternetPhone);

        //Servicio!
        serviceModuleEquipmentConfiguration(request, modulesIds.getIdEquipmentConfiguration() != null);

    }

    /** Configuración de equipos HFC / INTERNET Y TELEFONO INTERNET */
    public void registerEquipmentConfigurationHfcInternetPhone() {

        // Same base request as the FTTH form. Only the HFC fields are filled here.
        EquipmentConfigurationRequest request = getEquipamentConfigurationRequest();

        //HFC / INTERNET // LV WIFI
        request.setCe_int_tel_int_con_ban_wifi_2_4(equipConfigHfcInternetPhoneWifi24.getValue());
        request.setCe_int_tel_int_con_ban_wifi_2_4_tec_no_con_ban_2_4(equipConfigHfcInternetPhoneConfigWifi24NoConfig.getValue());
        // HFC counterpart of the derived field. It follows the main HFC Wi-Fi 2.4 answer.
        request.setCe_int_tel_int_con_ban_wifi_2_4_hab_conf_ban_ste(setResponseNoAplicaBoolean(equipConfigHfcInternetPhoneWifi24));

        request.setCe_int_tel_int_con_ban_wifi_5(equipConfigHfcInternetPhoneWifi5.getValue());
        request.setCe_int_tel_int_con_ban_wifi_5_tec_no_conf_ban_5(equipConfigHfcInternetPhoneConfigWifi5NoConfig.getValue());
        // Follows the main HFC Wi-Fi 5 answer.
        request.setCe_int_tel_int_con_ban_wifi_5_hab_conf_ban_ste(setResponseNoAplicaBoolean(equipConfigHfcInternetPhoneWifi5));

        //HFC / INTERNET // VERIFICACIÓN NIVELES
        request.setCe_int_tel_int_niv_dows_emta_rang_est(equipConfigHfcInternetPhoneLvDowns.getValue());
        request.setCe_int_tel_int_ups_emta_rang_est(equipConfigHfcInternetPhoneLvUpst.getValue());
        request.setCe_int_tel_int_ver_niv_snr_rang_est(equipConfigHfcInternetPhoneLvSNR.getValue());

        //HFC / INTERNET // VERIFICACIÓN CALIDAD
        request.setCe_int_tel_int_ver_mod_corr_ups(equipConfigHfcInternetPhoneModulacionUpst.getValue());
        request.setCe_int_tel_int_ver_mod_corr_downs(equipConfigHfcInternetPhoneModulacionDowns.getValue());
        request.setCe_int_tel_int_ver_no_perd_paq_pru_con(equipConfigHfcInternetPhoneLostPackage.getValue());
        request.setCe_int_tel_int_ver_no_lat_ele_pru_con(equipConfigHfcInternetPhoneNoLatence.getValue());

        //HFC / INTERNET // VELOCIDAD DE CONEXIÓN
        request.setCe_int_tel_int_vel_con_cli_corr(equipConfigHfcInternetPhoneSpeedCliente.getValue());

        //HFC / INTERNET // EXPLICA BONDADES RED - PRODUCTOS
        request.setCe_int_tel_int_exp_cli_bon_ban_wifi_2_4_5(equipConfigHfcInternetPhoneWifi245.getValue());
        request.setCe_int_tel_int_exp_cli_bon_ban_wifi_2_4_5_tec_no_ex_bon_wifi(equipConfigHfcInternetPhoneExplicaBondadesWifi24And5NoExplica.getValue());
        // Follows the main HFC 2.4/5 benefits answer.
        request.setCe_int_tel_int_exp_cli_bon_ban_wifi_2_4_5_hab_conf_ban_ste(setResponseNoAplicaBoolean(equipConfigHfcInternetPhoneWifi245));

        //HFC / INTERNET // INTERNET NIVEL DOWNSTREAM - DE CABINA
        request.setCe_int_tel_int_niv_dows_emta_rang_est_der_pext(equipConfigHfcInternetPhoneLvDownsPext.getValue());
        request.setCe_int_tel_int_niv_dows_emta_rang_est_te_mal_dis_red(equipConfigHfcInternetPhoneLvDownsRed.getValue());
        request.setCe_int_tel_int_niv_dows_emta_rang_est_te_in_in(equipConfigHfcInternetPhoneLvDownsInstalacion.getValue());

        //HFC / INTERNET // INTERNET NIVEL UPSTREAM - DE CABINA
        request.setCe_int_tel_int_ups_emta_rang_est_der_pext(equipConfigHfcInternetPhoneLvUpstPext.getValue());
        request.setCe_int_tel_int_ups_emta_rang_est_tec_ma_dis_red(equipConfigHfcInternetPhoneLvUpstRed.getValue());
        request.setCe_int_tel_int_ups_emta_rang_est_te_in_in(equipConfigHfcInternetPhoneLvUpstInstalacion.getValue());

        //HFC / INTERNET // INTERNET NIVEL SNR
        request.setCe_int_tel_int_ver_niv_snr_rang_est_der_pext(equipConfigHfcInternetPhoneLvSNRPext.getValue());
        request.setCe_int_tel_int_ver_niv_snr_rang_est_te_in_in(equipConfigHfcInternetPhoneLvSNRInstalacion.getValue());

        //HFC / INTERNET // INTERNET MODULACIÓN UPSTREAM - DE CABINA
        request.setCe_int_tel_int_ver_mod_corr_ups_der_pext(equipConfigHfcInternetPhoneModulacionUpstPext.getValue());

        //HFC / INTERNET // INTERNET MODULACIÓN DÖWNSTREAM - DE CABINA
        request.setCe_int_tel_int_ver_mod_corr_downs_der_pext(equipConfigHfcInternetPhoneModulacionDownsPext.getValue());

        //HFC / INTERNET // INTERNET PERDIDAS DE PAQUETES PRUEBAS DE CONECTIVIDAD - DE CABINA
        request.setCe_int_tel_int_ver_no_perd_paq_pru_con_der_pext(equipConfigHfcInternetPhoneLostPackagePext.getValue());
        request.setCe_int_tel_int_ver_no_perd_paq_pru_con_te_in_in(equipConfigHfcInternetPhoneLostPackageInstalacion.getValue());

        //HFC / INTERNET // INTERNET NO DE LATENCIA ELEVADA PRUEBAS DE CONECTIVIDAD - DE CABINA
        request.setCe_int_tel_int_ver_no_lat_ele_pru_con_der_pext(equipConfigHfcInternetPhoneNoLatencePext.getValue());
        request.setCe_int_tel_int_ver_no_lat_ele_pru_con_te_in_in(equipConfigHfcInternetPhoneNoLatenceInstalacion.getValue());

        //HFC / INTERNET // INTERNET VELOCIDAD DE CONEXIÓN AL CLIENTE CORRECTA - DE CABINA
        request.setCe_int_tel_int_vel_con_cli_corr_der_pext(equipConfigHfcInternetPhoneSpeedClientePext.getValue());
        request.setCe_int_tel_int_vel_con_cli_corr_der_2n(equipConfigHfcInternetPhoneSpeedCliente2DoLv.getValue());
        request.setCe_int_tel_int_vel_con_cli_corr_te_in_in(equipConfigHfcInternetPhoneSpeedClienteInstalacion.getValue());

        // The HFC form sends its own evidence set, separate from the FTTH one.
        request.setEvidenceConfiguracionEquipos(evidenceRfAltaNuevaEquipConfigHfcInternetPhone);

        //Serv
        serviceModuleEquipmentConfiguration(request, modulesIds.getIdEquipmentConfiguration() != null);

    }

    /**
     * Enviar respuesta al servicio
     * */

    private void serviceModuleEquipmentConfiguration(EquipmentConfigurationRequest request, boolean isEdit) {

        // Always assigned by the branch below. The null start value is never subscribed.
        Single<RegisterModulesResponse> single = null;

        Empresa360Repository repository = getCompanyRepository();

        // No stored id means the module was never saved, so it is created. Otherwise the edit
        // endpoint is used.
        if (!isEdit) {
            single = repository.postRegisterEquipmentConfiguration(request);
        } else {
            single = repository.postEditModuleEquipmentConfiguration(request);
        }

        // subscribeWith returns the observer it was given, which is a DisposableSingleObserver, so
        // this cast always holds. Adding it to the composite lets the pending call be disposed
        // together with the view model's other subscriptions.
        getCompositeDisposable().add((Disposable) single
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<RegisterModulesResponse>() {
                    @Override
                    public void onSuccess(RegisterModulesResponse response) {

                        // A reply with success false is reported the same way as a network error.
                        // Status observers only ever see true or false.
                        if (response.getSuccess()) {
                            if (!isEdit) {
                                //Si modulesId tiene el id de configuración de equipos not null
                                //significa que es modificación.
                                //sino es registro y tomamos el id del response
                                if (modulesIds.getIdEquipmentConfiguration() == null) {
                                    // The response id is stored as text. For example, an idModule
                                    // of 57 becomes "57". From now on the caller computes isEdit
                                    // as true.
                                    modulesIds.setIdEquipmentConfiguration(String.valueOf(response.getIdModule()));
                                }
                            }
                            // Callbacks run on the main thread because of observeOn. The status
                            // update and the id write above therefore happen there, not on the io
                            // thread that made the request.
                            setStatusMutableService(statusServiceEquipmentConfiguration, true);
                        } else {
                            setStatusMutableService(statusServiceEquipmentConfiguration, false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        // Any failure, whether network, parsing or server, only sets the status to
                        // false. The module id is left unchanged, so the next attempt keeps the
                        // same create or edit choice.
                        setStatusMutableService(statusServiceEquipmentConfiguration, false);
                    }
                }));
    }

    //endregion

    //region POST VENTA - CALIDAD DE SERVICIO - SERVICE

    /** Enviar formulario de post venta calidad de servicio*/
    public void registerPostVentaCalidadServicio() {
        // A fresh request is built on each submission, so no answer from an earlier send carries
        // over.
        PostventaQualityServiceRequest request = new PostventaQualityServiceRequest();

        request.setIdCentral(modulesIds.getIdCentral());
        // On the first submission this id is still null. The same value decides below whether the
        // call registers or edits.
        request.setIdModule(modulesIds.getIdQualityService());

        request.setCa_ser_post_mejora_exp_aten_clie(postVentaImproveExperience.getValue());
        request.setCa_ser_post_no_expli_clie_func_serv_contra(postVentaImproveExperienceNoExplainClient.getValue());
        request.setCa_ser_post_no_resue_duda_consul_clie(postVentaImproveExperienceNoSolveSoubts.getValue());

        request.setCa_ser_post_brin_infor_serv_val_agre_clie(postVentaProvidesInfo.getValue());
        request.setCa_ser_post_no_expli_clie_apli_claro_smart_home(postVentaProvidesInfoNoExplainClient.getValue());
        request.setCa_ser_post_no_expli_acces_uso_claro_video(postVentaProvidesInfoNoExplainAcces.getValue());

        request.setCa_ser_post_reco_sol_uni_nues_ope(postVentaRecommendsSolutions.getValue());
        request.setCa_ser_post_reco_serv_otro_ope(postVentaRecommendsSolutionsRecommendServices.getValue());
        request.setCa_ser_post_reco_prod_inter_otro_ope_marca(postVentaRecommendsSolutionsRecommendProducts.getValue());

        request.setCa_ser_post_autosu_momen_rea_act(postVentaSufficientActivities.getValue());
        request.setCa_ser_post_pide_apo_rea_ten_cab(postVentaSufficientActivitiesAskSupport.getValue());
        request.setCa_ser_post_soli_herr_clie(postVentaSufficientActivitiesRequestTool.getValue());

        request.setCa_ser_post_pres_corr_unif_asea(postVentaCorrectUniform.getValue());
        request.setCa_ser_post_unif_roto_desga(postVentaCorrectUniformBrokenWorn.getValue());
        request.setCa_ser_post_mala_apa_sin_aseo_per(postVentaCorrectUniformNoPersonalHygiene.getValue());
        request.setCa_ser_post_pre_aten_pren_no_aut_claro(postVentaCorrectUniformNoPrendazNoAutoziada.getValue());

        request.setCa_ser_post_rea_tra_ade_clie(postVentaSuitableClothing.getValue());
        request.setCa_ser_post_no_ident_clie(postVentaSuitableClothingNoIdentified.getValue());
        request.setCa_ser_post_irrespetuoso(postVentaSuitableClothingDisrespectful.getValue());
        request.setCa_ser_post_no_comu_aprop(postVentaSuitableClothingNoCommunicate.getValue());

        request.setEvidenceCalidadServicio(evidenceRfPostventaCalidadServicio);

        // A non-null quality service id means this is an edit of an already saved module.
        servicePostVentaCalidadServicio(request, modulesIds.getIdQualityService() != null);
    }

    /** Enviar formulario de post venta calidad de servicio al servicio*/
    private void servicePostVentaCalidadServicio(PostventaQualityServiceRequest request, boolean isEdit) {

        // Same pattern as the equipment call: the endpoint is chosen by isEdit, and the result
        // sets statusServiceQualityService.
        Single<RegisterModulesResponse> single = null;

        Empresa360Repository repository = getCompanyRepository();

        if (!isEdit) {
            single = repository.postRegisterPostVentaCalidadServicio(request);
        } else {
            single = repository.postEditModulePostVentaCalidadServicio(request);
        }

        getCompositeDisposable().add((Disposable) single
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<RegisterModulesResponse>() {
                    @Override
                    public void onSuccess(RegisterModulesResponse response) {

                        if (response.getSuccess()) {
                            if (!isEdit) {
                                //Si modulesId tiene el id de calidad de servicio not null
                                //significa que es modificación.
                                //sino es registro y tomamos el id del response
                                if (modulesIds.getIdQualityService() == null) {
                                    modulesIds.setIdQualityService(String.valueOf(response.getIdModule()));
                                }
                            }
                            setStatusMutableService(statusServiceQualityService, true);
                        } else {
                            setStatusMutableService(statusServiceQualityService, false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        // Any failure leaves the quality service id untouched.
                        setStatusMutableService(statusServiceQualityService, false);
                    }
                }));
    }

    //endregion

    //region POST VENTA - EVALUACION TECNICO - SERVICE

    /** Enviar formulario de post venta evaluación técnico */
    public void registerPostVentaEvaluacionTecnico() {
        // A fresh request is built on each submission.
        PostVentaEvaluacionTecRequest request = new PostVentaEvaluacionTecRequest();

        request.setIdCentral(modulesIds.getIdCentral());
        // This is null until the first registration succeeds and stores the returned id.
        request.setIdModule(modulesIds.getIdTechnicianEvaluation());

        request.setEv_tec_post_llega_aten_serv_hora_prog(postVentaTechnicianEvaluationArrivesTime.getValue());
        request.setEv_tec_post_uso_corr_mat_entr(postVentaTechnicianEvaluationCorrectUseMaterial.getValue());
        request.setEv_tec_post_tien_capac_anali_brind_solu(postVentaTechnicianEvaluationAnalyticalCapacity.getValue());

        request.setEv_tec_post_acep_buena_acti_recom_sup(postVentaTechnicianEvaluationAcceptRecommendations.getValue());
        request.setEv_tec_post_cump_norm_proce_claro(postVentaTechnicianEvaluationCompliesRulesClaro.getValue());
        request.setEv_tec_post_tien_conoc_aplic_claro(postVentaTechnicianEvaluationClearApplicativeKnowledge.getValue());
        request.setEv_tec_post_liqui_corr_mate_utili(postVentaTechnicianEvaluationLiquidMaterial.getValue());

        request.setEv_tec_post_deja_ambi_orde_limp(postVentaTechnicianEvaluationOrderlyEnvironment.getValue());

        request.setEv_tec_post_mues_male_herr(postVentaTechnicianEvaluationShowSuitcase.getValue());
        request.setEv_tec_post_uti_herr_adec_activ(postVentaTechnicianEvaluationUseTools.getValue());
        request.setEv_tec_post_encu_cap_rea_trab(postVentaTechnicianEvaluationCapable.getValue());

        request.setEv_tec_post_et_per_tec_inf_mal_us_serv(postVentaTechnicianEvaluationInfoMaluso.getValue());

        request.setEvidenceEvaluacionTecnico(evidenceRfPostventaTechnEvaluation);

        // A non-null technician evaluation id sends this as an edit.
        servicePostVentaEvaluacionTecnico(request, modulesIds.getIdTechnicianEvaluation() != null);
    }

    /** Enviar formulario de post venta evaluación técnico al servicio */
    private void servicePostVentaEvaluacionTecnico(PostVentaEvaluacionTecRequest request, boolean isEdit) {

        // Same pattern: the endpoint is chosen by isEdit, and the result sets
        // statusServiceTechnicianEvaluation.
        Single<RegisterModulesResponse> single = null;

        Empresa360Repository repository = getCompanyRepository();

        if (!isEdit) {
            single = repository.postRegisterPostVentaEvaluacionTec(request);
        } else {
            single = repository.postEditModulePostVentaEvaluacionTec(request);
        }

        // Network work runs on io and the callbacks on the main thread, as in the other two
        // modules.
        getCompositeDisposable().add((Disposable) single
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<RegisterModulesResponse>() {
                    @Override
                    public void onSuccess(RegisterModulesResponse response) {

                        if (response.getSuccess()) {
                            if (!isEdit) {
                                //Si modulesId tiene el id de evaluación técnico not null
                                //significa que es modificación.
                                //sino es registro y tomamos el id del response
                                if (modulesIds.getIdTechnicianEvaluation() == null) {
                                    modulesIds.setIdTechnicianEvaluation(String.valueOf(response.getIdModule()));
                                }
                            }
                            setStatusMutableService(statusServiceTechnicianEvaluation, true);
                        } else {
                            setStatusMutableService(statusServiceTechnicianEvaluation, false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        // Any failure only reports false. The stored id is unchanged.
                        setStatusMutableService(statusServiceTechnicianEvaluation, false);
                    }
                }));
    }

    //endregion
}
