/*
 * Plays one video from a URL with the Jzvd player. start() puts the URL in the "url" extra, and
 * onCreate reads it back, gives it to the player with an empty title and starts playback at once.
 * The close icon finishes the activity. The pause, resume and destroy callbacks forward to Jzvd's
 * static controls, so playback follows the activity's lifecycle.
 */
package com.victor.victorparents.aciton;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.victor.victorparents.R;
import com.victor.victorparents.base.BaseActivity;

public class ViedioJiaoZiActivity extends BaseActivity {


    private ImageView iv_cancle;
    private JzvdStd jzvdStd;

    /**
     * The "url" key must match the key onCreate reads.
     */
    public static void start(Context context, String data) {
        Intent intent = new Intent(context, ViedioJiaoZiActivity.class);
        intent.putExtra("url", data);
        context.startActivity(intent);
    }

    private String url = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the extra is absent, getStringExtra returns null and replaces the empty default.
        url = getIntent().getStringExtra("url");
        setContentView(R.layout.activity_jiaozi_test);
        iv_cancle = findViewById(R.id.hideVideo);
        jzvdStd = findViewById(R.id.jz_video);

        // The second argument is the title, left empty.
        jzvdStd.setUp(url,
                "");
        jzvdStd.startVideo();
        initView();
        iv_cancle.setOnClickListener(view -> finish());
    }

    private void initView() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
    }

    @Override
    protected void onDestroy() {
        // Jzvd's static release frees all its players, and it runs before super.onDestroy.
        Jzvd.releaseAllVideos();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //暂停
        Jzvd.goOnPlayOnPause();
    }
}
