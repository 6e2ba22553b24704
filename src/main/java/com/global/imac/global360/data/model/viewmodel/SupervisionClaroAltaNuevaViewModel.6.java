package com.global.imac.global360.data.model.viewmodel;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.ExternalSecurityRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.InternalWorkRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.OutsideWorkRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.QualityServiceRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.TechnicianEvaluationRequest;
import com.global.imac.global360.data.model.dataclasses.responses.work.reports.checklist.RegisterModulesResponse;
import com.global.imac.global360.ui.base.BaseSupervisionClaroAltaNuevaViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Each checklist module here follows the same cycle. It builds a request from the form's LiveData
 * values and sends it to the register endpoint while the module has no id. Once it has an id, the
 * request goes to the edit endpoint instead. The outcome is reported through that module's own
 * status holder.
 */
public class SupervisionClaroAltaNuevaViewModel extends BaseSupervisionClaroAltaNuevaViewModel {

    /**
     * edit is true once idQualityService is known. Only the register call yields a new module id.
     */
    private void serviceModuleQualityService(QualityServiceRequest request, boolean edit) {
        Single<RegisterModulesResponse> service;

        if (!edit) {
            service = getCompanyRepository().postRegisterModuleQualityService(request);
        } else { //edit
            service = getCompanyRepository().postEditModuleQualityService(request);
        }

        // The subscription is added to the composite so it is disposed together with the others.
        // After that, a late response no longer reaches the callbacks below.
        getCompositeDisposable().add(
                service.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<RegisterModulesResponse>() {
                            @Override
                            public void onSuccess(RegisterModulesResponse response) {
                                // A reply that arrives but reports no success is treated like a
                                // failed call: status false and ids untouched.
                                if (response.getSuccess()) {

                                    //si no es edit, asigna el idQualityService
                                    if (!edit && modulesIds.getIdQualityService() == null) {
                                        // Only a successful register stores the id. For example,
                                        // idModule 42 is kept as "42", and the next save sends
                                        // idModule "42" through the edit endpoint. If two
                                        // registers were in flight, the null check keeps the first
                                        // id and ignores the later one.
                                        modulesIds.setIdQualityService(String.valueOf(response.getIdModule()));
                                    }
                                    setStatusMutableService(statusServiceQualityService, true);
                                } else {
                                    //error logico en servidor
                                    setStatusMutableService(statusServiceQualityService, false);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Transport and parsing failures land here and also report false.
                                // Observers of the status cannot tell them apart from a
                                // server-side rejection.
                                setStatusMutableService(statusServiceQualityService, false);
                            }
                        })
        );
    }

    /**
     * Collects the technician evaluation answers. idModule stays null on the first save, and that
     * same null is what selects the register endpoint below.
     */
    public void registerTechnicianEvaluation() {
        TechnicianEvaluationRequest request = new TechnicianEvaluationRequest();
        request.setIdCentral(modulesIds.getIdCentral());
        request.setIdModule(modulesIds.getIdTechnicianEvaluation());
        request.setLlega_aten_serv_hora_prog(technicianEvaluationArrivesTime.getValue());
        request.setUso_corr_mat_entr(technicianEvaluationCorrectUseMaterial.getValue());
        request.setTien_capac_anali_brind_solu(technicianEvaluationAnalyticalCapacity.getValue());
        request.setAcep_buena_acti_recom_sup(technicianEvaluationAcceptRecommendations.getValue());
        request.setCump_norm_proce_claro(technicianEvaluationCompliesRulesClaro.getValue());
        request.setTien_conoc_aplic_claro(technicianEvaluationClearApplicativeKnowledge.getValue());
        request.setLiqui_corr_mate_utili(technicianEvaluationLiquidMaterial.getValue());
        request.setDeja_ambi_orde_limp(technicianEvaluationOrderlyEnvironment.getValue());
        request.setMues_male_herr(technicianEvaluationShowSuitcase.getValue());
        request.setUti_herr_adec_activ(technicianEvaluationUseTools.getValue());
        request.setEncu_cap_rea_trab(technicianEvaluationCapable.getValue());
        request.setEt_per_tec_inf_mal_us_serv(technicianEvaluationInfoMaluso.getValue());
        // Reads the same LiveData as the line above, passed whole to setResponseNoAplicaBoolean to
        // fill the companion field.
        request.setEt_per_tec_inf_mal_us_serv_ex_mal_us_ser(setResponseNoAplicaBoolean(technicianEvaluationInfoMaluso));
        request.setEvidenceEvaluacionTecnico(evidenceRfAltaNuevaTechnEvaluation);
        // Register or edit is decided here from the stored id at call time, not by the caller.
        serviceModuleTechnicianEvaluation(request, null != modulesIds.getIdTechnicianEvaluation());
    }

    /**
     * Same register/edit cycle as serviceModuleQualityService, for the technician evaluation
     * module and its status holder.
     */
    private void serviceModuleTechnicianEvaluation(TechnicianEvaluationRequest request, boolean edit) {
        Single<RegisterModulesResponse> service;

        if (!edit)
            service = getCompanyRepository().postRegisterModuleTechnicianEvaluation(request);
        else
            service = getCompanyRepository().postEditModuleTechnicianEvaluation(request);

        getCompositeDisposable().add(
                service.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<RegisterModulesResponse>() {
                            @Override
                            public void onSuccess(RegisterModulesResponse response) {
                                if (response.getSuccess()) {

                                    //si no es edit, asigna el idTechnicianEvaluation
                                    if (!edit && modulesIds.getIdTechnicianEvaluation() == null) {
                                        // Stores the new id only on a first successful register.
                                        // Later saves of this module then use the edit endpoint.
                                        modulesIds.setIdTechnicianEvaluation(String.valueOf(response.getIdModule()));
                                    }
                                    setStatusMutableService(statusServiceTechnicianEvaluation, true);
                                } else {
                                    //error logico en servidor
                                    setStatusMutableService(statusServiceTechnicianEvaluation, false);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                setStatusMutableService(statusServiceTechnicianEvaluation, false);
                            }
                        })
        );
    }

    /**
     * The same form inputs map onto two disjoint sets of request fields, chosen by the activity
     * type.
     */
    public void registerExternalSecurity() {
        ExternalSecurityRequest request = new ExternalSecurityRequest();
        request.setIdCentral(modulesIds.getIdCentral());
        request.setIdModule(modulesIds.getIdExternalSecurity());

        // The rechazo branch sends only the se_re_per_* fields and no derived no-aplica fields.
        // The other branch adds three fields derived through setResponseNoAplicaBoolean. Fields of
        // the branch not taken stay unset in the request.
        if (isActivityTypeRechazo()) {
            request.setSe_re_per_no_at_int_fis(attentiveIntegrity.getValue());
            request.setSe_re_per_no_at_int_fis_no_id_rie_pot_zon_tra(attentiveIntegrityNoIdentifyRisks.getValue());
            request.setSe_re_per_no_at_int_fis_rea_man_pel(attentiveIntegrityDangerousManeuvers.getValue());
            request.setSe_re_per_us_corr_epe(externalSecurityAltaCorrectUseEpps.getValue());
            request.setSe_re_per_us_corr_epe_no_cer_are_tra_form_inc(externalSecurityAltaCorrectUseEppsNoClose.getValue());
            request.setSe_re_per_us_corr_epe_no_ut_con_se_ar_tra(externalSecurityAltaCorrectUseEppsNoCones.getValue());
            request.setSe_re_per_us_corr_epe_no_ut_port_trab_alt(externalSecurityAltaCorrectUseEppsNoLadderHolder.getValue());
            request.setSe_re_per_us_corr_epe_no_ut_tac_ret_esc(externalSecurityAltaCorrectUseEppsNoTaco.getValue());
            request.setSe_re_per_us_corr_epe_no_ut_est_tra_alt(externalSecurityAltaCorrectUseEppsNoStrap.getValue());
            request.setSe_re_per_us_corr_epe_no_pos_corr_esc_tel(externalSecurityAltaCorrectUseEppsNoPositionLadder.getValue());
            request.setSe_re_per_us_corr_epe_no_pos_corr_port(externalSecurityAltaCorrectUseEppsNoLadderRack.getValue());
            request.setSe_re_per_res_dis_min_seg_ele(respectDms.getValue());
            request.setSe_re_per_res_dis_min_seg_ele_no_res_dms_red_el(respectDmsNoRespect.getValue());
            request.setSe_re_per_res_dis_min_seg_ele_no_res_al_min_seg(respectDmsNoHeights.getValue());
        } else {
            request.setNo_aten_cont_inte_fis(attentiveIntegrity.getValue());
            request.setSup_no_enc_mome_acci_inte_fis(setResponseNoAplicaBoolean(attentiveIntegrity));
            request.setNo_ident_ries_pote_zona_trab(attentiveIntegrityNoIdentifyRisks.getValue());
            request.setRea_manio_peli(attentiveIntegrityDangerousManeuvers.getValue());
            request.setUso_corr_epes(externalSecurityAltaCorrectUseEpps.getValue());
            request.setSup_no_enc_mome_acci_corr_epes(setResponseNoAplicaBoolean(externalSecurityAltaCorrectUseEpps));
            request.setNo_cerc_area_trab(externalSecurityAltaCorrectUseEppsNoClose.getValue());
            request.setNo_uti_cono_senia_area_trab(externalSecurityAltaCorrectUseEppsNoCones.getValue());
            request.setNo_uti_portaesc_trab_altu(externalSecurityAltaCorrectUseEppsNoLadderHolder.getValue());
            request.setNo_uti_taco_rete_portaesc(externalSecurityAltaCorrectUseEppsNoTaco.getValue());
            request.setNo_uti_correa_estro_trab_altu(externalSecurityAltaCorrectUseEppsNoStrap.getValue());
            request.setNo_posi_corr_esca_telesco(externalSecurityAltaCorrectUseEppsNoPositionLadder.getValue());
            request.setNo_posi_corr_portaesc(externalSecurityAltaCorrectUseEppsNoLadderRack.getValue());
            request.setResp_dist_min_seguri_dms(respectDms.getValue());
            request.setNo_resp_dms_red_elec(respectDmsNoRespect.getValue());
            request.setNo_resp_altu_min_seguri(respectDmsNoHeights.getValue());
            request.setSe_an_sup_no_enc_mom_acc(setResponseNoAplicaBoolean(respectDms));
        }
        // Evidence is attached whichever branch ran.
        request.setEvidenceSeguridadExterna(evidenceRfAltaNuevaSeguExt);
        // A stored idExternalSecurity switches to the edit endpoint, whichever activity type is
        // active.
        serviceModuleExternalSecurity(request, null != modulesIds.getIdExternalSecurity());
    }

    /**
     * Same register/edit cycle, for the external security module and its status holder.
     */
    private void serviceModuleExternalSecurity(ExternalSecurityRequest request, boolean edit) {
        Single<RegisterModulesResponse> service;

        if (!edit)
            service = getCompanyRepository().postRegisterModuleExternalSecurity(request);
        else
            service = getCompanyRepository().postEditModuleExternalSecurity(request);

        getCompositeDisposable().add(
                service.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<RegisterModulesResponse>() {
                            @Override
                            public void onSuccess(RegisterModulesResponse response) {
                                if (response.getSuccess()) {

                                    //si no es edit, asigna el idExternalSecurity
                                    if (!edit && modulesIds.getIdExternalSecurity() == null) {
                                        // Stores the new id only on a first successful register.
                                        // Later saves of this module then use the edit endpoint.
                                        modulesIds.setIdExternalSecurity(String.valueOf(response.getIdModule()));
                                    }
                                    setStatusMutableService(statusServiceExternalSecurity, true);
                                } else {
                                    //error logico en servidor
                                    setStatusMutableService(statusServiceExternalSecurity, false);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                setStatusMutableService(statusServiceExternalSecurity, false);
                            }
                        })
        );
    }

    /**
     * Collects the outside work answers. Each setResponseNoAplicaBoolean call reads the same
     * LiveData as the field set just before it.
     */
    public void registerOutsideWork() {
        OutsideWorkRequest request = new OutsideWorkRequest();
        request.setIdCentral(modulesIds.getIdCentral());
        request.setIdModule(modulesIds.getIdOutsideWork());
        request.setRea_corr_loop_tap_fat(outsideWorkAltaPerformsCurvature.getValue());
        request.setInst_corr_cha_q_med_tram(outsideWorkAltaInstallSheetQ.getValue());
        request.setTe_no_exis_fac_tec_inst_chap_q(setResponseNoAplicaBoolean(outsideWorkAltaInstallSheetQ));
        request.setTe_rea_corr_med_tra_cab(outsideWorkAltaHalfSection.getValue());
        request.setTe_no_exis_fac_tec_med_tram(setResponseNoAplicaBoolean(outsideWorkAltaHalfSection));
        request.setTe_inst_cha_p_dom_cli(outsideWorkAltaInstallSheetP.getValue());
        request.setTe_cli_no_acep_anc_chap_p_dom_cli(setResponseNoAplicaBoolean(outsideWorkAltaInstallSheetP));
        request.setTe_uti_cab_adec_inst(outsideWorkAltaUseCable.getValue());
        // outsideWorkAltaUseCable feeds two request fields, so both always carry the same value.
        request.setAlt_nue_edif_lib_ut_cab_ad_inst(outsideWorkAltaUseCable.getValue());
        request.setAlt_nue_edif_lib_dej_cerr_caj_pas_mon(outsideWorkAltaDejaronCajas.getValue());
        request.setEvidenceTrabajoExterno(evidenceRfAltaNuevaTrabajoExt);
        serviceModuleOutsideWork(request, null != modulesIds.getIdOutsideWork());
    }

    /**
     * Same register/edit cycle, for the outside work module and its status holder.
     */
    private void serviceModuleOutsideWork(OutsideWorkRequest request, boolean edit) {
        Single<RegisterModulesResponse> service;

        if (!edit)
            service = getCompanyRepository().postRegisterModuleOutsideWork(request);
        else
            service = getCompanyRepository().postEditModuleOutsideWork(request);

        getCompositeDisposable().add(
                service.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<RegisterModulesResponse>() {
                            @Override
                            public void onSuccess(RegisterModulesResponse response) {
                                if (response.getSuccess()) {

                                    //si no es edit, asigna el idOutsideWork
                                    if (!edit && modulesIds.getIdOutsideWork() == null) {
                                        // Stores the new id only on a first successful register.
                                        // Later saves of this module then use the edit endpoint.
                                        modulesIds.setIdOutsideWork(String.valueOf(response.getIdModule()));
                                    }
                                    setStatusMutableService(statusServiceOutsideWork, true);
                                } else {
                                    //error logico en servidor
                                    setStatusMutableService(statusServiceOutsideWork, false);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                setStatusMutableService(statusServiceOutsideWork, false);
                            }
                        })
        );
    }

    /**
     * The three internal work variants share this base and the same idInternalWork, so they all
     * write to one module. The first variant to register successfully creates it. Every later
     * save, of any variant, goes through the edit endpoint.
     */
    private InternalWorkRequest getInternalWorkRequest() {
        InternalWorkRequest request = new InternalWorkRequest();
        request.setIdCentral(modulesIds.getIdCentral());
        request.setIdModule(modulesIds.getIdInternalWork());
        return request;
    }

    /**
     * The cable type is compared ignoring case, so "CATV" also matches. Any other value, not only
     * "iptv", takes the IPTV branch. Each branch attaches its own evidence and sets only its own
     * ti_hfc_cab_* fields.
     */
    public void registerInternalWorkHfcCable() {
        InternalWorkRequest internalWorkRequest = getInternalWorkRequest();

        //send data CATV
        if (typeCable.getValue().equalsIgnoreCase("catv")) {
            internalWorkRequest.setEvidenceTrabajoInterno(evidenceRfAltaNuevaInternalWorkCatv);
            internalWorkRequest.setTi_hfc_cab_catv_grap_corr_cab_coax(workIntHfcCableCatvGrapeaCable.getValue());
            internalWorkRequest.setTi_hfc_cab_catv_resp_rad_curv_cab_coax(workIntHfcCableCatvRespectRadio.getValue());
            internalWorkRequest.setTi_hfc_cab_catv_inst_stb_ub_sol_cli(workIntHfcCableCatvInstllSTB.getValue());
            internalWorkRequest.setTi_hfc_cab_catv_rea_corr_conec_cab_coax(workIntHfcCableCatvConectarizadoCableCoaxial.getValue());
            internalWorkRequest.setTi_hfc_cab_catv_rea_corr_dis_red_int_stb_se_opt(workIntHfcCableCatvDistribucacionSTB.getValue());
            internalWorkRequest.setTi_hfc_cab_catv_ener_stb_direc_tom_corr(workIntHfcCableCatvEnergizaSTB.getValue());
            internalWorkRequest.setTi_hfc_cab_catv_inst_red_int_est(workIntHfcCableCatvInstallNetwork.getValue());
            internalWorkRequest.setTi_hfc_cab_catv_uti_coax_claro(workIntHfcCableCatvUseCableCoaxialClaro.getValue());
        } else {
            //send data IPTV
            internalWorkRequest.setEvidenceTrabajoInterno(evidenceRfAltaNuevaInternalWorkIptv);
            internalWorkRequest.setTi_hfc_cab_iptv_grap_corr_cab_coax(workIntHfcCableIptvGrapeCableCoaxial.getValue());
            internalWorkRequest.setTi_hfc_cab_iptv_resp_rad_curv_cab_coax(workIntHfcCableIptvRespectRadio.getValue());
            internalWorkRequest.setTi_hfc_cab_iptv_ener_stbip_direc_tom_corr(workIntHfcCableIptvEnergizaSTB.getValue());
            internalWorkRequest.setTi_hfc_cab_iptv_rea_corr_conec_cab_utp(workIntHfcCableIptvConecterizadoUTP.getValue());
            internalWorkRequest.setTi_hfc_cab_iptv_conec_stbip_direct_emta_cab_utp(workIntHfcCableIptvConectSTBtoEMTAtoUTP.getValue());
            internalWorkRequest.setTi_hfc_cab_iptv_ins_stbip_ub_sol_cli(workIntHfcCableIptvInstallSTB.getValue());
            internalWorkRequest.setTi_hfc_cab_iptv_ins_red_int_est(workIntHfcCableIptvInstallNetwork.getValue());
            internalWorkRequest.setTi_hfc_cab_iptv_uti_cab_coax_claro(workIntHfcCableIptvReuseCable.getValue());
        }
        serviceModuleInternalWork(internalWorkRequest, null != modulesIds.getIdInternalWork());
    }

    /**
     * Internet variant: sets only ti_hfc_int_* fields and its own evidence on the shared internal
     * work module.
     */
    public void registerInternalWorkHfcInternet() {
        InternalWorkRequest internalWorkRequest = getInternalWorkRequest();

        internalWorkRequest.setTi_hfc_int_grap_corr_cab_coax(internalWorkHfcInternetAltaIntallNetworkNoGrapeo.getValue());
        internalWorkRequest.setTi_hfc_int_res_rad_curv_cab_coax(internalWorkHfcInternetAltaIntallNetworkNoRespetaRadio.getValue());
        internalWorkRequest.setTi_hfc_int_ins_emta_ub_no_lim_cob_wifi(internalWorkHfcInternetAltaIntallNetworkInstallEMTA.getValue());
        internalWorkRequest.setTi_hfc_int_ra_corr_con_cab_coax(internalWorkHfcInternetAltaIntallNetworkNoConecterizadoCoaxial.getValue());
        internalWorkRequest.setTi_hfc_int_en_emta_dir_tom(internalWorkHfcInternetAltaIntallNetworkNoEnergizaEMTA.getValue());
        internalWorkRequest.setTi_hfc_int_inst_punt_red_eq_cli(internalWorkHfcInternetAltaIntallNetworkNoInstallEMTA.getValue());
        internalWorkRequest.setTi_hfc_int_ins_red_int_est(internalWorkHfcInternetAltaIntallNetworkNoInstallRed.getValue());
        // Derived from the same LiveData as the line above, not from a separate input.
        internalWorkRequest.setTi_hfc_int_inst_punt_red_eq_cli_de_pun_red_su_cli(setResponseNoAplicaBoolean(internalWorkHfcInternetAltaIntallNetworkNoInstallRed));
        internalWorkRequest.setTi_hfc_int_ins_emta_amb_sol_cli(internalWorkHfcInternetAltaIntallNetworkNoInstallEMTACLiente.getValue());
        internalWorkRequest.setTi_hfc_int_rea_corr_con_cab_utp(internalWorkHfcInternetAltaIntallNetworkNoConecterizadoUTP.getValue());
        internalWorkRequest.setTi_hfc_int_uti_cab_coax_claro(internalWorkHfcInternetAltaUseCableCoaxial.getValue());
        internalWorkRequest.setEvidenceTrabajoInterno(evidenceRfAltaNuevaInternalWorkHfcInternet);
        serviceModuleInternalWork(internalWorkRequest, null != modulesIds.getIdInternalWork());
    }

    /**
     * Telephone variant: sets only ti_hfc_tel_* fields and its own evidence on the shared internal
     * work module.
     */
    public void registerInternalWorkHfcTelefono() {
        InternalWorkRequest internalWorkRequest = getInternalWorkRequest();

        internalWorkRequest.setTi_hfc_tel_inst_tel_ub_sol_cli(internalWorkHfcTelefonoAltaInstallPhone.getValue());
        internalWorkRequest.setTi_hfc_tel_inst_corr_cab_tel_awg_ros_tel(internalWorkHfcTelefonoAltaInstallAWG.getValue());
        internalWorkRequest.setTi_hfc_tel_no_inst_corr_ros_tel(internalWorkHfcTelefonoAltaNoRosetaPhone.getValue());
        internalWorkRequest.setTi_hfc_tel_no_grap_corr_cab_tel_awg(internalWorkHfcTelefonoAltaNoGrapeaAWG.getValue());
        internalWorkRequest.setTi_hfc_tel_con_rj11_no_corr_ponch(internalWorkHfcTelefonoAltaNoConectRj11.getValue());
        internalWorkRequest.setTi_hfc_tel_no_rea_corr_curv_cab_awg(internalWorkHfcTelefonoAltaNoCurvaturaAWG.getValue());
        // Derived from internalWorkHfcTelefonoAltaInstallAWG, not from the LiveData used on the
        // line just above.
        internalWorkRequest.setTi_hfc_tel_no_inst_cab_tel_ros_tel(setResponseNoAplicaBoolean(internalWorkHfcTelefonoAltaInstallAWG));
        internalWorkRequest.setEvidenceTrabajoInterno(evidenceRfAltaNuevaInternalWorkHfcTelefono);
        serviceModuleInternalWork(internalWorkRequest, null != modulesIds.getIdInternalWork());
    }
}
