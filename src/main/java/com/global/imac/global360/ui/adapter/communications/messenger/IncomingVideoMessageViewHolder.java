/*
 * Uses MessengerViewHolder's binding unchanged for received video rows; the payload is passed up
 * as given.
 */
package com.global.imac.global360.ui.adapter.communications.messenger;

import android.view.View;

/** A video message, received. */
public class IncomingVideoMessageViewHolder extends MessengerViewHolder {

    public IncomingVideoMessageViewHolder(View itemView, Object payload) {
        super(itemView, payload);
    }
}
