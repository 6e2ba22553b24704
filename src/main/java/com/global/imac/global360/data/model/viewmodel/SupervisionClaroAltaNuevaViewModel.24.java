package com.global.imac.global360.data.model.viewmodel;

import com.global.imac.global360.data.model.dataclasses.requests.work.reports.checklist.EvidenceRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.mantenimiento.MantConfiguracionRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.mantenimiento.MantDerivadoRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.mantenimiento.MantDispositivosInternosRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.mantenimiento.MantInstalacionRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.mantenimiento.MantPruebasServicioRequest;
import com.global.imac.global360.data.model.dataclasses.responses.work.reports.checklist.RegisterModulesResponse;
import com.global.imac.global360.ui.base.BaseSupervisionClaroAltaNuevaViewModel;
import com.global.imac.global360.ui.feature.work.reports.supervisonclaroaltanueva.modules.mantenimiento.modules.derivado.viewpagaer.HomeMantDerivadoFragment;
import com.global.imac.global360.ui.feature.work.reports.supervisonclaroaltanueva.modules.mantenimiento.modules.dispositivosinternos.viewpager.HomeMantDispositivosInternosFragment;
import com.global.imac.global360.ui.feature.work.reports.supervisonclaroaltanueva.modules.mantenimiento.modules.pruebasservicio.viewpager.HomeMantPruebasServicioFragment;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends the Mantenimiento modules of the supervision report. Each module is registered on its
 * first send and edited on later sends. The choice depends on whether modulesIds already holds
 * that module's id, so modulesIds is the shared state that links these calls together.
 */
public class SupervisionClaroAltaNuevaViewModel extends BaseSupervisionClaroAltaNuevaViewModel {

    // SERVICES - Mantenimiento
    // Each service registers the module when edit is false and edits the existing one otherwise.
    private void serviceMantConfiguracion(MantConfiguracionRequest mantConfiguracionRequest, boolean edit) {
        // Both branches assign this, so the null is never subscribed.
        Single<RegisterModulesResponse> observableDetail = null;
        if (!edit) {
            observableDetail = getCompanyRepository().postRegisterMantConfiguracion(mantConfiguracionRequest);

        } else {
            observableDetail = getCompanyRepository().postEditModuleMantConfiguracion(mantConfiguracionRequest);

        }
        // The request runs on the io scheduler, and its result is delivered on the Android main
        // thread. This means modulesIds and the status holder are only written from the main
        // thread. It is added to the composite disposable so that clearing the composite drops the
        // callback of a request that is still pending.
        getCompositeDisposable().add(observableDetail
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<RegisterModulesResponse>() {

                    @Override
                    public void onSuccess(RegisterModulesResponse registerModulesResponse) {

                        // A reply with success false and a transport error (onError) both report
                        // false. Observers of the status cannot tell them apart.
                        if (registerModulesResponse.getSuccess()) {
                            // Only the register path takes an id from the response. An edit keeps
                            // the id that was sent in the request.
                            if (!edit) {//registrar ene base al Id que llega
                                // The id is stored only while none is held, so an id already in
                                // modulesIds is never overwritten by a later register response.
                                if (modulesIds.getIdConfiguracion() == null) {
                                    modulesIds.setIdConfiguracion(String.valueOf(registerModulesResponse.getIdModule()));

                                }
                            }
                            setStatusMutableService(statusServiceConfiguration, true);

                        } else {
                            setStatusMutableService(statusServiceConfiguration, false);

                        }

                    }

                    // No id is stored on failure. The next call for this module therefore
                    // registers again instead of editing.
                    @Override
                    public void onError(Throwable e) {
                        setStatusMutableService(statusServiceConfiguration, false);

                    }
                }));
    }

    public void registerMantPruebasServicio() {
        MantPruebasServicioRequest mantPruebasServicioRequest = new MantPruebasServicioRequest();
        mantPruebasServicioRequest.setIdCentral(modulesIds.getIdCentral());
        // This is null until the first successful register of this module. It is then sent as the
        // id of the module to edit.
        mantPruebasServicioRequest.setIdModule(modulesIds.getIdPruebasServicio());
        // Evidence is collected only from the tabs whose static flag is true when this runs. The
        // list follows the tab order Internet, CATV, IPTV, Phone. If no tab is active, an empty
        // list is still sent.
        List<EvidenceRequest> evidences = new ArrayList<>();
        // Fields of tabs that are not active are left unset on the request, so only the answered
        // tabs carry values.
        if (HomeMantPruebasServicioFragment.TAB_INTERNET) {
            evidences.addAll(addAllEvidence(evidenceRfMantPruebasSerivcioInternet));
            mantPruebasServicioRequest.setPs_ma_int_pru_ping_ext_100_dns(mantPruebaServicePingExtendido.getValue());
            mantPruebasServicioRequest.setPs_ma_int_pru_vel_con_eth(mantPruebaServiceInternetSpeed.getValue());
            mantPruebasServicioRequest.setPs_ma_int_pru_con_sat_in_wifi_ana(mantPruebaServiceInternetWifiAnalyzer.getValue());
            mantPruebasServicioRequest.setPs_ma_int_pru_con_sat_in_wifi_ana_tec_no_rea(mantPruebaServiceInternetWifiAnalyzerNoRealiza.getValue());


        }
        if (HomeMantPruebasServicioFragment.TAB_CATV) {
            evidences.addAll(addAllEvidence(evidenceRfMantPruebasSerivcioCatv));
            mantPruebasServicioRequest.setPs_ma_catv_vis_inband_par_corr(mantPruebaServiceCatvIntBand.getValue());
            mantPruebasServicioRequest.setPs_ma_catv_vis_est_outband_par_corr(mantPruebaServiceCatvOutBand.getValue());
        }
        if (HomeMantPruebasServicioFragment.TAB_IPTV) {
            evidences.addAll(addAllEvidence(evidenceRfMantPruebasSerivcioIptv));
            mantPruebasServicioRequest.setPs_ma_iptv_dec_iptv_cap_ip_pu(mantPruebaServiceIptvIpPublica.getValue());
            mantPruebasServicioRequest.setPs_ma_iptv_ver_ver_corr_cv(mantPruebaServiceIptvVersion.getValue());
            mantPruebasServicioRequest.setPs_ma_iptv_ver_ten_res_corr_tv(mantPruebaServiceIptvResolucion.getValue());
            mantPruebasServicioRequest.setPs_ma_iptv_real_test_cab_red(mantPruebaServiceIptvCable.getValue());
        }
        if (HomeMantPruebasServicioFragment.TAB_PHONE) {
            evidences.addAll(addAllEvidence(evidenceRfMantPruebasSerivcioPhone));
            mantPruebasServicioRequest.setPs_ma_tel_rea_lla_ent_sal(mantPruebaServicePhonellamadas.getValue());
        }
        // This is set after every tab has been checked, so the request carries the combined
        // evidence of all active tabs in one list.
        mantPruebasServicioRequest.setEvidencePruebasServicios(evidences);

        // Edit mode follows from the stored id. A null id means nothing has been registered yet,
        // so the register endpoint is used. Once a register succeeds and stores the returned id,
        // every later call for this module goes to the edit endpoint.
        serviceMantPruebasServicio(mantPruebasServicioRequest, modulesIds.getIdPruebasServicio() != null);
    }

    private void serviceMantPruebasServicio(MantPruebasServicioRequest mantPruebasServicioRequest, boolean edit) {
        Single<RegisterModulesResponse> observableDetail = null;
        if (!edit) {
            observableDetail = getCompanyRepository().postRegisterMantPruebasServicio(mantPruebasServicioRequest);
        } else {
            observableDetail = getCompanyRepository().postEditModuleMantPruebasServicio(mantPruebasServicioRequest);
        }
        getCompositeDisposable().add(observableDetail
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<RegisterModulesResponse>() {

                    @Override
                    public void onSuccess(RegisterModulesResponse registerModulesResponse) {

                        if (registerModulesResponse.getSuccess()) {
                            // This mirrors the configuration handler. The first register stores
                            // the returned id for the Pruebas Servicio module.
                            if (!edit) {//registrar ene base al Id que llega
                                if (modulesIds.getIdPruebasServicio() == null) {
                                    modulesIds.setIdPruebasServicio(String.valueOf(registerModulesResponse.getIdModule()));

                                }
                            }
                            // The status for this module is tracked separately, so each module can
                            // succeed or fail on its own.
                            setStatusMutableService(statusServiceTestService, true);

                        } else {
                            setStatusMutableService(statusServiceTestService, false);

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        setStatusMutableService(statusServiceTestService, false);
                    }
                }));
    }

    public void registerMantDerivado() {
        MantDerivadoRequest mantDerivadoRequest = new MantDerivadoRequest();
        mantDerivadoRequest.setIdCentral(modulesIds.getIdCentral());
        // Null on the first send, which is the register case. After that it is the stored id used
        // for the edit.
        mantDerivadoRequest.setIdModule(modulesIds.getIdDerivado());//nullable
        // Only the active tabs add evidence, in the order No Concretan, Num No Existe, SVA, HFC
        // degradation, FTTH degradation, HFC without service, FTTH without service.
        List<EvidenceRequest> evidences = new ArrayList<>();
        if (HomeMantDerivadoFragment.TAB_LLAMADASNOCONCRETAN) {
            evidences.addAll(addAllEvidence(evidenceRfMantDerivadoNoConcretan));
            mantDerivadoRequest.setD_man_llam_no_con_det_pro_en(mantDerivadoConcretanDetallar.getValue());
        }
        if (HomeMantDerivadoFragment.TAB_NUMNOEXISTE) {
            evidences.addAll(addAllEvidence(evidenceRfMantDerivadoNumNoExiste));
            mantDerivadoRequest.setD_man_num_no_ex_det_pro_en(mantDerivadoNumeroDetallar.getValue());
        }
        if (HomeMantDerivadoFragment.TAB_PROBLEMSVA) {
            evidences.addAll(addAllEvidence(evidenceRfMantDerivadoProblemasSva));
            mantDerivadoRequest.setD_man_pro_con_sva_sva_afect_cent_virt(mantDerivadoSvaCentralVirtual.getValue());
            mantDerivadoRequest.setD_man_pro_con_sva_sva_afect_hunting(mantDerivadoSvaHunting.getValue());
        }
        // The HFC degradation tab fills the ping results per test target together with the speed,
        // MER, BER and level readings. All of them come from the current values of their holders.
        if (HomeMantDerivadoFragment.TAB_DEGRADACIONHFC) {
            evidences.addAll(addAllEvidence(evidenceRfMantDerivadoPextDegradacion));
            mantDerivadoRequest.setD_man_pext_deg_hfc_re_pru_ping_ext_100_dns_cla(mantDerivadoPextDegradacionHfcPingExtendido.getValue());
            mantDerivadoRequest.setD_man_pext_deg_hfc_re_pru_ping_ext_100_dns_cla_18_per_paq_may_5(mantDerivadoPextDegradacionHfcPingExtendido18Lost5.getValue());
            mantDerivadoRequest.setD_man_pext_deg_hfc_re_pru_ping_ext_100_dns_cla_18_lat_may_30_ms(mantDerivadoPextDegradacionHfcPingExtendido18Ms30.getValue());
            mantDerivadoRequest.setD_man_pext_deg_hfc_re_pru_ping_ext_100_dns_cla_51_per_paq_may_5(mantDerivadoPextDegradacionHfcPingExtendido51Lost5.getValue());
            mantDerivadoRequest.setD_man_pext_deg_hfc_re_pru_ping_ext_100_dns_cla_51_lat_may_30_ms(mantDerivadoPextDegradacionHfcPingExtendido51Ms30.getValue());
            mantDerivadoRequest.setD_man_pext_deg_hfc_re_pru_ping_ext_100_dns_cla_54_per_paq_may_5(mantDerivadoPextDegradacionHfcPingExtendido54Lost5.getValue());
            mantDerivadoRequest.setD_man_pext_deg_hfc_re_pru_ping_ext_100_dns_cla_54_lat_may_30_ms(mantDerivadoPextDegradacionHfcPingExtendido54Ms30.getValue());

            mantDerivadoRequest.setD_man_pext_deg_hfc_pru_vel_con_eth(mantDerivadoPextDegradacionHfcTestSpeed.getValue());
            mantDerivadoRequest.setD_man_pext_deg_hfc_pru_vel_con_eth_vel_des_vel_men_40(mantDerivadoPextDegradacionHfcTestSpeedDescarga40.getValue());
            mantDerivadoRequest.setD_man_pext_deg_hfc_pru_vel_con_eth_vel_car_vel_men_40(mantDerivadoPextDegradacionHfcTestSpeedCarga40.getValue());

            mantDerivadoRequest.setD_man_pext_deg_hfc_mer_men_38_db(mantDerivadoPextDegradacionHfcMER.getValue());
            // The "no aplica" field is computed from the same MER holder as the field above,
            // through setResponseNoAplicaBoolean.
            mantDerivadoRequest.setD_man_pext_deg_hfc_mer_men_38_db_per_no_cue_dsam(setResponseNoAplicaBoolean(mantDerivadoPextDegradacionHfcMER));

            mantDerivadoRequest.setD_man_pext_deg_hfc_val_per_ber_post_ber_ines_1_0_e_9(mantDerivadoPextDegradacionHfcPREBER.getValue());
            // The same pairing as MER applies here. The BER holder feeds both the reading and its
            // "no aplica" field.
            mantDerivadoRequest.setD_man_pext_deg_hfc_val_per_ber_post_ber_ines_1_0_e_9_no_cu_dsam(setResponseNoAplicaBoolean(mantDerivadoPextDegradacionHfcPREBER));

            mantDerivadoRequest.setD_man_pext_deg_hfc_niv_downs_emta_den_ran_est(mantDerivadoPextDegradacionHfcDowns.getValue());
            mantDerivadoRequest.setD_man_pext_deg_hfc_niv_upst_emta_den_ran_est(mantDerivadoPextDegradacionHfcUpst.getValue());
            mantDerivadoRequest.setD_man_pext_deg_hfc_niv_snr_emta_den_ran_est(mantDerivadoPextDegradacionHfcSnr.getValue());
        }
        // The FTTH degradation tab fills the same ping and speed fields as HFC, plus the ONT rx
        // and tx levels in place of MER, BER and HFC levels.
        if (HomeMantDerivadoFragment.TAB_DEGRADACIONFTTH) {
            evidences.addAll(addAllEvidence(evidenceRfMantDerivadoPextDegradacionFtth));
            mantDerivadoRequest.setD_man_pext_deg_ftth_re_pru_ping_ext_100_dns_cla(mantDerivadoPextDegradacionFtthPingExtendido.getValue());
            mantDerivadoRequest.setD_man_pext_deg_ftth_re_pru_ping_ext_100_dns_cla_18_per_paq_may_5(mantDerivadoPextDegradacionFtthPingExtendido18Lost5.getValue());
            mantDerivadoRequest.setD_man_pext_deg_ftth_re_pru_ping_ext_100_dns_cla_18_lat_may_30_ms(mantDerivadoPextDegradacionFtthPingExtendido18Ms30.getValue());
            mantDerivadoRequest.setD_man_pext_deg_ftth_re_pru_ping_ext_100_dns_cla_51_per_paq_may_5(mantDerivadoPextDegradacionFtthPingExtendido51Lost5.getValue());
            mantDerivadoRequest.setD_man_pext_deg_ftth_re_pru_ping_ext_100_dns_cla_51_lat_may_30_ms(mantDerivadoPextDegradacionFtthPingExtendido51Ms30.getValue());
            mantDerivadoRequest.setD_man_pext_deg_ftth_re_pru_ping_ext_100_dns_cla_54_per_paq_may_5(mantDerivadoPextDegradacionFtthPingExtendido54Lost5.getValue());
            mantDerivadoRequest.setD_man_pext_deg_ftth_re_pru_ping_ext_100_dns_cla_54_lat_may_30_ms(mantDerivadoPextDegradacionFtthPingExtendido54Ms30.getValue());

            mantDerivadoRequest.setD_man_pext_deg_ftth_pru_vel_con_eth(mantDerivadoPextDegradacionFtthTestSpeed.getValue());
            mantDerivadoRequest.setD_man_pext_deg_ftth_pru_vel_con_eth_vel_des_vel_men_40(mantDerivadoPextDegradacionFtthTestSpeedDescarga40.getValue());
            mantDerivadoRequest.setD_man_pext_deg_ftth_pru_vel_con_eth_vel_car_vel_men_40(mantDerivadoPextDegradacionFtthTestSpeedCarga40.getValue());

            mantDerivadoRequest.setD_man_pext_deg_ftth_niv_rx_ont_rang_est(mantDerivadoPextDegradacionFtthRx.getValue());
            mantDerivadoRequest.setD_man_pext_deg_ftth_niv_tx_ont_rang_est(mantDerivadoPextDegradacionFtthTx.getValue());
        }
        if (HomeMantDerivadoFragment.TAB_SINSERVICIOHFC) {
            evidences.addAll(addAllEvidence(evidenceRfMantDerivadoPextSinServHfc));
            mantDerivadoRequest.setD_man_pext_sin_serv_hfc_niv_dows_tap_den_rang_est(mantDerivadoPextHfcUpst.getValue());
            mantDerivadoRequest.setD_man_pext_sin_serv_hfc_niv_ups_tap_den_rang_est(mantDerivadoPextHfcDowns.getValue());
            mantDerivadoRequest.setD_man_pext_sin_serv_hfc_niv_snr_tap_den_rang_est(mantDerivadoPextHfcSNR.getValue());
        }
        if (HomeMantDerivadoFragment.TAB_SINSERVICIOFTTH) {
            evidences.addAll(addAllEvidence(evidenceRfMantDerivadoPextSinServHFtth));
            mantDerivadoRequest.setD_man_pext_sin_serv_ftth_niv_rx_fat_den_rang_est(mantDerivadoPexFtthRx.getValue());
            mantDerivadoRequest.setD_man_pext_sin_serv_ftth_niv_tx_fat_den_rang_est(mantDerivadoPexFtthTx.getValue());
        }
        mantDerivadoRequest.setEvidenceDeriavado(evidences);

        // Register or edit depends on whether a Derivado id has been stored by an earlier
        // successful register.
        serviceMantDerivado(mantDerivadoRequest, modulesIds.getIdDerivado() != null);
    }

    private void serviceMantDerivado(MantDerivadoRequest mantDerivadoRequest, boolean edit) {
        Single<RegisterModulesResponse> observableDetail = null;
        if (!edit) {
            observableDetail = getCompanyRepository().postRegisterMantDerivado(mantDerivadoRequest);
        } else {
            observableDetail = getCompanyRepository().postEditModuleMantDerivado(mantDerivadoRequest);

        }
        getCompositeDisposable().add(observableDetail
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<RegisterModulesResponse>() {

                    @Override
                    public void onSuccess(RegisterModulesResponse registerModulesResponse) {

                        if (registerModulesResponse.getSuccess()) {
                            if (!edit) {//registrar ene base al Id que llega
                                // The returned id is stored only if none is held, which keeps the
                                // first registered id.
                                if (modulesIds.getIdDerivado() == null) {
                                    modulesIds.setIdDerivado(String.valueOf(registerModulesResponse.getIdModule()));
                                }
                            }
                            setStatusMutableService(statusServiceDerivado, true);

                        } else {
                            setStatusMutableService(statusServiceDerivado, false);

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        setStatusMutableService(statusServiceDerivado, false);

                    }
                }));
    }

    public void registerMantDispositivosInternos() {
        MantDispositivosInternosRequest mantDispositivosInternosRequest = new MantDispositivosInternosRequest();
        mantDispositivosInternosRequest.setIdCentral(modulesIds.getIdCentral());
        // Null until the first register succeeds. The null id together with the false edit flag
        // selects the register endpoint.
        mantDispositivosInternosRequest.setIdModule(modulesIds.getIdDispositivosInternos());
        // Each active tab contributes its own evidence list and fields. Inactive tabs add nothing
        // and leave their fields unset.
        List<EvidenceRequest> evidences = new ArrayList<>();
        if (HomeMantDispositivosInternosFragment.TAB_FUENTEDECO) {
            evidences.addAll(addAllEvidence(evidenceRfMantDispositivosIntFuenteDeco));

            mantDispositivosInternosRequest.setDi_ma_fu_de_tec_sol_fu_dec(mantDispositivoIntSol.getValue());
            mantDispositivosInternosRequest.setDi_ma_fu_de_tec_sol_fu_dec_tec_no_brin_sol(mantDispositivoIntSolNoSol.getValue());

        }
        if (HomeMantDispositivosInternosFragment.TAB_CONECTOROPTICO) {
            evidences.addAll(addAllEvidence(evidenceRfMantDispositivosIntConectorOptico));

            mantDispositivosInternosRequest.setDi_ma_con_op_tec_im_lim_con(mantDispositivoIntLimpiador.getValue());
            mantDispositivosInternosRequest.setDi_ma_con_op_tec_im_lim_con_no_toa_sec(mantDispositivoIntLimpiadorToallas.getValue());
            mantDispositivosInternosRequest.setDi_ma_con_op_tec_im_lim_con_no_alc_iso(mantDispositivoIntLimpiadorAlcohol.getValue());
            mantDispositivosInternosRequest.setDi_ma_con_op_tec_im_lim_con_no_lim_con_sc(mantDispositivoIntLimpiadorLimpiador.getValue());
            mantDispositivosInternosRequest.setDi_ma_con_op_tec_corr_lim_con(mantDispositivoIntLimpieza.getValue());
            mantDispositivosInternosRequest.setDi_ma_con_op_tec_corr_lim_con_desc_pro_lim_co_op(mantDispositivoIntLimpiezDesconoce.getValue());
        }
        if (HomeMantDispositivosInternosFragment.TAB_CONECTORFLOJO) {
            evidences.addAll(addAllEvidence(evidenceRfMantDispositivosIntConectorFlojo));

            mantDispositivosInternosRequest.setDi_ma_con_fl_sul_corr_con_ca_co(mantDispositivoIntFlojoSulfatado.getValue());
        }
        if (HomeMantDispositivosInternosFragment.TAB_ROSETATEL) {
            evidences.addAll(addAllEvidence(evidenceRfMantDispositivosIntRosetaTel));

            mantDispositivosInternosRequest.setDi_ma_ros_tel_em_cor_ros(mantDispositivoIntRosetaTel.getValue());
        }
        if (HomeMantDispositivosInternosFragment.TAB_ROSETAOPT) {
            evidences.addAll(addAllEvidence(evidenceRfMantDispositivosIntRosetaOpt));

            mantDispositivosInternosRequest.setDi_ma_ros_op_ins_inc_ros_op(mantDispositivoIntRosetaOptica.getValue());
        }
        mantDispositivosInternosRequest.setEvidenceDispositivosInternos(evidences);
        // Register or edit follows from whether a Dispositivos Internos id is already stored.
        serviceMantDispositivosInternos(mantDispositivosInternosRequest, modulesIds.getIdDispositivosInternos() != null);
    }

    private void serviceMantDispositivosInternos(MantDispositivosInternosRequest mantDispositivosInternosRequest, boolean edit) {
        Single<RegisterModulesResponse> observableDetail = null;
        if (!edit) {
            observableDetail = getCompanyRepository().postRegisterMantDispositivosInternos(mantDispositivosInternosRequest);
        } else {
            observableDetail = getCompanyRepository().postEditModuleMantDispositivosInternos(mantDispositivosInternosRequest);
        }
        getCompositeDisposable().add(observableDetail
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<RegisterModulesResponse>() {

                    @Override
                    public void onSuccess(RegisterModulesResponse registerModulesResponse) {

                        if (registerModulesResponse.getSuccess()) {
                            if (!edit) {//registrar ene base al Id que llega
                                // The id is stored only on the first success, so later register
                                // replies cannot replace it.
                                if (modulesIds.getIdDispositivosInternos() == null) {
                                    modulesIds.setIdDispositivosInternos(String.valueOf(registerModulesResponse.getIdModule()));
                                }
                            }
                            setStatusMutableService(statusServiceDeviceInternal, true);

                        } else {
                            setStatusMutableService(statusServiceDeviceInternal, false);

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        setStatusMutableService(statusServiceDeviceInternal, false);

                    }
                }));
    }

    public void registerMantInstalacion() {
        MantInstalacionRequest mantInstalacionRequest = new MantInstalacionRequest();
        mantInstalacionRequest.setIdCentral(modulesIds.getIdCentral());
        // Null until registered, as in the other modules.
        mantInstalacionRequest.setIdModule(modulesIds.getIdInstalacion());//nullable
        // This module has no tabs, so every field is filled on every send.
        mantInstalacionRequest.setIns_man_con_mal_pre_det_pro_en(mantInstalacionConectorDetallaAll.getValue());
        mantInstalacionRequest.setIns_man_in_tec_det_pro_en(mantInstalacionConectorDetallaAll.getValue());
        mantInstalacionRequest.setIns_man_mal_dis_re_ca_det_pro_en(mantInstalacionConectorDetallaAll.getValue());

        // The whole evidenceRfMantInstalacion holder is passed as is. Unlike the tabbed modules,
        // it is not copied into a fresh list through addAllEvidence.
        mantInstalacionRequest.setEvidenceInstalacion(evidenceRfMantInstalacion);
        // Register or edit is chosen from whether an Instalacion id is stored, the same as for the
        // other modules.
        serviceMantInstalacion(mantInstalacionRequest, modulesIds.getIdInstalacion() != null);

    }

}
