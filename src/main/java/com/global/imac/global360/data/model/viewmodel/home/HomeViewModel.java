/*
 * Serves the home screen by exposing LiveData and single-shot events that the UI observes: profile
 * and module data, the app user, employee flags, video analytics, home buttons, update information
 * and a logout signal. Each load reads from a repository on the io scheduler, delivers on the main
 * thread, and posts its result into one of these holders; the subscriptions are collected in
 * compositeDisposable. Only usuarioRepository comes through the constructor, so the commute,
 * company and onboarding repositories must be set through their setters before the methods that
 * use them are called. Most onError handlers are empty, so a failed load leaves its LiveData
 * unchanged.
 */
package com.global.imac.global360.data.model.viewmodel.home;

import androidx.lifecycle.MutableLiveData;

import com.global.imac.global360.data.database.dbmodels.communication.ContactsUser;
import com.global.imac.global360.data.database.dbmodels.modules.UsuariosApp;
import com.global.imac.global360.data.database.dbmodels.modules.VideoAnalytics;
import com.global.imac.global360.data.database.repository.Usuario360Repository;
import com.global.imac.global360.data.model.dataclasses.DirectoryContact;
import com.global.imac.global360.data.model.dataclasses.requests.ConsultaNuevaVersionRequest;
import com.global.imac.global360.data.model.dataclasses.requests.MensajeUsuarioRequest;
import com.global.imac.global360.data.model.dataclasses.responses.FavoriteContactResponse;
import com.global.imac.global360.data.model.dataclasses.responses.VersionAppResponse;
import com.global.imac.global360.data.model.dataclasses.responses.home.HomeButtonResponse;
import com.global.imac.global360.data.model.dataclasses.responses.home.HomeSegmentResponse;
import com.global.imac.global360.data.model.dataclasses.responses.modules360.EmpleadosResponse;
import com.global.imac.global360.data.remote.CommuteRepository;
import com.global.imac.global360.data.remote.Empresa360Repository;
import com.global.imac.global360.data.remote.OnBoarding360Repository;
import com.global.imac.global360.domain.model.usermodules.Claro360Information;
import com.global.imac.global360.domain.model.usermodules.ProfileInformation;
import com.global.imac.global360.ui.base.BaseViewModel;
import com.global.imac.global360.util.ConfigurationProfileUtils;
import com.global.imac.global360.util.Constants;
import com.global.imac.global360.util.DisposableUtils;
import com.global.imac.global360.util.ListUtils;
import com.global.imac.global360.util.SingleLiveEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import timber.log.Timber;

public class HomeViewModel extends BaseViewModel {

    /**
     * Filled by the three subscriptions started in the constructor, so observers may see these
     * values without any further call.
     */
    private final MutableLiveData<ProfileInformation> profileInformation = new MutableLiveData<>();
    private final MutableLiveData<Claro360Information> claro360Information = new MutableLiveData<>();
    private final MutableLiveData<UsuariosApp> appUser = new MutableLiveData<>();

    /**
     * Null until the matching setter runs; getHomeButtons, checkForUpdates and
     * syncContactsAndFavorites dereference these without checking.
     */
    private CommuteRepository commuteRepository;
    private Empresa360Repository empresa360Repository;
    private final Usuario360Repository usuarioRepository;
    private OnBoarding360Repository onBoarding360Repository;

    //disposables
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * True when the first local work record has a work profile; set only by getProfiles().
     */
    private SingleLiveEvent<Boolean> employee = new SingleLiveEvent<>();
    private SingleLiveEvent<Boolean> peruEmployee = new SingleLiveEvent<>();
    /**
     * Typed as MutableLiveData but created as a SingleLiveEvent, so setVideoAnalyticsInfo can
     * replace it with any MutableLiveData.
     */
    private MutableLiveData<VideoAnalytics> videoAnalyticsInfo = new SingleLiveEvent<>();
    /**
     * These two flags are only written by their setters and read by their getters; nothing in this
     * class derives them.
     */
    private boolean isWorkHours = false;
    private boolean isDoctorProfile = false;

    private MutableLiveData<List<HomeButtonResponse>> homeSegmentButtons = new MutableLiveData<>();

    private MutableLiveData<VersionAppResponse> updateInformation = new MutableLiveData<>();

    private SingleLiveEvent<Boolean> logOut = new SingleLiveEvent<>();

    private MutableLiveData<Integer> accountIconResource = new MutableLiveData<>();

    /**
     * Replacing a LiveData here only reaches observers that subscribe afterwards; anyone already
     * observing stays on the old instance and never sees later posts.
     */
    public void setAccountIconResource(MutableLiveData<Integer> accountIconResource) {
        this.accountIconResource = accountIconResource;
    }

    public void setCommuteRepository(CommuteRepository commuteRepository) {
        this.commuteRepository = commuteRepository;
    }

    /**
     * Disposables added before the swap, including the three from the constructor, stay in the old
     * container, which getCompositeDisposable no longer returns.
     */
    public void setCompositeDisposable(CompositeDisposable compositeDisposable) {
        this.compositeDisposable = compositeDisposable;
    }

    public void setDoctorProfile(boolean doctorProfile) {
        isDoctorProfile = doctorProfile;
    }

    public void setEmployee(SingleLiveEvent<Boolean> employee) {
        this.employee = employee;
    }

    public void setEmpresa360Repository(Empresa360Repository empresa360Repository) {
        this.empresa360Repository = empresa360Repository;
    }

    public void setHomeSegmentButtons(MutableLiveData<List<HomeButtonResponse>> homeSegmentButtons) {
        this.homeSegmentButtons = homeSegmentButtons;
    }

    public void setLogOut(SingleLiveEvent<Boolean> logOut) {
        this.logOut = logOut;
    }

    public void setOnBoarding360Repository(OnBoarding360Repository onBoarding360Repository) {
        this.onBoarding360Repository = onBoarding360Repository;
    }

    public void setPeruEmployee(SingleLiveEvent<Boolean> peruEmployee) {
        this.peruEmployee = peruEmployee;
    }

    public void setUpdateInformation(MutableLiveData<VersionAppResponse> updateInformation) {
        this.updateInformation = updateInformation;
    }

    public void setVideoAnalyticsInfo(MutableLiveData<VideoAnalytics> videoAnalyticsInfo) {
        this.videoAnalyticsInfo = videoAnalyticsInfo;
    }

    public void setWorkHours(boolean workHours) {
        isWorkHours = workHours;
    }

    /**
     * The repository goes both to the base class and to the local final field that saveContactsDb
     * uses for truncate and insert.
     */
    public HomeViewModel(Usuario360Repository usuarioRepository) {
        super(usuarioRepository);
        this.usuarioRepository = usuarioRepository;
        // The three disposables come from the overloads that take a repository and a target
        // LiveData, and they join the same container as all later work.
        compositeDisposable.addAll(
                this.getProfiles(usuarioRepository, profileInformation),
                this.getClaroModule(usuarioRepository, claro360Information),
                this.getAppUsers(usuarioRepository, appUser));
    }

    public MutableLiveData<ProfileInformation> getProfileInformation() {
        return this.profileInformation;
    }

    public MutableLiveData<Claro360Information> getClaro360Information() {
        return this.claro360Information;
    }

    public MutableLiveData<UsuariosApp> getAppUser() {
        return appUser;
    }

    /**
     * Returns the field itself, so methods that call getCompositeDisposable() and methods that use
     * compositeDisposable directly add to the same container.
     */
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

    public CommuteRepository getCommuteRepository() {
        return commuteRepository;
    }

    public Empresa360Repository getEmpresa360Repository() {
        return empresa360Repository;
    }

    public Usuario360Repository getUsuarioRepository() {
        return usuarioRepository;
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

    /**
     * Reads the locally stored work records and decides the employee flag from the first one only.
     * For example, an empty list posts false, and [work=false, work=true] also posts false because
     * the second record is never looked at. On error nothing is posted.
     */
    public void getProfiles() {
        compositeDisposable.add(
                getUserRepository().getLocalWorkData().getItems()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<List<EmpleadosResponse>>() {
                            @Override
                            public void onSuccess(List<EmpleadosResponse> empleados) {
                                employee.postValue(!empleados.isEmpty() && empleados.get(0).isWorkProfile());
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        })
        );
    }


    /**
     * Reads the stored video analytics rows and posts the first row only when that row is flagged
     * as a video analytics account. Otherwise, including for an empty list, nothing is posted and
     * observers are not notified.
     */
    public void getVideoAnalytics() {
        compositeDisposable.add(
                getUserRepository().getLocalVideoAnalyticsData().getItems()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<List<VideoAnalytics>>() {
                            @Override
                            public void onSuccess(List<VideoAnalytics> videoAnalytics) {

                                if(!videoAnalytics.isEmpty() && videoAnalytics.get(0).isVideoAnalyticsAccount()) {
                                    videoAnalyticsInfo.postValue(videoAnalytics.get(0));
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        })
        );
    }


    /**
     * Fetches the home segments and flattens them through their categories into one flat list of
     * buttons. Segment and category order is kept, and distinct() drops later duplicates according
     * to HomeButtonResponse.equals. For example, buttons [A, B] and [B, C] produce [A, B, C].
     */
    public void getHomeButtons() {
        getCompositeDisposable().add(onBoarding360Repository.getHomeButtons()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<List<HomeSegmentResponse>>() {
                    @Override
                    public void onSuccess(List<HomeSegmentResponse> homeSegmentResponses) {
                        // A fresh list on each success, so the posted value never mixes buttons
                        // from an earlier call.
                        List<HomeButtonResponse> buttonList = new ArrayList<>();

                        homeSegmentResponses.forEach(homeSegmentResponse ->
                                homeSegmentResponse.getCategories().forEach(homeCategoryResponse ->
                                        buttonList.addAll(homeCategoryResponse.getButtons())));

                        // The first occurrence of each button is kept, so its position follows the
                        // first segment and category that contains it.
                        homeSegmentButtons.postValue(buttonList.stream().distinct().collect(Collectors.toList()));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }));
    }


    /**
     * Asks the onboarding service about a newer version of the app. The request name comes from
     * Constants and the version field is always 2. The response is passed on unchanged, so the
     * observer decides whether to show an update.
     */
    public void checkForUpdates() {
        ConsultaNuevaVersionRequest consultaNuevaVersionRequest = new ConsultaNuevaVersionRequest();
        consultaNuevaVersionRequest.setNombre(Constants.getUrlToUpdateApp());
        consultaNuevaVersionRequest.setVersion(2);

        getCompositeDisposable().add(
                onBoarding360Repository.postConsultaNuevaVersion(consultaNuevaVersionRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<VersionAppResponse>() {
            @Override
            public void onSuccess(VersionAppResponse versionAppResponse) {
                showNewUpdate(versionAppResponse);
            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }

    /**
     * Uses postValue so the update can be delivered whatever thread calls this method.
     */
    private void showNewUpdate(VersionAppResponse versionAppResponse) {
        updateInformation.postValue(versionAppResponse);
    }

    /**
     * Clears the local database off the main thread and posts the logout event only after clearDb
     * completes. On failure the error is only logged, so logOut never fires and the user stays on
     * the home screen.
     */
    public void logOut() {
        getCompositeDisposable().add(Completable.fromAction(getUserRepository()::clearDb)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    Timber.d("ClearTables Success");
                    logOut.postValue(true);
                }, e -> {
                    Timber.d("ClearTables error" +  e);
                }));
    }

    /**
     * Downloads the directory and the favorites list for the same id360 and merges them before
     * replacing the local contacts. Single.zip waits for both requests. If either one fails, the
     * zip fails, the empty onError runs, and the local contacts table is left as it was.
     */
    public void syncContactsAndFavorites() {
        Timber.d("syncContactsAndFavorites : sincronizando contactos del servidor con database local");

        MensajeUsuarioRequest mensajeUsuarioRequest = new MensajeUsuarioRequest();
        // The favorites request and the directory request must both use the same id360 so that
        // favorite ids match directory contacts.
        mensajeUsuarioRequest.setId360(ConfigurationProfileUtils.getInstance().getId360());

        final Single<List<DirectoryContact>> directoryRequest = commuteRepository.getDirectory(ConfigurationProfileUtils.getInstance().getId360());
        final Single<List<FavoriteContactResponse>> favoritesRequest = empresa360Repository.postConsultarFavoritos(mensajeUsuarioRequest);

        getCompositeDisposable().add(

                Single.zip(directoryRequest, favoritesRequest, (directoryContacts, favoritos) -> {
                    // For each favorite, the first directory contact whose id360 equals the
                    // favorite's id is marked "1". For example, directory ids [5, 7] with
                    // favorites [7, 9] marks only contact 7, because 9 has no match. Unmatched
                    // contacts keep whatever favorite value the server sent.
                    for (final FavoriteContactResponse favorito: favoritos) {
                        directoryContacts.stream().filter(
                                contacto -> contacto.getId360().equals(favorito.getId360Favorito())).findFirst().ifPresent(
                                        contacto -> contacto.setFavorite("1")
                        );
                    }
                    // The same list is returned with its matching entries changed in place; it is
                    // not copied.
                    return directoryContacts;
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<List<DirectoryContact>>() {
                            @Override
                            public void onSuccess(List<DirectoryContact> contactsApi) {
                                /*
                                    Se eliminan todos los contactos actuales para reemplazarlos por los obtenidos desde el servidor
                                 */
                                saveContactsDb(contactsApi);
                            }

                            @Override
                            public void onError(Throwable e) {
                            }
                        }));
    }

    /**
     * Replaces every stored contact with the given list in two Room steps: truncate first, then
     * insert. The insert is started inside the truncate callback so it always runs after the
     * delete has finished. It runs whether the delete succeeded or failed.
     */
    private void saveContactsDb(final List<DirectoryContact> directoryContactList) {
        /*
        Se eliminan todos los antiguos contactos que se encuentran en la base de datos para reemplazarlos por los recién obtenidos
         */
        final CompositeDisposable contactsDisposable = new CompositeDisposable();
        // ListUtils.getListNoNull is used only to get the size for this log line; the conversion
        // below reads directoryContactList directly.
        Timber.d("syncContactsAndFavorites> se intentaran guardar : " + ListUtils.getListNoNull(directoryContactList).size() + " contactos en la base de datos");
        DisposableUtils.addDisposableSingleInMainThreadForRoom(
                contactsDisposable,
                usuarioRepository.truncateTableContacts(),
                (isSuccess, error, rowsDeleted) -> {
                    // A failed delete is only logged and does not stop the insert that follows.
                    if (!isSuccess) {
                        Timber.e("syncContactsAndFavorites> error al eliminar todos los contactos : " + error);
                    } else {
                        Timber.d("syncContactsAndFavorites> se leiminaron todos los contactos : " + rowsDeleted);
                    }
                /*
                Se insertan los contactos obtenidos del servidor para reemplazar por los antiguos que se eliminaron previamente
                 */
                    final ContactsUser[] arrayContactos = directoryContactList.stream().map(ContactsUser::new).toArray(ContactsUser[] ::new);
                    DisposableUtils.addDisposableSingleInMainThreadForRoom(
                            contactsDisposable,
                            usuarioRepository.insertContacts(arrayContactos),
                            (insertSuccess, insertError, ids) -> {
                                if (!insertSuccess) {
                                    Timber.e("syncContactsAndFavorites> error al guardar contacto : " + insertError);
                                } else {
                                    // One id comes back for each inserted row, so this count
                                    // should match the number of contacts logged above when the
                                    // insert succeeds.
                                    Timber.d("syncContactsAndFavorites> se guardaron los contactos : " + ids.size());
                                }
                            });
                });
    }
}
