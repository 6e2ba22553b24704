/*
 * Shows a home options dialog where the user can switch between dark and light theme, pick one of
 * three font scales, mute notifications, open the help, account, terms or update actions, and log
 * out. Actions that leave the dialog go to a HomeOptionsListener set by the host, while font
 * changes go through the navigationListener. onCreateView builds the binding and the view model,
 * initView shows the current theme and font scale and wires the controls, and initVM observes the
 * stored user and the mute results. Logging out first posts a deactivation of this device to the
 * module registry, then calls OnLogOut.
 */
package com.global.imac.global360.ui.feature.home;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.global.imac.global360.R;
import com.global.imac.global360.data.database.dbmodels.modules.UsuariosApp;
import com.global.imac.global360.data.model.dataclasses.interfaces.OnFinishOperation;
import com.global.imac.global360.data.model.dataclasses.responses.DispositivosResponse;
import com.global.imac.global360.data.model.viewmodel.home.HomeOptionsViewModel;
import com.global.imac.global360.databinding.FragmentDialogHomeOptionsMenuBinding;
import com.global.imac.global360.ui.base.BaseDialogFragment;
import com.global.imac.global360.util.AlertDialogUtil;
import com.global.imac.global360.util.DisposableUtils;
import com.global.imac.global360.util.PhoneInfo;
import com.global.imac.global360.util.StringsUtils;
import com.global.imac.global360.util.ViewUtils;
import com.google.gson.Gson;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import timber.log.Timber;

public class HomeOptionsMenuDialogFragment extends BaseDialogFragment {

    private FragmentDialogHomeOptionsMenuBinding fragmentDialogHomeOptionsMenuBinding;
    private HomeOptionsViewModel homeOptionsViewModel;
    private boolean changeSizeFont = false;
    /**
     * Host callbacks: help leaves the dialog open, while the account, terms, update and logout
     * actions dismiss it after calling back.
     */
    public interface HomeOptionsListener{
        void OnUpdateRequestListener();
        void OnLogOut();
        void muteNotifications(boolean muteOrNot);
        void helpOption();
        void changePassword();
        void termsAndConditions();
    }
    /**
     * Called when a font scale has been applied, just before the dialog closes.
     */
    public interface navigationListener{
        void onNavigation();
    }
    private HomeOptionsListener homeOptionsListener;
    private navigationListener navigationListener;
    /**
     * User whose id360 and device id identify the device to deactivate on logout. It is filled by
     * setUsuariosApp or by the getAppUser observer, and is null until one of them runs.
     */
    private UsuariosApp usuariosApp;

    public void setChangeSizeFont(boolean changeSizeFont) {
        this.changeSizeFont = changeSizeFont;
    }

    public void setFragmentDialogHomeOptionsMenuBinding(FragmentDialogHomeOptionsMenuBinding fragmentDialogHomeOptionsMenuBinding) {
        this.fragmentDialogHomeOptionsMenuBinding = fragmentDialogHomeOptionsMenuBinding;
    }

    public void setHomeOptionsListener(HomeOptionsListener homeOptionsListener) {
        this.homeOptionsListener = homeOptionsListener;
    }

    public void setHomeOptionsViewModel(HomeOptionsViewModel homeOptionsViewModel) {
        this.homeOptionsViewModel = homeOptionsViewModel;
    }

    public void setNavigationListener(HomeOptionsMenuDialogFragment.navigationListener navigationListener) {
        this.navigationListener = navigationListener;
    }

    public void setUsuariosApp(UsuariosApp usuariosApp) {
        this.usuariosApp = usuariosApp;
    }

    public FragmentDialogHomeOptionsMenuBinding getFragmentDialogHomeOptionsMenuBinding() {
        return fragmentDialogHomeOptionsMenuBinding;
    }

    public HomeOptionsListener getHomeOptionsListener() {
        return homeOptionsListener;
    }

    public HomeOptionsMenuDialogFragment.navigationListener getNavigationListener() {
        return navigationListener;
    }

    public HomeOptionsViewModel getHomeOptionsViewModel() {
        return homeOptionsViewModel;
    }

    public boolean isChangeSizeFont() {
        return changeSizeFont;
    }

    public UsuariosApp getUsuariosApp() {
        return usuariosApp;
    }

    public HomeOptionsMenuDialogFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentDialogHomeOptionsMenuBinding = FragmentDialogHomeOptionsMenuBinding.inflate(inflater, container, false);
        // The view model is looked up through the base class by the navigation graph id. Its
        // repository is set right away because initView calls getUsers on it.
        homeOptionsViewModel = getViewModelByVMStoreOwnerGraphId(R.id.navigation, HomeOptionsViewModel.class);
        homeOptionsViewModel.setOnBoarding360Repository(getOnBoarding360());
        return fragmentDialogHomeOptionsMenuBinding.getRoot();
    }

    @Override
    public void initView() {


        // Both calls run before any listener below is attached, so checking the current theme's
        // radio button here does not reach the rgTheme listener and apply the mode again.
        checkNightMode();
        chekFontScale();

        fragmentDialogHomeOptionsMenuBinding.appbarConfiguration.setNavigationOnClickListener(v -> {
            dismiss();
        });
        fragmentDialogHomeOptionsMenuBinding.btnOptionTheme.setOnClickListener(v -> {
            ViewUtils.changeVisibility(fragmentDialogHomeOptionsMenuBinding.rgTheme);

        });
        fragmentDialogHomeOptionsMenuBinding.rgTheme.setOnCheckedChangeListener((group, checkedId) -> {
            // Only the two radio ids change the mode; any other checked id is ignored.
            switch (checkedId){
                case R.id.rbDarkTheme:
                    ViewUtils.changeDarkMode(true, requireActivity());
                    break;
                case R.id.rbLightTheme:
                    ViewUtils.changeDarkMode(false, requireActivity());
                    break;
            }
        });

        fragmentDialogHomeOptionsMenuBinding.btnAccessibility.setOnClickListener(v -> ViewUtils.changeVisibility(fragmentDialogHomeOptionsMenuBinding.designSizeFont));
        fragmentDialogHomeOptionsMenuBinding.sbFontSize.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

                // Only the stops 0, 50 and 100 are acted on, mapped to scales 0.7, 1.0 and 1.5;
                // chekFontScale applies the reverse mapping when the dialog opens. For example,
                // releasing at 50 sets scale 1.0 on the activity configuration, notifies
                // navigationListener and closes the dialog. Any other progress leaves the font
                // unchanged.
                switch (seekBar.getProgress()){

                    case 0:
                        ViewUtils.adjustFont(requireActivity().getResources().getConfiguration(), 0.7f, requireActivity() );
                        refreshFontScale();
                        break;
                    case 50:
                        ViewUtils.adjustFont(requireActivity().getResources().getConfiguration(), 1.0f, requireActivity() );
                        refreshFontScale();
                        break;
                    case 100:
                        ViewUtils.adjustFont(requireActivity().getResources().getConfiguration(), 1.5f, requireActivity() );
                        refreshFontScale();
                        break;

                }
            }
        });
        // These three handlers call homeOptionsListener directly, so setHomeOptionsListener must
        // have been called before the buttons are tapped.
        fragmentDialogHomeOptionsMenuBinding.btnOptionHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The help action keeps the dialog open, unlike the account and terms buttons
                // below.
                homeOptionsListener.helpOption();
            }
        });

        fragmentDialogHomeOptionsMenuBinding.btnMyAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                homeOptionsListener.changePassword();
                dismiss();
            }
        });

        fragmentDialogHomeOptionsMenuBinding.btnLookPrivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                homeOptionsListener.termsAndConditions();
                dismiss();
            }
        });

        // The app info row is hidden, though its text is still set on the next line.
        ViewUtils.changeVisibility(fragmentDialogHomeOptionsMenuBinding.llAppInfo, false);
        fragmentDialogHomeOptionsMenuBinding.tvAppInfo.setText("BajaCalifornia360v1.0.1_production");
        fragmentDialogHomeOptionsMenuBinding.btnOptionUpdate.setOnClickListener(v -> {
            // Without a listener the update button does nothing and the dialog stays open.
            if(homeOptionsListener != null){
                homeOptionsListener.OnUpdateRequestListener();
                dismiss();
            }
        });
        // This row only toggles the switch's visibility; the mute request itself is sent from the
        // switch click handler set in initVM.
        fragmentDialogHomeOptionsMenuBinding.btnOptionMuteNotifications.setOnClickListener(v -> ViewUtils.changeVisibility(fragmentDialogHomeOptionsMenuBinding.swMuteNotifications));
        fragmentDialogHomeOptionsMenuBinding.btnOptionLogOut.setOnClickListener(v -> {
            if(homeOptionsListener != null){
                // The device is deactivated before OnLogOut runs. deactivateDevice calls back even
                // when the service call fails or no user is stored, so logout always goes ahead
                // once the user confirms.
                AlertDialogUtil.showAlertDialog(requireContext(),"Cerrar sesi\u00f3n", "\u00bfDesea cerrar la sesi\u00f3n?", "Cerrar sesi\u00f3n", "Cancelar" , (AlertDialogUtil.OnClickPositiveBtnListener) () -> {
                    // usuariosApp is read when the user confirms, so it holds whatever
                    // setUsuariosApp or the getAppUser observer last stored, or null.
                    deactivateDevice(usuariosApp, () -> {
                        homeOptionsListener.OnLogOut();
                        dismiss();
                    });
                });
            }
        });
        // Asks the view model for users; initVM observes getAppUser, and that observer is where
        // usuariosApp and the mute switch get set.
        homeOptionsViewModel.getUsers();
    }


    @Override
    public void initVM() {
        // Each emission is read as a list of at least two Booleans. Only when both are true is
        // muteNotifications called again with the first value and false, after which the dialog
        // closes.
        homeOptionsViewModel.getMutedDevice().observe(getViewLifecycleOwner(), dataList -> {
            if(dataList.get(0) && dataList.get(1)){
                homeOptionsViewModel.muteNotifications(dataList.get(0), false);
                dismiss();
            }
        });
        homeOptionsViewModel.getAppUser().observe(getViewLifecycleOwner(), usuariosApp -> {
            this.usuariosApp = usuariosApp;
            // The switch shows muted when the user is not active, so an inactive user appears
            // checked.
            fragmentDialogHomeOptionsMenuBinding.swMuteNotifications.setChecked(!usuariosApp.isActive());
            // A new click listener replaces the previous one on every user emission, so it always
            // reads the latest switch state.
            fragmentDialogHomeOptionsMenuBinding.swMuteNotifications.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The switch has already toggled when onClick runs, so the negated isChecked
                    // is sent: turning the switch on sends false. This call passes true as the
                    // second argument, where the getMutedDevice observer passes false.
                    homeOptionsViewModel.muteNotifications(!fragmentDialogHomeOptionsMenuBinding.swMuteNotifications.isChecked(), true);
                }
            });
        });
    }
    private void checkNightMode(){
        // uiMode packs several flags, and the mask keeps only the night bits; UI_MODE_NIGHT_YES
        // checks the dark button.
        int nightModeFlags = requireContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        switch(nightModeFlags){
            case Configuration.UI_MODE_NIGHT_YES:
                fragmentDialogHomeOptionsMenuBinding.rbDarkTheme.setChecked(true);

                break;
            case Configuration.UI_MODE_NIGHT_NO:
            // An undefined night mode is shown as light.
            case Configuration.UI_MODE_NIGHT_UNDEFINED:
                fragmentDialogHomeOptionsMenuBinding.rbLightTheme.setChecked(true);
                break;
        }
    }
    private void chekFontScale(){
        // A scale other than 0.7, 1.0 or 1.5 matches no branch and leaves the seek bar at its
        // layout value.
        float fontScale =requireActivity(). getResources().getConfiguration().fontScale;
        if (fontScale==1.0f){
            fragmentDialogHomeOptionsMenuBinding.sbFontSize.setProgress(50);

        }else if (fontScale==0.7f){
            fragmentDialogHomeOptionsMenuBinding.sbFontSize.setProgress(0);
        }else if (fontScale==1.5){
            fragmentDialogHomeOptionsMenuBinding.sbFontSize.setProgress(100);
        }
    }
    private void refreshFontScale() {

        // Requires setNavigationListener to have been called; the host is notified before the
        // dialog closes.
        navigationListener.onNavigation();
        dismiss();

    }

    private void deactivateDevice(UsuariosApp userApp, OnFinishOperation finishOperation) {
        // With no stored user there is no device to deactivate: logout goes ahead.
        if (userApp == null) {
            finishOperation.finish();
            return;
        }
        CompositeDisposable disposable = new CompositeDisposable();
        // The registry post is made inside the id callback, so the device id is settled before the
        // body is built.
        DisposableUtils.addDisposableSingleInMainThreadGeneric(
                disposable,
                PhoneInfo.getIdAdsWithNameApp(),
                (success, errorMessage, idAds) -> {

                    // fall back to a generated id when no advertising id is available
                    if(StringsUtils.isEmpty(idAds)){
                        idAds = PhoneInfo.generateDeviceId(userApp.getId360());
                    }

                    // The body carries "0" in the constructor and as the session flag, with activo
                    // cleared to null, alongside the device id from the user.
                    DispositivosResponse responseBodyDev = new DispositivosResponse(idAds, userApp.getId360(), "0");
                    responseBodyDev.setSessionActive("0");
                    responseBodyDev.setActivo(null);
                    // The registry knows this device by the id it gave at login, as muting sends it.
                    responseBodyDev.setIdModulo(userApp.getDeviceId());
                    Timber.d("deactivateDevice> checkDevices intentando desactivar dispositivo : " + " " + new Gson().toJson(responseBodyDev));
                    CompositeDisposable registryDisposable = new CompositeDisposable();
                    DisposableUtils.addDisposableSingleForAServiceWeb(
                            registryDisposable,
                            getOnBoarding360().postRegistroModulo(responseBodyDev),
                            (registered, registryError, responseBody) ->{

                                if (!registered)
                                    Timber.e("deactivateDevice> checkDevices error al desactivar dispositivo : " + registryError);
                                else
                                    Timber.d("deactivateDevice>  checkDevices se desactivo el dispositivo existosamente : " + new Gson().toJson(responseBody));

                                // Called after both a successful and a failed post; the outcome is
                                // only logged, so logout is never blocked by the registry.
                                finishOperation.finish();
                            }
                    );
                }
        );
    }
}
