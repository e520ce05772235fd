/*
 * Receives JPush callbacks and, for notifications, turns their JSON extras into a JBean and opens
 * ObatainAchieveDialog with it. A notification arriving, a tap on it and a tap on one of its
 * action buttons all take the same path: parse with Gson, build an Intent against
 * ActivityManager.last(), start it from there, and catch any Throwable. Custom messages go to
 * processCustomMessage, which only reads them while MainActivity.isForeground is true. The
 * remaining callbacks log or defer to the base class.
 */
package com.victor.victorparents.receiver;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renrelor.module.activity.ActivityManager;
import com.victor.victorparents.Home.ObatainAchieveDialog;
import com.victor.victorparents.MainActivity;
import com.victor.victorparents.bean.JBean;

public class MyReceiver extends JPushMessageReceiver {
    /**
     * Log tag shared by the callbacks below; onNotifyMessageArrived also logs its raw extras under
     * a separate tag.
     */
    private static final String TAG = "PushMessageReceiver";

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.e(TAG, "[onMessage] " + customMessage);
        processCustomMessage(context, customMessage);

    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        Log.e(TAG, "[onNotifyMessageOpened] " + notificationMessage);
        try {
            //打开自定义的Activity
            String s = notificationMessage.notificationExtras;
            // The extras string holds the JSON for JBean, and the visible text travels separately
            // as notificationContent.
            String notificationContent = notificationMessage.notificationContent;
            Gson gson = new Gson();
            // If the extras string is null, Gson returns null, so the dialog can receive a null
            // jbean.
            JBean bean = gson.fromJson(s, new TypeToken<JBean>() {
            }.getType());
            // The Intent is created and started from ActivityManager.last() rather than from the
            // receiver's context parameter.
            Intent openintent = new Intent(ActivityManager.last(), ObatainAchieveDialog.class);
            // JBean is placed in an Intent extra, so it has to be Serializable or Parcelable.
            openintent.putExtra("jbean", bean);
            openintent.putExtra("notificationContent", notificationContent);
            ActivityManager.last().startActivity(openintent);

        } catch (Throwable e) {
            // Catching Throwable keeps any parse or launch failure from reaching the push SDK; the
            // failure is only printed.
            e.printStackTrace();
        }

    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Log.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
        try {
            // getExtras() returns null for an intent without extras, which throws here and ends in
            // the catch below.
            String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

            //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
            if (nActionExtra == null) {
                Log.d(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
                return;
            }
            Gson gson = new Gson();
            // Unlike the notification paths, this parses the button's own action extra, and no
            // notificationContent is passed on.
            JBean bean = gson.fromJson(nActionExtra, new TypeToken<JBean>() {
            }.getType());

            Intent skipintent = new Intent(ActivityManager.last(), ObatainAchieveDialog.class);
            skipintent.putExtra("jbean", bean);
            ActivityManager.last().startActivity(skipintent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        // The dialog opens as soon as a notification arrives, without a tap. Any Throwable from
        // parsing or launching is caught and only printed.
        Log.e(TAG, "[onNotifyMessageArrived] " + message);
        try {
            String s = message.notificationExtras;
            String notificationContent = message.notificationContent;
            Log.e("========", s);

            Gson gson = new Gson();
            JBean bean = gson.fromJson(s, new TypeToken<JBean>() {
            }.getType());
            Intent openintent = new Intent(ActivityManager.last(), ObatainAchieveDialog.class);
            openintent.putExtra("jbean", bean);
            openintent.putExtra("notificationContent", notificationContent);
            ActivityManager.last().startActivity(openintent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        //接到通知栏的通知消息，用户手动清除时回调
        Log.e(TAG, "[onNotifyMessageDismiss] " + message);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        //注册成功，返回registration_id
        Log.e(TAG, "[onRegister] " + registrationId);
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        //连接状态改变时回调
        Log.e(TAG, "[onConnected] " + isConnected);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        //操作指令执行结果回调
        Log.e(TAG, "[onCommandResult] " + cmdMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }


    private void processCustomMessage(Context context, CustomMessage customMessage) {
        // Custom messages are read only while MainActivity reports itself in the foreground;
        // otherwise nothing beyond the earlier log happens.
        if (MainActivity.isForeground) {
            String message = customMessage.message;
            String extras = customMessage.extra;
        }
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        super.onNotificationSettingsCheck(context, isOn, source);
        Log.e(TAG, "[onNotificationSettingsCheck] isOn:" + isOn + ",source:" + source);
    }

}
