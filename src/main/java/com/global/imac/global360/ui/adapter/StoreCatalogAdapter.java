/*
 * Lists catalog stores and reports each click with its kind, the store and whether the action can
 * run. updateItems replaces the list and addItems appends pages. The distance line reads the
 * static user coordinates, which callers set before binding. Those coordinates are shared by every
 * instance of the adapter.
 */
package com.global.imac.global360.ui.adapter;

import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.global.imac.global360.R;
import com.global.imac.global360.data.model.dataclasses.responses.catalog.StoreCatalogResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The catalog's stores: name, address, distance from the user and the contact actions. */
public class StoreCatalogAdapter extends RecyclerView.Adapter<StoreCatalogAdapter.ViewHolder> {

    /**
     * Which part of a row was clicked: the row itself or one of its four action buttons.
     */
    public enum CLICK_OF { store, call, email, location, save }

    public interface OnListenerClick {
        /**
         * enabled is true for every kind except location, where it tells whether the store has
         * coordinates.
         */
        void clickStoreIn(CLICK_OF clickOf, StoreCatalogResponse store, boolean enabled);
    }

    /** The user's last known position (0, 0 when unknown), for the distance of each store. */
    public static double latitudeOfUser;
    /**
     * Changing these does not redraw rows already bound; only later binds see the new position.
     */
    public static double longitudeOfUser;

    private final OnListenerClick listener;
    private final List<StoreCatalogResponse> items = new ArrayList<>();

    public StoreCatalogAdapter(OnListenerClick listener) {
        this.listener = listener;
    }

    /**
     * Copies the references into the adapter's own list and redraws every row.
     */
    public void updateItems(List<StoreCatalogResponse> stores) {
        items.clear();
        items.addAll(stores);
        notifyDataSetChanged();
    }

    public void addItems(List<StoreCatalogResponse> stores) {
        int start = items.size();
        items.addAll(stores);
        // Announces only the new range, so rows already on screen keep their views. start is the
        // old size: with 20 rows and 10 new ones, it inserts at 20 with a count of 10.
        notifyItemRangeInserted(start, stores.size());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_catalog, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        StoreCatalogResponse store = items.get(position);
        holder.tvStoreName.setText(store.getName());
        holder.tvStoreAddress.setText(store.getAddress());
        // Exactly (0, 0) is read as unknown, so a user standing at that point gets no distance.
        // The store must also have its own coordinates.
        boolean withDistance = (latitudeOfUser != 0 || longitudeOfUser != 0) && store.containsLocation();
        holder.tvStoreDistance.setVisibility(withDistance ? View.VISIBLE : View.GONE);
        if (withDistance) {
            float[] meters = new float[1];
            // distanceBetween writes the result in meters into the first slot of the array.
            Location.distanceBetween(latitudeOfUser, longitudeOfUser, store.getLatitude(), store.getLongitude(), meters);
            // Meters become kilometers with one decimal in the default locale. For example, 12345
            // m shows as 12.3 Km, or 12,3 Km where a comma is the decimal mark.
            holder.tvStoreDistance.setText(String.format(Locale.getDefault(), "%.1f Km", meters[0] / 1000));
        }
        holder.itemView.setOnClickListener(v -> listener.clickStoreIn(CLICK_OF.store, store, true));
        holder.btnStoreCall.setOnClickListener(v -> listener.clickStoreIn(CLICK_OF.call, store, true));
        holder.btnStoreEmail.setOnClickListener(v -> listener.clickStoreIn(CLICK_OF.email, store, true));
        // Passes containsLocation so the listener can refuse to open a map for a store without
        // coordinates.
        holder.btnStoreLocation.setOnClickListener(v -> listener.clickStoreIn(CLICK_OF.location, store, store.containsLocation()));
        holder.btnStoreSave.setOnClickListener(v -> listener.clickStoreIn(CLICK_OF.save, store, true));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvStoreName;
        final TextView tvStoreAddress;
        final TextView tvStoreDistance;
        final View btnStoreCall;
        final View btnStoreEmail;
        final View btnStoreLocation;
        final View btnStoreSave;

        ViewHolder(View view) {
            super(view);
            tvStoreName = view.findViewById(R.id.tvStoreName);
            tvStoreAddress = view.findViewById(R.id.tvStoreAddress);
            tvStoreDistance = view.findViewById(R.id.tvStoreDistance);
            btnStoreCall = view.findViewById(R.id.btnStoreCall);
            btnStoreEmail = view.findViewById(R.id.btnStoreEmail);
            btnStoreLocation = view.findViewById(R.id.btnStoreLocation);
            btnStoreSave = view.findViewById(R.id.btnStoreSave);
        }
    }
}
