// Stand-in for the Kongzue DialogV3 library (com.kongzue.dialog, not served on Maven Central): only the members this app calls.
package com.kongzue.dialog.v3;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.util.BaseDialog;

/** A short tip with a mark for its type, in a plain Dialog that closes itself after 1.5 s. */
public class TipDialog extends BaseDialog {
    public enum TYPE {
        WARNING, SUCCESS, ERROR, OTHER
    }

    public static TipDialog show(AppCompatActivity context, String message, TYPE type) {
        TipDialog tipDialog = new TipDialog();
        TextView mark = new TextView(context);
        mark.setGravity(Gravity.CENTER);
        mark.setTextSize(32);
        if (type == TYPE.SUCCESS) {
            mark.setText("✓");
            mark.setTextColor(Color.rgb(76, 175, 80));
        } else if (type == TYPE.ERROR) {
            mark.setText("✕");
            mark.setTextColor(Color.rgb(244, 67, 54));
        } else if (type == TYPE.WARNING) {
            mark.setText("!");
            mark.setTextColor(Color.rgb(255, 152, 0));
        }
        tipDialog.dialog = WaitDialog.buildDialog(context, mark, message);
        tipDialog.dialog.show();
        new Handler(Looper.getMainLooper()).postDelayed(tipDialog::doDismiss, 1500);
        return tipDialog;
    }
}
