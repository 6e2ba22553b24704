package com.global.imac.global360.ui.feature.home.sections;

/** A tab of the home pager: a screen with the name its tab shows. */
public interface IHomeSection {
    String sectionTabName();
}
