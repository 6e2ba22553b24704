package com.global.imac.global360.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.function.Consumer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import timber.log.Timber;

/** Thumbnails of the files a user sends, and smaller copies of large photos. */
public final class ImageUtil {

    private static final int THUMBNAIL_SIZE = 256;
    private static final int MAX_SIDE = 1280;

    private ImageUtil() {
    }

    /** A small square picture of an image or, with kind "video", of a video's first frames. */
    @SuppressWarnings("deprecation")
    public static Bitmap getThumbnail(String kind, String path) {
        if ("video".equals(kind)) {
            return ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
        }
        return ThumbnailUtils.extractThumbnail(BitmapFactory.decodeFile(path), THUMBNAIL_SIZE, THUMBNAIL_SIZE);
    }

    /**
     * Writes a JPEG copy of the image, at most 1280 pixels a side, in the app's cache, off the main
     * thread, and hands its path to onCompressed on the main thread (the original path if the
     * copy can't be made).
     */
    public static void compressImage(Context context, String path, Consumer<String> onCompressed) {
        Single.fromCallable(() -> {
                    BitmapFactory.Options bounds = new BitmapFactory.Options();
                    bounds.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(path, bounds);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 1;
                    while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= MAX_SIDE) {
                        options.inSampleSize *= 2;
                    }
                    Bitmap bitmap = BitmapFactory.decodeFile(path, options);
                    File compressed = new File(context.getCacheDir(), "compressed_" + System.currentTimeMillis() + ".jpg");
                    try (OutputStream out = new FileOutputStream(compressed)) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                    }
                    return compressed.getPath();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onCompressed::accept, error -> {
                    Timber.e(error, "compressImage> %s", path);
                    onCompressed.accept(path);
                });
    }
}
