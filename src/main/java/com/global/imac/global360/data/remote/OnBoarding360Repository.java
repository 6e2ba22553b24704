package com.global.imac.global360.data.remote;

import com.global.imac.global360.data.model.dataclasses.requests.MensajeUsuarioRequest;
import com.global.imac.global360.data.model.dataclasses.responses.AccessTokenResponse;

import io.reactivex.rxjava3.core.Single;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** The backend's onboarding service: version check, login, module registry, sessions. */
public interface OnBoarding360Repository {
    @POST("cuenta360/access_token")
    Single<AccessTokenResponse> getAccessToken(@Body MensajeUsuarioRequest request);
}
