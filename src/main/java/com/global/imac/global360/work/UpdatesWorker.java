/*
 * Background WorkManager job that asks the server whether a newer app version exists and, if so,
 * posts a notification that deep-links to the update download screen. doWork runs the check
 * synchronously: the result callbacks either set checkFailed or build the notification, and doWork
 * then turns that flag into retry or success. The nested Factory builds each worker with a
 * repository taken from an injected Provider.
 */
package com.global.imac.global360.work;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.navigation.NavDeepLinkBuilder;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.global.imac.global360.R;
import com.global.imac.global360.data.model.dataclasses.requests.ConsultaNuevaVersionRequest;
import com.global.imac.global360.data.model.dataclasses.responses.VersionAppResponse;
import com.global.imac.global360.data.remote.OnBoarding360Repository;
import com.global.imac.global360.ui.feature.MainActivity;
import com.global.imac.global360.ui.feature.UpdateDownloadFragmentArgs;
import com.global.imac.global360.util.Constants;
import com.global.imac.global360.util.NotificationExpress;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Provider;

import timber.log.Timber;

public class UpdatesWorker extends Worker {
    private static final String TAG="UpdatesWorker";
    /**
     * Only the error callback sets this flag; it starts false for each worker instance, and doWork
     * reads it after the blocking call returns.
     */
    private boolean checkFailed;
    private final OnBoarding360Repository onBoarding360Repository;

    public UpdatesWorker(@NonNull Context context, @NonNull WorkerParameters workerParams, OnBoarding360Repository onBoarding360Repository) {
        super(context, workerParams);
        this.onBoarding360Repository = onBoarding360Repository;
    }

    @NonNull
    @Override
    public Result doWork() {
        Timber.tag(TAG).d("WorkerUpdates");
        checkForUpdates();
        // checkForUpdates waits for the reply, so a check that failed is retried later.
        return checkFailed ? Result.retry() : Result.success();
    }
    private void checkForUpdates(){

        ConsultaNuevaVersionRequest request = new ConsultaNuevaVersionRequest();

        request.setNombre(Constants.getUrlToUpdateApp());

        request.setVersion(2);

        // Errors are delivered to onError rather than thrown, so doWork does not fail on a network
        // error.
        onBoarding360Repository.postConsultaNuevaVersion(request)

                        .subscribeOn(Schedulers.io())

                        .observeOn(AndroidSchedulers.mainThread())

                        .blockingSubscribe(new DisposableSingleObserver<VersionAppResponse>() {

                            @Override
                            public void onSuccess(@io.reactivex.rxjava3.annotations.NonNull VersionAppResponse update) {
                                // A successful reply counts as success even when no update is
                                // offered; showNewUpdate decides whether to notify.
                                showNewUpdate(update);
                            }

                            // A failure posts no notification; doWork asks for a retry.
                            @Override
                            public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                                checkFailed = true;
                            }
                        });
    }

    private void showNewUpdate(VersionAppResponse update){
        Timber.tag(TAG).d("Consulta de actualizacion: "+update.toString());
        // Nothing is shown unless the server flags an update. The description and URL are packed
        // into the fragment's navigation arguments.
        if(update.isActualizar()){
            UpdateDownloadFragmentArgs args= new UpdateDownloadFragmentArgs.Builder()
                    .setDescription(update.getDescripcion())
                    .setUrlUpdate(update.getUrl())
                    .build();
            // The pending intent opens MainActivity on the navigation graph at
            // updateDownloadFragment with those arguments, so tapping the notification lands on
            // the download screen.
            PendingIntent pendingIntent=new NavDeepLinkBuilder(getApplicationContext())
                    .setComponentName(MainActivity.class)
                    .setGraph(R.navigation.navigation)
                    .setDestination(R.id.updateDownloadFragment)
                    .setArguments(args.toBundle())
                    .createPendingIntent();
            Notification notification=NotificationExpress.CreaNotificacion(
                    getApplicationContext(), "360_UPDATES", new NotificationExpress.NotificationData(
                            update.getEstado(),
                            "Hay una nueva versión de la app 360",
                            update.getDescripcion(),
                            null,
                            pendingIntent),
                    true);
            // The id is the current time cut to an int, so each notification gets its own id
            // rather than replacing an earlier one.
            NotificationManagerCompat.from(getApplicationContext()).notify((int)System.currentTimeMillis(),notification);
        }
    }

    /**
     * Supplies the repository argument that a plain (Context, WorkerParameters) constructor lacks.
     * Provider.get() is called on every create, so each worker takes its repository from the
     * provider at that moment.
     */
    public static class Factory implements ChildWorkerFactory {
        Provider<OnBoarding360Repository> onBoarding360RepositoryProvider;
        @Inject
        public Factory(Provider<OnBoarding360Repository> onBoarding360RepositoryProvider){
            this.onBoarding360RepositoryProvider=onBoarding360RepositoryProvider;
        }
        @Override
        public ListenableWorker create(Context appContext, WorkerParameters params) {
            return new UpdatesWorker(appContext,params,onBoarding360RepositoryProvider.get());
        }
    }
}
