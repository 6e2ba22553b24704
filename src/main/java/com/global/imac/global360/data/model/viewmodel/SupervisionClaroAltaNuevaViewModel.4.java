package com.global.imac.global360.data.model.viewmodel;

import com.global.imac.global360.data.model.dataclasses.RoomScanWifi;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.checklist.EvidenceRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.BiosecurityRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.DistribucionRedHfcRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.TopologyAmbienteRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.TopologyRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.mantenimiento.FaultDataRequest;
import com.global.imac.global360.data.model.dataclasses.responses.work.reports.checklist.RegisterModulesResponse;
import com.global.imac.global360.data.model.dataclasses.topology.Ports;
import com.global.imac.global360.ui.base.BaseSupervisionClaroAltaNuevaViewModel;
import com.global.imac.global360.ui.feature.work.reports.supervisonclaroaltanueva.modules.topology.viewpager.TopologyFragment;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Builds the topology and biosecurity requests from the view model's fields and sends either a
 * register or an edit call. Each call reports its outcome through setStatusMutableService on that
 * module's status holder.
 */
public class SupervisionClaroAltaNuevaViewModel extends BaseSupervisionClaroAltaNuevaViewModel {
    /**
     * Sends fault data to the register or edit endpoint according to isEdit. fromTechnicalAnalysis
     * only chooses which status receives the result. A response with success false and a failed
     * call both report false to that same status.
     */
    private void serviceFaultData(FaultDataRequest faultDataRequest, boolean isEdit, boolean fromTechnicalAnalysis) {
    Single<RegisterModulesResponse> callFaultData;
    if (!isEdit) {
      callFaultData = getCompanyRepository().postRegisterFaultData(faultDataRequest);
    } else {
      callFaultData = getCompanyRepository().postEditModuleFaultData(faultDataRequest);
    }

    // The work runs on the io scheduler and the result is delivered on the Android main thread, so
    // status updates happen there. Adding the observer to the composite disposable ties its
    // lifetime to that container.
    getCompositeDisposable().add(callFaultData.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<RegisterModulesResponse>() {
      @Override
      public void onSuccess(@NonNull RegisterModulesResponse response) {
        if (response.getSuccess()) {
          // The returned id is stored only after a first registration and only when no id is held
          // yet. A repeated register response therefore never replaces it, and callers that derive
          // isEdit from this id switch to the edit endpoint afterwards.
          if (!isEdit && modulesIds.getIdFaultData() == null) {
            modulesIds.setIdFaultData(String.valueOf(response.getIdModule()));
          }

          if (fromTechnicalAnalysis) {
            setStatusMutableService(statusTechnicalAnalysis, true);
          } else {
            setStatusMutableService(statusFaultData, true);
          }
        } else {
          if (fromTechnicalAnalysis) {
            setStatusMutableService(statusTechnicalAnalysis, false);
          } else {
            setStatusMutableService(statusFaultData, false);
          }
        }
      }

      @Override
      public void onError(@NonNull Throwable e) {
        if (fromTechnicalAnalysis) {
          setStatusMutableService(statusTechnicalAnalysis, false);
        } else {
          setStatusMutableService(statusFaultData, false);
        }
      }
    }));
  }
    /* *************************************
   *
   * TOPOLOGIA MODULE
   *
   ************************************* */
  public void registerTopology() {
        TopologyRequest topologyRequest = new TopologyRequest();
        topologyRequest.setIdCentral(modulesIds.getIdCentral());
        // The module id is null until the first registration succeeds. The same id decides at the
        // send call whether this is a register or an edit.
        topologyRequest.setIdModule(modulesIds.getIdTopology());

        List<EvidenceRequest> evidenceRequestArray = new ArrayList<>();


        // The TopologyFragment tab flags are static, so the sections included here follow
        // whichever tabs were last enabled, not this instance's state.
        if (TopologyFragment.TAB_COVERTURA_WIFI) {
          // The single switch in emtaSw fills the EMTA field for HFC and the ONT field otherwise.
          // The field that does not match the technology is always sent as false.
          Boolean responseSw = false;

          if (isTechnologyHfc()) {
            topologyRequest.setTp_cob_wifi_emta(emtaSw.getValue());
            topologyRequest.setTp_cob_wifi_ont(responseSw);
          } else {
            topologyRequest.setTp_cob_wifi_ont(emtaSw.getValue());
            topologyRequest.setTp_cob_wifi_emta(responseSw);
          }

          topologyRequest.setTp_cob_wifi_mesh(meshSw.getValue());
          topologyRequest.setTp_cob_wifi_band_ster(bandStering.getValue());
          topologyRequest.setTp_cob_wifi_band_ster_band_5g(network5.getValue());
          topologyRequest.setTp_cob_wifi_band_ster_band_2g(network24.getValue());
          topologyRequest.setTp_cob_wifi_band_ster_ssid(networkBandSteering.getValue());
          topologyRequest.setTp_cob_wifi_mesh_ssid(networkMesh.getValue());

          // A null or empty room scan list leaves ambientesEmta unset rather than sending an empty
          // list.
          if (getRoomScanWifisEmta() != null && !getRoomScanWifisEmta().isEmpty()) {
            List<TopologyAmbienteRequest> ambientesEmta = new ArrayList<>();

            for (RoomScanWifi roomScanWifi : getRoomScanWifisEmta()) {
              // A band with no reading is sent as the text "Sin señal" instead of null.
              TopologyAmbienteRequest ambienteRequest = TopologyAmbienteRequest.builder()
                  .banda24(roomScanWifi.getWifiBand24OnlyOne() != null ? roomScanWifi.getWifiBand24OnlyOne().getPotenciaFormat() : "Sin señal")
                  .banda5(roomScanWifi.getWifiBand5OnlyOne() != null ? roomScanWifi.getWifiBand5OnlyOne().getPotenciaFormat() : "Sin señal")
                  .ubicacion(roomScanWifi.getRoom())
                  .build();

              ambientesEmta.add(ambienteRequest);
            }

            topologyRequest.setAmbientesEmta(ambientesEmta);

          }


          // A null or empty mesh scan list leaves ambientesMesh unset.
          if (getRoomScanWifisMesh() != null && !getRoomScanWifisMesh().isEmpty()) {
            List<TopologyAmbienteRequest> ambientesMesh = new ArrayList<>();

            for (RoomScanWifi roomScanWifi : getRoomScanWifisMesh()) {
              TopologyAmbienteRequest ambienteRequest = TopologyAmbienteRequest.builder()
                  .banda24(roomScanWifi.getWifiBand24OnlyOne() != null ? roomScanWifi.getWifiBand24OnlyOne().getPotenciaFormat() : "Sin señal")
                  .banda5(roomScanWifi.getWifiBand5OnlyOne() != null ? roomScanWifi.getWifiBand5OnlyOne().getPotenciaFormat() : "Sin señal")
                  .ubicacion(roomScanWifi.getRoom())
                  .build();

              ambientesMesh.add(ambienteRequest);
            }

            topologyRequest.setAmbientesMesh(ambientesMesh);
          }

          // Evidence from every active section is collected into one list and sent together.
          evidenceRequestArray.addAll(addAllEvidence(evidenceRfTopologiaWifi));

          Timber.d("COVERTURA_WIFI_REQUEST: " + topologyRequest.toString());
        }

        Timber.d("TOPOLOGY_DISTRIBUCIONRED:  FTTH: "+TopologyFragment.TAB_DISTRIBUCION_RED_FTTH+" HFC: "+TopologyFragment.TAB_DISTRIBUCION_RED_HFC);

        // FTTH and HFC network distribution are exclusive. If both tab flags are set, only FTTH is
        // sent.
        if (TopologyFragment.TAB_DISTRIBUCION_RED_FTTH) {

          topologyRequest.setTp_dist_red_equipo(redFTTHEquipo.getValue());
          topologyRequest.setTp_dist_red_ambiente(redFTTHAmbiente.getValue());
          topologyRequest.setTp_dist_red_nombre_ambiente(redFTTHNombre.getValue());
          topologyRequest.setTp_dist_red_piso(redFTTHPiso.getValue());
          topologyRequest.setTp_dist_red_modelo(redFTTHModel.getValue());
          topologyRequest.setTp_dist_red_metraje(redFTTHMetraje.getValue());

          // The FTTH port list must be non-null whenever the FTTH tab is active.
          for (Ports redFTTHPuerto : this.redFTTHPuertos.getValue()) {
            // Each port number fills its own group of fields. A number matching no Ports constant
            // is ignored, and a duplicate number overwrites the earlier entry, so the last one
            // wins. Port flags are only ever set to true here.
            int positionsPort = redFTTHPuerto.getNumberPort();

            if(positionsPort == Ports.PORT_1) {
              topologyRequest.setTp_dis_red_port1(true);
              topologyRequest.setTp_dis_red_port1_dispositivo(redFTTHPuerto.getDispositivo());
              topologyRequest.setTp_dis_red_port1_ambiente(redFTTHPuerto.getAmbiente());
              topologyRequest.setTp_dis_red_port1_nombre_ambiente(redFTTHPuerto.getNombre());
              topologyRequest.setTp_dis_red_port1_piso(redFTTHPuerto.getPiso());
            }

            if(positionsPort == Ports.PORT_2) {
              topologyRequest.setTp_dis_red_port2(true);
              topologyRequest.setTp_dis_red_port2_dispositivo(redFTTHPuerto.getDispositivo());
              topologyRequest.setTp_dis_red_port2_ambiente(redFTTHPuerto.getAmbiente());
              topologyRequest.setTp_dis_red_port2_nombre_ambiente(redFTTHPuerto.getNombre());
              topologyRequest.setTp_dis_red_port2_piso(redFTTHPuerto.getPiso());
            }

            if(positionsPort == Ports.PORT_3) {
              topologyRequest.setTp_dis_red_port3(true);
              topologyRequest.setTp_dis_red_port3_dispositivo(redFTTHPuerto.getDispositivo());
              topologyRequest.setTp_dis_red_port3_ambiente(redFTTHPuerto.getAmbiente());
              topologyRequest.setTp_dis_red_port3_nombre_ambiente(redFTTHPuerto.getNombre());
              topologyRequest.setTp_dis_red_port3_piso(redFTTHPuerto.getPiso());
            }

            if(positionsPort == Ports.PORT_4) {
              topologyRequest.setTp_dis_red_port4(true);
              topologyRequest.setTp_dis_red_port4_dispositivo(redFTTHPuerto.getDispositivo());
              topologyRequest.setTp_dis_red_port4_ambiente(redFTTHPuerto.getAmbiente());
              topologyRequest.setTp_dis_red_port4_nombre_ambiente(redFTTHPuerto.getNombre());
              topologyRequest.setTp_dis_red_port4_piso(redFTTHPuerto.getPiso());
            }

            if(positionsPort == Ports.PORT_PHONE) {
              topologyRequest.setTp_dis_red_port_tel(true);
              topologyRequest.setTp_dis_red_port_tel_dispositivo(redFTTHPuerto.getDispositivo());
              topologyRequest.setTp_dis_red_port_tel_ambiente(redFTTHPuerto.getAmbiente());
              topologyRequest.setTp_dis_red_port_tel_nombre_ambiente(redFTTHPuerto.getNombre());
              topologyRequest.setTp_dis_red_port_tel_piso(redFTTHPuerto.getPiso());

            }

          }

          evidenceRequestArray.addAll(addAllEvidence(evidenceRfTopologiaDistribucionRedFtth));

        }else if (TopologyFragment.TAB_DISTRIBUCION_RED_HFC) {

          Timber.d("TOPOLOGY_DISTRIBUCIONRED: ENVIANDO INFO HFC");

          DistribucionRedHfcRequest distribucionRedHfcRequest = new DistribucionRedHfcRequest();
          distribucionRedHfcRequest.setNumeroDecos(redHfcNumberDecos.getValue());
          distribucionRedHfcRequest.setEquiposInstalar(redHfcEquipsInstall.getValue());

          // A selected splitter takes priority over equipment. isEquip false marks the splitter
          // fields as the ones in use. If neither branch runs, isEquip stays unset.
          if (getRedHfcSplitter().getValue() != null) {
            distribucionRedHfcRequest.setIsEquip(false);
            distribucionRedHfcRequest.setSplitterFirstOption(this.redHfcFirstOptions.getValue());
            distribucionRedHfcRequest.setLvSplitter(redHfcNivel.getValue());
            distribucionRedHfcRequest.setSplitter(getRedHfcSplitter().getValue());

          }else if ( getRedHfcEquip() != null) {
            distribucionRedHfcRequest.setIsEquip(true);
            distribucionRedHfcRequest.setEquipo(redHfcEquip.getValue());
          }

          topologyRequest.setDistribucionRedHfcRequest(distribucionRedHfcRequest);

          evidenceRequestArray.addAll(addAllEvidence(evidenceRfTopologiaDistribucionRedHfc));
        }

        // The evidence list is always set, even when no section added anything, in which case it
        // is empty.
        topologyRequest.setEvidenceTopologia(evidenceRequestArray);
        // Edit mode depends only on whether a topology id is already held.
        serviceModuleTopolgy(topologyRequest, modulesIds.getIdTopology() != null);

    }

    /**
     * Chooses the topology register or edit endpoint. After the first successful registration, the
     * returned id is kept so later sends become edits.
     */
    private void serviceModuleTopolgy(TopologyRequest topologyRequest, boolean isEdit) {
        Single<RegisterModulesResponse> callModuleTopology;

        if (!isEdit) {
            callModuleTopology = getCompanyRepository().postRegisterModuleTopologia(topologyRequest);
        }else {
            callModuleTopology = getCompanyRepository().postEditModuleTopologia(topologyRequest);
        }

        getCompositeDisposable().add(callModuleTopology
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<RegisterModulesResponse>() {
                    @Override
                    public void onSuccess(@NonNull RegisterModulesResponse response) {
                        if(response.getSuccess()) {
                            // Keeps the first id received. Later responses never replace it.
                            if (!isEdit && modulesIds.getIdTopology() == null) {
                                modulesIds.setIdTopology(String.valueOf(response.getIdModule()));
                            }

                            setStatusMutableService(statusServiceTopology, true);
                        }else {
                            setStatusMutableService(statusServiceTopology, false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        setStatusMutableService(statusServiceTopology, false);
                    }
                }));
    }

  /* *************************************
   *
   * BIOSEGURITY MODULE
   *
   ************************************* */
  public void registerBiosecurity() {
        BiosecurityRequest biosecurityRequest = new BiosecurityRequest();
        biosecurityRequest.setIdCentral(modulesIds.getIdCentral());
        biosecurityRequest.setIdModule(modulesIds.getIdBiosecurity());

        // A rechazo activity sends the same answers under the bi_re_* field names. Every other
        // activity type uses the plain bi_* names, so each value is written to exactly one of the
        // two field sets.
        if (isActivityTypeRechazo()) {

            biosecurityRequest.setBi_re_cum_pro_cov19(biosecProtocoloCovid19.getValue());
            biosecurityRequest.setBi_re_cum_pro_cov19_no_man_dis_1_5_per_al(biosecProtocoloCovid19Distanciamiento.getValue());
            biosecurityRequest.setBi_re_cum_pro_cov19_no_us_cons_mas_kn95(biosecProtocoloCovid19Kn95.getValue());
            biosecurityRequest.setBi_re_cum_pro_cov19_no_re_corr_lav_man_fin_ver(biosecProtocoloCovid19LavaManos.getValue());

            biosecurityRequest.setBi_re_per_tec_kit_at_tec_eq(biosecKitAntencionTec.getValue());
            biosecurityRequest.setBi_re_per_tec_kit_at_tec_eq_no_mask_kn95(biosecKitAntencionTecNoKn95.getValue());
            biosecurityRequest.setBi_re_per_tec_kit_at_tec_eq_no_rec_ag(biosecKitAntencionTecNoRecipienteAgua.getValue());
            biosecurityRequest.setBi_re_per_tec_kit_at_tec_eq_no_jab_liq(biosecKitAntencionTecNoJabon.getValue());
            biosecurityRequest.setBi_re_per_tec_kit_at_tec_eq_no_bol_roj(biosecKitAntencionTecNoBolsas.getValue());
            biosecurityRequest.setBi_re_per_tec_kit_at_tec_eq_no_pap_toa(biosecKitAntencionTecNoPapel.getValue());

        }else {

            biosecurityRequest.setBi_pers_tec_cum_prot_cov19_casa_cli(biosecProtocoloCovid19.getValue());
            biosecurityRequest.setBi_no_mant_dist_1_5_cli(biosecProtocoloCovid19Distanciamiento.getValue());
            biosecurityRequest.setBi_no_uso_cons_masc_kn95_ate_cli(biosecProtocoloCovid19Kn95.getValue());
            biosecurityRequest.setBi_no_lav_corr_man_fin_serv(biosecProtocoloCovid19LavaManos.getValue());
            biosecurityRequest.setBi_per_tec_cuent_kit_ate_tec_eq_prot_san_comp(biosecKitAntencionTec.getValue());
            biosecurityRequest.setBi_no_cuent_masc_kn95(biosecKitAntencionTecNoKn95.getValue());
            biosecurityRequest.setBi_no_cuent_recip_agua_lav_man(biosecKitAntencionTecNoRecipienteAgua.getValue());
            biosecurityRequest.setBi_no_cuent_jabon_liquido_lav_man(biosecKitAntencionTecNoJabon.getValue());
            biosecurityRequest.setBi_no_cuent_bol_roj_des_resid_covid19(biosecKitAntencionTecNoBolsas.getValue());
            biosecurityRequest.setBi_no_pap_toalla_sec_man(biosecKitAntencionTecNoPapel.getValue());

        }

        // Biosecurity evidence is passed on as it is held, without going through addAllEvidence.
        biosecurityRequest.setEvidenceBiosegurity(evidenceRfBiosecurityGeneral);
        // Edit mode depends only on whether a biosecurity id is already held.
        serviceModuleBiosecurity(biosecurityRequest, modulesIds.getIdBiosecurity() != null);

    }

    /**
     * Chooses the biosecurity register or edit endpoint. Both a response with success false and a
     * call error report false to the biosecurity status.
     */
    private void serviceModuleBiosecurity(BiosecurityRequest biosecurityRequest, boolean isEdit) {
        Single<RegisterModulesResponse> registerBiosecurity;

        if (!isEdit) {
            registerBiosecurity = getCompanyRepository().postRegisterModuleBiosecurity(biosecurityRequest);
        } else {
            registerBiosecurity = getCompanyRepository().postEditModuleBiosecurity(biosecurityRequest);
        }

        getCompositeDisposable().add(registerBiosecurity
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<RegisterModulesResponse>() {
                    @Override
                    public void onSuccess(@NonNull RegisterModulesResponse response) {
                        if(response.getSuccess()) {
                            if (!isEdit && modulesIds.getIdBiosecurity() == null) {
                                modulesIds.setIdBiosecurity(String.valueOf(response.getIdModule()));
                            }

                            setStatusMutableService(statusServiceBiosecurity, true);
                        }else {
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
