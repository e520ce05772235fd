/*
 * Frame layout the user can drag around inside its parent. Touch positions are taken in raw screen
 * coordinates, so moving the view does not shift the reference point. Move events shift the view's
 * bounds by the change since the last event and record the new bounds. onLayout re-applies those
 * bounds when the parent later lays the view out elsewhere.
 */
package com.renrelor.module.ui;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 这不是一个完美的ViewGroup实现，特别是里面有只有点击或滑动时才响应的控件，
 * 例如：<p/>
 * {@link android.widget.Button}, {@link android.widget.ToggleButton}, {@link android.widget.CheckBox}, ect.
 */
public class MovableFrameLayout extends FrameLayout {
    private static final int ambiguity = 100;
    private PointF mLast = new PointF();
    private PointF mInit = new PointF();
    private int mLeft, mTop, mRight, mBottom;
    private boolean mReLayout = false;

    public MovableFrameLayout(@NonNull Context context) {
        super(context);
    }

    public MovableFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MovableFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Calling layout from here re-enters onLayout with the stored bounds, which then match, so
        // the super branch places the children.
        if (mReLayout && (left != mLeft || top != mTop || right != mRight || bottom != mBottom)) {
            layout(mLeft, mTop, mRight, mBottom);
        } else {
            super.onLayout(changed, left, top, right, bottom);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        float x = event.getRawX();
        float y = event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                move(x, y);
                // The squared distance is compared, so 100 means the finger has moved more than 10
                // pixels from the down point before the gesture is taken from the children. The
                // view already follows the finger before that point.
                if (Math.pow(x - mInit.x, 2) + Math.pow(y - mInit.y, 2) > ambiguity) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                mInit.set(x, y);
                mLast.set(mInit);
                break;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getRawX();
        float y = event.getRawY();
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            move(x, y);
        }
        // Always consumes the event, so the view keeps getting the rest of any gesture that no
        // child took.
        return true;
    }

    private void move(float x, float y) {
        // Deltas are truncated: with the last point at (100, 200) and the new one at (112.7, 195),
        // the bounds move by 12 and -5.
        int dx = (int) (x - mLast.x);
        int dy = (int) (y - mLast.y);
        mLast.set(x, y);
        mLeft = getLeft() + dx;
        mTop = getTop() + dy;
        mRight = getRight() + dx;
        mBottom = getBottom() + dy;
        mReLayout = true;
        layout(mLeft, mTop, mRight, mBottom);
    }
}
