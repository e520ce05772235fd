// Stand-in for the CZXing library (me.devilsen.czxing, not served on Maven Central): only the members this app calls, decoding and encoding through the served zxing core.
package me.devilsen.czxing.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapUtil {
    private static final int MAX_SIDE = 1024;

    /** The picture at path, scaled down by powers of two to at most about 1024 px a side; null if it cannot be read. */
    public static Bitmap getDecodeAbleBitmap(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= MAX_SIDE || options.outHeight / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
