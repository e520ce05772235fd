/*
 * Shows a full-width comment box at the bottom of the screen and asks for the soft keyboard
 * whenever it opens. The send button and the keyboard's send action both go through send(). Every
 * close, after a send or from anywhere else, runs the overridden dismiss, which also tells the
 * listener.
 */
package com.victor.victorparents.community.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.victor.victorparents.R;

/**
 * Comment input above the keyboard: an edit box (et_input) and a send button (tv_send). Send hands
 * the trimmed text to the listener, which decides what an empty text means; a non-empty text
 * closes the dialog.
 */
public class BlueInputTextMsgDialog extends Dialog {
    private EditText et_input;
    private OnTextSendListener mOnTextSendListener;

    public BlueInputTextMsgDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_blue_input_text_msg);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // ALWAYS_VISIBLE asks for the keyboard each time this window takes focus, not only the
        // first time.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        et_input = findViewById(R.id.et_input);
        findViewById(R.id.tv_send).setOnClickListener(v -> send());
        et_input.setOnEditorActionListener((v, actionId, event) -> {
            // Only the IME send action is consumed; returning false for any other action leaves it
            // to the edit box.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                send();
                return true;
            }
            return false;
        });
    }

    public void setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        this.mOnTextSendListener = onTextSendListener;
    }

    private void send() {
        // Because of the trim, a text of spaces only reaches the listener as "" and keeps the
        // dialog open.
        String msg = et_input.getText().toString().trim();
        if (mOnTextSendListener != null) {
            mOnTextSendListener.onTextSend(msg);
        }
        // An empty text leaves the box and the dialog as they are, so the user can go on typing.
        if (!msg.isEmpty()) {
            et_input.setText("");
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        // The listener is told after the window has closed, and also for closes that did not come
        // from send().
        super.dismiss();
        if (mOnTextSendListener != null) {
            mOnTextSendListener.dismiss();
        }
    }

    public interface OnTextSendListener {

        void onTextSend(String msg);

        void dismiss();
    }
}
