/*
 * Builds the NavDirections for the action from the card list to the add-card screen. The static
 * factory returns a fresh builder, the chained setters fill its Bundle, and getActionId plus
 * getArguments give navigate what it needs.
 */
package com.global.imac.global360.ui.feature.wallet.payments.cards;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.global.imac.global360.R;

/** Safe Args directions of myCardsFragment (written by hand in place of the generated class). */
public class MyCardsFragmentDirections {
    /**
     * Private, so the class is used only through its static factory.
     */
    private MyCardsFragmentDirections() {
    }

    @NonNull
    public static ActionMyCardsFragmentToAddCardFragment actionMyCardsFragmentToAddCardFragment() {
        // Each call creates a new Bundle, so two builders never share arguments.
        return new ActionMyCardsFragmentToAddCardFragment();
    }

    public static class ActionMyCardsFragmentToAddCardFragment implements NavDirections {
        private final Bundle arguments = new Bundle();

        /**
         * Each setter returns this so calls can be chained; a key that is never set is simply
         * absent from the Bundle.
         */
        public ActionMyCardsFragmentToAddCardFragment setName(String name) {
            arguments.putString("name", name);
            return this;
        }

        public ActionMyCardsFragmentToAddCardFragment setCardType(String cardType) {
            arguments.putString("cardType", cardType);
            return this;
        }

        public ActionMyCardsFragmentToAddCardFragment setMaskNumber(String maskNumber) {
            arguments.putString("maskNumber", maskNumber);
            return this;
        }

        public ActionMyCardsFragmentToAddCardFragment setIssuingNetwork(String issuingNetwork) {
            arguments.putString("issuingNetwork", issuingNetwork);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.action_myCardsFragment_to_addCardFragment;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            // Returns the live Bundle itself, so setter calls made after this still change it.
            return arguments;
        }
    }
}
