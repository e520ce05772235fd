/*
 * Edit text that shows a clear icon at its end while it has focus and holds text, and empties
 * itself when that icon is tapped. The icon is whatever drawable sits in the end slot at
 * construction. It is kept in a field and hidden at once. The focus and text-change callbacks then
 * put it back into the end slot or take it out. A touch counts as a tap on the icon when it lands
 * in the end padding while the icon is shown.
 */
package com.renrelor.module.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.renrelor.module.R;

public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {
    /**
     * The end drawable captured at construction, or null when none was set; with null the icon
     * never shows and touches always go to the superclass.
     */
    private Drawable mClearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // This runs before the listeners are added, so the icon is captured from the XML slot and
        // hidden before any callback can touch it.
        setClearDrawable();
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    private Drawable getClearDrawable() {
        Drawable drawable = null;
        if (Build.VERSION.SDK_INT >= 17) {
            // Index 2 is the end slot. The relative array is checked first, and the plain right
            // slot is used only when the relative one is empty.
            drawable = getCompoundDrawablesRelative()[2];
        }
        if (drawable == null) {
            drawable = getCompoundDrawables()[2];
        }
        return drawable;
    }

    private void setClearDrawable() {
        mClearDrawable = getClearDrawable();
        setClearIconVisible(false);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable drawable = null;
        if (visible) {
            drawable = mClearDrawable;
        }
        if (Build.VERSION.SDK_INT >= 17) {
            Drawable[] drawables = getCompoundDrawablesRelative();
            setCompoundDrawablesRelative(drawables[0], drawables[1], drawable, drawables[3]);
        } else {
            Drawable[] drawables = getCompoundDrawables();
            setCompoundDrawables(drawables[0], drawables[1], drawable, drawables[3]);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While the icon shows, any touch inside the end padding, which holds the drawable, is
        // consumed. The text is cleared only on ACTION_UP.
        Drawable shown = Build.VERSION.SDK_INT >= 17 ? getCompoundDrawablesRelative()[2] : getCompoundDrawables()[2];
        boolean rtl = Build.VERSION.SDK_INT >= 17 && getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        // In right-to-left layouts the end slot sits on the left, so the hit test uses the left
        // padding instead.
        boolean onIcon = rtl ? event.getX() < getTotalPaddingLeft() : event.getX() > getWidth() - getTotalPaddingRight();
        if (mClearDrawable != null && shown == mClearDrawable && onIcon) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Clearing fires onTextChanged, which hides the icon again because the text is now
                // empty.
                setText("");
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        // Text set while the view is unfocused does not reveal the icon; the icon appears on the
        // next focus if text is present.
        if (isFocused()) {
            setClearIconVisible(getText().length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
