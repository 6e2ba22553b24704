/*
 * Inflates the chat-room details screen and keeps references to its photo, editable name and
 * description, participant list and empty-state text. setLifecycleOwner ties two view-model
 * streams to these views: the room object fills the name and description fields, and a URL stream
 * loads the room photo. setDirectoryVm has to run first, since setLifecycleOwner reads the view
 * model only when it is called.
 */
package com.global.imac.global360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.global.imac.global360.R;
import com.global.imac.global360.data.model.viewmodel.communication.directories.MessengerDetailsViewModel;
import com.global.imac.global360.ui.base.ImageManager;

/** Binding of fragment_messenger_details (written by hand: this build has no data-binding compiler). */
public class FragmentMessengerDetailsBinding {
    private final View root;
    public final ImageView ivPhotoRoom;
    public final Button btnEditPhoto;
    public final EditText tvContactDetailName;
    public final ImageView ivEditName;
    public final View containerDescriptionGroup;
    public final EditText tvDescription;
    public final ImageView ivEditDescription;
    public final View containerGroup;
    public final TextView tvQuantityParticipants;
    public final Button ivAddParticipant;
    public final RecyclerView rvParticipants;
    public final TextView tvEmptyChat;
    /**
     * Null until setDirectoryVm is called; read only by setLifecycleOwner.
     */
    private MessengerDetailsViewModel directoryVm;

    private FragmentMessengerDetailsBinding(View root) {
        this.root = root;
        ivPhotoRoom = root.findViewById(R.id.ivPhotoRoom);
        btnEditPhoto = root.findViewById(R.id.btnEditPhoto);
        tvContactDetailName = root.findViewById(R.id.tvContactDetailName);
        ivEditName = root.findViewById(R.id.ivEditName);
        containerDescriptionGroup = root.findViewById(R.id.containerDescriptionGroup);
        tvDescription = root.findViewById(R.id.tvDescription);
        ivEditDescription = root.findViewById(R.id.ivEditDescription);
        containerGroup = root.findViewById(R.id.containerGroup);
        tvQuantityParticipants = root.findViewById(R.id.tvQuantityParticipants);
        ivAddParticipant = root.findViewById(R.id.ivAddParticipant);
        rvParticipants = root.findViewById(R.id.rvParticipants);
        tvEmptyChat = root.findViewById(R.id.tvEmptyChat);
    }

    @NonNull
    public static FragmentMessengerDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new FragmentMessengerDetailsBinding(inflater.inflate(R.layout.fragment_messenger_details, parent, attachToParent));
    }

    public void setDirectoryVm(MessengerDetailsViewModel directoryVm) {
        this.directoryVm = directoryVm;
    }

    /** Shows the room's name, description and photo from the view model while the owner is alive. */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Returns early on a null owner or a missing view model without removing observers from
        // earlier calls; each complete call adds two more observers.
        if (lifecycleOwner == null || directoryVm == null) return;
        directoryVm.getChatRoomMutable().observe(lifecycleOwner, room -> {
            // A null room is skipped and the two fields keep what they showed. Each non-null room
            // overwrites both EditText fields, replacing anything the user had typed into them.
            if (room == null) return;
            tvContactDetailName.setText(room.getName());
            tvDescription.setText(room.getDescription());
        });
        directoryVm.getUrlPhotoRoom().observe(lifecycleOwner, url -> {
            // A null or empty URL leaves the current image in place; any other value goes to
            // ImageManager.getInstance().setImage to be loaded into ivPhotoRoom.
            if (url != null && !url.isEmpty()) ImageManager.getInstance().setImage(url, ivPhotoRoom);
        });
    }

    @NonNull
    public View getRoot() {
        return root;
    }
}
