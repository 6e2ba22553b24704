package com.global.imac.global360.ui.feature.app;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Configuration;

import com.global.imac.global360.di.AppComponent;
import com.global.imac.global360.di.AppModule;
import com.global.imac.global360.di.DaggerAppComponent;

/**
 * The app's Application: it builds the object graph once and keeps itself reachable for the
 * classes that need a context outside a screen. WorkManager makes its workers with the graph's
 * factory.
 */
public class Application360 extends Application implements Configuration.Provider {

    private static Application360 application360;
    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        application360 = this;
        appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
    }

    public static Application360 getApplication360() {
        return application360;
    }

    public static Context getContext() {
        return application360.getApplicationContext();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().setWorkerFactory(appComponent.workerFactory()).build();
    }
}
