/*
 * Builds a small vertical view in code, with no layout resource: a welcome text above an Entendido
 * button that dismisses the dialog.
 */
package com.global.imac.global360.ui.feature.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

/** The welcome that the Sinaloa app shows once, on the first home. */
public class SinaloaOnBoardingDialogFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout content = new LinearLayout(requireContext());
        content.setOrientation(LinearLayout.VERTICAL);
        // The padding is in raw pixels, 32 on each side, so its visible size changes with screen
        // density.
        content.setPadding(32, 32, 32, 32);
        TextView welcome = new TextView(requireContext());
        welcome.setText("Bienvenido a Sinaloa 360: servicios públicos, emergencias y trámites en un solo lugar.");
        content.addView(welcome);
        Button understood = new Button(requireContext());
        understood.setText("Entendido");
        understood.setOnClickListener(v -> dismiss());
        content.addView(understood);
        return content;
    }
}
