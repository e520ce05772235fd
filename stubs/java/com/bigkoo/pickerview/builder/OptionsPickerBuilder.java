// Stand-in for the PickerView library (com.bigkoo.pickerview, not served on Maven Central): only the members this app calls.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

/**
 * Hands the three listeners to a single-wheel OptionsPickerView, always in bottom-sheet form
 * because isDialog is fixed to false.
 */
public class OptionsPickerBuilder {
    private final Context context;
    private final OnOptionsSelectListener selectListener;
    private OnOptionsSelectChangeListener changeListener;
    private View.OnClickListener cancelListener;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.selectListener = listener;
    }

    public OptionsPickerBuilder setOptionsSelectChangeListener(OnOptionsSelectChangeListener listener) {
        this.changeListener = listener;
        return this;
    }

    public OptionsPickerBuilder addOnCancelClickListener(View.OnClickListener listener) {
        this.cancelListener = listener;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(context, selectListener, changeListener, cancelListener, false);
    }
}
