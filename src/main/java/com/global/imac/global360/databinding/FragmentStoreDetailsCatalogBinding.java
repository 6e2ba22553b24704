/*
 * Inflates the store-details view and fills the store's name, address, phone and email from the
 * view model's selected store. The two setters each store their argument and call bind(), which
 * starts observing only once both a view model and a lifecycle owner are present, so they may be
 * called in either order.
 */
package com.global.imac.global360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.global.imac.global360.R;
import com.global.imac.global360.data.model.viewmodel.CatalogViewModel;

/** Binding of fragment_store_details_catalog: the map container, the store's texts and options. */
public class FragmentStoreDetailsCatalogBinding {
    private final View root;
    public final View containerMapStore;
    public final TextView tvStoreName;
    public final TextView tvStoreAddress;
    public final TextView tvStorePhone;
    public final TextView tvStoreEmail;
    public final RecyclerView rvContactsStore;
    private CatalogViewModel catalogViewModel;
    private LifecycleOwner lifecycleOwner;

    private FragmentStoreDetailsCatalogBinding(View root) {
        this.root = root;
        containerMapStore = root.findViewById(R.id.containerMapStore);
        tvStoreName = root.findViewById(R.id.tvStoreName);
        tvStoreAddress = root.findViewById(R.id.tvStoreAddress);
        tvStorePhone = root.findViewById(R.id.tvStorePhone);
        tvStoreEmail = root.findViewById(R.id.tvStoreEmail);
        rvContactsStore = root.findViewById(R.id.rvContactsStore);
    }

    public static FragmentStoreDetailsCatalogBinding inflate(LayoutInflater inflater) {
        return new FragmentStoreDetailsCatalogBinding(inflater.inflate(R.layout.fragment_store_details_catalog, null, false));
    }

    public View getRoot() {
        return root;
    }

    public void setCatalogViewModel(CatalogViewModel catalogViewModel) {
        this.catalogViewModel = catalogViewModel;
        bind();
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        bind();
    }

    /**
     * Example: setCatalogViewModel(vm) finds no owner and returns; setLifecycleOwner(owner) then
     * registers the observer. Any later call to either setter registers another one, and an
     * observer on an earlier view model stays attached.
     */
    private void bind() {
        if (catalogViewModel == null || lifecycleOwner == null) return;
        catalogViewModel.getStoreSelected().observe(lifecycleOwner, store -> {
            // A null store leaves the four texts as they were.
            if (store == null) return;
            tvStoreName.setText(store.getName());
            tvStoreAddress.setText(store.getAddress());
            tvStorePhone.setText(store.getPhone());
            tvStoreEmail.setText(store.getEmail());
        });
    }
}
