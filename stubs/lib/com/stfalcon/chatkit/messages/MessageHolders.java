// Stand-in for ChatKit (com.stfalcon.chatkit), which no registry serves: the holders of each content
// type, incoming and outgoing, chosen for a message by the content checker.
package com.stfalcon.chatkit.messages;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.commons.models.MessageContentType;

import java.util.ArrayList;
import java.util.List;

public class MessageHolders {

    public interface ContentChecker<M extends MessageContentType> {
        boolean hasContentFor(M message, byte type);
    }

    /** A row of the list; built by reflection with (View, Object payload). */
    public abstract static class BaseMessageViewHolder<M> extends RecyclerView.ViewHolder {
        protected final Object payload;
        protected ImageLoader imageLoader;

        public BaseMessageViewHolder(View itemView, Object payload) {
            super(itemView);
            this.payload = payload;
        }

        public abstract void onBind(M message);
    }

    static final class ContentType {
        final byte type;
        final Class<? extends BaseMessageViewHolder<?>>[] holders;
        final Object[] payloads;
        final int[] layouts;
        final ContentChecker<?> checker;

        ContentType(byte type, Class<? extends BaseMessageViewHolder<?>>[] holders, Object[] payloads, int[] layouts, ContentChecker<?> checker) {
            this.type = type;
            this.holders = holders;
            this.payloads = payloads;
            this.layouts = layouts;
            this.checker = checker;
        }
    }

    final List<ContentType> types = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public <M extends MessageContentType> MessageHolders registerContentType(byte type,
            Class<? extends BaseMessageViewHolder<M>> incomingHolder, Object incomingPayload, int incomingLayout,
            Class<? extends BaseMessageViewHolder<M>> outcomingHolder, Object outcomingPayload, int outcomingLayout,
            ContentChecker<M> checker) {
        // Nothing rejects a type of 0 here; ChatKit's registerContentType throws for it.
        types.add(new ContentType(type, new Class[]{incomingHolder, outcomingHolder}, new Object[]{incomingPayload, outcomingPayload},
                new int[]{incomingLayout, outcomingLayout}, checker));
        return this;
    }

    public <M extends MessageContentType> MessageHolders registerContentType(byte type,
            Class<? extends BaseMessageViewHolder<M>> incomingHolder, int incomingLayout,
            Class<? extends BaseMessageViewHolder<M>> outcomingHolder, int outcomingLayout,
            ContentChecker<M> checker) {
        return registerContentType(type, incomingHolder, null, incomingLayout, outcomingHolder, null, outcomingLayout, checker);
    }
}
