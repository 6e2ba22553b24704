package com.global.imac.global360.data.model.viewmodel;

import com.global.imac.global360.data.model.dataclasses.requests.work.reports.checklist.EvidenceRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.mantenimiento.MantAcometidaRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.mantenimiento.MantInstalacionRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.rechazo.EdifcioNoLiberadoRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.rechazo.MissingNetworkInfrastructureRequest;
import com.global.imac.global360.data.model.dataclasses.responses.work.reports.checklist.RegisterModulesResponse;
import com.global.imac.global360.ui.base.BaseSupervisionClaroAltaNuevaViewModel;
import com.global.imac.global360.util.ReportsUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds and sends the requests for the maintenance and rejection modules of the Claro
 * new-connection supervision. The screen state (field values, evidence lists, module ids and
 * status holders) comes from the base class. Each module follows one pattern. A register method
 * copies the current values into a request, then a service method picks register or edit and
 * reports the result through that module's status holder.
 */
public class SupervisionClaroAltaNuevaViewModel extends BaseSupervisionClaroAltaNuevaViewModel {

    //region Modulo Mantenimiento Instalacion
    private void serviceMantInstalacion(MantInstalacionRequest request, boolean isEditRegister) {
        Single<RegisterModulesResponse> serviceMantInstalacion;
        if (!isEditRegister) {
            serviceMantInstalacion = getCompanyRepository().postRegisterMantInstalacion(request);
        } else {
            serviceMantInstalacion = getCompanyRepository().postEditModuleMantInstalacion(request);
        }

        // The call runs on the io scheduler, and results are delivered on the Android main thread
        // so the status holders are updated there. The subscription is added to the composite
        // disposable, so disposing that container also drops a pending callback.
        getCompositeDisposable().add(serviceMantInstalacion
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<RegisterModulesResponse>() {
                    @Override
                    public void onSuccess(@NonNull RegisterModulesResponse mantInstalacionResponse) {
                        if (mantInstalacionResponse.getSuccess()) {
                            if (!isEditRegister)
                                if (modulesIds.getIdInstalacion() == null)
                                    modulesIds.setIdInstalacion(String.valueOf(mantInstalacionResponse.getIdModule()));

                            // Success is read from the response body. A reply with getSuccess()
                            // false is reported the same way as a transport error below.
                            setStatusMutableService(statusServiceInstalacion, true);
                        } else {
                            setStatusMutableService(statusServiceInstalacion, false);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Any error reports false. The stored module id is left unchanged, so the
                        // next attempt uses the same register or edit choice.
                        setStatusMutableService(statusServiceInstalacion, false);
                    }
                }));
    }
    //endregion

    //region Modulo Mantenimiento Acometida
    public void registerMantAcometida() {
        MantAcometidaRequest mantAcometidaRequest = new MantAcometidaRequest();
        mantAcometidaRequest.setIdCentral(modulesIds.getIdCentral());
        mantAcometidaRequest.setIdModule(modulesIds.getIdAcometida());
        List<EvidenceRequest> evidenceRequestList = new ArrayList<>();

        // These three checks are separate ifs, not else-if. If more than one is true, each block
        // adds its evidence to the same list and fills its own fields. If none is true, the
        // request carries only the ids and an empty evidence list.
        if (isEdificioLiberado()) {
            List<EvidenceRequest> evidenceRequestMantEdificio = addAllEvidence(evidenceRfMantCambioEquipAcometidaEdifice);
            evidenceRequestList.addAll(evidenceRequestMantEdificio);
            mantAcometidaRequest.setAc_ma_edif_lib_ut_cab_ade_inst(mantAcometidaTap.getValue());
            mantAcometidaRequest.setAc_ma_edif_lib_ent_caj_pas_mon(mantAcometidaMontantes.getValue());

        }
        if (isCasa()) {
            List<EvidenceRequest> evidenceRequestMantCasa = addAllEvidence(evidenceRfMantAcometidaHouse);
            evidenceRequestList.addAll(evidenceRequestMantCasa);

            mantAcometidaRequest.setAc_ma_casa_per_rea_corr_loop_tap_fat(mantAcometidaCasaTap.getValue());
            mantAcometidaRequest.setAc_ma_casa_per_tec_chapq(mantAcometidaCasaChapaQ.getValue());
            mantAcometidaRequest.setAc_ma_casa_per_tec_chapq_no_ap_ca(mantAcometidaCasaChapaQCasustica.getValue());
            mantAcometidaRequest.setAc_ma_casa_per_tec_chapq_no_fac_tec(mantAcometidaCasaChapaQFacilidades.getValue());
            mantAcometidaRequest.setAc_ma_casa_rea_cor_med_tra(mantAcometidaCasaTramo.getValue());
            mantAcometidaRequest.setAc_ma_casa_rea_cor_med_tra_no_apl_cas(mantAcometidaCasaTramoCasustica.getValue());
            mantAcometidaRequest.setAc_ma_casa_rea_cor_med_tra_no_fac_tec(mantAcometidaCasaTramoFacilidades.getValue());
            mantAcometidaRequest.setAc_ma_casa_per_tec_chapP_dom_cli(mantAcometidaCasaChapaP.getValue());
            mantAcometidaRequest.setAc_ma_casa_per_tec_chapP_dom_cli_cli_no_ac_chapP(mantAcometidaCasaChapaPAnclada.getValue());
            mantAcometidaRequest.setAc_ma_casa_per_tec_chapP_dom_cli_no_ap_cas(mantAcometidaCasaChapaPCasustica.getValue());
            mantAcometidaRequest.setAc_ma_casa_per_tec_chapP_dom_cli_per_tec_utl_cab_ad(mantAcometidaCasaAcometida.getValue());
            // The "no aplica" flag comes from the same field as the value set just above, so the
            // two stay in step.
            mantAcometidaRequest.setAc_ma_casa_per_tec_chapP_dom_cli_per_tec_utl_cab_ad_no_ap_caus(setResponseNoAplicaBoolean(mantAcometidaCasaAcometida));
        }
        if (isEdificioNoLiberado()) {
            List<EvidenceRequest> evidenceRequestMantNoEdificio = addAllEvidence(evidenceRfMantAcometidaNoEdifice);
            evidenceRequestList.addAll(evidenceRequestMantNoEdificio);

            mantAcometidaRequest.setAc_ma_edif_no_lib_per_rea_corr_loop_con_tap_fat(mantAcometidaNoEdficeTap.getValue());
            mantAcometidaRequest.setAc_ma_edif_no_lib_per_tec_ins_chapq(mantAcometidaNoEdficeChapaQ.getValue());
            mantAcometidaRequest.setAc_ma_edif_no_lib_per_tec_ins_chapq_no_ap_ca(mantAcometidaNoEdficeChapaQCasustica.getValue());
            mantAcometidaRequest.setAc_ma_edif_no_lib_per_tec_ins_chapq_no_fac_tec(mantAcometidaNoEdficeChapaQFacilidades.getValue());
            mantAcometidaRequest.setAc_ma_edif_no_lib_rea_cor_med_tra(mantAcometidaNoEdficeTramo.getValue());
            mantAcometidaRequest.setAc_ma_edif_no_lib_rea_cor_med_tra_no_ap_cas(mantAcometidaNoEdficeTramoCasustica.getValue());
            mantAcometidaRequest.setAc_ma_edif_no_lib_rea_cor_med_tra_no_fac_tec(mantAcometidaNoEdficeTramoFacilidades.getValue());
            mantAcometidaRequest.setAc_ma_edif_no_lib_per_tec_ins_chapP_dom_cli(mantAcometidaNoEdficeChapaP.getValue());
            mantAcometidaRequest.setAc_ma_edif_no_lib_per_tec_ins_chapP_dom_cli_cli_no_ac(mantAcometidaNoEdficeChapaPAnclada.getValue());
            mantAcometidaRequest.setAc_ma_edif_no_lib_per_tec_ins_chapP_dom_cli_no_ap_ca(mantAcometidaNoEdficeChapaPCasustica.getValue());
            mantAcometidaRequest.setAc_ma_edif_no_lib_per_tec_cab_ad_inst(mantAcometidaNoEdficeAcometida.getValue());
            // The "no aplica" flag comes from the same field as the value set just above, as in
            // the house branch.
            mantAcometidaRequest.setAc_ma_edif_no_lib_per_tec_cab_ad_inst_no_ap_caus(setResponseNoAplicaBoolean(mantAcometidaNoEdficeAcometida));
        }

        mantAcometidaRequest.setEvidenceAcometida(evidenceRequestList);
        serviceMantAcometida(mantAcometidaRequest, modulesIds.getIdAcometida() != null);
    }

    /**
     * Same register or edit flow as the other modules, using idAcometida and
     * statusServiceAcometida.
     */
    private void serviceMantAcometida(MantAcometidaRequest request, boolean isEditRegister) {
        Single<RegisterModulesResponse> serviceMantAcometida;
        if (!isEditRegister) {
            serviceMantAcometida = getCompanyRepository().postRegisterMantAcometida(request);
        } else {
            serviceMantAcometida = getCompanyRepository().postEditModuleMantAcometida(request);
        }

        getCompositeDisposable().add(serviceMantAcometida
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<RegisterModulesResponse>() {
                    @Override
                    public void onSuccess(@NonNull RegisterModulesResponse mantAcometidaResponse) {
                        if (mantAcometidaResponse.getSuccess()) {
                            // The id is saved only after a register call, and only if none is
                            // stored yet, so an earlier response's id is never replaced. Without
                            // the braces, the nested ifs cover only the id assignment; the true
                            // status on the next line is set for every successful response, edit
                            // or register.
                            if (!isEditRegister)
                                if (modulesIds.getIdAcometida() == null)
                                    modulesIds.setIdAcometida(String.valueOf(mantAcometidaResponse.getIdModule()));

                            setStatusMutableService(statusServiceAcometida, true);
                        } else {
                            setStatusMutableService(statusServiceAcometida, false);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        setStatusMutableService(statusServiceAcometida, false);
                    }
                }));
    }
    //endregion

    //region Modulo Rechazo Falta Infraestructura
    public void registerFaltaInfraestructura() {
        MissingNetworkInfrastructureRequest missingNetworkInfrastructureRequest = new MissingNetworkInfrastructureRequest();
        missingNetworkInfrastructureRequest.setIdCentral(modulesIds.getIdCentral());
        missingNetworkInfrastructureRequest.setIdModule(modulesIds.getIdFaltaInfraestructura());


        if (isTechnologyHfc()) {
            missingNetworkInfrastructureRequest.setFi_red_re_hfc_tap_cer_rob_des_dom_cli(rejectionMissingNetworkInfrastructureHfcTapFontis.getValue());
            missingNetworkInfrastructureRequest.setFi_red_re_hfc_tap_cer_rob_lat_dom_cli(rejectionMissingNetworkInfrastructureHfcTapLaterales.getValue());
            missingNetworkInfrastructureRequest.setFi_red_re_hfc_tap_cer_rob_esp_dom_cli(rejectionMissingNetworkInfrastructureHfcTapEspalda.getValue());
            // HFC splits the FAT range into 0–100 and 101–150. The FTTH branch below uses 0–85 and
            // 101–150 instead, so the fields do not map one to one across branches.
            missingNetworkInfrastructureRequest.setFi_red_re_hfc_ftth_ex_fat_claro_ran_0_100_ins_cli(rejectionMissingNetworkInfrastructureHfcFat0a100.getValue());
            missingNetworkInfrastructureRequest.setFi_red_re_hfc_ftth_ex_fat_claro_ran_101_150_ins_cli(rejectionMissingNetworkInfrastructureHfcFat101a150.getValue());
            // Each evidence field carries the URL that ReportsUtils.getUrlEvidence takes from its
            // evidence holder, one holder per photo.
            missingNetworkInfrastructureRequest.setFi_red_re_hfc_evd_fach_cas_cli(ReportsUtils.getUrlEvidence(evidenceRfFaltaInfraestructuraFachadaCasa));
            missingNetworkInfrastructureRequest.setFi_red_re_hfc_evd_selfie_fach_cas_cli(ReportsUtils.getUrlEvidence(evidenceRfFaltaInfraestructuraSelfie));
            missingNetworkInfrastructureRequest.setFi_red_re_hfc_evd_aus_tap_fac_lat_iz_ca_cli(ReportsUtils.getUrlEvidence(evidenceRfFaltaInfraestructuraTapLizquierdo));
            missingNetworkInfrastructureRequest.setFi_red_re_hfc_evd_aus_tap_fac_lat_der_ca_cli(ReportsUtils.getUrlEvidence(evidenceRfFaltaInfraestructuraTapLderecho));
            missingNetworkInfrastructureRequest.setFi_red_re_hfc_evd_aus_tap_fac_fron_ca_cli(ReportsUtils.getUrlEvidence(evidenceRfFaltaInfraestructuraTapFrontis));
            missingNetworkInfrastructureRequest.setFi_red_re_hfc_evd_aus_tap_fac_esp_ca_cli(ReportsUtils.getUrlEvidence(evidenceRfFaltaInfraestructuraTapEspalda));
            missingNetworkInfrastructureRequest.setFi_red_re_hfc_evd_fat_ran_0_100(ReportsUtils.getUrlEvidence(evidenceRfFaltaInfraestructuraFat0a100));
            missingNetworkInfrastructureRequest.setFi_red_re_hfc_evd_fat_ran_101_150(ReportsUtils.getUrlEvidence(evidenceRfFaltaInfraestructuraFat101a150));
        } else {
            missingNetworkInfrastructureRequest.setFi_red_re_ftth_tap_cer_rob_des_dom_cli(rejectionMissingNetworkInfrastructureFtthTapFontis.getValue());
            missingNetworkInfrastructureRequest.setFi_red_re_ftth_tap_cer_rob_lat_dom_cli(rejectionMissingNetworkInfrastructureFtthTapLaterales.getValue());
            missingNetworkInfrastructureRequest.setFi_red_re_ftth_tap_cer_rob_esp_dom_cli(rejectionMissingNetworkInfrastructureFtthTapEspalda.getValue());
            missingNetworkInfrastructureRequest.setFi_red_re_ftth_ex_fat_claro_ran_101_150_ins_cli(rejectionMissingNetworkInfrastructureFtthFat101a150.getValue());
            missingNetworkInfrastructureRequest.setFi_red_re_ftth_hfc_ex_fat_claro_ran_0_85_ins_cli(rejectionMissingNetworkInfrastructureFtthFat0a85.getValue());
            missingNetworkInfrastructureRequest.setFi_red_re_ftth_evd_fach_cas_cli(ReportsUtils.getUrlEvidence(evidenceRfFaltaInfraestructuraFtthFachadaCasa));
            missingNetworkInfrastructureRequest.setFi_red_re_ftth_evd_selfie_fach_cas_cli(ReportsUtils.getUrlEvidence(evidenceRfFaltaInfraestructuraFtthSelfie));
            missingNetworkInfrastructureRequest.setFi_red_re_ftth_evd_aus_tap_fac_lat_iz_ca_cli(ReportsUtils.getUrlEvidence(evidenceRfFaltaInfraestructuraFtthTapLizquierdo));
            missingNetworkInfrastructureRequest.setFi_red_re_ftth_evd_aus_tap_fac_lat_der_ca_cli(ReportsUtils.getUrlEvidence(evidenceRfFaltaInfraestructuraFtthTapLderecho));
            missingNetworkInfrastructureRequest.setFi_red_re_ftth_evd_aus_tap_fac_fron_ca_cli(ReportsUtils.getUrlEvidence(evidenceRfFaltaInfraestructuraFtthTapFrontis));
            missingNetworkInfrastructureRequest.setFi_red_re_ftth_evd_aus_tap_fac_esp_ca_cli(ReportsUtils.getUrlEvidence(evidenceRfFaltaInfraestructuraFtthTapEspalda));
            missingNetworkInfrastructureRequest.setFi_red_re_ftth_evd_fat_ran_101_150(ReportsUtils.getUrlEvidence(evidenceRfFaltaInfraestructuraFtthFat101a150));
            missingNetworkInfrastructureRequest.setFi_red_re_ftth_evd_fat_ran_0_85(ReportsUtils.getUrlEvidence(evidenceRfFaltaInfraestructuraFtthFat0a85));
        }
        // Sends to the edit endpoint once idFaltaInfraestructura is known, and to the register
        // endpoint otherwise.
        serviceFaltaInfraestructura(missingNetworkInfrastructureRequest, modulesIds.getIdFaltaInfraestructura() != null);
    }

    /**
     * Same register or edit flow, using idFaltaInfraestructura and
     * statusServiceFaltaInfraestructura.
     */
    private void serviceFaltaInfraestructura(MissingNetworkInfrastructureRequest request, boolean isEditRegister) {
        Single<RegisterModulesResponse> serviceFaltaInfraestructura;
        if (!isEditRegister) {
            serviceFaltaInfraestructura = getCompanyRepository().postRegisterFaltaInfraestructura(request);
        } else {
            serviceFaltaInfraestructura = getCompanyRepository().postEditModuleFaltaInfraestructura(request);
        }

        getCompositeDisposable().add(serviceFaltaInfraestructura
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<RegisterModulesResponse>() {
                    @Override
                    public void onSuccess(@NonNull RegisterModulesResponse mantAcometidaResponse) {
                        if (mantAcometidaResponse.getSuccess()) {
                            // Keeps the first id returned for this module. The status on the next
                            // line is set whether this call was a register or an edit.
                            if (!isEditRegister)
                                if (modulesIds.getIdFaltaInfraestructura() == null)
                                    modulesIds.setIdFaltaInfraestructura(String.valueOf(mantAcometidaResponse.getIdModule()));

                            setStatusMutableService(statusServiceFaltaInfraestructura, true);
                        } else {
                            setStatusMutableService(statusServiceFaltaInfraestructura, false);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        setStatusMutableService(statusServiceFaltaInfraestructura, false);
                    }
                }));
    }
    //endregion

    //region Modulo Rechazo Edificio no Liberado
    public void registerEdificioNoLiberado() {
        EdifcioNoLiberadoRequest edifcioNoLiberadoRequest = new EdifcioNoLiberadoRequest();
        edifcioNoLiberadoRequest.setIdCentral(modulesIds.getIdCentral());
        edifcioNoLiberadoRequest.setIdModule(modulesIds.getIdEdificioNoLiberado());

        if (isTechnologyHfc()) {
            edifcioNoLiberadoRequest.setEd_no_lib_re_hfc_ex_fat_ftth_ed_cli(rejectionEdificioNoLiberadoHfcExiste.getValue());
            edifcioNoLiberadoRequest.setEd_no_lib_re_hfc_evd_fac_ed_no_lib(ReportsUtils.getUrlEvidence(evidenceRfEdificioNoLiberadoHfcFachadaEdificio));
            edifcioNoLiberadoRequest.setEd_no_lib_re_hfc_evd_selfie_fac_ed_no_lib(ReportsUtils.getUrlEvidence(evidenceRfEdificioNoLiberadoHfcSelfie));
            edifcioNoLiberadoRequest.setEd_no_lib_re_hfc_evd_aus_tap_ca_mon_ed(ReportsUtils.getUrlEvidence(evidenceRfEdificioNoLiberadoHfcAusencia));
            edifcioNoLiberadoRequest.setEd_no_lib_re_hfc_evd_pres_fat_mon_ed(ReportsUtils.getUrlEvidence(evidenceRfEdificioNoLiberadoHfcPresencia));
        } else {
            // Several FTTH setters here use the ed_lib prefix rather than ed_no_lib. They are
            // called as the request class names them.
            edifcioNoLiberadoRequest.setEd_lib_re_ftth_ex_fat_hfc_ed_cli(rejectionEdificioNoLiberadoFtthExiste.getValue());
            edifcioNoLiberadoRequest.setEd_lib_re_ftth_evd_fac_ed_no_lib(ReportsUtils.getUrlEvidence(evidenceRfEdificioNoLiberadoFtthFachada));
            edifcioNoLiberadoRequest.setEd_no_lib_re_ftth_evd_selfie_fac_ed_no_lib(ReportsUtils.getUrlEvidence(evidenceRfEdificioNoLiberadoFtthSelfie));
            edifcioNoLiberadoRequest.setEd_lib_re_ftth_evd_aus_tap_ca_mon_ed(ReportsUtils.getUrlEvidence(evidenceRfEdificioNoLiberadoFtthAusencia));
            edifcioNoLiberadoRequest.setEd_lib_re_ftth_evd_pres_fat_mon_ed(ReportsUtils.getUrlEvidence(evidenceRfEdificioNoLiberadoFtthPresencia));
        }
        serviceEdificioNoLiberado(edifcioNoLiberadoRequest, modulesIds.getIdEdificioNoLiberado() != null);
    }

    /**
     * Same register or edit flow, using idEdificioNoLiberado and statusServiceEdificioNoLiberado.
     */
    private void serviceEdificioNoLiberado(EdifcioNoLiberadoRequest request, boolean isEditRegister) {
        Single<RegisterModulesResponse> serviceEdificioNoLiberado;
        if (!isEditRegister) {
            serviceEdificioNoLiberado = getCompanyRepository().postRegisterEdificioNoLiberado(request);
        } else {
            serviceEdificioNoLiberado = getCompanyRepository().postEditModuleEdificioNoLiberado(request);
        }

        getCompositeDisposable().add(serviceEdificioNoLiberado
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<RegisterModulesResponse>() {
                    @Override
                    public void onSuccess(@NonNull RegisterModulesResponse mantAcometidaResponse) {
                        if (mantAcometidaResponse.getSuccess()) {
                            // Keeps the first id returned for this module. The status on the next
                            // line is set whether this call was a register or an edit.
                            if (!isEditRegister)
                                if (modulesIds.getIdEdificioNoLiberado() == null)
                                    modulesIds.setIdEdificioNoLiberado(String.valueOf(mantAcometidaResponse.getIdModule()));

                            setStatusMutableService(statusServiceEdificioNoLiberado, true);
                        } else {
                            setStatusMutableService(statusServiceEdificioNoLiberado, false);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        setStatusMutableService(statusServiceEdificioNoLiberado, false);
                    }
                }));
    }
    //endregion

}
