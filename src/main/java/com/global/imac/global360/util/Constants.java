package com.global.imac.global360.util;

import android.content.pm.ApplicationInfo;

import com.global.imac.global360.ui.feature.app.Application360;

/** The app's flavour and build facts, and the profile flags that the session shares. */
public final class Constants {

    /** The regional editions of the app; this build is the Baja California one. */
    public enum FLAVOR_APP {
        MEXICO360, SINALOA, BAJA_CALIFORNIA
    }

    /** Whether the logged-in user's profile holds all the data the wallet registration needs. */
    public static boolean DATA_COMPLETE_PROFILE_USER = false;
    /** Whether the profile was loaded knowing that its data is incomplete (no reminder then). */
    public static boolean CARGO_PERFIL_DATA_INCOMPLETA = false;

    /** The app's name in the update service, as UpdatesWorker and the home view models send it. */
    private static final String NAME_APP_IN_UPDATE_SERVICE = "Claro360";

    private Constants() {
    }

    public static FLAVOR_APP getFlavorApp() {
        return FLAVOR_APP.BAJA_CALIFORNIA;
    }

    /** A build that can't be debugged is a release build. */
    public static boolean isRelease() {
        return (Application360.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0;
    }

    public static String getUrlToUpdateApp() {
        return NAME_APP_IN_UPDATE_SERVICE;
    }

    /** Every flavour is Mexican: a phone number has ten digits. */
    public static boolean validateNumberForFlavor(String phone) {
        return phone != null && phone.matches("\\d{10}");
    }
}
