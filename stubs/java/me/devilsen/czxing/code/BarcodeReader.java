// Stand-in for the CZXing library (me.devilsen.czxing, not served on Maven Central): only the members this app calls, decoding and encoding through the served zxing core.
package me.devilsen.czxing.code;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

/** Reads a barcode or QR code from a picture with zxing core. */
public class BarcodeReader {
    private static final BarcodeReader INSTANCE = new BarcodeReader();

    public static BarcodeReader getInstance() {
        return INSTANCE;
    }

    /** The code found in the picture, or null when there is none (or no picture). */
    public CodeResult read(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        MultiFormatReader reader = new MultiFormatReader();
        Result result;
        try {
            result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
        } catch (NotFoundException e) {
            try {
                result = reader.decode(new BinaryBitmap(new GlobalHistogramBinarizer(source)), hints);
            } catch (NotFoundException e2) {
                return null;
            }
        }
        return new CodeResult(result.getText(), BarcodeFormat.valueOf(result.getBarcodeFormat().name()));
    }
}
