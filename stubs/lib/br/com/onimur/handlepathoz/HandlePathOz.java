// Stand-in for HandlePathOz (br.com.onimur.handlepathoz), which no registry serves: resolves a URI to
// a file path; a content URI is copied into the cache directory under its own name.
package br.com.onimur.handlepathoz;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import br.com.onimur.handlepathoz.model.PathOz;

public class HandlePathOz {
    private final Context context;
    private final HandlePathOzListener.SingleUri listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    public HandlePathOz(Context context, HandlePathOzListener.SingleUri listener) {
        this.context = context;
        this.listener = listener;
    }

    public void getRealPath(Uri uri) {
        new Thread(() -> {
            try {
                String path;
                if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
                    path = uri.getPath();
                } else {
                    File copy = new File(context.getCacheDir(), new File(uri.getPath()).getName());
                    try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                    }
                    path = copy.getPath();
                }
                String resolved = path;
                main.post(() -> listener.onRequestHandlePathOz(new PathOz(uri, resolved), null));
            } catch (Exception e) {
                main.post(() -> listener.onRequestHandlePathOz(new PathOz(uri, null), e));
            }
        }).start();
    }
}
