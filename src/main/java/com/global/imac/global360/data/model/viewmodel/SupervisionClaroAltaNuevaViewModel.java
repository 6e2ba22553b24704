package com.global.imac.global360.data.model.viewmodel;

import androidx.annotation.NonNull;

import com.global.imac.global360.data.database.repository.Usuario360Repository;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.CloseSupervisionRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.FinalizeReportSupervisionClaroRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.PersonalDataCourseRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.PlatesRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.postventa.ServicioPostventaRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.postventa.SubtipoTrabajoPostventaRequest;
import com.global.imac.global360.data.model.dataclasses.responses.work.reports.checklist.ModuleCentralResponse;
import com.global.imac.global360.data.model.dataclasses.responses.work.reports.checklist.RegisterModulesResponse;
import com.global.imac.global360.ui.base.BaseSupervisionClaroAltaNuevaViewModel;
import com.global.imac.global360.util.DateFormato;
import com.global.imac.global360.util.StringsUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * View model for the new-installation supervision report. It turns the form's LiveData values into
 * requests and publishes each call's outcome as a boolean status.
 */
public class SupervisionClaroAltaNuevaViewModel extends BaseSupervisionClaroAltaNuevaViewModel {

    private String TAG="SupervisionClaroVM: ";

    public void setTAG(String TAG) {
        this.TAG = TAG;
    }

    public SupervisionClaroAltaNuevaViewModel(@NonNull Usuario360Repository companyRepository) {
        super(companyRepository);
    }

    public String getTAG() {
        return TAG;
    }

    /**
     * Produces four lines: "lat lon", name, the current date and time, and "SOT: n". Any LiveData
     * without a value shows up as the text "null", because of Java string concatenation.
     */
    public String getTextWatermark(){
        return getLatitude().getValue()+" "+getLongitude().getValue()
                +"\n"+getName().getValue()+"\n"+ DateFormato.getDateTime()
                +"\nSOT: "+getNumberSot().getValue();
    }

    public void finalizeReportSupervisionClaro(){
        // The request carries only the central id, so this has to run after registerModuleCentral
        // has stored one.
        FinalizeReportSupervisionClaroRequest request = new FinalizeReportSupervisionClaroRequest(modulesIds.getIdCentral());
        // The call runs on the io scheduler and the result is delivered on the main thread, so the
        // status LiveData is set from the UI thread. The subscription is kept in the composite
        // disposable so it can be disposed together with the others.
        getCompositeDisposable().add(getCompanyRepository().finalizeReportSupervisionClaro(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<RegisterModulesResponse>(){
                    @Override
                    public void onSuccess(@NonNull RegisterModulesResponse finalizeReportSupervisionClaroResponse) {
                        // The server's success flag is passed through as the status. An error is
                        // reported as false.
                        setStatusMutableService(statusServiceFinalizeReport,finalizeReportSupervisionClaroResponse.getSuccess());
                    }
                    @Override
                    public void onError(@NonNull Throwable e) {
                        setStatusMutableService(statusServiceFinalizeReport,false);
                    }
                }));
    }

    /**
     * Builds the single request used by both registerModuleCentral and editModuleCentral. Activity
     * types are matched case-insensitively against "post venta", "alta nueva", "mantenimiento",
     * "rechazo" and "derivado a 2n". Later blocks overwrite fields set earlier, so the order of
     * these steps decides what is sent.
     */
    private PersonalDataCourseRequest buildModuleCentralRequest(){
        String activityTypeValue = activityType.getValue();
        PersonalDataCourseRequest request = new PersonalDataCourseRequest();
        request.setIdSolicitud(getIdSolicitud());
        request.setIdCentral(modulesIds.getIdCentral());
        request.setId360(getId360());
        request.setTypeArea(getAreaType());
        request.setTypeUser(getUserType());
        request.setTypeService(getServiceType());
        request.setName(getName().getValue());
        request.setArea(getArea().getValue());
        // The date is only sent while no central id exists, which is the first registration. Edits
        // omit it, so they don't resend a date. If fechaHora is empty, the current time is used.
        if(StringsUtils.isEmpty(modulesIds.getIdCentral())) {
            request.setFecha(StringsUtils.isEmpty(fechaHora.getValue()) ? DateFormato.convertirDateFormatoCompleto(Calendar.getInstance().getTime()) : fechaHora.getValue());
        }
        request.setVersion("BajaCalifornia360v1.0.1_production");
        request.setZona_horaria(DateFormato.getTimeZoneID());
        request.setTypeDocument(getDocumentTypeDB());
        request.setNumberDocument(getNumberDocument().getValue());
        request.setCodeC(getCodeC().getValue());
        request.setDepartament(getDepartament().getValue());
        request.setSupervisor_contratista(supervisorContractor);
        request.setProvince(getProvince().getValue());
        request.setDistrict(district.getValue());
        request.setAddress(address);
        request.setLongitudeX(longitude.getValue());
        request.setLatitudeY(latitude.getValue());
        request.setActivity(activity.getValue());
        request.setTypeActivity(getActivityTypeFormat(activityType.getValue()));
        // The emptiness check runs before the case-insensitive comparison. Each checked work type
        // adds one subtype, in this fixed order: external transfer, internal transfer, add,
        // remove, change, additional point.
        if(!StringsUtils.isEmpty(activityTypeValue) && activityTypeValue.equalsIgnoreCase("post venta")) {
                request.setTypeJob(typeOfJob.getValue());
                List<SubtipoTrabajoPostventaRequest> subtypeJog = new ArrayList<>();
                if(externalTransfer.getValue()){
                    SubtipoTrabajoPostventaRequest subtype = new SubtipoTrabajoPostventaRequest();
                    List<ServicioPostventaRequest> externalTransferServices =  new ArrayList<>();
                    // Counted services go in only when their amount field is non-empty. The amount
                    // text is passed through unchanged.
                    if(!StringsUtils.isEmpty(externalTransferPhoneAmount.getValue())){
                        externalTransferServices.add(new ServicioPostventaRequest("Telefono",externalTransferPhoneAmount.getValue()));
                    }
                    if(!StringsUtils.isEmpty(externalTransferCableCATVAmount.getValue())){
                        externalTransferServices.add(new ServicioPostventaRequest("Catv",externalTransferCableCATVAmount.getValue()));
                    }
                    if(!StringsUtils.isEmpty(externalTransferCableIPTVAmount.getValue())){
                        externalTransferServices.add(new ServicioPostventaRequest("Iptv",externalTransferCableIPTVAmount.getValue()));
                    }
                    if(externalTransferInternet.getValue()){
                        // Options that are ticked rather than counted are sent with "1" as their
                        // quantity.
                        externalTransferServices.add(new ServicioPostventaRequest("Internet","1"));
                    }
                    if(externalTransferMesh.getValue()){
                        externalTransferServices.add(new ServicioPostventaRequest("Mesh","1"));
                    }
                    subtype.setServices(externalTransferServices);
                    // A subtype is added only if at least one service was filled. A checked work
                    // type with no amounts and no ticked options contributes nothing. For example,
                    // external transfer with only Internet ticked sends one subtype whose only
                    // service is ("Internet","1").
                    if(subtype.getServices()!=null && !subtype.getServices().isEmpty()){
                        subtype.setSubTypeJob("Traslado Externo");
                        subtypeJog.add(subtype);
                    }
                }
                if(internalTransfer.getValue()){
                    SubtipoTrabajoPostventaRequest subtype = new SubtipoTrabajoPostventaRequest();
                    List<ServicioPostventaRequest> internalTransferServices =  new ArrayList<>();
                    if(!StringsUtils.isEmpty(internalTransferPhoneAmount.getValue())){
                        internalTransferServices.add(new ServicioPostventaRequest("Telefono",internalTransferPhoneAmount.getValue()));
                    }
                    if(!StringsUtils.isEmpty(internalTransferCableCATVAmount.getValue())){
                        internalTransferServices.add(new ServicioPostventaRequest("Catv",internalTransferCableCATVAmount.getValue()));
                    }
                    if(!StringsUtils.isEmpty(internalTransferCableIPTVAmount.getValue())){
                        internalTransferServices.add(new ServicioPostventaRequest("Iptv",internalTransferCableIPTVAmount.getValue()));
                    }
                    if(internalTransferInternet.getValue()){
                        internalTransferServices.add(new ServicioPostventaRequest("Internet","1"));
                    }
                    if(internalTransferMesh.getValue()){
                        internalTransferServices.add(new ServicioPostventaRequest("Mesh","1"));
                    }
                    if(internalTransferChangeAcometida.getValue()){
                        internalTransferServices.add(new ServicioPostventaRequest("Acometida","1"));
                    }
                    subtype.setServices(internalTransferServices);
                    if(subtype.getServices()!=null && !subtype.getServices().isEmpty()){
                        subtype.setSubTypeJob("Traslado Interno");
                        subtypeJog.add(subtype);
                    }
                }
                if(addTeams.getValue()){
                    SubtipoTrabajoPostventaRequest subtype = new SubtipoTrabajoPostventaRequest();
                    List<ServicioPostventaRequest> addTeamsServices =  new ArrayList<>();
                    if(!StringsUtils.isEmpty(addTeamsPhoneAmount.getValue())){
                        addTeamsServices.add(new ServicioPostventaRequest("Telefono",addTeamsPhoneAmount.getValue()));
                    }
                    if(!StringsUtils.isEmpty(addTeamsCableCATVAmount.getValue())){
                        addTeamsServices.add(new ServicioPostventaRequest("Catv",addTeamsCableCATVAmount.getValue()));
                    }
                    if(!StringsUtils.isEmpty(addTeamsCableIPTVAmount.getValue())){
                        addTeamsServices.add(new ServicioPostventaRequest("Iptv",addTeamsCableIPTVAmount.getValue()));
                    }
                    subtype.setServices(addTeamsServices);
                    if(subtype.getServices()!=null && !subtype.getServices().isEmpty()){
                        subtype.setSubTypeJob("A\u00f1adir Equipos");
                        subtypeJog.add(subtype);
                    }
                }
                if(removeTeams.getValue()){
                    SubtipoTrabajoPostventaRequest subtype = new SubtipoTrabajoPostventaRequest();
                    List<ServicioPostventaRequest> removeTeamsServices =  new ArrayList<>();
                    if(!StringsUtils.isEmpty(removeTeamsPhoneAmount.getValue())){
                        removeTeamsServices.add(new ServicioPostventaRequest("Telefono",removeTeamsPhoneAmount.getValue()));
                    }
                    if(!StringsUtils.isEmpty(removeTeamsCableCATVAmount.getValue())){
                        removeTeamsServices.add(new ServicioPostventaRequest("Catv",removeTeamsCableCATVAmount.getValue()));
                    }
                    if(!StringsUtils.isEmpty(removeTeamsCableIPTVAmount.getValue())){
                        removeTeamsServices.add(new ServicioPostventaRequest("Iptv",removeTeamsCableIPTVAmount.getValue()));
                    }
                    if(removeTeamsInternet.getValue()){
                        // Unlike the other ticked options, Internet under equipment removal is
                        // sent with an empty quantity.
                        removeTeamsServices.add(new ServicioPostventaRequest("Internet",""));
                    }
                    subtype.setServices(removeTeamsServices);
                    if(subtype.getServices()!=null && !subtype.getServices().isEmpty()){
                        subtype.setSubTypeJob("Retirar Equipos");
                        subtypeJog.add(subtype);
                    }
                }
                if(changeTeams.getValue()){
                    SubtipoTrabajoPostventaRequest subtype = new SubtipoTrabajoPostventaRequest();
                    List<ServicioPostventaRequest> changeTeamsServices =  new ArrayList<>();
                    if(!StringsUtils.isEmpty(changeTeamsCableCATVAmount.getValue())){
                        changeTeamsServices.add(new ServicioPostventaRequest("Catv",changeTeamsCableCATVAmount.getValue()));
                    }
                    if(changeTeamsInternet.getValue()){
                        changeTeamsServices.add(new ServicioPostventaRequest("Internet","1"));
                    }
                    subtype.setServices(changeTeamsServices);
                    if(subtype.getServices()!=null && !subtype.getServices().isEmpty()){
                        subtype.setSubTypeJob("Cambio de Equipos");
                        subtypeJog.add(subtype);
                    }
                }
                if(aditionalPoint.getValue()){
                    SubtipoTrabajoPostventaRequest subtype = new SubtipoTrabajoPostventaRequest();
                    List<ServicioPostventaRequest> aditionalPointServices =  new ArrayList<>();
                    if(!StringsUtils.isEmpty(aditionalPointNetworkAmount.getValue())){
                        aditionalPointServices.add(new ServicioPostventaRequest("Red",aditionalPointNetworkAmount.getValue()));
                    }
                    if(aditionalPointPhone.getValue()){
                        aditionalPointServices.add(new ServicioPostventaRequest("Telefono","1"));
                    }
                    subtype.setServices(aditionalPointServices);
                    if(subtype.getServices()!=null && !subtype.getServices().isEmpty()){
                        subtype.setSubTypeJob("Punto Adicional");
                        subtypeJog.add(subtype);
                    }
                }
                request.setSubTypeJob(subtypeJog);
            }else {
                // Other activity types send only the job type, and the subtype list is left unset.
                request.setTypeJob(typeOfJob.getValue());
            }
        request.setTechnology(technology.getValue());
        request.setServices(getServicesSelect());
        // TV services are sent only for "alta nueva" with cable checked and a technology chosen.
        // Examples: hfc with CATV and IPTV gives "CATV,IPTV", and hfc with only IPTV gives "IPTV".
        // ftth always gives "IPTV" whatever the checkboxes show. hfc with neither box checked, or
        // any other technology, leaves the field unset.
        if(!StringsUtils.isEmpty(activityTypeValue) && activityTypeValue.equalsIgnoreCase("alta nueva") && cable.getValue() && !StringsUtils.isEmpty(technology.getValue())){
            if(technology.getValue().equalsIgnoreCase("hfc")){
                if(cableCatvAltaNueva.getValue() && cableIptvAltaNueva.getValue()){
                    request.setServicios_tv("CATV,IPTV");
                }
                else if(cableCatvAltaNueva.getValue()){
                    request.setServicios_tv("CATV");
                }
                else if(cableIptvAltaNueva.getValue()){
                    request.setServicios_tv("IPTV");
                }
            }
            else if (technology.getValue().equalsIgnoreCase("ftth")){
                request.setServicios_tv("IPTV");
            }
        }
        // This must stay after setServices(getServicesSelect()), because for "mantenimiento" it
        // replaces the selected services with the affected ones. Moving it earlier would send the
        // wrong list.
        if(!StringsUtils.isEmpty(activityTypeValue) && activityTypeValue.equalsIgnoreCase("mantenimiento")) {request.setServices(getServicesAffect());}
        request.setDwelling(typeOfDwelling.getValue());
        request.setNumberSot(numberSot.getValue());
        request.setCodeClient(customer.getValue());
        request.setAttend(attend.getValue());
        request.setNameClient(nameAttend.getValue());
        if(!StringsUtils.isEmpty(activityTypeValue) && activityTypeValue.equalsIgnoreCase("rechazo")) {
            request.setCaso_derivado_buzon_rechazo(derivadoBuzon.getValue());
            request.setAccion_tomada_rechazo(accionTomada.getValue());
            request.setTipo_rechazo_cuadrilla_rechazo(tipoRechazoCuadrilla.getValue());
            request.setTipo_rechazo_incorrecto_rechazo(tipoRechazoCorrecto.getValue());
            request.setTipo_rechazo_rechazo(typeOfRejection.getValue());
            // This overwrites the dwelling set a few lines above, so a rejection report sends
            // tipoViviendaRechazo instead of typeOfDwelling. Keep it after the general setDwelling
            // call.
            request.setDwelling(tipoViviendaRechazo.getValue());
            request.setCuadrilla_presente_rechazo(gangPresent.getValue());
            request.setRed_aerea_rechazos(redAerea.getValue());
            request.setCliente_tercero_revision_rechazo(presenciaCliente.getValue());
            request.setCantidad_pisos_rechazo(cantidadPisos.getValue());
            request.setCuadrilla_subio_poste_rechazo(subioPoste.getValue());
        }
        if(!StringsUtils.isEmpty(activityTypeValue) && activityTypeValue.equalsIgnoreCase("derivado a 2n")) {
            request.setEstado_quiebre(stateBreak.getValue());
            request.setMotivo_programacion(programmingReason.getValue());
            request.setMotivo_programacion_comentario(programmingReasonComentary.getValue());
            request.setMotivo_rechazo(programmingRejection.getValue());
            request.setMotivo_rechazo_comentario(programmingRejectionComentary.getValue());
        }
        return request;
    }

    /**
     * Builds a comma-separated summary of the post-sale work types. An external transfer excludes
     * everything else, and so does an internal transfer. For example, add plus change gives
     * "Añadir equipo,Cambio de Equipos", and nothing checked gives "".
     */
    private String getTipoTrabajoPostVenta(){
        String tipo = "";
        if(externalTransfer.getValue()){
            tipo = "Traslado Externo";
        }else if(internalTransfer.getValue()){
            tipo = "Traslado Interno";
        }else{
            // Tracks whether a previous item was appended, to separate with commas
            boolean cambioEquipo = false;
            if(addTeams.getValue()){
                tipo = "A\u00f1adir equipo";
                cambioEquipo = true;
            }
            if(removeTeams.getValue()){
                if(cambioEquipo){
                    tipo += ",Remover Equipos";
                }else{
                    tipo += "Remover Equipos";
                    cambioEquipo = true;
                }
            }
            if(changeTeams.getValue()){
                if(cambioEquipo){
                    tipo += ",Cambio de Equipos";
                }else{
                    tipo += "Cambio de Equipos";
                    cambioEquipo = true;
                }
            }
            if(aditionalPoint.getValue()){
                if(cambioEquipo){
                    tipo += ",Punto Adicional";
                }else{
                    tipo += "Punto Adicional";
                }
            }
        }
        return tipo;
    }

    public void registerModuleCentral(){
        getCompositeDisposable().add(getCompanyRepository().postSupervisionClaroRegisterModuleCentral(buildModuleCentralRequest())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<ModuleCentralResponse>(){
                    @Override
                    public void onSuccess(@NonNull ModuleCentralResponse moduleCentralResponse) {
                        if(moduleCentralResponse.getSuccess()){
                            // The id from the response is stored only when none is held yet, so a
                            // later success never replaces an existing id.
                            // finalizeReportSupervisionClaro and closeSupervisionService both read
                            // this id.
                            if(modulesIds.getIdCentral() == null){
                                modulesIds.setIdCentral(String.valueOf(moduleCentralResponse.getIdCentral()));
                            }
                            setStatusMutableService(statusPersonalInformationRequest,true);
                        }else{
                            setStatusMutableService(statusPersonalInformationRequest,false);
                        }
                    }
                    @Override
                    public void onError(@NonNull Throwable e) {
                        setStatusMutableService(statusPersonalInformationRequest,false);
                    }
                }));
    }

    public void editModuleCentral(){
        // Always reports through statusPersonalInformationRequest, never statusFinalize.
        serviceEditModuleCentral(buildModuleCentralRequest(), false);
    }

    /**
     * The finalize flag decides which status LiveData gets the result. It is statusFinalize when
     * finalizing and statusPersonalInformationRequest otherwise. A failed response and a network
     * error are both reported as false.
     */
    private void serviceEditModuleCentral(PersonalDataCourseRequest request, final boolean finalize){
        getCompositeDisposable().add(getCompanyRepository().postSupervisionClaroEditModuleCentral(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<ModuleCentralResponse>(){
                    @Override
                    public void onSuccess(@NonNull ModuleCentralResponse moduleCentralResponse) {
                        if(moduleCentralResponse.getSuccess()){
                            if(finalize){
                                setStatusMutableService(statusFinalize,true);
                            }else{
                                setStatusMutableService(statusPersonalInformationRequest,true);
                            }
                        }else{
                            if(finalize){
                                setStatusMutableService(statusFinalize,false);
                            }else{
                                setStatusMutableService(statusPersonalInformationRequest,false);
                            }
                        }
                    }
                    @Override
                    public void onError(@NonNull Throwable e) {
                        if(finalize){
                            setStatusMutableService(statusFinalize,false);
                        }else{
                            setStatusMutableService(statusPersonalInformationRequest,false);
                        }
                    }
                }));
    }

    /**
     * Uses the same edit endpoint as serviceEditModuleCentral, but reports the outcome only
     * through statusIgnoredFormIncompletRequest.
     */
    private void serviceIgnoreFormIncomplet(PersonalDataCourseRequest request){
        getCompositeDisposable().add(getCompanyRepository().postSupervisionClaroEditModuleCentral(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<ModuleCentralResponse>(){
                    @Override
                    public void onSuccess(@NonNull ModuleCentralResponse moduleCentralResponse) {
                        if(moduleCentralResponse.getSuccess()){
                            setStatusMutableService(statusIgnoredFormIncompletRequest,true);
                        }else{
                            setStatusMutableService(statusIgnoredFormIncompletRequest,false);
                        }
                    }
                    @Override
                    public void onError(@NonNull Throwable e) {
                        setStatusMutableService(statusIgnoredFormIncompletRequest,false);
                    }
                }));
    }

    /**
     * Sends only the central id and the two close-supervision choices, not the full form.
     */
    public void closeSupervisionService(){
        CloseSupervisionRequest request = new CloseSupervisionRequest();
            request.setIdCentral(modulesIds.getIdCentral());
            request.setCloseSupervision(stateAttends.getValue());
            request.setCloseSupervisionDerviado(closeSupervisionDerivado.getValue());
        serviceEditModuleCentralCloseSupervision(request);
    }

    private void serviceEditModuleCentralCloseSupervision(CloseSupervisionRequest request){
        getCompositeDisposable().add(getCompanyRepository().postSupervisionClaroEditModuleCentralCloseSupervision(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<ModuleCentralResponse>(){
                    @Override
                    public void onSuccess(@NonNull ModuleCentralResponse moduleCentralResponse) {
                        // A null success flag counts as failure.
                        setStatusMutableService(statusPersonalInformationCloseSupervisionRequest,moduleCentralResponse.getSuccess() != null && moduleCentralResponse.getSuccess());
                    }
                    @Override
                    public void onError(@NonNull Throwable e) {
                        setStatusMutableService(statusPersonalInformationCloseSupervisionRequest,false);
                    }
                }));
    }

    /**
     * Copies the plate, unit type, contractor, department and province from the form into a plate
     * request and hands it to serviceRegisterPlateNew.
     */
    public void registerPlateNew(){
        PlatesRequest request = new PlatesRequest();
        request.setPlate(licensePlate.getValue());
        request.setType(unitType.getValue());
        request.setContractor(contractor.getValue());
        request.setDepartament(getDepartament().getValue());
        request.setProvince(province.getValue());
        serviceRegisterPlateNew(request);
    }

}
