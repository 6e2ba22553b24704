/*
 * Backs the home screen. It reads the local user, employee and video-analytics rows through the
 * Usuario360Repository and fetches home buttons and version information through
 * OnBoarding360Repository. Each result is published on a MutableLiveData or SingleLiveEvent that
 * the screen observes. Nearly every RxJava chain does its work on the io scheduler, delivers on
 * the main thread and is added to one CompositeDisposable. OnBoarding360Repository is not created
 * here, so setOnBoarding360Repository must run before getHomeButtons, checkForUpdates or the
 * automatic branch of muteNotifications. That branch also needs appUser to already hold a user,
 * which getUsers provides.
 */
package com.global.imac.global360.data.model.viewmodel.home;

import androidx.lifecycle.MutableLiveData;

import com.global.imac.global360.data.database.dbmodels.modules.UsuariosApp;
import com.global.imac.global360.data.database.dbmodels.modules.VideoAnalytics;
import com.global.imac.global360.data.database.repository.Usuario360Repository;
import com.global.imac.global360.data.model.dataclasses.requests.ConsultaNuevaVersionRequest;
import com.global.imac.global360.data.model.dataclasses.responses.DispositivosResponse;
import com.global.imac.global360.data.model.dataclasses.responses.RegistroModuloResponse;
import com.global.imac.global360.data.model.dataclasses.responses.VersionAppResponse;
import com.global.imac.global360.data.model.dataclasses.responses.home.HomeButtonResponse;
import com.global.imac.global360.data.model.dataclasses.responses.home.HomeSegmentResponse;
import com.global.imac.global360.data.model.dataclasses.responses.modules360.EmpleadosResponse;
import com.global.imac.global360.data.remote.OnBoarding360Repository;
import com.global.imac.global360.domain.model.usermodules.Claro360Information;
import com.global.imac.global360.domain.model.usermodules.ProfileInformation;
import com.global.imac.global360.ui.base.BaseViewModel;
import com.global.imac.global360.util.Constants;
import com.global.imac.global360.util.SingleLiveEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.observers.DisposableCompletableObserver;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import timber.log.Timber;

public class HomeOptionsViewModel extends BaseViewModel {

    /**
     * Filled by the two-argument getProfiles call made in the constructor; the no-argument
     * getProfiles() below posts to employee instead.
     */
    private final MutableLiveData<ProfileInformation> profileInformation;

    private final MutableLiveData<Claro360Information> claro360Information;

    private final MutableLiveData<UsuariosApp> appUser;

    private CompositeDisposable compositeDisposable;

    private OnBoarding360Repository onBoarding360Repository;

    /**
     * One-shot flag that is true only when the first cached employee row exists and reports a work
     * profile.
     */
    private SingleLiveEvent<Boolean> employee;

    /**
     * Created and exposed here, but no method in this class posts to it.
     */
    private SingleLiveEvent<Boolean> peruEmployee;

    /**
     * Posted only when the first cached row is a video-analytics account; in every other case
     * nothing is posted, not even null.
     */
    private MutableLiveData<VideoAnalytics> videoAnalyticsInfo;

    /**
     * This flag and isDoctorProfile change only through their setters, and nothing in this class
     * reads them.
     */
    private boolean isWorkHours;

    private boolean isDoctorProfile;

    private MutableLiveData<List<HomeButtonResponse>> homeSegmentButtons;

    private MutableLiveData<VersionAppResponse> updateInformation;

    private SingleLiveEvent<Boolean> logOut;

    private MutableLiveData<Integer> accountIconResource;

    /**
     * Two-element list: index 1 is always the automaticCall flag of the request that produced it,
     * and index 0 is either the requested mute value or the outcome of the update.
     */
    private MutableLiveData<List<Boolean>> mutedDevice;

    /**
     * All observable holders are created before the two repository loads start, because those
     * loads receive profileInformation and claro360Information as arguments and would otherwise
     * get null.
     */
    public HomeOptionsViewModel(Usuario360Repository repository) {
        super(repository);
        this.employee = new SingleLiveEvent<>();
        this.peruEmployee = new SingleLiveEvent<>();
        this.videoAnalyticsInfo = new SingleLiveEvent<>();
        this.isWorkHours = false;
        this.isDoctorProfile = false;
        this.profileInformation = new MutableLiveData<>();
        this.claro360Information = new MutableLiveData<>();
        this.appUser = new MutableLiveData<>();
        this.homeSegmentButtons = new MutableLiveData<>();
        this.updateInformation = new MutableLiveData<>();
        this.logOut = new SingleLiveEvent<>();
        this.accountIconResource = new MutableLiveData<>();
        this.mutedDevice = new MutableLiveData<>();
        this.compositeDisposable = new CompositeDisposable();

        this.compositeDisposable.addAll(
                getProfiles(repository, profileInformation),
                getClaroModule(repository, claro360Information));
    }

    public MutableLiveData<ProfileInformation> getProfileInformation() {
        return profileInformation;
    }

    public MutableLiveData<Claro360Information> getClaro360Information() {
        return claro360Information;
    }

    public MutableLiveData<UsuariosApp> getAppUser() {
        return appUser;
    }

    @Override
    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    public SingleLiveEvent<Boolean> getEmployee() {
        return employee;
    }

    public SingleLiveEvent<Boolean> getPeruEmployee() {
        return peruEmployee;
    }

    public MutableLiveData<VideoAnalytics> getVideoAnalyticsInfo() {
        return videoAnalyticsInfo;
    }

    public boolean isWorkHours() {
        return isWorkHours;
    }

    public boolean isDoctorProfile() {
        return isDoctorProfile;
    }

    public OnBoarding360Repository getOnBoarding360Repository() {
        return onBoarding360Repository;
    }

    public MutableLiveData<List<HomeButtonResponse>> getHomeSegmentButtons() {
        return homeSegmentButtons;
    }

    public MutableLiveData<VersionAppResponse> getUpdateInformation() {
        return updateInformation;
    }

    public SingleLiveEvent<Boolean> getLogOut() {
        return logOut;
    }

    public MutableLiveData<Integer> getAccountIconResource() {
        return accountIconResource;
    }

    public MutableLiveData<List<Boolean>> getMutedDevice() {
        return mutedDevice;
    }

    public void setOnBoarding360Repository(OnBoarding360Repository onBoarding360Repository) {
        this.onBoarding360Repository = onBoarding360Repository;
    }

    /**
     * Swapping a holder through this or the other holder setters leaves observers that are already
     * attached listening on the old instance.
     */
    public void setHomeSegmentButtons(MutableLiveData<List<HomeButtonResponse>> homeSegmentButtons) {
        this.homeSegmentButtons = homeSegmentButtons;
    }

    public void setUpdateInformation(MutableLiveData<VersionAppResponse> updateInformation) {
        this.updateInformation = updateInformation;
    }

    public void setLogOut(SingleLiveEvent<Boolean> logOut) {
        this.logOut = logOut;
    }

    public void setAccountIconResource(MutableLiveData<Integer> accountIconResource) {
        this.accountIconResource = accountIconResource;
    }

    public void setMutedDevice(MutableLiveData<List<Boolean>> mutedDevice) {
        this.mutedDevice = mutedDevice;
    }

    public void setWorkHours(boolean workHours) {
        isWorkHours = workHours;
    }

    public void setDoctorProfile(boolean doctorProfile) {
        isDoctorProfile = doctorProfile;
    }

    /**
     * Chains already added to the previous CompositeDisposable stay in it; only chains added later
     * go to the new one.
     */
    public void setCompositeDisposable(CompositeDisposable compositeDisposable) {
        this.compositeDisposable = compositeDisposable;
    }

    public void setEmployee(SingleLiveEvent<Boolean> employee) {
        this.employee = employee;
    }

    public void setPeruEmployee(SingleLiveEvent<Boolean> peruEmployee) {
        this.peruEmployee = peruEmployee;
    }

    public void setVideoAnalyticsInfo(MutableLiveData<VideoAnalytics> videoAnalyticsInfo) {
        this.videoAnalyticsInfo = videoAnalyticsInfo;
    }

    /**
     * Reads the cached employee rows and posts a value on every success, including false for an
     * empty list; errors post nothing.
     */
    public void getProfiles() {

        this.compositeDisposable.add(getUserRepository().getLocalWorkData().getItems()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<List<EmpleadosResponse>>() {
                    @Override
                    public void onSuccess(List<EmpleadosResponse> data) {

                        // Only the first row counts: [work, non-work] gives true, and an empty
                        // list gives false without calling get(0).
                        employee.postValue(!data.isEmpty() && data.get(0).isWorkProfile());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }));
    }

    public void getVideoAnalytics() {

        this.compositeDisposable.add(getUserRepository().getLocalVideoAnalyticsData().getItems()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<List<VideoAnalytics>>() {
                    @Override
                    public void onSuccess(List<VideoAnalytics> data) {
                        if (!data.isEmpty() && data.get(0).isVideoAnalyticsAccount()) {

                            videoAnalyticsInfo.postValue(data.get(0));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }));
    }

    /**
     * Flattens segments into their categories and those into buttons, then removes duplicates with
     * distinct(), which keeps the first occurrence and relies on HomeButtonResponse's equals and
     * hashCode. For example, segments holding buttons [A, B] and [B, C] produce [A, B, C] when the
     * two B objects are equal.
     */
    public void getHomeButtons() {

        this.getCompositeDisposable().add(this.onBoarding360Repository.getHomeButtons()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<List<HomeSegmentResponse>>() {
                    @Override
                    public void onSuccess(List<HomeSegmentResponse> response) {
                        List<HomeButtonResponse> result = new ArrayList<>();

                        response.forEach(segment -> segment.getCategories()
                                .forEach(category -> result.addAll(category.getButtons())));

                        homeSegmentButtons.postValue(result.stream()
                                .distinct()
                                .collect(Collectors.toList()));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }));
    }

    /**
     * Builds a version query from the name returned by Constants.getUrlToUpdateApp() and the fixed
     * version 2, then passes any successful response to showNewUpdate.
     */
    public void checkForUpdates() {
        ConsultaNuevaVersionRequest request = new ConsultaNuevaVersionRequest();
        request.setNombre(Constants.getUrlToUpdateApp());
        request.setVersion(2);

        this.getCompositeDisposable().add(this.onBoarding360Repository.postConsultaNuevaVersion(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<VersionAppResponse>() {
                    @Override
                    public void onSuccess(VersionAppResponse response) {
                        showNewUpdate(response);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }));
    }

    /**
     * Posts the response unchanged; this is the only method that writes to updateInformation.
     */
    private void showNewUpdate(VersionAppResponse response) {
        this.updateInformation.postValue(response);
    }

    /**
     * Has two paths. When automaticCall is false, it only echoes [mute, false] to mutedDevice.
     * When it is true, it sends the change to the server and then to the local store, posting
     * [true, true] if both steps succeed and [false, true] if either one fails.
     */
    public void muteNotifications(boolean mute, boolean automaticCall) {

        if (!automaticCall) {
            List<Boolean> data = new ArrayList<>();
            data.add(mute);
            data.add(automaticCall);

            this.mutedDevice.postValue(data);
        } else {

            // Starts from the default constructor, so modulo is "dispositivos" and projectId is
            // "1". The user's device id goes into idModulo, not idDispositivo, and id stays null.
            // appUser must already hold a user at this point.
            DispositivosResponse device = new DispositivosResponse();
            device.setId360(this.appUser.getValue().getId360());
            device.setIdModulo(this.appUser.getValue().getDeviceId());
            // A mute request sends "1" and an unmute request sends "0".
            device.setActivo(mute ? "1" : "0");

            this.getCompositeDisposable().add(this.getOnBoarding360Repository().postRegistroModulo(device)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<RegistroModuloResponse>() {
                        @Override
                        public void onSuccess(RegistroModuloResponse response) {

                            // The local update runs only after the remote call succeeds, so the
                            // local row never changes when the server call fails.
                            Completable.fromAction(() ->
                                            getUserRepository().updateDevice(device.getId360(), device.getIdModulo(), device.getActivo(), "1"))
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeWith(new DisposableCompletableObserver() {
                                        @Override
                                        public void onComplete() {
                                            // Here index 0 reports that the update succeeded; it
                                            // does not carry the mute value.
                                            List<Boolean> data = new ArrayList<>();
                                            data.add(true);
                                            data.add(automaticCall);

                                            mutedDevice.postValue(data);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            List<Boolean> data = new ArrayList<>();
                                            data.add(false);
                                            data.add(automaticCall);

                                            mutedDevice.postValue(data);
                                        }
                                    });
                        }

                        @Override
                        public void onError(Throwable e) {
                            List<Boolean> data = new ArrayList<>();
                            data.add(false);
                            data.add(automaticCall);

                            mutedDevice.postValue(data);
                        }
                    }));
        }
    }

    /**
     * Posts only the first stored user; a null or empty list leaves appUser as it was.
     */
    public void getUsers() {
        this.getCompositeDisposable().add(this.getUserRepository().getUsuariosApp()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<List<UsuariosApp>>() {
                    @Override
                    public void onSuccess(List<UsuariosApp> usuariosApps) {

                        if (usuariosApps != null && !usuariosApps.isEmpty()) {
                            appUser.postValue(usuariosApps.get(0));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }));
    }

    /**
     * Clears the local database on the io scheduler and then signals logOut with true; if clearing
     * fails, it only logs the error, so observers receive no event.
     */
    public void logOut() {
        this.getCompositeDisposable().add(Completable.fromAction(this.getUserRepository()::clearDb)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> {
                            Timber.d("ClearTables Success");

                            this.logOut.postValue(true);
                        },
                        e -> Timber.d("ClearTables error" + e)));
    }
}
