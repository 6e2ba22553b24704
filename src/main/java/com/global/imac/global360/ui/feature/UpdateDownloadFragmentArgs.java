/*
 * fromBundle and toBundle read and write the same two keys, description and urlUpdate, so args
 * built with the Builder survive a round trip through a Bundle. Both fields default to the empty
 * string, in fromBundle and in the Builder.
 */
package com.global.imac.global360.ui.feature;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/** The arguments of the update screen (as Safe Args would generate them from the graph). */
public class UpdateDownloadFragmentArgs implements NavArgs {

    private final String description;
    private final String urlUpdate;

    private UpdateDownloadFragmentArgs(String description, String urlUpdate) {
        this.description = description;
        this.urlUpdate = urlUpdate;
    }

    @NonNull
    public static UpdateDownloadFragmentArgs fromBundle(@NonNull Bundle bundle) {
        // getString falls back to the default for a missing key or a stored null. A Builder given
        // null therefore writes null, which reads back as an empty string.
        return new UpdateDownloadFragmentArgs(bundle.getString("description", ""), bundle.getString("urlUpdate", ""));
    }

    public String getDescription() {
        return description;
    }

    public String getUrlUpdate() {
        return urlUpdate;
    }

    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("description", description);
        bundle.putString("urlUpdate", urlUpdate);
        return bundle;
    }

    public static class Builder {
        private String description = "";
        private String urlUpdate = "";

        public Builder() {
        }

        @NonNull
        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        @NonNull
        public Builder setUrlUpdate(String urlUpdate) {
            this.urlUpdate = urlUpdate;
            return this;
        }

        @NonNull
        public UpdateDownloadFragmentArgs build() {
            return new UpdateDownloadFragmentArgs(description, urlUpdate);
        }
    }
}
