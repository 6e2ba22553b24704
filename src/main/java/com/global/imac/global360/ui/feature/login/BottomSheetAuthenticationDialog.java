/*
 * Runs a phone check in a bottom sheet. When the view is created, it asks OnBoarding360Repository
 * to send a code to the phone; the verify button sends the typed code to be checked, and the
 * outcome reaches OnAuthenticationListener. Both web calls go into one CompositeDisposable through
 * DisposableUtils, and clearing it in onDestroyView disposes any call still running. The cancel
 * button dismisses the sheet and reports the cancellation.
 */
package com.global.imac.global360.ui.feature.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.global.imac.global360.R;
import com.global.imac.global360.data.model.dataclasses.requests.profile.PhoneCodeRequest;
import com.global.imac.global360.data.model.dataclasses.responses.profile.ProfileOperationResponse;
import com.global.imac.global360.data.remote.OnBoarding360Repository;
import com.global.imac.global360.ui.feature.app.Application360;
import com.global.imac.global360.util.DisposableUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Proves that the phone is the user's: a code is sent to it, and the user types it back. The
 * caller hears whether it matched, or that the user gave up.
 */
public class BottomSheetAuthenticationDialog extends BottomSheetDialogFragment {

    public interface OnAuthenticationListener {
        void AuthenticationSuccess();

        void AuthenticationError(String error);

        void AuthenticationCancel();
    }

    private final String codeCountry;
    private final String phone;
    private final OnAuthenticationListener listener;
    private final CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Taken from the application's component when the dialog object is constructed, not when it is
     * attached.
     */
    private final OnBoarding360Repository repository = Application360.getApplication360().getAppComponent().onBoarding360Repository();

    public BottomSheetAuthenticationDialog(String codeCountry, String phone, OnAuthenticationListener listener) {
        this.codeCountry = codeCountry;
        this.phone = phone;
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_authentication, container, false);
        TextView message = view.findViewById(R.id.tvAuthenticationPhone);
        EditText code = view.findViewById(R.id.etAuthenticationCode);
        message.setText("Enviamos un código al " + codeCountry + " " + phone);
        // A code is requested each time the view is created, so recreating the view sends a new
        // one. A failure here only changes the message text; the listener is not told.
        DisposableUtils.addDisposableSingleForAServiceWeb(disposable,
                repository.postPhoneCode(new PhoneCodeRequest(null, codeCountry, phone, null)),
                (success, error, response) -> {
                    if (!success || !response.isSuccess()) message.setText("No fue posible enviar el código");
                });
        // The code is read and trimmed at tap time, so surrounding spaces are dropped, and each
        // tap sends a new request.
        view.findViewById(R.id.btnAuthenticationVerify).setOnClickListener(v -> DisposableUtils.addDisposableSingleForAServiceWeb(disposable,
                repository.postVerifyPhoneCode(new PhoneCodeRequest(null, codeCountry, phone, code.getText().toString().trim())),
                this::verified));
        view.findViewById(R.id.btnAuthenticationCancel).setOnClickListener(v -> {
            // The sheet is dismissed first, and only then is the cancellation reported.
            dismiss();
            listener.AuthenticationCancel();
        });
        return view;
    }

    private void verified(boolean success, String error, ProfileOperationResponse response) {
        // The && short-circuits, so response is not read when the call itself failed. A failed
        // call reports the error from DisposableUtils; a call that succeeded but was refused
        // reports the server's mensaje. The sheet stays open in every case.
        if (success && response.isSuccess()) {
            listener.AuthenticationSuccess();
        } else {
            listener.AuthenticationError(success ? response.getMensaje() : error);
        }
    }

    @Override
    public void onDestroyView() {
        // clear rather than dispose, so the same container can still take new calls if the view is
        // created again.
        disposable.clear();
        super.onDestroyView();
    }
}
