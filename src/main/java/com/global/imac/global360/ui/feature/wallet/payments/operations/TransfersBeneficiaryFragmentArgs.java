/*
 * Reads the beneficiary's name and id from the Bundle passed to the beneficiary transfer screen.
 * Both fall back to an empty string.
 */
package com.global.imac.global360.ui.feature.wallet.payments.operations;

import android.os.Bundle;

import androidx.annotation.NonNull;

/** Safe Args arguments of transfersBeneficiaryFragment (written by hand in place of the generated class). */
public class TransfersBeneficiaryFragmentArgs {
    private final Bundle arguments;

    private TransfersBeneficiaryFragmentArgs(Bundle arguments) {
        this.arguments = arguments;
    }

    @NonNull
    public static TransfersBeneficiaryFragmentArgs fromBundle(@NonNull Bundle bundle) {
        return new TransfersBeneficiaryFragmentArgs(bundle);
    }

    public String getBeneficiaryName() {
        // Gives an empty string when the key is missing or set to null.
        return arguments.getString("beneficiaryName", "");
    }

    public String getBeneficiaryId() {
        return arguments.getString("beneficiaryId", "");
    }
}
