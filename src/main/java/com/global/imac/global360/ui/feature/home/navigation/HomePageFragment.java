/*
 * Base for the first home page of each account. It inflates a layout holding a ViewPager2 and a
 * TabLayout, fills the pager with the fragments from sections() through BaseStateAdapter, and
 * links the tabs to the pager with TabLayoutMediator, naming each tab after its section.
 * Subclasses only supply sections().
 */
package com.global.imac.global360.ui.feature.home.navigation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.global.imac.global360.R;
import com.global.imac.global360.ui.base.BaseFragment;
import com.global.imac.global360.ui.base.BaseStateAdapter;
import com.global.imac.global360.ui.feature.home.sections.IHomeSection;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

/** The first page of home for one account type: its sections, one tab each. */
public abstract class HomePageFragment extends BaseFragment {
    private ViewPager2 vpHomeSections;

    /** The sections of this page, each an IHomeSection. */
    protected abstract List<Fragment> sections();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_page, container, false);
    }

    @Override
    public void initView() {
        vpHomeSections = requireView().findViewById(R.id.vpHomeSections);
        // sections() is called once per view, and the same list feeds both the adapter and the tab
        // names, so tab i names page i. Each entry must implement IHomeSection, or the cast below
        // throws ClassCastException.
        List<Fragment> sections = sections();
        // The child fragment manager and the view's lifecycle tie the pages to this fragment's
        // view rather than to the activity.
        vpHomeSections.setAdapter(new BaseStateAdapter(getChildFragmentManager(), getViewLifecycleOwner().getLifecycle(), sections, null));
        new TabLayoutMediator(requireView().findViewById(R.id.tlHomeSections), vpHomeSections,
                (tab, position) -> tab.setText(((IHomeSection) sections.get(position)).sectionTabName())).attach();
    }

    @Override
    public void initVm() {
    }

    /** Back to the first section. */
    public void setHome() {
        // Valid only after initView has run; before that, the pager field is null.
        vpHomeSections.setCurrentItem(0);
    }
}
