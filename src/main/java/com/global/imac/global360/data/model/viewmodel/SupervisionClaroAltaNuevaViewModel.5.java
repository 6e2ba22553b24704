package com.global.imac.global360.data.model.viewmodel;

import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.InternalSecurityRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.QualityServiceRequest;
import com.global.imac.global360.data.model.dataclasses.responses.work.reports.checklist.RegisterModulesResponse;
import com.global.imac.global360.ui.base.BaseSupervisionClaroAltaNuevaViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Sends the supervision modules built from form state kept in the base class. Each module is
 * either registered or edited, and the choice depends on whether its module id is already known.
 */
public class SupervisionClaroAltaNuevaViewModel extends BaseSupervisionClaroAltaNuevaViewModel {

    //Seguridad Interna//////////////////////////////////////////////////////////////////
    public void registerInternalSecurity() {
        // Fills one prefix group (si_an, si_ma, si_d2n or si_rec) from the same technician answer
        // fields, chosen by activity type. Setters of the other groups are not called.
        InternalSecurityRequest request = new InternalSecurityRequest();

        request.setIdCentral(modulesIds.getIdCentral());
        // This is still null on the first save. The same value later decides register versus edit
        // in the call below.
        request.setIdModule(modulesIds.getIdInternalSecurity());

        // These activity-type checks are separate ifs rather than an else chain. The match is
        // case-insensitive. "alta nueva" and "post venta" share the same si_an fields. A value
        // matching none of the branches sends only the ids and the evidence list.
        if (activityType.getValue().equalsIgnoreCase("alta nueva") || activityType.getValue().equalsIgnoreCase("post venta")) {
            //Seguridad Interna - Alta Nueva Post Venta tecnico 1
            request.setSi_an_per_cu_nor_epp_tec1(internalSecurityQ1Tec1.getValue());
            request.setSi_an_nor_epp_no_cu_con_bot_tec1(internalSecurityNoCuentaBotas.getValue());
            request.setSi_an_nor_epp_no_cu_con_gua_tec1(internalSecurityNoCuentaGuantes.getValue());
            request.setSi_an_nor_epp_no_cu_con_cas_tec1(internalSecurityNoCuentaCasco.getValue());
            request.setSi_an_nor_epp_no_cu_con_len_tec1(internalSecurityNoCuentaLentes.getValue());
            request.setSi_an_nor_epp_no_cu_con_bar_tec1(internalSecurityNoCuentaBarbiquejo.getValue());

            request.setSi_an_nor_epp_no_us_corr_gua_tec1(internalSecurityUsoCrrectoGuantes.getValue());
            request.setSi_an_nor_epp_no_us_corr_cas_tec1(internalSecurityUsoCrrectoCascos.getValue());
            request.setSi_an_nor_epp_no_us_corr_len_tec1(internalSecurityUsoCrrectoLentes.getValue());
            request.setSi_an_nor_epp_no_us_corr_bar_tec1(internalSecurityUsoCrrectoBarbiquejo.getValue());

            request.setSi_an_nor_epp_no_cu_con_bot_bu_est_tec1(internalSecurityNoCuentaBuenEstadoBotas.getValue());
            request.setSi_an_nor_epp_no_cu_con_gua_bu_est_tec1(internalSecurityNoCuentaBuenEstadoGuantes.getValue());
            request.setSi_an_nor_epp_no_cu_con_cas_bu_est_tec1(internalSecurityNoCuentaBuenEstadoCasco.getValue());
            request.setSi_an_nor_epp_no_cu_con_len_bu_est_tec1(internalSecurityNoCuentaBuenEstadoLentes.getValue());
            request.setSi_an_nor_epp_no_cu_con_bar_bu_est_tec1(internalSecurityNoCuentaBuenEstadoBarbiquejo.getValue());

            //Seguridad Interna - Alta Nueva Post Venta tecnico 2
            if (isCuadrilla2()) {
                request.setSi_an_per_cu_nor_epp_tec2(internalSecurityQ1Tec2.getValue());
                request.setSi_an_nor_epp_no_cu_con_bot_tec2(internalSecurityNoCuentaBotasTec2.getValue());
                request.setSi_an_nor_epp_no_cu_con_gua_tec2(internalSecurityNoCuentaGuantesTec2.getValue());
                request.setSi_an_nor_epp_no_cu_con_cas_tec2(internalSecurityNoCuentaCascoTec2.getValue());
                request.setSi_an_nor_epp_no_cu_con_len_tec2(internalSecurityNoCuentaLentesTec2.getValue());
                request.setSi_an_nor_epp_no_cu_con_bar_tec2(internalSecurityNoCuentaBarbiquejoTec2.getValue());

                request.setSi_an_nor_epp_no_us_corr_gua_tec2(internalSecurityUsoCrrectoGuantesTec2.getValue());
                request.setSi_an_nor_epp_no_us_corr_cas_tec2(internalSecurityUsoCrrectoCascosTec2.getValue());
                request.setSi_an_nor_epp_no_us_corr_len_tec2(internalSecurityUsoCrrectoLentesTec2.getValue());
                request.setSi_an_nor_epp_no_us_corr_bar_tec2(internalSecurityUsoCrrectoBarbiquejoTec2.getValue());

                request.setSi_an_nor_epp_no_cu_con_bot_bu_est_tec2(internalSecurityNoCuentaBuenEstadoBotasTec2.getValue());
                request.setSi_an_nor_epp_no_cu_con_gua_bu_est_tec2(internalSecurityNoCuentaBuenEstadoGuantesTec2.getValue());
                request.setSi_an_nor_epp_no_cu_con_cas_bu_est_tec2(internalSecurityNoCuentaBuenEstadoCascoTec2.getValue());
                request.setSi_an_nor_epp_no_cu_con_len_bu_est_tec2(internalSecurityNoCuentaBuenEstadoLentesTec2.getValue());
                request.setSi_an_nor_epp_no_cu_con_bar_bu_est_tec2(internalSecurityNoCuentaBuenEstadoBarbiquejoTec2.getValue());
            }
        }
        // Uses the same tec1 and tec2 answer fields as the alta nueva branch and only changes the
        // si_ma prefix. Editing one question's source field affects every activity type.
        if (activityType.getValue().equalsIgnoreCase("mantenimiento")) {
            //Seguridad Interna - Mantenimiento tecnico 1
            request.setSi_ma_per_cu_nor_epp_tec1(internalSecurityQ1Tec1.getValue());
            request.setSi_ma_nor_epp_no_cu_con_bot_tec1(internalSecurityNoCuentaBotas.getValue());
            request.setSi_ma_nor_epp_no_cu_con_gua_tec1(internalSecurityNoCuentaGuantes.getValue());
            request.setSi_ma_nor_epp_no_cu_con_cas_tec1(internalSecurityNoCuentaCasco.getValue());
            request.setSi_ma_nor_epp_no_cu_con_len_tec1(internalSecurityNoCuentaLentes.getValue());
            request.setSi_ma_nor_epp_no_cu_con_bar_tec1(internalSecurityNoCuentaBarbiquejo.getValue());

            request.setSi_ma_nor_epp_no_us_corr_gua_tec1(internalSecurityUsoCrrectoGuantes.getValue());
            request.setSi_ma_nor_epp_no_us_corr_cas_tec1(internalSecurityUsoCrrectoCascos.getValue());
            request.setSi_ma_nor_epp_no_us_corr_len_tec1(internalSecurityUsoCrrectoLentes.getValue());
            request.setSi_ma_nor_epp_no_us_corr_bar_tec1(internalSecurityUsoCrrectoBarbiquejo.getValue());

            request.setSi_ma_nor_epp_no_cu_con_bot_bu_est_tec1(internalSecurityNoCuentaBuenEstadoBotas.getValue());
            request.setSi_ma_nor_epp_no_cu_con_gua_bu_est_tec1(internalSecurityNoCuentaBuenEstadoGuantes.getValue());
            request.setSi_ma_nor_epp_no_cu_con_cas_bu_est_tec1(internalSecurityNoCuentaBuenEstadoCasco.getValue());
            request.setSi_ma_nor_epp_no_cu_con_len_bu_est_tec1(internalSecurityNoCuentaBuenEstadoLentes.getValue());
            request.setSi_ma_nor_epp_no_cu_con_bar_bu_est_tec1(internalSecurityNoCuentaBuenEstadoBarbiquejo.getValue());

            //Seguridad Interna - Mantenimiento tecnico 2
            if (isCuadrilla2()) {
                request.setSi_ma_per_cu_nor_epp_tec2(internalSecurityQ1Tec2.getValue());
                request.setSi_ma_nor_epp_no_cu_con_bot_tec2(internalSecurityNoCuentaBotasTec2.getValue());
                request.setSi_ma_nor_epp_no_cu_con_gua_tec2(internalSecurityNoCuentaGuantesTec2.getValue());
                request.setSi_ma_nor_epp_no_cu_con_cas_tec2(internalSecurityNoCuentaCascoTec2.getValue());
                request.setSi_ma_nor_epp_no_cu_con_len_tec2(internalSecurityNoCuentaLentesTec2.getValue());
                request.setSi_ma_nor_epp_no_cu_con_bar_tec2(internalSecurityNoCuentaBarbiquejoTec2.getValue());

                request.setSi_ma_nor_epp_no_us_corr_gua_tec2(internalSecurityUsoCrrectoGuantesTec2.getValue());
                request.setSi_ma_nor_epp_no_us_corr_cas_tec2(internalSecurityUsoCrrectoCascosTec2.getValue());
                request.setSi_ma_nor_epp_no_us_corr_len_tec2(internalSecurityUsoCrrectoLentesTec2.getValue());
                request.setSi_ma_nor_epp_no_us_corr_bar_tec2(internalSecurityUsoCrrectoBarbiquejoTec2.getValue());

                request.setSi_ma_nor_epp_no_cu_con_bot_bu_est_tec2(internalSecurityNoCuentaBuenEstadoBotasTec2.getValue());
                request.setSi_ma_nor_epp_no_cu_con_gua_bu_est_tec2(internalSecurityNoCuentaBuenEstadoGuantesTec2.getValue());
                request.setSi_ma_nor_epp_no_cu_con_cas_bu_est_tec2(internalSecurityNoCuentaBuenEstadoCascoTec2.getValue());
                request.setSi_ma_nor_epp_no_cu_con_len_bu_est_tec2(internalSecurityNoCuentaBuenEstadoLentesTec2.getValue());
                request.setSi_ma_nor_epp_no_cu_con_bar_bu_est_tec2(internalSecurityNoCuentaBuenEstadoBarbiquejoTec2.getValue());
            }
        }
        // Same answer fields as above, written to the si_d2n group.
        if(activityType.getValue().equalsIgnoreCase("derivado a 2n")){
            //Seguridad Interna - Derivado 2n tecnico 1
            request.setSi_d2n_per_cu_nor_epp_tec1(internalSecurityQ1Tec1.getValue());
            request.setSi_d2n_nor_epp_no_cu_con_bot_tec1(internalSecurityNoCuentaBotas.getValue());
            request.setSi_d2n_nor_epp_no_cu_con_gua_tec1(internalSecurityNoCuentaGuantes.getValue());
            request.setSi_d2n_nor_epp_no_cu_con_cas_tec1(internalSecurityNoCuentaCasco.getValue());
            request.setSi_d2n_nor_epp_no_cu_con_len_tec1(internalSecurityNoCuentaLentes.getValue());
            request.setSi_d2n_nor_epp_no_cu_con_bar_tec1(internalSecurityNoCuentaBarbiquejo.getValue());

            request.setSi_d2n_nor_epp_no_us_corr_gua_tec1(internalSecurityUsoCrrectoGuantes.getValue());
            request.setSi_d2n_nor_epp_no_us_corr_cas_tec1(internalSecurityUsoCrrectoCascos.getValue());
            request.setSi_d2n_nor_epp_no_us_corr_len_tec1(internalSecurityUsoCrrectoLentes.getValue());
            request.setSi_d2n_nor_epp_no_us_corr_bar_tec1(internalSecurityUsoCrrectoBarbiquejo.getValue());

            request.setSi_d2n_nor_epp_no_cu_con_bot_bu_est_tec1(internalSecurityNoCuentaBuenEstadoBotas.getValue());
            request.setSi_d2n_nor_epp_no_cu_con_gua_bu_est_tec1(internalSecurityNoCuentaBuenEstadoGuantes.getValue());
            request.setSi_d2n_nor_epp_no_cu_con_cas_bu_est_tec1(internalSecurityNoCuentaBuenEstadoCasco.getValue());
            request.setSi_d2n_nor_epp_no_cu_con_len_bu_est_tec1(internalSecurityNoCuentaBuenEstadoLentes.getValue());
            request.setSi_d2n_nor_epp_no_cu_con_bar_bu_est_tec1(internalSecurityNoCuentaBuenEstadoBarbiquejo.getValue());

            //Seguridad Interna - Derivado 2n tecnico 2
            if (isCuadrilla2()) {
                request.setSi_d2n_per_cu_nor_epp_tec2(internalSecurityQ1Tec2.getValue());
                request.setSi_d2n_nor_epp_no_cu_con_bot_tec2(internalSecurityNoCuentaBotasTec2.getValue());
                request.setSi_d2n_nor_epp_no_cu_con_gua_tec2(internalSecurityNoCuentaGuantesTec2.getValue());
                request.setSi_d2n_nor_epp_no_cu_con_cas_tec2(internalSecurityNoCuentaCascoTec2.getValue());
                request.setSi_d2n_nor_epp_no_cu_con_len_tec2(internalSecurityNoCuentaLentesTec2.getValue());
                request.setSi_d2n_nor_epp_no_cu_con_bar_tec2(internalSecurityNoCuentaBarbiquejoTec2.getValue());

                request.setSi_d2n_nor_epp_no_us_corr_gua_tec2(internalSecurityUsoCrrectoGuantesTec2.getValue());
                request.setSi_d2n_nor_epp_no_us_corr_cas_tec2(internalSecurityUsoCrrectoCascosTec2.getValue());
                request.setSi_d2n_nor_epp_no_us_corr_len_tec2(internalSecurityUsoCrrectoLentesTec2.getValue());
                request.setSi_d2n_nor_epp_no_us_corr_bar_tec2(internalSecurityUsoCrrectoBarbiquejoTec2.getValue());

                request.setSi_d2n_nor_epp_no_cu_con_bot_bu_est_tec2(internalSecurityNoCuentaBuenEstadoBotasTec2.getValue());
                request.setSi_d2n_nor_epp_no_cu_con_gua_bu_est_tec2(internalSecurityNoCuentaBuenEstadoGuantesTec2.getValue());
                request.setSi_d2n_nor_epp_no_cu_con_cas_bu_est_tec2(internalSecurityNoCuentaBuenEstadoCascoTec2.getValue());
                request.setSi_d2n_nor_epp_no_cu_con_len_bu_est_tec2(internalSecurityNoCuentaBuenEstadoLentesTec2.getValue());
                request.setSi_d2n_nor_epp_no_cu_con_bar_bu_est_tec2(internalSecurityNoCuentaBuenEstadoBarbiquejoTec2.getValue());
            }
        }
        // Same answer fields as above, written to the si_rec group.
        if(activityType.getValue().equalsIgnoreCase("rechazo")){
            //Seguridad Interna - Rechazo tecnico 1
            request.setSi_rec_per_cu_nor_epp_tec1(internalSecurityQ1Tec1.getValue());
            request.setSi_rec_nor_epp_no_cu_con_bot_tec1(internalSecurityNoCuentaBotas.getValue());
            request.setSi_rec_nor_epp_no_cu_con_gua_tec1(internalSecurityNoCuentaGuantes.getValue());
            request.setSi_rec_nor_epp_no_cu_con_cas_tec1(internalSecurityNoCuentaCasco.getValue());
            request.setSi_rec_nor_epp_no_cu_con_len_tec1(internalSecurityNoCuentaLentes.getValue());
            request.setSi_rec_nor_epp_no_cu_con_bar_tec1(internalSecurityNoCuentaBarbiquejo.getValue());

            request.setSi_rec_nor_epp_no_us_corr_gua_tec1(internalSecurityUsoCrrectoGuantes.getValue());
            request.setSi_rec_nor_epp_no_us_corr_cas_tec1(internalSecurityUsoCrrectoCascos.getValue());
            request.setSi_rec_nor_epp_no_us_corr_len_tec1(internalSecurityUsoCrrectoLentes.getValue());
            request.setSi_rec_nor_epp_no_us_corr_bar_tec1(internalSecurityUsoCrrectoBarbiquejo.getValue());

            request.setSi_rec_nor_epp_no_cu_con_bot_bu_est_tec1(internalSecurityNoCuentaBuenEstadoBotas.getValue());
            request.setSi_rec_nor_epp_no_cu_con_gua_bu_est_tec1(internalSecurityNoCuentaBuenEstadoGuantes.getValue());
            request.setSi_rec_nor_epp_no_cu_con_cas_bu_est_tec1(internalSecurityNoCuentaBuenEstadoCasco.getValue());
            request.setSi_rec_nor_epp_no_cu_con_len_bu_est_tec1(internalSecurityNoCuentaBuenEstadoLentes.getValue());
            request.setSi_rec_nor_epp_no_cu_con_bar_bu_est_tec1(internalSecurityNoCuentaBuenEstadoBarbiquejo.getValue());

            //Seguridad Interna - Rechazo tecnico 2
            if (isCuadrilla2()) {
                request.setSi_rec_per_cu_nor_epp_tec2(internalSecurityQ1Tec2.getValue());
                request.setSi_rec_nor_epp_no_cu_con_bot_tec2(internalSecurityNoCuentaBotasTec2.getValue());
                request.setSi_rec_nor_epp_no_cu_con_gua_tec2(internalSecurityNoCuentaGuantesTec2.getValue());
                request.setSi_rec_nor_epp_no_cu_con_cas_tec2(internalSecurityNoCuentaCascoTec2.getValue());
                request.setSi_rec_nor_epp_no_cu_con_len_tec2(internalSecurityNoCuentaLentesTec2.getValue());
                request.setSi_rec_nor_epp_no_cu_con_bar_tec2(internalSecurityNoCuentaBarbiquejoTec2.getValue());

                request.setSi_rec_nor_epp_no_us_corr_gua_tec2(internalSecurityUsoCrrectoGuantesTec2.getValue());
                request.setSi_rec_nor_epp_no_us_corr_cas_tec2(internalSecurityUsoCrrectoCascosTec2.getValue());
                request.setSi_rec_nor_epp_no_us_corr_len_tec2(internalSecurityUsoCrrectoLentesTec2.getValue());
                request.setSi_rec_nor_epp_no_us_corr_bar_tec2(internalSecurityUsoCrrectoBarbiquejoTec2.getValue());

                request.setSi_rec_nor_epp_no_cu_con_bot_bu_est_tec2(internalSecurityNoCuentaBuenEstadoBotasTec2.getValue());
                request.setSi_rec_nor_epp_no_cu_con_gua_bu_est_tec2(internalSecurityNoCuentaBuenEstadoGuantesTec2.getValue());
                request.setSi_rec_nor_epp_no_cu_con_cas_bu_est_tec2(internalSecurityNoCuentaBuenEstadoCascoTec2.getValue());
                request.setSi_rec_nor_epp_no_cu_con_len_bu_est_tec2(internalSecurityNoCuentaBuenEstadoLentesTec2.getValue());
                request.setSi_rec_nor_epp_no_cu_con_bar_bu_est_tec2(internalSecurityNoCuentaBuenEstadoBarbiquejoTec2.getValue());
            }
        }
        //Se actualiza la lista con los ids de la galeria
        request.setEvidenceSeguridadInterna(evidenceRfInternalSecurityGeneral);

        // A null module id means this module was never registered, so the register endpoint is
        // used. Any stored id switches to edit, and the request carries that id in idModule.
        serviceModuleInternalSecurity(request, modulesIds.getIdInternalSecurity() != null);
    }

    /**
     * Picks the endpoint from edit and reports the outcome through statusServiceInternalSecurity.
     * That status gets true only when the call returns and the response flags success.
     */
    private void serviceModuleInternalSecurity(InternalSecurityRequest request, boolean edit) {
        Single<RegisterModulesResponse> internalSecurityResponse;

        if (!edit) {
            internalSecurityResponse = getCompanyRepository().postRegisterModuleInternalSecurity(request);
        } else {
            internalSecurityResponse = getCompanyRepository().postEditModuleInternalSecurity(request);
        }

        // The network call runs on the io scheduler, and the result is observed on the Android
        // main thread. Status updates therefore reach the UI thread. Adding the observer to the
        // composite lets it be disposed together with the other module calls.
        getCompositeDisposable().add(internalSecurityResponse.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<RegisterModulesResponse>() {
                    @Override
                    public void onSuccess(RegisterModulesResponse registerResponse) {
                        // A response that arrives but is not marked successful is reported as
                        // false, exactly like a transport error.
                        if (registerResponse.getSuccess()) {
                            // The new id is kept only after a register call, and only if none was
                            // stored meanwhile. The next save for this module then goes to the
                            // edit endpoint instead of creating a second module.
                            if (!edit && modulesIds.getIdInternalSecurity() == null) {
                                modulesIds.setIdInternalSecurity(String.valueOf(registerResponse.getIdModule()));
                            }
                            setStatusMutableService(statusServiceInternalSecurity, true);
                        } else {
                            setStatusMutableService(statusServiceInternalSecurity, false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure of the Single, whether network or parsing, marks this module
                        // as not saved. No module id is stored, so a retry still goes to the
                        // register endpoint.
                        setStatusMutableService(statusServiceInternalSecurity, false);
                    }
                })
        );
    }
 //FIN Seguridad Interna//////////////////////////////////////////////////////////////////

    //Calidad de Servicio//////////////////////////////////////////////////////////////////
    public void registerQualityService(){
        // Quality of service has no activity-type branches. Every answer is copied on each save,
        // whatever the activity or crew size.
        QualityServiceRequest request = new QualityServiceRequest();
        request.setIdCentral(modulesIds.getIdCentral());
        // Null until this module's first successful registration. It also drives the edit flag
        // passed below.
        request.setIdModule(modulesIds.getIdQualityService());

        request.setMejora_exp_aten_clie(improveExperience.getValue());
        request.setBrin_infor_serv_val_agre_clie(providesInfo.getValue());
        request.setReco_sol_uni_nues_ope(recommendsSolutions.getValue());
        request.setAutosu_momen_rea_act(sufficientActivities.getValue());
        request.setPres_corr_unif_asea(correctUniform.getValue());
        request.setRea_tra_ade_clie(suitableClothing.getValue());
        // The "No" fields hold the follow-up detail for the main questions above. They are sent
        // even when the main answer does not call for them, with whatever value the form holds.
        request.setNo_expli_clie_func_serv_contra(improveExperienceNoExplainClient.getValue());
        request.setNo_resue_duda_consul_clie(improveExperienceNoSolveSoubts.getValue());
        request.setNo_expli_clie_apli_claro_smart_home(providesInfoNoExplainClient.getValue());
        request.setNo_expli_acces_uso_claro_video(providesInfoNoExplainAcces.getValue());
        request.setReco_serv_otro_ope(recommendsSolutionsRecommendServices.getValue());
        request.setReco_prod_inter_otro_ope_marca(recommendsSolutionsRecommendProducts.getValue());
        request.setPide_apo_rea_ten_cab(sufficientActivitiesAskSupport.getValue());
        request.setSoli_herr_clie(sufficientActivitiesRequestTool.getValue());
        request.setUnif_roto_desga(correctUniformBrokenWorn.getValue());
        request.setMala_apa_sin_aseo_per(correctUniformNoPersonalHygiene.getValue());
        request.setNo_ident_clie(suitableClothingNoIdentified.getValue());
        request.setIrrespetuoso(suitableClothingDisrespectful.getValue());
        request.setNo_comu_aprop(suitableClothingNoCommunicate.getValue());

        //Se actualiza la lista con los ids de la galeria
        request.setEvidenceCalidadServicio(evidenceRfAltaNuevaCalidadServicio);

        // Same rule as for internal security: a known quality-service module id means the request
        // is an edit of an existing module.
        serviceModuleQualityService(request, modulesIds.getIdQualityService() != null);
    }

}
