package io.agora.model;

/**
 * What the class-room sign-in brings back from the class backend: the user login, the RTM token
 * and uid, and the RTC app id.
 */
public class Conact {
    public static LoginBean loginBeanRtm;
    public static LoginBean loginBean;
    public static LoginBean loginBeanRtc;
}
