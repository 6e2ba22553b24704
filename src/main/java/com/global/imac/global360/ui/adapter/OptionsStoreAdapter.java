/*
 * Shows OptionCircle items as text rows in a RecyclerView. updateItems replaces the whole list and
 * redraws every row. onBindViewHolder writes each option's name, dims it when it is not enabled,
 * and sends it to the listener on tap.
 */
package com.global.imac.global360.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.global.imac.global360.R;
import com.global.imac.global360.data.model.dataclasses.OptionCircle;
import com.global.imac.global360.data.model.dataclasses.interfaces.OnClickItem;

import java.util.ArrayList;
import java.util.List;

/** A store's contact options as circles; the ones it lacks are dimmed. */
public class OptionsStoreAdapter extends RecyclerView.Adapter<OptionsStoreAdapter.ViewHolder> {

    private final OnClickItem<OptionCircle> listener;
    private final List<OptionCircle> items = new ArrayList<>();

    public OptionsStoreAdapter(OnClickItem<OptionCircle> listener) {
        this.listener = listener;
    }

    /**
     * Copies the references into the adapter's own list, so later edits to the caller's list are
     * not seen until the next call.
     */
    public void updateItems(List<OptionCircle> options) {
        items.clear();
        items.addAll(options);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflated root is cast straight to TextView, so the layout's root must be a TextView.
        return new ViewHolder((TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_option_circle_store, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OptionCircle option = items.get(position);
        holder.text.setText(option.getName());
        // Enabled options show at full opacity and the rest at 0.4. The tap below is set for both,
        // so the listener also receives disabled options and must check isEnabled itself.
        holder.text.setAlpha(option.isEnabled() ? 1f : 0.4f);
        holder.text.setOnClickListener(v -> listener.click(option));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ViewHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
