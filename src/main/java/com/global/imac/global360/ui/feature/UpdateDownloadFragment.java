/*
 * Inflates the update layout and fills its two text views from the navigation arguments.
 */
package com.global.imac.global360.ui.feature;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.global.imac.global360.R;

/** The update screen: what the new version brings and the address to download it from. */
public class UpdateDownloadFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_update_download, container, false);
        // Missing arguments become an empty Bundle, so both texts show the empty defaults of
        // fromBundle instead of failing.
        UpdateDownloadFragmentArgs args = UpdateDownloadFragmentArgs.fromBundle(getArguments() == null ? new Bundle() : getArguments());
        ((TextView) view.findViewById(R.id.tvDescriptionUpdate)).setText(args.getDescription());
        ((TextView) view.findViewById(R.id.tvUrlUpdate)).setText(args.getUrlUpdate());
        return view;
    }
}
