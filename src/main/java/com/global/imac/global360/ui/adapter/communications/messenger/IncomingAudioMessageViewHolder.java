/*
 * Uses MessengerViewHolder's binding unchanged for received audio rows; the payload is passed up
 * as given.
 */
package com.global.imac.global360.ui.adapter.communications.messenger;

import android.view.View;

/** An audio message, received. */
public class IncomingAudioMessageViewHolder extends MessengerViewHolder {

    public IncomingAudioMessageViewHolder(View itemView, Object payload) {
        super(itemView, payload);
    }
}
