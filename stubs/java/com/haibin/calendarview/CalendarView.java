// Stand-in for the CalendarView library (com.haibin.calendarview, not served on Maven Central): only the members this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * A month grid: a row of week-day names and six rows of day cells (TextViews showing the day and,
 * for a marked day, its scheme text in the scheme colour). Tapping a day selects it; paging to
 * another month selects today in the current month, else the 1st; both report to the listener.
 */
public class CalendarView extends LinearLayout {
    /**
     * Draws the month with plain TextViews instead of the library's canvas-drawn month and week
     * views, rebuilding all 42 cells and their click handlers in render after each change of
     * month, selection, marks or week start.
     */
    public interface OnCalendarSelectListener {
        /**
         * This stub never calls it, as it has no date range; the library calls it when a day
         * outside its minimum and maximum range is tapped.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};

    private final int curYear;
    private final int curMonth;
    private final int curDay;
    private int shownYear;
    private int shownMonth;
    private int selectedDay;
    private boolean weekStartsOnMonday;
    private boolean weekOnly;
    private Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener selectListener;
    private OnYearChangeListener yearChangeListener;
    private final TextView[] weekNames = new TextView[7];
    private final LinearLayout[] rows = new LinearLayout[6];
    private final TextView[] cells = new TextView[42];

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar today = java.util.Calendar.getInstance();
        curYear = today.get(java.util.Calendar.YEAR);
        curMonth = today.get(java.util.Calendar.MONTH) + 1;
        curDay = today.get(java.util.Calendar.DAY_OF_MONTH);
        shownYear = curYear;
        shownMonth = curMonth;
        selectedDay = curDay;
        int pad = (int) (6 * getResources().getDisplayMetrics().density);

        LinearLayout header = new LinearLayout(context);
        for (int i = 0; i < 7; i++) {
            weekNames[i] = new TextView(context);
            weekNames[i].setGravity(Gravity.CENTER);
            weekNames[i].setPadding(0, pad, 0, pad);
            header.addView(weekNames[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        for (int r = 0; r < 6; r++) {
            rows[r] = new LinearLayout(context);
            for (int c = 0; c < 7; c++) {
                TextView cell = new TextView(context);
                cell.setGravity(Gravity.CENTER);
                cell.setPadding(0, pad, 0, pad);
                cell.setLines(2);
                cells[r * 7 + c] = cell;
                rows[r].addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            addView(rows[r], new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        render();
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    /** The selected day is reported once more (not as a click) after the listener is set. */
    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.selectListener = listener;
        if (listener != null) {
            post(() -> {
                if (selectListener != null) {
                    selectListener.onCalendarSelect(selected(), false);
                }
            });
        }
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        this.yearChangeListener = listener;
    }

    public void setWeekStarWithMon() {
        weekStartsOnMonday = true;
        render();
    }

    /** Marks days; the map is keyed by Calendar.toString() (yyyyMMdd). */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates == null ? new HashMap<>() : schemeDates;
        render();
    }

    public void scrollToCurrent() {
        showMonth(curYear, curMonth);
    }

    /**
     * smoothScroll is ignored: the month changes at once, with none of the library's paging
     * animation.
     */
    public void scrollToNext(boolean smoothScroll) {
        showMonth(shownMonth == 12 ? shownYear + 1 : shownYear, shownMonth == 12 ? 1 : shownMonth + 1);
    }

    public void scrollToPre(boolean smoothScroll) {
        showMonth(shownMonth == 1 ? shownYear - 1 : shownYear, shownMonth == 1 ? 12 : shownMonth - 1);
    }

    /** Shows only the week of the selected day (CalendarLayout shrunk) or the whole month. */
    void setWeekOnly(boolean weekOnly) {
        this.weekOnly = weekOnly;
        render();
    }

    private void showMonth(int year, int month) {
        int oldYear = shownYear;
        shownYear = year;
        shownMonth = month;
        selectedDay = year == curYear && month == curMonth ? curDay : 1;
        render();
        if (year != oldYear && yearChangeListener != null) {
            yearChangeListener.onYearChange(year);
        }
        if (selectListener != null) {
            selectListener.onCalendarSelect(selected(), false);
        }
    }

    /** The selected day, with the scheme set for it if any. */
    private Calendar selected() {
        Calendar calendar = new Calendar();
        calendar.setYear(shownYear);
        calendar.setMonth(shownMonth);
        calendar.setDay(selectedDay);
        Calendar marked = schemes.get(calendar.toString());
        if (marked != null) {
            calendar.setScheme(marked.getScheme());
            calendar.setSchemeColor(marked.getSchemeColor());
        }
        return calendar;
    }

    private void render() {
        int firstWeekDay = weekStartsOnMonday ? 1 : 0;
        for (int i = 0; i < 7; i++) {
            weekNames[i].setText(WEEK_NAMES[(i + firstWeekDay) % 7]);
        }
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(shownYear, shownMonth - 1, 1);
        int offset = (first.get(java.util.Calendar.DAY_OF_WEEK) - 1 - firstWeekDay + 7) % 7;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        int selectedRow = (offset + selectedDay - 1) / 7;
        for (int i = 0; i < 42; i++) {
            TextView cell = cells[i];
            final int day = i - offset + 1;
            cell.setOnClickListener(null);
            cell.setBackgroundColor(Color.TRANSPARENT);
            // Cells before the 1st and after the last day stay blank and unclickable here, while
            // the library by default fills them with the neighbouring months' days.
            if (day < 1 || day > days) {
                cell.setText("");
                cell.setClickable(false);
                continue;
            }
            Calendar calendar = new Calendar();
            calendar.setYear(shownYear);
            calendar.setMonth(shownMonth);
            calendar.setDay(day);
            Calendar marked = schemes.get(calendar.toString());
            String mark = marked == null ? "" : (marked.getScheme() == null || marked.getScheme().isEmpty() ? "•" : marked.getScheme());
            cell.setText(day + "\n" + mark);
            cell.setTextColor(marked != null ? marked.getSchemeColor() : Color.DKGRAY);
            boolean today = shownYear == curYear && shownMonth == curMonth && day == curDay;
            cell.setTypeface(null, today ? Typeface.BOLD : Typeface.NORMAL);
            if (day == selectedDay) {
                cell.setBackgroundColor(Color.rgb(230, 230, 250));
            }
            cell.setOnClickListener(v -> {
                selectedDay = day;
                render();
                if (selectListener != null) {
                    selectListener.onCalendarSelect(selected(), true);
                }
            });
        }
        for (int r = 0; r < 6; r++) {
            boolean used = r * 7 < offset + days;
            rows[r].setVisibility(used && (!weekOnly || r == selectedRow) ? VISIBLE : GONE);
        }
    }
}
