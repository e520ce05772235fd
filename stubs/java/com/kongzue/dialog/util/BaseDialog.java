// Stand-in for the Kongzue DialogV3 library (com.kongzue.dialog, not served on Maven Central): only the members this app calls.
package com.kongzue.dialog.util;

import android.app.Dialog;

/** Base of the dialogs: each wraps one android Dialog. */
public abstract class BaseDialog {
    protected Dialog dialog;

    public void doDismiss() {
        // A dialog whose activity is gone has no window left to close.
        if (dialog != null && dialog.isShowing() && (dialog.getOwnerActivity() == null || !dialog.getOwnerActivity().isDestroyed())) {
            dialog.dismiss();
        }
    }
}
