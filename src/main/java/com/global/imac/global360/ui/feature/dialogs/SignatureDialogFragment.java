/*
 * Lets the user draw a signature in a white box inside an AlertDialog and, when Aceptar is tapped,
 * renders that box to a Bitmap and passes it to OnListener. SignatureView collects the touch
 * points into one Path that onDraw strokes. getSignature draws the whole view, background
 * included, into a new bitmap the size of the view.
 */
package com.global.imac.global360.ui.feature.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/** A pad to sign on with a finger; "Aceptar" hands the signature on as an image. */
public class SignatureDialogFragment extends DialogFragment {

    public interface OnListener {
        void onSigned(Bitmap signature);
    }

    private final OnListener onListener;

    public SignatureDialogFragment(OnListener onListener) {
        this.onListener = onListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        SignatureView signatureView = new SignatureView(requireContext());
        // The height is a fixed 600 pixels while the width follows the dialog; the bitmap later
        // takes the same size.
        signatureView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 600));
        // Cancelar has no handler, so it only closes the dialog and the listener is not called.
        return new AlertDialog.Builder(requireContext())
                .setTitle("Firma")
                .setView(signatureView)
                .setPositiveButton("Aceptar", (d, which) -> onListener.onSigned(signatureView.getSignature()))
                .setNegativeButton("Cancelar", null)
                .create();
    }

    /** Draws the strokes of the finger in black on white. */
    static class SignatureView extends View {
        /**
         * One Path holds every stroke and it is never reset, so all strokes since the view was
         * created appear in the image.
         */
        private final Path path = new Path();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        SignatureView(Context context) {
            super(context);
            setBackgroundColor(Color.WHITE);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(6f);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // A down starts a new stroke with no line from the last point. Every other action, the
            // moves and the final up included, extends the current stroke to the touch point.
            if (event.getAction() == MotionEvent.ACTION_DOWN) path.moveTo(event.getX(), event.getY());
            else path.lineTo(event.getX(), event.getY());
            invalidate();
            // Returning true claims the gesture, so the view keeps getting the moves that follow
            // the down.
            return true;
        }

        Bitmap getSignature() {
            // Before layout the view measures 0 by 0, which createBitmap rejects; the floor of 1
            // gives a 1 by 1 image instead.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
            // draw paints the white background first and then the path from onDraw, so the bitmap
            // shows black strokes on white.
            draw(new Canvas(bitmap));
            return bitmap;
        }
    }
}
