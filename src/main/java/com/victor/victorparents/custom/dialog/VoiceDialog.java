package com.victor.victorparents.custom.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Recording dialog of the appraise screens; they only declare a field of this type.
 */
public class VoiceDialog extends Dialog {

    public VoiceDialog(Context context) {
        super(context);
    }
}
