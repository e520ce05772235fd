/*
 * Lets a parent accept a child's task check and leave a review, or look at a review already given.
 * start() packs the check's fields into extras, and onCreate reads them and wires the screen. When
 * status is 0 the screen is editable: pick one feedback tag, type a message, optionally record a
 * voice note, and choose how many coins to give. postData checks the input, uploads any recording
 * to Qiniu, then putData posts the review. For any other status the same views are filled
 * read-only from the extras, and tapping the voice row plays the saved voice URL. postExecute
 * loads the tag list and the parent's available coin count, which the add button needs before it
 * does anything.
 */
package com.victor.victorparents.aciton;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kongzue.dialog.v3.WaitDialog;
import com.qiniu.android.http.ResponseInfo;
import com.renrelor.module.utils.ToastUtils;
import com.victor.victorparents.R;
import com.victor.victorparents.adapter.RctagAdapter;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.bean.TagBean;
import com.victor.victorparents.common.record.AudioRecorder;
import com.victor.victorparents.common.record.RecordImageView;
import com.victor.victorparents.course.TaskFinishActivity;
import com.victor.victorparents.custom.dialog.VoiceDialog;
import com.victor.victorparents.net.NetModule;
import com.victor.victorparents.utils.StatusBarUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public class TaskAppraiseActivity extends BaseActivity {
    private Toolbar toolbar;
    public String class_user_task_check_uuid;//任务uuid
    String content;//点评内容
    String file_uuid;//语音文件uuid
    /**
     * 0 means the review is still open for editing; any other value, including the -1 default when
     * the extra is missing, gives the read-only screen.
     */
    public int status;
    VoiceDialog dialog;
    AudioRecorder audioRecorder;
    public MediaRecorder mediaRecorder;
    private MediaPlayer mediaPlayer;
    private RelativeLayout rl_voice;
    private FrameLayout fl_voice;
    private RecordImageView recordImageView;

    private long timeInterval;
    private RctagAdapter adapter;
    private RecyclerView rc_tag;
    /**
     * Set equal to havaNum by getHavaStar; the add button stops once number reaches it.
     */
    private int maxNum;//最大数量
    private String feedback_label_title;//点评标签标题
    File audioFile;
    TextView tv_rerecord;
    String message;
    String voice_file_url;
    /**
     * -1 means no tag is chosen, and postData refuses to submit while it stays -1.
     */
    public int feedback_label = -1;//点评的标签
    private ImageView add;//加号
    private ImageView ajj;//减号
    private TextView tv_number;
    /**
     * Local path of the latest recording, set by recordEnd and cleared by the rerecord button; a
     * non-empty value makes postData upload before submitting.
     */
    private String path;
    private long startTime;//开始录音的时间
    /**
     * Stays 0 until getHavaStar's response arrives, so the add button only shows its toast until
     * then.
     */
    private int havaNum;
    /**
     * Coins chosen with the plus and minus buttons, sent as account_num.
     */
    int number = 0;
    int account_num;
    String remark;

    LinearLayout ll_voice;
    ImageView iv_animotor;
    TextView tv_record_time;
    AnimationDrawable animationDrawable;

    private TextView tv_confim;//提交
    private EditText tv_remart;//点评输入栏
    /**
     * The extra keys here must match the ones onCreate reads.
     */
    public static void start(Context context, String class_user_task_check_uuid, int status, String message, String feedback_label_title, int account_num, String voice_file_url) {

        Intent intent = new Intent(context, TaskAppraiseActivity.class);
        intent.putExtra("class_user_task_check_uuid", class_user_task_check_uuid);
        intent.putExtra("status", status);
        intent.putExtra("message", message);
        intent.putExtra("feedback_label_title", feedback_label_title);
        intent.putExtra("account_num", account_num);
        intent.putExtra("voice_file_url", voice_file_url);
        context.startActivity(intent);
    }

    private String[] permissions = new String[]{
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WAKE_LOCK,
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The permission request runs without waiting for an answer, so setup below goes ahead
        // whether or not it is granted.
        getPermission();
        class_user_task_check_uuid = getIntent().getStringExtra("class_user_task_check_uuid");
        status = getIntent().getIntExtra("status", -1);
        message = getIntent().getStringExtra("message");
        feedback_label_title = getIntent().getStringExtra("feedback_label_title");
        voice_file_url = getIntent().getStringExtra("voice_file_url");
        account_num = getIntent().getIntExtra("account_num", 0);
        setContentView(R.layout.activity_task_appraise);

        tv_confim = (TextView) findViewById(R.id.tv_confim);
        tv_remart = (EditText) findViewById(R.id.tv_remart);
        toolbar = (Toolbar) findViewById(R.id.id_toolbar);
        toolbar.setNavigationOnClickListener(view -> finish());

        fl_voice = (FrameLayout) findViewById(R.id.fl_voice);
        rl_voice = (RelativeLayout) findViewById(R.id.rl_voice);
        ll_voice = (LinearLayout) findViewById(R.id.ll_voice);
        iv_animotor = (ImageView) findViewById(R.id.iv_animotor);
        tv_record_time = (TextView) findViewById(R.id.tv_record_time);
        tv_rerecord = (TextView) findViewById(R.id.tv_rerecord);
        recordImageView = (RecordImageView) findViewById(R.id.record);
        audioRecorder = new AudioRecorder(this);
        recordImageView.setAudioRecord(audioRecorder);
        // After each recording, keeps its path, shows its length, reveals the playback row and
        // gives the record view a new AudioRecorder for the next take.
        recordImageView.setRecordListener(new RecordImageView.RecordListener() {
            @Override
            public void recordEnd(String audioPath, float time) {
                Log.e("path---", audioPath);
                path = audioPath;
                // The float length is shown as is, so 3.5 appears as "3.5".
                tv_record_time.setText(time + "");
                ll_voice.setVisibility(View.VISIBLE);
                if (audioRecorder != null) {
                    audioRecorder = null;
                    audioRecorder = new AudioRecorder(mContext);
                    recordImageView.setAudioRecord(audioRecorder);
                }
            }
        });
        // Stops the container two levels up from intercepting touch events meant for the record
        // button.
        recordImageView.getParent().getParent().requestDisallowInterceptTouchEvent(true);
        rc_tag = (RecyclerView) findViewById(R.id.rc_tag);
        add = (ImageView) findViewById(R.id.iv_increase);
        ajj = (ImageView) findViewById(R.id.iv_decrease);
        tv_number = (TextView) findViewById(R.id.tv_num);
        // Tags are laid out three per row.
        rc_tag.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapter = new RctagAdapter(this);
        rc_tag.setAdapter(adapter);
        if (status == 0) {
            adapter.setListener(new RctagAdapter.OnMyChidListener() {
                @Override
                public void OnChildClick(TagBean bean, int indexid) {
                    // The tag id is stored on every tap; the list is redrawn only when the tapped
                    // position differs from the current one, so tapping position 2 twice redraws
                    // once.
                    feedback_label = bean.category_id;
                    if (indexid == adapter.indexid) {
                        return;
                    }
                    adapter.indexid = indexid;
                    adapter.notifyDataSetChanged();
                }
            });
            tv_confim.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    postData();
                }
            });
            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Needs coins available and number below the cap: with 3 available, taps give
                    // 1, 2, 3 and a fourth shows the toast.
                    if (havaNum > 0 && number < maxNum) {
                        tv_number.setText((++number) + "");

                    } else {
                        ToastUtils.show("可用金币为0");
                    }
                }
            });
            ajj.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // number never goes below 0; a tap at 0 only shows a toast and rewrites 0.
                    if (number <= 0) {
                        ToastUtils.show("不能再减了");
                        tv_number.setText(0 + "");
                    } else {
                        tv_number.setText((--number) + "");
                    }
                }
            });
        } else {
            // An empty listener, so tags cannot be changed in read-only mode.
            adapter.setListener(new RctagAdapter.OnMyChidListener() {
                @Override
                public void OnChildClick(TagBean bean, int indexid) {
                }
            });
            // Read-only mode shows the coin count given earlier instead of the live counter.
            tv_number.setText(account_num+"");
            tv_remart.setEnabled(false);
            tv_remart.setText(message);
            tv_confim.setVisibility(View.GONE);
            fl_voice.setVisibility(View.GONE);
            ll_voice.setVisibility(View.GONE);
            add.setVisibility(View.INVISIBLE);
            ajj.setVisibility(View.INVISIBLE);
            // The voice row appears only when the earlier review has a voice URL, and re-recording
            // is hidden there.
            if(!TextUtils.isEmpty(voice_file_url)){
                ll_voice.setVisibility(View.VISIBLE);
                tv_rerecord.setVisibility(View.GONE);
            }
        }
        rl_voice.setOnClickListener(v -> {
            animationDrawable = (AnimationDrawable) iv_animotor.getBackground();
            animationDrawable.start();
            startPlay(path);
        });
        // This listener replaces the one set just above; it passes the local recording in edit
        // mode and the saved URL otherwise.
        rl_voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animationDrawable = (AnimationDrawable) iv_animotor.getBackground();
                animationDrawable.start();
                if (status == 0) {
                    startPlay(path);

                } else {
                    startPlay(voice_file_url);

                }

            }
        });

        // Hides the playback row; the path and uuid are cleared only when a recording exists.
        tv_rerecord.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(path)) {
                File file = new File(path);
                file.deleteOnExit();
                // the discarded recording must not be uploaded or sent
                path = null;
                file_uuid = null;
            }

            ll_voice.setVisibility(View.GONE);
        });
    }


    /**
     * 开始点评
     */
    private void postData() {
        // Trimmed, so input of only spaces counts as empty; the tag check runs before the text
        // check.
        content = tv_remart.getText().toString().trim();//内容
        if (feedback_label == -1) {
            ToastUtils.show("请选择家长评价！");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show("请输入家长寄语！");
            return;
        }
        // The dialog cannot be cancelled. A failed upload or putData's success or failure callbacks
        // dismiss it.
        WaitDialog.show((AppCompatActivity) mContext, "正在上传请稍候...").setCancelable(false);
        // With a recording, putData runs only after the upload returns a file uuid; without one,
        // putData runs at once and file_uuid stays null unless set by an earlier upload.
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (file.exists()) {
                NetModule.qiNiuUploadFile(mContext, file, new NetModule.QiNiuCallback() {
                    @Override
                    public void onComplete(String key, String path, ResponseInfo info, JSONObject jsonObject) {
                        if (info.isOK()) {
                            try {
                                // The upload response carries the uuid under data.file_uuid; a
                                // missing field throws and only dismisses the dialog.
                                JSONObject object = jsonObject.getJSONObject("data");
                                file_uuid = object.getString("file_uuid");
                                Log.e("file_uuid==", file_uuid);
                                putData();
                            } catch (JSONException e) {
                                WaitDialog.dismiss();
                            }
                        } else {
                            WaitDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFailed() {
                        WaitDialog.dismiss();
                    }
                });

            }

        } else {
            putData();
        }


    }

    private void putData() {
        // Submits the review; a null file_uuid leaves voice_file_uuid out, because JSONObject.put
        // with a null value removes the key.
        NetModule.postForm(mContext, "https://api.school.example/classes/class-user-task-check/confirm-check", "confirm-check", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam().put("class_user_task_check_uuid", class_user_task_check_uuid)
                        .put("feedback_label", feedback_label)
                        .put("message", content)
                        .put("account_num", number)
                        .put("voice_file_uuid", file_uuid);
            }

            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);
                WaitDialog.dismiss();
                TaskFinishActivity.start(mContext);
                finish();
            }

            @Override
            public void onFailed(int ret, String msg) {
                super.onFailed(ret, msg);
                WaitDialog.dismiss();
            }
        });
    }

    @Override
    protected void postExecute() {
        super.postExecute();
        NetModule.postForm(mContext, "https://api.school.example/classes/class-user-task-check/get-feedback-label", "get-feedback-label", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam();
            }

            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);
                Gson gson = new Gson();
                // The tag array arrives as a JSON string under "list" and is parsed into TagBean
                // objects.
                List<TagBean> list = gson.fromJson(data.getString("list"), new TypeToken<List<TagBean>>() {
                }.getType());
                if (status == 0) {
                    adapter.setList(list);
                } else {
                    // Read-only mode also passes the title of the label chosen earlier to the
                    // adapter.
                    adapter.setList(list, feedback_label_title);

                }

            }
        });
        getHavaStar();
    }

    private void getHavaStar() {
        NetModule.postForm(mContext, "https://api.school.example/user/account/get-available-number", "user/account/get-available-number", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam();
            }

            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);
                // A missing field reads as 0, which leaves the add button disabled.
                havaNum = data.optInt("available_number");
                maxNum = havaNum;
            }
        });
    }

    /**
     * Releases any earlier player first, so only one plays at a time. In edit mode it reads the
     * given local path; otherwise it ignores the argument and parses voice_file_url as a Uri.
     */
    public void startPlay(String filePath) {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            MediaPlayer player = new MediaPlayer();
            mediaPlayer = player;
            if (status == 0) {
                player.setDataSource(filePath);
            } else {
                Uri u = Uri.parse(voice_file_url);
                player.setDataSource(mContext, u);
            }
            // On completion stops the animation and releases the player, clearing the field only
            // if no newer player has replaced it.
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    animationDrawable.stop();
                    mp.release();
                    if (mediaPlayer == mp) {
                        mediaPlayer = null;
                    }
                }
            });
            // Returning true marks the error as handled, so the completion listener is not called
            // for this player.
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    mp.release();
                    if (mediaPlayer == mp) {
                        mediaPlayer = null;
                    }
                    return true;
                }
            });
            player.setVolume(1f, 1f);
            player.setLooping(false);
            // prepareAsync() returns at once; playback starts when the player reports it is prepared.
            player.setOnPreparedListener(mp -> mp.start());
            player.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }

    private void getPermission() {
        if (!EasyPermissions.hasPermissions(this, permissions)) {
            EasyPermissions.requestPermissions(this, "需要获取您的相册、照相使用权限", 1, permissions);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on each resume so the status bar keeps light mode after returning from another
        // screen.
        StatusBarUtil.StatusBarLightMode(this);
    }

    @Override
    protected void onDestroy() {
        // Releases a player still playing when the screen closes.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
