/*
 * Tints the check box's button with a ColorStateList built during construction. The checked colour
 * comes from the view's styleable attributes, falling back to the theme's colorPrimary, and the
 * unchecked colour falls back to grey. The shorter constructors chain into the three-argument one,
 * so every creation path applies the tint.
 */
package com.victor.victorparents.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

import com.victor.victorparents.R;

/**
 * 兼容多版本的CheckBox
 */
public class CheckBox extends AppCompatCheckBox {

    public CheckBox(Context context) {
        this(context, null);
    }

    public CheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.checkboxStyle);
    }

    @SuppressLint("RestrictedApi")
    public CheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedValue value = new TypedValue ();
        // With resolveRefs true, references are followed so value.data holds the final colour int.
        getContext().getTheme().resolveAttribute(R.attr.colorPrimary, value, true);
        final int colorPrimary = value.data;
        TypedArray a;

        int colorControlNormal,colorControlActivated;

        a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CheckBox,0, 0);
        try {
            // styleable indices: 0 = activated colour, 1 = normal colour
            colorControlActivated= a.getColor(0,colorPrimary);
            colorControlNormal = a.getColor(1,Color.GRAY);
        } finally {
            // Recycling in finally releases the TypedArray even if reading a colour throws.
            a.recycle();
        }

        // States are matched in order and the first match wins; the empty set matches every state,
        // so it must stay last or the checked colour never shows.
        int[][] states = new int[][]{

                new int[]{android.R.attr.state_checked},
                new int[]{}
        };

        int[] colors = new int[]{colorControlActivated, colorControlNormal};
        ColorStateList myList = new ColorStateList(states, colors);
        CompoundButtonCompat.setButtonTintList(this, myList);
    }

}
