package com.global.imac.global360.util;

import androidx.navigation.NavOptions;

/** The options of the app's navigations: a fade between screens, and no screen twice on top. */
public final class NavigationSettUtil {

    private NavigationSettUtil() {
    }

    public static NavOptions navigationSettings() {
        return new NavOptions.Builder()
                .setLaunchSingleTop(true)
                .setEnterAnim(android.R.anim.fade_in)
                .setExitAnim(android.R.anim.fade_out)
                .setPopEnterAnim(android.R.anim.fade_in)
                .setPopExitAnim(android.R.anim.fade_out)
                .build();
    }
}
