/*
 * A FrameLayout that plays video on a full-size TextureView, with a bar along the bottom holding a
 * play/pause icon, the elapsed time, a seek bar and the total time. Playback starts from a file
 * (blocking prepare), a Uri, or a URL (both with async prepare). Each of these waits for the
 * texture's Surface by reposting itself to the main thread, then releases any old player and
 * builds a new MediaPlayer. While playing, a single-thread scheduler ticks every 16 ms and posts a
 * task to the main thread that moves the seek bar using the clock. Dragging the bar pauses these
 * ticks, and letting go seeks. Detaching the view shuts the scheduler down, and attaching it again
 * creates a new one.
 */
package com.victor.victorparents.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.util.Log;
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
import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.v3.WaitDialog;
import com.victor.victorparents.R;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class PlayVideoView extends FrameLayout implements SeekBar.OnSeekBarChangeListener
        , View.OnClickListener, MediaPlayer.OnCompletionListener, TextureView.SurfaceTextureListener {
    private TextureView mTextureView;
    private SeekBar mSeekBar;
    private ImageView mBtn;
    private MediaPlayer mPlayer;
    private Surface mSurface;
    private File mFile;
    private TextView mStartText;
    private TextView mEndText;

    /**
     * Clock mark chosen so that elapsedRealtime minus this value equals the playback position in
     * ms; it is set in scheduleSeekBarUpdate.
     */
    private long mSeekBarStartTime;
    /**
     * Handle to the repeating tick, cancelled before a new one is scheduled so that only one tick
     * runs at a time.
     */
    private ScheduledFuture<?> mScheduleFuture;
    /**
     * Not final: onAttachedToWindow replaces it after a detach has shut it down, because a
     * shut-down executor cannot schedule.
     */
    private ScheduledExecutorService mExecutorService = Executors.newSingleThreadScheduledExecutor();
    /**
     * Handler on the main looper; surface-wait retries and all progress updates run through it,
     * since views must be touched on that thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private Runnable mUpdateProgressTask = new Runnable() {
        @Override
        public void run() {
            updateProgress();
        }
    };

    public PlayVideoView(@NonNull Context context) {
        this(context, null);
    }

    public PlayVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayVideoView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextureView = new TextureView(context);//创建一个TextureView
        // -1 is MATCH_PARENT, so the texture fills the frame; the bar added next is drawn over its
        // bottom edge.
        mTextureView.setLayoutParams(new LayoutParams(-1, -1));
        addView(mTextureView);//把TextureView加到布局
        //设置TextureView的监听
        mTextureView.setSurfaceTextureListener(this);

        //第二层布局
        //里面的子控件一行排放，我们可以用LinearLayout
        LinearLayout lay = new LinearLayout(context);
        // Full width and height that wraps its children (-2 is WRAP_CONTENT).
        LayoutParams params = new LayoutParams(-1, -2);
        params.gravity = Gravity.BOTTOM;//重力方向 ，底部
        params.rightMargin = 15;//距离右边的距离
        params.leftMargin = 15;
        lay.setLayoutParams(params);
        lay.setGravity(Gravity.CENTER_VERTICAL);//控件垂直居中
        lay.setOrientation(LinearLayout.HORIZONTAL);//水平放置
        lay.setBackgroundResource(R.color.black_000000);
        addView(lay);

        //第一个要加的是一个按钮
        mBtn = new ImageView(context);
        mBtn.setImageResource(R.drawable.ic_play_arrow_black_24dp);
        mBtn.setOnClickListener(this);
        lay.addView(mBtn);

        //然后是开始时间
        mStartText = new TextView(context);
        mStartText.setText("00:00");
        //设置前景色
        mStartText.setTextColor(getResources().getColor(R.color.white));
        lay.addView(mStartText);

        //然后是seekBar
        mSeekBar = new SeekBar(context);
        //seekbar占用剩余的宽度
        mSeekBar.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1));
        //设置监听
        mSeekBar.setOnSeekBarChangeListener(this);
        lay.addView(mSeekBar);


        //然后是结束时间
        mEndText = new TextView(context);
        mEndText.setText("00:00");
        lay.addView(mEndText);
    }

    //获取截屏
    public Bitmap getBitmap() {
        // Returns the frame currently shown by the TextureView, or null when its texture is not
        // yet available.
        return mTextureView.getBitmap();
    }

    //传来一个文件
    public void setFile(File file) {
        // start() returns without playing if the file is null or does not exist.
        mFile = file;
        start();
    }

    //传来一个uri播放
    public void setUri(final Uri uri) {
        // Until onSurfaceTextureAvailable runs, this posts itself again on each pass of the main
        // loop and keeps doing so until a Surface exists.
        if (mSurface == null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    setUri(uri);
                }
            });
            return;
        }
        // Releases any earlier player before the field is overwritten.
        stop();
        mPlayer = new MediaPlayer();
        try {
            mPlayer.setDataSource(getContext(), uri);//设置数据源
            mPlayer.setSurface(mSurface);
            // prepareAsync returns at once; the sizing, start and duration steps happen in
            // onPrepared.
            mPlayer.prepareAsync();
            //设置回调
            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    //当准备完毕之后就调用调整函数
                    adjustAspectRatio(mPlayer.getVideoWidth(), mPlayer.getVideoHeight());
                    //开始播放，定在0处
                    mPlayer.seekTo(0);
                    mPlayer.start();
                    // Duration is in ms, which matches the seek bar's progress unit;
                    // formatElapsedTime takes seconds, so 125000 ms becomes 125 and shows as
                    // 02:05.
                    int duration = mPlayer.getDuration();
                    mSeekBar.setMax(duration);//seeBar设置最大值
                    mEndText.setText(DateUtils.formatElapsedTime(duration / 1000));//结束时间文字
                    scheduleSeekBarUpdate();//seekBar设置更新
                }
            });
            mPlayer.setOnCompletionListener(this);//播放结束的回调
        } catch (IOException e) {
            //当出现异常的时候直接停止
            stop();
            return;
        }
        // Shows pause while preparation is still pending, so a tap before onPrepared toggles a
        // player that has not started.
        mBtn.setImageResource(R.drawable.ic_pause_black_24dp);
    }

    //通过播放地址
    public void setUrl(final String url) {

        Log.d("test", "setUrl");
        if (mSurface == null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    setUrl(url);
                }
            });
            return;
        }
        // The context is cast, so this view must sit in an AppCompatActivity or a
        // ClassCastException is thrown. The dialog is closed in onPrepared or on an error.
        WaitDialog.show((AppCompatActivity) getContext(), "正在加载中...");
        stop();
        Log.d("test", "MediaPlayer");
        mPlayer = new MediaPlayer();
        try {
            // The String form of setDataSource takes a path or a network URL.
            mPlayer.setDataSource(url);//设置数据源
            mPlayer.setSurface(mSurface);
            mPlayer.prepareAsync();
            Log.d("test", "prepareAsync");
            //设置回调
            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    WaitDialog.dismiss();
                    Log.d("test", "onPrepared");
                    //当准备完毕之后就调用调整函数
                    adjustAspectRatio(mPlayer.getVideoWidth(), mPlayer.getVideoHeight());
                    //开始播放，定在0处
                    mPlayer.seekTo(0);
                    mPlayer.start();
                    int duration = mPlayer.getDuration();
                    mSeekBar.setMax(duration);//seeBar设置最大值
                    mEndText.setText(DateUtils.formatElapsedTime(duration / 1000));//结束时间文字
                    scheduleSeekBarUpdate();//seekBar设置更新
                }
            });
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    WaitDialog.dismiss();
                    stop();
                    return true;
                }
            });
            mPlayer.setOnCompletionListener(this);//播放结束的回调
        } catch (IOException e) {
            //当出现异常的时候直接停止
            WaitDialog.dismiss();
            stop();
            return;
        }
        mBtn.setImageResource(R.drawable.ic_pause_black_24dp);
    }

    public void start() {
        if (mFile == null || !mFile.exists()) {
            return;
        }
        if (mSurface == null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    start();
                }
            });
            return;
        }
        stop();//先停止
        mPlayer = new MediaPlayer();
        try {
            mPlayer.setDataSource(mFile.getAbsolutePath());//设置数据源
            mPlayer.setSurface(mSurface);
            // The synchronous prepare blocks the calling thread until the file is ready, which is
            // why the video size and duration can be read on the next lines.
            mPlayer.prepare();
            //设置视频比例
            adjustAspectRatio(mPlayer.getVideoWidth(), mPlayer.getVideoHeight());
            mPlayer.setOnCompletionListener(this);
            mPlayer.start();//直接播放
            int duration = mPlayer.getDuration();//获取播放时间
            mSeekBar.setMax(duration);//seeBar设置最大值
            mEndText.setText(DateUtils.formatElapsedTime(duration / 1000));//结束时间文字
            scheduleSeekBarUpdate();//seekBar设置更新
        } catch (IOException e) {
            stop();
            return;
        }
        mBtn.setImageResource(R.drawable.ic_pause_black_24dp);
    }

    //比例适配
    private void adjustAspectRatio(int videoWidth, int videoHeight) {
        //获取控件本身的宽和高
        int viewWidth = mTextureView.getWidth();
        int viewHeight = mTextureView.getHeight();
        double aspectRatio = (double) videoHeight / videoWidth;
        //根据视频的大小和控件的大小去计算新的视频控制宽高
        int newWidth, newHeight;
        // Fits the video inside the view. Example: view 1080x1920, video 1920x1080, ratio 0.5625.
        // Then 1080*0.5625 = 607 is less than 1920, so the width stays 1080 and the height becomes
        // 607, with yoff = (1920-607)/2 = 656 (letterboxing).
        if (viewHeight > (int) (viewWidth * aspectRatio)) {
            // limited by narrow width; restrict height
            newWidth = viewWidth;
            newHeight = (int) (viewWidth * aspectRatio);
        } else {
            // limited by short height; restrict width
            newHeight = viewHeight;
            newWidth = (int) (viewHeight / aspectRatio);
        }

        //有了宽高就可以计算偏移量
        int xoff = (viewWidth - newWidth) / 2;//确定中心位置
        int yoff = (viewHeight - newHeight) / 2;

        Matrix txform = new Matrix();
        mTextureView.getTransform(txform);
        //进行缩放
        txform.setScale((float) newWidth / viewWidth, (float) newHeight / viewHeight);
        //centre
        txform.postTranslate(xoff, yoff);
        mTextureView.setTransform(txform);

    }

    /**
     * With no player, only the ticks and the icon are reset. release() frees the player in any
     * state, and clearing the field makes later calls see no player.
     */
    public void stop() {
        // Cancels the ticks first, so no new progress update is scheduled against a released
        // player.
        stopSeekBarUpdate();
        if (mPlayer != null) {
            if (mPlayer.isPlaying()) {
                mPlayer.stop();
            }
            mPlayer.release();
            mPlayer = null;
        }
        //设置按钮图标
        mBtn.setImageResource(R.drawable.ic_play_arrow_black_24dp);
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs for user drags and for the clock ticks alike, so the elapsed label follows the
        // thumb in both cases; ms are divided down to whole seconds.
        mStartText.setText(DateUtils.formatElapsedTime(progress / 1000));
    }

    //开始拖动
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops the ticks so they do not move the thumb away from the user's finger during a drag.
        stopSeekBarUpdate();
    }

    //停止拖动的回调
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (mPlayer != null) {
            // Seeks to the dropped position in ms; ticks resume only while playing, so a paused
            // player leaves the thumb where it was dropped.
            mPlayer.seekTo(seekBar.getProgress());
            if (mPlayer.isPlaying()) {
                scheduleSeekBarUpdate();
            }
        }
    }

    //调度更新seekBar
    private void scheduleSeekBarUpdate() {
        if (mPlayer == null || !mPlayer.isPlaying()) {
            return;
        }
        // Syncs the bar with the real position before the clock mark is taken from it.
        mSeekBar.setProgress(mPlayer.getCurrentPosition());
        stopSeekBarUpdate();
        // Example: position 5000 ms at clock 100000 gives a mark of 95000, so a tick at 100500
        // sets 5500. Later ticks use the clock alone and do not query the player.
        mSeekBarStartTime = SystemClock.elapsedRealtime() - mSeekBar.getProgress();
        // After a detach the executor is shut down and would reject new work, so scheduling is
        // skipped.
        if (!mExecutorService.isShutdown()) {
            // First tick after 10 ms, then every 16 ms (about 60 per second). The worker thread
            // only posts to the main handler.
            mScheduleFuture = mExecutorService.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    mHandler.post(mUpdateProgressTask);
                }
            }, 10, 16, TimeUnit.MILLISECONDS);
        }

    }

    private void stopSeekBarUpdate() {
        if (mScheduleFuture != null) {
            // cancel(false) lets a running tick finish, and a task already posted to the handler
            // can still run once more.
            mScheduleFuture.cancel(false);
        }
    }

    //更新进度
    private void updateProgress() {
        //设置播放的进度
        mSeekBar.setProgress((int) (SystemClock.elapsedRealtime() - mSeekBarStartTime));
    }

    //控件被点击的回调
    @Override
    public void onClick(View v) {
        // With no player, a tap does nothing.
        if (mPlayer != null) {
            //暂停
            if (mPlayer.isPlaying()) {
                mPlayer.pause();
                stopSeekBarUpdate();
                mBtn.setImageResource(R.drawable.ic_play_arrow_black_24dp);
            } else {
                mPlayer.start();
                // Rescheduling reads the player's position again, so time spent paused is not
                // added to the bar.
                scheduleSeekBarUpdate();
                mBtn.setImageResource(R.drawable.ic_pause_black_24dp);
            }
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The player is kept after completion, so a tap on the icon calls start() on it again.
        mBtn.setImageResource(R.drawable.ic_play_arrow_black_24dp);

    }


    //TextureView中Surface的回调
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // This non-null Surface is what the waiting setUri, setUrl and start calls check for.
        mSurface = new Surface(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    //当纹理被摧毁的时候调用
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true lets the TextureView release the SurfaceTexture; the Surface made from
        // it is released here.
        stop();
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The executor is rebuilt only if a detach shut it down; the ticks then resume if the
        // player is still playing.
        if (mExecutorService.isShutdown()) {
            mExecutorService = Executors.newSingleThreadScheduledExecutor();
            scheduleSeekBarUpdate();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopSeekBarUpdate();
        // Shutting down stops future ticks from being scheduled; the isShutdown check in
        // scheduleSeekBarUpdate keeps later calls from failing.
        mExecutorService.shutdown();
    }
}
