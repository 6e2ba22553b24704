/*
 * Tests the work-reports menu and also holds the static helpers the other screen tests import.
 * open logs a user in and navigates, and await polls a condition while pumping the main looper.
 * nav and current locate the NavController and the fragment on screen, and shown reads a screen's
 * text. Roles are stored in the user repository before navigating, so the menu can decide which
 * buttons to show from them. Visibility is checked through the fragment's view binding, pulled out
 * by reflection. The StubServer issues access tokens, and for a user it refuses, the menu stays
 * put and shows the server's message.
 */
package com.global.imac.global360.ui.feature.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.global.imac.global360.R;
import com.global.imac.global360.TestServer;
import com.global.imac.global360.data.model.dataclasses.responses.RoleResponse;
import com.global.imac.global360.databinding.FragmentReportesTrabajoBinding;
import com.global.imac.global360.stub.StubServer;
import com.global.imac.global360.ui.feature.MainActivity;
import com.global.imac.global360.ui.feature.app.Application360;
import com.global.imac.global360.ui.feature.work.reports.WorkReportsFragment;
import com.global.imac.global360.ui.model.home.HomeItemsDirections;
import com.global.imac.global360.util.ConfigurationProfileUtils;
import com.global.imac.global360.util.Constants;
import com.global.imac.global360.util.CountryUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import io.reactivex.rxjava3.schedulers.Schedulers;

/** J2: the work-report menu, against the in-process stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WorkReportsFragmentTest {
    /**
     * Started once for the class; one test reads the access token it holds for 360001 to rebuild
     * the expected URL.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = TestServer.start();
    }

    /**
     * Polls the condition for up to ten seconds, idling the main looper and sleeping 20 ms between
     * checks so results posted back from background threads get delivered. A final idle runs
     * anything queued in the last interval before the check, and a condition still false fails
     * with "timed out" instead of hanging.
     */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // await declares no checked exceptions, so an interrupt is rethrown unchecked and
                // fails the calling test.
                throw new IllegalStateException(e);
            }
        }
        ShadowLooper.idleMainLooper();
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Logs the user in as the login screen leaves it (id 360 and roles stored), then opens a destination. */
    public static MainActivity open(String id360, int destination, Bundle args, RoleResponse... roles) {
        // setup takes the activity through create, start and resume, so its nav host exists before
        // navigate is called below.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Makes id360 the current user before any screen asks for it.
        ConfigurationProfileUtils.initialization(id360);
        // With no roles passed, nothing is written to the repository.
        if (roles.length > 0) {
            RoleResponse.Props[] props = new RoleResponse.Props[roles.length];
            // Props are taken from each role in the same order, so both inserts carry matching
            // entries index for index.
            for (int i = 0; i < roles.length; i++) props[i] = roles[i].getProps();
            // blockingGet on the io scheduler makes each insert finish before navigation, so the
            // screen finds the roles already stored.
            Application360.getApplication360().getAppComponent().usuario360Repository().insertRoles(roles).subscribeOn(Schedulers.io()).blockingGet();
            Application360.getApplication360().getAppComponent().usuario360Repository().insertProps(props).subscribeOn(Schedulers.io()).blockingGet();
        }
        // args may be null, as most callers pass.
        nav(activity).navigate(destination, args);
        ShadowLooper.idleMainLooper();
        return activity;
    }

    public static NavController nav(MainActivity activity) {
        return Navigation.findNavController(activity, R.id.nav_host_fragment);
    }

    /**
     * The nav host's primary navigation fragment is the destination now on screen; it changes with
     * every navigation, so callers fetch it again instead of keeping it.
     */
    public static Fragment current(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Works only for destinations whose root view is a TextView; any other root throws
     * ClassCastException.
     */
    public static String shown(MainActivity activity) {
        return ((TextView) current(activity).requireView()).getText().toString();
    }

    /**
     * Gives the role and its props the same tag so the two stored records line up; a null
     * urlWebView leaves the props without a web address.
     */
    static RoleResponse role(String tag, String urlWebView) {
        RoleResponse role = new RoleResponse();
        role.setIdRole(tag);
        RoleResponse.Props props = new RoleResponse.Props();
        props.setIdRole(tag);
        props.setUrlWebView(urlWebView);
        role.setProps(props);
        return role;
    }

    /**
     * The binding field is private to WorkReportsFragment, so it is read by reflection from the
     * current fragment; if another screen is on top, Field.get rejects that object and the call
     * throws.
     */
    static FragmentReportesTrabajoBinding binding(MainActivity activity) throws Exception {
        Field field = WorkReportsFragment.class.getDeclaredField("workReportsBinding");
        field.setAccessible(true);
        return (FragmentReportesTrabajoBinding) field.get(current(activity));
    }

    static boolean visible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    @Test
    public void menuShowsTheRolesButtonsAndOpensTheirDestinations() throws Exception {
        MainActivity activity = open("360001", R.id.navigation_login, null,
                role("auditor", null), role("encuestas_chedraui_c5", "https://c5.example/"), role("rejection_reprogramming", null));
        // Reached as home's "Reportes de trabajo" button leads.
        nav(activity).navigate(Uri.parse(HomeItemsDirections.getInstance().getHomeDirection("reportesTrabajo")));
        ShadowLooper.idleMainLooper();
        FragmentReportesTrabajoBinding binding = binding(activity);
        // The menu fills in only after its data loads asynchronously, so the buttons are awaited
        // before anything is asserted.
        await(() -> visible(binding.btnAudit.getRoot()) && visible(binding.reportesPeru));

        assertTrue(visible(binding.btnReportC5Chedraui.getRoot()));
        assertTrue(visible(binding.containerRejectionReprogramming));
        assertEquals(View.GONE, binding.btnWorkMap.getRoot().getVisibility());
        assertEquals(View.GONE, binding.linearClaroReportsContainer.getVisibility());
        assertEquals(View.GONE, binding.tvEmptyReports.getVisibility());
        assertEquals("Auditorias", binding.btnAudit.btnReport.getText().toString());

        binding.btnAudit.btnReport.performClick();
        assertEquals(R.id.auditNavGraph, nav(activity).getCurrentDestination().getId());
        // Popping back recreates the menu's view, so the binding is fetched again below instead of
        // reusing the old one.
        nav(activity).popBackStack();
        ShadowLooper.idleMainLooper();

        FragmentReportesTrabajoBinding again = binding(activity);
        again.btnReportC5Chedraui.btnReport.performClick();
        // This button first asks the server for an access token, so navigation only happens once
        // the answer arrives.
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.webViewGeneralFragment);
        String token = server.data("work").getAsJsonObject().getAsJsonObject("tokens").get("360001").getAsString();
        // The expected URL is the role's urlWebView followed by API/cuenta360/access_token, the
        // user id, the token the server holds and Android.
        assertTrue(shown(activity).contains("url: https://c5.example/API/cuenta360/access_token/360001/" + token + "/Android"));
    }

    @Test
    public void webViewTestDialogOpensTheTypedAddress() throws Exception {
        MainActivity activity = open("360001", R.id.reportesTrabajoFragment, null);
        binding(activity).btnWebViewTest.btnReport.performClick();
        // No wait is needed: the dialog is shown synchronously by the click.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.editTextUrl)).setText("https://pruebas.example/pagina");
        dialog.findViewById(R.id.buttonLoadUrl).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.webViewGeneralFragment, nav(activity).getCurrentDestination().getId());
        assertTrue(shown(activity).contains("url: https://pruebas.example/pagina"));
    }

    @Test
    public void visibilityFollowsUserTypeRolesFlavourAndCountry() throws Exception {
        // Type 353 shows the group for users without a role platform; a role without a button
        // leaves the role group empty, which shows the notice.
        MainActivity activity = open("360002", R.id.reportesTrabajoFragment, null, role("unknown_tag", null));
        FragmentReportesTrabajoBinding binding = binding(activity);
        // Both views depend on data read asynchronously after the screen opens, hence the wait.
        await(() -> visible(binding.reportsWithRolNo360NoPeru) && visible(binding.tvEmptyReports));
        assertTrue(visible(binding.linearClaroReportsContainer));

        WorkReportsFragment fragment = (WorkReportsFragment) current(activity);
        assertTrue(visible(binding.containerReportSanitary));
        // configByFlavor and configViewForCountry are called directly on the live fragment,
        // changing visibility without navigating again.
        fragment.configByFlavor(Constants.FLAVOR_APP.MEXICO360);
        assertEquals(View.GONE, binding.containerReportSanitary.getVisibility());
        assertTrue(visible(binding.containerReportIncidents));
        fragment.configViewForCountry(CountryUtils.COUNTRY.USA);
        assertEquals(View.GONE, binding.containerReportIncidents.getVisibility());
    }

    @Test
    public void refusedTokenShowsTheServersMessageAndStays() throws Exception {
        // For user 9999 the server answers the token request with a refusal rather than a token.
        MainActivity activity = open("9999", R.id.reportesTrabajoFragment, null);
        binding(activity).btnReportCaminatas.btnReport.performClick();
        // The latest dialog stays null until the refusal arrives, so both its presence and its
        // showing state are polled.
        await(() -> ShadowAlertDialog.getLatestDialog() != null && ShadowAlertDialog.getLatestDialog().isShowing());
        assertEquals(R.id.reportesTrabajoFragment, nav(activity).getCurrentDestination().getId());
        assertEquals("El usuario no tiene acceso a cuenta360",
                ((TextView) ShadowAlertDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }
}
