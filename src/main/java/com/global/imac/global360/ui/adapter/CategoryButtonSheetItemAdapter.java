/*
 * Lists catalog categories by name and reports the tapped one to a listener. The TYPE fixed at
 * construction picks the row layout for every row: the chip layout for CATEGORY and the sheet-row
 * layout for DEPARTMENT. updateItems swaps the whole list and redraws it.
 */
package com.global.imac.global360.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.global.imac.global360.R;
import com.global.imac.global360.data.model.dataclasses.CategoryCatalogModel;

import java.util.ArrayList;
import java.util.List;

/** Catalog filter options: as chips (CATEGORY) or as the rows of a bottom sheet (DEPARTMENT). */
public class CategoryButtonSheetItemAdapter extends RecyclerView.Adapter<CategoryButtonSheetItemAdapter.ViewHolder> {

    public enum TYPE { CATEGORY, DEPARTMENT }

    public interface OnItemSelectedListener {
        void itemSelected(CategoryCatalogModel item);
    }

    private final TYPE type;
    private final OnItemSelectedListener listener;
    private final List<CategoryCatalogModel> items = new ArrayList<>();

    public CategoryButtonSheetItemAdapter(TYPE type, OnItemSelectedListener listener) {
        this.type = type;
        this.listener = listener;
    }

    public void updateItems(List<CategoryCatalogModel> options) {
        items.clear();
        // Copies the entries, so callers can reuse or change their own list afterwards without
        // affecting the rows.
        items.addAll(options);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than CATEGORY gets the department layout. The inflated root must itself
        // be a TextView, or the cast below throws ClassCastException.
        int layout = type == TYPE.CATEGORY ? R.layout.item_category_chip_catalog : R.layout.item_department_sheet_catalog;
        return new ViewHolder((TextView) LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CategoryCatalogModel item = items.get(position);
        holder.text.setText(item.getNameCategory());
        // The listener receives the item bound to this row rather than a position. The click
        // handler is set again on every bind, so a recycled row never reports its previous item.
        holder.text.setOnClickListener(v -> listener.itemSelected(item));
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
