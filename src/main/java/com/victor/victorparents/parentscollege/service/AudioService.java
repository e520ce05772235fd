/*
 * Bound and started service for audio playback. A bind returns an AudioBinder, which has no
 * methods of its own, and a start request is passed straight to the base Service. The notification
 * fields and the FROM_ codes are declared here but no shown code reads them.
 */
package com.victor.victorparents.parentscollege.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.annotation.Nullable;

public class AudioService extends Service {

    private AudioBinder audioBinder;
    private NotificationManager manager;

    private Notification notification;

    private int PUSH_NOTIFICATION_ID = 1;
    private String PUSH_NOTIFY_ID = "PUSH_NOTIFY_ID";
    private String PUSH_CHANNEL_NAME = "关于8.0的通知";


    private int FROM_PRE = 1;
    private int FROM_NEXT = 2;
    private int FROM_STATE = 3;
    private int FROM_CONTENT = 4;

    /**
     * Empty Binder subclass, so a bound client gets a handle to this service but cannot call any
     * playback method through it.
     */
    class AudioBinder extends Binder {

    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Each bind replaces the stored binder with a new instance rather than reusing an earlier
        // one.
        audioBinder = new AudioBinder();
        return audioBinder;
    }



    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {



        // The base Service decides the restart behaviour here, since nothing is handled before
        // delegating.
        return super.onStartCommand(intent, flags, startId);
    }
}
