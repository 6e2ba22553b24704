package com.global.imac.global360.data.model.viewmodel;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.derivado2n.D2nDiscardsMadeRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.derivado2n.D2nExternalSecurityHouseRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.derivado2n.D2nProblemFoundsRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.derivado2n.D2nProposedSolutionRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.mantenimiento.MantBiosecurityRequest;
import com.global.imac.global360.data.model.dataclasses.responses.work.reports.checklist.RegisterModulesResponse;
import com.global.imac.global360.ui.base.BaseSupervisionClaroAltaNuevaViewModel;
import com.global.imac.global360.util.StringsUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Each register method builds one module's request from this view model's fields and sends it. The
 * module id in modulesIds decides the call: null means register, non-null means edit. Each module
 * reports its outcome through its own status field.
 */
public class SupervisionClaroAltaNuevaViewModel extends BaseSupervisionClaroAltaNuevaViewModel {

    //Request Register D2N MODULOS
    public void registerD2nExternalSecurityHouse(){
        D2nExternalSecurityHouseRequest request = new D2nExternalSecurityHouseRequest();
        //id central
        request.setIdCentral(modulesIds.getIdCentral());
        //id modulo
        request.setIdModule(modulesIds.getIdExternalSecurity());
        //REQUEST

        request.setSe_casa_per_no_at_seg_int_fi(d2nExtSecurityHouseIntegridadFisica.getValue());
        request.setSe_casa_per_no_at_seg_int_fi_no_id_rie_pot_zon_tra(d2nExtSecurityHouseIntegridadFisicaNoRiesgos.getValue());
        request.setSe_casa_per_no_at_seg_int_fi_re_man_pel(d2nExtSecurityHouseIntegridadFisicaManiabras.getValue());
        request.setSe_casa_per_no_at_seg_int_fi_sup_no_es_mo_acc(d2nExtSecurityHouseIntegridadFisicaMoSupervisor.getValue());

        request.setSe_casa_per_us_cor_epe(d2nExtSecurityHouseCorrectUseEpp.getValue());
        request.setSe_casa_per_us_cor_epe_no_cer_ar_cer_for_in(d2nExtSecurityHouseCorrectUseEppNoCercaArea.getValue());
        request.setSe_casa_per_us_cor_epe_no_ut_co_se_ar_tra_us_for_in(d2nExtSecurityHouseCorrectUseEppNoConos.getValue());
        request.setSe_casa_per_us_cor_epe_no_ut_portesc_tra_al(d2nExtSecurityHouseCorrectUseEppNoPortaescaleras.getValue());
        request.setSe_casa_per_us_cor_epe_no_ut_ta_ret_portesc(d2nExtSecurityHouseCorrectUseEppNoTacos.getValue());
        request.setSe_casa_per_us_cor_epe_no_ut_cor_est_tra_al(d2nExtSecurityHouseCorrectUseEppNoCorrea.getValue());
        request.setSe_casa_per_us_cor_epe_no_pos_corr_esc_tel(d2nExtSecurityHouseCorrectUseEppNoPosicionaEscalera.getValue());
        request.setSe_casa_per_us_cor_epe_no_pos_corr_portesc(d2nExtSecurityHouseCorrectUseEppNoPosicionaPortaescalera.getValue());
        request.setSe_casa_per_us_cor_epe_sup_no_est_mom_acc(d2nExtSecurityHouseCorrectUseEppNoSupervisor.getValue());

        request.setSe_casa_per_res_dis_min_seg_el(d2nExtSecurityHouseRespetaDistancia.getValue());
        request.setSe_casa_per_res_dis_min_seg_el_no_res_dms_red_el(d2nExtSecurityHouseRespetaDistanciaNoDms.getValue());
        request.setSe_casa_per_res_dis_min_seg_el_no_res_al_min_se_ca_av(d2nExtSecurityHouseRespetaDistanciaNoRespetaAlturas.getValue());
        request.setSe_casa_per_res_dis_min_seg_el_sup_no_mom_acc(d2nExtSecurityHouseRespetaDistanciaNoSupervisor.getValue());

        //validado response
        request.setSe_casa_per_no_at_seg_int_fi_sup_no_es_mo_acc(setResponseNoAplicaBoolean(d2nExtSecurityHouseIntegridadFisica));
        // These lines come after the earlier setters for the same supervisor fields, so the values
        // from setResponseNoAplicaBoolean are what gets sent, not the NoSupervisor values. Keep
        // them after those setters or the earlier values will win.
        request.setSe_casa_per_us_cor_epe_sup_no_est_mom_acc(setResponseNoAplicaBoolean(d2nExtSecurityHouseCorrectUseEpp));
        request.setSe_casa_per_res_dis_min_seg_el_sup_no_mom_acc(setResponseNoAplicaBoolean(d2nExtSecurityHouseRespetaDistancia));

        //evidence
        request.setEvidenceSeguridadExterna(evidenceRfDerivacion2NHouse);
        // The first save for this module has no id yet and registers it. Every later save, once
        // onSuccess has stored the returned id, goes to the edit endpoint instead.
        serviceModuleD2nExternalSecurityHouse(request,modulesIds.getIdExternalSecurity() != null);
    }

    /**
     * edit picks the endpoint only. Both paths are handled the same way, and a returned id is
     * stored only after a first registration.
     */
    private void serviceModuleD2nExternalSecurityHouse(D2nExternalSecurityHouseRequest request,  boolean edit) {
        Single<RegisterModulesResponse> singleRegister = edit ? getCompanyRepository().postEditModuleExternalSecurity(request): getCompanyRepository().postRegisterExternalSecurity(request);
        // Adding the subscription to the composite ties it to the view model, so clearing the view
        // model disposes a request still in flight. The call runs on the io scheduler and the
        // callbacks run on the main thread, where the status update is made.
        getCompositeDisposable().add(
                singleRegister
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<RegisterModulesResponse>() {
                            @Override
                            public void onSuccess(RegisterModulesResponse response) {
                                if (response.getSuccess()) {
                                    // The id is stored only after a registration, and only if none
                                    // is set yet. A second register response cannot replace an id
                                    // that is already set.
                                    if (!edit && modulesIds.getIdExternalSecurity() == null) {
                                        modulesIds.setIdExternalSecurity(String.valueOf(response.getIdModule()));
                                    }
                                    setStatusMutableService(statusServiceExternalSecurity, true);
                                } else {
                                    // A reply with success false counts as a failure, the same as
                                    // a network error in onError.
                                    setStatusMutableService(statusServiceExternalSecurity, false);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                setStatusMutableService(statusServiceExternalSecurity, false);
                            }
                        }));
    }

    /**
     * The equipment value must be non-null, because equalsIgnoreCase is called on it directly.
     */
    public void registerD2nDiscardsMade(){
        D2nDiscardsMadeRequest request = new D2nDiscardsMadeRequest();
        //id central
        request.setIdCentral(modulesIds.getIdCentral());
        //id modulo
        request.setIdModule(modulesIds.getIdDescardsMade());
        //REQUEST

        if(getDescardsMadeEquipUse().getValue().equalsIgnoreCase("DSAN")){
            // "DSAN" in any case goes to the DSAN field, and any other value goes to the ONX
            // field. Only one of the two fields is set on a request; the other is left as
            // constructed.
            request.setEv_cu_id_niv_ds_us_adec(getDescardsMadeEquipUse().getValue());
        }else{
            request.setDr_eq_util_onx_one_expert(getDescardsMadeEquipUse().getValue());
        }
        request.setDr_test_esf(getDescardsMadeTestsEsfuerzo().getValue());
        request.setDr_test_lat(descardsMadeTestLatence.getValue());
        request.setDr_comentarios(descardsMadeComentary.getValue());

        //evidence
        request.setEvidenceDescartesRealizados(evidenceRfDerivacion2NDiscardsMade);
        // The edit-or-register rule is the same as in registerD2nExternalSecurityHouse.
        serviceModuleD2nDescardMade(request,modulesIds.getIdDescardsMade() != null);
    }

    private void serviceModuleD2nDescardMade(D2nDiscardsMadeRequest request,  boolean edit) {
        Single<RegisterModulesResponse> singleRegister = edit ? getCompanyRepository().postEditModuleDescardsMade(request): getCompanyRepository().postRegisterDescardsMade(request);
        getCompositeDisposable().add(
                singleRegister
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<RegisterModulesResponse>() {
                            @Override
                            public void onSuccess(RegisterModulesResponse response) {
                                if (response.getSuccess()) {
                                    if (!edit && modulesIds.getIdDescardsMade() == null) {
                                        modulesIds.setIdDescardsMade(String.valueOf(response.getIdModule()));
                                    }
                                    setStatusMutableService(statusServiceDiscardsMade, true);
                                } else {
                                    setStatusMutableService(statusServiceDiscardsMade, false);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                setStatusMutableService(statusServiceDiscardsMade, false);
                            }
                        }));
    }


    public void registerD2nSolutionProposed(){
        D2nProposedSolutionRequest request = new D2nProposedSolutionRequest();
        //id central
        request.setIdCentral(modulesIds.getIdCentral());
        //id modulo
        request.setIdModule(modulesIds.getIdPropusedSolution());
        //REQUEST

        String solucion = StringsUtils.isEmpty(solution.getValue()) ? "" : solution.getValue();
        // Null or empty selections become "" so the equalsIgnoreCase checks below cannot throw. ""
        // matches no option, so every flag stays false.
        String solucionCampo = StringsUtils.isEmpty(this.solutionCampo.getValue()) ? "" : this.solutionCampo.getValue();

        // All seven flags are cleared before matching, so each group ends with at most one flag
        // true. One group is the first three flags, from solucion; the other is the four
        // field-solution flags, from solucionCampo. Text that matches no label leaves every flag
        // in its group false.
        request.setSp_der_pext(false);
        request.setSp_der_cua_reg(false);
        request.setSp_sol_campo(false);
        request.setSp_sol_cam_red_rui_ret_acom(false);
        request.setSp_sol_cam_ajus_tar_tap(false);
        request.setSp_sol_cam_inst_car_ter_f(false);
        request.setSp_sol_cam_otro(false);

        // The match is on the exact label text, ignoring case only. Any change to the wording or
        // accents of a choice in the UI must be repeated here, or that choice will send all flags
        // false.
        if(solucion.equalsIgnoreCase("Derivado a PEXT")){
            request.setSp_der_pext(true);
        }

        if(solucion.equalsIgnoreCase("Derivado a cuadrilla regular")){
            request.setSp_der_cua_reg(true);
        }

        if(solucion.equalsIgnoreCase("Solucionado en campo")){
            request.setSp_sol_campo(true);
        }

        // solucionCampo is checked on its own, not only when solucion is "Solucionado en campo". A
        // leftover field-solution choice is sent even when the main choice is a referral.
        if(solucionCampo.equalsIgnoreCase("Reducción de ruido por retiro de acometida")){
            request.setSp_sol_cam_red_rui_ret_acom(true);
        }

        if(solucionCampo.equalsIgnoreCase("Ajuste de tarjeta de TAP")){
            request.setSp_sol_cam_ajus_tar_tap(true);
        }

        if(solucionCampo.equalsIgnoreCase("Instalación de carga terminal F")){
            request.setSp_sol_cam_inst_car_ter_f(true);
        }

        if(solucionCampo.equalsIgnoreCase("Otros")){
            request.setSp_sol_cam_otro(true);
        }

        // The other-reason text is sent as is, whether or not "Otros" was picked.
        request.setSp_sol_cam_otro_mot(solucionadoCampoOtroMotivo.getValue());

        request.setSp_comentarios(solutionPropuestaComentario.getValue());
        serviceModuleD2nProposedSolution(request,modulesIds.getIdPropusedSolution() != null);
    }

    private void serviceModuleD2nProposedSolution(D2nProposedSolutionRequest request,  boolean edit) {
        // This is the same register-or-edit flow as the other modules, with its own endpoints and
        // its own status field.
        Single<RegisterModulesResponse> singleRegister = edit ? getCompanyRepository().postEditModuleProposedSolution(request): getCompanyRepository().postRegisterProposedSolution(request);
        getCompositeDisposable().add(
                singleRegister
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<RegisterModulesResponse>() {
                            @Override
                            public void onSuccess(RegisterModulesResponse response) {
                                if (response.getSuccess()) {
                                    if (!edit && modulesIds.getIdPropusedSolution() == null) {
                                        modulesIds.setIdPropusedSolution(String.valueOf(response.getIdModule()));
                                    }
                                    setStatusMutableService(statusServiceSolutionProposed, true);
                                } else {
                                    setStatusMutableService(statusServiceSolutionProposed, false);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                setStatusMutableService(statusServiceSolutionProposed, false);
                            }
                        }));
    }

    public void registerD2nProblemFounds(){
        D2nProblemFoundsRequest request = new D2nProblemFoundsRequest();
        //id central
        request.setIdCentral(modulesIds.getIdCentral());
        //id modulo
        request.setIdModule(modulesIds.getIdProblemFound());
        //REQUEST

        request.setPr_niv_fu_ran_ds(probemFoundFueraRangoDsBoolean.getValue());
        // The problem flags are sent straight from their fields, with no check between them. For
        // example, "ninguno" can be true together with other problems.
        request.setPr_niv_fu_ran_us(probemFoundFueraRangoUsBoolean.getValue());
        request.setPr_niv_fu_ran_mer(probemFoundMerFueraRangoBoolean.getValue());
        request.setPr_niv_fu_ran_pre_ber(probemFoundPreBerFueraRangoBoolean.getValue());
        request.setPr_niv_fu_ran_us_post_ber(probemFoundPostBerFueraRangoBoolean.getValue());
        request.setPr_niv_fu_ran_us_dqi(probemFoundDqiFueraRangoBoolean.getValue());
        request.setPr_mod_inc_ds(probemFoundModulacionIncorrectaDsBoolean.getValue());
        request.setPr_mod_inc_us(probemFoundModulacionIncorrectaUsBoolean.getValue());
        request.setPr_niv_fu_ran_us_eco(probemFoundEcoFueraRangoBoolean.getValue());
        request.setPr_sat_pla_ds(probemFoundSaturacionPlanoDsBoolean.getValue());
        request.setPr_sat_pla_us(probemFoundSaturacionPlanoUsBoolean.getValue());
        request.setPr_no_car_docsis(probemFoundNoCargaDocsisBoolean.getValue());
        request.setPr_no_retorno(probemFoundNoRetornoBoolean.getValue());
        request.setPr_perd_paq_5(probemFoundPerdidaPaqueteBoolean.getValue());
        request.setPr_ping_30_ms(probemFoundPingBoolean.getValue());
        request.setPr_ninguno(probemFoundNingunoBoolean.getValue());
        request.setPr_com_pro_encont(probemFoundComentary.getValue());

        //evidence
        request.setEvidenceProblemasEncontrados(evidenceRfProbemFound);
        serviceModuleD2nProblemsFound(request,modulesIds.getIdProblemFound() != null);
    }

    private void serviceModuleD2nProblemsFound(D2nProblemFoundsRequest request,  boolean edit) {
        Single<RegisterModulesResponse> singleRegister = edit ? getCompanyRepository().postEditModuleProblemFounds(request): getCompanyRepository().postRegisterProblemFounds(request);
        getCompositeDisposable().add(
                singleRegister
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<RegisterModulesResponse>() {
                            @Override
                            public void onSuccess(RegisterModulesResponse response) {
                                if (response.getSuccess()) {
                                    if (!edit && modulesIds.getIdProblemFound() == null) {
                                        modulesIds.setIdProblemFound(String.valueOf(response.getIdModule()));
                                    }
                                    setStatusMutableService(statusServiceProblemFound, true);
                                } else {
                                    setStatusMutableService(statusServiceProblemFound, false);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                setStatusMutableService(statusServiceProblemFound, false);
                            }
                        }));
    }



    /**
     * This is the same flow for the maintenance biosecurity module. Its evidence comes from the
     * getter, while the other modules read their evidence fields directly.
     */
    public void registerMantBioseguridad(){
        MantBiosecurityRequest request = new MantBiosecurityRequest();
        //id central
        request.setIdCentral(modulesIds.getIdCentral());
        //id modulo
        request.setIdModule(modulesIds.getIdBiosecurity());
        //REQUEST
        request.setBi_ma_per_tec_pro_cov_cas_cli(mantBioProtocolCovid.getValue());
        request.setBi_ma_per_tec_pro_cov_cas_cli_no_man_dist_1_5_cli(mantBioProtocolCovidNoDistance.getValue());
        request.setBi_ma_per_tec_pro_cov_cas_cli_no_us_maskn95(mantBioProtocolCovidNoKn95.getValue());
        request.setBi_ma_per_tec_pro_cov_cas_cli_no_corr_lav_man(mantBioProtocolCovidNoLavaManos.getValue());
        request.setBi_ma_per_tec_at_me_eq_pro(mantBioProtectionSanitaryComplete.getValue());
        request.setBi_ma_per_tec_at_me_eq_pro_no_kn95(mantBioProtectionSanitaryCompleteNoKn95.getValue());
        request.setBi_ma_per_tec_at_me_eq_pro_no_res_lav_man(mantBioProtectionSanitaryCompleteNoAgua.getValue());
        request.setBi_ma_per_tec_at_me_eq_pro_no_jab(mantBioProtectionSanitaryCompleteNoJabon.getValue());
        request.setBi_ma_per_tec_at_me_eq_pro_bol_roj_res_cov19(mantBioProtectionSanitaryCompleteNoBolsas.getValue());
        request.setBi_ma_per_tec_at_me_eq_pro_no_pap_toa(mantBioProtectionSanitaryCompleteNoPapel.getValue());
        //evidences
        request.setEvidenceBiosegurity(getEvidenceRfMantBioseguridad());
        // A non-null biosecurity id means the module was already saved, so the edit endpoint is
        // used.
        serviceModule(request,modulesIds.getIdBiosecurity() != null);
    }

    private void serviceModule(MantBiosecurityRequest request,  boolean edit) {
        Single<RegisterModulesResponse> singleRegister = edit ? getCompanyRepository().postEditModuleMantBioseguridad(request): getCompanyRepository().postRegisterMantBioseguridad(request);
        getCompositeDisposable().add(
                singleRegister
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<RegisterModulesResponse>() {
                            @Override
                            public void onSuccess(RegisterModulesResponse response) {
                                    if (response.getSuccess()) {
                                        if (!edit && modulesIds.getIdBiosecurity() == null) {
                                            modulesIds.setIdBiosecurity(String.valueOf(response.getIdModule()));
                                        }

                                        setStatusMutableService(statusServiceBiosecurity, true);
                                    } else {
                                        setStatusMutableService(statusServiceBiosecurity, false);
                                    }
                            }

                            @Override
                            public void onError(Throwable e) {
                                setStatusMutableService(statusServiceBiosecurity, false);
                            }
                        }));
    }



}
