package com.victor.victorparents.parentscollege.custom;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Player for the home page's daily audio clip. It is never put on screen, so it plays sound only.
 */
public class AudioSampleVideo extends StandardGSYVideoPlayer {

    public AudioSampleVideo(Context context) {
        super(context);
    }
}
