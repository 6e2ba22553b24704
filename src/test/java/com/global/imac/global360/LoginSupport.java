package com.global.imac.global360;

import android.database.Cursor;

import com.global.imac.global360.data.database.AppDatabase;
import com.global.imac.global360.data.database.repository.Usuario360Repository;
import com.global.imac.global360.data.model.viewmodel.LoginUsuarioViewModel;
import com.global.imac.global360.ui.feature.app.Application360;

import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** What the login tests share: waiting for the app's background work, a logged-in view model, the stored rows. */
public final class LoginSupport {

    private LoginSupport() {
    }

    /** Runs the main looper until the condition holds (at most ten seconds). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        throw new AssertionError("condition not met in time");
    }

    /** The app's login view model, made by the app's factory. */
    public static LoginUsuarioViewModel viewModel() {
        return Application360.getApplication360().getAppComponent().viewModelFactory().create(LoginUsuarioViewModel.class);
    }

    /** Logs in through the view model and waits for the outcome: success or a message. */
    public static LoginUsuarioViewModel login(String usuario, String contrasena) {
        LoginUsuarioViewModel viewModel = viewModel();
        viewModel.getUsuarioLivedata().setValue(usuario);
        viewModel.getContrasenaLivedata().setValue(contrasena);
        viewModel.login();
        await(() -> Boolean.TRUE.equals(viewModel.getLoginSuccess().getValue()) || viewModel.getMensajeLogin().getValue() != null
                || viewModel.getInvitationCodeMessage().getValue() != null || viewModel.getInvitationCodeSuccess().getValue() != null);
        return viewModel;
    }

    /** The number of rows stored in a table of the app's database. */
    public static int count(String table) {
        return Single.fromCallable(() -> {
            Field field = Usuario360Repository.class.getDeclaredField("database");
            field.setAccessible(true);
            AppDatabase database = (AppDatabase) field.get(Application360.getApplication360().getAppComponent().usuario360Repository());
            try (Cursor cursor = database.query("SELECT COUNT(*) FROM " + table, null)) {
                cursor.moveToFirst();
                return cursor.getInt(0);
            }
        }).subscribeOn(Schedulers.io()).blockingGet();
    }
}
