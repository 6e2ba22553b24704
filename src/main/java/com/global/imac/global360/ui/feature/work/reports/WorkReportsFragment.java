/*
 * Builds the work-reports menu screen. onCreateView inflates the binding and gets an
 * activity-scoped view model; initView then wires each menu button to a navigation action, a
 * deep-link URI or a web-view URI. initVm starts loading the profile and roles and observes the
 * view model's LiveData: the role map decides which report buttons appear, and the user type
 * decides which container group is shown. Several web-view entries first ask the view model for an
 * access token and put it in the URL path, showing an alert when that request fails. initView and
 * initVm read both fields set in onCreateView, so they must run after it, and the flavor and
 * country hooks hide specific containers.
 */
package com.global.imac.global360.ui.feature.work.reports;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.global.imac.global360.R;
import com.global.imac.global360.data.model.dataclasses.responses.RoleResponse;
import com.global.imac.global360.data.model.viewmodel.work.reports.WorkReportsMenuViewModel;
import com.global.imac.global360.databinding.FragmentReportesTrabajoBinding;
import com.global.imac.global360.ui.base.InternalDeepLink;
import com.global.imac.global360.ui.feature.work.reports.checklisttools.sections.SectionContainerFragment;
import com.global.imac.global360.ui.feature.work.reports.remotesupport.PeruBaseFragment;
import com.global.imac.global360.util.AlertDialogUtil;
import com.global.imac.global360.util.BuilderUriForNavigationGeneralsUtils;
import com.global.imac.global360.util.ConfigurationProfileUtils;
import com.global.imac.global360.util.Constants;
import com.global.imac.global360.util.CountryUtils;
import com.global.imac.global360.util.ListUtils;
import com.global.imac.global360.util.LiveDataUtil;
import com.global.imac.global360.util.StringsUtils;
import com.global.imac.global360.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import timber.log.Timber;

/**
 * Overrides the hooks initView, initVm, configByFlavor and configViewForCountry, and acts as the
 * single click listener for the buttons that initView routes through onClick.
 */
public class WorkReportsFragment extends PeruBaseFragment implements View.OnClickListener {

    /**
     * Created in onCreateView and read by every other method here, so none of them can run before
     * the view is inflated.
     */
    private FragmentReportesTrabajoBinding workReportsBinding;
    /**
     * Shared with anything else that asks the same activity's ViewModelProvider for this class,
     * because the provider is keyed by the activity rather than by this fragment.
     */
    private WorkReportsMenuViewModel workViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        workReportsBinding = FragmentReportesTrabajoBinding.inflate(inflater, container, false);
        // Because the owner is requireActivity(), rebuilding this fragment's view within the same
        // activity returns the same instance, and any state it holds outlives the view.
        workViewModel = new ViewModelProvider(requireActivity(), getVmFactory()).get(WorkReportsMenuViewModel.class);
        // Both repositories are set here, before initVm starts the loads that follow.
        workViewModel.setCompanyRepository(getEmpresa360Repository());
        workViewModel.setOnBoarding360Repository(getOnBoarding360());
        // Ties data-bound expressions in the layout to the view lifecycle, so they stop updating
        // once the view is destroyed.
        workReportsBinding.setLifecycleOwner(this.getViewLifecycleOwner());
        // The view model outlives the view, so the ready flag is reset on every view creation. The
        // check in initVm then reflects this view's load, not a true value left from an earlier
        // visit.
        workViewModel.getReadyWorkInfo().setValue(false);
        return workReportsBinding.getRoot();
    }

    @Override
    public void onClick(View v) {
        // Only the eight buttons registered with this in initView reach here. Any other id matches
        // no case, and nothing happens.
        switch (v.getId()) {
            case R.id.btnProtectiveEquipment:
                Navigation.findNavController(requireView()).navigate(R.id.action_reportesTrabajoFragment_to_protectiveEquipmentFr);
                break;
            case R.id.btnIncidentsEvents:
                Navigation.findNavController(requireView()).navigate(R.id.action_reportesTrabajoFragment_to_incidentReportHistoryFragment);
                break;
            case R.id.btnWorkHours:
                // The generated directions class is used instead of a plain action id so that the
                // endWorkTime argument can be set, here to false.
                WorkReportsFragmentDirections.ActionReportesTrabajoFragmentToWorkReportFragment workReportFr =
                        WorkReportsFragmentDirections.actionReportesTrabajoFragmentToWorkReportFragment();
                workReportFr.setEndWorkTime(false);
                Navigation.findNavController(requireView()).navigate(workReportFr);
                break;
            case R.id.btnScreeningTest:
                Navigation.findNavController(requireView()).navigate(R.id.action_reportesTrabajoFragment_to_initTestCovidFragment);
                break;
            case R.id.btnDailyReport:
                Navigation.findNavController(requireView()).navigate(R.id.action_reportesTrabajoFragment_to_symptomReportFragment2);
                break;
            case R.id.btnSanitarySecurity:
                // This entry goes through the base class's navigate with a deep-link URI instead
                // of an action id.
                navigate(Uri.parse("myapp://workWebView"));
                break;
            case R.id.btnTestMouthCover:
                Navigation.findNavController(requireView()).navigate(R.id.action_reportesTrabajoFragment_to_maskTestPartOneFragment);
                break;
            case R.id.btnTaxisDocuments:
                Navigation.findNavController(requireView()).navigate(R.id.action_reportesTrabajoFragment_to_taxiOperationCardReportFragment);
                break;
        }
    }

    @Override
    public void initView() {
        // Sets a static field on SectionContainerFragment each time the buttons are wired. Because
        // the field is static, every other reader of it sees the value.
        SectionContainerFragment.QUESTIONARI_COMPLETE = true;
        workReportsBinding.btnProtectiveEquipment.setOnClickListener(this);
        workReportsBinding.btnIncidentsEvents.setOnClickListener(this);
        workReportsBinding.btnWorkHours.setOnClickListener(this);
        workReportsBinding.btnScreeningTest.setOnClickListener(this);
        workReportsBinding.btnDailyReport.setOnClickListener(this);
        workReportsBinding.btnSanitarySecurity.setOnClickListener(this);
        workReportsBinding.btnTestMouthCover.setOnClickListener(this);
        workReportsBinding.btnTaxisDocuments.setOnClickListener(this);
        // From here most entries are included layouts. The clickable view is the include's inner
        // btnReport, while visibleReportsPeruByRol shows the include's root.
        workReportsBinding.btnSymptomControl.btnReport.setOnClickListener(v -> navigate(R.id.action_reportesTrabajoFragment_to_formSymptomControlFragment));
        workReportsBinding.btnSupervisionContracts.btnReport.setOnClickListener(v -> navigate(R.id.action_reportesTrabajoFragment_to_supervisionQCFragment_graph));
        workReportsBinding.btnSupervisionClaro.btnReport.setOnClickListener(v -> navigate(R.id.action_reportesTrabajoFragment_to_supervisionCampoClaroFragment));
        workReportsBinding.btnBiosecurityElements.btnReport.setOnClickListener(v -> navigate(R.id.action_reportesTrabajoFragment_to_elementosBioSegFragment));
        workReportsBinding.btnImplementationBioSecurityTools.btnReport.setOnClickListener(v -> navigate(R.id.action_reportesTrabajoFragment_to_revHerraBioseguridadFragment));
        workReportsBinding.btnSymptomFileClaro.btnReport.setOnClickListener(v -> navigate(R.id.action_reportesTrabajoFragment_to_symptomFileClaroFragment));
        workReportsBinding.btnCheckListTools.btnReport.setOnClickListener(v -> navigate(R.id.action_reportesTrabajoFragment_to_reportCheckListToolsFragment));
        workReportsBinding.btnSUpervisionClaroAltaNueva.btnReport.setOnClickListener(v -> navigate(R.id.action_reportesTrabajoFragment_to_personalInformationFragment));
        workReportsBinding.btnWorkMap.btnReport.setOnClickListener(v -> navigate(R.id.action_reportesTrabajoFragment_to_workMapFragment));
        workReportsBinding.btnWorkAssignments.btnReport.setOnClickListener(v -> navigate(R.id.action_reportesTrabajoFragment_to_workAssignmentsMenu));
        workReportsBinding.btnCheckListV2.btnReport.setOnClickListener(v -> navigate(R.id.action_reportesTrabajoFragment_to_checklist_graph));
        workReportsBinding.btnAudit.btnReport.setOnClickListener(v -> navigate(R.id.action_reportesTrabajoFragment_to_auditNavGraph));
        workReportsBinding.btnReportZicSva.btnReport.setOnClickListener(v -> navigate(R.id.action_reportesTrabajoFragment_to_zicEventReportHistoryFragment));
        workReportsBinding.btnScanProductsChedraui.btnReport.setOnClickListener(v -> navigate(R.id.action_reportesTrabajoFragment_to_isChedrauiGraph));
        workReportsBinding.btnReportRiskAnalysis.btnReport.setOnClickListener(v -> navigate(R.id.action_reportesTrabajoFragment_to_riskAnalysisGraph));
        workReportsBinding.btnReportResidentialMarket.btnReport.setOnClickListener(v -> navigate(R.id.action_reportesTrabajoFragment_to_residentialMarketGraph));
        workReportsBinding.btnRemoteSupport.btnReport.setOnClickListener(v -> navigate(R.id.action_reportesTrabajoFragment_to_remoteSupportGraph));
        // This button and btnRejected open the same graph. Only typeRequest differs, "1" here and
        // "0" below, and both are passed as strings.
        workReportsBinding.btnRejectedReprogramming.setOnClickListener(v -> {
            WorkReportsFragmentDirections.ActionReportesTrabajoFragmentToRejectedReprogrammingGraph action =
                    WorkReportsFragmentDirections.actionReportesTrabajoFragmentToRejectedReprogrammingGraph();
            action.setTypeRequest("1");
            Navigation.findNavController(requireView()).navigate(action);
        });
        workReportsBinding.btnRejected.setOnClickListener(v -> {
            WorkReportsFragmentDirections.ActionReportesTrabajoFragmentToRejectedReprogrammingGraph action =
                    WorkReportsFragmentDirections.actionReportesTrabajoFragmentToRejectedReprogrammingGraph();
            action.setTypeRequest("0");
            Navigation.findNavController(requireView()).navigate(action);
        });
        workReportsBinding.btnHistoryCases.setOnClickListener(v -> {
            // idRequest receives the four-character text "null", not a null reference, so the
            // destination gets a non-null string argument.
            Uri uri = InternalDeepLink.DeepLinkArgs.Builder()
                    .setNameNavigation("myapp://historyRejectionReprogrammingFragment")
                    .setArg("idRequest", "null")
                    .build();
            Navigation.findNavController(requireView()).navigate(uri);
        });
        // No navigation happens here. The one-argument changeVisibility is called on the container
        // at each click, and the same pattern is used for containerSst further down.
        workReportsBinding.btnRejectionReprogramming.setOnClickListener( v ->
                ViewUtils.changeVisibility(workReportsBinding.containerReportsRejectionReprogramming));
        workReportsBinding.btnWorksAdditional.setOnClickListener(v -> Navigation.findNavController(requireView()).navigate(R.id.action_reportesTrabajoFragment_to_worksAdditionalGraph));
        workReportsBinding.btnReportHistoryPeru.btnReport.setOnClickListener(v -> {
            Uri uri = InternalDeepLink.DeepLinkArgs.Builder()
                    .setNameNavigation("myapp://historyPeruFragment")
                    .build();
            Navigation.findNavController(requireView()).navigate(uri);
        });
        workReportsBinding.btnReportIschedraui.btnReport.setOnClickListener(v ->
                navigate(R.id.action_reportesTrabajoFragment_to_isChedrauiGraph));

        workReportsBinding.btnSupervisionDominicana.btnReport.setOnClickListener( v -> {
            // The id360 value is read from the ConfigurationProfileUtils singleton at click time,
            // so the link uses the profile that is current at that moment.
            String linkWebView = "https://platform.example/plataforma360/Dominicana/WebViews/AsignacionTrabajos?id360="
                    + ConfigurationProfileUtils.getInstance().getId360();
            // uriToWebView combines the link and a screen title into a URI that the nav controller
            // can navigate to.
            Uri uri = BuilderUriForNavigationGeneralsUtils.uriToWebView(linkWebView, "Dominicana");
            Navigation.findNavController(requireView()).navigate(uri);
        });

        workReportsBinding.btnDirectVisit.btnReport.setOnClickListener(v -> navigate(R.id.action_reportesTrabajoFragment_to_directVisitGraph));

        workReportsBinding.btnReportRiskAnalysisMenu.btnReport.setOnClickListener(v ->
                ViewUtils.changeVisibility(workReportsBinding.containerSst));

        workReportsBinding.btnReportRiskAnalysisHistory.btnReport.setOnClickListener(v -> {
            navigate(R.id.action_reportesTrabajoFragment_to_riskAnalysisTechnicalGraph);
        });

        workReportsBinding.btnReportZicPerception.btnReport.setOnClickListener(v -> {
            String linkWebView = "https://peru.platform.example/ZIC/encuesta_percepcion/"
                    + ConfigurationProfileUtils.getInstance().getId360();
            Uri uri = BuilderUriForNavigationGeneralsUtils.uriToWebView(linkWebView, "Zic percepción");
            Navigation.findNavController(requireView()).navigate(uri);
        });

        workReportsBinding.btnReportCaminatas.btnReport.setOnClickListener( v -> {
            // A token is requested on every click. Navigation happens only inside the callback
            // when success is true; otherwise an alert shows msgIfFails and the user stays on this
            // screen.
            workViewModel.getAccessToken((success, msgIfFails, token) -> {
                if(success){
                    // The path segments are, in order: id360, then the token, then the literal
                    // "Android", each separated by a slash after the fixed base.
                    String linkWebView = "https://caducidades.platform.example:81/API/cuenta360/access_token/"
                            + ConfigurationProfileUtils.getInstance().getId360()+"/"+token+"/Android";
                    Uri uri = BuilderUriForNavigationGeneralsUtils.uriToWebView(linkWebView, "Caminatas");
                    Navigation.findNavController(requireView()).navigate(uri);
                }else {
                    AlertDialogUtil.showAlertDialog(requireContext(),"BajaCalifornia 360", msgIfFails,"Entendido");
                }
            });

        });

        workReportsBinding.btnReportChedaruiExpirations.btnReport.setOnClickListener(v -> {
            // This follows the same token flow as the entry above. Only the base address and the
            // screen title differ.
            workViewModel.getAccessToken((success, msgIfFails, token) -> {
                if(success){
                    String linkWebView = "https://caducidades.platform.example/API/cuenta360/access_token/"
                            + ConfigurationProfileUtils.getInstance().getId360()+"/"+token+"/Android";
                    Uri uri = BuilderUriForNavigationGeneralsUtils.uriToWebView(linkWebView, "Caducidades");
                    Navigation.findNavController(requireView()).navigate(uri);
                }else {
                    AlertDialogUtil.showAlertDialog(requireContext(),"BajaCalifornia 360", msgIfFails,"Entendido");
                }
            });
        });

        workReportsBinding.btnReportC5Chedraui.btnReport.setOnClickListener(v -> {
            // The base URL is resolved from the role props before the token request, using the
            // same tag that visibleReportsPeruByRol matches to show this button. When the role has
            // no URL, getBaseUrlWebView returns its empty-string fallback.
            String baseUrl = getBaseUrlWebView("encuestas_chedraui_c5");
            workViewModel.getAccessToken((success, msgIfFails, token) -> {
                if(success){
                    String linkWebView = baseUrl+"API/cuenta360/access_token/"
                            + ConfigurationProfileUtils.getInstance().getId360()+"/"+token+"/Android";
                    Uri uri = BuilderUriForNavigationGeneralsUtils.uriToWebView(linkWebView, "C5-Chedraui");
                    Navigation.findNavController(requireView()).navigate(uri);
                }else {
                    AlertDialogUtil.showAlertDialog(requireContext(),"BajaCalifornia 360", msgIfFails,"Entendido");
                }
            });
        });

        workReportsBinding.btnReportDevolucionesChedraui.btnReport.setOnClickListener(v -> {
            // This follows the same pattern as the entry above, with its own role tag and title.
            String baseUrl = getBaseUrlWebView("devoluciones_chedraui");
            workViewModel.getAccessToken((success, msgIfFails, token) -> {
                if(success){
                    String linkWebView = baseUrl+"API/cuenta360/access_token/"
                            + ConfigurationProfileUtils.getInstance().getId360()+"/"+token+"/Android";
                    Uri uri = BuilderUriForNavigationGeneralsUtils.uriToWebView(linkWebView, "Devoluciones-Chedraui");
                    Navigation.findNavController(requireView()).navigate(uri);
                }else {
                    AlertDialogUtil.showAlertDialog(requireContext(),"BajaCalifornia 360", msgIfFails,"Entendido");
                }
            });
        });

        workReportsBinding.btnSaturatedNetwork.btnReport.setOnClickListener(v->{
            navigate(R.id.action_reportesTrabajoFragment_to_saturatedNetworkGraph);
        });

        // This entry opens the URL-entry dialog instead of navigating directly.
        workReportsBinding.btnWebViewTest.btnReport.setOnClickListener(v -> showAlertTest());

    }

    /**
     * Looks up the role by tag. It returns the role's urlWebView only when the role, its props and
     * a non-empty URL all exist; in every other case it returns the empty string.
     */
    private String getBaseUrlWebView(String tag){
        RoleResponse role = workViewModel.getRolesMap().get(tag);
        if(role != null && role.getProps() != null && !StringsUtils.isEmpty(role.getProps().getUrlWebView()) ){
            return role.getProps().getUrlWebView();
        }
        return "";
    }

    /**
     * Collects each role that has a non-empty web-view URL, then removes duplicates by idRole.
     */
    private List<RoleResponse> getAllRolesOfTypeWebView(){
        List<RoleResponse> rolesResult = new ArrayList<>();
        for (RoleResponse role : workViewModel.getRolesMap().values()) {
            if(role != null && role.getProps() != null && !StringsUtils.isEmpty(role.getProps().getUrlWebView()) ){
                rolesResult.add(role);
            }
        }
        // The merge function keeps the existing entry. For example, two roles with the same idRole
        // under different tags produce one result, the one met first while iterating the roles
        // map. Collectors.toMap builds a HashMap by default, so the returned list has no
        // guaranteed order.
        Map<String, RoleResponse> map = rolesResult.stream().collect(Collectors.toMap(RoleResponse::getIdRole, Function.identity(),
                (existing, replacement) -> existing));
        return new ArrayList<>(map.values());
    }

    /**
     * Alert que muestra un EditText con una url precargada y un botón
     * este al precsionar lleva al usuario a la web view de la url escrita
     * en el EditText
     */
    private void showAlertTest(){
        // Inflated with a null parent because the view is handed to the dialog builder, which
        // attaches it.
        View view = getLayoutInflater().inflate(R.layout.web_view_test_dialog, null);

        final EditText editTextUrl = view.findViewById(R.id.editTextUrl);
        Button buttonLoadUrl = view.findViewById(R.id.buttonLoadUrl);

        // Only a prefilled starting value; the user can edit it before loading.
        editTextUrl.setText("https://servicioselecto.platform.example:81/PruebasMovil");

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setView(view);
        // The dialog is created but not shown yet, so the button listener below can capture it and
        // dismiss it after navigating.
        AlertDialog alertDialog = builder.create();

        buttonLoadUrl.setOnClickListener(v -> {
            String url = editTextUrl.getText().toString();
            // An empty field is ignored: the dialog stays open and no feedback is given.
            if(!url.isEmpty()){
                Uri uri = BuilderUriForNavigationGeneralsUtils.uriToWebView(url, "WebView Test");
                // Uses the fragment's view, not v. Finding a NavController walks up the view
                // hierarchy, and the dialog's views are not inside the NavHost.
                Navigation.findNavController(WorkReportsFragment.this.requireView()).navigate(uri);
                alertDialog.dismiss();
            }
        });

        // getWindow is available once create() has run. A transparent window background leaves
        // only the inflated layout's own background visible, instead of the default dialog frame.
        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        alertDialog.getWindow().setBackgroundDrawable(colorDrawable);

        alertDialog.show();
    }

    @Override
    public void initVm() {
        // Both calls start loads whose results arrive through the LiveData observed below, so the
        // UI does not change synchronously here.
        workViewModel.getWorkProfileInfo();
        workViewModel.getAllRolesAndProps();
        // The roles observer is registered right after the loads start, so it receives the roles
        // list whenever the view model publishes it.
        visibleReportsPeruByRol();
        // Handles a ready flag that is already true when initVm runs. The observer on the next
        // line handles later changes to true.
        if (Boolean.TRUE.equals(workViewModel.getReadyWorkInfo().getValue())) {
            visibleGroupsReports();
        }
        // visibleGroupsReports is passed as the callback, so each true value recomputes which
        // container group is visible.
        LiveDataUtil.observerOnlyTrue(workViewModel.getReadyWorkInfo(),getViewLifecycleOwner(),this::visibleGroupsReports);
        setNamesToTheReports();
        // Each non-null module value is handed back to the view model's loadInfo.
        LiveDataUtil.observerNoNull(workViewModel.getClaro360Modulo(), getViewLifecycleOwner(), claro360Information -> workViewModel.loadInfo(claro360Information));
    }

    /**
     * The labels are set in code because the included entries all expose the same inner btnReport,
     * so the text cannot come from a shared layout. Two entries get "Historial" and two get the
     * same symptom-control label.
     */
    public void setNamesToTheReports() {
        workReportsBinding.btnSymptomFileClaro.btnReport.setText("Control de Sintomatología");
        workReportsBinding.btnSymptomControl.btnReport.setText("Control de Sintomatología");
        workReportsBinding.btnSupervisionContracts.btnReport.setText("Supervisión de Contratas");
        workReportsBinding.btnSupervisionClaro.btnReport.setText("Supervisión de Claro Campo");
        workReportsBinding.btnBiosecurityElements.btnReport.setText("Elementos de Bioseguridad");
        workReportsBinding.btnImplementationBioSecurityTools.btnReport.setText("Herramientas más implementos de bioseguridad");
        workReportsBinding.btnCheckListTools.btnReport.setText("Checklist de herramientas");
        workReportsBinding.btnCheckListV2.btnReport.setText("Checklist de herramientas V2");
        workReportsBinding.btnSUpervisionClaroAltaNueva.btnReport.setText("Formulario de Supervisión");
        workReportsBinding.btnWorkMap.btnReport.setText("Mapa de seguimiento");
        workReportsBinding.btnWorkAssignments.btnReport.setText("Gestión de trabajos");
        workReportsBinding.btnAudit.btnReport.setText("Auditorias");
        workReportsBinding.btnReportZicSva.btnReport.setText("Reporte ZIC");
        workReportsBinding.btnScanProductsChedraui.btnReport.setText("ISChedraui");
        workReportsBinding.btnReportRiskAnalysis.btnReport.setText("Nuevo reporte");
        workReportsBinding.btnReportResidentialMarket.btnReport.setText("Mercado Residencial");
        workReportsBinding.btnRemoteSupport.btnReport.setText("Seguimiento Programación");
        workReportsBinding.btnReportIschedraui.btnReport.setText("Chedraui");
        workReportsBinding.btnReportHistoryPeru.btnReport.setText("Historial");
        workReportsBinding.btnReportChedaruiExpirations.btnReport.setText("Caducidades");
        workReportsBinding.btnSupervisionDominicana.btnReport.setText("Supervision Dominicana");
        workReportsBinding.btnDirectVisit.btnReport.setText("Visita Directa");
        workReportsBinding.btnReportRiskAnalysisMenu.btnReport.setText("Analisis de riesgo");
        workReportsBinding.btnReportRiskAnalysisHistory.btnReport.setText("Historial");
        workReportsBinding.btnReportZicPerception.btnReport.setText("Registro de Percepción del Coordinador");
        workReportsBinding.btnReportCaminatas.btnReport.setText("Caminatas");
        workReportsBinding.btnSaturatedNetwork.btnReport.setText("Red Saturada");
        workReportsBinding.btnWebViewTest.btnReport.setText("WebView Test");
        workReportsBinding.btnReportC5Chedraui.btnReport.setText("C5 Chedraui");
        workReportsBinding.btnReportDevolucionesChedraui.btnReport.setText("Devoluciones Chedraui");
    }

    /**
     * User type "353" takes priority. In that branch only reportsWithRolNo360NoPeru is shown, and
     * the other two containers are left as they are. For any other type, exactly one of
     * linearClaroReportsContainer and reportesPeru is shown, chosen by isProfilePeru.
     */
    public void visibleGroupsReports() {
        // isProfilePeru is computed before the "353" check but is read only in the else branch.
        // For example, user type "189" shows reportesPeru and hides the other container, and "abc"
        // does the reverse. The comparison ignores case.
        boolean isProfilePeru = StringsUtils.equalsIgnoreCase(workViewModel.getUserType(), "189");
        if (StringsUtils.equalsIgnoreCase(workViewModel.getUserType(), "353")) {
            ViewUtils.changeVisibility(workReportsBinding.reportsWithRolNo360NoPeru, true);
        } else {
            ViewUtils.changeVisibility(workReportsBinding.linearClaroReportsContainer, !isProfilePeru);
            ViewUtils.changeVisibility(workReportsBinding.reportesPeru, isProfilePeru);
        }
    }

    /**
     * Observes the roles list, but that list is only used as an emptiness guard; the buttons are
     * driven by the keys of the roles map. Visibility is only ever set to true here, so a button
     * shown by an earlier emission stays shown.
     */
    public void visibleReportsPeruByRol() {
        LiveDataUtil.observerNoNull(workViewModel.getAllRoles(), getViewLifecycleOwner(), strings -> {
            // On an empty list or a null map the method returns before the empty-notice check, so
            // tvEmptyReports keeps its previous visibility.
            if(ListUtils.isEmpty(strings) || workViewModel.getRolesMap() == null){
                return;
            }
            // Example: keys "zic", "auditor" and "other" show btnReportZicSva and btnAudit.
            // "other" matches no case and is only logged.
            for (String tagRole : workViewModel.getRolesMap().keySet()) {
                Timber.d("visibleReportsPeruByRol>  tag role : "+tagRole);
                switch (tagRole){
                    case "control_symptomatology":
                        ViewUtils.changeVisibility(workReportsBinding.btnSymptomFileClaro.getRoot(),true);
                        break;
                    case "form_supervision":
                        ViewUtils.changeVisibility(workReportsBinding.btnSUpervisionClaroAltaNueva.getRoot(),true);
                        break;
                    case "map_followup":
                        ViewUtils.changeVisibility(workReportsBinding.btnWorkMap.getRoot(),true);
                        break;
                    case "work_management":
                        ViewUtils.changeVisibility(workReportsBinding.btnWorkAssignments.getRoot(),true);
                        break;
                    case "checklist":
                        ViewUtils.changeVisibility(workReportsBinding.btnCheckListTools.getRoot(),true);
                        break;
                    case "auditor":
                        ViewUtils.changeVisibility(workReportsBinding.btnAudit.getRoot(),true);
                        break;
                    case "risk_analysis":
                        // This tag shows only the menu entry. Its click acts on containerSst,
                        // which holds the new-report and history entries.
                        ViewUtils.changeVisibility(workReportsBinding.btnReportRiskAnalysisMenu.getRoot(),true);
                        break;
                    case "zic":
                        ViewUtils.changeVisibility(workReportsBinding.btnReportZicSva.getRoot(),true);
                        break;
                    case "support_remote":
                        ViewUtils.changeVisibility(workReportsBinding.btnRemoteSupport.getRoot(),true);
                        break;
                    case "rejection_reprogramming":
                        // This case and "work_additional" target plain views rather than include
                        // roots, so getRoot() is not called.
                        ViewUtils.changeVisibility(workReportsBinding.containerRejectionReprogramming,true);
                        break;
                    case "residential_market":
                        ViewUtils.changeVisibility(workReportsBinding.btnReportResidentialMarket.getRoot(),true);
                        break;
                    case "history_peru_homologado":
                        ViewUtils.changeVisibility(workReportsBinding.btnReportHistoryPeru.getRoot(),true);
                        break;
                    case "chedraui":
                        ViewUtils.changeVisibility(workReportsBinding.btnReportIschedraui.getRoot(),true);
                        break;
                    case "direct_visit":
                        ViewUtils.changeVisibility(workReportsBinding.btnDirectVisit.getRoot(),true);
                        break;
                    case "dominicana_supervision":
                        ViewUtils.changeVisibility(workReportsBinding.btnSupervisionDominicana.getRoot(),true);
                        break;
                    case "caminatas":
                        ViewUtils.changeVisibility(workReportsBinding.btnReportCaminatas.getRoot(),true);
                        break;
                    case "expirations":
                        ViewUtils.changeVisibility(workReportsBinding.btnReportChedaruiExpirations.getRoot(),true);
                        break;
                    case "work_additional":
                        ViewUtils.changeVisibility(workReportsBinding.btnWorksAdditional,true);
                        break;
                    case "red_saturada_cintillos":
                        ViewUtils.changeVisibility(workReportsBinding.btnSaturatedNetwork.getRoot(),true);
                        break;
                    case "zic_perception":
                        ViewUtils.changeVisibility(workReportsBinding.btnReportZicPerception.getRoot(),true);
                        break;
                    case "encuestas_chedraui_c5":
                        ViewUtils.changeVisibility(workReportsBinding.btnReportC5Chedraui.getRoot(),true);
                        break;
                    case "devoluciones_chedraui":
                        ViewUtils.changeVisibility(workReportsBinding.btnReportDevolucionesChedraui.getRoot(),true);
                        break;
                }
            }

            // Muestra el aviso de vacío cuando reportesPeru no tiene vistas
            List<View> views = ViewUtils.getAllViewsFromViewGroup(workReportsBinding.reportesPeru, View.class, true);
            ViewUtils.changeVisibility(workReportsBinding.tvEmptyReports, ListUtils.isEmpty(views));

        });
    }


    @Override
    public void configByFlavor(Constants.FLAVOR_APP configApp) {
        // Only MEXICO360 has a case here. Every other flavor leaves the views as the layout
        // defines them.
        switch (configApp) {
            case MEXICO360:
                ViewUtils.changeVisibility(workReportsBinding.containerReportSanitary, false);
                break;
        }
    }

    @Override
    public void configViewForCountry(CountryUtils.COUNTRY currentCountry) {
        //ocultar clases segun mercado
        if (currentCountry == CountryUtils.COUNTRY.USA) {
            ViewUtils.changeVisibility(workReportsBinding.containerReportIncidents, false);
        }
    }

}
