/*
 * Runs UpdatesWorker through WorkManager against the local TestServer and checks both outcomes of
 * the version check. The first test raises the server's version to 3 and waits for exactly one
 * posted notification. It checks the notification's title, then opens MainActivity with the intent
 * behind it and waits for navigation to the update screen showing the v3 download URL. The second
 * test removes the version so the check fails, and expects the work to be queued again after a run
 * rather than finished. Both tests edit the server's data in place and set version 2 back in
 * finally, so later tests see 2 again.
 */
package com.global.imac.global360.work;

import static com.global.imac.global360.LoginSupport.await;
import static org.junit.Assert.assertEquals;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.global.imac.global360.R;
import com.global.imac.global360.TestServer;
import com.global.imac.global360.ui.feature.MainActivity;
import com.global.imac.global360.ui.feature.app.Application360;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNotificationManager;

/** B11: WorkManager makes UpdatesWorker through the app's factory; a newer version posts a notification that opens the update screen. */
@RunWith(RobolectricTestRunner.class)
public class UpdatesWorkerTest {

    @Test
    public void newVersionPostsANotificationThatOpensTheUpdateScreen() {
        JsonObject version = TestServer.start().data("version").getAsJsonObject();
        // The expected download URL further down is built from this number: version 3 gives
        // app360-v3.apk.
        version.addProperty("version", 3);
        try {
            Context context = Application360.getContext();
            ShadowNotificationManager notifications = Shadows.shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
            WorkManager.getInstance(context).enqueue(OneTimeWorkRequest.from(UpdatesWorker.class));
            // enqueue returns at once, so await polls until the worker has posted; exactly 1
            // notification is required because the assertions read index 0.
            await(() -> notifications.size() == 1);

            Notification notification = notifications.getAllNotifications().get(0);
            assertEquals("Hay una nueva versión de la app 360", notification.extras.getString(Notification.EXTRA_TITLE));
            // contentIntent is a PendingIntent; its Robolectric shadow exposes the wrapped Intent,
            // which is fed to a fresh MainActivity as a tap on the notification would be.
            Intent intent = Shadows.shadowOf(notification.contentIntent).getSavedIntent();
            MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
            await(() -> Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId() == R.id.updateDownloadFragment);
            assertEquals("http://127.0.0.1:8360/descargas/app360-v3.apk", ((TextView) activity.findViewById(R.id.tvUrlUpdate)).getText().toString());
        } finally {
            version.addProperty("version", 2);
        }
    }

    @Test
    public void checkThatFailsIsRetried() {
        // Without the latest version the server fails the check.
        JsonObject version = TestServer.start().data("version").getAsJsonObject();
        version.remove("version");
        try {
            WorkManager workManager = WorkManager.getInstance(Application360.getContext());
            OneTimeWorkRequest request = OneTimeWorkRequest.from(UpdatesWorker.class);
            workManager.enqueue(request);
            // && binds tighter than ||, so the wait ends when the work is finished (which the
            // assertion then rejects) or once at least one attempt ran and the request is back in
            // ENQUEUED, as WorkManager holds a job it will retry.
            await(() -> info(workManager, request).getState().isFinished() || info(workManager, request).getRunAttemptCount() > 0
                    && info(workManager, request).getState() == WorkInfo.State.ENQUEUED);
            assertEquals(WorkInfo.State.ENQUEUED, info(workManager, request).getState());
        } finally {
            version.addProperty("version", 2);
        }
    }

    private static WorkInfo info(WorkManager workManager, OneTimeWorkRequest request) {
        try {
            // get() blocks on the future; a checked failure becomes an AssertionError, which also
            // fails the test from inside an await lambda.
            return workManager.getWorkInfoById(request.getId()).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
