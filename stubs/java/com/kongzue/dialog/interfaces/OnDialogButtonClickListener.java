// Stand-in for the Kongzue DialogV3 library (com.kongzue.dialog, not served on Maven Central): only the members this app calls.
package com.kongzue.dialog.interfaces;

import android.view.View;

import com.kongzue.dialog.util.BaseDialog;

/** Returning true keeps the dialog open (the listener handles closing); false lets it close. */
public interface OnDialogButtonClickListener {
    boolean onClick(BaseDialog baseDialog, View v);
}
