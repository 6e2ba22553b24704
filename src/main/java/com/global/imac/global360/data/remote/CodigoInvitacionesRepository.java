/*
 * Declares one Retrofit endpoint that posts an invitation-code lookup and emits the reply as an
 * RxJava Single.
 */
package com.global.imac.global360.data.remote;

import com.global.imac.global360.data.model.dataclasses.requests.ConsultaCodigoRequest;
import com.global.imac.global360.data.model.dataclasses.responses.ConsultaCodigoResponse;

import io.reactivex.rxjava3.core.Single;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** The backend's invitation codes of pre-charged accounts. */
public interface CodigoInvitacionesRepository {
    /**
     * Each subscription sends the POST again, with the request serialized by the configured
     * converter.
     */
    @POST("invitaciones/consulta")
    Single<ConsultaCodigoResponse> postConsultaCodigo(@Body ConsultaCodigoRequest request);
}
