package com.global.imac.global360.data.remote;

import com.global.imac.global360.data.model.dataclasses.requests.work.reports.audit.AuditPersonalInformationRequest;
import com.global.imac.global360.data.model.dataclasses.responses.GenericPlataforma360Response;
import com.global.imac.global360.data.model.dataclasses.responses.work.reports.audit.closingfrom.ClosingFormAuditResponse;
import com.global.imac.global360.data.model.dataclasses.responses.work.reports.audit.form.ModuleAudit;
import com.google.gson.JsonObject;

import java.util.List;

import io.reactivex.rxjava3.core.Single;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** The backend's company service: work reports, supervision, audits, favourites. */
public interface Empresa360Repository {

    @POST("auditoria/informacion-personal")
    Single<GenericPlataforma360Response> registerModuleAuditPersonalInformation(@Body AuditPersonalInformationRequest request);

    @GET("auditoria/modulos")
    Single<List<ModuleAudit>> getModulesAudit(@Query("id_solicitud") String idRequest);

    @POST("auditoria/modulo")
    Single<GenericPlataforma360Response> registerModuleAudit(@Body JsonObject data);

    @GET("auditoria/cierre/preguntas")
    Single<ClosingFormAuditResponse> getClosingQuestionsFormAudit(@Query("id_solicitud") String idRequest);

    @POST("auditoria/cierre")
    Single<GenericPlataforma360Response> closingFlormAudit(@Body JsonObject data);

    @POST("auditoria/estatus/notificar")
    Single<GenericPlataforma360Response> notifyStatusChange(@Query("id_solicitud") String idRequest);
}
