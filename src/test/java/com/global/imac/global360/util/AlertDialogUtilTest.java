/*
 * Checks the shared helpers in AlertDialogUtil on a MainActivity set up fresh for each test. They
 * cover alerts with one or two buttons, the single progress dialog, the camera-or-gallery bottom
 * sheet, the options list and a snackbar with an action. Each callback appends a tag to calls, so
 * the final list proves which buttons ran and in what order. Dialogs are fetched from
 * Robolectric's record of the latest dialog shown, which is why the main looper is idled before
 * reading them.
 */
package com.global.imac.global360.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.global.imac.global360.R;
import com.global.imac.global360.data.model.dataclasses.OptionsDialog;
import com.global.imac.global360.ui.feature.MainActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** K1: the shared dialogs show what they are asked and run the callbacks of the buttons pressed. */
@RunWith(RobolectricTestRunner.class)
public class AlertDialogUtilTest {

    private MainActivity activity;
    /**
     * JUnit makes a new instance for each test method, so this list starts empty every time;
     * callbacks append to it in the order they fire.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Idles first so that any show posted to the main looper has happened before the newest alert
     * is taken.
     */
    private AlertDialog latestAlert() {
        ShadowLooper.idleMainLooper();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void alertsRunTheCallbackOfTheButtonPressed() {
        AlertDialogUtil.showAlertDialog(activity, "Cerrar sesión", "¿Desea cerrar la sesión?", "Cerrar sesión", "Cancelar",
                (AlertDialogUtil.OnClickPositiveBtnListener) () -> calls.add("positive"));
        AlertDialog dialog = latestAlert();
        assertEquals("¿Desea cerrar la sesión?", shadowOf(dialog).getMessage().toString());
        assertEquals("Cerrar sesión", shadowOf(dialog).getTitle().toString());
        // Pressing the negative button of the one-listener form runs nothing, so no tag is added.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        dialog = reshow(() -> AlertDialogUtil.showAlertDialog(activity, "T", "M", "Sí", "No",
                (AlertDialogUtil.OnClickPositiveBtnListener) () -> calls.add("positive")));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        dialog = reshow(() -> AlertDialogUtil.showAlertDialog(activity, "T", "M", "Sí", "No",
                () -> calls.add("positive2"), () -> calls.add("negative2")));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The first dialog added nothing, the second its positive tag and the third its negative
        // tag.
        assertEquals(Arrays.asList("positive", "negative2"), calls);
        // The negative button also dismisses the dialog.
        assertFalse(dialog.isShowing());

        // The one-button alert without a callback closes on a touch outside; the one with a callback doesn't.
        AlertDialogUtil.showAlertDialog(activity, "Guardado");
        assertTrue(shadowOf(latestAlert()).isCancelableOnTouchOutside());
        AlertDialogUtil.showAlertDialog(activity, "T", "M", "Entendido", () -> calls.add("ok"));
        assertFalse(shadowOf(latestAlert()).isCancelableOnTouchOutside());
    }

    /**
     * Shows a dialog and returns the newest alert, so each step checks the dialog it just made and
     * not an earlier one.
     */
    private AlertDialog reshow(Runnable show) {
        show.run();
        return latestAlert();
    }

    @Test
    public void progressDialogIsOneAtATime() {
        AlertDialogUtil.showProgressDialog360(activity);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // Showing again while one is already up keeps the same dialog instead of stacking a
        // second.
        AlertDialogUtil.showProgressDialog360(activity);
        assertSame(progress, ShadowDialog.getLatestDialog());
        AlertDialogUtil.hideProgressDialog360();
        assertFalse(progress.isShowing());
        // Once hidden, the next show builds a new dialog.
        AlertDialogUtil.showProgressDialog360(activity);
        assertNotSame(progress, ShadowDialog.getLatestDialog());
        // An activity made again gets its own dialog, though the old one was never hidden.
        progress = ShadowDialog.getLatestDialog();
        AlertDialogUtil.showProgressDialog360(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertNotSame(progress, ShadowDialog.getLatestDialog());
        AlertDialogUtil.hideProgressDialog360();
    }

    @Test
    public void pickerSheetLaunchesCameraOrGallery() {
        // The launcher is registered on the activity's own result registry with an empty callback;
        // only the intent it starts is checked, through the shadow's record of activities started
        // for a result.
        ActivityResultLauncher<Intent> launcher = activity.getActivityResultRegistry()
                .register("picker", new ActivityResultContracts.StartActivityForResult(), result -> { });
        AlertDialogUtil.showImagePickerDialog(activity, launcher);
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tvCameraOption).performClick();
        // Choosing the camera starts an image-capture intent through the launcher and closes the
        // sheet.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        assertFalse(sheet.isShowing());

        AlertDialogUtil.showImagePickerDialog(activity, launcher);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvGalleryOption).performClick();
        // The gallery option starts a pick intent instead.
        assertEquals(Intent.ACTION_PICK, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());

        AlertDialogUtil.showImagePickerDialogOnlyCamera(activity, launcher);
        sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        // The camera-only variant keeps the gallery row in the layout but hides it.
        assertEquals(View.GONE, sheet.findViewById(R.id.tvGalleryOption).getVisibility());
        sheet.findViewById(R.id.tvCancelOption).performClick();
        assertFalse(sheet.isShowing());
        // Each getNextStartedActivityForResult call consumes what it returns, so null here means
        // cancel closed the sheet without starting anything.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void optionsAndSnackbars() {
        AlertDialogUtil.showAlertDialogOptions(activity.getSupportFragmentManager(),
                Arrays.asList(new OptionsDialog("1", "Eliminar para todos"), new OptionsDialog("3", "Copiar mensaje")),
                (position, option) -> calls.add(position + ":" + option.getId()));
        // Clicking item 1 hands the callback position 1 and the option with id 3, the list's
        // object at that index.
        shadowOf(latestAlert()).clickOnItem(1);
        assertEquals(Arrays.asList("1:3"), calls);

        // A snackbar needs a parent view; the activity's content root is used.
        View content = activity.findViewById(android.R.id.content);
        AlertDialogUtil.showSnackbarAuditChange(content, "Auditoría actualizada", () -> calls.add("ver"));
        ShadowLooper.idleMainLooper();
        // The snackbar's text and action are found in the decor view by the Material library's
        // ids.
        TextView action = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action);
        TextView text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Auditoría actualizada", text.getText().toString());
        action.performClick();
        assertEquals(Arrays.asList("1:3", "ver"), calls);
    }
}
