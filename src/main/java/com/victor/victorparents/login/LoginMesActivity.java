/*
 * Code-entry screen for the phone passed in the phone extra. It starts a 60-second resend
 * countdown as it opens, sends the typed code through LoginPresenter as LOGIN_IN_SMS_CODE, and
 * handles the answer in its EventBus subscriber. On success, the stored check_code picks the next
 * step: 1 opens the main screen and any other value opens AcountConfirmActivity. The resend label
 * stays disabled while the countdown runs and is enabled again by the timer's finish callback;
 * mCountDownTimer holds at most one timer, which is cancelled before a new one starts and on
 * destroy.
 */
package com.victor.victorparents.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import cn.jpush.android.api.JPushInterface;

import com.renrelor.module.utils.Settings;
import com.renrelor.module.utils.ToastUtils;
import com.victor.victorparents.MainActivity;
import com.victor.victorparents.R;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.bean.LoginBean;
import com.victor.victorparents.common.time.CountDownTimer;
import com.victor.victorparents.common.time.CountDownTimerListener;
import com.victor.victorparents.net.NetModule;
import com.victor.victorparents.utils.CommonUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginMesActivity extends BaseActivity {
    private TextView tv_phone, tv_next, mTimeView;
    private EditText et_child_name;
    private Toolbar toolbar;
    private LoginPresenter mLoginPresenter;
    private String phone;

    public static void start(Context context, String phone) {
        Intent intent = new Intent(context, LoginMesActivity.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_sms);
        tv_phone = findViewById(R.id.tv_phone);
        tv_next = findViewById(R.id.tv_next);
        mTimeView = findViewById(R.id.tv_send);
        et_child_name = findViewById(R.id.et_child_name);
        toolbar = findViewById(R.id.id_toolbar);
        mTimeView.setOnClickListener(this);
        tv_next.setOnClickListener(this);
        phone = getIntent().getStringExtra("phone");
        tv_phone.setText("我们已向" + phone + "发送了一个" + "6位数验证码");
        mLoginPresenter = new LoginPresenter(this);
        CommonUtil.closeBoard(this);
        // Type 0 only starts the countdown; no code request is made from here.
        sendAuthCode(0);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        et_child_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Any edit marks the next button active, and afterTextChanged then resets it to the
            // pale style if the field ends empty, so deleting the last character runs both and
            // ends pale.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tv_next.setBackgroundResource(R.drawable.shape_2583ff_360dp);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    tv_next.setBackgroundResource(R.drawable.shape_c1e0ff_360dp);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_next:
                entyNext();
                break;
            case R.id.tv_send:
                sendAuthCode(1);
        }
    }

    private void entyNext() {
        String mCode = et_child_name.getText().toString();
        // Only emptiness is checked here; the phone sent alongside comes from the launch intent.
        if (mCode == null || TextUtils.isEmpty(mCode.trim())) {
            ToastUtils.show("请输入验证码");
        } else {
            mLoginPresenter.handle(LoginEvent.ID, LoginEvent.LOGIN_IN_SMS_CODE, phone, mCode);
        }
    }

    private CountDownTimer mCountDownTimer;

    /**
     * @param sendType 0:界面初始化 1：点击发送验证
     */
    private void sendAuthCode(int sendType) {
        // Disabled first so further taps cannot start another request while the countdown runs;
        // only onTimeFinish enables it again.
        mTimeView.setEnabled(false);
        // Cancels any running timer so that only one listener updates the label.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        mCountDownTimer = new CountDownTimer(60 * 1000, 1000, 60 * 1000);
        mCountDownTimer.setListener(new CountDownTimerListener() {
            @Override
            public void onTime(String day, String hour, String min, String sec) {
                // Builds a label such as "45秒" and grays its first two characters, the two-digit
                // number, leaving the unit in the label's own color.
                mTimeView.setText(sec + "秒");
                mTimeView.setBackgroundResource(R.drawable.base_btn_pink_white_selector);
                SpannableString content = new SpannableString(mTimeView.getText().toString());
                content.setSpan(new ForegroundColorSpan(Color.GRAY), 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                mTimeView.setText(content);
            }

            @Override
            public void onTimeFinish() {
                mTimeView.setText("重新获取");
                mTimeView.setEnabled(true);
                mTimeView.setBackgroundResource(R.drawable.rounded_corners_btn_normal_blue);
                // Drops the finished timer so the next sendAuthCode and onDestroy see null.
                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                    mCountDownTimer = null;
                }
            }
        });
        mCountDownTimer.start();
        // Only a user tap (type 1) sends LOGIN_SEND_CODE_R, and the countdown is already running
        // before that request goes out.
        if (sendType == 1) {
            mLoginPresenter.handle(LoginEvent.ID, LoginEvent.LOGIN_SEND_CODE_R, phone);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        if (!event.tag.equals(mLoginPresenter.getTag())) {
            return;
        }
        // The presenter posts arg0 100 only together with the parsed LoginBean, so the cast finds
        // a bean. The 101 case is not handled here and leaves the screen as it is.
        if (event.what == LoginEvent.LOGIN_IN_SMS_CODE && event.arg0 == 100) {
            LoginBean loginBean = (LoginBean) event.obj;
            Log.e("kwgggggg", loginBean.toString());
            // Kept in Settings so the value outlives this screen; clearLoginInfo later resets it
            // to -1.
            Settings.putInt("check_code", loginBean.check_code);
            if (loginBean.check_code == 1) {
                onLoginSuccess();
            } else {
                AcountConfirmActivity.start(this);
            }
        }
    }

    /**
     * Sends the device's JPush registration id with the user_uuid read from Settings, which holds
     * a real value only after saveLoginSuccess.
     */
    private void GetJpushAlias() {
        String rid = JPushInterface.getRegistrationID(mContext);
        NetModule.postForm(mContext, "https://api.service.example/user/user/update-jpush-alias", "update-jpush-alias", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam().put("registration_id", rid).put("user_uuid", LoginHelper.getLoginInfo().user_uuid);
            }

            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);
            }
        });
    }

    private void onLoginSuccess() {
        // Passes 0 and 1 to MainActivity.start, then finishes so back does not return to code
        // entry.
        MainActivity.start(this, 0, 1);

        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown when the screen is destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroy();
    }
}
