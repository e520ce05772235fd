/*
 * Shows one submitted task from a JSON string passed in the intent: task name, introduction,
 * feedback remark, and a banner of attached files. The `task_file_data` array is parsed into
 * TaskFileDataBean items for MyselfBannerAdapter. Tapping a banner item opens the picture viewer
 * or the video player, chosen by the ending of its URL.
 */
package com.victor.victorparents.aciton;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.victor.victorparents.R;
import com.victor.victorparents.adapter.MyselfBannerAdapter;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.bean.TaskFileDataBean;
import com.victor.victorparents.utils.StatusBarUtil;
import com.victor.victorparents.viewholder.NumIndicator;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SeeCommitDetail extends BaseActivity {
    private Toolbar toolbar;
    private Banner banner;
    MyselfBannerAdapter adapter;
    private TextView taskName, tvIntrduce, tvFeedback;
    List<TaskFileDataBean> list;
    JSONObject object;
    String mydata;

    public static void start(Context context, String mydata) {
        Intent intent = new Intent(context,SeeCommitDetail.class);
        intent.putExtra("mydata",mydata);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mydata = getIntent().getStringExtra("mydata");
        try {
            // `object` is used without a null check below, so `mydata` must be valid JSON for the
            // screen to open.
            object = new JSONObject(mydata);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setContentView(R.layout.activiy_see_mycommit);
        toolbar=findViewById(R.id.id_toolbar);
        banner=findViewById(R.id.banner);
        taskName = findViewById(R.id.tv_task_name);
        tvIntrduce = findViewById(R.id.tv_intrduce);
        tvFeedback = findViewById(R.id.tv_feedback);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // optString returns "" for a missing key, so absent fields show as blank text.
        taskName.setText(""+object.optString("task_name"));
        tvIntrduce.setText(""+object.optString("introduction"));
        tvFeedback.setText(object.optString("remark"));

        try {
            // A missing `task_file_data` key is caught here and leaves `list` null before it
            // reaches the adapter.
            list = new Gson().fromJson(object.getString("task_file_data"), new TypeToken<List<TaskFileDataBean>>() {
            }.getType());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        adapter = new MyselfBannerAdapter(mContext, list);
        bannerAction();
        adapter.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                TaskFileDataBean taskFileDataBean = (TaskFileDataBean) data;
                // URLs ending in "|imageslim" open as pictures and ".mp4" opens as video; any
                // other URL does nothing.
                if (taskFileDataBean.url.endsWith("|imageslim")) {
                    SeePictureActivity.start(mContext, taskFileDataBean.url);
                } else if (taskFileDataBean.url.endsWith(".mp4")) {
                    ViedioJiaoZiActivity.start(mContext, taskFileDataBean.url);

                }
            }
        });
    }
    private void bannerAction() {
        // Uses a numeric page indicator and turns auto-looping off, so pages change only when
        // swiped.
        banner.addBannerLifecycleObserver(this)//添加生命周期观察者
                .setAdapter(adapter)
                .setIndicator(new NumIndicator(mContext))
                .isAutoLoop(false)
                .setIndicatorGravity(2);
    }
    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.StatusBarLightMode(this);
    }
}
