/*
 * Wraps the system location service in one process-wide instance built from the application
 * context. lastLocation answers at once through the three-way listener, preferring a GPS fix over
 * a network one. searchByCoordinates reverse-geocodes a point to one address at most.
 * locationUpdates registers one GPS listener on the main looper, and that listener posts each fix
 * with the profile's id360 to the repository on the io scheduler. stopUpdates unregisters it, and
 * locationUpdates may then register again.
 */
package com.global.imac.global360.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.global.imac.global360.data.model.dataclasses.requests.UbicacionRequest;
import com.global.imac.global360.data.remote.OnBoarding360Repository;
import com.global.imac.global360.util.ConfigurationProfileUtils;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import io.reactivex.rxjava3.schedulers.Schedulers;
import timber.log.Timber;

/** The phone's position: the last one known, the place it lies in, and its updates sent to the backend. */
public class LocationUtils {

    public interface LocationUtilsListener {
        void locationResult(Location location);

        void error(Exception e);

        void locationNoAvailable();
    }

    /**
     * 5 * 60 * 1000 = 300000 ms, passed as the minimum time between GPS updates.
     */
    private static final long UPDATE_INTERVAL_MS = 5 * 60 * 1000;
    private static LocationUtils instance;
    private final Context context;
    private final LocationManager locationManager;
    private LocationListener updatesListener;

    private LocationUtils(Context context) {
        // The application context is kept, so the static instance does not hold the caller's
        // activity alive.
        this.context = context.getApplicationContext();
        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Synchronized so that two threads asking for the first time get the same instance.
     */
    public static synchronized LocationUtils getInstance(Context context) {
        if (instance == null) instance = new LocationUtils(context);
        return instance;
    }

    /** The last position known by GPS or the network; none, or no permission, is told to the listener. */
    @SuppressLint("MissingPermission")
    public void lastLocation(LocationUtilsListener listener) {
        try {
            Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            // The network provider is read only when GPS has no cached fix, so a GPS fix always
            // wins when both exist.
            if (location == null) location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (location == null) {
                listener.locationNoAvailable();
            } else {
                listener.locationResult(location);
            }
        } catch (SecurityException e) {
            listener.error(e);
        }
    }

    /** The place at the coordinates, in the given country's language, or null when none is found. */
    public Address searchByCoordinates(double latitude, double longitude, String country) {
        try {
            // The locale pairs Spanish with the given country, and at most one result is asked
            // for; a null or empty result list gives null.
            List<Address> addresses = new Geocoder(context, new Locale("es", country)).getFromLocation(latitude, longitude, 1);
            return addresses == null || addresses.isEmpty() ? null : addresses.get(0);
        } catch (IOException e) {
            Timber.e(e);
            return null;
        }
    }

    /** Sends each new position of the user to the backend, once started, until stopUpdates(). */
    @SuppressLint("MissingPermission")
    public synchronized void locationUpdates(OnBoarding360Repository onBoarding360Repository) {
        // A second call while updates run does nothing, so each fix is posted only once.
        if (updatesListener != null) return;
        updatesListener = location -> {
            UbicacionRequest request = new UbicacionRequest();
            // The id360 is read at each fix, so a fix goes out under whichever profile is current
            // at that moment.
            request.setId360(ConfigurationProfileUtils.getInstance().getId360());
            request.setLatitud(location.getLatitude());
            request.setLongitud(location.getLongitude());
            // The request runs on the io scheduler, and its result or error is only logged.
            onBoarding360Repository.postUbicacion(request).subscribeOn(Schedulers.io())
                    .subscribe(response -> Timber.d("locationUpdates> enviada"), Timber::e);
        };
        try {
            // Minimum distance 0, so only the time interval limits updates; callbacks run on the
            // main thread.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, UPDATE_INTERVAL_MS, 0, updatesListener, Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            Timber.w("locationUpdates> sin permiso o proveedor: " + e.getMessage());
            // Nothing was registered, so the field is reset and a later call can try again.
            updatesListener = null;
        }
    }

    public synchronized void stopUpdates() {
        // Removing only a registered listener; clearing the field afterwards lets locationUpdates
        // start again.
        if (updatesListener != null) locationManager.removeUpdates(updatesListener);
        updatesListener = null;
    }
}
