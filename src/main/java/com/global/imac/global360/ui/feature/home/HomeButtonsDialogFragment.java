/*
 * Builds a scrolling checklist with one CheckBox per entry of the full button list, ticked when
 * the user's list holds an equal button, followed by a Guardar button. On save, the ticked boxes
 * are mapped back by index to their buttons and sent to the listener, and then the dialog closes.
 * The listener is optional and is set after construction.
 */
package com.global.imac.global360.ui.feature.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.DialogFragment;

import com.global.imac.global360.data.model.dataclasses.responses.home.HomeButtonResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists every home button, the user's favourites checked, and hands the checked ones to the
 * listener when the user saves.
 */
public class HomeButtonsDialogFragment extends DialogFragment {

    public interface OnHomeButtonsListener {
        void onHomeButtons(List<HomeButtonResponse> favorites);
    }

    private final List<HomeButtonResponse> userHomeButtons;
    private final List<HomeButtonResponse> homeButtons;
    private OnHomeButtonsListener onHomeButtonsListener;

    /** The buttons of the user and all the buttons; the last argument is the first one's page, 0. */
    public HomeButtonsDialogFragment(List<HomeButtonResponse> userHomeButtons, List<HomeButtonResponse> homeButtons, int page) {
        // Null lists become empty ones, so the view is built with no boxes instead of failing.
        this.userHomeButtons = userHomeButtons == null ? new ArrayList<>() : userHomeButtons;
        this.homeButtons = homeButtons == null ? new ArrayList<>() : homeButtons;
    }

    public void setOnHomeButtonsListener(OnHomeButtonsListener onHomeButtonsListener) {
        this.onHomeButtonsListener = onHomeButtonsListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout content = new LinearLayout(requireContext());
        content.setOrientation(LinearLayout.VERTICAL);
        // Boxes are added in the order of homeButtons, so box i stands for homeButtons.get(i); the
        // save loop relies on this.
        List<CheckBox> checks = new ArrayList<>();
        for (HomeButtonResponse button : homeButtons) {
            CheckBox check = new CheckBox(requireContext());
            check.setText(button.getName());
            // contains uses the equals of HomeButtonResponse, so a button is ticked when an equal
            // object is in the user's list, not necessarily the same instance.
            check.setChecked(userHomeButtons.contains(button));
            checks.add(check);
            content.addView(check);
        }
        Button save = new Button(requireContext());
        save.setText("Guardar");
        save.setOnClickListener(v -> {
            List<HomeButtonResponse> favorites = new ArrayList<>();
            // For three buttons with the first and third ticked, favorites ends up holding
            // homeButtons.get(0) and homeButtons.get(2), in that order.
            for (int i = 0; i < checks.size(); i++) {
                if (checks.get(i).isChecked()) favorites.add(homeButtons.get(i));
            }
            // With no listener set, saving only closes the dialog and the choice is dropped.
            if (onHomeButtonsListener != null) onHomeButtonsListener.onHomeButtons(favorites);
            dismiss();
        });
        content.addView(save);
        ScrollView scroll = new ScrollView(requireContext());
        scroll.addView(content);
        return scroll;
    }
}
