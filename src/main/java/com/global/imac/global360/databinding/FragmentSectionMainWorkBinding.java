/*
 * Inflates the main work section of the home screen with no parent and keeps references to its
 * contact and branch lists, banner, draggable action panels, activity panel, the user's work
 * figures and images, and the branches container with its show-more view. Callers fill these views
 * directly, since the binding holds no data or view model; every reference is resolved once in the
 * constructor.
 */
package com.global.imac.global360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.global.imac.global360.R;
import com.global.imac.global360.ui.view.BannerView;
import com.global.imac.global360.ui.view.pleca.PlecaDragLayout;
import com.global.imac.global360.ui.view.pleca.UserHistoryPleca;

/** Binding of fragment_section_main_work (written by hand: this build has no data-binding compiler). */
public class FragmentSectionMainWorkBinding {
    private final View root;
    public final RecyclerView rvHomeContacts;
    public final RecyclerView rvBranches;
    public final BannerView cardHomeBanners;
    /**
     * The assignment casts the found View to PlecaDragLayout; if the layout puts a different view
     * type under this id, the constructor fails with ClassCastException.
     */
    public final PlecaDragLayout cardUserHomeActions;
    public final PlecaDragLayout cardUserCityActions;
    public final PlecaDragLayout cardHomeEmergency;
    public final UserHistoryPleca cardHomeActivity;
    /**
     * Twelve TextView fields follow with no formatting logic here; whatever text the caller sets
     * is shown as given.
     */
    public final TextView tvUserInfoHomeLocation;
    public final TextView tvUserInfoWorkCorporation;
    public final TextView tvUserInfoAreaWorkCorporation;
    public final TextView tvDateStartWork;
    public final TextView tvStartWork;
    public final TextView tvEndWork;
    public final TextView tvProductivity;
    public final TextView tvProjectsAttend;
    public final TextView tvRetardos;
    public final TextView tvHoursWork;
    public final TextView tvDaysWorks;
    public final TextView tvFaults;
    public final ImageView ivUserHomeWork;
    public final ImageView ivUserHomeIndicator;
    /**
     * containerBranches and cvShowMoreBranches are typed only as View, so callers get visibility
     * and click handling but no type-specific methods without a cast.
     */
    public final View containerBranches;
    public final View cvShowMoreBranches;

    private FragmentSectionMainWorkBinding(View root) {
        this.root = root;
        rvHomeContacts = root.findViewById(R.id.rvHomeContacts);
        rvBranches = root.findViewById(R.id.rvBranches);
        cardHomeBanners = root.findViewById(R.id.cardHomeBanners);
        cardUserHomeActions = root.findViewById(R.id.cardUserHomeActions);
        cardUserCityActions = root.findViewById(R.id.cardUserCityActions);
        cardHomeEmergency = root.findViewById(R.id.cardHomeEmergency);
        cardHomeActivity = root.findViewById(R.id.cardHomeActivity);
        tvUserInfoHomeLocation = root.findViewById(R.id.tvUserInfoHomeLocation);
        tvUserInfoWorkCorporation = root.findViewById(R.id.tvUserInfoWorkCorporation);
        tvUserInfoAreaWorkCorporation = root.findViewById(R.id.tvUserInfoAreaWorkCorporation);
        tvDateStartWork = root.findViewById(R.id.tvDateStartWork);
        tvStartWork = root.findViewById(R.id.tvStartWork);
        tvEndWork = root.findViewById(R.id.tvEndWork);
        tvProductivity = root.findViewById(R.id.tvProductivity);
        tvProjectsAttend = root.findViewById(R.id.tvProjectsAttend);
        tvRetardos = root.findViewById(R.id.tvRetardos);
        tvHoursWork = root.findViewById(R.id.tvHoursWork);
        tvDaysWorks = root.findViewById(R.id.tvDaysWorks);
        tvFaults = root.findViewById(R.id.tvFaults);
        ivUserHomeWork = root.findViewById(R.id.ivUserHomeWork);
        ivUserHomeIndicator = root.findViewById(R.id.ivUserHomeIndicator);
        containerBranches = root.findViewById(R.id.containerBranches);
        cvShowMoreBranches = root.findViewById(R.id.cvShowMoreBranches);
    }

    public static FragmentSectionMainWorkBinding inflate(LayoutInflater inflater) {
        // A null parent means the top element's layout_ attributes yield no LayoutParams until
        // getRoot() is added to a container.
        return new FragmentSectionMainWorkBinding(inflater.inflate(R.layout.fragment_section_main_work, null, false));
    }

    public View getRoot() {
        return root;
    }
}
