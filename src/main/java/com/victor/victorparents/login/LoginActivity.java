/*
 * Phone-number login entry. The user types an 11-character number and must tick the agreement box
 * before tapping tv_code, which sends an encrypted SMS-code request and, on a reply code of 0 or
 * 2, opens NewLoginMesActivity with that number. On create it asks for camera, storage and audio
 * permission, posts a FinishEvent, and shows a non-cancellable privacy dialog until the user has
 * agreed once, a choice kept in Settings under isAgreePrivacy. The phone field and the checkbox
 * share one rule that colors the send button, and a LoginEvent subscriber filtered by the
 * presenter's tag opens the main screen on a successful LOGIN_IN event.
 */
package com.victor.victorparents.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.renrelor.module.utils.Settings;
import com.renrelor.module.utils.ToastUtils;
import com.victor.victorparents.MainActivity;
import com.victor.victorparents.R;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.custom.CheckBox;
import com.victor.victorparents.dialog.TipsDialog;
import com.victor.victorparents.event.FinishEvent;
import com.victor.victorparents.net.NetModule;
import com.victor.victorparents.utils.AESUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public class LoginActivity extends BaseActivity {
    private EditText et_phone;
    private CheckBox rb_agree;
    private TextView tv_code, tv_uesr, tv_prac;
    private LoginPresenter mLoginPresenter;

    public static void start(Context context, int fromType, int goType) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("fromType", fromType);
        intent.putExtra("goType", goType);
        context.startActivity(intent);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * Holds the number captured in goNext; both Verdify callbacks read this field rather than the
     * text box, so the request and the next screen use the value taken at the tap.
     */
    String phone = "";
    //相机、存储、录音权限
    private String[] permissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPermission();
        setContentView(R.layout.activity_login);
        // Announces on the default EventBus, carrying this instance, that the login screen has
        // been created, before any view is bound.
        EventBus.getDefault().post(new FinishEvent(this));
        et_phone = findViewById(R.id.et_phone);
        tv_code = findViewById(R.id.tv_code);
        rb_agree = findViewById(R.id.rb_agree);
        tv_uesr = findViewById(R.id.tv_uesr);
        tv_prac = findViewById(R.id.tv_prac);
        tv_code.setOnClickListener(this);
        // The presenter's tag is what onEventMainThread compares incoming LoginEvents against.
        mLoginPresenter = new LoginPresenter(this);
        tv_prac.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线;
        tv_prac.getPaint().setColor(getResources().getColor(R.color.color_333333));
        tv_prac.getPaint().setAntiAlias(true);//抗锯齿
        tv_uesr.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线;
        tv_uesr.getPaint().setAntiAlias(true);//抗锯齿
        tv_uesr.getPaint().setColor(getResources().getColor(R.color.color_333333));

        // The send button turns yellow only when the box is checked and the field holds exactly 11
        // characters. The text watcher below applies the same rule, so whichever of the two
        // changes last sets the color; for example, 11 characters typed and then the box unticked
        // gives grey.
        rb_agree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked && et_phone.getText().toString().length() == 11) {
                    tv_code.setBackgroundResource(R.drawable.yellow_progress_selected_20radius);
                } else {
                    tv_code.setBackgroundResource(R.drawable.shape_circle_grey_30);
                }
            }
        });
        tv_prac.setOnClickListener(v -> PersonalPrivateActivity.start(mContext, "register_agreement"));
        tv_uesr.setOnClickListener(v -> PersonalPrivateActivity.start(mContext, "privacy_agreement"));
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts characters, not digits: with the box checked, 10 characters stay grey and
                // typing the 11th turns the button yellow, while a 12th turns it grey again.
                if (s.length() == 11 && rb_agree.isChecked()) {
                    tv_code.setBackgroundResource(R.drawable.yellow_progress_selected_20radius);
                } else {
                    tv_code.setBackgroundResource(R.drawable.shape_circle_grey_30);
                }
            }
        });

        // okBtn records consent and ticks the box, while onCancle closes the whole login screen.
        mTipsDialog = new TipsDialog(this, "欢迎使用晨光家校，在您使用我们的产品之前，请仔细阅读《用户协议》和《个人隐私政策》，您同意并接受全部条款后方可使用晨光家校", "不同意", new TipsDialog.OnClicklistener() {
            @Override
            public void okBtn() {
                // Persisting the flag makes later launches skip the dialog and tick the box
                // directly in the else branch below.
                Settings.putBoolean("isAgreePrivacy", true);
                mTipsDialog.dismiss();
                // Ticking the box fires the checkbox listener, so the button color updates at once
                // if an 11-character number is already typed.
                rb_agree.setChecked(true);
            }

            @Override
            public void onCancle() {
                mTipsDialog.dismiss();
                finish();
            }
        });
        // Neither the back key nor an outside tap can dismiss the dialog, so the user must pick
        // one of its two buttons.
        mTipsDialog.setCancelable(false);
        mTipsDialog.setCanceledOnTouchOutside(false);
        // The default of false means a first launch always shows the dialog.
        if (!Settings.getBoolean("isAgreePrivacy", false)) {
            mTipsDialog.show();
        } else {
            rb_agree.setChecked(true);
        }
    }


    private void getPermission() {
        // When all three permissions are already granted, only a toast is shown; otherwise
        // EasyPermissions asks for them with request code 1 and the rationale text.
        if (EasyPermissions.hasPermissions(this, permissions)) {
            Toast.makeText(this, "已经申请相关权限", Toast.LENGTH_SHORT).show();
        } else {
            EasyPermissions.requestPermissions(this, "需要获取您的相册、照相使用权限", 1, permissions);
        }
    }


    /**
     * Created in onCreate; its own callbacks reach it through this field to dismiss it.
     */
    TipsDialog mTipsDialog;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_code:
                goNext();
                break;
        }
    }

    private void goNext() {
        phone = et_phone.getText().toString();
        // Only length is checked: a blank field, or any length other than 11 such as 10 or 12,
        // gives the same prompt, and characters are not checked to be digits. The number is
        // checked before the agreement, so an empty field with the box unticked shows the number
        // prompt first.
        if (phone == null || TextUtils.isEmpty(phone.trim()) || phone.length() != 11) {
            ToastUtils.show("请输入手机号码");
        } else {
            if (!rb_agree.isChecked()) {
                ToastUtils.show("请同意用户协议");
            } else {
                Verdify();
            }
        }
    }

    private void Verdify() {
        NetModule.postForm(mContext, "https://api.service.example/message/sms/send-app", "message/sms/send-app", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("scene", "login");
                jsonObject.put("phone", phone);
                jsonObject.put("time", System.currentTimeMillis() / 1000);
                String str = jsonObject.toString();
                String encrtype = null;
                Log.e("encrtype", str);
                try {
                    encrtype = AESUtil.Encrypt(str, "YOUR_AES_KEY_HERE");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.e("encrtype", encrtype);
                jsonObject = new JSONObject();
                jsonObject.put("m", encrtype);
                return jsonObject;
            }

            @Override
            public boolean onResponse(int code, String response, String message) {
                // The reply body is parsed from the message argument; if it is not JSON, the
                // handler falls back to the base callback's behavior.
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (jsonObject == null) {
                    return super.onResponse(code, response, message);
                }
                // Codes 0 and 2 both open the code-entry screen with the number, code 1 shows the
                // server's message as a toast, and any other code does nothing beyond the base
                // callback.
                if (jsonObject.optInt("code") == 0) {
                    NewLoginMesActivity.start(LoginActivity.this, phone);
                } else if (jsonObject.optInt("code") == 1) {
                    ToastUtils.show("" + jsonObject.optString("message"));
                } else if (jsonObject.optInt("code") == 2) {
                    NewLoginMesActivity.start(LoginActivity.this, phone);
                }

                return super.onResponse(code, response, message);
            }
        });
    }

    /**
     * Only LOGIN_IN with arg0 100 leads anywhere; other kinds, other codes and events tagged by a
     * different presenter are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        if (!event.tag.equals(mLoginPresenter.getTag())) {
            return;
        }
        if (event.what == LoginEvent.LOGIN_IN && event.arg0 == 100) {
            onLoginSuccess();
        }
    }

    private void onLoginSuccess() {
        // Finishing after starting the main screen removes login from the back stack, so back does
        // not return here.
        MainActivity.start(this, 0);
        finish();
    }


}
