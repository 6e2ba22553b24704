package com.global.imac.global360.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.global.imac.global360.ui.feature.app.Application360;

/**
 * The logged-in user's id 360 and profile settings, set at login and kept on the phone, so that a
 * session that is reopened still knows them.
 */
public final class ConfigurationProfileUtils {

    public static final String DOCTOR_PROFILE_AVAILABLE = "doctor_profile_available";
    public static final String ANALYTICAL_AVAILABLE = "analytical_available";
    public static final String NAME_COMPLETE_USER = "name_complete_user";
    public static final String ID_SESSION = "id_session";
    public static final String ERROR_REGISTER_EXTERNAL_USER = "error_register_external_user";
    private static final String PREFERENCES = "configuration_profile";
    private static final String ID_360 = "id360";

    private static ConfigurationProfileUtils instance;

    private ConfigurationProfileUtils() {
    }

    public static synchronized ConfigurationProfileUtils getInstance() {
        if (instance == null) instance = new ConfigurationProfileUtils();
        return instance;
    }

    private SharedPreferences preferences() {
        return Application360.getContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /** Starts the configuration of a newly logged-in user: their id 360 and no other setting. */
    public static void initialization(String id360) {
        getInstance().preferences().edit().clear().putString(ID_360, id360).apply();
    }

    public String getId360() {
        return preferences().getString(ID_360, null);
    }

    public void addConfigurationBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    public void addConfigurationString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }
}
