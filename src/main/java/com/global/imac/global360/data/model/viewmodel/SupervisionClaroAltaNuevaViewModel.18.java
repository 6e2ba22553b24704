package com.global.imac.global360.data.model.viewmodel;

import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.derivado2n.D2nExternalSecurityNoEdificeRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.derivado2n.D2nInternalSecurity;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.derivado2n.EvalutationGangRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.postventa.PostvAadirEquipWorkIntRequest;
import com.global.imac.global360.data.model.dataclasses.responses.work.reports.checklist.RegisterModulesResponse;
import com.global.imac.global360.data.remote.Empresa360Repository;
import com.global.imac.global360.ui.base.BaseSupervisionClaroAltaNuevaViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Saves the supervision modules of a new installation report. Each module is sent with a register
 * call the first time and with an edit call once its id is held in modulesIds. Every call ends by
 * setting that module's status holder to true or false, so watchers of the status see one result
 * per save.
 */
public class SupervisionClaroAltaNuevaViewModel extends BaseSupervisionClaroAltaNuevaViewModel {

    //SERVICES

    private void serviceModulePostVentaAddTeamsWorkInt(PostvAadirEquipWorkIntRequest request, boolean checkWorkInt) {
        // checkWorkInt true picks the edit endpoint and false the register endpoint. A successful
        // register stores the returned module id so the next save edits that record instead of
        // creating another one.
        Empresa360Repository companyRepository = getCompanyRepository();

        Single<RegisterModulesResponse> observable = checkWorkInt ? companyRepository.postEditModulePostventaAddTeamsWorkInt(request) : companyRepository.postRegisterPostventaAddTeamsWorkInt(request);
        // The request runs on the io scheduler and both callbacks on the Android main thread, so
        // modulesIds and the status holders are only changed from the main thread. Once the
        // composite disposable is disposed, neither callback runs, and a register response that
        // arrives later never stores its id.
        getCompositeDisposable().add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<RegisterModulesResponse>() {
                    @Override
                    public void onSuccess(@io.reactivex.rxjava3.annotations.NonNull RegisterModulesResponse response) {
                        if (response.getSuccess()) {
                            if (!checkWorkInt) {
                                // Only fills an empty id. If two register calls were started
                                // before either answered, the first response stores its id and the
                                // second one leaves it alone.
                                if(modulesIds.getIdInternalWorkPostventa() == null) {
                                    modulesIds.setIdInternalWorkPostventa(String.valueOf(response.getIdModule()));
                                }
                            }
                            // Success is read from the response flag, not from the call
                            // completing. A completed call with success false ends in the same
                            // false status as a network error.
                            setStatusMutableService(statusServiceInternalWork, true);
                        } else {
                            setStatusMutableService(statusServiceInternalWork, false);
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                        setStatusMutableService(statusServiceInternalWork, false);
                    }
                }));
    }

    //D2N SERVICES

    public void registerD2nInternalSecurity(){
        // The form values are read once, here. Changes made after this call are not sent. The
        // module id is null on the first save, and that null is what selects the register endpoint
        // at the end.
        D2nInternalSecurity dataCmd = new D2nInternalSecurity();
        dataCmd.setIdCentral(modulesIds.getIdCentral());
        dataCmd.setIdModule(modulesIds.getIdInternalSecurity());

        dataCmd.setD2n_si_per_tec_cue_epps_tec1(d2nIntSecurityHasEppsTec1.getValue());
        dataCmd.setD2n_si_per_tec_cue_epps_tec1_no_bot_dielec(d2nIntSecurityHasEppsNoBotsTec1.getValue());
        dataCmd.setD2n_si_per_tec_cue_epps_tec1_no_guan_seg(d2nIntSecurityHasEppsNiGuantesTec1.getValue());
        dataCmd.setD2n_si_per_tec_cue_epps_tec1_no_cas_seg(d2nIntSecurityHasEppsNoCascoTec1.getValue());
        dataCmd.setD2n_si_per_tec_cue_epps_tec1_no_lent_seg(d2nIntSecurityHasEppsNoLentesTec1.getValue());
        dataCmd.setD2n_si_per_tec_cue_epps_tec1_no_barbiq(d2nIntSecurityHasEppsNoBarbiquejoTec1.getValue());

        dataCmd.setD2n_si_per_tec_cue_epp_bu_est_tec1(d2nIntSecurityHasEppsGoodStateTec1.getValue());
        dataCmd.setD2n_si_per_tec_cue_epp_bu_est_tec1_no_bot_di_bu_est(d2nIntSecurityHasEppsGoodStateNoBotsTec1.getValue());
        dataCmd.setD2n_si_per_tec_cue_epp_bu_est_tec1_no_gua_seg_bu_est(d2nIntSecurityHasEppsGoodStateNoGuantesTec1.getValue());
        dataCmd.setD2n_si_per_tec_cue_epp_bu_est_tec1_no_cas_seg_bu_est(d2nIntSecurityHasEppsGoodStateNoCascoTec1.getValue());
        dataCmd.setD2n_si_per_tec_cue_epp_bu_est_tec1_no_len_seg_bu_est(d2nIntSecurityHasEppsGoodStateNoLentesTec1.getValue());
        dataCmd.setD2n_si_per_tec_cue_epp_bu_est_tec1_no_bar_bu_est(d2nIntSecurityHasEppsGoodStateNoBarbiquejoTec1.getValue());

        dataCmd.setD2n_si_per_tec_us_corr_epps_tec1(d2nIntSecurityHasEppsCorrectUseTec1.getValue());
        dataCmd.setD2n_si_per_tec_us_corr_epps_tec1_no_us_cas_die(d2nIntSecurityHasEppsCorrectUseNoCascoTec1.getValue());
        dataCmd.setD2n_si_per_tec_us_corr_epps_tec1_no_us_corr_bar_tra_alt(d2nIntSecurityHasEppsCorrectUseNoBarbiquejoTec1.getValue());
        dataCmd.setD2n_si_per_tec_us_corr_epps_tec1_no_us_corr_gua_seg_sit_rie(d2nIntSecurityHasEppsCorrectUseNoGuantesTec1.getValue());
        dataCmd.setD2n_si_per_tec_us_corr_epps_tec1_no_us_corr_len_seg_sit_rie(d2nIntSecurityHasEppsCorrectUseNoLentesTec1.getValue());

        // The second technician's answers are only set when isCuadrilla2 is true. Otherwise those
        // fields keep whatever the new request object holds.
        if(this.isCuadrilla2()) {
            dataCmd.setD2n_si_per_tec_cue_epps_tec2(d2nIntSecurityHasEppsTec2.getValue());
            dataCmd.setD2n_si_per_tec_cue_epps_tec2_no_bot_dielec(d2nIntSecurityHasEppsNoBotsTec2.getValue());
            dataCmd.setD2n_si_per_tec_cue_epps_tec2_no_guan_seg(d2nIntSecurityHasEppsNiGuantesTec2.getValue());
            dataCmd.setD2n_si_per_tec_cue_epps_tec2_no_cas_seg(d2nIntSecurityHasEppsNoCascoTec2.getValue());
            dataCmd.setD2n_si_per_tec_cue_epps_tec2_no_lent_seg(d2nIntSecurityHasEppsNoLentesTec2.getValue());
            dataCmd.setD2n_si_per_tec_cue_epps_tec2_no_barbiq(d2nIntSecurityHasEppsNoBarbiquejoTec2.getValue());

            dataCmd.setD2n_si_per_tec_cue_epp_bu_est_tec2(d2nIntSecurityHasEppsGoodStateTec2.getValue());
            dataCmd.setD2n_si_per_tec_cue_epp_bu_est_tec2_no_bot_di_bu_est(d2nIntSecurityHasEppsGoodStateNoBotsTec2.getValue());
            dataCmd.setD2n_si_per_tec_cue_epp_bu_est_tec2_no_gua_seg_bu_est(d2nIntSecurityHasEppsGoodStateNoGuantesTec2.getValue());
            dataCmd.setD2n_si_per_tec_cue_epp_bu_est_tec2_no_cas_seg_bu_est(d2nIntSecurityHasEppsGoodStateNoCascoTec2.getValue());
            dataCmd.setD2n_si_per_tec_cue_epp_bu_est_tec2_no_len_seg_bu_est(d2nIntSecurityHasEppsGoodStateNoLentesTec2.getValue());
            dataCmd.setD2n_si_per_tec_cue_epp_bu_est_tec2_no_bar_bu_est(d2nIntSecurityHasEppsGoodStateNoBarbiquejoTec2.getValue());

            dataCmd.setD2n_si_per_tec_us_corr_epps_tec2(d2nIntSecurityHasEppsCorrectUseTec2.getValue());
            dataCmd.setD2n_si_per_tec_us_corr_epps_tec2_no_us_cas_die(d2nIntSecurityHasEppsCorrectUseNoCascoTec2.getValue());
            dataCmd.setD2n_si_per_tec_us_corr_epps_tec2_no_us_corr_bar_tra_alt(d2nIntSecurityHasEppsCorrectUseNoBarbiquejoTec2.getValue());
            dataCmd.setD2n_si_per_tec_us_corr_epps_tec2_no_us_corr_gua_seg_sit_rie(d2nIntSecurityHasEppsCorrectUseNoGuantesTec2.getValue());
            dataCmd.setD2n_si_per_tec_us_corr_epps_tec2_no_us_corr_len_seg_sit_rie(d2nIntSecurityHasEppsCorrectUseNoLentesTec2.getValue());
        }

        dataCmd.setEvidenceSeguridadInterna(evidenceRfDerivacion2NSeguridadInt);
        // The edit flag is fixed from the id before the call is made. For example, a first save
        // with a null id registers and stores the id on success, and a second save then edits.
        serviceModuleD2nInternalSecurity(dataCmd,(modulesIds.getIdInternalSecurity()!= null));
    }

    /**
     * value true calls the edit endpoint and false the register endpoint. Same flow as the
     * post-sale service, reported through statusServiceInternalSecurity.
     */
    private void serviceModuleD2nInternalSecurity(D2nInternalSecurity cmd,boolean value) {
        Empresa360Repository companyRepository = getCompanyRepository();
        Single<RegisterModulesResponse> observable = value ? companyRepository.postEditModuleInternalSecurity(cmd) : companyRepository.postRegisterInternalSecurity(cmd);
        getCompositeDisposable().add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<RegisterModulesResponse>() {
                    @Override
                    public void onSuccess(@io.reactivex.rxjava3.annotations.NonNull RegisterModulesResponse response) {
                        if (response.getSuccess()) {
                            if (!value) {
                                // Keeps an id already stored by an earlier response, as in the
                                // post-sale service.
                                if(modulesIds.getIdInternalSecurity() == null) {
                                    modulesIds.setIdInternalSecurity(String.valueOf(response.getIdModule()));
                                }
                            }
                            setStatusMutableService(statusServiceInternalSecurity, true);
                        } else {
                            setStatusMutableService(statusServiceInternalSecurity, false);
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                        setStatusMutableService(statusServiceInternalSecurity, false);
                    }
                }));
    }

    public void registerD2nEvalutationGang(){
        // Same build-then-save pattern as internal security, keyed by the crew evaluation id.
        // There are no second-technician fields here, so every answer is sent on each save.
        EvalutationGangRequest dataCmd = new EvalutationGangRequest();
        dataCmd.setIdCentral(modulesIds.getIdCentral());
        dataCmd.setIdModule(modulesIds.getIdCrewEvaluation());

        dataCmd.setEv_cu_id_niv_ds_us_adec(d2nCrewEvaluationLvDsUs.getValue());
        dataCmd.setEv_cu_con_tip_mod_ds_us(d2nCrewEvaluationModulacionDsUs.getValue());
        dataCmd.setEv_cu_con_val_mer(d2nCrewEvaluationValoresMer.getValue());
        dataCmd.setEv_cu_con_niv_preber_postver(d2nCrewEvaluationLvPREBER.getValue());
        dataCmd.setEv_cu_con_niv_dqi(d2nCrewEvaluationLvDQI.getValue());
        dataCmd.setEv_cu_con_niv_eco(d2nCrewEvaluationLvEco.getValue());
        dataCmd.setEv_cu_sab_rea_test_esf(d2nCrewEvaluationTestEfuerzo.getValue());
        dataCmd.setEv_cu_id_pro_rel_lat(d2nCrewEvaluationProblemasLatencia.getValue());
        dataCmd.setEv_cu_id_pro_rel_sat_deg(d2nCrewEvaluationProblemasSaturacion.getValue());
        dataCmd.setEv_cu_rel_ade_der_pext(d2nCrewEvaluationDerivacionPext.getValue());
        dataCmd.setEv_cu_rel_pro_en_mod_der_app_mul_skill(d2nCrewEvaluationProblemasModulosDerivacion.getValue());
        dataCmd.setEv_cu_sa_ut_eq_dsam_onx_exp(d2nCrewEvaluationEquipDSAM.getValue());
        dataCmd.setEv_cu_re_au_cin_tap(d2nCrewEvaluationAuditoriaTap.getValue());
        dataCmd.setEvidenceEvaluacionCuadrilla(evidenceRfDerivacion2NEvaluationCuadrilla);

        // A null crew evaluation id means register, a non-null one means edit.
        serviceModuleD2nEvaluationGang(dataCmd,(modulesIds.getIdCrewEvaluation()!= null));
    }

    /**
     * value true calls the edit endpoint and false the register endpoint. The outcome goes to
     * statusServiceEvaluacionCuadrilla, with false for both a failed flag and an error.
     */
    private void serviceModuleD2nEvaluationGang(EvalutationGangRequest cmd,boolean value) {
        Empresa360Repository companyRepository = getCompanyRepository();
        Single<RegisterModulesResponse> observable = value ? companyRepository.postEditModuleEvaluationGang(cmd) : companyRepository.postRegisterEvaluationGang(cmd);
        getCompositeDisposable().add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<RegisterModulesResponse>() {
                    @Override
                    public void onSuccess(@io.reactivex.rxjava3.annotations.NonNull RegisterModulesResponse response) {
                        if (response.getSuccess()) {
                            if (!value) {
                                // Only a register response fills the id, and only while it is
                                // still empty.
                                if(modulesIds.getIdCrewEvaluation() == null) {
                                    modulesIds.setIdCrewEvaluation(String.valueOf(response.getIdModule()));
                                }
                            }
                            setStatusMutableService(statusServiceEvaluacionCuadrilla, true);
                        } else {
                            setStatusMutableService(statusServiceEvaluacionCuadrilla, false);
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                        setStatusMutableService(statusServiceEvaluacionCuadrilla, false);
                    }
                }));
    }

    public void registerD2nExternalSecurityNoEdifice(){
        // Builds the external security request for the no-building case. It shares the external
        // security module id with whatever else uses getIdExternalSecurity, so a save here edits
        // that same record once the id is set.
        D2nExternalSecurityNoEdificeRequest dataCmd = new D2nExternalSecurityNoEdificeRequest();
        dataCmd.setIdCentral(modulesIds.getIdCentral());
        dataCmd.setIdModule(modulesIds.getIdExternalSecurity());

        dataCmd.setSe_ed_no_lib_per_no_at_seg_fis(d2nExtSecurityNoEdificeIntegridadFisica.getValue());
        dataCmd.setSe_ed_no_lib_per_no_at_seg_fis_no_id_pot_zon_tra(d2nExtSecurityNoEdificeIntegridadFisicaNoRiesgos.getValue());
        dataCmd.setSe_ed_no_lib_per_no_at_seg_fis_rea_man_pel(d2nExtSecurityNoEdificeIntegridadFisicaManiabras.getValue());
        dataCmd.setSe_ed_no_lib_per_no_at_seg_fis_sup_no_est_mom_acc(d2nExtSecurityNoEdificeIntegridadFisicaMoSupervisor.getValue());

        dataCmd.setSe_ed_no_lib_per_us_cor_epe(d2nExtSecurityNoEdificeCorrectUseEpp.getValue());
        dataCmd.setSe_ed_no_lib_per_us_cor_epe_no_cer_ar_tra_for_in(d2nExtSecurityNoEdificeCorrectUseEppNoCercaArea.getValue());
        dataCmd.setSe_ed_no_lib_per_us_cor_epe_no_us_con_se_ar_tra_for_in(d2nExtSecurityNoEdificeCorrectUseEppNoConos.getValue());
        dataCmd.setSe_ed_no_lib_per_us_cor_epe_no_ut_poresc_tra_al(d2nExtSecurityNoEdificeCorrectUseEppNoPortaescaleras.getValue());
        dataCmd.setSe_ed_no_lib_per_us_cor_epe_no_ut_ta_ret_portes(d2nExtSecurityNoEdificeCorrectUseEppNoTacos.getValue());
        dataCmd.setSe_ed_no_lib_per_us_cor_epe_no_ut_cor_est_tra_al(d2nExtSecurityNoEdificeCorrectUseEppNoCorrea.getValue());
        dataCmd.setSe_ed_no_lib_per_us_cor_epe_no_pos_cor_esc_tel(d2nExtSecurityNoEdificeCorrectUseEppNoPosicionaEscalera.getValue());
        dataCmd.setSe_ed_no_lib_per_us_cor_epe_no_pos_cor_portesc(d2nExtSecurityNoEdificeCorrectUseEppNoPosicionaPortaescalera.getValue());
        dataCmd.setSe_ed_no_lib_per_us_cor_epe_sup_no_est_mom_acc(d2nExtSecurityNoEdificeCorrectUseEppNoSupervisor.getValue());

        dataCmd.setSe_ed_no_lib_per_res_dis_min_seg_el(d2nExtSecurityNoEdificeRespetaDistancia.getValue());
        dataCmd.setSe_ed_no_lib_per_res_dis_min_seg_el_no_res_dms_re_el(d2nExtSecurityNoEdificeRespetaDistanciaNoDms.getValue());
        dataCmd.setSe_ed_no_lib_per_res_dis_min_seg_el_no_res_al_min_ca_av(d2nExtSecurityNoEdificeRespetaDistanciaNoRespetaAlturas.getValue());
        dataCmd.setSe_ed_no_lib_per_res_dis_min_seg_el_sup_no_est_mo_acc(d2nExtSecurityNoEdificeRespetaDistanciaNoSupervisor.getValue());

        dataCmd.setEvidenceSeguridadExterna(evidenceRfDerivacion2NNoEdifice);

        // A null external security id means register, a non-null one means edit.
        serviceModuleD2nExternalSecurityNoEdifice(dataCmd,(modulesIds.getIdExternalSecurity()!= null));
    }

    /**
     * value true calls the edit endpoint and false the register endpoint. The outcome goes to
     * statusServiceExternalSecurity.
     */
    private void serviceModuleD2nExternalSecurityNoEdifice(D2nExternalSecurityNoEdificeRequest cmd,boolean value) {
        Empresa360Repository companyRepository = getCompanyRepository();
        Single<RegisterModulesResponse> observable = value ? companyRepository.postEditModuleExternalSecurity(cmd) : companyRepository.postRegisterExternalSecurity(cmd);
        getCompositeDisposable().add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<RegisterModulesResponse>() {
                    @Override
                    public void onSuccess(@io.reactivex.rxjava3.annotations.NonNull RegisterModulesResponse response) {
                        if (response.getSuccess()) {
                            if (!value) {
                                // Stores the new id only if none is held yet, so an id already set
                                // is never replaced.
                                if(modulesIds.getIdExternalSecurity() == null) {
                                    modulesIds.setIdExternalSecurity(String.valueOf(response.getIdModule()));
                                }
                            }
                            setStatusMutableService(statusServiceExternalSecurity, true);
                        } else {
                            setStatusMutableService(statusServiceExternalSecurity, false);
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                        setStatusMutableService(statusServiceExternalSecurity, false);
                    }
                }));
    }
}
