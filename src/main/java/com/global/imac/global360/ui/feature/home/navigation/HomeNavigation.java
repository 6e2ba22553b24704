package com.global.imac.global360.ui.feature.home.navigation;

import androidx.fragment.app.Fragment;

import com.global.imac.global360.ui.feature.home.sections.PublicServicesSectionFragment;
import com.global.imac.global360.ui.feature.placeholder.PlaceholderFragment;
import com.global.imac.global360.ui.feature.profile.ProfilesAdminFragment;

import java.util.Arrays;
import java.util.List;

/**
 * The pages of home for each account type, in the order of the bottom navigation: home,
 * attendance, services and profile (the chats item opens its own screen).
 */
public class HomeNavigation {

    public static List<Fragment> getFragments() {
        return Arrays.asList(new MainHomeFragment(), new PlaceholderFragment(), new PublicServicesSectionFragment("Servicios"), new ProfilesAdminFragment());
    }

    public static List<Fragment> getWorkFragments() {
        return Arrays.asList(new MainWorkFragment(), new PlaceholderFragment(), new PublicServicesSectionFragment("Servicios"), new ProfilesAdminFragment());
    }

    public static List<Fragment> getGovFragments() {
        return Arrays.asList(new MainGovernmentFragment(), new PlaceholderFragment(), new PublicServicesSectionFragment("Servicios"), new ProfilesAdminFragment());
    }
}
