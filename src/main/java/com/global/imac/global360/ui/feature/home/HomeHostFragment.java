/*
 * Hosts the home screen: a ViewPager2 whose page set depends on the chosen account type, a bottom
 * navigation bar that switches pages or opens other destinations, and header buttons for search,
 * account switching and an options menu. onCreateView obtains the HomeViewModel and gives it its
 * repositories, initView builds the pager adapter and wires every listener, and initVm subscribes
 * to the view model's LiveData. Switching account runs from ChangeAccountDialog through
 * onClickItem into getStateAdapter, which replaces the adapter and posts a new account icon.
 * Logout stops the location service started in initView, clears preferences and the chat socket,
 * then navigates to login.
 */
package com.global.imac.global360.ui.feature.home;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavDeepLinkBuilder;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.global.imac.global360.R;
import com.global.imac.global360.common.LocationUtils;
import com.global.imac.global360.data.model.dataclasses.responses.VersionAppResponse;
import com.global.imac.global360.data.model.dataclasses.responses.home.HomeButtonResponse;
import com.global.imac.global360.data.model.viewmodel.home.HomeViewModel;
import com.global.imac.global360.data.socket.Chat360Socket;
import com.global.imac.global360.databinding.FragmentHostHomeBinding;
import com.global.imac.global360.service.location.LocationService;
import com.global.imac.global360.ui.base.BaseFragment;
import com.global.imac.global360.ui.base.BaseSearchDialogFragment;
import com.global.imac.global360.ui.base.BaseStateAdapter;
import com.global.imac.global360.ui.base.InternalDeepLink;
import com.global.imac.global360.ui.feature.MainActivity;
import com.global.imac.global360.ui.feature.UpdateDownloadFragmentArgs;
import com.global.imac.global360.ui.feature.dialogs.SinaloaOnBoardingDialogFragment;
import com.global.imac.global360.ui.feature.home.accountchange.ChangeAccountDialog;
import com.global.imac.global360.ui.feature.home.navigation.HomeNavigation;
import com.global.imac.global360.ui.feature.home.navigation.MainGovernmentFragment;
import com.global.imac.global360.ui.feature.home.navigation.MainHomeFragment;
import com.global.imac.global360.ui.feature.home.navigation.MainWorkFragment;
import com.global.imac.global360.ui.model.home.HomeItemsDirections;
import com.global.imac.global360.ui.viewmodels.activity.ActivityViewModel;
import com.global.imac.global360.util.AlertDialogUtil;
import com.global.imac.global360.util.Constants;
import com.global.imac.global360.util.LiveDataUtil;
import com.global.imac.global360.util.NavigationSettUtil;
import com.global.imac.global360.util.NotificationExpress;
import com.global.imac.global360.util.PreferencesManager;
import com.global.imac.global360.util.StringsUtils;
import com.global.imac.global360.work.UpdatesWorker;

import io.vavr.control.Try;

import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import timber.log.Timber;

public class HomeHostFragment extends BaseFragment implements BaseSearchDialogFragment.OnSearchListener<HomeButtonResponse>, ChangeAccountDialog.ChangeAccountListener {
    private FragmentHostHomeBinding hostHomeBinding;
    private HomeViewModel homeViewModel;
    private ActivityViewModel activityViewModel;
    /**
     * Stays null until the Claro360 information observer in initVm creates it, so account-button
     * taps before then do nothing; each new emission replaces it.
     */
    ChangeAccountDialog changeAccountDialog;
    /**
     * One instance is created with the fragment and reused for every tap, which is why the dots
     * button checks isAdded before showing it.
     */
    HomeOptionsMenuDialogFragment homeOptionsMenuDialogFragment = new HomeOptionsMenuDialogFragment();
    private Intent locationServiceIntent;
    /**
     * Its name state records the active account type; the bottom nav's home case and initView on
     * view recreation both read it.
     */
    private BaseStateAdapter homePagerStateAdapter;


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Obtained through the base class helper with the R.id.navigation id, unlike
        // ActivityViewModel below, which ViewModelProvider(this) scopes to this fragment alone.
        homeViewModel = getViewModelByVMStoreOwnerGraphId(R.id.navigation,HomeViewModel.class);

        activityViewModel = new ViewModelProvider(this).get(ActivityViewModel.class);

        // The repositories are set here, before initView and initVm issue any view model requests
        // that may need them.
        homeViewModel.setOnBoarding360Repository(getOnBoarding360());
        homeViewModel.setEmpresa360Repository(getEmpresa360Repository());
        homeViewModel.setCommuteRepository(getCommuteRepository());

        hostHomeBinding = FragmentHostHomeBinding.inflate(inflater);
        return hostHomeBinding.getRoot();
    }

    @Override
    public void initView() {
        // On the first view the adapter is null, so the person account set is built; after view
        // recreation the retained field restores the last chosen account, e.g. enterprise stays
        // enterprise.
        getStateAdapter(homePagerStateAdapter != null ? homePagerStateAdapter.getNameState() : "CHANGE_ACCOUNT_PERSON_ACCOUNT");
        // Swiping is disabled, so pages change only through the bottom bar or code such as the
        // profile prompt.
        hostHomeBinding.vpHomeUser.setUserInputEnabled(false);

        hostHomeBinding.vpHomeUser.setOffscreenPageLimit(3);




        // The flag is saved before the dialog is shown, so the Sinaloa onboarding appears at most
        // once even if it is dismissed early.
        if (Constants.getFlavorApp() == Constants.FLAVOR_APP.SINALOA && !PreferencesManager.getShowOnBoardingSinaloa(requireContext())){
            PreferencesManager.saveShowOnBoardingSinaloa(requireContext(),true);
            new SinaloaOnBoardingDialogFragment().show(getChildFragmentManager(),"On_boarding_sinaloa");
        }

        // Maps menu items to pager pages: home and chats both use page 0, QR page 1, services page
        // 2, profile page 3; returning true marks the tapped item as selected.
        hostHomeBinding.bottomNavHome.setOnItemSelectedListener(item -> {
            int id = item.getItemId();
           NavOptions settings = NavigationSettUtil.navigationSettings();
            switch (id) {
                case R.id.navigation_home://Home
                    hostHomeBinding.vpHomeUser.setCurrentItem(0);
                    // The first adapter fragment is cast to the class matching the active
                    // account's name state, so the name strings must agree with those used in
                    // getStateAdapter.
                    if(homePagerStateAdapter.getNameState().equals("CHANGE_ACCOUNT_PERSON_ACCOUNT"))
                    ((MainHomeFragment)homePagerStateAdapter.getFragments().get(0)).setHome();
                    if(homePagerStateAdapter.getNameState().equals("CHANGE_ACCOUNT_ENTERPRISE_ACCOUNT"))
                        ((MainWorkFragment)homePagerStateAdapter.getFragments().get(0)).setHome();
                    if(homePagerStateAdapter.getNameState().equals("CHANGE_ACCOUNT_GOV_ACCOUNT"))
                        ((MainGovernmentFragment)homePagerStateAdapter.getFragments().get(0)).setHome();
                    break;
                case R.id.navigation_home_chats://Chats360
                    hostHomeBinding.vpHomeUser.setCurrentItem(0);
                    // Uses the nav controller found from the parent fragment's view and opens the
                    // communication screen through an internal deep link with directAccess set to
                    // "0".
                    Navigation.findNavController(requireParentFragment().requireView()).navigate(
                            InternalDeepLink.DeepLinkArgs
                                    .Builder()
                                    .setNameNavigation("myapp://communicationFragment")
                                    .setArg("directAccess", "0")
                                    .build(),settings);
                    break;
                case R.id.navigation_home_qr://Asistencia
                    hostHomeBinding.vpHomeUser.setCurrentItem(1);
                    break;
                case R.id.navigation_home_services://Servicios
                    hostHomeBinding.vpHomeUser.setCurrentItem(2);
                    break;
                case R.id.navigation_home_profile://Perfil
                    hostHomeBinding.vpHomeUser.setCurrentItem(3);
                    break;

            }

            return true;
        });

        hostHomeBinding.layoutHomeUserInformation
                .btnUserInfoSearch
                .setOnClickListener(view -> {
                    BaseSearchDialogFragment<HomeButtonResponse> searchDialogFragment = new BaseSearchDialogFragment<>();
                    // The current home segment buttons are filtered with distinctByKey on the
                    // button name before being handed to the dialog; the chosen item comes back
                    // through onItemSearchClickListener.
                    searchDialogFragment.updateItems(
                            LiveDataUtil.getValue(homeViewModel.getHomeSegmentButtons())
                                    .stream()
                                    .filter(StringsUtils.distinctByKey(HomeButtonResponse::getName))
                                    .collect(Collectors.toList())
                    );
                    searchDialogFragment.setOnSearchListener(this);
                    searchDialogFragment.show(requireParentFragment().getParentFragmentManager(), searchDialogFragment.getTag());
                });


        hostHomeBinding.layoutHomeUserInformation
                .ivAccountButton
                .setOnClickListener(view -> {
                    // The dialog exists once the account's profile flags have been read; the
                    // isAdded check stops a second tap from adding a dialog that is already showing.
                    if (changeAccountDialog != null && !changeAccountDialog.isAdded()) {
                        changeAccountDialog.show(requireParentFragment().getParentFragmentManager(), changeAccountDialog.getTag());
                    }
                });

        // Requests the home buttons; the search button above reads the view model's segment
        // buttons when tapped.
        homeViewModel.getHomeButtons();


        // Schedules the daily updates worker, then starts location updates and the
        // LocationService; the intent is kept so logout can stop the same service.
        startUpdatesWorker();

        LocationUtils.getInstance(requireContext()).locationUpdates(getOnBoarding360());

        locationServiceIntent = new Intent(requireContext(), LocationService.class);
        requireContext().startService(locationServiceIntent);

        hostHomeBinding.layoutHomeUserInformation.btnUserInfoDots.setOnClickListener(view -> {
            // Showing a DialogFragment that is already added throws, so a second tap while the
            // menu is open is ignored.
            if (!homeOptionsMenuDialogFragment.isAdded()) {
                homeOptionsMenuDialogFragment.show(requireParentFragment().getParentFragmentManager(), homeOptionsMenuDialogFragment.getTag());
            }
        });

        homeOptionsMenuDialogFragment.setNavigationListener(() -> {
            Navigation.findNavController(requireView()).navigate(R.id.navigation);
        });

        homeOptionsMenuDialogFragment.setHomeOptionsListener(new HomeOptionsMenuDialogFragment.HomeOptionsListener() {
            @Override
            public void OnUpdateRequestListener() {
                // The result arrives through the getUpdateInformation observer in initVm, which
                // chooses between a notification and an up-to-date alert.
                homeViewModel.checkForUpdates();
            }

            @Override
            public void OnLogOut() {
                // Only asks the view model; the actual cleanup runs in the getLogOut observer in
                // initVm.
                homeViewModel.logOut();
            }

            @Override
            public void helpOption() {
                //Verificar cual deberia de ser la acción.
                InternalDeepLink.DeepLinkArgs.Builder()
                        .setNameNavigation("myapp://onboardingFragment")
                        .build();
                // Navigates by URI on the parent fragment's nav controller, unlike the other menu
                // actions, which use this fragment's own view.
                Navigation.findNavController(requireParentFragment().requireView()).navigate(Uri.parse("myapp://onboardingFragment"));
            }

            @Override
            public void changePassword() {
                Navigation.findNavController(requireView()).navigate(R.id.action_menuFragment_to_homeAccountOptionsFragment);
            }

            @Override
            public void termsAndConditions() {
                Bundle args = new Bundle();
                args.putBoolean("isNotSplash", true);
                // isNotSplash true is passed so the terms screen can tell it was opened from the
                // menu.
                Navigation.findNavController(requireView()).navigate(R.id.action_menuFragment_to_termsAndConditionsFragment2, args);
            }

            @Override
            public void muteNotifications(boolean mute) {
            }
        });
    }

    /**
     * Hides every menu item from index 2 onwards and relabels item 1 as the work entry, leaving
     * two visible items.
     */
    private void configureBottomNavMenu() {
        Menu menu = hostHomeBinding.bottomNavHome.getMenu();
        for (int i = 2; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            item.setVisible(false);
        }
        MenuItem item = menu.getItem(1);
        item.setIcon(R.drawable.trabajo_interno);
        item.setTitle("Trabajo");
    }


    @Override
    public void initVm() {
        // The dialog is rebuilt with the account's work and government flags, so it can only offer
        // the account types the profile allows.
        homeViewModel.getClaro360Information().observe(getViewLifecycleOwner(), information -> changeAccountDialog = new ChangeAccountDialog(this, information.isWorkProfile(), information.isGovProfile()));
        homeViewModel.getProfileInformation().observe(getViewLifecycleOwner(), information -> hostHomeBinding.layoutHomeUserInformation.tvMenuName.setText(information.getName()));

        homeViewModel.getUpdateInformation().observe(getViewLifecycleOwner(), response -> {
            // When isActualizar is true a notification links to the download screen; otherwise an
            // alert says the app is current.
            if(response.isActualizar()) {
                updateNotification(response);
            } else {
                AlertDialogUtil.showAlertDialogAppUpdated(hostHomeBinding.getRoot());
            }
        });

        // getStateAdapter posts the icon for each account type here, so the header icon follows
        // every account change.
        homeViewModel.getAccountIconResource().observe(getViewLifecycleOwner(), integer -> hostHomeBinding.layoutHomeUserInformation.ivAccountButton.setImageResource(integer));

        // The order matters: the service is stopped and preferences cleared first; the socket
        // shutdown is wrapped in Try so a failure is only logged and navigation to login still
        // happens.
        homeViewModel.getLogOut().observe(getViewLifecycleOwner(), b -> {
            requireContext().stopService(locationServiceIntent);
            PreferencesManager.clearPreferences(requireContext());
            Try.run(()-> {
                Chat360Socket.getInstance().offSocket();
            }).onFailure(e -> {
                e.printStackTrace();
                Timber.w("Error al detener el socket en logout : " + e.getMessage());
            });
            Navigation.findNavController(requireView()).navigate(R.id.navigation_login);
        });

        ((MainActivity)requireActivity()).startAudit();
        homeViewModel.syncContactsAndFavorites();

        // When both profile flags are false the user is told to complete the profile; confirming
        // posts a smooth move to page 3, the profile page, onto the pager's message queue.
        if(!Constants.DATA_COMPLETE_PROFILE_USER && !Constants.CARGO_PERFIL_DATA_INCOMPLETA) {
            Timber.d("PROFILE_DATA_COMPLETEShowdialog> pasa : " + Constants.DATA_COMPLETE_PROFILE_USER + " CARGO_PERFIL_DATA_INCOMPLETA " + Constants.CARGO_PERFIL_DATA_INCOMPLETA);
            AlertDialogUtil.showAlertDialog(requireContext(), "BajaCalifornia 360", "Por favor complete su perfil", "Entendido", () -> hostHomeBinding.vpHomeUser.post(() -> hostHomeBinding.vpHomeUser.setCurrentItem(3, true)));
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        Timber.d("Resume");
        // Resyncing on resume keeps the bottom bar's checked item in line with the page currently
        // shown.
        checkCurrentNavHome();
    }

    private void checkCurrentNavHome() {
        // Page 0 maps to menu item 0; later pages skip the chats item, which has no page of its
        // own, e.g. page 2 (services) maps to menu item 3.
        int homeCurrentItem = hostHomeBinding.vpHomeUser.getCurrentItem() == 0 ? 0 : (hostHomeBinding.vpHomeUser.getCurrentItem() + 1);
        hostHomeBinding.bottomNavHome.getMenu().getItem(homeCurrentItem).setChecked(true);
    }

    private void startUpdatesWorker() {
        // KEEP with the unique name "360_UPDATES" leaves an already enqueued periodic request
        // untouched, so repeated initView calls do not restart its one-day interval.
        WorkManager.getInstance(requireContext()).enqueueUniquePeriodicWork("360_UPDATES", ExistingPeriodicWorkPolicy.KEEP,
                new PeriodicWorkRequest.Builder(UpdatesWorker.class, 1, TimeUnit.DAYS).build());
    }

    @Override
    public void onItemSearchClickListener(HomeButtonResponse item) {
        // The button id is mapped to a direction string: "911" places the call, "WORKHOURS" does
        // nothing here, and any other value is parsed as a URI and navigated to.
        if (HomeItemsDirections.getInstance().getHomeDirection(item.getId()).equals("911")) {
            call911();
        } else if (!HomeItemsDirections.getInstance().getHomeDirection(item.getId()).equals("WORKHOURS")) {
            Timber.d("onItemSearchClickListenerSearchMain> " + item.getId() + " \n" + item);
            navigate(Uri.parse(HomeItemsDirections.getInstance().getHomeDirection(item.getId())));
        }
    }

    //Esto es cuando el usuario presiona sobre una tarjeta dentro del Dialog <ChangeAccountDialog>
    @Override
    public void onClickItem(String personAccount) {
        getStateAdapter(personAccount);
    }

    /**
     * The default label shares the person case, so any unrecognised string falls back to the
     * person account. Each call builds a fresh adapter on the child fragment manager, and
     * postValue delivers the icon later on the main thread.
     */
    private void getStateAdapter(String personAccount) {
        switch (personAccount) {
            case "CHANGE_ACCOUNT_PERSON_ACCOUNT":
            default:
                homePagerStateAdapter = new BaseStateAdapter(
                        getChildFragmentManager(), getLifecycle(),
                        HomeNavigation.getFragments(),"CHANGE_ACCOUNT_PERSON_ACCOUNT");
                homeViewModel.getAccountIconResource().postValue(R.drawable.ic_logo_cuenta_persona);
                break;
            case "CHANGE_ACCOUNT_ENTERPRISE_ACCOUNT":
                homePagerStateAdapter = new BaseStateAdapter(
                        getChildFragmentManager(), getLifecycle(),
                        HomeNavigation.getWorkFragments(),"CHANGE_ACCOUNT_ENTERPRISE_ACCOUNT");
                homeViewModel.getAccountIconResource().postValue(R.drawable.ic_logo_cuenta_empresa);
                break;
            case "CHANGE_ACCOUNT_GOV_ACCOUNT":
                homePagerStateAdapter = new BaseStateAdapter(
                        getChildFragmentManager(),getLifecycle(),
                        HomeNavigation.getGovFragments(),"CHANGE_ACCOUNT_GOV_ACCOUNT");
                homeViewModel.getAccountIconResource().postValue(R.drawable.ic_logo_cuenta_corporativo);
                break;
        }
        hostHomeBinding.vpHomeUser.setAdapter(homePagerStateAdapter);
    }

    private void updateNotification(VersionAppResponse versionAppResponse) {

        UpdateDownloadFragmentArgs updateDownloadFragmentArgs = new UpdateDownloadFragmentArgs
                .Builder()
                .setDescription(versionAppResponse.getDescripcion())
                .setUrlUpdate(versionAppResponse.getUrl())
                .build();

        // The pending intent opens MainActivity at the update download destination with the
        // release description and download URL as arguments.
        PendingIntent pendingIntent = new NavDeepLinkBuilder(requireContext())
                .setComponentName(MainActivity.class)
                .setGraph(R.navigation.navigation)
                .setDestination(R.id.updateDownloadFragment)
                .setArguments(updateDownloadFragmentArgs.toBundle())
                .createPendingIntent();

        Notification notification =
                NotificationExpress.CreaNotificacion(requireContext(), "360_UPDATES",
                        new NotificationExpress.NotificationData(versionAppResponse.getEstado(),
                                "Hay una nueva versión de la app 360",
                                versionAppResponse.getDescripcion(),
                                null,
                                pendingIntent
                        ), true);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(requireContext());
        // Using the current time as the id gives each update notification its own slot, so earlier
        // ones are not replaced unless two are posted within the same millisecond.
        notificationManager.notify((int) System.currentTimeMillis(), notification);
    }
}
