/*
 * Shows a community screen with three feed pages (follow, recommend, topic) in a ViewPager, plus a
 * two-column grid of posts for one chosen topic. Picking a topic in ChooseTopicActivity returns a
 * uuid to onActivityResult, which resets the paging state and calls GetTopic. Load-more calls
 * GetTopic again, and each non-empty page is appended to totallistvideo, which feeds the grid
 * adapter. mPageNo, totallistvideo and community_topic_uuid are the state shared between these
 * paths. Tab selection recolors the toolbar and starts or releases video playback, and postExecute
 * fetches the user's profile to cache a level value.
 */
package com.victor.victorparents.community;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.renrelor.module.ui.GridSpacingItemDecoration;
import com.renrelor.module.utils.Settings;
import com.renrelor.module.utils.ToastUtils;
import com.victor.victorparents.R;
import com.victor.victorparents.adapter.MyPagerAdapter2;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.base.BaseFragment;
import com.victor.victorparents.bean.CommunityBean;
import com.victor.victorparents.bean.PerMoreInfoBean;
import com.victor.victorparents.community.fragment.FocusFragment;
import com.victor.victorparents.community.fragment.ReconmadFragment;
import com.victor.victorparents.community.fragment.TopicFragment;
import com.victor.victorparents.login.LoginHelper;
import com.victor.victorparents.net.NetModule;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 社区
 */
public class CommunityActivity extends BaseActivity {
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.tab_title)
    TabLayout tabTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_transform)
    TextView tvTransform;
    @BindView(R.id.id_toolbar)
    Toolbar idToolbar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private ReconmadFragment reconmadFragment;
    private FocusFragment focusFragment;
    private TopicFragment topicFragment;
    private MyPagerAdapter2 pagerAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_topic)
    RelativeLayout rlTopic;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.iv_serch)
    ImageView iv_serch;

    /**
     * listtopic holds only the latest page parsed in GetTopic, while totallistvideo accumulates
     * every page for the current topic and is the list handed to the grid adapter.
     */
    List<CommunityBean> listtopic;
    DiffRecyclerViewAdapter adapter;
    private List<Integer> datas;
    private List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Next page to request: starts at 1, rises only after a non-empty page arrives, and goes back
     * to 1 when a new topic is picked.
     */
    private int mPageNo = 1;
    List<CommunityBean> totallistvideo = new ArrayList<>();
    /**
     * While true, the next non-empty page sets the title from its first post's topic name, and the
     * flag is then cleared so later pages leave the title alone.
     */
    boolean isfirst = false;

    public TabLayout getTabTitle() {
        return tabTitle;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community);
        ButterKnife.bind(this);
        initView();
    }

    List<String> titles;

    private void initView() {
        // These three strings are the same ones initTabColor compares tab text against, so a
        // change here must be made there too.
        titles = new ArrayList<>();
        //获得标签的名称
        titles.add("关注");
        titles.add("推荐");
        titles.add("话题");

        //添加选项卡
        for (int i = 0; i < titles.size(); i++)
            tabTitle.addTab(tabTitle.newTab().setText(titles.get(i)), false);
        idToolbar.setNavigationIcon(R.drawable.icon_left_back_y);
        idToolbar.setNavigationOnClickListener(view -> finish());
        iv_serch.setOnClickListener(view -> TopicSearchActivity.start(mContext));
        //获得需要添加的碎片
        reconmadFragment = new ReconmadFragment();
        focusFragment = new FocusFragment();
        topicFragment = new TopicFragment();
        // The order added here decides page indexes (0 follow, 1 recommend, 2 topic) and must
        // match the order of titles.
        fragments.add(focusFragment);
        fragments.add(reconmadFragment);
        fragments.add(topicFragment);
        //获得管理者
        pagerAdapter = new MyPagerAdapter2(getSupportFragmentManager(), titles, fragments);
        //将选项卡和内容连接起来
        tabTitle.setupWithViewPager(vpContent);
        //适配器
        vpContent.setAdapter(pagerAdapter);
        // Opens on index 1, the recommend page, without a swipe animation.
        vpContent.setCurrentItem(1, false);

        // Registered after the starting page is set, so initTabColor runs only on later selection
        // changes; reselecting the current tab does nothing.
        tabTitle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @SuppressLint("ResourceType")
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                initTabColor(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        recyclerview = findViewById(R.id.recyclerview);
        // Two columns, matching the column count given to the spacing decoration below.
        recyclerview.setLayoutManager(new GridLayoutManager(mContext, 2));
        adapter = new DiffRecyclerViewAdapter(mContext);
        recyclerview.setAdapter(adapter);
        recyclerview.addItemDecoration(new GridSpacingItemDecoration(2, 30));
        // Until a topic has been chosen there is nothing to page through, so the load-more spinner
        // is stopped at once instead of being left running.
        refreshLayout.setOnLoadMoreListener(layout -> {
            if (community_topic_uuid == null) {
                layout.finishLoadMore();
                return;
            }
            GetTopic();
        });
    }

    /**
     * Chooses toolbar and tab colors by matching the tab's text, so a tab whose text matches none
     * of the three titles changes nothing.
     */
    public void initTabColor(TabLayout.Tab tab) {
        if (tab.getText().toString().equals("关注")) {
            // With an empty follow feed the toolbar stays white with dark text; otherwise the
            // first video starts playing and the toolbar becomes transparent with white text over
            // it.
            if (focusFragment.totallistvideo.size() == 0) {
                idToolbar.setBackgroundColor(getResources().getColor(R.color.white));
                tabTitle.setTabTextColors(ContextCompat.getColor(mContext, R.color.color_777777),
                        ContextCompat.getColor(mContext, R.color.color_333333));
            } else {
                focusFragment.autoPlayVideo(0);
                idToolbar.setBackground(null);
                tabTitle.setTabTextColors(ContextCompat.getColor(mContext, R.color.seeconwhite),
                        ContextCompat.getColor(mContext, R.color.white));
            }
        } else if (tab.getText().toString().equals("推荐")) {
            idToolbar.setBackground(null);
            tabTitle.setTabTextColors(ContextCompat.getColor(mContext, R.color.color_AAAAAA),
                    ContextCompat.getColor(mContext, R.color.color_333333));
            // Leaving the follow feed for another page stops any video still playing.
            Jzvd.releaseAllVideos();
        } else if (tab.getText().toString().equals("话题")) {
            idToolbar.setBackgroundColor(getResources().getColor(R.color.white));
            tabTitle.setTabTextColors(ContextCompat.getColor(mContext, R.color.color_AAAAAA),
                    ContextCompat.getColor(mContext, R.color.color_333333));
            Jzvd.releaseAllVideos();
        }
    }

    private void GetTopic() {
        // Requests page mPageNo of posts for community_topic_uuid; the posts come back as a JSON
        // array in the response's "list" field.
        NetModule.postForm(mContext, "https://api.sample-host.example/community/user-post/get-topic-post-list", "get-topic-post-list", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam()
                        .put("page", mPageNo)
                        .put("community_topic_uuid", community_topic_uuid);
            }

            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                super.onSuccess(response);
                listtopic = new Gson().fromJson(response.getString("list"), new TypeToken<List<CommunityBean>>() {
                }.getType());
                if (isfirst == true && listtopic.size() != 0) {
                    tvTitle.setText("#" + listtopic.get(0).topic_name);
                    isfirst = false;
                }
                recyclerview.setVisibility(View.VISIBLE);
                // Example: page 1 brings 10 posts, which are appended and mPageNo becomes 2. A
                // later empty page with 10 already loaded shows the all-loaded toast. An empty
                // first page shows the empty view and hides the grid.
                if (listtopic.size() != 0) {
                    rlEmpty.setVisibility(View.GONE);
                    totallistvideo.addAll(listtopic);
                    mPageNo++;
                    // Every call passes the same totallistvideo object, and AsyncListDiffer
                    // ignores a list identical to its current one, so notifyDataSetChanged is what
                    // actually redraws the appended rows.
                    adapter.setList(totallistvideo);
                    adapter.notifyDataSetChanged();
                    // A pull refresh is finished only when one is running, while the load-more
                    // state is always finished.
                    if (refreshLayout.isRefreshing()) {
                        refreshLayout.finishRefresh();
                    }
                    refreshLayout.finishLoadMore();
                } else if (listtopic.size() == 0 && totallistvideo.size() == 0) {
                    rlEmpty.setVisibility(View.VISIBLE);
                    recyclerview.setVisibility(View.GONE);
                } else if (listtopic.size() == 0 && totallistvideo.size() != 0) {
                    ToastUtils.show("全部加载完成");
                    // Disables further load-more until resetNoMoreData is called when a new topic
                    // is picked.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    PerMoreInfoBean bean;

    @Override
    protected void postExecute() {
        super.postExecute();
        // After the base class work, refreshes the user's profile so the cached level is current.
        getPersonInfo();
    }

    /**
     * 获得个人信息
     */
    private void getPersonInfo() {
        NetModule.postForm(mContext, "https://api.sample-host.example/parents/parents/get-more-info", "parents/get-more-info", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam().put("user_uuid", LoginHelper.getLoginInfo().user_uuid);
            }

            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                super.onSuccess(response);

                // The whole response is mapped onto PerMoreInfoBean, and only profession_level is
                // kept, stored in Settings under "user_profession_level".
                bean = new Gson().fromJson(response.toString(), new TypeToken<PerMoreInfoBean>() {
                }.getType());
                if (bean != null) {
                    Settings.putInt("user_profession_level", bean.profession_level);
                }
            }
        });
    }

    private static final int REQUEST_TOPIC_CODE = 1;
    private String community_topic_uuid;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A chooser closed without a result is ignored, leaving the current topic and grid
        // unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Matches REQUEST_TOPIC_CODE, which onViewClicked uses to open the topic chooser.
            case 1:
                community_topic_uuid = data.getStringExtra("community_topic_uuid");
                Log.e("community_topic_uuid", community_topic_uuid + "");
                tvTitle.setText("#" + data.getStringExtra("topic_name"));
                // Resets paging before fetching: without resetNoMoreData, switching topics after
                // reaching the end of the previous one would leave load-more disabled.
                mPageNo = 1;
                refreshLayout.resetNoMoreData();
                totallistvideo.clear();
                adapter.setList(totallistvideo);
                adapter.notifyDataSetChanged();
                GetTopic();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Back is offered to the video player first, and the activity closes only when the player
        // does not consume it.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases all players on pause so no video keeps playing while the activity is not in
        // front.
        Jzvd.releaseAllVideos();
    }

    @OnClick({R.id.tv_transform})
    public void onViewClicked() {
        // The chosen topic's uuid and name come back through onActivityResult.
        startActivityForResult(new Intent(mContext, ChooseTopicActivity.class), REQUEST_TOPIC_CODE);
    }
}
