/*
 * Retrofit interface for the onboarding, profile, phone-verification, home-button and cuenta360
 * calls, each returning a Single. Several methods named get* are POSTs that carry a body, so the
 * verb in a name does not tell the HTTP method. postRegistroModulo is overloaded for two body
 * types that go to the same path.
 */
package com.global.imac.global360.data.remote;

import com.global.imac.global360.data.model.dataclasses.EsquemaVacunacion;
import com.global.imac.global360.data.model.dataclasses.requests.App360Request;
import com.global.imac.global360.data.model.dataclasses.requests.ConsultaNuevaVersionRequest;
import com.global.imac.global360.data.model.dataclasses.requests.LoginClaroRequest;
import com.global.imac.global360.data.model.dataclasses.requests.MensajeUsuarioRequest;
import com.global.imac.global360.data.model.dataclasses.requests.SessionIdRequest;
import com.global.imac.global360.data.model.dataclasses.requests.profile.PhoneCodeRequest;
import com.global.imac.global360.data.model.dataclasses.requests.profile.UploadImageRequest;
import com.global.imac.global360.data.model.dataclasses.requests.UbicacionRequest;
import com.global.imac.global360.data.model.dataclasses.responses.AccessTokenResponse;
import com.global.imac.global360.data.model.dataclasses.responses.DispositivosResponse;
import com.global.imac.global360.data.model.dataclasses.responses.RegistroModuloResponse;
import com.global.imac.global360.data.model.dataclasses.responses.SessionIdResponse;
import com.global.imac.global360.data.model.dataclasses.responses.VersionAppResponse;
import com.global.imac.global360.data.model.dataclasses.responses.home.HomeButtonResponse;
import com.global.imac.global360.data.model.dataclasses.responses.home.HomeSegmentResponse;
import com.global.imac.global360.data.model.dataclasses.responses.login.LoginResponse;
import com.global.imac.global360.data.model.dataclasses.responses.profile.ProfileOperationResponse;
import com.global.imac.global360.data.model.dataclasses.responses.profile.UserProfileResponse;
import com.google.gson.JsonObject;

import java.util.List;

import io.reactivex.rxjava3.core.Single;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/** The backend's onboarding service: version check, login, module registry, sessions. */
public interface OnBoarding360Repository {
    @POST("onboarding/version")
    Single<VersionAppResponse> postConsultaNuevaVersion(@Body ConsultaNuevaVersionRequest request);

    @POST("onboarding/login")
    Single<LoginResponse> postLoginClaro(@Body LoginClaroRequest request);

    @POST("onboarding/registroModulo")
    Single<RegistroModuloResponse> postRegistroModulo(@Body App360Request request);

    /**
     * Java picks this overload or the App360Request one by the argument's static type, so a bare
     * null argument is ambiguous and does not compile.
     */
    @POST("onboarding/registroModulo")
    Single<RegistroModuloResponse> postRegistroModulo(@Body DispositivosResponse request);

    @POST("onboarding/sesion")
    Single<SessionIdResponse> postSessionId(@Body SessionIdRequest request);

    /**
     * A POST despite its name. The same EsquemaVacunacion type serves as both the request body and
     * the response.
     */
    @POST("onboarding/vacunacion")
    Single<EsquemaVacunacion> getVacunacionPerfil(@Body EsquemaVacunacion request);

    @GET("perfil/{id360}")
    Single<UserProfileResponse> getUserProfile(@Path("id360") String id360);

    /**
     * Same path as getUserProfile. The POST sends a whole UserProfileResponse and gets one back.
     */
    @POST("perfil/{id360}")
    Single<UserProfileResponse> postUpdateProfile(@Path("id360") String id360, @Body UserProfileResponse profile);

    @POST("perfil/imagen")
    Single<ProfileOperationResponse> postProfileImage(@Body UploadImageRequest request);

    /**
     * This call and the next two share PhoneCodeRequest and ProfileOperationResponse, so one
     * request type carries the data for every phone step.
     */
    @POST("telefono/disponible")
    Single<ProfileOperationResponse> postPhoneAvailable(@Body PhoneCodeRequest request);

    @POST("telefono/codigo")
    Single<ProfileOperationResponse> postPhoneCode(@Body PhoneCodeRequest request);

    @POST("telefono/verificacion")
    Single<ProfileOperationResponse> postVerifyPhoneCode(@Body PhoneCodeRequest request);
    /**
     * Takes no user data and yields segments, whereas getUserHomeButtons posts the user's message
     * and yields a flat list of buttons.
     */
    @GET("home/botones")
    Single<List<HomeSegmentResponse>> getHomeButtons();

    @POST("home/botones/usuario")
    Single<List<HomeButtonResponse>> getUserHomeButtons(@Body MensajeUsuarioRequest request);

    /**
     * The body is a raw Gson JsonObject, so the caller assembles its fields and no model class
     * checks their shape.
     */
    @POST("home/botones/favoritos")
    Single<RegistroModuloResponse> saveFavoriteHomeButtons(@Body JsonObject request);

    @POST("home/ubicacion")
    Single<RegistroModuloResponse> postUbicacion(@Body UbicacionRequest request);

    /**
     * Named get but sent as a POST, with the same MensajeUsuarioRequest body as
     * getUserHomeButtons.
     */
    @POST("cuenta360/access_token")
    Single<AccessTokenResponse> getAccessToken(@Body MensajeUsuarioRequest request);
}
