package com.victor.victorparents.custom.flow;

import android.view.View;

import java.util.List;

/**
 * Makes the tag views of a TagFlowLayout from a list. The list is kept, not copied: after
 * changing it, call notifyDataChanged and the layout makes its tags again.
 */
public abstract class TagAdapter<T> {
    private final List<T> mTagDatas;
    private OnDataChangedListener mOnDataChangedListener;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void notifyDataChanged() {
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    interface OnDataChangedListener {
        void onChanged();
    }
}
