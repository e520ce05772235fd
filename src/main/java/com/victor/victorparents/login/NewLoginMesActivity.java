/*
 * Second login step, where the user types the verification code sent to the phone number passed to
 * start. On open it shows that number and starts a 60-second resend countdown without a new
 * request. Each tap on the resend label clears the input, restarts the countdown and asks
 * LoginPresenter for a new code (action 5). A completed code goes to the presenter as action 6.
 * The LoginEvent reply, filtered by the presenter's tag, opens either MainActivity or
 * AcountConfirmActivity depending on check_code.
 */
package com.victor.victorparents.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.victor.victorparents.MainActivity;
import com.victor.victorparents.R;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.bean.LoginBean;
import com.victor.victorparents.custom.verdifyedittext.VerifyCodeEditText;
import com.victor.victorparents.utils.StatusBarUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewLoginMesActivity extends BaseActivity {
    VerifyCodeEditText vcet_1;
    TextView tv_code;
    private TextView tv_show;
    /**
     * Seconds left on the resend label; each timer tick lowers it, and it is set back to 60 before
     * every restart.
     */
    int seconds = 60;
    private LoginPresenter mLoginPresenter;
    private String phone;
    private Toolbar toolbar;
    public static void start(Context context,String phone){
        Intent intent=new Intent(context,NewLoginMesActivity.class);
        intent.putExtra("phone",phone);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        phone=getIntent().getStringExtra("phone");
        setContentView(R.layout.activity_new_login_msg);
        vcet_1 = (VerifyCodeEditText) findViewById(R.id.vcet_1);
        tv_code = (TextView) findViewById(R.id.tv_code);
        tv_show=(TextView)findViewById(R.id.tv_show);
        toolbar=(Toolbar)findViewById(R.id.id_toolbar);
        mLoginPresenter=new LoginPresenter(this);
        String s=phone;
        tv_show.setText("我们已经向+86" +s+ "发送验证码");
        seconds=60;
        // Mode 0 only starts the countdown; no new code is requested here.
        sendAuthCode(0);
        vcet_1.getEditText().setFocusable(true);
        vcet_1.setOnInputListener(new VerifyCodeEditText.OnInputListener() {
            @Override
            public void onChange(String str) {

            }

            @Override
            public void onComplete(String str) {
                    // 6：提交手机号和验证码
                    mLoginPresenter.handle(LoginEvent.ID, 6, phone,str);
            }

            @Override
            public void onClear() {

            }
        });
        tv_code.setOnClickListener(v->{
            vcet_1.clearInputValue();
            seconds = 60;
            // Resetting seconds first matters: after a finished countdown it sits near zero, and
            // the label would otherwise count into negative values.
            sendAuthCode(1);
        });
        toolbar.setNavigationOnClickListener(v->finish());

    }
    // 更新倒计时
    private CountDownTimer mCountDownTimer;

    private void sendAuthCode(final int b) {

        tv_code.setEnabled(false);
        // Cancels any running timer, so two timers never lower the same counter at once.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        mCountDownTimer = new CountDownTimer(60 * 1000, 1 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // With seconds at 60 the first tick shows 59, then 58, and so on.
                seconds--;
                tv_code.setText("重新发送（" + seconds + "）秒");
                tv_code.setBackgroundResource(R.drawable.shape_circle_grey_30);
            }

            @Override
            public void onFinish() {
                tv_code.setText("重新发送");
                tv_code.setEnabled(true);
                tv_code.setBackgroundResource(R.drawable.yellow_progress_selected_20radius);
                // Clearing the reference lets the next sendAuthCode and onDestroy see that no
                // timer is running.
                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                    mCountDownTimer = null;
                }
            }
        };
        mCountDownTimer.start();
        if (b==1){
                // 5：重新请求发送验证码
                mLoginPresenter.handle(LoginEvent.ID, 5, phone);
        }

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        // Other presenters' events reach this handler too, so only those with this presenter's tag
        // are handled.
        if (!event.tag.equals(mLoginPresenter.getTag()))
            return;
        switch (event.what) {
            case 6:
                // Only arg0 100 counts as a passed code check; any other value is ignored and the
                // user stays on this screen.
                if (event.arg0 == 100){
                    LoginBean obj=( LoginBean)event.obj;
                    Log.e("kwgggggg",obj.toString());
                    // check_code 1 opens the main screen and closes this one; any other value
                    // opens AcountConfirmActivity and leaves this screen open.
                    if (obj.check_code==1){
                        onLoginSuccess();
                    }else {
                        AcountConfirmActivity.start(this);
                    }
                }
                break;
        }
    }
    private void onLoginSuccess(){
        MainActivity.start(NewLoginMesActivity.this, 0, 1);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.StatusBarLightMode(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so no tick updates views after the activity is gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroy();
    }
}
