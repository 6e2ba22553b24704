/*
 * Holds the session's values in one private SharedPreferences file, which PreferencesChatManager
 * also writes through the package-private preferences method. Some setters take a Context and
 * others use the application context from Application360; both reach the same file because its
 * name and mode are fixed. Each write calls apply, so a read right after it returns the new value
 * while the disk write finishes in the background. clearPreferences empties the whole file.
 */
package com.global.imac.global360.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.global.imac.global360.ui.feature.app.Application360;

/** The session's values kept on the phone between runs; cleared when the user logs out. */
public final class PreferencesManager {

    private static final String PREFERENCES = "global360_preferences";
    /**
     * Package-private so that PreferencesChatManager saves the id 360 under the very key this
     * class reads.
     */
    static final String ID_360 = "id360";
    private static final String USER_EMAIL = "user_email";
    private static final String LAST_SESSION_ID = "last_session_id";
    private static final String ID_VIDEO_ANALYTICS = "id_video_analytics";
    private static final String TOKEN_CLARO_360 = "token_claro360";
    private static final String FIREBASE_TOKEN = "firebase_token";
    private static final String SHOW_ON_BOARDING_SINALOA = "show_on_boarding_sinaloa";

    private PreferencesManager() {
    }

    /** The one store of the session's values; PreferencesChatManager writes the chat's into it. */
    static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    private static void save(String key, String value) {
        preferences(Application360.getContext()).edit().putString(key, value).apply();
    }

    public static void saveUserEmail(String email) {
        save(USER_EMAIL, email);
    }

    public static void saveLastSessionId(Context context, String idSession) {
        preferences(context).edit().putString(LAST_SESSION_ID, idSession).apply();
    }

    public static void saveIdVideoAnalytics(String idVideoAnalytics) {
        save(ID_VIDEO_ANALYTICS, idVideoAnalytics);
    }

    public static void saveTokenClaro360(String token) {
        save(TOKEN_CLARO_360, token);
    }

    public static void saveFirebaseToken(String token) {
        save(FIREBASE_TOKEN, token);
    }

    /** The logged-in user's id 360, as the login saved it (PreferencesChatManager.saveId360). */
    public static String getId360(Context context) {
        return preferences(context).getString(ID_360, null);
    }

    /**
     * False until a value is saved, and again after clearPreferences.
     */
    public static boolean getShowOnBoardingSinaloa(Context context) {
        return preferences(context).getBoolean(SHOW_ON_BOARDING_SINALOA, false);
    }

    public static void saveShowOnBoardingSinaloa(Context context, boolean shown) {
        preferences(context).edit().putBoolean(SHOW_ON_BOARDING_SINALOA, shown).apply();
    }

    /**
     * Removes every key in the file, including those PreferencesChatManager wrote.
     */
    public static void clearPreferences(Context context) {
        preferences(context).edit().clear().apply();
    }
}
