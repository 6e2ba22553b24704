/*
 * Checks the work section and the public-services section of home against the data served by the
 * server, which is started once per class. Each test logs in through HomeScreen, opens a section
 * and waits on views that are filled asynchronously. Tests that edit the server's JSON, or replace
 * one of its routes, put them back in finally blocks so that later tests see the original data.
 * Dial intents are read one at a time with dialed(), which consumes the next activity the app
 * started.
 */
package com.global.imac.global360.ui.feature.home;

import static com.global.imac.global360.ui.feature.home.HomeScreen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.global.imac.global360.R;
import com.global.imac.global360.TestServer;
import com.global.imac.global360.data.model.dataclasses.requests.communications.ReconnectSocketModel;
import com.global.imac.global360.stub.HomeRoutes;
import com.global.imac.global360.stub.StubServer;
import com.global.imac.global360.ui.feature.home.sections.MainWorkSectionFragment;
import com.global.imac.global360.ui.feature.home.sections.PublicServicesSectionFragment;
import com.global.imac.global360.util.DateFormato;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/** C10 and C11: the work section and the public-services section of home. */
@RunWith(RobolectricTestRunner.class)
public class HomeSectionsTest {
    /**
     * Shared by every test in the class; its JSON data is read and edited through home().
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = TestServer.start();
    }

    private static JsonObject home() {
        // Tests edit this object in place and the server answers from it, as the reconnection and
        // favourites tests rely on.
        return server.data("home").getAsJsonObject();
    }

    private static View workSection(HomeScreen screen) {
        // Selecting the enterprise account is what puts the work section on screen.
        screen.account("CHANGE_ACCOUNT_ENTERPRISE_ACCOUNT");
        return screen.shown(MainWorkSectionFragment.class).requireView();
    }

    private static Button button(View card, String label) {
        ViewGroup group = (ViewGroup) card;
        for (int i = 0; i < group.getChildCount(); i++) {
            // Only direct children of the card are checked, compared by their text; the result is
            // null when none matches, and the card must be a ViewGroup.
            if (group.getChildAt(i) instanceof Button && label.contentEquals(((Button) group.getChildAt(i)).getText())) {
                return (Button) group.getChildAt(i);
            }
        }
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String dialed() {
        // Each call removes the next started intent from the shadow application's queue, so calls
        // must follow the clicks one for one; with no intent started it throws a
        // NullPointerException.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString();
    }

    @Test
    public void workSectionShowsTheWorkProfileConversationsAndProductivity() {
        HomeScreen screen = HomeScreen.loggedIn();
        View section = workSection(screen);
        // The profile texts arrive after the section is shown, so the first check waits; the rest
        // can then be read at once.
        waitFor(() -> "Centro de Operaciones Tijuana".equals(text(section, R.id.tvUserInfoWorkCorporation)));
        assertEquals("Supervisora de campo", text(section, R.id.tvUserInfoAreaWorkCorporation));
        assertEquals("No disponible", text(section, R.id.tvUserInfoHomeLocation));

        // 4 attendance records: 3 worked (one late, after 09:00), 1 absence, 26 h 50 min worked
        waitFor(() -> text(section, R.id.tvProductivity).equals("Productividad  75.00%"));
        // Three of the four records worked gives 3 / 4 = 75.00% productivity; the one arrival
        // after 09:00 is the single retardo.
        assertEquals("1", text(section, R.id.tvRetardos));
        // 50 min is 50 / 60 = 0.833 h, so 26 h 50 min shows as 26.83.
        assertEquals("26.83", text(section, R.id.tvHoursWork));
        assertEquals("3", text(section, R.id.tvDaysWorks));
        assertEquals("1", text(section, R.id.tvFaults));
        assertEquals("08:58", text(section, R.id.tvStartWork));
        assertEquals("17:58", text(section, R.id.tvEndWork));
        // The expected text comes from the same DateFormato conversion the app uses, so the test
        // does not depend on that conversion's output format.
        assertEquals(DateFormato.formatDateYearMonthDayToDayAndMonthYear("2026-12-15"), text(section, R.id.tvDateStartWork));

        RecyclerView contacts = section.findViewById(R.id.rvHomeContacts);
        waitFor(() -> contacts.getAdapter().getItemCount() == 2);
        // Laying the list out by hand creates its item views; before a layout pass, getChildAt(0)
        // has nothing to click.
        contacts.measure(0, 0);
        contacts.layout(0, 0, 1000, 1000);
        contacts.getChildAt(0).performClick();
        waitFor(() -> screen.destination() == R.id.messengerFragment);
        // The first contact carries the conversation id that the messenger receives as its
        // id360Chat argument.
        assertEquals("sala-2", screen.nav.getCurrentBackStackEntry().getArguments().getString("id360Chat"));
        // The conversation is the messenger's room: it opens with its history.
        waitFor(() -> {
            RecyclerView room = screen.activity.findViewById(R.id.msgListVideoCall);
            return room != null && room.getAdapter() != null && room.getAdapter().getItemCount() == 1;
        });
    }

    @Test
    public void productivityFailureAnsweredAfterTheWorkSectionIsLeftIsDropped() throws Exception {
        CountDownLatch answer = new CountDownLatch(1);
        AtomicBoolean answered = new AtomicBoolean();
        AtomicReference<Throwable> crash = new AtomicReference<>();
        // Catches errors that RxJava cannot deliver to a subscriber; these would otherwise go to
        // the thread's uncaught handler and crash the test.
        RxJavaPlugins.setErrorHandler(crash::set);
        server.on("POST", "/trabajo/productividad", (body, query, path) -> {
            // Holds the server's answer until the section has been left, so the failure reaches a
            // fragment that is no longer added.
            answer.await();
            answered.set(true);
            return JsonParser.parseString("{\"success\":false,\"mensaje\":\"No hay registros de asistencia.\"}");
        });
        try {
            HomeScreen screen = HomeScreen.loggedIn();
            workSection(screen);
            MainWorkSectionFragment section = screen.shown(MainWorkSectionFragment.class);
            screen.account("CHANGE_ACCOUNT_PERSON_ACCOUNT");
            // Switching to the person account replaces the work section; waiting until it is
            // detached makes sure the answer arrives afterwards.
            waitFor(() -> !section.isAdded());
            answer.countDown();
            waitFor(answered::get);
            // Twenty rounds of sleeping and idling give the answer time to travel back to the main
            // thread before the test checks that nothing happened.
            for (int i = 0; i < 20; i++) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper();
            }
            // Neither an RxJava error nor an alert dialog may come out of the late failure.
            assertNull(crash.get());
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
        } finally {
            // Counting down again frees the server thread if the test failed before the first
            // countDown. The next lines put back the default RxJava handler and the home routes.
            answer.countDown();
            RxJavaPlugins.reset();
            HomeRoutes.register(server);
        }
    }

    @Test
    public void workSectionActionsOpenTheirScreensCallAndSaveFavourites() {
        HomeScreen screen = HomeScreen.loggedIn();
        View section = workSection(screen);
        View actions = section.findViewById(R.id.cardUserHomeActions);
        // The action buttons are built from the user's saved favourites once they load, so the
        // test waits for them before clicking.
        waitFor(() -> button(actions, "Ver más") != null && button(actions, "Reportes ciudadanos") != null);

        button(section.findViewById(R.id.cardHomeEmergency), "Emergencia 911").performClick();
        assertEquals("tel:911", dialed());

        // A deep copy keeps the saved favourites under key 360001 unchanged while the dialog's
        // save edits the server's data.
        JsonElement saved = home().getAsJsonObject("botonesUsuario").get("360001").deepCopy();
        try {
            button(actions, "Ver más").performClick();
            HomeButtonsDialogFragment favourites = screen.shown(HomeButtonsDialogFragment.class);
            // The dialog's first child holds both its check boxes and its Guardar button.
            ViewGroup checks = (ViewGroup) ((ViewGroup) favourites.requireView()).getChildAt(0);
            for (int i = 0; i < checks.getChildCount(); i++) {
                if (checks.getChildAt(i) instanceof CheckBox && "Chats".contentEquals(((CheckBox) checks.getChildAt(i)).getText())) {
                    checks.getChildAt(i).performClick();
                }
            }
            button(checks, "Guardar").performClick();
            waitFor(() -> button(actions, "Chats") != null);
            assertEquals(JsonParser.parseString("[\"horario\",\"chats\",\"reportes\"]"), home().getAsJsonObject("botonesUsuario").get("360001"));
        } finally {
            // Put back in finally so that later tests see the original favourites even if an
            // assert fails.
            home().getAsJsonObject("botonesUsuario").add("360001", saved);
        }

        button(actions, "Mi horario").performClick();
        waitFor(() -> screen.destination() == R.id.workHoursFragment);
        // The work-hours screen receives the same start time, 08:58, that the section shows.
        assertEquals("08:58", screen.nav.getCurrentBackStackEntry().getArguments().getString("horaEntrada"));
    }

    @Test
    public void workSectionOpensRecentBranchesAndReloadsConversationsOnReconnection() {
        HomeScreen screen = HomeScreen.loggedIn();
        View section = workSection(screen);
        RecyclerView contacts = section.findViewById(R.id.rvHomeContacts);
        waitFor(() -> contacts.getAdapter().getItemCount() == 2);
        JsonArray conversations = home().getAsJsonObject("conversaciones").getAsJsonArray("360001");
        JsonObject newConversation = JsonParser.parseString("{\"id360Chat\":\"360004\",\"nombre\":\"Luis Ramírez Soto\",\"mensaje\":\"Hola\"}").getAsJsonObject();
        conversations.add(newConversation);
        try {
            // A reconnection event for the user makes the section request its conversations again,
            // so the added entry shows up as a third contact.
            EventBus.getDefault().post(new ReconnectSocketModel("360001"));
            waitFor(() -> contacts.getAdapter().getItemCount() == 3);
        } finally {
            // Removed in finally so that later tests find only the two original conversations.
            conversations.remove(newConversation);
        }

        RecyclerView branches = section.findViewById(R.id.rvBranches);
        waitFor(() -> branches.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, section.findViewById(R.id.containerBranches).getVisibility());
        assertEquals(View.GONE, section.findViewById(R.id.cvShowMoreBranches).getVisibility());
        JsonElement recent = home().getAsJsonObject("sucursalesRecientes").get("360001").deepCopy();
        try {
            branches.measure(0, 0);
            branches.layout(0, 0, 1000, 1000);
            // The holder at position 1, the second recent branch, exists only after the manual
            // layout above.
            branches.findViewHolderForAdapterPosition(1).itemView.performClick();
            waitFor(() -> screen.destination() == R.id.branchDetailsFragment);
            assertEquals("S-07", screen.nav.getCurrentBackStackEntry().getArguments().getString("idBranch"));
            // Opening a branch moves it to the front of the user's recent list on the server, so
            // S-07 is now at index 0.
            assertEquals("S-07", home().getAsJsonObject("sucursalesRecientes").getAsJsonArray("360001").get(0).getAsJsonObject().get("id").getAsString());
        } finally {
            home().getAsJsonObject("sucursalesRecientes").add("360001", recent);
        }
    }

    private static View publicServices(HomeScreen screen) {
        screen.view(R.id.bottomNavHome);
        ((com.google.android.material.bottomnavigation.BottomNavigationView) screen.view(R.id.bottomNavHome)).setSelectedItemId(R.id.navigation_home_services);
        // Selecting the services item of home's bottom navigation shows the public-services
        // section, which is then waited for.
        return screen.shown(PublicServicesSectionFragment.class).requireView();
    }

    @Test
    public void publicServicesCallAndOpenTheirScreensAsTheFlavourShowsThem() {
        HomeScreen screen = HomeScreen.loggedIn();
        View section = publicServices(screen);
        // the Baja California flavour: 089, SOS and violet instead of 078, services and RNT
        assertEquals(View.GONE, section.findViewById(R.id.btnPublicServicesSection078).getVisibility());
        assertEquals(View.GONE, section.findViewById(R.id.btnPublicServicesSectionServices).getVisibility());
        assertEquals(View.GONE, section.findViewById(R.id.btnRnt).getVisibility());
        assertEquals(View.VISIBLE, section.findViewById(R.id.btnSosSinaloa).getVisibility());

        // Each click below is followed by reading its dial intent with dialed(), in the same
        // order.
        section.findViewById(R.id.btnPublicServicesSection911).performClick();
        assertEquals("tel:911", dialed());
        section.findViewById(R.id.btnDenunciaAnonima).performClick();
        assertEquals("tel:089", dialed());
        section.findViewById(R.id.btnViolet).performClick();
        // This check confirms only that a number was dialed, not which one.
        assertNotNull(dialed());
        button(section.findViewById(R.id.cardPublicServicesEmergency), "Emergencia 911").performClick();
        assertEquals("tel:911", dialed());

        section.findViewById(R.id.btnPublicServicesSectionAV).performClick();
        waitFor(() -> screen.destination() == R.id.angelesVerdesMenuFragment);
        screen.back();
        // Home's views are rebuilt when it comes back, so the section is looked up again instead
        // of reusing section.
        publicServices(screen).findViewById(R.id.btnPublicServicesSectionReport).performClick();
        waitFor(() -> screen.destination() == R.id.incidentReportHistoryFragment);
    }

    @Test
    public void publicServicesInTheUnitedStatesOfferSosInsteadOfReportsAndGreenAngels() {
        TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        // The country is set before login, so the section already sees it when it is first built.
        shadowOf(telephony).setNetworkCountryIso("us");
        View section = publicServices(HomeScreen.loggedIn());
        assertEquals("SOS", text(section, R.id.btnPublicServicesSection911));
        assertEquals(View.GONE, section.findViewById(R.id.btnPublicServicesSectionReport).getVisibility());
        assertEquals(View.GONE, section.findViewById(R.id.containerAV).getVisibility());
    }

    @Test
    public void publicServicesInBrazilHaveNoEmergencyNumberNorGreenAngels() {
        TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        // The country is set before the activity starts, as in the United States test.
        shadowOf(telephony).setNetworkCountryIso("br");
        View section = publicServices(HomeScreen.loggedIn());
        assertEquals(View.GONE, section.findViewById(R.id.btnPublicServicesSection911).getVisibility());
        assertEquals(View.GONE, section.findViewById(R.id.containerAV).getVisibility());
        assertEquals(View.VISIBLE, section.findViewById(R.id.btnPublicServicesSectionReport).getVisibility());
    }
}
