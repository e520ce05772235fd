/*
 * Shows the user's task history as a list with two tabs and a three-way picker filter. Taps on the
 * tabs or the picker set `status` and `is_accomplish`, then call getData, which posts them and
 * hands the parsed list to MYselfTask2Adapter. The `rl_empty` view is toggled to match. Item taps
 * go to a different screen depending on each item's status. The first load comes from the base
 * class's postExecute hook rather than from onCreate.
 */
package com.victor.victorparents.aciton;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.victor.victorparents.R;
import com.victor.victorparents.aciton.selftask.FinishMyTaskDetails;
import com.victor.victorparents.adapter.MYselfTask2Adapter;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.bean.AssigndetailBean;
import com.victor.victorparents.net.NetModule;
import com.victor.victorparents.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyselfTaskHistory extends BaseActivity {

    private String user_uuid;
    private Toolbar toolbar;
    private TextView tv_finish;
    private TextView tv_timeout;
    private XRecyclerView rc_his;
    private View v0;
    private View v1;
    MYselfTask2Adapter adapter;
    /**
     * Selected tab: 1 for the finish tab (the default) and 2 for the timeout tab; sent as the
     * request's `status` and used again when filtering the reply.
     */
    private int status = 1;
    private RelativeLayout rl_empty;
    /**
     * Picker trigger for the three `namelist` labels; it is only visible on tab 1.
     */
    TextView tv_kind;
    List<String> namelist;
    /**
     * Filter sent as `is_accomplish`: empty for the first label, "0" for the second and "1" for
     * the third; the timeout tab clears it.
     */
    String is_accomplish = "";

    public static void start(Context context, String user_uuid) {
        Intent intent = new Intent(context, MyselfTaskHistory.class);
        intent.putExtra("user_uuid", user_uuid);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user_uuid = getIntent().getStringExtra("user_uuid");
        // Picker labels in the order used by index `options1`, so index 0 is the first label, 1
        // the second and 2 the third.
        namelist = new ArrayList<>();
        namelist.add("全部");
        namelist.add("未兑现");
        namelist.add("已兑现");
        setContentView(R.layout.activity_myself_history);
        tv_finish = findViewById(R.id.tv_finish);
        tv_timeout = findViewById(R.id.tv_timeout);
        tv_kind = findViewById(R.id.tv_kind);

        toolbar = findViewById(R.id.id_toolbar);
        toolbar.setNavigationOnClickListener(view -> finish());
        rc_his = findViewById(R.id.rc_his);
        rl_empty = findViewById(R.id.rl_empty);
        rc_his.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MYselfTask2Adapter(this);
        rc_his.setAdapter(adapter);
        // Only pull-to-refresh is used; every load replaces the whole list.
        rc_his.setLoadingMoreEnabled(false);

        rc_his.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getData();
                rc_his.refreshComplete();
            }

            @Override
            public void onLoadMore() {

            }
        });
        v0 = findViewById(R.id.v0);
        v1 = findViewById(R.id.v1);
        setOnClickListener(new View[]{tv_finish, tv_timeout});


        tv_kind.setOnClickListener(view1 -> {
            OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // Maps the chosen index back to its label, then to the `is_accomplish` value,
                    // and reloads with the current tab's status.
                    String tx = namelist.get(options1);
                    tv_kind.setText(tx + "");
                    if ("全部".equals(tx)) {
                        is_accomplish = "";
                    } else if ("未兑现".equals(tx)) {
                        is_accomplish = "0";
                    } else if ("已兑现".equals(tx)) {
                        is_accomplish = "1";
                    }
                    tv_kind.setText(tx + "");
                    getData();
                }
            }).build();
            pvOptions.setPicker(namelist);
            pvOptions.show();
        });



        adapter.setListener(new MYselfTask2Adapter.OnMyChidListener() {
            @Override
            public void OnChildClick(AssigndetailBean obj) {
                // Status 1 items open the finish-details screen with the whole bean, status 2
                // items open the confirm screen in mode 4, and any other status does nothing.
                if (obj.status == 1) {
                    FinishMyTaskDetails.start(mContext, obj);
                } else if (obj.status == 2) {
                    AssignconfirmActivity.start(mContext, obj.assignment_user_uuid, 4);
                }

            }
        });


    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Selecting a tab restyles both tabs, stores the new status and reloads; the timeout tab
        // also hides the picker and clears its filter so that no stale value is posted.
        if (id == R.id.tv_finish) {
            change(tv_finish, v0);
            resete(tv_timeout, v1);
            tv_kind.setVisibility(View.VISIBLE);
            status = 1;
            getData();
        } else if (id == R.id.tv_timeout) {
            change(tv_timeout, v1);
            resete(tv_finish, v0);
            tv_kind.setVisibility(View.GONE);
            is_accomplish = "";
            status = 2;
            getData();
        }
    }


    /**
     * Styles a tab as unselected; INVISIBLE keeps the underline's space so the layout does not
     * shift.
     */
    private void resete(TextView textView, View view) {
        textView.setBackgroundResource(R.drawable.white_boder_mytask);
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
        view.setVisibility(View.INVISIBLE);
    }

    private void change(TextView textView, View view) {
        textView.setBackgroundResource(R.drawable.grey_boder_mytask_l);
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_505050));
        view.setVisibility(View.VISIBLE);
    }

    @Override
    protected void postExecute() {
        super.postExecute();
        getData();
    }

    /**
     * Snapshots the tab at request time so a late reply can be matched against the tab that is
     * currently shown.
     */
    final void getData() {
        final int reqStatus = status;
        NetModule.postForm(mContext, "https://api.school-app.example/assignment/assignment-user/get-list", "assignment-user/get-list", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                // `list_type` is always 1 here; `is_accomplish` goes out as an empty string when
                // no filter applies.
                return super.getParam().put("user_uuid", user_uuid).put("list_type", 1).put("status", status).put("is_accomplish", is_accomplish);
            }

            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);
                // Drops the reply if the user switched tabs after sending, so an older tab's data
                // cannot overwrite the current one.
                if (reqStatus != status) {
                    return;
                }
                List<AssigndetailBean> list = new Gson().fromJson(data.getString("list"), new TypeToken<List<AssigndetailBean>>() {
                }.getType());
                // Tab 1 shows only items whose `is_audit` is 1; for example, a reply with is_audit
                // values 1, 0, 1 shows two rows, and if none match the empty view appears.
                if (status == 1) {
                    List<AssigndetailBean> list1 = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).is_audit==1){
                            list1.add(list.get(i));
                        }
                    }
                    if (list1.size() != 0) {
                        rl_empty.setVisibility(View.GONE);
                    } else {
                        rl_empty.setVisibility(View.VISIBLE);
                    }
                    adapter.setList(list1);
                } else {
                    if (list.size() != 0) {
                        rl_empty.setVisibility(View.GONE);
                    } else {
                        rl_empty.setVisibility(View.VISIBLE);
                    }
                    adapter.setList(list);
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.StatusBarLightMode(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
