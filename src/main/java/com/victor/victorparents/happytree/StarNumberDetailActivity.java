/*
 * Lists the user's star log entries in a vertical list. onCreate builds the RecyclerView with a
 * LinearLayoutManager and a StarLogAdapter. postExecute posts the log-list request. Its callback
 * turns the reply's "list" field into StarLogBean objects with Gson and hands them to that same
 * adapter.
 */
package com.victor.victorparents.happytree;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.victor.victorparents.R;
import com.victor.victorparents.adapter.StarLogAdapter;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.bean.StarLogBean;
import com.victor.victorparents.net.NetModule;
import com.victor.victorparents.utils.StatusBarUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StarNumberDetailActivity extends BaseActivity {
    private RecyclerView rc_stardetails;
    private Toolbar id_toolbar;
    StarLogAdapter adapter;
    public static void start(Context context){
        Intent intent=new Intent(context, StarNumberDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_star_number_details);
        rc_stardetails = findViewById(R.id.rc_stardetails);
        rc_stardetails.setLayoutManager(new LinearLayoutManager(mContext));
        id_toolbar = findViewById(R.id.id_toolbar);
        id_toolbar.setNavigationOnClickListener(v -> {
            this.finish();
        });
        // The callback only calls setList on this instance, so the adapter must exist before a
        // reply is handled.
        adapter = new StarLogAdapter(this);
        rc_stardetails.setAdapter(adapter);

    }

    @Override
    protected void postExecute() {
        NetModule.postForm(mContext, "https://api.app.example/user/account/get-log-list", "user/account/get-log-list", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam();
            }

            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);
                // getString throws JSONException when "list" is absent, so such a reply never
                // reaches the adapter.
                String list = data.getString("list");
                // The TypeToken carries the generic List<StarLogBean> type. Gson needs it to build
                // typed elements instead of plain maps.
                List<StarLogBean> data1 = new Gson().fromJson(list, new TypeToken<List<StarLogBean>>() {
                }.getType());
                adapter.setList(data1);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on every resume, so the status-bar mode holds after returning from another
        // screen.
        StatusBarUtil.StatusBarLightMode(this);
    }
}
