package com.global.imac.global360.ui.feature.wallet.payments.operations;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.global.imac.global360.R;

/** Safe Args directions of selectPaymentFragment (written by hand in place of the generated class). */
public class SelectPaymentFragmentDirections {
    private SelectPaymentFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionSelectPaymentFragmentToAddCardFragment() {
        return new ActionOnlyNavDirections(R.id.action_selectPaymentFragment_to_addCardFragment);
    }
}
