// Stand-in for the JPush Android SDK (not served; the push service is a host that can't be had): result of a tag/alias operation (parameter type only).
package cn.jpush.android.api;

public class JPushMessage {
}
