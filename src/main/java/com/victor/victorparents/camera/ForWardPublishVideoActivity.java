/*
 * Shows a task card passed in the intent and hands its user_class_task_uuid on to
 * ChoosePictureAndVideo. start puts the CarddataBean as a Serializable extra and the uuid as a
 * string. onCreate reads both back before setting the content view, fills three text views from
 * the card's title, remark and parent_summary, and wires the publish button. It expects start to
 * have supplied card_data, since the card's fields are read without a check.
 */
package com.victor.victorparents.camera;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.victor.victorparents.R;
import com.victor.victorparents.aciton.ChoosePictureAndVideo;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.bean.CarddataBean;
import com.victor.victorparents.utils.StatusBarUtil;

/**
 * A class task's card: its title, remark and the parent's instructions, and a button that goes on
 * to ChoosePictureAndVideo to submit the task's photos and video.
 */
public class ForWardPublishVideoActivity extends BaseActivity {

    private Toolbar id_toolbar;
    private TextView toolbar_title;
    private CarddataBean card_data;
    private String user_class_task_uuid;

    public static void start(Context context, CarddataBean card_data, String user_class_task_uuid) {
        Intent starter = new Intent(context, ForWardPublishVideoActivity.class);
        starter.putExtra("card_data", card_data);
        starter.putExtra("user_class_task_uuid", user_class_task_uuid);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast matches the type put by start; any other Serializable stored under card_data
        // would throw ClassCastException here.
        card_data = (CarddataBean) getIntent().getSerializableExtra("card_data");
        user_class_task_uuid = getIntent().getStringExtra("user_class_task_uuid");
        setContentView(R.layout.activity_forward_publish_video_gs);
        id_toolbar = findViewById(R.id.id_toolbar);
        toolbar_title = findViewById(R.id.toolbar_title);
        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_remark = findViewById(R.id.tv_remark);
        TextView tv_summary = findViewById(R.id.tv_summary);
        toolbar_title.setText("任务卡");
        id_toolbar.setNavigationIcon(R.drawable.video_back_v);
        id_toolbar.setNavigationOnClickListener(v -> finish());
        tv_title.setText(card_data.title);
        tv_remark.setText(card_data.remark);
        tv_summary.setText(card_data.parent_summary);
        // The submission screen takes over; this card page is done.
        findViewById(R.id.tv_publish).setOnClickListener(v -> {
            // Only the task uuid is passed on, not the card itself.
            ChoosePictureAndVideo.start(mContext, user_class_task_uuid);
            finish();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only on creation, so the status bar mode is set again each
        // time the page comes back.
        StatusBarUtil.StatusBarLightMode(this);
    }
}
