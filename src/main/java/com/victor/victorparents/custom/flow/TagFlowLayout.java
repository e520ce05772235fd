package com.victor.victorparents.custom.flow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A FlowLayout of tags made by a TagAdapter. A tap on a tag reports its view and position;
 * setLimit(true) shows only the first LIMIT_LINES lines.
 */
public class TagFlowLayout extends FlowLayout {
    /**
     * Lines shown while the tags are limited.
     */
    private static final int LIMIT_LINES = 2;
    private TagAdapter mTagAdapter;
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        mTagAdapter.setOnDataChangedListener(this::changeAdapter);
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            View tagView = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            final int position = i;
            tagView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(v, position, this);
                    }
                }
            });
            addView(tagView);
        }
    }

    public void setLimit(boolean limit) {
        mMaxLines = limit ? LIMIT_LINES : 0;
        requestLayout();
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public interface OnTagClickListener {
        /**
         * @param onClickListener the click listener the layout put on this tag view
         */
        void onTagClick(View view, int position, View.OnClickListener onClickListener);
    }
}
