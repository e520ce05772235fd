// Stand-in for the PickerView library (com.bigkoo.pickerview, not served on Maven Central): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/** One wheel of options (the only level this app uses); the second and third positions are 0. */
public class OptionsPickerView<T> extends BasePickerView {
    /**
     * Lists the options on one NumberPicker, each labelled by String.valueOf, whereas the library
     * offers up to three linked wheels and labels an IPickerViewData item by its
     * getPickerViewText.
     */
    private final OnOptionsSelectListener selectListener;
    private final OnOptionsSelectChangeListener changeListener;
    private final NumberPicker picker;

    public OptionsPickerView(Context context, OnOptionsSelectListener selectListener,
                             OnOptionsSelectChangeListener changeListener, View.OnClickListener cancelListener, boolean isDialog) {
        super(context, isDialog, cancelListener);
        this.selectListener = selectListener;
        this.changeListener = changeListener;
        picker = new NumberPicker(context);
        picker.setWrapSelectorWheel(false);
        picker.setOnValueChangedListener((p, oldVal, newVal) -> {
            if (this.changeListener != null) {
                this.changeListener.onOptionsSelectChanged(newVal, 0, 0);
            }
        });
        wheels.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }

    public void setPicker(List<T> options1Items) {
        String[] texts = new String[Math.max(1, options1Items.size())];
        texts[0] = "";
        for (int i = 0; i < options1Items.size(); i++) {
            texts[i] = String.valueOf(options1Items.get(i));
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
        picker.setValue(0);
    }

    @Override
    protected void onSubmit(View submit) {
        if (selectListener != null) {
            selectListener.onOptionsSelect(picker.getValue(), 0, 0, submit);
        }
    }
}
