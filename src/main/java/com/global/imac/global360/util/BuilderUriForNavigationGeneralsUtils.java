package com.global.imac.global360.util;

import android.net.Uri;

/** Deep links to the app's general screens. */
public final class BuilderUriForNavigationGeneralsUtils {

    private BuilderUriForNavigationGeneralsUtils() {
    }

    /** The web view's deep link: it opens the page at url under the title. */
    public static Uri uriToWebView(String url, String title) {
        return new Uri.Builder().scheme("myapp").authority("webViewGeneral")
                .appendQueryParameter("url", url)
                .appendQueryParameter("title", title)
                .build();
    }
}
