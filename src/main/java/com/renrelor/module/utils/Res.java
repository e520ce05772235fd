/*
 * Keeps the application context given to init and reads colors and strings through it. init must
 * run first, since every look-up uses the stored context.
 */
package com.renrelor.module.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Resource look-ups without a context at hand.
 */
public abstract class Res {
    private static Context mContext;

    public static void init(Context context) {
        mContext = context.getApplicationContext();
    }

    public static int getColor(int id) {
        return ContextCompat.getColor(mContext, id);
    }

    public static String getString(int id) {
        return mContext.getString(id);
    }
}
