/*
 * Gives the personal home page two sections, in tab order: public services under Mi ciudad, then
 * the catalog, whose tab name comes from its own sectionTabName.
 */
package com.global.imac.global360.ui.feature.home.navigation;

import androidx.fragment.app.Fragment;

import com.global.imac.global360.ui.feature.catalog.CatalogFragment;
import com.global.imac.global360.ui.feature.home.sections.PublicServicesSectionFragment;

import java.util.Arrays;
import java.util.List;

/** The first home page of the personal account. */
public class MainHomeFragment extends HomePageFragment {
    @Override
    protected List<Fragment> sections() {
        return Arrays.asList(new PublicServicesSectionFragment("Mi ciudad"), new CatalogFragment());
    }
}
