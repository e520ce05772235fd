/*
 * Base for fragments that build their view in initView, which onCreateView returns. Once the host
 * activity is created, initListener and then initData are called, in that order. Click wiring uses
 * the fragment itself as the listener, and onClick and refresh do nothing unless overridden.
 */
package com.victor.victorparents.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    protected String TAG = getClass().getSimpleName();


    protected void setOnClickListener(int... ids) {
        View root = getView();
        // getView is null before the view exists and after it is destroyed; in that case the call
        // quietly does nothing.
        if (root == null) {
            return;
        }
        for (int id : ids) {
            root.findViewById(id).setOnClickListener(this);
        }
    }

    /**
     * The view of a fragment that builds it in initView instead of onCreateView.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return initView();
    }

    protected View initView() {
        return null;
    }

    @Override
    public void onClick(View v) {

    }

    public void refresh() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initListener();
        initData();
    }

    protected void initData() {
    }

    protected void initListener() {
    }
}
