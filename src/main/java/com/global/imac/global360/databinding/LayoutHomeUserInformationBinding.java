/*
 * Finds the home header's search button, account image, menu-dots button and menu-name text inside
 * a view that is already inflated. bind only wraps the given root and inflates nothing, so the
 * caller owns where that view sits in the hierarchy. Any id the root does not contain leaves its
 * field null.
 */
package com.global.imac.global360.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.global.imac.global360.R;

/** Binding of layout_home_user_information (written by hand: this build has no data-binding compiler). */
public class LayoutHomeUserInformationBinding {
    private final View root;
    public final Button btnUserInfoSearch;
    public final ImageView ivAccountButton;
    public final Button btnUserInfoDots;
    public final TextView tvMenuName;

    private LayoutHomeUserInformationBinding(View root) {
        this.root = root;
        btnUserInfoSearch = root.findViewById(R.id.btnUserInfoSearch);
        ivAccountButton = root.findViewById(R.id.ivAccountButton);
        btnUserInfoDots = root.findViewById(R.id.btnUserInfoDots);
        tvMenuName = root.findViewById(R.id.tvMenuName);
    }

    public static LayoutHomeUserInformationBinding bind(View root) {
        return new LayoutHomeUserInformationBinding(root);
    }

    public View getRoot() {
        return root;
    }
}
