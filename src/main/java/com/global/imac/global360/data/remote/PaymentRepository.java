/*
 * Retrofit interface for the three pagos/ calls, each emitting one response through a Single;
 * PaymentRepositoryImpl forwards to it. The session and registration paths are the same ones
 * MobileCardRepository declares.
 */
package com.global.imac.global360.data.remote;

import com.global.imac.global360.data.model.dataclasses.requests.SessionIdRequest;
import com.global.imac.global360.data.model.dataclasses.requests.mobilecard.AuthenticationUser;
import com.global.imac.global360.data.model.dataclasses.requests.mobilecard.RegisterExternalUser;
import com.global.imac.global360.data.model.dataclasses.responses.SessionIdResponse;
import com.global.imac.global360.data.model.dataclasses.responses.mobilecard.AuthenticationUserResponse;
import com.global.imac.global360.data.model.dataclasses.responses.mobilecard.RegisterExternalResponse;

import io.reactivex.rxjava3.core.Single;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/** The payments (wallet) service. */
public interface PaymentRepository {
    @POST("pagos/sesion")
    Single<SessionIdResponse> getSessionId(@Body SessionIdRequest request);

    /**
     * sessionToken is sent verbatim as the Authorization header value.
     */
    @POST("pagos/usuarioExterno")
    Single<RegisterExternalResponse> postRegisterExternalUser(@Header("Authorization") String sessionToken, @Body RegisterExternalUser registerExternalUser);

    /**
     * Posts to pagos/autenticacion, unlike MobileCardRepository.postAuthenticationUser, which uses
     * mobilecard/autenticacion.
     */
    @POST("pagos/autenticacion")
    Single<AuthenticationUserResponse> authenticateMobileCardUser(@Body AuthenticationUser authenticationUser);
}
