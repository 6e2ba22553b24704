/*
 * Keeps the chat's session values in the same SharedPreferences file that PreferencesManager
 * opens, so its clearPreferences drops them too. Each write uses apply, which updates memory at
 * once and saves to disk in the background. The id 360 is stored under PreferencesManager's own
 * key, so saveId360 here and getId360 there share one value.
 */
package com.global.imac.global360.util;

import com.global.imac.global360.ui.feature.app.Application360;

/** The values the chat needs of the logged-in user, kept with the session's other values. */
public final class PreferencesChatManager {

    private static final String ID_SESSION = "chat_id_session";
    private static final String NAME_COMPLETE_USER = "chat_name_complete_user";

    private PreferencesChatManager() {
    }

    private static void save(String key, String value) {
        PreferencesManager.preferences(Application360.getContext()).edit().putString(key, value).apply();
    }

    public static void saveIdSession(String idSession) {
        save(ID_SESSION, idSession);
    }

    public static void saveId360(String id360) {
        save(PreferencesManager.ID_360, id360);
    }

    public static void saveNameCompleteOfUserSessionActive(String name) {
        save(NAME_COMPLETE_USER, name);
    }

    /**
     * Null until saveIdSession runs, and again after clearPreferences.
     */
    public static String getIdSession() {
        return PreferencesManager.preferences(Application360.getContext()).getString(ID_SESSION, null);
    }

    public static String getId360() {
        return PreferencesManager.getId360(Application360.getContext());
    }
}
