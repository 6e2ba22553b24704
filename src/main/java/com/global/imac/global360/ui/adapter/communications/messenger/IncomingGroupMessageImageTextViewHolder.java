package com.global.imac.global360.ui.adapter.communications.messenger;

import android.view.View;

/** An image message, with its caption, received. */
public class IncomingGroupMessageImageTextViewHolder extends MessengerViewHolder {

    public IncomingGroupMessageImageTextViewHolder(View itemView, Object payload) {
        super(itemView, payload);
    }
}
