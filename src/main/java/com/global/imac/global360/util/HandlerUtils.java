package com.global.imac.global360.util;

import android.os.Handler;
import android.os.Looper;

/** Runs work on the main thread. */
public final class HandlerUtils {

    private HandlerUtils() {
    }

    /** Runs the action on the main thread after the given milliseconds. */
    public static void handleLoopMain(Runnable action, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(action, delayMillis);
    }
}
