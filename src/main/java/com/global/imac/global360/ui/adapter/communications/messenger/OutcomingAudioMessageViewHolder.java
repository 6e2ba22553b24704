package com.global.imac.global360.ui.adapter.communications.messenger;

import android.view.View;

/** An audio message, sent by the user. */
public class OutcomingAudioMessageViewHolder extends MessengerViewHolder {

    public OutcomingAudioMessageViewHolder(View itemView, Object payload) {
        super(itemView, payload);
    }
}
