/*
 * Declares the Retrofit endpoints of a company service: supervision reports built from a central
 * record plus many modules, audits, a favourites lookup, and the user's work profile, hours and
 * productivity. Supervision modules come in pairs, one path under modulos/registrar and one under
 * modulos/editar, sharing the same request type and both answering RegisterModulesResponse, so the
 * object built for registration can be posted again to edit. Every method returns a cold RxJava
 * Single: a request is sent on each subscription, and a non-2xx reply reaches the subscriber as an
 * error.
 */
package com.global.imac.global360.data.remote;

import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.BiosecurityRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.CloseSupervisionRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.EquipmentConfigurationRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.ExternalSecurityRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.FinalizeReportSupervisionClaroRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.InternalSecurityRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.InternalWorkRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.OutsideWorkRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.PersonalDataCourseRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.PlatesRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.QualityServiceRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.TechnicalPeronalDataRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.TechnicianEvaluationRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.TopologyRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.derivado2n.D2nDiscardsMadeRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.derivado2n.D2nExternalSecurityHouseRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.derivado2n.D2nExternalSecurityNoEdificeRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.derivado2n.D2nInternalSecurity;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.derivado2n.D2nProblemFoundsRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.derivado2n.D2nProposedSolutionRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.derivado2n.EvalutationGangRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.mantenimiento.FaultDataRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.mantenimiento.ManValidacionServiciostRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.mantenimiento.MantAcometidaRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.mantenimiento.MantBiosecurityRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.mantenimiento.MantCablesInternosRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.mantenimiento.MantCalidadServicioRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.mantenimiento.MantCambioEquipoRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.mantenimiento.MantClienteRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.mantenimiento.MantConfiguracionRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.mantenimiento.MantDerivadoRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.mantenimiento.MantDispositivosInternosRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.mantenimiento.MantEvaluacionTecnicoRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.mantenimiento.MantInstalacionRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.mantenimiento.MantPruebasServicioRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.mantenimiento.MantSecurityInternalRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.mantenimiento.MantSeguridadExternaRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.mantenimiento.MantTrabajosExternosRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.postventa.PostVentaEvaluacionTecRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.postventa.PostvAnadirEquipWorkIntRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.postventa.PostvTrasExtSecurityExtRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.postventa.PostvTrasExtWorkExtRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.postventa.PostvTrasExtWorkIntRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.postventa.PostvTrasIntSecurityExtRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.postventa.PostvTrasIntWorkExtRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.postventa.PostvTrasIntWorkIntRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.postventa.PostventaQualityServiceRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.rechazo.EdifcioNoLiberadoRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.rechazo.FacilidadesTecnicasClienteRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.rechazo.FacilidadesTecnicasRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.rechazo.MissingNetworkInfrastructureRequest;
import com.global.imac.global360.data.model.dataclasses.responses.work.reports.checklist.ModuleCentralResponse;
import com.global.imac.global360.data.model.dataclasses.responses.work.reports.checklist.RegisterModulesResponse;
import com.global.imac.global360.data.model.dataclasses.responses.work.reports.supervisionclaro.PlatesResponse;
import com.google.gson.JsonObject;
import com.global.imac.global360.data.model.dataclasses.requests.MensajeUsuarioRequest;
import com.global.imac.global360.data.model.dataclasses.responses.FavoriteContactResponse;
import com.global.imac.global360.data.model.dataclasses.responses.home.work.ProductivityResponse;
import com.global.imac.global360.data.model.dataclasses.responses.home.work.WorkHoursResponse;
import com.global.imac.global360.data.model.dataclasses.responses.home.work.WorkProfileResponse;

import java.util.List;

import io.reactivex.rxjava3.core.Single;
import retrofit2.http.Body;
import retrofit2.http.POST;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.audit.AuditPersonalInformationRequest;
import com.global.imac.global360.data.model.dataclasses.responses.GenericPlataforma360Response;
import com.global.imac.global360.data.model.dataclasses.responses.work.reports.audit.closingfrom.ClosingFormAuditResponse;
import com.global.imac.global360.data.model.dataclasses.responses.work.reports.audit.form.ModuleAudit;


import retrofit2.http.GET;
import retrofit2.http.Query;

/** The backend's company service: work reports, supervision, audits, favourites. */
public interface Empresa360Repository {

    /* Supervision report (SupervisionClaroAltaNuevaViewModel) */

    @POST("supervisionclaro/central/cerrar")
    Single<ModuleCentralResponse> postSupervisionClaroEditModuleCentralCloseSupervision(@Body CloseSupervisionRequest request);

    /**
     * Editing the central record posts the same PersonalDataCourseRequest type as registering it;
     * only the path segment, editar versus registrar, tells the backend which action to take.
     */
    @POST("supervisionclaro/central/editar")
    Single<ModuleCentralResponse> postSupervisionClaroEditModuleCentral(@Body PersonalDataCourseRequest request);

    /**
     * Finalizing answers with RegisterModulesResponse, the module response type, rather than the
     * ModuleCentralResponse returned by the other central endpoints, so callers read its result
     * through the module response fields.
     */
    @POST("supervisionclaro/central/finalizar")
    Single<RegisterModulesResponse> finalizeReportSupervisionClaro(@Body FinalizeReportSupervisionClaroRequest request);

    /**
     * Registering the central record returns ModuleCentralResponse, the same type as its edit and
     * close counterparts, so one response handler can serve all three.
     */
    @POST("supervisionclaro/central/registrar")
    Single<ModuleCentralResponse> postSupervisionClaroRegisterModuleCentral(@Body PersonalDataCourseRequest request);

    /**
     * The module pairs start here: each registrar path has an editar twin that takes the identical
     * request type.
     */
    @POST("supervisionclaro/modulos/registrar/Biosecurity")
    Single<RegisterModulesResponse> postRegisterModuleBiosecurity(@Body BiosecurityRequest request);

    /**
     * Editing Biosecurity posts the same BiosecurityRequest to editar, and the response type
     * matches registration, so result handling can be shared.
     */
    @POST("supervisionclaro/modulos/editar/Biosecurity")
    Single<RegisterModulesResponse> postEditModuleBiosecurity(@Body BiosecurityRequest request);

    /**
     * The URL comes from the path string DescardsMade, not from the request class name, so
     * renaming either side leaves the other unchanged.
     */
    @POST("supervisionclaro/modulos/registrar/DescardsMade")
    Single<RegisterModulesResponse> postRegisterDescardsMade(@Body D2nDiscardsMadeRequest request);

    @POST("supervisionclaro/modulos/editar/DescardsMade")
    Single<RegisterModulesResponse> postEditModuleDescardsMade(@Body D2nDiscardsMadeRequest request);

    /**
     * Its request class lives in the same rechazo package as those of FacilidadesTecnicas,
     * FacilidadesTecnicasCliente and FaltaInfraestructura.
     */
    @POST("supervisionclaro/modulos/registrar/EdificioNoLiberado")
    Single<RegisterModulesResponse> postRegisterEdificioNoLiberado(@Body EdifcioNoLiberadoRequest request);

    @POST("supervisionclaro/modulos/editar/EdificioNoLiberado")
    Single<RegisterModulesResponse> postEditModuleEdificioNoLiberado(@Body EdifcioNoLiberadoRequest request);

    /**
     * Both directions take EquipmentConfigurationRequest from the base supervision package, not
     * the class used by the separate MantConfiguracion pair.
     */
    @POST("supervisionclaro/modulos/registrar/EquipmentConfiguration")
    Single<RegisterModulesResponse> postRegisterEquipmentConfiguration(@Body EquipmentConfigurationRequest request);

    @POST("supervisionclaro/modulos/editar/EquipmentConfiguration")
    Single<RegisterModulesResponse> postEditModuleEquipmentConfiguration(@Body EquipmentConfigurationRequest request);

    /**
     * Takes EvalutationGangRequest from the derivado2n package, while the path reads
     * EvaluationGang; the path string alone determines the URL.
     */
    @POST("supervisionclaro/modulos/registrar/EvaluationGang")
    Single<RegisterModulesResponse> postRegisterEvaluationGang(@Body EvalutationGangRequest request);

    @POST("supervisionclaro/modulos/editar/EvaluationGang")
    Single<RegisterModulesResponse> postEditModuleEvaluationGang(@Body EvalutationGangRequest request);

    /**
     * Three registrar methods share this one URL. The two overloads named
     * postRegisterExternalSecurity differ only in parameter type, and Java picks between them at
     * compile time from the argument's static type.
     */
    @POST("supervisionclaro/modulos/registrar/ExternalSecurity")
    Single<RegisterModulesResponse> postRegisterExternalSecurity(@Body D2nExternalSecurityHouseRequest request);

    /**
     * The server receives this overload's body under the same URL as the one above, so it can tell
     * the house and no-edifice variants apart only from the body contents.
     */
    @POST("supervisionclaro/modulos/registrar/ExternalSecurity")
    Single<RegisterModulesResponse> postRegisterExternalSecurity(@Body D2nExternalSecurityNoEdificeRequest request);

    /**
     * This method has a different name, so unlike the two overloads above it is chosen by name
     * rather than by argument type; it sends the base ExternalSecurityRequest.
     */
    @POST("supervisionclaro/modulos/registrar/ExternalSecurity")
    Single<RegisterModulesResponse> postRegisterModuleExternalSecurity(@Body ExternalSecurityRequest request);

    /**
     * The edit side has three overloads of postEditModuleExternalSecurity on one URL; because all
     * three share the name, only the argument's declared type decides which signature is bound.
     */
    @POST("supervisionclaro/modulos/editar/ExternalSecurity")
    Single<RegisterModulesResponse> postEditModuleExternalSecurity(@Body D2nExternalSecurityHouseRequest request);

    @POST("supervisionclaro/modulos/editar/ExternalSecurity")
    Single<RegisterModulesResponse> postEditModuleExternalSecurity(@Body D2nExternalSecurityNoEdificeRequest request);

    /**
     * Binding happens at compile time, so an object held in a variable of this declared type is
     * posted through this overload whatever its runtime class.
     */
    @POST("supervisionclaro/modulos/editar/ExternalSecurity")
    Single<RegisterModulesResponse> postEditModuleExternalSecurity(@Body ExternalSecurityRequest request);

    /**
     * FacilidadesTecnicas and the following FacilidadesTecnicasCliente are separate pairs with
     * distinct paths and request classes, so one cannot be posted to the other's endpoint through
     * this interface.
     */
    @POST("supervisionclaro/modulos/registrar/FacilidadesTecnicas")
    Single<RegisterModulesResponse> postRegisterFacilidadesTecnicas(@Body FacilidadesTecnicasRequest request);

    @POST("supervisionclaro/modulos/editar/FacilidadesTecnicas")
    Single<RegisterModulesResponse> postEditModuleFacilidadesTecnicas(@Body FacilidadesTecnicasRequest request);

    /**
     * Client-side technical facilities, whose request class also comes from the rechazo package.
     */
    @POST("supervisionclaro/modulos/registrar/FacilidadesTecnicasCliente")
    Single<RegisterModulesResponse> postRegisterFacilidadesTecnicasCliente(@Body FacilidadesTecnicasClienteRequest request);

    @POST("supervisionclaro/modulos/editar/FacilidadesTecnicasCliente")
    Single<RegisterModulesResponse> postEditModuleFacilidadesTecnicasCliente(@Body FacilidadesTecnicasClienteRequest request);

    /**
     * Factibilidad has no typed request: the caller builds the JsonObject, and whatever properties
     * it holds are sent as the body, with no shape checked on this side.
     */
    @POST("supervisionclaro/modulos/registrar/Factibilidad")
    Single<RegisterModulesResponse> postRegisterFactibilidad(@Body JsonObject request);

    @POST("supervisionclaro/modulos/editar/Factibilidad")
    Single<RegisterModulesResponse> postEditModuleFactibilidad(@Body JsonObject request);

    /**
     * The path says FaltaInfraestructura while the body is MissingNetworkInfrastructureRequest,
     * and that rechazo class is the contract for both registration and editing.
     */
    @POST("supervisionclaro/modulos/registrar/FaltaInfraestructura")
    Single<RegisterModulesResponse> postRegisterFaltaInfraestructura(@Body MissingNetworkInfrastructureRequest request);

    @POST("supervisionclaro/modulos/editar/FaltaInfraestructura")
    Single<RegisterModulesResponse> postEditModuleFaltaInfraestructura(@Body MissingNetworkInfrastructureRequest request);

    /**
     * FaultData takes a request from the mantenimiento package, which groups it with the Mant
     * endpoints that follow even though its path lacks the Mant prefix.
     */
    @POST("supervisionclaro/modulos/registrar/FaultData")
    Single<RegisterModulesResponse> postRegisterFaultData(@Body FaultDataRequest request);

    @POST("supervisionclaro/modulos/editar/FaultData")
    Single<RegisterModulesResponse> postEditModuleFaultData(@Body FaultDataRequest request);

    /**
     * Two register methods target InternalSecurity: postRegisterInternalSecurity takes the
     * derivado2n variant and postRegisterModuleInternalSecurity takes the base one, so callers
     * choose by name and body type together.
     */
    @POST("supervisionclaro/modulos/registrar/InternalSecurity")
    Single<RegisterModulesResponse> postRegisterInternalSecurity(@Body D2nInternalSecurity request);

    @POST("supervisionclaro/modulos/registrar/InternalSecurity")
    Single<RegisterModulesResponse> postRegisterModuleInternalSecurity(@Body InternalSecurityRequest request);

    /**
     * The edit side instead overloads one name over both body types; the argument's compile-time
     * type selects the signature, and both post to the same editar URL.
     */
    @POST("supervisionclaro/modulos/editar/InternalSecurity")
    Single<RegisterModulesResponse> postEditModuleInternalSecurity(@Body D2nInternalSecurity request);

    @POST("supervisionclaro/modulos/editar/InternalSecurity")
    Single<RegisterModulesResponse> postEditModuleInternalSecurity(@Body InternalSecurityRequest request);

    /**
     * The internal work pair uses the base supervision InternalWorkRequest, while the postventa
     * internal work endpoints below take their own request classes and paths.
     */
    @POST("supervisionclaro/modulos/registrar/InternalWork")
    Single<RegisterModulesResponse> postRegisterModuleInternalWork(@Body InternalWorkRequest request);

    @POST("supervisionclaro/modulos/editar/InternalWork")
    Single<RegisterModulesResponse> postEditModuleInternalWork(@Body InternalWorkRequest request);

    /**
     * ManValidacionServicios takes ManValidacionServiciostRequest from mantenimiento; the backend
     * sees only the path string, not the class name.
     */
    @POST("supervisionclaro/modulos/registrar/ManValidacionServicios")
    Single<RegisterModulesResponse> postRegisterManValidacionServicios(@Body ManValidacionServiciostRequest request);

    @POST("supervisionclaro/modulos/editar/ManValidacionServicios")
    Single<RegisterModulesResponse> postEditModuleManValidacionServicios(@Body ManValidacionServiciostRequest request);

    /**
     * The Mant pairs from here to MantTrabajosExternos each map one mantenimiento request class to
     * a registrar path and an editar path named after the module.
     */
    @POST("supervisionclaro/modulos/registrar/MantAcometida")
    Single<RegisterModulesResponse> postRegisterMantAcometida(@Body MantAcometidaRequest request);

    @POST("supervisionclaro/modulos/editar/MantAcometida")
    Single<RegisterModulesResponse> postEditModuleMantAcometida(@Body MantAcometidaRequest request);

    /**
     * The path is MantBioseguridad and the class is MantBiosecurityRequest; this pair is distinct
     * from the base Biosecurity pair above, which takes BiosecurityRequest.
     */
    @POST("supervisionclaro/modulos/registrar/MantBioseguridad")
    Single<RegisterModulesResponse> postRegisterMantBioseguridad(@Body MantBiosecurityRequest request);

    @POST("supervisionclaro/modulos/editar/MantBioseguridad")
    Single<RegisterModulesResponse> postEditModuleMantBioseguridad(@Body MantBiosecurityRequest request);

    @POST("supervisionclaro/modulos/registrar/MantCablesInternos")
    Single<RegisterModulesResponse> postRegisterMantCablesInternos(@Body MantCablesInternosRequest request);

    @POST("supervisionclaro/modulos/editar/MantCablesInternos")
    Single<RegisterModulesResponse> postEditModuleMantCablesInternos(@Body MantCablesInternosRequest request);

    /**
     * Maintenance service quality is separate from the QualityService and PostVentaCalidadServicio
     * pairs, each of which has its own request class and path.
     */
    @POST("supervisionclaro/modulos/registrar/MantCalidadServicio")
    Single<RegisterModulesResponse> postRegisterMantCalidadServicio(@Body MantCalidadServicioRequest request);

    @POST("supervisionclaro/modulos/editar/MantCalidadServicio")
    Single<RegisterModulesResponse> postEditModuleMantCalidadServicio(@Body MantCalidadServicioRequest request);

    /**
     * Equipment change for maintenance, whose request class is distinct from any configuration or
     * installation class.
     */
    @POST("supervisionclaro/modulos/registrar/MantCambioEquipo")
    Single<RegisterModulesResponse> postRegisterMantCambioEquipo(@Body MantCambioEquipoRequest request);

    @POST("supervisionclaro/modulos/editar/MantCambioEquipo")
    Single<RegisterModulesResponse> postEditModuleMantCambioEquipo(@Body MantCambioEquipoRequest request);

    @POST("supervisionclaro/modulos/registrar/MantCliente")
    Single<RegisterModulesResponse> postRegisterMantCliente(@Body MantClienteRequest request);

    @POST("supervisionclaro/modulos/editar/MantCliente")
    Single<RegisterModulesResponse> postEditModuleMantCliente(@Body MantClienteRequest request);

    /**
     * Maintenance configuration posts MantConfiguracionRequest, not the
     * EquipmentConfigurationRequest of the base configuration pair.
     */
    @POST("supervisionclaro/modulos/registrar/MantConfiguracion")
    Single<RegisterModulesResponse> postRegisterMantConfiguracion(@Body MantConfiguracionRequest request);

    @POST("supervisionclaro/modulos/editar/MantConfiguracion")
    Single<RegisterModulesResponse> postEditModuleMantConfiguracion(@Body MantConfiguracionRequest request);

    @POST("supervisionclaro/modulos/registrar/MantDerivado")
    Single<RegisterModulesResponse> postRegisterMantDerivado(@Body MantDerivadoRequest request);

    @POST("supervisionclaro/modulos/editar/MantDerivado")
    Single<RegisterModulesResponse> postEditModuleMantDerivado(@Body MantDerivadoRequest request);

    @POST("supervisionclaro/modulos/registrar/MantDispositivosInternos")
    Single<RegisterModulesResponse> postRegisterMantDispositivosInternos(@Body MantDispositivosInternosRequest request);

    @POST("supervisionclaro/modulos/editar/MantDispositivosInternos")
    Single<RegisterModulesResponse> postEditModuleMantDispositivosInternos(@Body MantDispositivosInternosRequest request);

    /**
     * Maintenance technician evaluation runs parallel to TechnicianEvaluation and
     * PostVentaEvaluacionTec, which use different request classes and paths.
     */
    @POST("supervisionclaro/modulos/registrar/MantEvaluacionTecnico")
    Single<RegisterModulesResponse> postRegisterMantEvaluacionTecnico(@Body MantEvaluacionTecnicoRequest request);

    @POST("supervisionclaro/modulos/editar/MantEvaluacionTecnico")
    Single<RegisterModulesResponse> postEditModuleMantEvaluacionTecnico(@Body MantEvaluacionTecnicoRequest request);

    @POST("supervisionclaro/modulos/registrar/MantInstalacion")
    Single<RegisterModulesResponse> postRegisterMantInstalacion(@Body MantInstalacionRequest request);

    @POST("supervisionclaro/modulos/editar/MantInstalacion")
    Single<RegisterModulesResponse> postEditModuleMantInstalacion(@Body MantInstalacionRequest request);

    @POST("supervisionclaro/modulos/registrar/MantPruebasServicio")
    Single<RegisterModulesResponse> postRegisterMantPruebasServicio(@Body MantPruebasServicioRequest request);

    @POST("supervisionclaro/modulos/editar/MantPruebasServicio")
    Single<RegisterModulesResponse> postEditModuleMantPruebasServicio(@Body MantPruebasServicioRequest request);

    @POST("supervisionclaro/modulos/registrar/MantSeguridadExterna")
    Single<RegisterModulesResponse> postRegisterMantSeguridadExterna(@Body MantSeguridadExternaRequest request);

    @POST("supervisionclaro/modulos/editar/MantSeguridadExterna")
    Single<RegisterModulesResponse> postEditModuleMantSeguridadExterna(@Body MantSeguridadExternaRequest request);

    /**
     * Path MantSeguridadInterna pairs with MantSecurityInternalRequest, and both signatures accept
     * only that class, not either InternalSecurity variant.
     */
    @POST("supervisionclaro/modulos/registrar/MantSeguridadInterna")
    Single<RegisterModulesResponse> postRegisterMantSeguridadInterna(@Body MantSecurityInternalRequest request);

    @POST("supervisionclaro/modulos/editar/MantSeguridadInterna")
    Single<RegisterModulesResponse> postEditModuleMantSeguridadInterna(@Body MantSecurityInternalRequest request);

    @POST("supervisionclaro/modulos/registrar/MantTrabajosExternos")
    Single<RegisterModulesResponse> postRegisterMantTrabajosExternos(@Body MantTrabajosExternosRequest request);

    @POST("supervisionclaro/modulos/editar/MantTrabajosExternos")
    Single<RegisterModulesResponse> postEditModuleMantTrabajosExternos(@Body MantTrabajosExternosRequest request);

    /**
     * The outside work pair uses the base OutsideWorkRequest, while the postventa external work
     * endpoints below take their own request classes.
     */
    @POST("supervisionclaro/modulos/registrar/OutsideWork")
    Single<RegisterModulesResponse> postRegisterModuleOutsideWork(@Body OutsideWorkRequest request);

    @POST("supervisionclaro/modulos/editar/OutsideWork")
    Single<RegisterModulesResponse> postEditModuleOutsideWork(@Body OutsideWorkRequest request);

    /**
     * Penalties, like Factibilidad and RedSaturada, takes a raw JsonObject, so the field names
     * sent are whatever the caller puts in, and nothing here enforces them.
     */
    @POST("supervisionclaro/modulos/registrar/Penalties")
    Single<RegisterModulesResponse> postRegisterPenalties(@Body JsonObject request);

    @POST("supervisionclaro/modulos/editar/Penalties")
    Single<RegisterModulesResponse> postEditModulePenalties(@Body JsonObject request);

    /**
     * The post-sale pairs from here to PostventaTraslIntWorkInt take request classes from the
     * postventa package, one class per path.
     */
    @POST("supervisionclaro/modulos/registrar/PostVentaCalidadServicio")
    Single<RegisterModulesResponse> postRegisterPostVentaCalidadServicio(@Body PostventaQualityServiceRequest request);

    @POST("supervisionclaro/modulos/editar/PostVentaCalidadServicio")
    Single<RegisterModulesResponse> postEditModulePostVentaCalidadServicio(@Body PostventaQualityServiceRequest request);

    /**
     * Post-sale technician evaluation, with PostVentaEvaluacionTecRequest for both register and
     * edit.
     */
    @POST("supervisionclaro/modulos/registrar/PostVentaEvaluacionTec")
    Single<RegisterModulesResponse> postRegisterPostVentaEvaluacionTec(@Body PostVentaEvaluacionTecRequest request);

    @POST("supervisionclaro/modulos/editar/PostVentaEvaluacionTec")
    Single<RegisterModulesResponse> postEditModulePostVentaEvaluacionTec(@Body PostVentaEvaluacionTecRequest request);

    /**
     * PostventaAddTeamsWorkInt takes PostvAnadirEquipWorkIntRequest; the path and class names are
     * worded differently, and only the path string reaches the server.
     */
    @POST("supervisionclaro/modulos/registrar/PostventaAddTeamsWorkInt")
    Single<RegisterModulesResponse> postRegisterPostventaAddTeamsWorkInt(@Body PostvAnadirEquipWorkIntRequest request);

    @POST("supervisionclaro/modulos/editar/PostventaAddTeamsWorkInt")
    Single<RegisterModulesResponse> postEditModulePostventaAddTeamsWorkInt(@Body PostvAnadirEquipWorkIntRequest request);

    /**
     * PostventaExternalSecurity takes PostvTrasExtSecurityExtRequest, while
     * PostventaTraslIntSecurityExt below takes PostvTrasIntSecurityExtRequest; the signatures tie
     * each class to one path.
     */
    @POST("supervisionclaro/modulos/registrar/PostventaExternalSecurity")
    Single<RegisterModulesResponse> postRegisterPostventaExternalSecurity(@Body PostvTrasExtSecurityExtRequest request);

    @POST("supervisionclaro/modulos/editar/PostventaExternalSecurity")
    Single<RegisterModulesResponse> postEditModulePostventaExternalSecurity(@Body PostvTrasExtSecurityExtRequest request);

    @POST("supervisionclaro/modulos/registrar/PostventaExternalWork")
    Single<RegisterModulesResponse> postRegisterPostventaExternalWork(@Body PostvTrasExtWorkExtRequest request);

    @POST("supervisionclaro/modulos/editar/PostventaExternalWork")
    Single<RegisterModulesResponse> postEditModulePostventaExternalWork(@Body PostvTrasExtWorkExtRequest request);

    /**
     * PostventaInternalWork takes PostvTrasExtWorkIntRequest, whereas PostventaTraslIntWorkInt
     * takes PostvTrasIntWorkIntRequest; the signatures bind each path to its own class.
     */
    @POST("supervisionclaro/modulos/registrar/PostventaInternalWork")
    Single<RegisterModulesResponse> postRegisterPostventaInternalWork(@Body PostvTrasExtWorkIntRequest request);

    @POST("supervisionclaro/modulos/editar/PostventaInternalWork")
    Single<RegisterModulesResponse> postEditModulePostventaInternalWork(@Body PostvTrasExtWorkIntRequest request);

    @POST("supervisionclaro/modulos/registrar/PostventaTraslIntSecurityExt")
    Single<RegisterModulesResponse> postRegisterPostventaTraslIntSecurityExt(@Body PostvTrasIntSecurityExtRequest request);

    @POST("supervisionclaro/modulos/editar/PostventaTraslIntSecurityExt")
    Single<RegisterModulesResponse> postEditModulePostventaTraslIntSecurityExt(@Body PostvTrasIntSecurityExtRequest request);

    @POST("supervisionclaro/modulos/registrar/PostventaTraslIntWorkExt")
    Single<RegisterModulesResponse> postRegisterPostventaTraslIntWorkExt(@Body PostvTrasIntWorkExtRequest request);

    @POST("supervisionclaro/modulos/editar/PostventaTraslIntWorkExt")
    Single<RegisterModulesResponse> postEditModulePostventaTraslIntWorkExt(@Body PostvTrasIntWorkExtRequest request);

    @POST("supervisionclaro/modulos/registrar/PostventaTraslIntWorkInt")
    Single<RegisterModulesResponse> postRegisterPostventaTraslIntWorkInt(@Body PostvTrasIntWorkIntRequest request);

    @POST("supervisionclaro/modulos/editar/PostventaTraslIntWorkInt")
    Single<RegisterModulesResponse> postEditModulePostventaTraslIntWorkInt(@Body PostvTrasIntWorkIntRequest request);

    /**
     * ProblemFounds and ProposedSolution use derivado2n request classes, like DescardsMade,
     * EvaluationGang and the house and no-edifice ExternalSecurity variants.
     */
    @POST("supervisionclaro/modulos/registrar/ProblemFounds")
    Single<RegisterModulesResponse> postRegisterProblemFounds(@Body D2nProblemFoundsRequest request);

    @POST("supervisionclaro/modulos/editar/ProblemFounds")
    Single<RegisterModulesResponse> postEditModuleProblemFounds(@Body D2nProblemFoundsRequest request);

    @POST("supervisionclaro/modulos/registrar/ProposedSolution")
    Single<RegisterModulesResponse> postRegisterProposedSolution(@Body D2nProposedSolutionRequest request);

    @POST("supervisionclaro/modulos/editar/ProposedSolution")
    Single<RegisterModulesResponse> postEditModuleProposedSolution(@Body D2nProposedSolutionRequest request);

    /**
     * The base service quality pair, with QualityServiceRequest for both directions.
     */
    @POST("supervisionclaro/modulos/registrar/QualityService")
    Single<RegisterModulesResponse> postRegisterModuleQualityService(@Body QualityServiceRequest request);

    @POST("supervisionclaro/modulos/editar/QualityService")
    Single<RegisterModulesResponse> postEditModuleQualityService(@Body QualityServiceRequest request);

    /**
     * RedSaturada is the third module sent as an untyped JsonObject, alongside Factibilidad and
     * Penalties.
     */
    @POST("supervisionclaro/modulos/registrar/RedSaturada")
    Single<RegisterModulesResponse> postRegisterRedSaturada(@Body JsonObject request);

    @POST("supervisionclaro/modulos/editar/RedSaturada")
    Single<RegisterModulesResponse> postEditModuleRedSaturada(@Body JsonObject request);

    /**
     * The path reads TechnicalPersonalData and the class is TechnicalPeronalDataRequest; renaming
     * the class leaves the URL unchanged.
     */
    @POST("supervisionclaro/modulos/registrar/TechnicalPersonalData")
    Single<RegisterModulesResponse> postRegisterModuleTechnicalPersonalData(@Body TechnicalPeronalDataRequest request);

    @POST("supervisionclaro/modulos/editar/TechnicalPersonalData")
    Single<RegisterModulesResponse> postEditModuleTechnicalPersonalData(@Body TechnicalPeronalDataRequest request);

    /**
     * The base technician evaluation pair, the counterpart of MantEvaluacionTecnico and
     * PostVentaEvaluacionTec in the general supervision package.
     */
    @POST("supervisionclaro/modulos/registrar/TechnicianEvaluation")
    Single<RegisterModulesResponse> postRegisterModuleTechnicianEvaluation(@Body TechnicianEvaluationRequest request);

    @POST("supervisionclaro/modulos/editar/TechnicianEvaluation")
    Single<RegisterModulesResponse> postEditModuleTechnicianEvaluation(@Body TechnicianEvaluationRequest request);

    /**
     * The last module pair: the path segment is Topologia while the body is TopologyRequest.
     */
    @POST("supervisionclaro/modulos/registrar/Topologia")
    Single<RegisterModulesResponse> postRegisterModuleTopologia(@Body TopologyRequest request);

    @POST("supervisionclaro/modulos/editar/Topologia")
    Single<RegisterModulesResponse> postEditModuleTopologia(@Body TopologyRequest request);

    /**
     * Plates are registered under placas rather than modulos and answer with PlatesResponse
     * instead of RegisterModulesResponse; this interface declares no edit endpoint for plates.
     */
    @POST("supervisionclaro/placas/registrar")
    Single<PlatesResponse> postRegisterPlate(@Body PlatesRequest request);
    /**
     * The audit endpoints start here, and their writes answer GenericPlataforma360Response; the
     * personal information step posts a typed request, while later audit modules and the closing
     * form post raw JsonObject bodies.
     */
    @POST("auditoria/informacion-personal")
    Single<GenericPlataforma360Response> registerModuleAuditPersonalInformation(@Body AuditPersonalInformationRequest request);

    /**
     * The request id goes in the query string as id_solicitud; a null idRequest makes Retrofit
     * omit the parameter, and the call still goes out without it.
     */
    @GET("auditoria/modulos")
    Single<List<ModuleAudit>> getModulesAudit(@Query("id_solicitud") String idRequest);

    /**
     * The body is free-form JSON built by the caller, and this interface does not tie it to the
     * ModuleAudit structure returned by getModulesAudit.
     */
    @POST("auditoria/modulo")
    Single<GenericPlataforma360Response> registerModuleAudit(@Body JsonObject data);

    /**
     * Fetches the closing questions for one request id, passed as the id_solicitud query parameter
     * just as in getModulesAudit.
     */
    @GET("auditoria/cierre/preguntas")
    Single<ClosingFormAuditResponse> getClosingQuestionsFormAudit(@Query("id_solicitud") String idRequest);

    /**
     * Submits the closing form as a caller-built JsonObject; the response type is the same generic
     * one used by the other audit writes.
     */
    @POST("auditoria/cierre")
    Single<GenericPlataforma360Response> closingFlormAudit(@Body JsonObject data);

    /**
     * This POST carries its only argument in the query string and declares no body, so Retrofit
     * sends an empty request body.
     */
    @POST("auditoria/estatus/notificar")
    Single<GenericPlataforma360Response> notifyStatusChange(@Query("id_solicitud") String idRequest);

    /**
     * Favourites, work profile, hours and productivity all post the same MensajeUsuarioRequest
     * body and differ only in path and in the response type parsed.
     */
    @POST("favoritos/consulta")
    Single<List<FavoriteContactResponse>> postConsultarFavoritos(@Body MensajeUsuarioRequest request);

    /**
     * Although named get, this is a POST: the user is identified by the body rather than by URL
     * parameters, so nothing identifying the user appears in the URL.
     */
    @POST("trabajo/perfil")
    Single<WorkProfileResponse> getWorkProfile(@Body MensajeUsuarioRequest request);

    /**
     * Answers WorkHoursResponse from the trabajo/horario path, using the same body shape as the
     * profile call.
     */
    @POST("trabajo/horario")
    Single<WorkHoursResponse> getWorkHours(@Body MensajeUsuarioRequest request);

    /**
     * Productivity follows the same pattern; each of these four calls is a separate request, so
     * fetching all of them means subscribing to four Singles.
     */
    @POST("trabajo/productividad")
    Single<ProductivityResponse> getProductivity(@Body MensajeUsuarioRequest request);
}
