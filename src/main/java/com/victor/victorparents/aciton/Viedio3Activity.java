/*
 * Plays a single video URL from the intent with MyJzvdStd, starting right after the layout is set.
 * tv_finish closes the screen, back first lets the player leave full screen, and all videos are
 * released when the screen pauses. Sizes follow a 730 dp design width through AutoSize.
 */
package com.victor.victorparents.aciton;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.jzvd.Jzvd;

import com.victor.victorparents.R;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.bean.TaskResourceDataBean;

import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

public class Viedio3Activity extends BaseActivity implements CustomAdapt {

    private TextView tv_finish;
    private RelativeLayout rl_video;
    private MyJzvdStd myJzvdStd;
    List<TaskResourceDataBean> list;
    private String url = "";

    /**
     * The URL is passed under the url extra and read back in onCreate.
     */
    public static void start(Context context, String url) {

        Intent intent = new Intent(context, Viedio3Activity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getIntent().getStringExtra("url");

        setContentView(R.layout.activity_video_three);
        tv_finish = findViewById(R.id.tv_finish);
        myJzvdStd = findViewById(R.id.jz_video);
        rl_video = findViewById(R.id.rl_video);

        tv_finish.setOnClickListener(view -> finish());
        // Playback starts as soon as the screen is created.
        myJzvdStd.setUp(url, "");
        myJzvdStd.startVideo();


    }


    @Override
    public void onBackPressed() {
        // The player consumes back first, for example to leave full screen.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases playback whenever the screen leaves the foreground.
        Jzvd.releaseAllVideos();

    }


    /**
     * AutoSize scales this screen to a 730 dp design width.
     */
    @Override
    public float getSizeInDp() {
        return 730;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }
}
