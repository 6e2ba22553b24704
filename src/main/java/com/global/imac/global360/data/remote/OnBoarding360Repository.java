package com.global.imac.global360.data.remote;

import com.global.imac.global360.data.model.dataclasses.EsquemaVacunacion;
import com.global.imac.global360.data.model.dataclasses.requests.App360Request;
import com.global.imac.global360.data.model.dataclasses.requests.ConsultaNuevaVersionRequest;
import com.global.imac.global360.data.model.dataclasses.requests.LoginClaroRequest;
import com.global.imac.global360.data.model.dataclasses.requests.SessionIdRequest;
import com.global.imac.global360.data.model.dataclasses.responses.DispositivosResponse;
import com.global.imac.global360.data.model.dataclasses.responses.RegistroModuloResponse;
import com.global.imac.global360.data.model.dataclasses.responses.SessionIdResponse;
import com.global.imac.global360.data.model.dataclasses.responses.VersionAppResponse;
import com.global.imac.global360.data.model.dataclasses.responses.login.LoginResponse;
import com.global.imac.global360.data.model.dataclasses.requests.MensajeUsuarioRequest;
import com.global.imac.global360.data.model.dataclasses.responses.AccessTokenResponse;

import io.reactivex.rxjava3.core.Single;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** The backend's onboarding service: version check, login, module registry, sessions. */
public interface OnBoarding360Repository {
    @POST("onboarding/version")
    Single<VersionAppResponse> postConsultaNuevaVersion(@Body ConsultaNuevaVersionRequest request);

    @POST("onboarding/login")
    Single<LoginResponse> postLoginClaro(@Body LoginClaroRequest request);

    @POST("onboarding/registroModulo")
    Single<RegistroModuloResponse> postRegistroModulo(@Body App360Request request);

    @POST("onboarding/registroModulo")
    Single<RegistroModuloResponse> postRegistroModulo(@Body DispositivosResponse request);

    @POST("onboarding/sesion")
    Single<SessionIdResponse> postSessionId(@Body SessionIdRequest request);

    @POST("onboarding/vacunacion")
    Single<EsquemaVacunacion> getVacunacionPerfil(@Body EsquemaVacunacion request);
    @POST("cuenta360/access_token")
    Single<AccessTokenResponse> getAccessToken(@Body MensajeUsuarioRequest request);
}
