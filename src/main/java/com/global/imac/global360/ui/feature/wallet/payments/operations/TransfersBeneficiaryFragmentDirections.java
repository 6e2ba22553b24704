/*
 * Gives the beneficiary transfer screen's action to the result screen. The argument setters are
 * inherited from TransactionResultDirection.
 */
package com.global.imac.global360.ui.feature.wallet.payments.operations;

import androidx.annotation.NonNull;

import com.global.imac.global360.R;

/** Safe Args directions of transfersBeneficiaryFragment (written by hand in place of the generated class). */
public class TransfersBeneficiaryFragmentDirections {
    private TransfersBeneficiaryFragmentDirections() {
    }

    @NonNull
    public static ActionTransfersBeneficiaryFragmentToTransactionResultFragment actionTransfersBeneficiaryFragmentToTransactionResultFragment() {
        // Builds a new direction with its own Bundle on each call.
        return new ActionTransfersBeneficiaryFragmentToTransactionResultFragment();
    }

    public static class ActionTransfersBeneficiaryFragmentToTransactionResultFragment extends TransactionResultDirection {
        @Override
        public int getActionId() {
            // The only member that differs from the SPEI transfer's direction is this action id.
            return R.id.action_transfersBeneficiaryFragment_to_transactionResultFragment;
        }
    }
}
