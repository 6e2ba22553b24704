/*
 * Builds the app's shared infrastructure for Dagger: one Gson, one Retrofit client that parses
 * JSON with that Gson and returns RxJava 3 types, and one Room database. Each remote repository is
 * a Retrofit-made implementation of its interface, and all of them share that single client and
 * base URL. Usuario360Repository wraps the database instead. Every provider is @Singleton, so each
 * object is built once per component.
 */
package com.global.imac.global360.di;

import android.app.Application;

import androidx.room.Room;

import com.global.imac.global360.R;
import com.global.imac.global360.data.database.AppDatabase;
import com.global.imac.global360.data.database.repository.Usuario360Repository;
import com.global.imac.global360.data.remote.CatalogRepository;
import com.global.imac.global360.data.remote.CodigoInvitacionesRepository;
import com.global.imac.global360.data.remote.Empresa360Repository;
import com.global.imac.global360.data.remote.GisRepository;
import com.global.imac.global360.data.remote.MobileCardRepository;
import com.global.imac.global360.data.remote.OnBoarding360Repository;
import com.global.imac.global360.data.remote.PaymentRepository;
import com.global.imac.global360.data.remote.PaymentRepositoryImpl;
import com.global.imac.global360.data.remote.VideoVigilanciaRepository;
import com.google.gson.Gson;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import com.global.imac.global360.data.remote.Claro360Repository;
import com.global.imac.global360.data.remote.CommuteRepository;

/** Provides the backend's services (Retrofit) and the local database. */
@Module
public class AppModule {

    /** The system property that points the app at another backend (tests, a local stand-in). */
    public static final String API_URL_PROPERTY = "api.url";

    /**
     * Supplies the context for the database and the string resource that holds the default base
     * URL.
     */
    private final Application application;

    /**
     * Dagger cannot create this module by itself because of the constructor argument, so an
     * instance must be handed in when the component is created.
     */
    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Gson provideGson() {
        return new Gson();
    }

    @Provides
    @Singleton
    Retrofit provideRetrofit(Gson gson) {
        // The system property takes precedence over the resource: with api.url unset, the base URL
        // comes from R.string.api_base_url. Retrofit rejects a base URL whose path does not end in
        // "/".
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(API_URL_PROPERTY, application.getString(R.string.api_base_url)))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    AppDatabase provideDatabase() {
        // fallbackToDestructiveMigration makes Room drop and recreate all tables when the schema
        // version changes without a matching migration. Stored local data is then lost instead of
        // the app crashing on open.
        return Room.databaseBuilder(application, AppDatabase.class, "global360.db")
                .fallbackToDestructiveMigration()
                .build();
    }

    @Provides
    @Singleton
    Usuario360Repository provideUsuario360Repository(AppDatabase database) {
        // Receives the single database instance, so all local reads and writes go through the same
        // Room database.
        return new Usuario360Repository(database);
    }

    @Provides
    @Singleton
    OnBoarding360Repository provideOnBoarding360Repository(Retrofit retrofit) {
        // retrofit.create turns the interface's annotated methods into HTTP calls. The same
        // pattern repeats for each remote repository below.
        return retrofit.create(OnBoarding360Repository.class);
    }

    @Provides
    @Singleton
    Empresa360Repository provideEmpresa360Repository(Retrofit retrofit) {
        return retrofit.create(Empresa360Repository.class);
    }

    @Provides
    @Singleton
    CodigoInvitacionesRepository provideCodigoInvitacionesRepository(Retrofit retrofit) {
        return retrofit.create(CodigoInvitacionesRepository.class);
    }

    @Provides
    @Singleton
    VideoVigilanciaRepository provideVideoVigilanciaRepository(Retrofit retrofit) {
        return retrofit.create(VideoVigilanciaRepository.class);
    }

    @Provides
    @Singleton
    MobileCardRepository provideMobileCardRepository(Retrofit retrofit) {
        return retrofit.create(MobileCardRepository.class);
    }

    @Provides
    @Singleton
    PaymentRepository providePaymentRepository(Retrofit retrofit) {
        return retrofit.create(PaymentRepository.class);
    }

    @Provides
    @Singleton
    PaymentRepositoryImpl providePaymentRepositoryImpl(PaymentRepository paymentRepository) {
        // Takes the Retrofit-made PaymentRepository from the provider above, so the wrapper and
        // direct users of the interface share one service instance.
        return new PaymentRepositoryImpl(paymentRepository);
    }

    @Provides
    @Singleton
    CatalogRepository provideCatalogRepository(Retrofit retrofit) {
        return retrofit.create(CatalogRepository.class);
    }

    @Provides
    @Singleton
    CommuteRepository provideCommuteRepository(Retrofit retrofit) {
        return retrofit.create(CommuteRepository.class);
    }

    @Provides
    @Singleton
    GisRepository provideGisRepository(Retrofit retrofit) {
        return retrofit.create(GisRepository.class);
    }

    @Provides
    @Singleton
    Claro360Repository provideClaro360Repository(Retrofit retrofit) {
        return retrofit.create(Claro360Repository.class);
    }
}
