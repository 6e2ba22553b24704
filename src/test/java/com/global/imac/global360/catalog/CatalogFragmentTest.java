/*
 * Drives the catalog screens of MainActivity under Robolectric against a local test server,
 * checking what each user action shows and what the server stores. Each test builds a fresh
 * activity through open(), which navigates to a destination and saves the screen in the fragment
 * field. The view, count, click and rowButton helpers all search that field, so it must be re-read
 * with current() after any navigation. viewModel() reads the activity-scoped CatalogViewModel, and
 * waitFor polls conditions while idling the main looper so server answers are delivered.
 */
package com.global.imac.global360.catalog;

import static com.global.imac.global360.catalog.CatalogTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.global.imac.global360.R;
import com.global.imac.global360.TestServer;
import com.global.imac.global360.data.model.dataclasses.responses.catalog.StoreCatalogResponse;
import com.global.imac.global360.data.model.viewmodel.CatalogViewModel;
import com.global.imac.global360.service.location.LocationProvider;
import com.global.imac.global360.stub.CatalogRoutes;
import com.global.imac.global360.stub.StubServer;
import com.global.imac.global360.ui.feature.MainActivity;
import com.global.imac.global360.ui.feature.app.Application360;
import com.global.imac.global360.ui.feature.bottomssheets.FilterLocationCatalogBottomSheet;
import com.global.imac.global360.ui.feature.bottomssheets.SelectDepartmentCatalogBottomSheet;
import com.google.android.material.slider.Slider;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import at.bluesource.choicesdk.maps.PlainMapFragment;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * The catalog's jobs (F1-F6) through its screens in the app's activity, against the stand-in
 * server, with the user in Tijuana (Baja California).
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogFragmentTest {

    /**
     * Coordinates given to the GPS provider as its last known location before each test.
     */
    private static final double LATITUDE = 32.5149;
    private static final double LONGITUDE = -117.0382;

    /**
     * Replaced by every open() call; intent checks and nav controller lookups read it.
     */
    private MainActivity activity;
    /**
     * The screen the view helpers search; set by open() and re-read with current() after
     * navigating.
     */
    private Fragment fragment;

    /**
     * Runs once for the class; tests that later call TestServer.start() use its return value to
     * read or change the server's data.
     */
    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    /**
     * Runs before each test: grants fine location, enables GPS with a fresh last-known fix, and
     * makes the geocoder answer with an address whose admin area is "Baja California". Tests that
     * deny the permission do so after this, overriding the grant.
     */
    @Before
    public void placeTheUserInTijuana() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(LATITUDE);
        location.setLongitude(LONGITUDE);
        location.setTime(System.currentTimeMillis());
        ShadowLocationManager locationManager = shadowOf(app.getSystemService(LocationManager.class));
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        locationManager.setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        Address address = new Address(Locale.getDefault());
        address.setAdminArea("Baja California");
        // Clears the LocationProvider singleton so getInstance builds a new one for this
        // application; the geocoder shadowed below is then the one that instance holds, not a
        // previous test's.
        ReflectionHelpers.setStaticField(LocationProvider.class, "instance", null);
        // The shadow needs the exact Geocoder instance, which is only reachable through the
        // private field.
        Geocoder geocoder = ReflectionHelpers.getField(LocationProvider.getInstance(app), "geocoder");
        shadowOf(geocoder).setFromLocation(Collections.singletonList(address));
    }

    @Test
    public void f1_listsTheStoresNearTheUserWithTheStateAndCategoriesAndPagesOnScroll() throws Exception {
        open(R.id.catalogFragment);
        assertEquals("Baja California", this.<TextView>view(R.id.tvStateLocationUser).getText().toString());
        // The label shows the state's name while the filter holds a code for it.
        assertEquals("BCN", viewModel().getManagerFiltersCatalog().getState());
        waitFor(() -> count(R.id.rvCategories) == 4);
        assertEquals(20, count(R.id.rvServices));
        // Scrolling well past the end asks for the next page; the wait expects the list to grow
        // from 20 to 24.
        this.<RecyclerView>view(R.id.rvServices).scrollBy(0, 5000);
        waitFor(() -> count(R.id.rvServices) == 24);
    }

    @Test
    public void f1_withoutLocationListsEveryStoreAndStillLoadsTheCategories() throws Exception {
        // Overrides the grant from the @Before method so the screen runs without location.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        open(R.id.catalogFragment);
        waitFor(() -> count(R.id.rvCategories) == 4);
        assertEquals(20, count(R.id.rvServices));
        // Without location the state filter holds "0" and the list is not marked as ended, so
        // paging stays open.
        assertEquals("0", viewModel().getManagerFiltersCatalog().getState());
        assertFalse(viewModel().getManagerListStoresCatalog().isEndItems());
    }

    @Test
    public void f2_searchesWithSuggestionsAndClearsTheSearch() throws Exception {
        open(R.id.catalogFragment);
        TextView etSearch = view(R.id.etSearch);
        // Typing only fills suggestions; the list is filtered after ivSearch is clicked.
        etSearch.setText("farmacia");
        waitFor(() -> viewModel().getSuggestions().getValue() != null);
        // The query is lowercase while every suggestion must start with "Farmacia", so matching is
        // expected to ignore case.
        assertTrue(viewModel().getSuggestions().getValue().stream().allMatch(name -> name.startsWith("Farmacia")));
        view(R.id.ivSearch).performClick();
        waitFor(() -> count(R.id.rvServices) == 1);
        assertStores(store -> store.getName().startsWith("Farmacia"));
        // Clearing the search brings back the unfiltered first page of 20.
        view(R.id.ivDeleteSearch).performClick();
        waitFor(() -> count(R.id.rvServices) == 20);
    }

    @Test
    public void f3_filtersByPlaceCategoryDepartmentSubDepartmentAndDistanceThenClearsThem() throws Exception {
        open(R.id.catalogFragment);
        waitFor(() -> count(R.id.rvCategories) == 4);

        view(R.id.btnFilterPlace).performClick();
        ListView states = sheet(FilterLocationCatalogBottomSheet.class).requireView().findViewById(R.id.lvLocationStates);
        // The sheet lists states in the key order of STATES_MX, so Sonora's row is its index among
        // those keys; copying them into a list gives indexOf.
        int sonora = new java.util.ArrayList<>(LocationProvider.STATES_MX.keySet()).indexOf("Sonora");
        // The index is passed as both position and id; no row view is needed, so null stands for
        // it.
        states.performItemClick(null, sonora, sonora);
        waitFor(() -> count(R.id.rvServices) == 6);
        assertEquals("Sonora", this.<TextView>view(R.id.tvFilterApplyCloseToMe).getText().toString());
        view(R.id.btnFilterPlace).performClick();
        // "Next to me" puts the user's own state back into the filters.
        sheet(FilterLocationCatalogBottomSheet.class).requireView().findViewById(R.id.tvLocationNextToMe).performClick();
        // The count alone cannot tell the reset apart from other 20-row lists, so the state code
        // is checked as well.
        waitFor(() -> "BCN".equals(viewModel().getManagerFiltersCatalog().getState()) && count(R.id.rvServices) == 20);

        // The first category chip sets category "1"; the server data gives 8 matching stores.
        click(R.id.rvCategories, 0);
        waitFor(() -> count(R.id.rvServices) == 8);
        assertStores(store -> store.getIdCategory().equals("1"));
        assertEquals("Ferreterías", this.<TextView>view(R.id.tvFilterApplyCategory).getText().toString());
        view(R.id.btnFilterDepartments).performClick();
        // Position 1 in the department sheet narrows the category's stores to department "12".
        click(sheet(SelectDepartmentCatalogBottomSheet.class).requireView().findViewById(R.id.rvSelectDepartment), 1);
        waitFor(() -> count(R.id.rvServices) == 4);
        assertStores(store -> store.getIdDepartment().equals("12"));
        view(R.id.btnFilterSubDepartments).performClick();
        // The same sheet class is reused for sub-departments; sheet() skips an earlier one that is
        // being removed.
        click(sheet(SelectDepartmentCatalogBottomSheet.class).requireView().findViewById(R.id.rvSelectDepartment), 1);
        waitFor(() -> count(R.id.rvServices) == 2);
        assertStores(store -> store.getIdSubDepartment().equals("122"));

        // Clearing every filter returns the first page and hides the category label.
        view(R.id.btnClearAllFilters).performClick();
        waitFor(() -> count(R.id.rvServices) == 20);
        assertEquals(View.GONE, view(R.id.tvFilterApplyCategory).getVisibility());

        Slider slider = view(R.id.sliderKm);
        // A press and release at the slider's left edge move it to its lowest position; the test
        // expects that to read "1 Km" and leave 3 stores.
        touch(slider, MotionEvent.ACTION_DOWN);
        touch(slider, MotionEvent.ACTION_UP);
        waitFor(() -> count(R.id.rvServices) == 3);
        assertEquals("1 Km", this.<TextView>view(R.id.tvDistanceKm).getText().toString());
    }

    @Test
    public void f4_storeActionsCallMailMapSaveAndOpenTheDetails() throws Exception {
        open(R.id.catalogFragment);
        // Each index is the first store matching the condition; index() fails the test if none
        // does.
        int withPhone = index(StoreCatalogResponse::containsPhoneNumber);
        int withoutPhone = index(store -> !store.containsPhoneNumber());
        rowButton(withPhone, R.id.btnStoreCall).performClick();
        // getNextStartedActivity removes the intent it returns, so each later check sees only the
        // intent from its own click.
        assertEquals(Intent.ACTION_DIAL, shadowOf(activity).getNextStartedActivity().getAction());
        rowButton(withoutPhone, R.id.btnStoreCall).performClick();
        assertEquals("No tiene numero de telefono vinculado", alertMessage());
        rowButton(index(StoreCatalogResponse::containsEmail), R.id.btnStoreEmail).performClick();
        assertEquals(Intent.ACTION_SENDTO, shadowOf(activity).getNextStartedActivity().getAction());
        // The location button opens a map through a geo: URI.
        rowButton(0, R.id.btnStoreLocation).performClick();
        assertEquals("geo", shadowOf(activity).getNextStartedActivity().getData().getScheme());

        // Captured before saving so the alert text and the server's stored id can be checked
        // against it.
        StoreCatalogResponse first = viewModel().getStores().getValue().get(0);
        rowButton(0, R.id.btnStoreSave).performClick();
        // Saves are answered asynchronously, so the alert is waited for; the second save of the
        // same store is expected to be refused.
        waitFor(() -> ("Proveedor guardado: " + first.getName()).equals(alertMessage()));
        rowButton(0, R.id.btnStoreSave).performClick();
        waitFor(() -> "El proveedor ya se encuentra guardado".equals(alertMessage()));
        // Scans the server's catalog providers for the saved store's id.
        boolean stored = false;
        for (JsonElement provider : TestServer.start().data("catalog").getAsJsonObject().getAsJsonArray("providers")) {
            stored |= provider.getAsJsonObject().get("id").getAsString().equals(first.getId());
        }
        assertTrue(stored);

        // Button id 0 returns the row itself; clicking it opens the details, and idling lets the
        // navigation finish.
        rowButton(0, 0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.storeDetailsCatalogFragment, Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
    }

    @Test
    public void f5_storeDetailsShowTheMarkerAndTheContactCircles() throws Exception {
        open(R.id.catalogFragment);
        // Read before navigating, since the details screen is expected to show this first store.
        StoreCatalogResponse store = viewModel().getStores().getValue().get(0);
        rowButton(0, 0).performClick();
        ShadowLooper.idleMainLooper();
        // After navigation the helpers must search the details screen instead of the list.
        fragment = current();
        assertEquals(store.getName(), this.<TextView>view(R.id.tvStoreName).getText().toString());
        // The map view is the first child of its container; each marker is an array whose first
        // element is compared to the store's latitude.
        PlainMapFragment.PlainMapView map = (PlainMapFragment.PlainMapView) ((android.view.ViewGroup) view(R.id.containerMapStore)).getChildAt(0);
        assertEquals(1, map.getMarkers().size());
        assertEquals(store.getLatitude(), map.getMarkers().get(0)[0], 1e-9);
        // Four contact circles are expected; position 0 dials the store's phone.
        assertEquals(4, count(R.id.rvContactsStore));
        click(view(R.id.rvContactsStore), 0);
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals("tel:" + store.getPhone(), dial.getDataString());

        // a store without coordinates says so; a save answered after the screen is left is dropped
        store.setLatitude(null);
        // The test relies on the details screen reading this same store object at click time, so
        // nulling its latitude is enough for position 2 to report no location.
        click(view(R.id.rvContactsStore), 2);
        assertEquals("No tiene ubicación vinculada", alertMessage());
        // Holds the save route's answer until the details screen has been left.
        CountDownLatch answer = new CountDownLatch(1);
        AtomicReference<Throwable> crash = new AtomicReference<>();
        // Routes RxJava's undeliverable errors into crash, so an error raised after leaving the
        // screen fails the final assert.
        RxJavaPlugins.setErrorHandler(crash::set);
        StubServer server = TestServer.start();
        // Replaces the save route with one that blocks on the latch, keeping the request open on
        // the server's thread.
        server.on("POST", "/catalog/providers", (body, query, path) -> {
            answer.await();
            return JsonParser.parseString("{\"success\":true,\"mensaje\":\"Proveedor guardado\"}");
        });
        try {
            // Position 3 saves the store and shows a progress dialog, captured next.
            click(view(R.id.rvContactsStore), 3);
            Dialog progress = ShadowDialog.getLatestDialog();
            // Leaves the details screen while the save is still pending.
            Navigation.findNavController(activity, R.id.nav_host_fragment).popBackStack();
            ShadowLooper.idleMainLooper();
            answer.countDown();
            // The answer arriving after the screen is gone must still dismiss the progress dialog.
            waitFor(() -> !progress.isShowing());
            ShadowLooper.idleMainLooper();
            assertNull(crash.get());
        } finally {
            // Counting down again releases the server's thread if the test failed before the
            // release in the try block; a latch already at zero ignores it.
            answer.countDown();
            RxJavaPlugins.reset();
            // Puts the normal catalog routes back, replacing the blocking save route for later
            // tests.
            CatalogRoutes.register(server);
        }
    }

    @Test
    public void f6_noCategoriesVariantFiltersByDepartmentChips() throws Exception {
        // This variant fills rvCategories with 8 department chips instead of categories.
        open(R.id.catalogNoCategoriesFragment);
        waitFor(() -> count(R.id.rvCategories) == 8);
        // The third chip sets both department "21" and its category "2".
        click(R.id.rvCategories, 2);
        waitFor(() -> "21".equals(viewModel().getManagerFiltersCatalog().getDepartment()) && count(R.id.rvServices) == 4);
        assertEquals("2", viewModel().getManagerFiltersCatalog().getCategory());
        assertStores(store -> store.getIdDepartment().equals("21"));
        assertEquals("Alimentos", this.<TextView>view(R.id.tvFilterApplyCategory).getText().toString());
    }

    @Test
    public void f6_noCategoriesVariantWithoutLocationKeepsItsStoresOnReturn() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        open(R.id.catalogNoCategoriesFragment);
        waitFor(() -> count(R.id.rvCategories) == 8);
        // Loads pages past the first 20 so the later count shows whether they survive the return.
        this.<RecyclerView>view(R.id.rvServices).scrollBy(0, 5000);
        waitFor(() -> count(R.id.rvServices) > 20);
        int loaded = count(R.id.rvServices);
        rowButton(0, 0).performClick();
        ShadowLooper.idleMainLooper();
        Navigation.findNavController(activity, R.id.nav_host_fragment).popBackStack();
        ShadowLooper.idleMainLooper();
        fragment = current();
        // Unlike waitFor, this polls a fixed 25 times (25 × 20 ms ≈ 0.5 s) with no condition,
        // giving any reload time to replace the list before the count is compared.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(loaded, count(R.id.rvServices));
    }

    /** Opens a destination of the app's graph and waits for its first stores. */
    private void open(int destination) throws InterruptedException {
        // setup() takes the activity through create, start and resume, so the nav host exists
        // before navigating.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(destination);
        ShadowLooper.idleMainLooper();
        fragment = current();
        // Waits until the view model holds stores and the adapter shows at least one.
        waitFor(() -> viewModel().getStores().getValue() != null && count(R.id.rvServices) > 0);
    }

    /**
     * The NavHostFragment's primary navigation fragment is the destination currently shown.
     */
    private Fragment current() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private CatalogViewModel viewModel() {
        // A new provider on each call still returns the one instance kept by the activity's store.
        return new ViewModelProvider(activity, Application360.getApplication360().getAppComponent().viewModelFactory()).get(CatalogViewModel.class);
    }

    /**
     * Unchecked cast to the caller's type; a wrong type fails with ClassCastException at the
     * caller.
     */
    @SuppressWarnings("unchecked")
    private <V extends View> V view(int id) {
        return (V) fragment.requireView().findViewById(id);
    }

    private int count(int recyclerId) {
        return this.<RecyclerView>view(recyclerId).getAdapter().getItemCount();
    }

    private void click(int recyclerId, int position) {
        click(view(recyclerId), position);
    }

    /**
     * Scrolling and idling lay the row out first; findViewHolderForAdapterPosition returns null
     * for an unbound row, which would end in a NullPointerException.
     */
    private static void click(RecyclerView recyclerView, int position) {
        recyclerView.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** A button of a store's row, or the row itself for 0. */
    private View rowButton(int position, int buttonId) {
        RecyclerView rvServices = view(R.id.rvServices);
        rvServices.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        View row = rvServices.findViewHolderForAdapterPosition(position).itemView;
        return buttonId == 0 ? row : row.findViewById(buttonId);
    }

    /**
     * Returns the first matching position in the view model's stores, which the adapter rows
     * follow.
     */
    private int index(Predicate<StoreCatalogResponse> condition) {
        List<StoreCatalogResponse> stores = viewModel().getStores().getValue();
        for (int i = 0; i < stores.size(); i++) if (condition.test(stores.get(i))) return i;
        throw new AssertionError("no such store");
    }

    private void assertStores(Predicate<StoreCatalogResponse> condition) {
        // An empty list passes, since allMatch is true for no elements.
        assertTrue(viewModel().getStores().getValue().stream().allMatch(condition));
    }

    /**
     * Idles first so a sheet just shown by a click is attached, then searches the fragment's
     * parent manager and skips sheets that are being removed.
     */
    private <S extends Fragment> S sheet(Class<S> type) {
        ShadowLooper.idleMainLooper();
        for (Fragment shown : fragment.getParentFragmentManager().getFragments()) {
            if (type.isInstance(shown) && shown.isAdded() && !shown.isRemoving()) return type.cast(shown);
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /**
     * Returns null when no alert has been shown; String.valueOf turns the message's CharSequence
     * into text.
     */
    private static String alertMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : String.valueOf(shadowOf(dialog).getMessage());
    }

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // Down and event time are the same for this single event, placed at x 0 and half the
        // view's height.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 0, view.getHeight() / 2f, 0));
        ShadowLooper.idleMainLooper();
    }
}
