/*
 * Shows CardInfo rows inflated from item_card, with its edit and delete actions hidden.
 * updateItems copies the cards and redraws. Each row shows the selector name, with a check mark
 * after the default card, and a tap sends the card to OnClickItem.
 */
package com.global.imac.global360.ui.adapter.wallet.lx;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.global.imac.global360.R;
import com.global.imac.global360.data.model.dataclasses.interfaces.OnClickItem;
import com.global.imac.global360.data.model.dataclasses.responses.mobilecard.CardInfo;

import java.util.ArrayList;
import java.util.List;

/** The cards to pay with; the default one is marked. A tap on a row calls back. */
public class CardsAdapter extends RecyclerView.Adapter<CardsAdapter.CardHolder> {

    private final OnClickItem<CardInfo> listener;
    private final List<CardInfo> cards = new ArrayList<>();

    public CardsAdapter(OnClickItem<CardInfo> listener) {
        this.listener = listener;
    }

    /**
     * Copies the references into the adapter's own list and redraws every row.
     */
    public void updateItems(List<CardInfo> cardInfos) {
        cards.clear();
        cards.addAll(cardInfos);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card, parent, false);
        // Hidden once per created view rather than per bind; nothing here shows them again, so
        // recycled holders stay that way.
        view.findViewById(R.id.tvCardEdit).setVisibility(View.GONE);
        view.findViewById(R.id.tvCardDelete).setVisibility(View.GONE);
        return new CardHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CardHolder holder, int position) {
        CardInfo card = cards.get(position);
        // Two spaces and a check follow the default card's name, so a default card named Main
        // shows as "Main  ✓".
        holder.name.setText(card.getSelectorName() + (card.isDefaultCard() ? "  ✓" : ""));
        // The listener receives the card bound to this row at its last bind.
        holder.itemView.setOnClickListener(v -> listener.click(card));
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    static class CardHolder extends RecyclerView.ViewHolder {
        final TextView name;

        CardHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tvCardName);
        }
    }
}
