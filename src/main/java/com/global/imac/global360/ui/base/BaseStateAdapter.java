package com.global.imac.global360.ui.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/** The pages of a ViewPager2, one fragment each, under the name of the set they belong to. */
public class BaseStateAdapter extends FragmentStateAdapter {

    private final FragmentManager fragmentManager;
    private final List<Fragment> fragments;
    private final String nameState;

    public BaseStateAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle,
                            List<Fragment> fragments, String nameState) {
        super(fragmentManager, lifecycle);
        this.fragmentManager = fragmentManager;
        this.fragments = fragments;
        this.nameState = nameState;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    public String getNameState() {
        return nameState;
    }

    /**
     * The pages the pager shows: those it restored from the fragment manager (tagged "f" and the
     * item id) when the host's view was made again, else the ones given.
     */
    public List<Fragment> getFragments() {
        List<Fragment> shown = new ArrayList<>(fragments);
        for (int i = 0; i < shown.size(); i++) {
            Fragment page = fragmentManager.findFragmentByTag("f" + getItemId(i));
            if (page != null) shown.set(i, page);
        }
        return shown;
    }
}
