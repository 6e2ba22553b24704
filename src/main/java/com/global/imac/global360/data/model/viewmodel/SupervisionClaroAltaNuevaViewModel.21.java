package com.global.imac.global360.data.model.viewmodel;

import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.mantenimiento.MantSeguridadExternaRequest;
import com.global.imac.global360.data.model.dataclasses.responses.work.reports.checklist.RegisterModulesResponse;
import com.global.imac.global360.ui.base.BaseSupervisionClaroAltaNuevaViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * View model that saves the external security maintenance module for house sites and for buildings
 * that are not released.
 */
public class SupervisionClaroAltaNuevaViewModel extends BaseSupervisionClaroAltaNuevaViewModel {

    /**
     * Builds the external security maintenance request from the answers held in LiveData. Only the
     * blocks whose site type applies are filled. If neither applies, only the central and module
     * ids are sent.
     */
    public void registerMantSeguridadExterna(){

        MantSeguridadExternaRequest request = new MantSeguridadExternaRequest();
        request.setIdCentral(modulesIds.getIdCentral());
        request.setIdModule(modulesIds.getIdExternalSecurity());

        if(isCasa()){
            // Evidencias
            request.setEvidenceSeguridadExterna(getEvidenceRfMantSeguridadExtHouse());

            // Integridad física
            request.setSe_ma_casa_per_no_at_int_fis(mantHouseIntSecurityIntegridadFis.getValue());
            // Sub-answers are copied whatever the parent answer is, and getValue() can return null
            // when nothing was set. The same applies to the other sections.
            request.setSe_ma_casa_per_no_at_int_fis_no_id_rie(mantHouseIntSecurityIntegridadFisNoRiesgos.getValue());
            request.setSe_ma_casa_per_no_at_int_fis_man_pel(mantHouseIntSecurityIntegridadFisManiobras.getValue());
            // This value is derived from the parent question's LiveData, not from a sub-answer of
            // its own, through setResponseNoAplicaBoolean.
            request.setSe_ma_casa_per_no_at_int_fis_sup_no_est_acc(setResponseNoAplicaBoolean(mantHouseIntSecurityIntegridadFis));

            // Uso EPE
            request.setSe_ma_casa_per_us_corr_epe(mantHouseIntSecurityUseEpe.getValue());
            request.setSe_ma_casa_per_us_corr_epe_no_cer_ar_tra(mantHouseIntSecurityUseEpeCercaArea.getValue());
            request.setSe_ma_casa_per_us_corr_epe_no_ut_con_area_tra(mantHouseIntSecurityUseEpeSenalizaArea.getValue());
            request.setSe_ma_casa_per_us_corr_epe_no_ut_pores_tra_al(mantHouseIntSecurityUseEpePortaescaleras.getValue());
            request.setSe_ma_casa_per_us_corr_epe_no_tac_ret_port(mantHouseIntSecurityUseEpeNoTacos.getValue());
            request.setSe_ma_casa_per_us_corr_epe_no_ut_corr_estr(mantHouseIntSecurityUseEpeNoCorrea.getValue());
            request.setSe_ma_casa_per_us_corr_epe_no_pos_es_tel(mantHouseIntSecurityUseEpeNoEscalera.getValue());
            request.setSe_ma_casa_per_us_corr_epe_no_pos_corr_port(mantHouseIntSecurityUseEpeNoPortaescaleras.getValue());
            request.setSe_ma_casa_per_us_corr_epe_no_est_mom_acc(setResponseNoAplicaBoolean(mantHouseIntSecurityUseEpe));

            // Respeta distancia de seguridad
            request.setSe_ma_casa_per_res_dis_seg_el(mantHouseIntSecurityRespectDistance.getValue());
            request.setSe_ma_casa_per_res_dis_seg_el_no_res_dms_ele(mantHouseIntSecurityRespectDistanceRespetaDMS.getValue());
            request.setSe_ma_casa_per_res_dis_seg_el_no_res_alt_min(mantHouseIntSecurityRespectDistanceAlturasMinimas.getValue());
            request.setSe_ma_casa_per_res_dis_seg_el_sup_no_mom_acc(setResponseNoAplicaBoolean(mantHouseIntSecurityRespectDistance));

        }

        // This check does not depend on the one above. If both are true, this block runs last and
        // its evidence replaces the one set for the house.
        if(isEdificioNoLiberado()){
            // Evidencias
            request.setEvidenceSeguridadExterna(evidenceRfMantSeguridadExtNoEdifice);

            // Integridad física
            request.setSe_ma_edif_no_lib_per_no_at_seg_fis(mantNoEdificeIntSecurityIntegridadFis.getValue());
            request.setSe_ma_edif_no_lib_per_no_at_seg_fis_no_id_rie_pot(mantNoEdificeIntSecurityIntegridadFisNoRiesgos.getValue());
            request.setSe_ma_edif_no_lib_per_no_at_seg_fis_real_man_pel(mantNoEdificeIntSecurityIntegridadFisManiobras.getValue());
            request.setSe_ma_edif_no_lib_per_no_at_seg_fis_sup_no_mom_acc(setResponseNoAplicaBoolean(mantNoEdificeIntSecurityIntegridadFis));

            // Uso EPE
            request.setSe_ma_edif_no_lib_per_corr_epe(mantNoEdificeIntSecurityUseEpe.getValue());
            request.setSe_ma_edif_no_lib_per_corr_epe_no_cer_ar_tra(mantNoEdificeIntSecurityUseEpeCercaArea.getValue());
            request.setSe_ma_edif_no_lib_per_corr_epe_no_ut_con_se_tra(mantNoEdificeIntSecurityUseEpeSenalizaArea.getValue());
            request.setSe_ma_edif_no_lib_per_corr_epe_no_ut_port_tra_al(mantNoEdificeIntSecurityUseEpePortaescaleras.getValue());
            request.setSe_ma_edif_no_lib_per_corr_epe_no_tac_ret_port(mantNoEdificeIntSecurityUseEpeNoTacos.getValue());
            request.setSe_ma_edif_no_lib_per_corr_epe_no_corr_est_tra_al(mantNoEdificeIntSecurityUseEpeNoCorrea.getValue());
            request.setSe_ma_edif_no_lib_per_corr_epe_no_pos_corr_esc_te(mantNoEdificeIntSecurityUseEpeNoEscalera.getValue());
            request.setSe_ma_edif_no_lib_per_corr_epe_no_pos_corr_port(mantNoEdificeIntSecurityUseEpeNoPortaescaleras.getValue());
            request.setSe_ma_edif_no_lib_per_corr_epe_sup_no_est_acc(setResponseNoAplicaBoolean(mantNoEdificeIntSecurityUseEpe));

            // Respeta distancia de seguridad
            request.setSe_ma_edif_no_lib_per_res_dis_seg_el(mantNoEdificeIntSecurityRespectDistance.getValue());
            request.setSe_ma_edif_no_lib_per_corr_epe_dms_res_red_el(mantNoEdificeIntSecurityRespectDistanceRespetaDMS.getValue());
            request.setSe_ma_edif_no_lib_per_corr_epe_no_res_al_min_se(mantNoEdificeIntSecurityRespectDistanceAlturasMinimas.getValue());
            request.setSe_ma_edif_no_lib_per_corr_epe_sup_no_mom_acc(setResponseNoAplicaBoolean(mantNoEdificeIntSecurityRespectDistance));
        }

        // Whether to register or edit is decided here, before the call: a null external-security
        // id means a new registration, any other value means editing. After the first successful
        // registration the id is stored, so later saves take the edit path.
        serviceMantSeguridadExterna(request, modulesIds.getIdExternalSecurity() != null);
    }

    /**
     * Sends the request to the register or edit endpoint and writes the result to
     * statusServiceExternalSecurity.
     */
    private void serviceMantSeguridadExterna (MantSeguridadExternaRequest requestMant, boolean existeIdModule){
        // Dependiendo de si ya se creó o no el módulo, se instancia el objeto single con los datos necesarios para el endpoint
        Single<RegisterModulesResponse> single = !existeIdModule ?
                getCompanyRepository().postRegisterMantSeguridadExterna(requestMant) :
                getCompanyRepository().postEditModuleMantSeguridadExterna(requestMant);
        // Adding the subscription to the composite disposable ties its lifetime to the one held by
        // the base view model. The request runs on the io scheduler and the result is delivered on
        // the main thread, where the status LiveData is updated.
        getCompositeDisposable().add(single
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<RegisterModulesResponse>() {
                    @Override
                    public void onSuccess(@NonNull RegisterModulesResponse registerModulesResponse) {
                        // Si el server entregó una respuesta positiva...
                        if(registerModulesResponse.getSuccess()){
                            // Si no existe un idModule en la referencia de objeto modulesIds pero el server entregó un idModule dentro de su respuesta, entonces pasar el valor
                            // de esta última y guardarlo en dicha referencia de objeto modulesIds
                            if (!existeIdModule && modulesIds.getIdExternalSecurity() == null)
                                modulesIds.setIdExternalSecurity(String.valueOf(registerModulesResponse.getIdModule()));
                            // Si el server entregó una respuesta positiva, entonces se genera el valor true en el MutableLiveData de statusServiceExternalSecurity
                            setStatusMutableService(statusServiceExternalSecurity, true);
                        } else {
                            // Si el server no entregó una respuesta positiva, no se modifica la referencia de modulesIds.getIdExternalSecurity().
                            setStatusMutableService(statusServiceExternalSecurity, false);
                        }
                    }

                    // A network or parsing error reports false, the same as a rejection from the
                    // server, and leaves the stored id untouched.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        setStatusMutableService(statusServiceExternalSecurity, false);
                    }
                })
        );
    }

}
