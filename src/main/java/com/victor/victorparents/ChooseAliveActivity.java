/*
 * Reads the activation code from the intent and lists the children waiting for activation, fetched
 * from postExecute and parsed with Gson into AliveBeans for the adapter. The adapter's tap
 * listener and activate share two fields, the chosen bean and its checkbox, so only one child is
 * picked at a time. activate posts the code and that child's user_uuid, then shows a toast and
 * closes the screen once the server reports success.
 */
package com.victor.victorparents;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renrelor.module.utils.ToastUtils;
import com.victor.victorparents.adapter.AliveAdapter;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.bean.AliveBean;
import com.victor.victorparents.net.NetModule;
import com.victor.victorparents.utils.StatusBarUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opened by a scanned activation code (extra "key"): lists the children waiting for activation,
 * lets the user pick one and activates that child with the code.
 */
public class ChooseAliveActivity extends BaseActivity {

    private Toolbar id_toolbar;
    private TextView toolbar_title;
    private RecyclerView rc_alive;
    private AliveAdapter adapter;
    private String key;
    /**
     * The child picked last; it stays null until the first tap, and activate refuses to send while
     * it is null.
     */
    private AliveBean chosen;
    /**
     * The checkbox of the picked row, kept so that the next tap on another row can uncheck it.
     */
    private CheckBox chosenBox;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        key = getIntent().getStringExtra("key");
        setContentView(R.layout.activity_choose_alive_gs);
        id_toolbar = findViewById(R.id.id_toolbar);
        toolbar_title = findViewById(R.id.toolbar_title);
        rc_alive = findViewById(R.id.rc_alive);
        toolbar_title.setText("选择激活账号");
        id_toolbar.setNavigationIcon(R.drawable.video_back_v);
        id_toolbar.setNavigationOnClickListener(v -> finish());
        rc_alive.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new AliveAdapter(mContext);
        rc_alive.setAdapter(adapter);
        // One child at a time: a tap checks its row and unchecks the row picked before.
        adapter.setListener((checkBox, ivIcon, bean) -> {
            // The identity check skips unchecking when the same row is tapped again, so that row
            // stays checked.
            if (chosenBox != null && chosenBox != checkBox) {
                chosenBox.setChecked(false);
            }
            checkBox.setChecked(true);
            chosenBox = checkBox;
            chosen = bean;
        });
        findViewById(R.id.tv_sure).setOnClickListener(v -> activate());
    }

    @Override
    protected void postExecute() {
        super.postExecute();
        getWaitingList();
    }

    private void getWaitingList() {
        NetModule.postForm(mContext, NetModule.API_WAITING_ACTIVATE_LIST, TAG, new NetModule.Callback() {
            @Override
            public void onSuccess(JSONObject object) throws JSONException {
                super.onSuccess(object);
                // The list field holds a JSON array as a string. The TypeToken keeps the element
                // type AliveBean for Gson. A missing field makes getString throw the declared
                // JSONException.
                List<AliveBean> list = new Gson().fromJson(object.getString("list"), new TypeToken<List<AliveBean>>() {
                }.getType());
                adapter.setList(list);
            }
        });
    }

    private void activate() {
        if (chosen == null) {
            ToastUtils.show("请选择要激活的孩子");
            return;
        }
        NetModule.postForm(mContext, NetModule.API_PARENTS_ACTIVATE, TAG, new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                // Starts from the base parameters of NetModule.Callback and adds the activation
                // code and the chosen child's uuid.
                return super.getParam().put("key", key).put("user_uuid", chosen.user_uuid);
            }

            @Override
            public void onSuccess(JSONObject object) throws JSONException {
                super.onSuccess(object);
                ToastUtils.show("激活成功！");
                // The screen closes only after a successful activation; on failure the user stays
                // and can pick again.
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.StatusBarLightMode(this);
    }
}
