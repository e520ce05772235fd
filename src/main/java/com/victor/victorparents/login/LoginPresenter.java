/*
 * Turns login requests from the screens into network calls and reports their outcomes as
 * LoginEvents on the default EventBus, each stamped with getTag() so the calling screen can pick
 * out its own replies. handle routes by event family and what code to one of three handlers. Only
 * the code login posts a result carrying data, after storing the session through LoginHelper.
 * LOGIN_SEND_CODE sends phone and scene as plain form fields and posts success, while
 * LOGIN_SEND_CODE_R sends them AES-encrypted in a single field and posts nothing.
 */
package com.victor.victorparents.login;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.victor.victorparents.base.BasePresenter;
import com.victor.victorparents.bean.LoginBean;
import com.victor.victorparents.net.NetModule;
import com.victor.victorparents.utils.AESUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenter extends BasePresenter {
    private Context mContext;

    public LoginPresenter(Context context) {
        mContext = context;
    }

    @Override
    public boolean handle(int type, int what, Object... params) {
        if (type == LoginEvent.ID) {
            switch (what) {
                case LoginEvent.LOGIN_SEND_CODE:
                    handleSendCode((String) params[0]);
                    break;
                case LoginEvent.LOGIN_SEND_CODE_R:
                    handleSendCodeR((String) params[0]);
                    break;
                case LoginEvent.LOGIN_IN_SMS_CODE:
                    handleLoginInSms((String) params[0], (String) params[1]);
                    break;
            }
        } else if (type == UserEvent.ID) {
            // user events are not handled here
        }
        return false;
    }


    private void handleLoginInSms(String phone, String mCode) {
        NetModule.postForm(mContext, "https://api.service.example/parents/parents/login", "parents/parents/login", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                // The phone is saved to Settings when the form is built, before the server
                // answers, so it is stored even if the login then fails.
                LoginHelper.setPhoneSync(phone);

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("code", mCode);
                jsonObject.put("phone", phone);
                return jsonObject;
            }

            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                Log.e("==============", "regist data received");
                // Gson fills a LoginBean from the data object. A missing or blank token counts as
                // failure and is posted as 101 without a bean; otherwise the session is saved
                // before the 100 event, so subscribers can already read it from LoginHelper.
                LoginBean loginBean = new Gson().fromJson(data.toString(), new TypeToken<LoginBean>() {
                }.getType());
                if (loginBean == null || loginBean.token == null || TextUtils.isEmpty(loginBean.token.trim())) {
                    postLoginEvent(LoginEvent.LOGIN_IN_SMS_CODE, 101);
                } else {
                    LoginHelper.saveLoginSuccess(loginBean);
                    postLoginEvent(LoginEvent.LOGIN_IN_SMS_CODE, 100, loginBean);
                }
            }
        });
    }


    private void handleSendCode(String phone) {
        NetModule.postForm(mContext, "https://api.service.example/message/sms/send", "send_auth_code", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                // Adds scene and phone on top of whatever the base callback returns.
                return super.getParam().put("scene", "login").put("phone", phone);
            }

            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);
                // Posted only from onSuccess, so a failed request posts no event.
                postLoginEvent(LoginEvent.LOGIN_SEND_CODE, 100);
            }
        });
    }

    private void handleSendCodeR(String phone) {
        NetModule.postForm(mContext, "https://api.service.example/message/sms/send-app", "send_auth_code", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("scene", "login");
                jsonObject.put("phone", phone);
                jsonObject.put("time", System.currentTimeMillis() / 1000);
                String str = jsonObject.toString();
                String encrtype = null;
                try {
                    encrtype = AESUtil.Encrypt(str, "YOUR_AES_KEY_HERE");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                jsonObject = new JSONObject();
                jsonObject.put("m", encrtype);
                return jsonObject;
            }

            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);
            }
        });
    }


    /**
     * The tag is the presenter's own, which is what the screens compare before acting on the
     * event.
     */
    private void postLoginEvent(int what, int arg0, Object obj) {
        LoginEvent event = new LoginEvent();
        event.what = what;
        event.arg0 = arg0;
        event.obj = obj;
        event.tag = getTag();
        EventBus.getDefault().post(event);
    }

    /**
     * Same as above, but obj is left unset.
     */
    private void postLoginEvent(int what, int arg0) {
        LoginEvent event = new LoginEvent();
        event.what = what;
        event.arg0 = arg0;
        event.tag = getTag();
        EventBus.getDefault().post(event);
    }


    /**
     * Same layout as postLoginEvent, for the UserEvent family.
     */
    private void postUserEvent(int what, int arg0, Object obj) {
        UserEvent event = new UserEvent();
        event.what = what;
        event.arg0 = arg0;
        event.obj = obj;
        event.tag = getTag();
        EventBus.getDefault().post(event);
    }

    private void postUserEvent(int what, int arg0) {
        UserEvent event = new UserEvent();
        event.what = what;
        event.arg0 = arg0;
        event.tag = getTag();
        EventBus.getDefault().post(event);
    }
}
