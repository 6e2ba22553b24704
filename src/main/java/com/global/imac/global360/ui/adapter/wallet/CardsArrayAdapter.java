package com.global.imac.global360.ui.adapter.wallet;

import android.content.Context;

import androidx.annotation.NonNull;
import android.widget.ArrayAdapter;

import com.global.imac.global360.data.model.dataclasses.responses.mobilecard.CardInfo;

import java.util.List;

/** The user's cards in a drop-down, each shown by its selector name. */
public class CardsArrayAdapter extends ArrayAdapter<CardInfo> {

    public CardsArrayAdapter(@NonNull Context context, int resource, @NonNull List<CardInfo> cards) {
        super(context, resource, cards);
    }

    public void update(List<CardInfo> cards) {
        clear();
        addAll(cards);
    }
}
