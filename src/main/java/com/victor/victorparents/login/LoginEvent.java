/*
 * Login event codes: ID, taken once from BaseEvent.generateID() when the class loads, marks the
 * family in LoginPresenter.handle, and the other constants are its what values.
 */
package com.victor.victorparents.login;

import com.victor.victorparents.base.BaseEvent;

public class LoginEvent extends BaseEvent {
    public static final int ID = BaseEvent.generateID();
    public static final int LOGIN_SEND_CODE = 1;
    public static final int LOGIN_IN = 2;
    public static final int LOGIN_OUT = 3;
    public static final int LOGIN_REGIST_IN = 4;

    public static final int LOGIN_SEND_CODE_R = 5;  //验证码登录获取验证码
    public static final int LOGIN_IN_SMS_CODE = 6;   //验证码登录
}
