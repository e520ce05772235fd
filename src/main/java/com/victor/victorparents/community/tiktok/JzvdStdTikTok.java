package com.victor.victorparents.community.tiktok;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.jzvd.JzvdStd;

/**
 * The player of the full-screen feeds: a JzvdStd that never shows its title bar or its control
 * bar, so a page holds only the video, its poster, the start button and the progress line.
 */
public class JzvdStdTikTok extends JzvdStd {

    public JzvdStdTikTok(Context context) {
        super(context);
    }

    public JzvdStdTikTok(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro,
                                        int posterImg, int bottomPro, int retryLayout) {
        super.setAllControlsVisiblity(View.INVISIBLE, View.INVISIBLE, startBtn, loadingPro, posterImg, bottomPro, retryLayout);
    }
}
