// Stand-in for the Kongzue DialogV3 library (com.kongzue.dialog, not served on Maven Central): only the members this app calls.
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.util.BaseDialog;

/** A spinner with a message in a plain Dialog; at most one is showing, closed by dismiss(). */
public class WaitDialog extends BaseDialog {
    private static WaitDialog current;

    public static WaitDialog show(AppCompatActivity context, String message) {
        dismiss();
        WaitDialog waitDialog = new WaitDialog();
        waitDialog.dialog = buildDialog(context, new ProgressBar(context), message);
        waitDialog.dialog.show();
        current = waitDialog;
        return waitDialog;
    }

    static Dialog buildDialog(AppCompatActivity context, android.view.View icon, String message) {
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(pad, pad, pad, pad);
        layout.addView(icon);
        TextView text = new TextView(context);
        text.setText(message);
        text.setGravity(Gravity.CENTER);
        layout.addView(text);
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        return dialog;
    }

    public WaitDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public static void dismiss() {
        if (current != null) {
            current.doDismiss();
            current = null;
        }
    }
}
