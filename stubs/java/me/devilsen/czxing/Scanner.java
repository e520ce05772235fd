// Stand-in for the CZXing library (me.devilsen.czxing, not served on Maven Central): only the members this app calls, decoding and encoding through the served zxing core.
package me.devilsen.czxing;

import android.app.Activity;

import java.util.List;

import me.devilsen.czxing.view.ScanActivityDelegate;

/**
 * Options of the camera scan screen. The camera is a device this stand-in does not have: the
 * setters keep nothing that could be shown and start() opens no screen, so no result comes back.
 */
public class Scanner {
    private Scanner() {
    }

    public static Scanner with(Activity activity) {
        return new Scanner();
    }

    public Scanner setMaskColor(int color) {
        return this;
    }

    public Scanner setBorderColor(int color) {
        return this;
    }

    public Scanner setBorderSize(int size) {
        return this;
    }

    public Scanner setCornerColor(int color) {
        return this;
    }

    public Scanner setScanLineColors(List<Integer> colors) {
        return this;
    }

    public Scanner setScanMode(int mode) {
        return this;
    }

    public Scanner setTitle(String title) {
        return this;
    }

    public Scanner showAlbum(boolean show) {
        return this;
    }

    public Scanner setScanNoticeText(String text) {
        return this;
    }

    public Scanner setFlashLightOnText(String text) {
        return this;
    }

    public Scanner setFlashLightOffText(String text) {
        return this;
    }

    public Scanner setFlashLightOnDrawable(int drawable) {
        return this;
    }

    public Scanner setFlashLightOffDrawable(int drawable) {
        return this;
    }

    public Scanner setOnClickAlbumDelegate(ScanActivityDelegate.OnClickAlbumDelegate delegate) {
        return this;
    }

    public Scanner setOnScanResultDelegate(ScanActivityDelegate.OnScanDelegate delegate) {
        return this;
    }

    public void start() {
    }
}
