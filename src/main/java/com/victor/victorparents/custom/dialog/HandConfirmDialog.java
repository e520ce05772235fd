package com.victor.victorparents.custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.victor.victorparents.R;

/**
 * Hand-print signing dialog: the caller animates scan_line while ll_begin is held and closes it
 * with iv_cancel.
 */
public class HandConfirmDialog extends Dialog {

    public HandConfirmDialog(Context context) {
        super(context, R.style.dialog_center);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_hand_confirm);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
