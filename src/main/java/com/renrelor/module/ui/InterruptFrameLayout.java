/*
 * Frame layout that can block all touches from its children, and otherwise turns a short gesture
 * into a click on itself. setInterrupt switches the blocking on or off. While blocking is off,
 * onInterceptTouchEvent counts move events after each down to tell a tap from a drag.
 */
package com.renrelor.module.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

public class InterruptFrameLayout extends FrameLayout {
    private boolean interrupt = false;
    private boolean pre_down = false;
    private static final int ambiguity = 6;
    private int move;

    public InterruptFrameLayout(Context context) {
        super(context);
    }

    public InterruptFrameLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InterruptFrameLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setInterrupt(boolean interrupt) {
        this.interrupt = interrupt;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return interrupt || super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (interrupt) {
            return true;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The tap budget counts move events, not distance. After DOWN and five MOVEs,
                // pre_down is still true and UP clicks this layout. A sixth MOVE clears pre_down,
                // and UP then reaches the child.
                move = ambiguity;
                pre_down = true;
                break;
            case MotionEvent.ACTION_MOVE:
                move--;
                pre_down = move > 0;
                break;
            case MotionEvent.ACTION_UP:
                if (pre_down) {
                    performClick();
                    pre_down = false;
                    return true;
                }
                break;
        }
        return false;
    }
}
