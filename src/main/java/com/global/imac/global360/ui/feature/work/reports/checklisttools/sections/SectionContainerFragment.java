package com.global.imac.global360.ui.feature.work.reports.checklisttools.sections;

/** The sections of the tools checklist; only its "questionnaire complete" flag is in this project. */
public class SectionContainerFragment {
    public static boolean QUESTIONARI_COMPLETE = false;
}
