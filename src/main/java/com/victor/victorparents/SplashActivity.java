/*
 * Launch screen that waits one second and then routes the user. Without a session it goes to
 * login. With a session it routes by a stored activation code, and when none is stored yet it
 * fetches that code from the server first. The fetched active_status is saved under "check_code",
 * so later launches decide without the request. onDestroy removes the pending runnable so routing
 * does not fire after the screen is gone.
 */
package com.victor.victorparents;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renrelor.module.utils.Settings;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.bean.PerMoreInfoBean;
import com.victor.victorparents.login.AcountConfirmActivity;
import com.victor.victorparents.login.LoginActivity;
import com.victor.victorparents.login.LoginHelper;
import com.victor.victorparents.net.NetModule;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends BaseActivity {

    private Handler mHandler;
    private Runnable mRunnable;
    PerMoreInfoBean bean;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Created in onCreate on the UI thread, so the delayed runnable also runs there and can
        // start activities directly.
        mHandler = new Handler();
        mRunnable = new Runnable() {
            @Override
            public void run() {
                if (LoginHelper.isLogin()) {//判断是否登录
                    // -1 is the default returned when nothing was stored, and stored values come
                    // from active_status in getPersonInfo. For example, a stored 1 opens
                    // MainActivity and a stored 0 opens AcountConfirmActivity.
                    int i = Settings.getInt("check_code", -1);
                    Log.e("check_code", "" + i);
                    if (i == 1) {
                        MainActivity.start(SplashActivity.this, 0);
                        finish();
                    } else if (i == -1) {//本地没有保存过数据
                        // The splash is not finished here; it stays open until the request
                        // answers.
                        getPersonInfo();
                    } else {
                        AcountConfirmActivity.start(SplashActivity.this);
                        finish();
                    }
                } else {
                    LoginActivity.start(SplashActivity.this, 0, 1);
                    finish();
                }

            }
        };
        mHandler.postDelayed(mRunnable, 1000);
    }

    private void getPersonInfo() {
        // 获取用户详细信息
        NetModule.postForm(mContext, "https://api.app.example/parents/parents/get-more-info", "parents/get-more-info",
                new NetModule.Callback() {
                    @Override
                    public JSONObject getParam() throws JSONException {
                        return super.getParam()
                                .put("user_uuid", LoginHelper.getLoginInfo().user_uuid);
                    }

                    @Override
                    public void onSuccess(JSONObject o) throws JSONException {
                        super.onSuccess(o);
                        // Parses the whole response into PerMoreInfoBean, and navigation and
                        // saving happen only when the result is non-null.
                        bean = new Gson().fromJson(o.toString(), new TypeToken<PerMoreInfoBean>() {
                        }.getType());
                        if (bean != null) {
                            if (bean.active_status == 1) {//已激活
                                MainActivity.start(SplashActivity.this, 0);
                            } else {
                                AcountConfirmActivity.start(SplashActivity.this);
                            }
                            // Any status other than 1 routes to account confirmation now and again
                            // on later launches, because it is stored as the check code.
                            Settings.putInt("check_code", bean.active_status);//存储信息
                            finish();
                        }
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the delayed routing if the screen closes within the second, then drops both
        // references.
        if (mHandler != null && mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
            mHandler = null;
            mRunnable = null;
        }
    }

}
