/*
 * Shows a vertical list of the students returned by the server for the current parent. When the
 * postExecute hook runs, getRelation posts a form request and parses the response's "list" field
 * with Gson into StudentBean objects. A non-empty list hides the empty-state layout and is handed
 * to the adapter that onCreate attached to the RecyclerView; an empty list leaves the empty-state
 * layout as it is.
 */
package com.victor.victorparents.relationship;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.victor.victorparents.R;
import com.victor.victorparents.adapter.StudentNoCheckAdapter;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.bean.StudentBean;
import com.victor.victorparents.net.NetModule;
import com.victor.victorparents.utils.StatusBarUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HaveJoinActivity extends BaseActivity {

    private RecyclerView rc_alive;
    private RelativeLayout rl_empty;
    /**
     * Created once in onCreate and attached to rc_alive; the request callback only replaces its
     * data through setList.
     */
    private StudentNoCheckAdapter adapter;
    private Toolbar id_toolbar;

    public static void start(Context context) {
        context.startActivity(new Intent(context, HaveJoinActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_have_join);
        rc_alive = findViewById(R.id.rc_alive);
        rl_empty = findViewById(R.id.rl_empty);
        id_toolbar = findViewById(R.id.id_toolbar);
        // The local variable shares the class name, so LinearLayoutManager.VERTICAL on the next
        // line is read through the instance; it is still the same static constant.
        LinearLayoutManager LinearLayoutManager = new LinearLayoutManager(this);
        LinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rc_alive.setLayoutManager(LinearLayoutManager);
        adapter = new StudentNoCheckAdapter(mContext);
        rc_alive.setAdapter(adapter);
        id_toolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    protected void postExecute() {
        super.postExecute();
        // The student list is fetched from this hook, so the request is made whenever BaseActivity
        // calls postExecute, not directly from onCreate.
        getRelation();
    }

    private void getRelation() {
        NetModule.postForm(mContext, "https://api.parents-app.example/parents/parents/get-students-list", "student_list", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                // No parameters are added beyond those the base Callback supplies.
                return super.getParam();
            }

            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                super.onSuccess(jsonObject);
                // Android's getString turns the array stored under "list" back into JSON text for
                // Gson; a missing "list" key throws JSONException out of onSuccess.
                List<StudentBean> list = new Gson().fromJson(jsonObject.getString("list"), new TypeToken<List<StudentBean>>() {
                }.getType());
                // With an empty list the empty-state layout stays visible and the adapter keeps
                // whatever data it had.
                if (!list.isEmpty()) {
                    rl_empty.setVisibility(View.GONE);
                    adapter.setList(list);
                }
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Applied on every resume, so the light status bar is restored each time the screen comes
        // back to the front.
        StatusBarUtil.StatusBarLightMode(this); //状态栏
    }
}
