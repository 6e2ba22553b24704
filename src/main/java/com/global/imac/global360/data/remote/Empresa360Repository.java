package com.global.imac.global360.data.remote;

import com.global.imac.global360.data.model.dataclasses.requests.MensajeUsuarioRequest;
import com.global.imac.global360.data.model.dataclasses.responses.home.work.WorkProfileResponse;

import io.reactivex.rxjava3.core.Single;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** The backend's company service: work reports, supervision, audits, favourites. */
public interface Empresa360Repository {
    @POST("trabajo/perfil")
    Single<WorkProfileResponse> getWorkProfile(@Body MensajeUsuarioRequest request);
}
