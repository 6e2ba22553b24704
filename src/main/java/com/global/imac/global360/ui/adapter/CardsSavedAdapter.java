/*
 * Shows a copied list of cards, one row each with the name above the masked number. Taps on the
 * row, its edit view and its delete view go to one listener. setCardsList replaces the whole list
 * and redraws every row. The position passed to the listener is read at tap time rather than at
 * binding.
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

/** The user's cards as a list: a tap on a row, its edit or its delete action calls back. */
public class CardsSavedAdapter extends RecyclerView.Adapter<CardsSavedAdapter.CardHolder> {

    public interface OnClickListenerCard {
        void onClickCard(CardInfo cardInfo, int position);

        void onEditCard(CardInfo cardInfo, int position);

        void onDeleteCard(CardInfo cardInfo, int position);
    }

    private final OnClickListenerCard listener;
    private final List<CardInfo> cards = new ArrayList<>();

    public CardsSavedAdapter(OnClickListenerCard listener) {
        this.listener = listener;
    }

    public void setCardsList(List<CardInfo> cardInfos) {
        cards.clear();
        // Copies the elements, so later changes to the caller's list are not seen until the next
        // call. A null list throws from addAll.
        cards.addAll(cardInfos);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CardHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CardHolder holder, int position) {
        CardInfo card = cards.get(position);
        // Example: name "Nómina" and masked number "**** 1234" show as two lines in one TextView.
        // A null name shows as the text "null".
        holder.name.setText(card.getName() + "\n" + card.getMaskedNumber());
        // getAdapterPosition is read when the click happens, so it reflects the row's current
        // place. It can be RecyclerView.NO_POSITION (-1) while the row is being removed. The card
        // itself is captured at bind time.
        holder.itemView.setOnClickListener(v -> listener.onClickCard(card, holder.getAdapterPosition()));
        holder.edit.setOnClickListener(v -> listener.onEditCard(card, holder.getAdapterPosition()));
        holder.delete.setOnClickListener(v -> listener.onDeleteCard(card, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    static class CardHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final View edit;
        final View delete;

        CardHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tvCardName);
            edit = view.findViewById(R.id.tvCardEdit);
            delete = view.findViewById(R.id.tvCardDelete);
        }
    }
}
