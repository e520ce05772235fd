/*
 * Shows one submitted assignment for checking. It takes an assignment-user id from the launching
 * intent and requests that record's detail from the server in postExecute. From the response it
 * fills the name, update time and remark texts and a non-looping banner of attached files. The
 * confirm button passes the bean, status, comment and feedback label on to
 * SelfTaskAppraiseActivity. The response callback and that click handler share these fields, so
 * what the button passes depends on whether the response has arrived.
 */
package com.victor.victorparents.aciton.selftask;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.victor.victorparents.R;
import com.victor.victorparents.aciton.SeePictureActivity;
import com.victor.victorparents.aciton.ViedioJiaoZiActivity;
import com.victor.victorparents.adapter.MyselfBanner3Adapter;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.bean.AssigndetailBean;
import com.victor.victorparents.bean.AssignmentFileBean;
import com.victor.victorparents.net.NetModule;
import com.victor.victorparents.utils.StatusBarUtil;
import com.victor.victorparents.viewholder.NumIndicator;
import com.youth.banner.Banner;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SelfTaskCheckDetail extends BaseActivity {
    private Banner banner;
    TextView tv_name;
    TextView tv_time;
    TextView tv_remark;
    TextView tv_confim;
    ImageView iv_test;
    private Toolbar toolbar;
    MyselfBanner3Adapter adapter;
    List<AssignmentFileBean> list;
    AssigndetailBean bean;
    String assignment_user_uuid = "";
    int type = 0, status;
    String comment, feedback_label_title;


    /**
     * Launches with a whole detail bean; type stays 0, so onCreate takes the id from
     * bean.assignment_user_uuid.
     */
    public static void start(Context context, AssigndetailBean assignments) {
        Intent intent = new Intent(context, SelfTaskCheckDetail.class);
        intent.putExtra("bean", assignments);
        context.startActivity(intent);
    }

    /**
     * Launches with only an id; onCreate reads the "assignment_user_uuid" extra only when type is
     * 1, and otherwise expects a "bean" extra to be present.
     */
    public static void start(Context context, String assignment_user_uuid, int type) {
        Intent intent = new Intent(context, SelfTaskCheckDetail.class);
        intent.putExtra("assignment_user_uuid", assignment_user_uuid);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // These extras are read before super.onCreate, so assignment_user_uuid is already set when
        // the base class starts up; it is the only key the detail request adds.
        bean = (AssigndetailBean) getIntent().getSerializableExtra("bean");
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            assignment_user_uuid = getIntent().getStringExtra("assignment_user_uuid");
        } else {
            assignment_user_uuid = bean.assignment_user_uuid;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_check_detail);
        toolbar = findViewById(R.id.id_toolbar);
        tv_name = findViewById(R.id.tv_name);
        tv_time = findViewById(R.id.tv_time);
        tv_remark = findViewById(R.id.tv_remart);
        tv_confim = findViewById(R.id.tv_confim);
        banner = findViewById(R.id.banner);
        iv_test = findViewById(R.id.iv_test);

        toolbar.setNavigationOnClickListener(v -> SelfTaskCheckDetail.this.finish());
        // Before the detail response arrives, status is 0, comment and feedback_label_title are
        // null, and bean is the intent's bean (null when launched by id). After the response, all
        // four hold the fetched values.
        tv_confim.setOnClickListener(view ->
                SelfTaskAppraiseActivity.start(mContext, bean, status, comment, feedback_label_title));
    }

    /**
     * Must run only after adapter has been created. The number indicator shows the position, auto
     * looping is off, and the gravity value goes straight to the banner library.
     */
    final void bannerAction() {
        banner.addBannerLifecycleObserver(this)//添加生命周期观察者
                .setAdapter(adapter)
                .setIndicator(new NumIndicator(mContext))
                .isAutoLoop(false)
                .setIndicatorGravity(2);
    }

    /**
     * Overrides BaseActivity's postExecute hook to post the detail request as a form with the base
     * parameters plus assignment_user_uuid.
     */
    @Override
    protected void postExecute() {
        super.postExecute();
        NetModule.postForm(mContext, "https://api.service.example/assignment/assignment-user/get-detail",
                "assignment/assignment-user/get-detail", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam()
                        .put("assignment_user_uuid", assignment_user_uuid);
            }

            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                super.onSuccess(jsonObject);
                // The parsed response replaces bean, so later taps on the confirm button hand the
                // fetched record to the appraisal screen.
                bean = new Gson().fromJson(jsonObject.toString(), new TypeToken<AssigndetailBean>() {
                }.getType());
                comment = jsonObject.optString("comment");
                String name = jsonObject.optString("name");
                String time = jsonObject.optString("updated_at_text");
                status = jsonObject.optInt("status");
                feedback_label_title = jsonObject.optString("feedback_label");
                // Status 1 labels the button for acceptance; every other status labels it for
                // viewing, including a missing field, which optInt reads as 0.
                if (status == 1) {
                    tv_confim.setText("验收");
                } else {
                    tv_confim.setText("去查看");
                }
                // optString returns an empty string for a missing key, so absent fields leave the
                // layout's default text in place.
                if (!TextUtils.isEmpty(name)) {
                    tv_name.setText(name);
                }
                if (!TextUtils.isEmpty(time)) {
                    tv_time.setText(time);
                }
                if (!TextUtils.isEmpty(comment)) {
                    tv_remark.setText(comment);
                }
                // getString throws JSONException when "files" is missing, which ends onSuccess
                // before the banner is set up, after the texts above have already been filled.
                list = new Gson().fromJson(jsonObject.getString("files"), new TypeToken<List<AssignmentFileBean>>() {
                }.getType());
                // An empty file list skips the banner setup entirely, so no adapter is attached.
                if (list.size() != 0) {
                    adapter = new MyselfBanner3Adapter(mContext, list);
                    adapter.setOnBannerListener((data1, position) -> {
                        AssignmentFileBean f = (AssignmentFileBean) data1;
                        // Routing is by URL suffix: "x.jpg|imageslim" opens the picture viewer,
                        // while ".mp4" and every other ending open the video player.
                        if (f.file_url.endsWith("|imageslim")) {
                            SeePictureActivity.start(mContext, f.file_url);
                        } else if (f.file_url.endsWith(".mp4")) {
                            ViedioJiaoZiActivity.start(mContext, f.file_url);
                        } else {
                            ViedioJiaoZiActivity.start(mContext, f.file_url);
                        }
                    });
                    bannerAction();
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including returns from the picture, video and appraisal screens
        // started here.
        StatusBarUtil.StatusBarLightMode(this);
    }
}
