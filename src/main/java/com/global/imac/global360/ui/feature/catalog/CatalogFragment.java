/*
 * Shows a searchable, filterable, paged list of stores as a home tab. Its filters live in an
 * activity-scoped CatalogViewModel, so they outlast this view. On start it tries to get the device
 * location and geocode it to a state. Then it either loads categories and stores or, when the
 * state differs from the saved one, clears every filter and reloads. Each filter change writes
 * into the shared ManagerFiltersCatalog and then calls reloadStores, which restarts at offset 0.
 * Scrolling near the end fetches the next page, and observers switch between the list, the empty
 * message and the spinner.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.imac.global360.data.model.dataclasses.CategoryCatalogModel;
import com.global.imac.global360.data.model.dataclasses.ManagerFiltersCatalog;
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

import timber.log.Timber;

/**
 * Sección de home
 *
 * Permite visualizar todos los proveedores de la aplicación.
 */

public class CatalogFragment extends BaseFragment implements CatalogViewModel.LoadStoresListener, StoreCatalogAdapter.OnListenerClick, IHomeSection {

    private FragmentCatalogBinding binding;
    private CatalogViewModel catalogViewModel;
    private FilterLocationCatalogBottomSheet filterLocationCatalogBottomSheet;
    private SelectDepartmentCatalogBottomSheet selectDepartmentCatalogBottomSheet;
    private StoreCatalogAdapter storeCatalogAdapter;
    private CategoryButtonSheetItemAdapter categoryButtonSheetItemAdapter;

    /**
     * Guards pagination: set when a next-page request starts and cleared in its callback, so
     * repeated scroll events don't send overlapping requests.
     */
    private boolean isLoading = false;
    /**
     * One-shot flag set by reloadStores so the next non-empty store list scrolls back to the top;
     * paging appends don't set it, so the position is kept while loading more.
     */
    private boolean moveScrollToFirst = false;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = FragmentCatalogBinding.inflate(getLayoutInflater());
        // Scoped to the activity, so the filters, stores and categories it holds survive this view
        // being recreated; showViewOfFiltersApplied and the "only if empty" checks rely on that.
        catalogViewModel = new ViewModelProvider(requireActivity(), getVmFactory()).get(CatalogViewModel.class);
        catalogViewModel.setCatalogRepository(getCatalogRepository());
        catalogViewModel.setOnBoarding360Repository(getOnBoarding360());
        catalogViewModel.setLoadStoresListener(this);
        binding.setCatalogViewModel(catalogViewModel);
        // Lets the data-bound layout observe the ViewModel's LiveData, such as the distance label,
        // for the lifetime of this view.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void initView() {

        // Runs before any listener is attached, so restoring the search text here fires only the
        // text watcher, not a search.
        showViewOfFiltersApplied();

        // Set before the change listener is added; later programmatic setValue calls are ignored
        // by that listener through its fromUser check.
        binding.sliderKm.setValue(catalogViewModel.getDefaultDistance());

        loadConfigInitial();

        initRecyclerCategories();
        initRecyclerStores();
        configPaginationOfStores();
        binding.btnFilterPlace.setOnClickListener(v -> showBottomSheetFilterLocation());
        binding.btnFilterDepartments.setOnClickListener(v -> showBottomSheetDepartmentsOrSubDepartments("Departamentos", CatalogRepository.TYPE_CATEGORY.DEPARTMENT));
        binding.btnFilterSubDepartments.setOnClickListener(v -> showBottomSheetDepartmentsOrSubDepartments("Sub Departamentos", CatalogRepository.TYPE_CATEGORY.SUB_DEPARTMENT));
        binding.tvFilterApplyDepartment.setOnClickListener(v -> showBottomSheetDepartmentsOrSubDepartments("Departamentos", CatalogRepository.TYPE_CATEGORY.DEPARTMENT));
        binding.tvFilterApplySubDepartment.setOnClickListener(v -> showBottomSheetDepartmentsOrSubDepartments("Sub Departamentos", CatalogRepository.TYPE_CATEGORY.SUB_DEPARTMENT));

        // While dragging, only the shown label changes, e.g. 25.6 shows "25 Km"; the filter and
        // the request wait for the touch to end.
        binding.sliderKm.addOnChangeListener((slider, value, fromUser) -> {
            if (!fromUser) return;
            catalogViewModel.getDistance().setValue(distanceToStringNoDecimals(value) + " Km");
        });
        binding.sliderKm.addOnSliderTouchListener(new Slider.OnSliderTouchListener() {
            @Override
            public void onStartTrackingTouch(@NonNull Slider slider) {
            }

            @Override
            public void onStopTrackingTouch(@NonNull Slider slider) {
                // One store request per drag: the filter distance is taken from the slider's final
                // value when the finger lifts.
                catalogViewModel.getManagerFiltersCatalog().setDistance(distanceToStringNoDecimals(slider.getValue()));
                reloadStores();
            }
        });
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchStoresBySuggestion();
                handled = true;
            }
            return handled;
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
                ViewUtils.changeVisibility(binding.ivDeleteSearch, s.length() > 0);
                if (s.length() < 3) return;
                catalogViewModel.getAllSuggestionsService(s.toString());
            }
        });

        // Picking a suggestion from the dropdown searches at once with the text the field now
        // holds.
        binding.etSearch.setOnItemClickListener((parent, view, position, id) -> {
            searchStoresBySuggestion();
        });

        binding.ivDeleteSearch.setOnClickListener(v -> {
            // Clearing the text triggers the watcher, which hides the clear icon, and the search
            // then runs with empty text to drop the text filter.
            binding.etSearch.setText("");
            searchStoresBySuggestion();
        });

        binding.ivSearch.setOnClickListener(v -> searchStoresBySuggestion());

        binding.btnClearAllFilters.setOnClickListener(v -> clearAllFilters());

    }

    @Override
    public void initVm() {

        catalogViewModel.getStores().observe(getViewLifecycleOwner(), storeCatalogResponses -> {
            // An empty or null list shows the empty message in place of the list.
            if (ListUtils.isEmpty(storeCatalogResponses)) {
                ViewUtils.changeVisibility(binding.rvServices, false);
                ViewUtils.changeVisibility(binding.tvEmptyStores, true);
            } else {
                ViewUtils.changeVisibility(binding.rvServices, true);
                ViewUtils.changeVisibility(binding.tvEmptyStores, false);
                if (moveScrollToFirst) {
                    moveScrollToFirst = false;
                    // Posted so the scroll runs on a later pass, after updateItems below has
                    // handed the new list to the adapter.
                    binding.rvServices.post(() -> binding.rvServices.scrollToPosition(0));
                }
                storeCatalogAdapter.updateItems(storeCatalogResponses);
            }
        });

        // A null suggestion list becomes an empty one before it is given to the search field as
        // its dropdown options.
        catalogViewModel.getSuggestions().observe(getViewLifecycleOwner(), s -> UtilsSpinner.setOptionsNoDeleteSelect(binding.etSearch, ListUtils.getListNoNull(s)));

        catalogViewModel.getCategories().observe(getViewLifecycleOwner(), categoryCatalogModels -> {
            categoryButtonSheetItemAdapter.updateItems(categoryCatalogModels);
        });

    }

    /**
     * Revisa si hay algún filtro aplicado y le muestra los cambios
     */
    public void showViewOfFiltersApplied() {
        // Text to search
        if (!StringsUtils.isEmpty(catalogViewModel.getManagerFiltersCatalog().getTextToSearch()) && !StringsUtils.equalsIgnoreCase("0", catalogViewModel.getManagerFiltersCatalog().getTextToSearch())) {
            // A stored search of "0" or empty counts as no search, so the field is only refilled
            // for real text.
            binding.etSearch.setText(catalogViewModel.getManagerFiltersCatalog().getTextToSearch());
            ViewUtils.changeVisibility(binding.ivDeleteSearch, true);
        }
        // "0" or empty means that filter is unset. A category reveals the department button, a
        // department also reveals the sub-department button, and each set level shows its applied
        // label.
        ManagerFiltersCatalog managerFilters = catalogViewModel.getManagerFiltersCatalog();
        // Category
        if (StringsUtils.itIsNotEmptyNorIsIt(managerFilters.getCategory(), "0")) {
            ViewUtils.changeVisibility(binding.btnFilterDepartments, true);
            ViewUtils.changeVisibility(binding.tvFilterApplyCategory, true);
        }

        // Department
        if (StringsUtils.itIsNotEmptyNorIsIt(managerFilters.getDepartment(), "0")) {
            ViewUtils.changeVisibility(binding.btnFilterDepartments, true);
            ViewUtils.changeVisibility(binding.btnFilterSubDepartments, true);
            ViewUtils.changeVisibility(binding.tvFilterApplyDepartment, true);
        }
        // Sub Department
        if (StringsUtils.itIsNotEmptyNorIsIt(managerFilters.getSubDepartment(), "0")) {
            ViewUtils.changeVisibility(binding.btnFilterSubDepartments, true);
            ViewUtils.changeVisibility(binding.tvFilterApplySubDepartment, true);
        }
    }


    /**
     * Transforma la distancia en km de la tienda a 0 decimales para el mensaje de distancia
     *
     * @param value : Valor de la distancia
     * @return : String 0 decimales con el formato
     */

    public String distanceToStringNoDecimals(float value) {
        // The cast truncates toward zero rather than rounding, e.g. 12.9 gives "12".
        return Try.of(() -> String.valueOf((int) value)).getOrElse("0");
    }

    /**
     * inicia el recyclerView de los proveedores
     */
    public void initRecyclerStores() {
        storeCatalogAdapter = new StoreCatalogAdapter(this);
        binding.rvServices.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvServices.setAdapter(storeCatalogAdapter);
    }

    /**
     * inicia el recyclerview de las categorias
     */
    public void initRecyclerCategories() {
        // Tapping a category chip goes straight to selectNewCategory.
        categoryButtonSheetItemAdapter = new CategoryButtonSheetItemAdapter(CategoryButtonSheetItemAdapter.TYPE.CATEGORY, this::selectNewCategory);

        binding.rvCategories.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.rvCategories.setAdapter(categoryButtonSheetItemAdapter);
        binding.rvCategories.setOnTouchListener((v, event) -> {
            // Asks the parent not to intercept, so horizontal swipes reach this row instead of
            // being taken by an enclosing scrolling view; returning false lets the list still
            // handle the touch.
            v.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        });
    }

    // Data
    public void loadForFirstTimeCategories() {
        // Categories are fetched only when none are held, so returning to the tab reuses the
        // ViewModel's list.
        if (!ListUtils.isEmpty(catalogViewModel.getCategories().getValue())) return;
        catalogViewModel.getAllCategoriesService();
    }

    public void searchStoresBySuggestion() {
        binding.etSearch.dismissDropDown();
        ViewUtils.hideKeyboardFrom(requireContext(), requireView());
        // The observable text gets the value run through StringsUtils.isNullThenZero, while the
        // filter gets the raw text; both are set before reloadStores reads the filter.
        catalogViewModel.getTextToSearch().setValue(StringsUtils.isNullThenZero(binding.etSearch.getText().toString()));
        catalogViewModel.getManagerFiltersCatalog().setTextToSearch(binding.etSearch.getText().toString());
        reloadStores();
    }

    /**
     * Used when the geocoded state changes: filters are cleared, which reloads stores, and
     * categories are always fetched again, unlike loadForFirstTimeCategories.
     */
    public void resetAllForChangeLocation() {
        clearAllFilters();
        catalogViewModel.getAllCategoriesService();
    }

    public void clearAllFilters() {
        // The ViewModel filters are reset first and the UI is brought in line after. The location
        // choice goes back to near me, the distance to its default and the search text to empty,
        // and only then does the single reload run.
        catalogViewModel.resetManagerFiltersCatalog();
        ViewUtils.changeVisibility(binding.btnFilterSubDepartments, false);
        ViewUtils.changeVisibility(binding.btnFilterDepartments, false);
        ViewUtils.changeVisibility(binding.tvFilterApplySubDepartment, false);
        ViewUtils.changeVisibility(binding.tvFilterApplyDepartment, false);
        ViewUtils.changeVisibility(binding.tvFilterApplyCategory, false);
        binding.tvFilterApplyCloseToMe.setText("Cerca de mí");
        catalogViewModel.setLocationSelected(FilterLocationCatalogBottomSheet.LOCATION.NexToMe);
        resetDistance();
        binding.etSearch.setText("");
        catalogViewModel.getTextToSearch().setValue("");
        reloadStores();
    }

    public void resetDistance() {
        // Keeps three copies of the default distance in step: the label, the filter value and the
        // slider position. The slider call is not from the user, so its change listener returns
        // early.
        catalogViewModel.getDistance().setValue(String.valueOf(catalogViewModel.getDefaultDistance()) + " Km");
        catalogViewModel.getManagerFiltersCatalog().setDistance(String.valueOf(catalogViewModel.getDefaultDistance()));
        binding.sliderKm.setValue(catalogViewModel.getDefaultDistance());
    }

    public void loadConfigInitial() {
        LocationProvider.getInstance(Application360.getContext());
        LocationProvider.getLastLocation(Application360.getContext(), new LocationProvider.OnLocationProviderResponse() {
            @Override
            public void lastLocation(Location location) {
                Timber.i("loadConfigInitial> load gps -> " + location);
                // With no known fix, categories and stores are loaded without coordinates; stores
                // are fetched only when none are held, so a recreated view keeps the list it had.
                if (location == null) {
                    loadForFirstTimeCategories();
                    if (ListUtils.isEmpty(catalogViewModel.getStores().getValue()))
                        reloadStores();
                    return;
                }
                catalogViewModel.setLatitudeDefault(location.getLatitude());
                catalogViewModel.setLongitudeDefault(location.getLongitude());

                // Static fields, so every StoreCatalogAdapter instance sees the same user
                // coordinates.
                StoreCatalogAdapter.latitudeOfUser = location.getLatitude();
                StoreCatalogAdapter.longitudeOfUser = location.getLongitude();

                // Coordinates go into the filter only while near me is chosen, so an All or State
                // choice kept in the ViewModel is not overwritten by a new fix.
                if (catalogViewModel.getLocationSelected() == FilterLocationCatalogBottomSheet.LOCATION.NexToMe) {
                    catalogViewModel.getManagerFiltersCatalog().setLatitude(String.valueOf(location.getLatitude()));
                    catalogViewModel.getManagerFiltersCatalog().setLongitude(String.valueOf(location.getLongitude()));
                }

                // Loading is deferred to the geocoding result, which decides between a normal
                // first load and a full reset for a new state.
                getLocationAddress(location);
            }

            @Override
            public void errorLocation(String message) {
                Timber.e("loadConfigInitial> error location gps -> " + message);
                // As in the null-location branch, the stores are fetched only if none are held.
                loadForFirstTimeCategories();
                if (ListUtils.isEmpty(catalogViewModel.getStores().getValue()))
                    reloadStores();
            }
        });
    }

    private void getLocationAddress(Location location) {
        try {
            LocationProvider.getGeocodeDirection(
                requireContext(),
                new LatLng(location.getLatitude(), location.getLongitude()),
                new LocationProvider.OnGeocodeResults() {
                    @Override
                    public void OnLocationListResult(List<Address> address) {
                    }

                    @Override
                    public void OnLocationResult(Location result) {
                    }

                    @Override
                    public void OnAddressResult(Address address) {
                        Timber.d("getLocationAddress> Address " + address.getAddressLine(0));
                        // The state name from the geocoder is shown and stored as is; its ISO code
                        // is derived separately for filtering.
                        binding.tvStateLocationUser.setText(address.getAdminArea());
                        // Guardar lugar por nombre (sin iso)
                        catalogViewModel.getPlaceOfUser().setValue(address.getAdminArea());
                        String iso = LocationProvider.getIso3MXByNameState(address.getAdminArea());
                        // Verificar si el estado actual es igual al estado seleccionado, si no, reset and update
                        if (isIsoSame(iso, catalogViewModel.getIsoStateDefault())) {
                            loadForFirstTimeCategories();
                            if (ListUtils.isEmpty(catalogViewModel.getStores().getValue()))
                                reloadStores();
                        } else {
                            Timber.d("getLocationAddress> se cambiara el iso de " + catalogViewModel.getIsoStateDefault() + " a " + iso);
                            catalogViewModel.setIsoStateDefault(StringsUtils.isNullThenZero(iso));
                            if (catalogViewModel.getLocationSelected() == FilterLocationCatalogBottomSheet.LOCATION.NexToMe)
                                catalogViewModel.getManagerFiltersCatalog().setState(iso);
                            resetAllForChangeLocation();
                        }
                    }

                    @Override
                    public void OnDirectionResult(String direction) {
                    }

                    @Override
                    public void OnError(String message) {
                        // On a geocoding error the screen still loads, without the state check,
                        // the same way as when there is no fix.
                        loadForFirstTimeCategories();
                        if (ListUtils.isEmpty(catalogViewModel.getStores().getValue()))
                            reloadStores();
                    }
                });
        } catch (IOException e) {
            // As when geocoding fails, stores are loaded only if none are shown.
            Timber.e("getLocationAddress> " + e.getMessage());
            loadForFirstTimeCategories();
            if (ListUtils.isEmpty(catalogViewModel.getStores().getValue()))
                reloadStores();
        }
    }

    private boolean isIsoSame(String newIso, String oldIso) {
        // True unless StringsUtils.itIsNotEmptyNorIsIt holds for the new ISO against "0" and the
        // old ISO; a null old ISO is passed as an empty string.
        return !StringsUtils.itIsNotEmptyNorIsIt(newIso, "0", StringsUtils.getStringOrEmpty(oldIso));
    }

    public void reloadStores() {
        // Every filter change goes through here: the offset goes back to "0" so paging restarts,
        // and the flag makes the observer scroll to the top once results arrive.
        moveScrollToFirst = true;
        catalogViewModel.getManagerFiltersCatalog().setOffset("0");
        catalogViewModel.getStoresService(catalogViewModel.getManagerFiltersCatalog());
    }

    public void reloadStoresFiltersCustoms(ManagerFiltersCatalog filtersCatalog) {
        // Unlike reloadStores, neither the offset nor the scroll position is reset; the given
        // filters are sent exactly as passed.
        catalogViewModel.getStoresService(filtersCatalog);
    }

    //* BOTTOM SHEETS FILTERS VIEW
    private void showBottomSheetDepartmentsOrSubDepartments(String title, CatalogRepository.TYPE_CATEGORY typeCategory) {
        // A null department or sub-department list is turned into an empty one before the sheet
        // gets it.
        List<CategoryCatalogModel> options = new ArrayList<>();
        switch (typeCategory) {
            case DEPARTMENT:
                options = catalogViewModel.getDepartments().getValue();
                break;
            case SUB_DEPARTMENT:
                options = catalogViewModel.getSubDepartments().getValue();
                break;
        }
        selectDepartmentCatalogBottomSheet = new SelectDepartmentCatalogBottomSheet(title, ListUtils.getListNoNull(options), new SelectDepartmentCatalogBottomSheet.OnListener() {
            @Override
            public void itemCategoryBottomSheetSelect(CategoryCatalogModel item) {
                switch (typeCategory) {
                    case DEPARTMENT:
                        // selectNewDepartment does not reload by itself; the reloadStores call
                        // after this switch does it for both cases.
                        selectNewDepartment(item);
                        break;
                    case SUB_DEPARTMENT:
                        // Choosing a sub-department keeps the department and category filters and
                        // shows its own applied label.
                        catalogViewModel.getManagerFiltersCatalog().setSubDepartment(item.getId());
                        catalogViewModel.getSubDepartmentSelected().postValue(item.getNameCategory());
                        ViewUtils.changeVisibility(binding.tvFilterApplySubDepartment, true);
                        break;
                }
                reloadStores();
            }

            @Override
            public void cancelCategoryBottomSheetSelect() {

            }
        });
        if (selectDepartmentCatalogBottomSheet.isAdded()) return;
        selectDepartmentCatalogBottomSheet.show(getParentFragmentManager(), selectDepartmentCatalogBottomSheet.getTag());
    }

    private void configPaginationOfStores() {
        binding.rvServices.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Requests the next page once the last visible row is within 10 of the end. For
                // example, with 30 items, the first visible at 15 and 5 visible, 15+5=20 reaches
                // 30-10=20, so it loads.
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

                // No request once the ViewModel reports the end of the items, or while a page is
                // still loading.
                if (!catalogViewModel.getManagerListStoresCatalog().isEndItems() && !isLoading) {
                    if ((visibleItemCount + pastVisibleItems) >= (totalItemCount - 10)) {
                        // Load more items
                        Timber.d("configPaginationOfStores> cargando mas tiendas... " + catalogViewModel.getManagerListStoresCatalog().getLastIndexRequired());
                        isLoading = true;
                        // The next page starts at the last index the ViewModel has required,
                        // written into the shared filter before the request.
                        catalogViewModel.getManagerFiltersCatalog().setOffset(String.valueOf(catalogViewModel.getManagerListStoresCatalog().getLastIndexRequired()));
                        catalogViewModel.getMoreStoresService(catalogViewModel.getManagerFiltersCatalog(), () -> {
                            // Only the newly fetched slice is appended, leaving rows already shown
                            // and the scroll position as they were.
                            List<StoreCatalogResponse> lista = catalogViewModel.getManagerListStoresCatalog().getFragmentation();
                            Timber.d("configPaginationOfStores> se agregaron :  " + lista.size() + " tiendas");
                            storeCatalogAdapter.addItems(lista);
                            // Nueva pagina cargada
                            isLoading = false;
                        });

                    }
                }
            }
        });

    }

    public void showBottomSheetFilterLocation() {
        filterLocationCatalogBottomSheet = new FilterLocationCatalogBottomSheet((location, stateSelected) -> {
            switch (location) {
                case All:
                    // All removes the coordinates and sets the state to "0", the value this screen
                    // treats as no filter.
                    catalogViewModel.getManagerFiltersCatalog().resetLatitude();
                    catalogViewModel.getManagerFiltersCatalog().resetLongitude();
                    catalogViewModel.getManagerFiltersCatalog().setState("0");
                    binding.tvFilterApplyCloseToMe.setText("Todos");
                    catalogViewModel.setLocationSelected(FilterLocationCatalogBottomSheet.LOCATION.All);

                    break;
                case NexToMe:
                    // Near me puts back the coordinates and ISO state saved from the last location
                    // fix and geocoding.
                    catalogViewModel.getManagerFiltersCatalog().setLatitude(String.valueOf(catalogViewModel.getLatitudeDefault()));
                    catalogViewModel.getManagerFiltersCatalog().setLongitude(String.valueOf(catalogViewModel.getLongitudeDefault()));
                    catalogViewModel.getManagerFiltersCatalog().setState(catalogViewModel.getIsoStateDefault());
                    catalogViewModel.setLocationSelected(FilterLocationCatalogBottomSheet.LOCATION.NexToMe);
                    binding.tvFilterApplyCloseToMe.setText("Cerca de mí");
                    break;
                case State:
                    catalogViewModel.getManagerFiltersCatalog().resetLatitude();
                    catalogViewModel.getManagerFiltersCatalog().resetLongitude();
                    // The chosen state name is both the filter value and the label text.
                    catalogViewModel.getManagerFiltersCatalog().setState(stateSelected);
                    catalogViewModel.setLocationSelected(FilterLocationCatalogBottomSheet.LOCATION.State);
                    binding.tvFilterApplyCloseToMe.setText(stateSelected);
                    break;
            }
            // Each of the three choices ends in a fresh load from offset 0.
            reloadStores();
        });
        if (filterLocationCatalogBottomSheet.isAdded()) return;
        filterLocationCatalogBottomSheet.show(getParentFragmentManager(), filterLocationCatalogBottomSheet.getTag());
    }

    @Override
    public void loadStoresInProcess() {
        // While loading, both the list and the empty message are hidden so only the spinner shows.
        ViewUtils.changeVisibility(binding.rvServices, false);
        ViewUtils.changeVisibility(binding.tvEmptyStores, false);
        ViewUtils.changeVisibility(binding.circleProgressLoadStores, true);
    }

    @Override
    public void finishLoadStores() {
        // Only the spinner is hidden here; the stores observer decides between the list and the
        // empty message.
        ViewUtils.changeVisibility(binding.circleProgressLoadStores, false);
    }


    /**
     * Cuando se selecciona una categoría
     */
    public void selectNewCategory(CategoryCatalogModel categoryCatalogModel) {
        // A new category clears any department and sub-department, asks the ViewModel for the
        // departments of the chosen category, and leaves only the department button visible below
        // it.
        catalogViewModel.getManagerFiltersCatalog().setCategory(categoryCatalogModel.getId());
        catalogViewModel.sendDepartmentsByIdCategory(categoryCatalogModel.getId());
        catalogViewModel.getManagerFiltersCatalog().resetDepartment();
        catalogViewModel.getManagerFiltersCatalog().resetSubDepartment();
        ViewUtils.changeVisibility(binding.tvFilterApplyCategory, true);

        catalogViewModel.getCategorySelected().postValue(categoryCatalogModel.getNameCategory());

        ViewUtils.changeVisibility(binding.btnFilterDepartments, true);
        ViewUtils.changeVisibility(binding.btnFilterSubDepartments, false);
        ViewUtils.changeVisibility(binding.tvFilterApplyDepartment, false);
        ViewUtils.changeVisibility(binding.tvFilterApplySubDepartment, false);
        reloadStores();
    }

    /**
     * Cuando se selecciona un departamento
     */
    public void selectNewDepartment(CategoryCatalogModel categoryCatalogModel) {
        catalogViewModel.getManagerFiltersCatalog().setDepartment(categoryCatalogModel.getId());
        // Asks the ViewModel for the sub-departments of the chosen department, which fills the
        // options for the sub-department sheet.
        catalogViewModel.sendSubDepartmentsByIdDepartment(categoryCatalogModel.getId());

        catalogViewModel.getManagerFiltersCatalog().resetSubDepartment();
        catalogViewModel.getDepartmentSelected().postValue(categoryCatalogModel.getNameCategory());
        ViewUtils.changeVisibility(binding.tvFilterApplyDepartment, true);
        ViewUtils.changeVisibility(binding.btnFilterSubDepartments, true);
        ViewUtils.changeVisibility(binding.tvFilterApplySubDepartment, false);
        Timber.d("selectNewDepartment> selet " + categoryCatalogModel);
    }


    @Override
    public void clickStoreIn(StoreCatalogAdapter.CLICK_OF itemClick, StoreCatalogResponse store, boolean enableOptionSelected) {

        // When the adapter reports the option as disabled, the click is ignored.
        if (!enableOptionSelected) return;

        switch (itemClick) {
            case store:
                // The chosen store is put into the activity-scoped ViewModel before navigating to
                // the details screen by its deep-link URI.
                catalogViewModel.getStoreSelected().setValue(store);
                navigate(Uri.parse("myapp://storeDetailsCatalogFragment"));
                break;
            case call:
                // Call and email first check that the store has the needed contact data, and show
                // an alert and stop when it is missing.
                if (!store.containsPhoneNumber()) {
                    AlertDialogUtil.showAlertDialog(requireContext(), "Proveedores", "No tiene numero de telefono vinculado", "Entendido");
                    return;
                }
                IntentManager.startPhoneDialer(requireContext(), store.getName(), store.getPhone());
                break;
            case email:
                if (!store.containsEmail()) {
                    AlertDialogUtil.showAlertDialog(requireContext(), "Proveedores", "No tiene correo vinculado", "Entendido");
                    return;
                }
                IntentManager.startMailApp(requireContext(), store.getEmail());
                break;
            case location:
                // Coordinates are narrowed from the store's values to float for the maps intent.
                IntentManager.iniciarMaps(requireContext(), store.getName(), store.getLatitude().floatValue(), store.getLongitude().floatValue());
                break;
            case save:
                AlertDialogUtil.showProgressDialog360(requireContext());
                // The progress dialog is hidden and the returned message shown whether or not the
                // save succeeded, unless the screen has been left.
                catalogViewModel.saveProvider(store, (isSuccessful, mensaje) -> {
                    AlertDialogUtil.hideProgressDialog360();
                    if (getView() == null) return;
                    AlertDialogUtil.showAlertDialog(requireContext(), "BajaCalifornia 360", mensaje, "Entendido");
                });
                break;
        }
    }

    @Override
    public String sectionTabName() {
        // Title used for this fragment's tab among the home sections.
        return "Catálogo";
    }
}
