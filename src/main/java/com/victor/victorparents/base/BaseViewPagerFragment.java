/*
 * Lazy-loading base for ViewPager pages. loadData runs once, and only after the view has been
 * created and the page is visible; whichever of these happens second triggers it. Destroying the
 * view resets the flags, so the next creation loads again.
 */
package com.victor.victorparents.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseViewPagerFragment extends BaseFragment {
    protected View mRootView;
    /**
     * 标志位，标志已经初始化完成。
     */
    private boolean mIsPrepare = false;

    private boolean mIsVisible = false;
    /**
     * 是否已被加载过一次，第二次就不再去请求数据了
     */
    private boolean mIsFirstLoad = true;

    /**
     * 当fragment的ui已经创建完成后，将会调用该方法
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mIsPrepare = true;
        lazyLoad();
    }

    /**
     * 当fragment可见的切换的时候调用此方法
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // If the hint arrives before onViewCreated, nothing loads yet. The lazyLoad call in
        // onViewCreated then finds both flags set and loads.
        if (isVisibleToUser) {
            mIsVisible = true;
            lazyLoad();
        } else {
            mIsVisible = false;
        }
    }

    /**
     * 初始化完成、可见且尚未加载过时才加载数据
     */
    private void lazyLoad() {
        if (mIsPrepare && mIsVisible && mIsFirstLoad) {
            loadData();
            mIsFirstLoad = false;
        }
    }

    /**
     * 当fragment切换到下一个fragment的时候，回掉这个方法，刷新标志位，使其初始化，
     * 然后再次切换回来的时候，可以完成去请求数据
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mIsFirstLoad = true;
        mIsPrepare = false;
        mIsVisible = false;
        // Removes mRootView only when a subclass has set it, detaching it from its old parent so
        // it can be attached again.
        if (mRootView != null) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
    }

    /**
     * 懒加载的要在这里加载数据，然后刷新到界面上面去
     */
    public abstract void loadData();
}
