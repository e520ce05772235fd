/*
 * Runs the screen where a parent checks a child's task: they pick a feedback label from a grid
 * loaded from the server, type a message, may record a voice note, and then submit. On submit,
 * postData checks the inputs. If there is a recording, it uploads it through
 * NetModule.qiNiuUploadFile and reads file_uuid from the reply before putData posts the check;
 * without a recording, putData runs at once. The not-pass button opens a dialog: cancel calls
 * noPass(false), and confirm opens a time picker whose choice fills end_at and calls noPass(true).
 * The fields path, file_uuid, feedback_label and content carry state between the record, rerecord,
 * select and submit steps.
 */
package com.victor.victorparents.aciton.selftask;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.qiniu.android.http.ResponseInfo;
import com.renrelor.module.utils.ToastUtils;
import com.victor.victorparents.MainActivity;
import com.victor.victorparents.R;
import com.victor.victorparents.adapter.RctagAdapter;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.bean.AssigndetailBean;
import com.victor.victorparents.bean.TagBean;
import com.victor.victorparents.common.record.AudioRecorder;
import com.victor.victorparents.common.record.RecordImageView;
import com.victor.victorparents.course.TaskFinishActivity;
import com.victor.victorparents.custom.dialog.VoiceDialog;
import com.victor.victorparents.net.NetModule;
import com.victor.victorparents.utils.StatusBarUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public class SelfTaskAppraiseActivity extends BaseActivity {
    private TextView tv_confim;
    private RctagAdapter adapter;
    private Toolbar toolbar;
    private TextView tv_star_number;
    private TextView tv_star_number_l;
    private RecyclerView rc_tag;
    private TextView tv_num;
    private EditText tv_remart;
    private TextView tv_unpass;
    private FrameLayout fl_voice;
    private RecordImageView recordImageView;
    private RelativeLayout rl_voice;
    LinearLayout ll_voice;
    TextView tv_record_time;

    ImageView iv_animotor;
    AnimationDrawable animationDrawable;
    private AssigndetailBean bean;
    VoiceDialog dialog;
    private long startTime;
    private long timeInterval;
    private String path;
    String remark;
    private String end_at;
    /**
     * Holds the category_id of the tapped tag; -1 means no label chosen yet, and postData refuses
     * to submit while it stays -1.
     */
    public int feedback_label = -1;
    /**
     * Read from the intent, with -1 if the extra is absent; postExecute gives the adapter only the
     * list when it is 0, and the list plus feedback_label_title otherwise.
     */
    public int status;
    public MediaRecorder mediaRecorder;
    private boolean isRecording;
    File audioFile;
    AudioRecorder audioRecorder;

    /**
     * Nothing in this class assigns it, so putData sends account_num as 0.
     */
    int number = 0;
    private String feedback_label_title;


    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.StatusBarLightMode(this);
    }
    /**
     * Packs the extras under the keys onCreate reads back; the bean travels as a Serializable,
     * since onCreate casts the result of getSerializableExtra.
     */
    public static void start(Context context,AssigndetailBean RewordBean,int status,String remark,String feedback_label_title) {
        Intent stater = new Intent(context, SelfTaskAppraiseActivity.class);
        stater.putExtra("bean",RewordBean);
        stater.putExtra("status",status);
        stater.putExtra("remark",remark);
        stater.putExtra("feedback_label_title",feedback_label_title);

        context.startActivity(stater);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPermission();
        // The bean extra must be present: it is dereferenced straight away for logging and again
        // for the two star texts below.
        bean = (AssigndetailBean) getIntent().getSerializableExtra("bean");
        Log.e("AssigndetailBean",bean.toString());
        status = getIntent().getIntExtra("status",-1);
        remark = getIntent().getStringExtra("remark");
        feedback_label_title = getIntent().getStringExtra("feedback_label_title");
        setContentView(R.layout.activity_self_task_appraise);
        tv_confim = (TextView) findViewById(R.id.tv_confim);
        tv_remart = (EditText) findViewById(R.id.tv_remart);

        ll_voice = (LinearLayout) findViewById(R.id.ll_voice);
        rl_voice = (RelativeLayout) findViewById(R.id.rl_voice);
        iv_animotor = (ImageView) findViewById(R.id.iv_animotor);
        tv_record_time = (TextView) findViewById(R.id.tv_record_time);
        tv_rerecord = (TextView) findViewById(R.id.tv_rerecord);
        toolbar = (Toolbar) findViewById(R.id.id_toolbar);
        recordImageView = (RecordImageView) findViewById(R.id.record);
        // The recorder view is given a fresh AudioRecorder here, and recordEnd swaps in a new one
        // after every recording, so each press of the button uses its own instance.
        audioRecorder = new AudioRecorder(this);
        recordImageView.setAudioRecord(audioRecorder);
        recordImageView.setRecordListener(new RecordImageView.RecordListener() {
            @Override
            public void recordEnd(String path, float time) {
                Log.e("path---",path);
                SelfTaskAppraiseActivity.this.path=path;
                // Turns the float duration into whole seconds by cutting at the decimal point, so
                // 3.75f becomes "3.75" and then "3"; values are truncated, not rounded.
                String s = String.valueOf(time);
                s = s.substring(0,s.indexOf("."));
                tv_record_time.setText(""+s);
                // Shows the row holding the playback and rerecord controls only once a recording
                // exists.
                ll_voice.setVisibility(View.VISIBLE);
                if (audioRecorder != null) {
                    audioRecorder = null;
                    audioRecorder = new AudioRecorder(mContext);
                    recordImageView.setAudioRecord(audioRecorder);
                }

            }
        });
        // Stops the view two levels up from taking over touch events, so the press-and-hold on the
        // record button is not lost to a scrolling parent.
        recordImageView.getParent().getParent().requestDisallowInterceptTouchEvent(true);

        toolbar.setNavigationOnClickListener(view -> finish());
        tv_unpass = (TextView) findViewById(R.id.tv_unpass);
        tv_star_number = (TextView) findViewById(R.id.tv_star_number);
        tv_star_number_l = (TextView) findViewById(R.id.tv_star_number_l);
        fl_voice = (FrameLayout) findViewById(R.id.fl_voice);
        tv_star_number.setText(""+bean.account_number);
        tv_star_number_l.setText(""+bean.reward);
        rc_tag = (RecyclerView) findViewById(R.id.rc_tag);
        tv_num = (TextView) findViewById(R.id.tv_num);
        rc_tag.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapter = new RctagAdapter(SelfTaskAppraiseActivity.this);
        rc_tag.setAdapter(adapter);
        adapter.setListener(new RctagAdapter.OnMyChidListener() {
            @Override
            public void OnChildClick(TagBean bean, int position) {
                // The label is stored on every tap, even a repeat tap; the adapter is refreshed
                // only when the tapped position differs from its current indexid.
                feedback_label = bean.category_id;
                if (position != adapter.indexid) {
                    //再把当前的position赋值给它==比如我们选择3，它把3赋值
                    adapter.indexid = position;
                    //刷新一遍
                    adapter.notifyDataSetChanged();
                }
            }
        });

        tv_confim.setOnClickListener(view -> postData());
        // Asks whether to set a new deadline before marking the task as not passed; both buttons
        // end in noPass, with or without end_at.
        tv_unpass.setOnClickListener(view -> {
            //mContext 为Context或Activity
            MessageDialog.show((AppCompatActivity) mContext, "温馨提示", "是否重新设置截止时间？", "确定", "取消").setMessageTextInfo(new TextInfo().setGravity(Gravity.CENTER))
                    .setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            //点击取消后，不进入时间选择器，并提交信息
                            noPass(false);
                            baseDialog.doDismiss();
                            return false;
                        }
                    })
                    .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            //点击确定后，进入时间选择器，选定时间后提交信息
                            initTimePicker();
                            baseDialog.doDismiss();
                            return true;
                        }
                    });
        });

        // The ImageView background must be an AnimationDrawable for this cast; the animation is
        // stopped by the completion listener in startPlay.
        rl_voice.setOnClickListener(view -> {
            animationDrawable = (AnimationDrawable) iv_animotor.getBackground();
            animationDrawable.start();
            startPlay(path);

        });

        // Clearing path and file_uuid makes postData skip the upload and putData send no voice
        // uuid. deleteOnExit only schedules the file for deletion when the VM exits, so the old
        // file stays on disk for now.
        tv_rerecord.setOnClickListener(view -> {
            if(!TextUtils.isEmpty(path)){
                File file = new File(path);
                file.deleteOnExit();
                path = null;
                file_uuid = null;
            }
            ll_voice.setVisibility(View.GONE);
        });

    }
    private TimePickerView pvTime;

    /**
     * Builds and shows a bottom-sheet date-time picker limited to the range from now up to the end
     * date; confirming a choice submits the not-pass request with that deadline.
     */
    final void initTimePicker() {//Dialog 模式下，在底部弹出

        //起始时间
        Calendar startDate = Calendar.getInstance();
        int startyear = startDate.get(Calendar.YEAR);
        int startmonth = startDate.get(Calendar.MONTH);
        int startdate = startDate.get(Calendar.DATE);


        Calendar selectedDate = Calendar.getInstance();//系统当前时间

        Calendar endDate = Calendar.getInstance();
        //终止时间
        endDate.set(2050, 1, 1);



        //起始时间为今天
        startDate.set(startyear, startmonth, startdate);

        pvTime =  new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // end_at must be filled before noPass(true), because that call's getParam reads it
                // when it builds the request.
                end_at = getTime(date);
                Log.i("pvTime", "onTimeSelect");
                //进入时间选择器确认后，提交截止时间
                noPass(true);

            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                Log.i("pvTime", "onTimeSelectChanged");
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})// 显示年月日时分
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setDate(startDate)//默认选中起始时间
                .isAlphaGradient(true)//透明度渐变效果
                .build();


        // The picker dialog is used only if one exists; its container is stretched to full width
        // and pinned to the bottom, and the window slides in from below over a light dim.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);//设置灰度
            }
        }
        pvTime.show();
    }
    /**
     * Formats to minute precision with the default locale and time zone; seconds are dropped,
     * matching the picker, which has no seconds column.
     */
    private String getTime(Date date){
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    /**
     * Filled from the upload reply and cleared on rerecord; putData sends it as voice_file_uuid,
     * so it is null when no recording was made.
     */
    String file_uuid;

    /**
     * Checks the label first and then the trimmed message, and stops at the first one missing. The
     * wait dialog cannot be cancelled, so each branch below has to dismiss it, either directly or
     * through putData's callbacks.
     */
    private void postData() {
        // content is a field because putData reads it later from inside its request callback.
        content = tv_remart.getText().toString().trim();
        if(feedback_label==-1){
            ToastUtils.show("请选择家长评价！");
            return;
        }
        if(TextUtils.isEmpty(content)){
            ToastUtils.show("请输入家长寄语！");
            return;
        }
        WaitDialog.show((AppCompatActivity) mContext, "正在上传请稍候...").setCancelable(false);
        if(!TextUtils.isEmpty(path)){
            File file = new File(path);
            NetModule.qiNiuUploadFile(mContext, file, new NetModule.QiNiuCallback() {
                @Override
                public void onComplete(String s, String o, ResponseInfo responseInfo, JSONObject jsonObject) {
                    // When the upload reports a failure, only the dialog is dismissed and nothing
                    // is submitted.
                    if(responseInfo.isOK()){
                        try {
                            // Copies the reply through its string form and expects data.file_uuid
                            // inside it; a missing key throws JSONException, which is caught here
                            // and closes the dialog.
                            JSONObject jsonObject1 = new JSONObject(jsonObject.toString());

                            JSONObject data = jsonObject1.getJSONObject("data");
                            file_uuid = data.getString("file_uuid");
                            Log.e("file_uuid==",file_uuid);
                            putData();

                        } catch (JSONException e) {
                            e.printStackTrace();
                            WaitDialog.dismiss();
                        }
                    }else{
                        WaitDialog.dismiss();
                    }
                }
            });
        }else{
            putData();
        }

    }


    /**
     * Posts the check using state set earlier: bean's check uuid, feedback_label, content from
     * postData and file_uuid from the upload. A success opens TaskFinishActivity and closes this
     * screen, and a failure only dismisses the wait dialog.
     */
    private void putData() {
        NetModule.postForm(mContext, "https://api.parents.example/classes/class-user-task-check/confirm-check", "confirm-check", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam().put("class_user_task_check_uuid", bean.class_user_task_check_uuid)
                        .put("feedback_label", feedback_label)
                        .put("message", content)
                        .put("account_num", number)
                        .put("voice_file_uuid", file_uuid);
            }

            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                super.onSuccess(response);
                WaitDialog.dismiss();
                ToastUtils.show("提交成功！");
                TaskFinishActivity.start(mContext);
                finish();

            }

            @Override
            public void onFailed(int code, String message) {
                super.onFailed(code, message);
                WaitDialog.dismiss();
            }
        });
    }
    String content;

    /**
     * Marks the assignment as not passed, adding end_at only when isSet is true. A success shows a
     * toast only in the deadline case, then starts MainActivity; this method does not finish the
     * current activity.
     */
    final void noPass(boolean isSet) {
        NetModule.postForm(mContext, "https://api.parents.example/assignment/assignment-user/check-not-pass", "assignment-user/check-not-pass", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                //是否先设置时间反馈
                if (isSet) {
                    return super.getParam().put("assignment_user_uuid", bean.assignment_user_uuid).put("end_at",end_at);
                } else {
                    return super.getParam().put("assignment_user_uuid", bean.assignment_user_uuid);
                }
            }

            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                super.onSuccess(response);
                //是否先设置时间后提交反馈
                if (isSet) {
                    ToastUtils.show("时间修改成功！");
                }
                MainActivity.start(mContext, 1, 1);
            }
        });
    }
    private TextView tv_rerecord;
    @Override
    protected void postExecute() {
        super.postExecute();
        NetModule.postForm(mContext, "https://api.parents.example/classes/class-user-task-check/get-feedback-label", "get-feedback-label", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam();
            }

            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                super.onSuccess(response);
                Gson gson = new Gson();

                List<TagBean> list = gson.fromJson(response.getString("list"), new TypeToken<List<TagBean>>() {
                }.getType());
                if(status==0){
                    adapter.setList(list);
                }else{
                    adapter.setList(list,feedback_label_title);
                }

            }


        });

    }

    /**
     * Creates a new MediaPlayer on each call and prepares it synchronously on the calling thread.
     * The player releases itself when playback completes or fails; an IOException from
     * setDataSource or prepare is only logged.
     */
    public void startPlay(String fileName) {
        Log.e("path---2",fileName);

        try {
            MediaPlayer mPlayer = new MediaPlayer();
            mPlayer.setDataSource(fileName);//文件的地方
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    //播放完成的回调方法。
                    animationDrawable.stop();
                    mp.release();
                }
            });

            mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    //播放过程中发生错误的回调方法
                    mp.release();
                    return true;
                }
            });
            //调整音量大小
            mPlayer.setVolume(1.0f, 1.0f);
            //是否循环播放
            mPlayer.setLooping(false);
            //准备阶段
            mPlayer.prepare();
            //启动播放
            mPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Both permissions are checked and requested together, under request code 1.
     */
    private  String[] permissions = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WAKE_LOCK};

    //获取权限（使用调用）
    private void getPermission() {
        // When every permission is already granted, only a toast is shown; otherwise
        // EasyPermissions asks the user with the rationale text.
        if (EasyPermissions.hasPermissions(this,permissions)){
            ToastUtils.show("已经获得录音权限");
        }else{
            EasyPermissions.requestPermissions(this,"需要获取您的相册、照相使用权限",1,permissions);
        }
    }
}
