package com.global.imac.global360.ui.feature.work.reports.supervisonclaroaltanueva.modules.mantenimiento.modules.cablesinternos.viewpager;

/** The tabs of this screen that are open; the view model sends the answers of those tabs only. */
public class HomeMantCablesInternosFragment {
    public static boolean TAB_EMTA;
    public static boolean TAB_ONT;
    public static boolean TAB_TELÉFONO;
    public static boolean TAB_CATV;
    public static boolean TAB_IPTV;
    public static boolean TAB_HDMIRCA;
    public static boolean TAB_UTP;
    public static boolean TAB_COAXIALCATV;
}
