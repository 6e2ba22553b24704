/*
 * Starts location updates when the service is started and stops them when it is destroyed. It
 * hands LocationUtils the OnBoarding360Repository from the app component.
 */
package com.global.imac.global360.service.location;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.global.imac.global360.common.LocationUtils;
import com.global.imac.global360.ui.feature.app.Application360;

/** Keeps the user's position being sent to the backend while the session lasts. */
public class LocationService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LocationUtils.getInstance(this).locationUpdates(Application360.getApplication360().getAppComponent().onBoarding360Repository());
        // START_STICKY asks the system to recreate the service after it is killed and call
        // onStartCommand again, possibly with a null intent. This method does not read the intent.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        LocationUtils.getInstance(this).stopUpdates();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service runs only through start and
        // stop.
        return null;
    }
}
