/*
 * Builds a column of buttons in code: the personal account always, plus enterprise and government
 * when the matching flags are true. Each button passes its account key string to the listener and
 * then dismisses the dialog.
 */
package com.global.imac.global360.ui.feature.home.accountchange;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

/** Lets the user pick the account that home shows: personal, and enterprise or government when the user has them. */
public class ChangeAccountDialog extends DialogFragment {

    public interface ChangeAccountListener {
        void onClickItem(String personAccount);
    }

    private final ChangeAccountListener listener;
    private final boolean isWorkProfile;
    private final boolean isGovProfile;

    public ChangeAccountDialog(ChangeAccountListener listener, boolean isWorkProfile, boolean isGovProfile) {
        this.listener = listener;
        this.isWorkProfile = isWorkProfile;
        this.isGovProfile = isGovProfile;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout accounts = new LinearLayout(requireContext());
        accounts.setOrientation(LinearLayout.VERTICAL);
        // The buttons appear in the order personal, enterprise, government; with both flags false,
        // only the personal button shows.
        addAccount(accounts, "Cuenta personal", "CHANGE_ACCOUNT_PERSON_ACCOUNT");
        if (isWorkProfile) addAccount(accounts, "Cuenta empresarial", "CHANGE_ACCOUNT_ENTERPRISE_ACCOUNT");
        if (isGovProfile) addAccount(accounts, "Cuenta de gobierno", "CHANGE_ACCOUNT_GOV_ACCOUNT");
        return accounts;
    }

    private void addAccount(LinearLayout accounts, String label, String account) {
        Button button = new Button(requireContext());
        button.setText(label);
        button.setOnClickListener(v -> {
            // The listener gets the key, not the label, so a receiver compares against strings
            // such as CHANGE_ACCOUNT_PERSON_ACCOUNT; it runs before the dialog is dismissed.
            listener.onClickItem(account);
            dismiss();
        });
        accounts.addView(button);
    }
}
