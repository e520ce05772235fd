// Stand-in for the XUI library (com.xuexiang.xui, not served on Maven Central): only the members this app calls.
package com.xuexiang.xui.adapter.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** A LinearLayoutManager whose scrolling can be turned off. */
public class XLinearLayoutManager extends LinearLayoutManager {
    private boolean scrollEnabled = true;

    public XLinearLayoutManager(Context context) {
        super(context);
    }

    public XLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public XLinearLayoutManager setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
        return this;
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return scrollEnabled && super.canScrollHorizontally();
    }
}
