package com.global.imac.global360.data.model.viewmodel;

import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.PlatesRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.TechnicalPeronalDataRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.mantenimiento.FaultDataRequest;
import com.global.imac.global360.data.model.dataclasses.responses.work.reports.checklist.RegisterModulesResponse;
import com.global.imac.global360.data.model.dataclasses.responses.work.reports.supervisionclaro.PlatesResponse;
import com.global.imac.global360.ui.base.BaseSupervisionClaroAltaNuevaViewModel;
import com.global.imac.global360.ui.feature.work.reports.supervisonclaroaltanueva.modules.ModulesTopicosSupervisionFragment;
import com.global.imac.global360.util.StringsUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class SupervisionClaroAltaNuevaViewModel extends BaseSupervisionClaroAltaNuevaViewModel {

    private void serviceRegisterPlateNew(PlatesRequest request) {
        // The call runs on the IO scheduler and results arrive on the main thread. Adding it to
        // the composite lets it be disposed with the view model.
        getCompositeDisposable().add((Disposable) getCompanyRepository().postRegisterPlate(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<PlatesResponse>() {
                    @Override
                    public void onSuccess(PlatesResponse response) {

                        // The message is set before the status, so it is already in place when the
                        // status changes.
                        statusRegisterPlateMessage.setValue(response.getMessage());

                        if (response.getSuccess()) {
                            setStatusMutableService(statusRegisterPlate, true);
                        } else {
                            setStatusMutableService(statusRegisterPlate, false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        // Any failure, network or parsing, shows this generic retry message and
                        // marks the plate registration as failed.
                        statusRegisterPlateMessage.setValue("Algo ocurrio por favor intente de nuevo");

                        setStatusMutableService(statusRegisterPlate, false);
                    }
                }));
    }

    public void sendModuleTechnicalPersonalData() {

        TechnicalPeronalDataRequest request = new TechnicalPeronalDataRequest();

        /* Module Ids */
        request.setIdCentral(modulesIds.getIdCentral());
        request.setIdModule(modulesIds.getIdTechnicalPersonalData());

        /* Data */
        request.setContractor(contractor.getValue());
        request.setTypeGang(typeGang.getValue());
        // The plate must be non-null here, since it is upper-cased. The unregistered-plate field
        // below gets the value as typed.
        request.setPlate(licensePlate.getValue().toUpperCase());
        request.setTypeUnit(unitType.getValue());

        /* Unregistered plate */
        if (!existPlate.getValue()) {
            // existPlate must hold a value; unboxing a null Boolean would throw. When the plate is
            // unknown, it is also sent to be added as a new unit.
            request.setPlaca_no_registrada(licensePlate.getValue());
            request.setAgregar_unidad_no_registrada(true);
        }

        /* Technician 1 */
        request.setNameTec1(nameTec1.getValue());
        request.setTypeDocumentTec1(typeDocumentTec1.getValue());
        request.setNumberDocumentTec1(numberDocumentTec1.getValue());
        request.setCargoTec1(cargoTec1.getValue());

        /* Technician 2 */
        request.setNameTec2(nameTec2.getValue());
        request.setTypeDocumentTec2(typeDocumentTec2.getValue());
        request.setNumberDocumentTec2(numberDocumentTec2.getValue());
        request.setCargoTec2(cargoTec2.getValue());

        // A missing technical-personal-data id means the module was never registered, so the
        // request goes to register; once an id exists, the same data goes to edit.
        serviceModuleTechnicalPersonalData(request, !(modulesIds.getIdTechnicalPersonalData() == null));
    }

    private void serviceModuleTechnicalPersonalData(TechnicalPeronalDataRequest request, boolean edit) {

        // One subscription covers both register and edit, since both repository calls return a
        // Single of the same response type.
        Single single;

        if (!edit) {
            single = getCompanyRepository().postRegisterModuleTechnicalPersonalData(request);
        } else {
            single = getCompanyRepository().postEditModuleTechnicalPersonalData(request);
        }

        getCompositeDisposable().add((Disposable) single.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<RegisterModulesResponse>() {
                    @Override
                    public void onSuccess(RegisterModulesResponse response) {
                        if (response.getSuccess()) {

                            if (!edit) {
                                // Only a successful register stores the returned id, and only if
                                // none is set yet. After that, the next send for this module takes
                                // the edit path.
                                if (modulesIds.getIdTechnicalPersonalData() == null) {
                                    modulesIds.setIdTechnicalPersonalData(String.valueOf(response.getIdModule()));
                                }
                            }

                            setStatusMutableService(statusTechnicalPersonalData, true);
                        } else {
                            setStatusMutableService(statusTechnicalPersonalData, false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        setStatusMutableService(statusTechnicalPersonalData, false);
                    }
                }));
    }

    public void sendFaultData(boolean technicalAnalysis) {

        FaultDataRequest request = new FaultDataRequest();

        /* Module Ids */
        request.setIdCentral(modulesIds.getIdCentral());
        request.setIdModule(modulesIds.getIdFaultData());

        // Set key possible faults
        setKeysPossibleFaults(getApServicios().getValue(), getApTipoAveria().getValue(), getApDetalleAveria().getValue(), request);

        // The same request is passed for both main and secondary faults, so both calls write into
        // one object.
        setKeysPossibleFaults(getAsServicios().getValue(), getAsTipoAveria().getValue(), getAsDetalleAveria().getValue(), request);


        request.setServiceFaultMain(getApServicios().getValue());
        request.setTypeServiceFaultMain(getApTipoAveria().getValue());
        request.setDetailFaultMain(getApDetalleAveria().getValue());

        request.setEscenarySolutionMain(escenarioSolucionService1.getValue());
        request.setCodeSolutionMain(codigoSolucionService1.getValue());

        request.setEscenarySolutionSecundary(escenarioSolucionService2.getValue());
        request.setCodeSolutionSecundary(codigoSolucionService2.getValue());

        // Secondary fault fields are filled only when a secondary service is chosen. Secondary
        // solution scenario and code are still sent either way.
        if (!StringsUtils.isEmpty(getAsServicios().getValue())) {
            request.setServiceFaultSecundary(getAsServicios().getValue());
            request.setTypeServiceFaultSecundary(getAsTipoAveria().getValue());
            request.setDetailFaultSecundary(getAsDetalleAveria().getValue());
        }


        /* Reinstall service data, only for solution code AB09 */
        if (!StringsUtils.isEmpty(getCodigoSolucionService1().getValue()) && ModulesTopicosSupervisionFragment.getCodeSolution(getCodigoSolucionService1().getValue()).equalsIgnoreCase("AB09")) {
            // These reinstall fields are sent only when the main solution code maps to AB09,
            // compared without case. The emptiness check runs first, so an empty code never
            // reaches getCodeSolution.
            request.setRe_ser_man_mot_reins_incendio(reinstallServiceAB09Incendio.getValue());
            request.setRe_ser_man_mot_reins_cons(reinstallServiceAB09Construccion.getValue());
            request.setRe_ser_man_mot_reins_remod(reinstallServiceAB09Remodelacion.getValue());
            request.setRe_ser_ma_eq_ins_cam_acom(reinstallServiceAB09CambioAcometida.getValue());
            request.setRe_ser_ma_eq_ins_cam_eq_int(reinstallServiceAB09CambioEquiposInternet.getValue());
            request.setRe_ser_ma_eq_ins_cab_int_int(reinstallServiceAB09CablesInternosInternet.getValue());
            request.setRe_ser_ma_eq_ins_cam_eq_cab_catv(reinstallServiceAB09CambioEquiposCatv.getValue());
            request.setRe_ser_ma_eq_ins_cab_int_cab_catv(reinstallServiceAB09CablesInternosCatv.getValue());
            request.setRe_ser_ma_eq_ins_cam_eq_cab_iptv(reinstallServiceAB09CambioEquiposIptv.getValue());
            request.setRe_ser_ma_eq_ins_cab_int_cab_iptv(reinstallServiceAB09CablesInternosIptv.getValue());
            request.setRe_ser_ma_eq_ins_cam_eq_tel(reinstallServiceAB09CambioEquiposPhone.getValue());
            request.setRe_ser_ma_eq_ins_cab_int_tel(reinstallServiceAB09CablesInternosPhone.getValue());
        }

        // As with the technical module, a null fault id sends a register request and any stored id
        // sends an edit.
        serviceFaultData(request, !(modulesIds.getIdFaultData() == null), technicalAnalysis);
    }

}
