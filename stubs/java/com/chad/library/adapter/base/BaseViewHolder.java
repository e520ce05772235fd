// Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseViewHolder (not served on Maven Central): the served 3.x keeps it in package viewholder.
package com.chad.library.adapter.base;

import android.view.View;

public class BaseViewHolder extends com.chad.library.adapter.base.viewholder.BaseViewHolder {
    public BaseViewHolder(View view) {
        super(view);
    }
}
