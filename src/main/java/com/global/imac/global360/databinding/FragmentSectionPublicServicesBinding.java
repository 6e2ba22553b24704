/*
 * Inflates the public-services section with no parent and exposes its three banners, an emergency
 * panel and a set of action buttons. Some buttons are typed as MaterialButton and others only as
 * View, so only the former offer button methods without a cast. No state is held beyond the root
 * and these references.
 */
package com.global.imac.global360.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.global.imac.global360.R;
import com.global.imac.global360.ui.view.BannerView;
import com.global.imac.global360.ui.view.pleca.PlecaDragLayout;
import com.google.android.material.button.MaterialButton;

/** Binding of fragment_section_public_services (written by hand: this build has no data-binding compiler). */
public class FragmentSectionPublicServicesBinding {
    private final View root;
    public final BannerView cardServicesBanners;
    public final BannerView cardServicesBannersSecond;
    public final BannerView cardServicesBannersThird;
    /**
     * Typed fields such as this one cast the looked-up view at assignment; a different view type
     * under the same id makes the constructor throw ClassCastException.
     */
    public final MaterialButton btnPublicServicesSection911;
    /**
     * This field and the next six are plain View references, so the layout may use any view class
     * for them.
     */
    public final View btnPublicServicesSection078;
    public final View btnPublicServicesSectionServices;
    public final View btnPublicServicesSectionAV;
    public final View btnPublicServicesSectionAVLine1;
    public final View btnRnt;
    public final View containerAV;
    public final View btnSosSinaloa;
    public final MaterialButton btnPublicServicesSectionReport;
    public final MaterialButton btnDenunciaAnonima;
    public final MaterialButton btnViolet;
    public final PlecaDragLayout cardPublicServicesEmergency;

    private FragmentSectionPublicServicesBinding(View root) {
        this.root = root;
        cardServicesBanners = root.findViewById(R.id.cardServicesBanners);
        cardServicesBannersSecond = root.findViewById(R.id.cardServicesBannersSecond);
        cardServicesBannersThird = root.findViewById(R.id.cardServicesBannersThird);
        btnPublicServicesSection911 = root.findViewById(R.id.btnPublicServicesSection911);
        btnPublicServicesSection078 = root.findViewById(R.id.btnPublicServicesSection078);
        btnPublicServicesSectionServices = root.findViewById(R.id.btnPublicServicesSectionServices);
        btnPublicServicesSectionAV = root.findViewById(R.id.btnPublicServicesSectionAV);
        btnPublicServicesSectionAVLine1 = root.findViewById(R.id.btnPublicServicesSectionAVLine1);
        btnRnt = root.findViewById(R.id.btnRnt);
        containerAV = root.findViewById(R.id.containerAV);
        btnSosSinaloa = root.findViewById(R.id.btnSosSinaloa);
        btnPublicServicesSectionReport = root.findViewById(R.id.btnPublicServicesSectionReport);
        btnDenunciaAnonima = root.findViewById(R.id.btnDenunciaAnonima);
        btnViolet = root.findViewById(R.id.btnViolet);
        cardPublicServicesEmergency = root.findViewById(R.id.cardPublicServicesEmergency);
    }

    public static FragmentSectionPublicServicesBinding inflate(LayoutInflater inflater) {
        // inflate takes no parent, so getRoot() is always the inflated layout itself and has no
        // LayoutParams until a container adds it.
        return new FragmentSectionPublicServicesBinding(inflater.inflate(R.layout.fragment_section_public_services, null, false));
    }

    public View getRoot() {
        return root;
    }
}
