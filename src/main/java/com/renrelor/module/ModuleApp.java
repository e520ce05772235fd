/*
 * Application entry point that sets up the module's shared helpers when the process starts and
 * passes low-memory signals to the bitmap cache. Image loading gets the app cache directory and
 * the other helpers get the application context.
 */
package com.renrelor.module;

import android.app.Application;
import android.os.Build;

import com.renrelor.module.network.Net;
import com.renrelor.module.ui.image.BitmapLoader;
import com.renrelor.module.ui.image.ImageLoader;
import com.renrelor.module.utils.FileUtils;
import com.renrelor.module.utils.Res;
import com.renrelor.module.utils.Settings;
import com.renrelor.module.utils.ToastUtils;

public class ModuleApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // All helpers are initialised here, before any activity runs, so code that uses them can
        // rely on their init having been called.
        ImageLoader.init(getCacheDir());
        Net.init(this);
        FileUtils.init(this);
        Settings.init(this);
        ToastUtils.init(this);
        Res.init(this);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            BitmapLoader.trimMemory(true);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only the running-level signals (moderate, low and critical) trigger trimming here;
        // background and UI-hidden levels are ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && (level == TRIM_MEMORY_RUNNING_CRITICAL || level == TRIM_MEMORY_RUNNING_LOW || level == TRIM_MEMORY_RUNNING_MODERATE))
            BitmapLoader.trimMemory(false);
    }
}
