// Stand-in for the XUI library (com.xuexiang.xui, not served on Maven Central): only the members this app calls.
package com.xuexiang.xui.adapter.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/** A GridLayoutManager whose vertical scrolling can be turned off. */
public class XGridLayoutManager extends GridLayoutManager {
    private boolean scrollEnabled = true;

    public XGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public XGridLayoutManager setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
        return this;
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }
}
