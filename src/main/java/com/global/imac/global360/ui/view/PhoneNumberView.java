/*
 * Wraps an inflated layout of a number field and a country-code text, and lets callers read and
 * check the number, set the code, show an error and turn typing on or off.
 */
package com.global.imac.global360.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.global.imac.global360.databinding.ViewPhoneNumberBinding;

/** A phone number field with its country code. */
public class PhoneNumberView extends LinearLayout {

    private final ViewPhoneNumberBinding binding;

    public PhoneNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this view as parent puts the layout's views inside this LinearLayout.
        binding = ViewPhoneNumberBinding.inflate(LayoutInflater.from(context), this);
    }

    public ViewPhoneNumberBinding getViewDataBinding() {
        return binding;
    }

    /** A number of digits only, of a length some country uses (7 to 15). */
    public boolean isPhoneValidate() {
        // Checks the trimmed text, so " 5512345678 " passes with ten digits, while "55-1234-5678"
        // fails on its dashes.
        return getPhone().matches("\\d{7,15}");
    }

    public String getPhone() {
        return binding.etPhoneNumber.getText().toString().trim();
    }

    public String getCodeCountry() {
        return binding.tvCodeCountry.getText().toString();
    }

    public void setCodeCountry(String codeCountry) {
        // A null code leaves the shown code as it was.
        if (codeCountry != null) binding.tvCodeCountry.setText(codeCountry);
    }

    public void setError(String error) {
        binding.etPhoneNumber.setError(error);
    }

    public void enabled(boolean enabled) {
        binding.etPhoneNumber.setEnabled(enabled);
    }
}
