/*
 * Shows banner drawables side by side in a sideways-scrolling strip. The constructor makes one
 * inner row, and addItems fills it with one image per resource id.
 */
package com.global.imac.global360.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

/** A row of banner images that scrolls sideways. */
public class BannerView extends HorizontalScrollView {
    /**
     * The scroll view's only child, and it holds every image.
     */
    private final LinearLayout row;

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        addView(row);
    }

    /**
     * Appends after any images already shown, so a second call with the same list shows each
     * banner twice. The padding is 8 raw pixels a side.
     */
    public void addItems(List<Integer> banners) {
        for (Integer banner : banners) {
            ImageView image = new ImageView(getContext());
            image.setImageResource(banner);
            image.setPadding(8, 8, 8, 8);
            row.addView(image);
        }
    }
}
