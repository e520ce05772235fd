// Stand-in for the JPush Android SDK (not served; the push service is a host that can't be had): a custom (in-app) message.
package cn.jpush.android.api;

public class CustomMessage {
    public String title;
    public String message;
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{title='" + title + "', message='" + message + "', extra='" + extra + "'}";
    }
}
