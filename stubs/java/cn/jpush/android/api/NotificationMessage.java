// Stand-in for the JPush Android SDK (not served; the push service is a host that can't be had): a notification push.
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{notificationTitle='" + notificationTitle + "', notificationContent='"
                + notificationContent + "', notificationExtras='" + notificationExtras + "'}";
    }
}
