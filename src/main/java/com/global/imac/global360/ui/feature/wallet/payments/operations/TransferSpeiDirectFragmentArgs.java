/*
 * Reads the SPEI transfer screen's arguments out of the Bundle it received. Each getter falls back
 * to an empty string.
 */
package com.global.imac.global360.ui.feature.wallet.payments.operations;

import android.os.Bundle;

import androidx.annotation.NonNull;

/** Safe Args arguments of transferSpeiDirectFragment (written by hand in place of the generated class). */
public class TransferSpeiDirectFragmentArgs {
    private final Bundle arguments;

    private TransferSpeiDirectFragmentArgs(Bundle arguments) {
        this.arguments = arguments;
    }

    @NonNull
    public static TransferSpeiDirectFragmentArgs fromBundle(@NonNull Bundle bundle) {
        // Wraps the given Bundle directly, so each getter reads its current contents.
        return new TransferSpeiDirectFragmentArgs(bundle);
    }

    public String getNameBank() {
        // Bundle.getString returns the default both when the key is missing and when it maps to
        // null, so these getters never return null.
        return arguments.getString("nameBank", "");
    }

    public String getNameBeneficiary() {
        return arguments.getString("nameBeneficiary", "");
    }

    public String getConcept() {
        return arguments.getString("concept", "");
    }

    public String getNumberCard() {
        return arguments.getString("numberCard", "");
    }

    public String getToPay() {
        return arguments.getString("toPay", "");
    }
}
