/*
 * Checks where the scanner sends each scanned code. show() turns a text into a black-on-white QR
 * picture and hands it to the scanner's ZXingView, and code() builds the AES-encrypted action/key
 * payload that the codes carry. The tests cover three ways in: the home scan icon, a scanner
 * launched with type 3 for a link holding an activation code, and a page's "scanQrcode" message
 * through the WebView bridge, where the scanned key comes back to the page as a JavaScript
 * callback.
 */
package com.victor.victorparents.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.webkit.WebView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.victor.victorparents.AppTest;
import com.victor.victorparents.ChooseAliveActivity;
import com.victor.victorparents.Home.QuestionDetialActivity;
import com.victor.victorparents.MainActivity;
import com.victor.victorparents.R;
import com.victor.victorparents.WebActivity;
import com.victor.victorparents.login.WriteNoInfoActivity;
import com.victor.victorparents.net.NetModule;
import com.victor.victorparents.parentscollege.TestWebViewActivity;
import com.victor.victorparents.utils.AESUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Method;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

/** Scanning a code (the scanner of the home scan icon, type 3), and the scan a page asks for. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanTest extends AppTest {

    /** Shows the scanner a printed QR code holding text (the camera hands its pictures to the view). */
    static void show(Activity scanner, String text) throws Exception {
        // Each true module of the 300×300 matrix becomes a black pixel and every other pixel
        // white, so the bitmap is a plain printed code at the size the view decodes.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap picture = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                picture.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        ((ZXingView) scanner.findViewById(R.id.zxingview)).decodeQRCode(picture);
    }

    /**
     * The payload is built by string concatenation, so code("giftPack", "g1") encrypts
     * {"action":"giftPack","key":"g1"} with the given 16-character key. The action picks the
     * screen and the key is passed on.
     */
    static String code(String action, String key) throws Exception {
        return AESUtil.Encrypt("{\"action\":\"" + action + "\",\"key\":\"" + key + "\"}", "AES_KEY_16_CHARS");
    }

    @Test
    public void homeScanIconRoutesGiftPackContractAndFamilyCodes() throws Exception {
        signIn(1);
        // The tab 0 extra opens the home tab, where the iv_scan icon sits.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("tab", 0)).setup().get();
        main.findViewById(R.id.iv_scan).performClick();
        // One scanner is kept for all three codes. It stays open after the giftPack and contract
        // scans, which is what lets the later show calls reach it.
        AllScanActivity scanner = next(AllScanActivity.class);

        show(scanner, code("giftPack", "g1"));
        QuestionDetialActivity redeem = next(QuestionDetialActivity.class);
        // The redeem page is expected to load API_DHM with the scanned key as its code parameter.
        assertEquals(NetModule.API_DHM + "?code=g1", shadowOf((WebView) redeem.findViewById(R.id.webView)).getLastLoadedUrl());

        show(scanner, code("contract", "c1"));
        Intent contract = nextScreen();
        assertEquals(TestWebViewActivity.class.getName(), contract.getComponent().getClassName());
        assertEquals(NetModule.H5Url + "/pay.html#/?contractUuid=c1", contract.getStringExtra("url"));
        // A contract code opens the pay page but leaves the scanner running, unlike the family
        // code below.
        assertFalse(scanner.isFinishing());

        show(scanner, code("child_info", "f1"));
        Intent join = nextScreen();
        assertEquals(WriteNoInfoActivity.class.getName(), join.getComponent().getClassName());
        // The family (child_info) code opens the join form in mode 1 with the scanned key, and it
        // closes the scanner.
        assertEquals(1, join.getIntExtra("type", 0));
        assertEquals("f1", join.getStringExtra("key"));
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void activationLinkOpensTheChooser() throws Exception {
        // The scanner is launched directly with type 3, the same type the home scan icon uses.
        AllScanActivity scanner = Robolectric.buildActivity(AllScanActivity.class, new Intent().putExtra("type", 3)).setup().get();
        // The encrypted payload sits in the link's m query parameter. Only the key inside it, a1,
        // is expected to reach the chooser.
        show(scanner, "https://h5.example/a?m=" + code("active", "a1"));
        Intent choose = nextScreen();
        assertEquals(ChooseAliveActivity.class.getName(), choose.getComponent().getClassName());
        assertEquals("a1", choose.getStringExtra("key"));
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void pageScanRequestOpensTheScannerAndAnswersWithTheKey() throws Exception {
        signIn(1);
        // The camera permission is granted beforehand so the page's scan request starts the
        // scanner at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        WebActivity page = Robolectric.buildActivity(WebActivity.class, new Intent().putExtra("url", "http://127.0.0.1/p.html")).setup().get();
        // "app" is the name the page's JavaScript bridge object is registered under. postMessage
        // is found and called by reflection, and setAccessible lets the call through even when the
        // bridge's class is not public.
        Object bridge = shadowOf((WebView) page.findViewById(R.id.webView)).getJavascriptInterface("app");
        Method post = bridge.getClass().getMethod("postMessage", String.class);
        post.setAccessible(true);
        post.invoke(bridge, "{\"method\":\"scanQrcode\",\"callback\":\"onScan\"}");

        Intent open = nextScreen();
        // The scanner is built from the exact intent the page started, so it receives the page's
        // extras. That same intent is used below to match the result to the request.
        AllScanActivity scanner = Robolectric.buildActivity(AllScanActivity.class, open).setup().get();
        show(scanner, code("giftPack", "k9"));
        assertTrue(scanner.isFinishing());
        // Robolectric does not hand results back on its own. receiveResult passes the scanner's
        // result code and intent to the page as the answer to the "open" request.
        shadowOf(page).receiveResult(open, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        // The page answers by loading a javascript: URL that calls the callback named in the
        // request with the key as a quoted string, here onScan("k9").
        assertEquals("javascript:onScan(\"k9\")", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
