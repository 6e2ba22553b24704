package com.global.imac.global360.data.model.viewmodel;

import com.global.imac.global360.data.model.dataclasses.requests.work.reports.checklist.EvidenceRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.postventa.PostvTrasIntSecurityExtRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.postventa.PostvTrasIntWorkExtRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.postventa.PostvTrasIntWorkIntRequest;
import com.global.imac.global360.data.model.dataclasses.responses.work.reports.checklist.RegisterModulesResponse;
import com.global.imac.global360.ui.base.BaseSupervisionClaroAltaNuevaViewModel;
import com.global.imac.global360.util.StringsUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * View model for the post-sale move checklist. It builds and sends the internal work, outside work
 * and external security modules. Each module is registered the first time and edited once its id
 * is known.
 */
public class SupervisionClaroAltaNuevaViewModel extends BaseSupervisionClaroAltaNuevaViewModel {

  /**
   * Sends the internal-work module, as an edit when isEdit is true and as a new registration
   * otherwise. Success or failure is reported through statusServiceInternalWork.
   */
  private void serviceModulePostVentaTrasIntWorkInt(PostvTrasIntWorkIntRequest postvTrasIntWorkIntRequest,
                                                           boolean isEdit) {
    Single<RegisterModulesResponse> single = null;
    if (isEdit) {
      single = getCompanyRepository().postEditModulePostventaTraslIntWorkInt(postvTrasIntWorkIntRequest);
    } else {
      single = getCompanyRepository().postRegisterPostventaTraslIntWorkInt(postvTrasIntWorkIntRequest);
    }
    // The call runs on the io scheduler and its result is delivered on the Android main thread.
    // The subscription sits in the composite disposable, so disposing that container drops the
    // result and the status is never updated.
    getCompositeDisposable().add(
        single.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(new DisposableSingleObserver<RegisterModulesResponse>() {
              @Override
              public void onSuccess(RegisterModulesResponse registerModulesResponse) {
                // A response marked unsuccessful is reported as a failure, the same as a transport
                // error in onError.
                if (registerModulesResponse.getSuccess()) {
                  // The id is stored only on a first registration and only while still unset. If
                  // two saves overlap before either returns, the first id to arrive is kept and
                  // later responses do not replace it.
                  if (!isEdit && modulesIds.getIdInternalWorkPostventa() == null)
                    modulesIds.setIdInternalWorkPostventa(String.valueOf(registerModulesResponse.getIdModule()));
                  // The status is set to true on every successful response, whether register or
                  // edit.
                  setStatusMutableService(statusServiceInternalWork, true);
                } else {
                  setStatusMutableService(statusServiceInternalWork, false);
                }
              }

              @Override
              public void onError(Throwable e) {
                setStatusMutableService(statusServiceInternalWork, false);
              }
            }));
  }

  /**
   * Builds the outside-work request from the answers for the selected dwelling type, then
   * registers or edits it.
   */
  public void registerPostVentaTrasIntWorkExt() {
    PostvTrasIntWorkExtRequest postvTrasIntWorkExtRequest = new PostvTrasIntWorkExtRequest();
    postvTrasIntWorkExtRequest.setIdCentral(modulesIds.getIdCentral());
    postvTrasIntWorkExtRequest.setIdModule(modulesIds.getIdOutsideWork());

    // A null or empty dwelling type becomes "" so the comparisons below cannot throw. Any value
    // that matches no branch sends a request holding only the central and module ids, with no
    // answers and no outside-work evidence.
    String typeOfDwellings = StringsUtils.isEmpty(getTypeOfDwelling().getValue()) ? "" : getTypeOfDwelling().getValue();

    // The match ignores case, so "Casa" and "CASA" both take this branch. Each branch fills only
    // the fields of its own dwelling type and leaves the others unset.
    if(typeOfDwellings.equalsIgnoreCase("casa")){
      postvTrasIntWorkExtRequest.setEvidenceTrabajoExterno(evidenceRfMantTrasladoIntWorkExtEdifice);
      postvTrasIntWorkExtRequest.setCasa_ti_te_real_correct_loop_cab_tap_fat(postventaTranslIntWorkExtHouseLoopTAP.getValue());
      postvTrasIntWorkExtRequest.setCasa_ti_te_instal_correct_chap_q(postventaTranslIntWorkExtHouseInstallChapaQ.getValue());
      // The "no facility" flag is derived from the same Chapa Q question whose answer is sent on
      // the line above. The same pairing applies to each setResponseNoAplicaBoolean call below.
      postvTrasIntWorkExtRequest.setCasa_ti_te_no_facil_tec_chap_q(setResponseNoAplicaBoolean(postventaTranslIntWorkExtHouseInstallChapaQ));
      postvTrasIntWorkExtRequest.setCasa_ti_te_correct_med_tram(postventaTranslIntWorkExtHouseHalfSection.getValue());
      postvTrasIntWorkExtRequest.setCasa_ti_te_no_facil_tec_medi_tram(setResponseNoAplicaBoolean(postventaTranslIntWorkExtHouseHalfSection));
      postvTrasIntWorkExtRequest.setCasa_ti_te_inst_chap_p_dom_cli(postventaTranslIntWorkExtHouseInstallChapaP.getValue());
      postvTrasIntWorkExtRequest.setCasa_ti_te_cli_no_acep_anc_chap_p(postventaTranslIntWorkExtHouseInstallChapaPClientNoAcept.getValue());
      postvTrasIntWorkExtRequest.setCasa_ti_te_serv_edif_lib(postventaTranslIntWorkExtHouseInstallChapaPServiceEdifice.getValue());
      postvTrasIntWorkExtRequest.setCasa_ti_te_util_cab_adec_instal(postventaTranslIntWorkExtHouseCableInstall.getValue());
    } else if(typeOfDwellings.equalsIgnoreCase("edificio liberado")){
      postvTrasIntWorkExtRequest.setEvidenceTrabajoExterno(evidenceRfMantTrasladoIntWorkExtNoEdifice);
      postvTrasIntWorkExtRequest.setEdif_lib_ti_te_util_cab_adec_instal(postventaTranslIntWorkExtLiberatedBuildingInstall.getValue());
      postvTrasIntWorkExtRequest.setEdif_lib_ti_te_dejo_cerr_cajas_paso(postventaTranslIntWorkExtLiberatedBuildingCloseBoxes.getValue());
    } else if(typeOfDwellings.equalsIgnoreCase("edificio no liberado")){
      postvTrasIntWorkExtRequest.setEvidenceTrabajoExterno(evidenceRfMantTrasladoIntWorkExtHouse);
      postvTrasIntWorkExtRequest.setEdif_no_lib_ti_te_real_correct_loop_cab_tap_fat(postventaTranslIntWorkExtLiberatedNoBuildingLoopTAP.getValue());
      postvTrasIntWorkExtRequest.setEdif_no_lib_ti_te_inst_correct_chap_q(postventaTranslIntWorkExtLiberatedNoBuildingInstallChapaQ.getValue());
      postvTrasIntWorkExtRequest.setEdif_no_lib_ti_te_no_facil_tec_chap_q(setResponseNoAplicaBoolean(postventaTranslIntWorkExtLiberatedNoBuildingInstallChapaQ));
      postvTrasIntWorkExtRequest.setEdif_no_lib_ti_te_real_correct_medio_tram(postventaTranslIntWorkExtLiberatedNoBuildingHalfSection.getValue());
      postvTrasIntWorkExtRequest.setEdif_no_lib_ti_te_no_facil_tec_med_tram(setResponseNoAplicaBoolean(postventaTranslIntWorkExtLiberatedNoBuildingHalfSection));
      postvTrasIntWorkExtRequest.setEdif_no_lib_ti_te_instal_chap_p(postventaTranslIntWorkExtLiberatedNoBuildingInstallChapaP.getValue());
      postvTrasIntWorkExtRequest.setEdif_no_lib_ti_te_cli_no_acept_anc_p(postventaTranslIntWorkExtLiberatedNoBuildingInstallChapaPNoInstallChapaP.getValue());
      postvTrasIntWorkExtRequest.setEdif_no_lib_ti_te_serv_edif_lib(postventaTranslIntWorkExtLiberatedNoBuildingInstallChapaPerviceEdifice.getValue());
      postvTrasIntWorkExtRequest.setEdif_no_lib_ti_te_util_cab_adec_instal(postventaTranslIntWorkExtLiberatedNoBuildingInstallCable.getValue());
    }

    // Whether the outside-work module already has an id decides register versus edit. After the
    // first successful register stores the id, every later call sends an edit.
    serviceModulePostVentaTrasIntWorkExt(postvTrasIntWorkExtRequest, modulesIds.getIdOutsideWork() != null);
  }

  /**
   * Sends the outside-work module. When a first registration succeeds it records the new id, and
   * it reports the result through statusServiceOutsideWork.
   */
  private void serviceModulePostVentaTrasIntWorkExt(PostvTrasIntWorkExtRequest postvTrasIntWorkExtRequest, boolean isEdit) {
    Single<RegisterModulesResponse> single = null;
    if (isEdit) {
      single = getCompanyRepository().postEditModulePostventaTraslIntWorkExt(postvTrasIntWorkExtRequest);
    } else {
      single = getCompanyRepository().postRegisterPostventaTraslIntWorkExt(postvTrasIntWorkExtRequest);
    }
    getCompositeDisposable().add(
        single.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(new DisposableSingleObserver<RegisterModulesResponse>() {
              @Override
              public void onSuccess(RegisterModulesResponse registerModulesResponse) {
                if (registerModulesResponse.getSuccess()) {
                  // As with internal work, an id that is already set is never overwritten.
                  if (!isEdit && modulesIds.getIdOutsideWork() == null)
                    modulesIds.setIdOutsideWork(String.valueOf(registerModulesResponse.getIdModule()));
                  setStatusMutableService(statusServiceOutsideWork, true);
                } else {
                  setStatusMutableService(statusServiceOutsideWork, false);
                }
              }

              @Override
              public void onError(Throwable e) {
                setStatusMutableService(statusServiceOutsideWork, false);
              }
            }));
  }

  /**
   * Builds the external-security request from the answers and evidence for the selected dwelling
   * type, then registers or edits it.
   */
  public void registerPostVentaTrasIntSecurityExt() {
    PostvTrasIntSecurityExtRequest postvTrasIntSecurityExtRequest = new PostvTrasIntSecurityExtRequest();
    postvTrasIntSecurityExtRequest.setIdCentral(modulesIds.getIdCentral());
    postvTrasIntSecurityExtRequest.setIdModule(modulesIds.getIdExternalSecurity());

    // Same null-to-"" step as for outside work. Only "edificio no liberado" and "casa" fill
    // answers here, so "edificio liberado" or an unknown type sends only ids plus an empty
    // evidence list.
    String typeOfDwellings = StringsUtils.isEmpty(getTypeOfDwelling().getValue()) ? "" : getTypeOfDwelling().getValue();
    // Evidence is gathered into a new list so each branch only adds to it. The request then always
    // gets a list, empty when no branch matched.
    List<EvidenceRequest> evidence = new ArrayList<>();

    if(typeOfDwellings.equalsIgnoreCase("edificio no liberado")){
      // Only this branch's evidence is added, so the list never mixes house and building evidence.
      evidence.addAll(addAllEvidence(evidenceRfMantTrasladoIntSecurityExtNoEdifice));
      postvTrasIntSecurityExtRequest.setEdif_no_lib_ti_se_per_ate_int_fis(postventaTranslIntWorkExtSecurtyExtNoEdificePhysicalIntegrity.getValue());
      postvTrasIntSecurityExtRequest.setEdif_no_lib_ti_se_no_ident_ries_pot_zon_trab(postventaTranslIntWorkExtSecurtyExtNoEdificePhysicalIntegrityNoRiesgos.getValue());
      postvTrasIntSecurityExtRequest.setEdif_no_lib_ti_se_man_pel(postventaTranslIntWorkExtSecurtyExtNoEdificePhysicalIntegrityManeobraPeligrosa.getValue());
      postvTrasIntSecurityExtRequest.setEdif_no_lib_ti_se_sup_no_mom_acc_int_fis(setResponseNoAplicaBoolean(postventaTranslIntWorkExtSecurtyExtNoEdificePhysicalIntegrity));
      postvTrasIntSecurityExtRequest.setEdif_no_lib_ti_se_per_uso_corr_epe(postventaTranslIntWorkExtSecurtyExtNoEdificeUseEPE.getValue());
      postvTrasIntSecurityExtRequest.setEdif_no_lib_ti_se_no_cerc_are_trab(postventaTranslIntWorkExtSecurtyExtNoEdificeUseEPENoCercaArea.getValue());
      postvTrasIntSecurityExtRequest.setEdif_no_lib_ti_se_no_util_con_are_trab(postventaTranslIntWorkExtSecurtyExtNoEdificeUseEPENoConos.getValue());
      postvTrasIntSecurityExtRequest.setEdif_no_lib_ti_se_no_util_portesc_trab_alt(postventaTranslIntWorkExtSecurtyExtNoEdificeUseEPENoPortaescalera.getValue());
      postvTrasIntSecurityExtRequest.setEdif_no_lib_ti_se_no_util_tac_ret_portesc(postventaTranslIntWorkExtSecurtyExtNoEdificeUseEPENoTacos.getValue());
      postvTrasIntSecurityExtRequest.setEdif_no_lib_ti_se_no_util_corr_est_trab_alt(postventaTranslIntWorkExtSecurtyExtNoEdificeUseEPENoCorrea.getValue());
      postvTrasIntSecurityExtRequest.setEdif_no_lib_ti_se_no_pos_correct_esc_telesc(postventaTranslIntWorkExtSecurtyExtNoEdificeUseEPENoPositionTelescopicLadder.getValue());
      postvTrasIntSecurityExtRequest.setEdif_no_lib_ti_se_no_pos_correct_portesc(postventaTranslIntWorkExtSecurtyExtNoEdificeUseEPENoPositionPortaescalera.getValue());
      postvTrasIntSecurityExtRequest.setEdif_no_lib_ti_se_no_sup_mom_acc_uso_correct_epe(setResponseNoAplicaBoolean(postventaTranslIntWorkExtSecurtyExtNoEdificeUseEPE));
      postvTrasIntSecurityExtRequest.setEdif_no_lib_ti_se_resp_dis_min_seg_elec(postventaTranslIntWorkExtSecurtyExtNoEdificeRespectDistance.getValue());
      postvTrasIntSecurityExtRequest.setEdif_no_lib_ti_se_no_res_dms_red_elec(postventaTranslIntWorkExtSecurtyExtNoEdificeRespectDistanceNoDMS.getValue());
      postvTrasIntSecurityExtRequest.setEdif_no_lib_ti_se_no_res_alt_min_call_av(postventaTranslIntWorkExtSecurtyExtNoEdificeRespectDistanceNoRespectHeights.getValue());
      postvTrasIntSecurityExtRequest.setEdif_no_lib_ti_se_no_sup_mom_acc_resp_dis_min_seg(setResponseNoAplicaBoolean(postventaTranslIntWorkExtSecurtyExtNoEdificeRespectDistance));
    } else if(typeOfDwellings.equalsIgnoreCase("casa")){
      evidence.addAll(addAllEvidence(evidenceRfMantTrasladoIntSecurityExtHouse));
      postvTrasIntSecurityExtRequest.setCasa_ti_se_per_ate_int_fis(postventaTranslIntWorkExtSecurtyExtHouseNoPhysicalIntegrity.getValue());
      postvTrasIntSecurityExtRequest.setCasa_ti_se_no_ident_ries_pot_zon_trab(postventaTranslIntWorkExtSecurtyExtHouseNoPhysicalIntegrityNoisks.getValue());
      postvTrasIntSecurityExtRequest.setCasa_ti_se_man_pel(postventaTranslIntWorkExtSecurtyExtHouseNoPhysicalIntegrityManuversMal.getValue());
      postvTrasIntSecurityExtRequest.setCasa_ti_se_sup_no_mom_acc_int_fis(setResponseNoAplicaBoolean(postventaTranslIntWorkExtSecurtyExtHouseNoPhysicalIntegrity));
      postvTrasIntSecurityExtRequest.setCasa_ti_se_per_uso_corr_epe(postventaTranslIntWorkExtSecurtyExtHouseUseEPE.getValue());
      postvTrasIntSecurityExtRequest.setCasa_ti_se_no_cerc_are_trab(postventaTranslIntWorkExtSecurtyExtHouseUseEPENoCerca.getValue());
      postvTrasIntSecurityExtRequest.setCasa_ti_se_no_util_con_are_trab(postventaTranslIntWorkExtSecurtyExtHouseUseEPENoConos.getValue());
      postvTrasIntSecurityExtRequest.setCasa_ti_se_no_util_portesc_trab_alt(postventaTranslIntWorkExtSecurtyExtHouseUseEPENoPortaescaleras.getValue());
      postvTrasIntSecurityExtRequest.setCasa_ti_se_no_util_tac_ret_portesc(postventaTranslIntWorkExtSecurtyExtHouseUseEPENoTacos.getValue());
      postvTrasIntSecurityExtRequest.setCasa_ti_se_no_util_corr_est_trab_alt(postventaTranslIntWorkExtSecurtyExtHouseUseEPENoCOrrea.getValue());
      postvTrasIntSecurityExtRequest.setCasa_ti_se_no_pos_correct_esc_telesc(postventaTranslIntWorkExtSecurtyExtHouseUseEPENoGoodPositionTelescopia.getValue());
      postvTrasIntSecurityExtRequest.setCasa_ti_se_no_pos_correct_portesc(postventaTranslIntWorkExtSecurtyExtHouseUseEPENoGoodPositionPortaescalera.getValue());
      postvTrasIntSecurityExtRequest.setCasa_ti_se_no_sup_mom_acc_uso_correct_epe(setResponseNoAplicaBoolean(postventaTranslIntWorkExtSecurtyExtHouseUseEPE));
      postvTrasIntSecurityExtRequest.setCasa_ti_se_resp_dis_min_seg_elec(postventaTranslIntWorkExtSecurtyExtHouseRespectDistance.getValue());
      postvTrasIntSecurityExtRequest.setCasa_ti_se_no_res_dms_red_elec(postventaTranslIntWorkExtSecurtyExtHouseNoDMS.getValue());
      postvTrasIntSecurityExtRequest.setCasa_ti_se_no_res_alt_min_call_av(postventaTranslIntWorkExtSecurtyExtHouseNoAlturas.getValue());
      postvTrasIntSecurityExtRequest.setCasa_ti_se_no_sup_mom_acc_resp_dis_min_seg(setResponseNoAplicaBoolean(postventaTranslIntWorkExtSecurtyExtHouseRespectDistance));
    }

    // This is set after the branch so the evidence list is attached whichever way the branch went.
    postvTrasIntSecurityExtRequest.setEvidenceSeguridadExterna(evidence);

    // Register or edit is chosen by whether the external-security id is set. A successful first
    // register stores that id, so later calls send edits.
    serviceModulePostVentaTrasIntSecurityExt(postvTrasIntSecurityExtRequest, modulesIds.getIdExternalSecurity() != null);
  }

  /**
   * Sends the external-security module. When a first registration succeeds it records the new id,
   * and it reports the result through statusServiceExternalSecurity.
   */
  private void serviceModulePostVentaTrasIntSecurityExt(PostvTrasIntSecurityExtRequest postvTrasIntSecurityExtRequest, boolean isEdit) {
    Single<RegisterModulesResponse> single = null;
    if (isEdit) {
      single = getCompanyRepository().postEditModulePostventaTraslIntSecurityExt(postvTrasIntSecurityExtRequest);
    } else {
      single = getCompanyRepository().postRegisterPostventaTraslIntSecurityExt(postvTrasIntSecurityExtRequest);
    }
    getCompositeDisposable().add(
        single.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(new DisposableSingleObserver<RegisterModulesResponse>() {
              @Override
              public void onSuccess(RegisterModulesResponse registerModulesResponse) {
                if (registerModulesResponse.getSuccess()) {
                  // The id is kept only from a first registration and is never replaced once set.
                  if (!isEdit && modulesIds.getIdExternalSecurity() == null)
                    modulesIds.setIdExternalSecurity(String.valueOf(registerModulesResponse.getIdModule()));
                  setStatusMutableService(statusServiceExternalSecurity, true);
                } else {
                  setStatusMutableService(statusServiceExternalSecurity, false);
                }
              }

              @Override
              public void onError(Throwable e) {
                // Network or parsing errors are reported the same way as an unsuccessful response:
                // the status is set to false.
                setStatusMutableService(statusServiceExternalSecurity, false);
              }
            }));
  }
}
