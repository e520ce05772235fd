/*
 * Lists recommended accounts that match a search name, swapping in an empty-state view when
 * nothing matches. initListener looks up the views through the host activity and attaches a
 * CommonAdapter. getRecomend depends on those views and that adapter. Each time the fragment goes
 * from hidden to shown, getRecomend posts the current serchName and replaces the adapter's rows
 * with the parsed result.
 */
package com.victor.victorparents.community.serch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.victor.victorparents.R;
import com.victor.victorparents.adapter.CommonAdapter;
import com.victor.victorparents.base.BaseFragment;
import com.victor.victorparents.bean.ComlikeRecomendbean;
import com.victor.victorparents.net.NetModule;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SerachFousFragment extends BaseFragment {

    private RecyclerView rc_like;
    private RelativeLayout rl_empty;
    /**
     * Public so the host can assign it; it is read only when the request body is built, so the
     * value at show time is what gets searched.
     */
    public String serchName;

    public static SerachFousFragment newInstance() {
        SerachFousFragment fragment = new SerachFousFragment();
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fous_serach,container,false);
    }

    private CommonAdapter adapter;

    @Override
    protected void initListener() {
        super.initListener();
        // Both views are resolved through the host activity's view tree rather than this
        // fragment's own root view.
        rl_empty =  getActivity().findViewById(R.id.rl_empty);
        rc_like =  getActivity().findViewById(R.id.rc_like);
        rc_like.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CommonAdapter(getActivity());
        rc_like.setAdapter(adapter);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void getRecomend(){
        // Only page 1 is requested, and each response replaces the whole list rather than
        // appending to it.
        NetModule.postForm(getActivity(), "https://api.app.example/community/user-relationship/recommend-follow", "recommend-follow", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam()
                        .put("name",serchName)
                        .put("page",1);
            }

            @Override
            public void onSuccess(JSONObject object) throws JSONException {
                super.onSuccess(object);
                Type type = new TypeToken<List<ComlikeRecomendbean>>() {
                }.getType();
                List<ComlikeRecomendbean> list = new Gson().fromJson(object.getString("list"), type);

                // An empty result shows the placeholder and hides the list, but the empty list is
                // still handed to the adapter so old rows are cleared.
                if(list.size()==0||list.isEmpty()){
                    rl_empty.setVisibility(View.VISIBLE);
                    rc_like.setVisibility(View.GONE);
                }else{
                    rl_empty.setVisibility(View.GONE);
                    rc_like.setVisibility(View.VISIBLE);
                }
                adapter.setList(list);

            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hiding the fragment does nothing; each reveal runs a fresh request.
        if (!hidden) {
            getRecomend();
        }
    }
}
