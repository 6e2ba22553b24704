package com.global.imac.global360.ui.feature.work.reports.supervisonclaroaltanueva.modules.mantenimiento.modules.dispositivosinternos.viewpager;

/** The tabs of this screen that are open; the view model sends the answers of those tabs only. */
public class HomeMantDispositivosInternosFragment {
    public static boolean TAB_FUENTEDECO;
    public static boolean TAB_CONECTOROPTICO;
    public static boolean TAB_CONECTORFLOJO;
    public static boolean TAB_ROSETATEL;
    public static boolean TAB_ROSETAOPT;
}
