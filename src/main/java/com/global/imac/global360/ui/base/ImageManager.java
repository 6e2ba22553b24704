/*
 * Every call that takes an address goes through download, which fetches on an IO thread with the
 * singleton's one OkHttpClient. It decodes the body into a Bitmap and hands it to a display
 * callback on the main thread. Bitmaps and drawable resources are set directly, with no threading.
 * An optional progress view is hidden when the download ends, whether it succeeded or failed, or
 * at once when the address is empty. Failures are only logged, and the view keeps what it showed.
 */
package com.global.imac.global360.ui.base;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.global.imac.global360.util.StringsUtils;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.io.InputStream;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import timber.log.Timber;

/** Shows images in ImageViews: bitmaps at once, pictures at an address once they are downloaded. */
public class ImageManager {

    private static ImageManager instance;
    /**
     * One client is shared by all downloads, so they reuse its connection pool.
     */
    private final OkHttpClient client = new OkHttpClient();

    private ImageManager() {
    }

    /**
     * The method is synchronized so that two threads calling at once cannot each build an
     * instance.
     */
    public static synchronized ImageManager getInstance() {
        if (instance == null) instance = new ImageManager();
        return instance;
    }

    public void setImage(Bitmap bitmap, ImageView imageView) {
        imageView.setImageBitmap(bitmap);
    }

    public void setImage(@DrawableRes int drawable, ImageView imageView) {
        imageView.setImageResource(drawable);
    }

    public void setImage(String url, ImageView imageView) {
        download(url, imageView::setImageBitmap, null);
    }

    /** The bitmap cut to a circle. */
    public void setCircleImage(Bitmap bitmap, ImageView imageView) {
        // The view's resources give the drawable the screen density for its bitmap.
        RoundedBitmapDrawable circle = RoundedBitmapDrawableFactory.create(imageView.getResources(), bitmap);
        circle.setCircular(true);
        imageView.setImageDrawable(circle);
    }

    public void setCircleImage(String url, ImageView imageView) {
        download(url, bitmap -> setCircleImage(bitmap, imageView), null);
    }

    /** Shows the progress indicator while the picture downloads, then the picture. */
    public void load(ImageView imageView, CircularProgressIndicator progress, String url) {
        progress.setVisibility(View.VISIBLE);
        download(url, imageView::setImageBitmap, progress);
    }

    private void download(String url, Consumer<Bitmap> show, View progress) {
        // An empty address makes no request; only the progress view is reset.
        if (StringsUtils.isEmpty(url)) {
            if (progress != null) progress.setVisibility(View.GONE);
            return;
        }
        Single.fromCallable(() -> {
                    try (Response response = client.newCall(new Request.Builder().url(url).build()).execute();
                         InputStream body = response.body().byteStream()) {
                        Bitmap bitmap = BitmapFactory.decodeStream(body);
                        // decodeStream returns null for bytes it cannot read as an image. Throwing
                        // sends that case to the error handler instead of passing null to show.
                        if (bitmap == null) throw new IllegalStateException("Not an image: " + url);
                        return bitmap;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs after either outcome, and on the main thread because it
                    // follows observeOn.
                    if (progress != null) progress.setVisibility(View.GONE);
                })
                .subscribe(show, error -> Timber.e(error, "ImageManager> %s", url));
    }
}
