/*
 * Searches community posts by serachname and shows the results in a two-column grid, or an
 * empty-state view when nothing matches. initListener binds the views from this fragment's root
 * and attaches a DiffRecyclerViewAdapter with a spacing decoration. GetVideo posts the search term
 * together with mPageNo and passes the parsed CommunityBean list to the adapter. Every time the
 * fragment goes from hidden to shown, GetVideo runs again.
 */
package com.victor.victorparents.community.serch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renrelor.module.ui.GridSpacingItemDecoration;
import com.victor.victorparents.R;
import com.victor.victorparents.base.BaseFragment;
import com.victor.victorparents.bean.CommunityBean;
import com.victor.victorparents.community.DiffRecyclerViewAdapter;
import com.victor.victorparents.net.NetModule;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SerchVideoFragment extends BaseFragment {
    RecyclerView rc_video;
    private RelativeLayout rl_empty;
    /**
     * Public so the host can set the search term; it is read only while GetVideo builds its
     * parameters.
     */
    public  String serachname;

    /**
     * Never changed in this class, so every request asks for page 1 and each result replaces the
     * grid.
     */
    private int mPageNo = 1;

    DiffRecyclerViewAdapter adapter;
    public static SerchVideoFragment newInstance() {
        SerchVideoFragment fragment = new SerchVideoFragment();
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video_serach,container,false);
    }

    @Override
    protected void initListener() {
        super.initListener();
        rl_empty = getView().findViewById(R.id.rl_empty);
        rc_video = getView().findViewById(R.id.recyclerview);
        // The span count here must match the first argument of the spacing decoration below, or
        // the gaps won't line up with the columns.
        rc_video.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new DiffRecyclerViewAdapter(getActivity());
        rc_video.setAdapter(adapter);
        rc_video.addItemDecoration(new GridSpacingItemDecoration(2,30));
    }

    public void GetVideo(){
        NetModule.postForm(getActivity(), "https://api.app.example/community/user-post/get-list", "user-post/get-list", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam()
                        .put("community_topic_uuid","")
                        .put("page",mPageNo)
                        .put("search_condition",serachname);
            }

            @Override
            public void onSuccess(JSONObject object) throws JSONException {
                super.onSuccess(object);
                Type type = new TypeToken<List<CommunityBean>>() {
                }.getType();
                List<CommunityBean> list = new Gson().fromJson(object.getString("list"), type);
                // Either check alone detects an empty result; when empty, the placeholder shows
                // and the grid hides, yet the empty list still reaches the adapter to clear old
                // items.
                if(!list.isEmpty()&&list.size()!=0){
                    rl_empty.setVisibility(View.GONE);
                    rc_video.setVisibility(View.VISIBLE);
                }else{
                    rl_empty.setVisibility(View.VISIBLE);
                    rc_video.setVisibility(View.GONE);
                }
                adapter.setList(list);
            }
        });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Runs a fresh search on each reveal; the hidden transition triggers no request.
        if (!hidden) {
            GetVideo();
        }
    }
    @Override
    protected void initData() {
        super.initData();
    }
}
