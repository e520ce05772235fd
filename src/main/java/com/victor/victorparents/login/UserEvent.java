/*
 * Event type whose ID comes from generateID, with USER_AGREE as a what-code.
 */
package com.victor.victorparents.login;

import com.victor.victorparents.base.BaseEvent;

public class UserEvent extends BaseEvent {

    public static final int ID = generateID();

    //用户已同意用户协议和隐私政策
    public static final int USER_AGREE = 1;
}
