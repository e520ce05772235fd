/*
 * Drives the H5 pages in GuideAcitiveActivity and QuestionDetialActivity the way page script
 * would, through the JavaScript interface registered on their WebView as "app". post wraps a cmd
 * and its data in the bridge message JSON, calls postMessage on that interface by reflection and
 * drains the main looper. Replies are read back as the last URL the WebView loaded, and started
 * screens are checked in order with next. The tests cover the token and uuid answers, the course,
 * pay, scan and class-choice screens each cmd opens, and the "redemption" flag in Settings that
 * decides whether leaving asks first.
 */
package com.victor.victorparents.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.renrelor.module.utils.Settings;
import com.victor.victorparents.AppTest;
import com.victor.victorparents.R;
import com.victor.victorparents.course.CourseWebDetialActivity;
import com.victor.victorparents.course.MutiChooseClassesListActivity;
import com.victor.victorparents.course.MyCourseActivity;
import com.victor.victorparents.course.PayActivity;
import com.victor.victorparents.net.NetModule;
import com.victor.victorparents.scan.AllScanActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;
import java.util.List;

/** H5 activation (GuideAcitiveActivity) and redeem (QuestionDetialActivity with API_DHM): the page's JS bridge "app". */
public class H5BridgeTest extends AppTest {

    /**
     * Every page here keeps its WebView under R.id.webView; its shadow holds the registered
     * interfaces and the last loaded URL.
     */
    private static WebView web(Activity page) {
        return page.findViewById(R.id.webView);
    }

    /** What the page posts through app.postMessage. */
    private static void post(Activity page, String action, String cmd, String data) throws Exception {
        // The bridge's class is not named in this test, so postMessage is looked up by reflection;
        // setAccessible lets the call work even if that class is not public.
        Object bridge = shadowOf(web(page)).getJavascriptInterface("app");
        Method m = bridge.getClass().getMethod("postMessage", String.class);
        m.setAccessible(true);
        // The message always carries messageId "m1", which the reply must echo; data is spliced in
        // unquoted, so it must be valid JSON such as "{}" or "{\"courseUuid\":\"cu1\"}".
        m.invoke(bridge, "{\"action\":\"" + action + "\",\"messageId\":\"m1\",\"data\":{\"cmd\":\"" + cmd + "\",\"data\":" + data + "}}");
        // Runs whatever the bridge posted to the main thread, so the reply URL or started intent
        // exists before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    private static String lastUrl(Activity page) {
        return shadowOf(web(page)).getLastLoadedUrl();
    }

    /**
     * Takes the next started intent from nextScreen and fails unless it targets cls by class name,
     * returning it so callers can check its extras.
     */
    private static Intent next(String cls) {
        Intent i = nextScreen();
        assertEquals(cls, i.getComponent().getClassName());
        return i;
    }

    /**
     * Signs in as user 1 and opens the activation page with API_ACTIVATEBOOT as its "url" extra;
     * setup() runs the lifecycle through resume, so the page is already loaded.
     */
    private GuideAcitiveActivity guide() {
        signIn(1);
        return Robolectric.buildActivity(GuideAcitiveActivity.class,
                new Intent().putExtra("url", NetModule.API_ACTIVATEBOOT)).setup().get();
    }

    @Test
    public void activationGuideAnswersTokenAndUuidAndOpensCourseScreens() throws Exception {
        GuideAcitiveActivity page = guide();
        assertEquals(NetModule.API_ACTIVATEBOOT, lastUrl(page));
        // Besides the bridge answer, the signed-in token is also set as a cookie for the page's
        // own URL.
        assertTrue(CookieManager.getInstance().getCookie(NetModule.API_ACTIVATEBOOT).contains("token=token-1"));

        post(page, "JsBridgeRequest", "200", "{}");
        // A reply is loaded as a javascript: call to Message.receiveMsg with action
        // JsBridgeResponse; the URL is passed as the assertion message so a failure shows what was
        // loaded.
        assertTrue(lastUrl(page), lastUrl(page).startsWith("javascript:Message.receiveMsg('{\"action\":\"JsBridgeResponse\""));
        assertTrue(lastUrl(page).contains("\"messageId\":\"m1\"") && lastUrl(page).contains("\"token\":\"token-1\""));
        // Robolectric's WebView takes a javascript: URL as a new page; a real one stays on its page
        web(page).loadUrl(NetModule.API_ACTIVATEBOOT);
        post(page, "JsBridgeRequest", "201", "{}");
        assertTrue(lastUrl(page), lastUrl(page).contains("\"uuid\":\"user-1\""));

        // Cmd 302 passes courseDetailUrl on as the "url" extra of CourseWebDetialActivity.
        post(page, "JsBridgeRequest", "302", "{\"courseDetailUrl\":\"http://127.0.0.1/c.html\"}");
        assertEquals("http://127.0.0.1/c.html", next(CourseWebDetialActivity.class.getName()).getStringExtra("url"));
        // Cmd 301 passes courseUuid on as the "course_uuid" extra of PayActivity.
        post(page, "JsBridgeRequest", "301", "{\"courseUuid\":\"cu1\"}");
        assertEquals("cu1", next(PayActivity.class.getName()).getStringExtra("course_uuid"));
        // Cmd 310 opens MyCourseActivity and finishes the guide page.
        post(page, "JsBridgeRequest", "310", "{}");
        next(MyCourseActivity.class.getName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void guideKeepsTheTokenFromOtherSitesAndItsScanButtonOpensTheScanner() throws Exception {
        GuideAcitiveActivity page = guide();
        // Once the WebView is on a URL that is not the guide's own, cmd 200 gets no reply: the
        // last loaded URL stays the foreign page.
        web(page).loadUrl("http://other.example/x.html");
        post(page, "JsBridgeRequest", "200", "{}");
        assertEquals("http://other.example/x.html", lastUrl(page));

        // Cmd 401 opens the scanner without a "content" extra and finishes the page.
        post(page, "JsBridgeRequest", "401", "{}");
        Intent scan = next(AllScanActivity.class.getName());
        assertNull(scan.getStringExtra("content"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void leavingARedemptionAsksOnceAndClearsTheFlag() throws Exception {
        GuideAcitiveActivity page = guide();
        // A JsBridgeResponse carrying cmd 400 sets the "redemption" flag; cmd 100 then shows a
        // dialog, and confirming it finishes the page and clears the flag.
        post(page, "JsBridgeResponse", "400", "{}");
        assertTrue(Settings.getBoolean("redemption", false));
        post(page, "JsBridgeRequest", "100", "{}");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(page.isFinishing());
        assertFalse(Settings.getBoolean("redemption", true));

        // With the flag cleared, a fresh page finishes on cmd 100 at once, with no dialog to
        // confirm.
        GuideAcitiveActivity again = guide();
        post(again, "JsBridgeRequest", "100", "{}");
        assertTrue(again.isFinishing());
    }

    @Test
    public void redeemPageScansACodeAndReloadsWithItThenChoosesAClass() throws Exception {
        signIn(1);
        Settings.putBoolean("redemption", false);
        QuestionDetialActivity page = Robolectric.buildActivity(QuestionDetialActivity.class,
                new Intent().putExtra("url", NetModule.API_DHM)).setup().get();
        post(page, "JsBridgeRequest", "200", "{}");
        assertTrue(lastUrl(page).contains("\"token\":\"token-1\""));

        // Cmd 400 starts AllScanActivity for result with request code 100.
        post(page, "JsBridgeRequest", "400", "{}");
        Intent scan = next(AllScanActivity.class.getName());
        assertEquals(100, shadowOf(page).getNextStartedActivityForResult().requestCode);
        // Result code 101 with the scanned text "r5" makes the page start a new
        // QuestionDetialActivity and finish itself.
        shadowOf(page).receiveResult(scan, 101, new Intent().putExtra("result", "r5"));
        // Builds that started screen from its own intent, so it sees the same extras the app
        // passed.
        QuestionDetialActivity reloaded = Robolectric.buildActivity(QuestionDetialActivity.class,
                next(QuestionDetialActivity.class.getName())).setup().get();
        assertTrue(page.isFinishing());
        // The code is appended as a query: API_DHM + "?code=r5".
        assertEquals(NetModule.API_DHM + "?code=r5", lastUrl(reloaded));

        // Cmd 310 hands the "list" array on as the serializable "mlist" extra; two entries arrive
        // as a list of size 2.
        post(reloaded, "JsBridgeRequest", "310", "{\"list\":[{},{}]}");
        assertEquals(2, ((List<?>) next(MutiChooseClassesListActivity.class.getName()).getSerializableExtra("mlist")).size());
        assertTrue(reloaded.isFinishing());
    }

    @Test
    public void aRecreatedScannedRedeemPageShowsItsCodeOrWhereItWentOnce() {
        signIn(1);
        // A page opened with "urlscan" and "key" instead of "url" loads API_DHM with ?code= and
        // the key, here "g1", and keeps it across recreation.
        ActivityController<QuestionDetialActivity> c = Robolectric.buildActivity(QuestionDetialActivity.class,
                new Intent().putExtra("urlscan", NetModule.API_DHM).putExtra("key", "g1")).setup();
        assertEquals(NetModule.API_DHM + "?code=g1", lastUrl(c.recreate().get()));
        // Calls the client as the WebView does when a link is followed; after that, recreation
        // restores the followed URL instead of the coded one.
        shadowOf(web(c.get())).getWebViewClient().shouldOverrideUrlLoading(web(c.get()), "http://127.0.0.1/next.html");
        assertEquals("http://127.0.0.1/next.html", lastUrl(c.recreate().get()));
    }
}
