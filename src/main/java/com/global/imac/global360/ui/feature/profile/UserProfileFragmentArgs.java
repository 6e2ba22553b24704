package com.global.imac.global360.ui.feature.profile;

import android.os.Bundle;

import androidx.annotation.NonNull;

/** Safe Args arguments of userProfileFragment (written by hand in place of the generated class). */
public class UserProfileFragmentArgs {
    private final Bundle arguments;

    private UserProfileFragmentArgs(Bundle arguments) {
        this.arguments = arguments;
    }

    @NonNull
    public static UserProfileFragmentArgs fromBundle(@NonNull Bundle bundle) {
        return new UserProfileFragmentArgs(bundle);
    }

    public boolean getRequiredForModule() {
        return arguments.getBoolean("requiredForModule", false);
    }
}
