/*
 * Hosts a web page in a WebView and bridges it to native screens. onCreate picks the start URL
 * from the launching intent, appending "?code=" plus the key when both scan extras are present,
 * and sets a token cookie before loading. Native code also answers the page's file-chooser
 * requests with one picked image. JavaScript reaches native code through the object "app", whose
 * postMessage works on mHandler and branches on action and cmd to reply, navigate or set flags.
 * mUrl follows each navigation and survives recreation. A JsBridgeResponse with cmd 400 sets the
 * "redemption" setting, which makes toolbar back ask for confirmation.
 */
package com.victor.victorparents.Home;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v3.MessageDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.renrelor.module.activity.PermissionRequestActivity;
import com.renrelor.module.utils.FileUtils;
import com.renrelor.module.utils.Settings;
import com.victor.victorparents.R;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.bean.MutiCourseBean;
import com.victor.victorparents.bean.QuestionnaireBean;
import com.victor.victorparents.common.GlideEngine;
import com.victor.victorparents.course.CourseWebDetialActivity;
import com.victor.victorparents.course.MutiChooseClassesListActivity;
import com.victor.victorparents.course.PayActivity;
import com.victor.victorparents.login.LoginHelper;
import com.victor.victorparents.net.NetModule;
import com.victor.victorparents.scan.AllScanActivity;
import com.victor.victorparents.utils.StatusBarUtil;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc: 详情
 */
public class QuestionDetialActivity extends BaseActivity {

  /**
   * Bridge object exposed to page scripts; onCreate attaches it to mWeb and onDestroy detaches it.
   */
  private WebAppInterface mWebInterface = new WebAppInterface();
  /**
   * Current page URL; both shouldOverrideUrlLoading overloads update it, it is saved across
   * recreation, and its host is compared in the cmd 200 branch.
   */
  private String mUrl;
  private WebView mWeb;
  /**
   * Pending single-Uri chooser callback; take's listener answers it and then nulls it so one
   * result is not delivered twice.
   */
  private ValueCallback<Uri> uploadMessage;
  /**
   * Pending array chooser callback from onShowFileChooser; when it is set, it takes priority over
   * uploadMessage in onResult.
   */
  private ValueCallback<Uri[]> uploadMessageAboveL;
  /**
   * Request code for the chooser built in take1.
   */
  private final static int FILE_CAMERA_RESULT_CODE = 129;
  private final static int CODE_SELECT_IMAGE = 1;
  private String cameraFielPath;
  QuestionnaireBean bean;

  /**
   * The "key" extra; when both it and urlsan are non-empty, onCreate loads the scan URL with
   * "?code=" plus this value.
   */
  private String key;
  private String urlsan;

  private TextView toolbar_title;
  private Toolbar toolbar;


  /**
   * Launches nothing when url is empty; otherwise the URL travels under the "url" extra.
   */
  public static void start(Context context, String url) {
    Intent intent = new Intent(context, QuestionDetialActivity.class);
    if (TextUtils.isEmpty(url)) {
      return;
    }
    intent.putExtra("url", url);
    context.startActivity(intent);
  }

  public static void start(Context context, String url, String urlscan) {
    Intent intent = new Intent(context, QuestionDetialActivity.class);
    if (TextUtils.isEmpty(urlscan)) {
      return;
    }
    intent.putExtra("urlscan", url);
    intent.putExtra("key", urlscan);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Read first, because these two extras decide which URL is loaded and whether a code is
    // appended.
    key = getIntent().getStringExtra("key");
    urlsan = getIntent().getStringExtra("urlscan");
    // postMessage reassigns back before parsing it in each cmd 200 and 201 reply, so this initial
    // text is never what gets sent.
    back =
        "{action:JsBridgeResponse,time:" + System.currentTimeMillis() / 1000 + ",messageId:"
            + messageId + ",data:{cmd:200,data:{" + temp1 + temp2 + "}}}";
    setContentView(R.layout.activity_qustion_details);
    toolbar_title = findViewById(R.id.toolbar_title);
    toolbar = findViewById(R.id.id_toolbar);
    // Toolbar navigation goes through BackOrEntry so the redemption confirmation applies here.
    toolbar.setNavigationOnClickListener(v -> BackOrEntry());
    Log.d(TAG, "onCreate: ");
    mWeb = (WebView) findViewById(R.id.webView);
    WebSettings webSetting = mWeb.getSettings();
    webSetting.setJavaScriptEnabled(true);
    webSetting.setAllowFileAccess(true);
    webSetting.setAppCacheEnabled(true);
    webSetting.setDomStorageEnabled(true);//开启本地DOM存储
    //开启 database storage API 功能
    webSetting.setDatabaseEnabled(true);
    String userAgent = webSetting.getUserAgentString();
    // Appends a marker to the default user agent rather than replacing it, so the page can tell it
    // runs inside the app.
    webSetting.setUserAgentString(userAgent + " LehaoApp");
    //设置webViewClient
    mWeb.setWebViewClient(new WebViewClient() {
      // Returning false lets the WebView load the URL itself; only mUrl is updated.
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        mUrl = url;
        Log.d(TAG, "shouldOverrideUrlLoading: " + url);
        return false;
      }

      // Same as the String overload for the request-based callback: record the URL and let the
      // WebView load it.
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
        // String concatenation keeps setText from receiving null; a null title shows as the text
        // "null".
        toolbar_title.setText(title + "");
      }

      // Single-Uri chooser variant: stores the callback in uploadMessage and opens the image
      // picker.
      public void openFileChooser(ValueCallback<Uri> uploadMsg) {
        uploadMessage = uploadMsg;
        take();
      }

      public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
        uploadMessage = uploadMsg;
        take();
      }

      @Override
      public boolean onShowFileChooser(
          WebView webView, ValueCallback<Uri[]> filePathCallback,
          WebChromeClient.FileChooserParams fileChooserParams) {
        // Returning true commits to calling filePathCallback later, which take's onResult or
        // onCancel does.
        uploadMessageAboveL = filePathCallback;
        take();
        return true;
      }

      public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        uploadMessage = uploadMsg;
        take();
      }
    });
    // Registered before any loadUrl so scripts on the first page can already call app.postMessage.
    mWebInterface.associate(mWeb);
    // On recreation the saved mUrl already holds any appended code, so it is reloaded directly
    // without syncing the cookie or appending again.
    if (savedInstanceState != null) {
      mUrl = savedInstanceState.getString("url");
      Log.d(TAG, "savedInstanceState: " + mUrl);
      mWeb.loadUrl(mUrl);
      return;
    } else {
      if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(urlsan)) {
        mUrl = getIntent().getStringExtra("urlscan");
      } else {
        mUrl = getIntent().getStringExtra("url");
      }
      //同步cookie
      CookieManager cookieManager = CookieManager.getInstance();
      // The token cookie is set for mUrl before loading so the first request carries it; it is set
      // before the code is appended, so it uses the bare URL.
      String MATCH_NAV_TOKEN = Settings.getString("login_token");
      cookieManager.setCookie(mUrl, " token=" + MATCH_NAV_TOKEN + ";Path=/");
    }
    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(urlsan)) {
      mUrl = mUrl + "?code=" + key;
    }
    mWeb.loadUrl(mUrl);
  }

  /**
   * Builds a chooser that offers the gallery plus every camera activity, each told to write the
   * same timestamped file.
   */
  private void take1() {
    File publicDirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    File dirPath = new File(publicDirPath,"MyApp");
    if (!dirPath.exists()){
      dirPath.mkdirs();
    }
    // Produces a path such as Pictures/MyApp/IMG_1700000000000.jpg, with the millisecond time
    // making each capture name distinct.
    cameraFielPath = dirPath + File.separator + "IMG_" +
        String.valueOf(System.currentTimeMillis()) + ".jpg";
    File file = new File(cameraFielPath);

    List<Intent> cameraIntent = new ArrayList<>();
    Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    PackageManager packageManager = getPackageManager();
    List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
    // Each camera activity gets its own explicit copy of the capture intent, so it appears as a
    // separate entry in the chooser.
    for (ResolveInfo res : listCam) {
      final String packageName = res.activityInfo.packageName;
      Intent i = new Intent(captureIntent);
      i.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
      i.setPackage(packageName);
      i.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
      cameraIntent.add(i);
    }
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
    intent.addCategory(Intent.CATEGORY_OPENABLE);
    intent.setType("image/*");
    Intent chooserIntent = Intent.createChooser(intent, "选择模式");
    chooserIntent.putExtra(
        Intent.EXTRA_INITIAL_INTENTS, cameraIntent.toArray(new Parcelable[cameraIntent.size()]));
    startActivityForResult(chooserIntent, FILE_CAMERA_RESULT_CODE);
  }

  /**
   * Opens the gallery for images only, limited to one selection, and hands the result to whichever
   * WebView callback is pending.
   */
  private void take() {
    PictureSelector.create(mContext)
        .openGallery(PictureMimeType.ofImage())
        .loadImageEngine(GlideEngine.createGlideEngine())
        .maxSelectNum(1)
        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT )
        .forResult(new OnResultCallbackListener<LocalMedia>() {
          @Override
          public void onResult(List<LocalMedia> result) {
            String mPath = null;
            // Keeps the last path; with maxSelectNum(1) that is the only one. From Android Q on,
            // getAndroidQToPath is used instead of getPath.
            for (int i = 0; i < result.size(); i++) {
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                //如果是Android Q以上
                mPath = result.get(i).getAndroidQToPath();
              } else {
                //直接获取图片路径进行上传
                mPath =  result.get(i).getPath();
              }
            }
            File file = new File(mPath);
            Uri uri = Uri.fromFile(file);
            // Delivers to the array callback if pending, otherwise to the single-Uri one, then
            // clears it.
            if (uploadMessageAboveL != null) {
              uploadMessageAboveL.onReceiveValue(new Uri[] { uri });
              uploadMessageAboveL = null;
            }
            else if (uploadMessage != null) {
              uploadMessage.onReceiveValue(uri);
              uploadMessage = null;
            }
          }

          @Override
          public void onCancel() {
            if (uploadMessageAboveL != null) {
              uploadMessageAboveL.onReceiveValue(null);
              uploadMessageAboveL = null;
            }
            if (uploadMessage != null) {
              uploadMessage.onReceiveValue(null);
              uploadMessage = null;
            }
          }
        });
  }

  /**
   * Scratch fields used to build bridge replies; temp1 and temp2 hold the uuid key and value for
   * cmd 201.
   */
  String back;
  String temp1;
  String temp2;

  /**
   * While the "redemption" setting is true, a confirmation dialog is shown and OK clears the
   * setting and finishes. Otherwise this steps back in WebView history, or finishes when there is
   * none.
   */
  private void BackOrEntry() {
    if (Settings.getBoolean("redemption", false)) {
      MessageDialog.show((AppCompatActivity) mContext, "温馨提示",
          "选完班级才能进行课程学习，退出后可以在我的课程中继续选班,确定退出当前页面吗", "确定", "取消")
          .setMessageTextInfo(new TextInfo().setGravity(Gravity.CENTER))
          .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
            @Override
            public boolean onClick(BaseDialog baseDialog, View v) {
              Settings.putBoolean("redemption", false);
              finish();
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
    outState.putString("url", mUrl);
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 100 && resultCode == 101) {
      String result = data.getStringExtra("result");
      mUrl = NetModule.API_DHM + "?code=" + result;
      start(this, mUrl);
      finish();
    }
  }

  @Override
  public void onBackPressed() {
    if (mWeb.canGoBack()) {
      mWeb.goBack();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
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

  private class WebAppInterface {
    private WebView mWebView;

    @JavascriptInterface
    public void postMessage(String param) {
      Log.d("test", "postMessage:" + param);
      mHandler.post(new Runnable() {
        @Override
        public void run() {
          try {
            JSONObject jsonObject = new JSONObject(param);
            String jsAction = jsonObject.getString("action");
            // Expected shape: {action, messageId, data:{cmd, data}}. getString on a nested object
            // returns its JSON text, which is why "data" is parsed again.
            switch (jsAction) {
              case "JsBridgeRequest":
                messageId = jsonObject.getString("messageId");
                String data = jsonObject.getString("data");
                JSONObject data1 = new JSONObject(data);
                String data1Cmd = data1.getString("cmd");
                if ("200".equals(data1Cmd)) {
                  String start = getIntent().getStringExtra(
                      !TextUtils.isEmpty(key) && !TextUtils.isEmpty(urlsan) ? "urlscan" : "url");
                  String host = Uri.parse(String.valueOf(mUrl)).getHost();
                  if (host == null || !host.equals(Uri.parse(String.valueOf(start)).getHost())) {
                    break;
                  }
                  String MATCH_NAV_TOKEN = LoginHelper.getToken();
                  // The reply is written as unquoted JSON-like text that JSONObject parses
                  // leniently; toString turns it into strict JSON before it is wrapped in a
                  // javascript: call to Message.receiveMsg.
                  back =
                      "{action:JsBridgeResponse,time:" + System.currentTimeMillis() / 1000 + ",messageId:"
                          + messageId + ",data:{cmd:200,data:{token:" + MATCH_NAV_TOKEN + "}}}";
                  JSONObject jsonObject1 = new JSONObject(back);
                  String finalUrl1 = "javascript:Message.receiveMsg('" + jsonObject1.toString() + "')";
                  Log.d(TAG, "receiveMsg: cmd 200");
                  mWebView.loadUrl(finalUrl1);
                } else if ("201".equals(data1Cmd)) {
                  // cmd 201 replies with the logged-in user's uuid in the same envelope.
                  temp1 = "uuid:";
                  temp2 = LoginHelper.getLoginInfo().user_uuid;
                  back =
                      "{action:JsBridgeResponse,time:" + System.currentTimeMillis() / 1000 + ",messageId:"
                          + messageId + ",data:{cmd:201,data:{" + temp1 + temp2 + "}}}";
                  JSONObject jsonObject1 = new JSONObject(back);
                  String finalUrl2 = "javascript:Message.receiveMsg('" + jsonObject1.toString() + "')";
                  mWebView.loadUrl(finalUrl2);
                } else if ("100".equals(data1Cmd)) {
                  // cmd 100 asks to leave and goes through the same redemption check as the
                  // toolbar.
                  BackOrEntry();
                } else if ("300".equals(data1Cmd)) {//选课列表
                } else if ("310".equals(data1Cmd)) {//多班级选班
                  // cmd 310 parses data.list into MutiCourseBean items; a parse failure leaves the
                  // list null, which is still passed to the next screen before this one finishes.
                  String data2 = data1.getString("data");
                  Log.e("bbbbbb", data + "");
                  JSONObject jsonObject2 = new JSONObject(data2);
                  List<MutiCourseBean> mutiChooseList = null;
                  try {
                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<MutiCourseBean>>() {}.getType();
                    mutiChooseList = gson.fromJson(jsonObject2.getString("list"), listType);
                  } catch (Exception e) {
                    e.printStackTrace();
                  }
                  MutiChooseClassesListActivity.start(mContext, mutiChooseList);
                  finish();
                } else if ("400".equals(data1Cmd)) {//扫码
                  // cmd 400 opens the scanner with request code 100; the scanned value comes back
                  // in onActivityResult.
                  Intent intent = new Intent(mContext, AllScanActivity.class);
                  intent.putExtra("content", "content");
                  startActivityForResult(intent, 100);
                } else if ("302".equals(data1Cmd)) {
                  String data2 = data1.getString("data");
                  JSONObject jsonObject2 = new JSONObject(data2);
                  // cmd 302 opens the given course detail URL; cmd 301 opens payment for the given
                  // courseUuid.
                  String courseDetailUrl = jsonObject2.getString("courseDetailUrl");
                  CourseWebDetialActivity.start(mContext, courseDetailUrl);
                } else if ("301".equals(data1Cmd)) {
                  String data2 = data1.getString("data");
                  JSONObject jsonObject2 = new JSONObject(data2);
                  String courseUuid = jsonObject2.getString("courseUuid");
                  PayActivity.start(mContext, courseUuid);
                }
                break;
              case "JsBridgeResponse":
                // A page-side response with cmd 400 sets the redemption flag, so later toolbar
                // back or cmd 100 asks for confirmation.
                messageId = jsonObject.getString("messageId");
                String data2 = jsonObject.getString("data");
                JSONObject data3 = new JSONObject(data2);
                String cmd = data3.getString("cmd");
                if ("400".equals(cmd)) {
                  Settings.putBoolean("redemption", (true));
                }
                break;
            }
          } catch (JSONException e) {
            // A missing key or malformed JSON drops the message after logging; no reply is sent.
            Log.d("test", "ignore:" + e);
          }
        }
      });
    }

    /**
     * Detaches any previously bound WebView first, so only one view exposes "app" at a time.
     */
    void associate(WebView webView) {
      if (mWebView != null) {
        disassociate(mWebView);
      }
      mWebView = webView;
      mWebView.addJavascriptInterface(this, "app");
    }

    /**
     * Always removes the interface from the given view, but clears mWebView and releases the
     * recorder only when that view is the bound one.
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
     * Stops any running recording, asks for microphone permission, then records AMR-WB into a
     * cache file and reports "true" or "false" through the JS callback.
     */
    private void startRecord(String callBack) {
      stopRecord();
      performRequestPermissions(new String[]{Manifest.permission.RECORD_AUDIO},
          new PermissionRequestActivity.PermissionsResultListener() {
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
                callJS(callBack, "true");
              } catch (IOException e) {
                if (mRecorder != null) {
                  mRecorder.release();
                  mRecorder = null;
                }
                callJS(callBack, "false");
              }
            }
          });
    }

    private void stopRecord(String callBack) {
      stopRecord();
    }

    /**
     * Does nothing when no recorder exists, so it is called before every new recording.
     */
    private void stopRecord() {
      if (mRecorder != null) {
        mRecorder.stop();
        mRecorder.release();
        mRecorder = null;
      }
    }

    private File mFile;
    private MediaRecorder mRecorder;

    /**
     * Passes the scanned text to the named JS callback.
     */
    private void scanQrcode(final String callBack) {
      scanQrCode(new ScanListener() {
        @Override
        public void onSuccess(String qrcode) {
          callJS(callBack, qrcode);
        }
      });
    }

    private void upload(List<File> files, JSONArray urls, String callBack) {
      // With no files left, reports the collected URLs as a JSON array string.
      if (files.isEmpty()) {
        callJS(callBack, urls.toString());
        return;
      }
    }

    /**
     * Calls window function callBack with args as one single-quoted string, for example
     * javascript:done('true'); it is skipped once the WebView is detached.
     */
    private void callJS(String callBack, String args) {
      Log.d(TAG, "callJS: " + String.format(Locale.CHINA, "javascript:%s('%s')", callBack, args));
      if (mWebView != null) {
        mWebView.loadUrl(String.format(Locale.CHINA, "javascript:%s('%s')", callBack, args));
      }
    }
  }

  /**
   * Id of the latest bridge request, echoed in the reply so the page can match it.
   */
  String messageId;
}
