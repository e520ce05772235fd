/*
 * Shows a plain list of public-class history entries, fetched from the public class list endpoint
 * and handed to PublicHistoryAdapter. initListener finds the views and attaches the adapter, then
 * initData sends one request; this screen has no refresh. The response list is parsed with Gson
 * and passed to the adapter. The empty-state layout is shown only when that list has no items.
 */
package com.victor.victorparents.publiclive.fragment;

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
import com.victor.victorparents.adapter.PublicHistoryAdapter;
import com.victor.victorparents.base.BaseFragment;
import com.victor.victorparents.bean.ContractCourseBean;
import com.victor.victorparents.bean.PublicClazzHistoryBean;
import com.victor.victorparents.net.NetModule;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SeeHistoryFragment extends BaseFragment {


    List<ContractCourseBean> listmy;
    private RecyclerView rc_course;
    private PublicHistoryAdapter adapter;
    private RelativeLayout rl_empty;
    private int page = 1;

    public static SeeHistoryFragment newInstance() {
        return new SeeHistoryFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_seehistory, container, false);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Relies on getView(), so it needs the layout from onCreateView. The callback in
        // postExecute uses rl_empty and adapter, so both must be assigned here before a response
        // arrives.
        rl_empty = ((RelativeLayout) getView().findViewById(R.id.rl_empty));
        rc_course = ((RecyclerView) getView().findViewById(R.id.rc_course));
        rc_course.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new PublicHistoryAdapter(getActivity());
        rc_course.setAdapter(adapter);
    }

    private void postExecute() {
        NetModule.postForm(getActivity(), "https://api.edu-platform.example/classes/class-schedule-list/get-public-class-list", "get-public-class-list", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                // No extra fields are added, so the request carries only the callback's base
                // parameters and no paging.
                return super.getParam();
            }

            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                super.onSuccess(response);
                // Parsed as PublicClazzHistoryBean items. The TypeToken keeps the element type
                // that List.class alone would lose to erasure.
                List<PublicClazzHistoryBean> list = new Gson().fromJson(response.getString("list"), new TypeToken<List<PublicClazzHistoryBean>>() {
                }.getType());
                // An empty response shows the empty-state layout and any other response hides it.
                // The adapter receives the list either way.
                if (!list.isEmpty()) {
                    rl_empty.setVisibility(View.GONE);
                } else {
                    rl_empty.setVisibility(View.VISIBLE);
                }
                adapter.setList(list);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Only load for this fragment; nothing else in the class sends the request again.
        postExecute();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
