/*
 * Reads the single navigation argument of the chat details screen, the chatUserId string, out of
 * the bundle that screen received, and keeps it for the getter.
 */
package com.global.imac.global360.ui.feature.communications.messenger;

import android.os.Bundle;

import androidx.annotation.NonNull;

/** Safe Args arguments of MessengerDetailsFragment (written by hand: this build has no Safe Args plugin). */
public class MessengerDetailsFragmentArgs {
    private final String chatUserId;

    private MessengerDetailsFragmentArgs(String chatUserId) {
        this.chatUserId = chatUserId;
    }

    @NonNull
    public static MessengerDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        // Only the presence of the key is checked, so a key stored with a null value passes and
        // getChatUserId then returns null.
        if (!bundle.containsKey("chatUserId")) {
            throw new IllegalArgumentException("Required argument \"chatUserId\" is missing and does not have an android:defaultValue");
        }
        return new MessengerDetailsFragmentArgs(bundle.getString("chatUserId"));
    }

    public String getChatUserId() {
        return chatUserId;
    }
}
