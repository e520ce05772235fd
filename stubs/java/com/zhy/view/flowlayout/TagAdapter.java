// Stand-in for the FlowLayout library (com.zhy.view.flowlayout, not served on Maven Central): only the members this app calls.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/** Gives TagFlowLayout one view per item of its list. */
public abstract class TagAdapter<T> {
    private final List<T> datas;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
