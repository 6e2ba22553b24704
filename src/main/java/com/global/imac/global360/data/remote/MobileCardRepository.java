/*
 * Retrofit interface for the wallet calls, each returning a Single. User identity travels three
 * ways: a token in the Authorization header for registration, a sessionId query parameter for
 * getUserInfo, and a sessionToken query parameter for the wallet/ paths. getSessionToken and
 * postRegisterWalletUser hit the same pagos/ paths as PaymentRepository. getCommissions is the
 * only call that takes no argument at all.
 */
package com.global.imac.global360.data.remote;

import com.global.imac.global360.data.model.dataclasses.requests.SessionIdRequest;
import com.global.imac.global360.data.model.dataclasses.requests.mobilecard.AuthenticationUser;
import com.global.imac.global360.data.model.dataclasses.requests.mobilecard.RegisterExternalUser;
import com.global.imac.global360.data.model.dataclasses.requests.mobilecard.TransferClabeRequest;
import com.global.imac.global360.data.model.dataclasses.requests.mobilecard.TransferSpeiDirectRquest;
import com.global.imac.global360.data.model.dataclasses.responses.SessionIdResponse;
import com.global.imac.global360.data.model.dataclasses.responses.mobilecard.AuthenticationUserResponse;
import com.global.imac.global360.data.model.dataclasses.responses.mobilecard.CardInfo;
import com.global.imac.global360.data.model.dataclasses.responses.mobilecard.CommissionsResponse;
import com.global.imac.global360.data.model.dataclasses.responses.mobilecard.OperationResponse;
import com.global.imac.global360.data.model.dataclasses.responses.mobilecard.RegisterExternalResponse;
import com.global.imac.global360.data.model.dataclasses.responses.mobilecard.TicketInfo;
import com.global.imac.global360.data.model.dataclasses.responses.mobilecard.UserInfoResponse;

import java.util.List;

import io.reactivex.rxjava3.core.Single;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** The wallet service: its former user API; the user's cards, commissions, registration and transfers. */
public interface MobileCardRepository {
    @POST("mobilecard/autenticacion")
    Single<AuthenticationUserResponse> postAuthenticationUser(@Body AuthenticationUser authenticationUser);

    /**
     * idToken becomes the Authorization header value verbatim, so any scheme prefix must already
     * be part of the string.
     */
    @POST("mobilecard/usuarioExterno")
    Single<RegisterExternalResponse> postRegisterExternalUser(@Header("Authorization") String idToken, @Body RegisterExternalUser registerExternalUser);

    @GET("mobilecard/usuario")
    Single<UserInfoResponse> getUserInfo(@Query("sessionId") String sessionId);

    /**
     * Same path and body type as PaymentRepository.getSessionId.
     */
    @POST("pagos/sesion")
    Single<SessionIdResponse> getSessionToken(@Body SessionIdRequest request);

    @POST("pagos/usuarioExterno")
    Single<RegisterExternalResponse> postRegisterWalletUser(@Header("Authorization") String sessionToken, @Body RegisterExternalUser registerExternalUser);

    @GET("wallet/user")
    Single<OperationResponse> getWalletUser(@Query("sessionToken") String sessionToken);

    @GET("wallet/cards")
    Single<List<CardInfo>> getCards(@Query("sessionToken") String sessionToken);

    /**
     * The card id fills the path segment and must not be null, because Retrofit rejects a null
     * path value. A null sessionToken is instead dropped from the query string.
     */
    @PUT("wallet/cards/{id}/default")
    Single<OperationResponse> putDefaultCard(@Path("id") String cardId, @Query("sessionToken") String sessionToken);

    @DELETE("wallet/cards/{id}")
    Single<OperationResponse> deleteCard(@Path("id") String cardId, @Query("sessionToken") String sessionToken);

    /**
     * Same path as getCards, but with DELETE and no id segment, so it targets the whole cards
     * collection of that session.
     */
    @DELETE("wallet/cards")
    Single<OperationResponse> deleteAllCards(@Query("sessionToken") String sessionToken);

    @GET("wallet/commissions")
    Single<CommissionsResponse> getCommissions();

    /**
     * The beneficiary transfer answers with a TicketInfo, while the direct SPEI transfer below
     * answers with a generic OperationResponse.
     */
    @POST("wallet/transfers/beneficiary")
    Single<TicketInfo> postTransferClabe(@Query("sessionToken") String sessionToken, @Body TransferClabeRequest request);

    @POST("wallet/transfers/spei")
    Single<OperationResponse> postTransferSpeiDirect(@Query("sessionToken") String sessionToken, @Body TransferSpeiDirectRquest request);
}
