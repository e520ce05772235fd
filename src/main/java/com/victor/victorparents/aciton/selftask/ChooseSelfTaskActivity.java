/*
 * Shows task themes as horizontal tabs and the template names of one theme as a grid. onCreate
 * builds the views and adapters, and postExecute then requests the theme list. On success, the
 * handler fills the tab adapter, stores the first theme's uuid in assignment_temp_theme_uuid and
 * only then requests that theme's templates; their names go to the grid adapter. The two requests
 * run in order, because the second reads the field the first one writes.
 */
package com.victor.victorparents.aciton.selftask;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.victor.victorparents.R;
import com.victor.victorparents.adapter.MythemeTagAdapter;
import com.victor.victorparents.adapter.ThemeListAdapter;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.bean.SelfChooseThemeBean;
import com.victor.victorparents.bean.ThemeDetailsBean;
import com.victor.victorparents.net.NetModule;
import com.victor.victorparents.utils.StatusBarUtil;
import com.victor.victorparents.utils.WidgetUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChooseSelfTaskActivity extends BaseActivity {

    @BindView(R.id.id_toolbar)
    Toolbar idToolbar;
    @BindView(R.id.rc_content)
    RecyclerView rcContent;
    @BindView(R.id.rc_tab)
    RecyclerView rcTab;
    /**
     * adapter feeds the theme tabs in rcTab, and madapter feeds the template grid in rcContent.
     */
    MythemeTagAdapter adapter;
    ThemeListAdapter madapter;
    /**
     * Written from the first theme in the response, and sent by getSecond as its only extra
     * parameter.
     */
    public String assignment_temp_theme_uuid;

    public static void start(Context context) {
        Intent intent = new Intent(context, ChooseSelfTaskActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_my_task);
        ButterKnife.bind(this);
        idToolbar.setNavigationOnClickListener(v -> finish());
        WidgetUtils.initRecyclerViewHorzial(rcTab);
        WidgetUtils.initRecyclerViewGridlayout(rcContent);
        adapter = new MythemeTagAdapter(mContext);
        rcTab.setAdapter(adapter);
        madapter = new ThemeListAdapter(mContext);
        rcContent.setAdapter(madapter);
    }

    /**
     * Starts the first request; getSecond is reached only from that request's success callback.
     */
    @Override
    protected void postExecute() {
        super.postExecute();
        getTaskTheme();
    }

    private void getTaskTheme() {
        NetModule.postForm(mContext, "https://api.service.example/assignment/assignment-template-theme/get-list", "assignment-template-theme/get-list", new NetModule.Callback() {

            @Override
            public JSONObject getParam() throws JSONException {
                // Adds no fields, so the request carries only the base parameters from
                // NetModule.Callback.
                return super.getParam();
            }

            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);
                Gson gson = new Gson();
                // getString throws JSONException when "list" is missing. An empty array leaves
                // no theme whose templates can be requested.
                List<SelfChooseThemeBean> list = gson.fromJson(data.getString("list"), new TypeToken<List<SelfChooseThemeBean>>() {
                }.getType());
                // The tabs are set even for an empty list, so the tab row ends up empty.
                adapter.setList(list);
                if (list.isEmpty()) {
                    return;
                }
                // Only the first theme's templates are loaded. For example, with themes A and B,
                // only A's templates are requested.
                assignment_temp_theme_uuid = list.get(0).assignment_temp_theme_uuid;
                getSecond();
            }
        });
    }

    private void getSecond() {
        NetModule.postForm(mContext, "https://api.service.example/assignment/assignment-template/get-list", "assignment-template/get-list", new NetModule.Callback() {

            @Override
            public JSONObject getParam() throws JSONException {
                // The field is read when the request is built, so it must already be set;
                // onSuccess above sets it just before calling getSecond.
                return super.getParam().put("assignment_temp_theme_uuid", assignment_temp_theme_uuid);
            }

            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);
                Gson gson = new Gson();
                List<ThemeDetailsBean> list = gson.fromJson(data.getString("list"), new TypeToken<List<ThemeDetailsBean>>() {
                }.getType());
                List<String> strings = new ArrayList<>();
                // Gson returns null when "list" holds JSON null, and the grid then receives an
                // empty list.
                if (list != null) {
                    for (ThemeDetailsBean b : list) {
                        strings.add(b.name);
                    }
                }
                // The grid gets only the names; the other fields of each ThemeDetailsBean are not
                // passed on.
                madapter.setList(strings);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 当 进入的时候 将状态栏文字加深
        StatusBarUtil.StatusBarLightMode(this);
    }
}
