// Stand-in for the Baidu BCE (bos-android-sdk) StringUtils (not served on Maven Central): only the members this app calls.
package com.baidubce.util;

public class StringUtils {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
