// Stand-in for the PickerView library (com.bigkoo.pickerview, not served on Maven Central): only the members this app calls.
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
