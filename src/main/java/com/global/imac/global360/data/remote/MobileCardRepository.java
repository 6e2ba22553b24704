package com.global.imac.global360.data.remote;

import com.global.imac.global360.data.model.dataclasses.requests.mobilecard.AuthenticationUser;
import com.global.imac.global360.data.model.dataclasses.requests.mobilecard.RegisterExternalUser;
import com.global.imac.global360.data.model.dataclasses.responses.mobilecard.AuthenticationUserResponse;
import com.global.imac.global360.data.model.dataclasses.responses.mobilecard.RegisterExternalResponse;
import com.global.imac.global360.data.model.dataclasses.responses.mobilecard.UserInfoResponse;

import io.reactivex.rxjava3.core.Single;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** The wallet service's former user API. */
public interface MobileCardRepository {
    @POST("mobilecard/autenticacion")
    Single<AuthenticationUserResponse> postAuthenticationUser(@Body AuthenticationUser authenticationUser);

    @POST("mobilecard/usuarioExterno")
    Single<RegisterExternalResponse> postRegisterExternalUser(@Header("Authorization") String idToken, @Body RegisterExternalUser registerExternalUser);

    @GET("mobilecard/usuario")
    Single<UserInfoResponse> getUserInfo(@Query("sessionId") String sessionId);
}
