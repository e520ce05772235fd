/*
 * Shows one class schedule entry and lets the user join it, watch its replay, or open its
 * courseware, depending on its state. postExecute fetches the detail, fills the text views and
 * stores `room_id`, `class_schedule_uuid`, `class_type`, `begin_class` and the replay URL in
 * fields. The two click handlers set in onCreate read those fields later, so taps made before the
 * reply arrives see the field defaults.
 */
package com.victor.victorparents.aciton;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.renrelor.module.utils.ToastUtils;
import com.victor.victorparents.R;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.course.CourseWearWebDetialActivity;
import com.victor.victorparents.login.LoginHelper;
import com.victor.victorparents.net.NetModule;

import io.agora.activity.LoginDialogActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class ScheduleDetailActivity extends BaseActivity {
    private TextView tv_joinCourse;
    private RelativeLayout tv_title5;
    private String class_schedule_list_uuid;
    private String url = "";
    private String courseware_url;
    private TextView title, intrduction, target;
    private ImageView iv_finish;
    private LinearLayout ll_item;
    private String room_id = "";
    private String class_schedule_uuid = "";
    /**
     * Passed to LoginDialogActivity. It holds 0 until the detail response replaces it.
     */
    private int class_type;
    /**
     * 0 = not started, 1 = in progress, 2 = ended; it defaults to 0, so a tap before the reply
     * shows the not-started toast.
     */
    private int begin_class;
    /**
     * Null unless the reply has a non-null replay URL.
     */
    private String replay_file_url;

    public static void start(Context context, String class_schedule_list_uuid) {
        Intent intent = new Intent(context, ScheduleDetailActivity.class);
        intent.putExtra("class_schedule_list_uuid", class_schedule_list_uuid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        class_schedule_list_uuid = getIntent().getStringExtra("class_schedule_list_uuid");

        setContentView(R.layout.activity_schedule_detail);
        title = findViewById(R.id.tv_title);
        ll_item = findViewById(R.id.ll_item);
        intrduction = findViewById(R.id.tv_intrduce);
        target = findViewById(R.id.tv_target);
        iv_finish = findViewById(R.id.iv_finish);
        tv_joinCourse = findViewById(R.id.tv_joinCourse);
        tv_title5 = findViewById(R.id.tv_title5);



        iv_finish.setOnClickListener(view -> finish());
        tv_title5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or still-unloaded courseware URL shows a toast instead of opening the
                // viewer.
                if (!TextUtils.isEmpty(courseware_url)) {
                    CourseWearWebDetialActivity.start(mContext, courseware_url);
                } else {
                    ToastUtils.show("没有课件，请上传课件");
                }
            }
        });

        ll_item.setOnClickListener(view -> {
            // The live class screen receives the room, schedule UUID, class type and the current
            // login token.
            if (begin_class == 1) {
                startActivity(new Intent(this, LoginDialogActivity.class)
                        .putExtra("class_schedule_uuid", class_schedule_uuid)
                        .putExtra("room_id", room_id)
                        .putExtra("class_type", class_type)
                        .putExtra("token", LoginHelper.getToken()));
            } else if (begin_class == 2) {
                if (!TextUtils.isEmpty(replay_file_url)){
                    Viedio3Activity.start(mContext, replay_file_url);
                }else{
                    ToastUtils.show("课程暂无回放");
                }

            } else if (begin_class == 0) {
                ToastUtils.show("课程暂未开始");
            }
        });
    }


    @Override
    protected void postExecute() {
        super.postExecute();
        NetModule.postForm(mContext, "https://api.school-app.example/classes/class-schedule-list/get-detail", "class-schedule-list", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam().put("class_schedule_list_uuid", class_schedule_list_uuid);
            }

            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);
                if (!data.toString().isEmpty()) {
                    // getString and getInt throw JSONException if a key is missing, which stops
                    // the rest of this handler.
                    room_id = data.getString("room_id");
                    class_schedule_uuid = data.getString("class_schedule_uuid");
                    class_type = data.getInt("class_type");
                    title.setText(data.getString("courseware_name"));
                    intrduction.setText(data.getString("remark"));
                    target.setText(data.getString("target_text"));
                    url = data.getString("courseware_url");
                    courseware_url = url;
                }
                begin_class = data.getInt("begin_class");
                // org.json's getString returns the text "null" for a JSON null, so isNull keeps
                // the field a real null and the empty check at the replay branch shows the
                // no-replay toast.
                replay_file_url = data.isNull("agora_replay_file_url") ? null : data.getString("agora_replay_file_url");
                if (begin_class == 0) {//待开始
                    tv_joinCourse.setText("未开始");
                    // Only the not-started state changes the button background; the other states
                    // keep the layout's default.
                    tv_joinCourse.setBackgroundResource(R.drawable.shape_circle_grey_30);

                } else if (begin_class == 1) {//进行中
                    tv_joinCourse.setText("进入教室");

                } else if (begin_class == 2) {//已结束
                    tv_joinCourse.setText("看回放");

                }
            }
        });
    }

}
