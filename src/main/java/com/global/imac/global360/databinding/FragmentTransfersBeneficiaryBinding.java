/*
 * Looks up the transfer form's views once from an inflated layout and exposes them as public
 * fields. A screen reads the amount, concept, commission and total inputs from these fields and
 * wires the send and cancel buttons directly. Callers get an instance only through inflate and
 * then place getRoot in their view hierarchy. The two setters only copy a title and a beneficiary
 * name into their text views.
 */
package com.global.imac.global360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.global.imac.global360.R;
import com.global.imac.global360.data.model.dataclasses.TransferBeneficiaryUI;

/** Binding of fragment_transfers_beneficiary (written by hand in place of the generated one). */
public class FragmentTransfersBeneficiaryBinding {
    private final View root;
    public final TextView tvTransferTitle;
    public final TextView tvTransferBeneficiaryName;
    public final AutoCompleteTextView spnTransferCard;
    public final EditText etTransferImportAmount;
    public final EditText etTransferConcept;
    public final EditText etCommissionToTransfer;
    public final EditText etTotalToPay;
    public final CircularProgressButton btnSendTransfer;
    public final Button btnCancelTransfer;

    /**
     * Each field is resolved by id as soon as the object is built. An id the layout lacks leaves
     * its field null, so later use of that field throws a NullPointerException.
     */
    private FragmentTransfersBeneficiaryBinding(View root) {
        this.root = root;
        tvTransferTitle = root.findViewById(R.id.tvTransferTitle);
        tvTransferBeneficiaryName = root.findViewById(R.id.tvTransferBeneficiaryName);
        spnTransferCard = root.findViewById(R.id.spnTransferCard);
        etTransferImportAmount = root.findViewById(R.id.etTransferImportAmount);
        etTransferConcept = root.findViewById(R.id.etTransferConcept);
        etCommissionToTransfer = root.findViewById(R.id.etCommissionToTransfer);
        etTotalToPay = root.findViewById(R.id.etTotalToPay);
        btnSendTransfer = root.findViewById(R.id.btnSendTransfer);
        btnCancelTransfer = root.findViewById(R.id.btnCancelTransfer);
    }

    /**
     * attachToParent goes straight to LayoutInflater. With true, the inflated tree is added to
     * parent and the call returns parent rather than the layout's own root, so the constructor's
     * lookups then search from parent.
     */
    public static FragmentTransfersBeneficiaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentTransfersBeneficiaryBinding(inflater.inflate(R.layout.fragment_transfers_beneficiary, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }

    public void setTransferBeneficiaryUi(TransferBeneficiaryUI transferBeneficiaryUi) {
        // A null model clears the title instead of throwing, because setText(null) shows empty
        // text.
        tvTransferTitle.setText(transferBeneficiaryUi == null ? null : transferBeneficiaryUi.getTitle());
    }

    public void setTransferBeneficiaryName(String transferBeneficiaryName) {
        tvTransferBeneficiaryName.setText(transferBeneficiaryName);
    }

    /** Nothing in this layout observes LiveData. */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    }
}
