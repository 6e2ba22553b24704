/*
 * Decodes the image at a PathOz path into a Bitmap. When the EXIF orientation says 90, 180 or 270
 * degrees, it returns a rotated copy. Any other orientation, or an IOException while reading EXIF,
 * returns the bitmap as decoded.
 */
package com.global.imac.global360.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import br.com.onimur.handlepathoz.model.PathOz;

import java.io.IOException;

/** Reads a picked image and turns it upright as its EXIF orientation tells. */
public final class SelectImage {

    private SelectImage() {
    }

    public static Bitmap getRotatedImagePathOz(PathOz pathOz) {
        // The pixels are decoded at full size first; the EXIF tag is then read separately from the
        // same path.
        Bitmap bitmap = BitmapFactory.decodeFile(pathOz.getPath());
        int degrees;
        try {
            switch (new ExifInterface(pathOz.getPath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degrees = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degrees = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degrees = 270;
                    break;
                default:
                    // Normal, unset, flipped and transposed orientations all land here and come
                    // back unrotated.
                    return bitmap;
            }
        } catch (IOException e) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // The final true turns on filtering while rotating. Width and height swap for 90 and 270,
        // so 4000x3000 becomes 3000x4000.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
