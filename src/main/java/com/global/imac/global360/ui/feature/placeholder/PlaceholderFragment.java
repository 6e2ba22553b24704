/*
 * Fills one TextView with the current destination's label and then one "key: value" line for each
 * argument it received. For a label "Pre" and the argument codigo=X, it shows "Pre" and, on the
 * next line, "codigo: X".
 */
package com.global.imac.global360.ui.feature.placeholder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.global.imac.global360.R;

/**
 * Stands for the destinations whose screens are not part of this project: it shows the
 * destination's label and the arguments it received.
 */
public class PlaceholderFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cast requires the layout's root view to be a TextView.
        TextView text = (TextView) inflater.inflate(R.layout.fragment_placeholder, container, false);
        NavDestination destination = NavHostFragment.findNavController(this).getCurrentDestination();
        // A missing destination gives an empty first line. A null label becomes the text "null"
        // through String.valueOf.
        StringBuilder builder = new StringBuilder(destination == null ? "" : String.valueOf(destination.getLabel()));
        Bundle args = getArguments();
        if (args != null) {
            for (String key : args.keySet()) {
                // Skips the keys that the Navigation library adds to the arguments itself.
                if (!key.startsWith("android-support-nav")) builder.append('\n').append(key).append(": ").append(args.get(key));
            }
        }
        text.setText(builder);
        return text;
    }
}
