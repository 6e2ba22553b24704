/*
 * Base of the messenger row holders. onBind looks up the sender, text and time views by id and
 * fills them from the message. It loads the first file's image when the layout has an image view.
 * The file holders call super.onBind first and then add their click handling.
 */
package com.global.imac.global360.ui.adapter.communications.messenger;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.global.imac.global360.R;
import com.global.imac.global360.data.model.dataclasses.MessageMessenger;
import com.stfalcon.chatkit.messages.MessageHolders;

/** A chat row: sender, text or file name, time, and the first file's image where the row has one. */
public abstract class MessengerViewHolder extends MessageHolders.BaseMessageViewHolder<MessageMessenger> {

    public MessengerViewHolder(View itemView, Object payload) {
        super(itemView, payload);
    }

    @Override
    public void onBind(MessageMessenger message) {
        TextView sender = itemView.findViewById(R.id.messageSender);
        // Layouts without a sender view skip it, so one binding serves rows with and without a
        // name.
        if (sender != null) sender.setText(message.getNameSender());
        ((TextView) itemView.findViewById(R.id.messageText)).setText(message.getBodyMessageText());
        ((TextView) itemView.findViewById(R.id.messageTime)).setText(message.getTimeMessageWasSent());
        ImageView image = itemView.findViewById(R.id.image);
        // imageLoader comes from the chat library's base holder and can be unset. No image loads
        // without the loader, an image view and at least one file.
        if (image != null && imageLoader != null && !message.getFilesMessage().isEmpty()) {
            imageLoader.loadImage(image, message.getFilesMessage().get(0).getUrl(), null);
        }
    }
}
