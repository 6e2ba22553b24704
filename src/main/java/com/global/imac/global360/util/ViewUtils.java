package com.global.imac.global360.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatDelegate;

import com.global.imac.global360.R;

import java.util.ArrayList;
import java.util.List;

/** Showing and hiding views, the keyboard, the theme and the font size. */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static void changeVisibility(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Shows the view when it is hidden, hides it when it shows. */
    public static void changeVisibility(View view) {
        changeVisibility(view, view.getVisibility() != View.VISIBLE);
    }

    public static void hideKeyboardFrom(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Switches the app to the dark or the light theme; the activity is drawn again in it. */
    public static void changeDarkMode(boolean dark, Activity activity) {
        AppCompatDelegate.setDefaultNightMode(dark ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }

    /** Scales the app's text by fontScale (1 is the normal size) for the screens drawn from now on. */
    @SuppressWarnings("deprecation")
    public static void adjustFont(Configuration configuration, float fontScale, Activity activity) {
        configuration.fontScale = fontScale;
        activity.getResources().updateConfiguration(configuration, activity.getResources().getDisplayMetrics());
    }

    /**
     * The views of the given type inside the group, at any depth; with onlyVisible, hidden views
     * and whatever they hold are left out.
     */
    public static <T extends View> List<T> getAllViewsFromViewGroup(ViewGroup group, Class<T> type, boolean onlyVisible) {
        List<T> views = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (onlyVisible && child.getVisibility() != View.VISIBLE) continue;
            if (type.isInstance(child)) views.add(type.cast(child));
            if (child instanceof ViewGroup) views.addAll(getAllViewsFromViewGroup((ViewGroup) child, type, onlyVisible));
        }
        return views;
    }

    /** The mark of the covid traffic-light level: 1 green, 2 amber, any other red. */
    public static int getCovidIndicator(Integer level) {
        if (level != null && level == 1) return R.drawable.ic_covid_verde;
        if (level != null && level == 2) return R.drawable.ic_covid_amarillo;
        return R.drawable.ic_covid_rojo;
    }
}
