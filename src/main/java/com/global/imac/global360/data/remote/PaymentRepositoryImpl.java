/*
 * Each method passes its arguments unchanged to the PaymentRepository given to the constructor and
 * returns that Single as is. It adds no scheduler, caching or error mapping, so subscribers choose
 * the threads and handle failures.
 */
package com.global.imac.global360.data.remote;

import com.global.imac.global360.data.model.dataclasses.requests.SessionIdRequest;
import com.global.imac.global360.data.model.dataclasses.requests.mobilecard.AuthenticationUser;
import com.global.imac.global360.data.model.dataclasses.requests.mobilecard.RegisterExternalUser;
import com.global.imac.global360.data.model.dataclasses.responses.SessionIdResponse;
import com.global.imac.global360.data.model.dataclasses.responses.mobilecard.AuthenticationUserResponse;
import com.global.imac.global360.data.model.dataclasses.responses.mobilecard.RegisterExternalResponse;

import io.reactivex.rxjava3.core.Single;

/** The payments service as the view models call it. */
public class PaymentRepositoryImpl {

    /**
     * Not checked for null. A null repository surfaces only as a NullPointerException on the first
     * method call.
     */
    private final PaymentRepository paymentRepository;

    public PaymentRepositoryImpl(PaymentRepository paymentRepository) {
        this.paymentRepository = paymentRepository;
    }

    /**
     * Nothing is sent until the returned Single is subscribed.
     */
    public Single<SessionIdResponse> getSessionId(SessionIdRequest request) {
        return paymentRepository.getSessionId(request);
    }

    /**
     * The token goes on to become the Authorization header unchanged.
     */
    public Single<RegisterExternalResponse> postRegisterExternalUser(String sessionToken, RegisterExternalUser registerExternalUser) {
        return paymentRepository.postRegisterExternalUser(sessionToken, registerExternalUser);
    }

    public Single<AuthenticationUserResponse> authenticateMobileCardUser(AuthenticationUser authenticationUser) {
        return paymentRepository.authenticateMobileCardUser(authenticationUser);
    }
}
