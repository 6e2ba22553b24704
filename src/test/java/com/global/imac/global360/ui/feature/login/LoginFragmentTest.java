/*
 * Runs the login screen end to end against the server started once per class. Each test launches a
 * fresh MainActivity, types into the login fields and polls with await until the message or the
 * navigation destination changes. The update test edits the server's version data, then resets it
 * and the view model's static flag afterwards.
 */
package com.global.imac.global360.ui.feature.login;

import static com.global.imac.global360.LoginSupport.await;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.global.imac.global360.R;
import com.global.imac.global360.TestServer;
import com.global.imac.global360.data.model.viewmodel.LoginUsuarioViewModel;
import com.global.imac.global360.ui.feature.MainActivity;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** B1–B3 through the login screen: typing, messages, home, auto-login at the next start, the update screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {

    @BeforeClass
    public static void startServer() {
        // The returned server is not kept; the tests reach it only through the app.
        TestServer.start();
    }

    private static MainActivity start() {
        // Each call builds a new activity and drives it to resumed, as a fresh launch of the app
        // would.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static int destination(MainActivity activity) {
        NavController controller = Navigation.findNavController(activity, R.id.nav_host_fragment);
        return controller.getCurrentDestination().getId();
    }

    private static void type(MainActivity activity, String usuario, String contrasena) {
        ((EditText) activity.findViewById(R.id.etUsuario)).setText(usuario);
        ((EditText) activity.findViewById(R.id.etContrasena)).setText(contrasena);
        activity.findViewById(R.id.btnLogin).performClick();
    }

    private static String message(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.tvMensajeLogin)).getText().toString();
    }

    @Test
    public void refusesEmptyFieldsAndShowsTheServersMessage() {
        MainActivity activity = start();
        type(activity, "maria.lopez@global360.mx", "");
        // There is no await here because the empty-field message is set during the click itself,
        // before any request.
        assertEquals(activity.getString(R.string.login_empty_fields), message(activity));

        type(activity, "maria.lopez@global360.mx", "equivocada");
        // A wrong password does reach the server, and its message appears asynchronously.
        await(() -> message(activity).equals("Usuario o contraseña incorrectos."));
        assertEquals(R.id.navigation_login, destination(activity));
    }

    @Test
    public void opensHomeAndLogsInByItselfAtTheNextStart() {
        MainActivity activity = start();
        type(activity, "maria.lopez@global360.mx", "Clave.2024");
        await(() -> destination(activity) == R.id.menuFragment);

        // A second launch reaches the menu without typing, which is the automatic login at the
        // next start.
        MainActivity restarted = start();
        await(() -> destination(restarted) == R.id.menuFragment);
    }

    @Test
    public void requiredUpdateOpensTheUpdateScreen() {
        JsonObject version = TestServer.start().data("version").getAsJsonObject();
        // Raising the served version to 3 before launch makes the app open the update screen at
        // start.
        version.addProperty("version", 3);
        try {
            MainActivity activity = start();
            await(() -> destination(activity) == R.id.updateDownloadFragment);
            assertEquals("Mejoras en el inicio de sesión y en el chat.",
                    ((TextView) activity.findViewById(R.id.tvDescriptionUpdate)).getText().toString());
        } finally {
            version.addProperty("version", 2);
            // The flag is static, so it is cleared here as well; otherwise later launches in the
            // same process would still see an update as required.
            LoginUsuarioViewModel.requiredUpdate = false;
        }
    }
}
