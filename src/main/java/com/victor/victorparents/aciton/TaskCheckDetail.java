/*
 * Shows one task check, found by its uuid, with the task name, time, remark and a banner of its
 * pictures or videos. onCreate reads the uuid and wires the views, and postExecute fetches the
 * detail and fills them. The response's status sets the button text, and when it is not 0 the
 * response also supplies the earlier review's label, coin count and voice URL. The button opens
 * TaskAppraiseActivity with whatever those fields hold at the time of the tap, so before the
 * response arrives it passes status 0 and null texts.
 */
package com.victor.victorparents.aciton;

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
import com.victor.victorparents.adapter.MyselfBanner2Adapter;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.bean.PictureorVideoBean;
import com.victor.victorparents.net.NetModule;
import com.victor.victorparents.utils.StatusBarUtil;
import com.victor.victorparents.viewholder.NumIndicator;
import com.youth.banner.Banner;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskCheckDetail extends BaseActivity {
    private Toolbar toolbar;
    private Banner banner;
    MyselfBanner2Adapter adapter;
    TextView tv_name,tv_time,tv_remark,tv_confim;
    ImageView iv_test;
    /**
     * Comes from the detail response; it stays 0 until then.
     */
    int status;
    String feedback_label_title;
    String remark;
    String message;
    String voice_file_url;//语音播放
    List<PictureorVideoBean> list;
    String class_user_task_check_uuid = "";
    int  account_num;
    public static void start(Context context, String class_user_task_check_uuid){
        Intent intent = new Intent(context,TaskCheckDetail.class);
        intent.putExtra("class_user_task_check_uuid",class_user_task_check_uuid);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The uuid is read before super.onCreate, so it is already set while the base class's
        // onCreate runs.
        class_user_task_check_uuid = getIntent().getStringExtra("class_user_task_check_uuid");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_check_detail);
        toolbar = (Toolbar) findViewById(R.id.id_toolbar);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_remark = (TextView) findViewById(R.id.tv_remart);
        tv_confim = (TextView) findViewById(R.id.tv_confim);
        banner = (Banner) findViewById(R.id.banner);
        iv_test = (ImageView) findViewById(R.id.iv_test);
        toolbar.setNavigationOnClickListener(view -> finish());
        tv_confim.setOnClickListener(view -> TaskAppraiseActivity.start(mContext,class_user_task_check_uuid,status,message,feedback_label_title,account_num,voice_file_url));
    }
    /**
     * Needs adapter to be set first, so it is called only after the media list has been parsed and
     * is not empty; auto looping is turned off.
     */
    final void bannerAction() {
        banner
                .addBannerLifecycleObserver(this)
                .setAdapter(adapter)
                .setIndicator(new NumIndicator(mContext))
                .isAutoLoop(false)
                .setIndicatorGravity(2);
    }

    @Override
    protected void postExecute() {
        super.postExecute();
        NetModule.postForm(mContext, "https://api.school.example/classes/class-user-task-check/get-detail", "class-user-task-check/get-detail", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam().put("class_user_task_check_uuid",class_user_task_check_uuid);
            }

            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);
                 remark = data.optString("remark");
                 message = data.optString("message");
                 String task_name = data.optString("task_name");
                 String created_at_text = data.optString("created_at_text");
                 status = data.optInt("status");
                 // getString and getInt throw JSONException when a field is missing, so a non-zero
                 // status needs the label, coin count and voice URL in the response.
                 if(status ==0){
                     tv_confim.setText("验收");
                 }else {
                     feedback_label_title = data.getString("feedback_label");
                      account_num = data.getInt("account_num");
                     voice_file_url = data.getString("voice_file_url");
                     tv_confim.setText("去查看");
                 }
                if(!TextUtils.isEmpty(task_name)){
                    tv_name.setText(task_name);
                }
                if(!TextUtils.isEmpty(created_at_text)){
                    tv_time.setText(created_at_text);
                }
                if(!TextUtils.isEmpty(remark)){
                    tv_remark.setText(remark);
                }
                Gson gson = new Gson();
                // If the media list is empty the method returns before the banner gets an adapter,
                // so the banner stays unfilled.
                String dataList = data.getString("user_class_task_file");
                list = gson.fromJson(dataList, new TypeToken<List<PictureorVideoBean>>(){}.getType());
                if(list.size()==0){
                    return;
                }
                adapter = new MyselfBanner2Adapter(mContext, list);
                adapter.setOnBannerListener((data1, position) -> {
                    PictureorVideoBean bean = (PictureorVideoBean) data1;
                    // Only URLs ending in "|imageslim" open the picture viewer; every other file,
                    // whether .mp4 or not, opens the video player.
                    if(bean.file_url.endsWith("|imageslim")){
                        SeePictureActivity.start(mContext,bean.file_url);
                    }else if(bean.file_url.endsWith(".mp4")){
                        ViedioJiaoZiActivity.start(mContext,bean.file_url);
                    }else{
                        ViedioJiaoZiActivity.start(mContext,bean.file_url);
                    }
                });
                bannerAction();
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on each resume so the status bar keeps light mode after returning from another
        // screen.
        StatusBarUtil.StatusBarLightMode(this);
    }
}
