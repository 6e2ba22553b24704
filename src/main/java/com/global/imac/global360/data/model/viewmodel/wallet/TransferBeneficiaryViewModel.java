/*
 * Keeps the state of a transfer to a beneficiary in LiveData. getUserSession stores a payments
 * session token in userSessionId, and fetchUserCards, updateDefaultCard and postTransferClabe read
 * that token at call time. Calling them before the token is set sends a null token. The screen
 * writes the chosen card into selectedUserCard, and the transfer reads it when it is sent. The
 * user's account module is loaded at construction into claro360Information. mobileCardRepository
 * has no constructor path and must be set before any service call.
 */
package com.global.imac.global360.data.model.viewmodel.wallet;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.global.imac.global360.data.database.dbmodels.modules.UserSessionId;
import com.global.imac.global360.data.database.repository.Usuario360Repository;
import com.global.imac.global360.data.model.dataclasses.requests.mobilecard.TransferClabeRequest;
import com.global.imac.global360.data.model.dataclasses.responses.mobilecard.CardInfo;
import com.global.imac.global360.data.model.dataclasses.responses.mobilecard.TicketInfo;
import com.global.imac.global360.data.model.viewmodel.MobileCardViewModel;
import com.global.imac.global360.data.remote.MobileCardRepository;
import com.global.imac.global360.data.remote.OnBoarding360Repository;
import com.global.imac.global360.domain.model.usermodules.Claro360Information;
import com.global.imac.global360.ui.base.BaseViewModel;
import com.global.imac.global360.util.DisposableUtils;
import com.global.imac.global360.util.ListUtils;
import com.global.imac.global360.util.SingleLiveEvent;

import java.util.List;

/**
 * A transfer to a saved beneficiary: the user's session, their cards, the card chosen to pay
 * (made the default) and the transfer's receipt.
 */
public class TransferBeneficiaryViewModel extends BaseViewModel {

    /**
     * Protected so SelectPaymentViewModel can call the same repositories directly.
     */
    protected MobileCardRepository mobileCardRepository;
    protected OnBoarding360Repository onBoarding360Repository;
    private final MutableLiveData<Claro360Information> claro360Information = new MutableLiveData<>();
    /** The payments session token. */
    private final MutableLiveData<String> userSessionId = new MutableLiveData<>();
    private final MutableLiveData<List<CardInfo>> userCardList = new MutableLiveData<>();
    /**
     * Mutable so the screen can store its choice here; an empty choice is sent as a null card id.
     */
    private final MutableLiveData<CardInfo> selectedUserCard = new MutableLiveData<>();
    private final MutableLiveData<Boolean> updatedDefaultCard = new MutableLiveData<>();
    /** The receipt of the transfer just sent, delivered once. */
    private final SingleLiveEvent<TicketInfo> ticketInfo = new SingleLiveEvent<>();

    public TransferBeneficiaryViewModel(Usuario360Repository repository) {
        super(repository);
        // Adding the load's disposable to the composite ties its lifetime to the view model.
        getCompositeDisposable().add(getClaroModule(repository, claro360Information));
    }

    public void setMobileCardRepository(MobileCardRepository mobileCardRepository) {
        this.mobileCardRepository = mobileCardRepository;
    }

    public void setOnBoarding360Repository(OnBoarding360Repository onBoarding360Repository) {
        this.onBoarding360Repository = onBoarding360Repository;
    }

    public LiveData<Claro360Information> getClaro360Information() {
        return claro360Information;
    }

    public LiveData<String> getUserSessionId() {
        return userSessionId;
    }

    public LiveData<List<CardInfo>> getUserCardList() {
        return userCardList;
    }

    public MutableLiveData<CardInfo> getSelectedUserCard() {
        return selectedUserCard;
    }

    public LiveData<Boolean> getUpdatedDefaultCard() {
        return updatedDefaultCard;
    }

    public LiveData<TicketInfo> getTicketInfo() {
        return ticketInfo;
    }

    /** Opens a payments session for the stored session of the user id360. */
    public void getUserSession(String id360) {
        // Uses the stored session whose id360 equals the one given, not simply the first stored
        // session.
        DisposableUtils.addDisposableSingleForAServiceWeb(getCompositeDisposable(),
                getUserRepository().getUserSessionIds().flatMap(sessions -> MobileCardViewModel.sessionToken(
                        ListUtils.lookingForTheFirst(sessions, session -> session.getId360().equals(id360)), mobileCardRepository)),
                (success, message, token) -> {
                    // A failed call leaves any earlier token in place.
                    if (success) userSessionId.setValue(token);
                });
    }

    public void fetchUserCards() {
        // Sets the list from whatever the callback receives, whether or not the call succeeded.
        DisposableUtils.addDisposableSingleForAServiceWeb(getCompositeDisposable(),
                mobileCardRepository.getCards(userSessionId.getValue()),
                (success, message, cards) -> userCardList.setValue(cards));
    }

    public void updateDefaultCard(String cardId) {
        // Posts false both when the call fails and when the server refuses the change.
        DisposableUtils.addDisposableSingleForAServiceWeb(getCompositeDisposable(),
                mobileCardRepository.putDefaultCard(cardId, userSessionId.getValue()),
                (success, message, response) -> updatedDefaultCard.setValue(success && response.isSuccess()));
    }

    /** Pays with the chosen card; the provider adds its commission and answers with the receipt. */
    public void postTransferClabe(double amount, String concept, String beneficiaryId) {
        CardInfo card = selectedUserCard.getValue();
        // The card is read at send time, so a later change of selection does not affect a transfer
        // already sent.
        TransferClabeRequest request = new TransferClabeRequest(amount, concept, beneficiaryId, card == null ? null : card.getId());
        DisposableUtils.addDisposableSingleForAServiceWeb(getCompositeDisposable(),
                mobileCardRepository.postTransferClabe(userSessionId.getValue(), request),
                (success, message, ticket) -> {
                    // On a failed call the screen still gets a receipt, built from the request's
                    // own amount and concept; e.g. 150 is shown as "150.0" by String.valueOf.
                    if (!success) {
                        ticket = new TicketInfo();
                        ticket.setTotal(String.valueOf(amount));
                        ticket.setTitle(concept);
                    }
                    ticketInfo.setValue(ticket);
                });
    }
}
