/*
 * Turns a photo into a round 96-pixel marker icon, saves a bitmap as a PNG temp file and uploads
 * files as Base64 to the onboarding repository. An icon saved by createTempFileFromBitmap can go
 * to uploadIconImage. Upload outcomes arrive on the main thread through
 * ImagesCreatorUploadListener.
 */
package com.global.imac.global360.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.Base64;

import com.global.imac.global360.data.model.dataclasses.requests.profile.UploadImageRequest;
import com.global.imac.global360.ui.feature.app.Application360;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** The user's pictures: the round map icon made from a photo, and their upload to the backend. */
public final class ImageCreator {

    /** Side of the map icon, in pixels. */
    private static final int ICON_SIZE = 96;

    public interface OnIconCreated {
        void iconReady(Bitmap icon);
    }

    public interface ImagesCreatorUploadListener {
        void uploadReady(String url);

        void uploadError();
    }

    private ImageCreator() {
    }

    /** A round icon of the photo, for the user's map marker. */
    public static void createMarkerIcon(Context context, Bitmap image, OnIconCreated listener) {
        // Scales to 96 by 96 whatever the photo's shape, so its aspect ratio is not kept.
        Bitmap scaled = Bitmap.createScaledBitmap(image, ICON_SIZE, ICON_SIZE, true);
        Bitmap icon = Bitmap.createBitmap(ICON_SIZE, ICON_SIZE, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(scaled, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // A circle centred at (48, 48) with radius 48 touches all four edges. The new bitmap
        // starts transparent, so the corners outside the circle stay clear.
        new Canvas(icon).drawCircle(ICON_SIZE / 2f, ICON_SIZE / 2f, ICON_SIZE / 2f, paint);
        // Runs on the caller's thread, and the listener is called before this method returns.
        listener.iconReady(icon);
    }

    public static void uploadProfileImage(Context context, String mail, File file, ImagesCreatorUploadListener listener) {
        // A file "icon123.png" goes up as "perfil_icon123.png", and an icon upload names it
        // "icono_icon123.png".
        upload(mail, "perfil_" + file.getName(), file, listener);
    }

    public static void uploadIconImage(Context context, String mail, File file, ImagesCreatorUploadListener listener) {
        upload(mail, "icono_" + file.getName(), file, listener);
    }

    public static File createTempFileFromBitmap(Context context, Bitmap bitmap) throws IOException {
        // createTempFile puts unique digits between "icon" and ".png", so repeated calls don't
        // overwrite each other.
        File file = File.createTempFile("icon", ".png", context.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void upload(String mail, String name, File file, ImagesCreatorUploadListener listener) {
        // The file read and the Base64 encoding run inside fromCallable, on the io thread with the
        // request, so a read error ends in uploadError.
        Single.fromCallable(() -> new UploadImageRequest(mail, name, Base64.encodeToString(Files.readAllBytes(file.toPath()), Base64.NO_WRAP)))
                .flatMap(Application360.getApplication360().getAppComponent().onBoarding360Repository()::postProfileImage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A response the service marks as unsuccessful also ends in uploadError, with
                    // no URL.
                    if (response.isSuccess()) {
                        listener.uploadReady(response.getUrl());
                    } else {
                        listener.uploadError();
                    }
                }, throwable -> listener.uploadError());
    }
}
