// Stand-in for HandlePathOz (br.com.onimur.handlepathoz), which no registry serves: a URI and the
// file path it was resolved to.
package br.com.onimur.handlepathoz.model;

import android.net.Uri;

public class PathOz {
    private final Uri uri;
    private final String path;

    public PathOz(Uri uri, String path) {
        this.uri = uri;
        this.path = path;
    }

    public Uri getUri() {
        return uri;
    }

    public String getPath() {
        return path;
    }
}
