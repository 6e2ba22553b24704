/*
 * Shows each MessageContentItem as a plain TextView built in code that holds the item's name.
 * updateItems replaces the list and redraws all rows. The adapter sets no click listener, so
 * getItem lets the caller map a row position back to its item.
 */
package com.global.imac.global360.ui.adapter.home;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.global.imac.global360.data.model.dataclasses.MessageContentItem;

import java.util.ArrayList;
import java.util.List;

/** The user's conversations on home, one contact name each. */
public class ContactIconHomeAdapter extends RecyclerView.Adapter<ContactIconHomeAdapter.ViewHolder> {
    /**
     * The adapter's own copy, filled only through updateItems.
     */
    private final List<MessageContentItem> items = new ArrayList<>();

    public void updateItems(List<MessageContentItem> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public MessageContentItem getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside zero to size minus one.
        return items.get(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        // These are pixels, not dp, so the padding looks smaller on denser screens.
        view.setPadding(16, 16, 16, 16);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.name.setText(items.get(position).getNombre());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ViewHolder(TextView view) {
            super(view);
            name = view;
        }
    }
}
