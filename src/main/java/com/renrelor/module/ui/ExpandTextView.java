/*
 * Vertical layout holding a text view and, below it, a toggle button that either collapses the
 * text to a set number of lines or shows all of it. The text, size, color, line limit, icons and
 * labels come from XML attributes at construction. Each state change goes through updateView,
 * which reads the full line count before deciding whether the button is needed. onLayout repeats
 * that check when the bounds change, because the line count is only known after layout.
 */
package com.renrelor.module.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.transition.TransitionManager;

import com.renrelor.module.R;

public class ExpandTextView extends LinearLayout implements View.OnClickListener {
    /**
     * True while the full text is shown; construction and setText reset it to collapsed.
     */
    private boolean mExpand;
    private TextView mText;
    private TextView mBtn;
    private Drawable mMore;
    private Drawable mLess;
    private String mExpandText;
    private String mShrinkText;
    /**
     * Collapsed line limit, 4 unless the maxLines attribute sets another value.
     */
    private int mMaxLines;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        mText = new TextView(context);
        mText.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mText);

        mBtn = new TextView(context);
        mBtn.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mBtn.setOnClickListener(this);
        addView(mBtn);

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ExpandTextView, 0, 0);
        try {
            mText.setText(a.getString(R.styleable.ExpandTextView_text));
            mText.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(R.styleable.ExpandTextView_textSize, (int) mText.getTextSize()));
            mText.setTextColor(a.getColor(R.styleable.ExpandTextView_textColor, mText.getCurrentTextColor()));

            mMaxLines = a.getInt(R.styleable.ExpandTextView_maxLines, 4);
            mMore = a.getDrawable(R.styleable.ExpandTextView_moreIcon);
            if (mMore == null) {
                mMore = getResources().getDrawable(R.drawable.ic_expand_more_black_24dp);
            }
            mLess = a.getDrawable(R.styleable.ExpandTextView_lessIcon);
            if (mLess == null) {
                mLess = getResources().getDrawable(R.drawable.ic_expand_less_black_24dp);
            }
            int size = mBtn.getLineHeight();
            // Compound drawables need explicit bounds, so both icons are sized as a square about
            // one line of button text high.
            mMore.setBounds(1, 1, size, size);
            mLess.setBounds(1, 1, size, size);

            mExpandText = a.getString(R.styleable.ExpandTextView_expandText);
            if (TextUtils.isEmpty(mExpandText)) {
                // Default button label, used when the attribute is missing or empty.
                mExpandText = "展开";
            }
            mShrinkText = a.getString(R.styleable.ExpandTextView_shrinkText);
            if (TextUtils.isEmpty(mShrinkText)) {
                mShrinkText = "收起";
            }
            mBtn.setPadding(0, a.getDimensionPixelSize(R.styleable.ExpandTextView_paddingTop, 0), 0, 0);
        } finally {
            a.recycle();
        }
        mExpand = false;
        updateView();
    }

    public void setText(String text) {
        mText.setText(text);
        mExpand = false;
        updateView();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            updateView();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    private void updateView() {
        // This branch does not touch the button's visibility, so the button stays as the collapsed
        // branch left it.
        if (mExpand) {
            mText.setMaxLines(Integer.MAX_VALUE);
            mBtn.setText(mShrinkText);
            mBtn.setCompoundDrawables(null, null, mLess, null);
        } else {
            // The limit is lifted first so getLineCount reports the whole text. With a limit of 4,
            // six lines show the button and cut the text to 4 lines, while three lines hide the
            // button. A count of 0, as before the first layout, takes the button branch.
            mText.setMaxLines(Integer.MAX_VALUE);
            if (mText.getLineCount() > 0 && mText.getLineCount() <= mMaxLines) {
                mBtn.setVisibility(GONE);
            } else {
                mBtn.setVisibility(VISIBLE);
                mText.setMaxLines(mMaxLines);
                mBtn.setText(mExpandText);
                mBtn.setCompoundDrawables(null, null, mMore, null);
            }
        }
        if (!isLayoutRequested()) {
            requestLayout();
        }
    }

    @Override
    public void onClick(View view) {
        mExpand = !mExpand;
        updateView();
        // This is called after the views are updated but before the next layout pass, so the old
        // bounds are still captured and the height change is animated.
        TransitionManager.beginDelayedTransition(this);
    }
}
