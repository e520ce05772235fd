/*
 * Shows a pull-to-refresh list of contract courses loaded from a paged form POST, with an
 * empty-state layout when the server returns no rows. initListener binds the views, attaches the
 * CourseAdapter and routes pull-to-refresh to postExecute, and initData sends the first request.
 * Both paths use the same rl_empty and adapter fields, so the views must be bound before a
 * response arrives. Each successful response replaces what the adapter shows with the parsed rows.
 */
package com.victor.victorparents.course.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.victor.victorparents.R;
import com.victor.victorparents.adapter.CourseAdapter;
import com.victor.victorparents.base.BaseFragment;
import com.victor.victorparents.bean.ContractCourseBean;
import com.victor.victorparents.net.NetModule;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 亲子时光
 */

public class CultivateFragment extends BaseFragment {

    private XRecyclerView rc_course;

    private CourseAdapter adapter;

    /**
     * Page number sent with every request; with page_size 20, page 1 asks for rows 1 to 20.
     */
    private int page = 1;

    private RelativeLayout rl_empty;
    List<ContractCourseBean> listmy;

    public static CultivateFragment newInstance() {
        return new CultivateFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cultivate, container, false);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // getView() is non-null only once onCreateView has returned the inflated layout, so this
        // method must run after it.
        rl_empty = getView().findViewById(R.id.rl_empty);
        rc_course =  getView().findViewById(R.id.rc_course);
        rc_course.setLayoutManager(new LinearLayoutManager(getActivity()));
        rc_course.setPullRefreshEnabled(true);
        // Loading more is off, so only a pull-down triggers a new request.
        rc_course.setLoadingMoreEnabled(false);
        adapter=new CourseAdapter(getActivity());
        rc_course.setAdapter(adapter);
        rc_course.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Sends the request and closes the refresh spinner at once; the rows change later,
                // when onSuccess runs.
                postExecute();
                    rc_course.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // Only clears the footer's loading state; no further page is fetched.
                rc_course.loadMoreComplete();
            }
        });
    }


    private void postExecute() {
        NetModule.postForm(getActivity(), "https://api.sample.example/contract/contract-course/get-list"
          , "contract-course/get-list", new NetModule.Callback() {

            @Override
            public JSONObject getParam() throws JSONException {
                // Adds the paging fields to whatever base parameters the callback supplies, so
                // both are sent with the form.
                return super.getParam()
                .put("page", page)
                .put("page_size", 20);
            }

            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                super.onSuccess(jsonObject);
                Gson gson = new Gson();
                // The "list" field is read as a string and parsed by Gson; the TypeToken keeps the
                // element type, which List.class alone would lose.
                String json = jsonObject.getString("list");
                List<ContractCourseBean> list = gson.fromJson(json, new TypeToken<List<ContractCourseBean>>() {
                }.getType());
                // An empty array shows rl_empty over the list; a later non-empty result hides it
                // again.
                if (!list.isEmpty()){
                    rl_empty.setVisibility(View.GONE);
                }else {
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
