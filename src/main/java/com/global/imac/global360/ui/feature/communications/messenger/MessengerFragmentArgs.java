/*
 * Wraps the bundle a messenger screen receives and reads each argument from it on demand.
 * fromBundle must come first, because it sets the class loader and checks that id360Chat is
 * present. Only id360Chat is required; every other argument falls back to a default when its key
 * is absent.
 */
package com.global.imac.global360.ui.feature.communications.messenger;

import android.os.Bundle;

import androidx.annotation.NonNull;

/** Safe Args arguments of MessengerFragment (written by hand: this build has no Safe Args plugin). */
public class MessengerFragmentArgs {
    /**
     * The received bundle itself is kept rather than a copy, so a later change to that bundle
     * shows up in every getter.
     */
    private final Bundle arguments;

    private MessengerFragmentArgs(Bundle arguments) {
        this.arguments = arguments;
    }

    @NonNull
    public static MessengerFragmentArgs fromBundle(@NonNull Bundle bundle) {
        // Set before the first read so that unparcelling the bundle uses the app's class loader.
        bundle.setClassLoader(MessengerFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("id360Chat")) {
            throw new IllegalArgumentException("Required argument \"id360Chat\" is missing and does not have an android:defaultValue");
        }
        return new MessengerFragmentArgs(bundle);
    }

    public String getId360Chat() {
        return arguments.getString("id360Chat");
    }

    public int getNumeroMensajes() {
        // A missing count reads as 0. The string getters after this one read as the empty string
        // when their key is absent.
        return arguments.getInt("numeroMensajes", 0);
    }

    public String getCorreo() {
        return arguments.getString("correo", "");
    }

    public String getTelefono() {
        return arguments.getString("telefono", "");
    }

    public boolean getGroupChat() {
        return arguments.getBoolean("groupChat", false);
    }

    public String getNombre() {
        return arguments.getString("nombre", "");
    }

    public String getImgUrl() {
        return arguments.getString("imgUrl", "");
    }

    /**
     * Unlike the other optional strings, imageSend and imageExternal have no default, so an absent
     * key reads as null.
     */
    public String getImageSend() {
        return arguments.getString("imageSend");
    }

    public String getImageExternal() {
        return arguments.getString("imageExternal");
    }
}
