/*
 * Shows the logged-in parent's main child, with avatar and name, and a QR code generated for that
 * child. When the postExecute hook runs, getMainChild posts the user's uuid, parses the whole
 * response into a MainChildBean, stores the child's uuid in child_uuid, fills the views and then
 * calls getQrCode. getQrCode posts child_uuid and draws the returned "data" string as a black QR
 * bitmap 200dp wide. The refresh text reruns only getQrCode, so it reuses the last stored
 * child_uuid.
 */
package com.victor.victorparents.relationship;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.victor.victorparents.R;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.bean.MainChildBean;
import com.victor.victorparents.login.LoginHelper;
import com.victor.victorparents.net.NetModule;
import com.victor.victorparents.utils.ImageUtil;
import com.victor.victorparents.utils.StatusBarUtil;

import me.devilsen.czxing.code.BarcodeWriter;
import me.devilsen.czxing.util.BarCodeUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class InvateRelationActivity extends BaseActivity {

    public ImageView iv_child;
    public TextView tv_child_name;
    public ImageView iv_qrcode;
    private Toolbar id_toolbar;
    /**
     * Set only from a non-empty user_uuid in the main-child response; it stays null until then,
     * and getQrCode sends whatever value it currently holds.
     */
    public String child_uuid;
    public TextView tv_refresh;


    public static void start(Context context) {
        context.startActivity(new Intent(context, InvateRelationActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invate_relation);
        iv_child = findViewById(R.id.iv_child);
        tv_child_name = findViewById(R.id.tv_child_name);
        iv_qrcode = findViewById(R.id.iv_qrcode);
        tv_refresh = findViewById(R.id.tv_refresh);
        id_toolbar = findViewById(R.id.id_toolbar);
        id_toolbar.setNavigationOnClickListener(view -> finish());
        // Refresh fetches a new code only; the child's name and avatar are not reloaded.
        tv_refresh.setOnClickListener(view->getQrCode());
    }

    @Override
    protected void postExecute() {
        super.postExecute();
        getMainChild();
    }

    private void getMainChild() {
        NetModule.postForm(mContext, "https://api.parents-app.example/parents/parents/get-main-child", "get-main-child", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                // The main child is looked up by the logged-in user's uuid.
                return super.getParam().put("user_uuid", LoginHelper.getLoginInfo().user_uuid);
            }

            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                super.onSuccess(jsonObject);
                // The whole response object is mapped onto the bean, not a nested field.
                MainChildBean childBean = new Gson().fromJson(jsonObject.toString(), new TypeToken<MainChildBean>() {
                }.getType());
                // An empty user_uuid keeps any earlier child_uuid instead of clearing it.
                if (!TextUtils.isEmpty(childBean.user_uuid)) {
                    child_uuid = childBean.user_uuid;
                }
                ImageUtil.load(childBean.avatar, iv_child, mContext);
                tv_child_name.setText(childBean.name);
                ImageUtil.load(childBean.avatar, iv_child, mContext);
                // The QR request is chained here so that it runs after child_uuid has been taken
                // from this response.
                getQrCode();
            }
        });
    }

    private void getQrCode() {
        NetModule.postForm(mContext, "https://api.parents-app.example/student/student/get-child-info-qrcode", "get-child-info-qrcode", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam().put("user_uuid", child_uuid);
            }

            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                super.onSuccess(jsonObject);
                // optString yields an empty string when "data" is missing, and that string is
                // still passed to the writer.
                String data = jsonObject.optString("data");
                BarcodeWriter barcodeWriter = new BarcodeWriter();
                // BarCodeUtil.dp2px converts 200dp to pixels for the bitmap size, and the code is
                // drawn in the black color resource; the last argument is passed as null.
                Bitmap bitmap = barcodeWriter.write(data, BarCodeUtil.dp2px(mContext, 200), getResources().getColor(R.color.black), null);
                iv_qrcode.setImageBitmap(bitmap);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on every resume to keep the light status bar.
        StatusBarUtil.StatusBarLightMode(this); //状态栏
    }

}
