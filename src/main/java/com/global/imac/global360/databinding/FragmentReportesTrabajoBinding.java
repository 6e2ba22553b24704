/*
 * Inflates the work-reports menu and holds a reference to each report entry, to several
 * LinearLayout containers and to the empty-state text. Entries come in two kinds: plain Button
 * fields, and fields typed ItemButtonReportBinding, whose looked-up view is passed to that
 * binding's bind method. Every reference is resolved once in the constructor, no other state is
 * kept, and setLifecycleOwner accepts an owner without using it.
 */
package com.global.imac.global360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.global.imac.global360.R;

/** Binding of fragment_reportes_trabajo (written by hand: this build has no data-binding compiler). */
public class FragmentReportesTrabajoBinding {
    /**
     * Holds the view that inflate returned; getRoot hands it out and the constructor searches
     * beneath it for every field.
     */
    private final View root;
    /**
     * Container and button fields are separate lookups, so this class does not record which
     * buttons sit inside which container; that comes from the layout file alone.
     */
    public final LinearLayout containerReportSanitary;
    public final Button btnSanitarySecurity;
    public final Button btnProtectiveEquipment;
    public final Button btnScreeningTest;
    public final Button btnDailyReport;
    public final Button btnTestMouthCover;
    public final LinearLayout containerReportIncidents;
    public final Button btnIncidentsEvents;
    public final Button btnWorkHours;
    public final Button btnTaxisDocuments;
    /**
     * reportsWithRolNo360NoPeru is looked up like any other container; nothing in this class reads
     * or changes its visibility.
     */
    public final LinearLayout reportsWithRolNo360NoPeru;
    /**
     * From here on many entries are ItemButtonReportBinding wrappers rather than views; such a
     * field is not a View, so View methods are reached through the binding's own members.
     */
    public final ItemButtonReportBinding btnCheckListV2;
    public final ItemButtonReportBinding btnScanProductsChedraui;
    public final ItemButtonReportBinding btnWebViewTest;
    public final LinearLayout linearClaroReportsContainer;
    public final ItemButtonReportBinding btnSymptomControl;
    public final ItemButtonReportBinding btnSupervisionContracts;
    public final ItemButtonReportBinding btnSupervisionClaro;
    public final ItemButtonReportBinding btnBiosecurityElements;
    public final ItemButtonReportBinding btnImplementationBioSecurityTools;
    public final LinearLayout reportesPeru;
    public final ItemButtonReportBinding btnSymptomFileClaro;
    public final ItemButtonReportBinding btnSUpervisionClaroAltaNueva;
    public final ItemButtonReportBinding btnWorkMap;
    public final ItemButtonReportBinding btnWorkAssignments;
    public final ItemButtonReportBinding btnCheckListTools;
    public final ItemButtonReportBinding btnAudit;
    public final ItemButtonReportBinding btnReportRiskAnalysisMenu;
    public final LinearLayout containerSst;
    public final ItemButtonReportBinding btnReportRiskAnalysis;
    public final ItemButtonReportBinding btnReportRiskAnalysisHistory;
    public final ItemButtonReportBinding btnReportZicSva;
    public final ItemButtonReportBinding btnRemoteSupport;
    public final LinearLayout containerRejectionReprogramming;
    /**
     * Plain Button fields mixed in among the wrapped ones, here and at btnWorksAdditional, are the
     * views themselves and take listeners directly.
     */
    public final Button btnRejectionReprogramming;
    public final LinearLayout containerReportsRejectionReprogramming;
    public final Button btnRejectedReprogramming;
    public final Button btnRejected;
    public final Button btnHistoryCases;
    public final ItemButtonReportBinding btnReportResidentialMarket;
    public final ItemButtonReportBinding btnReportHistoryPeru;
    public final ItemButtonReportBinding btnReportIschedraui;
    public final ItemButtonReportBinding btnDirectVisit;
    public final ItemButtonReportBinding btnSupervisionDominicana;
    public final ItemButtonReportBinding btnReportCaminatas;
    public final ItemButtonReportBinding btnReportChedaruiExpirations;
    public final Button btnWorksAdditional;
    public final ItemButtonReportBinding btnSaturatedNetwork;
    public final ItemButtonReportBinding btnReportZicPerception;
    public final ItemButtonReportBinding btnReportC5Chedraui;
    public final ItemButtonReportBinding btnReportDevolucionesChedraui;
    /**
     * The only TextView field; every other field is a container, a button or a button wrapper.
     */
    public final TextView tvEmptyReports;

    /**
     * One findViewById per id, in field order. An id missing from the inflated tree yields null; a
     * plain field stores that null, while for a wrapped field the null is what
     * ItemButtonReportBinding.bind receives.
     */
    private FragmentReportesTrabajoBinding(View root) {
        this.root = root;
        containerReportSanitary = root.findViewById(R.id.containerReportSanitary);
        btnSanitarySecurity = root.findViewById(R.id.btnSanitarySecurity);
        btnProtectiveEquipment = root.findViewById(R.id.btnProtectiveEquipment);
        btnScreeningTest = root.findViewById(R.id.btnScreeningTest);
        btnDailyReport = root.findViewById(R.id.btnDailyReport);
        btnTestMouthCover = root.findViewById(R.id.btnTestMouthCover);
        containerReportIncidents = root.findViewById(R.id.containerReportIncidents);
        btnIncidentsEvents = root.findViewById(R.id.btnIncidentsEvents);
        btnWorkHours = root.findViewById(R.id.btnWorkHours);
        btnTaxisDocuments = root.findViewById(R.id.btnTaxisDocuments);
        reportsWithRolNo360NoPeru = root.findViewById(R.id.reportsWithRolNo360NoPeru);
        // The id is looked up on this screen's root and the result passed to bind; the wrapper is
        // built here once and, being final, is the same object for the binding's whole lifetime.
        btnCheckListV2 = ItemButtonReportBinding.bind(root.findViewById(R.id.btnCheckListV2));
        btnScanProductsChedraui = ItemButtonReportBinding.bind(root.findViewById(R.id.btnScanProductsChedraui));
        btnWebViewTest = ItemButtonReportBinding.bind(root.findViewById(R.id.btnWebViewTest));
        linearClaroReportsContainer = root.findViewById(R.id.linearClaroReportsContainer);
        btnSymptomControl = ItemButtonReportBinding.bind(root.findViewById(R.id.btnSymptomControl));
        btnSupervisionContracts = ItemButtonReportBinding.bind(root.findViewById(R.id.btnSupervisionContracts));
        btnSupervisionClaro = ItemButtonReportBinding.bind(root.findViewById(R.id.btnSupervisionClaro));
        btnBiosecurityElements = ItemButtonReportBinding.bind(root.findViewById(R.id.btnBiosecurityElements));
        btnImplementationBioSecurityTools = ItemButtonReportBinding.bind(root.findViewById(R.id.btnImplementationBioSecurityTools));
        reportesPeru = root.findViewById(R.id.reportesPeru);
        btnSymptomFileClaro = ItemButtonReportBinding.bind(root.findViewById(R.id.btnSymptomFileClaro));
        btnSUpervisionClaroAltaNueva = ItemButtonReportBinding.bind(root.findViewById(R.id.btnSUpervisionClaroAltaNueva));
        btnWorkMap = ItemButtonReportBinding.bind(root.findViewById(R.id.btnWorkMap));
        btnWorkAssignments = ItemButtonReportBinding.bind(root.findViewById(R.id.btnWorkAssignments));
        btnCheckListTools = ItemButtonReportBinding.bind(root.findViewById(R.id.btnCheckListTools));
        btnAudit = ItemButtonReportBinding.bind(root.findViewById(R.id.btnAudit));
        btnReportRiskAnalysisMenu = ItemButtonReportBinding.bind(root.findViewById(R.id.btnReportRiskAnalysisMenu));
        containerSst = root.findViewById(R.id.containerSst);
        btnReportRiskAnalysis = ItemButtonReportBinding.bind(root.findViewById(R.id.btnReportRiskAnalysis));
        btnReportRiskAnalysisHistory = ItemButtonReportBinding.bind(root.findViewById(R.id.btnReportRiskAnalysisHistory));
        btnReportZicSva = ItemButtonReportBinding.bind(root.findViewById(R.id.btnReportZicSva));
        btnRemoteSupport = ItemButtonReportBinding.bind(root.findViewById(R.id.btnRemoteSupport));
        containerRejectionReprogramming = root.findViewById(R.id.containerRejectionReprogramming);
        btnRejectionReprogramming = root.findViewById(R.id.btnRejectionReprogramming);
        containerReportsRejectionReprogramming = root.findViewById(R.id.containerReportsRejectionReprogramming);
        btnRejectedReprogramming = root.findViewById(R.id.btnRejectedReprogramming);
        btnRejected = root.findViewById(R.id.btnRejected);
        btnHistoryCases = root.findViewById(R.id.btnHistoryCases);
        btnReportResidentialMarket = ItemButtonReportBinding.bind(root.findViewById(R.id.btnReportResidentialMarket));
        btnReportHistoryPeru = ItemButtonReportBinding.bind(root.findViewById(R.id.btnReportHistoryPeru));
        btnReportIschedraui = ItemButtonReportBinding.bind(root.findViewById(R.id.btnReportIschedraui));
        btnDirectVisit = ItemButtonReportBinding.bind(root.findViewById(R.id.btnDirectVisit));
        btnSupervisionDominicana = ItemButtonReportBinding.bind(root.findViewById(R.id.btnSupervisionDominicana));
        btnReportCaminatas = ItemButtonReportBinding.bind(root.findViewById(R.id.btnReportCaminatas));
        btnReportChedaruiExpirations = ItemButtonReportBinding.bind(root.findViewById(R.id.btnReportChedaruiExpirations));
        btnWorksAdditional = root.findViewById(R.id.btnWorksAdditional);
        btnSaturatedNetwork = ItemButtonReportBinding.bind(root.findViewById(R.id.btnSaturatedNetwork));
        btnReportZicPerception = ItemButtonReportBinding.bind(root.findViewById(R.id.btnReportZicPerception));
        btnReportC5Chedraui = ItemButtonReportBinding.bind(root.findViewById(R.id.btnReportC5Chedraui));
        btnReportDevolucionesChedraui = ItemButtonReportBinding.bind(root.findViewById(R.id.btnReportDevolucionesChedraui));
        // Looked up last, after all report entries; the order has no effect because each lookup is
        // independent of the others.
        tvEmptyReports = root.findViewById(R.id.tvEmptyReports);
    }

    /**
     * With attachToParent true LayoutInflater returns the parent, so root becomes the parent and
     * every lookup then searches all of it; with false or a null parent the inflated layout is the
     * root.
     */
    @NonNull
    public static FragmentReportesTrabajoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new FragmentReportesTrabajoBinding(inflater.inflate(R.layout.fragment_reportes_trabajo, parent, attachToParent));
    }

    /**
     * The owner argument is neither stored nor read, so any value, null included, leaves the
     * binding unchanged.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The layout binds no LiveData, so there is nothing to observe.
    }

    /**
     * Returns the view chosen in inflate: the inflated layout, or the parent when it was attached
     * during inflation.
     */
    @NonNull
    public View getRoot() {
        return root;
    }
}
