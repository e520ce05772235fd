package com.victor.victorparents.community.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.victor.victorparents.R;

/**
 * Sheet at the bottom of a post: report (tv_report) or cancel (tv_cancle); the caller wires both.
 */
public class BottomShareDialog extends Dialog {

    public BottomShareDialog(Context context) {
        super(context, R.style.community_dialog);
        setContentView(R.layout.dialog_bottom_share);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
