/*
 * Inflates the new-call form with no parent and exposes its text field, radio button, participant
 * RecyclerView and three buttons.
 */
package com.global.imac.global360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.global.imac.global360.R;

/** Binding of fragment_new_call (written by hand: this build has no view-binding compiler). */
public class FragmentNewCallBinding {
    private final View root;
    public final EditText edtAsuntoLlamada;
    public final RadioButton rbVideoLlamada;
    public final Button btnAgregarParticipante;
    public final RecyclerView rvParticipantes;
    public final Button btnSchedule;
    public final Button btnCall;

    /**
     * Each field is found once; the form's state lives in the views themselves, so callers read
     * text and checked state from these fields.
     */
    private FragmentNewCallBinding(View root) {
        this.root = root;
        edtAsuntoLlamada = root.findViewById(R.id.edtAsuntoLlamada);
        rbVideoLlamada = root.findViewById(R.id.rbVideoLlamada);
        btnAgregarParticipante = root.findViewById(R.id.btnAgregarParticipante);
        rvParticipantes = root.findViewById(R.id.rvParticipantes);
        btnSchedule = root.findViewById(R.id.btnSchedule);
        btnCall = root.findViewById(R.id.btnCall);
    }

    /**
     * The null parent means the layout's top-level layout_ attributes produce no LayoutParams
     * here; the container that later receives getRoot() supplies them.
     */
    @NonNull
    public static FragmentNewCallBinding inflate(@NonNull LayoutInflater inflater) {
        return new FragmentNewCallBinding(inflater.inflate(R.layout.fragment_new_call, null, false));
    }

    @NonNull
    public View getRoot() {
        return root;
    }
}
