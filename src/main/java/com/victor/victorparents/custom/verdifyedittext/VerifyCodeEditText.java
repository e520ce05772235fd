/*
 * Builds its views in code: a row of six bordered TextViews, then an EditText added after it. The
 * FrameLayout draws the EditText on top, with no background, no cursor and transparent text, so it
 * takes the touches and typing while only the boxes show what was typed. A TextWatcher copies the
 * text into the boxes after each change and then notifies the listener.
 */
package com.victor.victorparents.custom.verdifyedittext;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Six-box code input: a row of six boxes under a see-through EditText that takes the digits.
 * Each box shows one digit; the sixth digit reports the whole code through onComplete.
 */
public class VerifyCodeEditText extends FrameLayout {
    /**
     * COUNT sets both the number of boxes and the LengthFilter maximum, so the text never has more
     * characters than there are boxes.
     */
    private static final int COUNT = 6;
    private EditText mEditText;
    private TextView[] mBoxes = new TextView[COUNT];
    private OnInputListener mOnInputListener;

    public VerifyCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The density turns dp into pixels. Example: at density 3, each box is 144 px high, with a
        // 12 px corner radius, a 3 px stroke and 12 px margins.
        float density = getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < COUNT; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(22);
            box.setTextColor(Color.parseColor("#333333"));
            GradientDrawable border = new GradientDrawable();
            border.setCornerRadius(4 * density);
            border.setStroke((int) density, Color.parseColor("#CCCCCC"));
            box.setBackground(border);
            // A width of 0 with weight 1 splits the row's width equally among the six boxes.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, (int) (48 * density), 1);
            params.setMargins((int) (4 * density), 0, (int) (4 * density), 0);
            row.addView(box, params);
            mBoxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mEditText = new EditText(context);
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(COUNT)});
        mEditText.setBackground(null);
        mEditText.setTextColor(Color.TRANSPARENT);
        mEditText.setCursorVisible(false);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String value = s.toString();
                // Every box is rewritten on each change, so deleting characters empties the
                // trailing boxes. Example: "123" fills boxes 0 to 2 and clears boxes 3 to 5.
                for (int i = 0; i < COUNT; i++) {
                    mBoxes[i].setText(i < value.length() ? String.valueOf(value.charAt(i)) : "");
                }
                // The boxes are updated before this check, so the display works even when no
                // listener is set.
                if (mOnInputListener == null) {
                    return;
                }
                // Empty text calls only onClear. Any other text calls onChange, and at exactly six
                // characters onComplete follows onChange.
                if (value.length() == 0) {
                    mOnInputListener.onClear();
                } else {
                    mOnInputListener.onChange(value);
                    if (value.length() == COUNT) {
                        mOnInputListener.onComplete(value);
                    }
                }
            }
        });
        // MATCH_PARENT in both directions makes the EditText cover the whole row, so a tap on any
        // box reaches it.
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Text set on this EditText directly goes through the same watcher, so the boxes and the
     * listener follow it.
     */
    public EditText getEditText() {
        return mEditText;
    }

    /**
     * Setting empty text fires the watcher, which clears every box and calls onClear when a
     * listener is set.
     */
    public void clearInputValue() {
        mEditText.setText("");
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        mOnInputListener = onInputListener;
    }

    public interface OnInputListener {
        void onComplete(String str);

        void onChange(String str);

        void onClear();
    }
}
