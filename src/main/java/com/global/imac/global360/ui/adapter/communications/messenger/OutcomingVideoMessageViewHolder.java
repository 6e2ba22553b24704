package com.global.imac.global360.ui.adapter.communications.messenger;

import android.view.View;

/** A video message, sent by the user. */
public class OutcomingVideoMessageViewHolder extends MessengerViewHolder {

    public OutcomingVideoMessageViewHolder(View itemView, Object payload) {
        super(itemView, payload);
    }
}
