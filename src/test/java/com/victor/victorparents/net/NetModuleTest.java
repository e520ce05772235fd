/*
 * Posts forms through NetModule.postForm to the test backend and records each callback as one line
 * in results: either ok with the data's v field, or the failure code and message. result(n) waits
 * until n lines exist and returns the nth, so requests must be posted in the order they are
 * awaited. Both tests build a bare activity to act as the request context.
 */
package com.victor.victorparents.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.victor.victorparents.AppTest;
import com.victor.victorparents.login.LoginActivity;
import com.victor.victorparents.login.LoginHelper;

import cn.jpush.android.api.JPushInterface;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** The envelope {code, message, data}: 0 gives data, other codes fail, 400 signs out, a lost network replays the cache. */
public class NetModuleTest extends AppTest {
    private final List<String> results = new ArrayList<>();

    /**
     * Every callback appends to the shared results list, so within a test the lines are numbered
     * in call order.
     */
    private void post(Activity context, String path) {
        NetModule.postForm(context, "https://api.app.example/" + path, "test", new NetModule.Callback() {
            @Override
            public void onSuccess(JSONObject data) {
                results.add("ok " + data.optString("v"));
            }

            @Override
            public void onFailed(int code, String msg) {
                results.add(code + " " + msg);
            }
        });
    }

    private String result(int count) {
        idleUntil(() -> results.size() >= count);
        return results.get(count - 1);
    }

    @Test
    public void envelopeCodesAndCacheFallBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ok("a/b", "{\"v\":\"1\"}");
        post(activity, "a/b");
        assertEquals("ok 1", result(1));

        // A nonzero code fails with the envelope's own code and message.
        backend.reply("a/c", "{\"code\":3,\"message\":\"busy\"}");
        post(activity, "a/c");
        assertEquals("3 busy", result(2));

        // A body that is not JSON fails with -4.
        backend.reply("a/d", "not json");
        post(activity, "a/d");
        assertEquals(-4 + " 数据异常", result(3));

        // With the backend stopped, a request that was answered before replays its last good data,
        // while one never answered fails with -1.
        backend.stop();
        post(activity, "a/b");
        assertEquals("the last good reply of the same request", "ok 1", result(4));
        post(activity, "a/never");
        assertEquals(-1 + " 网络连接失败", result(5));
    }

    @Test
    public void code400SignsOut() {
        // Code 400 still reaches onFailed, and it also signs the user out, stops push and opens
        // the login screen.
        signIn(1);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        backend.reply("a/e", "{\"code\":400,\"message\":\"expired\"}");
        post(activity, "a/e");
        assertEquals("400 expired", result(1));
        assertFalse(LoginHelper.isLogin());
        assertTrue(JPushInterface.isPushStopped(activity));
        next(LoginActivity.class);
    }
}
