package com.global.imac.global360.ui.feature.work.reports.supervisonclaroaltanueva.modules.mantenimiento.modules.client.viewpager;

/** The tabs of this screen that are open; the view model sends the answers of those tabs only. */
public class HomeMantClienteFragment {
    public static boolean TAB_CONTROL;
    public static boolean TAB_ONTEMTADECONFIG;
    public static boolean TAB_REDINTHFC;
    public static boolean TAB_REDINTFTTH;
    public static boolean TAB_DISTRIBUCION;
    public static boolean TAB_TELFDESCONFIG;
    public static boolean TAB_EQUIPDESCONECT;
    public static boolean TAB_SINMINUTOS;
    public static boolean TAB_PROPCLIENTE;
}
