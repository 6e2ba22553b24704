package com.global.imac.global360.data.model.viewmodel;

import com.global.imac.global360.data.model.dataclasses.requests.work.reports.checklist.EvidenceRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.mantenimiento.ManValidacionServiciostRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.mantenimiento.MantCablesInternosRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.mantenimiento.MantCambioEquipoRequest;
import com.global.imac.global360.data.model.dataclasses.responses.work.reports.checklist.RegisterModulesResponse;
import com.global.imac.global360.data.remote.Empresa360Repository;
import com.global.imac.global360.ui.base.BaseSupervisionClaroAltaNuevaViewModel;
import com.global.imac.global360.ui.feature.work.reports.supervisonclaroaltanueva.modules.mantenimiento.modules.cablesinternos.viewpager.HomeMantCablesInternosFragment;
import com.global.imac.global360.ui.feature.work.reports.supervisonclaroaltanueva.modules.mantenimiento.modules.validacionservicios.viewpager.HomeMantValidacionServiciosFragment;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SupervisionClaroAltaNuevaViewModel extends BaseSupervisionClaroAltaNuevaViewModel {

    /**
     * The same request is sent either to the register or to the edit endpoint. The outcome is
     * reported only through statusServiceChangeEquip, true on success and false otherwise.
     */
    private void serviceMantCambioEquipo(MantCambioEquipoRequest request, boolean edit){
        Single<RegisterModulesResponse> single;

        Empresa360Repository repository = getCompanyRepository();

        if (!edit) {
            single = repository.postRegisterMantCambioEquipo(request);
        } else {
            single = repository.postEditModuleMantCambioEquipo(request);
        }

        // The call runs on the IO scheduler and its result is delivered on the Android main
        // thread. The subscription is kept in the composite disposable so it can be disposed with
        // the others.
        getCompositeDisposable().add(
                single.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<RegisterModulesResponse>() {
                            @Override
                            public void onSuccess(@io.reactivex.rxjava3.annotations.NonNull RegisterModulesResponse response) {
                                if (response.getSuccess()) {
                                    // The id is stored only on a successful register and only if
                                    // none is set yet, so a known id is never overwritten. Later
                                    // calls then find it and use the edit endpoint.
                                    if (!edit && modulesIds.getIdCambioEquipo() == null) {
                                        modulesIds.setIdCambioEquipo(String.valueOf(response.getIdModule()));
                                    }

                                    // A response with success false and a transport error both end
                                    // as false, so observers cannot tell the two apart.
                                    setStatusMutableService(statusServiceChangeEquip, true);
                                } else {
                                    setStatusMutableService(statusServiceChangeEquip, false);
                                }
                            }

                            @Override
                            public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                                // Errors are absorbed here and turned into a false status. Nothing
                                // is rethrown to the caller.
                                setStatusMutableService(statusServiceChangeEquip, false);
                            }
                        })
        );
    }

    /*** SERVICE VALIDACION DE SERVICIOS ***/

    public void registerManValidacionServicios() {
        ManValidacionServiciostRequest request = new ManValidacionServiciostRequest();

        request.setIdCentral(modulesIds.getIdCentral());
        // The module id is null until the first register succeeds. In that case the request goes
        // out without it.
        request.setIdModule(modulesIds.getIdValidacionServicio());

        List<EvidenceRequest> list = new ArrayList<>();

        // Each tab adds its evidence and answers only when its static flag on the fragment is
        // true. Fields of disabled tabs are never set here, and the evidence list keeps the order
        // of these checks.
        if(HomeMantValidacionServiciosFragment.TAB_EMTA){
            list.addAll(addAllEvidence(evidenceRfMantValidationServiceEmta));
            request.setVs_ma_ok_int_emta(mantValServiceIntEmtaRestableceInternet.getValue());
        }

        if(HomeMantValidacionServiciosFragment.TAB_ONT){
            list.addAll(addAllEvidence(evidenceRfMantValidationServiceOnt));
            request.setVs_ma_ok_int_ont(mantValServiceIntOntRestableceInternet.getValue());
        }

        if(HomeMantValidacionServiciosFragment.TAB_CATV){
            list.addAll(addAllEvidence(evidenceRfMantValidationServiceCatv));
            request.setVs_ma_ok_cab_catv(mantValServiceCabCatvRestableceCable.getValue());
        }

        if(HomeMantValidacionServiciosFragment.TAB_IPTV){
            list.addAll(addAllEvidence(evidenceRfMantValidationServiceIptv));
            request.setVs_ma_ok_cab_iptv(mantValServiceCabIptvRestableceCable.getValue());
        }

        if(HomeMantValidacionServiciosFragment.TAB_VOIT){
            list.addAll(addAllEvidence(evidenceRfMantValidationServiceVoip));
            request.setVs_ma_ok_tel_voip(mantValServiceTelVoipRestablecePhone.getValue());
        }

        // The list is always set, even when no tab is enabled, in which case it is empty.
        request.setEvidenceValidacionServicios(list);

        // Edit mode follows from whether a module id is already known, either loaded earlier or
        // stored by a successful register. The first submit of a report creates the module and
        // later submits update it.
        serviceManValidacionServicios(request, modulesIds.getIdValidacionServicio() != null);
    }

    /**
     * Mirrors serviceMantCambioEquipo for the service validation module, reporting through
     * statusServiceValidationService.
     */
    private void serviceManValidacionServicios(ManValidacionServiciostRequest request, boolean edit){
        Single<RegisterModulesResponse> single;

        Empresa360Repository repository = getCompanyRepository();

        if (!edit) {
            single = repository.postRegisterManValidacionServicios(request);
        } else {
            single = repository.postEditModuleManValidacionServicios(request);
        }

        getCompositeDisposable().add(
                single.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<RegisterModulesResponse>() {
                            @Override
                            public void onSuccess(@io.reactivex.rxjava3.annotations.NonNull RegisterModulesResponse response) {
                                if (response.getSuccess()) {
                                    // Only a first successful register stores the returned id,
                                    // turning later submits into edits.
                                    if (!edit && modulesIds.getIdValidacionServicio() == null) {
                                        modulesIds.setIdValidacionServicio(String.valueOf(response.getIdModule()));
                                    }

                                    setStatusMutableService(statusServiceValidationService, true);
                                } else {
                                    setStatusMutableService(statusServiceValidationService, false);
                                }
                            }

                            @Override
                            public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                                setStatusMutableService(statusServiceValidationService, false);
                            }
                        })
        );
    }

    /*** SERVICE CABLES INTERNOS ***/

    public void registerMantCablesInternos() {
        MantCablesInternosRequest request = new MantCablesInternosRequest();

        request.setIdCentral(modulesIds.getIdCentral());
        // Null until a register of this module has succeeded.
        request.setIdModule(modulesIds.getIdCablesInternos());

        List<EvidenceRequest> list = new ArrayList<>();

        // Same gating as the service validation request: each enabled tab appends its evidence in
        // check order and fills only its own fields.
        if(HomeMantCablesInternosFragment.TAB_EMTA){
            list.addAll(addAllEvidence(evidenceRfMantCablesInternosEmta));
            request.setCi_ma_emta_cab_coax_emta(mantCableIntEmta.getValue());
            request.setCi_ma_emta_cab_coax_emta_gra_cor_cab_coa(mantCableIntEmtaGrapea.getValue());
            // The "ca_duc" answer is not a separate input. It is derived from the same grapea
            // answer sent just above, so the two fields always come from one value.
            request.setCi_ma_emta_cab_coax_emta_gra_cor_cab_coa_cab_duct(setResponseNoAplicaBoolean(mantCableIntEmtaGrapea));
            request.setCi_ma_emta_cab_coax_emta_res_rad_cuv_coax(mantCableIntEmtaCurvatura.getValue());
            request.setCi_ma_emta_cab_coax_emta_con_con_coax(mantCableIntEmtaConecteriza.getValue());

            request.setCi_ma_emta_ca_utp_dis_cli(mantCableIntEmtaUtpDispositivo.getValue());
            request.setCi_ma_emta_ca_utp_dis_cli_gra_cor_utp(mantCableIntEmtaGrapeUtp.getValue());
            request.setCi_ma_emta_ca_utp_dis_cli_gra_cor_utp_ca_duc(setResponseNoAplicaBoolean(mantCableIntEmtaGrapeUtp));
            request.setCi_ma_emta_ca_utp_dis_cli_res_cu_ca_utp(mantCableIntEmtaRespeta.getValue());
            request.setCi_ma_emta_ca_utp_dis_cli_rea_corr_con_cab_utp(mantCableIntEmtaConectariza.getValue());
        }

        if(HomeMantCablesInternosFragment.TAB_ONT){
            list.addAll(addAllEvidence(evidenceRfMantCablesInternosOnt));
            request.setCi_ma_ont_jum_op_en(mantCableIntOnt.getValue());
            request.setCi_ma_ont_jum_op_en_gra_cab_op(mantCableIntOntGrapea.getValue());
            request.setCi_ma_ont_jum_op_en_gra_cab_op_ca_duc(setResponseNoAplicaBoolean(mantCableIntOntGrapea));
            request.setCi_ma_ont_jum_op_en_gra_cab_op_res_rad_cuv(mantCableIntOntRespeta.getValue());
            request.setCi_ma_ont_jum_op_en_rea_corr_conec_fib_op(mantCableIntOntConecteriza.getValue());

            request.setCi_ma_ont_ca_utp_dis_cli(mantCableIntOntGrapeaUtp.getValue());
            request.setCi_ma_ont_ca_utp_dis_cli_gra_cor_utp(mantCableIntOntGrapeaCorrectUtp.getValue());
            request.setCi_ma_ont_ca_utp_dis_cli_gra_cor_utp_ca_duc(setResponseNoAplicaBoolean(mantCableIntOntGrapeaCorrectUtp));
            request.setCi_ma_ont_ca_utp_dis_cli_res_ra_cu_utp(mantCableIntOntGrapeaUtpRespeta.getValue());
            request.setCi_ma_ont_ca_utp_dis_cli_rea_corr_conec_cab_utp(mantCableIntOntGrapeaUtpConectariza.getValue());
        }

        if(HomeMantCablesInternosFragment.TAB_TELÉFONO){
            list.addAll(addAllEvidence(evidenceRfMantCablesInternosPhone));
            // This tab has no question for its top-level flag, so the flag is sent as true
            // whenever the tab is enabled.
            request.setCi_ma_tel_cab_tel(true);
            request.setCi_ma_tel_cab_tel_gra_corr_tel(mantCableIntPhoneGrapea.getValue());
            request.setCi_ma_tel_cab_tel_gra_corr_tel_ca_duc(setResponseNoAplicaBoolean(mantCableIntPhoneGrapea));
            request.setCi_ma_tel_cab_tel_res_ra_cur_utp(mantCableIntPhoneRespeta.getValue());
            request.setCi_ma_tel_cab_tel_ins_corr_ros_tel(mantCableIntPhoneInstall.getValue());
            request.setCi_ma_tel_cab_tel_rea_corr_con_cab_tel(mantCableIntPhoneConectariza.getValue());
        }

        if(HomeMantCablesInternosFragment.TAB_CATV){
            list.addAll(addAllEvidence(evidenceRfMantCablesInternosCatv));
            request.setCi_ma_catv_cab_coax_stb(mantCableIntCatv.getValue());
            request.setCi_ma_catv_cab_coax_stb_gra_cor_coax(mantCableIntCatvGrapea.getValue());
            request.setCi_ma_catv_cab_coax_stb_gra_cor_coax_ca_duc(setResponseNoAplicaBoolean(mantCableIntCatvGrapea));
            request.setCi_ma_catv_cab_coax_stb_res_rad_ca_coax(mantCableIntCatvRespeta.getValue());
            request.setCi_ma_catv_cab_coax_stb_con_con_coax(mantCableIntCatvConectariza.getValue());

            request.setCi_ma_catv_ca_vid_hdmi_rca(mantCableIntCatvHdmi.getValue());
            request.setCi_ma_catv_ca_vid_hdmi_rca_con_ad_hdmi_rca(mantCableIntCatvHdmiRca.getValue());
        }

        if(HomeMantCablesInternosFragment.TAB_IPTV){
            list.addAll(addAllEvidence(evidenceRfMantCablesInternosIptv));
            request.setCi_ma_iptv_utp_en_stbip(mantCableIntIptv.getValue());
            request.setCi_ma_iptv_utp_en_stbip_gra_cor_utp(mantCableIntIptvGrapea.getValue());
            request.setCi_ma_iptv_utp_en_stbip_gra_cor_utp_ca_duc(setResponseNoAplicaBoolean(mantCableIntIptvGrapea));
            request.setCi_ma_iptv_utp_en_stbip_res_ra_cur_utp(mantCableIntIptvRespeta.getValue());
            request.setCi_ma_iptv_utp_en_stbip_rea_corr_con_cab_utp(mantCableIntIptvConectariza.getValue());

            request.setCi_ma_iptv_ca_vi_hdmi_rca(mantCableIntIptvHdmi.getValue());
            request.setCi_ma_iptv_ca_vi_hdmi_rca_con_ad_hdmi_rca(mantCableIntIptvHdmiRca.getValue());
        }

        if(HomeMantCablesInternosFragment.TAB_HDMIRCA){
            list.addAll(addAllEvidence(evidenceRfMantCablesInternosHdmiRca));
            // As with the telephone tab, the top-level flag is fixed to true when the tab is
            // enabled, and only the port answer comes from user input.
            request.setCi_ma_hdmi_rca(true);
            request.setCi_ma_hdmi_rca_con_ad_hdmi_rca(mantCableIntHdmiRcaPuertos.getValue());
        }

        if(HomeMantCablesInternosFragment.TAB_UTP){
            list.addAll(addAllEvidence(evidenceRfMantCablesInternosUtp));

            request.setCi_ma_cab_utp_gra_cor_ca_utp_ftth(mantCableIntUtpGrapea.getValue());
            request.setCi_ma_cab_utp_gra_cor_ca_utp_ca_duc_ftth(setResponseNoAplicaBoolean(mantCableIntUtpGrapea));
            request.setCi_ma_cab_utp_res_ra_cur_utp_ftth(mantCableIntUtpRespeta.getValue());
            request.setCi_ma_cab_utp_rea_corr_con_cab_utp_ftth(mantCableIntUtpConectariza.getValue());
        }

        if(HomeMantCablesInternosFragment.TAB_COAXIALCATV){
            list.addAll(addAllEvidence(evidenceRfMantCablesInternosCoaxialCatv));

            // The coaxial CATV flag is likewise fixed to true for an enabled tab. Its detail
            // answers follow the same grapea, derived "ca_duc", radius and connector pattern as
            // the other cable tabs.
            request.setCi_ma_coax_catv(true);
            request.setCi_ma_coax_catv_gra_corr_ca_coax(mantCableIntCoaxialGrapea.getValue());
            request.setCi_ma_coax_catv_gra_corr_ca_coax_ca_duc(setResponseNoAplicaBoolean(mantCableIntCoaxialGrapea));
            request.setCi_ma_coax_catv_res_rad_cur_ca_coax(mantCableIntCoaxialRespeta.getValue());
            request.setCi_ma_coax_catv_con_con_coax(mantCableIntCoaxialConectariza.getValue());
        }

        // Always set, and empty when no cable tab is enabled.
        request.setEvidenceCablesInternos(list);

        // The first call registers the module. Once the register succeeds and stores the id, later
        // calls go to the edit endpoint.
        serviceMantCablesInternos(request, modulesIds.getIdCablesInternos() != null);
    }

    /**
     * Mirrors serviceMantCambioEquipo for the internal cables module, reporting through
     * statusServiceCablesInternal.
     */
    private void serviceMantCablesInternos(MantCablesInternosRequest request, boolean edit){
        Single<RegisterModulesResponse> single;

        Empresa360Repository repository = getCompanyRepository();

        if (!edit) {
            single = repository.postRegisterMantCablesInternos(request);
        } else {
            single = repository.postEditModuleMantCablesInternos(request);
        }

        getCompositeDisposable().add(
                single.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<RegisterModulesResponse>() {
                            @Override
                            public void onSuccess(@io.reactivex.rxjava3.annotations.NonNull RegisterModulesResponse response) {
                                if (response.getSuccess()) {
                                    // Only a first successful register stores the returned id,
                                    // turning later submits into edits.
                                    if (!edit && modulesIds.getIdCablesInternos() == null) {
                                        modulesIds.setIdCablesInternos(String.valueOf(response.getIdModule()));
                                    }

                                    setStatusMutableService(statusServiceCablesInternal, true);
                                } else {
                                    setStatusMutableService(statusServiceCablesInternal, false);
                                }
                            }

                            @Override
                            public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                                setStatusMutableService(statusServiceCablesInternal, false);
                            }
                        })
        );
    }
}
