package com.victor.victorparents.custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.victor.victorparents.R;

/**
 * New-version prompt. The content is set in the constructor, so NetModule.update can look up
 * tv_code, tv_notes and the three buttons before show().
 */
public class CustomUpDateDialog extends Dialog {

    public CustomUpDateDialog(Context context) {
        super(context, R.style.dialog_center);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_custom_update);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
