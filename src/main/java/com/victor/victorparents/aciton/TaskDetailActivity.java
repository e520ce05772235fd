/*
 * Shows one class task fetched from the server and lets the user go through its resources or
 * submit work. initView reads the task uuid from the intent, binds the views, sets up a horizontal
 * resource list and a three-column appraisal grid, and wires the click handlers. postExecute runs
 * on every resume; it posts the uuid and, on success, fills the texts, parses the appraisals and
 * the resource list into mlist, and stores the task status. For status 0 it also builds mylist
 * from the user status of each type 1 or 3 resource. The main button's handler reads status,
 * mylist and mlist from the last response, so it does nothing until a response has arrived.
 */
package com.victor.victorparents.aciton;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.victor.victorparents.R;
import com.victor.victorparents.adapter.AppraseAdapter;
import com.victor.victorparents.adapter.TaskVideoAdapter2;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.bean.AppraiseBean;
import com.victor.victorparents.bean.CarddataBean;
import com.victor.victorparents.bean.TaskResourceDataBean;
import com.victor.victorparents.net.NetModule;
import com.victor.victorparents.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 任务页面
 */
public class TaskDetailActivity extends BaseActivity {

    /**
     * Resources are listed horizontally through TaskVideoAdapter2.
     */
    private RecyclerView rc_video;
    private RecyclerView rc_apprase;
    private TaskVideoAdapter2 adapter;
    private AppraseAdapter appraseAdapter;
    private TextView task_name, task_time, task_intrduction, task_target, tv_title5;
    private TextView tv_gofinish, tv_see_v, tv_see_back;
    private ImageView iv_finish;
    /**
     * Task id taken from the intent and sent as the only extra request parameter.
     */
    private String user_class_task_uuid;
    private ImageView banner;
    /**
     * Body of the last successful response, passed as a string to SeeCommitDetail.
     */
    JSONObject mydata ;
    /**
     * Task status from the last response: 0 shows ll_item, 1 or 2 show ll_item_l. It stays 0 until
     * a response is parsed.
     */
    private int status;
    RelativeLayout ll_item;
    LinearLayout ll_item_l;
    /**
     * User status of each type 1 or 3 resource. It is rebuilt only when the task status is 0 and
     * is null before that.
     */
    List<Integer> mylist;
    /**
     * Resources parsed from task_resource_data, handed to Viedio2Activity for sequential playback.
     */
    List<TaskResourceDataBean> mlist;
    /**
     * Card data of the first resource, set only when mlist is non-empty.
     */
    private CarddataBean card_data;

    /**
     * The url argument carries the task uuid and is stored under the user_class_task_uuid extra.
     */
    public static void start(Context context, String url) {

        Intent intent = new Intent(context, TaskDetailActivity.class);
        intent.putExtra("user_class_task_uuid", url);
        context.startActivity(intent);
    }

    /**
     * The uuid is read before the layout is inflated; postExecute, run later from onResume, needs
     * it.
     */
    private void initView() {
        user_class_task_uuid = getIntent().getStringExtra("user_class_task_uuid");
        setContentView(R.layout.activity_task_detail);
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
        ll_item_l = findViewById(R.id.ll_item_l);
        tv_see_v = findViewById(R.id.tv_see_v);
        tv_see_back = findViewById(R.id.tv_see_back);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rc_video = findViewById(R.id.rc_video);
        rc_video.setLayoutManager(linearLayoutManager);
        adapter = new TaskVideoAdapter2(this);
        rc_video.setAdapter(adapter);

        rc_apprase = this.findViewById(R.id.rc_apprase);
        // Appraisals are shown three per row.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        rc_apprase.setLayoutManager(layoutManager);
        appraseAdapter = new AppraseAdapter(this);
        rc_apprase.setAdapter(appraseAdapter);

        // Only task status 0 does anything. If any counted resource still has user status 0 or 1,
        // the resource player opens; otherwise the submit screen opens. For example, statuses [2,
        // 1] open the player, while [2, 2] or an empty mylist open ChoosePictureAndVideo. Status 1
        // and 2 branches are empty.
        tv_gofinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(status ==0 && mylist != null){
                    if(mylist.contains(1) || mylist.contains(0)){
                        Viedio2Activity.start(mContext,mlist);
                    } else{
                        ChoosePictureAndVideo.start(mContext,user_class_task_uuid);
                    }
                }else if(status ==1){

                }else if(status==2){

                }
            }
        });

        iv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Replays all resources in order regardless of their status.
        tv_see_back.setOnClickListener(view -> Viedio2Activity.start(mContext,mlist));

        // Sends the whole last response as JSON text to the submission detail screen.
        tv_see_v.setOnClickListener(view -> SeeCommitDetail.start(mContext,mydata.toString()));

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();

    }

    /**
     * Refetches every time the screen comes to the front, so statuses changed on the player or
     * submit screen are reloaded.
     */
    @Override
    protected void onResume() {
        super.onResume();
        postExecute();
    }

    @Override
    protected void postExecute() {
        NetModule.postForm(mContext, "https://api.app.example/classes/user-class-task/user-class-task-detail"
                , "user-class-task-detail", new NetModule.Callback() {
                    @Override
                    public JSONObject getParam() throws JSONException {
                        return super.getParam()
                                .put("user_class_task_uuid", user_class_task_uuid);
                    }

                    @Override
                    public void onSuccess(JSONObject data) throws JSONException {
                        super.onSuccess(data);
                        mydata = data;
                        // Empty or missing fields are skipped, so a view keeps its previous text
                        // or image.
                        if(!data.optString("cover_url").isEmpty()){
                            ImageUtil.load(data.optString("cover_url"),banner,mContext,1);
                        }
                        if(!data.optString("task_name").isEmpty()){
                            task_name.setText(data.optString("task_name"));
                        }
                        // duration is in seconds; formatElapsedTime turns 125 into "02:05". A
                        // value of 0 or a missing key hides nothing and leaves the old text.
                        if (data.optInt("duration") != 0) {
                            String t = DateUtils.formatElapsedTime(data.optInt("duration"));
                            task_time .setText("时长：" + t);
                        }
                        if (!data.optString("target").isEmpty()) {
                            String s = data.optString("target");
                            task_target .setText(s);
                        }
                        if (!data.optString("introduction").isEmpty()) {
                            String s = data.optString("introduction");

                            task_intrduction .setText(s);
                        }
                        // reward_data arrives as a JSON string, so it is parsed again and its
                        // appraise array is mapped to beans with Gson.
                        if (!data.optString("reward_data").isEmpty()) {
                            String rd = data.optString("reward_data");
                            JSONObject jsonObject=new JSONObject(rd);
                            List<AppraiseBean> list = new Gson().fromJson(jsonObject.optString("appraise"), new TypeToken<List<AppraiseBean>>() { }.getType());
                            appraseAdapter.setList(list);
                        }
                        // getString throws JSONException when task_resource_data is absent, which
                        // stops the rest of this handler, including the status update. An empty
                        // list leaves the adapter unchanged.
                        mlist = new Gson().fromJson(data.getString("task_resource_data"), new TypeToken<List<TaskResourceDataBean>>() { }.getType());
                        if(!mlist.isEmpty()){
                            card_data = mlist.get(0).card_data;
                            adapter.setList(mlist);
                        }

                        status = data.getInt("status");

                        if(status ==0){
                            ll_item.setVisibility(View.VISIBLE);
                            ll_item_l.setVisibility(View.GONE);
                            mylist = new ArrayList<>();
                            // Example: types [1, 0, 3] with user statuses [2, x, 0] give mylist
                            // [2, 0], the count text "(共2个资源）" and the label "开始学习".
                            for (int i = 0; i < mlist.size(); i++) {
                                if(mlist.get(i).type == 1 || mlist.get(i).type ==3){
                                    // This local status shadows the field; the field keeps the
                                    // task status.
                                    int status = mlist.get(i).user_resource_status;
                                    mylist.add(status);
                                }
                            }
                            tv_title5.setText("(共"+mylist.size()+"个资源）");
                            // The label matches the click handler: pending resources lead to the
                            // player, otherwise to submission.
                            if(mylist.contains(0) || mylist.contains(1)){
                                tv_gofinish.setText("开始学习");
                            }else {
                                tv_gofinish.setText("去提交");
                            }
                        }else if(status ==1){
                            ll_item.setVisibility(View.GONE);
                            ll_item_l.setVisibility(View.VISIBLE);
                        }else if(status==2){
                            ll_item.setVisibility(View.GONE);
                            ll_item_l.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }
}
