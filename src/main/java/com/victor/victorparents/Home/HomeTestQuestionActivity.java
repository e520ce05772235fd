/*
 * Shows a pull-to-refresh list of questionnaires and opens a detail screen for the tapped item.
 * postExecute posts a form request carrying page, need_url and status, parses the response's
 * "list" array with Gson and hands it to the adapter, switching between the list and an empty
 * placeholder. The page field is shared between the refresh listener and the request parameters,
 * and refresh resets it to 1 before fetching. The toolbar's back arrow closes the screen, and a
 * history link opens QuestionHistoryActivity.
 */
package com.victor.victorparents.Home;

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
import com.victor.victorparents.adapter.QuestionnarieAdapter;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.bean.QuestionnaireBean;
import com.victor.victorparents.net.NetModule;
import com.victor.victorparents.utils.StatusBarUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeTestQuestionActivity extends BaseActivity {
    private Toolbar toolbar;
    RelativeLayout rl_empty;
    private XRecyclerView rc_msg;
    private TextView tv_history;
    QuestionnarieAdapter adapter;
    /**
     * Page number sent with every request; it only ever holds 1, since refresh resets it and
     * load-more never advances it.
     */
    int page=1;

    /**
     * Starts this screen from any Context with no extras, so its content comes only from its own
     * request.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, HomeTestQuestionActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_question_list);
        toolbar = (Toolbar) findViewById(R.id.id_toolbar);
        rl_empty = (RelativeLayout) findViewById(R.id.rl_empty);
        rc_msg = (XRecyclerView) findViewById(R.id.rc_msg);
        tv_history = (TextView) findViewById(R.id.tv_history);
        rc_msg.setLayoutManager(new LinearLayoutManager(mContext));
        adapter=new QuestionnarieAdapter(this);

        rc_msg.setAdapter(adapter);
         toolbar.setNavigationOnClickListener(v -> {
            finish();
        });
         // A tapped questionnaire opens QuestionDetialActivity with that item's url field.
         adapter.setListener(new QuestionnarieAdapter.OnMyChidListener() {
             @Override
             public void OnChildClick(QuestionnaireBean bean) {
                 QuestionDetialActivity.start(mContext, bean.url);
             }
         });
        rc_msg.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting page before the request makes every pull-down fetch the first page.
                page = 1;
                postExecute();
            }

            @Override
            public void onLoadMore() {
                // Load-more only stops the footer spinner; no further page is requested.
                rc_msg.loadMoreComplete();
            }
        });
        tv_history.setOnClickListener(v -> {
            QuestionHistoryActivity.start(mContext);
        });
    }

    @Override
    protected void postExecute() {
        super.postExecute();
        NetModule.postForm(mContext, "https://api.host.example/questionnaire/questionnaire/get-list", "questionnaire/get-list", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                // Adds page, need_url=1 and status=1 to the base parameters from
                // NetModule.Callback.
                return super.getParam()
                        .put("page", page)
                        .put("need_url", 1)
                        .put("status", 1);
            }

            @Override
            public void onSuccess(JSONObject object) throws JSONException {
                super.onSuccess(object);
                Gson gson = new Gson();
                // The array arrives as a JSON string under "list"; a missing key makes getString
                // throw JSONException, so the views below are left unchanged.
                List<QuestionnaireBean> list = gson.fromJson(object.getString("list"), new TypeToken<List<QuestionnaireBean>>() {
                }.getType());
                // An empty array swaps in the rl_empty placeholder and hides the recycler; a
                // non-empty one does the reverse.
                if (!list.isEmpty()) {
                    rl_empty.setVisibility(View.GONE);
                    rc_msg.setVisibility(View.VISIBLE);
                } else {
                    rl_empty.setVisibility(View.VISIBLE);
                    rc_msg.setVisibility(View.GONE);
                }
                // Ends the pull-to-refresh animation started by onRefresh, whether or not the list
                // was empty.
                rc_msg.refreshComplete();
                adapter.setList(list);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on each resume so light status-bar mode holds whenever this screen comes back
        // to the front.
        StatusBarUtil.StatusBarLightMode(this);
    }

}
