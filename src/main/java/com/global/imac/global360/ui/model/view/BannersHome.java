/*
 * Supplies the drawable resource ids of the home and city banners as lists, ready for a banner row
 * that shows one image per id.
 */
package com.global.imac.global360.ui.model.view;

import com.global.imac.global360.R;

import java.util.Arrays;
import java.util.List;

/** The banners that the home sections show. */
public class BannersHome {
    /**
     * Home shows two banners in this order; the list is fixed in size, so adding to it throws.
     */
    public static List<Integer> getBannersHome() {
        return Arrays.asList(R.drawable.banner_home, R.drawable.banner_city_1);
    }

    public static List<Integer> getBannerCity1() {
        return Arrays.asList(R.drawable.banner_city_1);
    }

    public static List<Integer> getBannerCity2() {
        return Arrays.asList(R.drawable.banner_city_2);
    }

    public static List<Integer> getBannerCity3() {
        return Arrays.asList(R.drawable.banner_city_3);
    }
}
