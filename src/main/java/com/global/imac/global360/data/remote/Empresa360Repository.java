package com.global.imac.global360.data.remote;

import com.global.imac.global360.data.model.dataclasses.requests.MensajeUsuarioRequest;
import com.global.imac.global360.data.model.dataclasses.responses.FavoriteContactResponse;
import com.global.imac.global360.data.model.dataclasses.responses.home.work.ProductivityResponse;
import com.global.imac.global360.data.model.dataclasses.responses.home.work.WorkHoursResponse;
import com.global.imac.global360.data.model.dataclasses.responses.home.work.WorkProfileResponse;

import java.util.List;

import io.reactivex.rxjava3.core.Single;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** The backend's company service: work reports, supervision, audits, favourites. */
public interface Empresa360Repository {
    @POST("favoritos/consulta")
    Single<List<FavoriteContactResponse>> postConsultarFavoritos(@Body MensajeUsuarioRequest request);

    @POST("trabajo/perfil")
    Single<WorkProfileResponse> getWorkProfile(@Body MensajeUsuarioRequest request);

    @POST("trabajo/horario")
    Single<WorkHoursResponse> getWorkHours(@Body MensajeUsuarioRequest request);

    @POST("trabajo/productividad")
    Single<ProductivityResponse> getProductivity(@Body MensajeUsuarioRequest request);
}
