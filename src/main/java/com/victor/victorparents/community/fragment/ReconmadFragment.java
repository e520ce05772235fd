/*
 * Shows community posts in a two-column grid, fetched page by page with pull-to-refresh and
 * load-more. initListener builds the grid, wires the refresh listener and requests page 1.
 * GetVideo appends each returned page to totallistvideo and hands the adapter a copy of it.
 * onResume starts over from page 1 once the grid already holds posts. A stored "isrefresh" flag
 * chooses between showing only the latest page and showing the accumulated list, and each request
 * made here sets it to false first.
 */
package com.victor.victorparents.community.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.renrelor.module.ui.GridSpacingItemDecoration;
import com.renrelor.module.utils.Settings;
import com.renrelor.module.utils.ToastUtils;
import com.victor.victorparents.R;
import com.victor.victorparents.base.BaseFragment;
import com.victor.victorparents.bean.CommunityBean;
import com.victor.victorparents.community.DiffRecyclerViewAdapter;
import com.victor.victorparents.net.NetModule;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ReconmadFragment extends BaseFragment {
    DiffRecyclerViewAdapter adapter;
    SmartRefreshLayout refreshLayout;
    RecyclerView rc_video;
    /**
     * The page most recently parsed from a response. It is replaced on every success.
     */
    List<CommunityBean> listvideo;
    private RelativeLayout rl_empty;
    /**
     * A 1-based page number sent as "page". Refresh and onResume reset it to 1, and load-more
     * increments it.
     */
    private int mPageNo = 1;
    /**
     * Collects all pages since the last reset. The adapter only ever receives copies of it.
     */
    List<CommunityBean> totallistvideo = new ArrayList<>();

    public static ReconmadFragment newInstance() {
        return new ReconmadFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wisdom, container, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        refreshLayout = getView().findViewById(R.id.refreshLayout);
        rl_empty = getView().findViewById(R.id.rl_empty);
        rc_video = getView().findViewById(R.id.recyclerview);
        rc_video.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new DiffRecyclerViewAdapter(getActivity());
        rc_video.setAdapter(adapter);
        // The decoration is given the same span count, 2, as the grid layout manager above.
        rc_video.addItemDecoration(new GridSpacingItemDecoration(2, 30));
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Does nothing while a refresh is running, so the page counter cannot move past 1
                // during a reload.
                if (!refreshLayout.isRefreshing()) {
                    Settings.putBoolean("isrefresh", false);
                    mPageNo++;
                    GetVideo();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                Settings.putBoolean("isrefresh", false);
                // Clears the accumulated posts and resets to page 1 before requesting, so the
                // refreshed grid does not repeat earlier pages.
                totallistvideo.clear();
                mPageNo = 1;
                GetVideo();
            }
        });
        // The first load is requested here, before any onResume, which is why onResume skips its
        // own fetch while the grid is empty.
        GetVideo();
    }

    private void GetVideo() {
        NetModule.postForm(getActivity(), "https://api.app.example/community/user-post/get-list", "user-post/get-list", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam().put("community_topic_uuid", "")
                        .put("page", mPageNo);
            }

            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                super.onSuccess(jsonObject);
                // Throws JSONException when the response has no "list" key, and the branches below
                // are then skipped.
                listvideo = new Gson().
                        fromJson(jsonObject.getString("list"), new TypeToken<List<CommunityBean>>() {
                        }.getType());
                // With posts, the empty view is hidden and the page is shown. When the flag is
                // false, the page is appended: after pages 1 and 2 of 10 posts each, the adapter
                // receives a 20-element copy. An empty first page shows the empty view. An empty
                // later page shows a completion toast and ends load-more.
                if (listvideo.size() != 0) {
                    rl_empty.setVisibility(View.GONE);
                    if (Settings.getBoolean("isrefresh", false)) {
                        adapter.setList(listvideo);
                    } else {
                        totallistvideo.addAll(listvideo);
                        // A copy: AsyncListDiffer ignores the list instance it already holds, so
                        // handing it totallistvideo again never drew load-more pages.
                        adapter.setList(new ArrayList<>(totallistvideo));
                    }
                    if (refreshLayout.isRefreshing()) {
                        refreshLayout.finishRefresh();
                    }
                    refreshLayout.finishLoadMore();
                } else if (listvideo.size() == 0 && totallistvideo.size() == 0) {
                    rl_empty.setVisibility(View.VISIBLE);
                    if (refreshLayout.isRefreshing()) {
                        refreshLayout.finishRefresh();
                    }
                } else if (listvideo.size() == 0 && totallistvideo.size() != 0) {
                    ToastUtils.show("全部加载完成");
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }


    /**
     * Makes the same request as GetVideo, but replaces the grid with only the returned page. It
     * does not accumulate pages or update the refresh state.
     */
    private void GetVideo2() {
        NetModule.postForm(getActivity(), "https://api.app.example/community/user-post/get-list", "user-post/get-list", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam().put("community_topic_uuid", "")
                        .put("page", mPageNo);
            }

            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                super.onSuccess(jsonObject);
                listvideo = new Gson().
                        fromJson(jsonObject.getString("list"), new TypeToken<List<CommunityBean>>() {
                        }.getType());
                if (listvideo.size() != 0) {
                    adapter.setList(listvideo);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 into a fresh accumulator, as onRefresh does. The
        // first resume follows initListener's own request for page 1, which would then be added
        // twice, so it fetches only once the grid holds posts.
        if (adapter.getItemCount() != 0) {
            Settings.putBoolean("isrefresh", false);
            totallistvideo.clear();
            mPageNo = 1;
            // Clears a no-more-data state left by an earlier empty page, so load-more works again
            // after the list restarts at page 1.
            refreshLayout.resetNoMoreData();
            GetVideo();
        }
    }


}
