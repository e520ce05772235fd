// Stand-in for the JPush Android SDK (not served; the push service is a host that can't be had): result of a push command (parameter type only).
package cn.jpush.android.api;

public class CmdMessage {
}
