/*
 * Holds the views of fragment_catalog, each looked up once by id when the layout is inflated, and
 * exposes them as public fields. Once both a CatalogViewModel and a LifecycleOwner have been set,
 * in either order, it subscribes five of the view model's LiveData values to the text views. The
 * other views, including sliderKm, are left for the fragment to wire.
 */
package com.global.imac.global360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.global.imac.global360.R;
import com.global.imac.global360.data.model.viewmodel.CatalogViewModel;
import com.google.android.material.slider.Slider;

/** Binding of fragment_catalog: its views, and the view model's labels shown in them. */
public class FragmentCatalogBinding {
    private final View root;
    public final TextView tvStateLocationUser;
    public final AutoCompleteTextView etSearch;
    public final ImageView ivDeleteSearch;
    public final ImageView ivSearch;
    public final RecyclerView rvCategories;
    public final View btnFilterPlace;
    public final View btnFilterDepartments;
    public final View btnFilterSubDepartments;
    public final View btnClearAllFilters;
    public final TextView tvFilterApplyCloseToMe;
    public final TextView tvFilterApplyCategory;
    public final TextView tvFilterApplyDepartment;
    public final TextView tvFilterApplySubDepartment;
    public final TextView tvDistanceKm;
    public final Slider sliderKm;
    public final RecyclerView rvServices;
    public final TextView tvEmptyStores;
    public final ProgressBar circleProgressLoadStores;
    /**
     * Both stay null until their setters run, and bind() does nothing while either is missing.
     */
    private CatalogViewModel catalogViewModel;
    private LifecycleOwner lifecycleOwner;

    /**
     * findViewById returns null for an id absent from the layout, so such a field fails on first
     * use rather than here.
     */
    private FragmentCatalogBinding(View root) {
        this.root = root;
        tvStateLocationUser = root.findViewById(R.id.tvStateLocationUser);
        etSearch = root.findViewById(R.id.etSearch);
        ivDeleteSearch = root.findViewById(R.id.ivDeleteSearch);
        ivSearch = root.findViewById(R.id.ivSearch);
        rvCategories = root.findViewById(R.id.rvCategories);
        btnFilterPlace = root.findViewById(R.id.btnFilterPlace);
        btnFilterDepartments = root.findViewById(R.id.btnFilterDepartments);
        btnFilterSubDepartments = root.findViewById(R.id.btnFilterSubDepartments);
        btnClearAllFilters = root.findViewById(R.id.btnClearAllFilters);
        tvFilterApplyCloseToMe = root.findViewById(R.id.tvFilterApplyCloseToMe);
        tvFilterApplyCategory = root.findViewById(R.id.tvFilterApplyCategory);
        tvFilterApplyDepartment = root.findViewById(R.id.tvFilterApplyDepartment);
        tvFilterApplySubDepartment = root.findViewById(R.id.tvFilterApplySubDepartment);
        tvDistanceKm = root.findViewById(R.id.tvDistanceKm);
        sliderKm = root.findViewById(R.id.sliderKm);
        rvServices = root.findViewById(R.id.rvServices);
        tvEmptyStores = root.findViewById(R.id.tvEmptyStores);
        circleProgressLoadStores = root.findViewById(R.id.circleProgressLoadStores);
    }

    public static FragmentCatalogBinding inflate(LayoutInflater inflater) {
        // With no parent, the layout_* attributes of the layout's root view are not applied at
        // inflation time.
        return new FragmentCatalogBinding(inflater.inflate(R.layout.fragment_catalog, null, false));
    }

    public View getRoot() {
        return root;
    }

    public void setCatalogViewModel(CatalogViewModel catalogViewModel) {
        this.catalogViewModel = catalogViewModel;
        // Calling bind() from both setters lets them run in either order. The observers start with
        // whichever call completes the pair.
        bind();
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        bind();
    }

    private void bind() {
        if (catalogViewModel == null || lifecycleOwner == null) return;
        // LiveData delivers to these observers only while the owner is at least started, and
        // removes them when it is destroyed. Each value, including the current one, is passed
        // straight to setText.
        catalogViewModel.getPlaceOfUser().observe(lifecycleOwner, tvStateLocationUser::setText);
        catalogViewModel.getCategorySelected().observe(lifecycleOwner, tvFilterApplyCategory::setText);
        catalogViewModel.getDepartmentSelected().observe(lifecycleOwner, tvFilterApplyDepartment::setText);
        catalogViewModel.getSubDepartmentSelected().observe(lifecycleOwner, tvFilterApplySubDepartment::setText);
        // sliderKm itself is not observed; only the label text follows the distance value.
        catalogViewModel.getDistance().observe(lifecycleOwner, tvDistanceKm::setText);
    }
}
