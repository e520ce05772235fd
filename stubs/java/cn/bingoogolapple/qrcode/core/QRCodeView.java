// Stand-in for the BGAQRCode library (cn.bingoogolapple.qrcode, not served on Maven Central): only the members this app calls; the camera is a device, so pictures are handed in.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The scan view: a scan box over where the camera picture would be. There is no camera here, so
 * startCamera/startSpot do nothing; a picture handed to decodeQRCode is decoded and its
 * text (null when no code is found) goes to the Delegate.
 */
public abstract class QRCodeView extends FrameLayout {
    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    protected Delegate mDelegate;
    protected final ScanBoxView mScanBoxView;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScanBoxView = new ScanBoxView(context);
        addView(mScanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        this.mDelegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return mScanBoxView;
    }

    /** No camera here: nothing opens. */
    public void startCamera() {
    }

    public void stopCamera() {
    }

    /** No camera frames come here; pictures are decoded through decodeQRCode. */
    public void startSpot() {
    }

    public void startSpotAndShowRect() {
        startSpot();
        mScanBoxView.setShowRect(true);
    }

    /** No camera, so no flashlight. */
    public void openFlashlight() {
    }

    public void closeFlashlight() {
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    /** Decodes the picture file at path (scaled down to at most about 1024 px a side). */
    public void decodeQRCode(String picturePath) {
        Bitmap bitmap = null;
        if (picturePath != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(picturePath, options);
            int sample = 1;
            while (options.outWidth / (sample * 2) >= 1024 || options.outHeight / (sample * 2) >= 1024) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            bitmap = BitmapFactory.decodeFile(picturePath, options);
        }
        decodeQRCode(bitmap);
    }

    public void decodeQRCode(Bitmap bitmap) {
        String result = bitmap == null ? null : processBitmapData(bitmap);
        if (mDelegate != null) {
            mDelegate.onScanQRCodeSuccess(result);
        }
    }

    /** The text of the code in the picture, or null. */
    protected abstract String processBitmapData(Bitmap bitmap);
}
