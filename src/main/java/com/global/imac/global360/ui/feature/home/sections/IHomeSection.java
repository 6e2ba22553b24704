package com.global.imac.global360.ui.feature.home.sections;

/** A section of a home page: the pages show each section under its tab name. */
public interface IHomeSection {
    String sectionTabName();
}
