/*
 * Bottom-sheet dialog that shows the playback-speed layout and closes on an outside tap. Its
 * window is stretched to full width and content height, pinned to the bottom edge, with a
 * transparent background so only the layout's own shape shows.
 */
package com.victor.victorparents.parentscollege.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.victor.victorparents.R;

/**
 * des: 弹窗 选择播放速度
 */
public class ChooseSpeedDialog extends BottomSheetDialog {

    public ChooseSpeedDialog(@NonNull Context context) {
        super(context, R.style.ActionSheetDialogStyle_guige);
        setContentView(R.layout.dialog_bottom_choose_speed);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.BOTTOM);
    }

}
