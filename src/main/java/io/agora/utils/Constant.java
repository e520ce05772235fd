package io.agora.utils;

/**
 * The class backend's addresses, and the room the user is signing in to.
 */
public class Constant {
    public static final String BASE_URL = "https://api.classroom.example/";
    public static final String USER_LOGIN = BASE_URL + "api/user/login";
    public static final String GET_RTM_TOKEN = BASE_URL + "api/room/rtm-token";
    public static final String GET_RTC_TOKEN = BASE_URL + "api/room/rtc-token";

    public static String ROOM_ID;
}
