/*
 * Builds a centred dialog from dialog_cancel_fous that fills the screen width and wraps its
 * content height. The caller looks up and wires the buttons after construction.
 */
package com.victor.victorparents.custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.victor.victorparents.R;

/**
 * Confirm before unfollowing: cancel (tv_cancel) and confirm (tv_confirm); the caller wires both.
 */
public class CancelFousDialog extends Dialog {

    public CancelFousDialog(Context context) {
        super(context, R.style.community_dialog);
        setContentView(R.layout.dialog_cancel_fous);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // A MATCH_PARENT width stretches the window across the screen, and a WRAP_CONTENT height
        // lets the layout decide how tall it is.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
