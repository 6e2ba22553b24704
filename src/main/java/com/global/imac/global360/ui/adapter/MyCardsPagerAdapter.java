/*
 * Shows each card's name and masked number on its page. Taps on the page or on its stats view go
 * to one listener along with the card object. updateCards replaces the copied list and redraws
 * every page; the adapter keeps no selection.
 */
package com.global.imac.global360.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.global.imac.global360.R;
import com.global.imac.global360.data.model.dataclasses.responses.mobilecard.CardInfo;

import java.util.ArrayList;
import java.util.List;

/** The user's cards, one page each. A tap on a card or on its stats calls back. */
public class MyCardsPagerAdapter extends RecyclerView.Adapter<MyCardsPagerAdapter.CardHolder> {

    public interface OnClickListenerCard {
        void onClickCard(CardInfo cardInfo);

        void onClickCardStats(CardInfo cardInfo);
    }

    private final OnClickListenerCard listener;
    private final List<CardInfo> cards = new ArrayList<>();

    public MyCardsPagerAdapter(OnClickListenerCard listener) {
        this.listener = listener;
    }

    public void updateCards(List<CardInfo> cardInfos) {
        cards.clear();
        // The list is copied. An empty list leaves no pages, and a null list throws from addAll.
        cards.addAll(cardInfos);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attach set to false because RecyclerView adds the view itself. The page
        // layout must contain the three ids that CardHolder looks up.
        return new CardHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_page, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CardHolder holder, int position) {
        CardInfo card = cards.get(position);
        holder.name.setText(card.getName());
        holder.number.setText(card.getMaskedNumber());
        // Listeners are set on every bind because holders are recycled. Setting them again
        // replaces the previous ones, so a reused page never reports an earlier card.
        holder.itemView.setOnClickListener(v -> listener.onClickCard(card));
        holder.stats.setOnClickListener(v -> listener.onClickCardStats(card));
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    static class CardHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView number;
        final View stats;

        /**
         * Views are found once per holder and reused on each bind, so scrolling repeats no
         * lookups.
         */
        CardHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tvCardName);
            number = view.findViewById(R.id.tvCardNumber);
            stats = view.findViewById(R.id.tvCardStats);
        }
    }
}
