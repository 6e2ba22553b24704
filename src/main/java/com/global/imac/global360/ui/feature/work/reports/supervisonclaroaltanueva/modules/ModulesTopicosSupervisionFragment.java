package com.global.imac.global360.ui.feature.work.reports.supervisonclaroaltanueva.modules;

/** The supervision report's topics screen: how a solution option names its code. */
public class ModulesTopicosSupervisionFragment {

    /** The code that a solution option starts with, as in "AB09 - Reinstalación" gives "AB09". */
    public static String getCodeSolution(String solution) {
        return solution.trim().split("[\\s-]+")[0];
    }
}
