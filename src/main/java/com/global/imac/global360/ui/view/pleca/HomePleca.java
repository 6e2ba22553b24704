package com.global.imac.global360.ui.view.pleca;

/** The home cards (plecas). */
public final class HomePleca {

    /** A home card, as its listener is told which one was pressed. */
    public interface IPleca {
    }

    private HomePleca() {
    }
}
