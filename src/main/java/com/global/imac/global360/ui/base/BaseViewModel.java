package com.global.imac.global360.ui.base;

import androidx.lifecycle.ViewModel;

import com.global.imac.global360.data.database.repository.Usuario360Repository;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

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

    @Override
    protected void onCleared() {
        super.onCleared();
        CompositeDisposable disposable = getCompositeDisposable();
        if (disposable != null) disposable.clear();
    }
}
