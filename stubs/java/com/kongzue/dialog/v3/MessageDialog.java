// Stand-in for the Kongzue DialogV3 library (com.kongzue.dialog, not served on Maven Central): only the members this app calls.
package com.kongzue.dialog.v3;

import android.app.AlertDialog;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.TextInfo;

/**
 * A message with an ok (positive) and a cancel (negative) button, shown at once as an
 * android.app.AlertDialog. A button closes the dialog unless its listener returns true.
 */
public class MessageDialog extends BaseDialog {
    private OnDialogButtonClickListener okListener;
    private OnDialogButtonClickListener cancelListener;

    public static MessageDialog show(AppCompatActivity context, String title, String message, String okButton, String cancelButton) {
        MessageDialog messageDialog = new MessageDialog();
        // Shown as a plain platform AlertDialog rather than in the library's own styled layout.
        // The TextInfo setters below therefore restyle the platform's title, message and button
        // views, after the dialog is already showing.
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(okButton, null)
                .setNegativeButton(cancelButton, null)
                .create();
        messageDialog.dialog = alertDialog;
        alertDialog.show();
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (messageDialog.okListener == null || !messageDialog.okListener.onClick(messageDialog, v)) {
                messageDialog.doDismiss();
            }
        });
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(v -> {
            if (messageDialog.cancelListener == null || !messageDialog.cancelListener.onClick(messageDialog, v)) {
                messageDialog.doDismiss();
            }
        });
        return messageDialog;
    }

    private AlertDialog alert() {
        return (AlertDialog) dialog;
    }

    public MessageDialog setOnOkButtonClickListener(OnDialogButtonClickListener listener) {
        this.okListener = listener;
        return this;
    }

    public MessageDialog setOnCancelButtonClickListener(OnDialogButtonClickListener listener) {
        this.cancelListener = listener;
        return this;
    }

    public MessageDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public MessageDialog setMessageTextInfo(TextInfo textInfo) {
        textInfo.apply((TextView) dialog.findViewById(android.R.id.message));
        return this;
    }

    public MessageDialog setTitleTextInfo(TextInfo textInfo) {
        int id = dialog.getContext().getResources().getIdentifier("alertTitle", "id", "android");
        if (id != 0) {
            textInfo.apply((TextView) dialog.findViewById(id));
        }
        return this;
    }

    /** Looks of both buttons. */
    public MessageDialog setButtonTextInfo(TextInfo textInfo) {
        textInfo.apply(alert().getButton(AlertDialog.BUTTON_POSITIVE));
        textInfo.apply(alert().getButton(AlertDialog.BUTTON_NEGATIVE));
        return this;
    }

    public MessageDialog setButtonPositiveTextInfo(TextInfo textInfo) {
        Button ok = alert().getButton(AlertDialog.BUTTON_POSITIVE);
        textInfo.apply(ok);
        return this;
    }
}
