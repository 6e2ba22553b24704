package com.global.imac.global360.data.model.viewmodel.wallet;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.global.imac.global360.data.database.repository.Usuario360Repository;
import com.global.imac.global360.data.model.dataclasses.requests.mobilecard.RegisterExternalUser;
import com.global.imac.global360.data.model.dataclasses.responses.mobilecard.RegisterExternalResponse;
import com.global.imac.global360.data.model.viewmodel.MobileCardViewModel;
import com.global.imac.global360.data.remote.MobileCardRepository;
import com.global.imac.global360.data.remote.OnBoarding360Repository;
import com.global.imac.global360.ui.base.BaseViewModel;
import com.global.imac.global360.util.DisposableUtils;
import com.global.imac.global360.util.NumberUtil;

import java.util.Locale;

/**
 * The payments provider's rules: the user's registration (the provider needs a complete profile),
 * the commission added to a transfer and the minimum amount of a transfer.
 */
public class ProsperasViewModel extends BaseViewModel {

    private MobileCardRepository mobileCardRepository;
    private OnBoarding360Repository onBoarding360Repository;
    private final MutableLiveData<Boolean> requiredCompleteProfile = new MutableLiveData<>();
    /** The commission in per cent, as shown. */
    private final MutableLiveData<Float> commission = new MutableLiveData<>();
    /** The commission as a fraction of the amount. */
    private final MutableLiveData<Float> commissionInPercentage = new MutableLiveData<>();
    private final MutableLiveData<Float> minimumToTransfer = new MutableLiveData<>();

    public ProsperasViewModel(Usuario360Repository repository) {
        super(repository);
    }

    public void setMobileCardRepository(MobileCardRepository mobileCardRepository) {
        this.mobileCardRepository = mobileCardRepository;
    }

    public void setOnBoarding360RepositoryBase(OnBoarding360Repository onBoarding360Repository) {
        this.onBoarding360Repository = onBoarding360Repository;
    }

    public LiveData<Boolean> getRequiredCompleteProfile() {
        return requiredCompleteProfile;
    }

    public LiveData<Float> getCommission() {
        return commission;
    }

    public LiveData<Float> getCommissionInPercentage() {
        return commissionInPercentage;
    }

    public LiveData<Float> getMinimumToTransfer() {
        return minimumToTransfer;
    }

    /** Registers the user's data with the provider, or updates it. */
    public void registerExternalUserService(RegisterExternalUser request, DisposableUtils.OnResultListener<RegisterExternalResponse> listener) {
        DisposableUtils.addDisposableSingleForAServiceWeb(getCompositeDisposable(),
                MobileCardViewModel.sessionToken(getUserRepository(), mobileCardRepository)
                        .flatMap(token -> mobileCardRepository.postRegisterWalletUser(token, request)),
                (success, message, response) -> listener.onResult(success && !"error".equalsIgnoreCase(response.getStatus()),
                        success ? response.getMessage() : message, response));
    }

    /** Asks the provider whether the user still has to complete the profile to use the wallet. */
    public void isRequireRegisterUserInProsperasService() {
        DisposableUtils.addDisposableSingleForAServiceWeb(getCompositeDisposable(),
                MobileCardViewModel.sessionToken(getUserRepository(), mobileCardRepository).flatMap(mobileCardRepository::getWalletUser),
                (success, message, response) -> {
                    if (success) requiredCompleteProfile.setValue(!response.isSuccess());
                });
    }

    public void getCommissionsServices() {
        DisposableUtils.addDisposableSingleForAServiceWeb(getCompositeDisposable(), mobileCardRepository.getCommissions(),
                (success, message, response) -> {
                    if (!success) return;
                    commission.setValue(response.getCommission());
                    commissionInPercentage.setValue(response.getCommission() / 100);
                    minimumToTransfer.setValue(response.getMinimumToTransfer());
                });
    }

    /** True while the commissions are not at hand: their request failed or has not answered yet. */
    public boolean isErrorToGetCommissions() {
        return minimumToTransfer.getValue() == null;
    }

    public boolean validateAmountToTransfer(String amount) {
        return NumberUtil.isNumberFloat(amount) && minimumToTransfer.getValue() != null
                && Float.parseFloat(amount) >= minimumToTransfer.getValue();
    }

    /** The amount with the commission added, e.g. "100" at 2.5 % gives "102.50"; "0.00" for no amount. */
    public String addCommissionToTotal(String amount) {
        float value = NumberUtil.isNumberFloat(amount) ? Float.parseFloat(amount) : 0;
        Float percentage = commissionInPercentage.getValue();
        return String.format(Locale.US, "%.2f", value * (1 + (percentage == null ? 0 : percentage)));
    }
}
