/*
 * Checks that saving an edited profile does not report success when the wallet provider's session
 * cannot be had. Setup signs in, adds the profile page to the activity, waits for the user's name
 * to load and turns on edit mode. The test then empties the server's "sesiones" data, sends the
 * form and reads the alert titled "Perfil". It puts the sessions back afterwards.
 */
package com.global.imac.global360.wallet;

import static com.global.imac.global360.wallet.WalletTestSupport.await;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.global.imac.global360.R;
import com.global.imac.global360.TestServer;
import com.global.imac.global360.ui.feature.MainActivity;
import com.global.imac.global360.ui.feature.profile.ProfilesAdminFragment;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The profile's mended save: a wallet registration the provider refuses is not told as a success. */
@RunWith(RobolectricTestRunner.class)
public class UserProfileRulesTest {
    private MainActivity activity;
    private ProfilesAdminFragment page;

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Before
    public void openProfile() throws Exception {
        activity = WalletTestSupport.startSignedIn();
        page = new ProfilesAdminFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // The name only appears once the profile request has answered, so edit mode is turned on
        // after that and not before.
        await(() -> "María López Hernández".equals(((TextView) page.requireView().findViewById(R.id.tvUserName)).getText().toString()));
        page.requireView().findViewById(R.id.btnEditData).performClick();
    }

    @Test
    public void aRefusedWalletRegistrationIsToldInsteadOfSuccess() throws Exception {
        JsonObject sessions = TestServer.start().data("sesiones").getAsJsonObject();
        // A deep copy is needed because the clear below empties the same object the server reads.
        // A plain reference would lose the saved entries too.
        JsonObject kept = sessions.deepCopy();
        sessions.keySet().clear();
        try {
            page.requireView().findViewById(R.id.btnEnviarData).performClick();
            await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                    && "Perfil".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
            assertNotEquals("Información de perfil ha sido actualizada.",
                    String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        } finally {
            // This runs even when an assertion fails, so later tests in the same run find the
            // sessions again.
            kept.keySet().forEach(key -> sessions.add(key, kept.get(key)));
        }
    }
}
