package com.global.imac.global360.ui.adapter.communications.messenger;

import android.view.View;

/** A text message that holds a web address, received. */
public class IncomingTextWithWebSiteViewHolder extends MessengerViewHolder {

    public IncomingTextWithWebSiteViewHolder(View itemView, Object payload) {
        super(itemView, payload);
    }
}
