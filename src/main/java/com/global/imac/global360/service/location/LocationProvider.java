/*
 * Wraps Android's LocationManager and Geocoder behind one lazily created instance and a set of
 * static helpers that report through callbacks. getLastLocation checks permission, then picks the
 * freshest cached fix across enabled providers without requesting a new one. getGeocodeDirection
 * turns a position into one address on the calling thread. getIso3MXByNameState matches a state
 * name against STATES_MX, ignoring accents, case and surrounding spaces. Both callback helpers
 * answer before they return.
 */
package com.global.imac.global360.service.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.text.Normalizer;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The device's position through Android's location service, and addresses through its Geocoder.
 */
public class LocationProvider {

    /**
     * getLastLocation makes exactly one call on this interface: errorLocation when permission is
     * missing, otherwise lastLocation, possibly with null.
     */
    public interface OnLocationProviderResponse {
        void lastLocation(Location location);

        void errorLocation(String message);
    }

    /**
     * getGeocodeDirection reports through OnAddressResult or OnError, one call per request, unless
     * the geocoder throws first.
     */
    public interface OnGeocodeResults {
        void OnLocationListResult(List<Address> addresses);

        void OnLocationResult(Location location);

        void OnAddressResult(Address address);

        void OnDirectionResult(String direction);

        void OnError(String message);
    }

    /** Mexico's states by name, with their ISO 3166-2 codes. */
    public static final Map<String, String> STATES_MX = new LinkedHashMap<>();

    static {
        // Names and codes alternate, so the array length must stay even. An odd length would make
        // states[i + 1] throw while the class loads.
        String[] states = {"Aguascalientes", "AGU", "Baja California", "BCN", "Baja California Sur", "BCS",
                "Campeche", "CAM", "Chiapas", "CHP", "Chihuahua", "CHH", "Ciudad de México", "CMX",
                "Coahuila", "COA", "Colima", "COL", "Durango", "DUR", "Guanajuato", "GUA", "Guerrero", "GRO",
                "Hidalgo", "HID", "Jalisco", "JAL", "Estado de México", "MEX", "Michoacán", "MIC",
                "Morelos", "MOR", "Nayarit", "NAY", "Nuevo León", "NLE", "Oaxaca", "OAX", "Puebla", "PUE",
                "Querétaro", "QUE", "Quintana Roo", "ROO", "San Luis Potosí", "SLP", "Sinaloa", "SIN",
                "Sonora", "SON", "Tabasco", "TAB", "Tamaulipas", "TAM", "Tlaxcala", "TLA", "Veracruz", "VER",
                "Yucatán", "YUC", "Zacatecas", "ZAC"};
        // LinkedHashMap keeps the order listed here, so lookups and any listing of STATES_MX
        // follow that order.
        for (int i = 0; i < states.length; i += 2) STATES_MX.put(states[i], states[i + 1]);
    }

    /**
     * Created on the first getInstance call and then reused by every static helper.
     */
    private static LocationProvider instance;
    private final LocationManager locationManager;
    private final Geocoder geocoder;

    private LocationProvider(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // The geocoder takes the default locale at creation time, so address text follows that
        // locale even if the device locale changes later.
        geocoder = new Geocoder(context, Locale.getDefault());
    }

    public static LocationProvider getInstance(Context context) {
        // Stores the application context rather than the caller's, so the long-lived instance does
        // not keep an activity alive.
        if (instance == null) instance = new LocationProvider(context.getApplicationContext());
        return instance;
    }

    /** The newest last known position of any provider, null when none is known. */
    public static void getLastLocation(Context context, OnLocationProviderResponse response) {
        // Either fine or coarse permission is enough. The call stops with errorLocation only when
        // both are denied.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            response.errorLocation("Sin permiso de ubicación");
            return;
        }
        LocationManager manager = getInstance(context).locationManager;
        Location best = null;
        // getProviders(true) lists only enabled providers. Example: a gps fix at time 1000 and a
        // network fix at 2000 yields the network fix, because its getTime is later. If no provider
        // has a cached fix, lastLocation receives null.
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) best = location;
        }
        response.lastLocation(best);
    }

    /** The address at the position: OnAddressResult with the first one, OnError when none. */
    public static void getGeocodeDirection(Context context, LatLng latLng, OnGeocodeResults results) throws IOException {
        // Asks for at most one result. The call does blocking I/O and throws IOException when the
        // geocoder service fails, and that exception reaches the caller instead of OnError.
        List<Address> addresses = getInstance(context).geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
        if (addresses == null || addresses.isEmpty()) {
            results.OnError("Sin dirección para la ubicación");
            return;
        }
        results.OnAddressResult(addresses.get(0));
    }

    /** The ISO code of a Mexican state by its name, accents and case aside; null when unknown. */
    public static String getIso3MXByNameState(String name) {
        if (name == null) return null;
        for (Map.Entry<String, String> state : STATES_MX.entrySet()) {
            // Both sides are normalized, so "queretaro " matches "Querétaro" and yields "QUE". The
            // first match in list order wins.
            if (plain(state.getKey()).equals(plain(name))) return state.getValue();
        }
        return null;
    }

    private static String plain(String text) {
        // NFD splits each accented letter into a base letter plus a combining mark, and \p{M}
        // removes the marks. The text is then trimmed and lower-cased with the root locale, so
        // "Nuevo León" becomes "nuevo leon".
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "").trim().toLowerCase(Locale.ROOT);
    }
}
