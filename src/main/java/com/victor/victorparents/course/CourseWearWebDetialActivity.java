/*
 * Hosts a web page in a WebView and answers messages the page sends through a JavaScript object
 * registered as "app". The start URL arrives as an intent extra and gets a login-token cookie on
 * first launch. The last navigated URL is saved across recreation so the same page reloads. Each
 * postMessage call is parsed as JSON on the handler thread and dispatched by its action and cmd
 * fields: some commands reply by evaluating Message.receiveMsg in the page, others close the
 * screen, open other screens or launch a QR scanner. The messageId and back fields are shared by
 * all reply paths, so a scan result that arrives later reuses the messageId of the most recent
 * message.
 */
package com.victor.victorparents.course;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;

import com.renrelor.module.activity.PermissionRequestActivity;
import com.renrelor.module.utils.FileUtils;
import com.renrelor.module.utils.Settings;
import com.victor.victorparents.R;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.bean.QuestionnaireBean;
import com.victor.victorparents.login.LoginHelper;
import com.victor.victorparents.utils.AESUtil;
import com.victor.victorparents.utils.StatusBarUtil;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import me.devilsen.czxing.Scanner;
import me.devilsen.czxing.code.BarcodeFormat;
import me.devilsen.czxing.code.BarcodeReader;
import me.devilsen.czxing.code.CodeResult;
import me.devilsen.czxing.util.BarCodeUtil;
import me.devilsen.czxing.util.BitmapUtil;
import me.devilsen.czxing.view.ScanActivityDelegate;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CourseWearWebDetialActivity  extends BaseActivity  {

    private TextView toolbar_title;
    private Toolbar toolbar;
    /**
     * Request code sent with the gallery pick intent and checked again in onSelectData before the
     * picked image is decoded.
     */
    private static final int CODE_SELECT_IMAGE = 1;
    private WebView mWeb;
    /**
     * Holds the URL the WebViewClient last reported, or the start URL, and is written to the saved
     * state so a recreated activity reloads the page the user had reached.
     */
    private String mUrl;
    private WebAppInterface mWebInterface = new WebAppInterface();
    /**
     * Shared mutable reply state: messageId is overwritten by every JsBridgeRequest and
     * JsBridgeResponse, and back holds the text of the most recent reply.
     */
    String messageId,temp1,temp2,back;



    QuestionnaireBean bean;

    /**
     * A null or empty url returns before startActivity, so nothing is opened.
     */
    public static void start(Context context, String url) {
        final Intent intent = new Intent(context, CourseWearWebDetialActivity.class);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // messageId, temp1 and temp2 are still unset at this point; every reply path below
        // rebuilds back before sending it.
        back="{action:JsBridgeResponse,time:"+System.currentTimeMillis()/1000+",messageId:"+messageId+",data:{cmd:200,data:{"+temp1+temp2+"}}}"
        ;
        setContentView(R.layout.activity_coursewear_web_details);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        toolbar = (Toolbar) findViewById(R.id.id_toolbar);
        toolbar.setNavigationOnClickListener((v) -> BackOrEntry());

        Log.d(TAG, "onCreate: ");
        mWeb = findViewById(R.id.webView);
        final WebSettings settings = mWeb.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // Appends a fixed token to the default user agent, which the loaded page can read from
        // navigator.userAgent.
        settings.setUserAgentString(settings.getUserAgentString() + " LehaoApp");

        // Both overrides return false, so the WebView loads every link itself; they only record
        // the URL in mUrl for onSaveInstanceState.
        mWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                mUrl = url;
                Log.d(TAG, "shouldOverrideUrlLoading: " + url);
                return false;
            }

            // Newer WebView versions call this request overload instead of the String one, and
            // both behave the same way.
            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                mUrl = request.getUrl().toString();
                Log.d(TAG, "shouldOverrideUrlLoading: " + mUrl);
                return false;
            }
        });
        // Page titles are ignored, so toolbar_title is never updated from the page.
        mWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {

            }
        });
        // The interface is registered before any loadUrl, so the "app" object is present when the
        // first page's scripts run.
        mWebInterface.associate(mWeb);


        // After recreation mUrl comes from the bundle, which holds the last navigated URL rather
        // than the start URL; the cookie is set only on first launch.
        if (savedInstanceState != null) {
            mUrl = savedInstanceState.getString("url");
            Log.d(TAG, "savedInstanceState: "+mUrl);
            mWeb.loadUrl(mUrl);
        } else {
            mUrl = getIntent().getStringExtra("url");
            // The cookie uses Path=/ so it applies to every path on the start URL's host, and its
            // value is the stored "login_token" setting.
            CookieManager.getInstance().setCookie(mUrl, " token=" + Settings.getString("login_token") + ";Path=/");
        }
        mWeb.loadUrl(mUrl);
    }

    /**
     * Shared exit used by the toolbar navigation button and by page command 100.
     */
    final void BackOrEntry() {
        finish();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        Log.d(TAG, "onSaveInstanceState: "+mUrl);
        // mUrl is stored before calling super so that it goes into the bundle the system keeps.
        outState.putString("url", mUrl);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        // 重写这个方法， 使后退键作用于WEB页面
        if (mWeb.canGoBack()) {
            mWeb.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The "app" object is removed before the WebView is destroyed, and disassociate also
        // releases any active recorder.
        mWebInterface.disassociate(mWeb);
        mWeb.clearCache(true);
        mWeb.clearHistory();
        mWeb.destroy();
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



    class WebAppInterface {
        WebView mWebView;
        private MediaRecorder mRecorder;
        private File mFile;

        private WebAppInterface() {
        }

        /**
         * Rebinding first detaches from the previous WebView, so at most one WebView exposes this
         * object as "app".
         */
        void associate(WebView webView) {
            if (mWebView != null)
                disassociate(mWebView);
            mWebView = webView;
            mWebView.addJavascriptInterface(WebAppInterface.this, "app");
        }

        /**
         * "app" is always removed from the given view, but the recorder is released and mWebView
         * cleared only when that view is the current one.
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
         * Stops any running recording, then requests RECORD_AUDIO; once granted, it records AMR-WB
         * audio to a new cache file and reports "true" or "false" to the page callback.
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
                        // MediaRecorder needs this order: source, then output format, then file
                        // and encoder, then prepare before start; a different order throws
                        // IllegalStateException.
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
         * Does nothing when no recording is active; stop must come before release.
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
         * The decoded text is passed unchanged as the callback argument.
         */
        private void scanQrcode(final String callback) {
            scanQrCode(new ScanListener() {
                @Override
                public void onSuccess(String result) {
                    callJS(callback, result);
                }
            });
        }

        /**
         * With an empty file list the given array is echoed straight back to the callback.
         */
        private void upload(List<File> files, JSONArray jsonArray, String callback) {
            if (files.isEmpty()) {
                callJS(callback, jsonArray.toString());
                return;
            }
        }

        /**
         * Runs a page function by loading a javascript: URL; for example, callback cb with param
         * true gives javascript:cb('true'). Nothing happens once mWebView has been cleared.
         */
        private void callJS(String callback, String param) {
            Log.d(TAG, "callJS: "+String.format(Locale.CHINA, "javascript:%s('%s')", callback, param));
            if (mWebView != null)
                mWebView.loadUrl(String.format(Locale.CHINA, "javascript:%s('%s')", callback, param));
        }


        @JavascriptInterface
        public void postMessage(String data) {

            Log.d("test", "postMessage:" + data);

            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        final JSONObject json = new JSONObject(data);
                        String action;
                        // Unknown actions fall through and are ignored; malformed JSON or missing
                        // keys throw a JSONException, which is logged below.
                        switch (action = json.getString("action")) {
                            case "JsBridgeRequest":
                                // messageId is kept in the field so later replies, including
                                // asynchronous scan results, echo it.
                                messageId= json.getString("messageId");
                                String da =  json.getString("data");
                                JSONObject dataResponse=new JSONObject(da);
                                String cmd= dataResponse.getString("cmd");
                                // Command 200 returns the login token only when the current page's
                                // host equals the start URL's host; a page that has moved to a
                                // different host gets no reply.
                                if ("200".equals(cmd)){
                                    String pageHost = Uri.parse(String.valueOf(mWebView.getUrl())).getHost();
                                    String startHost = Uri.parse(String.valueOf(getIntent().getStringExtra("url"))).getHost();
                                    // A page URL with no host, such as about:blank, also fails
                                    // this check.
                                    if (pageHost == null || !pageHost.equals(startHost)) {
                                        return;
                                    }
                                    String feedBackToken= LoginHelper.getToken();
                                    // back uses unquoted keys; new JSONObject parses it leniently
                                    // and toString re-emits it with quoted keys, and the result is
                                    // then wrapped in single quotes as the receiveMsg argument.
                                    back="{action:JsBridgeResponse,time:"+System.currentTimeMillis()/1000+",messageId:"+messageId+",data:{cmd:200,data:{token:"+feedBackToken+"}}}";
                                    String result_ = "javascript:Message.receiveMsg('" + new JSONObject(back).toString() + "')";
                                    Log.d(TAG, "receiveMsg: cmd 200");
                                    mWebView.loadUrl(result_);
                                }else if(("201").equals(cmd)){
                                    // Command 201 replies with the user's user_uuid under the key
                                    // uuid, formed by concatenating temp1 and temp2.
                                    temp1="uuid:";
                                    temp2= LoginHelper.getLoginInfo().user_uuid;
                                    back="{action:JsBridgeResponse,time:"+System.currentTimeMillis()/1000+",messageId:"+messageId+",data:{cmd:201,data:{"+temp1+temp2+"}}}";
                                    String result_ = "javascript:Message.receiveMsg('" + new JSONObject(back).toString() + "')";
                                    mWebView.loadUrl(result_);
                                }else if(("100".equals(cmd))){
                                    // Command 100 closes this screen, 300 does nothing, and 310
                                    // opens MyCourseActivity.
                                    BackOrEntry();
                                }else if(("300".equals(cmd))){

                                }
                                else if(("310".equals(cmd))){
                                    MyCourseActivity.start(mContext);
                                }
                                else if(("400".equals(cmd))) {
                                    // Command 400 opens the scanner; its result arrives later
                                    // through the delegates below, either from the camera or from
                                    // an image picked in the gallery.
                                    Resources resource = CourseWearWebDetialActivity.this.getResources();
                                    List<Integer> list = Arrays.asList(resource.getColor(R.color.scan_side), resource.getColor(R.color.scan_partial), resource.getColor(R.color.scan_middle));
                                    Scanner.with(CourseWearWebDetialActivity.this)
                                            .setMaskColor(resource.getColor(R.color.mask_color))
                                            .setBorderColor(resource.getColor(R.color.box_line))
                                            .setBorderSize(BarCodeUtil.dp2px(CourseWearWebDetialActivity.this, 200))
                                            .setCornerColor(resource.getColor(R.color.corner))
                                            .setScanLineColors(list)
                                            .setScanMode(2)
                                            .setTitle("我的扫一扫")
                                            .showAlbum(true)
                                            .setScanNoticeText("扫描二维码")
                                            .setFlashLightOnText("打开闪光灯")
                                            .setFlashLightOffText("关闭闪光灯")
                                            .setFlashLightOnDrawable(R.drawable.ic_highlight_blue_open_24dp)
                                            .setFlashLightOffDrawable(R.drawable.ic_highlight_white_close_24dp)
                                            .setOnClickAlbumDelegate(new ScanActivityDelegate.OnClickAlbumDelegate() {
                                                @Override
                                                public void onClickAlbum(Activity activity) {
                                                    // The pick is started from the scanner activity, so
                                                    // its result returns there and is handed on to
                                                    // onSelectData.
                                                    final Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                                    activity.startActivityForResult(intent, CODE_SELECT_IMAGE);
                                                }

                                                @Override
                                                public void onSelectData(int requestCode, Intent data) {
                                                    if (requestCode == CODE_SELECT_IMAGE) {
                                                        decodeImage(data);
                                                    }
                                                }
                                            })
                                            .setOnScanResultDelegate(new ScanActivityDelegate.OnScanDelegate() {
                                                @Override
                                                public void onScanResult(@NonNull Activity activity, @NonNull String result, @NonNull BarcodeFormat barcodeFormat) {

                                                    Log.e("resulet",result);
                                                    // Keeps the text after the last "?m="; for "x?m=abc"
                                                    // the index is 1, so the substring starts at 4 and
                                                    // gives "abc". Without "?m=" the index is -1, so the
                                                    // start is 2 and only the first two characters are
                                                    // dropped.
                                                    String temp=result.substring(result.lastIndexOf("?m=")+3);
                                                    Log.e("substring",temp);
                                                    try {

                                                        // The decrypted payload is parsed as JSON and only
                                                        // action "giftPack" is answered, with its key sent
                                                        // as code in a cmd 400 reply; any failure is printed
                                                        // and nothing is sent.
                                                        String temp2=AESUtil.Decrypt(temp,"AES_KEY_PLACEHOLDER");
                                                        Log.e("resulet====",temp2);
                                                        JSONObject jsonObject=new JSONObject(temp2);
                                                        if(jsonObject.getString("action").equals("giftPack")){
                                                            back ="{action:JsBridgeResponse,time:"+System.currentTimeMillis()/1000+",messageId:"+messageId+",data:{cmd:400,data:{code:"+jsonObject.getString("key")+"}}}";
                                                            String result_ = "javascript:Message.receiveMsg('" + new JSONObject(back).toString() + "')";
                                                            // runOnUiThread makes the WebView call run on the
                                                            // main thread whichever thread delivers the scan
                                                            // result.
                                                            runOnUiThread(() -> mWebView.loadUrl(result_));
                                                        }

                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            })
                                            .start();
                                }else if("302".equals(cmd)){
                                    // Command 302 carries a nested JSON string in data whose
                                    // courseUuid opens CourseDetailsActivity.
                                    JSONObject object=new JSONObject(dataResponse.getString ("data"));
                                    String   courseUuId = object.getString( "courseUuid" );
                                    CourseDetailsActivity.start(mContext,courseUuId,0);
                                }
                                break;
                            // A page answer to an earlier message; a cmd 400 answer sets the
                            // stored "redemption" flag to true, and messageId is overwritten here
                            // as well.
                            case "JsBridgeResponse":
                                messageId= json.getString("messageId");
                                String response =  json.getString("data");
                                JSONObject res= new JSONObject(response);
                                String resCmd= res.getString("cmd");
                                if("400".equals(resCmd)){
                                    Settings.putBoolean("redemption",true);
                                }
                                break;
                        }
                    } catch (JSONException e) {
                        Log.d("test", "ignore:" + e);
                    }
                }
            });
        }
    }
    /**
     * Resolves the picked image URI to a file path through the MediaStore DATA column, decodes the
     * bitmap and reads a barcode from it, then applies the same giftPack handling as a live scan.
     */
    final void decodeImage(Intent data) {
        //获取选中图片的路径
        final Uri uri = data.getData();
        // A pick that returns no URI, or a query that returns no cursor, ends the decode silently.
        if (uri == null) {
            return;
        }
        String[] pathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri,
                pathColumn, null, null, null);
        if (cursor == null) {
            return;
        }
        cursor.moveToFirst();
        int columnIndex = cursor.getColumnIndex(pathColumn[0]);
        String picturePath = cursor.getString(columnIndex);
        cursor.close();
        final Bitmap bitmap = BitmapUtil.getDecodeAbleBitmap(picturePath);
        CodeResult code = BarcodeReader.getInstance().read(bitmap);
        // An image with no readable code is logged and ignored.
        if (code == null) {
            Log.e("Scan >>> ", "no code");
            return;
        }
        Log.e("Scan >>> ", code.getText());
        Log.e("resulet",code.getText());
        // Below API 26 the decoded text is only logged and no reply is sent to the page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {

                String temp=code.getText().substring(code.getText().lastIndexOf("?m=")+3);
                String temp2= AESUtil.Decrypt(temp,"AES_KEY_PLACEHOLDER");
                Log.e("resulet",temp2);
                JSONObject jsonObject=new JSONObject(temp2);
                if(jsonObject.getString("action").equals("giftPack")){
                    back ="{action:JsBridgeResponse,time:"+System.currentTimeMillis()/1000+",messageId:"+messageId+",data:{cmd:400,data:{code:"+jsonObject.getString("key")+"}}}";
                    String result_ = "javascript:Message.receiveMsg('" + new JSONObject(back).toString() + "')";
                    runOnUiThread(() -> mWeb.loadUrl(result_));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
