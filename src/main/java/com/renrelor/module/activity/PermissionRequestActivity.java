/*
 * Keeps a listener for each request code, from performRequestPermissions until
 * onRequestPermissionsResult hands the system's answer back. The listener is called only when
 * every permission asked for is granted.
 */
package com.renrelor.module.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Asks for permissions and runs the listener once all are granted. Every activity of the chain
 * is registered with ActivityManager while it lives.
 */
public abstract class PermissionRequestActivity extends DebugActivity {
    /**
     * Maps each request code to its listener while the system has not yet answered.
     */
    private final SparseArray<PermissionsResultListener> mPermissionCallback = new SparseArray<>();

    public static abstract class PermissionsResultListener {
        public void onPermissionGranted() {
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.add(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.remove(this);
    }

    public void performRequestPermissions(String[] permissions, PermissionsResultListener listener) {
        boolean granted = true;
        for (String p : permissions) {
            // All must be granted; an empty array leaves granted true and calls the listener at
            // once.
            granted &= ContextCompat.checkSelfPermission(this, p) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            listener.onPermissionGranted();
            return;
        }
        // The listener waits under the lowest free code until the result arrives.
        int requestCode = getRequestCode(mPermissionCallback);
        mPermissionCallback.put(requestCode, listener);
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsResultListener listener = mPermissionCallback.get(requestCode);
        // A code not in the map belongs to some other request and is left alone.
        if (listener == null) {
            return;
        }
        // The entry is removed before the checks, so a denied or empty answer frees the code too;
        // the listener is never told of a denial.
        mPermissionCallback.delete(requestCode);
        // An empty grantResults means the request was interrupted, so nothing is called.
        if (grantResults.length == 0) {
            return;
        }
        for (int r : grantResults) {
            if (r != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        listener.onPermissionGranted();
    }

    /**
     * The lowest request code (1 to 0xffff, the range FragmentActivity allows) not yet in use.
     */
    protected int getRequestCode(SparseArray<?> pending) {
        // Counts up from 1 past codes in use: with 1 and 2 pending it returns 3. The scan stops at
        // 0xffff.
        int code = 1;
        while (pending.indexOfKey(code) >= 0 && code < 0xffff) {
            code++;
        }
        return code;
    }
}
