package com.global.imac.global360.ui.feature.work.reports.supervisonclaroaltanueva.modules.mantenimiento.modules.configuration.viewpgaer;

/** The tabs of this screen that are open; the view model sends the answers of those tabs only. */
public class HomeMantConfiguracionFragment {
    public static boolean TAB_ENVIOCOMANDO;
    public static boolean TAB_CONFIGURACIONAVANZADA;
    public static boolean TAB_PUERTOS;
    public static boolean TAB_WIFI;
    public static boolean TAB_EXTCOBWIFI;
    public static boolean TAB_REINICIOONT;
    public static boolean TAB_REINICIOEMTA;
    public static boolean TAB_CONFIGMESH;
}
