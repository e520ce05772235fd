/*
 * Base for event objects. Each carries a what code, two int arguments, an object and a tag. It
 * also defines shared result codes from 100 to 104 and a helper that hands out integer ids.
 */
package com.victor.victorparents.base;

import java.util.concurrent.ConcurrentHashMap;

/**
* Description:事件分发的通用描述，提倡一个类定义一个Event，继承BaseEvent
*
* */
public class BaseEvent {
    //结果 没有单独定义成RESULT的Event
    public static final int RESULT_OK = 100; //处理成功结果
    public static final int RESULT_FAIL_UNKNOWN = 101; //未知的错误
    public static final int RESULT_FAIL_TIMEOUT = 102; //超时
    public static final int RESULT_FAIL_EXCEPTION = 103; //异常
    public static final int RESULT_FAIL_FILE_NOT_FOUND = 104; //文件不存在

    private static ConcurrentHashMap<String, Integer> mIdMap = new ConcurrentHashMap<>();
    private static int globalID = 0;

    @SuppressWarnings("all")
    protected static int generateID() {
        // The anonymous class's name is the enclosing class name plus "$" and a number, so cutting
        // at the last '$' leaves the enclosing class name.
        String name = new Object() {
            public String getClassName() {
                String clazzName = getClass().getName();
                if (clazzName.length() > 0) {
                    return clazzName.substring(0, clazzName.lastIndexOf('$'));
                }
                return "";
            }
        }.getClassName();
        Integer id = mIdMap.get(name);
        // With no stored id, or a stored 0, the next counter value is used and the counter moves
        // on, so successive calls give 0, 1, 2 and so on.
        if (id == null || id == 0) {
            id = globalID++;
        }
        return id;
    }

    public int what;
    public int arg0;
    public int arg1;
    public Object obj;
    public String tag;
}
