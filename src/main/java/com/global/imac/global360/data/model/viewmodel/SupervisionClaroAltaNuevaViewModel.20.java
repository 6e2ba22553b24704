package com.global.imac.global360.data.model.viewmodel;

import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.mantenimiento.MantCalidadServicioRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.mantenimiento.MantEvaluacionTecnicoRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.mantenimiento.MantSecurityInternalRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.mantenimiento.MantTrabajosExternosRequest;
import com.global.imac.global360.data.model.dataclasses.responses.work.reports.checklist.RegisterModulesResponse;
import com.global.imac.global360.ui.base.BaseSupervisionClaroAltaNuevaViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Sends the maintenance supervision modules: internal security, quality of service, technician
 * evaluation and outside work. Each module follows the same pattern. It builds a request from the
 * form values held in the base view model, then calls register or edit depending on whether the
 * module id is known. Finally it publishes true or false on that module's own status holder.
 */
public class SupervisionClaroAltaNuevaViewModel extends BaseSupervisionClaroAltaNuevaViewModel {

    /* *
     * Servicios MANT
     * */
    public void registerMantSeguridadInterna(){

        // Cuenta con no Tec1
        MantSecurityInternalRequest request = new MantSecurityInternalRequest();
        // Every value is read once, at call time. Answers changed afterwards are not sent until
        // this method runs again. The module id is null until the first successful register.
        request.setIdCentral(modulesIds.getIdCentral());
        request.setIdModule(modulesIds.getIdInternalSecurity());
        request.setSi_ma_per_tec_epps_tec1(mantIntSecurityCuentaEppsTec1.getValue());
        request.setSi_ma_per_tec_epps_tec1_no_bot_die(mantIntSecurityCuentaEppsNoBotsTec1.getValue());
        request.setSi_ma_per_tec_epps_tec1_no_gua_seg(mantIntSecurityCuentaEppsNoGuantesTec1.getValue());
        request.setSi_ma_per_tec_epps_tec1_no_cas_se(mantIntSecurityCuentaEppsNoCascoTec1.getValue());
        request.setSi_ma_per_tec_epps_tec1_no_len_se(mantIntSecurityCuentaEppsNoLentesTec1.getValue());
        request.setSi_ma_per_tec_epps_tec1_no_bar(mantIntSecurityCuentaEppsNoBarbiquejoTec1.getValue());
        // Cuenta con no Tec2
        request.setSi_ma_per_tec_epps_tec2(mantIntSecurityCuentaEppsTec2.getValue());
        request.setSi_ma_per_tec_epps_tec2_no_bot_die(mantIntSecurityCuentaEppsNoBotsTec2.getValue());
        request.setSi_ma_per_tec_epps_tec2_no_gua_seg(mantIntSecurityCuentaEppsNoGuantesTec2.getValue());
        request.setSi_ma_per_tec_epps_tec2_no_cas_se(mantIntSecurityCuentaEppsNoCascoTec2.getValue());
        request.setSi_ma_per_tec_epps_tec2_no_len_se(mantIntSecurityCuentaEppsNoLentesTec2.getValue());
        request.setSi_ma_per_tec_epps_tec2_no_bar(mantIntSecurityCuentaEppsNoBarbiquejoTec2.getValue());
        // EPPS buen estado Tec1
        request.setSi_ma_per_tec_ept_buest_tec1(mantIntSecurityCuentaEppsGoodStateTec1.getValue());
        request.setSi_ma_per_tec_ept_buest_tec1_no_bot_diel_bu_est(mantIntSecurityCuentaEppsGoodStateNoBotsTec1.getValue());
        request.setSi_ma_per_tec_ept_buest_tec1_gu_seg_bu_est(mantIntSecurityCuentaEppsGoodStateNoGuantesTec1.getValue());
        request.setSi_ma_per_tec_ept_buest_tec1_no_cas_se_bu_est(mantIntSecurityCuentaEppsGoodStateNoCascoTec1.getValue());
        request.setSi_ma_per_tec_ept_buest_tec1_no_le_seg_bu_est(mantIntSecurityCuentaEppsGoodStateNoLentesTec1.getValue());
        request.setSi_ma_per_tec_ept_buest_tec1_no_bar_bu_est(mantIntSecurityCuentaEppsGoodStateNoBarbiquejoTec1.getValue());
        // EPPS buen estado Tec2
        request.setSi_ma_per_tec_ept_buest_tec2(mantIntSecurityCuentaEppsGoodStateTec2.getValue());
        request.setSi_ma_per_tec_ept_buest_tec2_no_bot_diel_bu_est(mantIntSecurityCuentaEppsGoodStateNoBotsTec2.getValue());
        request.setSi_ma_per_tec_ept_buest_tec2_gu_seg_bu_est(mantIntSecurityCuentaEppsGoodStateNoGuantesTec2.getValue());
        request.setSi_ma_per_tec_ept_buest_tec2_no_cas_se_bu_est(mantIntSecurityCuentaEppsGoodStateNoCascoTec2.getValue());
        request.setSi_ma_per_tec_ept_buest_tec2_no_le_seg_bu_est(mantIntSecurityCuentaEppsGoodStateNoLentesTec2.getValue());
        request.setSi_ma_per_tec_ept_buest_tec2_no_bar_bu_est(mantIntSecurityCuentaEppsGoodStateNoBarbiquejoTec2.getValue());
        // Utiliza EPPS correctas Tec1
        request.setSi_ma_per_tec_corr_epps_tec1(mantIntSecurityUseCorrectEppsTec1.getValue());
        request.setSi_ma_per_tec_corr_epps_tec1_no_cons_cas_die(mantIntSecurityUseCorrectEppsNoCascoTec1.getValue());
        request.setSi_ma_per_tec_corr_epps_tec1_no_corr_bar_tra_al(mantIntSecurityUseCorrectEppsNoBarbiqejoTec1.getValue());
        request.setSi_ma_per_tec_corr_epps_tec1_no_corr_gu_seg_sit_ri(mantIntSecurityUseCorrectEppsNoGuantesTec1.getValue());
        request.setSi_ma_per_tec_corr_epps_tec1_no_le_seg_sit_rie(mantIntSecurityUseCorrectEppsNoLentesTec1.getValue());
        // Utiliza EPPS correctas Tec2
        request.setSi_ma_per_tec_corr_epps_tec2(mantIntSecurityUseCorrectEppsTec2.getValue());
        request.setSi_ma_per_tec_corr_epps_tec2_no_cons_cas_die(mantIntSecurityUseCorrectEppsNoCascoTec2.getValue());
        request.setSi_ma_per_tec_corr_epps_tec2_no_corr_bar_tra_al(mantIntSecurityUseCorrectEppsNoBarbiqejoTec2.getValue());
        request.setSi_ma_per_tec_corr_epps_tec2_no_corr_gu_seg_sit_ri(getMantIntSecurityUseCorrectEppsNoGuantesTec2().getValue());
        request.setSi_ma_per_tec_corr_epps_tec2_no_le_seg_sit_rie(mantIntSecurityUseCorrectEppsNoLentesTec2.getValue());
        // Evidencias
        request.setEvidenceSeguridadInterna(evidenceRfMantinternalSecurity);
        // Service
        serviceMantSeguridadInterna(request, !(modulesIds.getIdInternalSecurity() == null));
    }

    /**
     * Sends the internal security request and reports the outcome on
     * statusServiceInternalSecurity.
     */
    private void serviceMantSeguridadInterna(MantSecurityInternalRequest request, boolean isUpdate) {
        Single<RegisterModulesResponse> singleCall;

        // isUpdate is true when the module already has an id. In that case the edit endpoint is
        // called, otherwise the register endpoint.
        if (!isUpdate) {
            singleCall = getCompanyRepository().postRegisterMantSeguridadInterna(request);
        } else {
            singleCall = getCompanyRepository().postEditModuleMantSeguridadInterna(request);
        }

        // The request runs on the io scheduler and the result is delivered on the Android main
        // thread, where the status is set. The subscription goes into the shared composite
        // disposable so it is disposed together with the other calls of this view model.
        getCompositeDisposable().add(singleCall.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<RegisterModulesResponse>() {
                    @Override
                    public void onSuccess(RegisterModulesResponse registerModulesResponse) {
                        if (registerModulesResponse.getSuccess()) {
                            // Only a first successful register stores the returned id. After that
                            // the id is non-null, so the next call for this module goes through
                            // the edit endpoint. The null check also keeps the first id if two
                            // register calls were sent before either one answered.
                            if (!isUpdate && modulesIds.getIdInternalSecurity() == null) {
                                modulesIds.setIdInternalSecurity(String.valueOf(registerModulesResponse.getIdModule()));
                            }
                            // True is published only when the reply reports success. Every other
                            // outcome publishes false.
                            setStatusMutableService(statusServiceInternalSecurity, true);
                        } else {
                            setStatusMutableService(statusServiceInternalSecurity, false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed call reports false, exactly like a reply with success false, so
                        // observers of the status cannot tell the two apart. The module id is left
                        // unchanged, so a retry takes the same register or edit path as this call.
                        setStatusMutableService(statusServiceInternalSecurity, false);
                    }
                })
        );
    }

    /**
     * Builds the quality of service request. Each main answer is followed by its detail answers,
     * which are sent as they stand even when the main answer makes them irrelevant.
     */
    public void registerMantCalidadServicio(){
        MantCalidadServicioRequest request = new MantCalidadServicioRequest();
        request.setIdCentral(modulesIds.getIdCentral());
        request.setIdModule(modulesIds.getIdQualityService());
        request.setCa_ma_per_tec_mej_ex_at_cli(mantCalServiceMejoraExpCliente.getValue());
        request.setCa_ma_per_tec_mej_ex_at_cli_no_ex_fun_ser(mantCalServiceMejoraExpClienteNoFuncionamiento.getValue());
        request.setCa_ma_per_tec_mej_ex_at_cli_no_res_du_con_cli(mantCalServiceMejoraExpClienteNoDudas.getValue());
        request.setCa_ma_per_tec_info_ser_val_ag(mantCalServiceBrindaInfo.getValue());
        request.setCa_ma_per_tec_info_ser_val_ag_no_exp_app_claro_sh(mantCalServiceBrindaInfoNoExplicaAplicativo.getValue());
        request.setCa_ma_per_tec_info_ser_val_ag_no_ex_cv(mantCalServiceBrindaInfoNoExplicaAcceso.getValue());
        request.setCa_ma_per_tec_rec_sol_un_op(mantCalServiceRecomiendaSolu.getValue());
        request.setCa_ma_per_tec_rec_sol_un_op_rec_ser_ot_op(mantCalServiceRecomiendaSoluRecomiendaSevicios.getValue());
        request.setCa_ma_per_tec_rec_sol_un_op_rec_ot_pro_val_ag(mantCalServiceRecomiendaSoluOtroProducto.getValue());
        request.setCa_ma_per_tec_aut_act(mantCalServiceAutosuficiente.getValue());
        request.setCa_ma_per_tec_aut_act_pid_ap_cab(mantCalServiceAutosuficientePideApoyo.getValue());
        request.setCa_ma_per_tec_aut_act_sol_her_cli(mantCalServiceAutosuficienteHerramientasCliente.getValue());
        request.setCa_ma_per_tec_unif_as(mantCalServiceUniformado.getValue());
        request.setCa_ma_per_tec_unif_as_uni_rot_desg(mantCalServiceUniformadoRotoDesgastado.getValue());
        request.setCa_ma_per_tec_unif_as_mal_ap_sin_aseo_per(mantCalServiceUniformadoSinAseo.getValue());
        request.setCa_ma_per_tec_unif_as_pres_pren_no_aut_cl(mantCalServiceUniformadoPrendasNoAutorizadas.getValue());
        request.setCa_ma_per_tec_re_tra_ad_cli(mantCalServiceTratoAdecuado.getValue());
        request.setCa_ma_per_tec_re_tra_ad_cli_no_id_cli(mantCalServiceTratoAdecuadoNoIdentifica.getValue());
        request.setCa_ma_per_tec_re_tra_ad_cli_irres(mantCalServiceTratoAdecuadoIrrespetuoso.getValue());
        request.setCa_ma_per_tec_re_tra_ad_cli_no_com_aprop(mantCalServiceTratoAdecuadoNoComunica.getValue());
        request.setEvidenceCalidadServicio(evidenceRfMantCalidadServicio);
        serviceCalidadServicio(request, !(modulesIds.getIdQualityService() == null));
    }

    /**
     * Same register-or-edit flow as the internal security module, reporting on
     * statusServiceQualityService.
     */
    private void serviceCalidadServicio(MantCalidadServicioRequest request, boolean isUpdate) {
        Single<RegisterModulesResponse> singleCall;

        if (!isUpdate) {
            singleCall = getCompanyRepository().postRegisterMantCalidadServicio(request);
        } else {
            singleCall = getCompanyRepository().postEditModuleMantCalidadServicio(request);
        }

        getCompositeDisposable().add(singleCall.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<RegisterModulesResponse>() {
                    @Override
                    public void onSuccess(RegisterModulesResponse registerModulesResponse) {
                        if (registerModulesResponse.getSuccess()) {
                            // Keeps the first returned id, so later calls for quality of service
                            // use the edit endpoint.
                            if (!isUpdate && modulesIds.getIdQualityService() == null) {
                                modulesIds.setIdQualityService(String.valueOf(registerModulesResponse.getIdModule()));
                            }
                            setStatusMutableService(statusServiceQualityService, true);
                        } else {
                            setStatusMutableService(statusServiceQualityService, false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        setStatusMutableService(statusServiceQualityService, false);
                    }
                })
        );
    }


    /**
     * Builds the technician evaluation request. It has one answer per item and no detail answers.
     */
    public void registerMantEvaluacionTecnico(){
        MantEvaluacionTecnicoRequest request = new MantEvaluacionTecnicoRequest();
        request.setIdCentral(modulesIds.getIdCentral());
        request.setIdModule(modulesIds.getIdTechnicianEvaluation());
        request.setEv_tec_man_per_tec_at_ser_hor_prog(mantEvalTecLlegaHora.getValue());
        request.setEv_tec_man_per_tec_us_corr_mat_ent(mantEvalTecCorrectoMaterial.getValue());
        request.setEv_tec_man_per_tec_cap_ana_brin_sol(mantEvalTecAnalitica.getValue());
        request.setEv_tec_man_per_tec_acep_rec_sup(mantEvalTecBuenaActitud.getValue());
        request.setEv_tec_man_per_tec_cum_nor_pro_cla(mantEvalTecCumpleNormas.getValue());
        request.setEv_tec_man_per_tec_con_app_cla(mantEvalTecConocimientos.getValue());
        request.setEv_tec_man_per_tec_liq_corr_mat_ut(mantEvalTecMaterial.getValue());
        request.setEv_tec_man_per_tec_amb_or_lim(mantEvalTecAmbienteLimpio.getValue());
        request.setEv_tec_man_per_tec_mue_mal_herr_ret_cas(mantEvalTecMaleta.getValue());
        request.setEv_tec_man_per_tec_ut_herr_ad_act(mantEvalTecHerramientaAdecuada.getValue());
        request.setEv_tec_man_per_tec_cap_rea_trab(mantEvalTecCapacitado.getValue());
        request.setEv_tec_man_per_tec_info_mal_us_serv(mantEvalTecAntenas.getValue());
        request.setEvidenceEvaluacionTecnico(evidenceRfMantEvaluationTec);
        serviceMantEvaluacionTecnico(request, !(modulesIds.getIdTechnicianEvaluation() == null));
    }

    /**
     * Same register-or-edit flow, reporting on statusServiceTechnicianEvaluation.
     */
    private void serviceMantEvaluacionTecnico(MantEvaluacionTecnicoRequest request, boolean isUpdate) {
        Single<RegisterModulesResponse> singleCall;

        if (!isUpdate) {
            singleCall = getCompanyRepository().postRegisterMantEvaluacionTecnico(request);
        } else {
            singleCall = getCompanyRepository().postEditModuleMantEvaluacionTecnico(request);
        }

        getCompositeDisposable().add(singleCall.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<RegisterModulesResponse>() {
                    @Override
                    public void onSuccess(RegisterModulesResponse registerModulesResponse) {
                        if (registerModulesResponse.getSuccess()) {
                            // Keeps the first returned id, so later calls for technician
                            // evaluation use the edit endpoint.
                            if (!isUpdate && modulesIds.getIdTechnicianEvaluation() == null) {
                                modulesIds.setIdTechnicianEvaluation(String.valueOf(registerModulesResponse.getIdModule()));
                            }
                            setStatusMutableService(statusServiceTechnicianEvaluation, true);
                        } else {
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
     * Builds the outside work request. Which fields and which evidence are filled depends on the
     * site type checks below.
     */
    public void registerMantTrabajosExternos(){
        MantTrabajosExternosRequest request = new MantTrabajosExternosRequest();

        request.setIdCentral(modulesIds.getIdCentral());
        request.setIdModule(modulesIds.getIdOutsideWork());

        if (isEdificioLiberado()) {
            // Evidencias Edificio Liberado
            request.setEvidenceTrabajoExterno(evidenceRfMantTrabajosExtEdifice);
            request.setTe_ma_edif_lib_per_tec_ut_cab_ade_acom(mantExtWorkEdificeCableAdecuado.getValue());
            request.setTe_ma_edif_lib_cerr_caj_paso(mantExtWorkEdificeCerradasCajas.getValue());
        }

        if (isCasa()) {
            // Evidencias Casa
            request.setEvidenceTrabajoExterno(evidenceRfMantTrabajosExtHouse);
            request.setTe_ma_casa_per_tec_rea_corr_loop_tap_fat(mantExtWorkHouseCorrectoLopTap.getValue());
            request.setTe_ma_casa_per_tec_ins_cha_q_med_tra(mantExtWorkHouseChapaQ.getValue());
            // The "no facility" flag is computed from the same answer holder as the line above,
            // through setResponseNoAplicaBoolean, not read from a field of its own.
            request.setTe_ma_casa_per_tec_ins_cha_q_med_tra_no_fac_tec(setResponseNoAplicaBoolean(mantExtWorkHouseChapaQ));
            request.setTe_ma_casa_rea_corr_med_tra(mantExtWorkHouseMedioTramo.getValue());
            request.setTe_ma_casa_rea_corr_med_tra_no_fac_tec(setResponseNoAplicaBoolean(mantExtWorkHouseMedioTramo));
            request.setTe_ma_casa_per_tec_ins_chapP_pared_cli(mantExtWorkHouseChapaP.getValue());
            request.setTe_ma_casa_per_tec_ins_chapP_pared_cli_no_acep_chapP(setResponseNoAplicaBoolean(mantExtWorkHouseChapaP));
            request.setTe_ma_casa_per_tec_utl_cab_ad_acom(mantExtWorkHouseCableAdecuadoAcometida.getValue());
        }

        // The three site blocks are independent ifs, not else-if. If more than one check is true,
        // a later block overwrites the evidence set by an earlier one. The order Edificio
        // liberado, Casa, Edificio no liberado then decides which evidence is sent, while the
        // answer fields of every matching block are still filled. If none is true, the request
        // carries only the ids.
        if (isEdificioNoLiberado()) {
            // Evidencias Edificio NO liberado
            request.setEvidenceTrabajoExterno(evidenceRfMantTrabajosExtNoEdifice);
            request.setTe_ma_edif_no_lib_per_corr_loop_tap_fat(mantExtWorkNoEdificeCorrectoLopTap.getValue());
            request.setTe_ma_edif_no_lib_per_tec_ins_chapq_med_tra(mantExtWorkNoEdificeChapaQ.getValue());
            request.setTe_ma_edif_no_lib_per_tec_ins_chapq_med_tra_no_fac_tec(setResponseNoAplicaBoolean(mantExtWorkNoEdificeChapaQ));
            request.setTe_ma_edif_no_lib_rea_corr_med_tra(mantExtWorkNoEdificeMedioTramo.getValue());
            request.setTe_ma_edif_no_lib_rea_corr_med_tra_no_fac_tec(setResponseNoAplicaBoolean(mantExtWorkNoEdificeMedioTramo));
            request.setTe_ma_edif_no_lib_per_tec_ins_chapP_par_cli(mantExtWorkNoEdificeChapaP.getValue());
            request.setTe_ma_edif_no_lib_per_tec_ins_chapP_par_cli_no_acep_anc_chapP(setResponseNoAplicaBoolean(mantExtWorkNoEdificeChapaP));
            request.setTe_ma_edif_no_lib_per_tec_cab_ade_acom(mantExtWorkNoEdificeCableAdecuadoAcometida.getValue());
        }

        // The register or edit choice depends only on the module id, not on which site type was
        // filled. An edit may therefore send a different site's fields than the first register
        // did.
        serviceMantTrabajosExternos(request, !(modulesIds.getIdOutsideWork() == null));
    }

    /**
     * Same register-or-edit flow, reporting on statusServiceOutsideWork.
     */
    private void serviceMantTrabajosExternos(MantTrabajosExternosRequest request, boolean isUpdate) {
        Single<RegisterModulesResponse> singleCall;

        if (!isUpdate) {
            singleCall = getCompanyRepository().postRegisterMantTrabajosExternos(request);
        } else {
            singleCall = getCompanyRepository().postEditModuleMantTrabajosExternos(request);
        }

        getCompositeDisposable().add(singleCall.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<RegisterModulesResponse>() {
                    @Override
                    public void onSuccess(RegisterModulesResponse registerModulesResponse) {
                        if (registerModulesResponse.getSuccess()) {
                            // Keeps the first returned id, so later calls for outside work use the
                            // edit endpoint.
                            if (!isUpdate && modulesIds.getIdOutsideWork() == null) {
                                modulesIds.setIdOutsideWork(String.valueOf(registerModulesResponse.getIdModule()));
                            }
                            setStatusMutableService(statusServiceOutsideWork, true);
                        } else {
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
}
