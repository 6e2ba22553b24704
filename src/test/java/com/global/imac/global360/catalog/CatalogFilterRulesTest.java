/*
 * Exercises the catalog view model against the StubServer that TestServer starts, waiting on
 * LiveData through waitFor. One test pages through the store list by offset, and one filters by
 * distance from a fixed point. A third checks that resetting the filters restores the view model's
 * defaults. Each test builds its view model from the app's factory.
 */
package com.global.imac.global360.catalog;

import static com.global.imac.global360.catalog.CatalogTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.global.imac.global360.TestServer;
import com.global.imac.global360.data.model.dataclasses.ManagerFiltersCatalog;
import com.global.imac.global360.data.model.dataclasses.ManagerListStoresCatalog;
import com.global.imac.global360.data.model.dataclasses.responses.catalog.StoreCatalogResponse;
import com.global.imac.global360.data.model.viewmodel.CatalogViewModel;
import com.global.imac.global360.ui.feature.app.Application360;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

/** The catalog's filter rules, through the view model and the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CatalogFilterRulesTest {

    /**
     * Runs once before the tests; TestServer.start returns the running server if another class
     * already started it.
     */
    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    private static CatalogViewModel viewModel() {
        return Application360.getApplication360().getAppComponent().viewModelFactory().create(CatalogViewModel.class);
    }

    @Test
    public void pagesFollowTheOffsetUntilTheEnd() throws Exception {
        CatalogViewModel viewModel = viewModel();
        ManagerFiltersCatalog filters = viewModel.getManagerFiltersCatalog();
        ManagerListStoresCatalog pages = viewModel.getManagerListStoresCatalog();
        // The first page of 20 arrives through getStores; each later page is requested with the
        // offset taken from the last index the page manager needs.
        viewModel.getStoresService(filters);
        waitFor(() -> viewModel.getStores().getValue() != null);
        assertEquals(20, viewModel.getStores().getValue().size());
        int[] loaded = {0};
        for (int page = 1; page <= 2; page++) {
            filters.setOffset(String.valueOf(pages.getLastIndexRequired()));
            // loaded is a one-element array and expected a copy of page because lambdas capture
            // only effectively final locals. Waiting for the count to equal the page number keeps
            // each offset read after the previous page is stored.
            viewModel.getMoreStoresService(filters, () -> loaded[0]++);
            int expected = page;
            waitFor(() -> loaded[0] == expected);
        }
        // After the first page and two more, the manager reports the end, and 48 distinct ids show
        // no store came back twice.
        assertEquals(8, pages.getFragmentation().size());
        assertTrue(pages.isEndItems());
        assertEquals(48, pages.getStores().stream().map(StoreCatalogResponse::getId).distinct().count());
    }

    @Test
    public void distanceKeepsTheStoresWithinItClosestFirst() throws Exception {
        CatalogViewModel viewModel = viewModel();
        ManagerFiltersCatalog filters = viewModel.getManagerFiltersCatalog();
        filters.setLatitude("32.5149");
        filters.setLongitude("-117.0382");
        filters.setDistance("1");
        viewModel.getStoresService(filters);
        waitFor(() -> viewModel.getStores().getValue() != null);
        List<Double> kilometers = viewModel.getStores().getValue().stream()
                .map(store -> distance(store.getLatitude(), store.getLongitude())).collect(Collectors.toList());
        assertEquals(3, kilometers.size());
        // The three distances must rise in order, with the farthest within the 1 km filter, so the
        // list is sorted closest first.
        assertTrue(kilometers.get(0) <= kilometers.get(1) && kilometers.get(1) <= kilometers.get(2) && kilometers.get(2) <= 1);
        assertTrue(viewModel.getManagerListStoresCatalog().isEndItems());
    }

    @Test
    public void clearingGoesBackToNearMeWithTheDefaultDistance() {
        CatalogViewModel viewModel = viewModel();
        viewModel.setLatitudeDefault(32.5);
        viewModel.setLongitudeDefault(-117.0);
        viewModel.setIsoStateDefault("BCN");
        ManagerFiltersCatalog filters = viewModel.getManagerFiltersCatalog();
        filters.setCategory("1");
        filters.setTextToSearch("farmacia");
        filters.setDistance("3");
        // After the reset, category is "0", search text is empty, and location, state and distance
        // are the view model's defaults as text: 32.5 becomes "32.5".
        viewModel.resetManagerFiltersCatalog();
        filters = viewModel.getManagerFiltersCatalog();
        assertEquals("0", filters.getCategory());
        assertEquals("", filters.getTextToSearch());
        assertEquals(String.valueOf(viewModel.getDefaultDistance()), filters.getDistance());
        assertEquals("32.5", filters.getLatitude());
        assertEquals("BCN", filters.getState());
        assertEquals("-117.0", filters.getLongitude());
    }

    private static double distance(double latitude, double longitude) {
        float[] meters = new float[1];
        android.location.Location.distanceBetween(32.5149, -117.0382, latitude, longitude, meters);
        // distanceBetween writes metres into the first element; dividing by 1000 gives kilometres,
        // for example 850 m becomes 0.85.
        return meters[0] / 1000;
    }
}
