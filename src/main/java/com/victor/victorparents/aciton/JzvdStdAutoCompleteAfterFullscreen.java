/*
 * Customises the JzvdStd player so that, in fullscreen, it starts and finishes playback itself
 * instead of deferring to the base class. In fullscreen, startVideo attaches a texture view, takes
 * audio focus, keeps the screen on and moves to the preparing state, and onCompletion goes
 * straight to the auto-complete state. Outside fullscreen both calls go to the base class
 * unchanged.
 */
package com.victor.victorparents.aciton;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.WindowManager;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.JZUtils;
import cn.jzvd.JzvdStd;

public class JzvdStdAutoCompleteAfterFullscreen extends JzvdStd {
    public JzvdStdAutoCompleteAfterFullscreen(Context context) {
        super(context);
    }

    public JzvdStdAutoCompleteAfterFullscreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 重写开始播放代码，确保全屏与非全屏都会初始化播放器
     */
    @Override
    public void startVideo() {
        if (screen == SCREEN_FULLSCREEN) {
            Log.d(TAG, "startVideo [" + this.hashCode() + "] ");
            // SAVED_SURFACE is a static field shared by every player, and it is cleared here
            // before the new texture view is attached.
            JZMediaInterface.SAVED_SURFACE = null;
            addTextureView();

            AudioManager mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            // The request is for transient focus on the music stream, and focus changes go to the
            // inherited onAudioFocusChangeListener.
            mAudioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            JZUtils.scanForActivity(getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            onStatePreparing();
        } else {
            super.startVideo();
        }
    }

    /**
     * 重写播放完毕回调代码，仅当全屏时才添加播放完毕页面
     */
    @Override
    public void onCompletion() {
        if (screen == SCREEN_FULLSCREEN) {
            onStateAutoComplete();
        } else {
            super.onCompletion();
        }

    }
}
