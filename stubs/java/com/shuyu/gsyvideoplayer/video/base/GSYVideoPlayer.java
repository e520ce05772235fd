// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served on Maven Central): the player base class, a FrameLayout that plays its URL through android.media.MediaPlayer.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * setUp keeps the URL and title; startPlayLogic prepares a MediaPlayer and starts it when
 * prepared; onVideoPause / onVideoResume pause and resume it; release frees it. A subclass may
 * give its own layout through getLayoutId(); there is no surface, so video shows no picture.
 */
public abstract class GSYVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    private static final String TAG = "GSYVideoPlayer";

    protected String mUrl;
    protected String mTitle;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected VideoAllCallBack mVideoAllCallBack;
    private MediaPlayer mediaPlayer;
    private boolean pauseBeforePrepared;

    public GSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    protected void init(Context context) {
        if (getLayoutId() != 0) {
            View.inflate(context, getLayoutId(), this);
        }
    }

    /** The layout shown inside the player, or 0 for none. */
    public int getLayoutId() {
        return 0;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    /** cacheWithPlay: there is no play-through cache here, the URL is played directly. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mTitle = title;
        mCurrentState = CURRENT_STATE_NORMAL;
        return true;
    }

    /**
     * The real player also reports buffering and other states. This stub only ever sets the six
     * constants declared above.
     */
    public int getCurrentState() {
        return mCurrentState;
    }

    public void startPlayLogic() {
        releasePlayer();
        pauseBeforePrepared = false;
        mCurrentState = CURRENT_STATE_PREPAREING;
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onStartPrepared(mUrl, mTitle, this);
        }
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setOnPreparedListener(mp -> {
            if (pauseBeforePrepared) {
                mCurrentState = CURRENT_STATE_PAUSE;
            } else {
                mp.start();
                mCurrentState = CURRENT_STATE_PLAYING;
            }
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
            }
        });
        player.setOnCompletionListener(mp -> {
            mCurrentState = CURRENT_STATE_AUTO_COMPLETE;
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onAutoComplete(mUrl, mTitle, this);
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            playError("what " + what + ", extra " + extra);
            return true;
        });
        try {
            player.setDataSource(mUrl);
            player.prepareAsync();
        } catch (Exception e) {
            playError(e.toString());
        }
    }

    private void playError(String reason) {
        Log.e(TAG, "play error " + mUrl + ": " + reason);
        releasePlayer();
        mCurrentState = CURRENT_STATE_ERROR;
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPlayError(mUrl, mTitle, this);
        }
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PREPAREING) {
            pauseBeforePrepared = true;
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            mediaPlayer.pause();
            mCurrentState = CURRENT_STATE_PAUSE;
        }
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PREPAREING) {
            pauseBeforePrepared = false;
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            mediaPlayer.start();
            mCurrentState = CURRENT_STATE_PLAYING;
        }
    }

    public void release() {
        releasePlayer();
        mCurrentState = CURRENT_STATE_NORMAL;
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
