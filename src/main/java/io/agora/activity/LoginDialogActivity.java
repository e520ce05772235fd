/*
 * Shows a spinning loading dialog while it logs a user into a classroom through a chain of
 * asynchronous HTTP calls and then the RTM client. For class type 5 it goes straight to the login
 * request. For other types it first posts a start-time record and continues to login whether or
 * not that post succeeds. A successful login fetches an RTM token and then an RTC token, storing
 * parsed LoginBeans in static Conact fields. It then logs in to RTM and opens a message activity
 * chosen by class type, and a failure at any of these steps shows a toast and closes the dialog.
 */
package io.agora.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import io.agora.model.Conact;
import io.agora.model.LoginBean;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmClient;
import io.agora.rtmtutorial.AGApplication;
import io.agora.rtmtutorial.R;
import io.agora.utils.Constant;
import io.agora.utils.MessageUtil;
import io.agora.utils.OkHttpClientUtil;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import me.jessyan.autosize.internal.CancelAdapt;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class LoginDialogActivity extends Activity implements CancelAdapt {
    final String TAG = LoginDialogActivity.class.getSimpleName();
    private RtmClient mRtmClient;
    /**
     * Set when doLogin starts the RTM login; onResume then uses it to decide whether to log out
     * and clear cached messages.
     */
    private boolean mIsInChat;
    /**
     * Request code passed with every permission request made by checkSelfPermission.
     */
    private static final int PERMISSION_REQ_ID = 22;
    /**
     * All three are requested together whenever the one being checked is missing.
     */
    private static final String[] REQUESTED_PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,

    };
    String mUserId;
    String password;
    /**
     * Read from the launching Intent and sent as a form field in every server request.
     */
    String token;
    String class_schedule_uuid;

    /**
     * Selects the flow: 5 skips the start-time request, and in doLogin 2 opens
     * MessageotherActivity while any other value opens the horizontal variant; it is 0 when the
     * extra is absent.
     */
    public int class_type;

    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @SuppressLint("RestrictedApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        class_type = getIntent().getIntExtra("class_type",0);

        setContentView(R.layout.dialog_classroom_login);
        ButterKnife.bind(this);
        // The rotation keeps running for the life of the dialog and marks the login chain as in
        // progress.
        Animation rotate = AnimationUtils.loadAnimation(this, R.anim.rotaterepeat);
        ivLoading.startAnimation(rotate);
        hideBottomUIMenu();
        mIsInChat = false;
        // The RTM client is taken from the application's chat manager rather than created here.
        mRtmClient = AGApplication.the().getChatManager().getRtmClient();

        // The && short-circuits, so the first missing permission triggers one request for all
        // three and the rest are not checked; the empty body means login goes ahead without
        // waiting for the user's answer.
        runOnUiThread(() -> {
            if (checkSelfPermission(REQUESTED_PERMISSIONS[0], PERMISSION_REQ_ID) &&
                    checkSelfPermission(REQUESTED_PERMISSIONS[1], PERMISSION_REQ_ID) &&
                    checkSelfPermission(REQUESTED_PERMISSIONS[2], PERMISSION_REQ_ID)) {
            }
        });

        // Reads the same Intent extras as addDetail but skips the start-time post.
        if(class_type == 5){
            Constant.ROOM_ID = getIntent().getStringExtra("room_id");
            token = getIntent().getStringExtra("token");
            class_schedule_uuid = getIntent().getStringExtra("class_schedule_uuid");
            onClickLogin();
        } else {
            addDetail();
        }
    }

    protected void hideBottomUIMenu() {
        // API 12 to 18 only hide the navigation bar; from 19, immersive-sticky lets a swipe show
        // the bar briefly before it hides again.
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION     | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    //获取当前系统时间
    public static String getCurTime() {
        Date date = new Date();
        // Formats in the device's default time zone as yyyy-MM-dd :HH:mm:ss, with a space and
        // colon before the hour, and the result is sent as start_at.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd :HH:mm:ss");
        return sdf.format(date);
    }

    private void addDetail(){
        Constant.ROOM_ID = getIntent().getStringExtra("room_id");
        token = getIntent().getStringExtra("token");
        class_schedule_uuid = getIntent().getStringExtra("class_schedule_uuid");

        OkHttpClient client = OkHttpClientUtil.getUnsafeOkHttpClient();
        RequestBody formBody = new FormBody.Builder()
                .add("token", token)
                .add("class_schedule_uuid", class_schedule_uuid)
                .add("start_at", getCurTime())
                .build();
        Request request = new Request.Builder()
                .url(Constant.USER_LOGIN)
                .post(formBody)
                .build();
        // Both outcomes go on to onClickLogin, so a failed or rejected start-time post never
        // blocks login; the response is closed because its body is not read.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("e","e = "+e.getMessage() );
                onClickLogin();
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                response.close();
                onClickLogin();
            }
        });
    }

    /**
     * Posts only the token to the same URL that addDetail used, and starts stepTwo with
     * Constant.ROOM_ID when the server reports success.
     */
    public void onClickLogin() {
        OkHttpClient client = OkHttpClientUtil.getUnsafeOkHttpClient();
        RequestBody formBody = new FormBody.Builder()
                .add("token", token)
                .build();
        Request request = new Request.Builder()
                .url(Constant.USER_LOGIN)
                .post(formBody)
                .build();
        // OkHttp runs these callbacks on a background thread, which is why loginFailed and doLogin
        // post their UI work with runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("e","e = "+e.getMessage() );
                loginFailed();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String myResponse = response.body().string();
                LoginBean entry = new Gson().fromJson(myResponse, LoginBean.class);
                // Success is judged only by the message text matching the server's success string;
                // any other message, or an empty body that Gson parses to null, goes to
                // loginFailed.
                if (entry != null && "操作成功".equals(entry.getMessage())) {
                    // The token that was sent is copied into the parsed data before the bean is
                    // kept as Conact.loginBeanRtm.
                    entry.getData().setToken(token);
                    Conact.loginBeanRtm = entry;
                    stepTwo(Constant.ROOM_ID, token);
                } else {
                    loginFailed();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // This also runs on the first resume, while the flag is still false; only after doLogin
        // has set it does returning here log out of RTM and clear the cached messages.
        if (mIsInChat) {
            doLogout();
        }
    }

    final void showToast(final String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Posts to the UI thread so the HTTP and RTM callbacks can call it; it shows a toast and
     * finishes the dialog, which ends the chain.
     */
    private void loginFailed() {
        runOnUiThread(() -> {
            showToast(getString(R.string.login_failed));
            finish();
        });
    }

    /**
     * Fetches the RTM token for the room and passes the parsed bean on through stepRtcTwo, so
     * doLogin can use its token and uid.
     */
    private void stepTwo(String channelName, String token){
        OkHttpClient client = OkHttpClientUtil.getUnsafeOkHttpClient();
        RequestBody formBody = new FormBody.Builder()
                .add("room_id", channelName)
                .add("token",token)
                .build();
        Request request = new Request.Builder()
                .url(Constant.GET_RTM_TOKEN)
                .post(formBody)
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                loginFailed();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String myResponse = response.body().string();
                // Conact.loginBean is assigned before the checks, so it holds this response even
                // when the step fails.
                LoginBean entry = Conact.loginBean = new Gson().fromJson(myResponse, LoginBean.class);
                if (entry != null && entry.getData() != null && "操作成功".equals(entry.getMessage())) {
                    stepRtcTwo(entry,token);
                } else {
                    loginFailed();
                }
            }
        });
    }

    /**
     * Fetches the RTC token for Constant.ROOM_ID and stores the result in Conact.loginBeanRtc. It
     * then passes the earlier RTM bean, not this response, to doLogin.
     */
    private void stepRtcTwo(LoginBean entry1,String token){
        OkHttpClient client = OkHttpClientUtil.getUnsafeOkHttpClient();
        RequestBody formBody = new FormBody.Builder()
                .add("room_id", Constant.ROOM_ID)
                .add("token",token)
                .build();
        Request request = new Request.Builder()
                .url(Constant.GET_RTC_TOKEN)
                .post(formBody)
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                loginFailed();
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String myResponse = response.body().string();
                LoginBean entry = new Gson().fromJson(myResponse, LoginBean.class);
                if (entry != null && entry.getData() != null && "操作成功".equals(entry.getMessage())) {
                    Log.e("appid", entry.getData().getApp_id());
                    Conact.loginBeanRtc = entry;
                    doLogin(entry1);
                } else {
                    loginFailed();
                }
            }
        });
    }



    /**
     * Returns true if the permission is already granted. Otherwise it requests every entry of
     * REQUESTED_PERMISSIONS, not just the one checked, and returns false at once without waiting
     * for the user's answer.
     */
    private boolean checkSelfPermission(String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(this, permission) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, REQUESTED_PERMISSIONS, requestCode);

            return false;
        }

        return true;
    }

    /**
     * Logs in to RTM with the token and uid from the RTM-token bean. Success opens the message
     * screen with the room and user ids and finishes this dialog; failure shows a toast and
     * finishes.
     */
    private void doLogin(LoginBean entry) {
        // This is the same bean that stepTwo stored, so Conact.loginBean keeps the RTM-token
        // result rather than the RTC one.
        Conact.loginBean = entry;
        mIsInChat = true;
        mUserId = String.valueOf(entry.getData().getUid());
        // Any earlier RTM session is logged out first, with no callback, before the new login
        // starts.
        mRtmClient.logout(null);

        mRtmClient.login(entry.getData().getToken(), String.valueOf(entry.getData().getUid()), new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void responseInfo) {
                Log.i(TAG, "login success");
                runOnUiThread(() -> {
                    Intent intent;
                    if(class_type == 2){
                         intent = new Intent(LoginDialogActivity.this, MessageotherActivity.class);
                    }  else {
                         intent = new Intent(LoginDialogActivity.this, MessageotherHoriztalActivity.class);
                    }
                    intent.putExtra("roomId", Constant.ROOM_ID);
                    intent.putExtra("userId", mUserId);
                    startActivity(intent);
                    finish();
                });
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                Log.i(TAG, "login failed: " + errorInfo.getErrorCode());
                runOnUiThread(() -> {
                    showToast(getString(R.string.login_failed));
                    finish();
                });
            }
        });
    }

    /**
     * Called from onResume: it ends the RTM session and clears the message lists kept by
     * MessageUtil.
     */
    private void doLogout() {
        mRtmClient.logout(null);
        MessageUtil.cleanMessageListBeanList();
    }

}
