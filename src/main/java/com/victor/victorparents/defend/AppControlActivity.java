/*
 * Lists the apps on the child device whose uuid is stored under "tempchild", and lets the user
 * search them by name and open one for details. Both onResume and the keyboard search action call
 * postExecute. postExecute posts the child uuid and the current search text, then hands the
 * returned "list" array to the adapter. serchName persists between calls, so a list refetched on
 * return from the details screen keeps the last search filter.
 */
package com.victor.victorparents.defend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renrelor.module.utils.Settings;
import com.renrelor.module.utils.ToastUtils;
import com.victor.victorparents.R;
import com.victor.victorparents.adapter.AppControlAdapter;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.bean.AppControlBean;
import com.victor.victorparents.net.NetModule;
import com.victor.victorparents.utils.StatusBarUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AppControlActivity extends BaseActivity{
    private Toolbar toolbar;
    private AppControlAdapter adapter;
    private RecyclerView recycler_details;

    private EditText et_serch;
    private String serchName;

    /**
     * Needs no extras; the list is scoped by the stored child uuid, not by anything passed here.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AppControlActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_control);
        et_serch = findViewById(R.id.et_serch);
        toolbar = (Toolbar) findViewById(R.id.id_toolbar);
        recycler_details = (RecyclerView) findViewById(R.id.recycler_details);

        recycler_details.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        adapter = new AppControlAdapter(this);
        recycler_details.setAdapter(adapter);
        // Tapping a row opens AppControlDetailsActivity with that row's bean; a status change made
        // there shows here because onResume fetches the list again.
        adapter.setListener(new AppControlAdapter.OnMyChidListener() {
            @Override
            public void OnChildClick(AppControlBean bean) {
                AppControlDetailsActivity.start(mContext,bean);
            }
        });

        toolbar.setNavigationOnClickListener(view -> {
            finish();
        });

        // Only the keyboard's search action is handled; returning true consumes it, while other
        // actions return false so the default handling runs.
        et_serch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                InputMethodManager imm = (InputMethodManager) AppControlActivity.this.mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(AppControlActivity.this.getCurrentFocus()
                                .getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                // An empty query shows a toast and skips the request, so the previous result stays
                // on screen; serchName is still overwritten, so the next onResume sends the empty
                // text.
                serchName = et_serch.getText().toString();
                if (serchName.isEmpty()) {
                    ToastUtils.show("搜索栏不能为空！");
                }else {
                    postExecute();

                }

                return true;
            }
            return false;
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    protected void postExecute() {
        NetModule.postForm(mContext, "https://api.guardhost.example/guard/user-student-device-app/get-list", "子女app应用列表", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                // Before any search serchName is null, and org.json's put removes a key given a
                // null value, so the first load sends no app_name.
                return super.getParam().put("user_uuid", Settings.getString("tempchild"))
                        .put("app_name", serchName);
            }

            @Override
            public void onSuccess(JSONObject object) throws JSONException {
                super.onSuccess(object);
                // The response's "list" field is read as a JSON string and parsed by Gson into a
                // list of beans for the adapter.
                List<AppControlBean> list = new Gson().fromJson(object.getString("list"), new TypeToken<List<AppControlBean>>() {
                }.getType());
                adapter.setList(list);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the list is fetched again after the details
        // screen closes.
        StatusBarUtil.StatusBarLightMode(this);
        postExecute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
