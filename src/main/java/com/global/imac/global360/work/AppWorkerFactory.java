/*
 * Creates WorkManager workers through factories injected as a map keyed by worker class. The class
 * name WorkManager passes is loaded with Class.forName and looked up in that map. A class with no
 * binding, or a name that cannot be loaded, yields null, which tells WorkManager to fall back to
 * its default factory.
 */
package com.global.imac.global360.work;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

/** WorkManager's factory: each worker is made by the ChildWorkerFactory bound to its class. */
public class AppWorkerFactory extends WorkerFactory {

    private final Map<Class<?>, Provider<ChildWorkerFactory>> factories;

    @Inject
    public AppWorkerFactory(Map<Class<?>, Provider<ChildWorkerFactory>> factories) {
        this.factories = factories;
    }

    @Nullable
    @Override
    public ListenableWorker createWorker(@NonNull Context appContext, @NonNull String workerClassName, @NonNull WorkerParameters workerParameters) {
        try {
            Provider<ChildWorkerFactory> factory = factories.get(Class.forName(workerClassName));
            return factory == null ? null : factory.get().create(appContext, workerParameters);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
