package com.victor.victorparents.custom.countuptime;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * Elapsed-time clock, the counting-up twin of CountdownView: start(ms) shows ms as HH:MM:SS and
 * adds a second every second until stop().
 */
public class CountupView extends TextView {
    private long mBaseTime;
    private long mStartElapsed;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.elapsedRealtime();
            updateShow(mBaseTime + now - mStartElapsed);
            // The next tick lands on the next whole second of the shown time.
            postDelayed(this, 1000 - (mBaseTime + now - mStartElapsed) % 1000);
        }
    };

    public CountupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        allShowZero();
    }

    public void start(long millisecond) {
        stop();
        mBaseTime = millisecond;
        mStartElapsed = SystemClock.elapsedRealtime();
        post(mTick);
    }

    public void stop() {
        removeCallbacks(mTick);
    }

    public void allShowZero() {
        updateShow(0);
    }

    private void updateShow(long millisecond) {
        long seconds = millisecond / 1000;
        setText(String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }
}
