package com.global.imac.global360.ui.feature.app;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application: it keeps itself reachable for the classes that need a context outside a
 * screen.
 */
public class Application360 extends Application {

    private static Application360 application360;

    @Override
    public void onCreate() {
        super.onCreate();
        application360 = this;
    }

    public static Application360 getApplication360() {
        return application360;
    }

    public static Context getContext() {
        return application360.getApplicationContext();
    }
}
