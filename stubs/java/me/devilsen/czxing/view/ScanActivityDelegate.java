// Stand-in for the CZXing library (me.devilsen.czxing, not served on Maven Central): only the members this app calls, decoding and encoding through the served zxing core.
package me.devilsen.czxing.view;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import me.devilsen.czxing.code.BarcodeFormat;

public class ScanActivityDelegate {
    public interface OnScanDelegate {
        void onScanResult(@NonNull Activity activity, @NonNull String result, @NonNull BarcodeFormat format);
    }

    public interface OnClickAlbumDelegate {
        void onClickAlbum(Activity activity);

        void onSelectData(int requestCode, Intent data);
    }
}
