/*
 * Gives the SPEI transfer screen's action to the result screen. The arguments and their setters
 * come from TransactionResultDirection.
 */
package com.global.imac.global360.ui.feature.wallet.payments.operations;

import androidx.annotation.NonNull;

import com.global.imac.global360.R;

/** Safe Args directions of transferSpeiDirectFragment (written by hand in place of the generated class). */
public class TransferSpeiDirectFragmentDirections {
    private TransferSpeiDirectFragmentDirections() {
    }

    @NonNull
    public static ActionTransferSpeiDirectFragmentToTransactionResultFragment actionTransferSpeiDirectFragmentToTransactionResultFragment() {
        // Returns a new direction with an empty argument Bundle on each call.
        return new ActionTransferSpeiDirectFragmentToTransactionResultFragment();
    }

    public static class ActionTransferSpeiDirectFragmentToTransactionResultFragment extends TransactionResultDirection {
        @Override
        public int getActionId() {
            // The action id is the only thing that sets this apart from the other transfer's
            // direction.
            return R.id.action_transferSpeiDirectFragment_to_transactionResultFragment;
        }
    }
}
