package com.global.imac.global360.ui.adapter.communications.directory;

import com.global.imac.global360.data.model.dataclasses.interfaces.IContact;

/** The frequent contacts list; only its click listener is used in this project. */
public class FrequentContactsAdapter {

    public interface OnFrequentListener {
        void onClickItem(String idItem, IContact contact);
    }
}
