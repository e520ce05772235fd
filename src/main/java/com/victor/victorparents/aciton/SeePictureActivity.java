/*
 * Full-screen viewer that loads the image at the intent's `url` extra into one ImageView with
 * ImageUtil. Tapping the `hideVideo` view closes the screen.
 */
package com.victor.victorparents.aciton;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.victor.victorparents.R;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.utils.ImageUtil;

public class SeePictureActivity extends BaseActivity {
    private String url;
    private ImageView image;
    private ImageView hideVideo;

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, SeePictureActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getIntent().getStringExtra("url");

        setContentView(R.layout.activity_photo);
        image = findViewById(R.id.image);
        hideVideo = findViewById(R.id.hideVideo);
        // Loaded once in onCreate; nothing reloads it later.
        ImageUtil.load(url, image, mContext, 1);
        hideVideo.setOnClickListener(view -> finish());
    }
}
