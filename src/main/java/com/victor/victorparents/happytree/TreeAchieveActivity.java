/*
 * Shows a child's achievements in a three-column grid, with an empty-state panel when there are
 * none. The caller passes the child's uuid through start. onCreate reads it, inflates the layout,
 * binds the toolbar through ButterKnife and sets up the grid. postExecute sends the uuid as
 * "user_uuid" to the achievement list request. The callback parses "list" with Gson, switches
 * between the grid and the empty panel, then passes the list to AchieveAdapter.
 */
package com.victor.victorparents.happytree;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.victor.victorparents.R;
import com.victor.victorparents.adapter.AchieveAdapter;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.bean.AchieveBean;
import com.victor.victorparents.net.NetModule;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TreeAchieveActivity extends BaseActivity {
    private RecyclerView rc_achieve;
    private AchieveAdapter adapter;
    private String child_user_uuid;
    private RelativeLayout rl_empty;
    public static void start(Context context, String user_uuid) {
        Intent intent = new Intent(context, TreeAchieveActivity.class);
        intent.putExtra("child_user_uuid", user_uuid);
        context.startActivity(intent);
    }
    @BindView(R.id.id_toolbar)
    Toolbar idToolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra returns null when the activity is opened without this extra.
        // JSONObject.put with a null value removes the key, so the request would then carry no
        // user_uuid.
        child_user_uuid=getIntent().getStringExtra("child_user_uuid");
        setContentView(R.layout.activity_tree_achieve);
        // Must come after setContentView, because the binding looks idToolbar up in the window's
        // decor view, which has no toolbar before the layout is set.
        ButterKnife.bind(this);
        rc_achieve = findViewById(R.id.rc_achieve);
        rl_empty = findViewById(R.id.rl_empty);
        rc_achieve.setLayoutManager(new GridLayoutManager(mContext,3));
        adapter = new AchieveAdapter(this);
        rc_achieve.setAdapter(adapter);
        idToolbar.setNavigationIcon(R.drawable.white_back_order);
        idToolbar.setNavigationOnClickListener(v -> {
            this.finish();
        });
    }

    @Override
    protected void postExecute() {
        super.postExecute();
        NetModule.postForm(mContext, "https://api.app.example/achievement/achievement-user/get-list", "achievement-user/get-list", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam().put("user_uuid",child_user_uuid);
            }

            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);
                List<AchieveBean> data1 = new Gson().fromJson(data.getString("list"), new TypeToken<List<AchieveBean>>() {
                }.getType());
                // An empty list, such as for a child with no achievements, shows rl_empty and
                // hides the grid; a non-empty list does the reverse. The adapter gets the list in
                // both cases.
                if (data1.size()==0){
                    rl_empty.setVisibility(View.VISIBLE);
                    rc_achieve.setVisibility(View.GONE);
                }else {
                    rl_empty.setVisibility(View.GONE);
                    rc_achieve.setVisibility(View.VISIBLE);
                }
                adapter.setList(data1);
            }
        });
    }
}
