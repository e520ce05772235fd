// Stand-in for the CZXing library (me.devilsen.czxing, not served on Maven Central): only the members this app calls, decoding and encoding through the served zxing core.
package me.devilsen.czxing.code;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;

import java.util.EnumMap;
import java.util.Map;

/** Draws a QR code with zxing core. */
public class BarcodeWriter {
    private static final int QUIET_ZONE = 1;

    /**
     * A size x size picture of the QR code of content, dark modules in color on white, with the
     * logo (if any) in its middle; null if the content cannot be encoded.
     */
    public Bitmap write(String content, int size, int color, Bitmap logo) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        ByteMatrix matrix;
        try {
            matrix = Encoder.encode(content, logo == null ? ErrorCorrectionLevel.M : ErrorCorrectionLevel.H, hints).getMatrix();
        } catch (WriterException e) {
            return null;
        }
        int modules = matrix.getWidth() + 2 * QUIET_ZONE;
        int scale = Math.max(1, size / modules);
        int offset = (size - modules * scale) / 2 + QUIET_ZONE * scale;
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                int mx = (x - offset) / scale;
                int my = (y - offset) / scale;
                boolean dark = x >= offset && y >= offset && mx < matrix.getWidth() && my < matrix.getHeight() && matrix.get(mx, my) == 1;
                pixels[y * size + x] = dark ? color : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
        if (logo != null) {
            int logoSize = size / 5;
            int left = (size - logoSize) / 2;
            new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, left, left + logoSize, left + logoSize), null);
        }
        return bitmap;
    }
}
