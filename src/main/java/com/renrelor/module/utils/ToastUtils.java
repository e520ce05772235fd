/*
 * Holds the application context from init and shows a short toast with it. On the main thread it
 * shows the toast at once; from any other thread it posts the same call to a Handler on the main
 * looper, since a toast needs a looper thread.
 */
package com.renrelor.module.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Shows short toasts with the application context, from any thread.
 */
public abstract class ToastUtils {
    private static Context mContext;
    private static final Handler mHandler = new Handler(Looper.getMainLooper());

    public static void init(Context context) {
        mContext = context.getApplicationContext();
    }

    public static void show(final String msg) {
        // Comparing the caller's looper with the main looper tells whether this is the main
        // thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        } else {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
