/*
 * Shows a web page in a WebView and gives its scripts a bridge, exposed as "app", for native
 * actions. The caller passes a URL and a type; type 2 locks the screen to landscape. On a fresh
 * start a token cookie from Settings is set for the URL. Page scripts send JSON messages to
 * postMessage, which acts only when the current page's host matches the launch URL's host. Results
 * go back by calling a named JavaScript function through callJS. The bridge is attached in
 * onCreate and detached in onDestroy, which also releases any open audio recorder.
 */
package com.victor.victorparents;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.renrelor.module.activity.PermissionRequestActivity;
import com.renrelor.module.utils.FileUtils;
import com.renrelor.module.utils.Settings;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.utils.StatusBarUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebActivity extends BaseActivity {
    private String mUrl;
    private WebView mWeb;
    private ImageView tv_arrow;
    private WebAppInterface mWebInterface = new WebAppInterface();
    /**
     * 1 means the default orientation; 2 forces landscape in onCreate.
     */
    int type = 1;

    /**
     * An empty or null URL makes this return without starting anything.
     */
    public static void start(Context context, String url,int type) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent starter = new Intent(context, WebActivity.class);
        starter.putExtra("url", url);
        starter.putExtra("type",type);
        context.startActivity(starter);
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getIntExtra("type",1);
        // Set before setContentView so the layout is first created in the requested orientation.
        if (type == 2) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        setContentView(R.layout.activity_web);
        Log.d(TAG, "onCreate: ");
        mWeb = findViewById(R.id.webView);
        tv_arrow = (ImageView)findViewById(R.id.tv_arrow);
        tv_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        WebSettings settings = mWeb.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Appends a marker to the default user agent so served pages can tell they run inside this
        // app.
        settings.setUserAgentString(settings.getUserAgentString() + " LehaoApp");

        mWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load the link itself. Recording the URL keeps
                // onSaveInstanceState and isTrustedPage in step with the page actually shown.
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
        mWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
            }
        });
        mWebInterface.associate(mWeb);
        // After recreation the last visited URL is restored instead of the launch URL, and the
        // cookie is not set again.
        if (savedInstanceState != null) {
            mUrl = savedInstanceState.getString("url");
            Log.d(TAG, "savedInstanceState: " + mUrl);
            mWeb.loadUrl(mUrl);
        } else {
            mUrl = getIntent().getStringExtra("url");
            // The cookie is scoped to the launch URL with Path=/, so every page on that host
            // receives the stored login token.
            CookieManager.getInstance().setCookie(mUrl, new StringBuilder()
                    .append(" ")
                    .append("token=").append(Settings.getString("login_token"))
                    .append(";").append("Path=/")
                    .toString());
        }
        mWeb.loadUrl(mUrl);
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Log.d(TAG, "onSaveInstanceState: " + mUrl);
        outState.putString("url", mUrl);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the bridge and releases a running recorder before the WebView is destroyed.
        mWebInterface.disassociate(mWeb);
        mWeb.destroy();
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first and leaves the activity only when there is none.
        if (mWeb.canGoBack()) {
            mWeb.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.StatusBarLightMode(mContext);
    }

    /**
     * Bridge object exposed to page scripts. It keeps the WebView it is attached to and the state
     * of an in-progress audio recording. It is bound to one WebView at a time.
     */
    private class WebAppInterface {
        private WebView mWebView;

        /**
         * Rebinding first detaches the previous WebView so one bridge is never registered on two
         * views.
         */
        void associate(WebView webView) {
            if (mWebView != null) {
                disassociate(mWebView);
            }
            mWebView = webView;
            mWebView.addJavascriptInterface(this, "app");
        }

        void disassociate(WebView webView) {
            webView.removeJavascriptInterface("app");
            // Recorder cleanup runs only when detaching the bound view, so detaching some other
            // view leaves the recording alone.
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
         * Stops any running recording first, then asks for microphone permission on every call.
         * Once granted it records AMR-WB audio into a new cache file and reports "true" or "false"
         * to the page's callback.
         */
        private void startRecord(final String callback) {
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

        private void stopRecord() {
            if (mRecorder != null) {
                mRecorder.stop();
                mRecorder.release();
                mRecorder = null;
            }
        }

        /**
         * Signature matches the message format, but the callback is not called after stopping.
         */
        private void stopRecord(String ignore) {
            stopRecord();
        }

        /**
         * Compares hosts, ignoring case, between the URL this activity was launched with and the
         * current page. A current URL without a host, or a null mUrl, gives false.
         */
        private boolean isTrustedPage() {
            String host = Uri.parse(getIntent().getStringExtra("url")).getHost();
            return mUrl != null && host != null && host.equalsIgnoreCase(Uri.parse(mUrl).getHost());
        }

        private void scanQrcode(final String callback) {
            scanQrCode(new BaseActivity.ScanListener() {
                @Override
                public void onSuccess(String result) {
                    callJS(callback, result);
                }
            });
        }

        private void upload(final List<File> files, final JSONArray jsonArray, final String callback) {
            if (files.isEmpty()) {
                callJS(callback, jsonArray.toString());
                return;
            }
        }


        // The argument is passed as a quoted JS string literal so it cannot break out of the call.
        private void callJS(String callback, String param) {
            Log.d(TAG, "callJS: " + String.format(Locale.CHINA, "javascript:%s(%s)", callback, JSONObject.quote(param)));
            if (mWebView != null) {
                mWebView.loadUrl(String.format(Locale.CHINA, "javascript:%s(%s)", callback, JSONObject.quote(param)));
            }
        }

        /**
         * Entry point for page scripts, in the form {"method": ..., "callback": ..., "params":
         * ...}. Scripts call it off the UI thread, so the work is posted through mHandler. A
         * missing key or malformed JSON is logged and ignored, and an unknown method matches no
         * case and does nothing.
         */
        @JavascriptInterface
        public void postMessage(final String param) {
            Log.d("test", "postMessage:" + param);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Checked on the posted side, so messages arriving after detach or from a page
                    // on another host are dropped.
                    if (mWebView == null || !isTrustedPage()) {
                        return;
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(param);
                        switch (jsonObject.getString("method")) {
                            case "startRecord":
                                startRecord(jsonObject.getString("callback"));
                                break;
                            case "stopRecord":
                                stopRecord(jsonObject.getString("callback"));
                                break;
                            case "scanQrcode":
                                scanQrcode(jsonObject.getString("callback"));
                                break;
                            case "chooseImage":
                                JSONObject params = jsonObject.getJSONObject("params");

                                break;
                            case "addButtonToNavBar":
                                break;
                            // Lets the page close this activity without a callback.
                            case "closeH5Page":
                                finish();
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
