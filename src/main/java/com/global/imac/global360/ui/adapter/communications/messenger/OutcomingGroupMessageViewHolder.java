package com.global.imac.global360.ui.adapter.communications.messenger;

import android.view.View;

/** A text message in a room, sent by the user. */
public class OutcomingGroupMessageViewHolder extends MessengerViewHolder {

    public OutcomingGroupMessageViewHolder(View itemView, Object payload) {
        super(itemView, payload);
    }
}
