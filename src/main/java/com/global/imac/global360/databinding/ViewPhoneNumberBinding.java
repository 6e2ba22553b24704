package com.global.imac.global360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.global.imac.global360.R;

/** Binding of view_phone_number (written by hand in place of the generated one). */
public class ViewPhoneNumberBinding {
    private final View root;
    public final TextView tvCodeCountry;
    public final EditText etPhoneNumber;

    private ViewPhoneNumberBinding(View root) {
        this.root = root;
        tvCodeCountry = root.findViewById(R.id.tvCodeCountry);
        etPhoneNumber = root.findViewById(R.id.etPhoneNumber);
    }

    /** The layout is a merge: its views are added to the parent. */
    public static ViewPhoneNumberBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        inflater.inflate(R.layout.view_phone_number, parent);
        return new ViewPhoneNumberBinding(parent);
    }

    public View getRoot() {
        return root;
    }
}
