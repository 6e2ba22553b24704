package com.global.imac.global360.ui.base;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.global.imac.global360.data.model.viewmodel.wallet.ProsperasViewModel;
import com.global.imac.global360.data.remote.Empresa360Repository;
import com.global.imac.global360.data.remote.CatalogRepository;
import com.global.imac.global360.data.remote.Empresa360Repository;
import com.global.imac.global360.data.remote.MobileCardRepository;
import com.global.imac.global360.data.remote.OnBoarding360Repository;
import com.global.imac.global360.data.remote.PaymentRepository;
import com.global.imac.global360.di.AppComponent;
import com.global.imac.global360.ui.feature.app.Application360;
import com.global.imac.global360.util.Constants;
import com.global.imac.global360.util.CountryUtils;
import com.global.imac.global360.util.IntentManager;
import com.global.imac.global360.data.remote.Claro360Repository;
import com.global.imac.global360.data.remote.CommuteRepository;
import com.global.imac.global360.data.remote.GisRepository;
import com.global.imac.global360.domain.usecase.analytics.AnalyticsUseCaseFacade;
import com.global.imac.global360.domain.usecase.messenger.SaveNewMessageUseCase;

/**
 * Base of the app's screens. Once the view exists it runs initView(), then initVm(), then the
 * flavour and country hooks; it hands out the app's repositories and view models and navigates
 * the graph.
 */
public abstract class BaseFragment extends Fragment {

    /** Sets up the views. */
    public abstract void initView();

    /** Observes the view models. */
    public abstract void initVm();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initVm();
        configByFlavor(Constants.getFlavorApp());
        configViewForCountry();
        configViewForCountry(CountryUtils.getInstance().getCountry());
    }

    /** Adapts the screen to the app's flavour. */
    public void configByFlavor(Constants.FLAVOR_APP flavorApp) {
    }

    /** Adapts the screen to the country the phone is in, asking CountryUtils itself. */
    public void configViewForCountry() {
    }

    /** Adapts the screen to the country the phone is in. */
    public void configViewForCountry(CountryUtils.COUNTRY country) {
    }

    private static AppComponent component() {
        return Application360.getApplication360().getAppComponent();
    }

    public ViewModelProvider.Factory getVmFactory() {
        return component().viewModelFactory();
    }

    /** The view model shared by the destinations of the navigation graph graphId. */
    public <T extends ViewModel> T getViewModelByVMStoreOwnerGraphId(@IdRes int graphId, Class<T> viewModelClass) {
        return new ViewModelProvider(NavHostFragment.findNavController(this).getViewModelStoreOwner(graphId),
                getVmFactory()).get(viewModelClass);
    }

    public OnBoarding360Repository getOnBoarding360() {
        return component().onBoarding360Repository();
    }

    public Empresa360Repository getEmpresa360Repository() {
        return component().empresa360Repository();
    }

    public MobileCardRepository getMobileCardRepository() {
        return component().mobileCardRepository();
    }

    public PaymentRepository getPaymentRepository() {
        return component().paymentRepository();
    }

    /** The wallet provider's view model of this screen, with its repositories. */
    public ProsperasViewModel getInstanceViewModelProsperas() {
        ProsperasViewModel prosperasViewModel = new ViewModelProvider(this, getVmFactory()).get(ProsperasViewModel.class);
        prosperasViewModel.setMobileCardRepository(getMobileCardRepository());
        prosperasViewModel.setOnBoarding360RepositoryBase(getOnBoarding360());
        return prosperasViewModel;
    }

    public CatalogRepository getCatalogRepository() {
        return component().catalogRepository();
    }

    /** Opens the destination whose deep link matches the address (see InternalDeepLink). */
    public void navigate(Uri deepLink) {
        NavHostFragment.findNavController(this).navigate(deepLink);
    }

    public void navigate(@IdRes int destinationOrAction) {
        NavHostFragment.findNavController(this).navigate(destinationOrAction);
    }

    public void navigate(NavDirections directions) {
        NavHostFragment.findNavController(this).navigate(directions);
    }

    public void popBackStack() {
        NavHostFragment.findNavController(this).popBackStack();
    }

    /** Opens the dialer on the emergency number. */
    public void call911() {
        IntentManager.startPhoneDialer(requireContext(), "911", "911");
    }

    /**
     * The violet button, for women facing violence: it dials the emergency number, which takes
     * those reports.
     */
    public void callBtnViolet() {
        IntentManager.startPhoneDialer(requireContext(), "911", "911");
    }

    public CommuteRepository getCommuteRepository() {
        return component().commuteRepository();
    }

    public GisRepository getGisRepository() {
        return component().gisRepository();
    }

    public Claro360Repository getClaro360Repository() {
        return component().claro360Repository();
    }

    public AnalyticsUseCaseFacade getAnalyticsUseCaseFacade() {
        return component().analyticsUseCaseFacade();
    }

    public SaveNewMessageUseCase getSaveNewMessageUseCase() {
        return component().saveNewMessageUseCase();
    }
}
