package com.global.imac.global360.data.model.viewmodel;
import com.global.imac.global360.data.model.dataclasses.ItemPenaltieModel;
import com.global.imac.global360.data.model.dataclasses.PenaltieCodeModel;
import com.global.imac.global360.data.model.dataclasses.PenaltieModel;
import com.global.imac.global360.data.model.dataclasses.reports.supervisionclaro.rechazo.TapFat;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.penalties.PenaltiesRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.rechazo.FacilidadesTecnicasClienteRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.rechazo.FacilidadesTecnicasRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.rechazo.RedSaturadaRequest;
import com.global.imac.global360.data.model.dataclasses.responses.work.reports.checklist.RegisterModulesResponse;
import com.global.imac.global360.ui.base.BaseSupervisionClaroAltaNuevaViewModel;
import com.global.imac.global360.util.ReportsUtils;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import timber.log.Timber;

public class SupervisionClaroAltaNuevaViewModel extends BaseSupervisionClaroAltaNuevaViewModel {
    public void registerFacilidadesTecnicas() {
        FacilidadesTecnicasRequest request = new FacilidadesTecnicasRequest();
        // The central id ties this module to its parent report. The module id is null until the
        // first create succeeds.
        request.setIdCentral(modulesIds.getIdCentral());
        request.setIdModule(modulesIds.getIdFacilidadesTecnicas());

        // Exactly one housing-type branch fills the request, checked in this order. If no type
        // matches, only the central and module ids are sent.
        if (isRechazoTipoViviendaCasa()) {
            // Any network type other than aerial falls to the underground fields. The two sets of
            // fields are never both filled.
            if (isRechazoFacilidadesTecnicasRedAerea()){
                request.setFt_re_casa_tipo_red_red_area_red_cruz_av_dob_via(rejectionFacilidadesCasaRedAereaCruzandoAvenida.getValue());
                request.setFt_re_casa_tipo_red_red_area_com_est_cruz_red_al_ten(rejectionFacilidadesCasaRedAereaAcometida.getValue());
                request.setFt_re_casa_tipo_red_red_area_aus_pos_apo_an_acom(rejectionFacilidadesCasaRedAereaAusencia.getValue());
                request.setFt_re_casa_tipo_red_red_area_red_no_lib(rejectionFacilidadesCasaRedAereaRedNoLiberada.getValue());
            } else {
                request.setFt_re_casa_tipo_red_sub_sin_gui_buz_sub_pas_acom(rejectionFacilidadesCasaRedSubterraneaBuzon.getValue());
                request.setFt_re_casa_tipo_red_sub_sin_com_buz_sub_cas_cli(rejectionFacilidadesCasaRedSubterraneaComunicacion.getValue());
                request.setFt_re_casa_tipo_red_sub_red_no_lib(rejectionFacilidadesCasaRedSubterraneaRedNoLiberada.getValue());
            }
            // These evidence fields are set for every house rejection, whether the network is
            // aerial or underground.
            request.setFt_re_casa_tipo_red_evd_fac_casa(ReportsUtils.getUrlEvidence(evidenceRfRejectionFacilidadesCasaFachada));
            request.setFt_re_casa_tipo_red_evd_selfie_fac_casa(ReportsUtils.getUrlEvidence(evidenceRfRejectionFacilidadesCasaSelfie));
            request.setFt_re_casa_tipo_red_evd_pres_tap_fat(ReportsUtils.getUrlEvidence(evidenceRfRejectionFacilidadesCasaPresencia));
            request.setFt_re_casa_tipo_red_evd_pres_tap_fat(ReportsUtils.getUrlEvidence(evidenceRfRejectionFacilidadesCasaPresencia));
            request.setFt_re_casa_tipo_red_evd_red_av_dob_via(ReportsUtils.getUrlEvidence(evidenceRfRejectionFacilidadesCasaCruzandoAvenida));
            request.setFt_re_casa_tipo_red_evd_red_alt_ten(ReportsUtils.getUrlEvidence(evidenceRfRejectionFacilidadesCasaAltaTencion));
            request.setFt_re_casa_tipo_red_evd_aus_pos_apo(ReportsUtils.getUrlEvidence(evidenceRfRejectionFacilidadesCasaAusencia));
            request.setFt_re_casa_tipo_red_evd_sin_guia_buz_sub(ReportsUtils.getUrlEvidence(evidenceRfRejectionFacilidadesCasaSinGuia));
            request.setFt_re_casa_tipo_red_evd_buz_sin_com_cas_cli(ReportsUtils.getUrlEvidence(evidenceRfRejectionFacilidadesCasaBuzon));
            request.setFt_re_casa_tipo_red_evd_fot_red_no_lib(ReportsUtils.getUrlEvidence(evidenceRfRejectionFacilidadesCasaRedNoLiberada));
        }else if (isRechazoTipoViviendaEdificioNoLiberado()) {
            request.setFt_re_ed_no_lib_red_en_cruz_av_dob_via(rejectionFacilidadesEnLCruzandoAvenida.getValue());
            request.setFt_re_ed_no_lib_acom_est_cruz_red_alt_ten(rejectionFacilidadesEnLAcometida.getValue());
            request.setFt_re_ed_no_lib_aus_pos_apo_anc_acom(rejectionFacilidadesEnLAusencia.getValue());
            request.setFt_re_ed_no_lib_red_no_lib(rejectionFacilidadesEnLRedNoLiberada.getValue());
            request.setFt_re_ed_no_lib_evd_fac_casa(ReportsUtils.getUrlEvidence(evidenceRfRejectionFacilidadesEnLFachada));
            request.setFt_re_ed_no_lib_evd_selfie_fac_casa(ReportsUtils.getUrlEvidence(evidenceRfRejectionFacilidadesEnLSelfie));
            request.setFt_re_ed_no_lib_evd_tap_fat(ReportsUtils.getUrlEvidence(evidenceRfRejectionFacilidadesEnLPresencia));
            request.setFt_re_ed_no_lib_evd_red_cruz_av_dob_via(ReportsUtils.getUrlEvidence(evidenceRfRejectionFacilidadesEnLCruzandoAvenida));
            request.setFt_re_ed_no_lib_evd_red_alt_ten(ReportsUtils.getUrlEvidence(evidenceRfRejectionFacilidadesEnLAltaTencion));
            request.setFt_re_ed_no_lib_evd_aus_post_apo(ReportsUtils.getUrlEvidence(evidenceRfRejectionFacilidadesEnLAusencia));
            request.setFt_re_ed_no_lib_evd_red_no_lib(ReportsUtils.getUrlEvidence(evidenceRfRejectionFacilidadesEnLRedNoLiberada));
        } else if (isRechazoTipoViviendaEdificioLiberado()) {
            request.setFt_re_ed_lib_sin_com_caj_mon_dep_cli(rejectionFacilidadesELComunicacion.getValue());
            request.setFt_re_ed_lib_ex_red_el_mon_pas_aco(rejectionFacilidadesELRedElectrica.getValue());
            request.setFt_re_ed_lib_red_no_lib(rejectionFacilidadesELRedNoLiberada.getValue());
            request.setFt_re_ed_lib_evd_fac_casa(ReportsUtils.getUrlEvidence(evidenceRfRejectionFacilidadesELFachada));
            request.setFt_re_ed_lib_evd_selfie_fac_casa(ReportsUtils.getUrlEvidence(evidenceRfRejectionFacilidadesELSelfie));
            request.setFt_re_ed_lib_evd_pres_tap_fat(ReportsUtils.getUrlEvidence(evidenceRfRejectionFacilidadesELPresencia));
            request.setFt_re_ed_lib_evd_caj_mon_sin_com_dep_cli(ReportsUtils.getUrlEvidence(evidenceRfRejectionFacilidadesELCajaMontante));
            request.setFt_re_ed_lib_evd_caj_mon_red_elec(ReportsUtils.getUrlEvidence(evidenceRfRejectionFacilidadesELRedElectrica));
            request.setFt_re_ed_lib_evd_red_no_lib(ReportsUtils.getUrlEvidence(evidenceRfRejectionFacilidadesELRedNoLiberada));
        }

        // A null central id means this module has never been saved, so the request creates it. Any
        // stored id means the same module is edited in place. The id is stored only after the
        // first successful create.
        serviceFacilidadesTecnicas(request, modulesIds.getIdFacilidadesTecnicas() != null);
    }

    private void serviceFacilidadesTecnicas(FacilidadesTecnicasRequest request, boolean isEdit) {
        Single<RegisterModulesResponse> service;
        // The endpoint is chosen once, before subscribing. The flag is also captured by the
        // observer below, so a call that started as a create keeps its create handling even if an
        // id shows up before it finishes.
        if (!isEdit) {
            service = getCompanyRepository().postRegisterFacilidadesTecnicas(request);
        } else {
            service = getCompanyRepository().postEditModuleFacilidadesTecnicas(request);
        }

        // Adding the observer to the composite keeps the subscription owned alongside the rest
        // held there, so it is disposed with them.
        getCompositeDisposable().add(
                service
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(
                                new DisposableSingleObserver<RegisterModulesResponse>() {
                                    @Override
                                    public void onSuccess(RegisterModulesResponse registerModulesResponse) {
                                        // Status is set to true only when the server reports
                                        // success. Both a refused save and a transport error end
                                        // as false, so observers cannot tell them apart.
                                        if (registerModulesResponse.getSuccess()) {
                                            if (!isEdit) {
                                                // This stores the server-assigned id only if none
                                                // was set in the meantime. Later calls then go to
                                                // the edit endpoint instead of creating a second
                                                // module.
                                                if (modulesIds.getIdFacilidadesTecnicas() == null) {
                                                    modulesIds.setIdFacilidadesTecnicas(String.valueOf(registerModulesResponse.getIdModule()));
                                                }
                                            }
                                            setStatusMutableService(statusServiceFacilidadesTecnicas, true);
                                        } else {
                                            setStatusMutableService(statusServiceFacilidadesTecnicas, false);
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // Errors only flip the status to false. The stored module
                                        // id is left unchanged, so a retry keeps the same create
                                        // or edit choice.
                                        setStatusMutableService(statusServiceFacilidadesTecnicas, false);
                                    }
                                }));
    }

    /**
     * This builds the client-side facilities module. It follows the same create-or-edit rule as
     * registerFacilidadesTecnicas, keyed on its own module id.
     */
    public void registerFacilidadesTecnicasCliente() {
        FacilidadesTecnicasClienteRequest request = new FacilidadesTecnicasClienteRequest();
        request.setIdCentral(modulesIds.getIdCentral());
        request.setIdModule(modulesIds.getIdFacilidadesTecnicasDelCliente());

        // The housing-type checks here are tested in the same order as in
        // registerFacilidadesTecnicas. The client module therefore follows the same branch as the
        // technical-facilities module.
        if (isRechazoTipoViviendaCasa()) {
            request.setFt_re_casa_cli_inq_per_due_cas_rea_inst(rejectionFacilidadesClienteCasaInquilinos.getValue());
            request.setFt_re_casa_duc_obs(rejectionFacilidadesClienteCasaDuctos.getValue());
            request.setFt_re_casa_vec_per_acom_pas_esp_cos_cas(rejectionFacilidadesClienteCasaAcometida.getValue());
            request.setFt_re_casa_ul_pis_cas_mat_pre_fab(rejectionFacilidadesClienteCasaPiso.getValue());
            request.setFt_re_casa_cli_cue_per_mun_rea_ins_area(rejectionFacilidadesClienteCasaPermiso.getValue());
            request.setFt_re_casa_cli_fac_int_dom_rea_cab_int(rejectionFacilidadesClienteCasaFacilidades.getValue());
            request.setFt_re_casa_evd_fac_casa(ReportsUtils.getUrlEvidence(evidenceRfRejectionFacilidadesClienteCasaFachada));
            request.setFt_re_casa_evd_fot_pres_tap_fat(ReportsUtils.getUrlEvidence(evidenceRfRejectionFacilidadesClienteCasaPresencia));
            request.setFt_re_casa_evd_fot_duc_obst(ReportsUtils.getUrlEvidence(evidenceRfRejectionFacilidadesClienteCasaDuctos));
            request.setFt_re_casa_evd_selfie_fac_casa(ReportsUtils.getUrlEvidence(evidenceRfRejectionFacilidadesClienteCasaSelfie));
        } else if (isRechazoTipoViviendaEdificioNoLiberado()) {
            request.setFt_cli_re_ed_no_lib_cli_inq_per_due_cas_rea_inst(rejectionFacilidadesClienteEnLInquilino.getValue());
            request.setFt_cli_re_ed_no_lib_duc_obs(rejectionFacilidadesClienteEnLDuctos.getValue());
            request.setFt_cli_re_ed_no_lib_vec_per_acom_pas_esp_cos_cas(rejectionFacilidadesClienteEnLVecinos.getValue());
            request.setFt_cli_re_ed_no_lib_cli_acc_azo_edif(rejectionFacilidadesClienteEnLAzotea.getValue());
            request.setFt_cli_re_ed_no_lib_cli_cue_per_mun_rea_ins_are(rejectionFacilidadesClienteEnLPermisos.getValue());
            request.setFt_cli_re_ed_no_lib_evd_fac_edif(ReportsUtils.getUrlEvidence(evidenceRfRejectionFacilidadesClienteEnLFachada));
            request.setFt_cli_re_ed_no_lib_evd_pres_tap_fat(ReportsUtils.getUrlEvidence(evidenceRfRejectionFacilidadesClienteEnLPresencia));
            request.setFt_cli_re_ed_no_lib_evd_duc_obs(ReportsUtils.getUrlEvidence(evidenceRfRejectionFacilidadesClienteEnLDuctos));
            request.setFt_cli_re_ed_no_lib_evd_selfie_fac_edif(ReportsUtils.getUrlEvidence(evidenceRfRejectionFacilidadesClienteEnLSelfie));
        }
        else if (isRechazoTipoViviendaEdificioLiberado()) {
            request.setFt_cli_re_ed_lib_cli_inq_tie_perm_due_ed_dep_rea_ins(rejectionFacilidadesClienteELInquilino.getValue());
            request.setFt_cli_re_ed_lib_duc_obs(rejectionFacilidadesClienteELDuctos.getValue());
            request.setFt_cli_re_ed_lib_evd_fac_casa(ReportsUtils.getUrlEvidence(evidenceRfRejectionFacilidadesClienteELFachada));
            request.setFt_cli_re_ed_lib_evd_pres_tap_fat(ReportsUtils.getUrlEvidence(evidenceRfRejectionFacilidadesClienteELPresencia));
            request.setFt_re_ed_lib_evd_duc_obst(ReportsUtils.getUrlEvidence(evidenceRfRejectionFacilidadesClienteELDuctos));
            request.setFt_cli_re_ed_lib_evd_selfie_fac_casa(ReportsUtils.getUrlEvidence(evidenceRfRejectionFacilidadesClienteELSelfie));
        }
        // The client module keeps its own id, so it can be created or edited independently of the
        // technical-facilities module.
        serviceFacilidadesTecnicasCliente(request, modulesIds.getIdFacilidadesTecnicasDelCliente() != null);
    }

    private void serviceFacilidadesTecnicasCliente(FacilidadesTecnicasClienteRequest request, boolean isEdit) {
        Single<RegisterModulesResponse> service;
        if (!isEdit) {
            service = getCompanyRepository().postRegisterFacilidadesTecnicasCliente(request);
        } else {
            service = getCompanyRepository().postEditModuleFacilidadesTecnicasCliente(request);
        }
        getCompositeDisposable().add(
                service
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(
                                new DisposableSingleObserver<RegisterModulesResponse>() {
                                    @Override
                                    public void onSuccess(RegisterModulesResponse registerModulesResponse) {
                                        if (registerModulesResponse.getSuccess()) {
                                            if (!isEdit) {
                                                // This stores the new id only on a first create that
                                                // succeeded. An edit never overwrites the id it was
                                                // sent with.
                                                if (modulesIds.getIdFacilidadesTecnicasDelCliente() == null) {
                                                    modulesIds.setIdFacilidadesTecnicasDelCliente(String.valueOf(registerModulesResponse.getIdModule()));
                                                }
                                            }
                                            setStatusMutableService(statusServiceFacilidadesTecnicasDelCliente, true);
                                        } else {
                                            setStatusMutableService(statusServiceFacilidadesTecnicasDelCliente, false);
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        setStatusMutableService(statusServiceFacilidadesTecnicasDelCliente, false);
                                    }
                                }));
    }

    /**
     * Penalties are sent as a loose JSON object, not a typed request. "tabla" names the target
     * table, and each valid code adds its own properties.
     */
    public void registerPenalidades() {
        JsonObject json = new JsonObject();
        json.addProperty("tabla", "sc_penalidades");
        json.addProperty("id_central", modulesIds.getIdCentral());
        // Gson stores a null value as JSON null. On a first save this key is still sent, with null
        // as its value.
        json.addProperty("id_modulo", modulesIds.getIdPenalidades());
        Integer count = 0;

        // This walks every group, item and code. Empty lists at any level just add nothing.
        for (PenaltieModel penaltieModel : getPenaltieModelList()) {
            for (ItemPenaltieModel itemPenaltie : penaltieModel.getItemPenaltie()) {
                for (PenaltieCodeModel penaltieCodeModel : itemPenaltie.getPenaltieCodeModels()) {
                    // An exception from one code is only logged. The loop goes on, and the module
                    // is still sent with whatever codes were added.
                    try {
                        // Only codes marked valid go into the request. If none are valid, the JSON
                        // holds just the table name and ids.
                        if (penaltieCodeModel.getValid()) {
                            PenaltiesRequest.buildJson(json, penaltieCodeModel, this);
                            count = count + 1;
                        }
                    } catch (Exception e) {
                        Timber.d("PenaltiesRequest: error al crear json penalidad " + e);
                    }
                }
            }
        }

        servicePenalidades(json, modulesIds.getIdPenalidades() != null);
    }

    /**
     * This uses the same create-or-edit switch as the other modules, with a JSON body in place of
     * a typed request.
     */
    private void servicePenalidades(JsonObject request, boolean isEdit) {
        Single<RegisterModulesResponse> service;
        if (!isEdit) {
            service = getCompanyRepository().postRegisterPenalties(request);
        } else {
            service = getCompanyRepository().postEditModulePenalties(request);
        }

        getCompositeDisposable().add(
                service
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(
                                new DisposableSingleObserver<RegisterModulesResponse>() {
                                    @Override
                                    public void onSuccess(RegisterModulesResponse registerModulesResponse) {
                                        if (registerModulesResponse.getSuccess()) {
                                            if (!isEdit) {
                                                // This keeps the first id the server assigned to the
                                                // penalties module.
                                                if (modulesIds.getIdPenalidades() == null) {
                                                    modulesIds.setIdPenalidades(String.valueOf(registerModulesResponse.getIdModule()));
                                                }
                                            }
                                            setStatusMutableService(statusServicePenalidades, true);
                                        } else {
                                            setStatusMutableService(statusServicePenalidades, false);
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        setStatusMutableService(statusServicePenalidades, false);
                                    }
                                }));
    }

    /**
     * This builds the saturated-network module as JSON. The count of saturated TAP or FAT units
     * comes first, then one entry per listed unit, then evidence.
     */
    public void registerRedSaturada() {
        JsonObject json = new JsonObject();
        json.addProperty("tabla", "sc_red_saturada");
        json.addProperty("id_central", modulesIds.getIdCentral());
        json.addProperty("id_modulo", modulesIds.getIdRedSaturada());
        boolean isHFC = isTechnologyHfc();
        // The key depends on the technology. HFC gives "cantidad_tap_hfc_saturados"; any other
        // technology gives "cantidad_fat_ftth_saturados".
        json.addProperty("cantidad_" + (isHFC ? "tap" : "fat") + "_" + (isHFC ? "hfc" : "ftth") + "_saturados", rejectionRedSaturadaCantidad.getValue());

        // Each unit's position in the list decides its client number, so reordering the list
        // renumbers the clients in the request.
        for (int i = 0; i < getTapFatList().size(); i++) {
            // A failure while building one entry is logged and skipped. The remaining entries are
            // still added and the request is still sent.
            try {
                TapFat tapFat = (TapFat) getTapFatList().get(i);
                // Client numbers passed to the builder are 1-based. The entry at index 0 is client
                // 1 and the entry at index 2 is client 3.
                int cliente = i + 1;
                RedSaturadaRequest.buildJson(json, tapFat, cliente, isTechnologyHfc());
            } catch (Exception e) {
                Timber.d("PenaltiesRequest: error al crear json red saturada " + e);
            }
        }
        // Evidence is attached once, after every per-client entry, using the same technology check
        // as the keys above.
        RedSaturadaRequest.addEvidence(json, this, isTechnologyHfc());

        serviceRedSaturada(json, modulesIds.getIdRedSaturada() != null);
    }

    /**
     * This follows the create-or-edit rule shared by all modules, keyed on the saturated-network
     * module id.
     */
    private void serviceRedSaturada(JsonObject request, boolean isEdit) {
        Single<RegisterModulesResponse> service;
        if (!isEdit) {
            service = getCompanyRepository().postRegisterRedSaturada(request);
        } else {
            service = getCompanyRepository().postEditModuleRedSaturada(request);
        }

        getCompositeDisposable().add(
                service
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(
                                new DisposableSingleObserver<RegisterModulesResponse>() {
                                    @Override
                                    public void onSuccess(RegisterModulesResponse registerModulesResponse) {
                                        if (registerModulesResponse.getSuccess()) {
                                            if (!isEdit) {
                                                // This records the created module's id so the next
                                                // save of this module is an edit.
                                                if (modulesIds.getIdRedSaturada() == null) {
                                                    modulesIds.setIdRedSaturada(String.valueOf(registerModulesResponse.getIdModule()));
                                                }
                                            }
                                            setStatusMutableService(statusServiceRedSaturada, true);
                                        } else {
                                            setStatusMutableService(statusServiceRedSaturada, false);
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        setStatusMutableService(statusServiceRedSaturada, false);
                                    }
                                }));
    }
}
