/*
 * Hosts a web page in a WebView and answers the page's bridge messages with native data or
 * navigation. onCreate picks the start URL from the intent: either a plain url, or a scanned url
 * plus a key that is appended as a code query. It records that URL's origin, sets a token cookie
 * for it and loads it. Pages post JSON to the object exposed as "app"; postMessage moves each
 * message onto mHandler, where its cmd value selects a reply or an action. mUrl follows the latest
 * requested page and is saved across recreation, and token and uuid replies go out only while the
 * shown page has the start origin.
 */
package com.victor.victorparents.Home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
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
import com.victor.victorparents.course.CourseWebDetialActivity;
import com.victor.victorparents.course.MyCourseActivity;
import com.victor.victorparents.course.PayActivity;
import com.victor.victorparents.login.LoginHelper;
import com.victor.victorparents.net.NetModule;
import com.victor.victorparents.scan.AllScanActivity;
import com.victor.victorparents.utils.AESUtil;
import com.victor.victorparents.utils.StatusBarUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

import me.devilsen.czxing.code.BarcodeReader;
import me.devilsen.czxing.code.CodeResult;
import me.devilsen.czxing.util.BitmapUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GuideAcitiveActivity extends BaseActivity {

    private static final int CODE_SELECT_IMAGE = 1;
    private WebView mWeb;

    private String mUrl;
    private Toolbar toolbar;
    private TextView toolbar_title;
    QuestionnaireBean bean;
    private String key;
    private String urlsan;//扫码后传来的URL
    private String mStartOrigin;//起始页面的来源

    /**
     * Opens the screen on a plain URL, which is loaded as is with no code parameter; an empty url
     * starts nothing.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, GuideAcitiveActivity.class);
        if (TextUtils.isEmpty(url))
            return;
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * Entry used after a scan: the page URL travels as "urlscan" and the key as "key". An empty
     * key starts nothing, and onCreate appends the key as a code query only when both extras are
     * non-empty.
     */
    public static void start(Context context, String url, String key) {//从扫码界面传的URL
        Intent intent = new Intent(context, GuideAcitiveActivity.class);
        if (TextUtils.isEmpty(key))
            return;
        intent.putExtra("urlscan", url);
        intent.putExtra("key", key);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        key = getIntent().getStringExtra("key");
        urlsan = getIntent().getStringExtra("urlscan");
        // The reference origin comes from the same URL that will be loaded: the scanned one when
        // both scan extras are present, otherwise the plain url extra. Appending the code query
        // later does not change it.
        mStartOrigin = originOf(!TextUtils.isEmpty(key) && !TextUtils.isEmpty(urlsan)
                ? urlsan : getIntent().getStringExtra("url"));


        back = "{action:JsBridgeResponse,time:" + System.currentTimeMillis() / 1000 + ",messageId:" + messageId + ",data:{cmd:200,data:{" + temp1 + temp2 + "}}}";

        setContentView(R.layout.activity_qustion_details);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        toolbar = findViewById(R.id.id_toolbar);
        toolbar.setNavigationOnClickListener(v -> {
            this.BackOrEntry();
        });
        Log.d(TAG, "onCreate: ");
        mWeb = findViewById(R.id.webView);
        WebSettings settings = mWeb.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setUserAgentString(settings.getUserAgentString() + " " + "App");
        // Besides keeping every link inside this WebView, both overloads store the requested URL
        // in mUrl, so onSaveInstanceState keeps the most recently requested page rather than the
        // start page.
        mWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                mUrl = url;
                Log.d(TAG, "shouldOverrideUrlLoading: " + url);
                // 使用自己的WebView组件来响应Url加载事件，而不是使用默认浏览器器加载页面
                return false;
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                mUrl = request.getUrl().toString();
                Log.d(TAG, "shouldOverrideUrlLoading: "+mUrl);
                // 使用自己的WebView组件来响应Url加载事件，而不是使用默认浏览器器加载页面
                return false;
            }
        });
        // Concatenating with "" turns a null title into the text "null".
        mWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                toolbar_title.setText(title + "");
            }
        });
        // The bridge is bound before the first load, so the page can reach window.app from the
        // start.
        mWebInterface.associate(mWeb);
        // After recreation the saved URL is reloaded directly, and the cookie step and code suffix
        // are skipped. If the first page was a scanned one, the saved mUrl already carries its
        // code.
        if (savedInstanceState != null) {
            mUrl = savedInstanceState.getString("url");
            Log.d(TAG, "savedInstanceState: " + mUrl);
            mWeb.loadUrl(mUrl);

        } else {
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(urlsan)) {//扫码进来时使用扫码传来的url
                mUrl = getIntent().getStringExtra("urlscan");

            } else {
                mUrl = getIntent().getStringExtra("url");
            }
            //设置token
            CookieManager cookieManager = CookieManager.getInstance();
            // The cookie is set for the start URL before the code query is appended, and Path=/
            // makes it apply to every path on that host.
            cookieManager.setCookie(mUrl, " token=" + Settings.getString("login_token") + ";" + "Path=/");
        }
        if (savedInstanceState == null && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(urlsan)) {//加载扫码key
            mUrl = mUrl + "?code=" + key;
            mWeb.loadUrl(mUrl);
        } else if (savedInstanceState == null) {
            mWeb.loadUrl(mUrl);
        }
    }


    private static String originOf(String url) {
        if (url == null)
            return null;
        Uri uri = Uri.parse(url);
        if (uri.getScheme() == null || uri.getHost() == null)
            return null;
        return uri.getScheme().toLowerCase(Locale.ROOT) + "://" + uri.getHost().toLowerCase(Locale.ROOT) + ":" + uri.getPort();
    }

    /**
     * True only when a start origin exists and the given URL normalises to exactly it; a null URL
     * or a null start origin gives false.
     */
    private boolean isStartOrigin(String url) {
        return mStartOrigin != null && mStartOrigin.equals(originOf(url));
    }

    /**
     * While the "redemption" flag is set, a confirmation dialog comes first: confirming clears the
     * flag and closes the screen, and cancelling leaves both as they are. Without the flag it
     * steps back one page in WebView history, or closes the screen when there is no history.
     */
    private void BackOrEntry() {
        boolean redemption = Settings.getBoolean("redemption", false);
        if (redemption) {//兑换码流程中退出前先确认
            MessageDialog.show((AppCompatActivity) mContext, "温馨提示", "选完班级才能进行课程学习，退出后可以在我的课程中继续选班,确定退出当前页面吗", "确定", "取消")
                    .setMessageTextInfo(new TextInfo().setGravity(Gravity.CENTER))
                    .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            Settings.putBoolean("redemption",false);
                            GuideAcitiveActivity.this.finish();
                            return true;
                        }
                    });
        } else {
            if (mWeb.canGoBack()) {
                mWeb.goBack();
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Log.d(TAG, "onSaveInstanceState: " + mUrl);
        // Saves the last requested URL, which onCreate reloads instead of rebuilding from the
        // intent.
        outState.putString("url", mUrl);
        super.onSaveInstanceState(outState);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the command 400 scan started with request 100, where result code 101 carries
        // the scanned code in "result". The screen restarts on the redemption API with that code
        // and closes itself, so the new instance computes its own start origin.
        if (requestCode == 100 && resultCode == 101) {//扫描兑换码的结果
            String result = data.getStringExtra("result");
            mUrl = NetModule.API_DHM + "?code=" + result;
            start(this, mUrl);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Unlike the toolbar button, the back key skips the redemption confirmation and only walks
        // WebView history.
        if (mWeb.canGoBack()) {
            mWeb.goBack();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding first also releases any recorder tied to this view; only then is the WebView
        // cleared and destroyed.
        mWebInterface.disassociate(mWeb);
        mWeb.clearCache(true);
        mWeb.clearHistory();
        mWeb.destroy();
        key = "";
        urlsan = "";
    }

    @Override
    protected void postExecute() {
        super.postExecute();

    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.StatusBarLightMode(this);
    }


    /**
     * Reads the file path of a picked image from the media store, decodes a barcode from the
     * bitmap and logs its text, plus a decrypted form on API 26 and up. A missing Uri, cursor or
     * code ends it early.
     */
    private void decodeImage(Intent intent) {
        Uri originalUri = intent.getData();
        if (originalUri == null) return;
        String[] imageProjection = {MediaStore.Images.Media.DATA};

        Cursor cursor = getContentResolver().query(originalUri, imageProjection, null, null, null);
        if (cursor == null) return;
        cursor.moveToFirst();
        String imagePath = cursor.getString(cursor.getColumnIndex(imageProjection[0]));
        cursor.close();

        Bitmap bitmap = BitmapUtil.getDecodeAbleBitmap(imagePath);
        CodeResult result = BarcodeReader.getInstance().read(bitmap);
        if (result == null) {
            Log.e("Scan >>> ", "no code");
            return;
        }
        Log.e("Scan >>> ", result.getText());
        Log.e("resulet", result.getText());
        if (Build.VERSION.SDK_INT >= 26) {
            try {//扫码结果的解密
                Log.e("resulet", AESUtil.Decrypt(result.getText(), "AES_KEY_16_CHARS"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The bridge instance and the reply fields it fills: messageId holds the latest request's id,
     * and back holds the latest reply text.
     */
    private WebAppInterface mWebInterface = new WebAppInterface();
    String back;
    String messageId;
    String temp1;
    String temp2;

    /**
     * Owns the JavaScript binding for one WebView at a time, along with the recorder state that
     * belongs to that binding.
     */
    private class WebAppInterface {
        private WebView mWebView;

        /**
         * Binding a new view first unbinds the previous one, so only one view holds the "app"
         * object at a time.
         */
        void associate(WebView webView) {
            if (mWebView != null)
                disassociate(mWebView);
            mWebView = webView;
            mWebView.addJavascriptInterface(this, "app");
        }

        /**
         * Removes "app" from the given view. Only when that view is the bound one does it drop the
         * reference and release the recorder, without calling stop().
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

        private MediaRecorder mRecorder;
        private File mFile;

        /**
         * Ends any current recording, then asks for the microphone permission. Once granted, it
         * records AMR wideband audio to a new cache file and reports "true" to the JS callback. On
         * an IOException it releases the recorder and reports "false" instead.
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
         * stop() comes before release() because a non-null recorder has been started; when nothing
         * is recording, this does nothing.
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
         * Passes the scanned text to the named JS callback.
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
         * With no files, the collected array is returned to the callback as JSON text.
         */
        private void upload(List<File> files, JSONArray array, String callback) {
            if (files.isEmpty()) {
                callJS(callback, array.toString());
                return;
            }
        }

        /**
         * Runs callback('value') in the bound page through a javascript: URL, placing the value
         * between single quotes as given. Nothing is sent once the view is unbound.
         */
        private void callJS(String callback, String value) {
            Log.d(TAG, "callJS: " + String.format(Locale.CHINA, "javascript:%s('%s')", callback, value));
            if (mWebView != null)
                mWebView.loadUrl(String.format(Locale.CHINA, "javascript:%s('%s')", callback, value));
        }

        /**
         * JavaScript interface methods are called off the UI thread, so parsing and every action
         * are posted through mHandler instead of running here.
         */
        @JavascriptInterface
        public void postMessage(final String params) {
            Log.d("test", "postMessage:" + params);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Expects {action, messageId, data}, where data is itself a JSON string
                        // holding cmd. A missing field or malformed JSON lands in the catch, and
                        // the message is dropped with only a log line.
                        JSONObject jsonObject = new JSONObject(params);
                        String action = jsonObject.getString("action");
                        switch (action) {
                            case "JsBridgeRequest":
                                messageId = jsonObject.getString("messageId");
                                String data = jsonObject.getString("data");
                                JSONObject obj = new JSONObject(data);
                                String cmd = obj.getString("cmd");
                                // Command 200 returns the login token and 201 the user uuid. Both
                                // reply only when the shown page has the start origin, so a page
                                // navigated to on another host, scheme or port gets no answer.
                                if ("200".equals(cmd)) {
                                    if (mWebView == null || !isStartOrigin(mWebView.getUrl()))
                                        break;
                                    String token = LoginHelper.getToken();
                                    // The reply is built as relaxed JSON with unquoted keys and
                                    // values. JSONObject re-serialises it into strict JSON, which
                                    // is then passed to Message.receiveMsg inside single quotes.
                                    back = "{action:JsBridgeResponse,time:" + System.currentTimeMillis() / 1000 + ",messageId:" + messageId + ",data:{cmd:200,data:{" + "token:" + token + "}}}";
                                    JSONObject jsonObject1 = new JSONObject(back);
                                    String temp3 = "javascript:Message.receiveMsg('" + jsonObject1.toString() + "')";
                                    Log.d(TAG, "receiveMsg: cmd 200");
                                    mWebView.loadUrl(temp3);
                                } else if ("201".equals(cmd)) {
                                    if (mWebView == null || !isStartOrigin(mWebView.getUrl()))
                                        break;
                                    temp1 = "uuid:";
                                    temp2 = LoginHelper.getLoginInfo().user_uuid;
                                    back = "{action:JsBridgeResponse,time:" + System.currentTimeMillis() / 1000 + ",messageId:" + messageId + ",data:{cmd:201,data:{" + temp1 + temp2 + "}}}";
                                    JSONObject jsonObject2 = new JSONObject(back);
                                    String temp3 = "javascript:Message.receiveMsg('" + jsonObject2.toString() + "')";
                                    mWebView.loadUrl(temp3);
                                } else if ("100".equals(cmd)) {
                                    // Behaves like the toolbar button, including the redemption
                                    // confirmation.
                                    BackOrEntry();
                                } else if ("300".equals(cmd)) {//不做处理
                                } else if ("310".equals(cmd)) {//跳转到我的课程
                                    MyCourseActivity.start(mContext);
                                    GuideAcitiveActivity.this.finish();
                                } else if ("400".equals(cmd)) {//扫描兑换码
                                    Intent intent = new Intent(mContext, AllScanActivity.class);
                                    intent.putExtra("content", "content");
                                    startActivityForResult(intent, 100);
                                } else if ("302".equals(cmd)) {//课程详情在此跳转
                                    // Commands 302 and 301 read a nested data JSON string for
                                    // courseDetailUrl or courseUuid and open that screen while
                                    // keeping this one. Commands 310 and 401 close this one.
                                    String courseDetailUrl = obj.getString("data");
                                    JSONObject object = new JSONObject(courseDetailUrl);
                                    String courseDetailUrl1 = object.getString("courseDetailUrl");
                                    CourseWebDetialActivity.start(mContext, courseDetailUrl1);
                                } else if ("301".equals(cmd)) {//课程支付
                                    String uuid = obj.getString("data");
                                    JSONObject object = new JSONObject(uuid);
                                    String uuid1 = object.getString("courseUuid");
                                    PayActivity.start(mContext, uuid1);

                                } else if ("401".equals(cmd)) {//跳转到扫码界面
                                    Intent intent = new Intent(mContext, AllScanActivity.class);
                                    startActivity(intent);
                                    GuideAcitiveActivity.this.finish();
                                }
                                break;
                            case "JsBridgeResponse":
                                messageId = jsonObject.getString("messageId");
                                String data1 = jsonObject.getString("data");
                                JSONObject obj1 = new JSONObject(data1);
                                String cmd1 = obj1.getString("cmd");
                                // A page response with cmd 400 sets the redemption flag, after
                                // which leaving through BackOrEntry needs confirmation.
                                if ("400".equals(cmd1)) {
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
}
