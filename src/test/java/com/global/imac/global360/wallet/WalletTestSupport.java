/*
 * Shared helpers for the wallet and profile tests: starting a signed-in MainActivity on a server
 * whose seeded user is reset, reaching the server's stored data, navigating, and waiting for
 * screens and alerts. await and idle drive the main looper by hand, so tests call them after each
 * action whose effect is posted or comes from the network. dialog and press find alerts by their
 * message text rather than by taking the latest dialog, so an earlier alert cannot be mistaken for
 * the one awaited.
 */
package com.global.imac.global360.wallet;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import com.global.imac.global360.R;
import com.global.imac.global360.TestServer;
import com.global.imac.global360.stub.StubServer;
import com.global.imac.global360.ui.feature.MainActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The app as a signed-in user leaves it, on the stand-in server reset to its seed, and waits on its screens. */
final class WalletTestSupport {
    static final String ID360 = "360001";

    private WalletTestSupport() {
    }

    /** Resets the seeded user's wallet and profile, starts the app and logs in as a user does. */
    static MainActivity startSignedIn() throws Exception {
        StubServer server = TestServer.start();
        // Only the seeded user's entries are put back from the seed files: the wallet user by its
        // id, and the first entry of "usuarios". Other data the tests changed stays as it is.
        server.data("wallet").getAsJsonObject().getAsJsonObject("users").add(ID360, seed("wallet").getAsJsonObject().getAsJsonObject("users").get(ID360));
        server.data("usuarios").getAsJsonArray().set(0, seed("usuarios").getAsJsonArray().get(0));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first fragment shown after setup is the login screen.
        View login = current(activity).requireView();
        ((EditText) login.findViewById(R.id.etUsuario)).setText("maria.lopez@global360.mx");
        ((EditText) login.findViewById(R.id.etContrasena)).setText("Clave.2024");
        login.findViewById(R.id.btnLogin).performClick();
        // Login leads to the menu and also registers the user with the provider. The null check
        // covers the time before "usuariosExternos" exists.
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.menuFragment
                && server.data("usuariosExternos") != null && server.data("usuariosExternos").getAsJsonObject().has(ID360));
        return activity;
    }

    private static JsonElement seed(String name) throws Exception {
        // Seed files are read as UTF-8 JSON, from a path relative to the working directory of the
        // test run.
        return JsonParser.parseString(new String(Files.readAllBytes(new File("stubs/server/data/" + name + ".json").toPath()), "UTF-8"));
    }

    static JsonObject walletUser() {
        return TestServer.start().data("wallet").getAsJsonObject().getAsJsonObject("users").getAsJsonObject(ID360);
    }

    /** The users the provider registered (LoginRoutes' "/pagos/usuarioExterno"). */
    static JsonObject externalUsers() {
        return TestServer.start().data("usuariosExternos").getAsJsonObject();
    }

    static JsonObject profileData() {
        return TestServer.start().data("profile").getAsJsonObject();
    }

    static NavController nav(MainActivity activity) {
        return Navigation.findNavController(activity, R.id.nav_host_fragment);
    }

    static void open(MainActivity activity, String deepLink) {
        nav(activity).navigate(Uri.parse(deepLink));
        idle();
    }

    static void open(MainActivity activity, int destination, Bundle args) {
        nav(activity).navigate(destination, args);
        idle();
    }

    static Fragment current(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The primary navigation fragment of the host's child manager is the fragment of the
        // current destination.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Lets the io thread and the main looper run until the condition holds (30 s at most). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // 1500 rounds with a 20 ms sleep give the 30 s limit. The condition is tested after each
        // looper run, so work posted by the action itself is seen on the first round.
        for (int i = 0; i < 1500; i++) {
            idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        // A last check after the loop makes a timeout fail with this message instead of returning
        // quietly.
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /** The showing alert whose message contains the text, once it shows. */
    static AlertDialog dialog(String message) throws InterruptedException {
        AlertDialog[] found = new AlertDialog[1];
        StringBuilder shown = new StringBuilder();
        try {
            await(() -> {
            List<Dialog> dialogs = ShadowDialog.getShownDialogs();
            // The search starts from the newest dialog, so the latest matching alert that is still
            // showing is the one returned.
            for (int i = dialogs.size() - 1; i >= 0; i--) {
                if (dialogs.get(i) instanceof AlertDialog && dialogs.get(i).isShowing()
                        && String.valueOf(shadowOf((AlertDialog) dialogs.get(i)).getMessage()).contains(message)) {
                    found[0] = (AlertDialog) dialogs.get(i);
                    return true;
                }
            }
            return false;
            });
        } catch (AssertionError e) {
            // On timeout, the messages of every alert shown so far go into the error, to show what
            // appeared instead.
            for (Dialog each : ShadowDialog.getShownDialogs()) {
                if (each instanceof AlertDialog) shown.append(" | ").append(shadowOf((AlertDialog) each).getMessage());
            }
            throw new AssertionError("No dialog \"" + message + "\"; shown:" + shown);
        }
        return found[0];
    }

    /** Presses a button of the alert whose message contains the text. */
    static void press(String message, int button) throws InterruptedException {
        dialog(message).getButton(button).performClick();
        // Runs the work that the button's click posts before the test goes on.
        idle();
    }
}
