/*
 * Shows the detail of one live class task, identified by the user_class_task_uuid extra that start
 * puts into the Intent. Each onResume calls postExecute, which posts that uuid to the task-detail
 * endpoint. onSuccess fills the cover, title, duration, introduction, target and appraise grid,
 * and stores the raw response, begin_class, the replay URL and the courseware URL in fields. The
 * click handlers read those fields: the main button enters the classroom, plays the replay or
 * shows a notice depending on begin_class, and the courseware row opens the courseware page. Until
 * the first response arrives the fields hold their defaults.
 */
package com.victor.victorparents.aciton;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renrelor.module.utils.ToastUtils;
import com.victor.victorparents.R;
import com.victor.victorparents.adapter.AppraseAdapter;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.bean.AppraiseBean;
import com.victor.victorparents.bean.CarddataBean;
import com.victor.victorparents.bean.TaskResourceDataBean;
import com.victor.victorparents.course.CourseWearWebDetialActivity;
import com.victor.victorparents.login.LoginHelper;
import com.victor.victorparents.net.NetModule;
import com.victor.victorparents.utils.ImageUtil;

import io.agora.activity.LoginDialogActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveTaskDetailActivity extends BaseActivity {

    private ImageView iv_finish,banner;

    private RelativeLayout rel_see_courseware;

    private TextView task_name,task_time,task_intrduction,task_target,tv_title5,tv_gofinish;

    private RecyclerView rc_apprase;

    private AppraseAdapter appraseAdapter;

    private String user_class_task_uuid;
    RelativeLayout ll_item;
    /**
     * Raw response from the last successful request. The enter-classroom click reads
     * class_schedule_uuid, room_id and class_type from it, and it is null until a response
     * arrives.
     */
    JSONObject mydata;
    List<TaskResourceDataBean> mlist;
    private CarddataBean card_data;
    private int status;

    /**
     * Judging by the button labels set in onSuccess, 0 means not started, 1 means the classroom
     * can be entered and 2 means replay. It is 0 until the first response.
     */
    private int begin_class;

    private String replay_file_url;
    private String courseware_url;
    List<Integer> mylist;
    public static void start(Context context,String user_class_task_uuid){
        Intent intent = new Intent(context,LiveTaskDetailActivity.class);
        intent.putExtra("user_class_task_uuid",user_class_task_uuid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user_class_task_uuid = getIntent().getStringExtra("user_class_task_uuid");
        setContentView(R.layout.activity_live_task_detail);
        task_name = findViewById(R.id.tv_title);
        task_time = findViewById(R.id.tv_time);
        task_intrduction = findViewById(R.id.tv_intrduce);
        task_target = findViewById(R.id.tv_target);
        tv_title5 = findViewById(R.id.tv_title5);
        tv_gofinish = findViewById(R.id.tv_joinCourse);
        iv_finish = findViewById(R.id.iv_finish);
        banner = findViewById(R.id.banner);
        rc_apprase = findViewById(R.id.rc_apprase);
        ll_item = findViewById(R.id.ll_item);
        rel_see_courseware = findViewById(R.id.rel_see_courseware);
        LinearLayoutManager linearLayout = new LinearLayoutManager(this);
        linearLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
        rc_apprase =findViewById(R.id.rc_apprase);
        // Appraise items are laid out in a three-column grid.
        rc_apprase.setLayoutManager(new GridLayoutManager(mContext,3));
        appraseAdapter = new AppraseAdapter(LiveTaskDetailActivity.this);
        rc_apprase.setAdapter(appraseAdapter);


        tv_gofinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // begin_class is still 0 before the first response, so a click made before loading
                // shows the not-started notice.
                if (begin_class==1){
                    // If a key is missing from mydata, the JSONException is only logged and
                    // nothing opens. The token is read from LoginHelper at click time.
                    try {
                        startActivity(new Intent(LiveTaskDetailActivity.this, LoginDialogActivity.class)
                                .putExtra("class_schedule_uuid", mydata.getString("class_schedule_uuid"))
                                .putExtra("room_id", mydata.getString("room_id"))
                                .putExtra("class_type", mydata.getInt("class_type"))
                                .putExtra("token", LoginHelper.getToken()));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else if (begin_class==2){
                    // A null or empty replay URL shows the no-replay toast instead of opening the
                    // player.
                    if (!TextUtils.isEmpty(replay_file_url)){
                        Viedio3Activity. start(mContext, replay_file_url);
                    }else{
                        ToastUtils.show("课程暂无回放");
                    }

                }else if (begin_class==0){
                    ToastUtils.show("课程暂未开始");
                }

            }
        });

        iv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rel_see_courseware.setOnClickListener(v ->{

            // courseware_url stays null until a response carries a non-empty courseware_url, so
            // the toast shows until then.
            if (!TextUtils.isEmpty(courseware_url)){
                CourseWearWebDetialActivity.start(mContext,courseware_url);
            }else{
                ToastUtils.show("没有课件，请上传课件");
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The detail is fetched again each time the screen comes back to the foreground, which
        // refreshes begin_class and the replay URL.
        postExecute();
    }

    @Override
    protected void postExecute() {
        NetModule.postForm(mContext, "https://api.service.example/classes/user-class-task/user-class-task-detail", "user-class-task-detail", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                // Adds the task uuid to the base parameters supplied by the callback.
                return super.getParam().put("user_class_task_uuid", user_class_task_uuid);
            }

            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);
                mydata = data;
                // optString returns an empty string for a missing key, so each of these blocks
                // leaves its view unchanged when the field is absent.
                if (!data.optString("cover_url").isEmpty()){
                    ImageUtil.load(data.optString("cover_url"),banner,mContext,1);
                }

                if (!data.optString("task_name").isEmpty()){
                    task_name.setText(data.optString("task_name"));
                }

                // duration is a count of seconds passed to formatElapsedTime; for example, 3725 is
                // shown as 1:02:05.
                if (data.optInt("duration")!=0){
                    String time =DateUtils.formatElapsedTime(data.optInt("duration"));
                    task_time.setText("时长："+time);
                }
                if (!data.optString("courseware_url").isEmpty()){
                    // A courseware_url from an earlier response is kept if a later response has
                    // none.
                    courseware_url = data.optString("courseware_url");
                }
                if (!data.optString("introduction").isEmpty()){
                    String introduction = data.optString("introduction");
                    task_intrduction.setText(introduction);
                }
                if (!data.optString("target").isEmpty()){
                    String target = data.optString("target");
                    task_target.setText(target);
                }
                if (!data.optString("reward_data").isEmpty()){
                    String appreaseList = data.optString("reward_data");
                    // reward_data holds a JSON string whose appraise array Gson turns into
                    // AppraiseBean items for the grid.
                    JSONObject jsonObject = new JSONObject(appreaseList);
                    Gson gson = new Gson();
                    List<AppraiseBean> list = gson.fromJson(jsonObject.optString("appraise"), new TypeToken<List<AppraiseBean>>() {}.getType());
                    appraseAdapter.setList(list);
                }

                // These getString and getInt calls throw JSONException on a missing key, which
                // stops the rest of this method, including the button label. card_data is null
                // when there is no resource entry.
                String tasklist = data.getString("task_resource_data");
                Gson gson = new Gson();
                mlist = gson.fromJson(tasklist, new TypeToken<List<TaskResourceDataBean>>() {}.getType());
                card_data = mlist.isEmpty() ? null : mlist.get(0).card_data;
                status = data.getInt("status");
                begin_class = data.getInt("begin_class");
                // isNull is true for both a missing key and a JSON null, so either case yields a
                // null field rather than the text null.
                replay_file_url = data.isNull("agora_replay_file_url") ? null : data.getString("agora_replay_file_url");

                // Only state 0 changes the background. A value outside 0 to 2 leaves the label as
                // it was.
                if (begin_class==0){
                    tv_gofinish.setText("未开始");
                    tv_gofinish.setBackgroundResource(R.drawable.shape_circle_grey_30);
                }else if (begin_class==1){
                    tv_gofinish.setText("进入教室");
                }else if (begin_class==2){
                    tv_gofinish.setText("看回放");
                }
            }
        });

    }
}
