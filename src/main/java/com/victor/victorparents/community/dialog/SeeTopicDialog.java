package com.victor.victorparents.community.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.victor.victorparents.R;

/**
 * Sheet of a post's expert comments: author, topic, time, follow (tv_fous) and like (tv_mark)
 * buttons, the comment count (tv_number_comment, hidden until comments arrive), the list
 * (rc_comment) and, for experts, the input opener (tv_input in rl_comment). The caller fills and
 * wires it.
 */
public class SeeTopicDialog extends Dialog {

    public SeeTopicDialog(Context context) {
        super(context, R.style.community_dialog);
        setContentView(R.layout.dialog_see_topic);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
