/*
 * Shows the user's messages in a pull-to-refresh, paged list, with a button that deletes all of
 * them after confirmation. The page counter and the accumulated row list are shared by the
 * refresh, load-more and delete paths, and each of these ends in postExecute. postExecute posts
 * the page number and appends whatever list comes back. An empty result with no earlier rows shows
 * the empty layout, while an empty later page marks the list as having no more.
 */
package com.victor.victorparents.Home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v3.MessageDialog;
import com.renrelor.module.utils.ToastUtils;
import com.victor.victorparents.R;
import com.victor.victorparents.adapter.HomeMsgAdapter;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.bean.HomeMsgBean;
import com.victor.victorparents.net.NetModule;
import com.victor.victorparents.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeMsg extends BaseActivity {
    private Toolbar toolbar;
    private XRecyclerView rc_msg;
    private TextView tv_deleAll;
    /**
     * One-based page that postExecute requests. onLoadMore increments it, and a failed request
     * undoes that step.
     */
    private int page = 1;
    HomeMsgAdapter adapter;
    RelativeLayout rl_empty;
    /**
     * Every row loaded so far; each non-empty fetch appends to it before it is handed to the
     * adapter.
     */
    List<HomeMsgBean> mtotalList = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, HomeMsg.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_msg);
        toolbar = findViewById(R.id.id_toolbar);
        rl_empty = findViewById(R.id.rl_empty);
        rc_msg = findViewById(R.id.rc_msg);
        tv_deleAll = findViewById(R.id.right_delete);
        rc_msg.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new HomeMsgAdapter(this);
        rc_msg.setAdapter(adapter);
        rc_msg.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh clears the rows and resets to page 1 before fetching. Completion is
                // signalled right away, before the asynchronous request returns.
                mtotalList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                postExecute();
                rc_msg.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // Example: after page 1, load more asks for page 2; if that request fails,
                // onFailed brings page back to 1, so the next attempt asks for page 2 again.
                page ++;
                postExecute();
                rc_msg.loadMoreComplete();
            }
        });
        toolbar.setNavigationOnClickListener(v -> this.finish());
        tv_deleAll.setOnClickListener(view -> {
            MessageDialog.show((AppCompatActivity) mContext, "温馨提示", "确认删除全部消息？", "确定", "再想想")
                    .setMessageTextInfo(new TextInfo().setGravity(Gravity.CENTER).setFontSize(18).setBold(true))
                    .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            DeleteAll();
                            baseDialog.doDismiss();
                            return true;
                        }
                    });

        });
    }

    /**
     * Asks the server to delete every message with is_all_delete set to 1. On success the local
     * rows are cleared and the list is fetched again using the current page value.
     */
    final void DeleteAll() {
        NetModule.postForm(mContext, "https://api.app.example/message/message/delete", "message/message/delete", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam().put("is_all_delete", 1);
            }

            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                super.onSuccess(jsonObject);
                ToastUtils.show("删除成功！");
                mtotalList.clear();
                postExecute();

            }
        });
    }

    @Override
    protected void postExecute() {
        super.postExecute();
        NetModule.postForm(mContext, "https://api.app.example/message/message/get-list-user", "message/get-list-user", new NetModule.Callback() {

            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam().put("page", page);
            }

            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                super.onSuccess(jsonObject);
                // The response's "list" field is parsed as a JSON array of HomeMsgBean.
                List<HomeMsgBean> temp = new Gson().fromJson(jsonObject.getString("list"), new TypeToken<List<HomeMsgBean>>() {
                }.getType());
                // Rows returned are appended and the list shown; nothing returned with nothing
                // loaded shows the empty layout; nothing returned after earlier rows marks the end
                // of paging. The adapter gets the full list in every case.
                if(!temp.isEmpty()){
                    rl_empty.setVisibility(View.GONE);
                    rc_msg.setVisibility(View.VISIBLE);
                    mtotalList.addAll(temp);
                }else  if(temp.isEmpty() && mtotalList.isEmpty()){
                    rl_empty.setVisibility(View.VISIBLE);
                    rc_msg.setVisibility(View.GONE);
                }else if(temp.isEmpty() && !mtotalList.isEmpty()){
                    rc_msg.setNoMore(true);
                }
                adapter.setList(mtotalList);

            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                // Only undoes a load-more increment, so page never drops below 1.
                if (page > 1) page--;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.StatusBarLightMode(this);
    }
}
