/*
 * Plays a video from a local file or a URL onto a TextureView, with a control row on top that
 * holds a play/pause button, the elapsed time, a seek bar and the total duration. Playback needs
 * the Surface created in onSurfaceTextureAvailable, so start and setUrl repost themselves on the
 * main thread until it exists. Each of them calls stop first, so only one MediaPlayer is held at a
 * time. While playing, a single-thread scheduler ticks every 16 ms and posts to the main handler,
 * which moves the seek bar forward; the seek bar listener then updates the elapsed label.
 * Detaching shuts the scheduler down and reattaching creates a new one.
 */
package com.renrelor.module.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrelor.module.R;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class PlayVideoView extends FrameLayout implements SeekBar.OnSeekBarChangeListener, View.OnClickListener, MediaPlayer.OnCompletionListener, TextureView.SurfaceTextureListener {
    /**
     * Runs the periodic progress tick; it is replaced in onAttachedToWindow after a detach has
     * shut it down.
     */
    private ScheduledExecutorService mExecutorService = Executors.newSingleThreadScheduledExecutor();
    /**
     * Main-thread handler that retries start and setUrl and moves each tick onto the UI thread,
     * where views must be changed.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private TextView mStartText, mEndText;
    private SeekBar mSeekBar;
    private ImageView mBtn;
    private TextureView mTextureView;
    /**
     * Current player, or null when stopped; every path that creates one calls stop first.
     */
    private MediaPlayer mPlayer;
    private File mFile;
    /**
     * Wraps the TextureView's SurfaceTexture; it is null until the texture is available and again
     * after the texture is destroyed.
     */
    private Surface mSurface;

    public PlayVideoView(@NonNull Context context) {
        this(context, null);
    }

    public PlayVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Builds the view tree in code. The control row is added after the texture, so it draws on top
     * of the video and is pinned to the bottom.
     */
    public PlayVideoView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextureView = new TextureView(context);
        mTextureView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mTextureView);
        mTextureView.setSurfaceTextureListener(this);

        LinearLayout controlPanel = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.BOTTOM;
        controlPanel.setLayoutParams(lp);
        controlPanel.setGravity(Gravity.CENTER_VERTICAL);
        controlPanel.setOrientation(LinearLayout.HORIZONTAL);
        addView(controlPanel);

        mBtn = new ImageView(context);
        mBtn.setImageResource(R.drawable.ic_play_arrow_white_24dp);
        mBtn.setOnClickListener(this);
        controlPanel.addView(mBtn);

        mStartText = new TextView(context);
        mStartText.setText("00:00");
        controlPanel.addView(mStartText);

        mSeekBar = new SeekBar(context);
        // Zero width with weight 1 gives the seek bar the space left between the button and the
        // two time labels.
        mSeekBar.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        mSeekBar.setOnSeekBarChangeListener(this);
        controlPanel.addView(mSeekBar);

        mEndText = new TextView(context);
        mEndText.setText("00:00");
        controlPanel.addView(mEndText);
    }

    /**
     * Snapshot of the frame currently shown by the texture view.
     */
    public Bitmap getBitmap() {
        return mTextureView.getBitmap();
    }

    /**
     * Stores the file and plays it at once through start(), replacing any current playback.
     */
    public void setFile(File file) {
        mFile = file;
        start();
    }

    /**
     * Streams from a URL. Preparation is asynchronous, so the duration, the seek bar maximum and
     * the ticks are set in the prepared callback, while the pause icon is shown as soon as the
     * player is configured.
     */
    public void setUrl(final String url) {
        // Retry once the surface is available.
        if (mSurface == null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    setUrl(url);
                }
            });
            return;
        }
        stop();
        mPlayer = new MediaPlayer();
        try {
            mPlayer.setDataSource(url);
            mPlayer.setSurface(mSurface);
            mPlayer.prepareAsync();
            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mPlayer.seekTo(0);
                    mPlayer.start();
                    int duration = PlayVideoView.this.mPlayer.getDuration();
                    mSeekBar.setMax(duration);
                    // Duration is in milliseconds; dividing by SECOND_IN_MILLIS gives whole
                    // seconds, e.g. 125400 ms becomes 125 s and shows 02:05.
                    mEndText.setText(DateUtils.formatElapsedTime(duration / DateUtils.SECOND_IN_MILLIS));
                    scheduleSeekBarUpdate();
                }
            });
            mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Releases the player and resets the icon; returning true marks the error as
                    // handled, so onCompletion is not called for it.
                    stop();
                    return true;
                }
            });
            mPlayer.setOnCompletionListener(this);
        } catch (IOException e) {
            stop();
            return;
        }
        mBtn.setImageResource(R.drawable.ic_pause_white_24dp);
    }

    /**
     * Plays mFile synchronously: prepare() blocks the calling thread until the file is ready.
     * Returns quietly when no file is set or the file does not exist.
     */
    public void start() {
        if (mFile == null || !mFile.exists())
            return;
        // Retry once the surface is available.
        if (mSurface == null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    start();
                }
            });
            return;
        }
        stop();
        mPlayer = new MediaPlayer();
        try {
            mPlayer.setDataSource(mFile.getAbsolutePath());
            mPlayer.setSurface(mSurface);
            mPlayer.prepare();
            mPlayer.setOnCompletionListener(this);
            mPlayer.start();
            int duration = mPlayer.getDuration();
            mSeekBar.setMax(duration);
            mEndText.setText(DateUtils.formatElapsedTime(duration / DateUtils.SECOND_IN_MILLIS));
            scheduleSeekBarUpdate();
        } catch (IOException e) {
            stop();
            return;
        }
        mBtn.setImageResource(R.drawable.ic_pause_white_24dp);
    }

    /**
     * Works with no player too: it still cancels the tick and resets the icon. Nulling the player
     * makes the other methods treat the view as stopped.
     */
    public void stop() {
        stopSeekBarUpdate();
        if (mPlayer != null) {
            if (mPlayer.isPlaying())
                mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
        mBtn.setImageResource(R.drawable.ic_play_arrow_white_24dp);
    }

    /**
     * Handle of the periodic tick, cancelled by stopSeekBarUpdate.
     */
    private ScheduledFuture<?> mScheduleFuture;
    /**
     * Elapsed-realtime value at which the playback position would have been zero.
     */
    private long mSeekBarStartTime;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Fires for user drags and for ticks, so the label follows both; progress is in ms, e.g.
        // 61999 gives 61 s, shown as 01:01.
        mStartText.setText(DateUtils.formatElapsedTime(progress / DateUtils.SECOND_IN_MILLIS));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Halts ticks while the user drags, so they don't move the thumb under the finger.
        stopSeekBarUpdate();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (mPlayer != null) {
            // Seeks only on release; ticks resume only while playing, so a paused player keeps the
            // thumb where it was dropped.
            mPlayer.seekTo(seekBar.getProgress());
            if (mPlayer.isPlaying())
                scheduleSeekBarUpdate();
        }
    }

    /**
     * Anchors progress to the player's position and starts a tick every 16 ms after a 10 ms delay;
     * does nothing when there is no player or it is not playing.
     */
    private void scheduleSeekBarUpdate() {
        if (mPlayer == null || !mPlayer.isPlaying())
            return;
        mSeekBar.setProgress(mPlayer.getCurrentPosition());
        // Cancels any earlier tick so two never run at once.
        stopSeekBarUpdate();
        // Progress is then advanced from the elapsed clock rather than polled from the player.
        mSeekBarStartTime = SystemClock.elapsedRealtime() - mSeekBar.getProgress();
        // A shut-down executor would throw RejectedExecutionException, so after a detach the bar
        // simply stays still.
        if (!mExecutorService.isShutdown())
            mScheduleFuture = mExecutorService.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    // The tick thread only posts; the SeekBar is changed on the main thread.
                    mHandler.post(mUpdateProgressTask);
                }
            }, 10L, 16L, TimeUnit.MILLISECONDS);
    }

    private Runnable mUpdateProgressTask = new Runnable() {
        @Override
        public void run() {
            updateProgress();
        }
    };

    private void stopSeekBarUpdate() {
        // cancel(false) lets a running tick finish, and a tick already posted may still run once.
        if (mScheduleFuture != null)
            mScheduleFuture.cancel(false);
    }

    /**
     * E.g. anchored at position 5000 ms when elapsedRealtime was 100000, the start time is 95000,
     * so a tick at 100500 sets progress to 5500.
     */
    private void updateProgress() {
        mSeekBar.setProgress((int) (SystemClock.elapsedRealtime() - mSeekBarStartTime));
    }

    @Override
    public void onClick(View v) {
        // Nothing to toggle before playback has been set up.
        if (mPlayer == null)
            return;
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
            stopSeekBarUpdate();
            mBtn.setImageResource(R.drawable.ic_play_arrow_white_24dp);
        } else {
            mPlayer.start();
            scheduleSeekBarUpdate();
            mBtn.setImageResource(R.drawable.ic_pause_white_24dp);
        }
    }

    /**
     * Only the icon is reset; the player is kept, so a later click calls start on it again.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        mBtn.setImageResource(R.drawable.ic_play_arrow_white_24dp);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Retries of start and setUrl that are still pending find this on their next run.
        mSurface = new Surface(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Playback stops before the surface is released because the player renders into it;
        // returning true lets the TextureView release the SurfaceTexture.
        stop();
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Replaces the executor shut down by an earlier detach, so ticks can be scheduled again.
        if (mExecutorService.isShutdown())
            mExecutorService = Executors.newSingleThreadScheduledExecutor();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopSeekBarUpdate();
        // After shutdown, scheduleSeekBarUpdate skips scheduling until the view is reattached.
        mExecutorService.shutdown();
        super.onDetachedFromWindow();
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }
}
