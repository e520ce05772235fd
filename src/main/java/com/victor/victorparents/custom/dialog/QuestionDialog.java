package com.victor.victorparents.custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.victor.victorparents.R;

/**
 * Questionnaire prompt on the home page: tv_go opens the questionnaire, iv_cancel closes it.
 */
public class QuestionDialog extends Dialog {

    public QuestionDialog(Context context) {
        super(context, R.style.dialog_center);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_question);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
