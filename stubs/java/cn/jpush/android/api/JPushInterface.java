// Stand-in for the JPush Android SDK (not served; the push service is a host that can't be had): only the members this app calls.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Entry point of the push client. There is no push service behind it: a push reaches the app as a
 * broadcast Intent with one of the actions and extras below, which JPushMessageReceiver turns
 * into the message objects.
 */
public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_NOTIFICATION_DISMISSED = "cn.jpush.android.intent.NOTIFICATION_DISMISSED";
    public static final String ACTION_NOTIFICATION_CLICK_ACTION = "cn.jpush.android.intent.NOTIFICATION_CLICK_ACTION";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";

    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_NOTIFICATION_ACTION_EXTRA = "cn.jpush.android.NOTIFIACATION_ACTION_EXTRA";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    private static final String PREFS = "cn.jpush.android";
    private static final String KEY_REGISTRATION_ID = "registration_id";
    private static final String KEY_STOPPED = "push_stopped";

    /** Log switch of the SDK; this stand-in writes no log of its own. */
    public static void setDebugMode(boolean debug) {
    }

    /** Registers this device: it gets a registration id once and keeps it; pushes are delivered again. */
    public static void init(Context context) {
        SharedPreferences prefs = prefs(context);
        if (prefs.getString(KEY_REGISTRATION_ID, "").isEmpty()) {
            prefs.edit().putString(KEY_REGISTRATION_ID, UUID.randomUUID().toString().replace("-", "")).apply();
        }
        prefs.edit().putBoolean(KEY_STOPPED, false).apply();
    }

    /** The id given by init, or "" while the device is not registered. */
    public static String getRegistrationID(Context context) {
        return prefs(context).getString(KEY_REGISTRATION_ID, "");
    }

    /** No push reaches the receivers until init runs again. */
    public static void stopPush(Context context) {
        prefs(context).edit().putBoolean(KEY_STOPPED, true).apply();
    }

    public static boolean isPushStopped(Context context) {
        return prefs(context).getBoolean(KEY_STOPPED, false);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
