/*
 * Opens a camera barcode scanner, AES-decrypts each scanned text, parses it as JSON and routes on
 * its "action" field. "active" opens an activation chooser, and "child_info" either submits the
 * parent's details to the server (type 2) or opens an info-entry screen (type 3). The scanner
 * opens only when the user taps either of two views, with the activity itself as the click
 * listener. type, category_id and name come from one of two start overloads; only the
 * four-argument one sets category_id and name, which the type-2 submission sends. An image picked
 * from the album is decoded locally and its text is only logged and shown, without decryption or
 * routing.
 */
package com.victor.victorparents;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.renrelor.module.utils.ToastUtils;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.login.LoginActivity;
import com.victor.victorparents.login.LoginHelper;
import com.victor.victorparents.login.WriteNoInfoActivity;
import com.victor.victorparents.net.NetModule;
import com.victor.victorparents.utils.AESUtil;

import java.util.Arrays;
import java.util.List;

import me.devilsen.czxing.Scanner;
import me.devilsen.czxing.code.BarcodeFormat;
import me.devilsen.czxing.code.BarcodeReader;
import me.devilsen.czxing.code.CodeResult;
import me.devilsen.czxing.util.BarCodeUtil;
import me.devilsen.czxing.util.BitmapUtil;
import me.devilsen.czxing.view.ScanActivityDelegate;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 扫描code
 */
public class ScanActivity extends BaseActivity {

    /**
     * Request code for the album picker, checked again in onSelectData before an image is decoded.
     */
    private static final int CODE_SELECT_IMAGE = 1;
    private TextView resultTxt;
    private RelativeLayout rv_scan;
    private TextView tv_cankao;
    /**
     * Defaults to 1 when no extra is given; with type 1 a "child_info" code does nothing.
     */
    private int type;
    private Toolbar toolbar;
    private String category_id;
    private String name;

    public static void start(Context context, int type, String category_id, String name) {
        Intent intent = new Intent(context, ScanActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("category_id", category_id);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    /**
     * This overload leaves category_id and name null, so a type-2 submission started from it sends
     * them as null.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, ScanActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getIntExtra("type", 1);
        category_id = getIntent().getStringExtra("category_id");
        name = getIntent().getStringExtra("name");
        setContentView(R.layout.activity_scan);
        rv_scan = (RelativeLayout) findViewById(R.id.rv_scan);
        resultTxt = (TextView) findViewById(R.id.text_view_result);
        toolbar = (Toolbar) findViewById(R.id.id_toolbar);
        tv_cankao = (TextView) findViewById(R.id.tv_cankao);
        toolbar.setNavigationIcon(R.drawable.white_sacn_left);
        rv_scan.setOnClickListener(this);
        tv_cankao.setOnClickListener(this);
        toolbar.setNavigationOnClickListener((v) -> {
            finish();
        });
    }

    private void initToScan() {
        Resources res = getResources();
        // Three colors for the scan-line gradient, in the order side, partial, middle.
        List<Integer> gradients = Arrays.asList(
                res.getColor(R.color.scan_side),
                res.getColor(R.color.scan_partial),
                res.getColor(R.color.scan_middle));

        Scanner.with(this)
                .setMaskColor(res.getColor(R.color.mask_color))
                .setBorderColor(res.getColor(R.color.box_line))
                .setBorderSize(BarCodeUtil.dp2px(this, 200))
                .setCornerColor(res.getColor(R.color.corner))
                .setScanLineColors(gradients)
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
                        // Picks from the shared external image collection; the result comes back
                        // through onSelectData.
                        Intent picture = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        activity.startActivityForResult(picture, CODE_SELECT_IMAGE);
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
                    public void onScanResult(@NonNull Activity activity, @NonNull String result, @NonNull BarcodeFormat format) {
                        Log.e("resulet", result);
                        JSONObject json = null;
                        String result0 = null;
                        try {
                            // When the text contains "?m=", only the part after its last
                            // occurrence is decrypted, e.g. "x?m=ABC" decrypts "ABC"; the +3 skips
                            // those three characters. Otherwise the whole text is decrypted.
                            if (result.contains("?m=")) {
                                result0 = AESUtil.Decrypt(result.substring(result.lastIndexOf("?m=") + 3), "YOUR_16B_AES_KEY");
                            } else {
                                result0 = AESUtil.Decrypt(result, "YOUR_16B_AES_KEY");
                            }
                            Log.e("resulet", result0);
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                        // Codes that cannot be decrypted or parsed are ignored
                        if (result0 == null) {
                            return;
                        }
                        // Decrypted text that is not a JSON object leaves json null and the scan
                        // is ignored.
                        try {
                            json = new JSONObject(result0);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (json == null) {
                            return;
                        }

                        // optString gives an empty string when "action" is missing, so such codes,
                        // like any other action, match no branch and are ignored.
                        if ("active".equals(json.optString("action"))) {
                            String key = json.optString("key");
                            // An activation code is handled the same way for every type, and the
                            // scanner screen stays open underneath.
                            Intent intent = new Intent(ScanActivity.this, ChooseAliveActivity.class);
                            intent.putExtra("key", key);
                            startActivity(intent);
                        } else if ("child_info".equals(json.optString("action"))) {
                            // Type 2 submits the key at once, type 3 passes it to the info-entry
                            // screen with mode 1 and closes the scanner, and any other type
                            // ignores the code.
                            if (type == 2) {
                                String key = json.optString("key");
                                getWaitLogin(key);
                            } else if (type == 3) {
                                String key = json.optString("key");
                                WriteNoInfoActivity.start(mContext, 1, key);
                                finish();
                            }
                        }
                    }
                }).start();
    }

    /**
     * Registered for both rv_scan and tv_cankao in onCreate; either tap opens a new scanner with
     * the same settings.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rv_scan || id == R.id.tv_cankao) {
            initToScan();
        }
    }

    /**
     * 提交家长完善信息
     **/
    private void getWaitLogin(String key) {
        // Sends the scanned key, the logged-in user's uuid, category_id as family_role and name;
        // on success it shows a toast, opens the login screen and closes the scanner.
        NetModule.postForm(mContext, "https://api.app.example/parents/parents/info-add", "家长完善信息", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                String user_uuid = LoginHelper.getLoginInfo().user_uuid;
                return super.getParam().put("key", key).put("user_uuid", user_uuid).put("family_role", category_id).put("name", name);
            }

            @Override
            public void onSuccess(JSONObject object) throws JSONException {
                super.onSuccess(object);
                ToastUtils.show("信息完善成功！");
                Intent intent = new Intent(ScanActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /***
     * 识别本地图片
     ***/
    private void decodeImage(Intent data) {
        // A pick result without a content uri is ignored silently.
        Uri uri = data.getData();
        if (uri == null) {
            return;
        }

        String[] pathColumns = {MediaStore.Images.Media.DATA};
        // Asks the media provider for the file-path column of the chosen image, because the bitmap
        // helper takes a path.
        Cursor cursor = getContentResolver().query(uri, pathColumns, null, null, null);
        if (cursor == null) {
            return;
        }

        // Only the first row is read and the cursor is closed before decoding starts.
        cursor.moveToFirst();
        int columnIndex = cursor.getColumnIndex(pathColumns[0]);
        String imagePath = cursor.getString(columnIndex);
        cursor.close();

        Bitmap bitmap = BitmapUtil.getDecodeAbleBitmap(imagePath);

        // The decoded text is only logged and written into resultTxt; it is not decrypted or
        // routed like a camera scan.
        CodeResult result = BarcodeReader.getInstance().read(bitmap);
        if (result == null) {
            Log.e("Scan >>> ", "no code");
        } else {
            Log.e("Scan >>> ", result.getText());
            resultTxt.setText(result.getText());
        }

    }
}
