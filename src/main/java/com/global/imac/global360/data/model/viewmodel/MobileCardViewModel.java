/*
 * Holds the wallet screens' card state and runs their card requests against the payments service.
 * Each card request first trades a stored session (its id 360, session id and token) for a
 * payments session token through sessionToken, then chains the card call on that token with
 * flatMap. The constructor loads the stored sessions and the app user from the local database into
 * LiveData. The repositories arrive later through setters and must be set before any card call
 * runs. Deletion answers go to CardLiveData, and transfer answers go straight to a caller's
 * listener.
 */
package com.global.imac.global360.data.model.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.global.imac.global360.data.database.dbmodels.modules.UserSessionId;
import com.global.imac.global360.data.database.dbmodels.modules.UsuariosApp;
import com.global.imac.global360.data.database.repository.Usuario360Repository;
import com.global.imac.global360.data.model.dataclasses.TransferBeneficiaryUI;
import com.global.imac.global360.data.model.dataclasses.requests.SessionIdRequest;
import com.global.imac.global360.data.model.dataclasses.requests.mobilecard.TransferSpeiDirectRquest;
import com.global.imac.global360.data.model.dataclasses.responses.SessionIdResponse;
import com.global.imac.global360.data.model.dataclasses.responses.mobilecard.CardInfo;
import com.global.imac.global360.data.model.dataclasses.responses.mobilecard.OperationResponse;
import com.global.imac.global360.data.remote.MobileCardRepository;
import com.global.imac.global360.data.remote.OnBoarding360Repository;
import com.global.imac.global360.ui.base.BaseViewModel;
import com.global.imac.global360.util.DisposableUtils;

import java.util.List;

import io.reactivex.rxjava3.core.Single;

/** The user's cards in the wallet: list, delete, and the SPEI transfer. */
public class MobileCardViewModel extends BaseViewModel {

    private MobileCardRepository mobileCardRepository;
    private OnBoarding360Repository onBoarding360Repository;
    private final CardLiveData cardLiveData = new CardLiveData();
    private final MutableLiveData<List<UserSessionId>> userSessionInfo = new MutableLiveData<>();
    private final MutableLiveData<UsuariosApp> usuarioApp = new MutableLiveData<>();
    private final MutableLiveData<List<CardInfo>> cardsList = new MutableLiveData<>();
    /**
     * Screens that share this model all see this one beneficiary object, so data filled on one
     * screen is still there on the next.
     */
    private final TransferBeneficiaryUI transferBeneficiaryUI = new TransferBeneficiaryUI();
    /**
     * Must be set before deleteCard or deleteAllCards. Both build the session request from it at
     * once, so a null here throws a NullPointerException in the calling thread instead of reaching
     * the observers.
     */
    private UserSessionId userSessionId;
    private UsuariosApp usuariosApp;
    private CardInfo selectedCardInfo;

    /** The answers to the deletions, kept apart so that the add-card screen can clear them. */
    public static class CardLiveData {
        private MutableLiveData<Boolean> cardDeleteResponse = new MutableLiveData<>();
        private MutableLiveData<String> cardDeleteMessage = new MutableLiveData<>();
        private MutableLiveData<Boolean> allCardsDeleteResponse = new MutableLiveData<>();
        private MutableLiveData<String> allCardsDeleteMessage = new MutableLiveData<>();

        public MutableLiveData<Boolean> getCardDeleteResponse() {
            return cardDeleteResponse;
        }

        public MutableLiveData<String> getCardDeleteMessage() {
            return cardDeleteMessage;
        }

        public MutableLiveData<Boolean> getAllCardsDeleteResponse() {
            return allCardsDeleteResponse;
        }

        public MutableLiveData<String> getAllCardsDeleteMessage() {
            return allCardsDeleteMessage;
        }

        /**
         * Drops the cached answers: screens that observe afterwards find none, and the observers
         * of the old answers are sent nothing.
         */
        public void clear() {
            // deleteCard and deleteAllCards read these fields each time they run, so answers after
            // a clear go to the new objects only.
            cardDeleteResponse = new MutableLiveData<>();
            cardDeleteMessage = new MutableLiveData<>();
            allCardsDeleteResponse = new MutableLiveData<>();
            allCardsDeleteMessage = new MutableLiveData<>();
        }
    }

    public interface OnTransferListener {
        void onResult(boolean success, OperationResponse response);
    }

    public MobileCardViewModel(Usuario360Repository repository) {
        super(repository);
        // Stored sessions are published only when the read succeeds, so on a failure an observer
        // waiting for them sees nothing. The app user below is published whatever the success flag
        // says.
        DisposableUtils.addDisposableSingleInMainThreadForRoom(getCompositeDisposable(), repository.getUserSessionIds(),
                (success, message, sessions) -> {
                    if (success) userSessionInfo.setValue(sessions);
                });
        DisposableUtils.addDisposableSingleInMainThreadForRoom(getCompositeDisposable(), repository.getUserApp(),
                (success, message, user) -> usuarioApp.setValue(user));
    }

    /** The request of a payments session for the stored session. */
    public static SessionIdRequest sessionRequest(UserSessionId session) {
        SessionIdRequest request = new SessionIdRequest();
        request.setId360(session.getId360());
        request.setId_sesion(session.getSession());
        request.setToken(session.getToken());
        return request;
    }

    /** The payments session token of the stored session. */
    public static Single<String> sessionToken(UserSessionId session, MobileCardRepository repository) {
        // The session request and the repository call are made at once, when this method runs, not
        // when the Single is subscribed.
        return repository.getSessionToken(sessionRequest(session)).map(SessionIdResponse::getSessionToken);
    }

    /** The payments session token of the user stored on this device. */
    public static Single<String> sessionToken(Usuario360Repository users, MobileCardRepository repository) {
        // Takes the first stored session. If the table is empty, get(0) throws inside flatMap and
        // the Single ends in an error instead of a token.
        return users.getUserSessionIds().flatMap(sessions -> sessionToken(sessions.get(0), repository));
    }

    public void setMobileCardRepository(MobileCardRepository mobileCardRepository) {
        this.mobileCardRepository = mobileCardRepository;
    }

    public void setOnBoarding360Repository(OnBoarding360Repository onBoarding360Repository) {
        this.onBoarding360Repository = onBoarding360Repository;
    }

    public CardLiveData getCardLiveData() {
        return cardLiveData;
    }

    public LiveData<List<UserSessionId>> getUserSessionInfo() {
        return userSessionInfo;
    }

    public UserSessionId getUserSessionId() {
        return userSessionId;
    }

    public void setUserSessionId(UserSessionId userSessionId) {
        this.userSessionId = userSessionId;
    }

    public LiveData<UsuariosApp> getUsuarioApp() {
        return usuarioApp;
    }

    public void setUsuariosApp(UsuariosApp usuariosApp) {
        this.usuariosApp = usuariosApp;
    }

    public LiveData<List<CardInfo>> getCardsList() {
        return cardsList;
    }

    public void setSelectedCardInfo(CardInfo selectedCardInfo) {
        this.selectedCardInfo = selectedCardInfo;
    }

    public TransferBeneficiaryUI getTransferBeneficiaryUI() {
        return transferBeneficiaryUI;
    }

    /** Lists the cards of the first stored session. */
    public void consultaListadoTarjetas(List<UserSessionId> sessions) {
        // The first session is taken right away, outside any Rx operator, so an empty list throws
        // IndexOutOfBoundsException to the caller. setMobileCardRepository must have run first.
        // The card list is written whatever the success flag says.
        DisposableUtils.addDisposableSingleForAServiceWeb(getCompositeDisposable(),
                sessionToken(sessions.get(0), mobileCardRepository).flatMap(mobileCardRepository::getCards),
                (success, message, cards) -> cardsList.setValue(cards));
    }

    public void deleteCard(String id) {
        operation(sessionToken(userSessionId, mobileCardRepository).flatMap(token -> mobileCardRepository.deleteCard(id, token)),
                cardLiveData.cardDeleteResponse, cardLiveData.cardDeleteMessage);
    }

    public void deleteAllCards() {
        operation(sessionToken(userSessionId, mobileCardRepository).flatMap(mobileCardRepository::deleteAllCards),
                cardLiveData.allCardsDeleteResponse, cardLiveData.allCardsDeleteMessage);
    }

    /**
     * Only a success is ever written to response, and always as true, never false; every other
     * outcome goes to failure. If the call completed but the answer reports failure, the server's
     * own message is posted. If the call itself failed, the fixed retry text is posted. For
     * example, a deletion the server refuses posts its message to cardDeleteMessage, and
     * cardDeleteResponse keeps its last value.
     */
    private void operation(Single<OperationResponse> request, MutableLiveData<Boolean> response, MutableLiveData<String> failure) {
        DisposableUtils.addDisposableSingleForAServiceWeb(getCompositeDisposable(), request, (success, message, result) -> {
            if (success && result.isSuccess()) {
                response.setValue(true);
            } else {
                failure.setValue(success ? result.getMessage() : "Ocurrió un problema, intente de nuevo.");
            }
        });
    }

    /**
     * The caller supplies the payments token, so unlike the deletions this call does no session
     * exchange. The listener's flag is true only when the call completed and the answer reports
     * success. When the call fails, the answer is not inspected and is handed on as received.
     */
    public void transferSpeiDirectService(String sessionToken, TransferSpeiDirectRquest request, OnTransferListener listener) {
        DisposableUtils.addDisposableSingleForAServiceWeb(getCompositeDisposable(),
                mobileCardRepository.postTransferSpeiDirect(sessionToken, request),
                (success, message, response) -> listener.onResult(success && response.isSuccess(), response));
    }
}
