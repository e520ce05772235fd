/*
 * Shows the history of checked child tasks (status 2) page by page, appending each new page to
 * mtotalList and showing that list through a TaskCheckAdapter. page holds the page to request next
 * and loadedPage the last page appended. onRefresh resets both and reloads from page 1, onLoadMore
 * asks for loadedPage + 1, and postExecute sends the request. Any response for a page other than
 * the next expected one is dropped, so repeated or late answers are never appended twice.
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
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckChildTaskHistroy extends BaseActivity {
    private XRecyclerView rc_taskcheck;
    private RelativeLayout rl_empty;
    private TaskCheckAdapter adapter;
    private Toolbar toolbar;
    private TextView tv_history;
    /**
     * The page number the next postExecute call sends; onRefresh and onLoadMore set it just before
     * calling.
     */
    private int page = 1;
    /**
     * The last page whose rows were appended into mtotalList, or 0 when none has been appended.
     */
    private int loadedPage = 0;
    /**
     * All rows appended so far, in page order; the adapter is always handed this list, not a
     * single page.
     */
    List<TaskCheckBean> mtotalList = new ArrayList<>();

    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, CheckChildTaskHistroy.class);
        mContext.startActivity(intent);

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taskhistory_list);
        rc_taskcheck = findViewById(R.id.rc_check);
        toolbar = findViewById(R.id.id_toolbar);
        tv_history = findViewById(R.id.tv_history);
        rl_empty = findViewById(R.id.rl_empty);
        rc_taskcheck.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new TaskCheckAdapter(CheckChildTaskHistroy.this);
        rc_taskcheck.setAdapter(adapter);
        rc_taskcheck.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Clearing the rows and resetting loadedPage to 0 makes page 1 the only page
                // accepted next; a late answer for page 3, say, then fails the 3 != 0 + 1 check
                // and is dropped.
                mtotalList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                loadedPage = 0;
                postExecute();
                // refreshComplete and loadMoreComplete run right after the request is sent, not
                // when its answer arrives.
                rc_taskcheck.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // page is set to the one after the last appended page before the request so
                // getParam sends the new value. After page 1, for example, load-more asks for page 2.
                page = loadedPage + 1;
                postExecute();
                rc_taskcheck.loadMoreComplete();
            }
        });
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void postExecute() {
        super.postExecute();
        // requestPage is copied because page can change before the callback runs; getParam and the
        // check in onSuccess both need the page this request actually asked for.
        final int requestPage = page;
        NetModule.postForm(mContext, "https://api.app.example/classes/class-user-task-check/get-list", "task-check-list", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam().put("status", 2).put("page", requestPage);

            }

            @Override
            public void onSuccess(JSONObject nodename) throws JSONException {
                super.onSuccess(nodename);
                // Only the page right after the last appended one is accepted. If load-more fires
                // twice from loadedPage 1, both requests ask for page 2; the first answer sets
                // loadedPage to 2, and the second then fails 2 != 3 and is ignored.
                if (requestPage != loadedPage + 1) {
                    return;
                }
                Gson gson = new Gson();
                Type type = new TypeToken<List<TaskCheckBean>>() {
                }.getType();
                List<TaskCheckBean> list = gson.fromJson(nodename.getString("list"), type);
                if (!list.isEmpty()) {
                    rl_empty.setVisibility(View.GONE);
                    rc_taskcheck.setVisibility(View.VISIBLE);
                    mtotalList.addAll(list);
                    // loadedPage moves on only when rows were appended, so after an empty page the
                    // next load-more asks for that same page again.
                    loadedPage = requestPage;
                } else {
                    // An empty answer with no rows yet shows the empty view; an empty answer after
                    // earlier rows marks the list as having no more.
                    if (list.isEmpty() && mtotalList.isEmpty()) {
                        rl_empty.setVisibility(View.VISIBLE);
                        rc_taskcheck.setVisibility(View.GONE);
                    } else if (list.isEmpty() && !mtotalList.isEmpty()) {
                        rc_taskcheck.setNoMore(true);
                    }
                }
                // Runs for every accepted response, including empty ones, and always passes the
                // full accumulated list.
                adapter.setList(mtotalList);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.StatusBarLightMode(this);
    }
}
