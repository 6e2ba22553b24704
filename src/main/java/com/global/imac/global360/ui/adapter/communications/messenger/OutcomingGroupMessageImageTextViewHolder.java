package com.global.imac.global360.ui.adapter.communications.messenger;

import android.view.View;

/** An image message, with its caption, sent by the user. */
public class OutcomingGroupMessageImageTextViewHolder extends MessengerViewHolder {

    public OutcomingGroupMessageImageTextViewHolder(View itemView, Object payload) {
        super(itemView, payload);
    }
}
