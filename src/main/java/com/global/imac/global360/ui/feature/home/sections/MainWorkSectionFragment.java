/*
 * Android fragment that shows the work-oriented home section: onCreateView inflates the binding
 * and fills a MainHomeViewModel shared across the navigation graph with its repositories. initView
 * then sets up lists, action cards and a last-location lookup, and initVm observes the model's
 * LiveData and starts the loads. Because initView and initVm both use the binding and the view
 * model, they can only run after onCreateView. Taps are forwarded to the parent fragment, which
 * must be a MainWorkFragment for the casts to succeed, and a socket-reconnect event received
 * between onStart and onStop reloads conversations.
 */
package com.global.imac.global360.ui.feature.home.sections;

import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.imac.global360.R;
import com.global.imac.global360.common.LocationUtils;
import com.global.imac.global360.data.model.dataclasses.PlecaItem;
import com.global.imac.global360.data.model.dataclasses.interfaces.OnClickItem;
import com.global.imac.global360.data.model.dataclasses.requests.communications.ReconnectSocketModel;
import com.global.imac.global360.data.model.viewmodel.home.navigation.MainHomeViewModel;
import com.global.imac.global360.databinding.FragmentSectionMainWorkBinding;
import com.global.imac.global360.domain.model.analytics.BranchAvailableModel;
import com.global.imac.global360.ui.adapter.home.ContactIconHomeAdapter;
import com.global.imac.global360.ui.adapter.recyclers.analytics.BranchRecentAdapter;
import com.global.imac.global360.ui.base.BaseFragment;
import com.global.imac.global360.ui.base.ImageManager;
import com.global.imac.global360.ui.base.InternalDeepLink;
import com.global.imac.global360.ui.feature.app.Application360;
import com.global.imac.global360.ui.feature.home.HomeButtonsDialogFragment;
import com.global.imac.global360.ui.feature.home.navigation.MainWorkFragment;
import com.global.imac.global360.ui.model.home.HomeItemsDirections;
import com.global.imac.global360.ui.model.view.BannersHome;
import com.global.imac.global360.ui.view.ItemClickSupport;
import com.global.imac.global360.ui.view.pleca.HomePleca;
import com.global.imac.global360.ui.view.pleca.PlecaDragLayout;
import com.global.imac.global360.ui.view.pleca.UserHistoryPleca;
import com.global.imac.global360.util.AlertDialogUtil;
import com.global.imac.global360.util.Constants;
import com.global.imac.global360.util.DateFormato;
import com.global.imac.global360.util.HandlerUtils;
import com.global.imac.global360.util.ListUtils;
import com.global.imac.global360.util.LiveDataUtil;
import com.global.imac.global360.util.NumberUtil;
import com.global.imac.global360.util.PreferencesManager;
import com.global.imac.global360.util.ViewUtils;
import com.global.imac.global360.util.lix.PermissionsUtils;

import io.vavr.control.Try;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import timber.log.Timber;

/**
 * Acts as the section, as the permission result listener and as the click listener for
 * recent-branch items.
 */
public class MainWorkSectionFragment extends BaseFragment implements IHomeSection, PermissionsUtils.OnGrantedPermissions, OnClickItem<BranchAvailableModel> {
    /**
     * Null when the no-argument constructor is used; sectionTabName returns this same value.
     */
    private String sectionTagName;
    private FragmentSectionMainWorkBinding sectionHomeBinding;
    private MainHomeViewModel mainHomeViewModel;
    /**
     * Built at field initialization with this fragment as both host and listener, so permission
     * results arrive in statusPermission.
     */
    private final PermissionsUtils permissionsUtils = new PermissionsUtils(this, this);
    private ContactIconHomeAdapter contactIconHomeAdapter;
    /**
     * Created once per fragment instance with this as listener, so taps reach click(); unlike
     * contactIconHomeAdapter it is not rebuilt when the view is recreated.
     */
    private BranchRecentAdapter branchRecentAdapter = new BranchRecentAdapter(this);

    /**
     * Android re-instantiates fragments through a public no-argument constructor; this one leaves
     * sectionTagName null.
     */
    public MainWorkSectionFragment() {
    }

    public String getSectionTagName() {
        return sectionTagName;
    }

    public FragmentSectionMainWorkBinding getSectionHomeBinding() {
        return sectionHomeBinding;
    }

    public MainHomeViewModel getMainHomeViewModel() {
        return mainHomeViewModel;
    }

    public MainWorkSectionFragment(String nameSection) {
        sectionTagName = nameSection;
    }

    public PermissionsUtils getPermissionsUtils() {
        return permissionsUtils;
    }

    public ContactIconHomeAdapter getContactIconHomeAdapter() {
        return contactIconHomeAdapter;
    }

    public BranchRecentAdapter getBranchRecentAdapter() {
        return branchRecentAdapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        sectionHomeBinding = FragmentSectionMainWorkBinding.inflate(inflater);
        // Scoped to the R.id.navigation graph, so every fragment that asks for it in that graph
        // gets the same instance and data; the repository setters below run again each time the
        // view is created.
        mainHomeViewModel = getViewModelByVMStoreOwnerGraphId(R.id.navigation, MainHomeViewModel.class);
        mainHomeViewModel.setOnBoarding360Repository(getOnBoarding360());
        mainHomeViewModel.setGisRepository(getGisRepository());
        mainHomeViewModel.setCommuteRepository(getCommuteRepository());
        mainHomeViewModel.setEnterpriseRepository(getEmpresa360Repository());
        mainHomeViewModel.setClaro360Repository(getClaro360Repository());
        mainHomeViewModel.setAnalyticsUseCaseFacade(getAnalyticsUseCaseFacade());
        return sectionHomeBinding.getRoot();
    }

    @Override
    public void initView() {
        // The branch list gets its layout manager and adapter before initVm starts delivering
        // data.
        initRecyclerBranchesRecent();
        sectionHomeBinding.cvShowMoreBranches.setOnClickListener(this::openBranchFragment);
        // Posts the notification permission request to the main loop after 1000 ms; Try.run
        // absorbs any exception thrown by the request, such as when the fragment is no longer
        // attached.
        HandlerUtils.handleLoopMain(
                () -> Try.run(() -> permissionsUtils.requestPermissions(PermissionsUtils.TypePermission.Notifications, "notifications")), 1000L
        );
        // A new adapter is made on every initView; the click lambda below reads the field, so it
        // always resolves positions against the current adapter.
        contactIconHomeAdapter = new ContactIconHomeAdapter();
        sectionHomeBinding.rvHomeContacts.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        sectionHomeBinding.rvHomeContacts.setAdapter(contactIconHomeAdapter);

        // A tap on a contact icon hands the item at that position to the parent's startMessenger.
        ItemClickSupport.addTo(sectionHomeBinding.rvHomeContacts)
                .setOnItemClickListener((adapterView, position, id) ->
                        ((MainWorkFragment) requireParentFragment()).startMessenger(contactIconHomeAdapter.getItem(position)));

        sectionHomeBinding.cardHomeBanners.addItems(BannersHome.getBannersHome());

        // On this card, and on the city card below, only item taps do anything; both go through
        // onHomeActionClick.
        sectionHomeBinding.cardUserHomeActions.setPlecaLayoutListener(new PlecaDragLayout.PlecaLayoutListener() {
            @Override
            public void onPlecaClick(HomePleca.IPleca pleca) {

            }

            @Override
            public void onEmergencyClick(HomePleca.IPleca pleca) {

            }

            @Override
            public void onPlecaItemClick(HomePleca.IPleca pleca, PlecaItem item) {
                onHomeActionClick(item);
            }
        });

        sectionHomeBinding.cardUserCityActions.setPlecaLayoutListener(new PlecaDragLayout.PlecaLayoutListener() {
            @Override
            public void onPlecaClick(HomePleca.IPleca pleca) {

            }

            @Override
            public void onEmergencyClick(HomePleca.IPleca pleca) {

            }

            @Override
            public void onPlecaItemClick(HomePleca.IPleca pleca, PlecaItem item) {
                onHomeActionClick(item);
            }
        });

        // The emergency card reacts only to its emergency click, which asks the parent to place
        // the 911 call.
        sectionHomeBinding.cardHomeEmergency.setPlecaLayoutListener(new PlecaDragLayout.PlecaLayoutListener() {
            @Override
            public void onPlecaClick(HomePleca.IPleca pleca) {

            }

            @Override
            public void onEmergencyClick(HomePleca.IPleca pleca) {
                ((MainWorkFragment) requireParentFragment()).call911();
            }

            @Override
            public void onPlecaItemClick(HomePleca.IPleca pleca, PlecaItem item) {

            }
        });

        // "See more" opens the communication screen through a deep link with directAccess set to
        // "0"; item clicks are ignored.
        sectionHomeBinding.cardHomeActivity.setUserHistoryListener(new UserHistoryPleca.UserHistoryListener() {
            @Override
            public void onSeeMoreClickListener() {
                ((BaseFragment) requireParentFragment()).navigate(InternalDeepLink.DeepLinkArgs.Builder()
                        .setNameNavigation("myapp://communicationFragment")
                        .setArg("directAccess", "0")
                        .build());
            }

            @Override
            public void onClickListener(Object object) {

            }
        });

        // A null location is skipped. Otherwise its coordinates are resolved with the "MX"
        // argument, and the result goes to searchUserLocation. The address then comes back through
        // getUserAddress, which initVm observes.
        LocationUtils.getInstance(requireContext()).lastLocation(new LocationUtils.LocationUtilsListener() {
            @Override
            public void locationResult(Location currentLocation) {
                if (currentLocation == null) return;
                mainHomeViewModel.searchUserLocation(
                        LocationUtils.getInstance(Application360.getContext())
                                .searchByCoordinates(currentLocation.getLatitude(), currentLocation.getLongitude(), "MX"));
            }

            @Override
            public void error(Exception e) {

            }

            @Override
            public void locationNoAvailable() {
                // Only an unavailable location overwrites the label; error() leaves it as it was.
                sectionHomeBinding.tvUserInfoHomeLocation.setText("No disponible");
            }
        });
    }

    private void openBranchFragment(View v) {
        ((MainWorkFragment) requireParentFragment()).navigate(Uri.parse("myapp://branchFragment"));
    }

    @Override
    public void initVm() {
        // A single message list feeds both the contact icon strip and the activity card.
        mainHomeViewModel.getMessageContentItems().observe(getViewLifecycleOwner(), listItems -> {
            contactIconHomeAdapter.updateItems(listItems);
            sectionHomeBinding.cardHomeActivity.addItems(listItems);
        });

        // This observer only fills the profile texts and logo; the second observer on the same
        // LiveData below starts the loads that depend on the profile.
        mainHomeViewModel.getWorkProfileInformation().observe(getViewLifecycleOwner(), workProfileResponse -> {
            sectionHomeBinding.tvUserInfoWorkCorporation.setText(workProfileResponse.getCentro_trabajo());
            sectionHomeBinding.tvUserInfoAreaWorkCorporation.setText(workProfileResponse.getPuesto());
            ImageManager.getInstance().setImage(workProfileResponse.getLogotipo_empresa(), sectionHomeBinding.ivUserHomeWork);
        });

        mainHomeViewModel.getCovidIndicator().observe(getViewLifecycleOwner(),
            type -> ImageManager.getInstance().setImage(ViewUtils.getCovidIndicator(type), sectionHomeBinding.ivUserHomeIndicator));

        mainHomeViewModel.getUserAddress().observe(getViewLifecycleOwner(),
            address -> sectionHomeBinding.tvUserInfoHomeLocation.setText(address));

        // Runs on every profile emission. Work hours, contacts and conversations are requested
        // only for a work profile, while home buttons are requested in every case.
        mainHomeViewModel.getWorkProfileInformation().observe(getViewLifecycleOwner(), workProfileResponse -> {
            if (workProfileResponse.isWorkProfile()) {
                mainHomeViewModel.getWorkHoursStatus(workProfileResponse);
                mainHomeViewModel.getWorkContacts();
                mainHomeViewModel.getUserConversations();
            }
            mainHomeViewModel.getUserHomeButtons();
        });

        // Each button response becomes a PlecaItem built from id, name and action image, in the
        // order the list arrives.
        mainHomeViewModel.getUserWorkSegmentButtons().observe(getViewLifecycleOwner(), userWorkSegmentButtonResponses -> {
            sectionHomeBinding.cardUserHomeActions.addItems(
                    userWorkSegmentButtonResponses.stream().map(response -> new PlecaItem(response.getId(), response.getName(), response.getActionImg()))
                            .collect(Collectors.toList())
            );
        });

        mainHomeViewModel.getHomeCitySegmentButtons().observe(getViewLifecycleOwner(), userHomeSegmentButtonResponses -> {
            sectionHomeBinding.cardUserCityActions.addItems(userHomeSegmentButtonResponses.stream()
                    .map(response -> new PlecaItem(response.getId(), response.getName(), response.getActionImg()))
                    .collect(Collectors.toList())
            );
        });

        // The observers are registered above, so these calls start the chain: the profile result
        // drives the requests in the second profile observer.
        mainHomeViewModel.getWorkProfileInfo();
        mainHomeViewModel.getHomeButtons();
        // Observer first, then the load, so the recent-branch result reaches updateBranchesRecent.
        mainHomeViewModel.getBranchesRecent().observe(getViewLifecycleOwner(), this::updateBranchesRecent);
        mainHomeViewModel.loadBranchesRecent();

        // Today's date is shown until a productivity response with a working day replaces it with
        // that day's start date.
        sectionHomeBinding.tvDateStartWork.setText(DateFormato.formatDateToDayAndMonthYear(new Date()));
        // An answer that comes after this view is gone is dropped. Transport failure shows the
        // error text, and a service-level failure shows getMensaje(). In both cases nothing else
        // is updated. After that, each block is applied only when its part of the response is
        // non-null.
        mainHomeViewModel.getProductivityService(PreferencesManager.getId360(requireContext()), (isSuccess, error, response) -> {
                    if (getView() == null) return;
                    if (!isSuccess) {
                        AlertDialogUtil.showAlertDialog(requireContext(),
                                "BajaCalifornia 360", error, "Entendido");
                        return;
                    }
                    if (response.isFailure()) {
                        AlertDialogUtil.showAlertDialog(requireContext(),
                                "BajaCalifornia 360", response.getMensaje(), "Entendido");
                        return;
                    }
                    if (response.getWorkingDay() != null) {
                        sectionHomeBinding.tvStartWork.setText(response.getWorkingDay().getHourStartWork());
                        sectionHomeBinding.tvEndWork.setText(response.getWorkingDay().getHourEndWork());
                        sectionHomeBinding.tvDateStartWork.setText(
                                DateFormato.formatDateYearMonthDayToDayAndMonthYear(response.getWorkingDay().getDateStartWork())
                        );
                    }
                    // Each field is read inside Try, so a null value or a failed format shows the
                    // fallback instead of throwing; for example, a null getDelays() makes toString
                    // fail and the label shows "-". The percentage falls back to "0" and is
                    // formatted to 2 decimals.
                    if (response.getProductivity() != null) {
                        sectionHomeBinding.tvProductivity.setText(
                                "Productividad  " + Try.of(() -> NumberUtil.formatDecimal(response.getProductivity().getProductivityPercentage(), 2).toString()).getOrElse("0") + "%");
                        // Always "-"; the response provides no value for this label.
                        sectionHomeBinding.tvProjectsAttend.setText("-");
                        sectionHomeBinding.tvRetardos.setText(Try.of(() -> response.getProductivity().getDelays().toString()).getOrElse("-"));
                        sectionHomeBinding.tvHoursWork.setText(Try.of(() -> NumberUtil.formatDecimal(response.getProductivity().getWorkingHours(), 2).toString()).getOrElse("-"));
                        sectionHomeBinding.tvDaysWorks.setText(Try.of(() -> response.getProductivity().getDaysWorks().toString()).getOrElse("-"));
                        sectionHomeBinding.tvFaults.setText(Try.of(() -> response.getProductivity().getFaults().toString()).getOrElse("-"));
                    }
                }
        );
    }

    /**
     * When ListUtils.isEmpty reports the list empty, the whole branch container is hidden and the
     * adapter keeps its previous items.
     */
    private void updateBranchesRecent(List<BranchAvailableModel> branchAvailableModelList) {
        if(ListUtils.isEmpty(branchAvailableModelList)){
            sectionHomeBinding.containerBranches.setVisibility(View.GONE);
          return;
        }
        sectionHomeBinding.containerBranches.setVisibility(View.VISIBLE);
        // "Show more" appears only from three branches on: two branches hide it, three or more
        // show it.
        ViewUtils.changeVisibility(sectionHomeBinding.cvShowMoreBranches, branchAvailableModelList.size() >= 3);
        branchRecentAdapter.updateItems(branchAvailableModelList);
    }

    @Override
    public void configByFlavor(Constants.FLAVOR_APP flavor) {

    }

    @Override
    public String sectionTabName() {
        return sectionTagName;
    }

    @Override
    public void statusPermission(Boolean isGranted, String key) {

    }

    /**
     * Passes the current values of the two button LiveData, which are null until loaded, plus 0.
     * The list chosen in the sheet is saved as favorites, and a JSONException is only printed.
     */
    private void showHomeButtonsBottomSheet() {
        HomeButtonsDialogFragment cardHomeBottomSheetHomeActionsFragment = new HomeButtonsDialogFragment(mainHomeViewModel.getUserHomeSegmentButtons().getValue(), mainHomeViewModel.getHomeSegmentButtons().getValue(), 0);
        cardHomeBottomSheetHomeActionsFragment.setOnHomeButtonsListener(list -> {
            try {
                mainHomeViewModel.saveFavotitesHomeButtons(list);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
        cardHomeBottomSheetHomeActionsFragment.show(getChildFragmentManager(), cardHomeBottomSheetHomeActionsFragment.getTag());
    }

    /**
     * The checks run in order. The "showMore" id opens the button sheet. A direction of "911"
     * calls emergency. "WORKHOURS" opens work hours only when a value is loaded. Everything else,
     * including WORKHOURS with no loaded value, is parsed as a Uri and navigated to.
     */
    private void onHomeActionClick(PlecaItem item) {
        if (item.getIdItem().equals("showMore")) {
            showHomeButtonsBottomSheet();
        } else if (HomeItemsDirections.getInstance().getHomeDirection(item.getIdItem()).equals("911")) {
            ((MainWorkFragment) requireParentFragment()).call911();
        } else if (HomeItemsDirections.getInstance().getHomeDirection(item.getIdItem()).equals("WORKHOURS")
                && LiveDataUtil.getValue(mainHomeViewModel.getWorkHours()) != null) {
            ((MainWorkFragment) requireParentFragment()).workHours(LiveDataUtil.getValue(mainHomeViewModel.getWorkHours()));
        } else {
            ((MainWorkFragment) requireParentFragment()).navigate(Uri.parse(HomeItemsDirections.getInstance().getHomeDirection(item.getIdItem())));
        }
    }

    /**
     * Delivered on the main thread in posting order, and only while the fragment is registered
     * between onStart and onStop; each reconnect refetches the conversations.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void reconnectSocketNotification(ReconnectSocketModel reconnectSocketModel) {
        Timber.d("reconnectSocketNotification> Mensaje recibido por EventBus: " + reconnectSocketModel);
        mainHomeViewModel.getUserConversations();
    }


    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws when the same subscriber registers twice, so the guard keeps repeated
        // onStart calls harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The guard avoids unregistering a subscriber that was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void click(BranchAvailableModel item) {
        // Navigation happens only in the completion callback, so the branch is recorded as recent
        // before the details screen opens with its id and name as deep-link arguments.
        mainHomeViewModel.saveBranchRecent(item, () -> {
            Uri uri = InternalDeepLink.DeepLinkArgs.Builder().setNameNavigation("myapp://branchDetailsFragment")
                    .setArg("idBranch", item.getId())
                    .setArg("nameBranch", item.getName())
                    .build();
            ((MainWorkFragment) (requireParentFragment())).navigate(uri);
        });
    }

    private void initRecyclerBranchesRecent() {
        // Recent branches scroll horizontally, like the contact strip.
        sectionHomeBinding.rvBranches.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        sectionHomeBinding.rvBranches.setAdapter(branchRecentAdapter);
    }


}
