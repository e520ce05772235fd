/*
 * Shows a community screen with two tab rows: the top row switches between a vertical video pager
 * of followed users' posts and a two-column grid of recommended posts, and the bottom row switches
 * between a general feed and a single topic's posts. Tab listeners, onResume and onActivityResult
 * set the mode fields kind, type and mPageNo, change view visibility and tab colours, then call
 * GetVideo, GetFousData or GetTopic. Each loader's callback parses the response's "list" field
 * with Gson into CommunityBean lists and hands them to the grid adapter or the pager adapter.
 * GetVideo appends pages to totallistvideo, so callers clear it and reset mPageNo to 1 before a
 * fresh load. Playback in the pager follows ViewPagerLayoutManager callbacks and is released on
 * pause, on page release and when the playing child detaches.
 */
package com.victor.victorparents.community;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.renrelor.module.ui.GridSpacingItemDecoration;
import com.renrelor.module.utils.ToastUtils;
import com.victor.victorparents.R;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.bean.CommunityBean;
import com.victor.victorparents.community.tiktok.JzvdStdTikTok;
import com.victor.victorparents.community.tiktok.OnViewPagerListener;
import com.victor.victorparents.community.tiktok.TikTokRecyclerViewAdapter;
import com.victor.victorparents.community.tiktok.ViewPagerLayoutManager;
import com.victor.victorparents.net.NetModule;
import com.victor.victorparents.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广场 话题 关注
 */
public class RecyclerViewActivity extends BaseActivity {
    /**
     * Grid adapter for the two-column list; it is filled by GetVideo with recommended posts and by
     * GetTopic with topic posts, so whichever loader answers last decides what the grid shows.
     */
    DiffRecyclerViewAdapter adapter;
    /**
     * Request code for ChooseTopicActivity, matched in onActivityResult.
     */
    private static final int REQUEST_TOPIC_CODE = 0x0001;
    private Toolbar id_toolbar;
    private TabLayout tab_tietle, tab_bottom;
    /**
     * The top-tab listener compares the selected tab's text with these exact strings, so a label
     * changed here must also be changed in onTabSelected.
     */
    String[] titles = {"关注", "推荐"};
    /**
     * Labels for the bottom row, compared by text in the same way in the bottom listener.
     */
    String[] titlesbottom = {"广场", "话题"};
    RecyclerView rc_video;
    private LinearLayout ll_content;
    private RelativeLayout rl_empty;
    private RelativeLayout rl_ttt;
    private TextView tv_title, tv_transform, tv_gofous, tv_title1, title2;
    /**
     * Topic id returned by ChooseTopicActivity and sent by GetTopic; it is null until a topic has
     * been chosen.
     */
    private String community_topic_uuid;
    /**
     * Latest page parsed by GetVideo; each response replaces it.
     */
    List<CommunityBean> listvideo;
    /**
     * Followed users' posts from GetFousData; it stays null until the first successful response.
     */
    List<CommunityBean> listtfous;
    List<CommunityBean> listtopic;
    /**
     * Every GetVideo page appended in order; the grid receives a new ArrayList copy of it each
     * time.
     */
    List<CommunityBean> totallistvideo = new ArrayList<>();
    private TikTokRecyclerViewAdapter mAdapter;
    private RecyclerView rvTiktok;
    private ViewPagerLayoutManager mViewPagerLayoutManager;
    /**
     * Pager position whose video was last started; -1 means nothing is selected yet, so the first
     * onPageSelected always starts playback.
     */
    private int mCurrentPosition = -1;
    /**
     * refreshLayout drives pull-to-refresh and load-more for GetVideo; refreshLayout1 only runs
     * the refresh animation and loads nothing.
     */
    SmartRefreshLayout refreshLayout;
    SmartRefreshLayout refreshLayout1;
    /**
     * Set to 1 after a topic is picked in ChooseTopicActivity and to 0 otherwise; GetTopic uses it
     * to choose the title format and empty-state views.
     */
    int type = 0;
    /**
     * Mode that refreshData uses on resume: 1 recommend grid, 2 follow pager, 3 the 广场 bottom tab,
     * 4 the 话题 bottom tab. It starts at 1 to match the top tab selected at startup.
     */
    int kind = 1;
    /**
     * One-based page number sent by GetVideo; load-more increments it, and refreshes and tab
     * switches reset it to 1.
     */
    private int mPageNo = 1;
    /**
     * Finds views, wires the refresh, tab, pager and detach listeners, then creates both adapters.
     * The initial tabs are selected before the listeners are attached, so no listener fires at
     * startup, and the first load comes from onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recyclerview_content);
        rvTiktok = findViewById(R.id.rv_tiktok);
        ll_content = findViewById(R.id.ll_content);
        rl_ttt = findViewById(R.id.rl_ttt);
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        // Load-more asks for the next page and appends it. Refresh clears the accumulated list and
        // restarts at page 1 so that GetVideo's addAll does not duplicate posts.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPageNo++;
                GetVideo();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                totallistvideo.clear();
                mPageNo = 1;
                GetVideo();
            }
        });
        refreshLayout1 = findViewById(R.id.refreshLayout1);
        refreshLayout1.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout1.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Only ends the header animation after a 2000 ms delay; no data is reloaded.
                refreshLayout.finishRefresh(2000);
            }
        });
        // The pager starts hidden because the recommend grid is the starting mode.
        rvTiktok.setVisibility(View.GONE);
        tab_tietle = findViewById(R.id.tab_title);
        tab_bottom = findViewById(R.id.tab_bottom);
        id_toolbar = findViewById(R.id.id_toolbar);
        tv_title = findViewById(R.id.tv_title);
        tv_transform = findViewById(R.id.tv_transform);
        rl_empty = findViewById(R.id.rl_empty);
        tv_gofous = findViewById(R.id.tv_gofous);
        tv_title1 = findViewById(R.id.tv_title1);
        title2 = findViewById(R.id.title2);
        // Both clicks are routed to this activity's onClick, which switches on the view id.
        tv_transform.setOnClickListener(this);
        tv_gofous.setOnClickListener(this);
        for (int i = 0; i < titles.length; i++) {
            // Tabs are added unselected (second argument false), so the selection is set
            // explicitly below.
            tab_tietle.addTab(tab_tietle.newTab().setText(titles[i]), false);
        }
        for (int i = 0; i < titlesbottom.length; i++) {
            tab_bottom.addTab(tab_bottom.newTab().setText(titlesbottom[i]), false);
        }
        rc_video = (RecyclerView) findViewById(R.id.recyclerview);
        rc_video.setLayoutManager(new GridLayoutManager(this, 2));
        id_toolbar.setNavigationOnClickListener(v -> finish());
        // Runs before the listeners are added, so this selection starts no load.
        tab_tietle.getTabAt(1).select();
        tab_bottom.getTabAt(0).select();
        tab_tietle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @SuppressLint("ResourceType")
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Follow tab: sets kind 2, hides the grid container, shows the pager area with
                // light text over a transparent bottom bar, and loads followed posts.
                if (tab.getText().toString().equals("关注")) {
                    mPageNo = 1;
                    kind = 2;
                    ll_content.setVisibility(View.GONE);
                    rl_ttt.setVisibility(View.VISIBLE);
                    tab_bottom.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
                    tab_tietle.setTabTextColors(ContextCompat.getColor(mContext, R.color.seeconwhite), ContextCompat.getColor(mContext, R.color.white));
                    tab_bottom.setTabTextColors(ContextCompat.getColor(mContext, R.color.seeconwhite), ContextCompat.getColor(mContext, R.color.white));
                    rvTiktok.setVisibility(View.VISIBLE);
                    rc_video.setVisibility(View.GONE);
                    GetFousData();
                } else if (tab.getText().toString().equals("推荐")) {
                    mPageNo = 1;
                    totallistvideo.clear();
                    GetVideo();
                    kind = 1;
                    ll_content.setVisibility(View.VISIBLE);
                    rl_ttt.setVisibility(View.GONE);
                    tab_bottom.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    tab_tietle.setTabTextColors(ContextCompat.getColor(mContext, R.color.color_AAAAAA), ContextCompat.getColor(mContext, R.color.color_333333));
                    tab_bottom.setTabTextColors(ContextCompat.getColor(mContext, R.color.color_AAAAAA), ContextCompat.getColor(mContext, R.color.color_333333));
                    Jzvd.releaseAllVideos();
                    rl_empty.setVisibility(View.GONE);
                    rvTiktok.setVisibility(View.GONE);
                    rc_video.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        tab_bottom.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 广场 tab: sets kind 3 and type 0; what it shows depends on the top tab. With the
                // follow tab selected it shows the pager or the empty view, and with the recommend
                // tab selected it reloads the grid from page 1.
                if (tab.getText().toString().equals("广场")) {
                    mPageNo = 1;
                    kind = 3;
                    type = 0;
                    // A transparent bar with light text matches the full-screen pager look used by
                    // the follow tab.
                    if (tab_tietle.getTabAt(0).isSelected()) {
                        tab_bottom.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
                        tab_bottom.setTabTextColors(ContextCompat.getColor(mContext, R.color.seeconwhite), ContextCompat.getColor(mContext, R.color.white));
                    }
                    if (tab_tietle.getTabAt(0).isSelected()) {
                        ll_content.setVisibility(View.GONE);
                        rl_ttt.setVisibility(View.VISIBLE);
                        // An empty follow list uses darker tab colours over the light empty view,
                        // and shows the go-follow button and the hint text.
                        if (listtfous.size() == 0) {
                            tab_tietle.setTabTextColors(ContextCompat.getColor(mContext, R.color.color_777777), ContextCompat.getColor(mContext, R.color.color_333333));
                            tab_bottom.setTabTextColors(ContextCompat.getColor(mContext, R.color.color_777777), ContextCompat.getColor(mContext, R.color.color_333333));
                            tv_gofous.setVisibility(View.VISIBLE);
                            title2.setText("你关注的人的动态都会展示在这里哦～");
                            rl_empty.setVisibility(View.VISIBLE);
                        } else {
                            rvTiktok.setVisibility(View.VISIBLE);
                        }
                        rc_video.setVisibility(View.GONE);
                    } else if (tab_tietle.getTabAt(1).isSelected()) {
                        rl_ttt.setVisibility(View.GONE);
                        ll_content.setVisibility(View.VISIBLE);
                        rc_video.setVisibility(View.VISIBLE);
                        rvTiktok.setVisibility(View.GONE);
                        // Both lists are cleared so the reload starts from an empty grid at page
                        // 1.
                        listvideo.clear();
                        totallistvideo.clear();
                        GetVideo();
                    }
                    tab_tietle.setVisibility(View.VISIBLE);
                    tv_title.setVisibility(View.GONE);
                    tv_transform.setVisibility(View.GONE);
                    // Puts the accumulated pages back into the grid, which the 话题 tab may have
                    // filled with topic posts.
                    if (totallistvideo.size() != 0) {
                        adapter.setList(new ArrayList<>(totallistvideo));
                    }
                } else if (tab.getText().toString().equals("话题")) {
                    mPageNo = 1;
                    kind = 4;
                    ll_content.setVisibility(View.VISIBLE);
                    Jzvd.goOnPlayOnPause();
                    tab_bottom.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    tab_bottom.setTabTextColors(ContextCompat.getColor(mContext, R.color.color_AAAAAA), ContextCompat.getColor(mContext, R.color.color_333333));
                    rl_empty.setVisibility(View.GONE);
                    rvTiktok.setVisibility(View.GONE);
                    tab_tietle.setVisibility(View.GONE);
                    tv_title.setVisibility(View.VISIBLE);
                    tv_transform.setVisibility(View.VISIBLE);
                    GetTopic();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        adapter = new DiffRecyclerViewAdapter(this);
        rc_video.setAdapter(adapter);
        // The spacing decoration is given 2 columns to match the GridLayoutManager span count of 2
        // set above.
        rc_video.addItemDecoration(new GridSpacingItemDecoration(2, 30));
        mAdapter = new TikTokRecyclerViewAdapter(this);
        mViewPagerLayoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
        rvTiktok.setLayoutManager(mViewPagerLayoutManager);
        rvTiktok.setAdapter(mAdapter);
        // These callbacks from the vertical layout manager drive playback in the pager.
        mViewPagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                // On the first layout, the video in the first attached child is started.
                autoPlayVideo(0);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Videos are released only when the page being released is the one that was
                // playing, so releasing a neighbouring page does not stop the current video.
                if (mCurrentPosition == position) {
                    Jzvd.releaseAllVideos();
                }
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // Selecting the same page again is ignored, so its video is not restarted.
                if (mCurrentPosition == position) {
                    return;
                }
                autoPlayVideo(position);
                mCurrentPosition = position;
            }
        });
        rvTiktok.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // When a pager child scrolls away, playback stops only if that child holds the URL
                // now playing and the player is not fullscreen, so a fullscreen video survives the
                // detach.
                Jzvd jzvdStd = view.findViewById(R.id.videoplayer);
                if (jzvdStd != null && Jzvd.CURRENT_JZVD != null && jzvdStd.jzDataSource != null &&
                        jzvdStd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    if (Jzvd.CURRENT_JZVD != null
                            && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });
    }

    /**
     * Posts a request for page 1 of the followed-users list. On success it replaces listtfous and
     * shows either the pager filled with it or the empty view with darker tab colours. This list
     * has no load-more.
     */
    private void GetFousData() {
        NetModule.postForm(mContext, "https://api.app.example/community/user-post/get-follow-list", "get-follow-list", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam().put("page", 1);
            }

            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);
                // data.getString throws JSONException when the "list" key is absent, and Gson
                // parses that string as a JSON array of CommunityBean.
                listtfous = new Gson().fromJson(data.getString("list"), new TypeToken<List<CommunityBean>>() {
                }.getType());
                if (listtfous.size() != 0) {
                    rl_empty.setVisibility(View.GONE);
                    rvTiktok.setVisibility(View.VISIBLE);
                    mAdapter.setList(listtfous);
                } else {
                    tab_tietle.setTabTextColors(ContextCompat.getColor(mContext, R.color.color_777777), ContextCompat.getColor(mContext, R.color.color_333333));
                    tab_bottom.setTabTextColors(ContextCompat.getColor(mContext, R.color.color_777777), ContextCompat.getColor(mContext, R.color.color_333333));
                    rvTiktok.setVisibility(View.GONE);
                    rl_empty.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * tv_transform opens the topic chooser and resets type to 0 until a returned result sets it to
     * 1; tv_gofous opens RecondFousActivity.
     */
    @SuppressLint("ResourceType")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_transform:
                type = 0;
                startActivityForResult(new Intent(mContext, ChooseTopicActivity.class), REQUEST_TOPIC_CODE);
                break;
            case R.id.tv_gofous:
                RecondFousActivity.start(mContext);
                break;
        }
    }

    /**
     * The position argument is not read; the method starts the player found in the pager's child
     * at index 0. It returns early while the pager has no children.
     */
    private void autoPlayVideo(int position) {
        if (rvTiktok == null || rvTiktok.getChildAt(0) == null) {
            return;
        }
        JzvdStdTikTok jzvd = rvTiktok.getChildAt(0).findViewById(R.id.videoplayer);
        if (jzvd != null) {
            jzvd.startVideoAfterPreloading();
        }
    }

    /**
     * Reloads data for whichever top tab is selected. The follow tab gets the pager styling and
     * GetFousData. The recommend tab calls GetVideo with the current mPageNo without clearing
     * totallistvideo.
     */
    @Override
    protected void postExecute() {
        super.postExecute();
        if (tab_tietle.getTabAt(0).isSelected()) {
            tab_bottom.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
            tab_tietle.setTabTextColors(ContextCompat.getColor(mContext, R.color.seeconwhite), ContextCompat.getColor(mContext, R.color.white));
            tab_bottom.setTabTextColors(ContextCompat.getColor(mContext, R.color.seeconwhite), ContextCompat.getColor(mContext, R.color.white));
            rvTiktok.setVisibility(View.VISIBLE);
            rc_video.setVisibility(View.GONE);
            GetFousData();
        } else if (tab_tietle.getTabAt(1).isSelected()) {
            GetVideo();
        }
    }

    /**
     * Sets a light status bar, then reloads the current mode on every resume. When returning from
     * ChooseTopicActivity, Android calls onActivityResult first, so with kind 4 the topic list is
     * requested twice.
     */
    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.StatusBarLightMode(this);
        refreshData();
    }

    /**
     * Reloads data by kind: 1 restarts the grid at page 1, 2 reapplies the pager styling and
     * reloads followed posts, 4 reloads the topic, and 3 branches on which top tab is selected.
     */
    private void refreshData() {
        if (kind == 1) {
            totallistvideo.clear();
            mPageNo = 1;
            GetVideo();
        } else if (kind == 2) {
            tab_bottom.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
            tab_tietle.setTabTextColors(ContextCompat.getColor(mContext, R.color.seeconwhite), ContextCompat.getColor(mContext, R.color.white));
            tab_bottom.setTabTextColors(ContextCompat.getColor(mContext, R.color.seeconwhite), ContextCompat.getColor(mContext, R.color.white));
            rvTiktok.setVisibility(View.VISIBLE);
            rc_video.setVisibility(View.GONE);
            GetFousData();
        } else if (kind == 4) {
            GetTopic();
        } else if (kind == 3) {
            if (tab_tietle.getTabAt(0).isSelected()) {
                ll_content.setVisibility(View.GONE);
                rl_ttt.setVisibility(View.VISIBLE);
                tab_bottom.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
                tab_tietle.setTabTextColors(ContextCompat.getColor(mContext, R.color.seeconwhite), ContextCompat.getColor(mContext, R.color.white));
                tab_bottom.setTabTextColors(ContextCompat.getColor(mContext, R.color.seeconwhite), ContextCompat.getColor(mContext, R.color.white));
                rvTiktok.setVisibility(View.VISIBLE);
                rc_video.setVisibility(View.GONE);
                GetFousData();
            } else {
                ll_content.setVisibility(View.VISIBLE);
                rl_ttt.setVisibility(View.GONE);
                listvideo.clear();
                GetVideo();
            }
        }
    }

    /**
     * Posts page "1" (sent as a string) with the chosen topic id. On success it replaces listtopic
     * and fills the grid, or shows the empty view when the list is empty. For example, with type 1
     * and a first post whose topic_name is "abc", the title becomes "#abc"; with type 0 it becomes
     * "abc"; with an empty list it becomes "#" and the hint says 暂无数据.
     */
    private void GetTopic() {
        NetModule.postForm(mContext, "https://api.app.example/community/user-post/get-topic-post-list", "get-topic-post-list", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam().put("page", "1").put("community_topic_uuid", community_topic_uuid);
            }

            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);
                listtopic = new Gson().fromJson(data.getString("list"), new TypeToken<List<CommunityBean>>() {
                }.getType());
                // With the topic bottom tab selected, the pager and the empty view are hidden
                // before the branches below decide what to show.
                if (tab_bottom.getTabAt(1).isSelected()) {
                    rl_empty.setVisibility(View.GONE);
                    rvTiktok.setVisibility(View.GONE);
                }
                if (type == 1) {
                    if (listtopic.size() != 0) {
                        tv_title.setText("#" + (listtopic.get(0).topic_name));
                        adapter.setList(listtopic);
                        rc_video.setVisibility(View.VISIBLE);
                        tv_title1.setVisibility(View.VISIBLE);
                        rl_empty.setVisibility(View.GONE);
                        tv_gofous.setVisibility(View.VISIBLE);
                        title2.setText("你关注的人的动态都会展示在这里哦～");
                    } else {
                        tv_title.setText("#");
                        rc_video.setVisibility(View.GONE);
                        rl_empty.setVisibility(View.VISIBLE);
                        tv_title1.setVisibility(View.GONE);
                        tv_gofous.setVisibility(View.GONE);
                        title2.setText("暂无数据");
                    }
                } else {
                    if (listtopic.size() != 0) {
                        tv_title.setText((listtopic.get(0).topic_name));
                        rc_video.setVisibility(View.VISIBLE);
                        rl_empty.setVisibility(View.GONE);
                        adapter.setList(listtopic);
                    } else {
                        tv_title.setText("#");
                        tv_title1.setVisibility(View.GONE);
                        tv_gofous.setVisibility(View.GONE);
                        title2.setText("暂无数据");
                        rc_video.setVisibility(View.GONE);
                        rl_empty.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Posts an empty topic id and mPageNo, then handles three cases. A non-empty page is appended,
     * a copy is given to the grid, and refresh and load-more are ended. An empty first page shows
     * the empty view. An empty later page shows a toast and marks no more data, so load-more
     * stops. For example, pages of 10, 10 and 0 posts leave 20 accumulated and show the toast on
     * the third call.
     */
    private void GetVideo() {
        NetModule.postForm(mContext, "https://api.app.example/community/user-post/get-list", "user-post/get-list", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam().put("community_topic_uuid", "").put("page", mPageNo);
            }

            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);
                listvideo = new Gson().fromJson(data.getString("list"), new TypeToken<List<CommunityBean>>() {
                }.getType());
                if (listvideo.size() != 0) {
                    totallistvideo.addAll(listvideo);
                    adapter.setList(new ArrayList<>(totallistvideo));
                    // The refresh is finished only while it is running; load-more is finished on
                    // every non-empty page.
                    if (refreshLayout.isRefreshing()) {
                        refreshLayout.finishRefresh();
                    }
                    refreshLayout.finishLoadMore();
                    rvTiktok.setVisibility(View.GONE);
                    rl_empty.setVisibility(View.GONE);
                } else if (listvideo.size() == 0 && totallistvideo.size() == 0) {
                    if (refreshLayout.isRefreshing()) {
                        refreshLayout.finishRefresh();
                    }
                    rvTiktok.setVisibility(View.GONE);
                    rl_empty.setVisibility(View.VISIBLE);
                } else if (listvideo.size() == 0 && totallistvideo.size() != 0) {
                    ToastUtils.show("全部加载完成");
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    /**
     * Any result other than RESULT_OK resets the title to "#" whatever the request code. An OK
     * topic result stores the id, sets type 1 and loads that topic.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            tv_title.setText("#");
            return;
        }
        switch (requestCode) {
            case REQUEST_TOPIC_CODE:
                community_topic_uuid = data.getStringExtra("community_topic_uuid");
                Log.e("community_topic_uuid", community_topic_uuid + "");
                type = 1;
                GetTopic();
                break;
        }
    }

    /**
     * When Jzvd.backPress() returns true, the player has consumed the key, so the activity is not
     * finished.
     */
    @Override
    public void onBackPressed() {
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // All players are released so video stops while the screen is hidden; onResume reloads the
        // data afterwards.
        Jzvd.releaseAllVideos();
    }
}
