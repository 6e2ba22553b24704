/*
 * Inflates the home host layout with no parent and keeps typed references to its view pager,
 * bottom navigation bar and nested user-information section. The constructor resolves each
 * reference once, so callers read the public fields directly after inflate().
 */
package com.global.imac.global360.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.global.imac.global360.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/** Binding of fragment_host_home (written by hand: this build has no data-binding compiler). */
public class FragmentHostHomeBinding {
    private final View root;
    public final LayoutHomeUserInformationBinding layoutHomeUserInformation;
    public final ViewPager2 vpHomeUser;
    public final BottomNavigationView bottomNavHome;

    private FragmentHostHomeBinding(View root) {
        this.root = root;
        // The nested section is found by id and handed to LayoutHomeUserInformationBinding.bind,
        // so this field holds that binding rather than the view itself.
        layoutHomeUserInformation = LayoutHomeUserInformationBinding.bind(root.findViewById(R.id.layoutHomeUserInformation));
        vpHomeUser = root.findViewById(R.id.vpHomeUser);
        bottomNavHome = root.findViewById(R.id.bottomNavHome);
    }

    public static FragmentHostHomeBinding inflate(LayoutInflater inflater) {
        return new FragmentHostHomeBinding(inflater.inflate(R.layout.fragment_host_home, null, false));
    }

    public View getRoot() {
        return root;
    }
}
