/*
 * Tests LoginUsuarioViewModel, obtained through LoginSupport helpers, against a shared server
 * started once for the class. Results are checked through LiveData values, counts read with
 * count(...) and the server's in-memory data in server.data, which tests also change to set up
 * cases. The await helper polls conditions that background work settles later. Static flags on
 * LoginUsuarioViewModel, the API URL system property and the chat socket outlive a test, so tests
 * that change them put them back in finally blocks.
 */
package com.global.imac.global360.data.model.viewmodel;

import static com.global.imac.global360.LoginSupport.await;
import static com.global.imac.global360.LoginSupport.count;
import static com.global.imac.global360.LoginSupport.login;
import static com.global.imac.global360.LoginSupport.viewModel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.EditText;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.global.imac.global360.R;
import com.global.imac.global360.TestServer;
import com.global.imac.global360.data.database.dbmodels.modules.UsuariosApp;
import com.global.imac.global360.data.model.dataclasses.requests.communications.ReconnectSocketModel;
import com.global.imac.global360.data.model.dataclasses.responses.DispositivosResponse;
import com.global.imac.global360.data.model.dataclasses.responses.SessionIdResponse;
import com.global.imac.global360.data.socket.Chat360Socket;
import com.global.imac.global360.di.AppModule;
import com.global.imac.global360.stub.StubServer;
import com.global.imac.global360.ui.feature.MainActivity;
import com.global.imac.global360.ui.feature.app.Application360;
import com.global.imac.global360.util.PreferencesChatManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** B2–B10: LoginUsuarioViewModel as the app's factory makes it, against the in-process stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginUsuarioViewModelTest {

    /**
     * Shared by every test; its data is read and changed directly.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = TestServer.start();
    }

    /**
     * Linear search over the server's "dispositivos" array; returns null when no device has the
     * id.
     */
    private static JsonObject deviceOnServer(String id) {
        for (JsonElement device : server.data("dispositivos").getAsJsonArray()) {
            if (id.equals(device.getAsJsonObject().get("id").getAsString())) return device.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void loginSavesUserSessionModulesAndRoles() {
        LoginUsuarioViewModel viewModel = login("maria.lopez@global360.mx", "Clave.2024");

        assertTrue(viewModel.getLoginSuccess().getValue());
        // blockingGet waits on the test thread for the repository's answer, read on the io
        // scheduler.
        UsuariosApp stored = Application360.getApplication360().getAppComponent().usuario360Repository()
                .getUserApp().subscribeOn(Schedulers.io()).blockingGet();
        assertEquals("360001", stored.getId360());
        assertEquals("Clave.2024", stored.getContrasenia());
        assertEquals(1, count("user_session_id"));
        assertEquals(1, count("perfil360"));
        assertEquals(1, count("claro360"));
        assertTrue(viewModel.getEmpleadoGuardado().getValue());
        assertEquals(1, count("cuentas_gobierno"));
        // Roles are awaited rather than asserted at once, since they are expected to arrive after
        // the login result.
        await(() -> count("roles") == 3);
        assertEquals(2, count("roles_props"));
    }

    @Test
    public void wrongPasswordShowsTheServerMessageAndWipesTheStoredUser() {
        // Stores the user first so the rejected login has a stored row to wipe.
        login("maria.lopez@global360.mx", "Clave.2024");
        assertEquals(1, count("usuarios_app"));
        LoginUsuarioViewModel viewModel = login("maria.lopez@global360.mx", "otra");

        assertEquals("Usuario o contraseña incorrectos.", viewModel.getMensajeLogin().getValue());
        // A rejected login leaves the success value unset rather than false.
        assertNull(viewModel.getLoginSuccess().getValue());
        await(() -> count("usuarios_app") == 0);
    }

    @Test
    public void networkErrorShowsTheRetryMessage() {
        String url = System.getProperty(AppModule.API_URL_PROPERTY);
        // Points the API at port 9 on loopback so the request fails to connect; the original value
        // is restored in finally.
        System.setProperty(AppModule.API_URL_PROPERTY, "http://127.0.0.1:9/");
        try {
            LoginUsuarioViewModel viewModel = login("maria.lopez@global360.mx", "Clave.2024");
            assertEquals("Ha ocurrido un problema, intente de nuevo.", viewModel.getMensajeLogin().getValue());
        } finally {
            System.setProperty(AppModule.API_URL_PROPERTY, url);
        }
    }

    @Test
    public void appUsersLogInTheStoredUserOrReportNone() {
        // With no stored user, getAppUsers reports none.
        LoginUsuarioViewModel empty = viewModel();
        empty.getAppUsers();
        await(() -> empty.getNoAppUsers().getValue() != null);
        assertTrue(empty.getNoAppUsers().getValue());

        login("maria.lopez@global360.mx", "Clave.2024");
        // After a login, a new view model's getAppUsers logs the stored user in without
        // credentials.
        LoginUsuarioViewModel restarted = viewModel();
        restarted.getAppUsers();
        await(() -> Boolean.TRUE.equals(restarted.getLoginSuccess().getValue()));
        assertEquals("maria.lopez@global360.mx", restarted.getUsuarioLivedata().getValue());
        assertEquals("360001", restarted.getIdUsuario().getValue());
    }

    @Test
    public void updateCheckRequiresAnUpdateOnlyForAnOlderVersion() {
        LoginUsuarioViewModel viewModel = viewModel();
        AtomicReference<Boolean> required = new AtomicReference<>();
        // The callback's first argument tells whether an update is required; with the server's
        // starting version none is.
        viewModel.verifyAppUpdated((requiredUpdate, result) -> required.set(requiredUpdate));
        await(() -> required.get() != null);
        assertFalse(required.get());

        JsonObject version = server.data("version").getAsJsonObject();
        // Raising the server's version makes the app's version older; the finally block restores
        // it and clears the static flag so later tests are unaffected.
        version.addProperty("version", 3);
        try {
            LoginUsuarioViewModel updating = viewModel();
            updating.getAppUsers();
            await(() -> updating.getNoAppUsers().getValue() != null);
            assertTrue(LoginUsuarioViewModel.requiredUpdate);
            assertEquals("Mejoras en el inicio de sesión y en el chat.", LoginUsuarioViewModel.descriptionUpdate);
            // The wait ends once getNoAppUsers has a value, and the stored user must not be logged
            // in while an update is required.
            assertNull(updating.getLoginSuccess().getValue());
        } finally {
            version.addProperty("version", 2);
            LoginUsuarioViewModel.requiredUpdate = false;
        }
    }

    @Test
    public void preChargedAccountChecksItsInvitationCodeAndSavesNoUser() {
        // Drives the real login screen so the navigation to the pre-charged account can be
        // observed.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etUsuario)).setText("juan.perez@global360.mx");
        ((EditText) activity.findViewById(R.id.etContrasena)).setText("Invitado#55");
        activity.findViewById(R.id.btnLogin).performClick();
        NavController controller = Navigation.findNavController(activity, R.id.nav_host_fragment);
        // The invitation code and email travel as arguments, and no user is stored.
        await(() -> controller.getCurrentDestination().getId() == R.id.prechargedAccountFragment);
        Bundle arguments = controller.getCurrentBackStackEntry().getArguments();
        assertEquals("INV-5501", arguments.getString("codigo"));
        assertEquals("juan.perez@global360.mx", arguments.getString("correo"));
        assertEquals(0, count("usuarios_app"));

        // A different account checking the invitation gets the mismatch message and no success
        // value.
        LoginUsuarioViewModel other = login("ana.torres@global360.mx", "Ana!360");
        assertEquals("El usuario al que esta dirigido el codigo de invitación no coincide con el de la sesion actual.",
                other.getInvitationCodeMessage().getValue());
        assertNull(other.getInvitationCodeSuccess().getValue());
    }

    @Test
    public void loginRegistersThisDeviceAndUpdatesItOnTheNextToken() {
        LoginUsuarioViewModel viewModel = login("maria.lopez@global360.mx", "Clave.2024");
        await(() -> viewModel.getRegisteredDevice().getValue() != null);
        String id = viewModel.getRegisteredDevice().getValue();
        JsonObject device = deviceOnServer(id);
        assertEquals("360001", device.get("id360").getAsString());
        // The device record on the server holds the user's id and the messaging token.
        assertEquals(viewModel.getMessagingServiceToken(), device.get("firebase_token").getAsString());

        List<DispositivosResponse> none = new ArrayList<>();
        // Clearing the value lets the await below see the update's answer instead of the earlier
        // id.
        viewModel.getRegisteredDevice().setValue(null);
        // With an empty device list the same id is expected back and the server's token replaced.
        viewModel.updateMessagingServiceToken("token-nuevo", "360001", none);
        await(() -> viewModel.getRegisteredDevice().getValue() != null);
        assertEquals(id, viewModel.getRegisteredDevice().getValue());
        assertEquals("token-nuevo", deviceOnServer(id).get("firebase_token").getAsString());
    }

    @Test
    public void deviceIdIsReadFromTheStoredUser() {
        LoginUsuarioViewModel viewModel = login("maria.lopez@global360.mx", "Clave.2024");
        await(() -> viewModel.getRegisteredDevice().getValue() != null);

        // Reads the id of the device registered by the login above.
        viewModel.getDeviceIdById360("360001");
        await(() -> viewModel.getDeviceId() != null);
        assertEquals(viewModel.getRegisteredDevice().getValue(), viewModel.getDeviceId());
    }

    @Test
    public void loginRegistersTheUserInTheWallet() {
        // Creates the object if absent and removes the user's entry, so the await only passes on a
        // new registration.
        JsonObject registered = server.data.computeIfAbsent("usuariosExternos", key -> new JsonObject()).getAsJsonObject();
        registered.remove("360001");
        login("maria.lopez@global360.mx", "Clave.2024");

        await(() -> registered.has("360001"));
        assertEquals("maria.lopez@global360.mx", registered.getAsJsonObject("360001").get("correo").getAsString());
    }

    @Test
    public void loginSetsUpTheVideoSurveillanceStorage() {
        // Same setup for the storage entry the login is expected to create.
        JsonObject storage = server.data.computeIfAbsent("almacenamientos", key -> new JsonObject()).getAsJsonObject();
        storage.remove("VV-0042");
        login("maria.lopez@global360.mx", "Clave.2024");

        await(() -> storage.has("VV-0042"));
    }

    @Test
    public void sessionIdIsIssuedOnlyForTheUsersSession() {
        LoginUsuarioViewModel viewModel = login("maria.lopez@global360.mx", "Clave.2024");
        String idSession = PreferencesChatManager.getIdSession();
        List<SessionIdResponse> answers = new ArrayList<>();
        DisposableSingleObserver<SessionIdResponse> observer = new DisposableSingleObserver<SessionIdResponse>() {
            @Override
            public void onSuccess(SessionIdResponse response) {
                answers.add(response);
            }

            @Override
            public void onError(Throwable e) {
            }
        };
        // The first token is accepted and "otro-token" refused; onError adds nothing, so an error
        // keeps the size await from becoming true.
        viewModel.requestSessionId(idSession, "tk-360001-a8f3", "360001", observer);
        await(() -> answers.size() == 1);
        assertTrue(answers.get(0).isSuccess());
        assertNotNull(answers.get(0).getSessionToken());

        viewModel.requestSessionId(idSession, "otro-token", "360001", new DisposableSingleObserver<SessionIdResponse>() {
            @Override
            public void onSuccess(SessionIdResponse response) {
                answers.add(response);
            }

            @Override
            public void onError(Throwable e) {
            }
        });
        await(() -> answers.size() == 2);
        assertFalse(answers.get(1).isSuccess());
    }

    @Test
    public void vaccinationProfileIsStored() {
        LoginUsuarioViewModel viewModel = viewModel();
        // Expects 1, 2, 1 and 1 rows in the four tables below.
        viewModel.getEsquemaVacunacion("360001");

        // The four tables are written by separate background inserts.
        await(() -> count("historial_peso_talla") == 1 && count("vacunas_user") == 2
                && count("otras_vacunas") == 1 && count("vacunacion") == 1);
    }

    /**
     * EventBus subscriber; the copy-on-write list lets the test's await read it while events are
     * added from the thread that posts them.
     */
    public static class Events {
        final List<ReconnectSocketModel> received = new CopyOnWriteArrayList<>();

        @Subscribe
        public void onEvent(ReconnectSocketModel event) {
            received.add(event);
        }
    }

    @Test
    public void chatSocketRelaysWhatArrivesAsEvents() {
        // Closes any socket left by an earlier test and waits for the server to drop the user, so
        // the later wait proves this login connected.
        Chat360Socket.getInstance().offSocket();
        await(() -> !server.chat.users.containsKey("360001"));
        login("maria.lopez@global360.mx", "Clave.2024");
        await(() -> server.chat.users.containsKey("360001"));
        Events subscriber = new Events();
        EventBus.getDefault().register(subscriber);
        try {
            JsonObject data = new JsonObject();
            data.addProperty("id360", "desde-el-servidor");
            // The test requires send to report true for the connected user.
            assertTrue(server.chat.send("360001", "reconnect", data));
            await(() -> subscriber.received.stream().anyMatch(event -> "desde-el-servidor".equals(event.getId360())));
        } finally {
            // Unregisters and closes the socket even on failure, so later tests get no stray
            // events or live connection.
            EventBus.getDefault().unregister(subscriber);
            Chat360Socket.getInstance().offSocket();
        }
    }
}
