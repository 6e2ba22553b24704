/*
 * Holds the views of fragment_dialog_home_options_menu as final public fields, each found once by
 * id right after inflation. It keeps no listeners or view-model state, so the code that uses it
 * wires all behaviour.
 */
package com.global.imac.global360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.global.imac.global360.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.warkiz.widget.IndicatorSeekBar;

/** Binding of fragment_dialog_home_options_menu (written by hand: this build has no data-binding compiler). */
public class FragmentDialogHomeOptionsMenuBinding {
    /**
     * The view inflate returned, which is the parent itself when the layout was attached to it.
     */
    private final View root;
    public final MaterialToolbar appbarConfiguration;
    public final TextView btnOptionTheme;
    public final RadioGroup rgTheme;
    public final RadioButton rbDarkTheme;
    public final RadioButton rbLightTheme;
    public final TextView btnAccessibility;
    public final View designSizeFont;
    public final IndicatorSeekBar sbFontSize;
    public final TextView btnOptionHelp;
    public final TextView btnMyAccount;
    public final TextView btnLookPrivate;
    public final View llAppInfo;
    public final TextView tvAppInfo;
    public final TextView btnOptionUpdate;
    public final TextView btnOptionMuteNotifications;
    public final Switch swMuteNotifications;
    public final TextView btnOptionLogOut;

    /**
     * findViewById searches the whole subtree of root, so a missing id leaves its field null. When
     * root is an attached parent, a matching id elsewhere in that parent may be found first.
     */
    private FragmentDialogHomeOptionsMenuBinding(View root) {
        this.root = root;
        appbarConfiguration = root.findViewById(R.id.appbarConfiguration);
        btnOptionTheme = root.findViewById(R.id.btnOptionTheme);
        rgTheme = root.findViewById(R.id.rgTheme);
        rbDarkTheme = root.findViewById(R.id.rbDarkTheme);
        rbLightTheme = root.findViewById(R.id.rbLightTheme);
        btnAccessibility = root.findViewById(R.id.btnAccessibility);
        designSizeFont = root.findViewById(R.id.designSizeFont);
        sbFontSize = root.findViewById(R.id.sbFontSize);
        btnOptionHelp = root.findViewById(R.id.btnOptionHelp);
        btnMyAccount = root.findViewById(R.id.btnMyAccount);
        btnLookPrivate = root.findViewById(R.id.btnLookPrivate);
        llAppInfo = root.findViewById(R.id.llAppInfo);
        tvAppInfo = root.findViewById(R.id.tvAppInfo);
        btnOptionUpdate = root.findViewById(R.id.btnOptionUpdate);
        btnOptionMuteNotifications = root.findViewById(R.id.btnOptionMuteNotifications);
        swMuteNotifications = root.findViewById(R.id.swMuteNotifications);
        btnOptionLogOut = root.findViewById(R.id.btnOptionLogOut);
    }

    /**
     * When attachToParent is true and parent is non-null, LayoutInflater returns the parent rather
     * than the layout's own root, so getRoot then gives back the parent. With false, the parent
     * only supplies layout parameters.
     */
    public static FragmentDialogHomeOptionsMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentDialogHomeOptionsMenuBinding(inflater.inflate(R.layout.fragment_dialog_home_options_menu, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
