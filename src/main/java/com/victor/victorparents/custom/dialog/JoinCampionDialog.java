package com.victor.victorparents.custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.victor.victorparents.R;

/**
 * Confirm dialog with a message (tv_content) and two buttons (tv_refuse, tv_agreen); the caller
 * sets their texts and actions.
 */
public class JoinCampionDialog extends Dialog {

    public JoinCampionDialog(Context context) {
        super(context, R.style.dialog_center);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_join_campion);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
