package com.global.imac.global360.ui.feature.work.reports.supervisonclaroaltanueva.modules.topology.viewpager;

/** The tabs of this screen that are open; the view model sends the answers of those tabs only. */
public class TopologyFragment {
    public static boolean TAB_COVERTURA_WIFI;
    public static boolean TAB_DISTRIBUCION_RED_FTTH;
    public static boolean TAB_DISTRIBUCION_RED_HFC;
}
