package com.victor.victorparents.utils;

import android.content.Context;

/**
 * Unit conversion for layout sizes.
 */
public class LBitmap {

    /**
     * dp to whole pixels of the device's density, rounded.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
