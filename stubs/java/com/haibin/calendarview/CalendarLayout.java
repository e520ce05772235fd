// Stand-in for the CalendarView library (com.haibin.calendarview, not served on Maven Central): only the members this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Holds a CalendarView (its child, or else a sibling) and shows it expanded (the whole month) or
 * shrunk (the selected week only).
 */
public class CalendarLayout extends LinearLayout {
    private boolean expanded = true;

    public CalendarLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public boolean isExpand() {
        return expanded;
    }

    public boolean expand() {
        return setExpanded(true);
    }

    public boolean shrink() {
        return setExpanded(false);
    }

    private boolean setExpanded(boolean expand) {
        if (expanded == expand) {
            return false;
        }
        expanded = expand;
        CalendarView calendarView = find(this);
        if (calendarView == null && getParent() instanceof ViewGroup) {
            calendarView = find((ViewGroup) getParent());
        }
        if (calendarView != null) {
            calendarView.setWeekOnly(!expand);
        }
        return true;
    }

    private static CalendarView find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof CalendarView) {
                return (CalendarView) child;
            }
            if (child instanceof CalendarLayout) {
                continue;
            }
            if (child instanceof ViewGroup) {
                CalendarView found = find((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
