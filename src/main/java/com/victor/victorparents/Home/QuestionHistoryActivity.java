/*
 * Lists the user's past questionnaires. postExecute posts a form request for page 1, turns the
 * returned "list" into beans, shows either the list or an empty placeholder, and hands the beans
 * to the adapter. Pull-to-refresh reruns postExecute after a one-second delay, and load-more ends
 * immediately because only page 1 is ever requested. Tapping a row opens QuestionDetialActivity
 * with that row's url.
 */
package com.victor.victorparents.Home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.victor.victorparents.R;
import com.victor.victorparents.adapter.QuestionnarieHistoryAdapter;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.bean.QuestionnaireHistoryBean;
import com.victor.victorparents.net.NetModule;
import com.victor.victorparents.utils.StatusBarUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QuestionHistoryActivity extends BaseActivity {
  private Toolbar toolbar;

  XRecyclerView rc_msg;
  QuestionnarieHistoryAdapter adapter;

  RelativeLayout rl_empty;

  public static void start(Context context) {
    Intent intent = new Intent(context, QuestionHistoryActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.home_question_historylist);
    toolbar = findViewById(R.id.id_toolbar);
    rl_empty = findViewById(R.id.rl_empty);
    rc_msg = findViewById(R.id.rc_msg);
    rc_msg.setLayoutManager(new LinearLayoutManager(mContext));
    adapter = new QuestionnarieHistoryAdapter(this);
    rc_msg.setAdapter(adapter);
    toolbar.setNavigationOnClickListener(v -> finish());
    adapter.setListener(new QuestionnarieHistoryAdapter.OnMyChidListener() {
      @Override
      public void OnChildClick(QuestionnaireHistoryBean bean) {
        // QuestionDetialActivity.start launches nothing when bean.url is empty.
        QuestionDetialActivity.start(mContext, bean.url);
      }
    });
    //加入下拉刷新
    rc_msg.setLoadingListener(new XRecyclerView.LoadingListener() {
      @Override
      public void onRefresh() {
        // After a 1000 ms delay the request is issued and the refresh indicator ends right away,
        // not when the response arrives.
        mHandler.postDelayed(() -> {
          postExecute();
          rc_msg.refreshComplete();
        }, 1000);
      }

      @Override
      public void onLoadMore() {
        // Only page 1 is fetched, so load-more has nothing to add and ends at once.
        rc_msg.loadMoreComplete();
      }
    });
  }

  @Override
  protected void postExecute() {
    super.postExecute();
    NetModule.postForm(mContext, "https://api.app.example/questionnaire/questionnaire-user/list",
        "questionnaire-user/list",
        new NetModule.Callback() {
          @Override
          public JSONObject getParam() throws JSONException {
            JSONObject param = super.getParam();
            // The page is fixed at 1; there is no paging state.
            return param.put("page", 1);
          }

          @Override
          public void onSuccess(JSONObject mObject) throws JSONException {
            super.onSuccess(mObject);
            // A response without "list" throws JSONException here, before any view changes.
            String list = mObject.getString("list");
            List<QuestionnaireHistoryBean> listB = new Gson().fromJson(list,
                new TypeToken<List<QuestionnaireHistoryBean>>() {}.getType());
            // An empty list shows the placeholder and hides the recycler; the adapter still
            // receives the list either way.
            if (!listB.isEmpty()) {
              rl_empty.setVisibility(View.GONE);
              rc_msg.setVisibility(View.VISIBLE);
            } else {
              rl_empty.setVisibility(View.VISIBLE);
              rc_msg.setVisibility(View.GONE);
            }
            adapter.setList(listB);
          }
        });
  }


  @Override
  protected void onResume() {
    super.onResume();
    StatusBarUtil.StatusBarLightMode(this);
  }
}
