/*
 * Hosts a web page in a WebView and connects it to native features. start() launches the screen
 * with a URL extra, and onCreate loads that URL with JavaScript enabled and exposes this activity
 * to page scripts as "app". The page sends JSON strings through app.postMessage, and replies go
 * back by loading a javascript: URL that calls Message.receiveMsg. Payment links are intercepted
 * during navigation and set isentry. The next onResume then finishes this screen and reopens the
 * cashier page for the payPaymentUuid that an earlier 620 message stored.
 */
package com.victor.victorparents.parentscollege;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.victor.victorparents.R;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.bean.MutiCourseBean;
import com.victor.victorparents.course.MutiChooseClassesListActivity;
import com.victor.victorparents.login.LoginHelper;
import com.victor.victorparents.net.NetModule;
import com.victor.victorparents.utils.ShareUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TestWebViewActivity extends BaseActivity {

    private WebView mWebView;
    private Toolbar toolbar;
    private TextView toolbar_title;
    private String url;
    /**
     * messageId holds the timestamp id of the latest bridge request, back holds the last reply
     * text, and payPaymentUuid is set by cmd 620 and read by onResume.
     */
    String messageId, temp1, temp2, back, payPaymentUuid;
    /**
     * Set to true once a payment page is loaded or a payment app is opened, so that the next
     * onResume reopens the cashier page.
     */
    boolean isentry = false;

    public static void start(Context context, String s) {
        Intent intent = new Intent(context, TestWebViewActivity.class);
        // A null or empty URL returns without starting anything, so the intent built above is
        // discarded.
        if (TextUtils.isEmpty(s)) {
            return;
        }
        intent.putExtra("url", s);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getIntent().getStringExtra("url");
        setContentView(R.layout.test_webview);
        mWebView = (WebView) findViewById(R.id.webView);
        toolbar = findViewById(R.id.id_toolbar);
        toolbar_title = findViewById(R.id.toolbar_title);
        // The toolbar arrow steps back through web history first and closes the screen only when
        // there is no history left.
        toolbar.setNavigationOnClickListener(v -> BackOrEntry());
        webViewSetting();
        // Page scripts can call the @JavascriptInterface methods of this activity, here only
        // postMessage, as app.postMessage(...).
        mWebView.addJavascriptInterface(this, "app");
        mWebView.loadUrl(url);
    }

    private void webViewSetting() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {


                // Every branch of this method returns true, so the WebView never navigates on its
                // own: the code either loads the URL itself or hands it to another app.
                if (url.contains("wx.tenpay.com/cgi-bin")) {

                    Map<String, String> extraHeaders = new HashMap<>();
                    Log.e("dfj", "sdfas");
                    // Tenpay pages are loaded with this Referer header attached.
                    extraHeaders.put("Referer", "https://app.example");
                    isentry = true;
                    view.loadUrl(url, extraHeaders);
                    return true;

                } else {
                    // A weixin pay link goes to an external app. If no app handles it, the
                    // exception is only logged, the URL is not loaded, and isentry stays
                    // unchanged.
                    if (url.startsWith("weixin://wap/pay?")) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        try {
                            startActivity(intent);
                            isentry = true;
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                        return true;
                    } else if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                            isentry = true;
                            return true;
                        } catch (Exception e) {
                            new AlertDialog.Builder(mContext)
                                    .setMessage("未检测到支付宝客户端，请安装后重试。")
                                    .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                            startActivity(new Intent(Intent.ACTION_VIEW, alipayUrl));
                                        }
                                    }).setNegativeButton("取消", null).show();
                        }

                    }
                    // Ordinary links are loaded in this same WebView rather than in a browser.
                    view.loadUrl(url);
                    return true;
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Concatenating with "" means a null title is shown as the text "null".
                toolbar_title.setText("" + title);
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // isentry is false on first launch. After a payment hand-off, this instance finishes and a
        // fresh one opens the cashier with isBack=true. If no 620 message arrived, payPaymentUuid
        // is null and the query reads "payPaymentUuid=null".
        if (isentry) {
            try {
                finish();
                start(mContext, NetModule.H5Url + "/pay.html#/cashier?payPaymentUuid=" + payPaymentUuid + "&isBack=true");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Takes the text after the first '?' (the whole string when there is none, since -1 + 1 = 0),
     * splits it on '&', and returns the first pair that contains name, with "name=" removed.
     * Example: "a?x=1&y=2" with name "y" gives "2". It returns "" when no pair matches.
     */
    private String getValueByName(String url, String name) {
        String result = "";
        int index = url.indexOf("?");
        String temp = url.substring(index + 1);
        String[] keyValue = temp.split("&");
        for (String str : keyValue) {
            if (str.contains(name)) {
                result = str.replace(name + "=", "");
                break;
            }
        }
        return result;
    }

    /**
     * Expects {"action":"JsBridgeRequest","data":...}, where data holds a cmd and its own data.
     * Bridge calls arrive on a WebView thread rather than the UI thread, so handling is posted to
     * mHandler before any view is touched.
     */
    @JavascriptInterface
    public void postMessage(String param) {
        Log.d("test", "postMessage:" + param);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject(param);
                    switch (jsonObject.getString("action")) {

                        //h5请求
                        case "JsBridgeRequest":
                            String data = jsonObject.getString("data");
                            Log.e("newData", "" + data);
                            JSONObject js = new JSONObject(data);

                            String cmd = js.getString("cmd");
                            // Each reply carries this millisecond timestamp as its messageId.
                            messageId = System.currentTimeMillis() + "";
                            //获取token
                            if ("200".equals(cmd)) {
                                // The token and the user uuid are sent only when the current page
                                // has the same scheme, host and port as H5Url.
                                if (!isH5Page()) {
                                    return;
                                }
                                String token = LoginHelper.getToken();
                                // The reply is built as JSON with unquoted keys and values, which
                                // org.json's parser accepts. backJson.toString() re-emits it as
                                // strict JSON, for example
                                // {"action":"JsBridgeResponse",...,"data":{"cmd":200,"data":{"token":"abc"}}}.
                                back = "{action:JsBridgeResponse,time:" + System.currentTimeMillis() / 1000 + ",messageId:" + messageId + ",data:{cmd:" + 200 + ",data:{token:" + token + "}}}";
                                JSONObject backJson = new JSONObject(back);
                                // The JSON is placed inside single quotes in a javascript: URL, so
                                // the page receives it as a string argument to Message.receiveMsg.
                                final String temp3 = "javascript:Message.receiveMsg('" + backJson.toString() + "')";
                                Log.d(TAG, "receiveMsg: cmd 200");
                                mWebView.loadUrl(temp3);
                            } else if ("201".equals(cmd)) {
                                if (!isH5Page()) {
                                    return;
                                }
                                // A fresh messageId is taken for this reply.
                                messageId = System.currentTimeMillis() + "";

                                temp1 = "uuid:";
                                temp2 = LoginHelper.getLoginInfo().user_uuid;
                                back = "{action:JsBridgeResponse,time:" + System.currentTimeMillis() / 1000 + ",messageId:" + messageId + ",data:{cmd:" + "201" + ",data:{" + temp1 + temp2 + "}}}";
                                JSONObject backJson = new JSONObject(back);
                                final String temp3 = "javascript:Message.receiveMsg('" + backJson.toString() + "')";
                                mWebView.loadUrl(temp3);
                            } else if ("100".equals(cmd)) {
                                // Behaves the same as the toolbar back arrow.
                                BackOrEntry();
                            } else if ("610".equals(cmd)) {
                                // The nested data is read as text and parsed again. Its shareUrl
                                // is then passed to the share helper.
                                String xx = js.getString("data");
                                JSONObject xxx = new JSONObject(xx);
                                String aa = xxx.getString("shareUrl");
                                //复制分享
                                ShareUtil.shareText(mContext, aa, "分享支付");
                            } else if ("620".equals(cmd)) {
                                String xx = js.getString("data");
                                JSONObject xxx = new JSONObject(xx);
                                // The value is stored in the field so that onResume can rebuild
                                // the cashier URL after a payment hand-off.
                                payPaymentUuid = xxx.getString("payPaymentUuid");
                            } else if ("622".equals(cmd)) {
                                String xx = js.getString("data");
                                JSONObject xxx = new JSONObject(xx);
                                // This local variable shadows the field, so the stored
                                // payPaymentUuid is left unchanged. The contract's pay page loads
                                // in this same WebView.
                                String payPaymentUuid = xxx.getString("contractUuid");
                                mWebView.loadUrl(NetModule.H5Url + "/pay.html#/?contractUuid=" + payPaymentUuid);
                            } else if ("311".equals(cmd)) {
                                String aa = js.getString("data");
                                Log.e("newdatakwg", "" + data);
                                JSONObject object2 = new JSONObject(aa);
                                // If Gson fails, beans stays null and null is still passed to the
                                // course chooser.
                                List<MutiCourseBean> beans = null;
                                try {
                                    beans = new Gson().fromJson(object2.getString("list"), new TypeToken<List<MutiCourseBean>>() {
                                    }.getType());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                MutiChooseClassesListActivity.start(mContext, beans);
                            }
                            // Other actions and unknown cmd values fall through without doing
                            // anything.
                            break;
                    }
                } catch (JSONException e) {
                    Log.d("test", "ignore:" + e);
                }
            }
        });

    }

    private boolean isH5Page() {
        String current = mWebView.getUrl();
        if (current == null) {
            return false;
        }
        Uri page = Uri.parse(current);
        Uri base = Uri.parse(String.valueOf(NetModule.H5Url));
        return base.getHost() != null
                && base.getHost().equalsIgnoreCase(page.getHost())
                && base.getScheme() != null
                && base.getScheme().equalsIgnoreCase(page.getScheme())
                && base.getPort() == page.getPort();
    }

    /**
     * Goes back in web history when possible; otherwise it closes the screen.
     */
    private void BackOrEntry() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The cache and history are cleared before destroy(), because the WebView cannot be used
        // after destroy().
        mWebView.clearCache(true);
        mWebView.clearHistory();
        mWebView.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The system back key walks web history before leaving the screen.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
