// Stand-in for Drjacky's ImagePicker (com.github.drjacky.imagepicker), which no registry serves:
// it builds the intent that takes a photo with the camera or picks an image from the gallery.
package com.github.drjacky.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

public class ImagePicker {

    /** Extras of the intent: the largest width and height of the image handed back. */
    public static final String EXTRA_MAX_WIDTH = "extra.max_width";
    public static final String EXTRA_MAX_HEIGHT = "extra.max_height";
    /** Extras: whether the picked image is cropped, and the error text of a failed pick. */
    public static final String EXTRA_CROP = "extra.crop";
    public static final String EXTRA_ERROR = "extra.error";

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public Builder with(Activity activity) {
            return new Builder();
        }

        /** The error text that a failed pick handed back. */
        public String getError(Intent data) {
            String error = data == null ? null : data.getStringExtra(EXTRA_ERROR);
            return error != null ? error : "No se pudo obtener la imagen";
        }
    }

    public static final class Builder {
        private boolean camera;
        private int maxWidth;
        private int maxHeight;
        private boolean crop;

        public Builder crop() {
            crop = true;
            return this;
        }

        public Builder maxResultSize(int width, int height, boolean keepRatio) {
            this.maxWidth = width;
            this.maxHeight = height;
            return this;
        }

        public Builder cameraOnly() {
            camera = true;
            return this;
        }

        public Builder galleryOnly() {
            camera = false;
            return this;
        }

        public Intent createIntent() {
            Intent intent = camera ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    : new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            return intent.putExtra(EXTRA_MAX_WIDTH, maxWidth).putExtra(EXTRA_MAX_HEIGHT, maxHeight).putExtra(EXTRA_CROP, crop);
        }
    }
}
