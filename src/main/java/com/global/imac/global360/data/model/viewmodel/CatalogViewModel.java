/*
 * Holds the catalog's search state for its screens and fetches from the catalog repository with
 * RxJava, each request running on the io scheduler, answering on the main thread and tracked in
 * getCompositeDisposable(). Repositories arrive through setters, so setCatalogRepository must run
 * before any request method. Filters live in managerFiltersCatalog, rebuilt by
 * resetManagerFiltersCatalog from the default distance, state and coordinates; store pages pass
 * through managerListStoresCatalog before the first page reaches the stores LiveData. The category
 * tree from getAllCategoriesService is kept whole so departments and sub-departments are derived
 * locally without another request.
 */
package com.global.imac.global360.data.model.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.global.imac.global360.data.database.repository.Usuario360Repository;
import com.global.imac.global360.data.model.dataclasses.CategoryCatalogModel;
import com.global.imac.global360.data.model.dataclasses.ManagerFiltersCatalog;
import com.global.imac.global360.data.model.dataclasses.ManagerListStoresCatalog;
import com.global.imac.global360.data.model.dataclasses.responses.catalog.CategoriesResponseManager;
import com.global.imac.global360.data.model.dataclasses.responses.catalog.CategoryResponse;
import com.global.imac.global360.data.model.dataclasses.responses.catalog.DepartmentResponse;
import com.global.imac.global360.data.model.dataclasses.responses.catalog.StoreCatalogResponse;
import com.global.imac.global360.data.remote.CatalogRepository;
import com.global.imac.global360.data.remote.OnBoarding360Repository;
import com.global.imac.global360.ui.base.BaseViewModel;
import com.global.imac.global360.ui.feature.bottomssheets.FilterLocationCatalogBottomSheet;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import timber.log.Timber;

/**
 * The catalog's state, shared by its screens (activity scope): the filters, the stores loaded page
 * by page, the search suggestions, the category tree and the store picked for its details.
 */
public class CatalogViewModel extends BaseViewModel {

    /**
     * Told when a first-page load starts and when it ends, on success and on failure alike;
     * getMoreStoresService never calls it.
     */
    public interface LoadStoresListener {
        void loadStoresInProcess();

        void finishLoadStores();
    }

    /**
     * Receives the server's success flag and mensaje, or false with a fixed Spanish text when the
     * request itself fails.
     */
    public interface OnSaveProviderListener {
        void saved(boolean isSuccessful, String message);
    }

    /**
     * Radius used both as the filter value, "50", and in the distance label, "50 Km".
     */
    private static final int DEFAULT_DISTANCE = 50;

    /**
     * Set after construction; every request method dereferences it, so it must be set before the
     * first request.
     */
    private CatalogRepository catalogRepository;
    private OnBoarding360Repository onBoarding360Repository;
    /**
     * Optional; each use checks it for null first.
     */
    private LoadStoresListener loadStoresListener;

    /**
     * Replaced, not mutated, by resetManagerFiltersCatalog, so a caller holding the old object
     * must fetch it again through the getter after a reset.
     */
    private ManagerFiltersCatalog managerFiltersCatalog;
    /**
     * Accumulates store pages; final, so the same instance survives filter resets.
     */
    private final ManagerListStoresCatalog managerListStoresCatalog = new ManagerListStoresCatalog();
    /**
     * Replaced whole by each successful category fetch; the department lookups search whatever
     * tree it holds at that moment.
     */
    private CategoriesResponseManager categoriesResponseManager = new CategoriesResponseManager();

    /**
     * Published only by getStoresService, always as managerListStoresCatalog.getStores(); further
     * pages are not posted here.
     */
    private final MutableLiveData<List<StoreCatalogResponse>> stores = new MutableLiveData<>();
    private final MutableLiveData<List<String>> suggestions = new MutableLiveData<>();
    private final MutableLiveData<List<CategoryCatalogModel>> categories = new MutableLiveData<>();
    private final MutableLiveData<List<CategoryCatalogModel>> departments = new MutableLiveData<>();
    private final MutableLiveData<List<CategoryCatalogModel>> subDepartments = new MutableLiveData<>();
    private final MutableLiveData<String> categorySelected = new MutableLiveData<>();
    private final MutableLiveData<String> departmentSelected = new MutableLiveData<>();
    private final MutableLiveData<String> subDepartmentSelected = new MutableLiveData<>();
    /**
     * Starts as an empty string rather than null.
     */
    private final MutableLiveData<String> textToSearch = new MutableLiveData<>("");
    private final MutableLiveData<String> placeOfUser = new MutableLiveData<>();
    /**
     * Label built from DEFAULT_DISTANCE, "50 Km" at start; nothing in this class changes it.
     */
    private final MutableLiveData<String> distance = new MutableLiveData<>(DEFAULT_DISTANCE + " Km");
    private final MutableLiveData<StoreCatalogResponse> storeSelected = new MutableLiveData<>();

    /**
     * Location mode of the filter, near me by default.
     */
    private FilterLocationCatalogBottomSheet.LOCATION locationSelected = FilterLocationCatalogBottomSheet.LOCATION.NexToMe;
    /**
     * Last known position; a pair of 0 and 0 counts as unknown in resetManagerFiltersCatalog.
     */
    private double latitudeDefault;
    private double longitudeDefault;
    /**
     * State passed to the filters on each reset, and through them to the category request.
     */
    private String isoStateDefault = "0";

    /**
     * Builds the initial filters at once; the coordinates are still 0 here, so they stay unset
     * until a later reset after the defaults are given.
     */
    public CatalogViewModel(Usuario360Repository usuario360Repository) {
        super(usuario360Repository);
        resetManagerFiltersCatalog();
    }

    public void setCatalogRepository(CatalogRepository catalogRepository) {
        this.catalogRepository = catalogRepository;
    }

    public void setOnBoarding360Repository(OnBoarding360Repository onBoarding360Repository) {
        this.onBoarding360Repository = onBoarding360Repository;
    }

    public void setLoadStoresListener(LoadStoresListener loadStoresListener) {
        this.loadStoresListener = loadStoresListener;
    }

    public int getDefaultDistance() {
        return DEFAULT_DISTANCE;
    }

    /**
     * Back to the default filters: no text, category or department, the default distance and, as
     * "near me" does, the last known position and its state.
     */
    public void resetManagerFiltersCatalog() {
        managerFiltersCatalog = new ManagerFiltersCatalog();
        // Stored as plain number text, "50", without the "Km" of the label.
        managerFiltersCatalog.setDistance(String.valueOf(DEFAULT_DISTANCE));
        managerFiltersCatalog.setState(isoStateDefault);
        // Coordinates are copied when at least one is non-zero: latitude 19.4 with longitude 0
        // still sets both, while 0 and 0 leaves them unset.
        if (latitudeDefault != 0 || longitudeDefault != 0) {
            managerFiltersCatalog.setLatitude(String.valueOf(latitudeDefault));
            managerFiltersCatalog.setLongitude(String.valueOf(longitudeDefault));
        }
    }

    /** The first page of stores for the filters; the list shown is replaced. */
    public void getStoresService(ManagerFiltersCatalog filters) {
        // Start is signalled before the request; finishLoadStores follows on both success and
        // failure.
        if (loadStoresListener != null) loadStoresListener.loadStoresInProcess();
        // Read before the request so the page is filed under the offset asked for; null or
        // non-numeric text counts as 0.
        int offset = parseOffset(filters.getOffset());
        getCompositeDisposable().add(request(catalogRepository.postStores(filters)).subscribe(response -> {
            // The page is filed with the server's total, then the manager's whole list is
            // published.
            managerListStoresCatalog.addPage(offset, response.getStores(), response.getTotal());
            stores.setValue(managerListStoresCatalog.getStores());
            if (loadStoresListener != null) loadStoresListener.finishLoadStores();
        }, error -> {
            Timber.e(error, "getStoresService");
            // A failure files an empty page at offset 0 with total 0 and still publishes, so
            // observers get an update either way.
            managerListStoresCatalog.addPage(0, new ArrayList<>(), 0);
            stores.setValue(managerListStoresCatalog.getStores());
            if (loadStoresListener != null) loadStoresListener.finishLoadStores();
        }));
    }

    /**
     * The next page for the filters (their offset). The page is left in the list manager's
     * fragmentation for the caller to append; on a failure the page is empty and paging ends
     * until the next first page.
     */
    public void getMoreStoresService(ManagerFiltersCatalog filters, Runnable onLoaded) {
        // Same offset rule as the first page: "20" gives 20, anything unparsable gives 0.
        int offset = parseOffset(filters.getOffset());
        getCompositeDisposable().add(request(catalogRepository.postStores(filters)).subscribe(response -> {
            managerListStoresCatalog.addPage(offset, response.getStores(), response.getTotal());
            // The caller reads the new page from the list manager inside onLoaded; stores is not
            // updated here.
            onLoaded.run();
        }, error -> {
            Timber.e(error, "getMoreStoresService");
            // A failure files an empty page at the requested offset with total 0, and onLoaded
            // still runs on this path too.
            managerListStoresCatalog.addPage(offset, new ArrayList<>(), 0);
            onLoaded.run();
        }));
    }

    /**
     * Publishes the server's suggestions for the text; a failure is only logged and the previous
     * suggestions stay.
     */
    public void getAllSuggestionsService(String text) {
        getCompositeDisposable().add(request(catalogRepository.getSuggestions(text))
                .subscribe(suggestions::setValue, error -> Timber.e(error, "getAllSuggestionsService")));
    }

    /** The category tree of the current state; departments and sub-departments come from it. */
    public void getAllCategoriesService() {
        // Asks for the state held in the current filters, so the tree follows the filters after a
        // reset.
        getCompositeDisposable().add(request(catalogRepository.getCategories(managerFiltersCatalog.getState())).subscribe(response -> {
            // Kept whole so sendDepartmentsByIdCategory and sendSubDepartmentsByIdDepartment
            // search this tree.
            categoriesResponseManager = response;
            // Only top-level categories are published; departments wait for
            // sendDepartmentsByIdCategory.
            categories.setValue(response.getCategories().stream().map(CategoryResponse::toCategoryCatalogModel).collect(Collectors.toList()));
        }, error -> Timber.e(error, "getAllCategoriesService")));
    }

    /**
     * Searches the stored tree locally; with no matching id an empty list is published, clearing
     * the previous departments.
     */
    public void sendDepartmentsByIdCategory(String idCategory) {
        List<CategoryCatalogModel> found = new ArrayList<>();
        // The loop does not stop at a match, so a later category with the same id overwrites
        // found.
        for (CategoryResponse category : categoriesResponseManager.getCategories()) {
            if (category.getId().equals(idCategory)) {
                found = category.getDepartments().stream().map(DepartmentResponse::toCategoryCatalogModel).collect(Collectors.toList());
            }
        }
        departments.setValue(found);
    }

    /**
     * Walks every department of every category; the last department whose id matches wins, and no
     * match publishes an empty list.
     */
    public void sendSubDepartmentsByIdDepartment(String idDepartment) {
        List<CategoryCatalogModel> found = new ArrayList<>();
        for (CategoryResponse category : categoriesResponseManager.getCategories()) {
            for (DepartmentResponse department : category.getDepartments()) {
                if (department.getId().equals(idDepartment)) {
                    // Sub-departments are DepartmentResponse objects too, hence the same mapper as
                    // departments.
                    found = department.getSubDepartments().stream().map(DepartmentResponse::toCategoryCatalogModel).collect(Collectors.toList());
                }
            }
        }
        subDepartments.setValue(found);
    }

    /**
     * Passes the server's success and mensaje straight to the listener; any request failure gives
     * false with a fixed message.
     */
    public void saveProvider(StoreCatalogResponse store, OnSaveProviderListener listener) {
        getCompositeDisposable().add(request(catalogRepository.postSaveProvider(store)).subscribe(
                response -> listener.saved(response.get("success").getAsBoolean(), response.get("mensaje").getAsString()),
                error -> listener.saved(false, "No se pudo guardar el proveedor, intente más tarde")));
    }

    /**
     * Runs the work on the io scheduler and delivers on the Android main thread, where the
     * setValue calls in the handlers must run.
     */
    private static <T> Single<T> request(Single<T> single) {
        return single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Offset from filter text: "20" gives 20; null, empty or "abc" throw NumberFormatException
     * inside and give 0.
     */
    private static int parseOffset(String offset) {
        try {
            return Integer.parseInt(offset);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public ManagerFiltersCatalog getManagerFiltersCatalog() {
        return managerFiltersCatalog;
    }

    public ManagerListStoresCatalog getManagerListStoresCatalog() {
        return managerListStoresCatalog;
    }

    public CategoriesResponseManager getCategoriesResponseManager() {
        return categoriesResponseManager;
    }

    public MutableLiveData<List<StoreCatalogResponse>> getStores() {
        return stores;
    }

    public MutableLiveData<List<String>> getSuggestions() {
        return suggestions;
    }

    public MutableLiveData<List<CategoryCatalogModel>> getCategories() {
        return categories;
    }

    public MutableLiveData<List<CategoryCatalogModel>> getDepartments() {
        return departments;
    }

    public MutableLiveData<List<CategoryCatalogModel>> getSubDepartments() {
        return subDepartments;
    }

    public MutableLiveData<String> getCategorySelected() {
        return categorySelected;
    }

    public MutableLiveData<String> getDepartmentSelected() {
        return departmentSelected;
    }

    public MutableLiveData<String> getSubDepartmentSelected() {
        return subDepartmentSelected;
    }

    public MutableLiveData<String> getTextToSearch() {
        return textToSearch;
    }

    public MutableLiveData<String> getPlaceOfUser() {
        return placeOfUser;
    }

    public MutableLiveData<String> getDistance() {
        return distance;
    }

    public MutableLiveData<StoreCatalogResponse> getStoreSelected() {
        return storeSelected;
    }

    public FilterLocationCatalogBottomSheet.LOCATION getLocationSelected() {
        return locationSelected;
    }

    public void setLocationSelected(FilterLocationCatalogBottomSheet.LOCATION locationSelected) {
        this.locationSelected = locationSelected;
    }

    public double getLatitudeDefault() {
        return latitudeDefault;
    }

    public void setLatitudeDefault(double latitudeDefault) {
        this.latitudeDefault = latitudeDefault;
    }

    public double getLongitudeDefault() {
        return longitudeDefault;
    }

    public void setLongitudeDefault(double longitudeDefault) {
        this.longitudeDefault = longitudeDefault;
    }

    public String getIsoStateDefault() {
        return isoStateDefault;
    }

    public void setIsoStateDefault(String isoStateDefault) {
        this.isoStateDefault = isoStateDefault;
    }
}
