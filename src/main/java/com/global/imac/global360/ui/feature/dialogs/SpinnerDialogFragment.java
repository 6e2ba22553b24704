/*
 * Shows a title, a message and a Spinner inside an AlertDialog, and hands the selected string to
 * OnClickBtnAccept when Aceptar is tapped. The options come either as a list or as a string-array
 * resource; the resource is resolved only in onCreateDialog, once the fragment can reach
 * resources. The cancel button is optional and can be toggled with setVisibleBtnCancel, both
 * before the dialog is built and while it is shown.
 */
package com.global.imac.global360.ui.feature.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.annotation.ArrayRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.global.imac.global360.util.AlertDialogUtil;

import java.util.Arrays;
import java.util.List;

/** A title, a message and a list to choose from; "Aceptar" hands the chosen option on. */
public class SpinnerDialogFragment extends DialogFragment {

    public interface OnClickBtnAccept {
        void onClickAccept(String option);
    }

    private final String title;
    private final String message;
    /**
     * Null when the resource constructor was used; onCreateDialog then fills it from optionsRes.
     */
    private List<String> options;
    private int optionsRes;
    private final OnClickBtnAccept onClickBtnAccept;
    private final AlertDialogUtil.OnClickNegativeBtnListener onClickNegativeBtn;
    private boolean visibleBtnCancel = true;

    public SpinnerDialogFragment(String title, String message, List<String> options, OnClickBtnAccept onClickBtnAccept,
                                 AlertDialogUtil.OnClickNegativeBtnListener onClickNegativeBtn) {
        this.title = title;
        this.message = message;
        this.options = options;
        this.onClickBtnAccept = onClickBtnAccept;
        this.onClickNegativeBtn = onClickNegativeBtn;
    }

    public SpinnerDialogFragment(String title, String message, @ArrayRes int options, OnClickBtnAccept onClickBtnAccept,
                                 AlertDialogUtil.OnClickNegativeBtnListener onClickNegativeBtn) {
        // The cast picks the list constructor over this one, and options stays null until
        // onCreateDialog.
        this(title, message, (List<String>) null, onClickBtnAccept, onClickNegativeBtn);
        this.optionsRes = options;
    }

    /** Shows or hides the cancel button, before or after the dialog is shown. */
    public void setVisibleBtnCancel(boolean visible) {
        visibleBtnCancel = visible;
        AlertDialog dialog = (AlertDialog) getDialog();
        // Before the dialog exists, only the flag is stored and onCreateDialog decides whether to
        // add the button; once the dialog exists, its button is shown or hidden directly.
        if (dialog != null && dialog.getButton(AlertDialog.BUTTON_NEGATIVE) != null) {
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Resolved here rather than in the constructor because getResources needs the fragment to
        // be attached.
        if (options == null) options = Arrays.asList(getResources().getStringArray(optionsRes));
        Spinner spinner = new Spinner(requireContext());
        spinner.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, options));
        // getSelectedItem is read when Aceptar is tapped, so the option on display at that moment
        // is the one passed; with an empty list it is null.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage(message)
                .setView(spinner)
                .setPositiveButton("Aceptar", (d, which) -> onClickBtnAccept.onClickAccept((String) spinner.getSelectedItem()));
        // The flag is read only while the dialog is being built; later changes go through
        // setVisibleBtnCancel.
        if (visibleBtnCancel) builder.setNegativeButton("Cancelar", (d, which) -> onClickNegativeBtn.onClickNegativeBtn());
        return builder.create();
    }
}
