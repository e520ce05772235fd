/*
 * Extends the JzvdStd player so that, once a video finishes on its own, an optional
 * onEndClickListenr is called after the player's own completion handling. With no listener set,
 * nothing extra happens.
 */
package com.victor.victorparents.aciton;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * JzvdStd that tells its listener when a video has played to the end.
 */
public class MyJzvdStd extends JzvdStd {
    private onEndClickListenr listenr;

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListenr(onEndClickListenr listenr) {
        this.listenr = listenr;
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        if (listenr != null) {
            listenr.onEndclick();
        }
    }

    public interface onEndClickListenr {
        void onEndclick();
    }
}
