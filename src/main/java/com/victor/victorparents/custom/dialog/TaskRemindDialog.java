package com.victor.victorparents.custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.victor.victorparents.R;

/**
 * Reminder popup for push scenes: the caller fills tv_title and tv_notes and closes it with
 * iv_cancel.
 */
public class TaskRemindDialog extends Dialog {

    public TaskRemindDialog(Context context) {
        super(context, R.style.dialog_center);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_task_remind);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
