/*
 * A vertical card that reports taps to a single listener: on the card itself, on its emergency
 * button or on an item button, each passing the card as the IPleca. The listener is read at tap
 * time, so it can be set after the views exist, and with none set taps do nothing.
 */
package com.global.imac.global360.ui.view.pleca;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

import com.global.imac.global360.data.model.dataclasses.PlecaItem;

import java.util.List;

/**
 * A home card of actions, one button per item, that tells its listener which was pressed. A card
 * tagged "emergency" in its layout shows the emergency call button instead.
 */
public class PlecaDragLayout extends LinearLayout implements HomePleca.IPleca {

    public interface PlecaLayoutListener {
        void onPlecaClick(HomePleca.IPleca pleca);

        void onEmergencyClick(HomePleca.IPleca pleca);

        void onPlecaItemClick(HomePleca.IPleca pleca, PlecaItem item);
    }

    private PlecaLayoutListener plecaLayoutListener;

    public PlecaDragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setOnClickListener(v -> {
            if (plecaLayoutListener != null) plecaLayoutListener.onPlecaClick(this);
        });
        // The superclass constructor has already read the tag from the layout's attributes, so it
        // is set here. Any other tag, or none, adds no button.
        if ("emergency".equals(getTag())) {
            Button emergency = new Button(context);
            emergency.setText("Emergencia 911");
            emergency.setOnClickListener(v -> {
                if (plecaLayoutListener != null) plecaLayoutListener.onEmergencyClick(this);
            });
            addView(emergency);
        }
    }

    public void setPlecaLayoutListener(PlecaLayoutListener plecaLayoutListener) {
        this.plecaLayoutListener = plecaLayoutListener;
    }

    public void addItems(List<PlecaItem> items) {
        // Clears the card's children first, so a second call replaces the earlier buttons instead
        // of adding to them. Buttons follow list order and are labelled with each item's name.
        removeAllViews();
        for (PlecaItem item : items) {
            Button button = new Button(getContext());
            button.setText(item.getName());
            button.setOnClickListener(v -> {
                if (plecaLayoutListener != null) plecaLayoutListener.onPlecaItemClick(this, item);
            });
            addView(button);
        }
    }
}
