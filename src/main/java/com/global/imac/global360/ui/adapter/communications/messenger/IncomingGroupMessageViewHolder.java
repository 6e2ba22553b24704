package com.global.imac.global360.ui.adapter.communications.messenger;

import android.view.View;

/** A text message in a room, received. */
public class IncomingGroupMessageViewHolder extends MessengerViewHolder {

    public IncomingGroupMessageViewHolder(View itemView, Object payload) {
        super(itemView, payload);
    }
}
