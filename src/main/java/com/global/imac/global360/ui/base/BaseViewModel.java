package com.global.imac.global360.ui.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.global.imac.global360.data.database.dbmodels.modules.UsuariosApp;
import com.global.imac.global360.data.database.repository.Usuario360Repository;
import com.global.imac.global360.domain.model.usermodules.Claro360Information;
import com.global.imac.global360.domain.model.usermodules.ProfileInformation;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import timber.log.Timber;

/** Base of the app's view models: the local user repository and the subscriptions to dispose. */
public abstract class BaseViewModel extends ViewModel {

    private final Usuario360Repository userRepository;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public BaseViewModel(Usuario360Repository userRepository) {
        this.userRepository = userRepository;
    }

    public Usuario360Repository getUserRepository() {
        return userRepository;
    }

    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    /** Loads the app's stored user (credentials and device) into appUser. */
    public Disposable getAppUsers(Usuario360Repository repository, MutableLiveData<UsuariosApp> appUser) {
        return repository.getUserApp()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(appUser::setValue, error -> Timber.e(error, "getAppUsers>"));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        CompositeDisposable disposable = getCompositeDisposable();
        if (disposable != null) disposable.clear();
    }

    /** Posts the stored profile of the user. */
    public Disposable getProfiles(Usuario360Repository repository, MutableLiveData<ProfileInformation> profileInformation) {
        return postStored(repository.getProfileInformation(), profileInformation);
    }

    /** Posts the stored account of the user. */
    public Disposable getClaroModule(Usuario360Repository repository, MutableLiveData<Claro360Information> claro360Information) {
        return postStored(repository.getClaro360Information(), claro360Information);
    }

    /** Reads off the main thread and posts what is stored; nothing is posted when nothing is. */
    private static <T> Disposable postStored(Single<T> stored, MutableLiveData<T> liveData) {
        return stored.subscribeOn(Schedulers.io())
                .subscribe(liveData::postValue, e -> Timber.w("Nada guardado: " + e.getMessage()));
    }
}
