/*
 * Tests where the app goes on launch and through SMS sign-in. Without a stored sign-in the splash
 * opens login. With one, the stored activation value picks the screen, or get-more-info is fetched
 * when that value is -1. SMS sign-in goes through the consent dialog, an AES-wrapped code request
 * and automatic login once six digits are entered. An agreement page loads the URL the backend
 * returns for its alias.
 */
package com.victor.victorparents.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.renrelor.module.utils.Settings;
import com.victor.victorparents.AppTest;
import com.victor.victorparents.MainActivity;
import com.victor.victorparents.R;
import com.victor.victorparents.SplashActivity;
import com.victor.victorparents.custom.verdifyedittext.VerifyCodeEditText;
import com.victor.victorparents.utils.AESUtil;

import org.json.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

/** Launch routing, SMS sign-in, agreement pages. */
public class SignInTest extends AppTest {

    @Test
    public void signedOutStartGoesToLogin() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash routes after a delay, so a second of looper time is let pass first.
        idle(Duration.ofSeconds(1));
        next(LoginActivity.class);
    }

    @Test
    public void signedInStartRoutesByTheStoredOrFetchedActivation() {
        // A stored value of 1 goes straight to main with no get-more-info request.
        signIn(1);
        Robolectric.buildActivity(SplashActivity.class).setup();
        idle(Duration.ofSeconds(1));
        next(MainActivity.class);

        signIn(-1);
        // With -1 stored, the splash asks get-more-info; active_status 0 leads to confirmation and
        // is stored as check_code 0.
        ok("parents/parents/get-more-info", "{\"active_status\":0}");
        Robolectric.buildActivity(SplashActivity.class).setup();
        idle(Duration.ofSeconds(1));
        assertEquals("user-1", request("parents/parents/get-more-info").get("user_uuid"));
        next(AcountConfirmActivity.class);
        assertEquals(0, Settings.getInt("check_code", -1));
    }

    @Test
    public void smsSignInFromConsentToMainScreen() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The consent dialog shows on first start; confirming stores isAgreePrivacy and checks the
        // agree box.
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        consent.findViewById(R.id.sure).performClick();
        assertTrue(Settings.getBoolean("isAgreePrivacy", false));
        assertTrue(((CheckBox) login.findViewById(R.id.rb_agree)).isChecked());

        ((EditText) login.findViewById(R.id.et_phone)).setText("1380013800");
        login.findViewById(R.id.tv_code).performClick();
        // A ten-digit number is refused with a toast before any request.
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());

        ok("message/sms/send-app", "{}");
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800138000");
        login.findViewById(R.id.tv_code).performClick();
        // send-app carries a single field m, an AES-encrypted JSON object whose phone field is the
        // number typed.
        JSONObject sent = new JSONObject(AESUtil.Decrypt(request("message/sms/send-app").get("m"), "YOUR_AES_KEY_HERE"));
        assertEquals("13800138000", sent.getString("phone"));
        NewLoginMesActivity code = next(NewLoginMesActivity.class);
        assertTrue(((TextView) code.findViewById(R.id.tv_show)).getText().toString().contains("13800138000"));

        ok("parents/parents/login", "{\"token\":\"tk\",\"user_uuid\":\"u-9\",\"check_code\":1}");
        ((VerifyCodeEditText) code.findViewById(R.id.vcet_1)).getEditText().setText("123456");
        Map<String, String> form = request("parents/parents/login");
        assertEquals("13800138000", form.get("phone"));
        assertEquals("123456", form.get("code"));
        // check_code 1 in the login answer leads to main and stores the token and user_uuid.
        next(MainActivity.class);
        assertTrue(LoginHelper.isLogin());
        assertEquals("u-9", LoginHelper.getLoginInfo().user_uuid);
    }

    @Test
    public void notActivatedAccountGoesToConfirmation() {
        ok("parents/parents/login", "{\"token\":\"tk\",\"check_code\":0}");
        NewLoginMesActivity code = Robolectric.buildActivity(NewLoginMesActivity.class,
                new android.content.Intent().putExtra("phone", "13800138000")).setup().get();
        ((VerifyCodeEditText) code.findViewById(R.id.vcet_1)).getEditText().setText("654321");
        next(AcountConfirmActivity.class);
        // With check_code 0, confirmation opens while the code screen stays open.
        assertFalse(code.isFinishing());
    }

    @Test
    public void agreementPageLoadsTheUrlTheBackendGivesForTheAlias() {
        ok("article/article/get-render-url", "{\"url\":\"http://127.0.0.1/agreement.html\"}");
        PersonalPrivateActivity page = Robolectric.buildActivity(PersonalPrivateActivity.class,
                new android.content.Intent().putExtra("agrment", "register_agreement")).setup().get();
        // The toolbar title is chosen from the alias before any answer arrives.
        assertEquals("注册协议", ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString());
        // The URL request is checked only after 300 ms of looper time, and the WebView load is
        // then awaited.
        idle(Duration.ofMillis(300));
        Map<String, String> form = request("article/article/get-render-url");
        assertEquals("register_agreement", form.get("alias"));
        idleUntil(() -> "http://127.0.0.1/agreement.html".equals(shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadedUrl()));
    }
}
