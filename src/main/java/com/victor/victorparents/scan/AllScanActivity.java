/*
 * Scans a QR code from the camera or from one gallery image, AES-decrypts the payload, parses it
 * as JSON and acts on its "action" field. Launch extras set the mode: type selects how a
 * child_info code is handled, category_id and name are sent when parent info is submitted, and a
 * non-empty content turns the screen into a picker that returns the code's key to its caller. The
 * camera starts in onStart, stops in onStop and is released in onDestroy. Codes that cannot be
 * decrypted or parsed, or that carry an unrecognised action, restart spotting through startSpot so
 * scanning continues.
 */
package com.victor.victorparents.scan;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.renrelor.module.utils.Settings;
import com.renrelor.module.utils.ToastUtils;
import com.victor.victorparents.ChooseAliveActivity;
import com.victor.victorparents.Home.QuestionDetialActivity;
import com.victor.victorparents.R;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.common.GlideEngine;
import com.victor.victorparents.login.LoginActivity;
import com.victor.victorparents.login.LoginHelper;
import com.victor.victorparents.login.WriteNoInfoActivity;
import com.victor.victorparents.net.NetModule;
import com.victor.victorparents.parentscollege.TestWebViewActivity;
import com.victor.victorparents.utils.AESUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AllScanActivity extends BaseActivity implements QRCodeView.Delegate {
    private static final String TAG = AllScanActivity.class.getSimpleName();
    private static final int REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY = 666;
    ZXingView mZXingView;
    /**
     * Read in onCreate with a default of 1; only the values 2 and 3 change how a child_info code
     * is handled.
     */
    private int type;
    private ImageView iv_led;
    private ImageView iv_xc;
    /**
     * category_id and name are used only in getWaitLogin, as family_role and name; both are null
     * when the two-argument start was used.
     */
    private String category_id;
    private String name;
    private Toolbar id_toolbar;
    /**
     * When non-empty, DoResult returns the scanned key to the caller instead of routing it;
     * neither start method puts this extra.
     */
    private String content;
    private TextView toolbar_title;

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, AllScanActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static void start(Context context, int type, String category_id, String name) {
        Intent intent = new Intent(context, AllScanActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("category_id", category_id);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras give type 1 and null strings.
        type = getIntent().getIntExtra("type", 1);
        category_id = getIntent().getStringExtra("category_id");
        name = getIntent().getStringExtra("name");
        content = getIntent().getStringExtra("content");
        setContentView(R.layout.activity_all_scan);
        mZXingView = findViewById(R.id.zxingview);
        id_toolbar = findViewById(R.id.id_toolbar);
        toolbar_title = findViewById(R.id.toolbar_title);
        iv_led = findViewById(R.id.iv_led);
        iv_xc = findViewById(R.id.iv_xc);
        mZXingView.setDelegate(this);
        id_toolbar.setNavigationIcon(R.drawable.video_back_v);
        id_toolbar.setNavigationOnClickListener(view -> finish());
        // isopen starts true, so the first tap turns the flashlight on and shows led_on; the flag
        // is flipped after each tap, so it always names the action for the next tap.
        iv_led.setOnClickListener(view -> {
            if (isopen) {
                iv_led.setImageResource(R.drawable.led_on);
                mZXingView.openFlashlight();
            } else {
                iv_led.setImageResource(R.drawable.led_off);
                mZXingView.closeFlashlight();
            }
            isopen = !isopen;
        });
        iv_xc.setOnClickListener(view -> {
            // 进入相册选择一张图片解析二维码
            PictureSelector.create(AllScanActivity.this)
                    .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                    .maxSelectNum(1)
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            // Only the first item is read; maxSelectNum(1) allows a single
                            // selection.
                            String picPath;
                            // media.getPath(); 为原图path
                            // media.getAndroidQToPath();为Android Q版本特有返回的字段
                            if (Build.VERSION.SDK_INT >= 29) {
                                picPath = result.get(0).getAndroidQToPath();
                            } else {
                                picPath = result.get(0).getPath();
                            }
                            // The library reports the decoded image through the same
                            // onScanQRCodeSuccess delegate callback as a camera scan.
                            mZXingView.decodeQRCode(picPath);
                        }

                        @Override
                        public void onCancel() {
                            // 取消
                        }
                    });
        });
    }

    /**
     * True means the next tap on iv_led switches the flashlight on.
     */
    private Boolean isopen = true;


    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to the foreground, so the camera and spotting resume after another
        // screen or an onStop.
        mZXingView.startCamera();
        mZXingView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        // Stopped before super.onStop, and restarted by onStart when the screen is shown again.
        mZXingView.stopCamera();
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        // Releases the scanner view's resources before the activity is torn down.
        mZXingView.onDestroy();
        super.onDestroy();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 200 ms to signal a successful read.
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // An empty result shows a toast and returns without vibrating and without calling
        // startSpot.
        if (TextUtils.isEmpty(result)) {
            Log.i(TAG, "result:" + result);
            ToastUtils.show("二维码不清晰");
            return;
        }
        vibrate();
        DoResult(result);
    }

    /**
     * Decrypts, parses and routes one scan. Any failure shows the raw scanned text as a toast and
     * restarts spotting. Paths that open another screen do not restart spotting.
     */
    private void DoResult(String tempresult) {
        JSONObject jsonObject = null;
        String result = null;
        try {
            // 在这里加入对链接的处理
            if (tempresult.contains("?m=")) {
                String url_key = tempresult.substring(tempresult.lastIndexOf("?m=") + 3);
                result = AESUtil.Decrypt(url_key, "AES_KEY_16_CHARS");
            } else {
                result = AESUtil.Decrypt(tempresult, "AES_KEY_16_CHARS");
            }
            Log.e("resulet", result);

        } catch (Exception e) {
            ToastUtils.show(tempresult);
            mZXingView.startSpot();
            e.printStackTrace();
            return;
        }
        try {
            jsonObject = new JSONObject(result);

            // Picker mode returns the payload's "key" (an empty string if absent) with result code
            // 101 and closes, skipping all action routing below.
            if (!TextUtils.isEmpty(content)) {
                Intent intent = new Intent();
                intent.putExtra("result", jsonObject.optString("key"));
                setResult(101, intent);
                finish();
                return;
            }
        } catch (JSONException e) {
            ToastUtils.show(tempresult);
            mZXingView.startSpot();
            e.printStackTrace();
            return;
        }

        // Routing depends on the "action" value. An unrecognised action does nothing except
        // restart spotting.
        if ("active".equals(jsonObject.optString("action"))) {//扫激活码
            // An activation code passes its key to ChooseAliveActivity and closes the scanner.
            String key = jsonObject.optString("key");
            Intent intent = new Intent(this, ChooseAliveActivity.class);
            intent.putExtra("key", key);
            startActivity(intent);
            finish();
        } else if ("child_info".equals(jsonObject.optString("action"))) {//扫家长信息
            // A child_info code submits parent info for type 2 and opens WriteNoInfoActivity in
            // mode 1 for type 3. Any other type ignores it and restarts spotting.
            if (type == 2) {
                // Spotting is not restarted on this path; the scanner closes only from the
                // request's success callback.
                getWaitLogin(jsonObject.optString("key"));
            } else if (type == 3) {
                String key = jsonObject.optString("key");
                WriteNoInfoActivity.start(mContext, 1, key);
                finish();
            } else {
                mZXingView.startSpot();
            }
        } else if ("giftPack".equals(jsonObject.optString("action"))) {
            String key = jsonObject.optString("key");
            // giftPack and contract codes open a new screen without finishing, so the scanner
            // stays underneath, and onStart resumes scanning when it is shown again.
            QuestionDetialActivity.start(mContext, NetModule.API_DHM, key);
        } else if ("contract".equals(jsonObject.optString("action"))) {
            String key = jsonObject.optString("key");
            // The key is appended to the pay page's hash query; for key "K1" the URL ends in
            // "/pay.html#/?contractUuid=K1".
            TestWebViewActivity.start(mContext, NetModule.H5Url + "/pay.html#/?contractUuid=" + key);
        } else {
            mZXingView.startSpot();
        }
    }

    /**
     * Submits the scanned key with the logged-in user's uuid, the launch category_id as
     * family_role and the launch name.
     */
    private void getWaitLogin(String key) {
        NetModule.postForm(mContext, "https://api.parents-app.example/parents/parents/info-add", "家长完善信息", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                String user_uuid = LoginHelper.getLoginInfo().user_uuid;
                return super.getParam().put("key", key).put("user_uuid", user_uuid).put("family_role", category_id).put("name", name);
            }

            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                super.onSuccess(jsonObject);
                ToastUtils.show("信息完善成功！");
                // Stores 1 under "check_code" in Settings before sending the user to LoginActivity
                // and closing the scanner.
                Settings.putInt("check_code", 1);
                Intent intent = new Intent(AllScanActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // 这里是通过修改提示文案来展示环境是否过暗的状态
        String tipText = mZXingView.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        // The hint is appended only if it is absent, so repeated dark callbacks do not stack it;
        // for a tip "X" it becomes "X" plus the hint, and the bright branch cuts the text at the
        // hint to restore "X".
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                mZXingView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                mZXingView.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // A camera failure is only logged; the user sees no message.
        Log.e(TAG, "打开相机出错");
    }
}
