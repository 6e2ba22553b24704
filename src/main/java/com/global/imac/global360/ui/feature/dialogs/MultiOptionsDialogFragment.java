/*
 * Shows a plain AlertDialog list built from the text of each OptionsDialog and reports the tapped
 * entry through OnClickOption, giving both its index and the option object itself.
 */
package com.global.imac.global360.ui.feature.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.global.imac.global360.data.model.dataclasses.OptionsDialog;

import java.util.List;

/** A list of options; a tap closes the dialog and hands the chosen option to the listener. */
public class MultiOptionsDialogFragment extends DialogFragment {

    public interface OnClickOption {
        void onClickOption(int position, OptionsDialog option);
    }

    private final List<OptionsDialog> options;
    private final OnClickOption onClickOption;

    public MultiOptionsDialogFragment(List<OptionsDialog> options, OnClickOption onClickOption) {
        this.options = options;
        this.onClickOption = onClickOption;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The texts are taken in list order, so the index the dialog reports for a tap is also the
        // index of that same option in options; tapping the third text yields position 2 and
        // options.get(2).
        String[] texts = options.stream().map(OptionsDialog::getText).toArray(String[]::new);
        return new AlertDialog.Builder(requireContext())
                .setItems(texts, (dialog, which) -> onClickOption.onClickOption(which, options.get(which)))
                .create();
    }
}
