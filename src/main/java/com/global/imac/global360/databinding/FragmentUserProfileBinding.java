/*
 * Holds the profile form's views and connects them to a view model once both it and a lifecycle
 * owner are supplied. The two setters may be called in either order; each calls bind, which does
 * nothing until both values are present. The name and country code flow one way into the screen.
 * The contact, personal and address fields are kept in step in both directions with the view
 * model's MutableLiveData. Every observer is tied to the owner, so updates stop when that
 * lifecycle is destroyed.
 */
package com.global.imac.global360.databinding;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.global.imac.global360.R;
import com.global.imac.global360.data.model.viewmodel.userprofiles.UserProfileViewModel;
import com.global.imac.global360.ui.view.PhoneNumberView;

/**
 * Binding of fragment_user_profile (written by hand in place of the generated one). The variable
 * profileVm fills the fields, and what the user types goes back to it (two-way).
 */
public class FragmentUserProfileBinding {
    private final View root;
    public final ImageView imageUserProfile;
    public final TextView tvImageEdit;
    public final TextView tvUserName;
    public final EditText etUserEmail;
    public final PhoneNumberView etUserPhoneNumber;
    public final AutoCompleteTextView etUserSex;
    public final EditText etUserBirthday;
    public final EditText etUserHeight;
    public final EditText etUserWeight;
    public final EditText etCodigoPostal;
    public final AutoCompleteTextView etColonia;
    public final EditText etCalle;
    public final EditText etNumero;
    public final LinearLayout linearContainerPeruProfileFields;
    public final Button btnEditData;
    public final Button btnEnviarData;
    public final Button btnGenerateQr;
    /**
     * Both fields stay null until their setters run, and bind checks them before attaching
     * anything.
     */
    private UserProfileViewModel profileVm;
    private LifecycleOwner lifecycleOwner;

    private FragmentUserProfileBinding(View root) {
        this.root = root;
        imageUserProfile = root.findViewById(R.id.imageUserProfile);
        tvImageEdit = root.findViewById(R.id.tvImageEdit);
        tvUserName = root.findViewById(R.id.tvUserName);
        etUserEmail = root.findViewById(R.id.etUserEmail);
        etUserPhoneNumber = root.findViewById(R.id.etUserPhoneNumber);
        etUserSex = root.findViewById(R.id.etUserSex);
        etUserBirthday = root.findViewById(R.id.etUserBirthday);
        etUserHeight = root.findViewById(R.id.etUserHeight);
        etUserWeight = root.findViewById(R.id.etUserWeight);
        etCodigoPostal = root.findViewById(R.id.etCodigoPostal);
        etColonia = root.findViewById(R.id.etColonia);
        etCalle = root.findViewById(R.id.etCalle);
        etNumero = root.findViewById(R.id.etNumero);
        linearContainerPeruProfileFields = root.findViewById(R.id.linearContainerPeruProfileFields);
        btnEditData = root.findViewById(R.id.btnEditData);
        btnEnviarData = root.findViewById(R.id.btnEnviarData);
        btnGenerateQr = root.findViewById(R.id.btnGenerateQr);
    }

    public static FragmentUserProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentUserProfileBinding(inflater.inflate(R.layout.fragment_user_profile, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }

    /**
     * Each call made while both values are present runs bind, which attaches a fresh set of
     * observers and text watchers without removing earlier ones.
     */
    public void setProfileVm(UserProfileViewModel profileVm) {
        this.profileVm = profileVm;
        bind();
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        bind();
    }

    private void bind() {
        // This return covers the first of the two setter calls, whichever it is. For example,
        // setProfileVm followed by setLifecycleOwner binds only on the second call.
        if (profileVm == null || lifecycleOwner == null) return;
        // These two are one-way: the values are only displayed, and nothing the user does writes
        // them back.
        profileVm.getName().observe(lifecycleOwner, tvUserName::setText);
        profileVm.getCodeCountry().observe(lifecycleOwner, etUserPhoneNumber::setCodeCountry);
        twoWay(profileVm.getMail(), etUserEmail);
        // The phone number is synced through the inner phone EditText of the custom phone view,
        // not through the custom view itself.
        twoWay(profileVm.getPhone(), etUserPhoneNumber.getViewDataBinding().etPhoneNumber);
        twoWay(profileVm.getGender(), etUserSex);
        twoWay(profileVm.getBirthday(), etUserBirthday);
        twoWay(profileVm.getHeight(), etUserHeight);
        twoWay(profileVm.getWeight(), etUserWeight);
        twoWay(profileVm.getPostalCode(), etCodigoPostal);
        twoWay(profileVm.getSuburb(), etColonia);
        twoWay(profileVm.getStreet(), etCalle);
        twoWay(profileVm.getNumber(), etNumero);
    }

    /**
     * Links one string LiveData to one text view in both directions. The observer writes the
     * model's value into the view, and the watcher writes typed text into the model. Each side
     * first compares its value with the other, so a write echoed back from its partner stops
     * instead of looping.
     */
    private void twoWay(MutableLiveData<String> data, TextView view) {
        data.observe(lifecycleOwner, value -> {
            // Skipping equal text avoids resetting the view, which would move the cursor and fire
            // the watcher below for no change. TextUtils.equals treats two nulls as equal.
            if (TextUtils.equals(view.getText(), value)) return;
            // For an AutoCompleteTextView, setText with filter false fills in the value without
            // filtering and opening the suggestion dropdown.
            if (view instanceof AutoCompleteTextView) {
                ((AutoCompleteTextView) view).setText(value, false);
            } else {
                view.setText(value);
            }
        });
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trace: typing "a" sets the LiveData to "a". Its observer then sees that the view
                // already shows "a" and returns, so the update ends there. setValue must run on
                // the main thread, which holds for text watcher callbacks.
                if (!TextUtils.equals(s, data.getValue())) data.setValue(s.toString());
            }
        });
    }
}
