/*
 * Shows the details of one assignment record: reward counts, a status tag, name, time, comment, a
 * voice recording and a banner of attached files. The record's uuid comes from a passed
 * AssigndetailBean, or from a string extra when type is 1. postExecute posts that uuid for the
 * detail. The response replaces bean, fills the views and builds the file banner. Tapping the
 * voice row plays bean.voice_file_url through a static MediaPlayer, which onPause and onDestroy
 * release if it is still set. A banner tap opens a picture viewer or the video activity, chosen by
 * the file URL's ending.
 */
package com.victor.victorparents.aciton.selftask;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renrelor.module.utils.ToastUtils;
import com.victor.victorparents.R;
import com.victor.victorparents.aciton.AssignconfirmActivity;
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

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FinishMyTaskDetails extends BaseActivity {

    /**
     * No "type" extra is set here, so onCreate falls back to 0 and takes the uuid from this bean.
     */
    public static void start(Context context, AssigndetailBean bean) {
        Intent intent = new Intent(context, FinishMyTaskDetails.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    /**
     * Pass type 1 so that onCreate reads asm as the uuid; any other type makes onCreate read the
     * uuid from a "bean" extra instead.
     */
    public static void start(Context context, String asm, int type) {
        Intent intent = new Intent(context, FinishMyTaskDetails.class);
        intent.putExtra("assignment_user_uuid", asm);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


    private Toolbar toolbar;

    TextView tv_name;
    TextView tv_time;
    TextView tv_remark;
    TextView tv_star_number;
    TextView tv_star_number_l;
    TextView tv_comment_parent;
    AssigndetailBean bean;
    private TextView tv_record_time;
    private TextView tv_entry_details;
    ImageView iv_animotor;

    ImageView iv_status;
    private RelativeLayout rl_voice;
    private Banner banner;
    ImageView iv_test;
    List<AssignmentFileBean> list;
    String assignment_user_uuid = "";
    int type = 0;
    String comment;
    String msg;
    int status;
    int feedback_label;
    /**
     * Static, so one slot is shared across instances. The listeners and onPause set it to null
     * after release, and the null checks rely on that.
     */
    private static MediaPlayer mPlayer;
    MediaPlayer mediaPlayer;
    AnimationDrawable animationDrawable;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getIntExtra("type", 0);
        // Read on both paths; with type 1 it may stay null until the detail response replaces it.
        bean = (AssigndetailBean) getIntent().getSerializableExtra("bean");
        if (type == 1) {
            assignment_user_uuid = getIntent().getStringExtra("assignment_user_uuid");
        } else {
            // For any type other than 1, this path needs a "bean" extra.
            assignment_user_uuid = bean.assignment_user_uuid;
        }


        setContentView(R.layout.activiy_finsh_my_task_details);
        toolbar = findViewById(R.id.id_toolbar);
        tv_name = findViewById(R.id.tv_name);
        tv_time = findViewById(R.id.tv_time);
        tv_remark = findViewById(R.id.tv_remart);
        tv_comment_parent = findViewById(R.id.tv_comment_parent);
        tv_star_number = findViewById(R.id.tv_star_number);
        tv_star_number_l = findViewById(R.id.tv_star_number_l);
        tv_record_time = findViewById(R.id.tv_record_time);
        tv_entry_details = findViewById(R.id.tv_entry_details);
        rl_voice = findViewById(R.id.rl_voice);
        iv_animotor = findViewById(R.id.iv_animotor);
        iv_status = findViewById(R.id.iv_status);
        banner = findViewById(R.id.banner);
        iv_test = findViewById(R.id.iv_test);
        toolbar.setNavigationOnClickListener(v -> finish());

        rl_voice.setOnClickListener(v -> {
            // Uses the bean from the detail response once it has arrived, otherwise the bean
            // passed in.
            if (!TextUtils.isEmpty(bean.voice_file_url)) {
                animationDrawable = (AnimationDrawable) iv_animotor.getBackground();
                animationDrawable.start();
                // The row stays disabled until playback completes, fails or is released in
                // onPause, so repeated taps cannot start a second player.
                rl_voice.setEnabled(false);
                initVoice(bean.voice_file_url);
            } else {
                ToastUtils.show("暂无音频文件！");
            }
        });
        tv_entry_details.setOnClickListener(v -> {
            AssignconfirmActivity.start(mContext, bean.assignment_user_uuid, 3);
        });
    }

    @Override
    protected void postExecute() {
        super.postExecute();
        NetModule.postForm(mContext, "https://api.service.example/assignment/assignment-user/get-detail", "assignment/assignment-user/get-detail", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam().put("assignment_user_uuid", assignment_user_uuid);
            }

            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);
                Gson gson1 = new Gson();
                // Replaces the bean from the intent, so later voice taps and the details link use
                // the server's data.
                bean = gson1.fromJson(data.toString(), new TypeToken<AssigndetailBean>() {
                }.getType());
                comment = data.optString("comment");


                try {
                    msg = data.optString("message");
                } catch (Exception e) {
                    msg = "";
                    e.printStackTrace();
                }
                String nameText = data.optString("name");
                String updated_at_text = data.optString("updated_at_text");
                status = data.optInt("status");
                // Defaults to -1 when the key is absent, whereas status defaults to 0.
                feedback_label = data.optInt("feedback_label", -1);
                // Concatenating with an empty string turns reward into its text form before
                // setText.
                tv_star_number_l.setText("" + bean.reward);
                tv_star_number.setText("星币" + bean.account_number + "枚");
                // Any accomplish_text other than this literal, including null, shows the finished
                // tag.
                if ("未兑现".equals(bean.accomplish_text)) {
                    iv_status.setImageResource(R.drawable.icon_tag_unfinish);
                } else {
                    iv_status.setImageResource(R.drawable.icon_tag_finish);
                }
                // Name and time are written only when non-empty, so an empty value leaves the
                // previous text in place.
                if (!TextUtils.isEmpty(nameText)) {
                    tv_name.setText(nameText);
                }
                if (!TextUtils.isEmpty(updated_at_text)) {
                    tv_time.setText(updated_at_text);
                }
                // The message appears only together with a comment; with no comment, both views
                // are cleared.
                if (!TextUtils.isEmpty(comment)) {
                    tv_remark.setText(comment);
                    tv_comment_parent.setText(msg);
                } else {
                    tv_remark.setText("");
                    tv_comment_parent.setText("");
                }


                Gson gson = new Gson();
                // getString throws JSONException when "files" is missing.
                list = gson.fromJson(data.getString("files"), new TypeToken<List<AssignmentFileBean>>() {
                }.getType());


                // With no files, no banner adapter is set and the banner stays empty.
                if (list.size() != 0) {
                    adapter = new MyselfBanner3Adapter(mContext, list);
                    adapter.setOnBannerListener((data1, position) -> {
                        AssignmentFileBean b = (AssignmentFileBean) data1;
                        // A URL ending in "|imageslim" opens the picture viewer; ".mp4" and every
                        // other ending open the video player.
                        if (b.file_url.endsWith("|imageslim")) {
                            SeePictureActivity.start(mContext, b.file_url);
                        } else if (b.file_url.endsWith(".mp4")) {
                            ViedioJiaoZiActivity.start(mContext, b.file_url);
                        } else ViedioJiaoZiActivity.start(mContext, b.file_url);
                    });
                    bannerAction();
                }
            }
        });
    }

    MyselfBanner3Adapter adapter;

    /**
     * Must run after adapter is assigned. The lifecycle observer ties the banner to this activity,
     * auto-loop is off, and a number indicator shows the position.
     */
    final void bannerAction() {
        banner.addBannerLifecycleObserver(this)//添加生命周期观察者
                .setAdapter(adapter)
                .setIndicator(new NumIndicator(mContext))
                .isAutoLoop(false)
                .setIndicatorGravity(2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 当 进入的时候 将状态栏文字加深
        StatusBarUtil.StatusBarLightMode(this);
    }

    private void initVoice(String url) {
        // The player prepares off the UI thread and starts once prepared. A source it cannot read
        // gives the voice row back.
        mPlayer = new MediaPlayer();
        try {
            mPlayer.setDataSource(this, Uri.parse(url));
        } catch (IOException | RuntimeException e) {
            mPlayer.release();
            mPlayer = null;
            rl_voice.setEnabled(true);
            animationDrawable.stop();
            return;
        }
        // The prepared player itself is passed to start, so playback begins only after
        // preparation.
        mPlayer.setOnPreparedListener(MediaPlayer::start);
        // On completion or an error the player is released and the static reference cleared, so
        // onPause and onDestroy skip it.
        mPlayer.setOnCompletionListener(mp -> {
            rl_voice.setEnabled(true);
            animationDrawable.stop();
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        });
        mPlayer.setOnErrorListener((mp, what, extra) -> {
            rl_voice.setEnabled(true);
            animationDrawable.stop();
            mPlayer.release();
            mPlayer = null;
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        });
        // Returns at once; playback starts later in the prepared listener.
        mPlayer.prepareAsync();
    }

    @Override
    public void onPause() {
        // A player still preparing or playing is released here.
        if (mPlayer != null) {
            // release is valid in any player state, so no stop is needed first.
            mPlayer.release();
            mPlayer = null;
            rl_voice.setEnabled(true);
            if (animationDrawable != null) {
                animationDrawable.stop();
            }
        }
        //停止播放
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reached only when mPlayer is still set, since onPause releases the player and sets the
        // field to null.
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
        }
    }
}
