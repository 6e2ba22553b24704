/*
 * Builds the NavDirections for leaving the new call screen for the call graph. A fresh builder
 * collects the call's details into one Bundle through chained setters, and navigate reads the
 * action id and that Bundle from it. Keys that are never set are left out of the Bundle, so the
 * receiving side sees no value for them.
 */
package com.global.imac.global360.ui.feature.work;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.global.imac.global360.R;

/** Safe Args directions of NewCallFragment (written by hand: this build has no Safe Args plugin). */
public class NewCallFragmentDirections {
    /**
     * Private, so only the static factory is used.
     */
    private NewCallFragmentDirections() {
    }

    @NonNull
    public static ActionNewCallFragmentToCallGraph2 actionNewCallFragmentToCallGraph2() {
        // Returns a new builder each time, so separate calls never share argument values.
        return new ActionNewCallFragmentToCallGraph2();
    }

    /**
     * Each setter writes one key under its own name and returns this, so the whole call setup can
     * be written as one chain before navigate.
     */
    public static class ActionNewCallFragmentToCallGraph2 implements NavDirections {
        private final Bundle arguments = new Bundle();

        /**
         * Strings are stored as passed, null included.
         */
        public ActionNewCallFragmentToCallGraph2 setTipoLlamada(String tipoLlamada) { arguments.putString("tipoLlamada", tipoLlamada); return this; }
        public ActionNewCallFragmentToCallGraph2 setId360Emisor(String id360Emisor) { arguments.putString("id360Emisor", id360Emisor); return this; }
        public ActionNewCallFragmentToCallGraph2 setIdCita(String idCita) { arguments.putString("idCita", idCita); return this; }
        /**
         * Flags are stored with putBoolean, so the destination has to read them as booleans.
         */
        public ActionNewCallFragmentToCallGraph2 setLlamadaPaciente(boolean llamadaPaciente) { arguments.putBoolean("llamadaPaciente", llamadaPaciente); return this; }
        public ActionNewCallFragmentToCallGraph2 setVideoCall(boolean videoCall) { arguments.putBoolean("videoCall", videoCall); return this; }
        public ActionNewCallFragmentToCallGraph2 setToken(String token) { arguments.putString("token", token); return this; }
        public ActionNewCallFragmentToCallGraph2 setApiKey(String apiKey) { arguments.putString("apiKey", apiKey); return this; }
        public ActionNewCallFragmentToCallGraph2 setSessionId(String sessionId) { arguments.putString("sessionId", sessionId); return this; }
        public ActionNewCallFragmentToCallGraph2 setSupervisionType(String supervisionType) { arguments.putString("supervisionType", supervisionType); return this; }
        public ActionNewCallFragmentToCallGraph2 setRoomName(String roomName) { arguments.putString("roomName", roomName); return this; }
        public ActionNewCallFragmentToCallGraph2 setIdLlamada(String idLlamada) { arguments.putString("idLlamada", idLlamada); return this; }
        public ActionNewCallFragmentToCallGraph2 setEmail(String email) { arguments.putString("email", email); return this; }
        public ActionNewCallFragmentToCallGraph2 setArea(String area) { arguments.putString("area", area); return this; }
        public ActionNewCallFragmentToCallGraph2 setUrlUser(String urlUser) { arguments.putString("urlUser", urlUser); return this; }
        /**
         * Last setter in the chain; the order of the calls does not matter because each writes its
         * own key.
         */
        public ActionNewCallFragmentToCallGraph2 setHost(boolean host) { arguments.putBoolean("host", host); return this; }

        @Override
        public int getActionId() {
            return R.id.action_newCallFragment_to_callGraph2;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            // Returns the live Bundle, so setters called later still change what navigate sends.
            return arguments;
        }
    }
}
