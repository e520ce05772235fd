package com.victor.victorparents.community.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.victor.victorparents.R;

/**
 * Share sheet of the invite poster. The share platforms' SDK is not part of this app, so the
 * sheet only offers cancel (tv_cancel).
 */
public class BottomUMShareDialog extends Dialog {

    public BottomUMShareDialog(Context context) {
        super(context, R.style.community_dialog);
        setContentView(R.layout.dialog_bottom_um_share);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }
}
