/*
 * Reuses the beneficiary-transfer view model, with its repositories and card state, and adds two
 * calls that answer a listener directly instead of through LiveData. It opens a session from the
 * first stored session, not from one matching an id360. It also changes the default card with a
 * token the caller supplies, folding the server's success flag into the listener's success.
 */
package com.global.imac.global360.data.model.viewmodel.wallet;

import com.global.imac.global360.data.database.repository.Usuario360Repository;
import com.global.imac.global360.data.model.dataclasses.responses.SessionIdResponse;
import com.global.imac.global360.data.model.dataclasses.responses.mobilecard.OperationResponse;
import com.global.imac.global360.data.model.viewmodel.MobileCardViewModel;
import com.global.imac.global360.data.remote.OnBoarding360Repository;
import com.global.imac.global360.util.DisposableUtils;

/**
 * Choosing the card to pay with: the user's session and cards as for a transfer to a beneficiary,
 * plus a new session on demand and the change of the default card.
 */
public class SelectPaymentViewModel extends TransferBeneficiaryViewModel {

    public SelectPaymentViewModel(Usuario360Repository repository) {
        super(repository);
    }

    /**
     * Sets the inherited protected field, with the same effect as setOnBoarding360Repository.
     */
    public void setOnBoarding360RepositoryBase(OnBoarding360Repository onBoarding360Repository) {
        this.onBoarding360Repository = onBoarding360Repository;
    }

    /**
     * Always uses the first stored session, so at least one must be stored; the listener gets the
     * service's result unchanged.
     */
    public void getSessionIdService(DisposableUtils.OnResultListener<SessionIdResponse> listener) {
        DisposableUtils.addDisposableSingleForAServiceWeb(getCompositeDisposable(),
                getUserRepository().getUserSessionIds().flatMap(sessions ->
                        mobileCardRepository.getSessionToken(MobileCardViewModel.sessionRequest(sessions.get(0)))), listener);
    }

    public void changeDefaultCardService(String sessionToken, String cardId, DisposableUtils.OnResultListener<OperationResponse> listener) {
        // The token comes from the caller rather than from userSessionId, and mobileCardRepository
        // must already be set.
        DisposableUtils.addDisposableSingleForAServiceWeb(getCompositeDisposable(),
                mobileCardRepository.putDefaultCard(cardId, sessionToken),
                (success, message, response) -> listener.onResult(success && response.isSuccess(),
                        success ? response.getMessage() : message, response));
    }
}
