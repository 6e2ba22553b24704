// Stand-in for ChatKit (com.stfalcon.chatkit), which no registry serves: shows each message with the
// holder registered for its content type, the sender's own messages with the outgoing holder.
package com.stfalcon.chatkit.messages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.commons.models.MessageContentType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MessagesListAdapter<M extends IMessage> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnMessageViewClickListener<M> {
        void onMessageViewClick(View view, M message);
    }

    public interface OnMessageViewLongClickListener<M> {
        void onMessageViewLongClick(View view, M message);
    }

    public interface OnMessageLongClickListener<M> {
        void onMessageLongClick(M message);
    }

    public interface OnLoadMoreListener {
        void onLoadMore(int page, int totalItemsCount);
    }

    private final String senderId;
    private final MessageHolders holders;
    private final ImageLoader imageLoader;
    /** Newest first: position 0 is at the bottom of the list. */
    private final List<M> items = new ArrayList<>();
    private OnMessageViewClickListener<M> clickListener;
    private OnMessageLongClickListener<M> longClickListener;
    private OnLoadMoreListener loadMoreListener;

    public MessagesListAdapter(String senderId, MessageHolders holders, ImageLoader imageLoader) {
        this.senderId = senderId;
        this.holders = holders;
        this.imageLoader = imageLoader;
    }

    public void setOnMessageViewClickListener(OnMessageViewClickListener<M> listener) {
        clickListener = listener;
    }

    public void setOnMessageLongClickListener(OnMessageLongClickListener<M> listener) {
        longClickListener = listener;
    }

    public void setLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /** Adds a newer message at the bottom. */
    public void addToStart(M message, boolean scroll) {
        // The scroll flag is ignored here; ChatKit scrolls to the newest message when it is true.
        items.add(0, message);
        notifyItemInserted(0);
    }

    /** Adds older messages above the ones shown; reverse when the list comes oldest first. */
    public void addToEnd(List<M> messages, boolean reverse) {
        if (reverse) Collections.reverse(messages);
        int start = items.size();
        items.addAll(messages);
        notifyItemRangeInserted(start, messages.size());
        // Calling the listener right after adding is this stub's own behaviour; ChatKit calls it
        // from the list's scroll listener as the user nears the oldest messages.
        if (loadMoreListener != null && !messages.isEmpty()) loadMoreListener.onLoadMore(start / Math.max(1, messages.size()), items.size());
    }

    /** Shows the message again where the one with its id stands. */
    public void update(M message) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId().equals(message.getId())) {
                items.set(i, message);
                notifyItemChanged(i);
                return;
            }
        }
    }

    public List<M> getItems() {
        return items;
    }

    /** 2 × the content type's index, plus 1 for the own user's; -1 and -2 when no checker accepts it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public int getItemViewType(int position) {
        M message = items.get(position);
        boolean own = senderId != null && senderId.equals(message.getSenderId());
        for (int i = 0; i < holders.types.size(); i++) {
            MessageHolders.ContentType type = holders.types.get(i);
            if (message instanceof MessageContentType && ((MessageHolders.ContentChecker) type.checker).hasContentFor((MessageContentType) message, type.type)) {
                return 2 * i + (own ? 1 : 0);
            }
        }
        return own ? -1 : -2;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Messages that no checker accepts get a bare TextView here; ChatKit has built-in text and
        // image holders for them.
        if (viewType < 0) {
            TextView text = new TextView(parent.getContext());
            return new RecyclerView.ViewHolder(text) {
            };
        }
        MessageHolders.ContentType type = holders.types.get(viewType / 2);
        int side = viewType % 2;
        View view = LayoutInflater.from(parent.getContext()).inflate(type.layouts[side], parent, false);
        try {
            // Only a public (View, Object) constructor works here; ChatKit also falls back to a
            // (View) constructor and reaches non-public ones.
            MessageHolders.BaseMessageViewHolder<?> holder = type.holders[side].getConstructor(View.class, Object.class).newInstance(view, type.payloads[side]);
            holder.imageLoader = imageLoader;
            return holder;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        M message = items.get(position);
        if (holder instanceof MessageHolders.BaseMessageViewHolder) {
            ((MessageHolders.BaseMessageViewHolder<M>) holder).onBind(message);
        } else {
            ((TextView) holder.itemView).setText(message.getText());
        }
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) clickListener.onMessageViewClick(v, message);
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (longClickListener != null) longClickListener.onMessageLongClick(message);
            return longClickListener != null;
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
