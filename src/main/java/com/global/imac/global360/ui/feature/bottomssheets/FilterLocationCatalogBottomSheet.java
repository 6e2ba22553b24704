/*
 * Each choice calls the listener with a LOCATION and a state, then dismisses the sheet. All sends
 * "0", NexToMe sends null, and a tapped row sends that state's name. The rows are the keys of
 * LocationProvider.STATES_MX, in that map's iteration order.
 */
package com.global.imac.global360.ui.feature.bottomssheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.global.imac.global360.R;
import com.global.imac.global360.service.location.LocationProvider;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

/** Where the catalog looks for stores: everywhere, near the user or in one state (by name). */
public class FilterLocationCatalogBottomSheet extends BottomSheetDialogFragment {

    public enum LOCATION { All, NexToMe, State }

    public interface OnLocationSelectedListener {
        void locationSelected(LOCATION location, String state);
    }

    private final OnLocationSelectedListener listener;

    /**
     * The listener comes only through this constructor and is kept in a field, not in the saved
     * state.
     */
    public FilterLocationCatalogBottomSheet(OnLocationSelectedListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_filter_location_catalog, container, false);
        view.findViewById(R.id.tvLocationAll).setOnClickListener(v -> select(LOCATION.All, "0"));
        view.findViewById(R.id.tvLocationNextToMe).setOnClickListener(v -> select(LOCATION.NexToMe, null));
        // The keys are copied into one list that both the adapter and the click handler use, so a
        // row's position maps to the same name.
        List<String> states = new ArrayList<>(LocationProvider.STATES_MX.keySet());
        ListView lvLocationStates = view.findViewById(R.id.lvLocationStates);
        lvLocationStates.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, states));
        lvLocationStates.setOnItemClickListener((parent, item, position, id) -> select(LOCATION.State, states.get(position)));
        return view;
    }

    private void select(LOCATION location, String state) {
        // The listener is required; a null one throws here before the sheet closes.
        listener.locationSelected(location, state);
        dismiss();
    }
}
