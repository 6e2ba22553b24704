// Stand-in for AndExAlertDialog (ir.androidexception.andexalertdialog), which no registry serves:
// a builder of an alert with a title, a message and up to two buttons, shown as the platform's
// AlertDialog when it is built.
package ir.androidexception.andexalertdialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Builder stores the texts, listeners and outside-touch flag, and build() makes a platform
 * AlertDialog from them, shows it at once and wraps it for a later dismiss. A button whose text
 * was never set is left out, and listeners here always get null.
 */
public class AndExAlertDialog {

    private final AlertDialog dialog;

    private AndExAlertDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private AndExAlertDialogListener positiveListener;
        private AndExAlertDialogListener negativeListener;
        private boolean cancelableOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveBtnText(String text) {
            this.positiveText = text;
            return this;
        }

        public Builder setNegativeBtnText(String text) {
            this.negativeText = text;
            return this;
        }

        public Builder OnPositiveClicked(AndExAlertDialogListener listener) {
            this.positiveListener = listener;
            return this;
        }

        public Builder OnNegativeClicked(AndExAlertDialogListener listener) {
            this.negativeListener = listener;
            return this;
        }

        public Builder setCancelableOnTouchOutside(boolean cancelable) {
            this.cancelableOnTouchOutside = cancelable;
            return this;
        }

        /** Shows the dialog; a button closes it and then runs its listener. */
        public AndExAlertDialog build() {
            AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message);
            if (positiveText != null) {
                builder.setPositiveButton(positiveText, (d, which) -> {
                    if (positiveListener != null) positiveListener.OnClick(null);
                });
            }
            if (negativeText != null) {
                builder.setNegativeButton(negativeText, (d, which) -> {
                    if (negativeListener != null) negativeListener.OnClick(null);
                });
            }
            AlertDialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(cancelableOnTouchOutside);
            dialog.show();
            return new AndExAlertDialog(dialog);
        }
    }
}
