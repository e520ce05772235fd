package com.victor.victorparents.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    protected String TAG = getClass().getSimpleName();


    /**
     * This does nothing before the view exists, because getView is null then. Each id must be in
     * that view.
     */
    protected void setOnClickListener(int[] ids) {
        View root = getView();
        if (root == null) {
            return;
        }
        for (int id : ids) {
            root.findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {

    }

    public void refresh() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Listeners are wired before initData runs, so data that arrives at once can already
        // trigger them.
        initListener();
        initData();
    }

    protected void initData() {
    }

    protected void initListener() {
    }
}
