package com.global.imac.global360.util;

import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import java.util.List;

/** Fills the drop-down lists (AutoCompleteTextView) with their options. */
public final class UtilsSpinner {

    private UtilsSpinner() {
    }

    /** New options for a list to choose from: the former choice is cleared. */
    public static void setOptions(AutoCompleteTextView view, List<String> options) {
        view.setAdapter(new ArrayAdapter<>(view.getContext(), android.R.layout.simple_dropdown_item_1line, options));
        view.setText("", false);
    }

    /** New suggestions under what the user is typing: the text stays and the suggestions show. */
    public static void setOptionsNoDeleteSelect(AutoCompleteTextView view, List<String> options) {
        view.setAdapter(new ArrayAdapter<>(view.getContext(), android.R.layout.simple_dropdown_item_1line, options));
        if (view.hasFocus() && !options.isEmpty()) view.showDropDown();
    }
}
