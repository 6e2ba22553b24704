/*
 * The title and options come through the constructor and are shown through a
 * CategoryButtonSheetItemAdapter of type DEPARTMENT in a vertical RecyclerView. Picking a row
 * reports the item and closes the sheet. Cancelling the sheet, for example with the back button or
 * a tap outside it, reports the cancel instead.
 */
package com.global.imac.global360.ui.feature.bottomssheets;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.imac.global360.R;
import com.global.imac.global360.data.model.dataclasses.CategoryCatalogModel;
import com.global.imac.global360.ui.adapter.CategoryButtonSheetItemAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

/** Picks one department or sub-department of the catalog from a titled list. */
public class SelectDepartmentCatalogBottomSheet extends BottomSheetDialogFragment {

    public interface OnListener {
        void itemCategoryBottomSheetSelect(CategoryCatalogModel item);

        void cancelCategoryBottomSheetSelect();
    }

    private final String title;
    private final List<CategoryCatalogModel> options;
    private final OnListener listener;

    public SelectDepartmentCatalogBottomSheet(String title, List<CategoryCatalogModel> options, OnListener listener) {
        this.title = title;
        this.options = options;
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_select_department_catalog, container, false);
        ((TextView) view.findViewById(R.id.tvTitleSelectDepartment)).setText(title);
        // The callback reports the item first and closes the sheet after, so the listener sees the
        // choice while the sheet is still attached.
        CategoryButtonSheetItemAdapter adapter = new CategoryButtonSheetItemAdapter(CategoryButtonSheetItemAdapter.TYPE.DEPARTMENT, item -> {
            listener.itemCategoryBottomSheetSelect(item);
            dismiss();
        });
        adapter.updateItems(options);
        RecyclerView rvSelectDepartment = view.findViewById(R.id.rvSelectDepartment);
        rvSelectDepartment.setLayoutManager(new LinearLayoutManager(requireContext()));
        rvSelectDepartment.setAdapter(adapter);
        return view;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // This runs only on cancel and not after a pick, because dismiss goes through onDismiss
        // alone.
        listener.cancelCategoryBottomSheetSelect();
    }
}
