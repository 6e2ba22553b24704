/*
 * Loads the home pages' data from several backends into LiveData that the home screens observe.
 * The profile read starts in the constructor. Everything else starts only when a screen calls a
 * get or load method, and each of those needs its repository or facade set through the matching
 * setter first. Most loads go through load, which writes a LiveData only when the call succeeded,
 * so a failure leaves the last value in place. Saving favourite buttons chains into a fresh read,
 * and the productivity and branch-saving calls report to the caller instead of a LiveData.
 */
package com.global.imac.global360.data.model.viewmodel.home.navigation;

import android.location.Address;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.global.imac.global360.data.database.repository.Usuario360Repository;
import com.global.imac.global360.data.model.dataclasses.DirectoryContact;
import com.global.imac.global360.data.model.dataclasses.MessageContentItem;
import com.global.imac.global360.data.model.dataclasses.interfaces.OnFinishOperation;
import com.global.imac.global360.data.model.dataclasses.requests.MensajeUsuarioRequest;
import com.global.imac.global360.data.model.dataclasses.responses.SessionIdResponse;
import com.global.imac.global360.data.model.dataclasses.responses.home.HomeButtonResponse;
import com.global.imac.global360.data.model.dataclasses.responses.home.HomeSegmentResponse;
import com.global.imac.global360.data.model.dataclasses.responses.home.work.ProductivityResponse;
import com.global.imac.global360.data.model.dataclasses.responses.home.work.WorkHoursResponse;
import com.global.imac.global360.data.model.dataclasses.responses.home.work.WorkProfileResponse;
import com.global.imac.global360.data.model.viewmodel.MobileCardViewModel;
import com.global.imac.global360.data.remote.Claro360Repository;
import com.global.imac.global360.data.remote.CommuteRepository;
import com.global.imac.global360.data.remote.Empresa360Repository;
import com.global.imac.global360.data.remote.GisRepository;
import com.global.imac.global360.data.remote.OnBoarding360Repository;
import com.global.imac.global360.data.remote.PaymentRepository;
import com.global.imac.global360.data.remote.PaymentRepositoryImpl;
import com.global.imac.global360.domain.model.analytics.BranchAvailableModel;
import com.global.imac.global360.domain.model.usermodules.ProfileInformation;
import com.global.imac.global360.domain.usecase.analytics.AnalyticsUseCaseFacade;
import com.global.imac.global360.ui.base.BaseViewModel;
import com.global.imac.global360.util.ConfigurationProfileUtils;
import com.global.imac.global360.util.DisposableUtils;
import com.google.gson.JsonParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import io.reactivex.rxjava3.core.Single;

/**
 * State of the home pages: the user's conversations, work profile, hours and productivity, the
 * home buttons (all of them, the city's and the user's favourites), the user's address and the
 * branches visited lately. Every load asks the backend for the signed-in user (id 360).
 */
public class MainHomeViewModel extends BaseViewModel {
    /** The id of the segment whose buttons the city card shows. */
    private static final String CITY_SEGMENT = "ciudad";

    private OnBoarding360Repository onBoarding360Repository;
    private GisRepository gisRepository;
    private CommuteRepository commuteRepository;
    private Empresa360Repository enterpriseRepository;
    private Claro360Repository claro360Repository;
    private AnalyticsUseCaseFacade analyticsUseCaseFacade;

    private final MutableLiveData<List<MessageContentItem>> messageContentItems = new MutableLiveData<>();
    private final MutableLiveData<List<DirectoryContact>> workContacts = new MutableLiveData<>();
    private final MutableLiveData<WorkProfileResponse> workProfileInformation = new MutableLiveData<>();
    private final MutableLiveData<Integer> covidIndicator = new MutableLiveData<>();
    private final MutableLiveData<String> userAddress = new MutableLiveData<>();
    private final MutableLiveData<WorkHoursResponse> workHours = new MutableLiveData<>();
    private final MutableLiveData<List<HomeButtonResponse>> userHomeSegmentButtons = new MutableLiveData<>();
    private final MutableLiveData<List<HomeButtonResponse>> userWorkSegmentButtons = new MutableLiveData<>();
    private final MutableLiveData<List<HomeButtonResponse>> homeSegmentButtons = new MutableLiveData<>();
    private final MutableLiveData<List<HomeButtonResponse>> homeCitySegmentButtons = new MutableLiveData<>();
    private final MutableLiveData<List<BranchAvailableModel>> branchesRecent = new MutableLiveData<>();
    private PaymentRepository paymentRepository;
    private PaymentRepositoryImpl paymentRepositoryImpl;
    private final MutableLiveData<ProfileInformation> profileInformation = new MutableLiveData<>();
    /**
     * Holds the payments session answer from getSessionId. Nothing is written to it when that call
     * fails.
     */
    private final MutableLiveData<SessionIdResponse> userSessionId = new MutableLiveData<>();

    public MainHomeViewModel(Usuario360Repository repository) {
        super(repository);
        // The profile subscription goes into the same composite disposable as every later request,
        // so disposing the composite ends it too.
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
        // Uses the first stored session and the same request builder as MobileCardViewModel. An
        // empty session table makes get(0) throw inside flatMap, and so does an unset
        // paymentRepositoryImpl. Either way the Single ends in error and getUserSessionId() keeps
        // its value.
        DisposableUtils.addDisposableSingleForAServiceWeb(getCompositeDisposable(),
                getUserRepository().getUserSessionIds().flatMap(sessions ->
                        paymentRepositoryImpl.getSessionId(MobileCardViewModel.sessionRequest(sessions.get(0)))),
                (success, message, response) -> {
                    if (success) userSessionId.setValue(response);
                });
    }

    public void setOnBoarding360Repository(OnBoarding360Repository onBoarding360Repository) {
        this.onBoarding360Repository = onBoarding360Repository;
    }

    public void setGisRepository(GisRepository gisRepository) {
        this.gisRepository = gisRepository;
    }

    public void setCommuteRepository(CommuteRepository commuteRepository) {
        this.commuteRepository = commuteRepository;
    }

    public void setEnterpriseRepository(Empresa360Repository enterpriseRepository) {
        this.enterpriseRepository = enterpriseRepository;
    }

    public void setClaro360Repository(Claro360Repository claro360Repository) {
        this.claro360Repository = claro360Repository;
    }

    public void setAnalyticsUseCaseFacade(AnalyticsUseCaseFacade analyticsUseCaseFacade) {
        this.analyticsUseCaseFacade = analyticsUseCaseFacade;
    }

    public MutableLiveData<List<MessageContentItem>> getMessageContentItems() {
        return messageContentItems;
    }

    public MutableLiveData<List<DirectoryContact>> getWorkContactsList() {
        return workContacts;
    }

    public MutableLiveData<WorkProfileResponse> getWorkProfileInformation() {
        return workProfileInformation;
    }

    public MutableLiveData<Integer> getCovidIndicator() {
        return covidIndicator;
    }

    public MutableLiveData<String> getUserAddress() {
        return userAddress;
    }

    public MutableLiveData<WorkHoursResponse> getWorkHours() {
        return workHours;
    }

    public MutableLiveData<List<HomeButtonResponse>> getUserHomeSegmentButtons() {
        return userHomeSegmentButtons;
    }

    public MutableLiveData<List<HomeButtonResponse>> getUserWorkSegmentButtons() {
        return userWorkSegmentButtons;
    }

    public MutableLiveData<List<HomeButtonResponse>> getHomeSegmentButtons() {
        return homeSegmentButtons;
    }

    public MutableLiveData<List<HomeButtonResponse>> getHomeCitySegmentButtons() {
        return homeCitySegmentButtons;
    }

    public MutableLiveData<List<BranchAvailableModel>> getBranchesRecent() {
        return branchesRecent;
    }

    /**
     * Only the id 360 is filled, read from the profile singleton on every call, so a change of
     * signed-in user shows in the next request. Several loads below take just that id back out.
     */
    private MensajeUsuarioRequest userRequest() {
        MensajeUsuarioRequest request = new MensajeUsuarioRequest();
        request.setId360(ConfigurationProfileUtils.getInstance().getId360());
        return request;
    }

    /** Runs the request and hands its result to the consumer; a failure changes nothing. */
    private <T> void load(Single<T> request, Consumer<T> consumer) {
        // The error is neither logged here nor passed on. Callers that must know about failures go
        // through DisposableUtils directly, as getProductivityService and saveBranchRecent do.
        DisposableUtils.addDisposableSingleForAServiceWeb(getCompositeDisposable(), request, (success, error, result) -> {
            if (success) consumer.accept(result);
        });
    }

    public void getWorkProfileInfo() {
        load(enterpriseRepository.getWorkProfile(userRequest()), profile -> {
            // The covid indicator comes from the same profile, so both LiveData change together.
            workProfileInformation.setValue(profile);
            covidIndicator.setValue(profile.getIndicador_covid());
        });
    }

    public void getWorkHoursStatus(WorkProfileResponse workProfile) {
        load(enterpriseRepository.getWorkHours(userRequest()), workHours::setValue);
    }

    public void getWorkContacts() {
        load(commuteRepository.getDirectory(userRequest().getId360()), workContacts::setValue);
    }

    public void getUserConversations() {
        load(commuteRepository.getConversations(userRequest().getId360()), messageContentItems::setValue);
    }

    /** The user's favourite buttons; the work card lists them with "show more" last. */
    public void getUserHomeButtons() {
        load(onBoarding360Repository.getUserHomeButtons(userRequest()), buttons -> {
            userHomeSegmentButtons.setValue(buttons);
            // The copy keeps the plain favourites list free of the extra entry. With three
            // favourites, the work card gets four buttons, the last with id showMore and the label
            // Ver más.
            List<HomeButtonResponse> withShowMore = new ArrayList<>(buttons);
            HomeButtonResponse showMore = new HomeButtonResponse();
            showMore.setId("showMore");
            showMore.setName("Ver más");
            withShowMore.add(showMore);
            userWorkSegmentButtons.setValue(withShowMore);
        });
    }

    public void getHomeButtons() {
        load(onBoarding360Repository.getHomeButtons(), segments -> {
            // The answer is streamed twice, once over all segments and once over the city segment
            // alone, because a stream can be consumed only once. Both lists are written from the
            // same answer.
            homeSegmentButtons.setValue(buttonsOf(segments.stream()));
            homeCitySegmentButtons.setValue(buttonsOf(segments.stream().filter(segment -> CITY_SEGMENT.equals(segment.getId()))));
        });
    }

    /**
     * Walks the segments, then each segment's categories, then each category's buttons, in order,
     * and keeps only the first of any buttons equal by equals. For example, categories holding a,
     * b and b, c give a, b, c.
     */
    private static List<HomeButtonResponse> buttonsOf(java.util.stream.Stream<HomeSegmentResponse> segments) {
        return segments.flatMap(segment -> segment.getCategories().stream())
                .flatMap(category -> category.getButtons().stream())
                .distinct()
                .collect(Collectors.toList());
    }

    /** Saves the buttons as the user's favourites, then reloads them. */
    public void saveFavotitesHomeButtons(List<HomeButtonResponse> buttons) throws JSONException {
        // The body is built with org.json and handed to Gson by printing and parsing it again. It
        // is an object whose id360 is the signed-in user and whose botones holds the button ids in
        // list order.
        JSONArray ids = new JSONArray();
        for (HomeButtonResponse button : buttons) ids.put(button.getId());
        JSONObject body = new JSONObject();
        body.put("id360", userRequest().getId360());
        body.put("botones", ids);
        // The answer itself is ignored. After a successful save, getUserHomeButtons reads the
        // favourites again, which refreshes both the plain and the show-more lists; a failed save
        // reloads nothing.
        load(onBoarding360Repository.saveFavoriteHomeButtons(JsonParser.parseString(body.toString()).getAsJsonObject()),
                response -> getUserHomeButtons());
    }

    /**
     * Asks for the id 360 it is given rather than the signed-in user's. It hands the raw outcome,
     * success flag included, to the caller's listener, so failures are the caller's to handle.
     */
    public void getProductivityService(String id360, DisposableUtils.OnResultListener<ProductivityResponse> listener) {
        MensajeUsuarioRequest request = new MensajeUsuarioRequest();
        request.setId360(id360);
        DisposableUtils.addDisposableSingleForAServiceWeb(getCompositeDisposable(), enterpriseRepository.getProductivity(request), listener);
    }

    /** Shows the place found for the user's position, or "No disponible" when none was found. */
    public void searchUserLocation(Address address) {
        // The text is the locality, a comma and a space, then the administrative area; a null
        // address gives the fixed text.
        userAddress.setValue(address == null ? "No disponible"
                : address.getLocality() + ", " + address.getAdminArea());
    }

    public void loadBranchesRecent() {
        // Needs setAnalyticsUseCaseFacade first. A failed read keeps the previous list.
        load(analyticsUseCaseFacade.getBranchesRecent(userRequest().getId360()), branchesRecent::setValue);
    }

    /** Records the branch as visited lately, then finishes whether or not that was saved. */
    public void saveBranchRecent(BranchAvailableModel branch, OnFinishOperation finishOperation) {
        // The finish callback runs whatever the outcome and gets no status. branchesRecent is not
        // reloaded here, so a caller that wants the new list calls loadBranchesRecent.
        DisposableUtils.addDisposableSingleForAServiceWeb(getCompositeDisposable(),
                analyticsUseCaseFacade.saveBranchRecent(userRequest().getId360(), branch),
                (success, error, response) -> finishOperation.finish());
    }
}
