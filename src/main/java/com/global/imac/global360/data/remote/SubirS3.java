package com.global.imac.global360.data.remote;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.global.imac.global360.R;
import com.global.imac.global360.di.AppModule;
import com.global.imac.global360.ui.feature.app.Application360;
import com.global.imac.global360.util.StringsUtils;

import java.io.File;

/**
 * Uploads files to the app's S3 bucket and gives their addresses. The bucket's endpoint is the
 * backend's address (the api.url setting), so a local stand-in takes the uploads.
 */
public final class SubirS3 {

    public static final String BUCKET = "global360-archivos";

    /** The result of an upload of a report or room file. */
    public interface S3FileKeyListener {
        void BucketFileKey(String fileKey, String bytesLong, String timeTarget);

        void ErrorSubirArchivo(Throwable throwable);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private SubirS3() {
    }

    private static String endpoint() {
        String url = System.getProperty(AppModule.API_URL_PROPERTY, Application360.getContext().getString(R.string.api_base_url));
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    private static AmazonS3Client client() {
        AmazonS3Client client = new AmazonS3Client(new BasicAWSCredentials(
                Application360.getContext().getString(R.string.s3_access_key), Application360.getContext().getString(R.string.s3_secret_key)));
        client.setEndpoint(endpoint());
        client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
        return client;
    }

    /** The key of a chat file: messenger/<id360>/<room>/<format>/<name>. */
    public static String S3MessengerFileFormat(Context context, String id360, String idRoom, String format, String fileName) {
        return "messenger/" + id360 + "/" + idRoom + "/" + format + "/" + fileName;
    }

    public static String GetBucketFileURL(String s3Path) {
        return endpoint() + "/" + BUCKET + "/" + s3Path;
    }

    /** Uploads off the main thread; the listener hears the progress and the end on the main thread. */
    public static void uploadS3(Context context, File file, String s3Path, TransferListener listener) {
        new Thread(() -> {
            try {
                client().putObject(BUCKET, s3Path, file);
                MAIN.post(() -> {
                    listener.onProgressChanged(0, file.length(), file.length());
                    listener.onStateChanged(0, TransferState.COMPLETED);
                });
            } catch (Exception e) {
                MAIN.post(() -> listener.onError(0, e));
            }
        }).start();
    }

    /** Uploads a report or room file under folder/id360/millis_name and gives its key. */
    public static void uploadPeruReportFile(Context context, String id360, String folder, String millis, String name, String localPath, S3FileKeyListener listener) {
        File file = new File(localPath);
        String format = StringsUtils.cleanFileFormat(StringsUtils.getFileFormat(file.getName()));
        String key = folder + "/" + id360 + "/" + millis + "_" + name + "." + format;
        uploadS3(context, file, key, new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                if (state == TransferState.COMPLETED) listener.BucketFileKey(key, String.valueOf(file.length()), millis);
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
            }

            @Override
            public void onError(int id, Exception ex) {
                listener.ErrorSubirArchivo(ex);
            }
        });
    }
}
