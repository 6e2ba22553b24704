/*
 * Extends the shared chat-row binding with a click handler on the message text. The payload is
 * checked at tap time, so a payload of another type, or a message with no files, makes the tap do
 * nothing.
 */
package com.global.imac.global360.ui.adapter.communications.messenger;

import android.view.View;

import com.global.imac.global360.R;
import com.global.imac.global360.data.model.dataclasses.MessageMessenger;

/** A document message; a tap on its name hands the file's address to the payload's listener. */
public class IncomingFileMessageViewHolder extends MessengerViewHolder {

    public static class Payload {
        /**
         * Read on each tap, so it can be assigned after the holders exist.
         */
        public OnFileClickListener onFileClickListener;
    }

    public interface OnFileClickListener {
        void onFileClick(String url);
    }

    public IncomingFileMessageViewHolder(View itemView, Object payload) {
        super(itemView, payload);
    }

    @Override
    public void onBind(MessageMessenger message) {
        super.onBind(message);
        itemView.findViewById(R.id.messageText).setOnClickListener(v -> {
            // Only the first file's URL is sent, even when several files are attached.
            if (payload instanceof Payload && !message.getFilesMessage().isEmpty()) {
                ((Payload) payload).onFileClickListener.onFileClick(message.getFilesMessage().get(0).getUrl());
            }
        });
    }
}
