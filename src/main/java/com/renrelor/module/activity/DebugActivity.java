/*
 * Debug base activity that clicks registered views at random. A background thread posts a click
 * task to the main-thread handler, then sleeps for a random time under one second, and repeats
 * until it is interrupted. Each click runs on the main thread and picks one view from the
 * registered list.
 */
package com.renrelor.module.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public abstract class DebugActivity extends AppCompatActivity {
    private Handler mMainHandler;
    protected Activity mContext = this;
    private Thread thread;

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                while (true) {
                    // The handler is created in onCreate, so startDebug must only be called after
                    // onCreate.
                    mMainHandler.post(performClick);
                    Thread.sleep((long) (Math.random() * 1000));
                }
            } catch (InterruptedException e) {
                // interruption ends the debug loop
            }
        }
    };
    private Runnable performClick = new Runnable() {
        @Override
        public void run() {
            if (viewList.size() > 0)
                viewList.get((int) (viewList.size() * Math.random())).performClick();
        }
    };
    private List<View> viewList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMainHandler = new Handler();
    }

    @Override
    protected void onDestroy() {
        stopDebug();
        // Once the thread is stopped, any clicks it already posted are removed, so none run after
        // destroy.
        mMainHandler.removeCallbacks(performClick);
        super.onDestroy();
    }

    protected void unRegisterAllView() {
        viewList.clear();
    }

    protected void unRegisterView(View v) {
        viewList.remove(v);
    }

    protected void registerDebugView(View v) {
        viewList.add(v);
    }

    protected void startDebug() {
        stopDebug();
        thread = new Thread(runnable);
        thread.start();
    }

    protected void stopDebug() {
        if (thread != null) {
            thread.interrupt();
            thread = null;
        }
    }

    /**
     * Turns the click loop on or off depending on whether a thread is currently running.
     */
    protected void debug() {
        if (thread == null)
            startDebug();
        else
            stopDebug();
    }
}
