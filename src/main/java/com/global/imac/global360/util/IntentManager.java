package com.global.imac.global360.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/** The intents that hand a task to another app: dialer, mail, maps, browser, files, camera. */
public final class IntentManager {

    private IntentManager() {
    }

    /** Opens the dialer with the phone number typed in, for the user to call. */
    public static void startPhoneDialer(Context context, String name, String phone) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public static void startMailApp(Context context, String email) {
        context.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email)));
    }

    /** Opens a maps app on the place, labelled with its name. */
    public static void iniciarMaps(Context context, String name, float latitude, float longitude) {
        Uri place = Uri.parse("geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude
                + "(" + Uri.encode(name) + ")");
        context.startActivity(new Intent(Intent.ACTION_VIEW, place));
    }

    public static void openBrowser(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** Lets the user pick a file of any kind. */
    public static Intent openFileManager() {
        return new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE);
    }

    /** Records a video of at most the given seconds. */
    public static Intent openCameraModeRecording(int seconds) {
        return new Intent(MediaStore.ACTION_VIDEO_CAPTURE).putExtra(MediaStore.EXTRA_DURATION_LIMIT, seconds);
    }
}
