/*
 * Lists course packages. onCreate wires the toolbar back button and sets up an XRecyclerView with
 * a divider, a linear layout and a CoursePackageAdapter. postExecute posts a request sorted by
 * purchase count and parses the returned list with Gson. It then hands that list to the adapter
 * and shows either the recycler or the empty view. The pull-to-refresh and load-more handlers only
 * adjust pageNo.
 */
package com.victor.victorparents.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.victor.victorparents.R;
import com.victor.victorparents.adapter.CoursePackageAdapter;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.bean.CoursePackageBean;
import com.victor.victorparents.net.NetModule;
import com.victor.victorparents.utils.StatusBarUtil;
import com.xuexiang.xui.adapter.recyclerview.DividerItemDecoration;
import com.youth.banner.util.BannerUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CourseListActivity extends BaseActivity {
    private Toolbar toolbar;
    private XRecyclerView recycler_details;
    private RelativeLayout rl_empty;
    private CoursePackageAdapter adapter;

    /**
     * Needs no extras, because the list request takes nothing from the Intent.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, CourseListActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_courselist);
        rl_empty = findViewById(R.id.rl_empty);
        toolbar = findViewById(R.id.id_toolbar);
        //返回
        toolbar.setNavigationOnClickListener((view) -> {
            finish();
        });
        adapter = new CoursePackageAdapter(this);
        recycler_details = findViewById(R.id.recycler_details);
        recycler_details.setRefreshProgressStyle(-1);//刷新动画
        recycler_details.setLoadingMoreProgressStyle(-1);
        // Draws a divider between the vertical rows, 16dp converted to pixels, in color_F2F2F2.
        recycler_details.addItemDecoration(new DividerItemDecoration(this,LinearLayoutManager.VERTICAL,(int) BannerUtils.dp2px(16),
                ContextCompat.getColor(this,R.color.color_F2F2F2)));
        recycler_details.setLayoutManager(new LinearLayoutManager(mContext));
        recycler_details.setAdapter(adapter);
        //设置加载数据监听
        recycler_details.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                recycler_details.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                pageNo++;
                recycler_details.loadMoreComplete();
            }
        });
    }
    /**
     * Starts at 1, refresh sets it back to 1 and each load-more adds 1, so after two load-mores it
     * is 3.
     */
    private int pageNo =1;
    @Override
    protected void postExecute() {
        String URL_LIST = "https://api.courses.example/course-package/course-package/get-list";
        NetModule.postForm(mContext, URL_LIST, "course-package/get-list", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                // The sort field holds a JSON object written as a string, which orders packages by
                // buy_count descending.
                return super.getParam()
                        .put("sort","{\"buy_count\": \"DESC\"}");
            }

            @Override
            public void onSuccess(final JSONObject data) throws JSONException {
                super.onSuccess(data);
                List<CoursePackageBean> coursePackageBeans =
                        new Gson().fromJson(data.getString("list"), new TypeToken<List<CoursePackageBean>>() {
                        }.getType());
                    // An empty list swaps the recycler for rl_empty, and a non-empty one shows the
                    // recycler again, so a later response can switch either way; the list goes to
                    // the adapter in both cases.
                    if (coursePackageBeans.isEmpty()||coursePackageBeans.size()==0){
                        recycler_details.setVisibility(View.GONE);
                        rl_empty.setVisibility(View.VISIBLE);
                    }else{
                        recycler_details.setVisibility(View.VISIBLE);
                        rl_empty.setVisibility(View.GONE);
                    }
                    adapter.setList(coursePackageBeans);
            }
        });
    }
    @Override
    protected void onResume() {
        // Applied again each time the screen comes back to the foreground.
        super.onResume();
        // 设置状态栏白色 深色
        StatusBarUtil.StatusBarLightMode(this);
    }
}
