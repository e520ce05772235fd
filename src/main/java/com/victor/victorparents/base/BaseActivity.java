/*
 * Base for the app's screens. On create it registers with EventBus, keeps an inflater and a
 * main-thread Handler, and schedules postExecute 300 ms later. On destroy it drops pending Handler
 * work, cancels network calls under TAG and unregisters. It also provides click-wiring helpers,
 * lets a FinishEvent close the other screens, hides the navigation bar on request and runs a QR
 * scan gated on camera permission that reports through ScanListener.
 */
package com.victor.victorparents.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.renrelor.module.activity.DownloadActivity;
import com.renrelor.module.activity.PermissionRequestActivity;
import com.victor.victorparents.event.FinishEvent;
import com.victor.victorparents.net.NetModule;
import com.victor.victorparents.scan.AllScanActivity;
import com.victor.victorparents.utils.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends DownloadActivity implements View.OnClickListener {
    /**
     * Uses the simple class name, so each subclass cancels its own calls through NetModule.cancel
     * in onDestroy.
     */
    protected String TAG = getClass().getSimpleName();

    protected LayoutInflater mInflater;
    public Activity mContext = this;
    protected Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);   //绑定EventBus
        mInflater = LayoutInflater.from(mContext);
        // Subclasses override postExecute for work that should run 300 ms after onCreate.
        // removeCallbacksAndMessages in onDestroy stops it from running on a destroyed screen.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                postExecute();
            }
        }, 300);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        NetModule.cancel(TAG);
        // Must stay paired with the register call in onCreate; otherwise EventBus would keep a
        // reference to the finished screen.
        EventBus.getDefault().unregister(this); //退出页面解绑eventbus
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FinishEvent event) {
        // Every registered screen except the one in event.without finishes. Posting a FinishEvent
        // that names the current activity closes every other BaseActivity still registered.
        if (event.without != this) {
            finish();
        }
    }

    protected void postExecute() {
    }

    protected void setOnClickListener(View... vs) {
        for (View view : vs) {
            view.setOnClickListener(this);
        }
    }

    protected void setOnClickListener(int... ids) {
        for (int id : ids) {
            // findViewById returns null when the id is not in the current content view, so call
            // this only after setContentView.
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * 4.4 以上隐藏底部导航
     */
    @SuppressLint("NewApi")
    protected void hideBottomUIMenu() {
        //隐藏虚拟按键，并且全屏
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            // On API 12 to 18 this only hides the navigation bar. From API 19 the sticky immersive
            // flag is added, so the bar hides again after a swipe reveals it. API 11 and below
            // change nothing.
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    public static abstract class ScanListener {
        public void onSuccess(String result) {
        }

        public void onFailed() {
        }
    }

    public void scanQrCode(ScanListener scanListener) {
        if (scanListener == null) {
            return;
        }
        performRequestPermissions(new String[]{Manifest.permission.CAMERA}, new PermissionRequestActivity.PermissionsResultListener() {
            @Override
            public void onPermissionGranted() {
                // The scanner returns the code's key with result code 101 when started with "content".
                Intent intent = new Intent(BaseActivity.this, AllScanActivity.class);
                intent.putExtra("content", "content");
                startActivityForResult(intent, new ResultListener() {
                    @Override
                    public void onResult(int resultCode, Intent data) {
                        // Any other result code, such as the cancel code from backing out of the
                        // scanner, or a missing Intent, counts as a failure.
                        if (resultCode == 101 && data != null) {
                            scanListener.onSuccess(data.getStringExtra("result"));
                        } else {
                            scanListener.onFailed();
                        }
                    }
                });
            }
        });
    }
}
