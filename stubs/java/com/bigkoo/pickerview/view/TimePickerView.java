// Stand-in for the PickerView library (com.bigkoo.pickerview, not served on Maven Central): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Wheels for year, month, day, hour, minute and second, each shown when its flag in type is set.
 * The chosen time is kept within [start, end]; fields without a wheel keep the initial date's value.
 */
public class TimePickerView extends BasePickerView {
    /**
     * Uses Android NumberPickers in place of the library's own wheel views, with each unit label
     * formatted into the wheel's values.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final OnTimeSelectListener selectListener;
    private final OnTimeSelectChangeListener changeListener;
    private final Calendar start;
    private final Calendar end;
    private final Calendar current;
    private final NumberPicker[] pickers = new NumberPicker[6];

    public TimePickerView(Context context, OnTimeSelectListener selectListener, OnTimeSelectChangeListener changeListener,
                          View.OnClickListener cancelListener, boolean[] type, boolean isDialog,
                          Calendar start, Calendar end, Calendar date) {
        super(context, isDialog, cancelListener);
        this.selectListener = selectListener;
        this.changeListener = changeListener;
        if (start == null) {
            start = Calendar.getInstance();
            start.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        if (end == null) {
            end = Calendar.getInstance();
            end.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        this.start = start;
        this.end = end;
        current = Calendar.getInstance();
        if (date != null) {
            current.setTimeInMillis(date.getTimeInMillis());
        }
        clamp();
        for (int i = 0; i < 6; i++) {
            if (type == null || (i < type.length && type[i])) {
                final int label = i;
                NumberPicker picker = new NumberPicker(context);
                picker.setFormatter(value -> value + LABELS[label]);
                // Every wheel but the year wraps round here, while the library's wheels wrap only
                // after setCyclic(true).
                picker.setWrapSelectorWheel(i != 0);
                picker.setOnValueChangedListener((p, oldVal, newVal) -> {
                    readPickers();
                    if (this.changeListener != null) {
                        this.changeListener.onTimeSelectChanged(current.getTime());
                    }
                });
                pickers[i] = picker;
                wheels.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        writePickers();
    }

    /** Takes the wheels' values into the current time, keeps it in range and shows it again. */
    private void readPickers() {
        int[] values = new int[6];
        for (int i = 0; i < 6; i++) {
            values[i] = pickers[i] != null ? pickers[i].getValue() : displayed(i);
        }
        current.set(Calendar.DAY_OF_MONTH, 1);
        current.set(Calendar.YEAR, values[0]);
        current.set(Calendar.MONTH, values[1] - 1);
        current.set(Calendar.DAY_OF_MONTH, Math.min(values[2], current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        current.set(Calendar.HOUR_OF_DAY, values[3]);
        current.set(Calendar.MINUTE, values[4]);
        current.set(Calendar.SECOND, values[5]);
        clamp();
        writePickers();
    }

    private void clamp() {
        if (current.before(start)) {
            current.setTimeInMillis(start.getTimeInMillis());
        } else if (current.after(end)) {
            current.setTimeInMillis(end.getTimeInMillis());
        }
    }

    /** The value a wheel shows for field i: months count from 1. */
    private int displayed(int i) {
        return current.get(FIELDS[i]) + (i == 1 ? 1 : 0);
    }

    private void writePickers() {
        // Only the year wheel follows the range; the month, day and time wheels always span their
        // whole field, and clamp pulls an out-of-range pick back afterwards, whereas the library
        // narrows those wheels in the range's first and last year.
        int[] max = {end.get(Calendar.YEAR), 12, current.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        int[] min = {start.get(Calendar.YEAR), 1, 1, 0, 0, 0};
        for (int i = 0; i < 6; i++) {
            if (pickers[i] != null) {
                pickers[i].setMinValue(min[i]);
                pickers[i].setMaxValue(max[i]);
                pickers[i].setValue(displayed(i));
            }
        }
    }

    @Override
    protected void onSubmit(View submit) {
        readPickers();
        if (selectListener != null) {
            selectListener.onTimeSelect(current.getTime(), submit);
        }
    }
}
