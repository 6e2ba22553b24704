/*
 * Shows the store catalog screen: a paged, filterable list of stores plus a horizontal strip of
 * departments, all driven by an activity-scoped CatalogViewModel that keeps the current filters in
 * a ManagerFiltersCatalog. On view creation the fragment restores any filters already in that
 * model, asks LocationProvider for the last GPS fix, geocodes it to a state code and then loads
 * categories and stores. Every filter change (search text, distance slider, location sheet,
 * department or sub-department pick) writes into the shared filter object and then calls
 * reloadStores, which restarts paging at offset zero. Scrolling near the end of the list requests
 * further pages through the same filter object, with isLoading keeping one such request open at a
 * time. The view model reports load progress back through the LoadStoresListener callbacks, and
 * taps on a store card come back through clickStoreIn.
 */
package com.global.imac.global360.ui.feature.catalog;

import android.location.Address;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.imac.global360.data.model.dataclasses.CategoryCatalogModel;
import com.global.imac.global360.data.model.dataclasses.ManagerFiltersCatalog;
import com.global.imac.global360.data.model.dataclasses.responses.catalog.CategoryResponse;
import com.global.imac.global360.data.model.dataclasses.responses.catalog.DepartmentResponse;
import com.global.imac.global360.data.model.dataclasses.responses.catalog.StoreCatalogResponse;
import com.global.imac.global360.data.model.viewmodel.CatalogViewModel;
import com.global.imac.global360.data.remote.CatalogRepository;
import com.global.imac.global360.databinding.FragmentCatalogBinding;
import com.global.imac.global360.service.location.LocationProvider;
import com.global.imac.global360.ui.adapter.CategoryButtonSheetItemAdapter;
import com.global.imac.global360.ui.adapter.StoreCatalogAdapter;
import com.global.imac.global360.ui.base.BaseFragment;
import com.global.imac.global360.ui.feature.app.Application360;
import com.global.imac.global360.ui.feature.bottomssheets.FilterLocationCatalogBottomSheet;
import com.global.imac.global360.ui.feature.bottomssheets.SelectDepartmentCatalogBottomSheet;
import com.global.imac.global360.ui.feature.home.sections.IHomeSection;
import com.global.imac.global360.util.AlertDialogUtil;
import com.global.imac.global360.util.IntentManager;
import com.global.imac.global360.util.ListUtils;
import com.global.imac.global360.util.StringsUtils;
import com.global.imac.global360.util.UtilsSpinner;
import com.global.imac.global360.util.ViewUtils;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.slider.Slider;

import io.vavr.control.Try;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import timber.log.Timber;

public class CatalogNoCategoriesFragment
        extends BaseFragment
        implements CatalogViewModel.LoadStoresListener, StoreCatalogAdapter.OnListenerClick, IHomeSection {

    private FragmentCatalogBinding binding;
    /**
     * Set when a next-page request starts and cleared in its completion callback, so scroll events
     * that fire while a page is in flight don't ask for the same offset again.
     */
    private boolean isLoading = false;

    private CatalogViewModel catalogViewModel;
    private StoreCatalogAdapter storeCatalogAdapter;
    private CategoryButtonSheetItemAdapter categoryButtonSheetItemAdapter;
    private FilterLocationCatalogBottomSheet filterLocationCatalogBottomSheet;
    private SelectDepartmentCatalogBottomSheet selectDepartmentCatalogBottomSheet;
    /**
     * Set by reloadStores and consumed by the stores observer, so the list jumps back to the top
     * once after a fresh first page, but not after pages appended by scrolling.
     */
    private boolean moveScrollToFirst = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCatalogBinding.inflate(getLayoutInflater());
        // The view model is scoped to the activity, not the fragment, so filters, stores and
        // categories survive this view being destroyed and rebuilt; showViewOfFiltersApplied
        // relies on that to restore the chips and search text.
        catalogViewModel = new ViewModelProvider(requireActivity(), getVmFactory()).get(CatalogViewModel.class);
        catalogViewModel.setCatalogRepository(getCatalogRepository());
        catalogViewModel.setOnBoarding360Repository(getOnBoarding360());

        // Registering this fragment lets the view model call loadStoresInProcess and
        // finishLoadStores around each store request.
        catalogViewModel.setLoadStoresListener(this);
        binding.setCatalogViewModel(catalogViewModel);
        // With the view lifecycle as owner, LiveData bound in the layout stops updating once this
        // view is destroyed rather than when the fragment itself goes.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // Runs first so that chips and search text reflect filters kept from a previous visit
        // before any request goes out; the slider is then put at the default distance.
        showViewOfFiltersApplied();
        binding.sliderKm.setValue(catalogViewModel.getDefaultDistance());
        // Location loading starts before the recyclers and adapters are created below.
        loadConfigInitial();
        initRecyclerCategories();
        initRecyclerStores();
        configPaginationOfStores();

        binding.btnFilterPlace.setOnClickListener(view -> showBottomSheetFilterLocation());
        binding.btnFilterSubDepartments.setOnClickListener(view -> {
            showBottomSheetDepartmentsOrSubDepartments("Sub Departamentos", CatalogRepository.TYPE_CATEGORY.SUB_DEPARTMENT);
        });
        binding.tvFilterApplyDepartment.setOnClickListener(view -> {
            showBottomSheetDepartmentsOrSubDepartments("Departamentos", CatalogRepository.TYPE_CATEGORY.DEPARTMENT);
        });
        binding.tvFilterApplySubDepartment.setOnClickListener(view -> {
            showBottomSheetDepartmentsOrSubDepartments("Sub Departamentos", CatalogRepository.TYPE_CATEGORY.SUB_DEPARTMENT);
        });

        // Only drags by the user update the label here; programmatic setValue calls, as in
        // resetDistance, skip this branch and set the label themselves.
        binding.sliderKm.addOnChangeListener((slider, value, fromUser) -> {
            if (!fromUser) {
                return;
            }
            catalogViewModel.getDistance().setValue(distanceToStringNoDecimals(value) + " Km");
        });
        binding.sliderKm.addOnSliderTouchListener(new Slider.OnSliderTouchListener() {
            @Override
            public void onStartTrackingTouch(Slider slider) {
            }

            @Override
            public void onStopTrackingTouch(Slider slider) {
                // Stores are reloaded only when the finger lifts, giving one request per drag
                // instead of one per slider step. For example, releasing at 25.0 stores "25" as
                // the distance filter.
                catalogViewModel.getManagerFiltersCatalog().setDistance(distanceToStringNoDecimals(slider.getValue()));
                reloadStores();
            }
        });
        // The keyboard search action, a drop-down item click, the search icon and the clear icon
        // all end in searchStoresBySuggestion.
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchStoresBySuggestion();
                return true;
            }

            return false;
        });
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows for any non-empty text, while suggestions are only
                // requested from three characters on: "ab" sends nothing, "abc" calls
                // getAllSuggestionsService.
                ViewUtils.changeVisibility(binding.ivDeleteSearch, s.length() > 0);
                if (s.length() < 3) {
                    return;
                }
                catalogViewModel.getAllSuggestionsService(s.toString());
            }
        });
        binding.etSearch.setOnItemClickListener((parent, view, position, id) -> searchStoresBySuggestion());
        binding.ivDeleteSearch.setOnClickListener(view -> {
            // Setting empty text also runs afterTextChanged, which hides the clear icon and, being
            // under three characters, requests no suggestions.
            binding.etSearch.setText("");
            this.searchStoresBySuggestion();
        });
        binding.ivSearch.setOnClickListener(view -> searchStoresBySuggestion());
        binding.btnClearAllFilters.setOnClickListener(view -> clearAllFilters());
    }

    @Override
    public void initVm() {
        catalogViewModel.getStores().observe(getViewLifecycleOwner(), stores -> {
            // On an empty result the list is hidden and the empty message shown; the adapter is
            // not updated, so its previous items stay in it but are invisible.
            if (ListUtils.isEmpty(stores)) {
                ViewUtils.changeVisibility(binding.rvServices, false);
                ViewUtils.changeVisibility(binding.tvEmptyStores, true);
                return;
            }
            ViewUtils.changeVisibility(binding.rvServices, true);
            ViewUtils.changeVisibility(binding.tvEmptyStores, false);
            if (moveScrollToFirst) {
                moveScrollToFirst = false;
                // Posting defers the scroll to a later pass of the main thread, so it runs after
                // updateItems below has handed the new list to the adapter.
                binding.rvServices.post(() -> {
                    binding.rvServices.scrollToPosition(0);
                });
            }
            storeCatalogAdapter.updateItems(stores);
        });

        catalogViewModel.getSuggestions().observe(getViewLifecycleOwner(),
                suggestions -> UtilsSpinner.setOptionsNoDeleteSelect(binding.etSearch,

                        ListUtils.getListNoNull(suggestions)));

        // The emitted value is ignored; the strip is rebuilt from the raw category responses by
        // flattening every category's departments into one list, so the strip shows departments
        // and a tap goes to selectNewDepartment.
        catalogViewModel.getCategories().observe(getViewLifecycleOwner(), categoryCatalogModels -> {
            List<CategoryCatalogModel> catalogs = catalogViewModel.getCategoriesResponseManager().getCategories().stream()
                    .flatMap(categoryResponse -> categoryResponse.getDepartments().stream())
                    .map(DepartmentResponse::toCategoryCatalogModel)
                    .collect(Collectors.toList());
            categoryButtonSheetItemAdapter.updateItems(catalogs);
        });

    }

    public void showViewOfFiltersApplied() {
        // A search text of "0" is treated as no search and is not written back into the field.
        if (!StringsUtils.isEmpty(catalogViewModel.getManagerFiltersCatalog().getTextToSearch()) && !StringsUtils.equalsIgnoreCase("0", catalogViewModel.getManagerFiltersCatalog().getTextToSearch())) {
            binding.etSearch.setText(catalogViewModel.getManagerFiltersCatalog().getTextToSearch());
            ViewUtils.changeVisibility(binding.ivDeleteSearch, true);
        }
        ManagerFiltersCatalog managerFiltersCatalog = catalogViewModel.getManagerFiltersCatalog();

        if (StringsUtils.itIsNotEmptyNorIsIt(managerFiltersCatalog.getCategory(), "0")) {
            ViewUtils.changeVisibility(binding.tvFilterApplyCategory, true);
        }
        if (StringsUtils.itIsNotEmptyNorIsIt(managerFiltersCatalog.getDepartment(), "0")) {
            // Either a department or a sub-department filter makes the sub-department button
            // visible, each also showing its own applied chip.
            ViewUtils.changeVisibility(binding.btnFilterSubDepartments, true);
            ViewUtils.changeVisibility(binding.tvFilterApplyDepartment, true);
        }
        if (StringsUtils.itIsNotEmptyNorIsIt(managerFiltersCatalog.getSubDepartment(), "0")) {
            ViewUtils.changeVisibility(binding.btnFilterSubDepartments, true);
            ViewUtils.changeVisibility(binding.tvFilterApplySubDepartment, true);
        }
    }

    public String distanceToStringNoDecimals(float value) {
        // The float is truncated toward zero, not rounded: 12.7 becomes "12" and 0.9 becomes "0".
        return Try.of(() -> String.valueOf((int) value))
                .getOrElse("0");
    }

    public void initRecyclerStores() {
        // The fragment is the adapter's click listener, so every card tap arrives in clickStoreIn.
        storeCatalogAdapter = new StoreCatalogAdapter(this);
        binding.rvServices.setLayoutManager(new LinearLayoutManager(this.requireContext()));
        binding.rvServices.setAdapter(storeCatalogAdapter);
    }

    public void initRecyclerCategories() {
        categoryButtonSheetItemAdapter = new CategoryButtonSheetItemAdapter(
                CategoryButtonSheetItemAdapter.TYPE.CATEGORY, this::selectNewDepartment);
        binding.rvCategories.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.rvCategories.setAdapter(categoryButtonSheetItemAdapter);
        binding.rvCategories.setOnTouchListener((v, event) -> {
            // Asking the parent not to intercept keeps horizontal swipes on the strip from being
            // taken by an enclosing scrolling container; returning false still lets the
            // RecyclerView handle the touch itself.
            v.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        });
    }

    public void loadForFirstTimeCategories() {
        // Categories are requested only while the LiveData holds no items, so coming back to the
        // screen reuses the ones already loaded.
        if (!ListUtils.isEmpty(catalogViewModel.getCategories().getValue())) {
            return;
        }
        catalogViewModel.getAllCategoriesService();
    }

    public void searchStoresBySuggestion() {
        binding.etSearch.dismissDropDown();
        ViewUtils.hideKeyboardFrom(requireContext(), requireView());
        // The LiveData gets the text passed through isNullThenZero, while the filter object gets
        // the raw text; reloadStores then starts again from the first page.
        catalogViewModel.getTextToSearch().setValue(StringsUtils.isNullThenZero(binding.etSearch.getText().toString()));
        catalogViewModel.getManagerFiltersCatalog().setTextToSearch(binding.etSearch.getText().toString());
        this.reloadStores();
    }

    public void resetAllForChangeLocation() {
        // Filters are cleared, which already reloads stores, and categories are then fetched again
        // unconditionally, unlike loadForFirstTimeCategories.
        this.clearAllFilters();
        catalogViewModel.getAllCategoriesService();
    }

    public void clearAllFilters() {
        // The filter object is reset first; the steps after it put the location choice back to
        // next-to-me, the distance to its default and the search text to empty before one reload
        // with the cleared filters.
        catalogViewModel.resetManagerFiltersCatalog();

        ViewUtils.changeVisibility(binding.btnFilterSubDepartments, false);
        ViewUtils.changeVisibility(binding.tvFilterApplySubDepartment, false);
        ViewUtils.changeVisibility(binding.tvFilterApplyDepartment, false);
        ViewUtils.changeVisibility(binding.tvFilterApplyCategory, false);
        binding.tvFilterApplyCloseToMe.setText("Cerca de mí");
        catalogViewModel.setLocationSelected(FilterLocationCatalogBottomSheet.LOCATION.NexToMe);
        resetDistance();
        // Clearing the field also hides the clear icon through the text watcher, with no
        // suggestion request since the length is under three.
        binding.etSearch.setText("");
        catalogViewModel.getTextToSearch().setValue("");
        reloadStores();
    }

    public void resetDistance() {
        // Label, filter value and slider are each set here because the slider change listener
        // ignores programmatic changes.
        catalogViewModel.getDistance().setValue(catalogViewModel.getDefaultDistance() + " Km");
        catalogViewModel.getManagerFiltersCatalog().setDistance(String.valueOf(catalogViewModel.getDefaultDistance()));
        binding.sliderKm.setValue(catalogViewModel.getDefaultDistance());
    }

    public void loadConfigInitial() {
        // getInstance is called before getLastLocation, and its return value is not kept.
        LocationProvider.getInstance(Application360.getContext());
        LocationProvider.getLastLocation(Application360.getContext(), new LocationProvider.OnLocationProviderResponse() {
            @Override
            public void lastLocation(Location location) {
                Timber.i("loadConfigInitial> load gps -> " + location);
                // With no fix, categories and stores load with whatever position the filters
                // already hold; stores are requested only when none are shown, so a rebuilt view
                // keeps its list.
                if (location == null) {
                    loadForFirstTimeCategories();
                    if (ListUtils.isEmpty(catalogViewModel.getStores().getValue())) {
                        reloadStores();
                    }
                    return;
                }

                // The defaults are kept so that choosing next-to-me in the location sheet can
                // restore them later.
                catalogViewModel.setLatitudeDefault(location.getLatitude());
                catalogViewModel.setLongitudeDefault(location.getLongitude());

                // These are static fields on the adapter class, so the user's position is shared
                // by every adapter instance rather than passed to this one.
                StoreCatalogAdapter.latitudeOfUser = location.getLatitude();
                StoreCatalogAdapter.longitudeOfUser = location.getLongitude();

                // GPS coordinates go into the filters only while next-to-me is selected, so an All
                // or State choice made earlier is not overwritten.
                if (catalogViewModel.getLocationSelected() == FilterLocationCatalogBottomSheet.LOCATION.NexToMe) {
                    catalogViewModel.getManagerFiltersCatalog().setLatitude(String.valueOf(location.getLatitude()));
                    catalogViewModel.getManagerFiltersCatalog().setLongitude(String.valueOf(location.getLongitude()));
                }
                // Categories and stores for a successful fix are loaded from the geocoding
                // callbacks in getLocationAddress, not here.
                getLocationAddress(location);
            }

            @Override
            public void errorLocation(String error) {
                Timber.e("loadConfigInitial> error location gps -> " + error);
                // Same fallback as a null location: categories once, stores only if none are
                // shown.
                loadForFirstTimeCategories();
                if (ListUtils.isEmpty(catalogViewModel.getStores().getValue())) {
                    reloadStores();
                }
            }
        });
    }

    private void getLocationAddress(Location location) {
        try {
            // Of the geocoding callbacks, only the address result and the error do anything; the
            // direction, location and list results are left empty.
            LocationProvider.getGeocodeDirection(Application360.getContext(), new LatLng(location.getLatitude(), location.getLongitude()), new LocationProvider.OnGeocodeResults() {
                @Override
                public void OnDirectionResult(String address) {
                }

                @Override
                public void OnLocationResult(Location location) {

                }

                @Override
                public void OnAddressResult(Address address) {
                    Timber.d("getLocationAddress> Address " + address.getAddressLine(0));
                    // The administrative area, a state name, is shown to the user and kept in
                    // placeOfUser, then mapped to a state code for comparison with the stored
                    // default.
                    binding.tvStateLocationUser.setText(address.getAdminArea());
                    catalogViewModel.getPlaceOfUser().setValue(address.getAdminArea());
                    String iso = LocationProvider.getIso3MXByNameState(address.getAdminArea());
                    // When the code counts as unchanged, the screen keeps its filters and only
                    // fills in what is still missing, the same way as the fallback paths.
                    if (isIsoSame(iso, catalogViewModel.getIsoStateDefault())) {
                        loadForFirstTimeCategories();

                        if (ListUtils.isEmpty(catalogViewModel.getStores().getValue())) {
                            reloadStores();
                        }
                        return;
                    }

                    Timber.d("getLocationAddress> se cambiara el iso de " + catalogViewModel.getIsoStateDefault() + " a " + iso);
                    // A changed code becomes the new default; the state filter follows it only
                    // while next-to-me is selected, and everything is then reset for the new
                    // location.
                    catalogViewModel.setIsoStateDefault(StringsUtils.isNullThenZero(iso));
                    if (catalogViewModel.getLocationSelected() == FilterLocationCatalogBottomSheet.LOCATION.NexToMe) {
                        catalogViewModel.getManagerFiltersCatalog().setState(iso);
                    }
                    resetAllForChangeLocation();
                }

                @Override
                public void OnLocationListResult(List<Address> adress) {
                }

                @Override
                public void OnError(String error) {
                    // A geocoding error falls back the same way as a missing GPS fix.
                    loadForFirstTimeCategories();
                    if (ListUtils.isEmpty(catalogViewModel.getStores().getValue())) {
                        reloadStores();
                    }
                }
            });
        } catch (IOException e) {
            // As when the lookup fails, stores are requested only when nothing is shown yet.
            Timber.e("getLocationAddress> " + e.getMessage());
            loadForFirstTimeCategories();
            if (ListUtils.isEmpty(catalogViewModel.getStores().getValue())) {
                reloadStores();
            }
        }
    }

    private boolean isIsoSame(String newIso, String oldIso) {
        // True whenever the helper rejects the new code given "0" and the stored code (null stored
        // code passed as empty), so the reset path in OnAddressResult runs only when the helper
        // accepts it.
        return !StringsUtils.itIsNotEmptyNorIsIt(newIso, "0", StringsUtils.getStringOrEmpty(oldIso));
    }

    public void reloadStores() {
        // Every full reload restarts at offset "0" and asks the observer to scroll to the top once
        // the new list arrives.
        moveScrollToFirst = true;
        catalogViewModel.getManagerFiltersCatalog().setOffset("0");
        catalogViewModel.getStoresService(catalogViewModel.getManagerFiltersCatalog());
    }

    public void reloadStoresFiltersCustoms(ManagerFiltersCatalog managerFiltersCatalog) {
        // Unlike reloadStores, the given filters are sent as they are: the offset is not reset and
        // no scroll to the top is requested.
        catalogViewModel.getStoresService(managerFiltersCatalog);
    }

    private void showBottomSheetDepartmentsOrSubDepartments(String titulo, CatalogRepository.TYPE_CATEGORY typeCategory) {
        List<CategoryCatalogModel> categories = new ArrayList<>();

        // The list comes from the matching LiveData; a type other than these two keeps the empty
        // list, and a null LiveData value is passed through getListNoNull.
        switch (typeCategory) {
            case DEPARTMENT:
                categories = catalogViewModel.getDepartments().getValue();
                break;
            case SUB_DEPARTMENT:
                categories = catalogViewModel.getSubDepartments().getValue();
                break;
            default:
                break;
        }
        selectDepartmentCatalogBottomSheet = new SelectDepartmentCatalogBottomSheet(titulo, ListUtils.getListNoNull(categories), new SelectDepartmentCatalogBottomSheet.OnListener() {
            @Override
            public void itemCategoryBottomSheetSelect(CategoryCatalogModel subDepartmentCatalogModel) {
                // A department picked in the sheet follows the same path as a tap on the strip,
                // while a sub-department only narrows the current filters and reloads.
                switch (typeCategory) {
                    case DEPARTMENT:
                        selectNewDepartment(subDepartmentCatalogModel);
                        break;
                    case SUB_DEPARTMENT:
                        catalogViewModel.getManagerFiltersCatalog().setSubDepartment(subDepartmentCatalogModel.getId());
                        // postValue hands the name to the main thread later, so observers see it
                        // after this callback returns.
                        catalogViewModel.getSubDepartmentSelected().postValue(subDepartmentCatalogModel.getNameCategory());

                        ViewUtils.changeVisibility(binding.tvFilterApplySubDepartment, true);
                        reloadStores();
                        break;
                }
            }

            @Override
            public void cancelCategoryBottomSheetSelect() {
            }
        });

        // A new sheet is built on every call and shown on the parent fragment manager, with its
        // own tag as the transaction tag.
        if (!selectDepartmentCatalogBottomSheet.isAdded()) {
            selectDepartmentCatalogBottomSheet.show(getParentFragmentManager(), selectDepartmentCatalogBottomSheet.getTag());
        }
    }

    private void configPaginationOfStores() {
        binding.rvServices.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The cast relies on initRecyclerStores having set a LinearLayoutManager on this
                // list.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                // With 30 items loaded, 5 on screen and the first visible at position 15, 5 + 15 =
                // 20 reaches 30 - 10, so the next page is asked for from getLastIndexRequired. No
                // request goes out once the view model reports the end of items or while one is in
                // flight.
                int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

                if (!catalogViewModel.getManagerListStoresCatalog().isEndItems()) {
                    if (!isLoading) {
                        // request the next page once the list is within 10 items of its end
                        if (visibleItemCount + pastVisibleItems >= totalItemCount - 10) {
                            Timber.d("configPaginationOfStores> cargando mas tiendas... " + catalogViewModel.getManagerListStoresCatalog().getLastIndexRequired());
                            isLoading = true;
                            catalogViewModel.getManagerFiltersCatalog().setOffset(String.valueOf(catalogViewModel.getManagerListStoresCatalog().getLastIndexRequired()));
                            // The completion callback appends the fetched fragment to the adapter
                            // instead of replacing the list, so the scroll position is kept and
                            // the stores observer is not involved.
                            catalogViewModel.getMoreStoresService(catalogViewModel.getManagerFiltersCatalog(), () -> {
                                List<StoreCatalogResponse> storesMore = catalogViewModel.getManagerListStoresCatalog().getFragmentation();
                                Timber.d("configPaginationOfStores> se agregaron :  " + storesMore.size() + " tiendas");
                                storeCatalogAdapter.addItems(storesMore);
                                isLoading = false;
                            });
                        }
                    }
                }
            }
        });
    }

    public void showBottomSheetFilterLocation() {
        // Each choice rewrites the position part of the filters and the location label, then
        // reloads stores from the first page.
        filterLocationCatalogBottomSheet = new FilterLocationCatalogBottomSheet((location, state) -> {
            switch (location) {
                case All:
                    // All drops the coordinates and sets the state to "0".
                    catalogViewModel.getManagerFiltersCatalog().resetLatitude();
                    catalogViewModel.getManagerFiltersCatalog().resetLongitude();

                    catalogViewModel.getManagerFiltersCatalog().setState("0");
                    binding.tvFilterApplyCloseToMe.setText("Todos");
                    catalogViewModel.setLocationSelected(FilterLocationCatalogBottomSheet.LOCATION.All);

                    break;

                case NexToMe:
                    // Next-to-me puts back the position and state code saved from GPS and
                    // geocoding in loadConfigInitial.
                    catalogViewModel.getManagerFiltersCatalog().setLatitude(String.valueOf(catalogViewModel.getLatitudeDefault()));
                    catalogViewModel.getManagerFiltersCatalog().setLongitude(String.valueOf(catalogViewModel.getLongitudeDefault()));
                    catalogViewModel.getManagerFiltersCatalog().setState(catalogViewModel.getIsoStateDefault());
                    catalogViewModel.setLocationSelected(FilterLocationCatalogBottomSheet.LOCATION.NexToMe);
                    binding.tvFilterApplyCloseToMe.setText("Cerca de mí");

                    break;
                case State:
                    // State drops the coordinates and filters by the chosen state, whose name also
                    // becomes the label.
                    catalogViewModel.getManagerFiltersCatalog().resetLatitude();
                    catalogViewModel.getManagerFiltersCatalog().resetLongitude();

                    catalogViewModel.getManagerFiltersCatalog().setState(state);
                    catalogViewModel.setLocationSelected(FilterLocationCatalogBottomSheet.LOCATION.State);
                    binding.tvFilterApplyCloseToMe.setText(state);
                    break;
            }
            reloadStores();
        });

        if (!filterLocationCatalogBottomSheet.isAdded()) {
            filterLocationCatalogBottomSheet.show(getParentFragmentManager(), filterLocationCatalogBottomSheet.getTag());
        }
    }

    @Override
    public void loadStoresInProcess() {
        // While loading, both the list and the empty message are hidden behind the progress
        // indicator.
        ViewUtils.changeVisibility(binding.rvServices, false);
        ViewUtils.changeVisibility(binding.tvEmptyStores, false);
        ViewUtils.changeVisibility(binding.circleProgressLoadStores, true);
    }

    @Override
    public void finishLoadStores() {
        // Only the indicator is hidden here; the stores observer decides whether the list or the
        // empty message comes back.
        ViewUtils.changeVisibility(binding.circleProgressLoadStores, false);
    }

    public void selectNewCategory(CategoryCatalogModel categoryCatalogModel) {
        Timber.d("selectNewCategory> se selecciono una nueva categoria : " + categoryCatalogModel);
        // Picking a category clears any sub-department, hides the sub-department button and chip,
        // and requests that category's departments. It does not reload stores itself; within this
        // class it is reached from selectNewDepartment, which reloads afterward.
        catalogViewModel.getManagerFiltersCatalog().setCategory(categoryCatalogModel.getId());
        catalogViewModel.sendDepartmentsByIdCategory(categoryCatalogModel.getId());

        catalogViewModel.getManagerFiltersCatalog().resetSubDepartment();

        ViewUtils.changeVisibility(binding.tvFilterApplyCategory, true);
        catalogViewModel.getCategorySelected().postValue(categoryCatalogModel.getNameCategory());

        ViewUtils.changeVisibility(binding.btnFilterSubDepartments, false);
        ViewUtils.changeVisibility(binding.tvFilterApplySubDepartment, false);
    }

    public void selectNewDepartment(CategoryCatalogModel departmentCatalogModel) {
        // The parent category is applied first because selectNewCategory hides the sub-department
        // button and resets the sub-department; the lines below then show the button again for the
        // new department.
        CategoryCatalogModel categoryByDepartment = getCategoryByDepartment(departmentCatalogModel);
        if (categoryByDepartment != null) {
            selectNewCategory(categoryByDepartment);
        } else {
            Timber.w("selectNewDepartment> no se encontro la categoria del departamento : " + departmentCatalogModel);
        }
        // The department id goes into the filters, its sub-departments are requested, any
        // sub-department filter is reset and the chip for it hidden before the reload.
        catalogViewModel.getManagerFiltersCatalog().setDepartment(departmentCatalogModel.getId());
        catalogViewModel.sendSubDepartmentsByIdDepartment(departmentCatalogModel.getId());

        catalogViewModel.getManagerFiltersCatalog().resetSubDepartment();
        catalogViewModel.getDepartmentSelected().postValue(departmentCatalogModel.getNameCategory());

        ViewUtils.changeVisibility(binding.btnFilterSubDepartments, true);
        ViewUtils.changeVisibility(binding.tvFilterApplySubDepartment, false);
        Timber.d("selectNewDepartment> selet " + departmentCatalogModel);

        reloadStores();
    }

    public CategoryCatalogModel getCategoryByDepartment(CategoryCatalogModel department) {
        // Categories are scanned in order and department ids are compared ignoring case, so the
        // first category holding a matching department wins; null means no category holds it.
        for (CategoryResponse response : catalogViewModel.getCategoriesResponseManager().getCategories()) {
            if (response.getDepartments().stream()
                    .anyMatch(departmentResponse -> StringsUtils.equalsIgnoreCase(departmentResponse.getId(), department.getId()))) {
                return response.toCategoryCatalogModel();
            }
        }
        return null;
    }

    @Override
    public void clickStoreIn(StoreCatalogAdapter.CLICK_OF clickOF, StoreCatalogResponse store, boolean enableOptionSelected) {
        // Clicks arriving with enableOptionSelected false are ignored.
        if (!enableOptionSelected) {
            return;
        }

        switch (clickOF) {
            case location:
                // Coordinates are narrowed from their boxed values to floats for the maps intent.
                IntentManager.iniciarMaps(requireContext(), store.getName(), store.getLatitude().floatValue(), store.getLongitude().floatValue());
                break;
            case email:
                // Email and call open the matching app only when the store has that contact;
                // otherwise an alert explains it is missing.
                if (store.containsEmail()) {
                    IntentManager.startMailApp(requireContext(), store.getEmail());
                } else {
                    AlertDialogUtil.showAlertDialog(requireContext(), "Proveedores", "No tiene correo vinculado", "Entendido");
                }
                break;
            case call:
                if (store.containsPhoneNumber()) {
                    IntentManager.startPhoneDialer(requireContext(), store.getName(), store.getPhone());
                } else {
                    AlertDialogUtil.showAlertDialog(requireContext(), "Proveedores", "No tiene numero de telefono vinculado", "Entendido");
                }
                break;
            case store:
                // The store is put into the shared view model before navigating, so the detail
                // screen reached through the deep link can read it from the same activity-scoped
                // model.
                catalogViewModel.getStoreSelected().setValue(store);
                navigate(Uri.parse("myapp://storeDetailsCatalogFragment"));
                break;
            case save:
                // The progress dialog shown here is hidden in the save callback.
                AlertDialogUtil.showProgressDialog360(requireContext());
                catalogViewModel.saveProvider(store, (status, message) -> {
                    // The progress dialog is hidden and the message is shown whatever status comes
                    // back, unless the screen has been left.
                    AlertDialogUtil.hideProgressDialog360();
                    if (getView() == null) return;
                    AlertDialogUtil.showAlertDialog(requireContext(), "BajaCalifornia 360", message, "Entendido");
                });
                break;
        }
    }

    @Override
    public String sectionTabName() {
        // Label of this screen's tab when it is used as a home section.
        return "Catálogo";
    }
}
