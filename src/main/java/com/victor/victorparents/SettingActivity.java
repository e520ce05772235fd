/*
 * Settings screen that shows the cache size, handles logout, cache clearing, the update entry and
 * two agreement links, and starts an update check when it is created. The check's reply fills
 * versionCode, note and url asynchronously, and the about-entry click reads those same fields, so
 * an update can only be offered once the reply has arrived. Logout stops push, cancels pending
 * network calls, clears the stored login and returns to the login screen.
 */
package com.victor.victorparents;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cn.jpush.android.api.JPushInterface;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.renrelor.module.network.Net;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.login.LoginActivity;
import com.victor.victorparents.login.LoginHelper;
import com.victor.victorparents.login.PersonalPrivateActivity;
import com.victor.victorparents.net.NetModule;
import com.victor.victorparents.utils.CommonUtil;
import com.victor.victorparents.utils.StatusBarUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingActivity extends BaseActivity {
    private Toolbar id_toolbar;
    private TextView tv_version_code, tv_version;
    RelativeLayout rel_item_help, rel_item_about;
    private TextView tv_myversion;
    /**
     * Latest version number, release notes and download address from the update check; all three
     * stay null until onSuccess in CheckUpdate runs.
     */
    String versionCode;
    String note;
    String url;
    /**
     * Opens this screen from whatever Context the caller passes.
     */
    public static void start(Context c) {
        Intent it = new Intent(c, SettingActivity.class);
        c.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting2);
        id_toolbar = findViewById(R.id.id_toolbar);
        tv_version_code = findViewById(R.id.tv_version_code);
        rel_item_help = findViewById(R.id.rel_item_help);
        tv_version = findViewById(R.id.tv_version);
        rel_item_about = findViewById(R.id.rel_item_about);
        tv_myversion = findViewById(R.id.tv_myversion);
        // getTotalCacheSize may throw; in that case the trace is printed and the label keeps its
        // layout text.
        try {
            tv_version_code.setText("" + CommonUtil.getTotalCacheSize(mContext));
        } catch (Exception e) {
            e.printStackTrace();
        }
        id_toolbar.setNavigationOnClickListener(view -> finish());
        // Only the ids listed here are routed to onClick, so a switch case whose id is left out of
        // this list is never reached.
        setOnClickListener(
                R.id.rel_item_about,
                R.id.tv_usrc, R.id.tv_usrp, R.id.logout_btn, R.id.rel_item_help);
        // The request answers later, so tv_version is only updated when onSuccess runs.
        CheckUpdate();
        // This literal is also the baseline that the about case compares against, so both places
        // must change together.
        tv_myversion.setText("当前版本V" + "1.0.6");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.logout_btn:
                MessageDialog.show((AppCompatActivity) mContext, "退出", "是否退出登录？", "确认", "取消")
                        .setMessageTextInfo(new TextInfo().setGravity(Gravity.CENTER).setFontSize(17).setFontColor(Color.rgb(80, 80, 80)))
                        .setTitleTextInfo(new TextInfo().setGravity(Gravity.CENTER).setFontSize(18).setBold(true))
                        .setButtonTextInfo(new TextInfo().setFontColor(Color.rgb(80, 80, 80)))
                        .setButtonPositiveTextInfo(new TextInfo().setFontColor(Color.rgb(244, 150, 2)))
                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                WaitDialog.show((AppCompatActivity) mContext, "正在删除中...");
                                //停止推送
                                JPushInterface.stopPush(mContext);
                                // Pending requests are cancelled and the stored login is cleared
                                // before the login screen opens, and finish drops settings from
                                // the back stack.
                                Net.cancelAll();
                                LoginHelper.clearLoginInfo();
                                LoginActivity.start(mContext, 0, 1);
                                finish();
                                return true;
                            }
                        });
                break;
            case R.id.rel_item_about:
                // versionCode stays null until the update check has answered
                if (versionCode != null && newer(versionCode, "1.0.6")) {
                    NetModule.update(this, versionCode, note, url, false);
                } else {
                    // Reached when the check has not answered yet as well as when the server
                    // version is not above 1.0.6, so an unanswered check also shows the up-to-date
                    // toast.
                    Toast.makeText(this, "当前已是最新版！", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rel_item_help:
                MessageDialog.show((AppCompatActivity) mContext, "温馨提示", "确认要清除缓存吗？", "确定", "取消")
                        .setMessageTextInfo(new TextInfo().setGravity(Gravity.CENTER))
                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                // The label is set to 0KB directly instead of measuring the cache
                                // again.
                                CommonUtil.clearAllCache(mContext);
                                tv_version_code.setText("0KB");
                                baseDialog.doDismiss();
                                return true;
                            }
                        });
                break;
            // Both agreement links open the same screen and are told apart only by the key string.
            case R.id.tv_usrc:
                PersonalPrivateActivity.start(mContext, "register_agreement");
                break;
            case R.id.tv_usrp:
                PersonalPrivateActivity.start(mContext, "privacy_agreement");
                break;
        }

    }

    /**
     * True when version a is above version b, comparing the dot-separated numbers in turn
     * ("1.0.10" is above "1.0.6").
     */
    private static boolean newer(String a, String b) {
        // Missing parts count as 0, so "1.0" against "1.0.0" compares equal and gives false, while
        // "1.1" against "1.0.6" differs at the second part (1 - 0 = 1) and gives true. A part that
        // is not a plain integer makes Integer.parseInt throw NumberFormatException.
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = (i < x.length ? Integer.parseInt(x[i]) : 0) - (i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d > 0;
            }
        }
        // Equal versions do not count as newer.
        return false;
    }

    private void CheckUpdate() {
        NetModule.postForm(this, "https://api.app.example/setting/version/get-last", "user/profile/update-detail",
                new NetModule.Callback() {
                    @Override
                    public JSONObject getParam() throws JSONException {
                        // Adds the platform and app-type keys to the base parameters supplied by
                        // NetModule.Callback.
                        return super.getParam()
                                .put("version_device", "android")
                                .put("version_app", "parent");
                    }

                    @Override
                    public void onSuccess(JSONObject o) throws JSONException {
                        super.onSuccess(o);
                        // getString throws JSONException when a key is missing, and any fields
                        // after that key keep their earlier values and the label is not updated.
                        versionCode = o.getString("number");
                        note = o.getString("notes");
                        url = o.getString("url");
                        tv_version.setText("最新版本V" + versionCode);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only when the screen is created.
        StatusBarUtil.StatusBarLightMode(mContext);
    }
}
