package com.victor.victorparents.custom;

import android.content.Context;
import android.util.AttributeSet;

import com.renrelor.module.ui.ExpandTextView;

/**
 * The folding text of the video feed: the module's ExpandTextView under the name the feed's
 * layouts and adapters use.
 */
public class ExpandableTextView extends ExpandTextView {

    public ExpandableTextView(Context context) {
        super(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
