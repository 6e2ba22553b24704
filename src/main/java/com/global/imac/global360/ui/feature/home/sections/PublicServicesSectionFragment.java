/*
 * A home-screen section that fills three banner carousels and wires public-service buttons:
 * emergency calls, a confirmed 078 dial, an incident-report deep link, screens reached through the
 * parent fragment, and an external app opened by URI. onCreateView inflates the binding that
 * initView and every config hook then read, so those hooks only work after inflation. Calls and
 * navigation go through requireParentFragment() cast to BaseFragment, so the section must sit
 * inside a BaseFragment. configViewForCountry and configByFlavor then hide, relabel or re-tint
 * buttons on top of the layout defaults.
 */
package com.global.imac.global360.ui.feature.home.sections;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.global.imac.global360.R;
import com.global.imac.global360.data.model.dataclasses.PlecaItem;
import com.global.imac.global360.data.model.viewmodel.home.navigation.MainHomeViewModel;
import com.global.imac.global360.databinding.FragmentSectionPublicServicesBinding;
import com.global.imac.global360.ui.base.BaseFragment;
import com.global.imac.global360.ui.model.view.BannersHome;
import com.global.imac.global360.ui.view.pleca.HomePleca;
import com.global.imac.global360.ui.view.pleca.PlecaDragLayout;
import com.global.imac.global360.util.AlertDialogUtil;
import com.global.imac.global360.util.Constants;
import com.global.imac.global360.util.CountryUtils;
import com.global.imac.global360.util.IntentManager;
import com.global.imac.global360.util.ViewUtils;

import timber.log.Timber;

public class PublicServicesSectionFragment extends BaseFragment implements IHomeSection {
    /**
     * Returned by sectionTabName; only the one-argument constructor sets it.
     */
    private String sectionTagName;
    private FragmentSectionPublicServicesBinding publicServicesBinding;
    private MainHomeViewModel mainHomeViewModel;

    /**
     * Android recreates fragments through the no-argument constructor, so a restored instance has
     * a null sectionTagName and sectionTabName returns null.
     */
    public PublicServicesSectionFragment() {}

    public String getSectionTagName() {
        return sectionTagName;
    }

    public FragmentSectionPublicServicesBinding getPublicServicesBinding() {
        return publicServicesBinding;
    }

    public MainHomeViewModel getMainHomeViewModel() {
        return mainHomeViewModel;
    }

    public PublicServicesSectionFragment(String name) {
        sectionTagName = name;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is held in a field because initView and the config hooks all read it after
        // this method returns.
        publicServicesBinding = FragmentSectionPublicServicesBinding.inflate(inflater);
        // Fetched through the graph-id lookup for R.id.navigation rather than per fragment.
        mainHomeViewModel = getViewModelByVMStoreOwnerGraphId(R.id.navigation, MainHomeViewModel.class);
        return publicServicesBinding.getRoot();
    }

    @Override
    public void initView() {
        // Each banner card gets its own list, one per city set, through addItems.
        publicServicesBinding.cardServicesBanners.addItems(BannersHome.getBannerCity1());
        publicServicesBinding.cardServicesBannersSecond.addItems(BannersHome.getBannerCity2());
        publicServicesBinding.cardServicesBannersThird.addItems(BannersHome.getBannerCity3());

        // requireParentFragment throws IllegalStateException if this section has no parent
        // fragment, and the cast fails unless that parent is a BaseFragment; the emergency pleca
        // below relies on the same parent.
        publicServicesBinding.btnPublicServicesSection911.setOnClickListener(v -> ((BaseFragment) requireParentFragment()).call911());
        // The dialer opens only from the dialog's positive button; cancelling closes the dialog
        // with no call.
        publicServicesBinding.btnPublicServicesSection078.setOnClickListener(v ->
                AlertDialogUtil.showAlertDialog(
                        requireContext(),
                        "Ángeles verdes",
                        "Serás comunicado mediante llamada telefónica al servicio 078 según tu ubicación actual," +
                                " esto requerirá de la correcta operación y disponibilidad de tu línea, así como de accionar el botón de marcación en el teclado móvil.",
                        "Llamar",
                        "Cancelar",
                        (AlertDialogUtil.OnClickPositiveBtnListener) () -> IntentManager.startPhoneDialer(requireContext(), "078", "078")
                ));
        // Goes to the report history by deep-link URI from this fragment itself, while the other
        // screen buttons navigate through the parent with action ids.
        publicServicesBinding.btnPublicServicesSectionReport.setOnClickListener(v -> navigate(Uri.parse("myapp://incidentReportHistoryFragment")));
        publicServicesBinding.btnPublicServicesSectionServices.setOnClickListener(v -> {
            ((BaseFragment) requireParentFragment()).navigate(R.id.action_menuFragment_to_servicesPerStateFragment);
        });
        // Only onEmergencyClick acts, routing to the same parent call911 as the 911 button.
        publicServicesBinding.cardPublicServicesEmergency.setPlecaLayoutListener(new PlecaDragLayout.PlecaLayoutListener() {
            @Override
            public void onPlecaItemClick(HomePleca.IPleca sourcePleca, PlecaItem item) { }

            @Override
            public void onPlecaClick(HomePleca.IPleca sourcePleca) { }

            @Override
            public void onEmergencyClick(HomePleca.IPleca sourcePleca) {

                ((BaseFragment) requireParentFragment()).call911();
            }
        });
        publicServicesBinding.btnPublicServicesSectionAV.setOnClickListener(v -> {
            ((BaseFragment) requireParentFragment()).navigate(R.id.action_menuFragment_to_angelesVerdesMenuFragment);
        });

        publicServicesBinding.btnRnt.setOnClickListener(view -> {
            try {
                Uri uri = Uri.parse("rnt360://");
                Intent rntIntent = new Intent(Intent.ACTION_VIEW, uri);
                // FLAG_ACTIVITY_NEW_TASK launches the target app in its own task rather than on
                // top of this activity's stack.
                rntIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(rntIntent);
            } catch (Exception e) {
                Timber.e("rnt360> error " + e.getMessage());
                e.printStackTrace();
                AlertDialogUtil.showAlertDialog(requireContext(),
                        "BajaCalifornia 360",
                        "No encontramos la aplicación de Turismo instalada",
                        "Entendido");
            }
        });

    }

    @Override
    public void initVm() {

    }

    @Override
    public String sectionTabName() {
        return sectionTagName;
    }

    @Override
    public void configViewForCountry() {
        // Both helpers always run; each returns early unless CountryUtils reports its own country.
        configForGuatemala();
        configForBrasil();
    }

    private void configForGuatemala() {
        if (!CountryUtils.isGuatemala()) return;

        ViewUtils.changeVisibility(publicServicesBinding.containerAV, false);

        ViewUtils.changeVisibility(publicServicesBinding.btnPublicServicesSectionServices, false);
    }

    private void configForBrasil() {
        if (!CountryUtils.isBrasil()) return;

        // Brazil hides the same two views as Guatemala and also the 911 button.
        ViewUtils.changeVisibility(publicServicesBinding.containerAV, false);

        ViewUtils.changeVisibility(publicServicesBinding.btnPublicServicesSection911, false);
        ViewUtils.changeVisibility(publicServicesBinding.btnPublicServicesSectionServices, false);
    }

    @Override
    public void configViewForCountry(CountryUtils.COUNTRY country) {
        // Only USA changes anything here; the 911 button stays visible but is relabelled and
        // re-iconed as SOS, while three other views are hidden.
        if (country == CountryUtils.COUNTRY.USA) {
            publicServicesBinding.btnPublicServicesSection911.setText("SOS");
            publicServicesBinding.btnPublicServicesSection911.setIcon(requireContext().getDrawable(R.drawable.icono_sos));
            ViewUtils.changeVisibility(publicServicesBinding.btnPublicServicesSectionAVLine1, false);
            ViewUtils.changeVisibility(publicServicesBinding.btnPublicServicesSectionReport, false);
            ViewUtils.changeVisibility(publicServicesBinding.containerAV, false);
        }
    }

    @Override
    public void configByFlavor(Constants.FLAVOR_APP flavorApp) {
        // Both flavors share one branch: RNT, services and 078 are hidden, while the
        // anonymous-report, SOS and violet buttons are shown.
        if (flavorApp == Constants.FLAVOR_APP.SINALOA || flavorApp == Constants.FLAVOR_APP.BAJA_CALIFORNIA) {
            ViewUtils.changeVisibility(publicServicesBinding.btnRnt, false);
            publicServicesBinding.btnPublicServicesSection911.setIconResource(R.drawable.ic_911_sinaloa);
            // A null tint lets each drawable show its own colors instead of the button's tint.
            publicServicesBinding.btnPublicServicesSection911.setIconTint(null);
            publicServicesBinding.btnDenunciaAnonima.setIconTint(null);
            publicServicesBinding.btnViolet.setIconTint(null);
            publicServicesBinding.btnPublicServicesSectionReport.setIconTint(null);
            ViewUtils.changeVisibility(publicServicesBinding.btnPublicServicesSectionServices, false);
            ViewUtils.changeVisibility(publicServicesBinding.btnDenunciaAnonima, true);
            // The anonymous-report button dials 089 directly, without the confirmation dialog used
            // for 078.
            publicServicesBinding.btnDenunciaAnonima.setOnClickListener(v -> IntentManager.startPhoneDialer(requireContext(), "089", "089"));
            ViewUtils.changeVisibility(publicServicesBinding.btnPublicServicesSection078, false);
            ViewUtils.changeVisibility(publicServicesBinding.btnSosSinaloa, true);

            publicServicesBinding.btnSosSinaloa.setOnClickListener(v -> { });
            ViewUtils.changeVisibility(publicServicesBinding.btnViolet, true);
            publicServicesBinding.btnViolet.setOnClickListener(v -> ((BaseFragment) requireParentFragment()).callBtnViolet());
        } else if (flavorApp == Constants.FLAVOR_APP.MEXICO360) {
            // Non-release builds show the RNT button; in release builds it keeps the visibility
            // the layout gives it.
            if (!Constants.isRelease()) {
                ViewUtils.changeVisibility(publicServicesBinding.btnRnt, true);
            }
        }
    }
}
