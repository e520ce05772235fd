/*
 * Inflates fragment_wisdom and adds no behavior of its own; the lifecycle overrides only call the
 * base class.
 */
package com.victor.victorparents.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.victor.victorparents.R;
import com.victor.victorparents.base.BaseFragment;

public class WisdomFragment extends BaseFragment {
    public WisdomFragment() {
        // Required empty public constructor
    }

    public static WisdomFragment newInstance() {
        WisdomFragment fragment = new WisdomFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wisdom, container, false);
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    /**
     * The switch has no cases and, unlike NewActionFragment, does not call super.onClick, so taps
     * routed here do nothing.
     */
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
}
