package com.global.imac.global360.ui.feature.work;

import androidx.lifecycle.MutableLiveData;

import com.global.imac.global360.data.database.repository.Usuario360Repository;
import com.global.imac.global360.data.remote.Empresa360Repository;
import com.global.imac.global360.ui.base.BaseViewModel;
import com.global.imac.global360.util.DisposableUtils;

import java.util.function.Consumer;

import io.reactivex.rxjava3.core.Single;

/**
 * Base of the work reports' view models: the company service, the worker's data that the report
 * forms share, and the web calls they schedule.
 */
public class WorkViewModel extends BaseViewModel {

    private Empresa360Repository companyRepository;
    private final MutableLiveData<String> name = new MutableLiveData<>();
    private final MutableLiveData<String> area = new MutableLiveData<>();
    private final MutableLiveData<String> typeDocument = new MutableLiveData<>();
    private final MutableLiveData<String> numberDocument = new MutableLiveData<>();
    private final MutableLiveData<String> email = new MutableLiveData<>();
    private final MutableLiveData<String> departament = new MutableLiveData<>();
    private final MutableLiveData<String> province = new MutableLiveData<>();

    public WorkViewModel(Usuario360Repository userRepository) {
        super(userRepository);
    }

    public Empresa360Repository getCompanyRepository() {
        return companyRepository;
    }

    public void setCompanyRepository(Empresa360Repository companyRepository) {
        this.companyRepository = companyRepository;
    }

    public MutableLiveData<String> getName() {
        return name;
    }

    public MutableLiveData<String> getArea() {
        return area;
    }

    public MutableLiveData<String> getTypeDocument() {
        return typeDocument;
    }

    public MutableLiveData<String> getNumberDocument() {
        return numberDocument;
    }

    public MutableLiveData<String> getEmail() {
        return email;
    }

    public MutableLiveData<String> getDepartament() {
        return departament;
    }

    public MutableLiveData<String> getProvince() {
        return province;
    }

    /** Runs the call off the main thread and hands its result, or null when it fails, to onResult on the main thread. */
    public <T> void scheduleAdd(Single<T> single, Consumer<T> onResult) {
        // DisposableUtils logs a failure; the result handed on is then null.
        DisposableUtils.addDisposableSingleForAServiceWeb(getCompositeDisposable(), single,
                (success, error, result) -> onResult.accept(result));
    }
}
