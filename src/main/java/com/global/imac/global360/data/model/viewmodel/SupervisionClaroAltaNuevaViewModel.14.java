package com.global.imac.global360.data.model.viewmodel;

import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.postventa.PostvTrasExtSecurityExtRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.postventa.PostvTrasExtWorkExtRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.postventa.PostvTrasExtWorkIntRequest;
import com.global.imac.global360.data.model.dataclasses.responses.work.reports.checklist.RegisterModulesResponse;
import com.global.imac.global360.ui.base.BaseSupervisionClaroAltaNuevaViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Sends the post-sale relocation modules (internal work, external work, external security) for the
 * dwelling type chosen in the form. Each module is created on its first send and edited on later
 * sends.
 */
public class SupervisionClaroAltaNuevaViewModel extends BaseSupervisionClaroAltaNuevaViewModel {
    /**
     * The caller decides whether this is a register or an edit call, through isEditing. Only a
     * successful register fills in the internal-work id.
     */
    private void serviceModulePostVentaInternalWork(PostvTrasExtWorkIntRequest request, boolean isEditing) {

        Single<RegisterModulesResponse> responseService;
        if (!isEditing) {
            responseService = getCompanyRepository().postRegisterPostventaInternalWork(request);
        } else {
            responseService = getCompanyRepository().postEditModulePostventaInternalWork(request);
        }

        // The request runs on the io scheduler, and the result is delivered on the main thread
        // where the status is set. The subscription is added to the composite disposable so it is
        // disposed together with it.
        getCompositeDisposable().add(responseService.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<RegisterModulesResponse>() {

                    @Override
                    public void onSuccess(RegisterModulesResponse succes) {
                        // A response with success false is reported the same way as a failed
                        // request. The status only tells whether the send worked.
                        if (succes.getSuccess()) {
                            if (!isEditing) {
                                // Only the first successful register stores the returned id. If
                                // the id is already set, for example because an earlier response
                                // arrived first, it is kept. Once stored, the id turns every later
                                // send into an edit.
                                if (modulesIds.getIdInternalWorkPostventa() == null)
                                    modulesIds.setIdInternalWorkPostventa(String.valueOf(succes.getIdModule()));
                            }
                            // Status true means the module was created or edited. On a create, the
                            // id has already been stored by this point.
                            setStatusMutableService(statusServiceInternalWork, true);
                        } else {
                            setStatusMutableService(statusServiceInternalWork, false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing errors leave the stored id unchanged. A retry
                        // therefore uses the same register or edit path as before.
                        setStatusMutableService(statusServiceInternalWork, false);
                    }
                }));
    }

    public void registerPostVentaExternalWork() {
        PostvTrasExtWorkExtRequest postVentaExtWork = new PostvTrasExtWorkExtRequest();
        postVentaExtWork.setIdCentral(modulesIds.getIdCentral());
        postVentaExtWork.setIdModule(modulesIds.getIdOutsideWork());
        // The dwelling type must be set before this runs, because its value is dereferenced
        // directly. The match ignores case. Any other value sends only the central and module ids,
        // with no evidence and no answers.
        if (getTypeOfDwelling().getValue().equalsIgnoreCase("edificio liberado")) {
            postVentaExtWork.setEvidenceTrabajoExterno(evidenceRfTrasladoExtWorkExtEdifice);
            postVentaExtWork.setEdif_lib_te_te_util_cab_adec_instal(postventaExtWorkLiberatedBuildingInstall.getValue());
            postVentaExtWork.setEdif_lib_te_te_dejo_cerr_cajas_paso(postventaExtWorkLiberatedBuildingCloseBoxes.getValue());
        } else if (getTypeOfDwelling().getValue().equalsIgnoreCase("edificio no liberado")) {
            postVentaExtWork.setEvidenceTrabajoExterno(evidenceRfTrasladoExtWorkExtNoEdifice);
            postVentaExtWork.setEdif_no_lib_te_te_real_correct_loop_cab_tap_fat(postventaExtWorkLiberatedNoBuildingLoopTAP.getValue());

            postVentaExtWork.setEdif_no_lib_te_te_inst_correct_chap_q(postventaExtWorkLiberatedNoBuildingInstallChapaQ.getValue());
            // The not-applicable flag is derived from the same field as the answer just above it.
            // Both values therefore describe one question.
            postVentaExtWork.setEdif_no_lib_te_te_no_facil_tec_chap_q(setResponseNoAplicaBoolean(postventaExtWorkLiberatedNoBuildingInstallChapaQ));

            postVentaExtWork.setEdif_no_lib_te_te_real_correct_medio_tram(postventaExtWorkLiberatedNoBuildingHalfSection.getValue());
            postVentaExtWork.setEdif_no_lib_te_te_no_facil_tec_med_tram(setResponseNoAplicaBoolean(postventaExtWorkLiberatedNoBuildingHalfSection));

            postVentaExtWork.setEdif_no_lib_te_te_instal_chap_p(postventaExtWorkLiberatedNoBuildingInstallChapaP.getValue());
            postVentaExtWork.setEdif_no_lib_te_te_cli_no_acept_anc_p(postventaExtWorkLiberatedNoBuildingInstallChapaPNoInstallChapaP.getValue());
            postVentaExtWork.setEdif_no_lib_te_te_serv_edif_lib(postventaExtWorkLiberatedNoBuildingInstallChapaPerviceEdifice.getValue());

            postVentaExtWork.setEdif_no_lib_te_te_util_cab_adec_instal(postventaExtWorkLiberatedNoBuildingInstallCable.getValue());
        } else if (getTypeOfDwelling().getValue().equalsIgnoreCase("casa")) {
            postVentaExtWork.setEvidenceTrabajoExterno(evidenceRfTrasladoExtWorkExtHouse);
            postVentaExtWork.setCasa_te_te_real_correct_loop_cab_tap_fat(postventaExtWorkHouseLoopTAP.getValue());

            postVentaExtWork.setCasa_te_te_instal_correct_chap_q(postventaExtWorkHouseInstallChapaQ.getValue());
            postVentaExtWork.setCasa_te_te_no_facil_tec_chap_q(setResponseNoAplicaBoolean(postventaExtWorkHouseInstallChapaQ));

            postVentaExtWork.setCasa_te_te_correct_med_tram(postventaExtWorkHouseHalfSection.getValue());
            postVentaExtWork.setCasa_te_te_no_facil_tec_medi_tram(setResponseNoAplicaBoolean(postventaExtWorkHouseHalfSection));

            postVentaExtWork.setCasa_te_te_inst_chap_p_dom_cli(postventaExtWorkHouseInstallChapaP.getValue());
            postVentaExtWork.setCasa_te_te_cli_no_acep_anc_chap_p(postventaExtWorkHouseInstallChapaPClientNoAcept.getValue());
            postVentaExtWork.setCasa_te_te_serv_edif_lib(postventaExtWorkHouseInstallChapaPServiceEdifice.getValue());

            postVentaExtWork.setCasa_te_te_util_cab_adec_instal(postventaExtWorkHouseCableInstall.getValue());
        }
        // The module counts as already registered when it has an id. A missing id means a register
        // call, and an existing id means an edit call against that id.
        serviceModulePostVentaExternalWork(postVentaExtWork, modulesIds.getIdOutsideWork() != null);
    }

    private void serviceModulePostVentaExternalWork(PostvTrasExtWorkExtRequest request, boolean isEditing) {
        Single<RegisterModulesResponse> responseService;
        if (!isEditing) {
            responseService = getCompanyRepository().postRegisterPostventaExternalWork(request);
        } else {
            responseService = getCompanyRepository().postEditModulePostventaExternalWork(request);
        }

        // Same threading as the internal-work call: io for the request, main thread for the status
        // update. The subscription is tracked in the composite disposable.
        getCompositeDisposable().add(responseService.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<RegisterModulesResponse>() {

                    @Override
                    public void onSuccess(RegisterModulesResponse succes) {
                        if (succes.getSuccess()) {
                            if (!isEditing) {
                                // A stored id is never overwritten, so the first successful
                                // register response wins. After that, every later send goes to the
                                // edit endpoint.
                                if (modulesIds.getIdOutsideWork() == null)
                                    modulesIds.setIdOutsideWork(String.valueOf(succes.getIdModule()));
                            }
                            setStatusMutableService(statusServiceOutsideWork, true);
                        } else {
                            setStatusMutableService(statusServiceOutsideWork, false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The id stays unchanged on error, so a retry repeats the same kind of
                        // call.
                        setStatusMutableService(statusServiceOutsideWork, false);
                    }
                }));
    }

    public void registerPostVentaExternalSecurity() {
        PostvTrasExtSecurityExtRequest postVentaSecurityExt = new PostvTrasExtSecurityExtRequest();
        postVentaSecurityExt.setIdCentral(modulesIds.getIdCentral());
        postVentaSecurityExt.setIdModule(modulesIds.getIdExternalSecurity());
        // This method has no branch for "edificio liberado". For that dwelling type, and for any
        // unmatched type, the request carries only the central and module ids.
        if (getTypeOfDwelling().getValue().equalsIgnoreCase("edificio no liberado")) {
            postVentaSecurityExt.setEvidenceSeguridadExterna(evidenceRfTrasladoExtSecurityExtNoEdifice);
            postVentaSecurityExt.setEdif_no_lib_te_se_per_ate_int_fis(postventaExtSecurtyphysicalIntegrity.getValue());
            postVentaSecurityExt.setEdif_no_lib_te_se_no_ident_ries_pot_zon_trab(postventaExtSecurtyphysicalIntegrityNoRiesgos.getValue());
            postVentaSecurityExt.setEdif_no_lib_te_se_man_pel(postventaExtSecurtyphysicalIntegrityManeobraPeligrosa.getValue());
            // The not-applicable flag comes from the physical-integrity answer field, not from the
            // detail fields listed before it.
            postVentaSecurityExt.setEdif_no_lib_te_se_sup_no_mom_acc_int_fis(setResponseNoAplicaBoolean(postventaExtSecurtyphysicalIntegrity));

            postVentaSecurityExt.setEdif_no_lib_te_se_per_uso_corr_epe(postventaExtSecurtyUseEPE.getValue());
            postVentaSecurityExt.setEdif_no_lib_te_se_no_cerc_are_trab(postventaExtSecurtyUseEPENoCercaArea.getValue());
            postVentaSecurityExt.setEdif_no_lib_te_se_no_util_con_are_trab(postventaExtSecurtyUseEPENoConos.getValue());
            postVentaSecurityExt.setEdif_no_lib_te_se_no_util_portesc_trab_alt(postventaExtSecurtyUseEPENoPortaescalera.getValue());
            postVentaSecurityExt.setEdif_no_lib_te_se_no_util_tac_ret_portesc(postventaExtSecurtyUseEPENoTacos.getValue());
            postVentaSecurityExt.setEdif_no_lib_te_se_no_util_corr_est_trab_alt(postventaExtSecurtyUseEPENoCorrea.getValue());
            postVentaSecurityExt.setEdif_no_lib_te_se_no_pos_correct_esc_telesc(postventaExtSecurtyUseEPENoPositionTelescopicLadder.getValue());
            postVentaSecurityExt.setEdif_no_lib_te_se_no_pos_correct_portesc(postventaExtSecurtyUseEPENoPositionPortaescalera.getValue());
            postVentaSecurityExt.setEdif_no_lib_te_se_no_sup_mom_acc_uso_correct_epe(setResponseNoAplicaBoolean(postventaExtSecurtyUseEPE));

            postVentaSecurityExt.setEdif_no_lib_te_se_resp_dis_min_seg_elec(postventaExtSecurtyRespectDistance.getValue());
            postVentaSecurityExt.setEdif_no_lib_te_se_no_res_dms_red_elec(postventaExtSecurtyRespectDistanceNoDMS.getValue());
            postVentaSecurityExt.setEdif_no_lib_te_se_no_res_alt_min_call_av(postventaExtSecurtyRespectDistanceNoRespectHeights.getValue());
            postVentaSecurityExt.setEdif_no_lib_te_se_no_sup_mom_acc_resp_dis_min_seg(setResponseNoAplicaBoolean(postventaExtSecurtyRespectDistance));
        } else if (getTypeOfDwelling().getValue().equalsIgnoreCase("casa")) {
            postVentaSecurityExt.setEvidenceSeguridadExterna(evidenceRfTrasladoExtSecurityExtHouse);
            postVentaSecurityExt.setCasa_te_se_per_ate_int_fis(postventaExtSecurtyHouseNoPhysicalIntegrity.getValue());
            postVentaSecurityExt.setCasa_te_se_no_ident_ries_pot_zon_trab(postventaExtSecurtyHouseNoPhysicalIntegrityNoisks.getValue());
            postVentaSecurityExt.setCasa_te_se_man_pel(postventaExtSecurtyHouseNoPhysicalIntegrityManuversMal.getValue());

            postVentaSecurityExt.setCasa_te_se_sup_no_mom_acc_int_fis(setResponseNoAplicaBoolean(postventaExtSecurtyHouseNoPhysicalIntegrity));
            postVentaSecurityExt.setCasa_te_se_per_uso_corr_epe(postventaExtSecurtyHouseUseEPE.getValue());
            postVentaSecurityExt.setCasa_te_se_no_cerc_are_trab(postventaExtSecurtyHouseUseEPENoCerca.getValue());
            postVentaSecurityExt.setCasa_te_se_no_util_con_are_trab(postventaExtSecurtyHouseUseEPENoConos.getValue());
            postVentaSecurityExt.setCasa_te_se_no_util_portesc_trab_alt(postventaExtSecurtyHouseUseEPENoPortaescaleras.getValue());
            postVentaSecurityExt.setCasa_te_se_no_util_tac_ret_portesc(postventaExtSecurtyHouseUseEPENoTacos.getValue());
            postVentaSecurityExt.setCasa_te_se_no_util_corr_est_trab_alt(postventaExtSecurtyHouseUseEPENoCOrrea.getValue());
            postVentaSecurityExt.setCasa_te_se_no_pos_correct_esc_telesc(postventaExtSecurtyHouseUseEPENoGoodPositionTelescopia.getValue());
            postVentaSecurityExt.setCasa_te_se_no_pos_correct_portesc(postventaExtSecurtyHouseUseEPENoGoodPositionPortaescalera.getValue());
            postVentaSecurityExt.setCasa_te_se_no_sup_mom_acc_uso_correct_epe(setResponseNoAplicaBoolean(postventaExtSecurtyHouseUseEPE));

            postVentaSecurityExt.setCasa_te_se_resp_dis_min_seg_elec(postventaExtSecurtyHouseRespectDistance.getValue());
            postVentaSecurityExt.setCasa_te_se_no_res_dms_red_elec(postventaExtSecurtyHouseNoDMS.getValue());
            postVentaSecurityExt.setCasa_te_se_no_res_alt_min_call_av(postventaExtSecurtyHouseNoAlturas.getValue());
            postVentaSecurityExt.setCasa_te_se_no_sup_mom_acc_resp_dis_min_seg(setResponseNoAplicaBoolean(postventaExtSecurtyHouseRespectDistance));
        }
        // Same rule as for external work: the external security id decides between the register
        // call and the edit call.
        serviceModulePostVentaSecurityExt(postVentaSecurityExt, modulesIds.getIdExternalSecurity() != null);
    }

    private void serviceModulePostVentaSecurityExt(PostvTrasExtSecurityExtRequest request, boolean isEditing) {
        Single<RegisterModulesResponse> responseService;

        if (!isEditing) {
            responseService = getCompanyRepository().postRegisterPostventaExternalSecurity(request);
        } else {
            responseService = getCompanyRepository().postEditModulePostventaExternalSecurity(request);
        }

        // The request runs on io and the status is set on the main thread. The subscription is
        // held in the composite disposable.
        getCompositeDisposable().add(responseService.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<RegisterModulesResponse>() {

                    @Override
                    public void onSuccess(RegisterModulesResponse succes) {
                        if (succes.getSuccess()) {
                            if (!isEditing) {
                                // The id is written only while it is still null. After a
                                // successful register, every later send becomes an edit.
                                if (modulesIds.getIdExternalSecurity() == null)
                                    modulesIds.setIdExternalSecurity(String.valueOf(succes.getIdModule()));
                            }
                            setStatusMutableService(statusServiceExternalSecurity, true);
                        } else {
                            setStatusMutableService(statusServiceExternalSecurity, false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The id stays unchanged on error, so a retry repeats the same kind of
                        // call.
                        setStatusMutableService(statusServiceExternalSecurity, false);
                    }
                }));
    }

}
