package com.victor.victorparents;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.misario.videocache.HttpProxyCacheServer;
import com.renrelor.module.ModuleApp;
import com.victor.victorparents.bean.DaoMaster;
import com.victor.victorparents.bean.DaoSession;

import io.agora.rtmtutorial.AGApplication;

/**
 * The application: the module's helpers (ModuleApp), the search-history database, push, the
 * class room's chat client and the video cache proxy.
 */
public class MyApp extends ModuleApp {
    public static DaoSession mDaoSession;

    private HttpProxyCacheServer proxy;

    @Override
    public void onCreate() {
        super.onCreate();
        mDaoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "search.db").getWritableDb()).newSession();
        JPushInterface.init(this);
        AGApplication.init(this);
    }

    /**
     * The video cache proxy, made on first use.
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        MyApp app = (MyApp) context.getApplicationContext();
        if (app.proxy == null) {
            app.proxy = new HttpProxyCacheServer(app);
        }
        return app.proxy;
    }
}
