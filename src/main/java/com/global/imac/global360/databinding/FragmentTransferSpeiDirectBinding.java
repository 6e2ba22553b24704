/*
 * Inflates the direct transfer form and exposes its AutoCompleteTextView, six EditText fields, a
 * RecyclerView, a TextView and two buttons. No amount or commission arithmetic happens here;
 * callers read and write the EditText contents directly, and the binding keeps no state beyond
 * these references.
 */
package com.global.imac.global360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.global.imac.global360.R;

/** Binding of fragment_transfer_spei_direct (written by hand in place of the generated one). */
public class FragmentTransferSpeiDirectBinding {
    private final View root;
    /**
     * Typed as AutoCompleteTextView, so its choices come from an adapter the caller sets and a
     * chosen entry ends up as the field's text.
     */
    public final AutoCompleteTextView spBank;
    public final EditText etDestinatarioName;
    public final EditText etNumeroTarjeta;
    public final EditText etTransferConcept;
    public final EditText etTransferImportAmount;
    public final EditText etCommissionToTransfer;
    public final EditText etTotalToPay;
    public final RecyclerView rvPaymentMethod;
    public final TextView tvAddPaymentMethod;
    public final Button btnSendTransfer;
    public final Button btnCancelTransfer;

    private FragmentTransferSpeiDirectBinding(View root) {
        this.root = root;
        spBank = root.findViewById(R.id.spBank);
        etDestinatarioName = root.findViewById(R.id.etDestinatarioName);
        etNumeroTarjeta = root.findViewById(R.id.etNumeroTarjeta);
        etTransferConcept = root.findViewById(R.id.etTransferConcept);
        etTransferImportAmount = root.findViewById(R.id.etTransferImportAmount);
        etCommissionToTransfer = root.findViewById(R.id.etCommissionToTransfer);
        etTotalToPay = root.findViewById(R.id.etTotalToPay);
        rvPaymentMethod = root.findViewById(R.id.rvPaymentMethod);
        tvAddPaymentMethod = root.findViewById(R.id.tvAddPaymentMethod);
        btnSendTransfer = root.findViewById(R.id.btnSendTransfer);
        btnCancelTransfer = root.findViewById(R.id.btnCancelTransfer);
    }

    /**
     * With attachToParent true LayoutInflater returns the parent, so getRoot() then gives the
     * parent and every lookup searches all of it; with false the parent only lends LayoutParams to
     * the layout's top element.
     */
    public static FragmentTransferSpeiDirectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentTransferSpeiDirectBinding(inflater.inflate(R.layout.fragment_transfer_spei_direct, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
