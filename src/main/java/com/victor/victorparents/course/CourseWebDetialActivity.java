/*
 * Shows a web page in a WebView and runs a JSON message bridge between the page and the app.
 * Before the first load, the login token is written as a cookie for the launch URL. The page calls
 * postMessage on the object registered as "app". Each message is parsed on the activity's handler,
 * dispatched by its action and cmd, and answered by evaluating Message.receiveMsg in the page. The
 * navigation listener keeps mUrl current, so a recreated activity reopens the last page. The
 * bridge also owns an optional audio recorder, which is released when the bridge is detached in
 * onDestroy.
 */
package com.victor.victorparents.course;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v3.MessageDialog;
import com.renrelor.module.activity.PermissionRequestActivity;
import com.renrelor.module.utils.FileUtils;
import com.renrelor.module.utils.Settings;
import com.victor.victorparents.R;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.bean.QuestionnaireBean;
import com.victor.victorparents.login.LoginHelper;
import com.victor.victorparents.utils.StatusBarUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CourseWebDetialActivity extends BaseActivity {

    private WebView mWeb;
    /**
     * Latest URL the WebView was asked to open. Both shouldOverrideUrlLoading overloads write it,
     * and onSaveInstanceState stores it under "url" so that onCreate can reload that page after
     * recreation.
     */
    private String mUrl;
    private WebAppInterface mWebInterface = new WebAppInterface();
    private Toolbar toolbar;
    private TextView toolbar_title;
    /**
     * Id taken from the last request or response the page posted; it is echoed back in each
     * JsBridgeResponse.
     */
    String messageId;
    String back;
    /**
     * temp1 and temp2 are joined into the inner data of a cmd 201 reply, giving "uuid:" followed
     * by the user's uuid.
     */
    String temp1;
    String temp2;
    QuestionnaireBean bean;

    /**
     * A null or empty url returns without starting anything, so onCreate and isStartHost can rely
     * on the "url" extra when launched through here.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, CourseWebDetialActivity.class);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        back = "{action:JsBridgeResponse,time:" + System.currentTimeMillis() / 1000 + ",messageId:" + messageId + ",data:{" +
                "cmd:" + 200 + ",data:{" + temp1 + temp2 + "}}}";


        setContentView(R.layout.activity_coursewear_web_details);

        toolbar_title = findViewById(R.id.toolbar_title);
        toolbar = findViewById(R.id.id_toolbar);
        toolbar.setNavigationIcon(R.drawable.video_back_v);
        toolbar.setNavigationOnClickListener(v -> finish());

        Log.d(TAG, "onCreate: ");
        mWeb = findViewById(R.id.webView);
        WebSettings ws = mWeb.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setAllowFileAccess(true);
        ws.setAppCacheEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setDatabaseEnabled(true);
        ws.setUserAgentString(ws.getUserAgentString() + " LehaoApp");

        // Both overloads return false, so the WebView loads every link itself and the app only
        // records the target. The platform calls the String overload on older API levels and the
        // request overload from Lollipop on.
        mWeb.setWebViewClient(new WebViewClient() {
            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                mUrl = url;
                Log.d(TAG, "shouldOverrideUrlLoading: " + url);
                return false;
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                mUrl = request.getUrl().toString();
                Log.d(TAG, "shouldOverrideUrlLoading: " + mUrl);
                return false;
            }

        });

        // Page titles are ignored.
        mWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
            }
        });

        // The bridge is registered before any loadUrl, so the "app" object exists when the page's
        // scripts first run.
        mWebInterface.associate(mWeb);

        // After recreation, the saved URL is reloaded and no cookie is written; the token cookie
        // is set only on a fresh launch.
        if (savedInstanceState != null) {
            mUrl = savedInstanceState.getString("url");
            Log.d(TAG, "savedInstanceState: " + mUrl);
            mWeb.loadUrl(mUrl);
        } else {
            mUrl = getIntent().getStringExtra("url");
            CookieManager cookieManager = CookieManager.getInstance();
            // Path=/ makes the token cookie apply to every path on the launch URL's site.
            cookieManager.setCookie(mUrl, " token=" + Settings.getString("login_token") + ";Path=/");
        }
        mWeb.loadUrl(mUrl);
    }

    /**
     * The "redemption" flag is set when the page sends a cmd 400 response. While it is true,
     * leaving asks for confirmation first, and OK opens MyCourseActivity before finishing. When
     * the flag is false, the activity finishes at once.
     */
    private void BackOrEntry() {
        if (Settings.getBoolean("redemption", false) == true) {

            MessageDialog.show((AppCompatActivity) mContext, "温馨提示", "选完班级才能进行课程学习，退出后可以在我的课程中继续选班,确定退出当前页面吗", "确定", "取消")
                    .setMessageTextInfo(new TextInfo().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL))
                    .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            Settings.getBoolean("redemption", false);
                            Intent intent = new Intent(mContext, MyCourseActivity.class);
                            startActivity(intent);
                            finish();
                            return true;
                        }
                    });

        } else {
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Log.d(TAG, "onSaveInstanceState: " + mUrl);
        outState.putString("url", mUrl);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page's own history first and closes the activity only when there
        // is none left.
        if (mWeb.canGoBack())
            mWeb.goBack();
        else
            super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The bridge is detached before destroy, so the "app" interface is removed and any
        // recorder is released while the WebView still exists.
        super.onDestroy();

        mWebInterface.disassociate(mWeb);
        mWeb.clearCache(true);
        mWeb.clearHistory();
        mWeb.destroy();
    }

    @Override
    protected void postExecute() {
        super.postExecute();

    }

    /**
     * Holds the WebView it is bound to, plus the recorder and output file of a recording in
     * progress. postMessage is the only method marked for JavaScript.
     */
    private class WebAppInterface {
        private WebView mWebView;
        private MediaRecorder mRecorder;
        private File mFile;

        /**
         * Rebinding to a new view first detaches the old one, so only one view carries the "app"
         * object from this instance.
         */
        void associate(WebView webView) {
            if (mWebView != null)
                disassociate(mWebView);
            mWebView = webView;
            mWebView.addJavascriptInterface(this, "app");
        }

        /**
         * The interface is always removed from the given view. Bound state and the recorder are
         * cleared only when that view is the bound one, so detaching a stale view leaves the
         * current binding alone.
         */
        void disassociate(WebView webView) {
            webView.removeJavascriptInterface("app");
            if (webView == mWebView) {
                mWebView = null;
                if (mRecorder != null) {
                    mRecorder.release();
                    mRecorder = null;
                }
            }
        }

        /**
         * Any running recording is stopped first. After RECORD_AUDIO is granted, the MediaRecorder
         * is configured in the order it requires: source, format, output file, encoder, then
         * prepare and start. The named JS callback receives "true" on success. On IOException it
         * receives "false" and the half-built recorder is released.
         */
        private void startRecord(String callback) {
            stopRecord();
            performRequestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, new PermissionRequestActivity.PermissionsResultListener() {
                @Override
                public void onPermissionGranted() {
                    try {
                        mFile = FileUtils.createCacheFile("amr");
                        mRecorder = new MediaRecorder();
                        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_WB);
                        mRecorder.setOutputFile(mFile.getAbsolutePath());
                        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_WB);
                        mRecorder.prepare();
                        mRecorder.start();
                        callJS(callback, "true");
                    } catch (IOException e) {
                        if (mRecorder != null) {
                            mRecorder.release();
                            mRecorder = null;
                        }
                        callJS(callback, "false");
                    }
                }
            });
        }

        /**
         * The null check makes this a no-op when nothing is recording; a recorder is stopped
         * before it is released.
         */
        private void stopRecord() {
            if (mRecorder != null) {
                mRecorder.stop();
                mRecorder.release();
                mRecorder = null;
            }
        }

        private void stopRecord(String callback) {
            stopRecord();
        }

        /**
         * The scanned text goes unchanged as the single string argument of the named JS function.
         */
        private void scanQrcode(String callback) {
            scanQrCode(new ScanListener() {
                @Override
                public void onSuccess(String result) {
                    callJS(callback, result);
                }
            });
        }

        /**
         * With an empty file list, the filePath array is sent to the callback at once as JSON
         * text.
         */
        private void upload(List<File> fileList, JSONArray filePath, String callback) {
            if (fileList.isEmpty()) {
                callJS(callback, filePath.toString());
                return;
            }
        }



        /**
         * The call is written as a javascript: URL of the form name('param') and run through
         * loadUrl. Nothing happens once the bridge is detached.
         */
        private void callJS(String name, String param) {
            Log.d(TAG, "callJS: " + String.format(Locale.CHINA, "javascript:%s('%s')", name, param));
            if (mWebView != null)
                mWebView.loadUrl(String.format(Locale.CHINA, "javascript:%s('%s')", name, param));
        }

        /**
         * Returns true only when the launch URL and the page now shown have the same host, for
         * example two pages on one site. A missing URL on either side or a null host gives false.
         * cmd 200 uses this check to decide whether to send the token.
         */
        private boolean isStartHost() {
            String start = getIntent().getStringExtra("url");
            String current = mWebView == null ? null : mWebView.getUrl();
            if (start == null || current == null)
                return false;
            String host = Uri.parse(start).getHost();
            return host != null && host.equals(Uri.parse(current).getHost());
        }

        /**
         * JavaScript calls this off the main thread, so the work is posted through mHandler.
         * Malformed JSON or a missing action, messageId, data or cmd throws JSONException, and the
         * message is logged and dropped.
         */
        @JavascriptInterface
        public void postMessage(final String postMessage) {
            Log.d("test", "postMessage:" + postMessage);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(postMessage);
                        String action = jsonObject.getString("action");
                        switch (action) {
                            case "JsBridgeRequest":

                                messageId = jsonObject.getString("messageId");
                                // getString returns nested object text as well as a string value,
                                // so "data" may be posted either as an object or as JSON text and
                                // is then parsed again.
                                String data = jsonObject.getString("data");
                                JSONObject jsonObject1 = new JSONObject(data);

                                String cmd = jsonObject1.getString("cmd");

                                if ("200".equals(cmd) && isStartHost()) {
                                    String token = LoginHelper.getToken();
                                    // The reply is written as loose JSON with unquoted keys, which
                                    // org.json accepts. new JSONObject(back).toString() then
                                    // prints it in standard form. For example, messageId m1
                                    // becomes "messageId":"m1", and cmd 200 becomes the number
                                    // 200.
                                    back = "{action:JsBridgeResponse,time:" + System.currentTimeMillis() / 1000 + ",messageId:" + messageId + ",data:{" +
                                            "cmd:" + cmd + ",data:{token:" + token + "}}}";
                                    String url = "javascript:Message.receiveMsg('" + new JSONObject(back).toString() + "')";
                                    Log.d(TAG, "receiveMsg: cmd 200");
                                    mWebView.loadUrl(url);
                                } else if ("201".equals(cmd)) {
                                    // The two parts join into "uuid:<user_uuid>", which becomes
                                    // the only key of the reply's inner data object.
                                    temp1 = "uuid:";
                                    temp2 = LoginHelper.getLoginInfo().user_uuid;
                                    back = "{action:JsBridgeResponse,time:" + System.currentTimeMillis() / 1000 + ",messageId:" + messageId + ",data:{" +
                                            "cmd:" + cmd + ",data:{" + temp1 + temp2 + "}}}";
                                    String url = "javascript:Message.receiveMsg('" + new JSONObject(back).toString() + "')";

                                    mWebView.loadUrl(url);
                                } else if ("100".equals(cmd)) {
                                    // cmd 100 is the page asking to leave, handled with the same
                                    // confirmation rule as BackOrEntry.
                                    BackOrEntry();
                                } else if ("300".equals(cmd)) {

                                } else if ("301".equals(cmd)) {
                                    // The course id is read from data.data.courseUuid of the
                                    // request and opens the payment screen for that course.
                                    String data1 = jsonObject1.getString("data");
                                    JSONObject jsonObject2 = new JSONObject(data1);
                                    String str = jsonObject2.getString("courseUuid");
                                    PayActivity.start(mContext, str);
                                } else if ("622".equals(cmd)) {

                                }
                                break;

                            case "JsBridgeResponse":
                                messageId = jsonObject.getString("messageId");
                                String data2 = jsonObject.getString("data");
                                JSONObject jsonObject2 = new JSONObject(data2);

                                String cmd2 = jsonObject2.getString("cmd");
                                // Only a cmd 400 response changes app state. It sets the persisted
                                // "redemption" flag that makes a later cmd 100 ask for
                                // confirmation.
                                if ("400".equals(cmd2)) {
                                    Settings.putBoolean("redemption", true);
                                }
                                break;

                            default:

                                break;
                        }

                    } catch (JSONException e) {
                        Log.d("test", "ignore:" + e);
                    }
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on every resume, so the light status bar style is restored after returning
        // from other screens.
        StatusBarUtil.StatusBarLightMode(this);
    }

}
