/*
 * Builds POST requests from the listener's JSON parameters, either form-encoded or as a JSON body.
 * It sends them on the one shared OkHttp client, with the url passed through rewrite, and posts
 * each outcome through a main-looper Handler so listeners run on the UI thread. The tag set on
 * each request is what cancel matches later, and cancelled calls come back through onFailure as
 * -5. init only prepares UrlLoader's cache dir; UrlLoader shares this client.
 */
package com.renrelor.module.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The module's HTTP client. Every request is tagged; the listener hears on the main thread with a
 * code: 0 and the body for an HTTP success, -1 when the server can't be reached, -2 for an HTTP
 * error status, -3 for bad parameters, -5 when the request was cancelled.
 */
public abstract class Net {
    private static final String TAG = "Net";
    /**
     * The one setting (a system property) that points every request at another server, e.g.
     * "http://127.0.0.1:8080": scheme, host and port of each url are replaced, its path stays.
     */
    public static final String BACKEND = "victorparents.backend";

    /**
     * All requests here and in UrlLoader share this client, so one dispatcher holds every call
     * that cancel and cancelAll search.
     */
    private static final OkHttpClient mClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    private static final Handler mHandler = new Handler(Looper.getMainLooper());

    public static void init(Context context) {
        UrlLoader.init(context.getCacheDir());
    }

    public static OkHttpClient client() {
        return mClient;
    }

    /**
     * The url with its scheme, host and port taken from the BACKEND setting, when that is set.
     */
    public static String rewrite(String url) {
        String backend = System.getProperty(BACKEND);
        // With no setting, or with a null url, the url is returned unchanged.
        if (backend == null || backend.isEmpty() || url == null) {
            return url;
        }
        int start = url.indexOf("://");
        int path = start < 0 ? -1 : url.indexOf('/', start + 3);
        return backend.replaceAll("/+$", "") + (path < 0 ? "/" : url.substring(path));
    }

    public static abstract class NetListenerAdapter {
        /**
         * Parameters default to an empty object, so a listener that overrides nothing sends an
         * empty body.
         */
        public JSONObject getParam() throws JSONException {
            return new JSONObject();
        }

        public void onResult(int code, String msg, String response) {
        }
    }

    public static void postForm(String url, String tag, NetListenerAdapter listener) {
        FormBody.Builder form = new FormBody.Builder();
        try {
            JSONObject param = listener.getParam();
            for (Iterator<String> it = param.keys(); it.hasNext(); ) {
                String key = it.next();
                // Each value is flattened with String.valueOf, so a nested object or array goes as
                // its JSON text in one field.
                form.add(key, String.valueOf(param.get(key)));
            }
        } catch (JSONException e) {
            // A parameter error is reported as -3 on the main thread, and nothing is sent.
            post(listener, -3, getMsg(-3), null);
            return;
        }
        send(url, tag, form.build(), listener);
    }

    public static void postJson(String url, String tag, NetListenerAdapter listener) {
        try {
            send(url, tag, RequestBody.create(listener.getParam().toString(), MediaType.get("application/json; charset=utf-8")), listener);
        } catch (JSONException e) {
            post(listener, -3, getMsg(-3), null);
        }
    }

    private static void send(final String url, String tag, RequestBody body, final NetListenerAdapter listener) {
        // The tag is the caller's, so several requests may share one and be cancelled together.
        Request request = new Request.Builder().url(rewrite(url)).tag(tag).post(body).build();
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d(TAG, url + " failed: " + e);
                // A cancelled call also ends here, so isCanceled tells -5 apart from a network
                // failure (-1).
                if (call.isCanceled()) {
                    post(listener, -5, getMsg(-5), null);
                } else {
                    post(listener, -1, getMsg(-1), null);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read in full on OkHttp's thread, before the hop. It is passed on
                // even for an error status, so the caller gets the server's text.
                String text = response.body() == null ? "" : response.body().string();
                if (response.isSuccessful()) {
                    post(listener, 0, null, text);
                } else {
                    post(listener, -2, getMsg(-2), text);
                }
            }
        });
    }

    private static void post(final NetListenerAdapter listener, final int code, final String msg, final String response) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(code, msg, response);
            }
        });
    }

    public static void cancel(String tag) {
        // Both queued and running calls are checked, so a request is cancelled whether or not it
        // has started.
        for (Call call : mClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : mClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }

    public static void cancelAll() {
        mClient.dispatcher().cancelAll();
    }

    public static String getMsg(int code) {
        switch (code) {
            case 0:
                return "成功";
            case -1:
                return "网络连接失败";
            case -2:
                return "服务器异常";
            case -3:
                return "参数错误";
            case -4:
                return "数据异常";
            case -5:
                return "已取消";
            default:
                // Any other code gets a message that carries the number itself.
                return "未知错误(" + code + ")";
        }
    }

    /**
     * The server's own message where it sent one.
     */
    public static String getMsg(int code, String msg) {
        // A null or empty server message falls back to the fixed message for the code.
        return msg == null || msg.isEmpty() ? getMsg(code) : msg;
    }

    /**
     * Indented JSON for the log, cut to maxLength characters.
     */
    public static String formatJsonString(String json, int maxLength) {
        String s;
        try {
            // Text starting with '[' is parsed as an array and all other text as an object; text
            // that parses as neither is kept as it came.
            s = json.trim().startsWith("[") ? new JSONArray(json).toString(2) : new JSONObject(json).toString(2);
        } catch (JSONException e) {
            s = json;
        }
        // The cut adds "...", so the result can run three characters past maxLength: 25 characters
        // with maxLength 10 give 13.
        return s.length() > maxLength ? s.substring(0, maxLength) + "..." : s;
    }
}
