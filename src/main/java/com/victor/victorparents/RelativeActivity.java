/*
 * Shows the main child bound to the logged-in user and the relatives linked to that child, and
 * reloads both each time the screen resumes or the user pulls to refresh. postExecute asks the
 * server for the main child. Its success handler fills the child header, stores child_uuid and
 * mianbean, and only then requests the relations, because that request needs child_uuid. The
 * relations reply fills the adapter, the relative count and the parent header, which comes from
 * the level-1 entry. Tapping a row opens the detail screen with the child uuid, the tapped
 * relative and the stored main-child bean, and other views open the editing, scanning, invitation
 * and joined-list screens.
 */
package com.victor.victorparents;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.victor.victorparents.adapter.RealtionAdapter;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.bean.MainChildBean;
import com.victor.victorparents.bean.RelationshipBean;
import com.victor.victorparents.login.LoginHelper;
import com.victor.victorparents.net.NetModule;
import com.victor.victorparents.relationship.HaveJoinActivity;
import com.victor.victorparents.relationship.InvateRelationActivity;
import com.victor.victorparents.scan.AllScanActivity;
import com.victor.victorparents.utils.ImageUtil;
import com.victor.victorparents.utils.StatusBarUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RelativeActivity extends BaseActivity {
    private ImageView iv_child;
    private ImageView iv_parent;
    private TextView tv_parent_name;
    private TextView tv_child_name;
    private TextView tv_bindtime;
    private TextView tv_modify;
    private Toolbar toolbar;
    private RecyclerView rc_relation;
    private RealtionAdapter adapter;
    private TextView tv_p_num;
    private TextView tv_scan;
    private LinearLayout ll_invate;
    private TextView tv_haveJoin;
    /**
     * Set only when a main-child reply carries a non-empty user_uuid, so an empty value keeps the
     * previous uuid; until the first reply it is null, and clicks made earlier pass null onward.
     */
    private String child_uuid;
    /**
     * Latest parsed main-child reply, replaced on every successful reload and handed to the detail
     * screen on row clicks.
     */
    private MainChildBean mianbean;
    private TextView tv_child_active;
    RefreshLayout refreshLayout;

    public static void start(Context context) {
        Intent intent = new Intent(context, RelativeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relationship);
        toolbar = (Toolbar) findViewById(R.id.id_toolbar);
        toolbar.setNavigationOnClickListener((v) -> {
            finish();
        });
        iv_child = (ImageView) findViewById(R.id.iv_child);
        iv_parent = (ImageView) findViewById(R.id.iv_parent);
        tv_parent_name = (TextView) findViewById(R.id.tv_parent_name);
        tv_child_name = (TextView) findViewById(R.id.tv_child_name);
        tv_bindtime = (TextView) findViewById(R.id.tv_bindtime);
        tv_modify = (TextView) findViewById(R.id.tv_modify);
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        tv_child_active = (TextView) findViewById(R.id.tv_child_active);
        tv_p_num = (TextView) findViewById(R.id.tv_p_num);
        tv_scan = (TextView) findViewById(R.id.tv_scan);
        ll_invate = (LinearLayout) findViewById(R.id.ll_invate);
        tv_haveJoin = (TextView) findViewById(R.id.tv_haveJoin);
        rc_relation = (RecyclerView) findViewById(R.id.rv_shiplist);
        LinearLayoutManager manager = new LinearLayoutManager(RelativeActivity.this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rc_relation.setLayoutManager(manager);
        adapter = new RealtionAdapter(mContext);
        rc_relation.setAdapter(adapter);
        // The lambda reads child_uuid and mianbean when the row is clicked, not when it is
        // registered, so it always passes the most recently loaded values.
        adapter.setListener((bean) -> {
            RelativeDetailActivity.start(mContext, child_uuid, bean,mianbean);
        });
        tv_modify.setOnClickListener((v) -> {
            UpdateChildInfoActivity.start(mContext, child_uuid);
        });
        tv_scan.setOnClickListener((v) -> {
            AllScanActivity.start(mContext, 3);

        });
        ll_invate.setOnClickListener((v) -> {
            InvateRelationActivity.start(mContext);
        });
        tv_haveJoin.setOnClickListener((v) -> {
            HaveJoinActivity.start(mContext);
        });
        // finishRefresh runs right after postExecute only starts the requests, so the pull
        // indicator closes before the new data arrives.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                postExecute();
                refreshLayout.finishRefresh();
            }
        });

    }

    /**
     * Runs on every onResume and every pull-to-refresh; each run starts the two-step chain of main
     * child first, then relations.
     */
    @Override
    protected void postExecute() {
        super.postExecute();
        getMainChild();
    }

    /**
     * Called only from the main-child success handler, so child_uuid has already been updated from
     * that reply or still holds an earlier value.
     */
    private void getRealaions() {
        NetModule.postForm(mContext, "https://api.app.example/parents/parents/get-relations",
                "get-relations", new NetModule.Callback() {
                    @Override
                    public JSONObject getParam() throws JSONException {
                        return super.getParam().put("user_uuid", child_uuid);
                    }

                    @Override
                    public void onSuccess(JSONObject object) throws JSONException {
                        super.onSuccess(object);
                        // The "list" field is parsed into relative beans; getString throws
                        // JSONException if the field is missing.
                        List<RelationshipBean> relationshipbeans = new Gson().fromJson(object.getString("list"),
                                new TypeToken<List<RelationshipBean>>() {
                                }.getType());
                        // Every level-1 entry overwrites the parent header, so with several the
                        // last one wins; with none the header keeps whatever it showed before.
                        for (int i = 0; i < relationshipbeans.size(); i++) {
                            if (relationshipbeans.get(i).level == 1) {
                                tv_parent_name.setText("" + relationshipbeans.get(i).name);
                                ImageUtil.load(relationshipbeans.get(i).avatar, iv_parent, mContext);
                            }
                        }
                        // The count is the full list size, e.g. three relatives give "亲友团 (3)".
                        tv_p_num.setText("亲友团 (" + relationshipbeans.size() + ")");
                        adapter.setList(relationshipbeans);
                    }
                });
    }

    private void getMainChild() {
        NetModule.postForm(mContext, "https://api.app.example/parents/parents/get-main-child", "get-main-child", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                // Queried by the logged-in user's uuid, whereas the relations request uses the
                // child's uuid.
                return super.getParam().put("user_uuid", LoginHelper.getLoginInfo().user_uuid);
            }

            @Override
            public void onSuccess(JSONObject object) throws JSONException {
                super.onSuccess(object);
                // The whole reply object, not a nested field, is mapped onto MainChildBean.
                mianbean = new Gson().fromJson(object.toString(), new TypeToken<MainChildBean>() {
                }.getType());
                if (!TextUtils.isEmpty(mianbean.user_uuid)) {
                    child_uuid = mianbean.user_uuid;
                }

                // A status of 0 gets the first label and every other value gets the second.
                if (mianbean.status == 0) {
                    tv_child_active.setText("已激活");
                } else {
                    tv_child_active.setText("未激活");
                }
                ImageUtil.load(mianbean.avatar, iv_child, mContext);
                tv_child_name.setText(mianbean.name);
                tv_bindtime.setText("绑定于：" + mianbean.bind_time_text);
                // Chained here so the relations request uses the child_uuid just taken from this
                // reply.
                getRealaions();
            }
        });
    }

    /**
     * onResume also follows onCreate, so the first load happens here, and coming back from the
     * edit, invite or delete screens reloads the data.
     */
    @Override
    protected void onResume() {
        super.onResume();
        postExecute();
        StatusBarUtil.StatusBarLightMode(this);
    }
}
