/*
 * Turns a press on this image into one recording with the recorder given to setAudioRecord. A
 * press calls ready() and start() and notes the start time; lifting the finger or a cancelled
 * gesture calls stop(), works out the held time and passes both to deliverResult. deliverResult
 * posts itself again on the view's queue until the recorder reports a non-empty path or the tries
 * run out, then calls the listener. setAudioRecord must be called before the first touch, because
 * onTouchEvent calls the recorder without a null check.
 */
package com.victor.victorparents.common.record;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Hold-to-record button: pressing starts the given recorder, lifting the finger stops it and
 * reports the file and the length in seconds through RecordListener.
 */
public class RecordImageView extends AppCompatImageView {
    /** The recorder writes its file after stop(); the path is polled this often, this many times. */
    private static final int RESULT_POLL_MS = 50;
    /**
     * With 50 ms between tries, 40 tries give the recorder up to 2 seconds (40 × 50 ms) to publish
     * its path; after that the listener is called anyway.
     */
    private static final int RESULT_POLL_TIMES = 40;

    private RecordStrategy mAudioRecorder;
    private RecordListener mRecordListener;
    /**
     * Read from elapsedRealtime, which changes to the wall clock do not affect.
     */
    private long mStartTime;

    public RecordImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAudioRecord(RecordStrategy audioRecorder) {
        mAudioRecorder = audioRecorder;
    }

    public void setRecordListener(RecordListener recordListener) {
        mRecordListener = recordListener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                mAudioRecorder.ready();
                mAudioRecorder.start();
                mStartTime = SystemClock.elapsedRealtime();
                // Returning true claims the gesture, so its UP or CANCEL comes back here; any
                // other action, such as MOVE, goes to the superclass.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                // Kept in a local so the delayed polls ask the recorder that made this recording,
                // even if setAudioRecord replaces it in the meantime.
                final RecordStrategy recorder = mAudioRecorder;
                // The time is taken before stop(); a press held 2350 ms gives 2.35f.
                final float time = (SystemClock.elapsedRealtime() - mStartTime) / 1000f;
                recorder.stop();
                deliverResult(recorder, time, RESULT_POLL_TIMES);
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void deliverResult(final RecordStrategy recorder, final float time, final int triesLeft) {
        // TextUtils.isEmpty treats null and "" alike, so both keep the polling going while tries
        // are left.
        if (TextUtils.isEmpty(recorder.getFilePath()) && triesLeft > 0) {
            postDelayed(() -> deliverResult(recorder, time, triesLeft - 1), RESULT_POLL_MS);
            return;
        }
        // With no listener the result is dropped, though the polling has still run to the end.
        if (mRecordListener != null) {
            mRecordListener.recordEnd(recorder.getFilePath(), time);
        }
    }

    public interface RecordListener {
        void recordEnd(String audioPath, float time);
    }
}
