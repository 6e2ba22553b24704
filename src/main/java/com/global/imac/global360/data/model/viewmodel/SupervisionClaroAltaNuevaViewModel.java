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
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.TechnicalPeronalDataRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.mantenimiento.FaultDataRequest;
import com.global.imac.global360.data.model.dataclasses.responses.work.reports.supervisionclaro.PlatesResponse;
import com.global.imac.global360.ui.feature.work.reports.supervisonclaroaltanueva.modules.ModulesTopicosSupervisionFragment;
import io.reactivex.rxjava3.core.Single;
import com.global.imac.global360.data.model.dataclasses.RoomScanWifi;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.checklist.EvidenceRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.BiosecurityRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.DistribucionRedHfcRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.TopologyAmbienteRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.TopologyRequest;
import com.global.imac.global360.data.model.dataclasses.topology.Ports;
import com.global.imac.global360.ui.feature.work.reports.supervisonclaroaltanueva.modules.topology.viewpager.TopologyFragment;
import timber.log.Timber;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.InternalSecurityRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.QualityServiceRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.ExternalSecurityRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.InternalWorkRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.OutsideWorkRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.TechnicianEvaluationRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.EquipmentConfigurationRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.postventa.PostVentaEvaluacionTecRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.postventa.PostventaQualityServiceRequest;
import com.global.imac.global360.data.remote.Empresa360Repository;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.postventa.PostvTrasExtWorkIntRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.postventa.PostvTrasExtSecurityExtRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.postventa.PostvTrasExtWorkExtRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.postventa.PostvTrasIntWorkIntRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.postventa.PostvTrasIntSecurityExtRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.postventa.PostvTrasIntWorkExtRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.postventa.PostvAnadirEquipWorkIntRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.derivado2n.D2nExternalSecurityNoEdificeRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.derivado2n.D2nInternalSecurity;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.derivado2n.EvalutationGangRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.derivado2n.D2nDiscardsMadeRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.derivado2n.D2nExternalSecurityHouseRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.derivado2n.D2nProblemFoundsRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.derivado2n.D2nProposedSolutionRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.mantenimiento.MantBiosecurityRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.mantenimiento.MantCalidadServicioRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.mantenimiento.MantEvaluacionTecnicoRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.mantenimiento.MantSecurityInternalRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.mantenimiento.MantTrabajosExternosRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.mantenimiento.MantSeguridadExternaRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.mantenimiento.ManValidacionServiciostRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.mantenimiento.MantCablesInternosRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.mantenimiento.MantCambioEquipoRequest;
import com.global.imac.global360.ui.feature.work.reports.supervisonclaroaltanueva.modules.mantenimiento.modules.cablesinternos.viewpager.HomeMantCablesInternosFragment;
import com.global.imac.global360.ui.feature.work.reports.supervisonclaroaltanueva.modules.mantenimiento.modules.validacionservicios.viewpager.HomeMantValidacionServiciosFragment;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.mantenimiento.MantClienteRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.mantenimiento.MantConfiguracionRequest;
import com.global.imac.global360.ui.feature.work.reports.supervisonclaroaltanueva.modules.mantenimiento.modules.client.viewpager.HomeMantClienteFragment;
import com.global.imac.global360.ui.feature.work.reports.supervisonclaroaltanueva.modules.mantenimiento.modules.configuration.viewpgaer.HomeMantConfiguracionFragment;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.mantenimiento.MantDerivadoRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.mantenimiento.MantDispositivosInternosRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.mantenimiento.MantInstalacionRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.mantenimiento.MantPruebasServicioRequest;
import com.global.imac.global360.ui.feature.work.reports.supervisonclaroaltanueva.modules.mantenimiento.modules.derivado.viewpagaer.HomeMantDerivadoFragment;
import com.global.imac.global360.ui.feature.work.reports.supervisonclaroaltanueva.modules.mantenimiento.modules.dispositivosinternos.viewpager.HomeMantDispositivosInternosFragment;
import com.global.imac.global360.ui.feature.work.reports.supervisonclaroaltanueva.modules.mantenimiento.modules.pruebasservicio.viewpager.HomeMantPruebasServicioFragment;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.mantenimiento.MantAcometidaRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.rechazo.EdifcioNoLiberadoRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.rechazo.MissingNetworkInfrastructureRequest;
import com.global.imac.global360.util.ReportsUtils;
import com.global.imac.global360.data.model.dataclasses.ItemPenaltieModel;
import com.global.imac.global360.data.model.dataclasses.PenaltieCodeModel;
import com.global.imac.global360.data.model.dataclasses.PenaltieModel;
import com.global.imac.global360.data.model.dataclasses.reports.supervisionclaro.rechazo.TapFat;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.penalties.PenaltiesRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.rechazo.FacilidadesTecnicasClienteRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.rechazo.FacilidadesTecnicasRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.rechazo.RedSaturadaRequest;
import com.google.gson.JsonObject;
import androidx.lifecycle.MutableLiveData;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.rechazo.FactibilidadRequest;
import java.util.stream.Collectors;

/**
 * View model for the new-installation supervision report. It turns the form's LiveData values into
 * requests and publishes each call's outcome as a boolean status.
 */
public class SupervisionClaroAltaNuevaViewModel extends BaseSupervisionClaroAltaNuevaViewModel {

    private String TAG="SupervisionClaroVM: ";

    public void setTAG(String TAG) {
        this.TAG = TAG;
    }

    public SupervisionClaroAltaNuevaViewModel(@NonNull Usuario360Repository userRepository) {
        super(userRepository);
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
                        subtype.setSubTypeJob("Añadir Equipos");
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
            boolean itemAppended = false;
            if(addTeams.getValue()){
                tipo = "Añadir equipo";
                itemAppended = true;
            }
            if(removeTeams.getValue()){
                if(itemAppended){
                    tipo += ",Remover Equipos";
                }else{
                    tipo += "Remover Equipos";
                    itemAppended = true;
                }
            }
            if(changeTeams.getValue()){
                if(itemAppended){
                    tipo += ",Cambio de Equipos";
                }else{
                    tipo += "Cambio de Equipos";
                    itemAppended = true;
                }
            }
            if(aditionalPoint.getValue()){
                if(itemAppended){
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

    private void serviceRegisterPlateNew(PlatesRequest request) {
        // The call runs on the IO scheduler and results arrive on the main thread. Adding it to
        // the composite lets it be disposed with the view model.
        getCompositeDisposable().add(getCompanyRepository().postRegisterPlate(request).subscribeOn(Schedulers.io())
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
        Single<RegisterModulesResponse> single;

        if (!edit) {
            single = getCompanyRepository().postRegisterModuleTechnicalPersonalData(request);
        } else {
            single = getCompanyRepository().postEditModuleTechnicalPersonalData(request);
        }

        getCompositeDisposable().add(single.subscribeOn(Schedulers.io())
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

    /*
     * Adds the mapping from the fault selections onto FaultDataRequest. The technology value and every
     * fault field read below are not declared in this class, so they come from
     * BaseSupervisionClaroAltaNuevaViewModel or its ancestors.
     */
    /**
     * Maps the selected service, fault type and fault details, together with the technology
     * in use, onto the matching fault fields of a FaultDataRequest.
     */
    private void setKeysPossibleFaults(String service, String typeFault, String detailsFault, FaultDataRequest pFaultDataRequest) {
        // The request is left untouched unless all four selections pass StringsUtils.isEmpty. The
        // method only ever calls setters and never clears one. Fields outside the matched path
        // keep their old values, so a request reused across calls still holds values from earlier
        // calls.
        if (StringsUtils.isEmpty(typeFault) || StringsUtils.isEmpty(service) || StringsUtils.isEmpty(detailsFault) || StringsUtils.isEmpty(technology.getValue())) {
            return;
        }

        // These flags search for a substring in the lowercased service, but they are only read
        // inside the cable branch. That branch admits only "cable catv" or "cable iptv", so there
        // exactly one flag is true and the paired CATV and IPTV blocks never both run.
        boolean isCATV = service.toLowerCase().contains("catv");
        boolean isIPTV = service.toLowerCase().contains("iptv");
        // The technology must equal "hfc" or "ftth" ignoring case, with no surrounding text. Any
        // other value passes the guard above but matches no inner branch, so nothing is set.
        // Examples are a trailing space or a third technology name. isHFC is always tested first,
        // but both flags cannot be true at once.
        boolean isFTTH = technology.getValue().equalsIgnoreCase("ftth");
        boolean isHFC = technology.getValue().equalsIgnoreCase("hfc");

        // Combined services ("a + b") only map the shared no-signal faults
        if (service.contains("+")) {
            // equalsIgnoreCase folds case one character at a time, so "sin señal" matches. "SIN
            // SENAL" without the Ñ does not match, nor does a label whose accent arrives as a
            // separate combining character. The same holds for every accented label in this
            // method: AVERÍA, PÉRDIDA, ENVÍOS, ELECTRÓNICOS, TELEFÓNICO and teléfono.
            if (detailsFault.equalsIgnoreCase("SIN SEÑAL")) {
                if (isHFC) {
                    // No value is checked before it is passed on. The request receives whatever
                    // getValue() returns at this moment, including an unset one.
                    pFaultDataRequest.setPf_int_cab_tel_sin_se_sin_se_hfc_en_av_mas(sinSenal2oMasServiciosHfcAveriaMasiva.getValue());
                    pFaultDataRequest.setPf_int_cab_tel_sin_se_sin_se_hfc_pro_ac(sinSenal2oMasServiciosHfcProblemasAcometida.getValue());
                    pFaultDataRequest.setPf_int_cab_tel_sin_se_sin_se_hfc_pro_split(sinSenal2oMasServiciosHfcSplitter.getValue());
                    pFaultDataRequest.setPf_int_cab_tel_sin_se_sin_se_hfc_par_se_inc(sinSenal2oMasServiciosHfcParametros.getValue());
                    pFaultDataRequest.setPf_int_cab_tel_sin_se_sin_se_hfc_cab_coax_da(sinSenal2oMasServiciosHfcCoaxial.getValue());
                } else if (isFTTH) {
                    pFaultDataRequest.setPf_int_cab_tel_sin_se_sin_se_ftth_en_av_mas(sinSenal2oMasServiciosFtthAveriaMasiva.getValue());
                    pFaultDataRequest.setPf_int_cab_tel_sin_se_sin_se_ftth_pro_ac(sinSenal2oMasServiciosFtthAcometida.getValue());
                    pFaultDataRequest.setPf_int_cab_tel_sin_se_sin_se_ftth_pro_ros_op(sinSenal2oMasServiciosFtthRoseta.getValue());
                    pFaultDataRequest.setPf_int_cab_tel_sin_se_sin_se_ftth_pro_con_op(sinSenal2oMasServiciosFtthConector.getValue());
                    pFaultDataRequest.setPf_int_cab_tel_sin_se_sin_se_ftth_par_se_inc(sinSenal2oMasServiciosFtthParametros.getValue());
                    pFaultDataRequest.setPf_int_cab_tel_sin_se_sin_se_ftth_jum_op_da(sinSenal2oMasServiciosFtthJumper.getValue());
                }
            }

            // For combined services, this detail sets a single field for the chosen technology. A
            // detail other than this one or SIN SEÑAL leaves the request unchanged.
            if (detailsFault.equalsIgnoreCase("AVERÍA MASIVA")) {
                if (isHFC) {
                    pFaultDataRequest.setPf_int_cab_tel_sin_se_av_mas_hfc_en_av_mas(sinSenal2oMasServiciosAveriaMasivaHfc.getValue());
                } else if (isFTTH) {
                    pFaultDataRequest.setPf_int_cab_tel_sin_se_av_mas_ftth_en_av_mas(sinSenal2oMasServiciosAveriaMasivaFtth.getValue());
                }
            }
            // The single-service branches below compare the whole service string, so a name
            // containing "+" would not match them either. Returning here ends the call once the
            // combined mapping is done, whichever detail matched.
            return;
        }

        // This compares the whole service name, ignoring case. "Cable CATV" qualifies, but "cable
        // catv hd" falls through and sets nothing unless it equals a later service. For example,
        // "cable iptv" with "FTTH", "Calidad" and "imagen congelada" sets the nine ftth image
        // fields ending in _iptv and leaves every _catv field as it was.
        if ((service.equalsIgnoreCase("cable catv") || service.equalsIgnoreCase("cable iptv"))) {
            // Under cable, the mapped fault types are CALIDAD, PROBLEMAS DE EQUIPO and SIN
            // SERVICIO. A detail is only compared inside its own type, so a valid detail paired
            // with the wrong type maps nothing.
            if (typeFault.equalsIgnoreCase("CALIDAD")) {
                if (detailsFault.equalsIgnoreCase("IMAGEN CONGELADA")) {
                    if (isHFC) {
                        // Separate ifs rather than else-if are still exclusive because of the
                        // exact service match above. The CATV and IPTV blocks read the same
                        // cableImgCongeladaHfc fields and differ only in the _catv or _iptv suffix
                        // of the setter called.
                        if (isCATV) {
                            pFaultDataRequest.setPf_cab_cal_img_cong_hfc_enc_av_mas_catv(cableImgCongeladaHfcAveriaMasiva.getValue());
                            pFaultDataRequest.setPf_cab_cal_img_cong_hfc_pro_acom_catv(cableImgCongeladaHfcProblemaAcometida.getValue());
                            pFaultDataRequest.setPf_cab_cal_img_cong_hfc_pro_split_catv(cableImgCongeladaHfcProblemasSplitter.getValue());
                            pFaultDataRequest.setPf_cab_cal_img_cong_hfc_par_se_inc_catv(cableImgCongeladaHfcParametrosSenal.getValue());
                            pFaultDataRequest.setPf_cab_cal_img_cong_hfc_pro_sis_catv(cableImgCongeladaHfcProblemaSistemas.getValue());
                            pFaultDataRequest.setPf_cab_cal_img_cong_hfc_pro_cod_catv(cableImgCongeladaHfcProblemasDeco.getValue());
                            pFaultDataRequest.setPf_cab_cal_img_cong_hfc_cab_utp_coax_da_catv(cableImgCongeladaHfcUtpDanado.getValue());
                            pFaultDataRequest.setPf_cab_cal_img_cong_hfc_rj45_coax_da_catv(cableImgCongeladaHfcRj45Danado.getValue());

                        }
                        if (isIPTV) {
                            pFaultDataRequest.setPf_cab_cal_img_cong_hfc_enc_av_mas_iptv(cableImgCongeladaHfcAveriaMasiva.getValue());
                            pFaultDataRequest.setPf_cab_cal_img_cong_hfc_pro_acom_iptv(cableImgCongeladaHfcProblemaAcometida.getValue());
                            pFaultDataRequest.setPf_cab_cal_img_cong_hfc_pro_split_iptv(cableImgCongeladaHfcProblemasSplitter.getValue());
                            pFaultDataRequest.setPf_cab_cal_img_cong_hfc_par_se_inc_iptv(cableImgCongeladaHfcParametrosSenal.getValue());
                            pFaultDataRequest.setPf_cab_cal_img_cong_hfc_pro_sis_iptv(cableImgCongeladaHfcProblemaSistemas.getValue());
                            pFaultDataRequest.setPf_cab_cal_img_cong_hfc_pro_cod_iptv(cableImgCongeladaHfcProblemasDeco.getValue());
                            pFaultDataRequest.setPf_cab_cal_img_cong_hfc_cab_utp_coax_da_iptv(cableImgCongeladaHfcUtpDanado.getValue());
                            pFaultDataRequest.setPf_cab_cal_img_cong_hfc_rj45_coax_da_iptv(cableImgCongeladaHfcRj45Danado.getValue());

                        }
                    } else if (isFTTH) {
                        // The FTTH group is not a copy of the HFC one. It has nine fields instead
                        // of eight, naming roseta and optical connector faults where HFC has a
                        // splitter. Each value still comes from the cableImgCongeladaFtth fields
                        // whatever the CATV or IPTV suffix.
                        if (isCATV) {
                            pFaultDataRequest.setPf_cab_cal_img_cong_ftth_enc_av_mas_catv(cableImgCongeladaFtthAveriaMasiva.getValue());
                            pFaultDataRequest.setPf_cab_cal_img_cong_ftth_pro_acom_catv(cableImgCongeladaFtthProblemaAcometida.getValue());
                            pFaultDataRequest.setPf_cab_cal_img_cong_ftth_pro_ros_tel_catv(cableImgCongeladaFtthPronlemasRoseta.getValue());
                            pFaultDataRequest.setPf_cab_cal_img_cong_ftth_pro_con_op_catv(cableImgCongeladaFtthProblemasConector.getValue());
                            pFaultDataRequest.setPf_cab_cal_img_cong_ftth_par_se_inc_catv(cableImgCongeladaFtthSenal.getValue());
                            pFaultDataRequest.setPf_cab_cal_img_cong_ftth_pro_sis_catv(cableImgCongeladaFtthSistemas.getValue());
                            pFaultDataRequest.setPf_cab_cal_img_cong_ftth_pro_cod_catv(cableImgCongeladaFtthDeco.getValue());
                            pFaultDataRequest.setPf_cab_cal_img_cong_ftth_cab_utp_coax_da_catv(cableImgCongeladaFtthUtp.getValue());
                            pFaultDataRequest.setPf_cab_cal_img_cong_ftth_rj45_coax_da_catv(cableImgCongeladaFtthRj45.getValue());
                        }
                        if (isIPTV) {
                            pFaultDataRequest.setPf_cab_cal_img_cong_ftth_enc_av_mas_iptv(cableImgCongeladaFtthAveriaMasiva.getValue());
                            pFaultDataRequest.setPf_cab_cal_img_cong_ftth_pro_acom_iptv(cableImgCongeladaFtthProblemaAcometida.getValue());
                            pFaultDataRequest.setPf_cab_cal_img_cong_ftth_pro_ros_tel_iptv(cableImgCongeladaFtthPronlemasRoseta.getValue());
                            pFaultDataRequest.setPf_cab_cal_img_cong_ftth_pro_con_op_iptv(cableImgCongeladaFtthProblemasConector.getValue());
                            pFaultDataRequest.setPf_cab_cal_img_cong_ftth_par_se_inc_iptv(cableImgCongeladaFtthSenal.getValue());
                            pFaultDataRequest.setPf_cab_cal_img_cong_ftth_pro_sis_iptv(cableImgCongeladaFtthSistemas.getValue());
                            pFaultDataRequest.setPf_cab_cal_img_cong_ftth_pro_cod_iptv(cableImgCongeladaFtthDeco.getValue());
                            pFaultDataRequest.setPf_cab_cal_img_cong_ftth_cab_utp_coax_da_iptv(cableImgCongeladaFtthUtp.getValue());
                            pFaultDataRequest.setPf_cab_cal_img_cong_ftth_rj45_coax_da_iptv(cableImgCongeladaFtthRj45.getValue());
                        }
                    }
                }

                // This is one label containing slashes, compared as a whole. A detailsFault of
                // just "PANTALLA AZUL" or "PANTALLA LLUVIOSA" matches no block.
                if (detailsFault.equalsIgnoreCase("PANTALLA LLUVIOSA / PANTALLA AZUL / PANTALLA SIN SEÑAL")) {
                    if (isHFC) {
                        if (isCATV) {
                            pFaultDataRequest.setPf_cab_cal_pan_lluv_az_sin_se_hfc_enc_av_mas_catv(cablePantallaLuviosaHfcAveriaMasiva.getValue());
                            pFaultDataRequest.setPf_cab_cal_pan_lluv_az_sin_se_hfc_pro_cab_hdmi_rca_catv(cablePantallaLuviosaHfcHdmi.getValue());
                            pFaultDataRequest.setPf_cab_cal_pan_lluv_az_sin_se_hfc_pro_con_ent_tv_catv(cablePantallaLuviosaHfcConf.getValue());
                            pFaultDataRequest.setPf_cab_cal_pan_lluv_az_sin_se_hfc_ent_vid_tv_da_catv(cablePantallaLuviosaHfcVideo.getValue());
                        }
                        if (isIPTV) {
                            pFaultDataRequest.setPf_cab_cal_pan_lluv_az_sin_se_hfc_enc_av_mas_iptv(cablePantallaLuviosaHfcAveriaMasiva.getValue());
                            pFaultDataRequest.setPf_cab_cal_pan_lluv_az_sin_se_hfc_pro_cab_hdmi_rca_iptv(cablePantallaLuviosaHfcHdmi.getValue());
                            pFaultDataRequest.setPf_cab_cal_pan_lluv_az_sin_se_hfc_pro_con_ent_tv_iptv(cablePantallaLuviosaHfcConf.getValue());
                            pFaultDataRequest.setPf_cab_cal_pan_lluv_az_sin_se_hfc_ent_vid_tv_da_iptv(cablePantallaLuviosaHfcVideo.getValue());
                        }
                    } else if (isFTTH) {
                        if (isCATV) {
                            pFaultDataRequest.setPf_cab_cal_pan_lluv_az_sin_se_ftth_enc_av_mas_catv(cablePantallaLuviosaFtthAveriaMasiva.getValue());
                            pFaultDataRequest.setPf_cab_cal_pan_lluv_az_sin_se_ftth_pro_cab_hdmi_rca_catv(cablePantallaLuviosaFtthHdmi.getValue());
                            pFaultDataRequest.setPf_cab_cal_pan_lluv_az_sin_se_ftth_pro_con_ent_tv_catv(cablePantallaLuviosaFtthConf.getValue());
                            pFaultDataRequest.setPf_cab_cal_pan_lluv_az_sin_se_ftth_ent_vid_tv_da_catv(cablePantallaLuviosaFtthVideo.getValue());
                        }
                        if (isIPTV) {
                            pFaultDataRequest.setPf_cab_cal_pan_lluv_az_sin_se_ftth_enc_av_mas_iptv(cablePantallaLuviosaFtthAveriaMasiva.getValue());
                            pFaultDataRequest.setPf_cab_cal_pan_lluv_az_sin_se_ftth_pro_cab_hdmi_rca_iptv(cablePantallaLuviosaFtthHdmi.getValue());
                            pFaultDataRequest.setPf_cab_cal_pan_lluv_az_sin_se_ftth_pro_con_ent_tv_iptv(cablePantallaLuviosaFtthConf.getValue());
                            pFaultDataRequest.setPf_cab_cal_pan_lluv_az_sin_se_ftth_ent_vid_tv_da_iptv(cablePantallaLuviosaFtthVideo.getValue());
                        }
                    }
                }

                if (detailsFault.equalsIgnoreCase("PÉRDIDA DE CANALES")) {
                    if (isHFC) {
                        if (isCATV) {
                            pFaultDataRequest.setPf_cab_cal_per_can_hfc_en_av_mas_catv(cablePerdidaCanalesHfcAveriaMasiva.getValue());
                            pFaultDataRequest.setPf_cab_cal_per_can_hfc_pro_dec_catv(cablePerdidaCanalesHfcProbelmasDeco.getValue());
                            pFaultDataRequest.setPf_cab_cal_per_can_hfc_pro_sis_catv(cablePerdidaCanalesHfcProblemaSistemas.getValue());
                        }
                        if (isIPTV) {
                            pFaultDataRequest.setPf_cab_cal_per_can_hfc_en_av_mas_iptv(cablePerdidaCanalesHfcAveriaMasiva.getValue());
                            pFaultDataRequest.setPf_cab_cal_per_can_hfc_pro_dec_iptv(cablePerdidaCanalesHfcProbelmasDeco.getValue());
                            pFaultDataRequest.setPf_cab_cal_per_can_hfc_pro_sis_iptv(cablePerdidaCanalesHfcProblemaSistemas.getValue());
                        }

                    } else if (isFTTH) {
                        if (isCATV) {
                            pFaultDataRequest.setPf_cab_cal_per_can_ftth_en_av_mas_catv(cablePerdidaCanalesFtthAveriaMasiva.getValue());
                            pFaultDataRequest.setPf_cab_cal_per_can_ftth_pro_dec_catv(cablePerdidaCanalesFtthProbelmasDeco.getValue());
                            pFaultDataRequest.setPf_cab_cal_per_can_ftth_pro_sis_catv(cablePerdidaCanalesFtthProblemaSistemas.getValue());
                        }
                        if (isIPTV) {
                            pFaultDataRequest.setPf_cab_cal_per_can_ftth_en_av_mas_iptv(cablePerdidaCanalesFtthAveriaMasiva.getValue());
                            pFaultDataRequest.setPf_cab_cal_per_can_ftth_pro_dec_iptv(cablePerdidaCanalesFtthProbelmasDeco.getValue());
                            pFaultDataRequest.setPf_cab_cal_per_can_ftth_pro_sis_iptv(cablePerdidaCanalesFtthProblemaSistemas.getValue());
                        }
                    }

                }

            }

            // "PROBLEMAS DE EQUIPO" is also a fault type under internet and teléfono. Its fields
            // depend on the service branch it sits in, and each branch accepts only its own detail
            // labels.
            if (typeFault.equalsIgnoreCase("PROBLEMAS DE EQUIPO")) {
                if (detailsFault.equalsIgnoreCase("PROBLEMAS CON CONTROL REMOTO")) {
                    if (isHFC) {
                        if (isCATV) {
                            pFaultDataRequest.setPf_cab_pro_equ_prob_cont_rem_hfc_pil_desc_catv(cableProblemasControlHfcPilasDescargadas.getValue());
                            pFaultDataRequest.setPf_cab_pro_equ_prob_cont_rem_hfc_con_rem_malog_deter_catv(cableProblemasControlHfcDeteriorado.getValue());
                        }
                        if (isIPTV) {
                            pFaultDataRequest.setPf_cab_pro_equ_prob_cont_rem_hfc_pil_desc_iptv(cableProblemasControlHfcPilasDescargadas.getValue());
                            pFaultDataRequest.setPf_cab_pro_equ_prob_cont_rem_hfc_con_rem_malog_deter_iptv(cableProblemasControlHfcDeteriorado.getValue());
                        }
                    } else if (isFTTH) {
                        if (isCATV) {
                            pFaultDataRequest.setPf_cab_pro_equ_prob_cont_rem_ftth_pil_desc_catv(cableProblemasControlFtthPilasDescargadas.getValue());
                            pFaultDataRequest.setPf_cab_pro_equ_prob_cont_rem_ftth_con_rem_malog_deter_catv(cableProblemasControlFtthDeteriorado.getValue());
                        }
                        if (isIPTV) {
                            pFaultDataRequest.setPf_cab_pro_equ_prob_cont_rem_ftth_pil_desc_iptv(cableProblemasControlFtthPilasDescargadas.getValue());
                            pFaultDataRequest.setPf_cab_pro_equ_prob_cont_rem_ftth_con_rem_malog_deter_iptv(cableProblemasControlFtthDeteriorado.getValue());
                        }
                    }
                }
                if (detailsFault.equalsIgnoreCase("PROBLEMAS CON DECODIFICADOR")) {
                    if (isHFC) {
                        if (isCATV) {
                            pFaultDataRequest.setPf_cab_pro_equ_prob_decod_hfc_fuen_ac_no_fun_catv(cableProblemasDecoHfcFuenteNoFunciona.getValue());
                            pFaultDataRequest.setPf_cab_pro_equ_prob_decod_hfc_dec_malog_deter_catv(cableProblemasDecoHfcDeteriorado.getValue());
                        }
                        if (isIPTV) {
                            pFaultDataRequest.setPf_cab_pro_equ_prob_decod_hfc_fuen_ac_no_fun_iptv(cableProblemasDecoHfcFuenteNoFunciona.getValue());
                            pFaultDataRequest.setPf_cab_pro_equ_prob_decod_hfc_dec_malog_deter_iptv(cableProblemasDecoHfcDeteriorado.getValue());
                        }
                    } else if (isFTTH) {
                        if (isCATV) {
                            pFaultDataRequest.setPf_cab_pro_equ_prob_decod_ftth_fuen_ac_no_fun_catv(cableProblemasDecoFtthFuenteNoFunciona.getValue());
                            pFaultDataRequest.setPf_cab_pro_equ_prob_decod_ftth_dec_malog_deter_catv(cableProblemasDecoFtthDeteriorado.getValue());
                        }
                        if (isIPTV) {
                            pFaultDataRequest.setPf_cab_pro_equ_prob_decod_ftth_fuen_ac_no_fun_iptv(cableProblemasDecoFtthFuenteNoFunciona.getValue());
                            pFaultDataRequest.setPf_cab_pro_equ_prob_decod_ftth_dec_malog_deter_iptv(cableProblemasDecoFtthDeteriorado.getValue());
                        }
                    }
                }
            }

            // The "SIN SERVICIO" with "SIN SEÑAL" pair also appears under internet, and "SIN
            // SEÑAL" in the combined branch. Each writes its own group of fields. Here the cable
            // fields take the _catv or _iptv suffix of the service.
            if (typeFault.equalsIgnoreCase("SIN SERVICIO")) {
                if (detailsFault.equalsIgnoreCase("SIN SEÑAL")) {
                    if (isHFC) {
                        if (isCATV) {
                            pFaultDataRequest.setPf_cab_sin_serv_sin_se_hfc_en_av_mas_catv(cableSinSevicioSinSenalHfcAveriaMasiva.getValue());
                            pFaultDataRequest.setPf_cab_sin_serv_sin_se_hfc_pro_acom_catv(cableSinSevicioSinSenalHfcAcometida.getValue());
                            pFaultDataRequest.setPf_cab_sin_serv_sin_se_hfc_pro_split_catv(cableSinSevicioSinSenalHfcSplitter.getValue());
                            pFaultDataRequest.setPf_cab_sin_serv_sin_se_hfc_par_se_inc_catv(cableSinSevicioSinSenalHfcSenalIncorrecta.getValue());
                            pFaultDataRequest.setPf_cab_sin_serv_sin_se_hfc_ca_utp_coax_da_catv(cableSinSevicioSinSenalHfcUtp.getValue());
                            pFaultDataRequest.setPf_cab_sin_serv_sin_se_hfc_con_rj45_coax_da_catv(cableSinSevicioSinSenalHfcRj45.getValue());
                            pFaultDataRequest.setPf_cab_sin_serv_sin_se_hfc_pro_dec_catv(cableSinSevicioSinSenalHfcDeco.getValue());
                        }
                        if (isIPTV) {
                            pFaultDataRequest.setPf_cab_sin_serv_sin_se_hfc_en_av_mas_iptv(cableSinSevicioSinSenalHfcAveriaMasiva.getValue());
                            pFaultDataRequest.setPf_cab_sin_serv_sin_se_hfc_pro_acom_iptv(cableSinSevicioSinSenalHfcAcometida.getValue());
                            pFaultDataRequest.setPf_cab_sin_serv_sin_se_hfc_pro_split_iptv(cableSinSevicioSinSenalHfcSplitter.getValue());
                            pFaultDataRequest.setPf_cab_sin_serv_sin_se_hfc_par_se_inc_iptv(cableSinSevicioSinSenalHfcSenalIncorrecta.getValue());
                            pFaultDataRequest.setPf_cab_sin_serv_sin_se_hfc_ca_utp_coax_da_iptv(cableSinSevicioSinSenalHfcUtp.getValue());
                            pFaultDataRequest.setPf_cab_sin_serv_sin_se_hfc_con_rj45_coax_da_iptv(cableSinSevicioSinSenalHfcRj45.getValue());
                            pFaultDataRequest.setPf_cab_sin_serv_sin_se_hfc_pro_dec_iptv(cableSinSevicioSinSenalHfcDeco.getValue());
                        }
                    } else if (isFTTH) {
                        if (isCATV) {
                            pFaultDataRequest.setPf_cab_sin_serv_sin_se_ftth_en_av_mas_catv(cableSinServicioSinSenalFtthAveriaMasiva.getValue());
                            pFaultDataRequest.setPf_cab_sin_serv_sin_se_ftth_pro_acom_catv(cableSinServicioSinSenalFtthAcometida.getValue());
                            pFaultDataRequest.setPf_cab_sin_serv_sin_se_ftth_pro_ros_op_catv(cableSinServicioSinSenalFtthRoseta.getValue());
                            pFaultDataRequest.setPf_cab_sin_serv_sin_se_ftth_pro_con_op_catv(cableSinServicioSinSenalFtthConector.getValue());
                            pFaultDataRequest.setPf_cab_sin_serv_sin_se_ftth_par_se_inc_catv(cableSinServicioSinSenalFtthParametros.getValue());
                            pFaultDataRequest.setPf_cab_sin_serv_sin_se_ftth_ca_utp_coax_da_catv(cableSinServicioSinSenalFtthUtp.getValue());
                            pFaultDataRequest.setPf_cab_sin_serv_sin_se_ftth_con_rj45_coax_da_catv(cableSinServicioSinSenalFtthRj45.getValue());
                            pFaultDataRequest.setPf_cab_sin_serv_sin_se_ftth_pro_dec_catv(cableSinServicioSinSenalFtthDeco.getValue());
                        }
                        if (isIPTV) {
                            pFaultDataRequest.setPf_cab_sin_serv_sin_se_ftth_en_av_mas_iptv(cableSinServicioSinSenalFtthAveriaMasiva.getValue());
                            pFaultDataRequest.setPf_cab_sin_serv_sin_se_ftth_pro_acom_iptv(cableSinServicioSinSenalFtthAcometida.getValue());
                            pFaultDataRequest.setPf_cab_sin_serv_sin_se_ftth_pro_ros_op_iptv(cableSinServicioSinSenalFtthRoseta.getValue());
                            pFaultDataRequest.setPf_cab_sin_serv_sin_se_ftth_pro_con_op_iptv(cableSinServicioSinSenalFtthConector.getValue());
                            pFaultDataRequest.setPf_cab_sin_serv_sin_se_ftth_par_se_inc_iptv(cableSinServicioSinSenalFtthParametros.getValue());
                            pFaultDataRequest.setPf_cab_sin_serv_sin_se_ftth_ca_utp_coax_da_iptv(cableSinServicioSinSenalFtthUtp.getValue());
                            pFaultDataRequest.setPf_cab_sin_serv_sin_se_ftth_con_rj45_coax_da_iptv(cableSinServicioSinSenalFtthRj45.getValue());
                            pFaultDataRequest.setPf_cab_sin_serv_sin_se_ftth_pro_dec_iptv(cableSinServicioSinSenalFtthDeco.getValue());
                        }
                    }
                }
                // For cable, this detail sets one field per technology and service. For example,
                // "cable catv" with "hfc" sets only the hfc field ending in _catv, from
                // cableSinServicioAveriaMasivaHfc.
                if (detailsFault.equalsIgnoreCase("AVERÍA MASIVA")) {
                    if (isHFC) {
                        if (isCATV) {
                            pFaultDataRequest.setPf_cab_sin_serv_av_mas_hfc_en_av_mas_catv(cableSinServicioAveriaMasivaHfc.getValue());
                        }
                        if (isIPTV) {
                            pFaultDataRequest.setPf_cab_sin_serv_av_mas_hfc_en_av_mas_iptv(cableSinServicioAveriaMasivaHfc.getValue());
                        }
                    } else if (isFTTH) {
                        if (isCATV) {
                            pFaultDataRequest.setPf_cab_sin_serv_av_mas_ftth_en_av_mas_catv(cableSinServicioAveriaMasivaFtth.getValue());
                        }
                        if (isIPTV) {
                            pFaultDataRequest.setPf_cab_sin_serv_av_mas_ftth_en_av_mas_iptv(cableSinServicioAveriaMasivaFtth.getValue());
                        }
                    }
                }
            }

        }

        // Internet faults have no CATV or IPTV split, so each detail writes one HFC or one FTTH
        // group directly. For example, "no navega" with "no navega wifi" and "ftth" sets the seven
        // wifi ftth fields.
        if (service.equalsIgnoreCase("internet")) {

            if (typeFault.equalsIgnoreCase("NO NAVEGA")) {
                if (detailsFault.equalsIgnoreCase("NO NAVEGA ETHERNET")) {
                    if (isHFC) {
                        pFaultDataRequest.setPf_int_no_nav_no_nav_eth_hfc_en_av_mas(internetNoNavegaEthernetHfcAveriaMasiva.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_eth_hfc_pro_ca_aco(internetNoNavegaEthernetHfcCableAcometida.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_eth_hfc_pro_emta(internetNoNavegaEthernetHfcEmta.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_eth_hfc_pro_pue_rj45(internetNoNavegaEthernetHfcRj45.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_eth_hfc_pro_cab_utp(internetNoNavegaEthernetHfcUtp.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_eth_hfc_pro_sis(internetNoNavegaEthernetHfcSistemas.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_eth_hfc_pro_tar_red_cli(internetNoNavegaEthernetHfcRed.getValue());
                    } else if (isFTTH) {
                        pFaultDataRequest.setPf_int_no_nav_no_nav_eth_ftth_en_av_mas(internetNoNavegaEthernetFtthAveriaMasiva.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_eth_ftth_pro_ca_aco(internetNoNavegaEthernetFtthCableAcometida.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_eth_ftth_pro_ont(internetNoNavegaEthernetFtthOnt.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_eth_ftth_pro_pue_rj45(internetNoNavegaEthernetFtthRj45.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_eth_ftth_pro_cab_utp(internetNoNavegaEthernetFtthUtp.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_eth_ftth_pro_sis(internetNoNavegaEthernetFtthSistemas.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_eth_ftth_pro_tar_red_cli(internetNoNavegaEthernetFtthRed.getValue());
                    }
                }

                if (detailsFault.equalsIgnoreCase("NO NAVEGA WIFI")) {
                    if (isHFC) {
                        pFaultDataRequest.setPf_int_no_nav_no_nav_wifi_hfc_en_av_mas(internetNoNavegaWifiHfcAveriaMasica.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_wifi_hfc_pro_emta(internetNoNavegaWifiHfcEmta.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_wifi_hfc_ant_wifi_2_4_5_des(internetNoNavegaWifiHfcWifi.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_wifi_hfc_err_con_ssid_pass(internetNoNavegaWifiHfcSSID.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_wifi_hfc_fue_cob_wifi(internetNoNavegaWifiHfcCoberturaWifi.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_wifi_hfc_pro_tar_red_cli(internetNoNavegaWifiHfcRed.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_wifi_hfc_dis_no_com_ban_5(internetNoNavegaWifiHfcCompatibles.getValue());
                    } else if (isFTTH) {
                        pFaultDataRequest.setPf_int_no_nav_no_nav_wifi_ftth_en_av_mas(internetNoNavegaWifiFtthAveriaMasica.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_wifi_ftth_pro_ont(internetNoNavegaWifiFtthOnt.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_wifi_ftth_ant_wifi_2_4_5_des(internetNoNavegaWifiFtthWifi.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_wifi_ftth_err_con_ssid_pass(internetNoNavegaWifiFtthSSID.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_wifi_ftth_fue_cob_wifi(internetNoNavegaWifiFtthCoberturaWifi.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_wifi_ftth_pro_tar_red_cli(internetNoNavegaWifiFtthRed.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_wifi_ftth_dis_no_com_ban_5(internetNoNavegaWifiFtthCompatibles.getValue());
                    }
                }

                // Details are compared for equality, not containment. So "NO NAVEGA ETHERNET Y
                // WIFI" fires only this block, not the "NO NAVEGA ETHERNET" block above, though it
                // starts with that text. The ETHERNET Y WIFI details under ENLACE INTERMITENTE and
                // ENLACE LENTO behave the same way.
                if (detailsFault.equalsIgnoreCase("NO NAVEGA ETHERNET Y WIFI")) {
                    if (isHFC) {
                        pFaultDataRequest.setPf_int_no_nav_no_nav_eth_wifi_hfc_en_av_mas(internetNoNavegaEthernetWifiHfcAveriaMasica.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_eth_wifi_hfc_pro_ca_aco(internetNoNavegaEthernetWifiHfcCableAcometida.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_eth_wifi_hfc_pro_emta(internetNoNavegaEthernetWifiHfcEmta.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_eth_wifi_hfc_ant_wi_2_4_5_des(internetNoNavegaEthernetWifiHfcAnthenaWifi.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_eth_wifi_hfc_pro_sis(internetNoNavegaEthernetWifiHfcProblemaSistemas.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_eth_wifi_hfc_pro_pue_rj45(internetNoNavegaEthernetWifiHfcPuertoRj45.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_eth_wifi_hfc_pro_ca_utp(internetNoNavegaEthernetWifiHfcCableUtp.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_eth_wifi_hfc_err_con_ssid_pass(internetNoNavegaEthernetWifiHfcConexionSsid.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_eth_wifi_hfc_fue_co_wifi(internetNoNavegaEthernetWifiHfcCoberturaWifi.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_eth_wifi_hfc_pro_tar_red_cli(internetNoNavegaEthernetWifiHfcTarjetaRed.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_eth_wifi_hfc_dis_no_com_ban_5(internetNoNavegaEthernetWifiHfcNoCompatibles.getValue());
                    } else if (isFTTH) {
                        pFaultDataRequest.setPf_int_no_nav_no_nav_eth_wifi_ftth_en_av_mas(internetNoNavegaEthernetWifiFtthAveriaMasica.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_eth_wifi_ftth_pro_ca_aco(internetNoNavegaEthernetWifiFtthCableAcometida.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_eth_wifi_ftth_pro_ont(internetNoNavegaEthernetWifiFtthOnt.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_eth_wifi_ftth_ant_wi_2_4_5_des(internetNoNavegaEthernetWifiFtthAnthenaWifi.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_eth_wifi_ftth_pro_sis(internetNoNavegaEthernetWifiFtthProblemaSistemas.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_eth_wifi_ftth_pro_pue_rj45(internetNoNavegaEthernetWifiFtthPuertoRj45.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_eth_wifi_ftth_pro_ca_utp(internetNoNavegaEthernetWifiFtthCableUtp.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_eth_wifi_ftth_err_con_ssid_pass(internetNoNavegaEthernetWifiFtthConexionSsid.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_eth_wifi_ftth_fue_co_wifi(internetNoNavegaEthernetWifiFtthCoberturaWifi.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_eth_wifi_ftth_pro_tar_red_cli(internetNoNavegaEthernetWifiFtthTarjetaRed.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_eth_wifi_ftth_dis_no_com_ban_5(internetNoNavegaEthernetWifiFtthNoCompatibles.getValue());
                    }
                }

            }

            // Under ENLACE INTERMITENTE, each detail sets five or seven fields for the technology.
            // The WIFI details add coverage and channel fields that the ETHERNET detail lacks.
            if (typeFault.equalsIgnoreCase("ENLACE INTERMITENTE")) {
                if (detailsFault.equalsIgnoreCase("INTERMITENCIA ETHERNET")) {
                    if (isHFC) {
                        pFaultDataRequest.setPf_int_enl_int_int_eth_hfc_en_av_mas(internetIntermitenciaEthernetHfcAveriaMasiva.getValue());
                        pFaultDataRequest.setPf_int_enl_int_int_eth_hfc_pro_por(internetIntermitenciaEthernetHfcPortadoras.getValue());
                        pFaultDataRequest.setPf_int_enl_int_int_eth_hfc_ds_us_fue_ra(internetIntermitenciaEthernetHfcDsUs.getValue());
                        pFaultDataRequest.setPf_int_enl_int_int_eth_hfc_pro_emta(internetIntermitenciaEthernetHfcEmta.getValue());
                        pFaultDataRequest.setPf_int_enl_int_int_eth_hfc_pro_eq_ter_cli(internetIntermitenciaEthernetHfcEquiposTerceros.getValue());
                    } else if (isFTTH) {
                        pFaultDataRequest.setPf_int_enl_int_int_eth_ftth_en_av_mas(internetIntermitenciaEthernetFtthAveriaMasiva.getValue());
                        pFaultDataRequest.setPf_int_enl_int_int_eth_ftth_pro_por(internetIntermitenciaEthernetFtthPortadoras.getValue());
                        pFaultDataRequest.setPf_int_enl_int_int_eth_ftth_ds_us_fue_ra(internetIntermitenciaEthernetFtthDsUs.getValue());
                        pFaultDataRequest.setPf_int_enl_int_int_eth_ftth_pro_ont(internetIntermitenciaEthernetFtthOnt.getValue());
                        pFaultDataRequest.setPf_int_enl_int_int_eth_ftth_pro_eq_ter_cli(internetIntermitenciaEthernetFtthEquiposTerceros.getValue());
                    }
                }

                if (detailsFault.equalsIgnoreCase("INTERMITENCIA WIFI")) {
                    if (isHFC) {
                        pFaultDataRequest.setPf_int_enl_int_int_wifi_hfc_av_mas(internetIntermitenciaWifiHfcAveriaMasiva.getValue());
                        pFaultDataRequest.setPf_int_enl_int_int_wifi_hfc_pro_por(internetIntermitenciaWifiHfcPortadoras.getValue());
                        pFaultDataRequest.setPf_int_enl_int_int_wifi_hfc_ds_us_fue_ra(internetIntermitenciaWifiHfcDsUs.getValue());
                        pFaultDataRequest.setPf_int_enl_int_int_wifi_hfc_pro_emta(internetIntermitenciaWifiHfcEmta.getValue());
                        pFaultDataRequest.setPf_int_enl_int_int_wifi_hfc_pro_eq_ter_cli(internetIntermitenciaWifiHfcEquipos.getValue());
                        pFaultDataRequest.setPf_int_enl_int_int_wifi_hfc_fue_cob_wifi(internetIntermitenciaWifiHfcWifi.getValue());
                        pFaultDataRequest.setPf_int_enl_int_int_wifi_hfc_sat_can_in(internetIntermitenciaWifiHfcCanales.getValue());
                    } else if (isFTTH) {
                        pFaultDataRequest.setPf_int_enl_int_int_wifi_ftth_av_mas(internetIntermitenciaWifiFtthAveriaMasiva.getValue());
                        pFaultDataRequest.setPf_int_enl_int_int_wifi_ftth_pro_por(internetIntermitenciaWifiFtthPortadoras.getValue());
                        pFaultDataRequest.setPf_int_enl_int_int_wifi_ftth_ds_us_fue_ra(internetIntermitenciaWifiFtthDsUs.getValue());
                        pFaultDataRequest.setPf_int_enl_int_int_wifi_ftth_pro_ont(internetIntermitenciaWifiFtthOnt.getValue());
                        pFaultDataRequest.setPf_int_enl_int_int_wifi_ftth_pro_eq_ter_cli(internetIntermitenciaWifiFtthEquipos.getValue());
                        pFaultDataRequest.setPf_int_enl_int_int_wifi_ftth_fue_cob_wifi(internetIntermitenciaWifiFtthWifi.getValue());
                        pFaultDataRequest.setPf_int_enl_int_int_wifi_ftth_sat_can_in(internetIntermitenciaWifiFtthCanales.getValue());
                    }
                }

                if (detailsFault.equalsIgnoreCase("INTERMITENCIA ETHERNET Y WIFI")) {
                    if (isHFC) {
                        pFaultDataRequest.setPf_int_enl_int_int_eth_wifi_hfc_en_av_mas(internetIntermitenciaEthernetWifiHfcAveriaMasiva.getValue());
                        pFaultDataRequest.setPf_int_enl_int_int_eth_wifi_hfc_pro_por(internetIntermitenciaEthernetWifiHfcPortadoras.getValue());
                        pFaultDataRequest.setPf_int_enl_int_int_eth_wifi_hfc_ds_us_fue_ra(internetIntermitenciaEthernetWifiHfcDsUs.getValue());
                        pFaultDataRequest.setPf_int_enl_int_int_eth_wifi_hfc_pro_emta(internetIntermitenciaEthernetWifiHfcEmta.getValue());
                        pFaultDataRequest.setPf_int_enl_int_int_eth_wifi_hfc_pro_eq_ter_cli(internetIntermitenciaEthernetWifiHfcEquiposTerceros.getValue());
                        pFaultDataRequest.setPf_int_enl_int_int_eth_wifi_hfc_fue_cob_wifi(internetIntermitenciaEthernetWifiHfcWifi.getValue());
                        pFaultDataRequest.setPf_int_enl_int_int_eth_wifi_hfc_sat_can_in(internetIntermitenciaEthernetWifiHfcCanales.getValue());
                    } else if (isFTTH) {
                        pFaultDataRequest.setPf_int_enl_int_int_eth_wifi_ftth_en_av_mas(internetIntermitenciaEthernetWifiFtthAveriaMasiva.getValue());
                        pFaultDataRequest.setPf_int_enl_int_int_eth_wifi_ftth_pro_por(internetIntermitenciaEthernetWifiFtthPortadoras.getValue());
                        pFaultDataRequest.setPf_int_enl_int_int_eth_wifi_ftth_ds_us_fue_ra(internetIntermitenciaEthernetWifiFtthDsUs.getValue());
                        pFaultDataRequest.setPf_int_enl_int_int_eth_wifi_ftth_pro_ont(internetIntermitenciaEthernetWifiFtthOnt.getValue());
                        pFaultDataRequest.setPf_int_enl_int_int_eth_wifi_ftth_pro_eq_ter_cli(internetIntermitenciaEthernetWifiFtthEquiposTerceros.getValue());
                        pFaultDataRequest.setPf_int_enl_int_int_eth_wifi_ftth_fue_cob_wifi(internetIntermitenciaEthernetWifiFtthWifi.getValue());
                        pFaultDataRequest.setPf_int_enl_int_int_eth_wifi_ftth_sat_can_in(internetIntermitenciaEthernetWifiFtthCanales.getValue());
                    }
                }

            }

            // Under ENLACE LENTO, the ETHERNET detail sets six fields per technology. The WIFI and
            // ETHERNET Y WIFI details set eight each.
            if (typeFault.equalsIgnoreCase("ENLACE LENTO")) {
                if (detailsFault.equalsIgnoreCase("LENTITUD ETHERNET")) {
                    if (isHFC) {
                        pFaultDataRequest.setPf_int_enl_lent_len_eth_hfc_en_av_mas(internetLentitudEthernetHfcAveriaMasiva.getValue());
                        pFaultDataRequest.setPf_int_enl_lent_len_eth_hfc_pro_sis(internetLentitudEthernetHfcProblemaSistemas.getValue());
                        pFaultDataRequest.setPf_int_enl_lent_len_eth_hfc_pro_por(internetLentitudEthernetHfcPortadora.getValue());
                        pFaultDataRequest.setPf_int_enl_lent_len_eth_hfc_ds_us_fue_ra(internetLentitudEthernetHfcDsUs.getValue());
                        pFaultDataRequest.setPf_int_enl_lent_len_eth_hfc_pro_emta(internetLentitudEthernetHfcEmta.getValue());
                        pFaultDataRequest.setPf_int_enl_lent_len_eth_hfc_pro_eq_ter_cli(internetLentitudEthernetHfcEquipos.getValue());
                    } else if (isFTTH) {
                        pFaultDataRequest.setPf_int_enl_lent_len_eth_ftth_en_av_mas(internetLentitudEthernetFtthAveriaMasiva.getValue());
                        pFaultDataRequest.setPf_int_enl_lent_len_eth_ftth_pro_sis(internetLentitudEthernetFtthProblemaSistemas.getValue());
                        pFaultDataRequest.setPf_int_enl_lent_len_eth_ftth_pro_por(internetLentitudEthernetFtthPortadora.getValue());
                        pFaultDataRequest.setPf_int_enl_lent_len_eth_ftth_ds_us_fue_ra(internetLentitudEthernetFtthDsUs.getValue());
                        pFaultDataRequest.setPf_int_enl_lent_len_eth_ftth_pro_ont(internetLentitudEthernetFtthOnt.getValue());
                        pFaultDataRequest.setPf_int_enl_lent_len_eth_ftth_pro_eq_ter_cli(internetLentitudEthernetFtthEquipos.getValue());
                    }
                }

                if (detailsFault.equalsIgnoreCase("LENTITUD WIFI")) {
                    if (isHFC) {
                        pFaultDataRequest.setPf_int_enl_lent_len_wifi_hfc_en_av_mas(internetLentitudWifiHfcAveriaMasiva.getValue());
                        pFaultDataRequest.setPf_int_enl_lent_len_wifi_hfc_pro_sis(internetLentitudWifiHfcSistemas.getValue());
                        pFaultDataRequest.setPf_int_enl_lent_len_wifi_hfc_pro_por(internetLentitudWifiHfcPortadora.getValue());
                        pFaultDataRequest.setPf_int_enl_lent_len_wifi_hfc_ds_us_fue_ra(internetLentitudWifiHfcDsUs.getValue());
                        pFaultDataRequest.setPf_int_enl_lent_len_wifi_hfc_cob_wifi(internetLentitudWifiHfcWifi.getValue());
                        pFaultDataRequest.setPf_int_enl_lent_len_wifi_hfc_sat_can_ina(internetLentitudWifiHfcCanales.getValue());
                        pFaultDataRequest.setPf_int_enl_lent_len_wifi_hfc_pro_con_ont(internetLentitudWifiHfcEmta.getValue());
                        pFaultDataRequest.setPf_int_enl_lent_len_wifi_hfc_pro_eq_ter_cli(internetLentitudWifiHfcEquipos.getValue());
                    } else if (isFTTH) {
                        pFaultDataRequest.setPf_int_enl_lent_len_wifi_ftth_en_av_mas(internetLentitudWifiFtthAveriaMasiva.getValue());
                        pFaultDataRequest.setPf_int_enl_lent_len_wifi_ftth_pro_sis(internetLentitudWifiFtthSistemas.getValue());
                        pFaultDataRequest.setPf_int_enl_lent_len_wifi_ftth_pro_por(internetLentitudWifiFtthPortadora.getValue());
                        pFaultDataRequest.setPf_int_enl_lent_len_wifi_ftth_ds_us_fue_ra(internetLentitudWifiFtthDsUs.getValue());
                        pFaultDataRequest.setPf_int_enl_lent_len_wifi_ftth_cob_wifi(internetLentitudWifiFtthWifi.getValue());
                        pFaultDataRequest.setPf_int_enl_lent_len_wifi_ftth_sat_can_ina(internetLentitudWifiFtthCanales.getValue());
                        pFaultDataRequest.setPf_int_enl_lent_len_wifi_ftth_pro_con_ont(internetLentitudWifiFtthOnt.getValue());
                        pFaultDataRequest.setPf_int_enl_lent_len_wifi_ftth_pro_eq_ter_cli(internetLentitudWifiFtthEquipos.getValue());
                    }
                }

                if (detailsFault.equalsIgnoreCase("LENTITUD ETHERNET Y WIFI")) {
                    if (isHFC) {
                        pFaultDataRequest.setPf_int_enl_lent_len_eth_wifi_hfc_av_mas(internetLentitudEthernetWifiHfcAveriaMasiva.getValue());
                        pFaultDataRequest.setPf_int_enl_lent_len_eth_wifi_hfc_pro_sis(internetLentitudEthernetWifiHfcSistemas.getValue());
                        pFaultDataRequest.setPf_int_enl_lent_len_eth_wifi_hfc_pro_por(internetLentitudEthernetWifiHfcPortadoras.getValue());
                        pFaultDataRequest.setPf_int_enl_lent_len_eth_wifi_hfc_ds_us_fue_ra(internetLentitudEthernetWifiHfcDsUs.getValue());
                        pFaultDataRequest.setPf_int_enl_lent_len_eth_wifi_hfc_fue_cob_wifi(internetLentitudEthernetWifiHfcWifi.getValue());
                        pFaultDataRequest.setPf_int_enl_lent_len_eth_wifi_hfc_sat_can_in(internetLentitudEthernetWifiHfcCanales.getValue());
                        pFaultDataRequest.setPf_int_enl_lent_len_eth_wifi_hfc_pro_emta(internetLentitudEthernetWifiHfcEmta.getValue());
                        pFaultDataRequest.setPf_int_enl_lent_len_eth_wifi_hfc_pro_eq_ter_cli(internetLentitudEthernetWifiHfcEquipos.getValue());
                    } else if (isFTTH) {
                        pFaultDataRequest.setPf_int_enl_lent_len_eth_wifi_ftth_av_mas(internetLentitudEthernetWifiFtthAveriaMasiva.getValue());
                        pFaultDataRequest.setPf_int_enl_lent_len_eth_wifi_ftth_pro_sis(internetLentitudEthernetWifiFtthSistemas.getValue());
                        pFaultDataRequest.setPf_int_enl_lent_len_eth_wifi_ftth_pro_por(internetLentitudEthernetWifiFtthPortadoras.getValue());
                        pFaultDataRequest.setPf_int_enl_lent_len_eth_wifi_ftth_ds_us_fue_ra(internetLentitudEthernetWifiFtthDsUs.getValue());
                        pFaultDataRequest.setPf_int_enl_lent_len_eth_wifi_ftth_fue_cob_wifi(internetLentitudEthernetWifiFtthWifi.getValue());
                        pFaultDataRequest.setPf_int_enl_lent_len_eth_wifi_ftth_sat_can_in(internetLentitudEthernetWifiFtthCanales.getValue());
                        pFaultDataRequest.setPf_int_enl_lent_len_eth_wifi_ftth_pro_ont(internetLentitudEthernetWifiFtthOnt.getValue());
                        pFaultDataRequest.setPf_int_enl_lent_len_eth_wifi_ftth_pro_eq_ter_cli(internetLentitudEthernetWifiFtthEquipos.getValue());
                    }
                }
            }

            // This type label has no accent, while the email detail under it has two. Each label
            // must be supplied exactly as written here, apart from case.
            if (typeFault.equalsIgnoreCase("PROBLEMAS DE NAVEGACION")) {
                if (detailsFault.equalsIgnoreCase("PROBLEMAS DE NAT")) {
                    if (isHFC) {
                        pFaultDataRequest.setPf_int_prob_nav_pro_nat_hfc_pro_ip_pu(internetProblemasNatHfcIpPublica.getValue());
                        pFaultDataRequest.setPf_int_prob_nav_pro_nat_hfc_pro_sis(internetProblemasNatHfcSistemas.getValue());
                        pFaultDataRequest.setPf_int_prob_nav_pro_nat_hfc_pro_eq_ter_cli(internetProblemasNatHfcEquipos.getValue());
                        pFaultDataRequest.setPf_int_prob_nav_pro_nat_hfc_der_ti(internetProblemasNatHfcDerivado.getValue());
                    } else if (isFTTH) {
                        pFaultDataRequest.setPf_int_prob_nav_pro_nat_ftth_pro_ip_pu(internetProblemasNatFtthIpPublica.getValue());
                        pFaultDataRequest.setPf_int_prob_nav_pro_nat_ftth_pro_sis(internetProblemasNatFtthSistemas.getValue());
                        pFaultDataRequest.setPf_int_prob_nav_pro_nat_ftth_pro_eq_ter_cli(internetProblemasNatFtthEquipos.getValue());
                        pFaultDataRequest.setPf_int_prob_nav_pro_nat_ftth_der_ti(internetProblemasNatFtthDerivado.getValue());
                    }
                }

                // Only one field is set for this detail, whichever technology is chosen.
                if (detailsFault.equalsIgnoreCase("CON ENVÍOS DE CORREOS ELECTRÓNICOS")) {
                    if (isHFC) {
                        pFaultDataRequest.setPf_int_prob_nav_en_corr_el_hfc_pro_sis(internetEnvioEmailsHfcProblemaSistemas.getValue());
                    } else if (isFTTH) {
                        pFaultDataRequest.setPf_int_prob_nav_en_corr_el_ftth_pro_sis(internetEnvioEmailsFtthProblemaSistemas.getValue());
                    }
                }

                if (detailsFault.equalsIgnoreCase("CON CIERTAS PAGINAS WEB")) {
                    if (isHFC) {
                        pFaultDataRequest.setPf_int_prob_nav_pro_ci_pag_web_hfc_pro_sis(internetPaginasWebHfcProblemasSistemas.getValue());
                        pFaultDataRequest.setPf_int_prob_nav_pro_ci_pag_web_hfc_pro_conf_dis_cli(internetPaginasWebHfcConfiguracion.getValue());
                    } else if (isFTTH) {
                        pFaultDataRequest.setPf_int_prob_nav_pro_ci_pag_web_ftth_pro_sis(internetPaginasWebFtthProblemasSistemas.getValue());
                        pFaultDataRequest.setPf_int_prob_nav_pro_ci_pag_web_ftth_pro_conf_dis_cli(internetPaginasWebFtthConfiguracion.getValue());
                    }
                }
            }

            // Under internet, only the EMTA/ONT and MESH details are mapped for this type. Any
            // other equipment detail leaves the request unchanged.
            if (typeFault.equalsIgnoreCase("PROBLEMAS DE EQUIPO")) {
                if (detailsFault.equalsIgnoreCase("PROBLEMAS CON EMTA/ONT")) {
                    if (isHFC) {
                        pFaultDataRequest.setPf_int_prob_equ_pro_emta_ont_hfc_fu_ac_no_fun(internetProblemasEmtaOntHfcFuenteNoFunciona.getValue());
                        pFaultDataRequest.setPf_int_prob_equ_pro_emta_ont_hfc_ont_mal_log_det(internetProblemasEmtaOntHfcDeteriorado.getValue());
                    } else if (isFTTH) {
                        pFaultDataRequest.setPf_int_prob_equ_pro_emta_ont_ftth_fu_ac_no_fun(internetProblemasEmtaOntFtthFuenteNoFunciona.getValue());
                        pFaultDataRequest.setPf_int_prob_equ_pro_emta_ont_ftth_ont_mal_log_det(internetProblemasEmtaOntFtthDeteriorado.getValue());
                    }
                }

                if (detailsFault.equalsIgnoreCase("PROBLEMAS CON MESH")) {
                    if (isHFC) {
                        pFaultDataRequest.setPf_int_prob_equ_pro_mesh_hfc_fue_ac_no_fun(internetProblemasMeshHfcFuenteNoFunciona.getValue());
                        pFaultDataRequest.setPf_int_prob_equ_pro_mesh_hfc_pro_emta(internetProblemasMeshHfcProblemasEmta.getValue());
                        pFaultDataRequest.setPf_int_prob_equ_pro_mesh_hfc_conf_mesh(internetProblemasMeshHfcConfigMesh.getValue());
                    } else if (isFTTH) {
                        pFaultDataRequest.setPf_int_prob_equ_pro_mesh_ftth_fue_ac_no_fun(internetProblemasMeshFtthFuenteNoFunciona.getValue());
                        pFaultDataRequest.setPf_int_prob_equ_pro_mesh_ftth_pro_ont(internetProblemasMeshFtthProblemasOnt.getValue());
                        pFaultDataRequest.setPf_int_prob_equ_pro_mesh_ftth_conf_mesh(internetProblemasMeshFtthConfigMesh.getValue());
                    }
                }
            }

            // Internet no-signal maps six HFC fields or seven FTTH fields. The FTTH group adds
            // roseta, optical connector and jumper faults in place of the splitter and coaxial
            // ones.
            if (typeFault.equalsIgnoreCase("SIN SERVICIO")) {
                if (detailsFault.equalsIgnoreCase("SIN SEÑAL")) {
                    if (isHFC) {
                        pFaultDataRequest.setPf_int_sin_se_sin_se_hfc_en_av_mas(internetSinSenalHfcAveriaMasiva.getValue());
                        pFaultDataRequest.setPf_int_sin_se_sin_se_hfc_pro_acom(internetSinSenalHfcAcometida.getValue());
                        pFaultDataRequest.setPf_int_sin_se_sin_se_hfc_pro_split(internetSinSenalHfcSplitter.getValue());
                        pFaultDataRequest.setPf_int_sin_se_sin_se_hfc_par_se_inc(internetSinSenalHfcParametros.getValue());
                        pFaultDataRequest.setPf_int_sin_se_sin_se_hfc_cab_coax_da(internetSinSenalHfcCoaxial.getValue());
                        pFaultDataRequest.setPf_int_sin_se_sin_se_hfc_pro_emta(internetSinSenalHfcEmta.getValue());
                    } else if (isFTTH) {
                        pFaultDataRequest.setPf_int_sin_se_sin_se_ftth_en_av_mas(internetSinSenalFtthAveriaMasiva.getValue());
                        pFaultDataRequest.setPf_int_sin_se_sin_se_ftth_pro_acom(internetSinSenalFtthAcometida.getValue());
                        pFaultDataRequest.setPf_int_sin_se_sin_se_ftth_pro_ros_op(internetSinSenalFtthRoseta.getValue());
                        pFaultDataRequest.setPf_int_sin_se_sin_se_ftth_pro_con_op(internetSinSenalFtthConectorOptico.getValue());
                        pFaultDataRequest.setPf_int_sin_se_sin_se_ftth_par_se_inc(internetSinSenalFtthParametros.getValue());
                        pFaultDataRequest.setPf_int_sin_se_sin_se_ftth_jum_op_da(internetSinSenalFtthJumper.getValue());
                        pFaultDataRequest.setPf_int_sin_se_sin_se_ftth_pro_ont(internetSinSenalFtthOnt.getValue());
                    }
                }

                if (detailsFault.equalsIgnoreCase("AVERÍA MASIVA")) {
                    if (isHFC) {
                        pFaultDataRequest.setPf_int_sin_se_av_mas_hfc_en_av_mas(internetAveriaMasivaHfc.getValue());
                    } else if (isFTTH) {
                        pFaultDataRequest.setPf_int_sin_se_av_mas_ftth_en_av_mas(internetAveriaMasivaFtth.getValue());
                    }
                }
            }

        }

        // The service name carries an accented é and must match it apart from case, so "telefono"
        // without the accent maps nothing. Only three fault types are mapped for this service:
        // PROBLEMA DE LLAMADAS, PROBLEMAS DE TONO and PROBLEMAS DE EQUIPO.
        if (service.equalsIgnoreCase("teléfono")) {

            if (typeFault.equalsIgnoreCase("PROBLEMA DE LLAMADAS")) {
                if (detailsFault.equalsIgnoreCase("NO PUEDE REALIZAR LLAMADAS")) {
                    if (isHFC) {
                        pFaultDataRequest.setPf_tel_prob_llam_no_rea_lla_hfc_en_av_mas(phoneNoRealizaLlamadasHfcAveriaMasiva.getValue());
                        pFaultDataRequest.setPf_tel_prob_llam_no_rea_lla_hfc_cli_sin_sal(phoneNoRealizaLlamadasHfcSaldo.getValue());
                        pFaultDataRequest.setPf_tel_prob_llam_no_rea_lla_hfc_pro_emta(phoneNoRealizaLlamadasHfcEmta.getValue());
                        pFaultDataRequest.setPf_tel_prob_llam_no_rea_lla_hfc_ca_tel_da(phoneNoRealizaLlamadasHfcDanado.getValue());
                        pFaultDataRequest.setPf_tel_prob_llam_no_rea_lla_hfc_ros_av(phoneNoRealizaLlamadasHfcRoseta.getValue());
                        pFaultDataRequest.setPf_tel_prob_llam_no_rea_lla_hfc_pro_sis(phoneNoRealizaLlamadasHfcSistemas.getValue());
                    } else if (isFTTH) {
                        pFaultDataRequest.setPf_tel_prob_llam_no_rea_lla_ftth_en_av_mas(phoneNoRealizaLlamadasFtthAveriaMasiva.getValue());
                        pFaultDataRequest.setPf_tel_prob_llam_no_rea_lla_ftth_cli_sin_sal(phoneNoRealizaLlamadasFtthSaldo.getValue());
                        pFaultDataRequest.setPf_tel_prob_llam_no_rea_lla_ftth_pro_ont(phoneNoRealizaLlamadasFtthOnt.getValue());
                        pFaultDataRequest.setPf_tel_prob_llam_no_rea_lla_ftth_ca_tel_da(phoneNoRealizaLlamadasFtthDanado.getValue());
                        pFaultDataRequest.setPf_tel_prob_llam_no_rea_lla_ftth_ros_av(phoneNoRealizaLlamadasFtthRoseta.getValue());
                        pFaultDataRequest.setPf_tel_prob_llam_no_rea_lla_ftth_pro_sis(phoneNoRealizaLlamadasFtthSistemas.getValue());
                    }
                }

                if (detailsFault.equalsIgnoreCase("NO PUEDE RECIBIR LLAMADAS")) {
                    if (isHFC) {
                        pFaultDataRequest.setPf_tel_prob_llam_no_rec_lla_hfc_en_av_mas(phoneNoRecibeLlamadasHfcAveriaMasiva.getValue());
                        pFaultDataRequest.setPf_tel_prob_llam_no_rec_lla_hfc_cli_ser_sus(phoneNoRecibeLlamadasHfcCliente.getValue());
                        pFaultDataRequest.setPf_tel_prob_llam_no_rec_lla_hfc_pro_emta(phoneNoRecibeLlamadasHfcEmta.getValue());
                        pFaultDataRequest.setPf_tel_prob_llam_no_rec_lla_hfc_ca_tel_da(phoneNoRecibeLlamadasHfcDanado.getValue());
                        pFaultDataRequest.setPf_tel_prob_llam_no_rec_lla_hfc_ros_av(phoneNoRecibeLlamadasHfcAveria.getValue());
                        pFaultDataRequest.setPf_tel_prob_llam_no_rea_lla_hfc_pro_conm(phoneNoRecibeLlamadasHfcConmutacion.getValue());
                    } else if (isFTTH) {
                        pFaultDataRequest.setPf_tel_prob_llam_no_rec_lla_ftth_en_av_mas(phoneNoRecibeLlamadasFtthAveriaMasiva.getValue());
                        pFaultDataRequest.setPf_tel_prob_llam_no_rec_lla_ftth_cli_ser_sus(phoneNoRecibeLlamadasFtthCliente.getValue());
                        pFaultDataRequest.setPf_tel_prob_llam_no_rec_lla_ftth_pro_ont(phoneNoRecibeLlamadasFtthOnt.getValue());
                        pFaultDataRequest.setPf_tel_prob_llam_no_rec_lla_ftth_ca_tel_da(phoneNoRecibeLlamadasFtthDanado.getValue());
                        pFaultDataRequest.setPf_tel_prob_llam_no_rec_lla_ftth_ros_av(phoneNoRecibeLlamadasFtthAveria.getValue());
                        pFaultDataRequest.setPf_tel_prob_llam_no_rea_lla_ftth_pro_conm(phoneNoRecibeLlamadasFtthConmutacion.getValue());
                    }
                }

                // This detail is unaccented ("LINEA") and must arrive without an accent to match.
                if (detailsFault.equalsIgnoreCase("RUIDO EN LINEA")) {
                    if (isHFC) {
                        pFaultDataRequest.setPf_tel_prob_llam_ru_li_hfc_en_av_mas(phoneRuidoLineaHfcAveriaMasiva.getValue());
                        pFaultDataRequest.setPf_tel_prob_llam_ru_li_hfc_pro_con_emta(phoneRuidoLineaHfcEmta.getValue());
                        pFaultDataRequest.setPf_tel_prob_llam_ru_li_hfc_ca_tel_da(phoneRuidoLineaHfcDanado.getValue());
                        pFaultDataRequest.setPf_tel_prob_llam_ru_li_hfc_ros_av(phoneRuidoLineaHfcRoseta.getValue());
                        pFaultDataRequest.setPf_tel_prob_llam_ru_li_hfc_ca_au_da(phoneRuidoLineaHfcAuricular.getValue());
                        pFaultDataRequest.setPf_tel_prob_llam_ru_li_hfc_pro_eq_tel(phoneRuidoLineaHfcEquipos.getValue());
                    } else if (isFTTH) {
                        pFaultDataRequest.setPf_tel_prob_llam_ru_li_ftth_en_av_mas(phoneRuidoLineaFtthAveriaMasiva.getValue());
                        pFaultDataRequest.setPf_tel_prob_llam_ru_li_ftth_pro_con_ont(phoneRuidoLineaFtthOnt.getValue());
                        pFaultDataRequest.setPf_tel_prob_llam_ru_li_ftth_ca_tel_da(phoneRuidoLineaFtthDanado.getValue());
                        pFaultDataRequest.setPf_tel_prob_llam_ru_li_ftth_ros_av(phoneRuidoLineaFtthRoseta.getValue());
                        pFaultDataRequest.setPf_tel_prob_llam_ru_li_ftth_ca_au_da(phoneRuidoLineaFtthAuricular.getValue());
                        pFaultDataRequest.setPf_tel_prob_llam_ru_li_ftth_pro_eq_tel(phoneRuidoLineaFtthEquipos.getValue());
                    }
                }
            }

            // The tone type accepts only "SIN TONO" and "TONO OCUPADO". The second sets just two
            // fields per technology.
            if (typeFault.equalsIgnoreCase("PROBLEMAS DE TONO")) {
                if (detailsFault.equalsIgnoreCase("SIN TONO")) {
                    if (isHFC) {
                        pFaultDataRequest.setPf_tel_prob_ton_sin_ton_hfc_en_av_mas(phoneSinTonoHfcAveriaMasiva.getValue());
                        pFaultDataRequest.setPf_tel_prob_ton_sin_ton_hfc_pro_emta(phoneSinTonoHfcEmta.getValue());
                        pFaultDataRequest.setPf_tel_prob_ton_sin_ton_hfc_ca_tel_da(phoneSinTonoHfcDanado.getValue());
                        pFaultDataRequest.setPf_tel_prob_ton_sin_ton_hfc_ros_av(phoneSinTonoHfcRoseta.getValue());
                        pFaultDataRequest.setPf_tel_prob_ton_sin_ton_hfc_eq_desc(phoneSinTonoHfcEquipos.getValue());
                        pFaultDataRequest.setPf_tel_prob_ton_sin_ton_hfc_ca_au_da(phoneSinTonoHfcAuricular.getValue());
                        pFaultDataRequest.setPf_tel_prob_ton_sin_ton_hfc_pro_eq_tel(phoneSinTonoHfcEquipo.getValue());
                    } else if (isFTTH) {
                        pFaultDataRequest.setPf_tel_prob_ton_sin_ton_ftth_en_av_mas(phoneSinTonoFtthAveriaMasiva.getValue());
                        pFaultDataRequest.setPf_tel_prob_ton_sin_ton_ftth_pro_ont(phoneSinTonoFtthOnt.getValue());
                        pFaultDataRequest.setPf_tel_prob_ton_sin_ton_ftth_ca_tel_da(phoneSinTonoFtthDanado.getValue());
                        pFaultDataRequest.setPf_tel_prob_ton_sin_ton_ftth_ros_av(phoneSinTonoFtthRoseta.getValue());
                        pFaultDataRequest.setPf_tel_prob_ton_sin_ton_ftth_eq_desc(phoneSinTonoFtthEquipos.getValue());
                        pFaultDataRequest.setPf_tel_prob_ton_sin_ton_ftth_ca_au_da(phoneSinTonoFtthAuricular.getValue());
                        pFaultDataRequest.setPf_tel_prob_ton_sin_ton_ftth_pro_eq_tel(phoneSinTonoFtthEquipo.getValue());
                    }
                }

                if (detailsFault.equalsIgnoreCase("TONO OCUPADO")) {
                    if (isHFC) {
                        pFaultDataRequest.setPf_tel_prob_ton_ton_oc_hfc_en_av(phoneTonoOcupadoHfcAveriaMasiva.getValue());
                        pFaultDataRequest.setPf_tel_prob_ton_ton_oc_hfc_pro_emta(phoneTonoOcupadoHfcEmta.getValue());
                    } else if (isFTTH) {
                        pFaultDataRequest.setPf_tel_prob_ton_ton_oc_ftth_en_av(phoneTonoOcupadoFtthAveriaMasiva.getValue());
                        pFaultDataRequest.setPf_tel_prob_ton_ton_oc_ftth_pro_ont(phoneTonoOcupadoFtthOnt.getValue());
                    }
                }

            }

            // For telephone equipment, only the TELEFÓNICO detail is mapped, with three fields per
            // technology.
            if (typeFault.equalsIgnoreCase("PROBLEMAS DE EQUIPO")) {
                if (detailsFault.equalsIgnoreCase("PROBLEMAS CON EQUIPO TELEFÓNICO")) {
                    if (isHFC) {
                        pFaultDataRequest.setPf_tel_prob_eq_pro_eq_tel_hfc_ros_tel(phoneProblemaEquipoTelefonicoHfcRoseta.getValue());
                        pFaultDataRequest.setPf_tel_prob_eq_pro_eq_tel_hfc_ca_au_da(phoneProblemaEquipoTelefonicoHfcAuricular.getValue());
                        pFaultDataRequest.setPf_tel_prob_eq_pro_eq_tel_hfc_eq_tel_mal_det(phoneProblemaEquipoTelefonicoHfcMalogrado.getValue());
                    } else if (isFTTH) {
                        pFaultDataRequest.setPf_tel_prob_eq_pro_eq_tel_ftth_ros_tel(phoneProblemaEquipoTelefonicoFtthRoseta.getValue());
                        pFaultDataRequest.setPf_tel_prob_eq_pro_eq_tel_ftth_ca_au_da(phoneProblemaEquipoTelefonicoFtthAuricular.getValue());
                        pFaultDataRequest.setPf_tel_prob_eq_pro_eq_tel_ftth_eq_tel_mal_det(phoneProblemaEquipoTelefonicoFtthMalogrado.getValue());
                    }
                }
            }

        }
    }

    /*
     * Builds the topology and biosecurity requests from the view model's fields and sends either a
     * register or an edit call. Each call reports its outcome through setStatusMutableService on that
     * module's status holder.
     */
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

          }else if ( getRedHfcEquip().getValue() != null) {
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

    /*
     * Sends the supervision modules built from form state kept in the base class. Each module is
     * either registered or edited, and the choice depends on whether its module id is already known.
     */
    //Seguridad Interna//////////////////////////////////////////////////////////////////
    public void registerInternalSecurity() {
        // Fills one prefix group (si_an, si_ma, si_d2n or si_rec) from the same technician answer
        // fields, chosen by activity type. Setters of the other groups are not called.
        InternalSecurityRequest request = new InternalSecurityRequest();

        request.setIdCentral(modulesIds.getIdCentral());
        // This is still null on the first save. The same value later decides register versus edit
        // in the call below.
        request.setIdModule(modulesIds.getIdInternalSecurity());

        // These activity-type checks are separate ifs rather than an else chain. The match is
        // case-insensitive. "alta nueva" and "post venta" share the same si_an fields. A value
        // matching none of the branches sends only the ids and the evidence list.
        if (activityType.getValue().equalsIgnoreCase("alta nueva") || activityType.getValue().equalsIgnoreCase("post venta")) {
            //Seguridad Interna - Alta Nueva Post Venta tecnico 1
            request.setSi_an_per_cu_nor_epp_tec1(internalSecurityQ1Tec1.getValue());
            request.setSi_an_nor_epp_no_cu_con_bot_tec1(internalSecurityNoCuentaBotas.getValue());
            request.setSi_an_nor_epp_no_cu_con_gua_tec1(internalSecurityNoCuentaGuantes.getValue());
            request.setSi_an_nor_epp_no_cu_con_cas_tec1(internalSecurityNoCuentaCasco.getValue());
            request.setSi_an_nor_epp_no_cu_con_len_tec1(internalSecurityNoCuentaLentes.getValue());
            request.setSi_an_nor_epp_no_cu_con_bar_tec1(internalSecurityNoCuentaBarbiquejo.getValue());

            request.setSi_an_nor_epp_no_us_corr_gua_tec1(internalSecurityUsoCrrectoGuantes.getValue());
            request.setSi_an_nor_epp_no_us_corr_cas_tec1(internalSecurityUsoCrrectoCascos.getValue());
            request.setSi_an_nor_epp_no_us_corr_len_tec1(internalSecurityUsoCrrectoLentes.getValue());
            request.setSi_an_nor_epp_no_us_corr_bar_tec1(internalSecurityUsoCrrectoBarbiquejo.getValue());

            request.setSi_an_nor_epp_no_cu_con_bot_bu_est_tec1(internalSecurityNoCuentaBuenEstadoBotas.getValue());
            request.setSi_an_nor_epp_no_cu_con_gua_bu_est_tec1(internalSecurityNoCuentaBuenEstadoGuantes.getValue());
            request.setSi_an_nor_epp_no_cu_con_cas_bu_est_tec1(internalSecurityNoCuentaBuenEstadoCasco.getValue());
            request.setSi_an_nor_epp_no_cu_con_len_bu_est_tec1(internalSecurityNoCuentaBuenEstadoLentes.getValue());
            request.setSi_an_nor_epp_no_cu_con_bar_bu_est_tec1(internalSecurityNoCuentaBuenEstadoBarbiquejo.getValue());

            //Seguridad Interna - Alta Nueva Post Venta tecnico 2
            if (isCuadrilla2()) {
                request.setSi_an_per_cu_nor_epp_tec2(internalSecurityQ1Tec2.getValue());
                request.setSi_an_nor_epp_no_cu_con_bot_tec2(internalSecurityNoCuentaBotasTec2.getValue());
                request.setSi_an_nor_epp_no_cu_con_gua_tec2(internalSecurityNoCuentaGuantesTec2.getValue());
                request.setSi_an_nor_epp_no_cu_con_cas_tec2(internalSecurityNoCuentaCascoTec2.getValue());
                request.setSi_an_nor_epp_no_cu_con_len_tec2(internalSecurityNoCuentaLentesTec2.getValue());
                request.setSi_an_nor_epp_no_cu_con_bar_tec2(internalSecurityNoCuentaBarbiquejoTec2.getValue());

                request.setSi_an_nor_epp_no_us_corr_gua_tec2(internalSecurityUsoCrrectoGuantesTec2.getValue());
                request.setSi_an_nor_epp_no_us_corr_cas_tec2(internalSecurityUsoCrrectoCascosTec2.getValue());
                request.setSi_an_nor_epp_no_us_corr_len_tec2(internalSecurityUsoCrrectoLentesTec2.getValue());
                request.setSi_an_nor_epp_no_us_corr_bar_tec2(internalSecurityUsoCrrectoBarbiquejoTec2.getValue());

                request.setSi_an_nor_epp_no_cu_con_bot_bu_est_tec2(internalSecurityNoCuentaBuenEstadoBotasTec2.getValue());
                request.setSi_an_nor_epp_no_cu_con_gua_bu_est_tec2(internalSecurityNoCuentaBuenEstadoGuantesTec2.getValue());
                request.setSi_an_nor_epp_no_cu_con_cas_bu_est_tec2(internalSecurityNoCuentaBuenEstadoCascoTec2.getValue());
                request.setSi_an_nor_epp_no_cu_con_len_bu_est_tec2(internalSecurityNoCuentaBuenEstadoLentesTec2.getValue());
                request.setSi_an_nor_epp_no_cu_con_bar_bu_est_tec2(internalSecurityNoCuentaBuenEstadoBarbiquejoTec2.getValue());
            }
        }
        // Uses the same tec1 and tec2 answer fields as the alta nueva branch and only changes the
        // si_ma prefix. Editing one question's source field affects every activity type.
        if (activityType.getValue().equalsIgnoreCase("mantenimiento")) {
            //Seguridad Interna - Mantenimiento tecnico 1
            request.setSi_ma_per_cu_nor_epp_tec1(internalSecurityQ1Tec1.getValue());
            request.setSi_ma_nor_epp_no_cu_con_bot_tec1(internalSecurityNoCuentaBotas.getValue());
            request.setSi_ma_nor_epp_no_cu_con_gua_tec1(internalSecurityNoCuentaGuantes.getValue());
            request.setSi_ma_nor_epp_no_cu_con_cas_tec1(internalSecurityNoCuentaCasco.getValue());
            request.setSi_ma_nor_epp_no_cu_con_len_tec1(internalSecurityNoCuentaLentes.getValue());
            request.setSi_ma_nor_epp_no_cu_con_bar_tec1(internalSecurityNoCuentaBarbiquejo.getValue());

            request.setSi_ma_nor_epp_no_us_corr_gua_tec1(internalSecurityUsoCrrectoGuantes.getValue());
            request.setSi_ma_nor_epp_no_us_corr_cas_tec1(internalSecurityUsoCrrectoCascos.getValue());
            request.setSi_ma_nor_epp_no_us_corr_len_tec1(internalSecurityUsoCrrectoLentes.getValue());
            request.setSi_ma_nor_epp_no_us_corr_bar_tec1(internalSecurityUsoCrrectoBarbiquejo.getValue());

            request.setSi_ma_nor_epp_no_cu_con_bot_bu_est_tec1(internalSecurityNoCuentaBuenEstadoBotas.getValue());
            request.setSi_ma_nor_epp_no_cu_con_gua_bu_est_tec1(internalSecurityNoCuentaBuenEstadoGuantes.getValue());
            request.setSi_ma_nor_epp_no_cu_con_cas_bu_est_tec1(internalSecurityNoCuentaBuenEstadoCasco.getValue());
            request.setSi_ma_nor_epp_no_cu_con_len_bu_est_tec1(internalSecurityNoCuentaBuenEstadoLentes.getValue());
            request.setSi_ma_nor_epp_no_cu_con_bar_bu_est_tec1(internalSecurityNoCuentaBuenEstadoBarbiquejo.getValue());

            //Seguridad Interna - Mantenimiento tecnico 2
            if (isCuadrilla2()) {
                request.setSi_ma_per_cu_nor_epp_tec2(internalSecurityQ1Tec2.getValue());
                request.setSi_ma_nor_epp_no_cu_con_bot_tec2(internalSecurityNoCuentaBotasTec2.getValue());
                request.setSi_ma_nor_epp_no_cu_con_gua_tec2(internalSecurityNoCuentaGuantesTec2.getValue());
                request.setSi_ma_nor_epp_no_cu_con_cas_tec2(internalSecurityNoCuentaCascoTec2.getValue());
                request.setSi_ma_nor_epp_no_cu_con_len_tec2(internalSecurityNoCuentaLentesTec2.getValue());
                request.setSi_ma_nor_epp_no_cu_con_bar_tec2(internalSecurityNoCuentaBarbiquejoTec2.getValue());

                request.setSi_ma_nor_epp_no_us_corr_gua_tec2(internalSecurityUsoCrrectoGuantesTec2.getValue());
                request.setSi_ma_nor_epp_no_us_corr_cas_tec2(internalSecurityUsoCrrectoCascosTec2.getValue());
                request.setSi_ma_nor_epp_no_us_corr_len_tec2(internalSecurityUsoCrrectoLentesTec2.getValue());
                request.setSi_ma_nor_epp_no_us_corr_bar_tec2(internalSecurityUsoCrrectoBarbiquejoTec2.getValue());

                request.setSi_ma_nor_epp_no_cu_con_bot_bu_est_tec2(internalSecurityNoCuentaBuenEstadoBotasTec2.getValue());
                request.setSi_ma_nor_epp_no_cu_con_gua_bu_est_tec2(internalSecurityNoCuentaBuenEstadoGuantesTec2.getValue());
                request.setSi_ma_nor_epp_no_cu_con_cas_bu_est_tec2(internalSecurityNoCuentaBuenEstadoCascoTec2.getValue());
                request.setSi_ma_nor_epp_no_cu_con_len_bu_est_tec2(internalSecurityNoCuentaBuenEstadoLentesTec2.getValue());
                request.setSi_ma_nor_epp_no_cu_con_bar_bu_est_tec2(internalSecurityNoCuentaBuenEstadoBarbiquejoTec2.getValue());
            }
        }
        // Same answer fields as above, written to the si_d2n group.
        if(activityType.getValue().equalsIgnoreCase("derivado a 2n")){
            //Seguridad Interna - Derivado 2n tecnico 1
            request.setSi_d2n_per_cu_nor_epp_tec1(internalSecurityQ1Tec1.getValue());
            request.setSi_d2n_nor_epp_no_cu_con_bot_tec1(internalSecurityNoCuentaBotas.getValue());
            request.setSi_d2n_nor_epp_no_cu_con_gua_tec1(internalSecurityNoCuentaGuantes.getValue());
            request.setSi_d2n_nor_epp_no_cu_con_cas_tec1(internalSecurityNoCuentaCasco.getValue());
            request.setSi_d2n_nor_epp_no_cu_con_len_tec1(internalSecurityNoCuentaLentes.getValue());
            request.setSi_d2n_nor_epp_no_cu_con_bar_tec1(internalSecurityNoCuentaBarbiquejo.getValue());

            request.setSi_d2n_nor_epp_no_us_corr_gua_tec1(internalSecurityUsoCrrectoGuantes.getValue());
            request.setSi_d2n_nor_epp_no_us_corr_cas_tec1(internalSecurityUsoCrrectoCascos.getValue());
            request.setSi_d2n_nor_epp_no_us_corr_len_tec1(internalSecurityUsoCrrectoLentes.getValue());
            request.setSi_d2n_nor_epp_no_us_corr_bar_tec1(internalSecurityUsoCrrectoBarbiquejo.getValue());

            request.setSi_d2n_nor_epp_no_cu_con_bot_bu_est_tec1(internalSecurityNoCuentaBuenEstadoBotas.getValue());
            request.setSi_d2n_nor_epp_no_cu_con_gua_bu_est_tec1(internalSecurityNoCuentaBuenEstadoGuantes.getValue());
            request.setSi_d2n_nor_epp_no_cu_con_cas_bu_est_tec1(internalSecurityNoCuentaBuenEstadoCasco.getValue());
            request.setSi_d2n_nor_epp_no_cu_con_len_bu_est_tec1(internalSecurityNoCuentaBuenEstadoLentes.getValue());
            request.setSi_d2n_nor_epp_no_cu_con_bar_bu_est_tec1(internalSecurityNoCuentaBuenEstadoBarbiquejo.getValue());

            //Seguridad Interna - Derivado 2n tecnico 2
            if (isCuadrilla2()) {
                request.setSi_d2n_per_cu_nor_epp_tec2(internalSecurityQ1Tec2.getValue());
                request.setSi_d2n_nor_epp_no_cu_con_bot_tec2(internalSecurityNoCuentaBotasTec2.getValue());
                request.setSi_d2n_nor_epp_no_cu_con_gua_tec2(internalSecurityNoCuentaGuantesTec2.getValue());
                request.setSi_d2n_nor_epp_no_cu_con_cas_tec2(internalSecurityNoCuentaCascoTec2.getValue());
                request.setSi_d2n_nor_epp_no_cu_con_len_tec2(internalSecurityNoCuentaLentesTec2.getValue());
                request.setSi_d2n_nor_epp_no_cu_con_bar_tec2(internalSecurityNoCuentaBarbiquejoTec2.getValue());

                request.setSi_d2n_nor_epp_no_us_corr_gua_tec2(internalSecurityUsoCrrectoGuantesTec2.getValue());
                request.setSi_d2n_nor_epp_no_us_corr_cas_tec2(internalSecurityUsoCrrectoCascosTec2.getValue());
                request.setSi_d2n_nor_epp_no_us_corr_len_tec2(internalSecurityUsoCrrectoLentesTec2.getValue());
                request.setSi_d2n_nor_epp_no_us_corr_bar_tec2(internalSecurityUsoCrrectoBarbiquejoTec2.getValue());

                request.setSi_d2n_nor_epp_no_cu_con_bot_bu_est_tec2(internalSecurityNoCuentaBuenEstadoBotasTec2.getValue());
                request.setSi_d2n_nor_epp_no_cu_con_gua_bu_est_tec2(internalSecurityNoCuentaBuenEstadoGuantesTec2.getValue());
                request.setSi_d2n_nor_epp_no_cu_con_cas_bu_est_tec2(internalSecurityNoCuentaBuenEstadoCascoTec2.getValue());
                request.setSi_d2n_nor_epp_no_cu_con_len_bu_est_tec2(internalSecurityNoCuentaBuenEstadoLentesTec2.getValue());
                request.setSi_d2n_nor_epp_no_cu_con_bar_bu_est_tec2(internalSecurityNoCuentaBuenEstadoBarbiquejoTec2.getValue());
            }
        }
        // Same answer fields as above, written to the si_rec group.
        if(activityType.getValue().equalsIgnoreCase("rechazo")){
            //Seguridad Interna - Rechazo tecnico 1
            request.setSi_rec_per_cu_nor_epp_tec1(internalSecurityQ1Tec1.getValue());
            request.setSi_rec_nor_epp_no_cu_con_bot_tec1(internalSecurityNoCuentaBotas.getValue());
            request.setSi_rec_nor_epp_no_cu_con_gua_tec1(internalSecurityNoCuentaGuantes.getValue());
            request.setSi_rec_nor_epp_no_cu_con_cas_tec1(internalSecurityNoCuentaCasco.getValue());
            request.setSi_rec_nor_epp_no_cu_con_len_tec1(internalSecurityNoCuentaLentes.getValue());
            request.setSi_rec_nor_epp_no_cu_con_bar_tec1(internalSecurityNoCuentaBarbiquejo.getValue());

            request.setSi_rec_nor_epp_no_us_corr_gua_tec1(internalSecurityUsoCrrectoGuantes.getValue());
            request.setSi_rec_nor_epp_no_us_corr_cas_tec1(internalSecurityUsoCrrectoCascos.getValue());
            request.setSi_rec_nor_epp_no_us_corr_len_tec1(internalSecurityUsoCrrectoLentes.getValue());
            request.setSi_rec_nor_epp_no_us_corr_bar_tec1(internalSecurityUsoCrrectoBarbiquejo.getValue());

            request.setSi_rec_nor_epp_no_cu_con_bot_bu_est_tec1(internalSecurityNoCuentaBuenEstadoBotas.getValue());
            request.setSi_rec_nor_epp_no_cu_con_gua_bu_est_tec1(internalSecurityNoCuentaBuenEstadoGuantes.getValue());
            request.setSi_rec_nor_epp_no_cu_con_cas_bu_est_tec1(internalSecurityNoCuentaBuenEstadoCasco.getValue());
            request.setSi_rec_nor_epp_no_cu_con_len_bu_est_tec1(internalSecurityNoCuentaBuenEstadoLentes.getValue());
            request.setSi_rec_nor_epp_no_cu_con_bar_bu_est_tec1(internalSecurityNoCuentaBuenEstadoBarbiquejo.getValue());

            //Seguridad Interna - Rechazo tecnico 2
            if (isCuadrilla2()) {
                request.setSi_rec_per_cu_nor_epp_tec2(internalSecurityQ1Tec2.getValue());
                request.setSi_rec_nor_epp_no_cu_con_bot_tec2(internalSecurityNoCuentaBotasTec2.getValue());
                request.setSi_rec_nor_epp_no_cu_con_gua_tec2(internalSecurityNoCuentaGuantesTec2.getValue());
                request.setSi_rec_nor_epp_no_cu_con_cas_tec2(internalSecurityNoCuentaCascoTec2.getValue());
                request.setSi_rec_nor_epp_no_cu_con_len_tec2(internalSecurityNoCuentaLentesTec2.getValue());
                request.setSi_rec_nor_epp_no_cu_con_bar_tec2(internalSecurityNoCuentaBarbiquejoTec2.getValue());

                request.setSi_rec_nor_epp_no_us_corr_gua_tec2(internalSecurityUsoCrrectoGuantesTec2.getValue());
                request.setSi_rec_nor_epp_no_us_corr_cas_tec2(internalSecurityUsoCrrectoCascosTec2.getValue());
                request.setSi_rec_nor_epp_no_us_corr_len_tec2(internalSecurityUsoCrrectoLentesTec2.getValue());
                request.setSi_rec_nor_epp_no_us_corr_bar_tec2(internalSecurityUsoCrrectoBarbiquejoTec2.getValue());

                request.setSi_rec_nor_epp_no_cu_con_bot_bu_est_tec2(internalSecurityNoCuentaBuenEstadoBotasTec2.getValue());
                request.setSi_rec_nor_epp_no_cu_con_gua_bu_est_tec2(internalSecurityNoCuentaBuenEstadoGuantesTec2.getValue());
                request.setSi_rec_nor_epp_no_cu_con_cas_bu_est_tec2(internalSecurityNoCuentaBuenEstadoCascoTec2.getValue());
                request.setSi_rec_nor_epp_no_cu_con_len_bu_est_tec2(internalSecurityNoCuentaBuenEstadoLentesTec2.getValue());
                request.setSi_rec_nor_epp_no_cu_con_bar_bu_est_tec2(internalSecurityNoCuentaBuenEstadoBarbiquejoTec2.getValue());
            }
        }
        //Se actualiza la lista con los ids de la galeria
        request.setEvidenceSeguridadInterna(evidenceRfInternalSecurityGeneral);

        // A null module id means this module was never registered, so the register endpoint is
        // used. Any stored id switches to edit, and the request carries that id in idModule.
        serviceModuleInternalSecurity(request, modulesIds.getIdInternalSecurity() != null);
    }

    /**
     * Picks the endpoint from edit and reports the outcome through statusServiceInternalSecurity.
     * That status gets true only when the call returns and the response flags success.
     */
    private void serviceModuleInternalSecurity(InternalSecurityRequest request, boolean edit) {
        Single<RegisterModulesResponse> internalSecurityResponse;

        if (!edit) {
            internalSecurityResponse = getCompanyRepository().postRegisterModuleInternalSecurity(request);
        } else {
            internalSecurityResponse = getCompanyRepository().postEditModuleInternalSecurity(request);
        }

        // The network call runs on the io scheduler, and the result is observed on the Android
        // main thread. Status updates therefore reach the UI thread. Adding the observer to the
        // composite lets it be disposed together with the other module calls.
        getCompositeDisposable().add(internalSecurityResponse.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<RegisterModulesResponse>() {
                    @Override
                    public void onSuccess(RegisterModulesResponse registerResponse) {
                        // A response that arrives but is not marked successful is reported as
                        // false, exactly like a transport error.
                        if (registerResponse.getSuccess()) {
                            // The new id is kept only after a register call, and only if none was
                            // stored meanwhile. The next save for this module then goes to the
                            // edit endpoint instead of creating a second module.
                            if (!edit && modulesIds.getIdInternalSecurity() == null) {
                                modulesIds.setIdInternalSecurity(String.valueOf(registerResponse.getIdModule()));
                            }
                            setStatusMutableService(statusServiceInternalSecurity, true);
                        } else {
                            setStatusMutableService(statusServiceInternalSecurity, false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure of the Single, whether network or parsing, marks this module
                        // as not saved. No module id is stored, so a retry still goes to the
                        // register endpoint.
                        setStatusMutableService(statusServiceInternalSecurity, false);
                    }
                })
        );
    }
 //FIN Seguridad Interna//////////////////////////////////////////////////////////////////

    //Calidad de Servicio//////////////////////////////////////////////////////////////////
    public void registerQualityService(){
        // Quality of service has no activity-type branches. Every answer is copied on each save,
        // whatever the activity or crew size.
        QualityServiceRequest request = new QualityServiceRequest();
        request.setIdCentral(modulesIds.getIdCentral());
        // Null until this module's first successful registration. It also drives the edit flag
        // passed below.
        request.setIdModule(modulesIds.getIdQualityService());

        request.setMejora_exp_aten_clie(improveExperience.getValue());
        request.setBrin_infor_serv_val_agre_clie(providesInfo.getValue());
        request.setReco_sol_uni_nues_ope(recommendsSolutions.getValue());
        request.setAutosu_momen_rea_act(sufficientActivities.getValue());
        request.setPres_corr_unif_asea(correctUniform.getValue());
        request.setRea_tra_ade_clie(suitableClothing.getValue());
        // The "No" fields hold the follow-up detail for the main questions above. They are sent
        // even when the main answer does not call for them, with whatever value the form holds.
        request.setNo_expli_clie_func_serv_contra(improveExperienceNoExplainClient.getValue());
        request.setNo_resue_duda_consul_clie(improveExperienceNoSolveSoubts.getValue());
        request.setNo_expli_clie_apli_claro_smart_home(providesInfoNoExplainClient.getValue());
        request.setNo_expli_acces_uso_claro_video(providesInfoNoExplainAcces.getValue());
        request.setReco_serv_otro_ope(recommendsSolutionsRecommendServices.getValue());
        request.setReco_prod_inter_otro_ope_marca(recommendsSolutionsRecommendProducts.getValue());
        request.setPide_apo_rea_ten_cab(sufficientActivitiesAskSupport.getValue());
        request.setSoli_herr_clie(sufficientActivitiesRequestTool.getValue());
        request.setUnif_roto_desga(correctUniformBrokenWorn.getValue());
        request.setMala_apa_sin_aseo_per(correctUniformNoPersonalHygiene.getValue());
        request.setNo_ident_clie(suitableClothingNoIdentified.getValue());
        request.setIrrespetuoso(suitableClothingDisrespectful.getValue());
        request.setNo_comu_aprop(suitableClothingNoCommunicate.getValue());

        //Se actualiza la lista con los ids de la galeria
        request.setEvidenceCalidadServicio(evidenceRfAltaNuevaCalidadServicio);

        // Same rule as for internal security: a known quality-service module id means the request
        // is an edit of an existing module.
        serviceModuleQualityService(request, modulesIds.getIdQualityService() != null);
    }

    /*
     * Each checklist module here follows the same cycle. It builds a request from the form's LiveData
     * values and sends it to the register endpoint while the module has no id. Once it has an id, the
     * request goes to the edit endpoint instead. The outcome is reported through that module's own
     * status holder.
     */
    /**
     * edit is true once idQualityService is known. Only the register call yields a new module id.
     */
    private void serviceModuleQualityService(QualityServiceRequest request, boolean edit) {
        Single<RegisterModulesResponse> service;

        if (!edit) {
            service = getCompanyRepository().postRegisterModuleQualityService(request);
        } else { //edit
            service = getCompanyRepository().postEditModuleQualityService(request);
        }

        // The subscription is added to the composite so it is disposed together with the others.
        // After that, a late response no longer reaches the callbacks below.
        getCompositeDisposable().add(
                service.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<RegisterModulesResponse>() {
                            @Override
                            public void onSuccess(RegisterModulesResponse response) {
                                // A reply that arrives but reports no success is treated like a
                                // failed call: status false and ids untouched.
                                if (response.getSuccess()) {

                                    //si no es edit, asigna el idQualityService
                                    if (!edit && modulesIds.getIdQualityService() == null) {
                                        // Only a successful register stores the id. For example,
                                        // idModule 42 is kept as "42", and the next save sends
                                        // idModule "42" through the edit endpoint. If two
                                        // registers were in flight, the null check keeps the first
                                        // id and ignores the later one.
                                        modulesIds.setIdQualityService(String.valueOf(response.getIdModule()));
                                    }
                                    setStatusMutableService(statusServiceQualityService, true);
                                } else {
                                    //error logico en servidor
                                    setStatusMutableService(statusServiceQualityService, false);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Transport and parsing failures land here and also report false.
                                // Observers of the status cannot tell them apart from a
                                // server-side rejection.
                                setStatusMutableService(statusServiceQualityService, false);
                            }
                        })
        );
    }

    /**
     * Collects the technician evaluation answers. idModule stays null on the first save, and that
     * same null is what selects the register endpoint below.
     */
    public void registerTechnicianEvaluation() {
        TechnicianEvaluationRequest request = new TechnicianEvaluationRequest();
        request.setIdCentral(modulesIds.getIdCentral());
        request.setIdModule(modulesIds.getIdTechnicianEvaluation());
        request.setLlega_aten_serv_hora_prog(technicianEvaluationArrivesTime.getValue());
        request.setUso_corr_mat_entr(technicianEvaluationCorrectUseMaterial.getValue());
        request.setTien_capac_anali_brind_solu(technicianEvaluationAnalyticalCapacity.getValue());
        request.setAcep_buena_acti_recom_sup(technicianEvaluationAcceptRecommendations.getValue());
        request.setCump_norm_proce_claro(technicianEvaluationCompliesRulesClaro.getValue());
        request.setTien_conoc_aplic_claro(technicianEvaluationClearApplicativeKnowledge.getValue());
        request.setLiqui_corr_mate_utili(technicianEvaluationLiquidMaterial.getValue());
        request.setDeja_ambi_orde_limp(technicianEvaluationOrderlyEnvironment.getValue());
        request.setMues_male_herr(technicianEvaluationShowSuitcase.getValue());
        request.setUti_herr_adec_activ(technicianEvaluationUseTools.getValue());
        request.setEncu_cap_rea_trab(technicianEvaluationCapable.getValue());
        request.setEt_per_tec_inf_mal_us_serv(technicianEvaluationInfoMaluso.getValue());
        // Reads the same LiveData as the line above, passed whole to setResponseNoAplicaBoolean to
        // fill the companion field.
        request.setEt_per_tec_inf_mal_us_serv_ex_mal_us_ser(setResponseNoAplicaBoolean(technicianEvaluationInfoMaluso));
        request.setEvidenceEvaluacionTecnico(evidenceRfAltaNuevaTechnEvaluation);
        // Register or edit is decided here from the stored id at call time, not by the caller.
        serviceModuleTechnicianEvaluation(request, null != modulesIds.getIdTechnicianEvaluation());
    }

    /**
     * Same register/edit cycle as serviceModuleQualityService, for the technician evaluation
     * module and its status holder.
     */
    private void serviceModuleTechnicianEvaluation(TechnicianEvaluationRequest request, boolean edit) {
        Single<RegisterModulesResponse> service;

        if (!edit)
            service = getCompanyRepository().postRegisterModuleTechnicianEvaluation(request);
        else
            service = getCompanyRepository().postEditModuleTechnicianEvaluation(request);

        getCompositeDisposable().add(
                service.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<RegisterModulesResponse>() {
                            @Override
                            public void onSuccess(RegisterModulesResponse response) {
                                if (response.getSuccess()) {

                                    //si no es edit, asigna el idTechnicianEvaluation
                                    if (!edit && modulesIds.getIdTechnicianEvaluation() == null) {
                                        // Stores the new id only on a first successful register.
                                        // Later saves of this module then use the edit endpoint.
                                        modulesIds.setIdTechnicianEvaluation(String.valueOf(response.getIdModule()));
                                    }
                                    setStatusMutableService(statusServiceTechnicianEvaluation, true);
                                } else {
                                    //error logico en servidor
                                    setStatusMutableService(statusServiceTechnicianEvaluation, false);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                setStatusMutableService(statusServiceTechnicianEvaluation, false);
                            }
                        })
        );
    }

    /**
     * The same form inputs map onto two disjoint sets of request fields, chosen by the activity
     * type.
     */
    public void registerExternalSecurity() {
        ExternalSecurityRequest request = new ExternalSecurityRequest();
        request.setIdCentral(modulesIds.getIdCentral());
        request.setIdModule(modulesIds.getIdExternalSecurity());

        // The rechazo branch sends only the se_re_per_* fields and no derived no-aplica fields.
        // The other branch adds three fields derived through setResponseNoAplicaBoolean. Fields of
        // the branch not taken stay unset in the request.
        if (isActivityTypeRechazo()) {
            request.setSe_re_per_no_at_int_fis(attentiveIntegrity.getValue());
            request.setSe_re_per_no_at_int_fis_no_id_rie_pot_zon_tra(attentiveIntegrityNoIdentifyRisks.getValue());
            request.setSe_re_per_no_at_int_fis_rea_man_pel(attentiveIntegrityDangerousManeuvers.getValue());
            request.setSe_re_per_us_corr_epe(externalSecurityAltaCorrectUseEpps.getValue());
            request.setSe_re_per_us_corr_epe_no_cer_are_tra_form_inc(externalSecurityAltaCorrectUseEppsNoClose.getValue());
            request.setSe_re_per_us_corr_epe_no_ut_con_se_ar_tra(externalSecurityAltaCorrectUseEppsNoCones.getValue());
            request.setSe_re_per_us_corr_epe_no_ut_port_trab_alt(externalSecurityAltaCorrectUseEppsNoLadderHolder.getValue());
            request.setSe_re_per_us_corr_epe_no_ut_tac_ret_esc(externalSecurityAltaCorrectUseEppsNoTaco.getValue());
            request.setSe_re_per_us_corr_epe_no_ut_est_tra_alt(externalSecurityAltaCorrectUseEppsNoStrap.getValue());
            request.setSe_re_per_us_corr_epe_no_pos_corr_esc_tel(externalSecurityAltaCorrectUseEppsNoPositionLadder.getValue());
            request.setSe_re_per_us_corr_epe_no_pos_corr_port(externalSecurityAltaCorrectUseEppsNoLadderRack.getValue());
            request.setSe_re_per_res_dis_min_seg_ele(respectDms.getValue());
            request.setSe_re_per_res_dis_min_seg_ele_no_res_dms_red_el(respectDmsNoRespect.getValue());
            request.setSe_re_per_res_dis_min_seg_ele_no_res_al_min_seg(respectDmsNoHeights.getValue());
        } else {
            request.setNo_aten_cont_inte_fis(attentiveIntegrity.getValue());
            request.setSup_no_enc_mome_acci_inte_fis(setResponseNoAplicaBoolean(attentiveIntegrity));
            request.setNo_ident_ries_pote_zona_trab(attentiveIntegrityNoIdentifyRisks.getValue());
            request.setRea_manio_peli(attentiveIntegrityDangerousManeuvers.getValue());
            request.setUso_corr_epes(externalSecurityAltaCorrectUseEpps.getValue());
            request.setSup_no_enc_mome_acci_corr_epes(setResponseNoAplicaBoolean(externalSecurityAltaCorrectUseEpps));
            request.setNo_cerc_area_trab(externalSecurityAltaCorrectUseEppsNoClose.getValue());
            request.setNo_uti_cono_senia_area_trab(externalSecurityAltaCorrectUseEppsNoCones.getValue());
            request.setNo_uti_portaesc_trab_altu(externalSecurityAltaCorrectUseEppsNoLadderHolder.getValue());
            request.setNo_uti_taco_rete_portaesc(externalSecurityAltaCorrectUseEppsNoTaco.getValue());
            request.setNo_uti_correa_estro_trab_altu(externalSecurityAltaCorrectUseEppsNoStrap.getValue());
            request.setNo_posi_corr_esca_telesco(externalSecurityAltaCorrectUseEppsNoPositionLadder.getValue());
            request.setNo_posi_corr_portaesc(externalSecurityAltaCorrectUseEppsNoLadderRack.getValue());
            request.setResp_dist_min_seguri_dms(respectDms.getValue());
            request.setNo_resp_dms_red_elec(respectDmsNoRespect.getValue());
            request.setNo_resp_altu_min_seguri(respectDmsNoHeights.getValue());
            request.setSe_an_sup_no_enc_mom_acc(setResponseNoAplicaBoolean(respectDms));
        }
        // Evidence is attached whichever branch ran.
        request.setEvidenceSeguridadExterna(evidenceRfAltaNuevaSeguExt);
        // A stored idExternalSecurity switches to the edit endpoint, whichever activity type is
        // active.
        serviceModuleExternalSecurity(request, null != modulesIds.getIdExternalSecurity());
    }

    /**
     * Same register/edit cycle, for the external security module and its status holder.
     */
    private void serviceModuleExternalSecurity(ExternalSecurityRequest request, boolean edit) {
        Single<RegisterModulesResponse> service;

        if (!edit)
            service = getCompanyRepository().postRegisterModuleExternalSecurity(request);
        else
            service = getCompanyRepository().postEditModuleExternalSecurity(request);

        getCompositeDisposable().add(
                service.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<RegisterModulesResponse>() {
                            @Override
                            public void onSuccess(RegisterModulesResponse response) {
                                if (response.getSuccess()) {

                                    //si no es edit, asigna el idExternalSecurity
                                    if (!edit && modulesIds.getIdExternalSecurity() == null) {
                                        // Stores the new id only on a first successful register.
                                        // Later saves of this module then use the edit endpoint.
                                        modulesIds.setIdExternalSecurity(String.valueOf(response.getIdModule()));
                                    }
                                    setStatusMutableService(statusServiceExternalSecurity, true);
                                } else {
                                    //error logico en servidor
                                    setStatusMutableService(statusServiceExternalSecurity, false);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                setStatusMutableService(statusServiceExternalSecurity, false);
                            }
                        })
        );
    }

    /**
     * Collects the outside work answers. Each setResponseNoAplicaBoolean call reads the same
     * LiveData as the field set just before it.
     */
    public void registerOutsideWork() {
        OutsideWorkRequest request = new OutsideWorkRequest();
        request.setIdCentral(modulesIds.getIdCentral());
        request.setIdModule(modulesIds.getIdOutsideWork());
        request.setRea_corr_loop_tap_fat(outsideWorkAltaPerformsCurvature.getValue());
        request.setInst_corr_cha_q_med_tram(outsideWorkAltaInstallSheetQ.getValue());
        request.setTe_no_exis_fac_tec_inst_chap_q(setResponseNoAplicaBoolean(outsideWorkAltaInstallSheetQ));
        request.setTe_rea_corr_med_tra_cab(outsideWorkAltaHalfSection.getValue());
        request.setTe_no_exis_fac_tec_med_tram(setResponseNoAplicaBoolean(outsideWorkAltaHalfSection));
        request.setTe_inst_cha_p_dom_cli(outsideWorkAltaInstallSheetP.getValue());
        request.setTe_cli_no_acep_anc_chap_p_dom_cli(setResponseNoAplicaBoolean(outsideWorkAltaInstallSheetP));
        request.setTe_uti_cab_adec_inst(outsideWorkAltaUseCable.getValue());
        // outsideWorkAltaUseCable feeds two request fields, so both always carry the same value.
        request.setAlt_nue_edif_lib_ut_cab_ad_inst(outsideWorkAltaUseCable.getValue());
        request.setAlt_nue_edif_lib_dej_cerr_caj_pas_mon(outsideWorkAltaDejaronCajas.getValue());
        request.setEvidenceTrabajoExterno(evidenceRfAltaNuevaTrabajoExt);
        serviceModuleOutsideWork(request, null != modulesIds.getIdOutsideWork());
    }

    /**
     * Same register/edit cycle, for the outside work module and its status holder.
     */
    private void serviceModuleOutsideWork(OutsideWorkRequest request, boolean edit) {
        Single<RegisterModulesResponse> service;

        if (!edit)
            service = getCompanyRepository().postRegisterModuleOutsideWork(request);
        else
            service = getCompanyRepository().postEditModuleOutsideWork(request);

        getCompositeDisposable().add(
                service.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<RegisterModulesResponse>() {
                            @Override
                            public void onSuccess(RegisterModulesResponse response) {
                                if (response.getSuccess()) {

                                    //si no es edit, asigna el idOutsideWork
                                    if (!edit && modulesIds.getIdOutsideWork() == null) {
                                        // Stores the new id only on a first successful register.
                                        // Later saves of this module then use the edit endpoint.
                                        modulesIds.setIdOutsideWork(String.valueOf(response.getIdModule()));
                                    }
                                    setStatusMutableService(statusServiceOutsideWork, true);
                                } else {
                                    //error logico en servidor
                                    setStatusMutableService(statusServiceOutsideWork, false);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                setStatusMutableService(statusServiceOutsideWork, false);
                            }
                        })
        );
    }

    /**
     * The three internal work variants share this base and the same idInternalWork, so they all
     * write to one module. The first variant to register successfully creates it. Every later
     * save, of any variant, goes through the edit endpoint.
     */
    private InternalWorkRequest getInternalWorkRequest() {
        InternalWorkRequest request = new InternalWorkRequest();
        request.setIdCentral(modulesIds.getIdCentral());
        request.setIdModule(modulesIds.getIdInternalWork());
        return request;
    }

    /**
     * The cable type is compared ignoring case, so "CATV" also matches. Any other value, not only
     * "iptv", takes the IPTV branch. Each branch attaches its own evidence and sets only its own
     * ti_hfc_cab_* fields.
     */
    public void registerInternalWorkHfcCable() {
        InternalWorkRequest internalWorkRequest = getInternalWorkRequest();

        //send data CATV
        if (typeCable.getValue().equalsIgnoreCase("catv")) {
            internalWorkRequest.setEvidenceTrabajoInterno(evidenceRfAltaNuevaInternalWorkCatv);
            internalWorkRequest.setTi_hfc_cab_catv_grap_corr_cab_coax(workIntHfcCableCatvGrapeaCable.getValue());
            internalWorkRequest.setTi_hfc_cab_catv_resp_rad_curv_cab_coax(workIntHfcCableCatvRespectRadio.getValue());
            internalWorkRequest.setTi_hfc_cab_catv_inst_stb_ub_sol_cli(workIntHfcCableCatvInstllSTB.getValue());
            internalWorkRequest.setTi_hfc_cab_catv_rea_corr_conec_cab_coax(workIntHfcCableCatvConectarizadoCableCoaxial.getValue());
            internalWorkRequest.setTi_hfc_cab_catv_rea_corr_dis_red_int_stb_se_opt(workIntHfcCableCatvDistribucacionSTB.getValue());
            internalWorkRequest.setTi_hfc_cab_catv_ener_stb_direc_tom_corr(workIntHfcCableCatvEnergizaSTB.getValue());
            internalWorkRequest.setTi_hfc_cab_catv_inst_red_int_est(workIntHfcCableCatvInstallNetwork.getValue());
            internalWorkRequest.setTi_hfc_cab_catv_uti_coax_claro(workIntHfcCableCatvUseCableCoaxialClaro.getValue());
        } else {
            //send data IPTV
            internalWorkRequest.setEvidenceTrabajoInterno(evidenceRfAltaNuevaInternalWorkIptv);
            internalWorkRequest.setTi_hfc_cab_iptv_grap_corr_cab_coax(workIntHfcCableIptvGrapeCableCoaxial.getValue());
            internalWorkRequest.setTi_hfc_cab_iptv_resp_rad_curv_cab_coax(workIntHfcCableIptvRespectRadio.getValue());
            internalWorkRequest.setTi_hfc_cab_iptv_ener_stbip_direc_tom_corr(workIntHfcCableIptvEnergizaSTB.getValue());
            internalWorkRequest.setTi_hfc_cab_iptv_rea_corr_conec_cab_utp(workIntHfcCableIptvConecterizadoUTP.getValue());
            internalWorkRequest.setTi_hfc_cab_iptv_conec_stbip_direct_emta_cab_utp(workIntHfcCableIptvConectSTBtoEMTAtoUTP.getValue());
            internalWorkRequest.setTi_hfc_cab_iptv_ins_stbip_ub_sol_cli(workIntHfcCableIptvInstallSTB.getValue());
            internalWorkRequest.setTi_hfc_cab_iptv_ins_red_int_est(workIntHfcCableIptvInstallNetwork.getValue());
            internalWorkRequest.setTi_hfc_cab_iptv_uti_cab_coax_claro(workIntHfcCableIptvReuseCable.getValue());
        }
        serviceModuleInternalWork(internalWorkRequest, null != modulesIds.getIdInternalWork());
    }

    /**
     * Internet variant: sets only ti_hfc_int_* fields and its own evidence on the shared internal
     * work module.
     */
    public void registerInternalWorkHfcInternet() {
        InternalWorkRequest internalWorkRequest = getInternalWorkRequest();

        internalWorkRequest.setTi_hfc_int_grap_corr_cab_coax(internalWorkHfcInternetAltaIntallNetworkNoGrapeo.getValue());
        internalWorkRequest.setTi_hfc_int_res_rad_curv_cab_coax(internalWorkHfcInternetAltaIntallNetworkNoRespetaRadio.getValue());
        internalWorkRequest.setTi_hfc_int_ins_emta_ub_no_lim_cob_wifi(internalWorkHfcInternetAltaIntallNetworkInstallEMTA.getValue());
        internalWorkRequest.setTi_hfc_int_ra_corr_con_cab_coax(internalWorkHfcInternetAltaIntallNetworkNoConecterizadoCoaxial.getValue());
        internalWorkRequest.setTi_hfc_int_en_emta_dir_tom(internalWorkHfcInternetAltaIntallNetworkNoEnergizaEMTA.getValue());
        internalWorkRequest.setTi_hfc_int_inst_punt_red_eq_cli(internalWorkHfcInternetAltaIntallNetworkNoInstallEMTA.getValue());
        internalWorkRequest.setTi_hfc_int_ins_red_int_est(internalWorkHfcInternetAltaIntallNetworkNoInstallRed.getValue());
        // Derived from the same LiveData as the line above, not from a separate input.
        internalWorkRequest.setTi_hfc_int_inst_punt_red_eq_cli_de_pun_red_su_cli(setResponseNoAplicaBoolean(internalWorkHfcInternetAltaIntallNetworkNoInstallRed));
        internalWorkRequest.setTi_hfc_int_ins_emta_amb_sol_cli(internalWorkHfcInternetAltaIntallNetworkNoInstallEMTACLiente.getValue());
        internalWorkRequest.setTi_hfc_int_rea_corr_con_cab_utp(internalWorkHfcInternetAltaIntallNetworkNoConecterizadoUTP.getValue());
        internalWorkRequest.setTi_hfc_int_uti_cab_coax_claro(internalWorkHfcInternetAltaUseCableCoaxial.getValue());
        internalWorkRequest.setEvidenceTrabajoInterno(evidenceRfAltaNuevaInternalWorkHfcInternet);
        serviceModuleInternalWork(internalWorkRequest, null != modulesIds.getIdInternalWork());
    }

    /**
     * Telephone variant: sets only ti_hfc_tel_* fields and its own evidence on the shared internal
     * work module.
     */
    public void registerInternalWorkHfcTelefono() {
        InternalWorkRequest internalWorkRequest = getInternalWorkRequest();

        internalWorkRequest.setTi_hfc_tel_inst_tel_ub_sol_cli(internalWorkHfcTelefonoAltaInstallPhone.getValue());
        internalWorkRequest.setTi_hfc_tel_inst_corr_cab_tel_awg_ros_tel(internalWorkHfcTelefonoAltaInstallAWG.getValue());
        internalWorkRequest.setTi_hfc_tel_no_inst_corr_ros_tel(internalWorkHfcTelefonoAltaNoRosetaPhone.getValue());
        internalWorkRequest.setTi_hfc_tel_no_grap_corr_cab_tel_awg(internalWorkHfcTelefonoAltaNoGrapeaAWG.getValue());
        internalWorkRequest.setTi_hfc_tel_con_rj11_no_corr_ponch(internalWorkHfcTelefonoAltaNoConectRj11.getValue());
        internalWorkRequest.setTi_hfc_tel_no_rea_corr_curv_cab_awg(internalWorkHfcTelefonoAltaNoCurvaturaAWG.getValue());
        // Derived from internalWorkHfcTelefonoAltaInstallAWG, not from the LiveData used on the
        // line just above.
        internalWorkRequest.setTi_hfc_tel_no_inst_cab_tel_ros_tel(setResponseNoAplicaBoolean(internalWorkHfcTelefonoAltaInstallAWG));
        internalWorkRequest.setEvidenceTrabajoInterno(evidenceRfAltaNuevaInternalWorkHfcTelefono);
        serviceModuleInternalWork(internalWorkRequest, null != modulesIds.getIdInternalWork());
    }

    /*
     * Each register method fills only the request fields of one service layout, attaches its evidence,
     * and submits through serviceModuleInternalWork.
     */
    /**
     * Sets the FTTH cable and IPTV fields only. Every other field is left as
     * getInternalWorkRequest() returned it.
     */
    public void registerInternalWorkFtthCable() {
        InternalWorkRequest internalWorkRequest = getInternalWorkRequest();
        internalWorkRequest.setTi_ftth_cab_iptv_rea_corr_con_cab_utp(internalWorkFtthCableAltaConectRj45.getValue());
        internalWorkRequest.setTi_ftth_cab_iptv_grap_corr_cab_utp(internalWorkFtthCableAltaGrapeaUtp.getValue());
        internalWorkRequest.setTi_ftth_cab_iptv_ins_stbip_ub_sol_cli(internalWorkFtthCableAltaInstallSTBIP.getValue());
        internalWorkRequest.setTi_ftth_cab_iptv_ener_stbip_dir_tom_corr(internalWorkFtthCableAltaEnergizeSTBIP.getValue());
        internalWorkRequest.setTi_ftth_cab_iptv_ins_red_int_est(internalWorkFtthCableAltaInstallRedInterna.getValue());
        // The evidence field is passed as is, with no copy into a new list.
        internalWorkRequest.setEvidenceTrabajoInterno(evidenceRfAltaNuevaInternalWorkFtthCable);

        // The second argument is true only when modulesIds already holds an internal-work id. It
        // is read at submit time, so a change to that id before this call changes the flag.
        serviceModuleInternalWork(internalWorkRequest, this.modulesIds.getIdInternalWork() != null);
    }

    /**
     * Sets the FTTH internet fields only, plus one value derived from the network-point answer.
     */
    public void registerInternalWorkFtthInternet() {
        InternalWorkRequest internalWorkRequest = getInternalWorkRequest();
        internalWorkRequest.setTi_ftth_int_corr_con_fib_op(internalWorkFtthInternetAltaConecterizadoFibraOptica.getValue());
        internalWorkRequest.setTi_ftth_int_emp_corr_ros_op(internalWorkFtthInternetAltaEmpotraRoseta.getValue());
        internalWorkRequest.setTi_ftth_int_ener_ont_dir_tom_corr(internalWorkFtthInternetAltaEnergizaONT.getValue());
        internalWorkRequest.setTi_ftth_int_grap_fib_op_ros_tel(internalWorkFtthInternetAltaGrapeFibra.getValue());
        internalWorkRequest.setTi_ftth_int_con_corr_cab_jum_ros_tel_ont(internalWorkFtthInternetAltaConectaJumper.getValue());
        internalWorkRequest.setTi_ftth_int_ins_red_eq_cli(internalWorkFtthInternetAltaInstallPuntoRed.getValue());
        // Reads the same input as the setter above, so one answer fills two request fields. Change
        // both lines together.
        internalWorkRequest.setTi_ftth_int_ins_red_eq_cli_pu_re_cli(setResponseNoAplicaBoolean(internalWorkFtthInternetAltaInstallPuntoRed));
        internalWorkRequest.setTi_ftth_int_ont_amb_sol_cli(internalWorkFtthInternetAltaInstallONT.getValue());
        internalWorkRequest.setTi_ftth_int_con_corr_res_fib_opt_ros_tel(internalWorkFtthInternetAltaAcondiciona.getValue());
        internalWorkRequest.setTi_ftth_int_ins_red_int_est(internalWorkFtthInternetAltaInstallRedEstetica.getValue());
        internalWorkRequest.setEvidenceTrabajoInterno(evidenceRfAltaNuevaInternalWorkFtthInternet);

        serviceModuleInternalWork(internalWorkRequest, this.modulesIds.getIdInternalWork() != null);
    }

    /**
     * Sets the FTTH phone fields only. The AWG answer also feeds a derived value further down.
     */
    public void registerInternalWorkFtthTelefono() {
        InternalWorkRequest internalWorkRequest = getInternalWorkRequest();
        internalWorkRequest.setTi_ftth_tel_ins_tel_ub_sol_cli(internalWorkFtthTelefonoAltaInstallPhone.getValue());
        internalWorkRequest.setTi_ftth_tel_ins_corr_cab_tel_awg_ros_tel(internalWorkFtthTelefonoAltaInstallPgoneAWG.getValue());
        internalWorkRequest.setNo_ros_ftth_tel(internalWorkFtthTelefonoAltaInstallPgoneAWGNoRoseta.getValue());
        internalWorkRequest.setNo_grap_awg_ftth_tel(internalWorkFtthTelefonoAltaInstallPgoneAWGNoGrapea.getValue());
        internalWorkRequest.setTi_ftth_tel_rj11_no_corr_pon(internalWorkFtthTelefonoAltaInstallPgoneAWGNoConectRj11.getValue());
        internalWorkRequest.setNo_curv_awg_ftth_tel(internalWorkFtthTelefonoAltaInstallPgoneAWGNoCurvatura.getValue());
        // Derived from the same AWG answer as the setter two lines up. It goes through
        // setResponseNoAplica, not the Boolean variant the other methods use.
        internalWorkRequest.setNo_inst_cab_tel_ros_ftth_tel(setResponseNoAplica(internalWorkFtthTelefonoAltaInstallPgoneAWG));
        internalWorkRequest.setEvidenceTrabajoInterno(evidenceRfAltaNuevaInternalWorkFtthTelefono);

        serviceModuleInternalWork(internalWorkRequest, this.modulesIds.getIdInternalWork() != null);
    }

    /**
     * Covers four services in one request: CATV, IPTV, Internet and Phone. Each group's evidence
     * is collected just before that group's fields are set.
     */
    public void registerInternalWorkHfcCatvIptvInternetTelefono() {
        InternalWorkRequest internalWorkRequest = getInternalWorkRequest();
        // A fresh list is built on every call, so calling this method twice does not carry
        // evidence over from the earlier call.
        List<EvidenceRequest> list = new ArrayList<>();

        // Evidence is appended group by group, so the final list holds CATV items first, then
        // IPTV, Internet and Phone. ArrayList.addAll throws NullPointerException if addAllEvidence
        // returns null.
        list.addAll(addAllEvidence(evidenceRfAltaNuevaINTERNALWORKHFCHfc4serviceCatv));
        internalWorkRequest.setTi_catv_iptv_int_tel_catv_gap_corr_cab_coax(intWorkHfcCableCatvIptvInternetPhoneCATVGrapeaCoaxial.getValue());
        internalWorkRequest.setTi_catv_iptv_int_tel_catv_resp_curv_cab_coax(intWorkHfcCableCatvIptvInternetPhoneCATVRespetaRadio.getValue());
        internalWorkRequest.setTi_catv_iptv_int_tel_catv_inst_stb_ub_sol_cli(intWorkHfcCableCatvIptvInternetPhoneCATVInstallSTB.getValue());
        internalWorkRequest.setTi_catv_iptv_int_tel_catv_rea_corr_conect_cab_coax(intWorkHfcCableCatvIptvInternetPhoneCATVConecterizadoCoaxial.getValue());
        internalWorkRequest.setTi_catv_iptv_int_tel_catv_corr_dist_red_int_stb_niv_opt(intWorkHfcCableCatvIptvInternetPhoneCATVDistribucionRed.getValue());
        internalWorkRequest.setTi_catv_iptv_int_tel_catv_ener_stb_direct_tom_corr(intWorkHfcCableCatvIptvInternetPhoneCATVEnergizaSTB.getValue());
        internalWorkRequest.setTi_catv_iptv_int_tel_catv_inst_red_int_est(intWorkHfcCableCatvIptvInternetPhoneCATVInstallRedInterna.getValue());
        internalWorkRequest.setTi_catv_iptv_int_tel_catv_inst_stb_amb_sol_cli(intWorkHfcCableCatvIptvInternetPhoneCATVDejaInstaladoSTB.getValue());
        internalWorkRequest.setTi_catv_iptv_int_tel_catv_ut_coax_claro(intWorkHfcCableCatvIptvInternetPhoneCATVUseCoaxial.getValue());

        list.addAll(addAllEvidence(evidenceRfAltaNuevaINTERNALWORKHFCHfc4serviceIptv));
        internalWorkRequest.setTi_catv_iptv_int_tel_iptv_ener_stbip_direct_tom_corr(intWorkHfcCableCatvIptvInternetPhoneIPTVEnergizaSTB.getValue());
        internalWorkRequest.setTi_catv_iptv_int_tel_iptv_rea_corr_conect_cabl_utp(intWorkHfcCableCatvIptvInternetPhoneIPTVConecterizadoUTP.getValue());
        internalWorkRequest.setTi_catv_iptv_int_tel_iptv_conect_stbip_direct_emta_cab_utp(intWorkHfcCableCatvIptvInternetPhoneIPTVConectaSTB.getValue());
        internalWorkRequest.setTi_catv_iptv_int_tel_iptv_inst_stbip_ub_sol_cli(intWorkHfcCableCatvIptvInternetPhoneIPTVInstallSTB.getValue());

        list.addAll(addAllEvidence(evidenceRfAltaNuevaINTERNALWORKHFCHfc4serviceInternet));
        internalWorkRequest.setTi_catv_iptv_int_tel_int_inst_emta_ub_no_lim_cob_wifi(intWorkHfcCableCatvIptvInternetPhoneINTERNETInstallEMTA.getValue());
        internalWorkRequest.setTi_catv_iptv_int_tel_int_ener_emta_direct_tom_corr(intWorkHfcCableCatvIptvInternetPhoneINTERNETEnergizaEMTA.getValue());
        internalWorkRequest.setTi_catv_iptv_int_tel_int_inst_pun_red_emta_disp_cli_sol(intWorkHfcCableCatvIptvInternetPhoneINTERNETInstallPuntoRed.getValue());
        internalWorkRequest.setTi_catv_iptv_int_tel_int_ins_pun_red_eq_cli(intWorkHfcCableCatvIptvInternetPhoneINTERNETInstallEMTACliente.getValue());
        // Derived from the same input as the setter above, so both fields move together when that
        // answer changes.
        internalWorkRequest.setTi_catv_iptv_int_tel_int_ins_pun_red_eq_cli_de_p_re_su(setResponseNoAplicaBoolean(intWorkHfcCableCatvIptvInternetPhoneINTERNETInstallEMTACliente));

        list.addAll(addAllEvidence(evidenceRfAltaNuevaINTERNALWORKHFCHfc4servicePhone));
        internalWorkRequest.setTi_catv_iptv_int_tel_tel_inst_tel_ub_sol_cli(intWorkHfcCableCatvIptvInternetPhonePHONEInstallPhone.getValue());
        internalWorkRequest.setTi_catv_iptv_int_tel_tel_ins_corr_cab_tel_awg_ros_tel(intWorkHfcCableCatvIptvInternetPhonePHONEInstallAWG.getValue());
        internalWorkRequest.setTi_catv_iptv_int_tel_tel_no_inst_corr_ros_tel(intWorkHfcCableCatvIptvInternetPhonePHONEInstallAWGNoInstallRoseta.getValue());
        internalWorkRequest.setTi_catv_iptv_int_tel_tel_no_grap_corr_cab_tel_awg(intWorkHfcCableCatvIptvInternetPhonePHONEInstallAWGNoGrapeaAWG.getValue());
        internalWorkRequest.setTi_catv_iptv_int_tel_tel_con_rj11_no_corr_ponch(intWorkHfcCableCatvIptvInternetPhonePHONEInstallAWGRJ11NoPonchados.getValue());
        internalWorkRequest.setTi_catv_iptv_int_tel_tel_no_real_corr_curv_cab_awg(intWorkHfcCableCatvIptvInternetPhonePHONEInstallAWGNoCoverturaAWG.getValue());
        // Derived from the PHONE InstallAWG answer used a few lines up, not from the NoInstall
        // sub-answers below it.
        internalWorkRequest.setTi_catv_iptv_int_tel_tel_no_inst_cab_tel_ros_tel_curv_cav_awg(setResponseNoAplicaBoolean(intWorkHfcCableCatvIptvInternetPhonePHONEInstallAWG));

        // The combined list replaces the evidence on the request. This differs from the FTTH
        // methods, which hand over a single evidence field directly.
        internalWorkRequest.setEvidenceTrabajoInterno(list);

        serviceModuleInternalWork(internalWorkRequest, this.modulesIds.getIdInternalWork() != null);
    }


    /**
     * Covers CATV, Internet and Phone in one request. Evidence from the three groups is merged
     * into one list.
     */
    public void registerInternalWorkHfcCatvInternetTelefono() {
        InternalWorkRequest internalWorkRequest = getInternalWorkRequest();
        // A fresh list is built on every call. Evidence order in the final list follows the addAll
        // calls: CATV, Internet, Phone.
        List<EvidenceRequest> list = new ArrayList<>();

        list.addAll(addAllEvidence(evidenceRfAltaNuevaIntWorkHfcCatvIntPhoneCatv));
        internalWorkRequest.setTi_catv_int_tel_catv_grap_corr_cab_coax(intWorkHfcCableCatvInternetPhoneCATVGrapeaCoaxial.getValue());
        internalWorkRequest.setTi_catv_int_tel_catv_resp_rad_curv_cab_coax(intWorkHfcCableCatvInternetPhoneCATVRespetaRadio.getValue());
        internalWorkRequest.setTi_catv_int_tel_catv_inst_stb_ub_sol_cli(intWorkHfcCableCatvInternetPhoneCATVInstallSTB.getValue());
        internalWorkRequest.setTi_catv_int_tel_catv_rea_corr_conect_cab_coax(intWorkHfcCableCatvInternetPhoneCATVConecterizadoCoaxial.getValue());
        internalWorkRequest.setTi_catv_int_tel_catv_real_corr_dist_red_int_stb_niv_se_op(intWorkHfcCableCatvInternetPhoneCATVDistribucionRed.getValue());
        internalWorkRequest.setTi_catv_int_tel_catv_ener_stb_direct_tom_corr(intWorkHfcCableCatvInternetPhoneCATVEnergizaSTB.getValue());
        internalWorkRequest.setTi_catv_int_tel_catv_inst_red_int_est(intWorkHfcCableCatvInternetPhoneCATVInstllNet.getValue());
        internalWorkRequest.setTi_catv_int_tel_catv_ins_stb_amb_sol_cli(intWorkHfcCableCatvInternetPhoneCATVDejaInstaladoSTB.getValue());
        internalWorkRequest.setTi_catv_int_tel_catv_ut_cab_coax_claro(intWorkHfcCableCatvInternetPhoneCATVUseCoaxial.getValue());

        list.addAll(addAllEvidence(evidenceRfAltaNuevaIntWorkHfcCatvIntPhoneInternet));
        internalWorkRequest.setTi_catv_ins_tel_int_ins_emta_ub_no_lim_cob_wifi(intWorkHfcCableCatvInternetPhoneINTERNETInstallEMTA.getValue());
        internalWorkRequest.setTi_catv_int_tel_int_ener_emta_direct_tom_corr(intWorkHfcCableCatvInternetPhoneINTERNETEnergizaEMTA.getValue());
        internalWorkRequest.setTi_catv_int_tel_ins_punt_red_emta_dis_cli_sol(intWorkHfcCableCatvInternetPhoneINTERNETInstallPuntoRed.getValue());
        internalWorkRequest.setTi_catv_int_tel_int_ins_pun_red_eq_cli(intWorkHfcCableCatvInternetPhoneINTERNETDejaInstaladoEMTA.getValue());
        // Derived from the same DejaInstaladoEMTA input as the setter above, so one answer fills
        // both fields.
        internalWorkRequest.setTi_catv_int_tel_int_ins_pun_red_eq_cli_pu_red_su_cli(setResponseNoAplicaBoolean(intWorkHfcCableCatvInternetPhoneINTERNETDejaInstaladoEMTA));

        list.addAll(addAllEvidence(evidenceRfAltaNuevaIntWorkHfcCatvIntPhonePhone));
        internalWorkRequest.setTi_catv_int_tel_tel_ins_tel_ub_sol_cli(intWorkHfcCableCatvInternetPhoneINTERNETInstallPhone.getValue());
        internalWorkRequest.setTi_catv_int_tel_tel_ins_corr_cab_tel_awg_ros_tel(intWorkHfcCableCatvInternetPhoneINTERNETInstallAWG.getValue());
        internalWorkRequest.setTi_catv_int_tel_tel_no_ins_corr_ros_tel(intWorkHfcCableCatvInternetPhoneINTERNETInstallAWGNoRoseta.getValue());
        internalWorkRequest.setTi_catv_int_tel_tel_no_gap_corr_tel_awg(intWorkHfcCableCatvInternetPhoneINTERNETInstallAWGNoGrapea.getValue());
        internalWorkRequest.setTi_catv_int_tel_tel_rj11_no_corr_ponc(intWorkHfcCableCatvInternetPhoneINTERNETInstallAWGRj11NoPonchados.getValue());
        internalWorkRequest.setTi_catv_int_tel_tel_no_ut_curv_cab_awg(intWorkHfcCableCatvInternetPhoneINTERNETInstallAWGNoCurvatura.getValue());
        // Derived from the InstallAWG input used for the AWG setter above, not from any of the
        // sub-answers in between.
        internalWorkRequest.setTi_catv_int_tel_tel_no_ins_cab_tel_ros_tel(setResponseNoAplicaBoolean(intWorkHfcCableCatvInternetPhoneINTERNETInstallAWG));

        internalWorkRequest.setEvidenceTrabajoInterno(list);
        serviceModuleInternalWork(internalWorkRequest, this.modulesIds.getIdInternalWork() != null);
    }



    /**
     * Covers IPTV, Internet and Phone in one request. Evidence from the three groups is merged
     * into one list.
     */
    public void registerInternalWorkHfcIptvInternetPhone() {
        InternalWorkRequest internalWorkRequest = getInternalWorkRequest();
        // A fresh list is built on every call. Evidence order in the final list follows the addAll
        // calls: IPTV, Internet, Phone.
        List<EvidenceRequest> list = new ArrayList<>();

        list.addAll( addAllEvidence(evidenceRfAltaNuevaIntWorkHfcIptvInternetPhoneIptv));
        internalWorkRequest.setTi_iptv_int_tel_iptv_grap_corr_cab_coax(intWorkHfcIptvInternetPhoneIPTVGrapeaCoxial.getValue());
        internalWorkRequest.setTi_iptv_int_tel_iptv_res_rad_curv_cab_coax(intWorkHfcIptvInternetPhoneIPTVRespetaRadio.getValue());
        internalWorkRequest.setTi_iptv_int_tel_iptv_ener_dir_tom_corr(intWorkHfcIptvInternetPhoneIPTVEnergizaSTB.getValue());
        internalWorkRequest.setTi_iptv_int_tel_iptv_corr_con_cab_utp(intWorkHfcIptvInternetPhoneIPTVConecterizadoUTP.getValue());
        internalWorkRequest.setTi_iptv_int_tel_iptv_stbip_dir_emta_cab_utp(intWorkHfcIptvInternetPhoneIPTVConecSTBtoEMTA.getValue());
        internalWorkRequest.setTi_iptv_int_tel_iptv_stbip_ub_sol_cli(intWorkHfcIptvInternetPhoneIPTVInstallSTB.getValue());
        internalWorkRequest.setTi_iptv_int_tel_iptv_ins_red_int_est(intWorkHfcIptvInternetPhoneIPTVInstallRed.getValue());
        internalWorkRequest.setTi_iptv_int_tel_iptv_ut_cab_coax_claro(intWorkHfcIptvInternetPhoneIPTVUseCoaxial.getValue());

        list.addAll(addAllEvidence(evidenceRfAltaNuevaIntWorkHfcIptvInternetPhoneInternet));
        internalWorkRequest.setTi_iptv_int_tel_int_ener_emta_dir_tom_corr(intWorkHfcIptvInternetPhoneINTERNETEnergizaEMTA.getValue());
        internalWorkRequest.setTi_iptv_int_tel_int_ins_pun_red_emta_dis_cli_sol(intWorkHfcIptvInternetPhoneINTERNETInstallRed.getValue());
        internalWorkRequest.setTi_iptv_int_tel_int_ins_pun_red_eq_cli(intWorkHfcIptvInternetPhoneINTERNETDejaInstallado.getValue());
        // Derived from the same DejaInstallado input as the setter above, so one answer fills both
        // fields.
        internalWorkRequest.setTi_iptv_int_tel_int_ins_pun_red_eq_cli_pu_re_su_cli(setResponseNoAplicaBoolean(intWorkHfcIptvInternetPhoneINTERNETDejaInstallado));

        list.addAll(addAllEvidence(evidenceRfAltaNuevaIntWorkHfcIptvInternetPhonePhone));
        internalWorkRequest.setTi_iptv_int_tel_tel_ins_tel_ub_sol_cli(intWorkHfcIptvInternetPhonePHONEInstallPhoneCliente.getValue());
        internalWorkRequest.setTi_iptv_int_tel_tel_ins_corr_cab_tel_awg_ros_tel(intWorkHfcIptvInternetPhonePHONEInstallAWG.getValue());
        internalWorkRequest.setTi_iptv_int_tel_tel_no_ins_corr_ros_tel(intWorkHfcIptvInternetPhonePHONEInstallAWGInsallRoseta.getValue());
        internalWorkRequest.setTi_iptv_int_tel_tel_no_grap_corr_cab_tel_awg(intWorkHfcIptvInternetPhonePHONEInstallAWGNoGrapea.getValue());
        internalWorkRequest.setTi_iptv_int_tel_tel_rj11_no_corr_pon(intWorkHfcIptvInternetPhonePHONEInstallAWGRj11NoPonchados.getValue());
        internalWorkRequest.setTi_iptv_int_tel_tel_no_corr_curv_cab_awg(intWorkHfcIptvInternetPhonePHONEInstallAWGNoCurvaturaAWG.getValue());
        // Derived from the PHONE InstallAWG input used for the AWG setter above.
        internalWorkRequest.setTi_iptv_int_tel_tel_no_ins_cab_tel_ros_tel(setResponseNoAplicaBoolean(intWorkHfcIptvInternetPhonePHONEInstallAWG));

        internalWorkRequest.setEvidenceTrabajoInterno(list);
        // Submitted only after every field and the merged evidence are set. Moving this call
        // earlier would send a partly filled request.
        serviceModuleInternalWork(internalWorkRequest, this.modulesIds.getIdInternalWork() != null);
    }

    /*
     * Each register method fills an InternalWorkRequest from the checklist controls of one HFC or FTTH
     * service combination, collects that combination's evidence and submits it with
     * serviceModuleInternalWork. All controls are read once, when the method runs.
     */
	/**
	 * Registers the HFC CATV plus Internet checklist: the CATV section, then the INTERNET section.
	 */
	public void registerInternalWorkHfcCatvInternet() {
        // Only ti_catv_int_ fields are written here. Fields that belong to other service
        // combinations keep whatever this request already carried.
        InternalWorkRequest internalWorkRequest = getInternalWorkRequest();

        List<EvidenceRequest> evidence = new ArrayList<>();
        // The order of evidence in the request follows the order of the addAll calls: the CATV
        // items come first, then the INTERNET items. The setters between the calls do not touch
        // the list, so moving them does not change that order.
        evidence.addAll(addAllEvidence(evidenceRfAltaNuevaIntWorkHfcCatvInternetCatv));

        // CATV
        internalWorkRequest.setTi_catv_int_catv_grap_corr_cab_coax(intWorkHfcCatvInternetCATVGrapeaCoxial.getValue());
        internalWorkRequest.setTi_catv_int_catv_grap_rad_curv_cab_coax(intWorkHfcCatvInternetCATVRRespetaRadio.getValue());
        internalWorkRequest.setTi_catv_int_catv_ins_stb_ub_sol_cli(intWorkHfcCatvInternetCATVInstallSTB.getValue());
        internalWorkRequest.setTi_catv_int_catv_rea_corr_con_cab_coax(intWorkHfcCatvInternetCATVConecterizadoCoaxial.getValue());
        internalWorkRequest.setTi_catv_int_catv_corr_dis_red_int_stb_niv_se_op(intWorkHfcCatvInternetCATVDistribucionDred.getValue());
        internalWorkRequest.setTi_catv_int_catv_ener_stb_dir_tom_corr(intWorkHfcCatvInternetCATVEnergizaSTB.getValue());
        internalWorkRequest.setTi_catv_int_catv_ins_red_int_est(intWorkHfcCatvInternetCATVInstallRed.getValue());
        internalWorkRequest.setTi_catv_int_catv_ins_stb_amb_sol_cli(intWorkHfcCatvInternetCATVInstaladoSTB.getValue());
        internalWorkRequest.setTi_catv_int_catv_ut_cab_coax_claro(intWorkHfcCatvInternetCATVUseCoxial.getValue());
        evidence.addAll(addAllEvidence(evidenceRfAltaNuevaIntWorkHfcCatvInternetInternet));

        // INTERNET
        internalWorkRequest.setTi_catv_int_int_ins_emta_ub_lim_cob_wifi(intWorkHfcCatvInternetINTERNETInstallEMTA.getValue());
        internalWorkRequest.setTi_catv_int_int_ene_dir_tom_corr(intWorkHfcCatvInternetINTERNETEnergizaEMTA.getValue());
        internalWorkRequest.setTi_catv_int_int_ins_pun_red_emta_dis_cli_sol(intWorkHfcCatvInternetINTERNETPuntoRed.getValue());
        internalWorkRequest.setTi_catv_int_int_ins_pun_red_eq_cli(intWorkHfcCatvInternetINTERNETDejaInstaladoEMTA.getValue());
        // This field has no control of its own. It is derived from
        // intWorkHfcCatvInternetINTERNETDejaInstaladoEMTA, the same control read on the line
        // above, so both request fields follow one answer. Unlike the other setters, the control
        // itself is passed here, not its getValue().
        internalWorkRequest.setTi_catv_int_int_ins_pun_red_eq_cli_pu_re_cli(setResponseNoAplicaBoolean(intWorkHfcCatvInternetINTERNETDejaInstaladoEMTA));
        // The combined list is attached in one call, after both sections have been appended. Any
        // evidence added to the local list after this line still shows up, because the request
        // holds this list object.
        internalWorkRequest.setEvidenceTrabajoInterno(evidence);
        // The flag is true only when modulesIds holds an internal work id at the moment of this
        // call. Every register method passes the same flag the same way. Moving the call or
        // caching the flag changes which id state it reflects.
        serviceModuleInternalWork(internalWorkRequest, modulesIds.getIdInternalWork() != null);
    }

    /**
     * Registers the HFC IPTV plus Internet checklist. Only ti_iptv_int_ fields are written, with
     * the IPTV evidence placed before the INTERNET evidence.
     */
    public void registerInternalWorkHfcIptvInternet() {
        InternalWorkRequest internalWorkRequest = getInternalWorkRequest();

        List<EvidenceRequest> evidence = new ArrayList<>();
        evidence.addAll(addAllEvidence(evidenceRfAltaNuevaIntWorkHfcIptvInternetIptv));

        // IPTV
        internalWorkRequest.setTi_iptv_int_iptv_grap_corr_cab_coax(intWorkHfcIptvInternetIPTVGrapeoCoaxial.getValue());
        internalWorkRequest.setTi_iptv_int_iptv_res_rad_curv_cab_coax(intWorkHfcIptvInternetIPTVRespetaRadio.getValue());
        internalWorkRequest.setTi_iptv_int_iptv_ener_stbip_dir_tom_cor(intWorkHfcIptvInternetIPTVEnergizaSTB.getValue());
        internalWorkRequest.setTi_iptv_int_iptv_rea_corr_con_cab_utp(intWorkHfcIptvInternetIPTVConecterizadoUTP.getValue());
        internalWorkRequest.setTi_iptv_int_iptv_stbip_dir_emta_med_cab_utp(intWorkHfcIptvInternetIPTVConectaSTB.getValue());
        internalWorkRequest.setTi_iptv_int_iptv_ins_stbip_ub_sol_cli(intWorkHfcIptvInternetIPTVInstallSTB.getValue());
        internalWorkRequest.setTi_iptv_int_iptv_ins_red_int_est(intWorkHfcIptvInternetIPTVInstallRed.getValue());
        internalWorkRequest.setTi_iptv_int_iptv_ut_cab_coax_claro(intWorkHfcIptvInternetIPTVUseCoaxial.getValue());
        evidence.addAll(addAllEvidence(evidenceRfAltaNuevaIntWorkHfcIptvInternetInternet));

        // INTERNET
        internalWorkRequest.setTi_iptv_int_int_inst_emta_ub_no_lim_cob_wifi(intWorkHfcIptvInternetINTERNETInstallEMTA.getValue());
        internalWorkRequest.setTi_iptv_int_int_ener_emta_dir_tom_corr(intWorkHfcIptvInternetINTERNETEnergizaEMTA.getValue());
        internalWorkRequest.setTi_iptv_int_int_ins_pun_red_emta_dis_cli_col(intWorkHfcIptvInternetINTERNETInstallRed.getValue());
        internalWorkRequest.setTi_iptv_int_int_ins_pun_red_eq_cli(intWorkHfcIptvInternetINTERNETDejaEMTA.getValue());
        // Derived from intWorkHfcIptvInternetINTERNETDejaEMTA, the control already read for the
        // previous field, so these two fields always come from one answer.
        internalWorkRequest.setTi_iptv_int_int_ins_pun_red_eq_cli_pu_re_cli(setResponseNoAplicaBoolean(intWorkHfcIptvInternetINTERNETDejaEMTA));
        internalWorkRequest.setEvidenceTrabajoInterno(evidence);
        serviceModuleInternalWork(internalWorkRequest, modulesIds.getIdInternalWork() != null);
    }

    /**
     * Registers the HFC Internet plus phone checklist. Only ti_int_tel_ fields are written, with
     * the INTERNET evidence placed before the PHONE evidence.
     */
    public void registerInternalWorkHfcInternetTelefono() {
        InternalWorkRequest internalWorkRequest = getInternalWorkRequest();

        List<EvidenceRequest> evidence = new ArrayList<>();
        evidence.addAll(addAllEvidence(evidenceRfAltaNuevaIntWorkHfcInternetPhoneInternet));

        // INTERNET
        internalWorkRequest.setTi_int_tel_int_grap_corr_cab_coax(intWorkHfcInternetPhoneINTERNETGrapeaCoaxial.getValue());
        internalWorkRequest.setTi_int_tel_int_res_rad_curv_cab_coax(intWorkHfcInternetPhoneINTERNETRespetaRadio.getValue());
        internalWorkRequest.setTi_int_tel_int_ins_emta_ub_no_lim_cob_wifi(intWorkHfcInternetPhoneINTERNETIstallEMTA.getValue());
        internalWorkRequest.setTi_int_tel_int_rea_corr_con_cab_coax(intWorkHfcInternetPhoneINTERNETConecterizadoCoaxial.getValue());
        internalWorkRequest.setTi_int_tel_int_ene_emta_dir_tom_corr(intWorkHfcInternetPhoneINTERNETEnergizaEMTA.getValue());
        internalWorkRequest.setTi_int_tel_int_ins_pun_red_emta_dis_cli_sol(intWorkHfcInternetPhoneINTERNETInstallpuntoEMTA.getValue());
        internalWorkRequest.setTi_int_tel_int_ins_red_int_est(intWorkHfcInternetPhoneINTERNETRedInterna.getValue());
        internalWorkRequest.setTi_int_tel_int_ins_pun_red_eq_cli(intWorkHfcInternetPhoneINTERNETDejaEMTA.getValue());
        internalWorkRequest.setTi_int_tel_int_rea_corr_con_cab_utp(intWorkHfcInternetPhoneINTERNETConecterizadoUTP.getValue());
        evidence.addAll(addAllEvidence(evidenceRfAltaNuevaIntWorkHfcInternetPhonePhone));

        // PHONE
        internalWorkRequest.setTi_int_tel_tel_ins_tel_ub_sol_cli(intWorkHfcInternetPhonePHONEInstallPhone.getValue());
        internalWorkRequest.setTi_int_tel_tel_ins_corr_cab_tel_awg_ros_tel(intWorkHfcInternetPhonePHONEInstallAWG.getValue());
        internalWorkRequest.setTi_int_tel_tel_no_ins_corr_ros_tel(intWorkHfcInternetPhonePHONEInstallAWGNoInstallRoseta.getValue());
        internalWorkRequest.setTi_int_tel_tel_no_grap_corr_cab_tel_awg(intWorkHfcInternetPhonePHONEInstallAWGNoGrapea.getValue());
        internalWorkRequest.setTi_int_tel_tel_rj11_no_corr_pon(intWorkHfcInternetPhonePHONEInstallAWGRj11Ponchados.getValue());
        internalWorkRequest.setTi_int_tel_tel_no_rea_corr_curv_cab_awg(intWorkHfcInternetPhonePHONEInstallAWGCurvaturaAWG.getValue());
        // Derived from intWorkHfcInternetPhonePHONEInstallAWG, the control read for
        // ti_int_tel_tel_ins_corr_cab_tel_awg_ros_tel, as in the other phone blocks.
        internalWorkRequest.setTi_int_tel_tel_no_ins_cab_tel_ros_tel(setResponseNoAplicaBoolean(intWorkHfcInternetPhonePHONEInstallAWG));
        internalWorkRequest.setEvidenceTrabajoInterno(evidence);
        serviceModuleInternalWork(internalWorkRequest, modulesIds.getIdInternalWork() != null);
    }

    /**
     * Registers the FTTH IPTV, Internet and phone checklist. Only ti_ftth_iptv_int_tel_ fields are
     * written. Evidence is appended in three blocks: IPTV, INTERNET, then PHONE.
     */
    public void registerInternalWorkFtthIptvInternetPhone() {
        InternalWorkRequest internalWorkRequest = getInternalWorkRequest();

        List<EvidenceRequest> evidence = new ArrayList<>();
        evidence.addAll(addAllEvidence(evidenceRfAltaNuevaIntWorkFtthIptvInternetPhoneIptv));

        // IPTV
        internalWorkRequest.setTi_ftth_iptv_int_tel_iptv_corr_con_cab_utp(intWorkFtthIptvInternetPhoneIPTVConecterizadoUTP.getValue());
        internalWorkRequest.setTi_ftth_iptv_int_tel_iptv_grap_corr_cab_utp(intWorkFtthIptvInternetPhoneIPTVGrapeaUTP.getValue());
        internalWorkRequest.setTi_ftth_iptv_int_tel_iptv_ins_stbip_ub_sol_cli(intWorkFtthIptvInternetPhoneIPTVInstallSTB.getValue());
        internalWorkRequest.setTi_ftth_iptv_int_tel_iptv_stbip_dir_tom_corr(intWorkFtthIptvInternetPhoneIPTVEnergizaSTB.getValue());
        evidence.addAll(addAllEvidence(evidenceRfAltaNuevaIntWorkFtthIptvInternetPhoneInternet));

        // INTERNET
        internalWorkRequest.setTi_ftth_iptv_int_tel_int_corr_con_fib_op(intWorkFtthIptvInternetPhoneINTERNETConecterizadoFibra.getValue());
        internalWorkRequest.setTi_ftth_iptv_int_tel_int_emp_corr_ros_op(intWorkFtthIptvInternetPhoneINTERNETEmpotra.getValue());
        internalWorkRequest.setTi_ftth_iptv_int_tel_int_ener_ont_dir_tom_cor(intWorkFtthIptvInternetPhoneINTERNETEnergizaONT.getValue());
        internalWorkRequest.setTi_ftth_iptv_int_tel_int_grap_corr_fib_op_ros_tel(intWorkFtthIptvInternetPhoneINTERNETGrapeaRoceta.getValue());
        internalWorkRequest.setTi_ftth_iptv_int_tel_int_ins_ont_ub_no_lim_cob_wifi(intWorkFtthIptvInternetPhoneINTERNETConectJumper.getValue());
        internalWorkRequest.setTi_ftth_iptv_int_tel_int_ins_pun_red_eq_cli(intWorkFtthIptvInternetPhoneINTERNETInstallPuntoRed.getValue());
        // Derived from intWorkFtthIptvInternetPhoneINTERNETInstallPuntoRed, the control used on
        // the line above.
        internalWorkRequest.setTi_ftth_iptv_int_tel_int_ins_pun_red_eq_cli_pu_re_cli(setResponseNoAplicaBoolean(intWorkFtthIptvInternetPhoneINTERNETInstallPuntoRed));
        internalWorkRequest.setTi_ftth_iptv_int_tel_int_ins_ont_amb_sol_cli(intWorkFtthIptvInternetPhoneINTERNETInstallONT.getValue());
        internalWorkRequest.setTi_ftth_iptv_int_tel_int_con_corr_res_fib_op_den_ros_op(intWorkFtthIptvInternetPhoneINTERNETAcondicionaRoseta.getValue());
        internalWorkRequest.setTi_ftth_iptv_int_tel_int_ins_red_in_este(intWorkFtthIptvInternetPhoneINTERNETRedEsteticamente.getValue());
        internalWorkRequest.setTi_ftth_iptv_int_tel_int_con_corr_cab_jum_ros_op_ont(intWorkFtthIptvInternetPhoneINTERNEThaciaONT.getValue());
        // The PHONE evidence is appended after all INTERNET fields are set, so it lands last in
        // the list.
        evidence.addAll(addAllEvidence(evidenceRfAltaNuevaIntWorkFtthIptvInternetPhonePhone));

        // PHONE
        internalWorkRequest.setTi_ftth_iptv_int_tel_tel_ins_tel_ub_sol_cli(intWorkFtthIptvInternetPhonePHONEInstallCliente.getValue());
        internalWorkRequest.setTi_ftth_iptv_int_tel_tel_ins_corr_cab_tel_awg_ros_tel(intWorkFtthIptvInternetPhonePHONEInstallAWG.getValue());
        internalWorkRequest.setTi_ftth_iptv_int_tel_tel_no_ins_corr_ros_tel(intWorkFtthIptvInternetPhonePHONEInstallAWGNoRoseta.getValue());
        internalWorkRequest.setTi_ftth_iptv_int_tel_tel_no_gra_corr_cab_tel_awg(intWorkFtthIptvInternetPhonePHONEInstallAWGNoGrapea.getValue());
        internalWorkRequest.setTi_ftth_iptv_int_tel_tel_rj11_no_corr_pon(intWorkFtthIptvInternetPhonePHONEInstallAWGRj11Ponchadas.getValue());
        internalWorkRequest.setTi_ftth_iptv_int_tel_tel_no_rea_corr_cur_cab_awg(intWorkFtthIptvInternetPhonePHONEInstallAWGCurvaturaAWG.getValue());
        // Derived from intWorkFtthIptvInternetPhonePHONEInstallAWG, the control behind
        // ti_ftth_iptv_int_tel_tel_ins_corr_cab_tel_awg_ros_tel, so one answer sets both fields.
        internalWorkRequest.setTi_ftth_iptv_int_tel_tel_no_ins_cab_tel_ros_tel(setResponseNoAplicaBoolean(intWorkFtthIptvInternetPhonePHONEInstallAWG));
        internalWorkRequest.setEvidenceTrabajoInterno(evidence);
        serviceModuleInternalWork(internalWorkRequest, modulesIds.getIdInternalWork() != null);
    }

    /**
     * Registers the FTTH IPTV plus Internet checklist. Only ti_ftth_iptv_int_ fields without the
     * _tel_ part are written, with the IPTV evidence placed before the INTERNET evidence.
     */
    public void registerInternalWorkFtthIptvInternet() {
        InternalWorkRequest internalWorkRequest = getInternalWorkRequest();

        List<EvidenceRequest> evidence = new ArrayList<>();
        evidence.addAll(addAllEvidence(evidenceRfAltaNuevaIntWorkFtthIptvInternetIptv));

        // IPTV
        internalWorkRequest.setTi_ftth_iptv_int_iptv_rea_corr_con_cab_utp(intWorkFtthIptvInternetIPTVConectarizadoUPT.getValue());
        internalWorkRequest.setTi_ftth_iptv_int_iptv_grap_corr_cab_utp(intWorkFtthIptvInternetIPTVGrapeaUTP.getValue());
        internalWorkRequest.setTi_ftth_iptv_int_iptv_stbip_ub_sol_cli(intWorkFtthIptvInternetIPTVInstallSTB.getValue());
        internalWorkRequest.setTi_ftth_iptv_int_iptv_ene_stbip_dir_tom_cor(intWorkFtthIptvInternetIPTVEnergizaSTB.getValue());
        evidence.addAll(addAllEvidence(evidenceRfAltaNuevaIntWorkFtthIptvInternetInternet));

        // INTERNET
        internalWorkRequest.setTi_ftth_iptv_int_int_corr_con_fib_op(intWorkFtthIptvInternetINTERNETConecterizadoFibra.getValue());
        internalWorkRequest.setTi_ftth_iptv_int_int_emp_corr_ros_op(intWorkFtthIptvInternetINTERNETEmpotraRoseta.getValue());
        internalWorkRequest.setTi_ftth_iptv_int_int_ener_ont_dir_tom_corr(intWorkFtthIptvInternetINTERNETEnergizaONT.getValue());
        internalWorkRequest.setTi_ftth_iptv_int_int_grap_corr_fib_op_ros_tel(intWorkFtthIptvInternetINTERNETGrapeaFibra.getValue());
        internalWorkRequest.setTi_ftth_iptv_int_int_con_corr_cab_jum_ros_op_ont(intWorkFtthIptvInternetINTERNETConectJumper.getValue());
        internalWorkRequest.setTi_ftth_iptv_int_int_ins_pun_red_eq_cli(intWorkFtthIptvInternetINTERNETPuntoRed.getValue());
        // Derived from intWorkFtthIptvInternetINTERNETPuntoRed, the control used on the line
        // above.
        internalWorkRequest.setTi_ftth_iptv_int_int_ins_pun_red_eq_cli_pu_re_cli(setResponseNoAplicaBoolean(intWorkFtthIptvInternetINTERNETPuntoRed));
        internalWorkRequest.setTi_ftth_iptv_int_int_ins_ont_ub_no_lim_cob_wifi(intWorkFtthIptvInternetINTERNETInstallONT.getValue());
        internalWorkRequest.setTi_ftth_iptv_int_int_aco_corr_res_fib_op_ros_tel(intWorkFtthIptvInternetINTERNETAcondicionaFibra.getValue());
        internalWorkRequest.setTi_ftth_iptv_int_int_ins_red_int_este(intWorkFtthIptvInternetINTERNETInstallRedEsteticamente.getValue());
        internalWorkRequest.setEvidenceTrabajoInterno(evidence);
        serviceModuleInternalWork(internalWorkRequest, modulesIds.getIdInternalWork() != null);
    }

    /**
     * Registers the FTTH Internet plus phone checklist. Only ti_ftth_int_tel_ fields are written,
     * with the INTERNET evidence placed before the PHONE evidence.
     */
    public void registerInternalWorkFtthInternetPhone() {
        InternalWorkRequest internalWorkRequest = getInternalWorkRequest();

        List<EvidenceRequest> evidence = new ArrayList<>();
        evidence.addAll(addAllEvidence(evidenceRfAltaNuevaIntWorkFtthInternetPhoneInternet));

        // INTERNET
        internalWorkRequest.setTi_ftth_int_tel_int_rea_corr_con_fib_op(intWorkFtthInternetTelefonoINTERNETConecterizadoFibra.getValue());
        internalWorkRequest.setTi_ftth_int_tel_int_emp_corr_ros_op(intWorkFtthInternetTelefonoINTERNETEmpotradaRoseta.getValue());
        internalWorkRequest.setTi_ftth_int_tel_int_ene_ont_dir_tom_corr(intWorkFtthInternetTelefonoINTERNETEnergizaONT.getValue());
        internalWorkRequest.setTi_ftth_int_tel_int_grap_corr_fib_op_ros_tel(intWorkFtthInternetTelefonoINTERNETGrapeaFibra.getValue());
        internalWorkRequest.setTi_ftth_int_tel_int_con_corr_cab_jum_ros_op_ont(intWorkFtthInternetTelefonoINTERNETConectJumper.getValue());
        internalWorkRequest.setTi_ftth_int_tel_int_ins_pun_red_eq_cli(intWorkFtthInternetTelefonoINTERNETInstallPuntoRed.getValue());
        // Derived from intWorkFtthInternetTelefonoINTERNETInstallPuntoRed, the control used on the
        // line above.
        internalWorkRequest.setTi_ftth_int_tel_int_ins_pun_red_eq_cli_pu_re_cli(setResponseNoAplicaBoolean(intWorkFtthInternetTelefonoINTERNETInstallPuntoRed));
        internalWorkRequest.setTi_ftth_int_tel_int_ins_ont_ub_no_lim_cob_wifi(intWorkFtthInternetTelefonoINTERNETInstallONT.getValue());
        internalWorkRequest.setTi_ftth_int_tel_int_acon_corr_res_fib_op_ros_tel(intWorkFtthInternetTelefonoINTERNETAcondicionaRoceta.getValue());
        internalWorkRequest.setTi_ftth_int_tel_int_ins_red_in_est(intWorkFtthInternetTelefonoINTERNETRedEsteticamente.getValue());
        evidence.addAll(addAllEvidence(evidenceRfAltaNuevaIntWorkFtthInternetPhonePhone));

        // PHONE
        internalWorkRequest.setTi_ftth_int_tel_tel_ins_tel_ub_sol_cli(intWorkFtthInternetTelefonoPHONEInstallPhone.getValue());
        internalWorkRequest.setTi_ftth_int_tel_tel_ins_corr_cab_tel_awg_ros_tel(intWorkFtthInternetTelefonoPHONEInstallAWG.getValue());
        internalWorkRequest.setTi_ftth_int_tel_tel_no_ins_corr_ros_tel(intWorkFtthInternetTelefonoPHONEInstallAWGnstallPhone.getValue());
        internalWorkRequest.setTi_ftth_int_tel_tel_no_grap_corr_cab_tel_awg(intWorkFtthInternetTelefonoPHONEInstallAWGNoGrapea.getValue());
        internalWorkRequest.setTi_ftth_int_tel_tel_rj11_no_corr_pon(intWorkFtthInternetTelefonoPHONEInstallAWGRj11Ponchados.getValue());
        internalWorkRequest.setTi_ftth_int_tel_tel_no_corr_curv_cab_awg(intWorkFtthInternetTelefonoPHONEInstallAWGCurvaturaAWG.getValue());
        // Derived from intWorkFtthInternetTelefonoPHONEInstallAWG, the same control that feeds
        // ti_ftth_int_tel_tel_ins_corr_cab_tel_awg_ros_tel.
        internalWorkRequest.setTi_ftth_int_tel_tel_no_cab_tel_ros_tel(setResponseNoAplicaBoolean(intWorkFtthInternetTelefonoPHONEInstallAWG));
        internalWorkRequest.setEvidenceTrabajoInterno(evidence);
        serviceModuleInternalWork(internalWorkRequest, modulesIds.getIdInternalWork() != null);
    }

    /*Service Internal Work*/
    private void serviceModuleInternalWork(InternalWorkRequest internalWorkRequest, final boolean edit) {
        Single<RegisterModulesResponse> singleRegisterInternalWork;
        // When edit is true the same request goes to the edit endpoint instead of the register
        // one; the success and error handling below is shared by both.
        if(!edit){
            singleRegisterInternalWork = getCompanyRepository().postRegisterModuleInternalWork(internalWorkRequest);
        }else {
            singleRegisterInternalWork = getCompanyRepository().postEditModuleInternalWork(internalWorkRequest);
        }
        // The request runs on the io scheduler and its result is handled on the Android main
        // thread, so the status update below happens there. Adding the subscription to the
        // composite disposable lets it be disposed along with the others held there.
        getCompositeDisposable().add(singleRegisterInternalWork
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<RegisterModulesResponse>() {
                    @Override
                    public void onSuccess(RegisterModulesResponse registerModulesResponse) {
                        // A response that arrives but reports failure is treated like a network
                        // error: both set the status to false.
                        if (registerModulesResponse.getSuccess()){
                            if(!edit){
                                // The returned id is stored only on a first register, and only if
                                // none is held yet. A later register response therefore never
                                // replaces an id already recorded.
                                if(modulesIds.getIdInternalWork() == null) {
                                    modulesIds.setIdInternalWork(String.valueOf(registerModulesResponse.getIdModule()));
                                }
                            }
                            // The status is set in every outcome, so anything observing
                            // statusServiceInternalWork always gets a result for each call.
                            setStatusMutableService(statusServiceInternalWork, true);
                        }else{
                            setStatusMutableService(statusServiceInternalWork, false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        setStatusMutableService(statusServiceInternalWork, false);
                    }
                })
        );
    }

    //REGISTERS EQUIPMENTS CONFIGURATION
    private EquipmentConfigurationRequest getEquipamentConfigurationRequest(){
        // Each register method starts from this base. It carries only the central id and the
        // equipment configuration module id; the module id is null until one has been recorded.
        EquipmentConfigurationRequest equipmentRequest = new EquipmentConfigurationRequest();
        equipmentRequest.setIdCentral(modulesIds.getIdCentral());
        equipmentRequest.setIdModule(modulesIds.getIdEquipmentConfiguration());
        return equipmentRequest;
    }
    public void registerEquipmentConfigurationHfcCableCatv(){
        EquipmentConfigurationRequest equipmentRequest = getEquipamentConfigurationRequest();

        // Each getValue() reads the current answer when this method runs, so the request holds the
        // answers as they are at that moment. Fields for other service types are not set here.
        equipmentRequest.setHfc_cab_catv_ver_niv_stb_rang_est(
                equipConfigHfcCableCattvAltaDecoder.getValue()
        );
        equipmentRequest.setHfc_cab_catv_ver_niv_stb_rang_est_der_pext(
                equipConfigHfcCableCattvAltaDecoderPext.getValue()
        );
        equipmentRequest.setHfc_cab_catv_ver_niv_stb_rang_est_de_2n(
                equipConfigHfcCableCattvAltaDecoder2doLv.getValue()
        );
        equipmentRequest.setHfc_cab_catv_ver_niv_stb_rang_est_te_mal_dis_red(
                equipConfigHfcCableCattvAltaDecoderRed.getValue()
        );
        equipmentRequest.setHfc_cab_catv_ver_niv_stb_rang_est_te_mal_con(
                equipConfigHfcCableCattvAltaDecoderConecterizado.getValue()
        );
        equipmentRequest.setHfc_cab_catv_ver_can_paqu_cont(
                equipConfigHfcCableCattvAltaChanels.getValue()
        );
        equipmentRequest.setHfc_cab_catv_ver_can_paqu_cont_der_2n(
                equipConfigHfcCableCattvAltaChanels2doLv.getValue()
        );
        equipmentRequest.setHfc_cab_catv_conf_form_img_corr_tv(
                equipConfigHfcCableCattvAltaConfigFormat.getValue()
        );
        equipmentRequest.setHfc_cab_catv_conf_cont_rem_tv_cont_vol(
                equipConfigHfcCableCattvAltaConfigControl.getValue()
        );
        equipmentRequest.setHfc_cab_catv_exp_fun_stb(
                equipConfigHfcCableCattvAltaFunctioningDecoder.getValue()
        );
        equipmentRequest.setHfc_cab_catv_exp_fun_cont_rem(
                equipConfigHfcCableCattvAltaFunctioningControl.getValue()
        );
        equipmentRequest.setEvidenceConfiguracionEquipos(
                evidenceRfAltaNuevaConfigEquipHfcCatv
        );
        // The second argument is true only when an equipment configuration id is already held, so
        // the same method covers both the first save and later ones.
        serviceModuleEquipmentConfiguration(equipmentRequest, modulesIds.getIdEquipmentConfiguration() != null);
    }
    public void registerEquipmentConfigurationHfcCableIptv(){
        EquipmentConfigurationRequest equipmentRequest = getEquipamentConfigurationRequest();

        // Only the HFC IPTV fields and their evidence are set; the rest of the request keeps what
        // the base request gave it.
        equipmentRequest.setHfc_cab_iptv_ver_ver_corr_claro_vid(
                equipConfigHfcCableIptvAltaVerifyClaroVideo.getValue()
        );
        equipmentRequest.setHfc_cab_iptv_conf_res_corr_tv(
                equipConfigHfcCableIptvAltaConfigTv.getValue()
        );
        equipmentRequest.setHfc_cab_iptv_conf_fec_hor_pais_stbip(
                equipConfigHfcCableIptvAltaConfigHours.getValue()
        );
        equipmentRequest.setHfc_cab_iptv_conf_cont_rem_stbip(
                equipConfigHfcCableIptvAltaConfigControl.getValue()
        );
        equipmentRequest.setHfc_cab_iptv_exp_fun_stbip(
                equipConfigHfcCableIptvAltaExplainSTBIP.getValue()
        );
        equipmentRequest.setHfc_cab_iptv_exp_fun_con_rem(
                equipConfigHfcCableIptvAltaExplainControl.getValue()
        );
        equipmentRequest.setEvidenceConfiguracionEquipos(
                evidenceRfAltaNuevaConfigEquipHfcIptv
        );
        // An id that is already held selects the same path as in the other register methods.
        serviceModuleEquipmentConfiguration(equipmentRequest, modulesIds.getIdEquipmentConfiguration() != null);
    }
    public void registerEquipmentConfigurationHfcCable(){
        EquipmentConfigurationRequest equipmentRequest = getEquipamentConfigurationRequest();
        // This list is new on every call, so evidence from earlier calls is not carried over. IPTV
        // evidence is added first and CATV evidence after it, and the combined list is sent as the
        // one evidence field.
        List<EvidenceRequest> evidenceAll = new ArrayList<>();
        //Iptv Equipment Configuration Request
        evidenceAll.addAll(addAllEvidence(evidenceRfAltaNuevaEquipmentConfigurationHfcCableIptv));
        equipmentRequest.setVer_claro_video_hfc_cab_catviptv_iptv(
                equipConfigHfcCableAltaIptvVerifyClaroVideo.getValue()
        );
        equipmentRequest.setReso_tv_hfc_cab_catviptv_iptv(
                equipConfigHfcCableAltaIptvCoonfigTv.getValue()
        );
        equipmentRequest.setFecha_hora_pais_stbip_hfc_cab_catviptv_iptv(
                equipConfigHfcCableAltaIptvConfigHours.getValue()
        );
        equipmentRequest.setCont_rem_stbip_hfc_cab_catviptv_iptv(
                equipConfigHfcCableAltaIptvConfigControl.getValue()
        );
        equipmentRequest.setFunc_stbip_hfc_cab_catviptv_iptv(
                equipConfigHfcCableAltaIptvExplainSTBIP.getValue()
        );
        //Catv Equipment Configuration Request
        evidenceAll.addAll(addAllEvidence(evidenceRfAltaNuevaEquipmentConfigurationHfcCableCatv));
        equipmentRequest.setHfc_cab_catviptv_catv_ver_niv_stb_rang_est(
                equipConfigHfcCableAltaCatvVerifyLv.getValue()
        );
        equipmentRequest.setHfc_cab_catviptv_catv_ver_can_paq_cont(
                equipConfigHfcCableAltaCatvVerifyChanels.getValue()
        );
        equipmentRequest.setHfc_cab_catviptv_catv_conf_img_corr_tv(
                equipConfigHfcCableAltaCatvConfigTv.getValue()
        );
        equipmentRequest.setHfc_cab_catviptv_catv_conf_cont_rem_tv_cont_vol(
                equipConfigHfcCableAltaCatvConfigControl.getValue()
        );
        equipmentRequest.setHfc_cab_catviptv_catv_exp_func_stb(
                equipConfigHfcCableAltaCatvExplainDecode.getValue()
        );
        equipmentRequest.setHfc_cab_catviptv_catv_exp_func_cont_rem(
                equipConfigHfcCableAltaCatvExplainControl.getValue()
        );
        //Evidence Request
        equipmentRequest.setEvidenceConfiguracionEquipos(evidenceAll);
        // The combined request uses the same id check as the single-service methods.
        serviceModuleEquipmentConfiguration(equipmentRequest, modulesIds.getIdEquipmentConfiguration() != null);
    }
    public void registerEquipmentConfigurationHfcInternet(){
        EquipmentConfigurationRequest equipmentRequest = getEquipamentConfigurationRequest();

        // The first fields are the main checklist answers; the fields after them are the detail
        // answers for pext, network distribution, installation and second level cases.
        equipmentRequest.setCe_hfc_int_conf_band_wifi_2_4(
                equiptConfigHfcInternetAltaConfigWifi24.getValue()
        );
        equipmentRequest.setCe_hfc_int_conf_band_wifi_5(
                equiptConfigHfcInternetAltaConfigWifi25.getValue()
        );
        equipmentRequest.setCe_hfc_int_niv_dows_emta_rang_est(
                equiptConfigHfcInternetAltaVerifyDownStream.getValue()
        );
        equipmentRequest.setCe_hfc_int_niv_upst_emta_dent_rang_est(
                equiptConfigHfcInternetAltaVerifyUpStream.getValue()
        );
        equipmentRequest.setCe_hfc_int_ver_niv_snr_rang_est(
                equiptConfigHfcInternetAltaVerifySNR.getValue()
        );
        // The Modulation64 answer is sent as the upstream field and the Modulation256 answer as
        // the downstream one.
        equipmentRequest.setCe_hfc_int_ver_mod_corr_upst(
                equiptConfigHfcInternetAltaVerifyModulation64.getValue()
        );
        equipmentRequest.setCe_hfc_int_ver_mod_corr_downs(
                equiptConfigHfcInternetAltaVerifyModulation256.getValue()
        );
        equipmentRequest.setCe_hfc_int_ver_no_perd_paq_pru_conec(
                equiptConfigHfcInternetAltaVerifyPackage.getValue()
        );
        equipmentRequest.setCe_hfc_int_vel_cont_cli_corr(
                equiptConfigHfcInternetAltaVerifySpeed.getValue()
        );
        equipmentRequest.setCe_hfc_int_expl_bond_band_wifi_2_4_5(
                equiptConfigHfcInternetAltaExplainBandas.getValue()
        );
        equipmentRequest.setCe_hfc_int_niv_dows_emta_rang_est_de_pext(
                equiptConfigHfcInternetAltaVerifyDownStreamDerivaPext.getValue()
        );
        equipmentRequest.setCe_hfc_int_niv_dows_emta_rang_est_te_mal_dis_red(
                equiptConfigHfcInternetAltaVerifyDownStreamDistribucionRed.getValue()
        );
        equipmentRequest.setCe_hfc_int_niv_dows_emta_rang_est_te_mal_ins(
                equiptConfigHfcInternetAltaVerifyDownStreamIncorrectaInstall.getValue()
        );
        equipmentRequest.setCe_hfc_int_niv_upst_emta_dent_rang_est_der_pext(
                equiptConfigHfcInternetAltaVerifyUpStreamDerivaPext.getValue()
        );
        equipmentRequest.setCe_hfc_int_niv_upst_emta_dent_rang_est_tec_mal_dis_red(
                equiptConfigHfcInternetAltaVerifyUpStreamDistribucionRed.getValue()
        );
        equipmentRequest.setCe_hfc_int_niv_upst_emta_dent_rang_est_tec_inc_ins(
                equiptConfigHfcInternetAltaVerifyUpStreamIncorrectaInstall.getValue()
        );
        equipmentRequest.setCe_hfc_int_ver_niv_snr_rang_est_der_pext(
                equiptConfigHfcInternetAltaVerifySNRPext.getValue()
        );
        equipmentRequest.setCe_hfc_int_ver_niv_snr_rang_est_te_rea_inc_ins(
                equiptConfigHfcInternetAltaVerifySNRIncorrectaInstall.getValue()
        );
        equipmentRequest.setCe_hfc_int_ver_mod_corr_upst_der_pext(
                equiptConfigHfcInternetAltaVerifyModulation64Pext.getValue()
        );
        equipmentRequest.setCe_hfc_int_ver_mod_corr_downs_der_pext(
                equiptConfigHfcInternetAltaVerifyModulation256Pext.getValue()
        );
        equipmentRequest.setCe_hfc_int_ver_no_perd_paq_pru_conec_der_pext(
                equiptConfigHfcInternetAltaVerifyPackagePext.getValue()
        );
        equipmentRequest.setCe_hfc_int_ver_no_perd_paq_pru_conec_tec_rea_inc_ins(
                equiptConfigHfcInternetAltaVerifyPackageInstalacion.getValue()
        );
        equipmentRequest.setCe_hfc_int_ver_no_lat_elev_pru_conec_der_pext(
                equiptConfigHfcInternetAltaVerifyLatencePext.getValue()
        );
        equipmentRequest.setCe_hfc_int_ver_no_lat_elev_pru_conec_te_re_inc_ins(
                equiptConfigHfcInternetAltaVerifyLatenceInstalacion.getValue()
        );
        equipmentRequest.setCe_hfc_int_vel_cont_cli_corr_der_pext(
                equiptConfigHfcInternetAltaVerifySpeedPext.getValue()
        );
        equipmentRequest.setCe_hfc_int_vel_cont_cli_corr_2niv(
                equiptConfigHfcInternetAltaVerifySpeed2doLv.getValue()
        );
        equipmentRequest.setCe_hfc_int_vel_cont_cli_corr_tec_inc_ins(
                equiptConfigHfcInternetAltaVerifySpeedIncorrectInstall.getValue()
        );
        equipmentRequest.setCe_hfc_int_conf_band_wifi_2_4_tec_no_conf_ban_2_4(
                equiptConfigHfcInternetAltaConfigWifi24NoConfig.getValue()
        );
        // This field takes the wifi 2.4 answer object itself, not its value, so it follows the
        // same answer as the main 2.4 field rather than a separate input.
        equipmentRequest.setCe_hfc_int_conf_band_wifi_2_4_hab_conf_ban_ste(
                setResponseNoAplicaBoolean(equiptConfigHfcInternetAltaConfigWifi24)
        );
        equipmentRequest.setCe_hfc_int_conf_band_wifi_5_tec_no_conf_ban_5(
                equiptConfigHfcInternetAltaConfigWifi25NoConfig.getValue()
        );
        // This is derived from the wifi 5 answer object, in the same way as the 2.4 case above.
        equipmentRequest.setCe_hfc_int_conf_band_wifi_5_hab_conf_ban_ste(
                setResponseNoAplicaBoolean(equiptConfigHfcInternetAltaConfigWifi25)
        );
        equipmentRequest.setCe_hfc_int_expl_bond_band_wifi_2_4_5_tec_no_ex_bon_wifi(
                equiptConfigHfcInternetAltaExplainBandasNoConfig.getValue()
        );
        // This is derived from the band explanation answer object, in the same way as the wifi
        // cases above.
        equipmentRequest.setCe_hfc_int_expl_bond_band_wifi_2_4_5_hab_conf_ban_ste(
                setResponseNoAplicaBoolean(equiptConfigHfcInternetAltaExplainBandas)
        );
        equipmentRequest.setEvidenceConfiguracionEquipos(
                evidenceRfAltaNuevaEquipmentConfigurationHfcInternetA
        );
        // The id check is the same as in the other register methods.
        serviceModuleEquipmentConfiguration(equipmentRequest, modulesIds.getIdEquipmentConfiguration() != null);
    }
    public void registerEquipmentConfigurationFtthCableIptv(){
        EquipmentConfigurationRequest equipmentRequest = getEquipamentConfigurationRequest();

        // Only the FTTH IPTV fields and their evidence are set on the base request.
        equipmentRequest.setCe_ftth_cab_iptv_ver_ver_corr_claro_vid(
                equipConfigFtthCableIptvAltaVerifyVersionClaro.getValue()
        );
        equipmentRequest.setCe_ftth_cab_iptv_conf_res_corr_tv(
                equipConfigFtthCableIptvAltaConfigTv.getValue()
        );
        equipmentRequest.setCe_ftth_cab_iptv_conf_fe_ho_pa_stbip(
                equipConfigFtthCableIptvAltaConfigHours.getValue()
        );
        equipmentRequest.setCe_ftth_cab_iptv_conf_cont_rem_stbip(
                equipConfigFtthCableIptvAltaConfigControl.getValue()
        );
        equipmentRequest.setCe_ftth_cab_iptv_exp_fun_stbip(
                equipConfigFtthCableIptvAltaExplainSTBIP.getValue()
        );
        equipmentRequest.setCe_ftth_cab_iptv_exp_fun_con_rem(
                equipConfigFtthCableIptvAltaExplainControl.getValue()
        );
        equipmentRequest.setEvidenceConfiguracionEquipos(
                evidenceRfAltaNuevaEquipmentConfigurationFtthCableIptv
        );
        // The id check is the same as in the other register methods.
        serviceModuleEquipmentConfiguration(equipmentRequest, modulesIds.getIdEquipmentConfiguration() != null);
    }
    public void registerEquipmentConfigurationFtthInternet(){
        EquipmentConfigurationRequest equipmentRequest = getEquipamentConfigurationRequest();

        // The main FTTH internet answers come first, followed by their pext, installation and
        // second level detail answers.
        equipmentRequest.setCe_ftth_int_con_ban_wifi_2_4(
                equipConfigFtthInternetAltaConfigWifi24.getValue()
        );
        equipmentRequest.setCe_ftth_int_con_ban_wifi_5(
                equipConfigFtthInternetAltaConfigWifi5.getValue()
        );
        equipmentRequest.setCe_ftth_int_niv_op_ont_rang_est(
                equipConfigFtthInternetAltaVerifyLvONT.getValue()
        );
        equipmentRequest.setCe_ftth_int_no_perd_paq_pru_con(
                equipConfigFtthInternetAltaVerifyPackage.getValue()
        );
        equipmentRequest.setCe_ftth_int_no_lat_ele_per_con(
                equipConfigFtthInternetAltaVerifyLatence.getValue()
        );
        equipmentRequest.setCe_ftth_int_vel_con_cli_corr(
                equipConfigFtthInternetAltaVerifySpeed.getValue()
        );
        equipmentRequest.setCe_ftth_int_exp_cli_bon_ban_wifi_2_4_5(
                equipConfigFtthInternetAltaExplainWifi.getValue()
        );
        equipmentRequest.setCe_ftth_int_niv_op_ont_rang_est_der_pext(
                equipConfigFtthInternetAltaVerifyLvONTPext.getValue()
        );
        equipmentRequest.setCe_ftth_int_niv_op_ont_rang_est_te_in_in(
                equipConfigFtthInternetAltaVerifyLvONTInstalacion.getValue()
        );
        equipmentRequest.setCe_ftth_int_no_perd_paq_pru_con_der_pext(
                equipConfigFtthInternetAltaVerifyPackagePext.getValue()
        );
        equipmentRequest.setCe_ftth_int_no_perd_paq_pru_con_te_in_in(
                equipConfigFtthInternetAltaVerifyPackageInstalacion.getValue()
        );
        equipmentRequest.setCe_ftth_int_no_lat_ele_per_con_der_pext(
                equipConfigFtthInternetAltaVerifyLatencePext.getValue()
        );
        equipmentRequest.setCe_ftth_int_no_lat_ele_per_con_te_in_in(
                equipConfigFtthInternetAltaVerifyLatenceInstalacion.getValue()
        );
        equipmentRequest.setCe_ftth_int_vel_con_cli_corr_der_pext(
                equipConfigFtthInternetAltaVerifySpeedPext.getValue()
        );
        equipmentRequest.setCe_ftth_int_vel_con_cli_corr_der_2n(
                equipConfigFtthInternetAltaVerifySpeed2doLv.getValue()
        );
        equipmentRequest.setCe_ftth_int_vel_con_cli_corr_te_in_in(
                equipConfigFtthInternetAltaVerifySpeedInstalacion.getValue()
        );
        equipmentRequest.setCe_ftth_int_con_ban_wifi_2_4_tec_no_conf_ban_2_4(
                equipConfigFtthInternetAltaConfigWifi24NoConfig.getValue()
        );
        // As in the HFC internet method, this is derived from the wifi 2.4 answer object rather
        // than from a separate input.
        equipmentRequest.setCe_ftth_int_con_ban_wifi_2_4_hab_conf_ban_ste(
                setResponseNoAplicaBoolean(equipConfigFtthInternetAltaConfigWifi24)
        );
        equipmentRequest.setCe_ftth_int_con_ban_wifi_5_tec_no_conf_ban_5(
                equipConfigFtthInternetAltaConfigWifi5NoConfig.getValue()
        );
        // This is derived from the wifi 5 answer object.
        equipmentRequest.setCe_ftth_int_con_ban_wifi_5_hab_conf_ban_ste(
                setResponseNoAplicaBoolean(equipConfigFtthInternetAltaConfigWifi5)
        );
        equipmentRequest.setCe_ftth_int_exp_cli_bon_ban_wifi_2_4_5_no_bon_wif(
                equipConfigFtthInternetAltaExplicaBondadesWifi24And5NoExplica.getValue()
        );
        // This is derived from the wifi explanation answer object.
        equipmentRequest.setCe_ftth_int_exp_cli_bon_ban_wifi_2_4_5_ha_ste(
                setResponseNoAplicaBoolean(equipConfigFtthInternetAltaExplainWifi)
        );
        equipmentRequest.setEvidenceConfiguracionEquipos(
                evidenceRfAltaNuevaEquipmentConfigurationFtthInternet
        );
        // The id check is the same as in the other register methods.
        serviceModuleEquipmentConfiguration(equipmentRequest, modulesIds.getIdEquipmentConfiguration() != null);
    }

    /*
     * View model that copies the answers of the equipment configuration checklist into one
     * EquipmentConfigurationRequest, together with the evidence gathered for each section, and passes
     * it to serviceModuleEquipmentConfiguration. Each register method covers one service combination
     * and fills only its own group of request fields.
     */
    /**
     * Builds the request for the HFC combination with CATV, IPTV and Internet sections. The
     * sections run in a fixed order (CATV, IPTV, Internet), and each section's evidence is
     * appended before its answers are copied.
     */
    public void registerEquipmentConfiguration() {
        // The request comes from the base class. This method only sets the ce_catv_iptv_int_*
        // fields and the evidence list, so any other field keeps whatever value the request
        // already holds.
        EquipmentConfigurationRequest equipamentConfigurationRequest = getEquipamentConfigurationRequest();

        List<EvidenceRequest> evidencesEquipmentConfig = new ArrayList<>();
        // The list starts empty and keeps insertion order. Evidence therefore reaches the request
        // as CATV, then IPTV, then Internet, and moving one of these addAll calls changes that
        // order.
        evidencesEquipmentConfig.addAll(addAllEvidence(evidenceRfAltaNuevaEquipConfigHFCHfc4serviceCatv));

        // Each suffixed setter that follows (pext, 2n, red, con and the like) takes its own field.
        // These are separate answers that sit next to the base check, not values derived from it.
        // Every value is read once, when this method runs.
        equipamentConfigurationRequest.setCe_catv_iptv_int_catv_ver_niv_stb_rang_est(equipConfigHfcCableCatvIptvInternetPhoneCATVVerigyLvSTB.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_catv_ver_niv_stb_rang_est_de_pext(equipConfigHfcCableCatvIptvInternetPhoneCATVVerigyLvSTBPext.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_catv_ver_niv_stb_rang_est_2n(equipConfigHfcCableCatvIptvInternetPhoneCATVVerigyLvSTB2doLv.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_catv_ver_niv_stb_rang_est_te_mal_dis_red(equipConfigHfcCableCatvIptvInternetPhoneCATVVerigyLvSTBRed.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_catv_ver_niv_stb_rang_est_te_mal_con(equipConfigHfcCableCatvIptvInternetPhoneCATVVerigyLvSTBConecterizado.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_catv_ver_can_acu_paq_cont(equipConfigHfcCableCatvIptvInternetPhoneCATVVerifyChanels.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_catv_ver_can_acu_paq_cont_der_2n(equipConfigHfcCableCatvIptvInternetPhoneCATVVerifyChanels2doLv.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_catv_conf_form_img_corr_tv(equipConfigHfcCableCatvIptvInternetPhoneCATVConfigImgTV.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_catv_conf_cont_rem_tv_cont_vol(equipConfigHfcCableCatvIptvInternetPhoneCATVConfigControl.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_catv_exp_fun_stb(equipConfigHfcCableCatvIptvInternetPhoneCATVExplicaSTB.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_catv_exp_fun_cont_rem(equipConfigHfcCableCatvIptvInternetPhoneCATVExplicaControl.getValue());

        evidencesEquipmentConfig.addAll(addAllEvidence(evidenceRfAltaNuevaEquipConfigHFCHfc4serviceIptv));

        equipamentConfigurationRequest.setCe_catv_iptv_int_iptv_ver_ver_corr_claro_vid(equipConfigHfcCableCatvIptvInternetPhoneIPTVVerifyVersionClaro.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_iptv_conf_res_corr_tv(equipConfigHfcCableCatvIptvInternetPhoneIPTVConfigResolution.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_iptv_conf_fe_ho_pais_stbip(equipConfigHfcCableCatvIptvInternetPhoneIPTVConfigFecha.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_iptv_conf_cont_rem_stbip(equipConfigHfcCableCatvIptvInternetPhoneIPTVConfigControl.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_iptv_exp_fun_stb_ip(equipConfigHfcCableCatvIptvInternetPhoneIPTVExplicaSTB.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_iptv_exp_fun_con_rem(equipConfigHfcCableCatvIptvInternetPhoneIPTVControl.getValue());

        evidencesEquipmentConfig.addAll(addAllEvidence(evidenceRfAltaNuevaEquipConfigHFCHfc4serviceInternet));

        equipamentConfigurationRequest.setCe_catv_iptv_int_int_conf_ban_wifi_2_4(equipConfigHfcCableCatvIptvInternetPhoneINTERNETWifi24.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_int_conf_ban_wifi_5(equipConfigHfcCableCatvIptvInternetPhoneINTERNETWifi5.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_int_niv_dowst_emta_rang_est(equipConfigHfcCableCatvIptvInternetPhoneINTERNETLvDowns.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_int_niv_dowst_emta_rang_est_der_pext(equipConfigHfcCableCatvIptvInternetPhoneINTERNETLvDownsPext.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_int_niv_dowst_emta_rang_est_te_mal_di_r(equipConfigHfcCableCatvIptvInternetPhoneINTERNETLvDownsRed.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_int_niv_dowst_emta_rang_est_te_re_in_in(equipConfigHfcCableCatvIptvInternetPhoneINTERNETLvDownsInstalacion.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_int_niv_upst_emta_rang_est(equipConfigHfcCableCatvIptvInternetPhoneINTERNETLvUpst.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_int_niv_upst_emta_rang_est_de_pext(equipConfigHfcCableCatvIptvInternetPhoneINTERNETLvUpstPext.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_int_niv_upst_emta_rang_est_te_mal_dis_re(equipConfigHfcCableCatvIptvInternetPhoneINTERNETLvUpstRed.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_int_niv_upst_emta_rang_est_re_in_ins(equipConfigHfcCableCatvIptvInternetPhoneINTERNETLvUpstInstalacion.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_int_ver_niv_snr_rang_est(equipConfigHfcCableCatvIptvInternetPhoneINTERNETVerifyLvSNR.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_int_mod_corr_ups(equipConfigHfcCableCatvIptvInternetPhoneINTERNETVerifyModulacionUpst.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_int_mod_corr_downs(equipConfigHfcCableCatvIptvInternetPhoneINTERNETVerifyModulacionDown.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_int_ver_no_perd_paq_pru_conect(equipConfigHfcCableCatvIptvInternetPhoneINTERNETNoLostPackage.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_int_ver_no_lat_elev_prueb_conect(equipConfigHfcCableCatvIptvInternetPhoneINTERNETNoLatence.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_int_vel_cont_cli_corr(equipConfigHfcCableCatvIptvInternetPhoneINTERNETSpeedCliente.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_int_exp_cli_bond_band_wifi_2_4_5(equipConfigHfcCableCatvIptvInternetPhoneINTERNETWifi245.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_int_conf_ban_wifi_2_4_tec_no_con_2_4(equipConfigHfcCableCatvIptvInternetPhoneINTERNETConfigWifi24NoConfig.getValue());
        // This value has no field of its own. It is produced by setResponseNoAplicaBoolean from
        // the same Wifi24 field that feeds setCe_catv_iptv_int_int_conf_ban_wifi_2_4, so changing
        // that field changes both request values.
        equipamentConfigurationRequest.setCe_catv_iptv_int_int_conf_ban_wifi_2_4_hab_con_ste(setResponseNoAplicaBoolean(equipConfigHfcCableCatvIptvInternetPhoneINTERNETWifi24));
        equipamentConfigurationRequest.setCe_catv_iptv_int_int_conf_ban_wifi_5_tec_no_con_5(equipConfigHfcCableCatvIptvInternetPhoneINTERNETConfigWifi5NoConfig.getValue());
        // Derived from the same Wifi5 field as setCe_catv_iptv_int_int_conf_ban_wifi_5, so the two
        // request values move together.
        equipamentConfigurationRequest.setCe_catv_iptv_int_int_conf_ban_wifi_5_hab_con_ste(setResponseNoAplicaBoolean(equipConfigHfcCableCatvIptvInternetPhoneINTERNETWifi5));
        equipamentConfigurationRequest.setCe_catv_iptv_int_int_exp_cli_bond_band_wifi_2_4_5_te_no_ex_bon(equipConfigHfcCableCatvIptvInternetPhoneINTERNETExplicaBondadesWifi24And5NoExplica.getValue());
        // Derived from the same Wifi245 field as
        // setCe_catv_iptv_int_int_exp_cli_bond_band_wifi_2_4_5.
        equipamentConfigurationRequest.setCe_catv_iptv_int_int_exp_cli_bond_band_wifi_2_4_5_ha_co_ste(setResponseNoAplicaBoolean(equipConfigHfcCableCatvIptvInternetPhoneINTERNETWifi245));
        equipamentConfigurationRequest.setCe_catv_iptv_int_int_ver_niv_snr_rang_est_der_pext(equipConfigHfcCableCatvIptvInternetPhoneINTERNETVerifyLvSNRPext.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_int_ver_niv_snr_rang_est_te_inc_ins(equipConfigHfcCableCatvIptvInternetPhoneINTERNETVerifyLvSNRInstalacion.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_int_mod_corr_ups_der_pext(equipConfigHfcCableCatvIptvInternetPhoneINTERNETVerifyModulacionUpstPext.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_int_mod_corr_downs_der_pext(equipConfigHfcCableCatvIptvInternetPhoneINTERNETVerifyModulacionDownPext.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_int_ver_no_perd_paq_pru_conect_der_pext(equipConfigHfcCableCatvIptvInternetPhoneINTERNETNoLostPackagePext.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_int_ver_no_perd_paq_pru_conect_te_inc_ins(equipConfigHfcCableCatvIptvInternetPhoneINTERNETNoLostPackageInstalacion.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_int_ver_no_lat_elev_prueb_conect_der_pext(equipConfigHfcCableCatvIptvInternetPhoneINTERNETNoLatencePext.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_int_ver_no_lat_elev_prueb_conect_te_inc_in(equipConfigHfcCableCatvIptvInternetPhoneINTERNETNoLatenceInstalacion.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_int_vel_cont_cli_corr_der_pext(equipConfigHfcCableCatvIptvInternetPhoneINTERNETSpeedClientePext.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_int_vel_cont_cli_corr_der_2n(equipConfigHfcCableCatvIptvInternetPhoneINTERNETSpeedCliente2DoLv.getValue());
        equipamentConfigurationRequest.setCe_catv_iptv_int_int_vel_cont_cli_corr_te_inc_in(equipConfigHfcCableCatvIptvInternetPhoneINTERNETSpeedClienteInstalacion.getValue());

        // Attached only after all three sections have appended their evidence, so the request
        // carries the complete list.
        equipamentConfigurationRequest.setEvidenceConfiguracionEquipos(evidencesEquipmentConfig);

        // The second argument is true only when modulesIds already holds an equipment
        // configuration id. What that flag changes is decided inside
        // serviceModuleEquipmentConfiguration.
        serviceModuleEquipmentConfiguration(equipamentConfigurationRequest, modulesIds.getIdEquipmentConfiguration() != null);
    }

    /**
     * Builds the request for the HFC combination with CATV and Internet sections. It has no IPTV
     * section, so it neither reads IPTV fields nor collects IPTV evidence. It fills only the
     * ce_catv_int_tel_* fields of the request.
     */
    public void registerEquipmentConfigurationHfcCatvInternetPhone() {
        // As in registerEquipmentConfiguration, only the fields set below and the evidence list
        // are written; everything else on the request keeps its current value.
        EquipmentConfigurationRequest equipamentConfigurationRequest = getEquipamentConfigurationRequest();

        List<EvidenceRequest> evidencesEquipmentConfig = new ArrayList<>();
        // Evidence order in the request is CATV first, then Internet, following the order of these
        // addAll calls.
        evidencesEquipmentConfig.addAll(addAllEvidence(evidenceRfAltaNuevaEquipConfigHfcCatvIntInternetPhoneCatv));

        equipamentConfigurationRequest.setCe_catv_int_tel_catv_ver_niv_stb_ran_est(equipConfigHfcCableCatvInternetPhoneCATVVerifyLvSTB.getValue());
        equipamentConfigurationRequest.setCe_catv_int_tel_catv_ver_niv_stb_ran_est_der_pext(equipConfigHfcCableCatvInternetPhoneCATVVerifyLvSTBPext.getValue());
        equipamentConfigurationRequest.setCe_catv_int_tel_catv_ver_niv_stb_ran_est_der_2n(equipConfigHfcCableCatvInternetPhoneCATVVerifyLvSTB2doLv.getValue());
        equipamentConfigurationRequest.setCe_catv_int_tel_catv_ver_niv_stb_ran_est_te_mal_dis_re(equipConfigHfcCableCatvInternetPhoneCATVVerifyLvSTBRed.getValue());
        equipamentConfigurationRequest.setCe_catv_int_tel_catv_ver_niv_stb_ran_est_te_mal_co(equipConfigHfcCableCatvInternetPhoneCATVVerifyLvSTBConecterizado.getValue());
        equipamentConfigurationRequest.setCe_catv_int_tel_catv_ver_can_paq_cont(equipConfigHfcCableCatvInternetPhoneCATVVerifyChanels.getValue());
        equipamentConfigurationRequest.setCe_catv_int_tel_catv_ver_can_paq_cont_der_2n(equipConfigHfcCableCatvInternetPhoneCATVVerifyChanels2doLv.getValue());
        equipamentConfigurationRequest.setCe_catv_int_tel_catv_conf_img_corr_tv(equipConfigHfcCableCatvInternetPhoneCATVConfigImage.getValue());
        equipamentConfigurationRequest.setCe_catv_int_tel_catv_con_cont_rem_tv_con_vol(equipConfigHfcCableCatvInternetPhoneCATVConfigControl.getValue());
        equipamentConfigurationRequest.setCe_catv_int_tel_catv_exp_fun_stb(equipConfigHfcCableCatvInternetPhoneCATVExplicaSTB.getValue());
        equipamentConfigurationRequest.setCe_catv_int_tel_catv_ex_fun_cont_rem(equipConfigHfcCableCatvInternetPhoneCATVExplicaControl.getValue());

        evidencesEquipmentConfig.addAll(addAllEvidence(evidenceRfAltaNuevaEquipConfigHfcCatvIntInternetPhoneInternet));

        equipamentConfigurationRequest.setCe_catv_int_tel_int_conf_ban_wifi_2_4(equipConfigHfcCableCatvInternetPhoneINTERNETWifi24.getValue());
        // The 5 GHz band answer is read from the field named WIFI25.
        // setCe_catv_int_tel_int_conf_ban_wifi_5_hab_con_ban_ste reads the same field, so the two
        // stay tied to one answer.
        equipamentConfigurationRequest.setCe_catv_int_tel_int_conf_ban_wifi_5(equipConfigHfcCableCatvInternetPhoneINTERNETWIFI25.getValue());
        equipamentConfigurationRequest.setCe_catv_int_tel_int_niv_dows_emta_ran_est(equipConfigHfcCableCatvInternetPhoneINTERNETLvDowns.getValue());
        equipamentConfigurationRequest.setCe_catv_int_tel_int_niv_ups_emta_ran_est(equipConfigHfcCableCatvInternetPhoneINTERNETLvUpst.getValue());
        equipamentConfigurationRequest.setCe_catv_int_tel_int_ver_niv_snr_ran_est(equipConfigHfcCableCatvInternetPhoneINTERNETLvSNR.getValue());
        equipamentConfigurationRequest.setCe_catv_int_tel_int_ver_mod_corr_ups(equipConfigHfcCableCatvInternetPhoneINTERNETVerifyModulacionUpst.getValue());
        equipamentConfigurationRequest.setCe_catv_int_tel_int_mod_corr_downs(equipConfigHfcCableCatvInternetPhoneINTERNETVerifyModulacionDwns.getValue());
        equipamentConfigurationRequest.setCe_catv_int_tel_int_ver_no_perd_paq_prueb_con(equipConfigHfcCableCatvInternetPhoneINTERNETNoLostPackage.getValue());
        equipamentConfigurationRequest.setCe_catv_int_tel_int_ver_no_lat_el_pru_con(equipConfigHfcCableCatvInternetPhoneINTERNETNoLatence.getValue());
        equipamentConfigurationRequest.setCe_catv_int_tel_int_vel_cont_cli_corr(equipConfigHfcCableCatvInternetPhoneINTERNETCorrectSpeed.getValue());
        equipamentConfigurationRequest.setCe_catv_int_tel_int_exp_bond_wifi_2_4_5(equipConfigHfcCableCatvInternetPhoneINTERNETWifi245.getValue());
        equipamentConfigurationRequest.setCe_catv_int_tel_int_niv_dows_emta_ran_est_der_pext(equipConfigHfcCableCatvInternetPhoneINTERNETLvDownsPext.getValue());
        equipamentConfigurationRequest.setCe_catv_int_tel_int_niv_dows_emta_ran_est_mal_dis_red(equipConfigHfcCableCatvInternetPhoneINTERNETLvDownsRed.getValue());
        equipamentConfigurationRequest.setCe_catv_int_tel_int_niv_dows_emta_ran_est_tec_inc_in(equipConfigHfcCableCatvInternetPhoneINTERNETLvDownsInstalacion.getValue());
        equipamentConfigurationRequest.setCe_catv_int_tel_int_niv_ups_emta_ran_est_der_pext(equipConfigHfcCableCatvInternetPhoneINTERNETLvUpstPext.getValue());
        equipamentConfigurationRequest.setCe_catv_int_tel_int_niv_ups_emta_ran_est_te_mal_dis_re(equipConfigHfcCableCatvInternetPhoneINTERNETLvUpstRed.getValue());
        equipamentConfigurationRequest.setCe_catv_int_tel_int_niv_ups_emta_ran_est_te_in_in(equipConfigHfcCableCatvInternetPhoneINTERNETLvUpstInstalacion.getValue());
        equipamentConfigurationRequest.setCe_catv_int_tel_int_ver_niv_snr_ran_est_der_pext(equipConfigHfcCableCatvInternetPhoneINTERNETLvSNRPext.getValue());
        equipamentConfigurationRequest.setCe_catv_int_tel_int_ver_niv_snr_ran_est_re_inc_ins(equipConfigHfcCableCatvInternetPhoneINTERNETLvSNRInstalacion.getValue());
        equipamentConfigurationRequest.setCe_catv_int_tel_int_ver_mod_corr_ups_der_pext(equipConfigHfcCableCatvInternetPhoneINTERNETVerifyModulacionUpstPext.getValue());
        equipamentConfigurationRequest.setCe_catv_int_tel_int_mod_corr_downs_der_pext(equipConfigHfcCableCatvInternetPhoneINTERNETVerifyModulacionDwnsPext.getValue());
        equipamentConfigurationRequest.setCe_catv_int_tel_int_ver_no_perd_paq_prueb_con_der_pext(equipConfigHfcCableCatvInternetPhoneINTERNETNoLostPackagePext.getValue());
        equipamentConfigurationRequest.setCe_catv_int_tel_int_ver_no_perd_paq_prueb_con_te_in_in(equipConfigHfcCableCatvInternetPhoneINTERNETNoLostPackageInstalacion.getValue());
        equipamentConfigurationRequest.setCe_catv_int_tel_int_ver_no_lat_el_pru_con_der_pext(equipConfigHfcCableCatvInternetPhoneINTERNETNoLatencePext.getValue());
        equipamentConfigurationRequest.setCe_catv_int_tel_int_ver_no_lat_el_pru_con_te_in_in(equipConfigHfcCableCatvInternetPhoneINTERNETNoLatenceInstalacion.getValue());
        equipamentConfigurationRequest.setCe_catv_int_tel_int_vel_cont_cli_corr_der_pext(equipConfigHfcCableCatvInternetPhoneINTERNETCorrectSpeedPext.getValue());
        equipamentConfigurationRequest.setCe_catv_int_tel_int_vel_cont_cli_corr_der_2n(equipConfigHfcCableCatvInternetPhoneINTERNETCorrectSpeed2DoLv.getValue());
        equipamentConfigurationRequest.setCe_catv_int_tel_int_vel_cont_cli_corr_rea_in_in(equipConfigHfcCableCatvInternetPhoneINTERNETCorrectSpeedInstalacion.getValue());
        equipamentConfigurationRequest.setCe_catv_int_tel_int_conf_ban_wifi_2_4_tec_no_con_ban_2_4(equipConfigHfcCableCatvInternetPhoneINTERNETConfigWifi24NoConfig.getValue());
        // This value has no field of its own. It comes from setResponseNoAplicaBoolean on the same
        // Wifi24 field that feeds setCe_catv_int_tel_int_conf_ban_wifi_2_4.
        equipamentConfigurationRequest.setCe_catv_int_tel_int_conf_ban_wifi_2_4_hab_con_ban_st(setResponseNoAplicaBoolean(equipConfigHfcCableCatvInternetPhoneINTERNETWifi24));
        equipamentConfigurationRequest.setCe_catv_int_tel_int_conf_ban_wifi_5_tec_no_conf_ban_5(equipConfigHfcCableCatvInternetPhoneINTERNETConfigWifi5NoConfig.getValue());
        // Derived from the WIFI25 field, which is also the source of
        // setCe_catv_int_tel_int_conf_ban_wifi_5.
        equipamentConfigurationRequest.setCe_catv_int_tel_int_conf_ban_wifi_5_hab_con_ban_ste(setResponseNoAplicaBoolean(equipConfigHfcCableCatvInternetPhoneINTERNETWIFI25));
        equipamentConfigurationRequest.setCe_catv_int_tel_int_exp_bond_wifi_2_4_5_tec_no_ex_bon_wifi(equipConfigHfcCableCatvInternetPhoneINTERNETExplicaBondadesWifi24And5NoExplica.getValue());
        // Derived from the same Wifi245 field as setCe_catv_int_tel_int_exp_bond_wifi_2_4_5.
        equipamentConfigurationRequest.setCe_catv_int_tel_int_exp_bond_wifi_2_4_5_hab_conf_ban_ste(setResponseNoAplicaBoolean(equipConfigHfcCableCatvInternetPhoneINTERNETWifi245));

        // Set once, after both sections have appended their evidence.
        equipamentConfigurationRequest.setEvidenceConfiguracionEquipos(evidencesEquipmentConfig);

        // Passes true only when modulesIds already holds an equipment configuration id, the same
        // rule as in registerEquipmentConfiguration.
        serviceModuleEquipmentConfiguration(equipamentConfigurationRequest, modulesIds.getIdEquipmentConfiguration() != null);
    }

    /**
     * Builds the equipment-configuration request for the HFC IPTV/Internet/Phone checklist and
     * sends it. Every answer is read with getValue() at the moment of the call, so later edits to
     * the inputs do not reach this request. Any request field this method does not set keeps
     * whatever value getEquipamentConfigurationRequest() returned it with. The CATV method below
     * has the same structure, so a change to the shared steps should be made in both.
     */
    public void registerEquipmentConfigurationHfcIptvInternetPhone() {

        EquipmentConfigurationRequest equipamentConfigurationRequest = getEquipamentConfigurationRequest();
        // A new list on each call, so the evidence sent holds only what this call collects, not
        // what an earlier registration collected.
        List<EvidenceRequest> evidenceList = new ArrayList<>();

        // IPTV evidence is appended before Internet evidence, so the list sent is ordered with the
        // IPTV section first. Moving these addAll calls changes that order.
        evidenceList.addAll(addAllEvidence(evidenceRfAltaNuevaEquipConfigHfcIptvInternetPhoneIptv));
        equipamentConfigurationRequest.setCe_iptv_int_tel_iptv_ver_corr_claro_vid(equipConfigHfcIptvInternetPhoneIPTVVerifyVersion.getValue());
        equipamentConfigurationRequest.setCe_iptv_int_tel_iptv_conf_res_corr_tv(equipConfigHfcIptvInternetPhoneIPTVConfigTV.getValue());
        equipamentConfigurationRequest.setCe_iptv_int_tel_iptv_conf_fe_ho_pais_stbip(equipConfigHfcIptvInternetPhoneIPTVConfigFecha.getValue());
        equipamentConfigurationRequest.setCe_iptv_int_tel_iptv_conf_con_rem_stbip(equipConfigHfcIptvInternetPhoneIPTVConfigControl.getValue());
        equipamentConfigurationRequest.setCe_iptv_int_tel_iptv_exp_fun_stbip(equipConfigHfcIptvInternetPhoneIPTVExplicaSTB.getValue());
        equipamentConfigurationRequest.setCe_iptv_int_tel_iptv_exp_fun_con_rem(equipConfigHfcIptvInternetPhoneIPTVExplicaControl.getValue());

        evidenceList.addAll(addAllEvidence(evidenceRfAltaNuevaEquipConfigHfcIptvInternetPhoneInternet));
        equipamentConfigurationRequest.setCe_iptv_int_tel_int_conf_ban_wifi_2_4(equipConfigHfcIptvInternetPhoneINTERNETWifi24.getValue());
        equipamentConfigurationRequest.setCe_iptv_int_tel_int_conf_ban_wifi_5(equipConfigHfcIptvInternetPhoneINTERNETWifi5.getValue());
        equipamentConfigurationRequest.setCe_iptv_int_tel_int_downs_emta_rang_est(equipConfigHfcIptvInternetPhoneINTERNETLvDonws.getValue());
        equipamentConfigurationRequest.setCe_iptv_int_tel_int_ups_emta_rang_est(equipConfigHfcIptvInternetPhoneINTERNETLvUpts.getValue());
        equipamentConfigurationRequest.setCe_iptv_int_tel_int_niv_snr_rang_est(equipConfigHfcIptvInternetPhoneINTERNETLvSNR.getValue());
        equipamentConfigurationRequest.setCe_iptv_int_tel_int_mod_corr_ups(equipConfigHfcIptvInternetPhoneINTERNETModulacionUpst.getValue());
        equipamentConfigurationRequest.setCe_iptv_int_tel_int_mod_corr_downs(equipConfigHfcIptvInternetPhoneINTERNETModulacionDowns.getValue());
        equipamentConfigurationRequest.setCe_iptv_int_tel_int_ver_no_perd_paq_pru_conect(equipConfigHfcIptvInternetPhoneINTERNETNoLostPackage.getValue());
        equipamentConfigurationRequest.setCe_iptv_int_tel_int_no_lat_ele_pru_con(equipConfigHfcIptvInternetPhoneINTERNETNoLatencia.getValue());
        equipamentConfigurationRequest.setCe_iptv_int_tel_int_vel_con_cli_corr(equipConfigHfcIptvInternetPhoneINTERNETSpeedCliente.getValue());
        equipamentConfigurationRequest.setCe_iptv_int_tel_int_exp_bon_ban_wifi_2_4_5(equipConfigHfcIptvInternetPhoneINTERNETWifi245.getValue());
        equipamentConfigurationRequest.setCe_iptv_int_tel_int_downs_emta_rang_est_der_pext(equipConfigHfcIptvInternetPhoneINTERNETLvDonwsPext.getValue());
        equipamentConfigurationRequest.setCe_iptv_int_tel_int_downs_emta_rang_est_te_mal_dis_red(equipConfigHfcIptvInternetPhoneINTERNETLvDonwsRed.getValue());
        equipamentConfigurationRequest.setCe_iptv_int_tel_int_downs_emta_rang_est_te_in_in(equipConfigHfcIptvInternetPhoneINTERNETLvDonwsInstalacion.getValue());
        equipamentConfigurationRequest.setCe_iptv_int_tel_int_ups_emta_rang_est_de_pext(equipConfigHfcIptvInternetPhoneINTERNETLvUptsPext.getValue());
        equipamentConfigurationRequest.setCe_iptv_int_tel_int_ups_emta_rang_est_re_mal_dis_re(equipConfigHfcIptvInternetPhoneINTERNETLvUptsRed.getValue());
        equipamentConfigurationRequest.setCe_iptv_int_tel_int_ups_emta_rang_est_rea_in_in(equipConfigHfcIptvInternetPhoneINTERNETLvUptsInstalacion.getValue());
        equipamentConfigurationRequest.setCe_iptv_int_tel_int_niv_snr_rang_est_der_pext(equipConfigHfcIptvInternetPhoneINTERNETLvSNRPext.getValue());
        equipamentConfigurationRequest.setCe_iptv_int_tel_int_niv_snr_rang_est_te_in_in(equipConfigHfcIptvInternetPhoneINTERNETLvSNRInstalacion.getValue());
        equipamentConfigurationRequest.setCe_iptv_int_tel_int_mod_corr_ups_der_pext(equipConfigHfcIptvInternetPhoneINTERNETModulacionUpstPext.getValue());
        equipamentConfigurationRequest.setCe_iptv_int_tel_int_mod_corr_downs_der_pext(equipConfigHfcIptvInternetPhoneINTERNETModulacionDownsPext.getValue());
        equipamentConfigurationRequest.setCe_iptv_int_tel_int_ver_no_perd_paq_pru_conect_der_pext(equipConfigHfcIptvInternetPhoneINTERNETNoLostPackagePext.getValue());
        equipamentConfigurationRequest.setCe_iptv_int_tel_int_ver_no_perd_paq_pru_conect_te_in_in(equipConfigHfcIptvInternetPhoneINTERNETNoLostPackageInstalacion.getValue());
        equipamentConfigurationRequest.setCe_iptv_int_tel_int_no_lat_ele_pru_con_der_pext(equipConfigHfcIptvInternetPhoneINTERNETNoLatenciaPext.getValue());
        equipamentConfigurationRequest.setCe_iptv_int_tel_int_no_lat_ele_pru_con_te_in_in(equipConfigHfcIptvInternetPhoneINTERNETNoLatenciaInstalacion.getValue());
        equipamentConfigurationRequest.setCe_iptv_int_tel_int_vel_con_cli_corr_der_pext(equipConfigHfcIptvInternetPhoneINTERNETSpeedClientePext.getValue());
        equipamentConfigurationRequest.setCe_iptv_int_tel_int_vel_con_cli_corr_der_2n(equipConfigHfcIptvInternetPhoneINTERNETSpeedCliente2DoLv.getValue());
        equipamentConfigurationRequest.setCe_iptv_int_tel_int_vel_con_cli_corr_te_in_in(equipConfigHfcIptvInternetPhoneINTERNETSpeedClienteInstalacion.getValue());
        equipamentConfigurationRequest.setCe_iptv_int_tel_int_conf_ban_wifi_2_4_tec_no_con_ban_2_4(equipConfigHfcIptvInternetPhoneINTERNETConfigWifi24NoConfig.getValue());
        // This field has no input of its own. It is derived through setResponseNoAplicaBoolean
        // from the same Wi-Fi 2.4 input read in the first Internet setter, so it always follows
        // that answer.
        equipamentConfigurationRequest.setCe_iptv_int_tel_int_conf_ban_wifi_2_4_hab_conf_ban_ste(setResponseNoAplicaBoolean(equipConfigHfcIptvInternetPhoneINTERNETWifi24));
        equipamentConfigurationRequest.setCe_iptv_int_tel_int_conf_ban_wifi_5_tec_no_conf_ban_5(equipConfigHfcIptvInternetPhoneINTERNETConfigWifi5NoConfig.getValue());
        // Derived from the Wi-Fi 5 input in the same way, not from a separate field.
        equipamentConfigurationRequest.setCe_iptv_int_tel_int_conf_ban_wifi_5_hab_conf_ban_ste(setResponseNoAplicaBoolean(equipConfigHfcIptvInternetPhoneINTERNETWifi5));
        equipamentConfigurationRequest.setCe_iptv_int_tel_int_exp_bon_ban_wifi_2_4_5_tec_no_ex_bon_wifi(equipConfigHfcIptvInternetPhoneINTERNETExplicaBondadesWifi24And5NoExplica.getValue());
        // Derived from the combined 2.4/5 input that also feeds the exp_bon_ban_wifi_2_4_5 field,
        // so the two cannot be set independently.
        equipamentConfigurationRequest.setCe_iptv_int_tel_int_exp_bon_ban_wifi_2_4_5_hab_ban_ste(setResponseNoAplicaBoolean(equipConfigHfcIptvInternetPhoneINTERNETWifi245));

        // The evidence list is attached only after both sections have added to it, so the request
        // carries both sections' evidence.
        equipamentConfigurationRequest.setEvidenceConfiguracionEquipos(evidenceList);
        // The flag is true only when modulesIds already holds a non-null equipment-configuration
        // id, and false when that id is null. It is evaluated at call time, so it reflects the ids
        // as they are when this method runs.
        serviceModuleEquipmentConfiguration(equipamentConfigurationRequest, modulesIds.getIdEquipmentConfiguration() != null);
    }

    /**
     * Builds and sends the equipment-configuration request for the HFC CATV/Internet checklist.
     * Answers are read once, at call time, and unset request fields are left as
     * getEquipamentConfigurationRequest() returned them. This mirrors the IPTV method above,
     * including the derived fields and the final flag.
     */
    public void registerEquipmentConfigurationHfcCatvInternet() {

        EquipmentConfigurationRequest equipamentConfigurationRequest = getEquipamentConfigurationRequest();
        // A fresh list per call, so evidence from earlier registrations is not carried into this
        // request.
        List<EvidenceRequest> evidenceList = new ArrayList<>();

        // CATV evidence goes in before Internet evidence, which fixes the order of the list that
        // is sent.
        evidenceList.addAll(addAllEvidence(evidenceRfAltaNuevaEquipConfigHfcCatvInternetCatv));
        equipamentConfigurationRequest.setCe_catv_int_catv_niv_stb_rang_est(equipConfigHfcCatvInternetCATVLvSTB.getValue());
        equipamentConfigurationRequest.setCe_catv_int_catv_niv_stb_rang_est_der_pext(equipConfigHfcCatvInternetCATVLvSTBPext.getValue());
        equipamentConfigurationRequest.setCe_catv_int_catv_niv_stb_rang_est_der_2n(equipConfigHfcCatvInternetCATVLvSTB2doLv.getValue());
        equipamentConfigurationRequest.setCe_catv_int_catv_niv_stb_rang_est_te_mal_dis_re(equipConfigHfcCatvInternetCATVLvSTBRed.getValue());
        equipamentConfigurationRequest.setCe_catv_int_catv_niv_stb_rang_est_re_ma_col(equipConfigHfcCatvInternetCATVLvSTBConecterizado.getValue());
        equipamentConfigurationRequest.setCe_catv_int_catv_can_acu_paq_cont(equipConfigHfcCatvInternetCATVVerifyChanels.getValue());
        equipamentConfigurationRequest.setCe_catv_int_catv_can_acu_paq_cont_der_2n(equipConfigHfcCatvInternetCATVVerifyChanels2doLv.getValue());
        equipamentConfigurationRequest.setCe_catv_int_catv_conf_form_img_corr_tv(equipConfigHfcCatvInternetCATVConfigFormat.getValue());
        equipamentConfigurationRequest.setCe_catv_int_catv_conf_cont_rem_tv_con_vol(equipConfigHfcCatvInternetCATVConfigControl.getValue());
        equipamentConfigurationRequest.setCe_catv_int_catv_exp_fun_stb(equipConfigHfcCatvInternetCATVExplicaSTB.getValue());
        equipamentConfigurationRequest.setCe_catv_int_catv_exp_fun_con_rem(equipConfigHfcCatvInternetCATVExplicaControl.getValue());

        evidenceList.addAll(addAllEvidence(evidenceRfAltaNuevaEquipConfigHfcCatvInternetInternet));
        equipamentConfigurationRequest.setCe_catv_int_int_conf_ban_wifi_2_4(equipConfigHfcCatvInternetINTERNETWifi24.getValue());
        equipamentConfigurationRequest.setCe_catv_int_int_conf_ban_wifi_5(equipConfigHfcCatvInternetINTERNETWifi5.getValue());
        equipamentConfigurationRequest.setCe_catv_int_int_niv_downs_emta_rang_est(equipConfigHfcCatvInternetINTERNETLvDowns.getValue());
        equipamentConfigurationRequest.setCe_catv_int_int_niv_ups_emta_rang_est(equipConfigHfcCatvInternetINTERNETLvUpst.getValue());
        equipamentConfigurationRequest.setCe_catv_int_int_niv_snr_rang_est(equipConfigHfcCatvInternetINTERNETLvSNR.getValue());
        equipamentConfigurationRequest.setCe_catv_int_int_mod_corr_ups(equipConfigHfcCatvInternetINTERNETModulacionUpst.getValue());
        equipamentConfigurationRequest.setCe_catv_int_int_mod_corr_downs(equipConfigHfcCatvInternetINTERNETModulacionDowns.getValue());
        equipamentConfigurationRequest.setCe_catv_int_int_no_perd_paq_pru_con(equipConfigHfcCatvInternetINTERNETLostPackage.getValue());
        equipamentConfigurationRequest.setCe_catv_int_int_ver_no_lat_ele_pru_con(equipConfigHfcCatvInternetINTERNETNoLatence.getValue());
        equipamentConfigurationRequest.setCe_catv_int_int_vel_con_cli_corr(equipConfigHfcCatvInternetINTERNETSpeedCliente.getValue());
        equipamentConfigurationRequest.setCe_catv_int_int_exp_cli_bond_ban_wifi_2_4_5(equipConfigHfcCatvInternetINTERNETWifi245.getValue());
        equipamentConfigurationRequest.setCe_catv_int_int_niv_downs_emta_rang_est_der_pext(equipConfigHfcCatvInternetINTERNETLvDownsPext.getValue());
        equipamentConfigurationRequest.setCe_catv_int_int_niv_downs_emta_rang_est_te_ma_dis_re(equipConfigHfcCatvInternetINTERNETLvDownsRed.getValue());
        equipamentConfigurationRequest.setCe_catv_int_int_niv_downs_emta_rang_est_te_in_in(equipConfigHfcCatvInternetINTERNETLvDownsInstalacion.getValue());
        equipamentConfigurationRequest.setCe_catv_int_int_niv_ups_emta_rang_est_der_pext(equipConfigHfcCatvInternetINTERNETLvUpstPext.getValue());
        equipamentConfigurationRequest.setCe_catv_int_int_niv_ups_emta_rang_est_te_ma_di_re(equipConfigHfcCatvInternetINTERNETLvUpstRed.getValue());
        equipamentConfigurationRequest.setCe_catv_int_int_niv_ups_emta_rang_est_in_in(equipConfigHfcCatvInternetINTERNETLvUpstInstalacion.getValue());
        equipamentConfigurationRequest.setCe_catv_int_int_niv_snr_rang_est_der_pext(equipConfigHfcCatvInternetINTERNETLvSNRPext.getValue());
        equipamentConfigurationRequest.setCe_catv_int_int_niv_snr_rang_est_te_in_in(equipConfigHfcCatvInternetINTERNETLvSNRInstalacion.getValue());
        equipamentConfigurationRequest.setCe_catv_int_int_mod_corr_ups_der_pext(equipConfigHfcCatvInternetINTERNETModulacionUpstPext.getValue());
        equipamentConfigurationRequest.setCe_catv_int_int_mod_corr_downs_der_pext(equipConfigHfcCatvInternetINTERNETModulacionDownsPext.getValue());
        equipamentConfigurationRequest.setCe_catv_int_int_no_perd_paq_pru_con_der_pext(equipConfigHfcCatvInternetINTERNETLostPackagePext.getValue());
        equipamentConfigurationRequest.setCe_catv_int_int_no_perd_paq_pru_con_te_in_in(equipConfigHfcCatvInternetINTERNETLostPackageInstalacion.getValue());
        equipamentConfigurationRequest.setCe_catv_int_int_ver_no_lat_ele_pru_con_der_pext(equipConfigHfcCatvInternetINTERNETNoLatencePext.getValue());
        equipamentConfigurationRequest.setCe_catv_int_int_ver_no_lat_ele_pru_con_te_in_in(equipConfigHfcCatvInternetINTERNETNoLatenceInstalacion.getValue());
        equipamentConfigurationRequest.setCe_catv_int_int_vel_con_cli_corr_der_pext(equipConfigHfcCatvInternetINTERNETSpeedClientePext.getValue());
        equipamentConfigurationRequest.setCe_catv_int_int_vel_con_cli_corr_2n(equipConfigHfcCatvInternetINTERNETSpeedCliente2DoLv.getValue());
        equipamentConfigurationRequest.setCe_catv_int_int_vel_con_cli_corr_te_in_in(equipConfigHfcCatvInternetINTERNETSpeedClienteInstalacion.getValue());
        equipamentConfigurationRequest.setCe_catv_int_int_conf_ban_wifi_2_4_tec_no_conf_ban_2_4(equipConfigHfcCatvInternetINTERNETConfigWifi24NoConfig.getValue());
        // Not read from its own input. It is derived via setResponseNoAplicaBoolean from the Wi-Fi
        // 2.4 input also used for the conf_ban_wifi_2_4 field.
        equipamentConfigurationRequest.setCe_catv_int_int_conf_ban_wifi_2_4_hab_conf_ban_ste(setResponseNoAplicaBoolean(equipConfigHfcCatvInternetINTERNETWifi24));
        equipamentConfigurationRequest.setCe_catv_int_int_conf_ban_wifi_5_tec_no_conf_ban_5(equipConfigHfcCatvInternetINTERNETConfigWifi5NoConfig.getValue());
        // Derived from the Wi-Fi 5 input, so it always tracks that answer.
        equipamentConfigurationRequest.setCe_catv_int_int_conf_ban_wifi_5_hab_con_ban_ste(setResponseNoAplicaBoolean(equipConfigHfcCatvInternetINTERNETWifi5));
        equipamentConfigurationRequest.setCe_catv_int_int_exp_cli_bond_ban_wifi_2_4_5_tec_no_ex_bon_wifi(equipConfigHfcCatvInternetINTERNETExplicaBondadesWifi24And5NoExplica.getValue());
        // Derived from the combined 2.4/5 input that also feeds exp_cli_bond_ban_wifi_2_4_5.
        equipamentConfigurationRequest.setCe_catv_int_int_exp_cli_bond_ban_wifi_2_4_5_hab_conf_ban_ste(setResponseNoAplicaBoolean(equipConfigHfcCatvInternetINTERNETWifi245));

        // Set only after both sections have appended their evidence, so the request carries CATV
        // and Internet evidence together.
        equipamentConfigurationRequest.setEvidenceConfiguracionEquipos(evidenceList);
        // The flag is true only when an equipment-configuration id is already recorded in
        // modulesIds, and false when it is null. It is taken when this line runs.
        serviceModuleEquipmentConfiguration(equipamentConfigurationRequest, modulesIds.getIdEquipmentConfiguration() != null);

    }

    /*
     * Sends three supervision forms: equipment configuration, post-sale service quality and post-sale
     * technician evaluation. Each form follows one rule. While modulesIds holds no id for the module,
     * the form is registered. After the first successful registration the returned id is stored, so
     * every later submission of that form is sent as an edit.
     */
    //region CONFIGURACION DE EQUIPOS - SERVICE

    /** Configuración de equipos FTTH / INTERNET Y TELEFONO INTERNET */
    public void registerEquipmentConfigurationFtthInternetPhone() {
        // The request comes from the base view model rather than being built here. Every FTTH
        // field below is written onto it before it is sent.
        EquipmentConfigurationRequest request = getEquipamentConfigurationRequest();

        //FTTH / INTERNET // LV WIFI
        request.setCe_ftth_cab_int_tel_int_con_wifi_2_4(equipConfigFtthInternetPhoneINTERNETWifi24.getValue());
        request.setCe_ftth_cab_int_tel_int_con_wifi_5(equipConfigFtthInternetPhoneINTERNETWifi5.getValue());
        request.setCe_ftth_cab_int_tel_int_ver_niv_ont_rang_esg(equipConfigFtthInternetPhoneINTERNETLvONT.getValue());
        request.setCe_ftth_cab_int_tel_int_ver_no_per_paq_pru_con(equipConfigFtthInternetPhoneINTERNETLostPackage.getValue());
        request.setCe_ftth_cab_int_tel_int_ver_no_lat_ele_pru_con(equipConfigFtthInternetPhoneINTERNETNoLatence.getValue());
        request.setCe_ftth_cab_int_tel_int_vel_con_cli_corr(equipConfigFtthInternetPhoneINTERNETSpeedCliente.getValue());

        //FTTH / INTERNET // EXPLICA BONDADES RED - PRODUCTOS
        request.setCe_ftth_cab_int_tel_int_exp_bon_ban_wifi_2_4_5(equipConfigFtthInternetPhoneINTERNETWifi245.getValue());

        //FTTH / INTERNET // LV WIFI - DEENTRO CABINA
        request.setCe_ftth_cab_int_tel_int_ver_niv_ont_rang_esg_de_pext(equipConfigFtthInternetPhoneINTERNETLvONTPext.getValue());
        request.setCe_ftth_cab_int_tel_int_ver_niv_ont_rang_esg_te_in_in(equipConfigFtthInternetPhoneINTERNETLvONTInstalacion.getValue());
        request.setCe_ftth_cab_int_tel_int_ver_no_per_paq_pru_con_de_pext(equipConfigFtthInternetPhoneINTERNETLostPackagePext.getValue());
        request.setCe_ftth_cab_int_tel_int_ver_no_per_paq_pru_con_te_in_in(equipConfigFtthInternetPhoneINTERNETLostPackageInstalacion.getValue());
        request.setCe_ftth_cab_int_tel_int_ver_no_lat_ele_pru_con_der_pext(equipConfigFtthInternetPhoneINTERNETNoLatencePext.getValue());
        request.setCe_ftth_cab_int_tel_int_ver_no_lat_ele_pru_con_te_in_in(equipConfigFtthInternetPhoneINTERNETNoLatenceInstalacion.getValue());
        request.setCe_ftth_cab_int_tel_int_vel_con_cli_corr_der_pext(equipConfigFtthInternetPhoneINTERNETSpeedClientePext.getValue());
        request.setCe_ftth_cab_int_tel_int_vel_con_cli_corr_2n(equipConfigFtthInternetPhoneINTERNETSpeedCliente2doLv.getValue());
        request.setCe_ftth_cab_int_tel_int_vel_con_cli_corr_te_in_in(equipConfigFtthInternetPhoneINTERNETSpeedClienteInstalacion.getValue());

        //FTTH / INTERNET // OPORTUNIDADES DE MEJORA
        request.setCe_ftth_cab_int_tel_int_con_wifi_2_4_tec_no_con_ba_2_4(equipConfigFtthInternetPhoneINTERNETConfigWifi24NoConfig.getValue());
        // Unlike its neighbours, this value is not read from its own input. It is derived from the
        // main Wi-Fi 2.4 answer holder, so it follows that answer. To change it, change what is
        // passed here, not a separate field.
        request.setCe_ftth_cab_int_tel_int_con_wifi_2_4_hab_con_ban_ste(setResponseNoAplicaBoolean(equipConfigFtthInternetPhoneINTERNETWifi24));
        request.setCe_ftth_cab_int_tel_int_con_wifi_5_tec_no_con_ban_5(equipConfigFtthInternetPhoneINTERNETConfigWifi5NoConfig.getValue());
        // Derived from the main Wi-Fi 5 answer holder, as for the 2.4 band above.
        request.setCe_ftth_cab_int_tel_int_con_wifi_5_hab_con_ban_ste(setResponseNoAplicaBoolean(equipConfigFtthInternetPhoneINTERNETWifi5));
        request.setCe_ftth_cab_int_tel_int_exp_bon_ban_wifi_2_4_5_no_ex_bo(equipConfigFtthInternetPhoneINTERNETExplicaBondadesWifi24And5NoExplica.getValue());
        // Derived from the combined 2.4/5 benefits answer holder.
        request.setCe_ftth_cab_int_tel_int_exp_bon_ban_wifi_2_4_5_ha_ste(setResponseNoAplicaBoolean(equipConfigFtthInternetPhoneINTERNETWifi245));

        // Evidence is attached last, just before sending, in the same request as the answers.
        request.setEvidenceConfiguracionEquipos(evidenceRfAltaNuevaEquipConfigFtthInternetPhone);

        //Servicio!
        serviceModuleEquipmentConfiguration(request, modulesIds.getIdEquipmentConfiguration() != null);

    }

    /** Configuración de equipos HFC / INTERNET Y TELEFONO INTERNET */
    public void registerEquipmentConfigurationHfcInternetPhone() {

        // Same base request as the FTTH form. Only the HFC fields are filled here.
        EquipmentConfigurationRequest request = getEquipamentConfigurationRequest();

        //HFC / INTERNET // LV WIFI
        request.setCe_int_tel_int_con_ban_wifi_2_4(equipConfigHfcInternetPhoneWifi24.getValue());
        request.setCe_int_tel_int_con_ban_wifi_2_4_tec_no_con_ban_2_4(equipConfigHfcInternetPhoneConfigWifi24NoConfig.getValue());
        // HFC counterpart of the derived field. It follows the main HFC Wi-Fi 2.4 answer.
        request.setCe_int_tel_int_con_ban_wifi_2_4_hab_conf_ban_ste(setResponseNoAplicaBoolean(equipConfigHfcInternetPhoneWifi24));

        request.setCe_int_tel_int_con_ban_wifi_5(equipConfigHfcInternetPhoneWifi5.getValue());
        request.setCe_int_tel_int_con_ban_wifi_5_tec_no_conf_ban_5(equipConfigHfcInternetPhoneConfigWifi5NoConfig.getValue());
        // Follows the main HFC Wi-Fi 5 answer.
        request.setCe_int_tel_int_con_ban_wifi_5_hab_conf_ban_ste(setResponseNoAplicaBoolean(equipConfigHfcInternetPhoneWifi5));

        //HFC / INTERNET // VERIFICACIÓN NIVELES
        request.setCe_int_tel_int_niv_dows_emta_rang_est(equipConfigHfcInternetPhoneLvDowns.getValue());
        request.setCe_int_tel_int_ups_emta_rang_est(equipConfigHfcInternetPhoneLvUpst.getValue());
        request.setCe_int_tel_int_ver_niv_snr_rang_est(equipConfigHfcInternetPhoneLvSNR.getValue());

        //HFC / INTERNET // VERIFICACIÓN CALIDAD
        request.setCe_int_tel_int_ver_mod_corr_ups(equipConfigHfcInternetPhoneModulacionUpst.getValue());
        request.setCe_int_tel_int_ver_mod_corr_downs(equipConfigHfcInternetPhoneModulacionDowns.getValue());
        request.setCe_int_tel_int_ver_no_perd_paq_pru_con(equipConfigHfcInternetPhoneLostPackage.getValue());
        request.setCe_int_tel_int_ver_no_lat_ele_pru_con(equipConfigHfcInternetPhoneNoLatence.getValue());

        //HFC / INTERNET // VELOCIDAD DE CONEXIÓN
        request.setCe_int_tel_int_vel_con_cli_corr(equipConfigHfcInternetPhoneSpeedCliente.getValue());

        //HFC / INTERNET // EXPLICA BONDADES RED - PRODUCTOS
        request.setCe_int_tel_int_exp_cli_bon_ban_wifi_2_4_5(equipConfigHfcInternetPhoneWifi245.getValue());
        request.setCe_int_tel_int_exp_cli_bon_ban_wifi_2_4_5_tec_no_ex_bon_wifi(equipConfigHfcInternetPhoneExplicaBondadesWifi24And5NoExplica.getValue());
        // Follows the main HFC 2.4/5 benefits answer.
        request.setCe_int_tel_int_exp_cli_bon_ban_wifi_2_4_5_hab_conf_ban_ste(setResponseNoAplicaBoolean(equipConfigHfcInternetPhoneWifi245));

        //HFC / INTERNET // INTERNET NIVEL DOWNSTREAM - DE CABINA
        request.setCe_int_tel_int_niv_dows_emta_rang_est_der_pext(equipConfigHfcInternetPhoneLvDownsPext.getValue());
        request.setCe_int_tel_int_niv_dows_emta_rang_est_te_mal_dis_red(equipConfigHfcInternetPhoneLvDownsRed.getValue());
        request.setCe_int_tel_int_niv_dows_emta_rang_est_te_in_in(equipConfigHfcInternetPhoneLvDownsInstalacion.getValue());

        //HFC / INTERNET // INTERNET NIVEL UPSTREAM - DE CABINA
        request.setCe_int_tel_int_ups_emta_rang_est_der_pext(equipConfigHfcInternetPhoneLvUpstPext.getValue());
        request.setCe_int_tel_int_ups_emta_rang_est_tec_ma_dis_red(equipConfigHfcInternetPhoneLvUpstRed.getValue());
        request.setCe_int_tel_int_ups_emta_rang_est_te_in_in(equipConfigHfcInternetPhoneLvUpstInstalacion.getValue());

        //HFC / INTERNET // INTERNET NIVEL SNR
        request.setCe_int_tel_int_ver_niv_snr_rang_est_der_pext(equipConfigHfcInternetPhoneLvSNRPext.getValue());
        request.setCe_int_tel_int_ver_niv_snr_rang_est_te_in_in(equipConfigHfcInternetPhoneLvSNRInstalacion.getValue());

        //HFC / INTERNET // INTERNET MODULACIÓN UPSTREAM - DE CABINA
        request.setCe_int_tel_int_ver_mod_corr_ups_der_pext(equipConfigHfcInternetPhoneModulacionUpstPext.getValue());

        //HFC / INTERNET // INTERNET MODULACIÓN DÖWNSTREAM - DE CABINA
        request.setCe_int_tel_int_ver_mod_corr_downs_der_pext(equipConfigHfcInternetPhoneModulacionDownsPext.getValue());

        //HFC / INTERNET // INTERNET PERDIDAS DE PAQUETES PRUEBAS DE CONECTIVIDAD - DE CABINA
        request.setCe_int_tel_int_ver_no_perd_paq_pru_con_der_pext(equipConfigHfcInternetPhoneLostPackagePext.getValue());
        request.setCe_int_tel_int_ver_no_perd_paq_pru_con_te_in_in(equipConfigHfcInternetPhoneLostPackageInstalacion.getValue());

        //HFC / INTERNET // INTERNET NO DE LATENCIA ELEVADA PRUEBAS DE CONECTIVIDAD - DE CABINA
        request.setCe_int_tel_int_ver_no_lat_ele_pru_con_der_pext(equipConfigHfcInternetPhoneNoLatencePext.getValue());
        request.setCe_int_tel_int_ver_no_lat_ele_pru_con_te_in_in(equipConfigHfcInternetPhoneNoLatenceInstalacion.getValue());

        //HFC / INTERNET // INTERNET VELOCIDAD DE CONEXIÓN AL CLIENTE CORRECTA - DE CABINA
        request.setCe_int_tel_int_vel_con_cli_corr_der_pext(equipConfigHfcInternetPhoneSpeedClientePext.getValue());
        request.setCe_int_tel_int_vel_con_cli_corr_der_2n(equipConfigHfcInternetPhoneSpeedCliente2DoLv.getValue());
        request.setCe_int_tel_int_vel_con_cli_corr_te_in_in(equipConfigHfcInternetPhoneSpeedClienteInstalacion.getValue());

        // The HFC form sends its own evidence set, separate from the FTTH one.
        request.setEvidenceConfiguracionEquipos(evidenceRfAltaNuevaEquipConfigHfcInternetPhone);

        //Serv
        serviceModuleEquipmentConfiguration(request, modulesIds.getIdEquipmentConfiguration() != null);

    }

    /**
     * Enviar respuesta al servicio
     * */

    private void serviceModuleEquipmentConfiguration(EquipmentConfigurationRequest request, boolean isEdit) {

        // Always assigned by the branch below. The null start value is never subscribed.
        Single<RegisterModulesResponse> single = null;

        Empresa360Repository repository = getCompanyRepository();

        // No stored id means the module was never saved, so it is created. Otherwise the edit
        // endpoint is used.
        if (!isEdit) {
            single = repository.postRegisterEquipmentConfiguration(request);
        } else {
            single = repository.postEditModuleEquipmentConfiguration(request);
        }

        // subscribeWith returns the observer it was given, which is a DisposableSingleObserver.
        // Adding it to the composite lets the pending call be disposed together with the view
        // model's other subscriptions.
        getCompositeDisposable().add(single
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<RegisterModulesResponse>() {
                    @Override
                    public void onSuccess(RegisterModulesResponse response) {

                        // A reply with success false is reported the same way as a network error.
                        // Status observers only ever see true or false.
                        if (response.getSuccess()) {
                            if (!isEdit) {
                                //Si modulesId tiene el id de configuración de equipos not null
                                //significa que es modificación.
                                //sino es registro y tomamos el id del response
                                if (modulesIds.getIdEquipmentConfiguration() == null) {
                                    // The response id is stored as text. For example, an idModule
                                    // of 57 becomes "57". From now on the caller computes isEdit
                                    // as true.
                                    modulesIds.setIdEquipmentConfiguration(String.valueOf(response.getIdModule()));
                                }
                            }
                            // Callbacks run on the main thread because of observeOn. The status
                            // update and the id write above therefore happen there, not on the io
                            // thread that made the request.
                            setStatusMutableService(statusServiceEquipmentConfiguration, true);
                        } else {
                            setStatusMutableService(statusServiceEquipmentConfiguration, false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        // Any failure, whether network, parsing or server, only sets the status to
                        // false. The module id is left unchanged, so the next attempt keeps the
                        // same create or edit choice.
                        setStatusMutableService(statusServiceEquipmentConfiguration, false);
                    }
                }));
    }

    //endregion

    //region POST VENTA - CALIDAD DE SERVICIO - SERVICE

    /** Enviar formulario de post venta calidad de servicio*/
    public void registerPostVentaCalidadServicio() {
        // A fresh request is built on each submission, so no answer from an earlier send carries
        // over.
        PostventaQualityServiceRequest request = new PostventaQualityServiceRequest();

        request.setIdCentral(modulesIds.getIdCentral());
        // On the first submission this id is still null. The same value decides below whether the
        // call registers or edits.
        request.setIdModule(modulesIds.getIdQualityService());

        request.setCa_ser_post_mejora_exp_aten_clie(postVentaImproveExperience.getValue());
        request.setCa_ser_post_no_expli_clie_func_serv_contra(postVentaImproveExperienceNoExplainClient.getValue());
        request.setCa_ser_post_no_resue_duda_consul_clie(postVentaImproveExperienceNoSolveSoubts.getValue());

        request.setCa_ser_post_brin_infor_serv_val_agre_clie(postVentaProvidesInfo.getValue());
        request.setCa_ser_post_no_expli_clie_apli_claro_smart_home(postVentaProvidesInfoNoExplainClient.getValue());
        request.setCa_ser_post_no_expli_acces_uso_claro_video(postVentaProvidesInfoNoExplainAcces.getValue());

        request.setCa_ser_post_reco_sol_uni_nues_ope(postVentaRecommendsSolutions.getValue());
        request.setCa_ser_post_reco_serv_otro_ope(postVentaRecommendsSolutionsRecommendServices.getValue());
        request.setCa_ser_post_reco_prod_inter_otro_ope_marca(postVentaRecommendsSolutionsRecommendProducts.getValue());

        request.setCa_ser_post_autosu_momen_rea_act(postVentaSufficientActivities.getValue());
        request.setCa_ser_post_pide_apo_rea_ten_cab(postVentaSufficientActivitiesAskSupport.getValue());
        request.setCa_ser_post_soli_herr_clie(postVentaSufficientActivitiesRequestTool.getValue());

        request.setCa_ser_post_pres_corr_unif_asea(postVentaCorrectUniform.getValue());
        request.setCa_ser_post_unif_roto_desga(postVentaCorrectUniformBrokenWorn.getValue());
        request.setCa_ser_post_mala_apa_sin_aseo_per(postVentaCorrectUniformNoPersonalHygiene.getValue());
        request.setCa_ser_post_pre_aten_pren_no_aut_claro(postVentaCorrectUniformNoPrendazNoAutoziada.getValue());

        request.setCa_ser_post_rea_tra_ade_clie(postVentaSuitableClothing.getValue());
        request.setCa_ser_post_no_ident_clie(postVentaSuitableClothingNoIdentified.getValue());
        request.setCa_ser_post_irrespetuoso(postVentaSuitableClothingDisrespectful.getValue());
        request.setCa_ser_post_no_comu_aprop(postVentaSuitableClothingNoCommunicate.getValue());

        request.setEvidenceCalidadServicio(evidenceRfPostventaCalidadServicio);

        // A non-null quality service id means this is an edit of an already saved module.
        servicePostVentaCalidadServicio(request, modulesIds.getIdQualityService() != null);
    }

    /** Enviar formulario de post venta calidad de servicio al servicio*/
    private void servicePostVentaCalidadServicio(PostventaQualityServiceRequest request, boolean isEdit) {

        // Same pattern as the equipment call: the endpoint is chosen by isEdit, and the result
        // sets statusServiceQualityService.
        Single<RegisterModulesResponse> single = null;

        Empresa360Repository repository = getCompanyRepository();

        if (!isEdit) {
            single = repository.postRegisterPostVentaCalidadServicio(request);
        } else {
            single = repository.postEditModulePostVentaCalidadServicio(request);
        }

        getCompositeDisposable().add(single
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<RegisterModulesResponse>() {
                    @Override
                    public void onSuccess(RegisterModulesResponse response) {

                        if (response.getSuccess()) {
                            if (!isEdit) {
                                //Si modulesId tiene el id de calidad de servicio not null
                                //significa que es modificación.
                                //sino es registro y tomamos el id del response
                                if (modulesIds.getIdQualityService() == null) {
                                    modulesIds.setIdQualityService(String.valueOf(response.getIdModule()));
                                }
                            }
                            setStatusMutableService(statusServiceQualityService, true);
                        } else {
                            setStatusMutableService(statusServiceQualityService, false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        // Any failure leaves the quality service id untouched.
                        setStatusMutableService(statusServiceQualityService, false);
                    }
                }));
    }

    //endregion

    //region POST VENTA - EVALUACION TECNICO - SERVICE

    /** Enviar formulario de post venta evaluación técnico */
    public void registerPostVentaEvaluacionTecnico() {
        // A fresh request is built on each submission.
        PostVentaEvaluacionTecRequest request = new PostVentaEvaluacionTecRequest();

        request.setIdCentral(modulesIds.getIdCentral());
        // This is null until the first registration succeeds and stores the returned id.
        request.setIdModule(modulesIds.getIdTechnicianEvaluation());

        request.setEv_tec_post_llega_aten_serv_hora_prog(postVentaTechnicianEvaluationArrivesTime.getValue());
        request.setEv_tec_post_uso_corr_mat_entr(postVentaTechnicianEvaluationCorrectUseMaterial.getValue());
        request.setEv_tec_post_tien_capac_anali_brind_solu(postVentaTechnicianEvaluationAnalyticalCapacity.getValue());

        request.setEv_tec_post_acep_buena_acti_recom_sup(postVentaTechnicianEvaluationAcceptRecommendations.getValue());
        request.setEv_tec_post_cump_norm_proce_claro(postVentaTechnicianEvaluationCompliesRulesClaro.getValue());
        request.setEv_tec_post_tien_conoc_aplic_claro(postVentaTechnicianEvaluationClearApplicativeKnowledge.getValue());
        request.setEv_tec_post_liqui_corr_mate_utili(postVentaTechnicianEvaluationLiquidMaterial.getValue());

        request.setEv_tec_post_deja_ambi_orde_limp(postVentaTechnicianEvaluationOrderlyEnvironment.getValue());

        request.setEv_tec_post_mues_male_herr(postVentaTechnicianEvaluationShowSuitcase.getValue());
        request.setEv_tec_post_uti_herr_adec_activ(postVentaTechnicianEvaluationUseTools.getValue());
        request.setEv_tec_post_encu_cap_rea_trab(postVentaTechnicianEvaluationCapable.getValue());

        request.setEv_tec_post_et_per_tec_inf_mal_us_serv(postVentaTechnicianEvaluationInfoMaluso.getValue());

        request.setEvidenceEvaluacionTecnico(evidenceRfPostventaTechnEvaluation);

        // A non-null technician evaluation id sends this as an edit.
        servicePostVentaEvaluacionTecnico(request, modulesIds.getIdTechnicianEvaluation() != null);
    }

    /** Enviar formulario de post venta evaluación técnico al servicio */
    private void servicePostVentaEvaluacionTecnico(PostVentaEvaluacionTecRequest request, boolean isEdit) {

        // Same pattern: the endpoint is chosen by isEdit, and the result sets
        // statusServiceTechnicianEvaluation.
        Single<RegisterModulesResponse> single = null;

        Empresa360Repository repository = getCompanyRepository();

        if (!isEdit) {
            single = repository.postRegisterPostVentaEvaluacionTec(request);
        } else {
            single = repository.postEditModulePostVentaEvaluacionTec(request);
        }

        // Network work runs on io and the callbacks on the main thread, as in the other two
        // modules.
        getCompositeDisposable().add(single
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<RegisterModulesResponse>() {
                    @Override
                    public void onSuccess(RegisterModulesResponse response) {

                        if (response.getSuccess()) {
                            if (!isEdit) {
                                //Si modulesId tiene el id de evaluación técnico not null
                                //significa que es modificación.
                                //sino es registro y tomamos el id del response
                                if (modulesIds.getIdTechnicianEvaluation() == null) {
                                    modulesIds.setIdTechnicianEvaluation(String.valueOf(response.getIdModule()));
                                }
                            }
                            setStatusMutableService(statusServiceTechnicianEvaluation, true);
                        } else {
                            setStatusMutableService(statusServiceTechnicianEvaluation, false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        // Any failure only reports false. The stored id is unchanged.
                        setStatusMutableService(statusServiceTechnicianEvaluation, false);
                    }
                }));
    }

    //endregion

    /*
     * Adds to the base supervision view model the post-sale internal work submission; the form
     * controls, evidence lists and module ids it reads all come from the base class.
     */
    /*
     * Builds the post-sale internal work request from the form fields for phone, cable TV, IPTV,
     * internet and mesh, collects the evidence for each enabled service, and sends the request on.
     */
    public void registerPostVentaInternalWork() {
        // A new request is built on every call, so fields for services that are switched off stay
        // unset rather than keeping values from an earlier submission.
        PostvTrasExtWorkIntRequest request = new PostvTrasExtWorkIntRequest();
        request.setIdCentral(modulesIds.getIdCentral());
        // The same module id is tested for null again when the request is sent, so whatever is set
        // here also decides the second argument of that call.
        request.setIdModule(modulesIds.getIdInternalWorkPostventa());
        // One shared list gathers evidence from every enabled service. Its order follows the
        // blocks below: phone, CATV, IPTV, internet, then mesh.
        List<EvidenceRequest> listEvidence = new ArrayList<>();

        if (getExternalTransferPhone().getValue()) {
            // Evidence is added only for enabled services, so a switched-off service contributes
            // no evidence even if some was captured for it.
            listEvidence.addAll(addAllEvidence(evidenceRfTrasladoExtWorkIntPhone));
            request.setTel1_ti_te_inst_tel_ubi_sol(postventaInternalWorkPhoneInstallPhone.getValue());
            request.setTel1_ti_te_ins_corr_cab_awg_ros_tel(postventaInternalWorkPhoneInstallCableAWG.getValue());
            request.setTel1_ti_te_no_inst_corr_ros_tel(postventaInternalWorkPhoneInstallCableAWGNoInstallRosette.getValue());
            request.setTel1_ti_te_no_gra_corr_cab_tel(postventaInternalWorkPhoneGrapeaAWG.getValue());
            request.setTel1_ti_te_no_ponch_corr_rj11(postventaInternalWorkPhoneRj11NoStrikeouts.getValue());
            request.setTel1_ti_te_no_corr_curv_awg(postventaInternalWorkPhoneNoCurvatureCableAWG.getValue());
            // This field has no control of its own. It is derived through
            // setResponseNoAplicaBoolean from the AWG install control, the same one read two lines
            // above, so changing that control changes both fields.
            request.setTel1_ti_te_no_ins_cab_tel_ros_tel(setResponseNoAplicaBoolean(postventaInternalWorkPhoneInstallCableAWG));
            request.setTel1_ti_te_rea_rec_llam(postventaInternalWorkPhoneNoReceiveCalls.getValue());
            request.setTel1_ti_te_rea_rec_llam_der_com(postventaInternalWorkPhoneNoReceiveCallsConmutacion.getValue());
            request.setTel1_ti_te_rea_rec_llam_te_in_in(postventaInternalWorkPhoneNoReceiveCallsInstala.getValue());
            request.setTel1_ti_te_uti_cab_claro(postventaInternalWorkPhoneReuseCableClaro.getValue());
            // The numeric check runs first and the && short-circuits, so a blank or non-numeric
            // amount never reaches Integer.valueOf and cannot throw NumberFormatException. With a
            // non-numeric amount, or any amount below 2, only phone 1 is filled. Any amount of 2
            // or more fills phone 2 as well; there is no third phone.
            if (StringsUtils.isNumber(getExternalTransferPhoneAmount().getValue()) && Integer.valueOf(getExternalTransferPhoneAmount().getValue()) >= 2) {
                request.setTel2_ti_te_inst_tel_ubi_sol(postventaInternalWorkPhoneInstallPhone2.getValue());
                request.setTel2_ti_te_ins_corr_cab_awg_ros_tel(postventaInternalWorkPhoneInstallCableAWG2.getValue());
                request.setTel2_ti_te_no_inst_corr_ros_tel(postventaInternalWorkPhoneInstallCableAWGNoInstallRosette2.getValue());
                request.setTel2_ti_te_no_gra_corr_cab_tel(postventaInternalWorkPhoneGrapeaAWG2.getValue());
                request.setTel2_ti_te_no_ponch_corr_rj11(postventaInternalWorkPhoneRj11NoStrikeouts2.getValue());
                request.setTel2_ti_te_no_corr_curv_awg(postventaInternalWorkPhoneNoCurvatureCableAWG2.getValue());
                // This is derived the same way as the phone 1 version, from the phone 2 AWG
                // install control.
                request.setTel2_ti_te_no_ins_cab_tel_ros_tel(setResponseNoAplicaBoolean(postventaInternalWorkPhoneInstallCableAWG2));
                request.setTel2_ti_te_rea_rec_llam(postventaInternalWorkPhoneNoReceiveCalls2.getValue());
                request.setTel2_ti_te_rea_rec_llam_der_com(postventaInternalWorkPhoneNoReceiveCalls2Conmutacion.getValue());
                request.setTel2_ti_te_rea_rec_llam_te_in_in(postventaInternalWorkPhoneNoReceiveCalls2Instala.getValue());
                request.setTel2_ti_te_uti_cab_claro(postventaInternalWorkPhoneReuseCableClaro2.getValue());
            }
        }

        // CATV point 1 is always filled when the service is on. Points 2 to 5 depend on the amount
        // parsed below.
        if (getExternalTransferCableCATV().getValue()) {
            listEvidence.addAll(addAllEvidence(evidenceRfTrasladoExtWorkIntCatv));
            request.setCatv1_ti_te_res_rad_curv_cab_coax(postventaInternalWorkCableCatvRespectCableRG6.getValue());
            request.setCatv1_ti_te_grap_corr_cab_coax(postventaInternalWorkCableCatvRG6Grapeado.getValue());
            request.setCatv1_ti_te_split_buen_est(postventaInternalWorkCableCatvSplitterGoodCondition.getValue());
            request.setCatv1_ti_te_corr_conec_can_coax(postventaInternalWorkCableCatvCableCoaxial.getValue());
            request.setCatv1_ti_te_niv_stb_rang_est(postventaInternalWorkCableCatvLvSTBStable.getValue());
            request.setCatv1_ti_te_niv_stb_rang_est_der_pext(postventaInternalWorkCableCatvLvSTBStablePext.getValue());
            request.setCatv1_ti_te_niv_stb_rang_est_der_2n(postventaInternalWorkCableCatvLvSTBStable2doLv.getValue());
            request.setCatv1_ti_te_niv_stb_rang_est_te_ma_dis_red(postventaInternalWorkCableCatvLvSTBStableDistribucionRed.getValue());
            request.setCatv1_ti_te_niv_stb_rang_est_te_mal_con(postventaInternalWorkCableCatvLvSTBStableConecterizado.getValue());
            request.setCatv1_ti_te_ver_can_paq_cont_der_2n(postventaInternalWorkCableCatvVerifyChanels2doLv.getValue());
            request.setCatv1_ti_te_inst_stb_ubi_sol(postventaInternalWorkCableCatvInstallSTB.getValue());
            request.setCatv1_ti_te_energ_stb_tom_corr(postventaInternalWorkCableCatvEnergizaSTB.getValue());
            request.setCatv1_ti_te_ver_can_paq_cont(postventaInternalWorkCableCatvVerifyChanels.getValue());
            request.setCatv1_ti_te_conf_form_img_tv(postventaInternalWorkCableCatvConfigFormatImageTv.getValue());
            request.setCatv1_ti_te_uti_cab_claro(postventaInternalWorkCableCatvReuseCableClaro.getValue());
            // If the amount is not numeric, only CATV point 1 is sent, and no exception is raised.
            if (StringsUtils.isNumber(getExternalTransferCableCATVAmount().getValue())) {
                // The amount is parsed once and reused by the threshold checks below.
                int catvNumber = Integer.valueOf(getExternalTransferCableCATVAmount().getValue());
                // The thresholds are cumulative, not exclusive. An amount of 3 fills points 2 and
                // 3. An amount of 7 stops at point 5. An amount of 0, 1 or a negative number fills
                // only point 1.
                if (catvNumber >= 2) {
                    request.setCatv2_ti_te_res_rad_curv_cab_coax(postventaInternalWorkCableCatvRespectCableRG62.getValue());
                    request.setCatv2_ti_te_grap_corr_cab_coax(postventaInternalWorkCableCatvRG6Grapeado2.getValue());
                    request.setCatv2_ti_te_split_buen_est(postventaInternalWorkCableCatvSplitterGoodCondition2.getValue());
                    request.setCatv2_ti_te_corr_conec_can_coax(postventaInternalWorkCableCatvCableCoaxial2.getValue());
                    request.setCatv2_ti_te_niv_stb_rang_est(postventaInternalWorkCableCatvLvSTBStable2.getValue());
                    request.setCatv2_ti_te_niv_stb_rang_est_der_pext(postventaInternalWorkCableCatvLvSTBStable2Pext.getValue());
                    request.setCatv2_ti_te_niv_stb_rang_est_der_2n(postventaInternalWorkCableCatvLvSTBStable22doLv.getValue());
                    request.setCatv2_ti_te_niv_stb_rang_est_te_ma_dis_red(postventaInternalWorkCableCatvLvSTBStable2DistribucionRed.getValue());
                    request.setCatv2_ti_te_niv_stb_rang_est_te_ma_con(postventaInternalWorkCableCatvLvSTBStable2Conecterizado.getValue());
                    request.setCatv2_ti_te_ver_can_paq_cont_der_2n(postventaInternalWorkCableCatvVerifyChanels22doLv.getValue());
                    request.setCatv2_ti_te_inst_stb_ubi_sol(postventaInternalWorkCableCatvInstallSTB2.getValue());
                    request.setCatv2_ti_te_energ_stb_tom_corr(postventaInternalWorkCableCatvEnergizaSTB2.getValue());
                    request.setCatv2_ti_te_ver_can_paq_cont(postventaInternalWorkCableCatvVerifyChanels2.getValue());
                    request.setCatv2_ti_te_conf_form_img_tv(postventaInternalWorkCableCatvConfigFormatImageTv2.getValue());
                    request.setCatv2_ti_te_uti_cab_claro(postventaInternalWorkCableCatvReuseCableClaro2.getValue());
                }
                // Because these blocks are independent ifs and not else-ifs, each higher point is
                // added on top of the lower ones.
                if (catvNumber >= 3) {
                    request.setCatv3_ti_te_res_rad_curv_cab_coax(postventaInternalWorkCableCatvRespectCableRG63.getValue());
                    request.setCatv3_ti_te_grap_corr_cab_coax(postventaInternalWorkCableCatvRG6Grapeado3.getValue());
                    request.setCatv3_ti_te_split_buen_est(postventaInternalWorkCableCatvSplitterGoodCondition3.getValue());
                    request.setCatv3_ti_te_corr_conec_can_coax(postventaInternalWorkCableCatvCableCoaxial3.getValue());
                    request.setCatv3_ti_te_niv_stb_rang_est(postventaInternalWorkCableCatvLvSTBStable3.getValue());
                    request.setCatv3_ti_te_niv_stb_rang_est_der_pext(postventaInternalWorkCableCatvLvSTBStable3Pext.getValue());
                    request.setCatv3_ti_te_niv_stb_rang_est_der_2n(postventaInternalWorkCableCatvLvSTBStable32doLv.getValue());
                    request.setCatv3_ti_te_niv_stb_rang_est_te_ma_dis_red(postventaInternalWorkCableCatvLvSTBStable3DistribucionRed.getValue());
                    request.setCatv3_ti_te_niv_stb_rang_est_te_mal_con(postventaInternalWorkCableCatvLvSTBStable3Conecterizado.getValue());
                    request.setCatv3_ti_te_ver_can_paq_cont_der_2n(postventaInternalWorkCableCatvVerifyChanels32doLv.getValue());
                    request.setCatv3_ti_te_inst_stb_ubi_sol(postventaInternalWorkCableCatvInstallSTB3.getValue());
                    request.setCatv3_ti_te_energ_stb_tom_corr(postventaInternalWorkCableCatvEnergizaSTB3.getValue());
                    request.setCatv3_ti_te_ver_can_paq_cont(postventaInternalWorkCableCatvVerifyChanels3.getValue());
                    request.setCatv3_ti_te_conf_form_img_tv(postventaInternalWorkCableCatvConfigFormatImageTv3.getValue());
                    request.setCatv3_ti_te_uti_cab_claro(postventaInternalWorkCableCatvReuseCableClaro3.getValue());
                }
                if (catvNumber >= 4) {
                    request.setCatv4_ti_te_res_rad_curv_cab_coax(postventaInternalWorkCableCatvRespectCableRG64.getValue());
                    request.setCatv4_ti_te_grap_corr_cab_coax(postventaInternalWorkCableCatvRG6Grapeado4.getValue());
                    request.setCatv4_ti_te_split_buen_est(postventaInternalWorkCableCatvSplitterGoodCondition4.getValue());
                    request.setCatv4_ti_te_corr_conec_can_coax(postventaInternalWorkCableCatvCableCoaxial4.getValue());
                    request.setCatv4_ti_te_niv_stb_rang_est(postventaInternalWorkCableCatvLvSTBStable4.getValue());
                    request.setCatv4_ti_te_niv_stb_rang_est_der_pext(postventaInternalWorkCableCatvLvSTBStable4Pext.getValue());
                    request.setCatv4_ti_te_niv_stb_rang_est_der_2n(postventaInternalWorkCableCatvLvSTBStable42doLv.getValue());
                    request.setCatv4_ti_te_niv_stb_rang_est_te_mal_dis_red(postventaInternalWorkCableCatvLvSTBStable4DistribucionRed.getValue());
                    request.setCatv4_ti_te_niv_stb_rang_est_te_mal_con(postventaInternalWorkCableCatvLvSTBStable4Conecterizado.getValue());
                    request.setCatv4_ti_te_ver_can_paq_cont_der_2n(postventaInternalWorkCableCatvVerifyChanels42doLv.getValue());
                    request.setCatv4_ti_te_inst_stb_ubi_sol(postventaInternalWorkCableCatvInstallSTB4.getValue());
                    request.setCatv4_ti_te_energ_stb_tom_corr(postventaInternalWorkCableCatvEnergizaSTB4.getValue());
                    request.setCatv4_ti_te_ver_can_paq_cont(postventaInternalWorkCableCatvVerifyChanels4.getValue());
                    request.setCatv4_ti_te_conf_form_img_tv(postventaInternalWorkCableCatvConfigFormatImageTv4.getValue());
                    request.setCatv4_ti_te_uti_cab_claro(postventaInternalWorkCableCatvReuseCableClaro4.getValue());
                }
                // Point 5 is the last one mapped, so any amount above 5 is treated as 5.
                if (catvNumber >= 5) {
                    request.setCatv5_ti_te_res_rad_curv_cab_coax(postventaInternalWorkCableCatvRespectCableRG65.getValue());
                    request.setCatv5_ti_te_grap_corr_cab_coax(postventaInternalWorkCableCatvRG6Grapeado5.getValue());
                    request.setCatv5_ti_te_split_buen_est(postventaInternalWorkCableCatvSplitterGoodCondition5.getValue());
                    request.setCatv5_ti_te_corr_conec_can_coax(postventaInternalWorkCableCatvCableCoaxial5.getValue());
                    request.setCatv5_ti_te_niv_stb_rang_est(postventaInternalWorkCableCatvLvSTBStable5.getValue());
                    request.setCatv5_ti_te_niv_stb_rang_est_der_pext(postventaInternalWorkCableCatvLvSTBStable5Pext.getValue());
                    request.setCatv5_ti_te_niv_stb_rang_est_der_2n(postventaInternalWorkCableCatvLvSTBStable52doLv.getValue());
                    request.setCatv5_ti_te_niv_stb_rang_est_te_mal_dis_red(postventaInternalWorkCableCatvLvSTBStable5DistribucionRed.getValue());
                    request.setCatv5_ti_te_niv_stb_rang_est_te_mal_con(postventaInternalWorkCableCatvLvSTBStable5Conecterizado.getValue());
                    request.setCatv5_ti_te_ver_can_paq_cont_der_2n(postventaInternalWorkCableCatvVerifyChanels52doLv.getValue());
                    request.setCatv5_ti_te_inst_stb_ubi_sol(postventaInternalWorkCableCatvInstallSTB5.getValue());
                    request.setCatv5_ti_te_energ_stb_tom_corr(postventaInternalWorkCableCatvEnergizaSTB5.getValue());
                    request.setCatv5_ti_te_ver_can_paq_cont(postventaInternalWorkCableCatvVerifyChanels5.getValue());
                    request.setCatv5_ti_te_conf_form_img_tv(postventaInternalWorkCableCatvConfigFormatImageTv5.getValue());
                    request.setCatv5_ti_te_uti_cab_claro(postventaInternalWorkCableCatvReuseCableClaro5.getValue());
                }
            }
        }

        // IPTV follows the same pattern as CATV, but it stops at three units.
        if (getExternalTransferCableIPTV().getValue()) {
            listEvidence.addAll(addAllEvidence(evidenceRfTrasladoExtWorkIntIptv));
            request.setIptv1_ti_te_ins_stbip_ubi_sol(postventaInternalWorkCableIpTvInstallSTBIP.getValue());
            request.setIptv1_ti_te_ener_stbip_dir_tom_corr(postventaInternalWorkCableIpTvEnergizaSTBIP.getValue());
            request.setIptv1_ti_te_ver_can_paq_cont(postventaInternalWorkCableIpTvVerifyChanel.getValue());
            request.setIptv1_ti_te_ver_can_paq_cont_der_2n(postventaInternalWorkCableIpTvVerifyChanel2doLv.getValue());
            request.setIptv1_ti_te_conf_res_corr_tv(postventaInternalWorkCableIpTvConfigResolutionTV.getValue());
            request.setIptv1_ti_te_grap_corr_cab_utp(postventaInternalWorkCableIpTvGrapeaUTP.getValue());
            // This has no control of its own. It is derived through setResponseNoAplicaBoolean
            // from the UTP stapling control read just above.
            request.setIptv1_ti_te_va_cab_duct(setResponseNoAplicaBoolean(postventaInternalWorkCableIpTvGrapeaUTP));
            request.setIptv1_ti_te_real_corr_conec_cab_utp(postventaInternalWorkCableIpTvConectorizadoUTP.getValue());
            request.setIptv1_ti_te_uti_cab_claro(postventaInternalWorkCableIpTvReuseCableClaro.getValue());
            // Non-numeric amounts leave only IPTV unit 1 filled. Amounts of 3 or more fill units 2
            // and 3. Anything above 3 is treated as 3.
            if (StringsUtils.isNumber(getExternalTransferCableIPTVAmount().getValue())) {
                int iptvNumber = Integer.valueOf(getExternalTransferCableIPTVAmount().getValue());
                if (iptvNumber >= 2) {
                    request.setIptv2_ti_te_ins_stbip_ubi_sol(postventaInternalWorkCableIpTvInstallSTBIP2.getValue());
                    request.setIptv2_ti_te_ener_stbip_dir_tom_corr(postventaInternalWorkCableIpTvEnergizaSTBIP2.getValue());
                    request.setIptv2_ti_te_ver_can_paq_cont(postventaInternalWorkCableIpTvVerifyChanel2.getValue());
                    request.setIptv2_ti_te_ver_can_paq_cont_der_2n(postventaInternalWorkCableIpTvVerifyChanel22doLv.getValue());
                    request.setIptv2_ti_te_conf_res_corr_tv(postventaInternalWorkCableIpTvConfigResolutionTV2.getValue());
                    request.setIptv2_ti_te_grap_corr_cab_utp(postventaInternalWorkCableIpTvGrapeaUTP2.getValue());
                    // This is derived from the unit 2 UTP stapling control, the same way as for
                    // unit 1.
                    request.setIptv2_ti_te_va_cab_duct(setResponseNoAplicaBoolean(postventaInternalWorkCableIpTvGrapeaUTP2));
                    request.setIptv2_ti_te_real_corr_conec_cab_utp(postventaInternalWorkCableIpTvConectorizadoUTP2.getValue());
                    request.setIptv2_ti_te_uti_cab_claro(postventaInternalWorkCableIpTvReuseCableClaro2.getValue());
                }
                if (iptvNumber >= 3) {
                    request.setIptv3_ti_te_ins_stbip_ubi_sol(postventaInternalWorkCableIpTvInstallSTBIP3.getValue());
                    request.setIptv3_ti_te_ener_stbip_dir_tom_corr(postventaInternalWorkCableIpTvEnergizaSTBIP3.getValue());
                    request.setIptv3_ti_te_ver_can_paq_cont(postventaInternalWorkCableIpTvVerifyChanel3.getValue());
                    request.setIptv3_ti_te_ver_can_paq_cont_der_2n(postventaInternalWorkCableIpTvVerifyChanel32doLv.getValue());
                    request.setIptv3_ti_te_conf_res_corr_tv(postventaInternalWorkCableIpTvConfigResolutionTV3.getValue());
                    request.setIptv3_ti_te_grap_corr_cab_utp(postventaInternalWorkCableIpTvGrapeaUTP3.getValue());
                    // This is derived from the unit 3 UTP stapling control.
                    request.setIptv3_ti_te_va_cab_duct(setResponseNoAplicaBoolean(postventaInternalWorkCableIpTvGrapeaUTP3));
                    request.setIptv3_ti_te_real_corr_conec_cab_utp(postventaInternalWorkCableIpTvConectorizadoUTP3.getValue());
                    request.setIptv3_ti_te_uti_cab_claro(postventaInternalWorkCableIpTvReuseCableClaro3.getValue());
                }
            }
        }

        // The null test sits in the same condition as the internet flag, so the technology value
        // is read only when internet is enabled and is never null by the time equalsIgnoreCase
        // runs.
        if (getExternalTransferInternet().getValue() && getTechnology().getValue() != null) {
            // The technology is matched without regard to case, so "FTTH" and "ftth" both select
            // this branch.
            if (getTechnology().getValue().equalsIgnoreCase("ftth")) {
                listEvidence.addAll(addAllEvidence(evidenceRfTrasladoExtWorkIntInternetFtth));
                request.setInt_ftth_ti_te_gra_corr_fib_opt(postventaInternalWorkInternetFTTHGrapeaOpticalFiber.getValue());
                request.setInt_ftth_ti_te_acon_corr_res_fib_opt(postventaInternalWorkInternetFTTHConditionsOpticalFiber.getValue());
                request.setInt_ftth_ti_te_empo_correct_ros_opt(postventaInternalWorkInternetFTTHEmbedOpticalFiber.getValue());
                request.setInt_ftth_ti_te_corr_conect_fib_opt(postventaInternalWorkInternetFTTHConecterizadoOpticalFiber.getValue());
                request.setInt_ftth_ti_te_inst_emtaont_ubi_no_lim_cob_wifi(postventaInternalWorkInternetFTTHInstallEMTA.getValue());
                request.setInt_ftth_ti_te_energ_ont_direct_tom_corr(postventaInternalWorkInternetFTTHEnergizaONT.getValue());
                request.setInt_ftth_ti_te_ener_emta_direct_tom_corr(postventaInternalWorkInternetFTTHEnergizaEMTA.getValue());
                request.setInt_ftth_ti_te_rev_zon_cob_wifi(postventaInternalWorkInternetFTTHCoverWifi.getValue());
                request.setInt_ftth_ti_te_real_test_vel(postventaInternalWorkInternetFTTHTestSpeed.getValue());
                request.setInt_ftth_ti_te_vel_cont_correct(postventaInternalWorkInternetFTTHSpeedCorrect.getValue());
                request.setInt_ftth_ti_te_ver_no_lat_elev_prueb_conect(postventaInternalWorkInternetFTTHVerifyLatence.getValue());
                request.setInt_ftth_ti_te_ver_niv_ont_rang_estab(postventaInternalWorkInternetFTTHVerifyLvONT.getValue());
                request.setInt_ftth_ti_te_conec_correct_cab_jump(postventaInternalWorkInternetFTTHJumperONT.getValue());
                request.setInt_ftth_ti_te_ver_no_perd_paqu_prueb_conect(postventaInternalWorkInternetFTTHVerifyLostPackage.getValue());
                request.setInt_ftth_ti_te_vel_cont_correct_der_pext(postventaInternalWorkInternetFTTHSpeedCorrectPext.getValue());
                request.setInt_ftth_ti_te_vel_cont_correct_der_2n(postventaInternalWorkInternetFTTHSpeedCorrect2doLv.getValue());
                request.setInt_ftth_ti_te_vel_cont_correct_te_in_in(postventaInternalWorkInternetFTTHSpeedCorrectInstalacion.getValue());
                request.setInt_ftth_ti_te_ver_no_lat_elev_prueb_conect_der_pext(postventaInternalWorkInternetFTTHVerifyLatencePext.getValue());
                request.setInt_ftth_ti_te_ver_no_lat_elev_prueb_conect_te_in_in(postventaInternalWorkInternetFTTHVerifyLatenceInstalacion.getValue());
                request.setInt_ftth_ti_te_ver_niv_ont_rang_estab_der_pext(postventaInternalWorkInternetFTTHVerifyLvONTPext.getValue());
                request.setInt_ftth_ti_te_ver_niv_ont_rang_estab_te_in_in(postventaInternalWorkInternetFTTHVerifyLvONTInstalacion.getValue());
                request.setInt_ftth_ti_te_ver_no_perd_paqu_prueb_conect_der_pext(postventaInternalWorkInternetFTTHVerifyLostPackagePext.getValue());
                request.setInt_ftth_ti_te_ver_no_perd_paqu_prueb_conect_te_in_in(postventaInternalWorkInternetFTTHVerifyLostPackageInstalacion.getValue());
            } else if (getTechnology().getValue().equalsIgnoreCase("hfc")) {
                // FTTH and HFC use separate evidence lists and separate request fields. At most
                // one of the two sets is filled per request.
                listEvidence.addAll(addAllEvidence(evidenceRfTrasladoExtWorkIntInternetHfc));
                request.setInt_hfc_ti_te_resp_rad_curv_cab_coax(postventaInternalWorkInternetHfcRespectRG6.getValue());
                request.setInt_hfc_ti_te_grap_corr_cab_coax(postventaInternalWorkInternetHfcRG6Grapeado.getValue());
                request.setInt_hfc_ti_te_split_buen_est(postventaInternalWorkInternetHfcSpliterGoodCondition.getValue());
                request.setInt_hfc_ti_te_corr_conec_cab_coax(postventaInternalWorkInternetHfcCableCoaxial.getValue());
                request.setInt_hfc_ti_te_inst_emta_ubi_no_lim_cob_wifi(postventaInternalWorkInternetHfcInstallEMTA.getValue());
                request.setInt_hfc_ti_te_energ_emta_direc_tom_corr(postventaInternalWorkInternetHfcEnergizaEMTA.getValue());
                request.setInt_hfc_ti_te_rev_zon_cob_wifi(postventaInternalWorkInternetHfcCoverWifi.getValue());
                request.setInt_hfc_ti_te_rea_test_vel(postventaInternalWorkInternetHfcTestSpeed.getValue());
                request.setInt_hfc_ti_te_vel_cont_correc(postventaInternalWorkInternetHfcSpeedCoorect.getValue());
                request.setInt_hfc_ti_te_no_lat_elev_prueb_conect(postventaInternalWorkInternetHfcVerifyConectivity.getValue());
                request.setInt_hfc_ti_te_niv_ups_emta_rang_estab(postventaInternalWorkInternetHfcLvUpsEMTA.getValue());
                request.setInt_hfc_ti_te_niv_dows_emta_rang_estab(postventaInternalWorkInternetHfcLvDownEMTA.getValue());
                request.setInt_hfc_ti_te_ver_niv_snr_rang_estab(postventaInternalWorkInternetHfcVerifySNR.getValue());
                request.setInt_hfc_ti_te_ti_te_ver_no_perd_paqu_prueb_conect(postventaInternalWorkInternetHfcVerifyLostConectivity.getValue());
                request.setInt_hfc_ti_te_util_cab_claro(postventaInternalWorkInternetHfcReuseCableClaro.getValue());
                request.setInt_hfc_ti_te_vel_cont_correc_der_pext(postventaInternalWorkInternetHfcSpeedCoorectPext.getValue());
                request.setInt_hfc_ti_te_vel_cont_correc_der_2n(postventaInternalWorkInternetHfcSpeedCoorect2doLv.getValue());
                request.setInt_hfc_ti_te_vel_cont_correc_te_in_in(postventaInternalWorkInternetHfcSpeedCoorectInstalacion.getValue());
                request.setInt_hfc_ti_te_no_lat_elev_prueb_conect_der_pext(postventaInternalWorkInternetHfcVerifyConectivityPext.getValue());
                request.setInt_hfc_ti_te_no_lat_elev_prueb_conect_te_in_in(postventaInternalWorkInternetHfcVerifyConectivityInstalacion.getValue());
                request.setInt_hfc_ti_te_niv_ups_emta_rang_estab_der_pext(postventaInternalWorkInternetHfcLvUpsEMTAPext.getValue());
                request.setInt_hfc_ti_te_niv_ups_emta_rang_estab_te_ma_dis_red(postventaInternalWorkInternetHfcLvUpsEMTA2doLv.getValue());
                request.setInt_hfc_ti_te_niv_ups_emta_rang_estab_te_in_in(postventaInternalWorkInternetHfcLvUpsEMTAInstalacion.getValue());
                request.setInt_hfc_ti_te_niv_dows_emta_rang_estab_der_pext(postventaInternalWorkInternetHfcLvDownEMTAPext.getValue());
                request.setInt_hfc_ti_te_niv_dows_emta_rang_estab_te_mal_dis_red(postventaInternalWorkInternetHfcLvDownEMTA2doLv.getValue());
                request.setInt_hfc_ti_te_niv_dows_emta_rang_estab_te_in_in(postventaInternalWorkInternetHfcLvDownEMTAInstalacion.getValue());
                request.setInt_hfc_ti_te_ver_niv_snr_rang_estab_der_pext(postventaInternalWorkInternetHfcVerifySNRPext.getValue());
                request.setInt_hfc_ti_te_ver_niv_snr_rang_estab_te_in_in(postventaInternalWorkInternetHfcVerifySNRInstalacion.getValue());
                request.setInt_hfc_ti_te_ti_te_ver_no_perd_paqu_prueb_conect_der_pext(postventaInternalWorkInternetHfcVerifyLostConectivityPext.getValue());
                request.setInt_hfc_ti_te_ti_te_ver_no_perd_paqu_prueb_conect_te_in_in(postventaInternalWorkInternetHfcVerifyLostConectivityInstalacion.getValue());
            }
        }

        // Mesh has no amount field and always maps a single unit.
        if (getExternalTransferMesh().getValue()) {
            listEvidence.addAll(addAllEvidence(evidenceRfTrasladoExtWorkIntMesh));
            request.setMesh_ti_te_rev_zon_cob_wifi(postventaInternalWorkMeshCoverWifi.getValue());
            request.setMesh_ti_te_real_text_vel(postventaInternalWorkMeshTestSpeed.getValue());
            request.setMesh_ti_te_grap_correct_cab_utp(postventaInternalWorkMeshGrapeaUTP.getValue());
            // This is derived from the mesh UTP stapling control and not from a control of its
            // own.
            request.setMesh_ti_te_cab_va_duct(setResponseNoAplicaBoolean(postventaInternalWorkMeshGrapeaUTP));
            request.setMesh_ti_te_correct_conect_cab_utp(postventaInternalWorkMeshConecterizadoUTP.getValue());
            request.setMesh_ti_te_util_cab_claro(postventaInternalWorkMeshReuseCableClaro.getValue());
        }

        // The list is attached even when it is empty. If no service is enabled, the request
        // carries only the two ids and an empty evidence list.
        request.setEvidenceTrabajoInternoPostVenta(listEvidence);
        // The second argument is true only when the internal work module id is present; it is the
        // same id that was copied into the request at the start.
        serviceModulePostVentaInternalWork(request, modulesIds.getIdInternalWorkPostventa() != null);
    }

    /*
     * Sends the post-sale relocation modules (internal work, external work, external security) for the
     * dwelling type chosen in the form. Each module is created on its first send and edited on later
     * sends.
     */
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

    // Builds the post-sale internal transfer work request from the selected phone, cable CATV,
    // IPTV, internet and mesh options, then sends it to the service layer.
    // Postv Trasl Int Work Int

    public void registerPostVentaTrasIntWorkInt() {
        // Every section below is optional and driven by its own flag. Fields of a section whose
        // flag is false, or of a unit beyond the entered amount, are never set and keep the
        // request's defaults.
        PostvTrasIntWorkIntRequest request = new PostvTrasIntWorkIntRequest();

        request.setIdCentral(modulesIds.getIdCentral());
        // The same internal-work module id is checked for null when the request is sent. It is set
        // here even when it is null.
        request.setIdModule(modulesIds.getIdInternalWorkPostventa());

        // One list collects evidence from every selected section in order: phone, CATV, IPTV,
        // internet, mesh. The order of the checks below sets the order of the evidence.
        List<EvidenceRequest> evidenceList = new ArrayList<>();

        // The flag is used directly as a condition. If it is held as a Boolean, a null value
        // throws NullPointerException on unboxing, so the flag must be set to true or false before
        // this runs. The same applies to the CATV, IPTV, internet and mesh flags.
        if (getInternalTransferPhone().getValue()) {
            evidenceList.addAll(addAllEvidence(evidenceRfPostVTraslIntWorkIntPhone));

            request.setTel1_ti_ti_inst_tel_ubi_sol(postventaTranslIntWorkIntPhoneInstallPhone.getValue());
            request.setTel1_ti_ti_ins_corr_cab_awg_ros_tel(postventaTranslIntWorkIntPhoneInstallAWG.getValue());
            request.setTel1_ti_ti_no_inst_corr_ros_tel(postventaTranslIntWorkIntPhoneInstallAWGNoRoseta.getValue());
            request.setTel1_ti_ti_no_gra_corr_cab_tel(postventaTranslIntWorkIntPhoneInstallAWGNoGrapeaAWG.getValue());
            request.setTel1_ti_ti_no_ponch_corr_rj11(postventaTranslIntWorkIntPhoneInstallAWGRJ11NoPonchados.getValue());
            request.setTel1_ti_ti_no_corr_curv_awg(postventaTranslIntWorkIntPhoneInstallAWGNoCurvaturaAWG.getValue());
            // This field has no input of its own. It is derived from the same AWG holder read two
            // lines above, so it changes whenever that answer changes.
            request.setTel1_ti_ti_no_ins_cab_tel_ros_tel(setResponseNoAplicaBoolean(postventaTranslIntWorkIntPhoneInstallAWG));
            request.setTel1_ti_ti_rea_rec_llam(postventaTranslIntWorkIntPhoneNoCalls.getValue());
            request.setTel1_ti_ti_rea_rec_llam_der_con(postventaTranslIntWorkIntPhoneNoCallsDeriva.getValue());
            request.setTel1_ti_ti_rea_rec_llam_te_in_in(postventaTranslIntWorkIntPhoneNoCallsInstalacion.getValue());
            request.setTel1_ti_ti_uti_cab_claro(postventaTranslIntWorkIntPhoneReuseCableClaro.getValue());

            // The && stops Integer.valueOf from running on text that isNumber rejects. Only the
            // second phone is optional: an amount of "2" or more fills the Tel2 fields, while "1"
            // or a non-numeric amount sends only Tel1. Phones beyond the second are not sent.
            if (StringsUtils.isNumber(getInternalTransferPhoneAmount().getValue()) && Integer.valueOf(getInternalTransferPhoneAmount().getValue()) >= 2) {
                request.setTel2_ti_ti_inst_tel_ubi_sol(postventaTranslIntWorkIntPhoneInstallPhone2.getValue());
                request.setTel2_ti_ti_ins_corr_cab_awg_ros_tel(postventaTranslIntWorkIntPhoneInstallAWG2.getValue());
                request.setTel2_ti_ti_no_inst_corr_ros_tel(postventaTranslIntWorkIntPhoneInstallAWGNoRoseta2.getValue());
                request.setTel2_ti_ti_no_gra_corr_cab_tel(postventaTranslIntWorkIntPhoneInstallAWGNoGrapeaAWG2.getValue());
                request.setTel2_ti_ti_no_ponch_corr_rj11(postventaTranslIntWorkIntPhoneInstallAWGRJ11NoPonchados2.getValue());
                request.setTel2_ti_ti_no_corr_curv_awg(postventaTranslIntWorkIntPhoneInstallAWGNoCurvaturaAWG2.getValue());
                // Derived from the second AWG holder, in the same way as the Tel1 field.
                request.setTel2_ti_ti_no_ins_cab_tel_ros_tel(setResponseNoAplicaBoolean(postventaTranslIntWorkIntPhoneInstallAWG2));
                request.setTel2_ti_ti_rea_rec_llam(postventaTranslIntWorkIntPhoneNoCalls2.getValue());
                request.setTel2_ti_ti_rea_rec_llam_der_con(postventaTranslIntWorkIntPhoneNoCalls2Deriva.getValue());
                request.setTel2_ti_ti_rea_rec_llam_te_in_in(postventaTranslIntWorkIntPhoneNoCalls2Instalacion.getValue());
                request.setTel2_ti_ti_uti_cab_claro(postventaTranslIntWorkIntPhoneReuseCableClaro2.getValue());
            }
        }

        if (getInternalTransferCableCATV().getValue()) {
            evidenceList.addAll(addAllEvidence(evidenceRfPostventaTraslIntWorkInt));

            request.setCatv1_ti_ti_res_rad_curv_cab_coax(postventaTranslIntWorkIntCableCatvRespectCableRG6.getValue());
            request.setCatv1_ti_ti_grap_corr_cab_coax(postventaTranslIntWorkIntCableCatvRG6Grapeado.getValue());
            request.setCatv1_ti_ti_split_buen_est(postventaTranslIntWorkIntCableCatvSplitterGoodCondition.getValue());
            request.setCatv1_ti_ti_corr_conec_can_coax(postventaTranslIntWorkIntCableCatvCableCoaxial.getValue());
            request.setCatv1_ti_ti_niv_stb_rang_est(postventaTranslIntWorkIntCableCatvLvSTBStable.getValue());
            request.setCatv1_ti_ti_inst_stb_ubi_sol(postventaTranslIntWorkIntCableCatvInstallSTB.getValue());
            request.setCatv1_ti_ti_energ_stb_tom_corr(postventaTranslIntWorkIntCableCatvEnergizaSTB.getValue());
            request.setCatv1_ti_ti_ver_can_paq_cont(postventaTranslIntWorkIntCableCatvVerifyChanels.getValue());
            request.setCatv1_ti_ti_conf_form_img_tv(postventaTranslIntWorkIntCableCatvConfigFormatImageTv.getValue());
            request.setCatv1_ti_ti_uti_cab_claro(postventaTranslIntWorkIntCableCatvReuseCableClaro.getValue());
            request.setCatv1_ti_ti_niv_stb_rang_est_der_pext(postventaTranslIntWorkIntCableCatvLvSTBStablePext.getValue());
            request.setCatv1_ti_ti_niv_stb_rang_est_de_2n(postventaTranslIntWorkIntCableCatvLvSTBStable2doLv.getValue());
            request.setCatv1_ti_ti_niv_stb_rang_est_te_ma_dis_red(postventaTranslIntWorkIntCableCatvLvSTBStableDistribucionRed.getValue());
            request.setCatv1_ti_ti_niv_stb_rang_est_te_mal_con(postventaTranslIntWorkIntCableCatvLvSTBStableConecterizado.getValue());
            request.setCatv1_ti_ti_ver_can_paq_cont_der_2n(postventaTranslIntWorkIntCableCatvVerifyChanels2doLv.getValue());

            // The amount is parsed once and compared against cumulative thresholds. The ifs are
            // separate, not else-if, so every lower unit is filled too. For example, an amount of
            // 3 fills CATV2 and CATV3; 7 fills CATV2 to CATV5; 1, 0 or non-numeric text sends only
            // CATV1. At most five CATV units are sent.
            if (StringsUtils.isNumber(getInternalTransferCableCATVAmount().getValue())) {
                int internalTransferCableCATVAmountInt = Integer.valueOf(getInternalTransferCableCATVAmount().getValue());
                // The CATV2 block reads the "...2" holders. A new unit needs its own threshold
                // block with its own numbered holders.
                if (internalTransferCableCATVAmountInt >= 2) {
                    request.setCatv2_ti_ti_res_rad_curv_cab_coax(postventaTranslIntWorkIntCableCatvRespectCableRG62.getValue());
                    request.setCatv2_ti_ti_grap_corr_cab_coax(postventaTranslIntWorkIntCableCatvRG6Grapeado2.getValue());
                    request.setCatv2_ti_ti_split_buen_est(postventaTranslIntWorkIntCableCatvSplitterGoodCondition2.getValue());
                    request.setCatv2_ti_ti_corr_conec_can_coax(postventaTranslIntWorkIntCableCatvCableCoaxial2.getValue());
                    request.setCatv2_ti_ti_niv_stb_rang_est(postventaTranslIntWorkIntCableCatvLvSTBStable2.getValue());
                    request.setCatv2_ti_ti_inst_stb_ubi_sol(postventaTranslIntWorkIntCableCatvInstallSTB2.getValue());
                    request.setCatv2_ti_ti_energ_stb_tom_corr(postventaTranslIntWorkIntCableCatvEnergizaSTB2.getValue());
                    request.setCatv2_ti_ti_ver_can_paq_cont(postventaTranslIntWorkIntCableCatvVerifyChanels2.getValue());
                    request.setCatv2_ti_ti_conf_form_img_tv(postventaTranslIntWorkIntCableCatvConfigFormatImageTv2.getValue());
                    request.setCatv2_ti_ti_uti_cab_claro(postventaTranslIntWorkIntCableCatvReuseCableClaro2.getValue());
                    request.setCatv2_ti_ti_niv_stb_rang_est_der_pext(postventaTranslIntWorkIntCableCatvLvSTBStable2Pext.getValue());
                    request.setCatv2_ti_ti_niv_stb_rang_est_der_2n(postventaTranslIntWorkIntCableCatvLvSTBStable22doLv.getValue());
                    request.setCatv2_ti_ti_niv_stb_rang_est_te_mal_dis_red(postventaTranslIntWorkIntCableCatvLvSTBStable2DistribucionRed.getValue());
                    request.setCatv2_ti_ti_niv_stb_rang_est_te_mal_con(postventaTranslIntWorkIntCableCatvLvSTBStable2Conecterizado.getValue());
                    request.setCatv2_ti_ti_ver_can_paq_cont_de_2n(postventaTranslIntWorkIntCableCatvVerifyChanels22doLv.getValue());
                }
                if (internalTransferCableCATVAmountInt >= 3) {
                    request.setCatv3_ti_ti_res_rad_curv_cab_coax(postventaTranslIntWorkIntCableCatvRespectCableRG63.getValue());
                    request.setCatv3_ti_ti_grap_corr_cab_coax(postventaTranslIntWorkIntCableCatvRG6Grapeado3.getValue());
                    request.setCatv3_ti_ti_split_buen_est(postventaTranslIntWorkIntCableCatvSplitterGoodCondition3.getValue());
                    request.setCatv3_ti_ti_corr_conec_can_coax(postventaTranslIntWorkIntCableCatvCableCoaxial3.getValue());
                    request.setCatv3_ti_ti_niv_stb_rang_est(postventaTranslIntWorkIntCableCatvLvSTBStable3.getValue());
                    request.setCatv3_ti_ti_inst_stb_ubi_sol(postventaTranslIntWorkIntCableCatvInstallSTB3.getValue());
                    request.setCatv3_ti_ti_energ_stb_tom_corr(postventaTranslIntWorkIntCableCatvEnergizaSTB3.getValue());
                    request.setCatv3_ti_ti_ver_can_paq_cont(postventaTranslIntWorkIntCableCatvVerifyChanels3.getValue());
                    request.setCatv3_ti_ti_conf_form_img_tv(postventaTranslIntWorkIntCableCatvConfigFormatImageTv3.getValue());
                    request.setCatv3_ti_ti_uti_cab_claro(postventaTranslIntWorkIntCableCatvReuseCableClaro3.getValue());
                    request.setCatv3_ti_ti_niv_stb_rang_est_der_pext(postventaTranslIntWorkIntCableCatvLvSTBStable3Pext.getValue());
                    request.setCatv3_ti_ti_niv_stb_rang_est_der_2n(postventaTranslIntWorkIntCableCatvLvSTBStable32doLv.getValue());
                    request.setCatv3_ti_ti_niv_stb_rang_est_te_mal_dis_red(postventaTranslIntWorkIntCableCatvLvSTBStable3DistribucionRed.getValue());
                    request.setCatv3_ti_ti_niv_stb_rang_est_te_mal_con(postventaTranslIntWorkIntCableCatvLvSTBStable3Conecterizado.getValue());
                    request.setCatv3_ti_ti_ver_can_paq_cont_der_2n(postventaTranslIntWorkIntCableCatvVerifyChanels32doLv.getValue());
                }
                if (internalTransferCableCATVAmountInt >= 4) {
                    request.setCatv4_ti_ti_res_rad_curv_cab_coax(postventaTranslIntWorkIntCableCatvRespectCableRG64.getValue());
                    request.setCatv4_ti_ti_grap_corr_cab_coax(postventaTranslIntWorkIntCableCatvRG6Grapeado4.getValue());
                    request.setCatv4_ti_ti_split_buen_est(postventaTranslIntWorkIntCableCatvSplitterGoodCondition4.getValue());
                    request.setCatv4_ti_ti_corr_conec_can_coax(postventaTranslIntWorkIntCableCatvCableCoaxial4.getValue());
                    request.setCatv4_ti_ti_niv_stb_rang_est(postventaTranslIntWorkIntCableCatvLvSTBStable4.getValue());
                    request.setCatv4_ti_ti_inst_stb_ubi_sol(postventaTranslIntWorkIntCableCatvInstallSTB4.getValue());
                    request.setCatv4_ti_ti_energ_stb_tom_corr(postventaTranslIntWorkIntCableCatvEnergizaSTB4.getValue());
                    request.setCatv4_ti_ti_ver_can_paq_cont(postventaTranslIntWorkIntCableCatvVerifyChanels4.getValue());
                    request.setCatv4_ti_ti_conf_form_img_tv(postventaTranslIntWorkIntCableCatvConfigFormatImageTv4.getValue());
                    request.setCatv4_ti_ti_uti_cab_claro(postventaTranslIntWorkIntCableCatvReuseCableClaro4.getValue());
                    request.setCatv4_ti_ti_niv_stb_rang_est_der_pext(postventaTranslIntWorkIntCableCatvLvSTBStable4Pext.getValue());
                    request.setCatv4_ti_ti_niv_stb_rang_est_der_2n(postventaTranslIntWorkIntCableCatvLvSTBStable42doLv.getValue());
                    request.setCatv4_ti_ti_niv_stb_rang_est_te_mal_dis_red(postventaTranslIntWorkIntCableCatvLvSTBStable4DistribucionRed.getValue());
                    request.setCatv4_ti_ti_niv_stb_rang_est_te_mal_con(postventaTranslIntWorkIntCableCatvLvSTBStable4Conecterizado.getValue());
                    request.setCatv4_ti_ti_ver_can_paq_cont_der_2n(postventaTranslIntWorkIntCableCatvVerifyChanels42doLv.getValue());
                }
                if (internalTransferCableCATVAmountInt >= 5) {
                    request.setCatv5_ti_ti_res_rad_curv_cab_coax(postventaTranslIntWorkIntCableCatvRespectCableRG65.getValue());
                    request.setCatv5_ti_ti_grap_corr_cab_coax(postventaTranslIntWorkIntCableCatvRG6Grapeado5.getValue());
                    request.setCatv5_ti_ti_split_buen_est(postventaTranslIntWorkIntCableCatvSplitterGoodCondition5.getValue());
                    request.setCatv5_ti_ti_corr_conec_can_coax(postventaTranslIntWorkIntCableCatvCableCoaxial5.getValue());
                    request.setCatv5_ti_ti_niv_stb_rang_est(postventaTranslIntWorkIntCableCatvLvSTBStable5.getValue());
                    request.setCatv5_ti_ti_inst_stb_ubi_sol(postventaTranslIntWorkIntCableCatvInstallSTB5.getValue());
                    request.setCatv5_ti_ti_energ_stb_tom_corr(postventaTranslIntWorkIntCableCatvEnergizaSTB5.getValue());
                    request.setCatv5_ti_ti_ver_can_paq_cont(postventaTranslIntWorkIntCableCatvVerifyChanels5.getValue());
                    request.setCatv5_ti_ti_conf_form_img_tv(postventaTranslIntWorkIntCableCatvConfigFormatImageTv5.getValue());
                    request.setCatv5_ti_ti_uti_cab_claro(postventaTranslIntWorkIntCableCatvReuseCableClaro5.getValue());
                    request.setCatv5_ti_ti_niv_stb_rang_est_der_pext(postventaTranslIntWorkIntCableCatvLvSTBStable5Pext.getValue());
                    request.setCatv5_ti_ti_niv_stb_rang_est_der_2n(postventaTranslIntWorkIntCableCatvLvSTBStable52doLv.getValue());
                    request.setCatv5_ti_ti_niv_stb_rang_est_te_ma_dis_red(postventaTranslIntWorkIntCableCatvLvSTBStable5DistribucionRed.getValue());
                    request.setCatv5_ti_ti_niv_stb_rang_est_te_mal_con(postventaTranslIntWorkIntCableCatvLvSTBStable5Conecterizado.getValue());
                    request.setCatv5_ti_ti_ver_can_paq_cont_der_2n(postventaTranslIntWorkIntCableCatvVerifyChanels52doLv.getValue());
                }
            }
        }

        if (getInternalTransferCableIPTV().getValue()) {
            evidenceList.addAll(addAllEvidence(evidenceRfPostventaTraslIntWorkIntIptv));

            request.setIptv1_ti_ti_ins_stbip_ubi_sol(postventaTranslIntWorkIntCableIpTvInstallSTBIP.getValue());
            request.setIptv1_ti_ti_ener_stbip_dir_tom_corr(postventaTranslIntWorkIntCableIpTvEnergizaSTBIP.getValue());
            request.setIptv1_ti_ti_ver_can_paq_cont(postventaTranslIntWorkIntCableIpTvVerifyChanel.getValue());
            request.setIptv1_ti_ti_conf_res_corr_tv(postventaTranslIntWorkIntCableIpTvConfigResolutionTV.getValue());
            request.setIptv1_ti_ti_grap_corr_cab_utp(postventaTranslIntWorkIntCableIpTvGrapeaUTP.getValue());
            // The duct field is derived from the UTP stapling holder rather than from an input of
            // its own.
            request.setIptv1_ti_ti_va_cab_duct(setResponseNoAplicaBoolean(postventaTranslIntWorkIntCableIpTvGrapeaUTP));
            request.setIptv1_ti_ti_real_corr_conec_cab_utp(postventaTranslIntWorkIntCableIpTvConectorizadoUTP.getValue());
            request.setIptv1_ti_ti_uti_cab_claro(postventaTranslIntWorkIntCableIpTvReuseCableClaro.getValue());
            request.setIptv1_ti_ti_ver_can_paq_cont_der_2n(postventaTranslIntWorkIntCableIpTvVerifyChanel2doLv.getValue());

            // The cumulative thresholds work the same way as for CATV, but with a limit of three
            // units. An amount of 2 fills IPTV2; 3 or more fills IPTV2 and IPTV3. Any other number
            // or text sends only IPTV1.
            if (StringsUtils.isNumber(getInternalTransferCableIPTVAmount().getValue())) {
                int internalTransferCableIPTVAmountInt = Integer.valueOf(getInternalTransferCableIPTVAmount().getValue());
                if (internalTransferCableIPTVAmountInt >= 2) {
                    request.setIptv2_ti_ti_ins_stbip_ubi_sol(postventaTranslIntWorkIntCableIpTvInstallSTBIP2.getValue());
                    request.setIptv2_ti_ti_ener_stbip_dir_tom_corr(postventaTranslIntWorkIntCableIpTvEnergizaSTBIP2.getValue());
                    request.setIptv2_ti_ti_ver_can_paq_cont(postventaTranslIntWorkIntCableIpTvVerifyChanel2.getValue());
                    request.setIptv2_ti_ti_conf_res_corr_tv(postventaTranslIntWorkIntCableIpTvConfigResolutionTV2.getValue());
                    request.setIptv2_ti_ti_grap_corr_cab_utp(postventaTranslIntWorkIntCableIpTvGrapeaUTP2.getValue());
                    // Derived from the second unit's UTP stapling holder, as for unit 1.
                    request.setIptv2_ti_ti_va_cab_duct(setResponseNoAplicaBoolean(postventaTranslIntWorkIntCableIpTvGrapeaUTP2));
                    request.setIptv2_ti_ti_real_corr_conec_cab_utp(postventaTranslIntWorkIntCableIpTvConectorizadoUTP2.getValue());
                    request.setIptv2_ti_ti_uti_cab_claro(postventaTranslIntWorkIntCableIpTvReuseCableClaro2.getValue());
                    request.setIptv2_ti_ti_ver_can_paq_cont_der_2n(postventaTranslIntWorkIntCableIpTvVerifyChanel22doLv.getValue());
                }
                if (internalTransferCableIPTVAmountInt >= 3) {
                    request.setIptv3_ti_ti_ins_stbip_ubi_sol(postventaTranslIntWorkIntCableIpTvInstallSTBIP3.getValue());
                    request.setIptv3_ti_ti_ener_stbip_dir_tom_corr(postventaTranslIntWorkIntCableIpTvEnergizaSTBIP3.getValue());
                    request.setIptv3_ti_ti_ver_can_paq_cont(postventaTranslIntWorkIntCableIpTvVerifyChanel3.getValue());
                    request.setIptv3_ti_ti_conf_res_corr_tv(postventaTranslIntWorkIntCableIpTvConfigResolutionTV3.getValue());
                    request.setIptv3_ti_ti_grap_corr_cab_utp(postventaTranslIntWorkIntCableIpTvGrapeaUTP3.getValue());
                    // Derived from the third unit's UTP stapling holder, as for unit 1.
                    request.setIptv3_ti_ti_va_cab_duct(setResponseNoAplicaBoolean(postventaTranslIntWorkIntCableIpTvGrapeaUTP3));
                    request.setIptv3_ti_ti_real_corr_conec_cab_utp(postventaTranslIntWorkIntCableIpTvConectorizadoUTP3.getValue());
                    request.setIptv3_ti_ti_uti_cab_claro(postventaTranslIntWorkIntCableIpTvReuseCableClaro3.getValue());
                    request.setIptv3_ti_ti_ver_can_paq_cont_der_2n(postventaTranslIntWorkIntCableIpTvVerifyChanel32doLv.getValue());
                }
            }
        }

        // Internet needs both the flag and a technology. The null check must come before
        // equalsIgnoreCase, otherwise a missing technology throws. With no technology, no internet
        // fields or evidence are sent even if the flag is true.
        if (getInternalTransferInternet().getValue() && getTechnology().getValue() != null) {

            // The match ignores case, so "HFC" and "hfc" both take this branch. Any other
            // technology value falls to the FTTH branch below.
            if (getTechnology().getValue().equalsIgnoreCase("hfc")) {
                evidenceList.addAll(addAllEvidence(evidenceRfPostVTraslIntWorkIntInternetHfc));

                request.setInt_hfc_ti_ti_resp_rad_curv_cab_coax(postventaTranslIntWorkIntInternetHfcRespectRG6.getValue());
                request.setInt_hfc_ti_ti_grap_corr_cab_coax(postventaTranslIntWorkIntInternetHfcRG6Grapeado.getValue());
                request.setInt_hfc_ti_ti_split_buen_est(postventaTranslIntWorkIntInternetHfcSpliterGoodCondition.getValue());
                request.setInt_hfc_ti_ti_corr_conec_cab_coax(postventaTranslIntWorkIntInternetHfcCableCoaxial.getValue());
                request.setInt_hfc_ti_ti_inst_emta_ubi_no_lim_cob_wifi(postventaTranslIntWorkIntInternetHfcInstallEMTA.getValue());
                request.setInt_hfc_ti_ti_energ_emta_direc_tom_corr(postventaTranslIntWorkIntInternetHfcEnergizaEMTA.getValue());
                request.setInt_hfc_ti_ti_rev_zon_cob_wifi(postventaTranslIntWorkIntInternetHfcCoverWifi.getValue());
                request.setInt_hfc_ti_ti_rea_test_vel(postventaTranslIntWorkIntInternetHfcTestSpeed.getValue());
                request.setInt_hfc_ti_ti_vel_cont_correc(postventaTranslIntWorkIntInternetHfcSpeedCoorect.getValue());
                request.setInt_hfc_ti_ti_no_lat_elev_prueb_conect(postventaTranslIntWorkIntInternetHfcVerifyConectivity.getValue());
                request.setInt_hfc_ti_ti_niv_ups_emta_rang_estab(postventaTranslIntWorkIntInternetHfcLvUpsEMTA.getValue());
                request.setInt_hfc_ti_ti_niv_dows_emta_rang_estab(postventaTranslIntWorkIntInternetHfcLvDownEMTA.getValue());
                request.setInt_hfc_ti_ti_ver_niv_snr_rang_estab(postventaTranslIntWorkIntInternetHfcVerifySNR.getValue());
                request.setInt_hfc_ti_ti_ver_no_perd_paqu_prueb_conect(postventaTranslIntWorkIntInternetHfcVerifyLostConectivity.getValue());
                request.setInt_hfc_ti_ti_util_cab_claro(postventaTranslIntWorkIntInternetHfcReuseCableClaro.getValue());
                request.setInt_hfc_ti_ti_vel_cont_correc_der_pext(postventaTranslIntWorkIntInternetHfcSpeedCoorectPext.getValue());
                request.setInt_hfc_ti_ti_vel_cont_correc_der_2n(postventaTranslIntWorkIntInternetHfcSpeedCoorect2doLv.getValue());
                request.setInt_hfc_ti_ti_vel_cont_correc_te_in_in(postventaTranslIntWorkIntInternetHfcSpeedCoorectInstalacion.getValue());
                request.setInt_hfc_ti_ti_no_lat_elev_prueb_conect_der_pext(postventaTranslIntWorkIntInternetHfcVerifyConectivityPext.getValue());
                request.setInt_hfc_ti_ti_no_lat_elev_prueb_conect_te_in_in(postventaTranslIntWorkIntInternetHfcVerifyConectivityInstalacion.getValue());
                request.setInt_hfc_ti_ti_niv_ups_emta_rang_estab_der_pext(postventaTranslIntWorkIntInternetHfcLvUpsEMTAPext.getValue());
                request.setInt_hfc_ti_ti_niv_ups_emta_rang_estab_te_mal_dis_red(postventaTranslIntWorkIntInternetHfcLvUpsEMTADistribucionRed.getValue());
                request.setInt_hfc_ti_ti_niv_ups_emta_rang_estab_te_in_in(postventaTranslIntWorkIntInternetHfcLvUpsEMTAInstalacion.getValue());
                request.setInt_hfc_ti_ti_niv_dows_emta_rang_estab_der_pext(postventaTranslIntWorkIntInternetHfcLvDownEMTAPext.getValue());
                request.setInt_hfc_ti_ti_niv_dows_emta_rang_estab_te_mal_dis_red(postventaTranslIntWorkIntInternetHfcLvDownEMTADistribucionRed.getValue());
                request.setInt_hfc_ti_ti_niv_dows_emta_rang_estab_te_in_in(postventaTranslIntWorkIntInternetHfcLvDownEMTAInstalacion.getValue());
                request.setInt_hfc_ti_ti_ver_niv_snr_rang_estab_der_pext(postventaTranslIntWorkIntInternetHfcVerifySNRPext.getValue());
                request.setInt_hfc_ti_ti_ver_niv_snr_rang_estab_te_in_in(postventaTranslIntWorkIntInternetHfcVerifySNRInstalacion.getValue());
                request.setInt_hfc_ti_ti_ver_no_perd_paqu_prueb_conect_der_pext(postventaTranslIntWorkIntInternetHfcVerifyLostConectivityPext.getValue());
                request.setInt_hfc_ti_ti_ver_no_perd_paqu_prueb_conect_te_in_in(postventaTranslIntWorkIntInternetHfcVerifyLostConectivityInstalacion.getValue());
            } else {
                evidenceList.addAll(addAllEvidence(evidenceRfPostVTraslIntWorkIntInternetFtth));

                request.setInt_ftth_ti_ti_gra_corr_fib_opt(postventaTranslIntWorkIntInternetFTTHGrapeaOpticalFiber.getValue());
                request.setInt_ftth_ti_ti_acon_corr_res_fib_opt(postventaTranslIntWorkIntInternetFTTHConditionsOpticalFiber.getValue());
                request.setInt_ftth_ti_ti_empo_correct_ros_opt(postventaTranslIntWorkIntInternetFTTHEmbedOpticalFiber.getValue());
                request.setInt_ftth_ti_ti_corr_conect_fib_opt(postventaTranslIntWorkIntInternetFTTHConecterizadoOpticalFiber.getValue());
                request.setInt_ftth_ti_ti_inst_emtaont_ubi_no_lim_cob_wifi(postventaTranslIntWorkIntInternetFTTHInstallEMTA.getValue());
                request.setInt_ftth_ti_ti_energ_ont_direct_tom_corr(postventaTranslIntWorkIntInternetFTTHEnergizaONT.getValue());
                request.setInt_ftth_ti_ti_ener_emta_direct_tom_corr(postventaTranslIntWorkIntInternetFTTHEnergizaEMTA.getValue());
                request.setInt_ftth_ti_ti_rev_zon_cob_wifi(postventaTranslIntWorkIntInternetFTTHCoverWifi.getValue());
                request.setInt_ftth_ti_ti_real_test_vel(postventaTranslIntWorkIntInternetFTTHTestSpeed.getValue());
                request.setInt_ftth_ti_ti_vel_cont_correct(postventaTranslIntWorkIntInternetFTTHSpeedCorrect.getValue());
                request.setInt_ftth_ti_ti_ver_no_lat_elev_prueb_conect(postventaTranslIntWorkIntInternetFTTHVerifyLatence.getValue());
                request.setInt_ftth_ti_ti_ver_niv_ont_rang_estab(postventaTranslIntWorkIntInternetFTTHVerifyLvONT.getValue());
                request.setInt_ftth_ti_ti_conec_correct_cab_jump(postventaTranslIntWorkIntInternetFTTHJumperONT.getValue());
                request.setInt_ftth_ti_ti_ver_no_perd_paqu_prueb_conect(postventaTranslIntWorkIntInternetFTTHVerifyLostPackage.getValue());
                request.setInt_ftth_ti_ti_vel_cont_correct_der_pext(postventaTranslIntWorkIntInternetFTTHSpeedCorrectPext.getValue());
                request.setInt_ftth_ti_ti_vel_cont_correct_der_2n(postventaTranslIntWorkIntInternetFTTHSpeedCorrect2doLv.getValue());
                request.setInt_ftth_ti_ti_vel_cont_correct_te_in_in(postventaTranslIntWorkIntInternetFTTHSpeedCorrectInstalacion.getValue());
                request.setInt_ftth_ti_ti_ver_no_lat_elev_prueb_conect_der_pext(postventaTranslIntWorkIntInternetFTTHVerifyLatencePext.getValue());
                request.setInt_ftth_ti_ti_ver_no_lat_elev_prueb_conect_te_in_in(postventaTranslIntWorkIntInternetFTTHVerifyLatenceInstalacion.getValue());
                request.setInt_ftth_ti_ti_conec_correct_cab_jump_der_pext(postventaTranslIntWorkIntInternetFTTHVerifyLvONTPext.getValue());
                request.setInt_ftth_ti_ti_conec_correct_cab_jump_te_in_in(postventaTranslIntWorkIntInternetFTTHVerifyLvONTInstalacion.getValue());
                request.setInt_ftth_ti_ti_ver_no_perd_paqu_prueb_conect_der_pext(postventaTranslIntWorkIntInternetFTTHVerifyLostPackagePext.getValue());
                request.setInt_ftth_ti_ti_ver_no_perd_paqu_prueb_conect_te_in_in(postventaTranslIntWorkIntInternetFTTHVerifyLostPackageInstalacion.getValue());
            }
        }

        if (getInternalTransferMesh().getValue()) {
            evidenceList.addAll(addAllEvidence(evidenceRfPostVTraslIntWorkIntMesh));

            request.setMesh_ti_ti_rev_zon_cob_wifi(postventaTranslIntWorkIntMeshCoverWifi.getValue());
            request.setMesh_ti_ti_real_text_vel(postventaTranslIntWorkIntMeshTestSpeed.getValue());
            request.setMesh_ti_ti_grap_correct_cab_utp(postventaTranslIntWorkIntMeshGrapeaUTP.getValue());
            // The duct field is derived from the mesh UTP stapling holder rather than from an
            // input of its own.
            request.setMesh_ti_ti_cab_va_duct(setResponseNoAplicaBoolean(postventaTranslIntWorkIntMeshGrapeaUTP));
            request.setMesh_ti_ti_correct_conect_cab_utp(postventaTranslIntWorkIntMeshConecterizadoUTP.getValue());
            request.setMesh_ti_ti_util_cab_claro(postventaTranslIntWorkIntMeshReuseCableClaro.getValue());
        }

        // The list is attached even when no section was selected, so the request then carries an
        // empty evidence list.
        request.setEvidenceTrabajoInternoPostVenta(evidenceList);

        // The second argument is true only when the internal-work module id exists. The request
        // already carries that same id from the start of this method.
        serviceModulePostVentaTrasIntWorkInt(request, modulesIds.getIdInternalWorkPostventa() != null);
    }

    /*
     * View model for the post-sale move checklist. It builds and sends the internal work, outside work
     * and external security modules. Each module is registered the first time and edited once its id
     * is known.
     */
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
      postvTrasIntWorkExtRequest.setEvidenceTrabajoExterno(evidenceRfMantTrasladoIntWorkExtHouse);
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
      postvTrasIntWorkExtRequest.setEvidenceTrabajoExterno(evidenceRfMantTrasladoIntWorkExtEdifice);
      postvTrasIntWorkExtRequest.setEdif_lib_ti_te_util_cab_adec_instal(postventaTranslIntWorkExtLiberatedBuildingInstall.getValue());
      postvTrasIntWorkExtRequest.setEdif_lib_ti_te_dejo_cerr_cajas_paso(postventaTranslIntWorkExtLiberatedBuildingCloseBoxes.getValue());
    } else if(typeOfDwellings.equalsIgnoreCase("edificio no liberado")){
      postvTrasIntWorkExtRequest.setEvidenceTrabajoExterno(evidenceRfMantTrasladoIntWorkExtNoEdifice);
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

    /*
     * Turns the post-sale questionnaire state into one request. That state is held in inherited fields
     * that are read through getValue().
     */
    // Builds the post-sale internal work request from every selected task and its per-unit answers
    public void registerPostVentaAddTeamsWorkInt() {
        // Each call builds a new request. Any section or unit not filled below keeps the request
        // class's default, never a value from an earlier call.
        PostvAnadirEquipWorkIntRequest request = new PostvAnadirEquipWorkIntRequest();
        request.setIdCentral(modulesIds.getIdCentral());
        // The same module id also decides the boolean passed on submit at the end, so these two
        // always agree.
        request.setIdModule(modulesIds.getIdInternalWorkPostventa());
        // One list is shared by every section. Each selected section appends its evidence before
        // setting its answers, so the final order follows the sections: added phone, CATV and
        // IPTV, then removed phone, CATV, IPTV and internet, then changed CATV and HFC internet,
        // then extra phone and network points.
        List<EvidenceRequest> evidenceRequests = new ArrayList<>();
        // When this section is on, the unit-1 answers are always sent, whatever the amount says.
        // The amount only adds units 2 and up.
        if (getAddTeamsPhone().getValue()) {
            evidenceRequests.addAll(addAllEvidence(evidenceRfPostVentaAddTeamsWorkIntPhone));
            request.setTel1_ti_ae_inst_tel_ubi_sol(postvAddEquipWorkIntPhoneInstallPhone.getValue());
            request.setTel1_ti_ae_ins_corr_cab_awg_ros_tel(postvAddEquipWorkIntPhoneInstallAWG.getValue());
            request.setTel1_ti_ae_no_inst_corr_ros_tel(postvAddEquipWorkIntPhoneInstallAWGNoRoseta.getValue());
            request.setTel1_ti_ae_no_gra_corr_cab_tel(postvAddEquipWorkIntPhoneInstallAWGNoGrapeaAWG.getValue());
            request.setTel1_ti_ae_no_ponch_corr_rj11(postvAddEquipWorkIntPhoneInstallAWGRJ11NoPonchados.getValue());
            request.setTel1_ti_ae_no_corr_curv_awg(postvAddEquipWorkIntPhoneInstallAWGNoCurvaturaAWG.getValue());
            // This answer is derived from the same field as the AWG install question above rather
            // than from a field of its own, so the two stay in step. The same pairing applies
            // wherever setResponseNoAplicaBoolean is used.
            request.setTel1_ti_ae_no_ins_cab_tel_ros_tel(setResponseNoAplicaBoolean(postvAddEquipWorkIntPhoneInstallAWG));
            request.setTel1_ti_ae_rea_rec_llam(postvAddEquipWorkIntPhoneNoCalls.getValue());
            request.setTel1_ti_ae_uti_cab_claro(postvAddEquipWorkIntPhoneReuseCableClaro.getValue());
            request.setTel1_ti_ae_rea_rec_llam_der_com(postvAddEquipWorkIntPhoneNoCallsConmutacion.getValue());
            request.setTel1_ti_ae_rea_rec_llam_te_in_in(postvAddEquipWorkIntPhoneNoCallsInstalacion.getValue());
            // The && short-circuits, so Integer.valueOf only runs on text that isNumber accepted.
            // Phones stop at two: an amount of 3 or more still fills only tel1 and tel2, and a
            // non-numeric amount fills only tel1.
            if(StringsUtils.isNumber(getAddTeamsPhoneAmount().getValue()) &&
                    Integer.valueOf(getAddTeamsPhoneAmount().getValue()) >= 2) {
                request.setTel2_ti_ae_inst_tel_ubi_sol(postvAddEquipWorkIntPhoneInstallPhone2.getValue());
                request.setTel2_ti_ae_ins_corr_cab_awg_ros_tel(postvAddEquipWorkIntPhoneInstallAWG2.getValue());
                request.setTel2_ti_ae_no_inst_corr_ros_tel(postvAddEquipWorkIntPhoneInstallAWGNoRoseta2.getValue());
                request.setTel2_ti_ae_no_gra_corr_cab_tel(postvAddEquipWorkIntPhoneInstallAWGNoGrapeaAWG2.getValue());
                request.setTel2_ti_ae_no_ponch_corr_rj11(postvAddEquipWorkIntPhoneInstallAWGRJ11NoPonchados2.getValue());
                request.setTel2_ti_ae_no_corr_curv_awg(postvAddEquipWorkIntPhoneInstallAWGNoCurvaturaAWG2.getValue());
                request.setTel2_ti_ae_no_ins_cab_tel_ros_tel(setResponseNoAplicaBoolean(postvAddEquipWorkIntPhoneInstallAWG2));
                request.setTel2_ti_ae_rea_rec_llam(postvAddEquipWorkIntPhoneNoCalls2.getValue());
                request.setTel2_ti_ae_uti_cab_claro(postvAddEquipWorkIntPhoneReuseCableClaro2.getValue());
                request.setTel2_ti_ae_rea_rec_llam_der_com(postvAddEquipWorkIntPhoneNoCalls2Conmutacion.getValue());
                request.setTel2_ti_ae_rea_rec_llam_te_in_in(postvAddEquipWorkIntPhoneNoCalls2Instalacion.getValue());

            }
        }
        // Added CATV takes up to five units. Unit 1 is unconditional and the rest depend on the
        // amount.
        if (getAddTeamsCableCATV().getValue()) {
            evidenceRequests.addAll(addAllEvidence(evidenceRfPostVentaAddTeamsWorkIntCatv));
            request.setCatv1_ti_ae_res_rad_curv_cab_coax(postvAddEquipWorkIntCableCatvRespectCableRG6.getValue());
            request.setCatv1_ti_ae_grap_corr_cab_coax(postvAddEquipWorkIntCableCatvRG6Grapeado.getValue());
            request.setCatv1_ti_ae_split_buen_est(postvAddEquipWorkIntCableCatvSplitterGoodCondition.getValue());
            request.setCatv1_ti_ae_corr_conec_can_coax(postvAddEquipWorkIntCableCatvCableCoaxial.getValue());
            request.setCatv1_ti_ae_niv_stb_rang_est(postvAddEquipWorkIntCableCatvLvSTBStable.getValue());
            request.setCatv1_ti_ae_inst_stb_ubi_sol(postvAddEquipWorkIntCableCatvInstallSTB.getValue());
            request.setCatv1_ti_ae_energ_stb_tom_corr(postvAddEquipWorkIntCableCatvEnergizaSTB.getValue());
            request.setCatv1_ti_ae_ver_can_paq_cont(postvAddEquipWorkIntCableCatvVerifyChanels.getValue());
            request.setCatv1_ti_ae_conf_form_img_tv(postvAddEquipWorkIntCableCatvConfigFormatImageTv.getValue());
            request.setCatv1_ti_ae_config_cont_rem_cont_vol(postvAddEquipWorkIntCableCatvConfigControlTv.getValue());
            request.setCatv1_ti_ae_exp_func_cont_rem(postvAddEquipWorkIntCableCatvExplicaControl.getValue());
            request.setCatv1_ti_ae_uti_cab_claro(postvAddEquipWorkIntCableCatvReuseCableClaro.getValue());
            request.setCatv1_ti_ae_niv_stb_rang_est_der_pext(postvAddEquipWorkIntCableCatvLvSTBStablePext.getValue());
            request.setCatv1_ti_ae_niv_stb_rang_est_der_2n(postvAddEquipWorkIntCableCatvLvSTBStable2doLv.getValue());
            request.setCatv1_ti_ae_niv_stb_rang_est_te_mal_dis_red(postvAddEquipWorkIntCableCatvLvSTBStableDistribucionRed.getValue());
            request.setCatv1_ti_ae_niv_stb_rang_est_te_mal_con(postvAddEquipWorkIntCableCatvLvSTBStableConecterizado.getValue());
            request.setCatv1_ti_ae_ver_can_paq_cont_der_2n(postvAddEquipWorkIntCableCatvVerifyChanels2doLv.getValue());
            // Unlike the phone block, the amount is parsed once here and reused by every
            // threshold. If it fails isNumber, only catv1 is sent.
            if(StringsUtils.isNumber(getAddTeamsCableCATVAmount().getValue())) {
                int amountCatv = Integer.valueOf(getAddTeamsCableCATVAmount().getValue());
                // The thresholds are cumulative, not exclusive. An amount of "3" passes >= 2 and
                // >= 3, so catv2 and catv3 are filled besides catv1, while catv4 and catv5 stay at
                // their defaults. "0" or "1" leaves catv1 alone, and anything above 5 fills all
                // five and no more.
                if(amountCatv >= 2) {
                    request.setCatv2_ti_ae_res_rad_curv_cab_coax(postvAddEquipWorkIntCableCatvRespectCableRG62.getValue());
                    request.setCatv2_ti_ae_grap_corr_cab_coax(postvAddEquipWorkIntCableCatvRG6Grapeado2.getValue());
                    request.setCatv2_ti_ae_split_buen_est(postvAddEquipWorkIntCableCatvSplitterGoodCondition2.getValue());
                    request.setCatv2_ti_ae_corr_conec_can_coax(postvAddEquipWorkIntCableCatvCableCoaxial2.getValue());
                    request.setCatv2_ti_ae_niv_stb_rang_est(postvAddEquipWorkIntCableCatvLvSTBStable2.getValue());
                    request.setCatv2_ti_ae_inst_stb_ubi_sol(postvAddEquipWorkIntCableCatvInstallSTB2.getValue());
                    request.setCatv2_ti_ae_energ_stb_tom_corr(postvAddEquipWorkIntCableCatvEnergizaSTB2.getValue());
                    request.setCatv2_ti_ae_ver_can_paq_cont(postvAddEquipWorkIntCableCatvVerifyChanels2.getValue());
                    request.setCatv2_ti_ae_conf_form_img_tv(postvAddEquipWorkIntCableCatvConfigFormatImageTv2.getValue());
                    request.setCatv2_ti_ae_config_cont_rem_cont_vol(postvAddEquipWorkIntCableCatvConfigControlTv2.getValue());
                    request.setCatv2_ti_ae_exp_func_cont_rem(postvAddEquipWorkIntCableCatvExplicaControl2.getValue());
                    request.setCatv2_ti_ae_uti_cab_claro(postvAddEquipWorkIntCableCatvReuseCableClaro2.getValue());
                    request.setCatv2_ti_ae_niv_stb_rang_est_der_pext(postvAddEquipWorkIntCableCatvLvSTBStable2Pext.getValue());
                    request.setCatv2_ti_ae_niv_stb_rang_est_der_2n(postvAddEquipWorkIntCableCatvLvSTBStable22doLv.getValue());
                    request.setCatv2_ti_ae_niv_stb_rang_est_te_ma_dis_red(postvAddEquipWorkIntCableCatvLvSTBStable2DistribucionRed.getValue());
                    request.setCatv2_ti_ae_niv_stb_rang_est_te_mal_con(postvAddEquipWorkIntCableCatvLvSTBStable2Conecterizado.getValue());
                    request.setCatv2_ti_ae_ver_can_paq_cont_der_2n(postvAddEquipWorkIntCableCatvVerifyChanels22doLv.getValue());
                }
                if(amountCatv >= 3) {
                    request.setCatv3_ti_ae_res_rad_curv_cab_coax(postvAddEquipWorkIntCableCatvRespectCableRG63.getValue());
                    request.setCatv3_ti_ae_grap_corr_cab_coax(postvAddEquipWorkIntCableCatvRG6Grapeado3.getValue());
                    request.setCatv3_ti_ae_split_buen_est(postvAddEquipWorkIntCableCatvSplitterGoodCondition3.getValue());
                    request.setCatv3_ti_ae_corr_conec_can_coax(postvAddEquipWorkIntCableCatvCableCoaxial3.getValue());
                    request.setCatv3_ti_ae_niv_stb_rang_est(postvAddEquipWorkIntCableCatvLvSTBStable3.getValue());
                    request.setCatv3_ti_ae_inst_stb_ubi_sol(postvAddEquipWorkIntCableCatvInstallSTB3.getValue());
                    request.setCatv3_ti_ae_energ_stb_tom_corr(postvAddEquipWorkIntCableCatvEnergizaSTB3.getValue());
                    request.setCatv3_ti_ae_ver_can_paq_cont(postvAddEquipWorkIntCableCatvVerifyChanels3.getValue());
                    request.setCatv3_ti_ae_conf_form_img_tv(postvAddEquipWorkIntCableCatvConfigFormatImageTv3.getValue());
                    request.setCatv3_ti_ae_config_cont_rem_cont_vol(postvAddEquipWorkIntCableCatvConfigControlTv3.getValue());
                    request.setCatv3_ti_ae_exp_func_cont_rem(postvAddEquipWorkIntCableCatvExplicaControl3.getValue());
                    request.setCatv3_ti_ae_uti_cab_claro(postvAddEquipWorkIntCableCatvReuseCableClaro3.getValue());
                    request.setCatv3_ti_ae_niv_stb_rang_est_der_pext(postvAddEquipWorkIntCableCatvLvSTBStable3Pext.getValue());
                    request.setCatv3_ti_ae_niv_stb_rang_est_der_2n(postvAddEquipWorkIntCableCatvLvSTBStable32doLv.getValue());
                    request.setCatv3_ti_ae_niv_stb_rang_est_te_mal_dis_red(postvAddEquipWorkIntCableCatvLvSTBStable3DistribucionRed.getValue());
                    request.setCatv3_ti_ae_niv_stb_rang_est_te_mal_con(postvAddEquipWorkIntCableCatvLvSTBStable3Conecterizado.getValue());
                    request.setCatv3_ti_ae_ver_can_paq_cont_der_2n(postvAddEquipWorkIntCableCatvVerifyChanels32doLv.getValue());
                }
                if(amountCatv >= 4) {
                    request.setCatv4_ti_ae_res_rad_curv_cab_coax(postvAddEquipWorkIntCableCatvRespectCableRG64.getValue());
                    request.setCatv4_ti_ae_grap_corr_cab_coax(postvAddEquipWorkIntCableCatvRG6Grapeado4.getValue());
                    request.setCatv4_ti_ae_split_buen_est(postvAddEquipWorkIntCableCatvSplitterGoodCondition4.getValue());
                    request.setCatv4_ti_ae_corr_conec_can_coax(postvAddEquipWorkIntCableCatvCableCoaxial4.getValue());
                    request.setCatv4_ti_ae_niv_stb_rang_est(postvAddEquipWorkIntCableCatvLvSTBStable4.getValue());
                    request.setCatv4_ti_ae_inst_stb_ubi_sol(postvAddEquipWorkIntCableCatvInstallSTB4.getValue());
                    request.setCatv4_ti_ae_energ_stb_tom_corr(postvAddEquipWorkIntCableCatvEnergizaSTB4.getValue());
                    request.setCatv4_ti_ae_ver_can_paq_cont(postvAddEquipWorkIntCableCatvVerifyChanels4.getValue());
                    request.setCatv4_ti_ae_conf_form_img_tv(postvAddEquipWorkIntCableCatvConfigFormatImageTv4.getValue());
                    request.setCatv4_ti_ae_config_cont_rem_cont_vol(postvAddEquipWorkIntCableCatvConfigControlTv4.getValue());
                    request.setCatv4_ti_ae_exp_func_cont_rem(postvAddEquipWorkIntCableCatvExplicaControl4.getValue());
                    request.setCatv4_ti_ae_uti_cab_claro(postvAddEquipWorkIntCableCatvReuseCableClaro4.getValue());
                    request.setCatv4_ti_ae_niv_stb_rang_est_der_pext(postvAddEquipWorkIntCableCatvLvSTBStable4Pext.getValue());
                    request.setCatv4_ti_ae_niv_stb_rang_est_der_2n(postvAddEquipWorkIntCableCatvLvSTBStable42doLv.getValue());
                    request.setCatv4_ti_ae_niv_stb_rang_est_te_mal_dis_red(postvAddEquipWorkIntCableCatvLvSTBStable4DistribucionRed.getValue());
                    request.setCatv4_ti_ae_niv_stb_rang_est_te_mal_con(postvAddEquipWorkIntCableCatvLvSTBStable4Conecterizado.getValue());
                    request.setCatv4_ti_ae_ver_can_paq_cont_der_2n(postvAddEquipWorkIntCableCatvVerifyChanels42doLv.getValue());
                }
                if(amountCatv >= 5) {
                    request.setCatv5_ti_ae_res_rad_curv_cab_coax(postvAddEquipWorkIntCableCatvRespectCableRG65.getValue());
                    request.setCatv5_ti_ae_grap_corr_cab_coax(postvAddEquipWorkIntCableCatvRG6Grapeado5.getValue());
                    request.setCatv5_ti_ae_split_buen_est(postvAddEquipWorkIntCableCatvSplitterGoodCondition5.getValue());
                    request.setCatv5_ti_ae_corr_conec_can_coax(postvAddEquipWorkIntCableCatvCableCoaxial5.getValue());
                    request.setCatv5_ti_ae_niv_stb_rang_est(postvAddEquipWorkIntCableCatvLvSTBStable5.getValue());
                    request.setCatv5_ti_ae_inst_stb_ubi_sol(postvAddEquipWorkIntCableCatvInstallSTB5.getValue());
                    request.setCatv5_ti_ae_energ_stb_tom_corr(postvAddEquipWorkIntCableCatvEnergizaSTB5.getValue());
                    request.setCatv5_ti_ae_ver_can_paq_cont(postvAddEquipWorkIntCableCatvVerifyChanels5.getValue());
                    request.setCatv5_ti_ae_conf_form_img_tv(postvAddEquipWorkIntCableCatvConfigFormatImageTv5.getValue());
                    request.setCatv5_ti_ae_config_cont_rem_cont_vol(postvAddEquipWorkIntCableCatvConfigControlTv5.getValue());
                    request.setCatv5_ti_ae_exp_func_cont_rem(postvAddEquipWorkIntCableCatvExplicaControl5.getValue());
                    request.setCatv5_ti_ae_uti_cab_claro(postvAddEquipWorkIntCableCatvReuseCableClaro5.getValue());
                    request.setCatv5_ti_ae_niv_stb_rang_est_der_pext(postvAddEquipWorkIntCableCatvLvSTBStable5Pext.getValue());
                    request.setCatv5_ti_ae_niv_stb_rang_est_der_2n(postvAddEquipWorkIntCableCatvLvSTBStable52doLv.getValue());
                    // The setter names for these two unit-5 questions differ from those for units
                    // 1 to 4. Unit 2's distribution setter differs too. Copy each name as it
                    // stands when editing a block, since patterning it on a neighbouring unit will
                    // not match the request class.
                    request.setCatv5_ti_ae_niv_stb_rang_est_te_mal_dis(postvAddEquipWorkIntCableCatvLvSTBStable5DistribucionRed.getValue());
                    request.setCatv5_ti_ae_niv_stb_rang_est_mal_con(postvAddEquipWorkIntCableCatvLvSTBStable5Conecterizado.getValue());
                    request.setCatv5_ti_ae_ver_can_paq_cont_der_2n(postvAddEquipWorkIntCableCatvVerifyChanels52doLv.getValue());
                }
            }
        }
        // Added IPTV takes up to three units, under the same unconditional-first,
        // cumulative-threshold rule.
        if (getAddTeamsCableIPTV().getValue()) {
            evidenceRequests.addAll(addAllEvidence(evidenceRfPostVentaAddTeamsWorkIntIptv));
            request.setIptv1_ti_ae_ins_stbip_ubi_sol(postvAddEquipWorkIntCableIpTvInstallSTBIP.getValue());
            request.setIptv1_ti_ae_ener_stbip_dir_tom_corr(postvAddEquipWorkIntCableIpTvEnergizaSTBIP.getValue());
            request.setIptv1_ti_ae_ver_can_paq_cont(postvAddEquipWorkIntCableIpTvVerifyChanel.getValue());
            request.setIptv1_ti_ae_ver_can_paq_cont_der_2n(postvAddEquipWorkIntCableIpTvVerifyChanel2doLv.getValue());
            request.setIptv1_ti_ae_conf_res_corr_tv(postvAddEquipWorkIntCableIpTvConfigResolutionTV.getValue());
            request.setIptv1_ti_ae_ver_ver_corr_claro_vid(postvAddEquipWorkIntCableIpTvVerifyVersionClaroVideo.getValue());
            request.setIptv1_ti_ae_conf_fec_hor_pai_stbip(postvAddEquipWorkIntCableIpTvConfigFechaHoraSTB.getValue());
            request.setIptv1_ti_ae_conf_cont_rem_stbip(postvAddEquipWorkIntCableIpTvConfigControlSTB.getValue());
            request.setIptv1_ti_ae_exp_func_cont_rem(postvAddEquipWorkIntCableIpTvExplicaControl.getValue());
            request.setIptv1_ti_ae_grap_corr_cab_utp(postvAddEquipWorkIntCableIpTvGrapeaUTP.getValue());
            // The duct answer is derived from the UTP stapling answer. The same pairing is
            // repeated for units 2 and 3.
            request.setIptv1_ti_ae_va_cab_duct(setResponseNoAplicaBoolean(postvAddEquipWorkIntCableIpTvGrapeaUTP));
            request.setIptv1_ti_ae_real_corr_conec_cab_utp(postvAddEquipWorkIntCableIpTvConectorizadoUTP.getValue());
            request.setIptv1_ti_ae_uti_cab_claro(postvAddEquipWorkIntCableIpTvReuseCableClaro.getValue());
            if(StringsUtils.isNumber(getAddTeamsCableIPTVAmount().getValue())) {
                // Example: "2" fills iptv1 and iptv2. "5" still fills only iptv1 to iptv3.
                int amountIptv = Integer.valueOf(getAddTeamsCableIPTVAmount().getValue());
                if(amountIptv >= 2) {
                    request.setIptv2_ti_ae_ins_stbip_ubi_sol(postvAddEquipWorkIntCableIpTvInstallSTBIP2.getValue());
                    request.setIptv2_ti_ae_ener_stbip_dir_tom_corr(postvAddEquipWorkIntCableIpTvEnergizaSTBIP2.getValue());
                    request.setIptv2_ti_ae_ver_can_paq_cont(postvAddEquipWorkIntCableIpTvVerifyChanel2.getValue());
                    request.setIptv2_ti_ae_ver_can_paq_cont_der_2n(postvAddEquipWorkIntCableIpTvVerifyChanel22doLv.getValue());
                    request.setIptv2_ti_ae_conf_res_corr_tv(postvAddEquipWorkIntCableIpTvConfigResolutionTV2.getValue());
                    request.setIptv2_ti_ae_ver_ver_corr_claro_vid(postvAddEquipWorkIntCableIpTvVerifyVersionClaroVideo2.getValue());
                    request.setIptv2_ti_ae_conf_fec_hor_pai_stbip(postvAddEquipWorkIntCableIpTvConfigFechaHoraSTB2.getValue());
                    request.setIptv2_ti_ae_conf_cont_rem_stbip(postvAddEquipWorkIntCableIpTvConfigControlSTB2.getValue());
                    request.setIptv2_ti_ae_exp_func_cont_rem(postvAddEquipWorkIntCableIpTvExplicaControl2.getValue());
                    request.setIptv2_ti_ae_grap_corr_cab_utp(postvAddEquipWorkIntCableIpTvGrapeaUTP2.getValue());
                    request.setIptv2_ti_ae_va_cab_duct(setResponseNoAplicaBoolean(postvAddEquipWorkIntCableIpTvGrapeaUTP2));
                    request.setIptv2_ti_ae_real_corr_conec_cab_utp(postvAddEquipWorkIntCableIpTvConectorizadoUTP2.getValue());
                    request.setIptv2_ti_ae_uti_cab_claro(postvAddEquipWorkIntCableIpTvReuseCableClaro2.getValue());
                }
                if(amountIptv >= 3) {
                    request.setIptv3_ti_ae_ins_stbip_ubi_sol(postvAddEquipWorkIntCableIpTvInstallSTBIP3.getValue());
                    request.setIptv3_ti_ae_ener_stbip_dir_tom_corr(postvAddEquipWorkIntCableIpTvEnergizaSTBIP3.getValue());
                    request.setIptv3_ti_ae_ver_can_paq_cont(postvAddEquipWorkIntCableIpTvVerifyChanel3.getValue());
                    request.setIptv3_ti_ae_ver_can_paq_cont_der_2n(postvAddEquipWorkIntCableIpTvVerifyChanel32doLv.getValue());
                    request.setIptv3_ti_ae_conf_res_corr_tv(postvAddEquipWorkIntCableIpTvConfigResolutionTV3.getValue());
                    request.setIptv3_ti_ae_ver_ver_corr_claro_vid(postvAddEquipWorkIntCableIpTvVerifyVersionClaroVideo3.getValue());
                    request.setIptv3_ti_ae_conf_fec_hor_pai_stbip(postvAddEquipWorkIntCableIpTvConfigFechaHoraSTB3.getValue());
                    request.setIptv3_ti_ae_conf_cont_rem_stbip(postvAddEquipWorkIntCableIpTvConfigControlSTB3.getValue());
                    request.setIptv3_ti_ae_exp_func_cont_rem(postvAddEquipWorkIntCableIpTvExplicaControl3.getValue());
                    request.setIptv3_ti_ae_grap_corr_cab_utp(postvAddEquipWorkIntCableIpTvGrapeaUTP3.getValue());
                    request.setIptv3_ti_ae_va_cab_duct(setResponseNoAplicaBoolean(postvAddEquipWorkIntCableIpTvGrapeaUTP3));
                    request.setIptv3_ti_ae_real_corr_conec_cab_utp(postvAddEquipWorkIntCableIpTvConectorizadoUTP3.getValue());
                    request.setIptv3_ti_ae_uti_cab_claro(postvAddEquipWorkIntCableIpTvReuseCableClaro3.getValue());
                }
            }
        }
        // Removed phones go to at most two. This block uses the same short-circuit guard as the
        // added-phone block.
        if (getRemoveTeamsPhone().getValue()) {
            evidenceRequests.addAll(addAllEvidence(evidenceRfPostVentaRemoveTeamsPhone));
            request.setTel1_ti_re_se_ret_tel(postvRemEquipWorkIntPhoneRemove.getValue());
            // The second answer is derived from the removal answer itself, not from a separate
            // field.
            request.setTel1_ti_re_cli_no_cuent_eq_tel(setResponseNoAplicaBoolean(postvRemEquipWorkIntPhoneRemove));
            if(StringsUtils.isNumber(getRemoveTeamsPhoneAmount().getValue()) &&
                    Integer.valueOf(getRemoveTeamsPhoneAmount().getValue()) >= 2) {
                request.setTel2_ti_re_se_ret_tel(postvRemEquipWorkIntPhoneRemove2.getValue());
                request.setTel2_ti_re_cli_no_cuent_eq_tel(setResponseNoAplicaBoolean(postvRemEquipWorkIntPhoneRemove2));
            }
        }
        // Evidence is appended before the amount check, so it is sent even when the amount fails
        // isNumber.
        if(getRemoveTeamsCableCATV().getValue()) {
            evidenceRequests.addAll(addAllEvidence(evidenceRfPostVentaRemoveTeamsCatv));
            request.setCatv1_ti_re_col_car_ter_ev_rui_red(postvRemEquipWorkIntCabCatvEvitaRuido.getValue());
            request.setCatv1_ti_re_ret_stb_stbip(postvRemEquipWorkIntCabCatvRemoveSTB.getValue());
            request.setCatv1_ti_re_no_cuen_decod(setResponseNoAplicaBoolean(postvRemEquipWorkIntCabCatvRemoveSTB));
            request.setCatv1_ti_re_ret_acces_stb_stbip(postvRemEquipWorkIntCabCatvRemoveAccesoriSTB.getValue());
            request.setCatv1_ti_re_no_cuent_cont_rem(postvRemEquipWorkIntCabCatvRemoveAccesoriSTBNoControl.getValue());
            request.setCatv1_ti_re_no_cuent_carg_decod(postvRemEquipWorkIntCabCatvRemoveAccesoriSTBNoDecoder.getValue());
            request.setCatv1_ti_re_clie_no_cuent_cabl_hdmi_av(postvRemEquipWorkIntCabCatvRemoveAccesoriSTBNoHdmi.getValue());
            request.setCatv1_ti_re_tec_no_ret_con_rem(postvRemEquipWorkIntCabCatvNoControl.getValue());
            request.setCatv1_ti_re_tec_no_ret_car_cod(postvRemEquipWorkIntCabCatvNoCargador.getValue());
            request.setCatv1_ti_re_tec_no_ret_cab_hdmi_av(postvRemEquipWorkIntCabCatvNoCable.getValue());
            if(StringsUtils.isNumber(getRemoveTeamsCableCATVAmount().getValue())) {
                // The amount is parsed only after catv1 is filled. Units 2 to 5 follow the same
                // cumulative thresholds as the additions: "4" fills catv1 to catv4.
                int amountRemoveCATV = Integer.valueOf(getRemoveTeamsCableCATVAmount().getValue());
                if(amountRemoveCATV >= 2) {
                    request.setCatv2_ti_re_col_car_ter_ev_rui_red(postvRemEquipWorkIntCabCatvEvitaRuido2.getValue());
                    request.setCatv2_ti_re_ret_stb_stbip(postvRemEquipWorkIntCabCatvRemoveSTB2.getValue());
                    request.setCatv2_ti_re_no_cuen_decod(setResponseNoAplicaBoolean(postvRemEquipWorkIntCabCatvRemoveSTB2));
                    request.setCatv2_ti_re_ret_acces_stb_stbip(postvRemEquipWorkIntCabCatvRemoveAccesoriSTB2.getValue());
                    request.setCatv2_ti_re_no_cuent_cont_rem(postvRemEquipWorkIntCabCatvRemoveAccesoriSTBNoControl2.getValue());
                    request.setCatv2_ti_re_no_cuent_carg_decod(postvRemEquipWorkIntCabCatvRemoveAccesoriSTBNoDecoder2.getValue());
                    request.setCatv2_ti_re_clie_no_cuent_cabl_hdmi_av(postvRemEquipWorkIntCabCatvRemoveAccesoriSTBNoHdmi2.getValue());
                    request.setCatv2_ti_re_tec_no_ret_con_rem(postvRemEquipWorkIntCabCatvNoControl2.getValue());
                    request.setCatv2_ti_re_tec_no_ret_car_cod(postvRemEquipWorkIntCabCatvNoCargador2.getValue());
                    request.setCatv2_ti_re_tec_no_ret_cab_hdmi_av(postvRemEquipWorkIntCabCatvNoCable2.getValue());
                }
                if(amountRemoveCATV >= 3) {
                    request.setCatv3_ti_re_col_car_ter_ev_rui_red(postvRemEquipWorkIntCabCatvEvitaRuido3.getValue());
                    request.setCatv3_ti_re_ret_stb_stbip(postvRemEquipWorkIntCabCatvRemoveSTB3.getValue());
                    request.setCatv3_ti_re_no_cuen_decod(setResponseNoAplicaBoolean(postvRemEquipWorkIntCabCatvRemoveSTB3));
                    request.setCatv3_ti_re_ret_acces_stb_stbip(postvRemEquipWorkIntCabCatvRemoveAccesoriSTB3.getValue());
                    request.setCatv3_ti_re_no_cuent_cont_rem(postvRemEquipWorkIntCabCatvRemoveAccesoriSTBNoControl3.getValue());
                    request.setCatv3_ti_re_no_cuent_carg_decod(postvRemEquipWorkIntCabCatvRemoveAccesoriSTBNoDecoder3.getValue());
                    request.setCatv3_ti_re_clie_no_cuent_cabl_hdmi_av(postvRemEquipWorkIntCabCatvRemoveAccesoriSTBNoHdmi3.getValue());
                    request.setCatv3_ti_re_tec_no_ret_con_rem(postvRemEquipWorkIntCabCatvNoControl3.getValue());
                    request.setCatv3_ti_re_tec_no_ret_car_cod(postvRemEquipWorkIntCabCatvNoCargador3.getValue());
                    request.setCatv3_ti_re_tec_no_ret_cab_hdmi_av(postvRemEquipWorkIntCabCatvNoCable3.getValue());
                }
                if(amountRemoveCATV >= 4) {
                    request.setCatv4_ti_re_col_car_ter_ev_rui_red(postvRemEquipWorkIntCabCatvEvitaRuido4.getValue());
                    request.setCatv4_ti_re_ret_stb_stbip(postvRemEquipWorkIntCabCatvRemoveSTB4.getValue());
                    request.setCatv4_ti_re_no_cuen_decod(setResponseNoAplicaBoolean(postvRemEquipWorkIntCabCatvRemoveSTB4));
                    request.setCatv4_ti_re_ret_acces_stb_stbip(postvRemEquipWorkIntCabCatvRemoveAccesoriSTB4.getValue());
                    request.setCatv4_ti_re_no_cuent_cont_rem(postvRemEquipWorkIntCabCatvRemoveAccesoriSTBNoControl4.getValue());
                    request.setCatv4_ti_re_no_cuent_carg_decod(postvRemEquipWorkIntCabCatvRemoveAccesoriSTBNoDecoder4.getValue());
                    request.setCatv4_ti_re_clie_no_cuent_cabl_hdmi_av(postvRemEquipWorkIntCabCatvRemoveAccesoriSTBNoHdmi4.getValue());
                    request.setCatv4_ti_re_tec_no_ret_con_rem(postvRemEquipWorkIntCabCatvNoControl4.getValue());
                    request.setCatv4_ti_re_tec_no_ret_car_cod(postvRemEquipWorkIntCabCatvNoCargador4.getValue());
                    request.setCatv4_ti_re_tec_no_ret_cab_hdmi_av(postvRemEquipWorkIntCabCatvNoCable4.getValue());
                }
                if(amountRemoveCATV >= 5) {
                    request.setCatv5_ti_re_col_car_ter_ev_rui_red(postvRemEquipWorkIntCabCatvEvitaRuido5.getValue());
                    request.setCatv5_ti_re_ret_stb_stbip(postvRemEquipWorkIntCabCatvRemoveSTB5.getValue());
                    request.setCatv5_ti_re_no_cuen_decod(setResponseNoAplicaBoolean(postvRemEquipWorkIntCabCatvRemoveSTB5));
                    request.setCatv5_ti_re_ret_acces_stb_stbip(postvRemEquipWorkIntCabCatvRemoveAccesoriSTB5.getValue());
                    request.setCatv5_ti_re_no_cuent_cont_rem(postvRemEquipWorkIntCabCatvRemoveAccesoriSTBNoControl5.getValue());
                    request.setCatv5_ti_re_no_cuent_carg_decod(postvRemEquipWorkIntCabCatvRemoveAccesoriSTBNoDecoder5.getValue());
                    request.setCatv5_ti_re_clie_no_cuent_cabl_hdmi_av(postvRemEquipWorkIntCabCatvRemoveAccesoriSTBNoHdmi5.getValue());
                    request.setCatv5_ti_re_tec_no_ret_con_rem(postvRemEquipWorkIntCabCatvNoControl5.getValue());
                    request.setCatv5_ti_re_tec_no_ret_car_cod(postvRemEquipWorkIntCabCatvNoCargador5.getValue());
                    request.setCatv5_ti_re_tec_no_ret_cab_hdmi_av(postvRemEquipWorkIntCabCatvNoCable5.getValue());
                }
            }
        }
        // Removed IPTV follows the usual shape. Unit 1 is always sent when the section is on, and
        // the amount adds units 2 and 3.
        if(getRemoveTeamsCableIPTV().getValue()) {
            evidenceRequests.addAll(addAllEvidence(evidenceRfPostVentaRemoveTeamsIptv));
            request.setIptv1_ti_re_ret_stb_stbip(postvRemEquipWorkIntCabIptvRemoveSTB.getValue());
            request.setIptv1_ti_re_cli_no_cuent_decod(setResponseNoAplicaBoolean(postvRemEquipWorkIntCabIptvRemoveSTB));
            request.setIptv1_ti_re_ret_acce_stb_stbip(postvRemEquipWorkIntCabIptvRemoveAccesoriSTB.getValue());
            request.setIptv1_ti_re_cli_no_cuen_cont_rem(postvRemEquipWorkIntCabIptvRemoveAccesoriSTBNoControl.getValue());
            request.setIptv1_ti_re_cli_no_cuen_carg_decod(postvRemEquipWorkIntCabIptvRemoveAccesoriSTBNoDecoder.getValue());
            request.setIptv1_ti_re_cli_no_cuen_cab_hdmi_av(postvRemEquipWorkIntCabIptvRemoveAccesoriSTHDMIB.getValue());
            request.setIptv1_ti_re_tec_no_ret_con_rem(postvRemEquipWorkIntCabIptvRemoveAccesoriSTBRetiraControl.getValue());
            request.setIptv1_ti_re_tec_no_ret_car_cod(postvRemEquipWorkIntCabIptvRemoveAccesoriSTBRetiraCargador.getValue());
            request.setIptv1_ti_re_tec_no_ret_cab_hdmi_av(postvRemEquipWorkIntCabIptvRemoveAccesoriSTBRetiraHdmi.getValue());
            if(StringsUtils.isNumber(getRemoveTeamsCableIPTVAmount().getValue())) {
                int amountRemoveIPTV = Integer.valueOf(getRemoveTeamsCableIPTVAmount().getValue());
                if(amountRemoveIPTV >= 2) {
                    request.setIptv2_ti_re_ret_stb_stbip(postvRemEquipWorkIntCabIptvRemoveSTB2.getValue());
                    request.setIptv2_ti_re_cli_no_cuent_decod(setResponseNoAplicaBoolean(postvRemEquipWorkIntCabIptvRemoveSTB2));
                    request.setIptv2_ti_re_ret_acce_stb_stbip(postvRemEquipWorkIntCabIptvRemoveAccesoriSTB2.getValue());
                    request.setIptv2_ti_re_cli_no_cuen_cont_rem(postvRemEquipWorkIntCabIptvRemoveAccesoriSTBNoControl2.getValue());
                    request.setIptv2_ti_re_cli_no_cuen_carg_decod(postvRemEquipWorkIntCabIptvRemoveAccesoriSTBNoDecoder2.getValue());
                    request.setIptv2_ti_re_cli_no_cuen_cab_hdmi_av(postvRemEquipWorkIntCabIptvRemoveAccesoriSTHDMIB2.getValue());
                    request.setIptv2_ti_re_tec_no_ret_con_rem(postvRemEquipWorkIntCabIptvRemoveAccesoriSTBRetiraControl2.getValue());
                    request.setIptv2_ti_re_tec_no_ret_car_cod(postvRemEquipWorkIntCabIptvRemoveAccesoriSTBRetiraCargador2.getValue());
                    request.setIptv2_ti_re_tec_no_ret_cab_hdmi_av(postvRemEquipWorkIntCabIptvRemoveAccesoriSTBRetiraHdmi2.getValue());
                }
                if(amountRemoveIPTV >= 3) {
                    request.setIptv3_ti_re_ret_stb_stbip(postvRemEquipWorkIntCabIptvRemoveSTB3.getValue());
                    request.setIptv3_ti_re_cli_no_cuent_decod(setResponseNoAplicaBoolean(postvRemEquipWorkIntCabIptvRemoveSTB3));
                    request.setIptv3_ti_re_ret_acce_stb_stbip(postvRemEquipWorkIntCabIptvRemoveAccesoriSTB3.getValue());
                    request.setIptv3_ti_re_cli_no_cuen_cont_rem(postvRemEquipWorkIntCabIptvRemoveAccesoriSTBNoControl3.getValue());
                    request.setIptv3_ti_re_cli_no_cuen_carg_decod(postvRemEquipWorkIntCabIptvRemoveAccesoriSTBNoDecoder3.getValue());
                    request.setIptv3_ti_re_cli_no_cuen_cab_hdmi_av(postvRemEquipWorkIntCabIptvRemoveAccesoriSTHDMIB3.getValue());
                    request.setIptv3_ti_re_tec_no_ret_con_rem(postvRemEquipWorkIntCabIptvRemoveAccesoriSTBRetiraControl3.getValue());
                    request.setIptv3_ti_re_tec_no_ret_car_cod(postvRemEquipWorkIntCabIptvRemoveAccesoriSTBRetiraCargador3.getValue());
                    request.setIptv3_ti_re_tec_no_ret_cab_hdmi_av(postvRemEquipWorkIntCabIptvRemoveAccesoriSTBRetiraHdmi3.getValue());
                }
            }
        }
        // Internet removal has a single unit and no amount field, so there is nothing to parse.
        if(getRemoveTeamsInternet().getValue()) {
            evidenceRequests.addAll(addAllEvidence(evidenceRfPostVentaRemoveTeamsInternetHfc));
            request.setInt_hfc_ti_re_ret_emta_carg(postvRemEquipWorkIntRemoveEMTA.getValue());
            // This field is derived from the EMTA removal answer.
            request.setInt_hfc_ti_re_tec_no_ret_car_emta(setResponseNoAplicaBoolean(postvRemEquipWorkIntRemoveEMTA));
            request.setInt_hfc_ti_re_cli_no_cu_car_emta(postvRemEquipWorkIntRemoveEMTARetiraCargador.getValue());
        }
        // Changed CATV follows the usual shape: unit 1 always, and up to five units by amount.
        if(getChangeTeamsCableCATV().getValue()) {
            evidenceRequests.addAll(addAllEvidence(evidenceRfPostVentaChangeTeamsCatv));
            request.setCatv1_ti_ce_grap_corr_cab_coax(postvChangEquipWorkIntCabCatvRG6Grapeado.getValue());
            request.setCatv1_ti_ce_rea_corr_conec_cab_coax(postvChangEquipWorkIntCabCatvCableCoaxial.getValue());
            request.setCatv1_ti_ce_ver_niv_stb_rang_est(postvChangEquipWorkIntCabCatvLvSTB.getValue());
            request.setCatv1_ti_ce_ret_stb_stbip(postvChangEquipWorkIntCabCatvRemoveSTB.getValue());
            request.setCatv1_ti_ce_cli_no_cuen_decod(setResponseNoAplicaBoolean(postvChangEquipWorkIntCabCatvRemoveSTB));
            request.setCatv1_ti_ce_ret_acces_stb_stbip(postvChangEquipWorkIntCabCatvRemoveAccesoriSTB.getValue());
            request.setCatv1_ti_ce_cli_no_cuen_cont_rem(postvChangEquipWorkIntCabCatvRemoveAccesoriSTBNoControl.getValue());
            request.setCatv1_ti_ce_cli_no_cuen_car_decod(postvChangEquipWorkIntCabCatvRemoveAccesoriSTBNoDecoder.getValue());
            request.setCatv1_ti_ce_cli_no_cue_cab_hdmi_av(postvChangEquipWorkIntCabCatvRemoveAccesoriSTBNoHDMI.getValue());
            request.setCatv1_ti_ce_ver_can_deac_paq_cont(postvChangEquipWorkIntCabCatvVerifyChanels.getValue());
            request.setCatv1_ti_ce_conf_form_img_correct_tv(postvChangEquipWorkIntCabCatvConfigFormatTV.getValue());
            request.setCatv1_ti_ce_conf_cont_rem_tv_cont_vol(postvChangEquipWorkIntCabCatvConfigControlTV.getValue());
            request.setCatv1_ti_ce_apli_func_cont_rem(postvChangEquipWorkIntCabCatvExplicaControl.getValue());
            request.setCatv1_ti_ce_te_no_ret_con_rem(postvChangEquipWorkIntCabCatvRemoveAccesoriSTBRetiraControl.getValue());
            request.setCatv1_ti_ce_te_no_ret_car_dec(postvChangEquipWorkIntCabCatvRemoveAccesoriSTBRetiraCargador.getValue());
            request.setCatv1_ti_ce_te_no_ret_ca_hdmi_av(postvChangEquipWorkIntCabCatvRemoveAccesoriSTBRetiraCable.getValue());
            request.setCatv1_ti_ce_ver_niv_stb_rang_est_der_pext(postvChangEquipWorkIntCabCatvLvSTBPext.getValue());
            request.setCatv1_ti_ce_ver_niv_stb_rang_est_der_2n(postvChangEquipWorkIntCabCatvLvSTB2doLv.getValue());
            request.setCatv1_ti_ce_ver_niv_stb_rang_est_te_mal_dis_red(postvChangEquipWorkIntCabCatvLvSTBDistribucionRed.getValue());
            request.setCatv1_ti_ce_ver_niv_stb_rang_est_te_mal_con(postvChangEquipWorkIntCabCatvLvSTBConecterizado.getValue());
            request.setCatv1_ti_ce_ver_can_deac_paq_cont_der_2n(postvChangEquipWorkIntCabCatvVerifyChanels2doLv.getValue());
            if (StringsUtils.isNumber(getChangeTeamsCableCATVAmount().getValue())) {
                // Example: "5" or more fills catv1 to catv5 for the change questions. A value that
                // fails isNumber leaves only catv1.
                int amountChangeCATV = Integer.valueOf(getChangeTeamsCableCATVAmount().getValue());
                if(amountChangeCATV >= 2) {
                    request.setCatv2_ti_ce_grap_corr_cab_coax(postvChangEquipWorkIntCabCatvRG6Grapeado2.getValue());
                    request.setCatv2_ti_ce_rea_corr_conec_cab_coax(postvChangEquipWorkIntCabCatvCableCoaxial2.getValue());
                    request.setCatv2_ti_ce_ver_niv_stb_rang_est(postvChangEquipWorkIntCabCatvLvSTB2.getValue());
                    request.setCatv2_ti_ce_ret_stb_stbip(postvChangEquipWorkIntCabCatvRemoveSTB2.getValue());
                    request.setCatv2_ti_ce_cli_no_cuen_decod(setResponseNoAplicaBoolean(postvChangEquipWorkIntCabCatvRemoveSTB2));
                    request.setCatv2_ti_ce_ret_acces_stb_stbip(postvChangEquipWorkIntCabCatvRemoveAccesoriSTB2.getValue());
                    request.setCatv2_ti_ce_cli_no_cuen_cont_rem(postvChangEquipWorkIntCabCatvRemoveAccesoriSTBNoControl2.getValue());
                    request.setCatv2_ti_ce_cli_no_cuen_car_decod(postvChangEquipWorkIntCabCatvRemoveAccesoriSTBNoDecoder2.getValue());
                    request.setCatv2_ti_ce_cli_no_cue_cab_hdmi_av(postvChangEquipWorkIntCabCatvRemoveAccesoriSTBNoHDMI2.getValue());
                    request.setCatv2_ti_ce_ver_can_deac_paq_cont(postvChangEquipWorkIntCabCatvVerifyChanels2.getValue());
                    request.setCatv2_ti_ce_conf_form_img_correct_tv(postvChangEquipWorkIntCabCatvConfigFormatTV2.getValue());
                    request.setCatv2_ti_ce_conf_cont_rem_tv_cont_vol(postvChangEquipWorkIntCabCatvConfigControlTV2.getValue());
                    request.setCatv2_ti_ce_apli_func_cont_rem(postvChangEquipWorkIntCabCatvExplicaControl2.getValue());
                    request.setCatv2_ti_ce_te_no_ret_con_rem(postvChangEquipWorkIntCabCatvRemoveAccesoriSTBRetiraControl2.getValue());
                    request.setCatv2_ti_ce_te_no_ret_car_dec(postvChangEquipWorkIntCabCatvRemoveAccesoriSTBRetiraCargador2.getValue());
                    request.setCatv2_ti_ce_te_no_ret_ca_hdmi_av(postvChangEquipWorkIntCabCatvRemoveAccesoriSTBRetiraCable2.getValue());
                    request.setCatv2_ti_ce_ver_niv_stb_rang_est_der_pext(postvChangEquipWorkIntCabCatvLvSTB2Pext.getValue());
                    request.setCatv2_ti_ce_ver_niv_stb_rang_est_der_2n(postvChangEquipWorkIntCabCatvLvSTB22doLv.getValue());
                    request.setCatv2_ti_ce_ver_niv_stb_rang_est_te_mal_dis_red(postvChangEquipWorkIntCabCatvLvSTB2DistribucionRed.getValue());
                    request.setCatv2_ti_ce_ver_niv_stb_rang_est_te_mal_con(postvChangEquipWorkIntCabCatvLvSTB2Conecterizado.getValue());
                    request.setCatv2_ti_ce_ver_can_deac_paq_cont_der_2n(postvChangEquipWorkIntCabCatvVerifyChanels22doLv.getValue());
                }
                if(amountChangeCATV >= 3) {
                    request.setCatv3_ti_ce_grap_corr_cab_coax(postvChangEquipWorkIntCabCatvRG6Grapeado3.getValue());
                    request.setCatv3_ti_ce_rea_corr_conec_cab_coax(postvChangEquipWorkIntCabCatvCableCoaxial3.getValue());
                    request.setCatv3_ti_ce_ver_niv_stb_rang_est(postvChangEquipWorkIntCabCatvLvSTB3.getValue());
                    request.setCatv3_ti_ce_ret_stb_stbip(postvChangEquipWorkIntCabCatvRemoveSTB3.getValue());
                    request.setCatv3_ti_ce_cli_no_cuen_decod(setResponseNoAplicaBoolean(postvChangEquipWorkIntCabCatvRemoveSTB3));
                    request.setCatv3_ti_ce_ret_acces_stb_stbip(postvChangEquipWorkIntCabCatvRemoveAccesoriSTB3.getValue());
                    request.setCatv3_ti_ce_cli_no_cuen_cont_rem(postvChangEquipWorkIntCabCatvRemoveAccesoriSTBNoControl3.getValue());
                    request.setCatv3_ti_ce_cli_no_cuen_car_decod(postvChangEquipWorkIntCabCatvRemoveAccesoriSTBNoDecoder3.getValue());
                    request.setCatv3_ti_ce_cli_no_cue_cab_hdmi_av(postvChangEquipWorkIntCabCatvRemoveAccesoriSTBNoHDMI3.getValue());
                    request.setCatv3_ti_ce_ver_can_deac_paq_cont(postvChangEquipWorkIntCabCatvVerifyChanels3.getValue());
                    request.setCatv3_ti_ce_conf_form_img_correct_tv(postvChangEquipWorkIntCabCatvConfigFormatTV3.getValue());
                    request.setCatv3_ti_ce_conf_cont_rem_tv_cont_vol(postvChangEquipWorkIntCabCatvConfigControlTV3.getValue());
                    request.setCatv3_ti_ce_apli_func_cont_rem(postvChangEquipWorkIntCabCatvExplicaControl3.getValue());
                    request.setCatv3_ti_ce_te_no_ret_con_rem(postvChangEquipWorkIntCabCatvRemoveAccesoriSTBRetiraControl3.getValue());
                    request.setCatv3_ti_ce_te_no_ret_car_dec(postvChangEquipWorkIntCabCatvRemoveAccesoriSTBRetiraCargador3.getValue());
                    request.setCatv3_ti_ce_te_no_ret_ca_hdmi_av(postvChangEquipWorkIntCabCatvRemoveAccesoriSTBRetiraCable3.getValue());
                    request.setCatv3_ti_ce_ver_niv_stb_rang_est_der_pext(postvChangEquipWorkIntCabCatvLvSTB3Pext.getValue());
                    request.setCatv3_ti_ce_ver_niv_stb_rang_est_der_2n(postvChangEquipWorkIntCabCatvLvSTB32doLv.getValue());
                    request.setCatv3_ti_ce_ver_niv_stb_rang_est_te_mal_dis_red(postvChangEquipWorkIntCabCatvLvSTB3DistribucionRed.getValue());
                    request.setCatv3_ti_ce_ver_niv_stb_rang_est_te_mal_con(postvChangEquipWorkIntCabCatvLvSTB3Conecterizado.getValue());
                    request.setCatv3_ti_ce_ver_can_deac_paq_cont_der_2n(postvChangEquipWorkIntCabCatvVerifyChanels32doLv.getValue());
                }
                if(amountChangeCATV >= 4) {
                    request.setCatv4_ti_ce_grap_corr_cab_coax(postvChangEquipWorkIntCabCatvRG6Grapeado4.getValue());
                    request.setCatv4_ti_ce_rea_corr_conec_cab_coax(postvChangEquipWorkIntCabCatvCableCoaxial4.getValue());
                    request.setCatv4_ti_ce_ver_niv_stb_rang_est(postvChangEquipWorkIntCabCatvLvSTB4.getValue());
                    request.setCatv4_ti_ce_ret_stb_stbip(postvChangEquipWorkIntCabCatvRemoveSTB4.getValue());
                    request.setCatv4_ti_ce_cli_no_cuen_decod(setResponseNoAplicaBoolean(postvChangEquipWorkIntCabCatvRemoveSTB4));
                    request.setCatv4_ti_ce_ret_acces_stb_stbip(postvChangEquipWorkIntCabCatvRemoveAccesoriSTB4.getValue());
                    request.setCatv4_ti_ce_cli_no_cuen_cont_rem(postvChangEquipWorkIntCabCatvRemoveAccesoriSTBNoControl4.getValue());
                    request.setCatv4_ti_ce_cli_no_cuen_car_decod(postvChangEquipWorkIntCabCatvRemoveAccesoriSTBNoDecoder4.getValue());
                    request.setCatv4_ti_ce_cli_no_cue_cab_hdmi_av(postvChangEquipWorkIntCabCatvRemoveAccesoriSTBNoHDMI4.getValue());
                    request.setCatv4_ti_ce_ver_can_deac_paq_cont(postvChangEquipWorkIntCabCatvVerifyChanels4.getValue());
                    request.setCatv4_ti_ce_conf_form_img_correct_tv(postvChangEquipWorkIntCabCatvConfigFormatTV4.getValue());
                    request.setCatv4_ti_ce_conf_cont_rem_tv_cont_vol(postvChangEquipWorkIntCabCatvConfigControlTV4.getValue());
                    request.setCatv4_ti_ce_apli_func_cont_rem(postvChangEquipWorkIntCabCatvExplicaControl4.getValue());
                    request.setCatv4_ti_ce_te_no_ret_con_rem(postvChangEquipWorkIntCabCatvRemoveAccesoriSTBRetiraControl4.getValue());
                    request.setCatv4_ti_ce_te_no_ret_car_dec(postvChangEquipWorkIntCabCatvRemoveAccesoriSTBRetiraCargador4.getValue());
                    request.setCatv4_ti_ce_te_no_ret_ca_hdmi_av(postvChangEquipWorkIntCabCatvRemoveAccesoriSTBRetiraCable4.getValue());
                    request.setCatv4_ti_ce_ver_niv_stb_rang_est_der_pext(postvChangEquipWorkIntCabCatvLvSTB4Pext.getValue());
                    request.setCatv4_ti_ce_ver_niv_stb_rang_est_der_2n(postvChangEquipWorkIntCabCatvLvSTB42doLv.getValue());
                    request.setCatv4_ti_ce_ver_niv_stb_rang_est_te_mal_dis_red(postvChangEquipWorkIntCabCatvLvSTB4DistribucionRed.getValue());
                    request.setCatv4_ti_ce_ver_niv_stb_rang_est_te_mal_con(postvChangEquipWorkIntCabCatvLvSTB4Conecterizado.getValue());
                    request.setCatv4_ti_ce_ver_can_deac_paq_cont_der_2n(postvChangEquipWorkIntCabCatvVerifyChanels42doLv.getValue());
                }
                if(amountChangeCATV >= 5) {
                    request.setCatv5_ti_ce_grap_corr_cab_coax(postvChangEquipWorkIntCabCatvRG6Grapeado5.getValue());
                    request.setCatv5_ti_ce_rea_corr_conec_cab_coax(postvChangEquipWorkIntCabCatvCableCoaxial5.getValue());
                    request.setCatv5_ti_ce_ver_niv_stb_rang_est(postvChangEquipWorkIntCabCatvLvSTB5.getValue());
                    request.setCatv5_ti_ce_ret_stb_stbip(postvChangEquipWorkIntCabCatvRemoveSTB5.getValue());
                    request.setCatv5_ti_ce_cli_no_cuen_decod(setResponseNoAplicaBoolean(postvChangEquipWorkIntCabCatvRemoveSTB5));
                    request.setCatv5_ti_ce_ret_acces_stb_stbip(postvChangEquipWorkIntCabCatvRemoveAccesoriSTB5.getValue());
                    request.setCatv5_ti_ce_cli_no_cuen_cont_rem(postvChangEquipWorkIntCabCatvRemoveAccesoriSTBNoControl5.getValue());
                    request.setCatv5_ti_ce_cli_no_cuen_car_decod(postvChangEquipWorkIntCabCatvRemoveAccesoriSTBNoDecoder5.getValue());
                    request.setCatv5_ti_ce_cli_no_cue_cab_hdmi_av(postvChangEquipWorkIntCabCatvRemoveAccesoriSTBNoHDMI5.getValue());
                    request.setCatv5_ti_ce_ver_can_deac_paq_cont(postvChangEquipWorkIntCabCatvVerifyChanels5.getValue());
                    request.setCatv5_ti_ce_conf_form_img_correct_tv(postvChangEquipWorkIntCabCatvConfigFormatTV5.getValue());
                    request.setCatv5_ti_ce_conf_cont_rem_tv_cont_vol(postvChangEquipWorkIntCabCatvConfigControlTV5.getValue());
                    request.setCatv5_ti_ce_apli_func_cont_rem(postvChangEquipWorkIntCabCatvExplicaControl5.getValue());
                    request.setCatv5_ti_ce_te_no_ret_con_rem(postvChangEquipWorkIntCabCatvRemoveAccesoriSTBRetiraControl5.getValue());
                    request.setCatv5_ti_ce_te_no_ret_car_dec(postvChangEquipWorkIntCabCatvRemoveAccesoriSTBRetiraCargador5.getValue());
                    request.setCatv5_ti_ce_te_no_ret_ca_hdmi_av(postvChangEquipWorkIntCabCatvRemoveAccesoriSTBRetiraCable5.getValue());
                    request.setCatv5_ti_ce_ver_niv_stb_rang_est_der_pext(postvChangEquipWorkIntCabCatvLvSTB5Pext.getValue());
                    request.setCatv5_ti_ce_ver_niv_stb_rang_est_der_2n(postvChangEquipWorkIntCabCatvLvSTB52doLv.getValue());
                    request.setCatv5_ti_ce_ver_niv_stb_rang_est_te_mal_dis_red(postvChangEquipWorkIntCabCatvLvSTB5DistribucionRed.getValue());
                    request.setCatv5_ti_ce_ver_niv_stb_rang_est_te_mal_con(postvChangEquipWorkIntCabCatvLvSTB5Conecterizado.getValue());
                    request.setCatv5_ti_ce_ver_can_deac_paq_cont_der_2n(postvChangEquipWorkIntCabCatvVerifyChanels52doLv.getValue());
                }
            }
        }
        if (getChangeTeamsInternet().getValue()) {
            // The null check runs first, so equalsIgnoreCase is never called on null. The match
            // ignores case, so "HFC" also qualifies. For any other technology, and when none is
            // set, this selected section adds neither evidence nor answers.
            if (getTechnology().getValue() != null && getTechnology().getValue().equalsIgnoreCase("hfc")) {
                // The HFC evidence is added inside the technology check, unlike the other
                // sections, where it depends on the section flag alone.
                evidenceRequests.addAll(addAllEvidence(evidenceRfPostVentaChangeTeamsInternetHfc));
                request.setInt_hfc_ti_ce_grap_corr_cab_coax(postvChangEquipWorkIntInterRG6Grapeado.getValue());
                request.setInt_hfc_ti_ce_real_correct_conect_cab_coax(postvChangEquipWorkIntInterCableCoaxial.getValue());
                request.setInt_hfc_ti_ce_exp_cli_bond_wifi(postvChangEquipWorkIntInterWifi24And5.getValue());
                request.setInt_hfc_ti_ce_real_test_vel(postvChangEquipWorkIntInterSpeedTest.getValue());
                request.setInt_hfc_ti_ce_vel_cont_cli_correct(postvChangEquipWorkIntInterSpeedCorrect.getValue());
                request.setInt_hfc_ti_ce_ver_no_laten_elev_prueb_conect(postvChangEquipWorkIntInterVerifyLatence.getValue());
                request.setInt_hfc_ti_ce_conf_band_wifi_2_4(postvChangEquipWorkIntInterConfigWifi24.getValue());
                request.setInt_hfc_ti_ce_conf_band_wifi_5(postvChangEquipWorkIntInterConfigWifi5.getValue());
                request.setInt_hfc_ti_ce_niv_ups_emta_rang_estab(postvChangEquipWorkIntInterLvUpsEMTA.getValue());
                request.setInt_hfc_ti_ce_niv_downs_emta_rang_estab(postvChangEquipWorkIntInterLvDownEMTA.getValue());
                request.setInt_hfc_ti_ce_ver_niv_snr_dent_rang_estab(postvChangEquipWorkIntInterLvSNR.getValue());
                request.setInt_hfc_ti_ce_ver_no_perd_paq_prueb_conect(postvChangEquipWorkIntInterVerifyPackage.getValue());
                request.setInt_hfc_ti_ce_ret_emta_carg(postvChangEquipWorkIntInterRemoveEmta.getValue());
                // Derived from the EMTA removal answer rather than read from its own field.
                request.setInt_hfc_ti_ce_tec_no_ret_car_emta(setResponseNoAplicaBoolean(postvChangEquipWorkIntInterRemoveEmta));
                request.setInt_hfc_ti_ce_cli_no_cu_car_emta(postvChangEquipWorkIntInterRemoveEmtaRetirarCargador.getValue());
                request.setInt_hfc_ti_ce_conf_band_wifi_2_4_te_no_conf_2_4(postvChangEquipWorkIntInterConfigWifi24NoConfig.getValue());
                // The "not applicable" answers for each Wi-Fi band, and for the band explanation,
                // are derived from the main band answer. They are not read from the matching
                // NoConfig fields.
                request.setInt_hfc_ti_ce_conf_band_wifi_2_4_hab_conf_ban_st(setResponseNoAplicaBoolean(postvChangEquipWorkIntInterConfigWifi24));
                request.setInt_hfc_ti_ce_conf_band_wifi_5_tec_no_conf_5(postvChangEquipWorkIntInterConfigWifi5NoConfig.getValue());
                request.setInt_hfc_ti_ce_conf_band_wifi_5_hab_conf_ban_ste(setResponseNoAplicaBoolean(postvChangEquipWorkIntInterConfigWifi5));
                request.setInt_hfc_ti_ce_exp_cli_bond_wifi_tec_ex_bon_wifi(postvChangEquipWorkIntInterWifi24And5NoConfig.getValue());
                request.setInt_hfc_ti_ce_exp_cli_bond_wifi_hab_conf_ban_ste(setResponseNoAplicaBoolean(postvChangEquipWorkIntInterWifi24And5));
                request.setInt_hfc_ti_ce_vel_cont_cli_correct_der_pext(postvChangEquipWorkIntInterSpeedCorrectPext.getValue());
                request.setInt_hfc_ti_ce_vel_cont_cli_correct_der_2n(postvChangEquipWorkIntInterSpeedCorrect2doLv.getValue());
                request.setInt_hfc_ti_ce_vel_cont_cli_correct_te_in_in(postvChangEquipWorkIntInterSpeedCorrectInstalacion.getValue());
                request.setInt_hfc_ti_ce_ver_no_laten_elev_prueb_conect_der_2n(postvChangEquipWorkIntInterVerifyLatencePext.getValue());
                request.setInt_hfc_ti_ce_ver_no_laten_elev_prueb_conect_te_in_in(postvChangEquipWorkIntInterVerifyLatenceInstalacion.getValue());
                request.setInt_hfc_ti_ce_niv_ups_emta_rang_estab_der_pext(postvChangEquipWorkIntInterLvUpsEMTAPext.getValue());
                request.setInt_hfc_ti_ce_niv_ups_emta_rang_estab_te_mal_dis_red(postvChangEquipWorkIntInterLvUpsEMTADistribucionRed.getValue());
                request.setInt_hfc_ti_ce_niv_ups_emta_rang_estab_te_in_in(postvChangEquipWorkIntInterLvUpsEMTAInstalacion.getValue());
                request.setInt_hfc_ti_ce_niv_downs_emta_rang_estab_der_pext(postvChangEquipWorkIntInterLvDownEMTAPext.getValue());
                request.setInt_hfc_ti_ce_niv_downs_emta_rang_estab_te_mal_di_red(postvChangEquipWorkIntInterLvDownEMTADistribucionRed.getValue());
                request.setInt_hfc_ti_ce_niv_downs_emta_rang_estab_te_in_in(postvChangEquipWorkIntInterLvDownEMTAInstalacion.getValue());
                request.setInt_hfc_ti_ce_ver_niv_snr_dent_rang_estab_der_pext(postvChangEquipWorkIntInterLvSNRPext.getValue());
                request.setInt_hfc_ti_ce_ver_niv_snr_dent_rang_estab_te_in_in(postvChangEquipWorkIntInterLvSNRInstalacion.getValue());
                request.setInt_hfc_ti_ce_ver_no_perd_paq_prueb_conect_der_pext(postvChangEquipWorkIntInterVerifyPackagePext.getValue());
                request.setInt_hfc_ti_ce_ver_no_perd_paq_prueb_conect_te_in_in(postvChangEquipWorkIntInterVerifyPackageInstalacion.getValue());
            }
        }
        // The extra phone point is a single unit with no amount.
        if (getAditionalPointPhone().getValue()) {
            evidenceRequests.addAll(addAllEvidence(evidenceRfPostPuntoAdicionalPhone));
            request.setTel1_ti_pa_inst_correct_cab_tel_awg_ros_tel(postvAddPointWorkIntPhoneInstallAWG.getValue());
            request.setTel1_ti_pa_no_inst_correct_ros_rel(postvAddPointWorkIntPhoneInstallAWGInstallRoseta.getValue());
            request.setTel1_ti_pa_no_grap_correct_cab_tel_awg(postvAddPointWorkIntPhoneInstallAWGNoGrapeaAWG.getValue());
            request.setTel1_ti_pa_conect_rj11_no_correct_pon(postvAddPointWorkIntPhoneInstallAWGRJ11NoPonchados.getValue());
            request.setTel1_ti_pa_no_real_correct_curv_cab_awg(postvAddPointWorkIntPhoneInstallAWGNoCableAWG.getValue());
            request.setTel1_ti_pa_no_inst_cab_tel_ros_tel(setResponseNoAplicaBoolean(postvAddPointWorkIntPhoneInstallAWG));
            request.setTel1_ti_pa_uti_cab_claro_inst(postvAddPointWorkIntPhoneReuseCableClaro.getValue());
        }
        // Extra network points go up to ten. This is the largest range of any section.
        if (getAditionalPointNetwork().getValue()) {
            evidenceRequests.addAll(addAllEvidence(evidenceRfPostPuntoAdicionalRed));
            request.setRed1_ti_pa_grap_correct_cab_utp(postvAddPointWorkIntNetGrapeUTP.getValue());
            // The duct answer for each network point is derived from that point's UTP stapling
            // answer.
            request.setRed1_ti_pa_cab_duct(setResponseNoAplicaBoolean(postvAddPointWorkIntNetGrapeUTP));
            request.setRed1_ti_pa_real_correct_conect_cab_utp(postvAddPointWorkIntNetConecterizadoUTP.getValue());
            request.setRed1_ti_pa_uti_cab_claro_inst(postvAddPointWorkIntNetReuseCableClaro.getValue());
            // The same cumulative rule applies. "4" fills red1 to red4, "10" or more fills all
            // ten, and a value that fails isNumber leaves only red1.
            if (StringsUtils.isNumber(getAditionalPointNetworkAmount().getValue())) {
                int amountNetPoint = Integer.valueOf(getAditionalPointNetworkAmount().getValue());
                if(amountNetPoint >= 2) {
                    request.setRed2_ti_pa_grap_correct_cab_utp(postvAddPointWorkIntNetGrapeUTP2.getValue());
                    request.setRed2_ti_pa_cab_duct(setResponseNoAplicaBoolean(postvAddPointWorkIntNetGrapeUTP2));
                    request.setRed2_ti_pa_real_correct_conect_cab_utp(postvAddPointWorkIntNetConecterizadoUTP2.getValue());
                    request.setRed2_ti_pa_uti_cab_claro_inst(postvAddPointWorkIntNetReuseCableClaro2.getValue());
                }
                if(amountNetPoint >= 3) {
                    request.setRed3_ti_pa_grap_correct_cab_utp(postvAddPointWorkIntNetGrapeUTP3.getValue());
                    request.setRed3_ti_pa_cab_duct(setResponseNoAplicaBoolean(postvAddPointWorkIntNetGrapeUTP3));
                    request.setRed3_ti_pa_real_correct_conect_cab_utp(postvAddPointWorkIntNetConecterizadoUTP3.getValue());
                    request.setRed3_ti_pa_uti_cab_claro_inst(postvAddPointWorkIntNetReuseCableClaro3.getValue());
                }
                if(amountNetPoint >= 4) {
                    request.setRed4_ti_pa_grap_correct_cab_utp(postvAddPointWorkIntNetGrapeUTP4.getValue());
                    request.setRed4_ti_pa_cab_duct(setResponseNoAplicaBoolean(postvAddPointWorkIntNetGrapeUTP4));
                    request.setRed4_ti_pa_real_correct_conect_cab_utp(postvAddPointWorkIntNetConecterizadoUTP4.getValue());
                    request.setRed4_ti_pa_uti_cab_claro_inst(postvAddPointWorkIntNetReuseCableClaro4.getValue());
                }
                if(amountNetPoint >= 5) {
                    request.setRed5_ti_pa_grap_correct_cab_utp(postvAddPointWorkIntNetGrapeUTP5.getValue());
                    request.setRed5_ti_pa_cab_duct(setResponseNoAplicaBoolean(postvAddPointWorkIntNetGrapeUTP5));
                    request.setRed5_ti_pa_real_correct_conect_cab_utp(postvAddPointWorkIntNetConecterizadoUTP5.getValue());
                    request.setRed5_ti_pa_uti_cab_claro_inst(postvAddPointWorkIntNetReuseCableClaro5.getValue());
                }
                if(amountNetPoint >= 6) {
                    request.setRed6_ti_pa_grap_correct_cab_utp(postvAddPointWorkIntNetGrapeUTP6.getValue());
                    request.setRed6_ti_pa_cab_duct(setResponseNoAplicaBoolean(postvAddPointWorkIntNetGrapeUTP6));
                    request.setRed6_ti_pa_real_correct_conect_cab_utp(postvAddPointWorkIntNetConecterizadoUTP6.getValue());
                    request.setRed6_ti_pa_uti_cab_claro_inst(postvAddPointWorkIntNetReuseCableClaro6.getValue());
                }
                if(amountNetPoint >= 7) {
                    request.setRed7_ti_pa_grap_correct_cab_utp(postvAddPointWorkIntNetGrapeUTP7.getValue());
                    request.setRed7_ti_pa_cab_duct(setResponseNoAplicaBoolean(postvAddPointWorkIntNetGrapeUTP7));
                    request.setRed7_ti_pa_real_correct_conect_cab_utp(postvAddPointWorkIntNetConecterizadoUTP7.getValue());
                    request.setRed7_ti_pa_uti_cab_claro_inst(postvAddPointWorkIntNetReuseCableClaro7.getValue());
                }
                if(amountNetPoint >= 8) {
                    request.setRed8_ti_pa_grap_correct_cab_utp(postvAddPointWorkIntNetGrapeUTP8.getValue());
                    request.setRed8_ti_pa_cab_duct(setResponseNoAplicaBoolean(postvAddPointWorkIntNetGrapeUTP8));
                    request.setRed8_ti_pa_real_correct_conect_cab_utp(postvAddPointWorkIntNetConecterizadoUTP8.getValue());
                    request.setRed8_ti_pa_uti_cab_claro_inst(postvAddPointWorkIntNetReuseCableClaro8.getValue());
                }
                if(amountNetPoint >= 9) {
                    request.setRed9_ti_pa_grap_correct_cab_utp(postvAddPointWorkIntNetGrapeUTP9.getValue());
                    request.setRed9_ti_pa_cab_duct(setResponseNoAplicaBoolean(postvAddPointWorkIntNetGrapeUTP9));
                    request.setRed9_ti_pa_real_correct_conect_cab_utp(postvAddPointWorkIntNetConecterizadoUTP9.getValue());
                    request.setRed9_ti_pa_uti_cab_claro_inst(postvAddPointWorkIntNetReuseCableClaro9.getValue());
                }
                if(amountNetPoint >= 10) {
                    request.setRed10_ti_pa_grap_correct_cab_utp(postvAddPointWorkIntNetGrapeUTP10.getValue());
                    request.setRed10_ti_pa_cab_duct(setResponseNoAplicaBoolean(postvAddPointWorkIntNetGrapeUTP10));
                    request.setRed10_ti_pa_real_correct_conect_cab_utp(postvAddPointWorkIntNetConecterizadoUTP10.getValue());
                    request.setRed10_ti_pa_uti_cab_claro_inst(postvAddPointWorkIntNetReuseCableClaro10.getValue());
                }
            }
        }
        // The evidence is attached only after every section has run. When no section is selected,
        // the request carries an empty list.
        request.setEvidenceTrabajoInternoPostVenta(evidenceRequests);
        // The second argument is true only when the post-sale module id is non-null. Because the
        // same id was set as idModule at the start, a null id gives a request with no module and
        // false here.
        serviceModulePostVentaAddTeamsWorkInt(request,modulesIds.getIdInternalWorkPostventa() != null);
    }

    /*
     * Saves the supervision modules of a new installation report. Each module is sent with a register
     * call the first time and with an edit call once its id is held in modulesIds. Every call ends by
     * setting that module's status holder to true or false, so watchers of the status see one result
     * per save.
     */
    //SERVICES

    private void serviceModulePostVentaAddTeamsWorkInt(PostvAnadirEquipWorkIntRequest request, boolean checkWorkInt) {
        // checkWorkInt true picks the edit endpoint and false the register endpoint. A successful
        // register stores the returned module id so the next save edits that record instead of
        // creating another one.
        Empresa360Repository companyRepository = getCompanyRepository();

        Single<RegisterModulesResponse> observable = checkWorkInt ? companyRepository.postEditModulePostventaAddTeamsWorkInt(request) : companyRepository.postRegisterPostventaAddTeamsWorkInt(request);
        // The request runs on the io scheduler and both callbacks on the Android main thread, so
        // modulesIds and the status holders are only changed from the main thread. Once the
        // composite disposable is disposed, neither callback runs, and a register response that
        // arrives later never stores its id.
        getCompositeDisposable().add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<RegisterModulesResponse>() {
                    @Override
                    public void onSuccess(@io.reactivex.rxjava3.annotations.NonNull RegisterModulesResponse response) {
                        if (response.getSuccess()) {
                            if (!checkWorkInt) {
                                // Only fills an empty id. If two register calls were started
                                // before either answered, the first response stores its id and the
                                // second one leaves it alone.
                                if(modulesIds.getIdInternalWorkPostventa() == null) {
                                    modulesIds.setIdInternalWorkPostventa(String.valueOf(response.getIdModule()));
                                }
                            }
                            // Success is read from the response flag, not from the call
                            // completing. A completed call with success false ends in the same
                            // false status as a network error.
                            setStatusMutableService(statusServiceInternalWork, true);
                        } else {
                            setStatusMutableService(statusServiceInternalWork, false);
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                        setStatusMutableService(statusServiceInternalWork, false);
                    }
                }));
    }

    //D2N SERVICES

    public void registerD2nInternalSecurity(){
        // The form values are read once, here. Changes made after this call are not sent. The
        // module id is null on the first save, and that null is what selects the register endpoint
        // at the end.
        D2nInternalSecurity dataCmd = new D2nInternalSecurity();
        dataCmd.setIdCentral(modulesIds.getIdCentral());
        dataCmd.setIdModule(modulesIds.getIdInternalSecurity());

        dataCmd.setD2n_si_per_tec_cue_epps_tec1(d2nIntSecurityHasEppsTec1.getValue());
        dataCmd.setD2n_si_per_tec_cue_epps_tec1_no_bot_dielec(d2nIntSecurityHasEppsNoBotsTec1.getValue());
        dataCmd.setD2n_si_per_tec_cue_epps_tec1_no_guan_seg(d2nIntSecurityHasEppsNiGuantesTec1.getValue());
        dataCmd.setD2n_si_per_tec_cue_epps_tec1_no_cas_seg(d2nIntSecurityHasEppsNoCascoTec1.getValue());
        dataCmd.setD2n_si_per_tec_cue_epps_tec1_no_lent_seg(d2nIntSecurityHasEppsNoLentesTec1.getValue());
        dataCmd.setD2n_si_per_tec_cue_epps_tec1_no_barbiq(d2nIntSecurityHasEppsNoBarbiquejoTec1.getValue());

        dataCmd.setD2n_si_per_tec_cue_epp_bu_est_tec1(d2nIntSecurityHasEppsGoodStateTec1.getValue());
        dataCmd.setD2n_si_per_tec_cue_epp_bu_est_tec1_no_bot_di_bu_est(d2nIntSecurityHasEppsGoodStateNoBotsTec1.getValue());
        dataCmd.setD2n_si_per_tec_cue_epp_bu_est_tec1_no_gua_seg_bu_est(d2nIntSecurityHasEppsGoodStateNoGuantesTec1.getValue());
        dataCmd.setD2n_si_per_tec_cue_epp_bu_est_tec1_no_cas_seg_bu_est(d2nIntSecurityHasEppsGoodStateNoCascoTec1.getValue());
        dataCmd.setD2n_si_per_tec_cue_epp_bu_est_tec1_no_len_seg_bu_est(d2nIntSecurityHasEppsGoodStateNoLentesTec1.getValue());
        dataCmd.setD2n_si_per_tec_cue_epp_bu_est_tec1_no_bar_bu_est(d2nIntSecurityHasEppsGoodStateNoBarbiquejoTec1.getValue());

        dataCmd.setD2n_si_per_tec_us_corr_epps_tec1(d2nIntSecurityHasEppsCorrectUseTec1.getValue());
        dataCmd.setD2n_si_per_tec_us_corr_epps_tec1_no_us_cas_die(d2nIntSecurityHasEppsCorrectUseNoCascoTec1.getValue());
        dataCmd.setD2n_si_per_tec_us_corr_epps_tec1_no_us_corr_bar_tra_alt(d2nIntSecurityHasEppsCorrectUseNoBarbiquejoTec1.getValue());
        dataCmd.setD2n_si_per_tec_us_corr_epps_tec1_no_us_corr_gua_seg_sit_rie(d2nIntSecurityHasEppsCorrectUseNoGuantesTec1.getValue());
        dataCmd.setD2n_si_per_tec_us_corr_epps_tec1_no_us_corr_len_seg_sit_rie(d2nIntSecurityHasEppsCorrectUseNoLentesTec1.getValue());

        // The second technician's answers are only set when isCuadrilla2 is true. Otherwise those
        // fields keep whatever the new request object holds.
        if(this.isCuadrilla2()) {
            dataCmd.setD2n_si_per_tec_cue_epps_tec2(d2nIntSecurityHasEppsTec2.getValue());
            dataCmd.setD2n_si_per_tec_cue_epps_tec2_no_bot_dielec(d2nIntSecurityHasEppsNoBotsTec2.getValue());
            dataCmd.setD2n_si_per_tec_cue_epps_tec2_no_guan_seg(d2nIntSecurityHasEppsNiGuantesTec2.getValue());
            dataCmd.setD2n_si_per_tec_cue_epps_tec2_no_cas_seg(d2nIntSecurityHasEppsNoCascoTec2.getValue());
            dataCmd.setD2n_si_per_tec_cue_epps_tec2_no_lent_seg(d2nIntSecurityHasEppsNoLentesTec2.getValue());
            dataCmd.setD2n_si_per_tec_cue_epps_tec2_no_barbiq(d2nIntSecurityHasEppsNoBarbiquejoTec2.getValue());

            dataCmd.setD2n_si_per_tec_cue_epp_bu_est_tec2(d2nIntSecurityHasEppsGoodStateTec2.getValue());
            dataCmd.setD2n_si_per_tec_cue_epp_bu_est_tec2_no_bot_di_bu_est(d2nIntSecurityHasEppsGoodStateNoBotsTec2.getValue());
            dataCmd.setD2n_si_per_tec_cue_epp_bu_est_tec2_no_gua_seg_bu_est(d2nIntSecurityHasEppsGoodStateNoGuantesTec2.getValue());
            dataCmd.setD2n_si_per_tec_cue_epp_bu_est_tec2_no_cas_seg_bu_est(d2nIntSecurityHasEppsGoodStateNoCascoTec2.getValue());
            dataCmd.setD2n_si_per_tec_cue_epp_bu_est_tec2_no_len_seg_bu_est(d2nIntSecurityHasEppsGoodStateNoLentesTec2.getValue());
            dataCmd.setD2n_si_per_tec_cue_epp_bu_est_tec2_no_bar_bu_est(d2nIntSecurityHasEppsGoodStateNoBarbiquejoTec2.getValue());

            dataCmd.setD2n_si_per_tec_us_corr_epps_tec2(d2nIntSecurityHasEppsCorrectUseTec2.getValue());
            dataCmd.setD2n_si_per_tec_us_corr_epps_tec2_no_us_cas_die(d2nIntSecurityHasEppsCorrectUseNoCascoTec2.getValue());
            dataCmd.setD2n_si_per_tec_us_corr_epps_tec2_no_us_corr_bar_tra_alt(d2nIntSecurityHasEppsCorrectUseNoBarbiquejoTec2.getValue());
            dataCmd.setD2n_si_per_tec_us_corr_epps_tec2_no_us_corr_gua_seg_sit_rie(d2nIntSecurityHasEppsCorrectUseNoGuantesTec2.getValue());
            dataCmd.setD2n_si_per_tec_us_corr_epps_tec2_no_us_corr_len_seg_sit_rie(d2nIntSecurityHasEppsCorrectUseNoLentesTec2.getValue());
        }

        dataCmd.setEvidenceSeguridadInterna(evidenceRfDerivacion2NSeguridadInt);
        // The edit flag is fixed from the id before the call is made. For example, a first save
        // with a null id registers and stores the id on success, and a second save then edits.
        serviceModuleD2nInternalSecurity(dataCmd,(modulesIds.getIdInternalSecurity()!= null));
    }

    /**
     * value true calls the edit endpoint and false the register endpoint. Same flow as the
     * post-sale service, reported through statusServiceInternalSecurity.
     */
    private void serviceModuleD2nInternalSecurity(D2nInternalSecurity cmd,boolean value) {
        Empresa360Repository companyRepository = getCompanyRepository();
        Single<RegisterModulesResponse> observable = value ? companyRepository.postEditModuleInternalSecurity(cmd) : companyRepository.postRegisterInternalSecurity(cmd);
        getCompositeDisposable().add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<RegisterModulesResponse>() {
                    @Override
                    public void onSuccess(@io.reactivex.rxjava3.annotations.NonNull RegisterModulesResponse response) {
                        if (response.getSuccess()) {
                            if (!value) {
                                // Keeps an id already stored by an earlier response, as in the
                                // post-sale service.
                                if(modulesIds.getIdInternalSecurity() == null) {
                                    modulesIds.setIdInternalSecurity(String.valueOf(response.getIdModule()));
                                }
                            }
                            setStatusMutableService(statusServiceInternalSecurity, true);
                        } else {
                            setStatusMutableService(statusServiceInternalSecurity, false);
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                        setStatusMutableService(statusServiceInternalSecurity, false);
                    }
                }));
    }

    public void registerD2nEvalutationGang(){
        // Same build-then-save pattern as internal security, keyed by the crew evaluation id.
        // There are no second-technician fields here, so every answer is sent on each save.
        EvalutationGangRequest dataCmd = new EvalutationGangRequest();
        dataCmd.setIdCentral(modulesIds.getIdCentral());
        dataCmd.setIdModule(modulesIds.getIdCrewEvaluation());

        dataCmd.setEv_cu_id_niv_ds_us_adec(d2nCrewEvaluationLvDsUs.getValue());
        dataCmd.setEv_cu_con_tip_mod_ds_us(d2nCrewEvaluationModulacionDsUs.getValue());
        dataCmd.setEv_cu_con_val_mer(d2nCrewEvaluationValoresMer.getValue());
        dataCmd.setEv_cu_con_niv_preber_postver(d2nCrewEvaluationLvPREBER.getValue());
        dataCmd.setEv_cu_con_niv_dqi(d2nCrewEvaluationLvDQI.getValue());
        dataCmd.setEv_cu_con_niv_eco(d2nCrewEvaluationLvEco.getValue());
        dataCmd.setEv_cu_sab_rea_test_esf(d2nCrewEvaluationTestEfuerzo.getValue());
        dataCmd.setEv_cu_id_pro_rel_lat(d2nCrewEvaluationProblemasLatencia.getValue());
        dataCmd.setEv_cu_id_pro_rel_sat_deg(d2nCrewEvaluationProblemasSaturacion.getValue());
        dataCmd.setEv_cu_rel_ade_der_pext(d2nCrewEvaluationDerivacionPext.getValue());
        dataCmd.setEv_cu_rel_pro_en_mod_der_app_mul_skill(d2nCrewEvaluationProblemasModulosDerivacion.getValue());
        dataCmd.setEv_cu_sa_ut_eq_dsam_onx_exp(d2nCrewEvaluationEquipDSAM.getValue());
        dataCmd.setEv_cu_re_au_cin_tap(d2nCrewEvaluationAuditoriaTap.getValue());
        dataCmd.setEvidenceEvaluacionCuadrilla(evidenceRfDerivacion2NEvaluationCuadrilla);

        // A null crew evaluation id means register, a non-null one means edit.
        serviceModuleD2nEvaluationGang(dataCmd,(modulesIds.getIdCrewEvaluation()!= null));
    }

    /**
     * value true calls the edit endpoint and false the register endpoint. The outcome goes to
     * statusServiceEvaluacionCuadrilla, with false for both a failed flag and an error.
     */
    private void serviceModuleD2nEvaluationGang(EvalutationGangRequest cmd,boolean value) {
        Empresa360Repository companyRepository = getCompanyRepository();
        Single<RegisterModulesResponse> observable = value ? companyRepository.postEditModuleEvaluationGang(cmd) : companyRepository.postRegisterEvaluationGang(cmd);
        getCompositeDisposable().add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<RegisterModulesResponse>() {
                    @Override
                    public void onSuccess(@io.reactivex.rxjava3.annotations.NonNull RegisterModulesResponse response) {
                        if (response.getSuccess()) {
                            if (!value) {
                                // Only a register response fills the id, and only while it is
                                // still empty.
                                if(modulesIds.getIdCrewEvaluation() == null) {
                                    modulesIds.setIdCrewEvaluation(String.valueOf(response.getIdModule()));
                                }
                            }
                            setStatusMutableService(statusServiceEvaluacionCuadrilla, true);
                        } else {
                            setStatusMutableService(statusServiceEvaluacionCuadrilla, false);
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                        setStatusMutableService(statusServiceEvaluacionCuadrilla, false);
                    }
                }));
    }

    public void registerD2nExternalSecurityNoEdifice(){
        // Builds the external security request for the no-building case. It shares the external
        // security module id with whatever else uses getIdExternalSecurity, so a save here edits
        // that same record once the id is set.
        D2nExternalSecurityNoEdificeRequest dataCmd = new D2nExternalSecurityNoEdificeRequest();
        dataCmd.setIdCentral(modulesIds.getIdCentral());
        dataCmd.setIdModule(modulesIds.getIdExternalSecurity());

        dataCmd.setSe_ed_no_lib_per_no_at_seg_fis(d2nExtSecurityNoEdificeIntegridadFisica.getValue());
        dataCmd.setSe_ed_no_lib_per_no_at_seg_fis_no_id_pot_zon_tra(d2nExtSecurityNoEdificeIntegridadFisicaNoRiesgos.getValue());
        dataCmd.setSe_ed_no_lib_per_no_at_seg_fis_rea_man_pel(d2nExtSecurityNoEdificeIntegridadFisicaManiabras.getValue());
        dataCmd.setSe_ed_no_lib_per_no_at_seg_fis_sup_no_est_mom_acc(d2nExtSecurityNoEdificeIntegridadFisicaMoSupervisor.getValue());

        dataCmd.setSe_ed_no_lib_per_us_cor_epe(d2nExtSecurityNoEdificeCorrectUseEpp.getValue());
        dataCmd.setSe_ed_no_lib_per_us_cor_epe_no_cer_ar_tra_for_in(d2nExtSecurityNoEdificeCorrectUseEppNoCercaArea.getValue());
        dataCmd.setSe_ed_no_lib_per_us_cor_epe_no_us_con_se_ar_tra_for_in(d2nExtSecurityNoEdificeCorrectUseEppNoConos.getValue());
        dataCmd.setSe_ed_no_lib_per_us_cor_epe_no_ut_poresc_tra_al(d2nExtSecurityNoEdificeCorrectUseEppNoPortaescaleras.getValue());
        dataCmd.setSe_ed_no_lib_per_us_cor_epe_no_ut_ta_ret_portes(d2nExtSecurityNoEdificeCorrectUseEppNoTacos.getValue());
        dataCmd.setSe_ed_no_lib_per_us_cor_epe_no_ut_cor_est_tra_al(d2nExtSecurityNoEdificeCorrectUseEppNoCorrea.getValue());
        dataCmd.setSe_ed_no_lib_per_us_cor_epe_no_pos_cor_esc_tel(d2nExtSecurityNoEdificeCorrectUseEppNoPosicionaEscalera.getValue());
        dataCmd.setSe_ed_no_lib_per_us_cor_epe_no_pos_cor_portesc(d2nExtSecurityNoEdificeCorrectUseEppNoPosicionaPortaescalera.getValue());
        dataCmd.setSe_ed_no_lib_per_us_cor_epe_sup_no_est_mom_acc(d2nExtSecurityNoEdificeCorrectUseEppNoSupervisor.getValue());

        dataCmd.setSe_ed_no_lib_per_res_dis_min_seg_el(d2nExtSecurityNoEdificeRespetaDistancia.getValue());
        dataCmd.setSe_ed_no_lib_per_res_dis_min_seg_el_no_res_dms_re_el(d2nExtSecurityNoEdificeRespetaDistanciaNoDms.getValue());
        dataCmd.setSe_ed_no_lib_per_res_dis_min_seg_el_no_res_al_min_ca_av(d2nExtSecurityNoEdificeRespetaDistanciaNoRespetaAlturas.getValue());
        dataCmd.setSe_ed_no_lib_per_res_dis_min_seg_el_sup_no_est_mo_acc(d2nExtSecurityNoEdificeRespetaDistanciaNoSupervisor.getValue());

        dataCmd.setEvidenceSeguridadExterna(evidenceRfDerivacion2NNoEdifice);

        // A null external security id means register, a non-null one means edit.
        serviceModuleD2nExternalSecurityNoEdifice(dataCmd,(modulesIds.getIdExternalSecurity()!= null));
    }

    /**
     * value true calls the edit endpoint and false the register endpoint. The outcome goes to
     * statusServiceExternalSecurity.
     */
    private void serviceModuleD2nExternalSecurityNoEdifice(D2nExternalSecurityNoEdificeRequest cmd,boolean value) {
        Empresa360Repository companyRepository = getCompanyRepository();
        Single<RegisterModulesResponse> observable = value ? companyRepository.postEditModuleExternalSecurity(cmd) : companyRepository.postRegisterExternalSecurity(cmd);
        getCompositeDisposable().add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<RegisterModulesResponse>() {
                    @Override
                    public void onSuccess(@io.reactivex.rxjava3.annotations.NonNull RegisterModulesResponse response) {
                        if (response.getSuccess()) {
                            if (!value) {
                                // Stores the new id only if none is held yet, so an id already set
                                // is never replaced.
                                if(modulesIds.getIdExternalSecurity() == null) {
                                    modulesIds.setIdExternalSecurity(String.valueOf(response.getIdModule()));
                                }
                            }
                            setStatusMutableService(statusServiceExternalSecurity, true);
                        } else {
                            setStatusMutableService(statusServiceExternalSecurity, false);
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                        setStatusMutableService(statusServiceExternalSecurity, false);
                    }
                }));
    }

    /*
     * Each register method builds one module's request from this view model's fields and sends it. The
     * module id in modulesIds decides the call: null means register, non-null means edit. Each module
     * reports its outcome through its own status field.
     */
    //Request Register D2N MODULOS
    public void registerD2nExternalSecurityHouse(){
        D2nExternalSecurityHouseRequest request = new D2nExternalSecurityHouseRequest();
        //id central
        request.setIdCentral(modulesIds.getIdCentral());
        //id modulo
        request.setIdModule(modulesIds.getIdExternalSecurity());
        //REQUEST

        request.setSe_casa_per_no_at_seg_int_fi(d2nExtSecurityHouseIntegridadFisica.getValue());
        request.setSe_casa_per_no_at_seg_int_fi_no_id_rie_pot_zon_tra(d2nExtSecurityHouseIntegridadFisicaNoRiesgos.getValue());
        request.setSe_casa_per_no_at_seg_int_fi_re_man_pel(d2nExtSecurityHouseIntegridadFisicaManiabras.getValue());
        request.setSe_casa_per_no_at_seg_int_fi_sup_no_es_mo_acc(d2nExtSecurityHouseIntegridadFisicaMoSupervisor.getValue());

        request.setSe_casa_per_us_cor_epe(d2nExtSecurityHouseCorrectUseEpp.getValue());
        request.setSe_casa_per_us_cor_epe_no_cer_ar_cer_for_in(d2nExtSecurityHouseCorrectUseEppNoCercaArea.getValue());
        request.setSe_casa_per_us_cor_epe_no_ut_co_se_ar_tra_us_for_in(d2nExtSecurityHouseCorrectUseEppNoConos.getValue());
        request.setSe_casa_per_us_cor_epe_no_ut_portesc_tra_al(d2nExtSecurityHouseCorrectUseEppNoPortaescaleras.getValue());
        request.setSe_casa_per_us_cor_epe_no_ut_ta_ret_portesc(d2nExtSecurityHouseCorrectUseEppNoTacos.getValue());
        request.setSe_casa_per_us_cor_epe_no_ut_cor_est_tra_al(d2nExtSecurityHouseCorrectUseEppNoCorrea.getValue());
        request.setSe_casa_per_us_cor_epe_no_pos_corr_esc_tel(d2nExtSecurityHouseCorrectUseEppNoPosicionaEscalera.getValue());
        request.setSe_casa_per_us_cor_epe_no_pos_corr_portesc(d2nExtSecurityHouseCorrectUseEppNoPosicionaPortaescalera.getValue());
        request.setSe_casa_per_us_cor_epe_sup_no_est_mom_acc(d2nExtSecurityHouseCorrectUseEppNoSupervisor.getValue());

        request.setSe_casa_per_res_dis_min_seg_el(d2nExtSecurityHouseRespetaDistancia.getValue());
        request.setSe_casa_per_res_dis_min_seg_el_no_res_dms_red_el(d2nExtSecurityHouseRespetaDistanciaNoDms.getValue());
        request.setSe_casa_per_res_dis_min_seg_el_no_res_al_min_se_ca_av(d2nExtSecurityHouseRespetaDistanciaNoRespetaAlturas.getValue());
        request.setSe_casa_per_res_dis_min_seg_el_sup_no_mom_acc(d2nExtSecurityHouseRespetaDistanciaNoSupervisor.getValue());

        //validado response
        // A ticked "supervisor not present" box stays ticked; a question answered "no aplica" ticks it too.
        request.setSe_casa_per_no_at_seg_int_fi_sup_no_es_mo_acc(d2nExtSecurityHouseIntegridadFisicaMoSupervisor.getValue() || setResponseNoAplicaBoolean(d2nExtSecurityHouseIntegridadFisica));
        request.setSe_casa_per_us_cor_epe_sup_no_est_mom_acc(d2nExtSecurityHouseCorrectUseEppNoSupervisor.getValue() || setResponseNoAplicaBoolean(d2nExtSecurityHouseCorrectUseEpp));
        request.setSe_casa_per_res_dis_min_seg_el_sup_no_mom_acc(d2nExtSecurityHouseRespetaDistanciaNoSupervisor.getValue() || setResponseNoAplicaBoolean(d2nExtSecurityHouseRespetaDistancia));

        //evidence
        request.setEvidenceSeguridadExterna(evidenceRfDerivacion2NHouse);
        // The first save for this module has no id yet and registers it. Every later save, once
        // onSuccess has stored the returned id, goes to the edit endpoint instead.
        serviceModuleD2nExternalSecurityHouse(request,modulesIds.getIdExternalSecurity() != null);
    }

    /**
     * edit picks the endpoint only. Both paths are handled the same way, and a returned id is
     * stored only after a first registration.
     */
    private void serviceModuleD2nExternalSecurityHouse(D2nExternalSecurityHouseRequest request,  boolean edit) {
        Single<RegisterModulesResponse> singleRegister = edit ? getCompanyRepository().postEditModuleExternalSecurity(request): getCompanyRepository().postRegisterExternalSecurity(request);
        // Adding the subscription to the composite ties it to the view model, so clearing the view
        // model disposes a request still in flight. The call runs on the io scheduler and the
        // callbacks run on the main thread, where the status update is made.
        getCompositeDisposable().add(
                singleRegister
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<RegisterModulesResponse>() {
                            @Override
                            public void onSuccess(RegisterModulesResponse response) {
                                if (response.getSuccess()) {
                                    // The id is stored only after a registration, and only if none
                                    // is set yet. A second register response cannot replace an id
                                    // that is already set.
                                    if (!edit && modulesIds.getIdExternalSecurity() == null) {
                                        modulesIds.setIdExternalSecurity(String.valueOf(response.getIdModule()));
                                    }
                                    setStatusMutableService(statusServiceExternalSecurity, true);
                                } else {
                                    // A reply with success false counts as a failure, the same as
                                    // a network error in onError.
                                    setStatusMutableService(statusServiceExternalSecurity, false);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                setStatusMutableService(statusServiceExternalSecurity, false);
                            }
                        }));
    }

    /**
     * The equipment value must be non-null, because equalsIgnoreCase is called on it directly.
     */
    public void registerD2nDiscardsMade(){
        D2nDiscardsMadeRequest request = new D2nDiscardsMadeRequest();
        //id central
        request.setIdCentral(modulesIds.getIdCentral());
        //id modulo
        request.setIdModule(modulesIds.getIdDescardsMade());
        //REQUEST

        if(getDescardsMadeEquipUse().getValue().equalsIgnoreCase("DSAN")){
            // "DSAN" in any case goes to the DSAN field, and any other value goes to the ONX
            // field. Only one of the two fields is set on a request; the other is left as
            // constructed.
            request.setEv_cu_id_niv_ds_us_adec(getDescardsMadeEquipUse().getValue());
        }else{
            request.setDr_eq_util_onx_one_expert(getDescardsMadeEquipUse().getValue());
        }
        request.setDr_test_esf(getDescardsMadeTestsEsfuerzo().getValue());
        request.setDr_test_lat(descardsMadeTestLatence.getValue());
        request.setDr_comentarios(descardsMadeComentary.getValue());

        //evidence
        request.setEvidenceDescartesRealizados(evidenceRfDerivacion2NDiscardsMade);
        // The edit-or-register rule is the same as in registerD2nExternalSecurityHouse.
        serviceModuleD2nDescardMade(request,modulesIds.getIdDescardsMade() != null);
    }

    private void serviceModuleD2nDescardMade(D2nDiscardsMadeRequest request,  boolean edit) {
        Single<RegisterModulesResponse> singleRegister = edit ? getCompanyRepository().postEditModuleDescardsMade(request): getCompanyRepository().postRegisterDescardsMade(request);
        getCompositeDisposable().add(
                singleRegister
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<RegisterModulesResponse>() {
                            @Override
                            public void onSuccess(RegisterModulesResponse response) {
                                if (response.getSuccess()) {
                                    if (!edit && modulesIds.getIdDescardsMade() == null) {
                                        modulesIds.setIdDescardsMade(String.valueOf(response.getIdModule()));
                                    }
                                    setStatusMutableService(statusServiceDiscardsMade, true);
                                } else {
                                    setStatusMutableService(statusServiceDiscardsMade, false);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                setStatusMutableService(statusServiceDiscardsMade, false);
                            }
                        }));
    }


    public void registerD2nSolutionProposed(){
        D2nProposedSolutionRequest request = new D2nProposedSolutionRequest();
        //id central
        request.setIdCentral(modulesIds.getIdCentral());
        //id modulo
        request.setIdModule(modulesIds.getIdPropusedSolution());
        //REQUEST

        String solucion = StringsUtils.isEmpty(solution.getValue()) ? "" : solution.getValue();
        // Null or empty selections become "" so the equalsIgnoreCase checks below cannot throw. ""
        // matches no option, so every flag stays false.
        String solucionCampo = StringsUtils.isEmpty(this.solutionCampo.getValue()) ? "" : this.solutionCampo.getValue();

        // All seven flags are cleared before matching, so each group ends with at most one flag
        // true. One group is the first three flags, from solucion; the other is the four
        // field-solution flags, from solucionCampo. Text that matches no label leaves every flag
        // in its group false.
        request.setSp_der_pext(false);
        request.setSp_der_cua_reg(false);
        request.setSp_sol_campo(false);
        request.setSp_sol_cam_red_rui_ret_acom(false);
        request.setSp_sol_cam_ajus_tar_tap(false);
        request.setSp_sol_cam_inst_car_ter_f(false);
        request.setSp_sol_cam_otro(false);

        // The match is on the exact label text, ignoring case only. Any change to the wording or
        // accents of a choice in the UI must be repeated here, or that choice will send all flags
        // false.
        if(solucion.equalsIgnoreCase("Derivado a PEXT")){
            request.setSp_der_pext(true);
        }

        if(solucion.equalsIgnoreCase("Derivado a cuadrilla regular")){
            request.setSp_der_cua_reg(true);
        }

        if(solucion.equalsIgnoreCase("Solucionado en campo")){
            request.setSp_sol_campo(true);
        }

        // solucionCampo is checked on its own, not only when solucion is "Solucionado en campo". A
        // leftover field-solution choice is sent even when the main choice is a referral.
        if(solucionCampo.equalsIgnoreCase("Reducción de ruido por retiro de acometida")){
            request.setSp_sol_cam_red_rui_ret_acom(true);
        }

        if(solucionCampo.equalsIgnoreCase("Ajuste de tarjeta de TAP")){
            request.setSp_sol_cam_ajus_tar_tap(true);
        }

        if(solucionCampo.equalsIgnoreCase("Instalación de carga terminal F")){
            request.setSp_sol_cam_inst_car_ter_f(true);
        }

        if(solucionCampo.equalsIgnoreCase("Otros")){
            request.setSp_sol_cam_otro(true);
        }

        // The other-reason text is sent as is, whether or not "Otros" was picked.
        request.setSp_sol_cam_otro_mot(solucionadoCampoOtroMotivo.getValue());

        request.setSp_comentarios(solutionPropuestaComentario.getValue());
        serviceModuleD2nProposedSolution(request,modulesIds.getIdPropusedSolution() != null);
    }

    private void serviceModuleD2nProposedSolution(D2nProposedSolutionRequest request,  boolean edit) {
        // This is the same register-or-edit flow as the other modules, with its own endpoints and
        // its own status field.
        Single<RegisterModulesResponse> singleRegister = edit ? getCompanyRepository().postEditModuleProposedSolution(request): getCompanyRepository().postRegisterProposedSolution(request);
        getCompositeDisposable().add(
                singleRegister
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<RegisterModulesResponse>() {
                            @Override
                            public void onSuccess(RegisterModulesResponse response) {
                                if (response.getSuccess()) {
                                    if (!edit && modulesIds.getIdPropusedSolution() == null) {
                                        modulesIds.setIdPropusedSolution(String.valueOf(response.getIdModule()));
                                    }
                                    setStatusMutableService(statusServiceSolutionProposed, true);
                                } else {
                                    setStatusMutableService(statusServiceSolutionProposed, false);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                setStatusMutableService(statusServiceSolutionProposed, false);
                            }
                        }));
    }

    public void registerD2nProblemFounds(){
        D2nProblemFoundsRequest request = new D2nProblemFoundsRequest();
        //id central
        request.setIdCentral(modulesIds.getIdCentral());
        //id modulo
        request.setIdModule(modulesIds.getIdProblemFound());
        //REQUEST

        request.setPr_niv_fu_ran_ds(probemFoundFueraRangoDsBoolean.getValue());
        // The problem flags are sent straight from their fields, with no check between them. For
        // example, "ninguno" can be true together with other problems.
        request.setPr_niv_fu_ran_us(probemFoundFueraRangoUsBoolean.getValue());
        request.setPr_niv_fu_ran_mer(probemFoundMerFueraRangoBoolean.getValue());
        request.setPr_niv_fu_ran_pre_ber(probemFoundPreBerFueraRangoBoolean.getValue());
        request.setPr_niv_fu_ran_us_post_ber(probemFoundPostBerFueraRangoBoolean.getValue());
        request.setPr_niv_fu_ran_us_dqi(probemFoundDqiFueraRangoBoolean.getValue());
        request.setPr_mod_inc_ds(probemFoundModulacionIncorrectaDsBoolean.getValue());
        request.setPr_mod_inc_us(probemFoundModulacionIncorrectaUsBoolean.getValue());
        request.setPr_niv_fu_ran_us_eco(probemFoundEcoFueraRangoBoolean.getValue());
        request.setPr_sat_pla_ds(probemFoundSaturacionPlanoDsBoolean.getValue());
        request.setPr_sat_pla_us(probemFoundSaturacionPlanoUsBoolean.getValue());
        request.setPr_no_car_docsis(probemFoundNoCargaDocsisBoolean.getValue());
        request.setPr_no_retorno(probemFoundNoRetornoBoolean.getValue());
        request.setPr_perd_paq_5(probemFoundPerdidaPaqueteBoolean.getValue());
        request.setPr_ping_30_ms(probemFoundPingBoolean.getValue());
        request.setPr_ninguno(probemFoundNingunoBoolean.getValue());
        request.setPr_com_pro_encont(probemFoundComentary.getValue());

        //evidence
        request.setEvidenceProblemasEncontrados(evidenceRfProbemFound);
        serviceModuleD2nProblemsFound(request,modulesIds.getIdProblemFound() != null);
    }

    private void serviceModuleD2nProblemsFound(D2nProblemFoundsRequest request,  boolean edit) {
        Single<RegisterModulesResponse> singleRegister = edit ? getCompanyRepository().postEditModuleProblemFounds(request): getCompanyRepository().postRegisterProblemFounds(request);
        getCompositeDisposable().add(
                singleRegister
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<RegisterModulesResponse>() {
                            @Override
                            public void onSuccess(RegisterModulesResponse response) {
                                if (response.getSuccess()) {
                                    if (!edit && modulesIds.getIdProblemFound() == null) {
                                        modulesIds.setIdProblemFound(String.valueOf(response.getIdModule()));
                                    }
                                    setStatusMutableService(statusServiceProblemFound, true);
                                } else {
                                    setStatusMutableService(statusServiceProblemFound, false);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                setStatusMutableService(statusServiceProblemFound, false);
                            }
                        }));
    }



    /**
     * This is the same flow for the maintenance biosecurity module. Its evidence comes from the
     * getter, while the other modules read their evidence fields directly.
     */
    public void registerMantBioseguridad(){
        MantBiosecurityRequest request = new MantBiosecurityRequest();
        //id central
        request.setIdCentral(modulesIds.getIdCentral());
        //id modulo
        request.setIdModule(modulesIds.getIdBiosecurity());
        //REQUEST
        request.setBi_ma_per_tec_pro_cov_cas_cli(mantBioProtocolCovid.getValue());
        request.setBi_ma_per_tec_pro_cov_cas_cli_no_man_dist_1_5_cli(mantBioProtocolCovidNoDistance.getValue());
        request.setBi_ma_per_tec_pro_cov_cas_cli_no_us_maskn95(mantBioProtocolCovidNoKn95.getValue());
        request.setBi_ma_per_tec_pro_cov_cas_cli_no_corr_lav_man(mantBioProtocolCovidNoLavaManos.getValue());
        request.setBi_ma_per_tec_at_me_eq_pro(mantBioProtectionSanitaryComplete.getValue());
        request.setBi_ma_per_tec_at_me_eq_pro_no_kn95(mantBioProtectionSanitaryCompleteNoKn95.getValue());
        request.setBi_ma_per_tec_at_me_eq_pro_no_res_lav_man(mantBioProtectionSanitaryCompleteNoAgua.getValue());
        request.setBi_ma_per_tec_at_me_eq_pro_no_jab(mantBioProtectionSanitaryCompleteNoJabon.getValue());
        request.setBi_ma_per_tec_at_me_eq_pro_bol_roj_res_cov19(mantBioProtectionSanitaryCompleteNoBolsas.getValue());
        request.setBi_ma_per_tec_at_me_eq_pro_no_pap_toa(mantBioProtectionSanitaryCompleteNoPapel.getValue());
        //evidences
        request.setEvidenceBiosegurity(getEvidenceRfMantBioseguridad());
        // A non-null biosecurity id means the module was already saved, so the edit endpoint is
        // used.
        serviceModule(request,modulesIds.getIdBiosecurity() != null);
    }

    private void serviceModule(MantBiosecurityRequest request,  boolean edit) {
        Single<RegisterModulesResponse> singleRegister = edit ? getCompanyRepository().postEditModuleMantBioseguridad(request): getCompanyRepository().postRegisterMantBioseguridad(request);
        getCompositeDisposable().add(
                singleRegister
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<RegisterModulesResponse>() {
                            @Override
                            public void onSuccess(RegisterModulesResponse response) {
                                    if (response.getSuccess()) {
                                        if (!edit && modulesIds.getIdBiosecurity() == null) {
                                            modulesIds.setIdBiosecurity(String.valueOf(response.getIdModule()));
                                        }

                                        setStatusMutableService(statusServiceBiosecurity, true);
                                    } else {
                                        setStatusMutableService(statusServiceBiosecurity, false);
                                    }
                            }

                            @Override
                            public void onError(Throwable e) {
                                setStatusMutableService(statusServiceBiosecurity, false);
                            }
                        }));
    }

    /*
     * Sends the maintenance supervision modules: internal security, quality of service, technician
     * evaluation and outside work. Each module follows the same pattern. It builds a request from the
     * form values held in the base view model, then calls register or edit depending on whether the
     * module id is known. Finally it publishes true or false on that module's own status holder.
     */
    /* *
     * Servicios MANT
     * */
    public void registerMantSeguridadInterna(){

        // Cuenta con no Tec1
        MantSecurityInternalRequest request = new MantSecurityInternalRequest();
        // Every value is read once, at call time. Answers changed afterwards are not sent until
        // this method runs again. The module id is null until the first successful register.
        request.setIdCentral(modulesIds.getIdCentral());
        request.setIdModule(modulesIds.getIdInternalSecurity());
        request.setSi_ma_per_tec_epps_tec1(mantIntSecurityCuentaEppsTec1.getValue());
        request.setSi_ma_per_tec_epps_tec1_no_bot_die(mantIntSecurityCuentaEppsNoBotsTec1.getValue());
        request.setSi_ma_per_tec_epps_tec1_no_gua_seg(mantIntSecurityCuentaEppsNoGuantesTec1.getValue());
        request.setSi_ma_per_tec_epps_tec1_no_cas_se(mantIntSecurityCuentaEppsNoCascoTec1.getValue());
        request.setSi_ma_per_tec_epps_tec1_no_len_se(mantIntSecurityCuentaEppsNoLentesTec1.getValue());
        request.setSi_ma_per_tec_epps_tec1_no_bar(mantIntSecurityCuentaEppsNoBarbiquejoTec1.getValue());
        // Cuenta con no Tec2
        request.setSi_ma_per_tec_epps_tec2(mantIntSecurityCuentaEppsTec2.getValue());
        request.setSi_ma_per_tec_epps_tec2_no_bot_die(mantIntSecurityCuentaEppsNoBotsTec2.getValue());
        request.setSi_ma_per_tec_epps_tec2_no_gua_seg(mantIntSecurityCuentaEppsNoGuantesTec2.getValue());
        request.setSi_ma_per_tec_epps_tec2_no_cas_se(mantIntSecurityCuentaEppsNoCascoTec2.getValue());
        request.setSi_ma_per_tec_epps_tec2_no_len_se(mantIntSecurityCuentaEppsNoLentesTec2.getValue());
        request.setSi_ma_per_tec_epps_tec2_no_bar(mantIntSecurityCuentaEppsNoBarbiquejoTec2.getValue());
        // EPPS buen estado Tec1
        request.setSi_ma_per_tec_ept_buest_tec1(mantIntSecurityCuentaEppsGoodStateTec1.getValue());
        request.setSi_ma_per_tec_ept_buest_tec1_no_bot_diel_bu_est(mantIntSecurityCuentaEppsGoodStateNoBotsTec1.getValue());
        request.setSi_ma_per_tec_ept_buest_tec1_gu_seg_bu_est(mantIntSecurityCuentaEppsGoodStateNoGuantesTec1.getValue());
        request.setSi_ma_per_tec_ept_buest_tec1_no_cas_se_bu_est(mantIntSecurityCuentaEppsGoodStateNoCascoTec1.getValue());
        request.setSi_ma_per_tec_ept_buest_tec1_no_le_seg_bu_est(mantIntSecurityCuentaEppsGoodStateNoLentesTec1.getValue());
        request.setSi_ma_per_tec_ept_buest_tec1_no_bar_bu_est(mantIntSecurityCuentaEppsGoodStateNoBarbiquejoTec1.getValue());
        // EPPS buen estado Tec2
        request.setSi_ma_per_tec_ept_buest_tec2(mantIntSecurityCuentaEppsGoodStateTec2.getValue());
        request.setSi_ma_per_tec_ept_buest_tec2_no_bot_diel_bu_est(mantIntSecurityCuentaEppsGoodStateNoBotsTec2.getValue());
        request.setSi_ma_per_tec_ept_buest_tec2_gu_seg_bu_est(mantIntSecurityCuentaEppsGoodStateNoGuantesTec2.getValue());
        request.setSi_ma_per_tec_ept_buest_tec2_no_cas_se_bu_est(mantIntSecurityCuentaEppsGoodStateNoCascoTec2.getValue());
        request.setSi_ma_per_tec_ept_buest_tec2_no_le_seg_bu_est(mantIntSecurityCuentaEppsGoodStateNoLentesTec2.getValue());
        request.setSi_ma_per_tec_ept_buest_tec2_no_bar_bu_est(mantIntSecurityCuentaEppsGoodStateNoBarbiquejoTec2.getValue());
        // Utiliza EPPS correctas Tec1
        request.setSi_ma_per_tec_corr_epps_tec1(mantIntSecurityUseCorrectEppsTec1.getValue());
        request.setSi_ma_per_tec_corr_epps_tec1_no_cons_cas_die(mantIntSecurityUseCorrectEppsNoCascoTec1.getValue());
        request.setSi_ma_per_tec_corr_epps_tec1_no_corr_bar_tra_al(mantIntSecurityUseCorrectEppsNoBarbiqejoTec1.getValue());
        request.setSi_ma_per_tec_corr_epps_tec1_no_corr_gu_seg_sit_ri(mantIntSecurityUseCorrectEppsNoGuantesTec1.getValue());
        request.setSi_ma_per_tec_corr_epps_tec1_no_le_seg_sit_rie(mantIntSecurityUseCorrectEppsNoLentesTec1.getValue());
        // Utiliza EPPS correctas Tec2
        request.setSi_ma_per_tec_corr_epps_tec2(mantIntSecurityUseCorrectEppsTec2.getValue());
        request.setSi_ma_per_tec_corr_epps_tec2_no_cons_cas_die(mantIntSecurityUseCorrectEppsNoCascoTec2.getValue());
        request.setSi_ma_per_tec_corr_epps_tec2_no_corr_bar_tra_al(mantIntSecurityUseCorrectEppsNoBarbiqejoTec2.getValue());
        request.setSi_ma_per_tec_corr_epps_tec2_no_corr_gu_seg_sit_ri(getMantIntSecurityUseCorrectEppsNoGuantesTec2().getValue());
        request.setSi_ma_per_tec_corr_epps_tec2_no_le_seg_sit_rie(mantIntSecurityUseCorrectEppsNoLentesTec2.getValue());
        // Evidencias
        request.setEvidenceSeguridadInterna(evidenceRfMantinternalSecurity);
        // Service
        serviceMantSeguridadInterna(request, !(modulesIds.getIdInternalSecurity() == null));
    }

    /**
     * Sends the internal security request and reports the outcome on
     * statusServiceInternalSecurity.
     */
    private void serviceMantSeguridadInterna(MantSecurityInternalRequest request, boolean isUpdate) {
        Single<RegisterModulesResponse> singleCall;

        // isUpdate is true when the module already has an id. In that case the edit endpoint is
        // called, otherwise the register endpoint.
        if (!isUpdate) {
            singleCall = getCompanyRepository().postRegisterMantSeguridadInterna(request);
        } else {
            singleCall = getCompanyRepository().postEditModuleMantSeguridadInterna(request);
        }

        // The request runs on the io scheduler and the result is delivered on the Android main
        // thread, where the status is set. The subscription goes into the shared composite
        // disposable so it is disposed together with the other calls of this view model.
        getCompositeDisposable().add(singleCall.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<RegisterModulesResponse>() {
                    @Override
                    public void onSuccess(RegisterModulesResponse registerModulesResponse) {
                        if (registerModulesResponse.getSuccess()) {
                            // Only a first successful register stores the returned id. After that
                            // the id is non-null, so the next call for this module goes through
                            // the edit endpoint. The null check also keeps the first id if two
                            // register calls were sent before either one answered.
                            if (!isUpdate && modulesIds.getIdInternalSecurity() == null) {
                                modulesIds.setIdInternalSecurity(String.valueOf(registerModulesResponse.getIdModule()));
                            }
                            // True is published only when the reply reports success. Every other
                            // outcome publishes false.
                            setStatusMutableService(statusServiceInternalSecurity, true);
                        } else {
                            setStatusMutableService(statusServiceInternalSecurity, false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed call reports false, exactly like a reply with success false, so
                        // observers of the status cannot tell the two apart. The module id is left
                        // unchanged, so a retry takes the same register or edit path as this call.
                        setStatusMutableService(statusServiceInternalSecurity, false);
                    }
                })
        );
    }

    /**
     * Builds the quality of service request. Each main answer is followed by its detail answers,
     * which are sent as they stand even when the main answer makes them irrelevant.
     */
    public void registerMantCalidadServicio(){
        MantCalidadServicioRequest request = new MantCalidadServicioRequest();
        request.setIdCentral(modulesIds.getIdCentral());
        request.setIdModule(modulesIds.getIdQualityService());
        request.setCa_ma_per_tec_mej_ex_at_cli(mantCalServiceMejoraExpCliente.getValue());
        request.setCa_ma_per_tec_mej_ex_at_cli_no_ex_fun_ser(mantCalServiceMejoraExpClienteNoFuncionamiento.getValue());
        request.setCa_ma_per_tec_mej_ex_at_cli_no_res_du_con_cli(mantCalServiceMejoraExpClienteNoDudas.getValue());
        request.setCa_ma_per_tec_info_ser_val_ag(mantCalServiceBrindaInfo.getValue());
        request.setCa_ma_per_tec_info_ser_val_ag_no_exp_app_claro_sh(mantCalServiceBrindaInfoNoExplicaAplicativo.getValue());
        request.setCa_ma_per_tec_info_ser_val_ag_no_ex_cv(mantCalServiceBrindaInfoNoExplicaAcceso.getValue());
        request.setCa_ma_per_tec_rec_sol_un_op(mantCalServiceRecomiendaSolu.getValue());
        request.setCa_ma_per_tec_rec_sol_un_op_rec_ser_ot_op(mantCalServiceRecomiendaSoluRecomiendaSevicios.getValue());
        request.setCa_ma_per_tec_rec_sol_un_op_rec_ot_pro_val_ag(mantCalServiceRecomiendaSoluOtroProducto.getValue());
        request.setCa_ma_per_tec_aut_act(mantCalServiceAutosuficiente.getValue());
        request.setCa_ma_per_tec_aut_act_pid_ap_cab(mantCalServiceAutosuficientePideApoyo.getValue());
        request.setCa_ma_per_tec_aut_act_sol_her_cli(mantCalServiceAutosuficienteHerramientasCliente.getValue());
        request.setCa_ma_per_tec_unif_as(mantCalServiceUniformado.getValue());
        request.setCa_ma_per_tec_unif_as_uni_rot_desg(mantCalServiceUniformadoRotoDesgastado.getValue());
        request.setCa_ma_per_tec_unif_as_mal_ap_sin_aseo_per(mantCalServiceUniformadoSinAseo.getValue());
        request.setCa_ma_per_tec_unif_as_pres_pren_no_aut_cl(mantCalServiceUniformadoPrendasNoAutorizadas.getValue());
        request.setCa_ma_per_tec_re_tra_ad_cli(mantCalServiceTratoAdecuado.getValue());
        request.setCa_ma_per_tec_re_tra_ad_cli_no_id_cli(mantCalServiceTratoAdecuadoNoIdentifica.getValue());
        request.setCa_ma_per_tec_re_tra_ad_cli_irres(mantCalServiceTratoAdecuadoIrrespetuoso.getValue());
        request.setCa_ma_per_tec_re_tra_ad_cli_no_com_aprop(mantCalServiceTratoAdecuadoNoComunica.getValue());
        request.setEvidenceCalidadServicio(evidenceRfMantCalidadServicio);
        serviceCalidadServicio(request, !(modulesIds.getIdQualityService() == null));
    }

    /**
     * Same register-or-edit flow as the internal security module, reporting on
     * statusServiceQualityService.
     */
    private void serviceCalidadServicio(MantCalidadServicioRequest request, boolean isUpdate) {
        Single<RegisterModulesResponse> singleCall;

        if (!isUpdate) {
            singleCall = getCompanyRepository().postRegisterMantCalidadServicio(request);
        } else {
            singleCall = getCompanyRepository().postEditModuleMantCalidadServicio(request);
        }

        getCompositeDisposable().add(singleCall.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<RegisterModulesResponse>() {
                    @Override
                    public void onSuccess(RegisterModulesResponse registerModulesResponse) {
                        if (registerModulesResponse.getSuccess()) {
                            // Keeps the first returned id, so later calls for quality of service
                            // use the edit endpoint.
                            if (!isUpdate && modulesIds.getIdQualityService() == null) {
                                modulesIds.setIdQualityService(String.valueOf(registerModulesResponse.getIdModule()));
                            }
                            setStatusMutableService(statusServiceQualityService, true);
                        } else {
                            setStatusMutableService(statusServiceQualityService, false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        setStatusMutableService(statusServiceQualityService, false);
                    }
                })
        );
    }


    /**
     * Builds the technician evaluation request. It has one answer per item and no detail answers.
     */
    public void registerMantEvaluacionTecnico(){
        MantEvaluacionTecnicoRequest request = new MantEvaluacionTecnicoRequest();
        request.setIdCentral(modulesIds.getIdCentral());
        request.setIdModule(modulesIds.getIdTechnicianEvaluation());
        request.setEv_tec_man_per_tec_at_ser_hor_prog(mantEvalTecLlegaHora.getValue());
        request.setEv_tec_man_per_tec_us_corr_mat_ent(mantEvalTecCorrectoMaterial.getValue());
        request.setEv_tec_man_per_tec_cap_ana_brin_sol(mantEvalTecAnalitica.getValue());
        request.setEv_tec_man_per_tec_acep_rec_sup(mantEvalTecBuenaActitud.getValue());
        request.setEv_tec_man_per_tec_cum_nor_pro_cla(mantEvalTecCumpleNormas.getValue());
        request.setEv_tec_man_per_tec_con_app_cla(mantEvalTecConocimientos.getValue());
        request.setEv_tec_man_per_tec_liq_corr_mat_ut(mantEvalTecMaterial.getValue());
        request.setEv_tec_man_per_tec_amb_or_lim(mantEvalTecAmbienteLimpio.getValue());
        request.setEv_tec_man_per_tec_mue_mal_herr_ret_cas(mantEvalTecMaleta.getValue());
        request.setEv_tec_man_per_tec_ut_herr_ad_act(mantEvalTecHerramientaAdecuada.getValue());
        request.setEv_tec_man_per_tec_cap_rea_trab(mantEvalTecCapacitado.getValue());
        request.setEv_tec_man_per_tec_info_mal_us_serv(mantEvalTecAntenas.getValue());
        request.setEvidenceEvaluacionTecnico(evidenceRfMantEvaluationTec);
        serviceMantEvaluacionTecnico(request, !(modulesIds.getIdTechnicianEvaluation() == null));
    }

    /**
     * Same register-or-edit flow, reporting on statusServiceTechnicianEvaluation.
     */
    private void serviceMantEvaluacionTecnico(MantEvaluacionTecnicoRequest request, boolean isUpdate) {
        Single<RegisterModulesResponse> singleCall;

        if (!isUpdate) {
            singleCall = getCompanyRepository().postRegisterMantEvaluacionTecnico(request);
        } else {
            singleCall = getCompanyRepository().postEditModuleMantEvaluacionTecnico(request);
        }

        getCompositeDisposable().add(singleCall.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<RegisterModulesResponse>() {
                    @Override
                    public void onSuccess(RegisterModulesResponse registerModulesResponse) {
                        if (registerModulesResponse.getSuccess()) {
                            // Keeps the first returned id, so later calls for technician
                            // evaluation use the edit endpoint.
                            if (!isUpdate && modulesIds.getIdTechnicianEvaluation() == null) {
                                modulesIds.setIdTechnicianEvaluation(String.valueOf(registerModulesResponse.getIdModule()));
                            }
                            setStatusMutableService(statusServiceTechnicianEvaluation, true);
                        } else {
                            setStatusMutableService(statusServiceTechnicianEvaluation, false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        setStatusMutableService(statusServiceTechnicianEvaluation, false);
                    }
                })
        );
    }


    /**
     * Builds the outside work request. Which fields and which evidence are filled depends on the
     * site type checks below.
     */
    public void registerMantTrabajosExternos(){
        MantTrabajosExternosRequest request = new MantTrabajosExternosRequest();

        request.setIdCentral(modulesIds.getIdCentral());
        request.setIdModule(modulesIds.getIdOutsideWork());

        if (isEdificioLiberado()) {
            // Evidencias Edificio Liberado
            request.setEvidenceTrabajoExterno(evidenceRfMantTrabajosExtEdifice);
            request.setTe_ma_edif_lib_per_tec_ut_cab_ade_acom(mantExtWorkEdificeCableAdecuado.getValue());
            request.setTe_ma_edif_lib_cerr_caj_paso(mantExtWorkEdificeCerradasCajas.getValue());
        }

        if (isCasa()) {
            // Evidencias Casa
            request.setEvidenceTrabajoExterno(evidenceRfMantTrabajosExtHouse);
            request.setTe_ma_casa_per_tec_rea_corr_loop_tap_fat(mantExtWorkHouseCorrectoLopTap.getValue());
            request.setTe_ma_casa_per_tec_ins_cha_q_med_tra(mantExtWorkHouseChapaQ.getValue());
            // The "no facility" flag is computed from the same answer holder as the line above,
            // through setResponseNoAplicaBoolean, not read from a field of its own.
            request.setTe_ma_casa_per_tec_ins_cha_q_med_tra_no_fac_tec(setResponseNoAplicaBoolean(mantExtWorkHouseChapaQ));
            request.setTe_ma_casa_rea_corr_med_tra(mantExtWorkHouseMedioTramo.getValue());
            request.setTe_ma_casa_rea_corr_med_tra_no_fac_tec(setResponseNoAplicaBoolean(mantExtWorkHouseMedioTramo));
            request.setTe_ma_casa_per_tec_ins_chapP_pared_cli(mantExtWorkHouseChapaP.getValue());
            request.setTe_ma_casa_per_tec_ins_chapP_pared_cli_no_acep_chapP(setResponseNoAplicaBoolean(mantExtWorkHouseChapaP));
            request.setTe_ma_casa_per_tec_utl_cab_ad_acom(mantExtWorkHouseCableAdecuadoAcometida.getValue());
        }

        // The three site blocks are independent ifs, not else-if. If more than one check is true,
        // a later block overwrites the evidence set by an earlier one. The order Edificio
        // liberado, Casa, Edificio no liberado then decides which evidence is sent, while the
        // answer fields of every matching block are still filled. If none is true, the request
        // carries only the ids.
        if (isEdificioNoLiberado()) {
            // Evidencias Edificio NO liberado
            request.setEvidenceTrabajoExterno(evidenceRfMantTrabajosExtNoEdifice);
            request.setTe_ma_edif_no_lib_per_corr_loop_tap_fat(mantExtWorkNoEdificeCorrectoLopTap.getValue());
            request.setTe_ma_edif_no_lib_per_tec_ins_chapq_med_tra(mantExtWorkNoEdificeChapaQ.getValue());
            request.setTe_ma_edif_no_lib_per_tec_ins_chapq_med_tra_no_fac_tec(setResponseNoAplicaBoolean(mantExtWorkNoEdificeChapaQ));
            request.setTe_ma_edif_no_lib_rea_corr_med_tra(mantExtWorkNoEdificeMedioTramo.getValue());
            request.setTe_ma_edif_no_lib_rea_corr_med_tra_no_fac_tec(setResponseNoAplicaBoolean(mantExtWorkNoEdificeMedioTramo));
            request.setTe_ma_edif_no_lib_per_tec_ins_chapP_par_cli(mantExtWorkNoEdificeChapaP.getValue());
            request.setTe_ma_edif_no_lib_per_tec_ins_chapP_par_cli_no_acep_anc_chapP(setResponseNoAplicaBoolean(mantExtWorkNoEdificeChapaP));
            request.setTe_ma_edif_no_lib_per_tec_cab_ade_acom(mantExtWorkNoEdificeCableAdecuadoAcometida.getValue());
        }

        // The register or edit choice depends only on the module id, not on which site type was
        // filled. An edit may therefore send a different site's fields than the first register
        // did.
        serviceMantTrabajosExternos(request, !(modulesIds.getIdOutsideWork() == null));
    }

    /**
     * Same register-or-edit flow, reporting on statusServiceOutsideWork.
     */
    private void serviceMantTrabajosExternos(MantTrabajosExternosRequest request, boolean isUpdate) {
        Single<RegisterModulesResponse> singleCall;

        if (!isUpdate) {
            singleCall = getCompanyRepository().postRegisterMantTrabajosExternos(request);
        } else {
            singleCall = getCompanyRepository().postEditModuleMantTrabajosExternos(request);
        }

        getCompositeDisposable().add(singleCall.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<RegisterModulesResponse>() {
                    @Override
                    public void onSuccess(RegisterModulesResponse registerModulesResponse) {
                        if (registerModulesResponse.getSuccess()) {
                            // Keeps the first returned id, so later calls for outside work use the
                            // edit endpoint.
                            if (!isUpdate && modulesIds.getIdOutsideWork() == null) {
                                modulesIds.setIdOutsideWork(String.valueOf(registerModulesResponse.getIdModule()));
                            }
                            setStatusMutableService(statusServiceOutsideWork, true);
                        } else {
                            setStatusMutableService(statusServiceOutsideWork, false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        setStatusMutableService(statusServiceOutsideWork, false);
                    }
                })
        );
    }

    /*
     * View model that saves the external security maintenance module for house sites and for buildings
     * that are not released.
     */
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

    public void registerMantCambioEquipo() {
        MantCambioEquipoRequest request = new MantCambioEquipoRequest();

        request.setIdCentral(modulesIds.getIdCentral());
        request.setIdModule(modulesIds.getIdCambioEquipo());

        request.setCe_ma_cambio_equipo(mantCambioEquipo.getValue());
        request.setEvidenceCambioEquipo(addAllEvidence(evidenceRfMantCambioEquipo));

        serviceMantCambioEquipo(request, modulesIds.getIdCambioEquipo() != null);
    }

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

    /*
     * View model for the maintenance part of this report. It turns answers and evidence held in fields
     * inherited from BaseSupervisionClaroAltaNuevaViewModel into client and configuration requests.
     * The client outcome is reported through statusServiceClient.
     */
    //region Load Mant Client
    public void registerMantCliente(){
        // Builds one client maintenance request from the tabs switched on in
        // HomeMantClienteFragment. Each enabled tab adds its evidence and its answers. Fields of
        // disabled tabs keep whatever the new request object started with, and their evidence is
        // not sent.
        MantClienteRequest mantClienteRequest = new MantClienteRequest();
        mantClienteRequest.setIdCentral(modulesIds.getIdCentral());
        // On the first save the client id is still null, so the request carries a null module id.
        // The id is taken from the server reply in onSuccess.
        mantClienteRequest.setIdModule(modulesIds.getIdCliente());

        List<EvidenceRequest> evidenceRequestList = new ArrayList<>();

        //TVControlDesprogramado
        if(HomeMantClienteFragment.TAB_CONTROL){
            // Evidence is appended tab by tab, so the list order follows the order of these
            // blocks. With no tab enabled the list is sent empty.
            evidenceRequestList.addAll(addAllEvidence(evidenceRfMantClienteTVControlDesporgramado));
            mantClienteRequest.setCli_ma_tv_con_des_tec_est_ser_con(mantClienteTvRestablece.getValue());
            mantClienteRequest.setCli_ma_tv_con_des_tec_est_ser_con_tec_con_cab_vid(mantClienteTvRestableceConexion.getValue());
            mantClienteRequest.setCli_ma_tv_con_des_tec_est_ser_con_conf_corr_en_tv(mantClienteTvRestableceConfig.getValue());
            mantClienteRequest.setCli_ma_tv_con_des_tec_est_ser_con_tv_mal_lad_cli(mantClienteTvRestableceMalogrado.getValue());
            mantClienteRequest.setCli_ma_tv_con_des_tec_est_ser_con_con_tv_mal_pil_ba(mantClienteTvRestableceControl.getValue());
            mantClienteRequest.setCli_ma_tv_con_des_bri_rec_fun_tv_dec(mantClienteTvBrinda.getValue());
            mantClienteRequest.setCli_ma_tv_con_des_bri_rec_fun_tv_dec_bri_rec(mantClienteTvBrindaTecnico.getValue());
            // This answer has no field of its own. It is computed from mantClienteTvBrinda with
            // setResponseNoAplicaBoolean, and the other setResponseNoAplicaBoolean calls in this
            // method follow the same pattern with their own parent answers.
            mantClienteRequest.setCli_ma_tv_con_des_bri_rec_fun_tv_dec_sup_mom_ac(setResponseNoAplicaBoolean(mantClienteTvBrinda));
        }

        //ONToEMTADesconfigurado
        if(HomeMantClienteFragment.TAB_ONTEMTADECONFIG){
            evidenceRequestList.addAll(addAllEvidence(evidenceRfMantClienteONTEMTADesconfigurado));
            mantClienteRequest.setCli_ma_ont_emta_des_tec_rees_serv(mantClienteOntEmtaRestablece.getValue());
            mantClienteRequest.setCli_ma_ont_emta_des_tec_rees_serv_hab_dhcp_ont_emta(mantClienteOntEmtaRestableceHabilito.getValue());
            mantClienteRequest.setCli_ma_ont_emta_des_tec_rees_serv_con_red_wifi(mantClienteOntEmtaRestableceConfig.getValue());
            mantClienteRequest.setCli_ma_ont_emta_des_tec_rees_serv_res_fact(mantClienteOntEmtaRestableceRealizo.getValue());
            mantClienteRequest.setCli_ma_ont_emta_des_tec_rees_serv_sol_aj_cla(setResponseNoAplicaBoolean(mantClienteOntEmtaRestablece));
            mantClienteRequest.setCli_ma_ont_emta_des_rec_fun_ont_emta(mantClienteOntEmtaBrinda.getValue());
            mantClienteRequest.setCli_ma_ont_emta_des_rec_fun_ont_emta_tec_no_rec(mantClienteOntEmtaBrindaTec.getValue());
            mantClienteRequest.setCli_ma_ont_emta_des_rec_fun_ont_emta_su_mom_ac(mantClienteOntEmtaBrindaSupervisor.getValue());
        }

        //RedInternaHFC
        if(HomeMantClienteFragment.TAB_REDINTHFC){
            evidenceRequestList.addAll(addAllEvidence(evidenceRfMantClienteRedInternaHfc));
            mantClienteRequest.setCli_ma_mod_red_in_hfc_tec_ree_ser_co(mantClienteModificoHfcRestablece.getValue());
            mantClienteRequest.setCli_ma_mod_red_in_hfc_tec_ree_ser_co_ca_con(mantClienteModificoHfcRestableceConectorez.getValue());
            mantClienteRequest.setCli_ma_mod_red_in_hfc_tec_ree_ser_co_ca_sp(mantClienteModificoHfcRestableceSplitters.getValue());
            mantClienteRequest.setCli_ma_mod_red_in_hfc_tec_ree_ser_co_ca_coax(mantClienteModificoHfcRestableceCambioCoaxial.getValue());
            mantClienteRequest.setCli_ma_mod_red_in_hfc_tec_ree_ser_co_re_ca_coax(mantClienteModificoHfcRestableceAcomodoCoaxial.getValue());
            mantClienteRequest.setCli_ma_mod_red_in_hfc_tec_ree_ser_co_con_ca_eq(mantClienteModificoHfcRestableceConexionCable.getValue());
            mantClienteRequest.setCli_ma_mod_red_in_hfc_tec_ree_ser_co_aj_res_cl(setResponseNoAplicaBoolean(mantClienteModificoHfcRestablece));
            mantClienteRequest.setCli_ma_mod_red_in_hfc_rec_fun_red_c(mantClienteModificoHfcRecomienda.getValue());
            mantClienteRequest.setCli_ma_mod_red_in_hfc_rec_fun_red_c_no_rec(mantClienteModificoHfcRecomiendaTec.getValue());
            mantClienteRequest.setCli_ma_mod_red_in_hfc_rec_fun_red_c_sup_no_ac(setResponseNoAplicaBoolean(mantClienteModificoHfcRecomienda));
        }

        //RedInternaFTTH
        if(HomeMantClienteFragment.TAB_REDINTFTTH){
            evidenceRequestList.addAll(addAllEvidence(evidenceRfMantClienteRedInternaFtth));
            mantClienteRequest.setCli_ma_mod_red_in_ftth_ree_ser_con(mantClienteModificoFtthRestablece.getValue());
            mantClienteRequest.setCli_ma_mod_red_in_ftth_ree_ser_con_rea_ca_con_op(mantClienteModificoFtthRestableceOptico.getValue());
            mantClienteRequest.setCli_ma_mod_red_in_ftth_ree_ser_con_ca_ros_op(mantClienteModificoFtthRestableceRoseta.getValue());
            mantClienteRequest.setCli_ma_mod_red_in_ftth_ree_ser_con_re_ca_ca_op(mantClienteModificoFtthRestableceCambioCable.getValue());
            mantClienteRequest.setCli_ma_mod_red_in_ftth_ree_ser_con_rea_ca_op(mantClienteModificoFtthRestableceReacomodoCable.getValue());
            mantClienteRequest.setCli_ma_mod_red_in_ftth_ree_ser_con_con_ca_eq(mantClienteModificoFtthRestableceConexion.getValue());
            mantClienteRequest.setCli_ma_mod_red_in_ftth_ree_ser_con_sol_aj_re_c(setResponseNoAplicaBoolean(mantClienteModificoFtthRestablece));
            mantClienteRequest.setCli_ma_mod_red_in_ftth_brin_rec_fun_re_c(mantClienteModificoFtthRecomienda.getValue());
            mantClienteRequest.setCli_ma_mod_red_in_ftth_brin_rec_fun_re_c_no_rec(mantClienteModificoFtthRecomiendaTec.getValue());
            mantClienteRequest.setCli_ma_mod_red_in_ftth_brin_rec_fun_re_c_su_mom_acc(setResponseNoAplicaBoolean(mantClienteModificoFtthRecomienda));
        }

        //RedistribucionSenal
        if(HomeMantClienteFragment.TAB_DISTRIBUCION){
            evidenceRequestList.addAll(addAllEvidence(evidenceRfMantClienteRedistribucionSenal));
            mantClienteRequest.setCli_ma_red_se_cli_ant_rep(mantClienteRestribucionAntena.getValue());
            mantClienteRequest.setCli_ma_red_se_cli_ant_rep_cli_cab_int(mantClienteRestribucionCabina.getValue());
        }

        //TelefonoDesconfigurado
        if(HomeMantClienteFragment.TAB_TELFDESCONFIG){
            evidenceRequestList.addAll(addAllEvidence(evidenceRfMantClienteEquiTelfDesconfigurado));
            mantClienteRequest.setCli_ma_tel_des_ma_con_rees_ser_con(mantClienteTelfRestablece.getValue());
            mantClienteRequest.setCli_ma_tel_des_ma_con_rees_ser_con_tec_rec_tel(mantClienteTelfRestableceReconfigura.getValue());
            mantClienteRequest.setCli_ma_tel_des_ma_con_rees_ser_con_rec_ca_tel(mantClienteTelfRestableceReconecta.getValue());
            mantClienteRequest.setCli_ma_tel_des_ma_con_rees_ser_con_sol_aj_res_c(setResponseNoAplicaBoolean(mantClienteTelfRestablece));
            mantClienteRequest.setCli_ma_tel_des_ma_con_rec_fun_eq_tel(mantClienteTelfBrinda.getValue());
            mantClienteRequest.setCli_ma_tel_des_ma_con_rec_fun_eq_tel_tec_bri_rec(mantClienteTelfBrindaTec.getValue());
            mantClienteRequest.setCli_ma_tel_des_ma_con_rec_fun_eq_tel_su_mom_acc(mantClienteTelfBrindaSupervisor.getValue());
        }

        //EquiposDesconectado
        if(HomeMantClienteFragment.TAB_EQUIPDESCONECT){
            evidenceRequestList.addAll(addAllEvidence(evidenceRfMantClienteEquipDesconectado));
            mantClienteRequest.setCli_ma_eq_des_tom_cor_ree_ser_con(mantClienteEquipoRestablece.getValue());
            mantClienteRequest.setCli_ma_eq_des_tom_cor_ree_ser_con_con_dis_des(mantClienteEquipoRestableceTecnico.getValue());
            mantClienteRequest.setCli_ma_eq_des_tom_cor_ree_ser_con_sol_aj_cl(setResponseNoAplicaBoolean(mantClienteEquipoRestablece));
            mantClienteRequest.setCli_ma_eq_des_tom_cor_id_dis_des(mantClienteEquipoDeviceDesconect.getValue());
            mantClienteRequest.setCli_ma_eq_des_tom_cor_id_dis_des_emta(mantClienteEquipoDeviceDesconectEMTA.getValue());
            mantClienteRequest.setCli_ma_eq_des_tom_cor_id_dis_des_ont(mantClienteEquipoDeviceDesconectONT.getValue());
            mantClienteRequest.setCli_ma_eq_des_tom_cor_id_dis_des_mesh(mantClienteEquipoDeviceDesconectMESH.getValue());
            mantClienteRequest.setCli_ma_eq_des_tom_cor_id_dis_des_tv(mantClienteEquipoDeviceDesconectTV.getValue());
            mantClienteRequest.setCli_ma_eq_des_tom_cor_id_dis_des_dec_catv(mantClienteEquipoDeviceDesconectDECOCATV.getValue());
            mantClienteRequest.setCli_ma_eq_des_tom_cor_id_dis_des_dec_iptv(mantClienteEquipoDeviceDesconectDECOIPTV.getValue());
            mantClienteRequest.setCli_ma_eq_des_tom_cor_id_dis_des_otro(mantClienteEquipoDeviceDesconectOTROSDescribe.getValue());
            mantClienteRequest.setCli_ma_eq_des_tom_cor_rec_fun_eq_con(mantClienteEquipoBrinda.getValue());
            mantClienteRequest.setCli_ma_eq_des_tom_cor_rec_fun_eq_con_no_rec(mantClienteEquipoBrindaTec.getValue());
            mantClienteRequest.setCli_ma_eq_des_tom_cor_rec_fun_eq_con_su_mo_acc(setResponseNoAplicaBoolean(mantClienteEquipoBrinda));
        }

        //SinMinutos
        if(HomeMantClienteFragment.TAB_SINMINUTOS){
            evidenceRequestList.addAll(addAllEvidence(evidenceRfMantClienteSinMinutos));
            mantClienteRequest.setCli_ma_sin_min_info_pro_enc_sol(mantClienteMinutosInfo.getValue());
            mantClienteRequest.setCli_ma_sin_min_info_pro_enc_sol_sug_atc_cam_plan(mantClienteMinutosInfoSugiere.getValue());
            mantClienteRequest.setCli_ma_sin_min_info_pro_enc_sol_no_info_def_min(mantClienteMinutosInfoBrinda.getValue());
            mantClienteRequest.setCli_ma_sin_min_info_pro_enc_sol_no_sug_com_atc(mantClienteMinutosInfoTecSugiere.getValue());
            mantClienteRequest.setCli_ma_sin_min_info_pro_enc_sol_sup_mom_acc(setResponseNoAplicaBoolean(mantClienteMinutosInfo));
        }

        //PROPCliente
        if(HomeMantClienteFragment.TAB_PROPCLIENTE){
            evidenceRequestList.addAll(addAllEvidence(evidenceRfMantClienteEquiposProp));
            mantClienteRequest.setCli_ma_eq_pro_cli_tec_res_ser_con(mantClientePropRestablece.getValue());
            mantClienteRequest.setCli_ma_eq_pro_cli_tec_res_ser_con_conf_dis(mantClientePropRestableceRouter.getValue());
            mantClienteRequest.setCli_ma_eq_pro_cli_tec_res_ser_con_conf_dis_vid(mantClientePropRestableceSmartv.getValue());
            mantClienteRequest.setCli_ma_eq_pro_cli_tec_res_ser_con_sol_aj_cv(setResponseNoAplicaBoolean(mantClientePropRestablece));
            mantClienteRequest.setCli_ma_eq_pro_cli_bri_rec_pro_eq(mantClientePropBrinda.getValue());
            mantClienteRequest.setCli_ma_eq_pro_cli_bri_rec_pro_eq_no_rec(mantClientePropBrindaTec.getValue());
            mantClienteRequest.setCli_ma_eq_pro_cli_bri_rec_pro_eq_sup_mo_acc(setResponseNoAplicaBoolean(mantClientePropBrinda));
        }

        // Attached only after every tab block has run, so this single list carries the evidence of
        // all enabled tabs.
        mantClienteRequest.setEvidenceCliente(evidenceRequestList);

        // A null client id means this module has never been saved, so the register endpoint is
        // used. Once the id is set, the same action calls the edit endpoint instead of creating a
        // second module.
        boolean edit = modulesIds.getIdCliente() != null;

        serviceMantCliente(mantClienteRequest, edit);
    }

    /**
     * Chooses the register or edit call from the flag computed by the caller. statusServiceClient
     * ends up true only when the call completes and the reply reports success.
     */
    private void serviceMantCliente(MantClienteRequest mantClienteRequest, boolean edit) {
        Single<RegisterModulesResponse> call;
        if (!edit) {
            call = getCompanyRepository().postRegisterMantCliente(mantClienteRequest);
        } else {
            call = getCompanyRepository().postEditModuleMantCliente(mantClienteRequest);
        }

        // The call runs on the IO scheduler and its callbacks run on the Android main thread.
        // Because the subscription is added to the composite, disposing that composite before the
        // reply arrives stops these callbacks from running.
        getCompositeDisposable().add(call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<RegisterModulesResponse>() {
                    @Override
                    public void onSuccess(RegisterModulesResponse value) {
                        if (value.getSuccess()) {
                            // Only a fresh registration stores the returned id, and only while the
                            // id is still null, so an id already held is never overwritten. Later
                            // calls then take the edit path.
                            if (!edit && modulesIds.getIdCliente() == null) {
                                modulesIds.setIdCliente(String.valueOf(value.getIdModule()));
                            }
                            // A true status is the signal that the client module was saved.
                            setStatusMutableService(statusServiceClient, true);
                        } else {
                            // A reply that arrives but reports failure is treated the same as an
                            // error in the call.
                            setStatusMutableService(statusServiceClient, false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error from the call sets the same failed status as an unsuccessful
                        // reply. The client id stays unchanged, so the next attempt registers
                        // again rather than editing.
                        setStatusMutableService(statusServiceClient, false);
                    }
                }));
    }
    //endregion Load Mant Client

    //region Load Configuracion
    public void registerMantConfiguracion() {

        // Same scheme as the client request: one configuration request built from the tabs enabled
        // in HomeMantConfiguracionFragment, with only those tabs contributing evidence and
        // answers.
        MantConfiguracionRequest mantConfiguracionRequest = new MantConfiguracionRequest();
        mantConfiguracionRequest.setIdCentral(modulesIds.getIdCentral());
        // Null until the configuration module has been saved once, so a first save sends a null
        // module id.
        mantConfiguracionRequest.setIdModule(modulesIds.getIdConfiguracion());

        List<EvidenceRequest> evidenceRequestList = new ArrayList<>();

        //EnvioComando
        if (HomeMantConfiguracionFragment.TAB_ENVIOCOMANDO) {
            // As in the client request, evidence is appended in block order, and disabled tabs
            // leave their fields as the new request had them.
            evidenceRequestList.addAll(addAllEvidence(evidenceRfMantConfiguracionComandoCable));
            mantConfiguracionRequest.setCo_ma_env_co_ca_tec_env_stbip(mantConfigEnvioStbIp.getValue());
            mantConfiguracionRequest.setCo_ma_env_co_ca_niv_frec_op_adec(mantConfigEnviofrecuencia.getValue());
            mantConfiguracionRequest.setCo_ma_env_co_ca_firm_adec(mantConfigEnvioFimwater.getValue());
            mantConfiguracionRequest.setCo_ma_env_co_ca_tec_env_stbip_mot_en_co_se(mantConfigEnvioMotivoEnvio.getValue());
            mantConfiguracionRequest.setCo_ma_env_co_ca_tec_env_stbip_mot_en_co_se_sin_senal(mantConfigEnvioMotivoEnvioSinSenal.getValue());
            mantConfiguracionRequest.setCo_ma_env_co_ca_tec_env_stbip_mot_en_co_se_perd_canales(mantConfigEnvioMotivoEnvioPerdidaCanales.getValue());
        }

        //ConfiguracionAvanzada
        if (HomeMantConfiguracionFragment.TAB_CONFIGURACIONAVANZADA) {
            evidenceRequestList.addAll(addAllEvidence(evidenceRfMantConfiguracionAvanzada));
            mantConfiguracionRequest.setCo_ma_con_av_real_con_dis(mantConfigAvanzadaDispositivo.getValue());
            mantConfiguracionRequest.setCo_ma_con_av_tec_no_con_conf_ava(mantConfigAvanzadaDispositivoTecNoConoce.getValue());
            mantConfiguracionRequest.setCo_ma_con_av_real_con_dis_rout(mantConfigAvanzadaDispositivoRouter.getValue());
            mantConfiguracionRequest.setCo_ma_con_av_real_con_dis_swit(mantConfigAvanzadaDispositivoSwitch.getValue());
            mantConfiguracionRequest.setCo_ma_con_av_real_con_dis_acc_poi(mantConfigAvanzadaDispositivoAccessPoint.getValue());
            mantConfiguracionRequest.setCo_ma_con_av_real_con_dis_dis_in(mantConfigAvanzadaDispositivoDispositivosInalambricos.getValue());
            mantConfiguracionRequest.setCo_ma_con_av_real_con_dis_lap(mantConfigAvanzadaDispositivoLaptop.getValue());
            mantConfiguracionRequest.setCo_ma_con_av_real_con_dis_ser(mantConfigAvanzadaDispositivoServidor.getValue());
            mantConfiguracionRequest.setCo_ma_con_av_real_con_dis_con_vid(mantConfigAvanzadaDispositivoConsolaVideojuegos.getValue());
        }

        //Puertos
        if (HomeMantConfiguracionFragment.TAB_PUERTOS) {
            // This tab draws its evidence from mantConfigPuertosEvidence rather than from a field
            // named like the other evidence sources.
            evidenceRequestList.addAll(addAllEvidence(mantConfigPuertosEvidence));
            mantConfiguracionRequest.setCo_ma_puer_tec_conf_puert_corr(mantConfigPuertos.getValue());
            mantConfiguracionRequest.setCo_ma_puer_tec_conf_puert_corr_desc_proc(mantConfigPuertosTec.getValue());
        }

        //Wifi
        if (HomeMantConfiguracionFragment.TAB_WIFI) {
            evidenceRequestList.addAll(addAllEvidence(evidenceRfMantConfiguracionWifi));
            mantConfiguracionRequest.setCo_ma_wifi_conf_wifi_2_4(mantConfigWifiDefecto.getValue());
            mantConfiguracionRequest.setCo_ma_wifi_conf_wifi_5(mantConfigWifiInfo.getValue());
            mantConfiguracionRequest.setCo_ma_wifi_exp_cli_bon_wifi_2_4_5(mantConfigWifiBrinda.getValue());
            mantConfiguracionRequest.setCo_ma_wifi_conf_wifi_2_4_te_no_conf_2_4(mantConfigWifiDefectoNoConfig.getValue());
            // The band answers in this block that use setResponseNoAplicaBoolean are computed from
            // their parent question rather than read from a field of their own.
            mantConfiguracionRequest.setCo_ma_wifi_conf_wifi_2_4_hab_conf_ban_ste(setResponseNoAplicaBoolean(mantConfigWifiDefecto));
            mantConfiguracionRequest.setCo_ma_wifi_conf_wifi_5_tec_no_conf_ban_5(mantConfigWifiInfoNoConfig.getValue());
            mantConfiguracionRequest.setCo_ma_wifi_conf_wifi_5_hab_conf_ban_ste(setResponseNoAplicaBoolean(mantConfigWifiInfo));
            mantConfiguracionRequest.setCo_ma_wifi_exp_cli_bon_wifi_2_4_5_tec_no_ex_bon_wifi(mantConfigWifiBrindaNoConfig.getValue());
            mantConfiguracionRequest.setCo_ma_wifi_exp_cli_bon_wifi_2_4_5_hab_conf_ban_ste(setResponseNoAplicaBoolean(mantConfigWifiBrinda));
        }

        //ExtencionCoberturaWifi
        if (HomeMantConfiguracionFragment.TAB_EXTCOBWIFI) {
            evidenceRequestList.addAll(addAllEvidence(evidenceRfMantConfiguracionCobWifi));
            mantConfiguracionRequest.setCo_ma_ex_cob_wifi_ser_wifi_fun_corr_cob_def(mantConfigCobWifiFuncion.getValue());
            mantConfiguracionRequest.setCo_ma_ex_cob_wifi_brin_info_cli_red_wifi(mantConfigCobWifiInfo.getValue());
            mantConfiguracionRequest.setCo_ma_ex_cob_wifi_tec_bri_inf_sol_in(mantConfigCobWifiMesh.getValue());
        }

        //ReinicioOnt
        if (HomeMantConfiguracionFragment.TAB_REINICIOONT) {
            evidenceRequestList.addAll(addAllEvidence(evidenceRfMantConfiguracionReinicioOnt));
            mantConfiguracionRequest.setCo_ma_rei_ont_cli_ser_con(mantConfigOntPruebaService.getValue());
        }

        //ReinicioEmta
        if (HomeMantConfiguracionFragment.TAB_REINICIOEMTA) {
            evidenceRequestList.addAll(addAllEvidence(evidenceRfMantConfiguracionReinicioEmta));
            mantConfiguracionRequest.setCo_ma_rei_emta_cli_ser_con(mantConfigEmtaPruebaService.getValue());
        }

        //ConfiguracionMesh
        if (HomeMantConfiguracionFragment.TAB_CONFIGMESH) {
            evidenceRequestList.addAll(addAllEvidence(evidenceRfMantConfiguracionConfMesh));
            mantConfiguracionRequest.setCo_ma_ins_con_mesh_tec_ins_mesh_lug_adec(mantConfigMesh.getValue());
            mantConfiguracionRequest.setCo_ma_ins_con_mesh_tec_ins_mesh_lug_adec_no_ins_est_eq_mesh(mantConfigMeshNoInstala.getValue());
            // Computed from the main mesh answer rather than read from a field of its own.
            mantConfiguracionRequest.setCo_ma_ins_con_mesh_tec_ins_mesh_lug_adec_eq_mesh_ya_inst(setResponseNoAplicaBoolean(mantConfigMesh));
            mantConfiguracionRequest.setCo_ma_ins_con_mesh_conf_eq_mesh_corr(mantConfigMeshManeraCorrecta.getValue());
            mantConfiguracionRequest.setCo_ma_ins_con_mesh_conf_eq_mesh_corr_tec_no_con_proc_conf_mesh(mantConfigMeshManeraCorrectaConoceProcedi.getValue());
        }

        // Set after all tab blocks have run, so it holds the evidence of every enabled
        // configuration tab in one list.
        mantConfiguracionRequest.setEvidenceConfiguracion(evidenceRequestList);

        // Same rule as for the client module: a null configuration id means a first save, so
        // serviceMantConfiguracion is asked to register. Otherwise it edits the existing module.
        boolean edit = modulesIds.getIdConfiguracion() != null;

        serviceMantConfiguracion(mantConfiguracionRequest, edit);
    }
    //endregion Load Configuracion

    /*
     * Sends the Mantenimiento modules of the supervision report. Each module is registered on its
     * first send and edited on later sends. The choice depends on whether modulesIds already holds
     * that module's id, so modulesIds is the shared state that links these calls together.
     */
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
            mantDerivadoRequest.setD_man_pext_sin_serv_hfc_niv_dows_tap_den_rang_est(mantDerivadoPextHfcDowns.getValue());
            mantDerivadoRequest.setD_man_pext_sin_serv_hfc_niv_ups_tap_den_rang_est(mantDerivadoPextHfcUpst.getValue());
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

    /*
     * Builds and sends the requests for the maintenance and rejection modules of the Claro
     * new-connection supervision. The screen state (field values, evidence lists, module ids and
     * status holders) comes from the base class. Each module follows one pattern. A register method
     * copies the current values into a request, then a service method picks register or edit and
     * reports the result through that module's status holder.
     */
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
                    public void onSuccess(@NonNull RegisterModulesResponse faltaInfraestructuraResponse) {
                        if (faltaInfraestructuraResponse.getSuccess()) {
                            // Keeps the first id returned for this module. The status on the next
                            // line is set whether this call was a register or an edit.
                            if (!isEditRegister)
                                if (modulesIds.getIdFaltaInfraestructura() == null)
                                    modulesIds.setIdFaltaInfraestructura(String.valueOf(faltaInfraestructuraResponse.getIdModule()));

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
                    public void onSuccess(@NonNull RegisterModulesResponse edificioNoLiberadoResponse) {
                        if (edificioNoLiberadoResponse.getSuccess()) {
                            // Keeps the first id returned for this module. The status on the next
                            // line is set whether this call was a register or an edit.
                            if (!isEditRegister)
                                if (modulesIds.getIdEdificioNoLiberado() == null)
                                    modulesIds.setIdEdificioNoLiberado(String.valueOf(edificioNoLiberadoResponse.getIdModule()));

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
                TapFat tapFat = getTapFatList().get(i);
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

    public void registerFactibilidad() {
        boolean editFactibilidad;
        JsonObject factibilidad = new JsonObject();
        factibilidad.addProperty("tabla", "sc_factibilidad");
        factibilidad.addProperty("id_central", modulesIds.getIdCentral());

        // A known factibilidad id means the module already exists, so the edit endpoint is used.
        // Without an id, a new module is registered.
        editFactibilidad = modulesIds.getIdFactibilidad() != null;

        factibilidad.addProperty("id_modulo", modulesIds.getIdFactibilidad());
        // Example: HFC gives the key "cantidad_tap_hfc_factibilidad". Any other technology,
        // including an empty one, gives "cantidad_fat_ftth_factibilidad".
        factibilidad.addProperty("cantidad_" + (isTechnologyHfc() ? "tap" : "fat") + "_" + (isTechnologyHfc() ? "hfc" : "ftth") + "_factibilidad", rejectionFactibilidadCantidad.getValue());

        for (int i = 0; i < getFactibilidadTapFatList().size(); i++) {
            try {
                // Entries are numbered from 1. If one entry fails, it is logged and skipped, and
                // the rest are still added to the request.
                FactibilidadRequest.buildJson(factibilidad, getFactibilidadTapFatList().get(i), i + 1, isTechnologyHfc());
            } catch (Exception e) {
                Timber.d("PenaltiesRequest: error al crear json factibilidad " + e);
            }
        }

        // Evidence is added after all entries, so the request is complete before it is sent.
        FactibilidadRequest.addEvidence(factibilidad, this, isTechnologyHfc());
        serviceFactibilidad(factibilidad, editFactibilidad);
    }

    private void serviceFactibilidad(JsonObject request, boolean edit) {
        Single<RegisterModulesResponse> single = edit ? getCompanyRepository().postEditModuleFactibilidad(request) : getCompanyRepository().postRegisterFactibilidad(request);
        getCompositeDisposable().add(single
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<RegisterModulesResponse>() {
                    @Override
                    public void onSuccess(RegisterModulesResponse response) {
                        if (response.getSuccess()) {
                            // The returned id is stored only after the first successful register.
                            // Later calls then edit the same module instead of creating another
                            // one.
                            if (!edit && modulesIds.getIdFactibilidad() == null)
                                modulesIds.setIdFactibilidad(String.valueOf(response.getIdModule()));
                            setStatusMutableService(statusServiceFactibilidad, true);
                        } else {
                            setStatusMutableService(statusServiceFactibilidad, false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        setStatusMutableService(statusServiceFactibilidad, false);
                    }
                }));
    }

    /**
     * Only the first evidence URL is used. A null or empty list gives null.
     */
    private String getUrlEvidence(List<EvidenceRequest> listEvidences) {
        if (listEvidences != null && !listEvidences.isEmpty()) {
            return listEvidences.get(0).getUrl();
        }
        return null;
    }

    public String getActivityTypeFormat(String activityType) {
        // Only "Post Venta", in any case, is rewritten to "PostVenta". Other values, including
        // null, come back unchanged.
        return !StringsUtils.isEmpty(activityType) && activityType.equalsIgnoreCase("Post Venta") ? "PostVenta" : activityType;
    }

    public void setStatusMutableService(MutableLiveData<Boolean> statusMutable, boolean status) {
        // setValue delivers the status to active observers right away, then postValue queues a
        // null reset on the main thread. Observers therefore see true or false once and then null,
        // so the status is not replayed on the next observation. This must run on the main thread,
        // which the observeOn in serviceFactibilidad ensures.
        statusMutable.setValue(status);
        statusMutable.postValue(null);
    }

    /**
     * Services are comma-joined with no spaces, always in the order Cable, Telefonía, Internet.
     * Example: cable and internet give "Cable,Internet". With nothing selected the result is null,
     * not "". Each flag is unboxed, so it must hold a non-null value.
     */
    public String getServicesSelect() {
        String services = "";
        if (cable.getValue()) {
            services = "Cable";
        }
        if (telephone.getValue()) {
            if (!StringsUtils.isEmpty(services)) services = services + ",";
            services = services + "Telefonía";
        }
        if (internet.getValue()) {
            if (!StringsUtils.isEmpty(services)) services = services + ",";
            services = services + "Internet";
        }
        return StringsUtils.isEmpty(services) ? null : services;
    }

    /**
     * The order is fixed as Internet, Catv, Iptv, Telefonía. With nothing affected the result is
     * null.
     */
    public String getServicesAffect() {
        String services = "";
        if (internetAffected.getValue()) {
            services = "Internet";
        }
        if (cableCatvAffected.getValue()) {
            if (!StringsUtils.isEmpty(services)) services = services + ",";
            services = services + "Catv";
        }
        if (cableIptvAffected.getValue()) {
            if (!StringsUtils.isEmpty(services)) services = services + ",";
            services = services + "Iptv";
        }
        if (phoneAffected.getValue()) {
            if (!StringsUtils.isEmpty(services)) services = services + ",";
            services = services + "Telefonía";
        }
        return StringsUtils.isEmpty(services) ? null : services;
    }

    /**
     * Returns "Si" only for "no aplica" in any case. Every other answer, and a missing one, gives
     * null.
     */
    private String setResponseNoAplica(MutableLiveData<String> question) {
        if (question != null && question.getValue() != null) {
            String responseNoAplica = null;
            if (question.getValue().equalsIgnoreCase("no aplica")) {
                responseNoAplica = "Si";
            }
            return responseNoAplica;
        }
        return null;
    }

    /**
     * True only for "no aplica". A missing answer counts as false.
     */
    private Boolean setResponseNoAplicaBoolean(MutableLiveData<String> question) {
        if (question != null && question.getValue() != null) {
            Boolean responseNoAplica = false;
            if (question.getValue().equalsIgnoreCase("no aplica")) {
                responseNoAplica = true;
            }
            return responseNoAplica;
        }
        return false;
    }

    public boolean isCuadrilla2() {
        return !StringsUtils.isEmpty(getTypeGang().getValue()) && getTypeGang().getValue().equalsIgnoreCase("cuadrilla 2");
    }

    /**
     * A null or empty list gives null, not an empty list.
     */
    private List<String> convertEvidenceToString(List<EvidenceRequest> evidences) {
        if (evidences != null && !evidences.isEmpty()) {
            return evidences.stream().map(EvidenceRequest::getUrl).collect(Collectors.toList());
        }
        return null;
    }

    /**
     * Matches ignore case. An empty or null value is never a match.
     */
    public boolean isCasa() {
        return !StringsUtils.isEmpty(typeOfDwelling.getValue()) && typeOfDwelling.getValue().equalsIgnoreCase("casa");
    }

    public boolean isEdificioLiberado() {
        return !StringsUtils.isEmpty(typeOfDwelling.getValue()) && typeOfDwelling.getValue().equalsIgnoreCase("edificio liberado");
    }

    public boolean isEdificioNoLiberado() {
        return !StringsUtils.isEmpty(typeOfDwelling.getValue()) && typeOfDwelling.getValue().equalsIgnoreCase("edificio no liberado");
    }

    public boolean isTechnologyHfc() {
        return !StringsUtils.isEmpty(technology.getValue()) && technology.getValue().equalsIgnoreCase("hfc");
    }

    public boolean isTechnologyFtth() {
        return !StringsUtils.isEmpty(technology.getValue()) && technology.getValue().equalsIgnoreCase("ftth");
    }

    public boolean isActivityTypeRechazo() {
        return !StringsUtils.isEmpty(activityType.getValue()) && activityType.getValue().equalsIgnoreCase("rechazo");
    }

    public boolean isActivityTypePreAtencion() {
        return !StringsUtils.isEmpty(activityType.getValue()) && activityType.getValue().equalsIgnoreCase("Pre-Atencion");
    }

    public boolean isRechazoTipoViviendaCasa() {
        if (!StringsUtils.isEmpty(getTipoViviendaRechazo().getValue()) && getTipoViviendaRechazo().getValue().equalsIgnoreCase("casa"))
            return true;
        return false;
    }

    public boolean isRechazoTipoViviendaEdificioLiberado() {
        if (!StringsUtils.isEmpty(getTipoViviendaRechazo().getValue()) && getTipoViviendaRechazo().getValue().equalsIgnoreCase("edificio liberado"))
            return true;
        return false;
    }

    public boolean isRechazoTipoViviendaEdificioNoLiberado() {
        if (!StringsUtils.isEmpty(getTipoViviendaRechazo().getValue()) && getTipoViviendaRechazo().getValue().equalsIgnoreCase("edificio no liberado"))
            return true;
        return false;
    }

    public boolean isRechazoFacilidadesTecnicasRedAerea() {
        return !StringsUtils.isEmpty(getRejectionFacilidadesCasaTypeNetwork().getValue()) && getRejectionFacilidadesCasaTypeNetwork().getValue().equalsIgnoreCase("Red aérea");
    }

    public List<EvidenceRequest> addAllEvidence(List<EvidenceRequest> evidence) {
        // A non-null list is returned as the same instance.
        return evidence == null ? new ArrayList<>() : evidence;
    }

    public void ignoreReport() {
        PersonalDataCourseRequest request = new PersonalDataCourseRequest();
        request.setIdCentral(modulesIds.getIdCentral());
        request.setFinalize("ignorar");
        // Ignores the current report through the central edit service.
        serviceEditModuleCentral(request, true);
    }

    public void ignoreReport(String idCentral) {
        PersonalDataCourseRequest request = new PersonalDataCourseRequest();
        request.setIdCentral(idCentral);
        request.setFinalize("ignorar");
        // Ignores the report with the given id through the incomplete-form service, independent of
        // the current module ids.
        serviceIgnoreFormIncomplet(request);
    }

    public void finalizeReport() {
        PersonalDataCourseRequest request = new PersonalDataCourseRequest();
        request.setIdCentral(modulesIds.getIdCentral());
        // The finalize flag is sent as the string "true".
        request.setFinalize("true");
        serviceEditModuleCentral(request, true);
    }
}
