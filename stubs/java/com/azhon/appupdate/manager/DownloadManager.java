// Stand-in for the AppUpdate 3.x library (com.azhon.appupdate, not served on Maven Central): only the members this app calls. It downloads the APK through the app's own HTTP (Net) and hands it to the installer.
package com.azhon.appupdate.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import com.renrelor.module.network.Net;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * download() fetches apkUrl on a worker thread into the external cache dir (the cache dir when
 * there is none) as apkName, reports start / downloading(max, progress) / done or error to the
 * configuration's listener on the main thread, then (jumpInstallPage) starts the installer with an
 * ACTION_VIEW intent of type application/vnd.android.package-archive. One download at a time.
 */
public class DownloadManager {
    private static final String TAG = "AppUpdate.DownloadManager";
    private static DownloadManager manager;

    private Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private String apkName = "";
    private String apkUrl = "";
    private UpdateConfiguration configuration = new UpdateConfiguration();
    private boolean downloading;

    private DownloadManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized DownloadManager getInstance(Context context) {
        if (manager == null) {
            manager = new DownloadManager(context);
        }
        // The installer is started from the application of the latest caller.
        manager.context = context.getApplicationContext();
        return manager;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    /** The notification icon of the real library; no notification is shown here. */
    public DownloadManager setSmallIcon(int smallIcon) {
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public synchronized void download() {
        if (downloading) {
            return;
        }
        downloading = true;
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File apk = new File(dir, apkName);
        String url = apkUrl;
        UpdateConfiguration config = configuration;
        OnDownloadListener listener = config.getOnDownloadListener();
        new Thread(() -> {
            log(config, "download " + url + " to " + apk);
            if (listener != null) {
                main.post(listener::start);
            }
            try {
                Request request = new Request.Builder().url(Net.rewrite(url)).build();
                try (Response response = Net.client().newCall(request).execute()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " for " + url);
                    }
                    ResponseBody body = response.body();
                    int max = (int) body.contentLength();
                    int progress = 0;
                    int lastPercent = -1;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            progress += n;
                            int percent = max > 0 ? (int) (progress * 100L / max) : -1;
                            if (listener != null && percent != lastPercent) {
                                lastPercent = percent;
                                int p = progress;
                                main.post(() -> listener.downloading(max, p));
                            }
                        }
                    }
                }
                log(config, "done " + apk);
                finished();
                main.post(() -> {
                    if (listener != null) {
                        listener.done(apk);
                    }
                    if (config.isJumpInstallPage()) {
                        install(apk);
                    }
                });
            } catch (Exception e) {
                log(config, "failed: " + e);
                finished();
                if (listener != null) {
                    main.post(() -> listener.error(e));
                }
            }
        }).start();
    }

    private synchronized void finished() {
        downloading = false;
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    private static void log(UpdateConfiguration config, String message) {
        if (config.isEnableLog()) {
            Log.d(TAG, message);
        }
    }
}
