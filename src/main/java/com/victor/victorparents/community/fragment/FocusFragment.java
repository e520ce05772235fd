/*
 * Shows the posts from followed users as a vertical, one-page-at-a-time video feed with
 * pull-to-refresh and load-more. initListener binds the views, adapter and paging layout manager,
 * and wires the refresh and page-change listeners. GetFousData fetches the page held in mPageNo
 * and appends it to totallistvideo, which backs the adapter. onResume restarts that list from page
 * 1 each time the fragment returns to the foreground. When a page is selected, the video in the
 * first attached row starts playing, and it is released when that page leaves.
 */
package com.victor.victorparents.community.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.renrelor.module.utils.ToastUtils;
import com.victor.victorparents.R;
import com.victor.victorparents.base.BaseFragment;
import com.victor.victorparents.bean.CommunityBean;
import com.victor.victorparents.community.CommunityActivity;
import com.victor.victorparents.community.RecondFousActivity;
import cn.jzvd.Jzvd;
import com.victor.victorparents.community.tiktok.JzvdStdTikTok;
import com.victor.victorparents.community.tiktok.OnViewPagerListener;
import com.victor.victorparents.community.tiktok.TikTokRecyclerViewAdapter;
import com.victor.victorparents.community.tiktok.ViewPagerLayoutManager;
import com.victor.victorparents.net.NetModule;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FocusFragment extends BaseFragment {
    private RecyclerView rvTiktok;
    private TikTokRecyclerViewAdapter mAdapter;
    private ViewPagerLayoutManager mViewPagerLayoutManager;
    /**
     * Bound in initListener and used later by the response handler to end refresh and load-more
     * states and to turn the gestures on or off.
     */
    RefreshLayout refreshLayout1;
    private TextView tv_focous;
    private RelativeLayout rl_empty;
    /**
     * Holds the most recent page parsed from the response. It is replaced on every success and
     * only its size and contents are read.
     */
    public List<CommunityBean> listtfous;
    /**
     * Starts at -1 so that the first onPageSelected, for position 0, is not mistaken for a repeat
     * and still starts playback.
     */
    private int mCurrentPosition = -1;
    /**
     * A 1-based page number sent as "page". Refresh and onResume reset it to 1, and load-more
     * increments it before requesting.
     */
    private int mPageNo = 1;
    /**
     * Collects every page loaded since the last reset. The adapter is handed this list, so
     * clearing it also empties what the feed shows.
     */
    public List<CommunityBean> totallistvideo = new ArrayList<>();

    public static FocusFragment newInstance() {
        return new FocusFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_focus, container, false);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // getView() must already return the inflated layout, so this has to run after
        // onCreateView.
        rvTiktok = getView().findViewById(R.id.rv_tiktok);
        rl_empty = getView().findViewById(R.id.rl_empty);
        refreshLayout1 = getView().findViewById(R.id.refreshLayout1);
        tv_focous = getView().findViewById(R.id.tv_gofous);
        tv_focous.setOnClickListener(i -> {
            RecondFousActivity.start(getActivity());
        });
        mAdapter = new TikTokRecyclerViewAdapter(getActivity());
        mViewPagerLayoutManager = new ViewPagerLayoutManager(getActivity(), OrientationHelper.VERTICAL);
        rvTiktok.setLayoutManager(mViewPagerLayoutManager);
        rvTiktok.setAdapter(mAdapter);
        refreshLayout1.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout1.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Skipped while a refresh is still running. Otherwise the page counter would
                // advance past 1 while the list is being rebuilt from page 1.
                if (!refreshLayout.isRefreshing()) {
                    mPageNo++;
                    GetFousData();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears the accumulated list before requesting, so the first page replaces the
                // feed rather than being appended to it.
                mPageNo = 1;
                totallistvideo.clear();
                GetFousData();
            }
        });
        mViewPagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Releases the players only when the page being left is the one that was marked
                // current, not for pages that scroll past without being selected.
                if (mCurrentPosition == position) {
                    Jzvd.releaseAllVideos();
                }
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // A repeated selection of the same page is ignored, so a video that is already
                // playing is not restarted.
                if (mCurrentPosition == position) {
                  return;
                }
                autoPlayVideo(position);
                mCurrentPosition = position;
            }
        });
    }

    private void GetFousData() {
        // The request body is the base parameters plus the current page number, as added in
        // getParam.
        NetModule.postForm(getActivity(), "https://api.app.example/community/user-post/get-follow-list", "get-follow-list", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam().put("page", mPageNo);
            }

            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                super.onSuccess(jsonObject);
                //  关注列表
                listtfous = new Gson().fromJson(jsonObject.getString("list"), new TypeToken<List<CommunityBean>>() {}.getType());
                // Both gestures are re-enabled on every success, which undoes the empty case below
                // once a later request returns posts.
                refreshLayout1.setEnableLoadMore(true);
                refreshLayout1.setEnableRefresh(true);
                // Handles three cases. A non-empty page is appended. An empty first page with
                // nothing accumulated shows the empty view and locks both gestures. An empty page
                // after earlier data shows a toast saying everything has loaded and stops
                // load-more. For example, page 2 returning 0 posts while 5 are accumulated takes
                // the last branch.
                if (listtfous.size() != 0) {
                    rvTiktok.setVisibility(View.VISIBLE);
                    rl_empty.setVisibility(View.GONE);
                    totallistvideo.addAll(listtfous);
                    mAdapter.setList(totallistvideo);
                    if (refreshLayout1.isRefreshing()) {
                        refreshLayout1.finishRefresh();
                    }
                    refreshLayout1.finishLoadMore();
                } else if (listtfous.size() == 0 && totallistvideo.size() == 0) {
                    refreshLayout1.finishRefresh();
                    refreshLayout1.setEnableLoadMore(false);
                    refreshLayout1.setEnableRefresh(false);
                    rvTiktok.setVisibility(View.GONE);
                    rl_empty.setVisibility(View.VISIBLE);
                } else if (listtfous.size() == 0 && totallistvideo.size() != 0) {
                    ToastUtils.show("全部加载完毕");
                    refreshLayout1.finishLoadMoreWithNoMoreData();
                }
                // Returns when the fragment is no longer attached. Otherwise it assumes the host
                // is CommunityActivity and recolours its selected tab.
                CommunityActivity c = (CommunityActivity) getActivity();
                if (c == null) {
                    return;
                }
                TabLayout tab = c.getTabTitle();
                c.initTabColor(tab.getTabAt(tab.getSelectedTabPosition()));
            }
        });
    }

    /**
     * Ignores position and looks for the player in the first attached child. It returns quietly
     * when the list has no children yet, for example before the first page arrives.
     */
    public void autoPlayVideo(int position) {
        if (rvTiktok == null || rvTiktok.getChildAt(0) == null) {
            return;
        }
        JzvdStdTikTok jzvdStd = (JzvdStdTikTok) rvTiktok.getChildAt(0).findViewById(R.id.videoplayer);
        if (jzvdStd != null) {
            jzvdStd.startVideoAfterPreloading();
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume discards the feed and reloads page 1. The adapter is notified first so
        // stale cards disappear before the response arrives.
        mPageNo = 1;
        totallistvideo.clear();
        mAdapter.setList(totallistvideo);
        mAdapter.notifyDataSetChanged();
        GetFousData();
    }

}
