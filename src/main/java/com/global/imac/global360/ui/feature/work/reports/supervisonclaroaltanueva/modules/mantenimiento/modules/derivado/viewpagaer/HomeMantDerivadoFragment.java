package com.global.imac.global360.ui.feature.work.reports.supervisonclaroaltanueva.modules.mantenimiento.modules.derivado.viewpagaer;

/** The tabs of this screen that are open; the view model sends the answers of those tabs only. */
public class HomeMantDerivadoFragment {
    public static boolean TAB_LLAMADASNOCONCRETAN;
    public static boolean TAB_NUMNOEXISTE;
    public static boolean TAB_PROBLEMSVA;
    public static boolean TAB_DEGRADACIONHFC;
    public static boolean TAB_DEGRADACIONFTTH;
    public static boolean TAB_SINSERVICIOHFC;
    public static boolean TAB_SINSERVICIOFTTH;
}
