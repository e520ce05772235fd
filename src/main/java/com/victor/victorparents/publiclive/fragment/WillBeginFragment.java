/*
 * Lists the classes that are not live right now, taken from the classes the class list endpoint
 * returns for class_type "5". initListener wires the RecyclerView to WillbegainAdapter, and
 * initData calls postExecute, which delegates to GetClazz. On success, each class whose schedule
 * window contains the current time is marked live and removed, and the rest go to the adapter. The
 * list view and the empty-state layout then swap visibility depending on whether any classes
 * remain.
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
import com.victor.victorparents.adapter.WillbegainAdapter;
import com.victor.victorparents.base.BaseFragment;
import com.victor.victorparents.bean.ClazzesBean;
import com.victor.victorparents.bean.ContractCourseBean;
import com.victor.victorparents.net.NetModule;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WillBeginFragment extends BaseFragment {

    private RelativeLayout rl_empty;
    private WillbegainAdapter adapter;
    List<ContractCourseBean> listmy;
    private RecyclerView rc_course;
    private int page = 1;

    public static WillBeginFragment newInstance() {
        WillBeginFragment fragment = new WillBeginFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_willbeagin, container, false);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Uses getView(), so it needs the layout from onCreateView. The response callback in
        // GetClazz relies on these views and the adapter being assigned first.
        rl_empty = ((RelativeLayout) getView().findViewById(R.id.rl_empty));
        rc_course = ((RecyclerView) getView().findViewById(R.id.rc_course));
        rc_course.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new WillbegainAdapter(getActivity());
        rc_course.setAdapter(adapter);
    }

    private void postExecute() {
        GetClazz();

    }

    private void GetClazz() {
        NetModule.postForm(getActivity(), "https://api.edu-platform.example/classes/class-base/get-list", "classesz_list_1", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                // class_type is sent as a string, not a number, on top of the callback's base
                // parameters.
                return super.getParam().put("class_type", "5");
            }

            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                super.onSuccess(response);
                List<ClazzesBean> list = new Gson().fromJson(response.getString("list"), new TypeToken<List<ClazzesBean>>() {
                }.getType());
                // Read once so that every class is compared against the same instant.
                long currentTime = System.currentTimeMillis();
                // Classes currently live are taken out of the upcoming list
                List<ClazzesBean> livingList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    ClazzesBean clazzesBean = list.get(i);
                    // Schedule times are in seconds and currentTimeMillis is in milliseconds, so
                    // they are multiplied by 1000L; the long literal keeps the product in long
                    // arithmetic. Both ends are inclusive: with start 100 and end 200, a class
                    // counts as live from 100000 through 200000 ms.
                    if (currentTime >= clazzesBean.schedule_start_time * 1000L && currentTime <= clazzesBean.schedule_end_time * 1000L) {
                        clazzesBean.isLive = 1;
                        livingList.add(clazzesBean);
                    }
                }
                // Removed after the loop so the list is not changed while it is being indexed.
                // Classes before their start or after their end stay in the list.
                list.removeAll(livingList);


                // Both the RecyclerView and the empty-state layout are toggled, so exactly one of
                // them is visible.
                if (list.size() != 0 && !list.isEmpty()) {
                    rc_course.setVisibility(View.VISIBLE);
                    rl_empty.setVisibility(View.GONE);
                } else {
                    rc_course.setVisibility(View.GONE);
                    rl_empty.setVisibility(View.VISIBLE);
                }
                adapter.setList(list);

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        postExecute();
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
