/*
 * Tints a compat check box's button with two colors, one for the checked state and one for all
 * other states. The constructor reads both colors from the view's XML attributes. It falls back to
 * the theme's primary color for checked and to gray otherwise. It applies the pair as a state list
 * through the compat helper, which also covers older platforms.
 */
package com.renrelor.module.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.R;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

public class CheckBox extends AppCompatCheckBox {
    public CheckBox(Context context) {
        this(context, null);
    }

    public CheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.checkboxStyle);
    }

    public CheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedValue typedValue = new TypedValue();
        // Resolving with references followed means data holds the final color when the theme
        // attribute points at a color resource.
        getContext().getTheme().resolveAttribute(com.renrelor.module.R.attr.colorPrimary, typedValue, true);
        int defCheckedColor = typedValue.data;
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, com.renrelor.module.R.styleable.CheckBox, 0, 0);
        int checkedColor, uncheckedColor;
        try {
            checkedColor = a.getColor(com.renrelor.module.R.styleable.CheckBox_checkBoxCheckedColor, defCheckedColor);
            uncheckedColor = a.getColor(com.renrelor.module.R.styleable.CheckBox_checkBoxColor, Color.GRAY);
        } finally {
            a.recycle();
        }
        // Order matters here. A state list uses the first spec that matches, and the empty spec
        // matches every state, so it must stay last or the checked color would never be picked.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_checked},
                new int[]{},
        };
        int[] colors = new int[]{
                checkedColor,
                uncheckedColor
        };
        ColorStateList myList = new ColorStateList(states, colors);
        CompoundButtonCompat.setButtonTintList(this, myList);
    }
}
