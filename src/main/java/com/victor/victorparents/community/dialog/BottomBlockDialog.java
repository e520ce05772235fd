package com.victor.victorparents.community.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.victor.victorparents.R;

/**
 * Sheet on another parent's profile: the user name (tv_title), report (tv_report), block (tv_block),
 * cancel (tv_cancel); the caller fills the title and wires the buttons.
 */
public class BottomBlockDialog extends Dialog {

    public BottomBlockDialog(Context context) {
        super(context, R.style.community_dialog);
        setContentView(R.layout.dialog_bottom_block);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
