/*
 * Lists the child task checks that still wait for confirmation. It asks the task-check list
 * endpoint for status 1 and hands the whole result to a TaskCheckAdapter, swapping in an
 * empty-state view when nothing comes back. Pull-to-refresh reruns postExecute, and load-more only
 * closes its spinner because the request carries no page number. Tapping tv_history opens
 * CheckChildTaskHistroy.
 */
package com.victor.victorparents.aciton;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.victor.victorparents.R;
import com.victor.victorparents.adapter.TaskCheckAdapter;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.bean.TaskCheckBean;
import com.victor.victorparents.net.NetModule;
import com.victor.victorparents.utils.StatusBarUtil;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//待确认活动

public class CheckChildTaskActivity extends BaseActivity {
    private XRecyclerView rc_taskcheck;
    private RelativeLayout rl_empty;
    private TaskCheckAdapter adapter;
    private Toolbar toolbar;
    private TextView tv_history;

    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, CheckChildTaskActivity.class);
        mContext.startActivity(intent);

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkchild_task);
        rc_taskcheck = findViewById(R.id.rc_check);
        toolbar = findViewById(R.id.id_toolbar);
        tv_history = findViewById(R.id.tv_history);
        rc_taskcheck.setLayoutManager(new LinearLayoutManager(mContext));
        rl_empty = findViewById(R.id.rl_empty);
        adapter = new TaskCheckAdapter(CheckChildTaskActivity.this);
        rc_taskcheck.setAdapter(adapter);
        // Refresh reruns the same request; refreshComplete is called only in onSuccess, so the
        // spinner stays up until a successful response arrives.
        rc_taskcheck.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                postExecute();
            }

            @Override
            public void onLoadMore() {
                // There is no paging on this screen, so load-more is closed at once.
                rc_taskcheck.loadMoreComplete();
            }
        });
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_history.setOnClickListener(v -> {
            CheckChildTaskHistroy.start(mContext);
        });
    }

    @Override
    protected void postExecute() {
        super.postExecute();
        NetModule.postForm(mContext, "https://api.app.example/classes/class-user-task-check/get-list", "task-check-list", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                // Status 1 selects the pending checks; the history screen asks the same endpoint
                // for status 2.
                return super.getParam().put("status", 1);

            }

            @Override
            public void onSuccess(JSONObject nodename) throws JSONException {
                super.onSuccess(nodename);
                Gson gson = new Gson();
                Type type = new TypeToken<List<TaskCheckBean>>() {
                }.getType();
                // getString throws JSONException when the response has no list key, so in that
                // case none of the view updates below run.
                List<TaskCheckBean> list = gson.fromJson(nodename.getString("list"), type);
                // Exactly one of the empty view and the list is visible, and setList is called in
                // both cases, so the adapter is handed an empty list too.
                if (list.size() == 0) {
                    rl_empty.setVisibility(View.VISIBLE);
                    rc_taskcheck.setVisibility(View.GONE);
                } else {
                    rl_empty.setVisibility(View.GONE);
                    rc_taskcheck.setVisibility(View.VISIBLE);
                }
                adapter.setList(list);
                rc_taskcheck.refreshComplete();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.StatusBarLightMode(this);
    }
}
