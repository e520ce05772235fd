/*
 * Shows a pull-to-refresh list of contract courses that are fetched from the contract-course list
 * endpoint and handed to CourseAdapter. initListener finds the views and wires up the list, and
 * initData sends the first request. Each pull-down sends the same request again. When a response
 * arrives, its parsed list goes to the adapter, and the empty-state layout is shown only if that
 * list has no items.
 */
package com.victor.victorparents.publiclive.fragment;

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

public class BrillantBackFragment extends BaseFragment {

    /**
     * Empty-state layout, hidden whenever a response carries at least one course.
     */
    private RelativeLayout rl_empty;
    private CourseAdapter adapter;
    List<ContractCourseBean> listmy;
    private XRecyclerView rc_course;
    /**
     * Sent as the page parameter. Nothing in this class changes it, so every request asks for page
     * 1.
     */
    private int page = 1;

    public static BrillantBackFragment newInstance() {
        BrillantBackFragment fragment = new BrillantBackFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_brillant, container, false);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // getView() is only non-null once onCreateView has returned the inflated layout, so this
        // needs that layout to exist. The views and adapter set here are used later by the
        // response callback in postExecute.
        rl_empty = ((RelativeLayout) getView().findViewById(R.id.rl_empty));
        rc_course = ((XRecyclerView) getView().findViewById(R.id.rc_course));
        rc_course.setLayoutManager(new LinearLayoutManager(getActivity()));
        rc_course.setPullRefreshEnabled(true);
        // Only pull-to-refresh is enabled, so the whole list comes from the single page-1 request
        // of 20 items.
        rc_course.setLoadingMoreEnabled(false);
        adapter =new  CourseAdapter(getActivity());
        rc_course.setAdapter(adapter);
        rc_course.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Sends the same request as initData, and the list is replaced when that request's
                // onSuccess runs.
                postExecute();
                // 刷新结束调用
                rc_course.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                rc_course.loadMoreComplete();
            }
        });
    }

    private void postExecute() {
        NetModule.postForm(getActivity(), "https://api.edu-platform.example/contract/contract-course/get-list", "contract-course/get-list", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                // Adds paging to the callback's base parameters; with the fields as they stand
                // this sends page=1 and page_size=20.
                return super.getParam().put("page", page).put("page_size", 20);
            }

            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                super.onSuccess(response);
                // The "list" value is read as JSON text and parsed by Gson. The TypeToken keeps
                // the ContractCourseBean element type, which a plain List.class would lose to
                // erasure.
                List<ContractCourseBean> list = new Gson().fromJson(response.getString("list"), new TypeToken<List<ContractCourseBean>>() {
                }.getType());
                // An empty array shows the empty-state layout and a non-empty one hides it.
                // setList is called in both cases.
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
        // First load of the fragment; pull-to-refresh reuses this same request.
        postExecute();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
