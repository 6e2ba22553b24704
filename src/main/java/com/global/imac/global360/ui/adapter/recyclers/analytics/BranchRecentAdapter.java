/*
 * Lists BranchAvailableModel items as plain TextViews built in code, not inflated from a layout.
 * updateItems copies the new list and redraws. Each bind sets the branch name and a click that
 * sends that row's item to the OnClickItem listener.
 */
package com.global.imac.global360.ui.adapter.recyclers.analytics;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.global.imac.global360.data.model.dataclasses.interfaces.OnClickItem;
import com.global.imac.global360.domain.model.analytics.BranchAvailableModel;

import java.util.ArrayList;
import java.util.List;

/** The branches the user visited lately; a press hands the branch to the listener. */
public class BranchRecentAdapter extends RecyclerView.Adapter<BranchRecentAdapter.ViewHolder> {
    private final List<BranchAvailableModel> items = new ArrayList<>();
    private final OnClickItem<BranchAvailableModel> onClickItem;

    public BranchRecentAdapter(OnClickItem<BranchAvailableModel> onClickItem) {
        this.onClickItem = onClickItem;
    }

    /**
     * Copies the references, so later edits to newItems are not seen until the next call.
     */
    public void updateItems(List<BranchAvailableModel> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        // 16 pixels on each side, not dp.
        view.setPadding(16, 16, 16, 16);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BranchAvailableModel item = items.get(position);
        holder.name.setText(item.getName());
        // Set again on every bind, so a recycled view reports the item it now shows, not the one
        // it held before.
        holder.name.setOnClickListener(v -> onClickItem.click(item));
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
