package com.global.imac.global360.data.model.viewmodel.home.navigation;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.global.imac.global360.data.database.repository.Usuario360Repository;
import com.global.imac.global360.data.model.dataclasses.responses.SessionIdResponse;
import com.global.imac.global360.data.model.viewmodel.MobileCardViewModel;
import com.global.imac.global360.data.remote.PaymentRepository;
import com.global.imac.global360.data.remote.PaymentRepositoryImpl;
import com.global.imac.global360.domain.model.usermodules.ProfileInformation;
import com.global.imac.global360.ui.base.BaseViewModel;
import com.global.imac.global360.util.DisposableUtils;

/** State of the home pages. The wallet reads the user's profile and payments session here. */
public class MainHomeViewModel extends BaseViewModel {

    private PaymentRepository paymentRepository;
    private PaymentRepositoryImpl paymentRepositoryImpl;
    private final MutableLiveData<ProfileInformation> profileInformation = new MutableLiveData<>();
    private final MutableLiveData<SessionIdResponse> userSessionId = new MutableLiveData<>();

    public MainHomeViewModel(Usuario360Repository repository) {
        super(repository);
        getCompositeDisposable().add(getProfiles(repository, profileInformation));
    }

    public void setPaymentRepository(PaymentRepository paymentRepository) {
        this.paymentRepository = paymentRepository;
    }

    public void setPaymentRepositoryImpl(PaymentRepositoryImpl paymentRepositoryImpl) {
        this.paymentRepositoryImpl = paymentRepositoryImpl;
    }

    public LiveData<ProfileInformation> getProfileInformation() {
        return profileInformation;
    }

    public LiveData<SessionIdResponse> getUserSessionId() {
        return userSessionId;
    }

    /** Asks the payments service for a session of the stored session; it arrives in getUserSessionId(). */
    public void getSessionId() {
        DisposableUtils.addDisposableSingleForAServiceWeb(getCompositeDisposable(),
                getUserRepository().getUserSessionIds().flatMap(sessions ->
                        paymentRepositoryImpl.getSessionId(MobileCardViewModel.sessionRequest(sessions.get(0)))),
                (success, message, response) -> {
                    if (success) userSessionId.setValue(response);
                });
    }
}
