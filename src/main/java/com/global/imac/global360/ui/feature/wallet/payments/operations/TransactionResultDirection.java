/*
 * Holds the arguments of an action to the transaction result screen; subclasses supply only the
 * action id. The chained setters write into one Bundle per instance, and getArguments hands that
 * Bundle to navigate.
 */
package com.global.imac.global360.ui.feature.wallet.payments.operations;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

/** The arguments of an action to transactionResultFragment, shared by the Safe Args directions of both transfers. */
public abstract class TransactionResultDirection implements NavDirections {
    /**
     * Each direction object owns its own Bundle.
     */
    private final Bundle arguments = new Bundle();

    /**
     * The setters return the base type, so once a chain starts, only these setters and the
     * NavDirections methods stay visible, which is enough for navigate.
     */
    public TransactionResultDirection setWithAppBar(boolean withAppBar) {
        arguments.putBoolean("withAppBar", withAppBar);
        return this;
    }

    public TransactionResultDirection setSuccess(boolean success) {
        arguments.putBoolean("success", success);
        return this;
    }

    public TransactionResultDirection setMount(String mount) {
        arguments.putString("mount", mount);
        return this;
    }

    public TransactionResultDirection setConcept(String concept) {
        arguments.putString("concept", concept);
        return this;
    }

    public TransactionResultDirection setDate(String date) {
        arguments.putString("date", date);
        return this;
    }

    public TransactionResultDirection setType(String type) {
        arguments.putString("type", type);
        return this;
    }

    public TransactionResultDirection setReference(String reference) {
        arguments.putString("reference", reference);
        return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
        // Returns the live Bundle, not a copy.
        return arguments;
    }
}
