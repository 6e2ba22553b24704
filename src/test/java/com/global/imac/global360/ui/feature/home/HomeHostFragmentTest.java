/*
 * Tests the home screen as a user reaches it after login, using HomeScreen.loggedIn against an
 * in-process server that is started once for the class. Tests drive home's views, its pager of
 * pages, the options menu and the account dialog. They check the outcome in three places: the
 * navigation destination, the app's local database read through the repository or raw SQLite, and
 * the server's in-memory JSON data. Tests that change the shared server data put it back in
 * finally blocks. Most checks poll with waitFor because the results arrive asynchronously.
 */
package com.global.imac.global360.ui.feature.home;

import static com.global.imac.global360.ui.feature.home.HomeScreen.find;
import static com.global.imac.global360.ui.feature.home.HomeScreen.pressPositive;
import static com.global.imac.global360.ui.feature.home.HomeScreen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.global.imac.global360.R;
import com.global.imac.global360.TestServer;
import com.global.imac.global360.data.database.dbmodels.modules.UsuariosApp;
import com.global.imac.global360.data.model.dataclasses.responses.home.HomeButtonResponse;
import com.global.imac.global360.data.model.viewmodel.home.HomeViewModel;
import com.global.imac.global360.stub.StubServer;
import com.global.imac.global360.ui.feature.app.Application360;
import com.global.imac.global360.ui.feature.home.accountchange.ChangeAccountDialog;
import com.global.imac.global360.ui.feature.home.navigation.MainGovernmentFragment;
import com.global.imac.global360.ui.feature.home.navigation.MainHomeFragment;
import com.global.imac.global360.ui.feature.home.navigation.MainWorkFragment;
import com.global.imac.global360.util.Constants;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.warkiz.widget.IndicatorSeekBar;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** C1–C9 and the start of B11: home as the user reaches it after logging in. */
@RunWith(RobolectricTestRunner.class)
public class HomeHostFragmentTest {
    /**
     * Shared by every test of the class, so edits to its data affect later tests unless they are
     * undone.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = TestServer.start();
    }

    private static HomeOptionsMenuDialogFragment openMenu(HomeScreen screen) {
        // Taps the three-dot button and returns the menu dialog that the screen finds shown.
        screen.view(R.id.btnUserInfoDots).performClick();
        return screen.shown(HomeOptionsMenuDialogFragment.class);
    }

    /** The page that the pager of home shows. */
    private static Fragment page(HomeScreen screen) {
        ViewPager2 pager = screen.view(R.id.vpHomeUser);
        // ViewPager2's FragmentStateAdapter tags each page fragment as "f" plus its item id in the
        // host's child fragment manager. The lookup therefore finds the current page, and it is
        // null while that page hasn't been added yet.
        return screen.home().getChildFragmentManager().findFragmentByTag("f" + pager.getAdapter().getItemId(pager.getCurrentItem()));
    }

    private static List<UsuariosApp> storedUsers() {
        // Blocks on an io-thread read, and each call queries afresh, which is why the wait
        // conditions call it repeatedly.
        return Application360.getApplication360().getAppComponent().usuario360Repository().getUsuariosApp()
                .subscribeOn(Schedulers.io()).blockingGet();
    }

    @Test
    public void homeShowsTheUserAndSwitchesPagesFromTheBottomNavigation() {
        HomeScreen screen = HomeScreen.loggedIn();
        TextView name = screen.view(R.id.tvMenuName);
        waitFor(() -> "María López Hernández".contentEquals(name.getText()));
        ViewPager2 pager = screen.view(R.id.vpHomeUser);
        // Four pages: the bottom items select home at 0, services at 2 and profile at 3.
        assertEquals(4, pager.getAdapter().getItemCount());
        waitFor(() -> page(screen) instanceof MainHomeFragment && page(screen).getView() != null);
        TabLayout sections = page(screen).requireView().findViewById(R.id.tlHomeSections);
        assertEquals("Mi ciudad", sections.getTabAt(0).getText());
        assertEquals("Catálogo", sections.getTabAt(1).getText());

        BottomNavigationView bottomNav = screen.view(R.id.bottomNavHome);
        bottomNav.setSelectedItemId(R.id.navigation_home_services);
        assertEquals(2, pager.getCurrentItem());
        bottomNav.setSelectedItemId(R.id.navigation_home_profile);
        assertEquals(3, pager.getCurrentItem());
        bottomNav.setSelectedItemId(R.id.navigation_home);
        assertEquals(0, pager.getCurrentItem());

        // back from another screen, home's view is made again: "Inicio" works on the pages shown
        screen.nav.navigate(R.id.homeAccountOptionsFragment);
        waitFor(() -> !(screen.current() instanceof HomeHostFragment) && screen.current().getView() != null);
        screen.back();
        waitFor(() -> page(screen) instanceof MainHomeFragment && page(screen).getView() != null);
        ViewPager2 sectionPager = page(screen).requireView().findViewById(R.id.vpHomeSections);
        sectionPager.setCurrentItem(1);
        // Fetched again because the earlier reference belongs to the view that was destroyed.
        bottomNav = screen.view(R.id.bottomNavHome);
        bottomNav.setSelectedItemId(R.id.navigation_home);
        assertEquals(0, sectionPager.getCurrentItem());

        // The chats item doesn't switch pages; it navigates to the communication destination with
        // "directAccess" set to "0".
        bottomNav.setSelectedItemId(R.id.navigation_home_chats);
        waitFor(() -> screen.destination() == R.id.communicationFragment);
        assertEquals("0", screen.nav.getCurrentBackStackEntry().getArguments().getString("directAccess"));
    }

    @Test
    public void searchOpensThePickedButtonAndCallsForTheEmergencyOne() {
        HomeScreen screen = HomeScreen.loggedIn();
        HomeViewModel homeViewModel = screen.graphViewModel(HomeViewModel.class);
        waitFor(() -> homeViewModel.getHomeSegmentButtons().getValue() != null);
        // one entry per name: "Chats" stands in two segments
        assertEquals(10, search(screen, "Reportes ciudadanos"));
        waitFor(() -> screen.destination() == R.id.incidentReportHistoryFragment);
        screen.back();
        search(screen, "Mis tarjetas");
        waitFor(() -> screen.destination() == R.id.myCardsFragment);
        screen.back();
        search(screen, "Transferencia SPEI");
        waitFor(() -> screen.destination() == R.id.transferSpeiDirectFragment);
        screen.back();
        // A button with id "emergencia" passed straight to the search handler must start an
        // activity with data "tel:911" instead of navigating.
        HomeButtonResponse emergency = new HomeButtonResponse();
        emergency.setId("emergencia");
        screen.home().onItemSearchClickListener(emergency);
        assertEquals("tel:911", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    /** Searches home's buttons and picks the one named; returns how many the search listed. */
    private static int search(HomeScreen screen, String name) {
        // Finds the list inside the latest dialog's window, clicks every entry whose toString
        // equals the name, and returns the entry count read after the clicks.
        screen.view(R.id.btnUserInfoSearch).performClick();
        ShadowLooper.idleMainLooper();
        ListView list = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(list.getAdapter().getItem(i).toString())) list.performItemClick(null, i, i);
        }
        return list.getAdapter().getCount();
    }

    @Test
    public void changingTheAccountChangesThePagesAndTheIcon() {
        // the account button tapped as home shows, before the account's flags are read, opens nothing
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new HomeScreenCallbacks());
        HomeScreen screen = HomeScreen.loggedIn();
        waitFor(() -> screen.home().changeAccountDialog != null);
        ImageView icon = screen.view(R.id.ivAccountButton);
        waitFor(() -> shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.ic_logo_cuenta_persona);

        screen.view(R.id.ivAccountButton).performClick();
        ChangeAccountDialog dialog = screen.shown(ChangeAccountDialog.class);
        // The seeded user has a work profile and a government account, so both buttons must exist.
        // Each choice swaps the pager's page and the account icon.
        Button enterprise = accountButton(dialog, "Cuenta empresarial");
        assertNotNull("the user has a work profile", enterprise);
        assertNotNull("the user has a government account", accountButton(dialog, "Cuenta de gobierno"));
        enterprise.performClick();
        waitFor(() -> page(screen) instanceof MainWorkFragment);
        waitFor(() -> shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.ic_logo_cuenta_empresa);

        screen.view(R.id.ivAccountButton).performClick();
        accountButton(screen.shown(ChangeAccountDialog.class), "Cuenta de gobierno").performClick();
        waitFor(() -> page(screen) instanceof MainGovernmentFragment);
        waitFor(() -> shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.ic_logo_cuenta_corporativo);
    }

    /** Taps home's account button in the same step that shows home. */
    private static final class HomeScreenCallbacks extends FragmentManager.FragmentLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onFragmentResumed(FragmentManager manager, Fragment fragment) {
            // Unregisters before clicking, so the tap happens only at the first resume of home and
            // not when home is resumed again later.
            if (!(fragment instanceof HomeHostFragment)) return;
            manager.unregisterFragmentLifecycleCallbacks(this);
            fragment.requireView().findViewById(R.id.ivAccountButton).performClick();
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle state) {
            ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(this, true);
        }

        /**
         * The remaining activity callbacks are required by the interface and do nothing.
         */
        public void onActivityStarted(Activity activity) { }
        public void onActivityResumed(Activity activity) { }
        public void onActivityPaused(Activity activity) { }
        public void onActivityStopped(Activity activity) { }
        public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
        public void onActivityDestroyed(Activity activity) { }
    }

    @Test
    public void aUserWithoutWorkOrGovernmentAccountsIsOfferedOnlyTheirPersonalOne() {
        // Swaps the first user's "empleados" and "cuentasGobierno" arrays for empty ones; finally
        // puts the originals back so later tests see the seeded accounts.
        JsonObject user = server.data("usuarios").getAsJsonArray().get(0).getAsJsonObject();
        JsonElement work = user.remove("empleados");
        JsonElement government = user.remove("cuentasGobierno");
        try {
            user.add("empleados", new JsonArray());
            user.add("cuentasGobierno", new JsonArray());
            HomeScreen screen = HomeScreen.loggedIn();
            waitFor(() -> screen.home().changeAccountDialog != null);
            screen.view(R.id.ivAccountButton).performClick();
            ChangeAccountDialog dialog = screen.shown(ChangeAccountDialog.class);
            assertNotNull(accountButton(dialog, "Cuenta personal"));
            // A single child in the dialog root means the personal account is the only one
            // offered.
            assertEquals(1, ((android.view.ViewGroup) dialog.requireView()).getChildCount());
        } finally {
            user.add("empleados", work);
            user.add("cuentasGobierno", government);
        }
    }

    private static Button accountButton(ChangeAccountDialog dialog, String label) {
        // Casts every child of the dialog root to Button, so a child of another type throws. It
        // returns null when no label matches, which the tests use to assert that an option is
        // absent.
        android.view.ViewGroup accounts = (android.view.ViewGroup) dialog.requireView();
        for (int i = 0; i < accounts.getChildCount(); i++) {
            Button button = (Button) accounts.getChildAt(i);
            if (label.contentEquals(button.getText())) return button;
        }
        return null;
    }

    @Test
    public void optionsMenuChangesThemeAndFontAndOpensHelpAccountAndPrivacy() {
        HomeScreen screen = HomeScreen.loggedIn();
        HomeOptionsMenuDialogFragment menu = openMenu(screen);
        menu.requireView().findViewById(R.id.rbDarkTheme).performClick();
        // The theme options change the process-wide default night mode, which persists into later
        // tests.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        menu.requireView().findViewById(R.id.rbLightTheme).performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());

        menu.requireView().findViewById(R.id.btnOptionHelp).performClick();
        waitFor(() -> screen.destination() == R.id.onboardingFragment);
        // The menu stays open after help opens onboarding, so it is dismissed before going back.
        menu.dismiss();
        screen.back();

        openMenu(screen).requireView().findViewById(R.id.btnMyAccount).performClick();
        waitFor(() -> screen.destination() == R.id.homeAccountOptionsFragment);
        screen.back();

        openMenu(screen).requireView().findViewById(R.id.btnLookPrivate).performClick();
        waitFor(() -> screen.destination() == R.id.termsAndConditionsFragment2);
        // The privacy option opens the terms screen with "isNotSplash" true.
        assertTrue(screen.nav.getCurrentBackStackEntry().getArguments().getBoolean("isNotSplash"));
        screen.back();

        IndicatorSeekBar fontSize = openMenu(screen).requireView().findViewById(R.id.sbFontSize);
        // setProgress doesn't deliver the end of a touch, so the listener's stop callback is
        // called by hand; progress 100 must give a font scale of 1.5.
        fontSize.setProgress(100);
        shadowOf(fontSize).getOnSeekBarChangeListener().onStopTrackingTouch(fontSize);
        assertEquals(1.5f, screen.activity.getResources().getConfiguration().fontScale, 0.001f);
    }

    @Test
    public void updateCheckPostsANotificationOnlyWhenTheServerHasANewerVersion() {
        HomeScreen screen = HomeScreen.loggedIn();
        NotificationManager notifications = (NotificationManager) screen.activity.getSystemService(Context.NOTIFICATION_SERVICE);
        openMenu(screen).requireView().findViewById(R.id.btnOptionUpdate).performClick();
        // With the seeded version, the check finishes without posting a notification. The server
        // version is then raised by one, which must post exactly one notification, and it is
        // restored in finally.
        waitFor(() -> screen.graphViewModel(HomeViewModel.class).getUpdateInformation().getValue() != null);
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());

        JsonObject version = server.data("version").getAsJsonObject();
        int current = version.get("version").getAsInt();
        version.addProperty("version", current + 1);
        try {
            openMenu(screen).requireView().findViewById(R.id.btnOptionUpdate).performClick();
            waitFor(() -> shadowOf(notifications).getAllNotifications().size() == 1);
        } finally {
            version.addProperty("version", current);
        }
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("360_UPDATES", notification.getChannelId());
        // The notification must use the "360_UPDATES" channel, carry the server's description as
        // its text and have a content intent.
        assertEquals(version.get("descripcion").getAsString(), shadowOf(notification).getContentText().toString());
        assertNotNull(notification.contentIntent);
    }

    @Test
    public void muteChangesTheDeviceOnTheServerAndOnThePhone() {
        HomeScreen screen = HomeScreen.loggedIn();
        // Waits until the stored user has a device id, which is later used to find the device
        // record on the server.
        waitFor(() -> !storedUsers().isEmpty() && storedUsers().get(0).getDeviceId() != null);
        String deviceId = storedUsers().get(0).getDeviceId();
        HomeOptionsMenuDialogFragment menu = openMenu(screen);
        android.widget.Switch mute = menu.requireView().findViewById(R.id.swMuteNotifications);
        waitFor(() -> menu.getUsuariosApp() != null);
        // Tapping the option reveals the switch. Toggling it must store "0" as the local user's
        // active value and the server device's "activo", and then close the menu.
        menu.requireView().findViewById(R.id.btnOptionMuteNotifications).performClick();
        assertEquals(android.view.View.VISIBLE, mute.getVisibility());
        mute.performClick();
        waitFor(() -> "0".equals(storedUsers().get(0).getActive()));
        assertEquals("0", device(deviceId).get("activo").getAsString());
        waitFor(() -> !menu.isAdded());

        HomeOptionsMenuDialogFragment again = openMenu(screen);
        android.widget.Switch shown = again.requireView().findViewById(R.id.swMuteNotifications);
        // A freshly opened menu must show the switch checked, reflecting the stored state.
        waitFor(shown::isChecked);
    }

    private static JsonObject device(String id) {
        // Finds the server device with the given id; throws an AssertionError naming the id when
        // there is none.
        for (JsonElement device : server.data("dispositivos").getAsJsonArray()) {
            if (id.equals(device.getAsJsonObject().get("id").getAsString())) return device.getAsJsonObject();
        }
        throw new AssertionError("no device " + id);
    }

    @Test
    public void logoutDeactivatesTheDeviceClearsTheUserAndReturnsToLogin() {
        HomeScreen screen = HomeScreen.loggedIn();
        waitFor(() -> !storedUsers().isEmpty() && storedUsers().get(0).getDeviceId() != null);
        String deviceId = storedUsers().get(0).getDeviceId();
        HomeOptionsMenuDialogFragment menu = openMenu(screen);
        waitFor(() -> menu.getUsuariosApp() != null);
        menu.requireView().findViewById(R.id.btnOptionLogOut).performClick();
        // pressPositive confirms the logout prompt. Logout must then reach login with nothing
        // behind it, clear the local users and set the server device's "sesion_activa" to "0".
        pressPositive();
        waitFor(() -> screen.destination() == R.id.navigation_login);
        assertNull("home is gone from behind login", screen.nav.getPreviousBackStackEntry());
        assertTrue(storedUsers().isEmpty());
        assertEquals("0", device(deviceId).get("sesion_activa").getAsString());
    }

    @Test
    public void logoutWithNoStoredUserStillReturnsToLogin() {
        HomeScreen screen = HomeScreen.loggedIn();
        waitFor(() -> !storedUsers().isEmpty());
        // Empties the local database before logout, so the menu has no stored user; logout must
        // still reach login.
        Completable.fromAction(Application360.getApplication360().getAppComponent().usuario360Repository()::clearDb)
                .subscribeOn(Schedulers.io()).blockingAwait();
        HomeOptionsMenuDialogFragment menu = openMenu(screen);
        menu.requireView().findViewById(R.id.btnOptionLogOut).performClick();
        pressPositive();
        waitFor(() -> screen.destination() == R.id.navigation_login);
        assertNull(menu.getUsuariosApp());
    }

    @Test
    public void contactsAndFavouritesAreSyncedIntoTheLocalTable() {
        HomeScreen.loggedIn();
        // Opens the app's database file read-only and counts rows: three contacts, with 360003
        // marked as favourite and the signed-in 360001 absent.
        SQLiteDatabase database = SQLiteDatabase.openDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath("global360.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        waitFor(() -> count(database, "SELECT * FROM contacts_user") == 3);
        assertEquals(1, count(database, "SELECT * FROM contacts_user WHERE favorite = '1' AND id360 = '360003'"));
        assertEquals(0, count(database, "SELECT * FROM contacts_user WHERE id360 = '360001'"));
    }

    private static int count(SQLiteDatabase database, String sql) {
        // try-with-resources closes each cursor once it has been counted.
        try (Cursor cursor = database.rawQuery(sql, null)) {
            return cursor.getCount();
        }
    }

    @Test
    public void incompleteProfileMovesToTheProfilePage() {
        HomeScreen screen = HomeScreen.loggedIn();
        // These global flags are cleared after home is first shown. Going away and back makes home
        // see an incomplete profile, and accepting its prompt must move the pager to page 3.
        Constants.DATA_COMPLETE_PROFILE_USER = false;
        Constants.CARGO_PERFIL_DATA_INCOMPLETA = false;
        screen.nav.navigate(R.id.homeAccountOptionsFragment);
        waitFor(() -> screen.current().getView() != null && !(screen.current() instanceof HomeHostFragment));
        screen.back();
        ViewPager2 pager = screen.view(R.id.vpHomeUser);
        pressPositive();
        waitFor(() -> pager.getCurrentItem() == 3);
    }

    @Test
    public void completeProfileStaysOnTheFirstPageAndHomeSchedulesTheUpdateCheck() throws Exception {
        HomeScreen screen = HomeScreen.loggedIn();
        // Idling lets any pending page move run; the pager stays at 0, and exactly one unique
        // "360_UPDATES" work entry must exist.
        ShadowLooper.idleMainLooper();
        assertEquals(0, ((ViewPager2) screen.view(R.id.vpHomeUser)).getCurrentItem());
        List<WorkInfo> work = WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork("360_UPDATES").get();
        assertEquals(1, work.size());
    }
}
