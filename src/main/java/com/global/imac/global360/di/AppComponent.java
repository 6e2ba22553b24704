/*
 * Declares the Dagger component through which the app obtains its shared objects. Each method
 * returns an instance built by AppModule or WorkerModule, or by a class with an injectable
 * constructor such as AnalyticsUseCaseFacade. Objects bound as singletons are created once per
 * component instance and reused on every later call.
 */
package com.global.imac.global360.di;

import androidx.lifecycle.ViewModelProvider;

import com.global.imac.global360.data.database.repository.Usuario360Repository;
import com.global.imac.global360.data.remote.CatalogRepository;
import com.global.imac.global360.data.remote.CodigoInvitacionesRepository;
import com.global.imac.global360.data.remote.Empresa360Repository;
import com.global.imac.global360.data.remote.MobileCardRepository;
import com.global.imac.global360.data.remote.OnBoarding360Repository;
import com.global.imac.global360.data.remote.PaymentRepository;
import com.global.imac.global360.data.remote.PaymentRepositoryImpl;
import com.global.imac.global360.data.remote.VideoVigilanciaRepository;
import com.global.imac.global360.ui.base.ViewModelFactory;
import com.global.imac.global360.work.AppWorkerFactory;
import com.global.imac.global360.work.WorkerModule;
import com.google.gson.Gson;

import javax.inject.Singleton;

import dagger.Component;
import com.global.imac.global360.data.remote.Claro360Repository;
import com.global.imac.global360.data.remote.CommuteRepository;
import com.global.imac.global360.data.remote.GisRepository;
import com.global.imac.global360.domain.usecase.analytics.AnalyticsUseCaseFacade;
import com.global.imac.global360.domain.usecase.messenger.SaveNewMessageUseCase;

/**
 * The app's object graph. ViewModelFactory fills a view model's constructor and repository setters
 * with the objects that these methods return, matched by type.
 */
@Singleton
@Component(modules = {AppModule.class, WorkerModule.class})
public interface AppComponent {
    Gson gson();

    Usuario360Repository usuario360Repository();

    OnBoarding360Repository onBoarding360Repository();

    Empresa360Repository empresa360Repository();

    ViewModelFactory viewModelFactory();

    CodigoInvitacionesRepository codigoInvitacionesRepository();

    VideoVigilanciaRepository videoVigilanciaRepository();

    MobileCardRepository mobileCardRepository();

    PaymentRepository paymentRepository();

    // Both the interface and the wrapper class are exposed. The wrapper is built from the same
    // singleton Retrofit service that paymentRepository returns.
    PaymentRepositoryImpl paymentRepositoryImpl();

    AppWorkerFactory workerFactory();

    CatalogRepository catalogRepository();

    CommuteRepository commuteRepository();

    GisRepository gisRepository();

    Claro360Repository claro360Repository();

    // No module provides this; Dagger builds it from its @Inject constructor. It has no scope, so
    // each call returns a new facade, but every one of them shares the single GisRepository.
    AnalyticsUseCaseFacade analyticsUseCaseFacade();

    // Also built from its @Inject constructor. Its class is marked @Singleton, so every call
    // returns the same instance.
    SaveNewMessageUseCase saveNewMessageUseCase();
}
