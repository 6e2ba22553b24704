/*
 * Shows the selected catalog store's details: a map with a marker at the store's coordinates, and
 * a horizontal row of contact options that open mail, the dialer or maps, or save the store as a
 * provider. The store comes from a CatalogViewModel scoped to the activity, so a selection made on
 * another screen of the same activity shows up here. Whenever that selection changes, the observer
 * in initVm refills the option row. The map comes from the ChoiceMapUtils singleton, which calls
 * onMapReady once the child map fragment is ready, and only then is the marker placed; the map's
 * disposable is handed to the view model's CompositeDisposable.
 */
package com.global.imac.global360.ui.feature.catalog;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.global.imac.global360.common.ChoiceMapUtils;
import com.global.imac.global360.data.model.dataclasses.OptionCircle;
import com.global.imac.global360.data.model.dataclasses.interfaces.OnClickItem;
import com.global.imac.global360.data.model.dataclasses.responses.catalog.StoreCatalogResponse;
import com.global.imac.global360.data.model.viewmodel.CatalogViewModel;
import com.global.imac.global360.databinding.FragmentStoreDetailsCatalogBinding;
import com.global.imac.global360.ui.adapter.OptionsStoreAdapter;
import com.global.imac.global360.ui.base.BaseFragment;
import com.global.imac.global360.util.AlertDialogUtil;
import com.global.imac.global360.util.IntentManager;

import timber.log.Timber;

public class StoreDetailsCatalogFragment extends BaseFragment implements OnClickItem<OptionCircle>, ChoiceMapUtils.ChoiceMapListener {

    /**
     * Built once per fragment instance with this fragment as its click handler, so it outlives
     * view recreation and is attached to each new RecyclerView in initRecyclerContactsStore.
     */
    private final OptionsStoreAdapter optionsStoreAdapter = new OptionsStoreAdapter(this);
    private CatalogViewModel catalogViewModel;
    private FragmentStoreDetailsCatalogBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentStoreDetailsCatalogBinding.inflate(getLayoutInflater());
        // Scoped to requireActivity() rather than this fragment, so the store chosen elsewhere in
        // the same activity is the one read here.
        catalogViewModel = new ViewModelProvider(requireActivity(), getVmFactory()).get(CatalogViewModel.class);
        binding.setCatalogViewModel(catalogViewModel);
        // Using the view lifecycle means bound LiveData stops updating the layout once the view is
        // destroyed, even if the fragment instance remains.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // The map fragment is added and this fragment registered as its listener before anything
        // touches the map; marker placement waits for onMapReady.
        ChoiceMapUtils.getInstance().addMapFragment(getChildFragmentManager());
        ChoiceMapUtils.getInstance().setChoiceMapListener(this);
        catalogViewModel.getCompositeDisposable().add(ChoiceMapUtils.getInstance().getMapDisposable());
        initRecyclerContactsStore();
    }

    @Override
    public void initVm() {
        catalogViewModel.getStoreSelected().observe(getViewLifecycleOwner(), store -> {
            // A null selection is skipped because setDataStoreToView dereferences the current
            // value without its own check.
            if (store == null){
                return;
            }
            setDataStoreToView();
        });
    }

    /**
     * Reads the coordinates from the current selection. A missing store or a null boxed latitude
     * or longitude throws NullPointerException on unboxing, which is logged, and no marker is
     * added.
     */
    private void setMap() {
        try {
            Location locationStore = new Location("store");
            locationStore.setLatitude(catalogViewModel.getStoreSelected().getValue().getLatitude());
            locationStore.setLongitude(catalogViewModel.getStoreSelected().getValue().getLongitude());
            ChoiceMapUtils.getInstance().addMarker(locationStore);
        } catch (NullPointerException e) {
            Timber.e(e);
        }
    }

    @Override
    public void onMapReady() {
        setMap();
    }

    public void setDataStoreToView(){
        // Reads the LiveData value again rather than the observed argument; it is only called from
        // the observer after the null check, so the value is non-null there.
        optionsStoreAdapter.updateItems(catalogViewModel.getStoreSelected().getValue().getOptionsStoreCircleForViewDetails());
    }

    public void initRecyclerContactsStore(){
        binding.rvContactsStore.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.rvContactsStore.setAdapter(optionsStoreAdapter);
    }

    @Override
    public void click(OptionCircle item) {
        StoreCatalogResponse storeCatalogResponse = catalogViewModel.getStoreSelected().getValue();
        if (storeCatalogResponse == null){
            return;
        }
        switch (item.getId()){
            case "email":
                if (!storeCatalogResponse.containsEmail()){
                    AlertDialogUtil.showAlertDialog(requireContext(), "Proveedores", "No tiene correo vinculado", "Entendido");
                    return;
                }
                IntentManager.startMailApp(requireContext(), storeCatalogResponse.getEmail());
                break;
            case "phone":
                if (!storeCatalogResponse.containsPhoneNumber()){
                    AlertDialogUtil.showAlertDialog(requireContext(), "Proveedores", "No tiene numero de telefono vinculado", "Entendido");
                    return;
                }
                IntentManager.startPhoneDialer(requireContext(), storeCatalogResponse.getName(), storeCatalogResponse.getPhone());
                break;
            case "location":
                if (!storeCatalogResponse.containsLocation()){
                    AlertDialogUtil.showAlertDialog(requireContext(), "Proveedores", "No tiene ubicación vinculada", "Entendido");
                    return;
                }
                // The boxed coordinates are narrowed to float for the maps intent, which drops
                // some precision.
                IntentManager.iniciarMaps(
                        requireContext(),
                        storeCatalogResponse.getName(),
                        storeCatalogResponse.getLatitude().floatValue(),
                        storeCatalogResponse.getLongitude().floatValue()
                );
                break;
            case "save":
                AlertDialogUtil.showProgressDialog360(requireContext());
                // The progress dialog is hidden in the callback whatever the outcome, and the
                // returned message is shown for success and failure alike, unless the screen has
                // been left.
                catalogViewModel.saveProvider(storeCatalogResponse, (success, message) -> {
                    AlertDialogUtil.hideProgressDialog360();
                    if (getView() == null) return;
                    AlertDialogUtil.showAlertDialog(requireContext(), "BajaCalifornia 360", message, "Entendido");
                });
                break;

        }
    }

}
