/*
 * Wraps an already inflated report-button view and finds its button by id. bind does no inflating,
 * so the caller passes the view that holds btnReport, such as the root of an included layout.
 */
package com.global.imac.global360.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.global.imac.global360.R;
import com.google.android.material.button.MaterialButton;

/** Binding of item_button_report, the included report button (written by hand). */
public class ItemButtonReportBinding {
    private final View root;
    public final MaterialButton btnReport;

    private ItemButtonReportBinding(View root) {
        this.root = root;
        btnReport = root.findViewById(R.id.btnReport);
    }

    @NonNull
    public static ItemButtonReportBinding bind(@NonNull View root) {
        return new ItemButtonReportBinding(root);
    }

    @NonNull
    public View getRoot() {
        return root;
    }
}
