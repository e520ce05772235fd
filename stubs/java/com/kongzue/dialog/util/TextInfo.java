// Stand-in for the Kongzue DialogV3 library (com.kongzue.dialog, not served on Maven Central): only the members this app calls.
package com.kongzue.dialog.util;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

/** Text looks for a dialog part; unset values leave the TextView as it is. */
public class TextInfo {
    private int fontSize = -1;
    private int gravity = -1;
    private Integer fontColor;
    private boolean bold;

    public TextInfo setFontSize(int fontSize) {
        this.fontSize = fontSize;
        return this;
    }

    public TextInfo setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public TextInfo setFontColor(int fontColor) {
        this.fontColor = fontColor;
        return this;
    }

    public TextInfo setBold(boolean bold) {
        this.bold = bold;
        return this;
    }

    /** Applies these looks to a text view (font size in sp). */
    public void apply(TextView textView) {
        if (textView == null) {
            return;
        }
        if (fontSize > 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        }
        if (gravity != -1) {
            textView.setGravity(gravity);
        }
        if (fontColor != null) {
            textView.setTextColor(fontColor);
        }
        textView.setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
    }
}
