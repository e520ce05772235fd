/*
 * Plays one video in PlayVideoView, either from a network URL or a local path chosen by the type
 * extra. onCreate reads the extras and inflates the layout before initView binds the player and
 * the hide button. The hide button stops playback and closes the screen, and playback is also
 * stopped when the screen is destroyed.
 */
package com.victor.victorparents.aciton;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.victor.victorparents.R;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.common.PlayVideoView;

public class ViedioActivity extends BaseActivity {

    private PlayVideoView mPlayVideoView;
    private String url = "";
    private int type = 0;//0是网络url，1是本地视频路径
    private ImageView hide_webview;
    private ViewGroup mVideoLayout;

    /**
     * Without a type, onCreate falls back to 0, so the URL is treated as a network address.
     */
    public static void start(Context context, String url) {

        Intent intent = new Intent(context, ViedioActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void start(Context context, String url,int type) {

        Intent intent = new Intent(context, ViedioActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getIntent().getStringExtra("url");
        // A missing type extra defaults to 0.
        type = getIntent().getIntExtra("type", 0);
        setContentView(R.layout.activity_myviedio);
        initView();

    }


    private void initView() {

        mPlayVideoView = (PlayVideoView) this.findViewById(R.id.playVideoView);
        hide_webview = findViewById(R.id.hideVideo);

        // Only type 1 is parsed as a Uri; every other value is passed as a plain URL string.
        if (type == 1) {
            Uri uri = Uri.parse(url);
            mPlayVideoView.setUri(uri);
        } else {
            mPlayVideoView.setUrl(url);
        }

        // Clicks go to this activity's onClick below through the listener interface BaseActivity
        // provides.
        hide_webview.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Stops playback before finishing; onDestroy calls stop again.
            case R.id.hideVideo:
                mPlayVideoView.stop();
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also stops playback when the screen closes by other means, such as the back key.
        mPlayVideoView.stop();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }


}
