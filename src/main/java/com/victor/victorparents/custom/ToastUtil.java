package com.victor.victorparents.custom;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.victor.victorparents.R;

/**
 * Centred toast with its own layout; the text goes into the layout's tv_toast. show(ms) keeps it
 * up for the given time.
 */
public class ToastUtil {
    private Toast mToast;

    public ToastUtil(Context context, int layout, String text) {
        View view = LayoutInflater.from(context).inflate(layout, null);
        TextView tvToast = view.findViewById(R.id.tv_toast);
        tvToast.setText(text);
        mToast = new Toast(context);
        mToast.setView(view);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setDuration(Toast.LENGTH_LONG);
    }

    public void show(int duration) {
        mToast.show();
        new Handler(Looper.getMainLooper()).postDelayed(() -> mToast.cancel(), duration);
    }
}
