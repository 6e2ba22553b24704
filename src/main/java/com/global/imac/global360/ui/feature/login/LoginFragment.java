/*
 * Binds the login form to LoginUsuarioViewModel and turns the view model's results into screen
 * text or navigation. The button checks the typed user and password, writes them into the view
 * model's LiveData and calls login. The observers set up in initVm pass each message to
 * tvMensajeLogin and follow each success flag to home, to the pre-charged account screen, or to
 * the forced update screen. The stored-user check (getAppUsers) runs only on a fresh creation.
 * initVm depends on the views that initView finds, so initView has to run first.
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
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.global.imac.global360.R;
import com.global.imac.global360.data.model.viewmodel.LoginUsuarioViewModel;
import com.global.imac.global360.ui.base.BaseFragment;
import com.global.imac.global360.ui.feature.UpdateDownloadFragmentArgs;

/**
 * The login screen: it first tries the stored user (auto-login), then logs in with the user and
 * password typed; it shows the server's messages and opens home once the session is saved, or the
 * registration of a pre-charged account once its invitation code is checked.
 */
public class LoginFragment extends BaseFragment {

    private LoginUsuarioViewModel viewModel;
    private EditText etUsuario;
    private EditText etContrasena;
    private TextView tvMensajeLogin;
    /**
     * True only for an instance created without saved state, so a recreated fragment does not
     * repeat the auto-login.
     */
    private boolean firstStart;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null bundle marks a fresh start; after recreation the bundle is non-null and this
        // stays false.
        firstStart = savedInstanceState == null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login, container, false);
    }

    @Override
    public void initView() {
        etUsuario = requireView().findViewById(R.id.etUsuario);
        etContrasena = requireView().findViewById(R.id.etContrasena);
        tvMensajeLogin = requireView().findViewById(R.id.tvMensajeLogin);
        requireView().findViewById(R.id.btnLogin).setOnClickListener(v -> {
            // The user name is trimmed but the password is not, so spaces in a password are kept
            // as typed.
            String usuario = etUsuario.getText().toString().trim();
            String contrasena = etContrasena.getText().toString();
            if (usuario.isEmpty() || contrasena.isEmpty()) {
                tvMensajeLogin.setText(R.string.login_empty_fields);
                return;
            }
            // Clears an earlier error before the new attempt; login then reads the two LiveData
            // values set just below.
            tvMensajeLogin.setText(null);
            viewModel.getUsuarioLivedata().setValue(usuario);
            viewModel.getContrasenaLivedata().setValue(contrasena);
            viewModel.login();
        });
    }

    @Override
    public void initVm() {
        viewModel = new ViewModelProvider(this, getVmFactory()).get(LoginUsuarioViewModel.class);
        // The method reference binds the tvMensajeLogin value it sees now, so a null field here
        // throws; initView must already have run.
        viewModel.getMensajeLogin().observe(getViewLifecycleOwner(), tvMensajeLogin::setText);
        viewModel.getInvitationCodeMessage().observe(getViewLifecycleOwner(), tvMensajeLogin::setText);
        viewModel.getLoginSuccess().observe(getViewLifecycleOwner(), success -> {
            // Boolean.TRUE.equals treats both null and false as "stay here".
            if (Boolean.TRUE.equals(success)) navigate(R.id.action_navigation_login_to_menuFragment);
        });
        viewModel.getInvitationCodeSuccess().observe(getViewLifecycleOwner(), success -> {
            if (!Boolean.TRUE.equals(success)) return;
            Bundle args = new Bundle();
            // Both values are read from LiveData at the moment of success and may be null if they
            // were never set.
            args.putString("codigo", viewModel.getCodigo_precargado().getValue());
            args.putString("correo", viewModel.getUsuarioLivedata().getValue());
            NavHostFragment.findNavController(this).navigate(R.id.action_navigation_login_to_prechargedAccountFragment, args);
        });
        viewModel.getNoAppUsers().observe(getViewLifecycleOwner(), noUsers -> {
            // The observed value is ignored; only the static requiredUpdate flag decides whether
            // the update screen opens.
            if (Boolean.TRUE.equals(LoginUsuarioViewModel.requiredUpdate)) {
                UpdateDownloadFragmentArgs args = new UpdateDownloadFragmentArgs.Builder()
                        .setDescription(LoginUsuarioViewModel.descriptionUpdate)
                        .setUrlUpdate(LoginUsuarioViewModel.urlForUpdate)
                        .build();
                NavHostFragment.findNavController(this)
                        .navigate(R.id.action_navigation_login_to_updateDownloadFragment, args.toBundle());
            }
        });
        if (firstStart) {
            // Cleared at once, so a later initVm call on this same instance does not check the
            // stored users again.
            firstStart = false;
            viewModel.getAppUsers();
        }
    }
}
