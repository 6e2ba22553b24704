package com.global.imac.global360.util.lix;

import android.Manifest;
import android.os.Build;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

/** Asks the user for a permission on behalf of a screen and tells the screen the answer. */
public class PermissionsUtils {

    public enum TypePermission {
        Notifications
    }

    public interface OnGrantedPermissions {
        void statusPermission(Boolean isGranted, String key);
    }

    private final ActivityResultLauncher<String> launcher;
    private String key;

    /** Must be built before the fragment is created, as its field. */
    public PermissionsUtils(Fragment fragment, OnGrantedPermissions onGrantedPermissions) {
        launcher = fragment.registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                isGranted -> onGrantedPermissions.statusPermission(isGranted, key));
    }

    /** Asks for the permission; notifications need one from Android 13 on, and are granted below it. */
    public void requestPermissions(TypePermission typePermission, String key) {
        this.key = key;
        if (typePermission == TypePermission.Notifications && Build.VERSION.SDK_INT >= 33) {
            launcher.launch(Manifest.permission.POST_NOTIFICATIONS);
        }
    }
}
