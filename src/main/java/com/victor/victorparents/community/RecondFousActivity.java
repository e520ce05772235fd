/*
 * Searches for recommended people to follow by name. The header's search field sends its text to
 * postExecute when the keyboard's search key is pressed, and the results replace the list's
 * contents. Pull refresh and load-more are off, so each search shows one response and nothing
 * more.
 */
package com.victor.victorparents.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.renrelor.module.utils.ToastUtils;
import com.victor.victorparents.R;
import com.victor.victorparents.adapter.RecomendAdapter;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.bean.RecomendFousBean;
import com.victor.victorparents.net.NetModule;
import com.victor.victorparents.utils.StatusBarUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RecondFousActivity extends BaseActivity {
    private XRecyclerView rc_recomand;
    private TabLayout tab_tietle;
    private Toolbar id_toolbar;
    private EditText et_serch;
    private String name;
    private com.victor.victorparents.adapter.RecomendAdapter adapter;

    /**
     * Starts this screen from any context, with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, RecondFousActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recomand_fous);
        rc_recomand = findViewById(R.id.rc_recomand);
        // Both gestures are disabled, so the list changes only when a search completes.
        rc_recomand.setPullRefreshEnabled(false);
        rc_recomand.setLoadingMoreEnabled(false);
        id_toolbar = findViewById(R.id.id_toolbar);

        // The content view is passed as parent only so the header gets layout params; attachToRoot
        // is false because XRecyclerView adds the header itself below.
        final View view = LayoutInflater.from(mContext).inflate(R.layout.recyclerview_header_other_personal_like_recomand, (ViewGroup) mContext.findViewById(android.R.id.content), false);
        tab_tietle = view.findViewById(R.id.tab_title);
        // Only the header's search field is used here, so its tab row is hidden.
        tab_tietle.setVisibility(View.GONE);
        et_serch = view.findViewById(R.id.et_serch);
        rc_recomand.setLayoutManager(new LinearLayoutManager(mContext));
        rc_recomand.addHeaderView(view);
        adapter = new RecomendAdapter(this);
        rc_recomand.setAdapter(adapter);

        et_serch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard search action is handled and consumed; other actions return false
            // and keep their default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                ((InputMethodManager) (mContext.getSystemService(Context.INPUT_METHOD_SERVICE)))
                        .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                name = et_serch.getText().toString();
                // An empty query shows a toast and sends no request, so the previous results stay
                // on screen.
                if (name.isEmpty()) {
                    ToastUtils.show("搜索栏不能为空！");
                } else {
                    postExecute();
                }
                return true;
            }
            return false;
        });
        id_toolbar.setNavigationOnClickListener(view1 -> finish());
    }

    @Override
    protected void postExecute() {
        super.postExecute();
        NetModule.postForm(mContext, "https://api.sample-host.example/community/user-relationship/recommend-follow", "recommend-follow", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam()
                        .put("name", name);
            }

            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                super.onSuccess(response);
                List<RecomendFousBean> recomendFousBeans = new Gson().fromJson(response.getString("list"), new TypeToken<List<RecomendFousBean>>() {
                }.getType());
                // An empty result empties the list, so an earlier search's parents don't stay.
                adapter.setList(recomendFousBeans);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on every resume, so the light status bar style holds after returning from
        // another screen.
        StatusBarUtil.StatusBarLightMode(this);
    }
}
