/*
 * Inflates the messenger screen and holds typed references to its header, message list, upload
 * preview, attachment options, text input and audio-recording controls. Besides the view lookups
 * it keeps one piece of state, the view model, which setLifecycleOwner uses to feed the chat name
 * into tvChatName. The view model has to be set before the owner, because setLifecycleOwner reads
 * it only at the moment it is called and a later setMessengerVm starts no observation.
 */
package com.global.imac.global360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.LifecycleOwner;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.global.imac.global360.R;
import com.global.imac.global360.data.model.viewmodel.MessengerViewModel;
import com.global.imac.global360.ui.custom.RecorderVisualizer;
import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesList;

/** Binding of fragment_messenger (written by hand: this build has no data-binding compiler). */
public class FragmentMessengerBinding {
    private final View root;
    public final ImageView ivPersona;
    public final View containerInfoRoom;
    public final TextView tvChatName;
    public final TextView tvTypingChat;
    public final Button ivAudioCall;
    public final Button ivVideoCall;
    public final Button ivPayContact;
    public final ShimmerFrameLayout shimmerMessages;
    public final MessagesList msgListVideoCall;
    public final View frameUploadFile;
    public final ImageView ivThumbnailSend;
    public final Button btnUploadRetry;
    public final CardView cardMessengerOptions;
    public final Button btnGalleryMessenger;
    public final Button btnCamera;
    public final Button btnFiles;
    public final Button btnVideoSnap;
    public final LinearLayout linearChatMessageControls;
    public final MessageInput msgInputCall;
    public final Button btnRecAudio;
    public final LinearLayout linearRecordingControls;
    public final Button btnCancelAudioRecord;
    public final RecorderVisualizer visualizer;
    public final Button btnSendAudioRecord;
    public final View containerClosingRoom;
    /**
     * Stays null until setMessengerVm is called; only setLifecycleOwner reads it.
     */
    private MessengerViewModel messengerVm;

    /**
     * Each lookup runs once here; findViewById returns null for an id the inflated tree lacks, and
     * the field keeps that null.
     */
    private FragmentMessengerBinding(View root) {
        this.root = root;
        ivPersona = root.findViewById(R.id.ivPersona);
        containerInfoRoom = root.findViewById(R.id.containerInfoRoom);
        tvChatName = root.findViewById(R.id.tvChatName);
        tvTypingChat = root.findViewById(R.id.tvTypingChat);
        ivAudioCall = root.findViewById(R.id.ivAudioCall);
        ivVideoCall = root.findViewById(R.id.ivVideoCall);
        ivPayContact = root.findViewById(R.id.ivPayContact);
        shimmerMessages = root.findViewById(R.id.shimmerMessages);
        msgListVideoCall = root.findViewById(R.id.msgListVideoCall);
        frameUploadFile = root.findViewById(R.id.frameUploadFile);
        ivThumbnailSend = root.findViewById(R.id.ivThumbnailSend);
        btnUploadRetry = root.findViewById(R.id.btnUploadRetry);
        cardMessengerOptions = root.findViewById(R.id.cardMessengerOptions);
        btnGalleryMessenger = root.findViewById(R.id.btnGalleryMessenger);
        btnCamera = root.findViewById(R.id.btnCamera);
        btnFiles = root.findViewById(R.id.btnFiles);
        btnVideoSnap = root.findViewById(R.id.btnVideoSnap);
        linearChatMessageControls = root.findViewById(R.id.linearChatMessageControls);
        msgInputCall = root.findViewById(R.id.msgInputCall);
        btnRecAudio = root.findViewById(R.id.btnRecAudio);
        linearRecordingControls = root.findViewById(R.id.linearRecordingControls);
        btnCancelAudioRecord = root.findViewById(R.id.btnCancelAudioRecord);
        visualizer = root.findViewById(R.id.visualizer);
        btnSendAudioRecord = root.findViewById(R.id.btnSendAudioRecord);
        containerClosingRoom = root.findViewById(R.id.containerClosingRoom);
    }

    /**
     * When attachToParent is true, LayoutInflater returns the parent rather than the inflated
     * layout, so root and every lookup then start from the parent; with false, the parent only
     * supplies LayoutParams for the layout's top element.
     */
    @NonNull
    public static FragmentMessengerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new FragmentMessengerBinding(inflater.inflate(R.layout.fragment_messenger, parent, attachToParent));
    }

    /**
     * Only stores the reference; nothing is observed until setLifecycleOwner runs afterwards, and
     * replacing the view model does not detach an observer already registered on the old one.
     */
    public void setMessengerVm(MessengerViewModel messengerVm) {
        this.messengerVm = messengerVm;
    }

    /** Shows the room's name from the view model while the owner is alive. */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // A null owner or a view model not yet set makes the call do nothing, and it removes no
        // observers added earlier. Each successful call registers one more observer, so calling it
        // twice with the same owner sets the text twice per change.
        if (lifecycleOwner != null && messengerVm != null) {
            // LiveData calls the observer only while the owner is at least started and drops it
            // when the owner is destroyed; an owner that is already active gets the current value
            // straight away.
            messengerVm.getChatName().observe(lifecycleOwner, tvChatName::setText);
        }
    }

    @NonNull
    public View getRoot() {
        return root;
    }
}
