/*
 * Builds the NavDirections that leave the messenger screen: to a chat's details, to the call
 * screen and to an image preview. Each direction pairs an action id from R.id with its own Bundle
 * of arguments. The call and preview directions are fluent builders whose setters write into that
 * bundle and return the same object, so calls chain. Passing a direction to a NavController
 * navigates with that action and hands the bundle to the destination, where classes such as
 * MessengerDetailsFragmentArgs read the same keys back.
 */
package com.global.imac.global360.ui.feature.communications.messenger;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.global.imac.global360.R;

/** Safe Args directions of MessengerFragment (written by hand: this build has no Safe Args plugin). */
public class MessengerFragmentDirections {
    /**
     * Private, so the class is reached only through its static factories.
     */
    private MessengerFragmentDirections() {
    }

    /** An action with its arguments in a bundle. */
    abstract static class Action implements NavDirections {
        /**
         * Each action owns a new bundle, so two directions never share arguments. getArguments
         * returns this same instance, so a setter called after creation still reaches navigation.
         */
        final Bundle arguments = new Bundle();

        @NonNull
        @Override
        public Bundle getArguments() {
            return arguments;
        }
    }

    @NonNull
    public static NavDirections actionMessengerFragmentToMessengerDetailsFragment(@NonNull String chatUserId) {
        // An anonymous Action is enough here because chatUserId is the only argument and it is set
        // right below; no setters are offered for it.
        Action action = new Action() {
            @Override
            public int getActionId() {
                return R.id.action_messengerFragment_to_messengerDetailsFragment;
            }
        };
        // This key must match the one MessengerDetailsFragmentArgs.fromBundle checks, or that
        // screen throws IllegalArgumentException.
        action.arguments.putString("chatUserId", chatUserId);
        return action;
    }

    @NonNull
    public static ActionMessengerFragmentToCallHostFragment actionMessengerFragmentToCallHostFragment() {
        // No argument is set here; the caller chains the setters, and any key left unset is simply
        // absent from the bundle the call screen receives.
        return new ActionMessengerFragmentToCallHostFragment();
    }

    @NonNull
    public static ActionMessengerFragmentToImagePreviewFragment actionMessengerFragmentToImagePreviewFragment(@NonNull String imageUrl) {
        // imageUrl is stored through the builder's own setter, which returns the builder, so
        // further calls can chain.
        return new ActionMessengerFragmentToImagePreviewFragment().setImageUrl(imageUrl);
    }

    public static class ActionMessengerFragmentToImagePreviewFragment extends Action {
        public ActionMessengerFragmentToImagePreviewFragment setImageUrl(String imageUrl) { arguments.putString("imageUrl", imageUrl); return this; }

        @Override
        public int getActionId() {
            return R.id.action_messengerFragment_to_imagePreviewFragment;
        }
    }

    public static class ActionMessengerFragmentToCallHostFragment extends Action {
        /**
         * Every setter writes one key and returns this. Calling a setter twice keeps only the last
         * value, because Bundle put methods replace an existing key.
         */
        public ActionMessengerFragmentToCallHostFragment setTipoLlamada(String value) { arguments.putString("tipoLlamada", value); return this; }
        public ActionMessengerFragmentToCallHostFragment setId360Emisor(String value) { arguments.putString("id360Emisor", value); return this; }
        public ActionMessengerFragmentToCallHostFragment setId360Receptor(String value) { arguments.putString("id360Receptor", value); return this; }
        public ActionMessengerFragmentToCallHostFragment setIdCita(String value) { arguments.putString("idCita", value); return this; }
        /**
         * The flags are stored with putBoolean, so the receiving side must read them as booleans,
         * not strings.
         */
        public ActionMessengerFragmentToCallHostFragment setLlamadaPaciente(boolean value) { arguments.putBoolean("llamadaPaciente", value); return this; }
        public ActionMessengerFragmentToCallHostFragment setVideoCall(boolean value) { arguments.putBoolean("videoCall", value); return this; }
        public ActionMessengerFragmentToCallHostFragment setToken(String value) { arguments.putString("token", value); return this; }
        public ActionMessengerFragmentToCallHostFragment setApiKey(String value) { arguments.putString("apiKey", value); return this; }
        public ActionMessengerFragmentToCallHostFragment setSessionId(String value) { arguments.putString("sessionId", value); return this; }
        public ActionMessengerFragmentToCallHostFragment setSupervisionType(String value) { arguments.putString("supervisionType", value); return this; }
        public ActionMessengerFragmentToCallHostFragment setRoomName(String value) { arguments.putString("roomName", value); return this; }
        public ActionMessengerFragmentToCallHostFragment setName(String value) { arguments.putString("name", value); return this; }
        public ActionMessengerFragmentToCallHostFragment setUrl(String value) { arguments.putString("url", value); return this; }
        public ActionMessengerFragmentToCallHostFragment setIdLlamada(String value) { arguments.putString("idLlamada", value); return this; }
        public ActionMessengerFragmentToCallHostFragment setEmail(String value) { arguments.putString("email", value); return this; }
        public ActionMessengerFragmentToCallHostFragment setArea(String value) { arguments.putString("area", value); return this; }
        public ActionMessengerFragmentToCallHostFragment setUrlUser(String value) { arguments.putString("urlUser", value); return this; }
        public ActionMessengerFragmentToCallHostFragment setHost(boolean value) { arguments.putBoolean("host", value); return this; }

        @Override
        public int getActionId() {
            return R.id.action_messengerFragment_to_callHostFragment;
        }
    }
}
