package com.victor.victorparents.community.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.victor.victorparents.R;

/**
 * Sheet for a new avatar: take a photo (tv_take), pick one from the album (tv_choose), cancel
 * (tv_cancel); the caller wires the buttons.
 */
public class BottomTakePhotoDialog extends Dialog {

    public BottomTakePhotoDialog(Context context) {
        super(context, R.style.community_dialog);
        setContentView(R.layout.dialog_bottom_take_photo);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
