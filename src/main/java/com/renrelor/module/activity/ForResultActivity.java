/*
 * Lets callers start activities with a callback instead of overriding onActivityResult. Each call
 * stores its listener under a request code, and the matching result removes it and invokes it
 * once.
 */
package com.renrelor.module.activity;

import android.content.Intent;
import android.util.SparseArray;

public abstract class ForResultActivity extends PermissionRequestActivity {
    public SparseArray<ResultListener> mActivityResultCallback = new SparseArray<>();

    public void startActivityForResult(Intent intent, ResultListener listener) {
        // A null listener means nothing is started.
        if (listener == null) return;
        int requestCode = getRequestCode(mActivityResultCallback);
        mActivityResultCallback.put(requestCode, listener);
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mActivityResultCallback.indexOfKey(requestCode) >= 0) {
            ResultListener listener = mActivityResultCallback.get(requestCode);
            // The entry is deleted before the callback runs, so a listener can start a new request
            // safely; results with unknown codes are ignored.
            mActivityResultCallback.delete(requestCode);
            listener.onResult(resultCode, data);
        }
    }

    public static abstract class ResultListener {
        public void onResult(int resultCode, Intent data) {
        }
    }
}
