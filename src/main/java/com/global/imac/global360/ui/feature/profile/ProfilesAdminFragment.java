/*
 * Hosts UserProfileFragment as a child inside this page. It also turns a JSON string into a square
 * black-and-white QR bitmap that it shows in a dialog. The child is added only once, and
 * showQRDialog needs an attached context because it calls requireContext.
 */
package com.global.imac.global360.ui.feature.profile;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.global.imac.global360.R;
import com.global.imac.global360.ui.base.BaseFragment;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/** The home's profile page: it holds the user's profile and shows the profile's QR code. */
public class ProfilesAdminFragment extends BaseFragment {

    /**
     * The width and height of the QR bitmap in pixels, used for both encoding and the pixel array.
     */
    private static final int QR_SIZE = 512;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_profiles_admin, container, false);
    }

    @Override
    public void initView() {
        // After recreation the FragmentManager restores the child on its own, so adding it again
        // would stack a second profile.
        if (getChildFragmentManager().findFragmentById(R.id.profilesAdminContainer) == null) {
            getChildFragmentManager().beginTransaction().add(R.id.profilesAdminContainer, new UserProfileFragment()).commit();
        }
    }

    @Override
    public void initVm() {
    }

    /** Shows the JSON as a QR code in a dialog. */
    public void showQRDialog(String json) {
        ImageView image = new ImageView(requireContext());
        try {
            BitMatrix matrix = new QRCodeWriter().encode(json, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE);
            int[] pixels = new int[QR_SIZE * QR_SIZE];
            for (int i = 0; i < pixels.length; i++) {
                // Reads the pixels row by row: x is i % QR_SIZE and y is i / QR_SIZE, so i = 513
                // gives x = 1, y = 1.
                pixels[i] = matrix.get(i % QR_SIZE, i / QR_SIZE) ? Color.BLACK : Color.WHITE;
            }
            image.setImageBitmap(Bitmap.createBitmap(pixels, QR_SIZE, QR_SIZE, Bitmap.Config.ARGB_8888));
        } catch (WriterException e) {
            // If encoding fails, no dialog is shown at all.
            return;
        }
        new AlertDialog.Builder(requireContext()).setTitle("Mi código QR").setView(image).setPositiveButton("Cerrar", null).show();
    }
}
