/*
 * Holds app-wide constants: a default list page size, a payment app id, and two time limits.
 */
package com.victor.victorparents.common;

public class Config {
    public static final int PAGE_LIST_SIZE = 10;//分页列表每页的默认大小

    public static final String WXPAY_APP_ID = "YOUR_WXPAY_APP_ID";

    public static final long LAUNCHER_PAGE_DELATED = 1000;
    public static final long LOGIN_SEND_AUTH_CODE = 60 * 1000;//登录发送验证码的时间限制
}
