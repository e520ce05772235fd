/*
 * Drives the JavaScript bridge of TestWebViewActivity. Each test posts a bridge request, made of a
 * numeric code and a JSON body, then reads the last url loaded into the WebView. Codes 200 and 201
 * answer through javascript:Message.receiveMsg with the token or the uuid. 610 opens a share
 * chooser, 100 closes the page, and 622 and 620 drive contract payment. The token goes only to
 * pages under NetModule.H5Url.
 */
package com.victor.victorparents.parentscollege;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.victor.victorparents.R;
import com.victor.victorparents.course.CourseScreens;
import com.victor.victorparents.net.NetModule;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The H5 bridge page: token and uuid for H5 pages only, share, contract payment and the cashier page, back. */
public class WebBridgeTest extends CourseScreens {

    @Test
    public void trainingCampPageGetsTokenUuidSharesAndClosesOnBack() throws Exception {
        openTab(0).findViewById(R.id.tv_training_camp).performClick();
        TestWebViewActivity page = next(TestWebViewActivity.class);
        WebView web = page.findViewById(R.id.webView);
        assertEquals(NetModule.H5Url + "/trainingCamp.html", lastLoaded(web));
        post(web, bridgeRequest(200, "{}"));
        assertTrue(lastLoaded(web), lastLoaded(web).startsWith("javascript:Message.receiveMsg('") && lastLoaded(web).contains("\"token\":\"token-1\""));
        // The page is reloaded so that the next last-loaded url cannot still be the token reply.
        web.loadUrl(NetModule.H5Url + "/trainingCamp.html");
        post(web, bridgeRequest(201, "{}"));
        assertTrue(lastLoaded(web).contains("\"uuid\":\"user-1\""));

        // The share url goes out as the text of the chooser's inner intent.
        post(web, bridgeRequest(610, "{\"shareUrl\":\"http://127.0.0.1/s\"}"));
        Intent share = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals("http://127.0.0.1/s", ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        post(web, bridgeRequest(100, "{}"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void otherPagesGetNoToken() throws Exception {
        signIn(1);
        TestWebViewActivity page = Robolectric.buildActivity(TestWebViewActivity.class,
                new Intent().putExtra("url", "http://127.0.0.1/other")).setup().get();
        WebView web = page.findViewById(R.id.webView);
        post(web, bridgeRequest(200, "{}"));
        // A page outside the H5 host gets no reply loaded, so its last url stays the page itself.
        assertEquals("http://127.0.0.1/other", lastLoaded(web));
    }

    @Test
    public void contractPaymentGoesToTheWalletAndComesBackToTheCashier() throws Exception {
        signIn(1);
        ActivityController<TestWebViewActivity> controller = Robolectric.buildActivity(TestWebViewActivity.class,
                new Intent().putExtra("url", NetModule.H5Url + "/pay.html")).setup();
        TestWebViewActivity page = controller.get();
        WebView web = page.findViewById(R.id.webView);
        // 622 loads the pay page with the contract uuid in its hash query.
        post(web, bridgeRequest(622, "{\"contractUuid\":\"k1\"}"));
        assertEquals(NetModule.H5Url + "/pay.html#/?contractUuid=k1", lastLoaded(web));
        post(web, bridgeRequest(620, "{\"payPaymentUuid\":\"pp-1\"}"));
        WebViewClient client = shadowOf(web).getWebViewClient();
        // The WebView client takes over an alipays url and starts it as a view intent.
        assertTrue(client.shouldOverrideUrlLoading(web, "alipays://platformapi/startapp?x=1"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(page).getNextStartedActivity().getAction());

        // Resuming after the 620 request finishes the page and opens the cashier with the payment
        // uuid and isBack=true.
        controller.pause().resume();
        assertTrue(page.isFinishing());
        assertEquals(NetModule.H5Url + "/pay.html#/cashier?payPaymentUuid=pp-1&isBack=true", nextScreen().getStringExtra("url"));
    }
}
