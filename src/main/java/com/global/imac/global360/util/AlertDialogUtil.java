/*
 * Static helpers that show the app's dialogs, snackbars and pickers so screens don't repeat
 * builder code. The showAlertDialog overloads all build an AndExAlertDialog; they differ only in
 * title, buttons, whether a touch outside closes it, and which button callbacks run.
 * showAlertDialogOnlyBuilder returns the builder without calling build, so the caller finishes it.
 * One progress dialog is kept in two shared static fields: showProgressDialog360 sets them and
 * hideProgressDialog360 clears and dismisses them. The remaining methods wrap the image picker
 * bottom sheets, Material snackbars, a date picker set to month, day and year, and dialog
 * fragments shown through a FragmentManager.
 */
package com.global.imac.global360.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.ArrayRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.github.drjacky.imagepicker.ImagePicker;
import com.github.florent37.singledateandtimepicker.dialog.SingleDateAndTimePickerDialog;
import com.global.imac.global360.R;
import com.global.imac.global360.data.model.dataclasses.OptionsDialog;
import com.global.imac.global360.ui.feature.dialogs.MultiOptionsDialogFragment;
import com.global.imac.global360.ui.feature.dialogs.SignatureDialogFragment;
import com.global.imac.global360.ui.feature.dialogs.SpinnerDialogFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import ir.androidexception.andexalertdialog.AndExAlertDialog;
import ir.androidexception.andexalertdialog.AndExAlertDialogListener;

import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class AlertDialogUtil {



    /**
     * Uses the fixed app title and an "Entendido" button that runs no code of its own; a touch
     * outside closes it.
     */
    public static void showAlertDialog(Context context, String messsage) {

        new AndExAlertDialog.Builder(context)
                .setTitle("BajaCalifornia 360")
                .setMessage(messsage)
                .setCancelableOnTouchOutside(true)
                .setPositiveBtnText("Entendido")
                .OnPositiveClicked(
                        v -> {

                        })
                .build();
    }

    /**
     * Same as the one-message version, but the caller supplies the title and the positive button
     * text.
     */
    public static void showAlertDialog(Context context, String title, String messsage, String positiveBtn) {

        new AndExAlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(messsage)
                .setCancelableOnTouchOutside(true)
                .setPositiveBtnText(positiveBtn)
                .OnPositiveClicked(
                        v -> {

                        })
                .build();
    }

    /**
     * A touch outside can't close this one, so the user must tap the positive button, which runs
     * the listener.
     */
    public static void showAlertDialog(Context context, String title, String messsage, String positiveBtn, OnClickPositiveBtnListener onClickPositiveBtnListener) {

        new AndExAlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(messsage)
                .setCancelableOnTouchOutside(false)
                .setPositiveBtnText(positiveBtn)
                .OnPositiveClicked(
                        v -> {
                            onClickPositiveBtnListener.onClickPositiveBtn();
                        })
                .build();
    }

    /**
     * build is never called here, so nothing appears until the caller finishes the returned
     * builder, for example after adding a negative button.
     */
    public static AndExAlertDialog.Builder showAlertDialogOnlyBuilder(Context context, String title, String messsage, String positiveBtn, OnClickPositiveBtnListener onClickPositiveBtnListener) {

        return new AndExAlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(messsage)
                .setCancelableOnTouchOutside(false)
                .setPositiveBtnText(positiveBtn)
                .OnPositiveClicked(
                        v -> {
                            onClickPositiveBtnListener.onClickPositiveBtn();
                        });
    }

    /**
     * The caller decides whether a touch outside closes the dialog; the positive button runs the
     * listener.
     */
    public static void showAlertDialog(Context context, String title, String messsage, String positiveBtn, OnClickPositiveBtnListener onClickPositiveBtnListener, Boolean cancelable) {

        new AndExAlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(messsage)
                .setCancelableOnTouchOutside(cancelable)
                .setPositiveBtnText(positiveBtn)
                .OnPositiveClicked(
                        v -> {
                            onClickPositiveBtnListener.onClickPositiveBtn();
                        })
                .build();
    }

    /**
     * The negative button only closes the dialog; only the positive button runs caller code, and a
     * touch outside won't dismiss it.
     */
    public static void showAlertDialog(Context context, String title, String messsage, String positiveBtn, String negativeBtn, OnClickPositiveBtnListener
                                                           onClickPositiveBtnListener) {

        new AndExAlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(messsage)
                .setCancelableOnTouchOutside(false)
                .setPositiveBtnText(positiveBtn)
                .OnPositiveClicked(
                        v -> {

                            onClickPositiveBtnListener.onClickPositiveBtn();
                        })
                .setNegativeBtnText(negativeBtn)
                .OnNegativeClicked(v -> {
                })
                .build();
    }

    /**
     * Mirror of the overload above: only the negative button runs caller code, and a touch outside
     * does close it. A bare lambda can't choose between these two overloads because both listener
     * interfaces take no arguments and return nothing, so the compiler rejects the call unless the
     * lambda is cast or typed.
     */
    public static void showAlertDialog(Context context, String title, String messsage, String positiveBtn, String negativeBtn, OnClickNegativeBtnListener onClickNegativeBtnListener) {

        new AndExAlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(messsage)
                .setCancelableOnTouchOutside(true)
                .setPositiveBtnText(positiveBtn)
                .OnPositiveClicked(
                        v -> {

                        })
                .setNegativeBtnText(negativeBtn)
                .OnNegativeClicked(v -> {
                    onClickNegativeBtnListener.onClickNegativeBtn();
                })
                .build();
    }

    /**
     * Both buttons run caller code and a touch outside closes the dialog. Passing two lambdas is
     * unambiguous here because each parameter position has exactly one listener type.
     */
    public static void showAlertDialog(Context context, String title, String messsage, String positiveBtn, String negativeBtn, OnClickPositiveBtnListener onClickPositiveBtnListener, OnClickNegativeBtnListener onClickNegativeBtnListener) {

        new AndExAlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(messsage)
                .setCancelableOnTouchOutside(true)
                .setPositiveBtnText(positiveBtn)
                .OnPositiveClicked(
                        v -> {
                            onClickPositiveBtnListener.onClickPositiveBtn();
                        })
                .setNegativeBtnText(negativeBtn)
                .OnNegativeClicked(v -> {
                    onClickNegativeBtnListener.onClickNegativeBtn();
                })
                .build();
    }

    /**
     * Same as the two-listener version, with the touch-outside behaviour chosen by the caller.
     */
    public static void showAlertDialog(Context context, String title, String messsage, String positiveBtn, String negativeBtn, OnClickPositiveBtnListener onClickPositiveBtnListener, OnClickNegativeBtnListener onClickNegativeBtnListener, boolean cancelableOnTouchSide) {

        new AndExAlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(messsage)
                .setCancelableOnTouchOutside(cancelableOnTouchSide)
                .setPositiveBtnText(positiveBtn)
                .OnPositiveClicked(
                        v -> {
                            onClickPositiveBtnListener.onClickPositiveBtn();
                        })
                .setNegativeBtnText(negativeBtn)
                .OnNegativeClicked(v -> {
                    onClickNegativeBtnListener.onClickNegativeBtn();
                })
                .build();
    }

    /**
     * Shared by the two progress methods below. A non-null builder means a progress dialog is
     * showing, so a context shows only one at a time.
     */
    private volatile static AlertDialog.Builder builder;
    /**
     * The progress dialog that hideProgressDialog360 dismisses; each new show replaces it together
     * with builder.
     */
    private volatile static Dialog dialog;

    public static void showProgressDialog360(Context context) {

        // Later calls while one is showing do nothing, unless they come from another context (an
        // activity made again), which gets a dialog of its own.
        if (builder == null || ((ContextWrapper) builder.getContext()).getBaseContext() != context) {

            // The builder is stored before the dialog is shown, so the guard above sees a non-null
            // builder from now on.
            builder = new AlertDialog.Builder(context);
            builder.setView(R.layout.progress_dialog_360);
            builder.setCancelable(false);

            dialog = builder.create();
            // A transparent window background leaves only what progress_dialog_360 draws visible.
            dialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));

            // Together with setCancelable(false) on the builder, neither back nor a touch outside
            // closes it; only hideProgressDialog360 does.
            dialog.setCanceledOnTouchOutside(false);

            dialog.show();

        }

    }

    /**
     * Clears builder so the next show creates a new one, even if dismissing the shared progress
     * dialog then fails. Every Throwable is caught, so calling it before any show has no effect.
     */
    public static void hideProgressDialog360() {
        try {

            builder = null;
            dialog.dismiss();

        } catch (Throwable e) {

        }
    }

    /**
     * Bottom sheet with camera, gallery and cancel rows. Each picker row builds an ImagePicker
     * intent capped at 512 by 512, launches it through mGetContent, where the result arrives, then
     * closes the sheet.
     */
    public static void showImagePickerDialog(Activity ctx, ActivityResultLauncher<Intent> mGetContent){
        BottomSheetDialog dialog = new BottomSheetDialog(ctx);
        dialog.setContentView(R.layout.bottom_sheet_gallery_camera_options);

        dialog.findViewById(R.id.tvCameraOption).setOnClickListener(view -> {
            Intent intent = ImagePicker.Companion.with(ctx)
                    .maxResultSize(512,512, true)
                    .cameraOnly()
                    .createIntent();
            mGetContent.launch(intent);
            dialog.dismiss();
        });
        dialog.findViewById(R.id.tvGalleryOption).setOnClickListener(view -> {
            Intent intent = ImagePicker.Companion.with(ctx)
                    .maxResultSize(512,512, true)
                    .galleryOnly()
                    .createIntent();
            mGetContent.launch(intent);
            dialog.dismiss();
        });
        dialog.findViewById(R.id.tvCancelOption).setOnClickListener(view -> dialog.dismiss());

        dialog.show();
    }

    /**
     * Same sheet and camera row as showImagePickerDialog, with the gallery row hidden so the
     * camera is the only source.
     */
    public static void showImagePickerDialogOnlyCamera(Activity ctx, ActivityResultLauncher<Intent> mGetContent){
        BottomSheetDialog dialog = new BottomSheetDialog(ctx);
        dialog.setContentView(R.layout.bottom_sheet_gallery_camera_options);

        dialog.findViewById(R.id.tvCameraOption).setOnClickListener(view -> {
            Intent intent = ImagePicker.Companion.with(ctx)
                    .maxResultSize(512,512, true)
                    .cameraOnly()
                    .createIntent();
            mGetContent.launch(intent);
            dialog.dismiss();
        });
        dialog.findViewById(R.id.tvGalleryOption).setVisibility(View.GONE);
        dialog.findViewById(R.id.tvCancelOption).setOnClickListener(view -> dialog.dismiss());

        dialog.show();
    }

    /**
     * Message and button text come from string resources; the button runs no code and a touch
     * outside won't close it.
     */
    public static void showAlertDialogPeruErrorFields(Context context, String title) {

        new AndExAlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(context.getString(R.string.supervisonClaroDialogErrorFields))
                .setPositiveBtnText(context.getString(R.string.supervisonClaroDialogBtnPositive))
                .OnPositiveClicked(v -> {
                })
                .setCancelableOnTouchOutside(false)
                .build();
    }

    /**
     * The caller's listener goes straight to the "Ver" button; "Entendido" only closes the dialog.
     */
    public static void showAlertNewGroupCreate(Activity context, AndExAlertDialogListener onClickPositiveBtnListener) {

        new AndExAlertDialog.Builder(context)
                .setTitle("BajaCalifornia 360")
                .setMessage("Tienes una nueva sala")
                .setPositiveBtnText("Ver")
                .setNegativeBtnText("Entendido")
                .OnPositiveClicked(
                        onClickPositiveBtnListener)
                        .OnNegativeClicked(v -> {
                        })
                        .setCancelableOnTouchOutside(false)
                        .build();
    }

    /**
     * Same shape as the error-fields dialog, with the service-error message.
     */
    public static void showAlertDialogPeruErrorService(Context context, String title) {

        new AndExAlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(context.getString(R.string.supervisonClaroDialogErrorService))
                .setPositiveBtnText(context.getString(R.string.supervisonClaroDialogBtnPositive))
                .OnPositiveClicked(v -> {
                })
                .setCancelableOnTouchOutside(false)
                .build();
    }

    /**
     * Runs from a dialog's negative button handler in the overloads that accept it.
     */
    public interface OnClickNegativeBtnListener {
        void onClickNegativeBtn();
    }

    /**
     * Runs from a dialog's positive button handler in the overloads that accept it.
     */
    public interface OnClickPositiveBtnListener {
        void onClickPositiveBtn();
    }

    /**
     * Same shape as the error-fields dialog, with the incomplete-form message.
     */
    public static void showAlertDialogPeruIncompleteForm(Context context, String title) {

        new AndExAlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(context.getString(R.string.clCompleteFormMessage))
                .setPositiveBtnText(context.getString(R.string.supervisonClaroDialogBtnPositive))
                .OnPositiveClicked(v -> {
                })
                .setCancelableOnTouchOutside(false)
                .build();
    }

    /**
     * Short snackbar with fixed text, green background and white text.
     */
    public static void showAlertDialogAppUpdated(View view) {
        Snackbar snackbar = Snackbar.make(view, "Ultima version instalada", BaseTransientBottomBar.LENGTH_SHORT);
        snackbar.setBackgroundTint(ContextCompat.getColor(view.getContext(), R.color.greenLight));
        snackbar.setTextColor(ContextCompat.getColor(view.getContext(), R.color.white));
        snackbar.show();
    }

    /**
     * Long snackbar with the same green and white colours and caller text.
     */
    public static void showSnackbar(View view, String msg){
        Snackbar snackbar = Snackbar.make(view, msg, BaseTransientBottomBar.LENGTH_LONG);
        snackbar.setBackgroundTint(ContextCompat.getColor(view.getContext(), R.color.greenLight));
        snackbar.setTextColor(ContextCompat.getColor(view.getContext(), R.color.white));
        snackbar.show();
    }

    /**
     * Long snackbar in the audit-change colours, without an action.
     */
    public static void showSnackbarAuditChange(View view, String msg){
        Snackbar snackbar = Snackbar.make(view, msg, BaseTransientBottomBar.LENGTH_LONG);
        snackbar.setBackgroundTint(ContextCompat.getColor(view.getContext(), R.color.snackbar_change_audit_background));
        snackbar.setTextColor(ContextCompat.getColor(view.getContext(), R.color.snackbar_change_audit_text));
        snackbar.show();
    }

    /**
     * Adds a "Ver" action that runs onClickListener when tapped.
     */
    public static void showSnackbarAuditChange(View view, String msg, Runnable onClickListener){
        Snackbar snackbar = Snackbar.make(view, msg, BaseTransientBottomBar.LENGTH_LONG);
        snackbar.setBackgroundTint(ContextCompat.getColor(view.getContext(), R.color.snackbar_change_audit_background));
        snackbar.setTextColor(ContextCompat.getColor(view.getContext(), R.color.snackbar_change_audit_text));
        snackbar.setActionTextColor(ContextCompat.getColor(view.getContext(), R.color.snackbar_change_audit_action_text));
        snackbar.setAction("Ver", v -> onClickListener.run());
        snackbar.show();
    }

    /**
     * Shows the default picker from getConfigDefaultTimePickerDialog; callback receives the chosen
     * date.
     */
    public static void showSingleDateAndTimePickerDialog(Context context, SingleDateAndTimePickerDialog.Listener callback) {

        SingleDateAndTimePickerDialog.Builder builderTimePicker = getConfigDefaultTimePickerDialog(context, callback);

        builderTimePicker.display();
    }

    /**
     * For callers that adjusted the default builder before showing it.
     */
    public static void showSingleDateAndTimePickerDialog(SingleDateAndTimePickerDialog.Builder builderTimePicker) {
        builderTimePicker.display();
    }

    /**
     * Starts on today in the device time zone and a Spanish locale. It shows only day of month,
     * month and year; hours, minutes and the day-name column are off, so the picked time of day
     * isn't chosen by the user.
     */
    public static SingleDateAndTimePickerDialog.Builder getConfigDefaultTimePickerDialog(Context context, SingleDateAndTimePickerDialog.Listener callback){
        return new SingleDateAndTimePickerDialog.Builder(context)
                .bottomSheet()
                .curved()
                .defaultDate(new Date())
                .displayMinutes(false)
                .displayHours(false)
                .displayDays(false)
                .displayMonth(true)
                .displayYears(true)
                .displayDaysOfMonth(true)
                .setTimeZone(TimeZone.getDefault())
                .customLocale(new Locale("es"))
                .backgroundColor(Color.WHITE)
                .mainColor(Color.GRAY)
                .title("Seleccione fecha")
                .listener(callback);
    }

    public static void showAlertDialogSpinner(FragmentManager fragmentManager, String title, String message, List<String> options, SpinnerDialogFragment.OnClickBtnAccept onClickBtnAccept) {
        // The cancel callback passed to the fragment is empty, so cancelling only closes it.
        SpinnerDialogFragment dialog = new SpinnerDialogFragment(title ,message, options, onClickBtnAccept, () -> {});
        dialog.show(fragmentManager, "spinner_fragment");
    }

    public static void showAlertDialogSpinner(FragmentManager fragmentManager, String title, String message, List<String> options, boolean visibilityBtnCancel, SpinnerDialogFragment.OnClickBtnAccept onClickBtnAccept) {
        SpinnerDialogFragment dialog = new SpinnerDialogFragment(title ,message, options, onClickBtnAccept, () -> {});

        // setVisibleBtnCancel is called only to hide the button; when visibilityBtnCancel is true
        // the fragment keeps its own setting.
        if(!visibilityBtnCancel) dialog.setVisibleBtnCancel(visibilityBtnCancel);

        dialog.show(fragmentManager, "spinner_fragment");
    }

    /**
     * Same as the list version, but the options come from an array resource id.
     */
    public static void showAlertDialogSpinner(FragmentManager fragmentManager, String title, String message,@ArrayRes int options, SpinnerDialogFragment.OnClickBtnAccept onClickBtnAccept){
        SpinnerDialogFragment dialog = new SpinnerDialogFragment(title ,message, options, onClickBtnAccept, () -> {});
        dialog.show(fragmentManager, "spinner_fragment");
    }

    public static void showAlertDialogSpinner(FragmentManager fragmentManager, String title, String message, List<String> options, boolean visibilityBtnCancel, SpinnerDialogFragment.OnClickBtnAccept onClickBtnAccept, OnClickNegativeBtnListener negativeBtnListener) {
        // Unlike the other spinner overloads, the caller's negative listener replaces the empty
        // one. Here setVisibleBtnCancel runs after show has been called.
        SpinnerDialogFragment dialog = new SpinnerDialogFragment(title ,message, options, onClickBtnAccept, negativeBtnListener);
        dialog.show(fragmentManager, "spinner_fragment");
        if(!visibilityBtnCancel) dialog.setVisibleBtnCancel(visibilityBtnCancel);
    }

    public static void showAlertDialogSignature(FragmentManager fragmentManager, SignatureDialogFragment.OnListener onFirmarEvidencia) {
        // Shown under a fixed tag; the listener passed in receives the signature result.
        SignatureDialogFragment dia = new SignatureDialogFragment(onFirmarEvidencia);
        dia.show(fragmentManager,"signature_dialog_fragment");
    }

    public static void showAlertDialogOptions(FragmentManager fragmentManager,List<OptionsDialog> opciones, MultiOptionsDialogFragment.OnClickOption onClickListener){
        MultiOptionsDialogFragment dialogOptions = new MultiOptionsDialogFragment(opciones, onClickListener);
        // The current time in milliseconds makes the tag differ between calls, except for two
        // calls in the same millisecond.
        dialogOptions.show(fragmentManager, "options_dialog_fragment" + System.currentTimeMillis());
    }
}
