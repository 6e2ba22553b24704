/*
 * Drives the profile page through its screens: editing and saving fields, the wallet registration
 * that follows a save, the phone check that guards a photo upload, and the QR code. Each test
 * signs in afresh through WalletTestSupport, which also resets the seeded user, then mounts the
 * page on the activity and waits for its data. Results are read back from the server's stored data
 * (profile(), profileData(), externalUsers()) and from the alerts the page shows. pickPhoto and
 * enterCode chain the photo flow: permission, gallery pick, then a code sheet that must be
 * answered.
 */
package com.global.imac.global360.wallet;

import static com.global.imac.global360.wallet.WalletTestSupport.await;
import static com.global.imac.global360.wallet.WalletTestSupport.dialog;
import static com.global.imac.global360.wallet.WalletTestSupport.externalUsers;
import static com.global.imac.global360.wallet.WalletTestSupport.idle;
import static com.global.imac.global360.wallet.WalletTestSupport.press;
import static com.global.imac.global360.wallet.WalletTestSupport.profileData;
import static com.global.imac.global360.wallet.WalletTestSupport.walletUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.global.imac.global360.R;
import com.global.imac.global360.TestServer;
import com.global.imac.global360.stub.LoginRoutes;
import com.global.imac.global360.ui.feature.MainActivity;
import com.global.imac.global360.ui.feature.profile.ProfilesAdminFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** H1–H4: the user's profile, as the home's profile page shows it, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class UserProfileTest {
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
        // Waiting on the user name makes sure the profile request has answered before any test
        // reads or edits a field.
        await(() -> "María López Hernández".equals(text(R.id.tvUserName)));
    }

    /** The stored profile module of the user, as the stand-in keeps it. */
    private static JsonObject profile() {
        // The path is the first entry of "usuarios", then the first entry of its "perfil360"
        // array. Tests that save read their result here.
        return TestServer.start().data("usuarios").getAsJsonArray().get(0).getAsJsonObject().getAsJsonArray("perfil360").get(0).getAsJsonObject();
    }

    private View view(int id) {
        return page.requireView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private void type(int id, String text) {
        ((EditText) view(id)).setText(text);
        // Runs the main looper so that work posted by the text change, such as a postal code
        // lookup, gets its turn.
        idle();
    }

    /** H1: the seeded profile shows; gender, birthday and a new postal code with its suburb are saved, then the wallet registers the user. */
    @Test
    public void editAndSaveTheProfile() throws Exception {
        assertEquals("22000", text(R.id.etCodigoPostal));
        // The send button stays hidden until the next click turns on edit mode.
        assertEquals(View.INVISIBLE, view(R.id.btnEnviarData).getVisibility());
        view(R.id.btnEditData).performClick();
        // Removing the user here means the later assertion shows that the save registered the user
        // with the wallet again, not that the login did.
        externalUsers().remove(WalletTestSupport.ID360);

        type(R.id.etCodigoPostal, "22420");
        AutoCompleteTextView suburbs = (AutoCompleteTextView) view(R.id.etColonia);
        // The suburb list comes from the postal code lookup, so its first entry is awaited before
        // it is chosen.
        await(() -> suburbs.getAdapter() != null && "Playas de Tijuana".equals(suburbs.getAdapter().getItem(0)));
        suburbs.setText(suburbs.getAdapter().getItem(0).toString());
        type(R.id.etUserHeight, "170");
        AutoCompleteTextView gender = (AutoCompleteTextView) view(R.id.etUserSex);
        assertEquals(3, gender.getAdapter().getCount());
        // Index 2 of the three options is stored as "Otro". Passing filter false keeps the
        // dropdown from filtering on the new text.
        gender.setText(gender.getAdapter().getItem(2).toString(), false);
        view(R.id.etUserBirthday).performClick();
        DatePickerDialog birthday = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 4 is saved as "05" in the stored birthday.
        birthday.updateDate(1991, 4, 20);
        birthday.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        view(R.id.btnEnviarData).performClick();

        dialog("Información de perfil ha sido actualizada.");
        JsonObject saved = profile();
        assertEquals("22420", saved.get("codigoPostal").getAsString());
        assertEquals("Playas de Tijuana", saved.get("colonia").getAsString());
        assertEquals("170", saved.get("estatura").getAsString());
        assertEquals("Otro", saved.get("genero").getAsString());
        assertEquals("1991-05-20", saved.get("fechaNacimiento").getAsString());
        assertTrue(externalUsers().has(WalletTestSupport.ID360));
        assertEquals(View.VISIBLE, view(R.id.btnEditData).getVisibility());
    }

    /** H1: when the wallet cannot register the user, the screen says so and stays in edit mode. */
    @Test
    public void walletRegistrationFailureKeepsTheProfileInEditMode() throws Exception {
        view(R.id.btnEditData).performClick();
        type(R.id.etUserHeight, "171");
        LoginRoutes.sessions(TestServer.start()).keySet().clear();
        view(R.id.btnEnviarData).performClick();
        // Taken right after the click, the latest dialog is the save's progress dialog, and its
        // closing marks the end of the save.
        Dialog progress = ShadowDialog.getLatestDialog();
        await(() -> !progress.isShowing());
        // The profile itself is stored even though the wallet step failed. Only the message and
        // the still visible send button show the failure.
        assertEquals("171", profile().get("estatura").getAsString());
        assertNotEquals("Información de perfil ha sido actualizada.", String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        assertEquals(View.VISIBLE, view(R.id.btnEnviarData).getVisibility());
    }

    /** H1 rules: a bad phone or e-mail is refused on the screen; a postal code the backend lacks is refused by it. */
    @Test
    public void invalidPhoneEmailOrPostalCodeAreRefused() throws Exception {
        view(R.id.btnEditData).performClick();
        // Five digits is refused as incomplete and eight as a wrong number. Ten digits passes the
        // screen's check.
        type(R.id.etPhoneNumber, "12345");
        view(R.id.btnEnviarData).performClick();
        press("Algunos datos estan incompletos", DialogInterface.BUTTON_POSITIVE);

        type(R.id.etPhoneNumber, "55123456");
        view(R.id.btnEnviarData).performClick();
        press("El numero de telefono es incorrecto", DialogInterface.BUTTON_POSITIVE);

        type(R.id.etPhoneNumber, "5512345678");
        // Without an @ sign the e-mail is refused as incomplete.
        type(R.id.etUserEmail, "maria.lopez");
        view(R.id.btnEnviarData).performClick();
        press("Algunos datos estan incompletos", DialogInterface.BUTTON_POSITIVE);

        type(R.id.etUserEmail, "maria.lopez@global360.mx");
        // The server does not know this postal code, so it refuses the save and the stored code
        // stays at its seeded value.
        type(R.id.etCodigoPostal, "99999");
        view(R.id.btnEnviarData).performClick();
        dialog("Código postal desconocido");
        assertEquals("22000", profile().get("codigoPostal").getAsString());
    }

    /**
     * Picks a photo from the gallery (a small PNG file) and waits for the phone's code sheet. The
     * storage permission is granted when asked, and the picker then opens without another tap.
     */
    private DialogFragment pickPhoto() throws Exception {
        view(R.id.btnEditData).performClick();
        view(R.id.tvImageEdit).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The shadow records the permission request but does not answer it. The grant is therefore
        // set, and the result handed to the activity, by hand.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvGalleryOption).performClick();
        // A 64 by 64 PNG written to the cache dir is the file the gallery result points to through
        // receiveResult.
        File photo = new File(activity.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // A one-slot array lets the lambda store the sheet it found, because a lambda cannot
        // assign a local variable.
        Fragment[] sheet = new Fragment[1];
        // Both conditions must hold: the sheet is shown, and the server has made a code for the
        // user's phone, which the tests then read to answer the sheet.
        await(() -> (sheet[0] = activity.getSupportFragmentManager().findFragmentByTag("AuthenticationDialog")) != null
                && profileData().getAsJsonObject("phoneCodes").has("+525512345678"));
        return (DialogFragment) sheet[0];
    }

    private void enterCode(DialogFragment sheet, String code) {
        ((EditText) sheet.requireView().findViewById(R.id.etAuthenticationCode)).setText(code);
        sheet.requireView().findViewById(R.id.btnAuthenticationVerify).performClick();
    }

    /** H2: the picked photo and its icon are uploaded and the profile is saved with their urls. */
    @Test
    public void photoIsUploadedWithTheProfile() throws Exception {
        DialogFragment sheet = pickPhoto();
        enterCode(sheet, profileData().getAsJsonObject("phoneCodes").get("+525512345678").getAsString());
        dialog("Información de perfil ha sido actualizada.");
        JsonObject saved = profile();
        assertTrue(saved.get("img").getAsString().startsWith("/imagenes/perfil_"));
        assertTrue(saved.get("icon").getAsString().startsWith("/imagenes/icono_"));
        for (String url : new String[]{saved.get("img").getAsString(), saved.get("icon").getAsString()}) {
            // Stripping "/imagenes/" from each stored url gives the key under which the server
            // holds the uploaded bytes.
            assertTrue(profileData().getAsJsonObject("images").has(url.substring("/imagenes/".length())));
        }
    }

    /** H3: a wrong code is refused; the code sent to the phone passes. */
    @Test
    public void phoneCheckPassesOnlyWithTheSentCode() throws Exception {
        DialogFragment sheet = pickPhoto();
        String code = profileData().getAsJsonObject("phoneCodes").get("+525512345678").getAsString();
        // The wrong code always differs from the sent one, because "111111" is used when the sent
        // code is all zeros.
        enterCode(sheet, code.equals("000000") ? "111111" : "000000");
        press("El código es incorrecto", DialogInterface.BUTTON_POSITIVE);
        enterCode(sheet, code);
        // The server drops the code once it is used, which shows the right code was checked before
        // the save message appeared.
        await(() -> !profileData().getAsJsonObject("phoneCodes").has("+525512345678"));
        dialog("Información de perfil ha sido actualizada.");
    }

    /** H4: the page shows the profile's QR code. */
    @Test
    public void profileQrIsShown() throws Exception {
        view(R.id.btnGenerateQr).performClick();
        AlertDialog qr = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(qr);
        assertEquals("Mi código QR", shadowOf(qr).getTitle().toString());
        ImageView image = (ImageView) shadowOf(qr).getView();
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // ZXing decodes the dialog's bitmap from its ARGB pixels. The decoded text is JSON, and
        // its "telefono" must be the seeded phone.
        String json = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        assertEquals("+525512345678", JsonParser.parseString(json).getAsJsonObject().get("telefono").getAsString());
    }
}
