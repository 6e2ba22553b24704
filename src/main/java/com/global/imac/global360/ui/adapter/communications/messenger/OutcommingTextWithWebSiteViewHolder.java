package com.global.imac.global360.ui.adapter.communications.messenger;

import android.view.View;

/** A text message that holds a web address, sent by the user. */
public class OutcommingTextWithWebSiteViewHolder extends MessengerViewHolder {

    public OutcommingTextWithWebSiteViewHolder(View itemView, Object payload) {
        super(itemView, payload);
    }
}
