/*
 * Fills a RecyclerView with 100 generated text rows through TestAdapter and wires two buttons that
 * collapse and expand a CalendarLayout. All setup happens in initListener, and initData adds
 * nothing beyond the base call.
 */
package com.victor.victorparents.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarLayout;
import com.victor.victorparents.R;
import com.victor.victorparents.adapter.TestAdapter;
import com.victor.victorparents.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class TestFragment extends BaseFragment {
    private RecyclerView rc_task;

    private CalendarLayout calendarLayout;

    private Button shrink,expand;


    private TestAdapter adapter;


    public TestFragment() {
        // Required empty public constructor
    }

    public static TestFragment newInstance() {
        TestFragment fragment = new TestFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_action_test, container, false);
    }


    @Override
    protected void initListener() {
        super.initListener();
        // Views come from getView(), so this must run after onCreateView has inflated
        // fragment_action_test.
        rc_task = getView().findViewById(R.id.rc_task);
        calendarLayout = getView().findViewById(R.id.calendarLayout);
        shrink = getView().findViewById(R.id.shrink);
        expand = getView().findViewById(R.id.expand);

        rc_task.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Each call appends 100 rows, "dsfasf0" to "dsfasf99", to the field list; the field is
        // initialized at construction, so it exists here.
        for(int i=0;i<100;i++){
            list.add("dsfasf"+i);
        }

        adapter = new TestAdapter(getActivity());
        rc_task.setAdapter(adapter);
        adapter.setList(list);

        shrink.setOnClickListener(v -> {
            calendarLayout.shrink();
        });

        expand.setOnClickListener(v -> {
            calendarLayout.expand();
        });
    }

    List<String> list = new ArrayList<>();

    @Override
    protected void initData() {
        super.initData();

    }


}
