package com.victor.victorparents.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Today's date as text, the greeting word for the hour, and parsing and comparing date texts.
 */
public class DateUtils {

    /**
     * Today as "yyyy-MM-dd".
     */
    public static String StringData() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /**
     * The part of the day for a greeting: 早上 (5-11 h), 中午 (11-13 h), 下午 (13-18 h), 晚上 (else).
     */
    public static String GetNowName() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (hour >= 5 && hour < 11) {
            return "早上";
        } else if (hour >= 11 && hour < 13) {
            return "中午";
        } else if (hour >= 13 && hour < 18) {
            return "下午";
        }
        return "晚上";
    }

    /**
     * Milliseconds since the epoch of a "yyyy-MM-dd HH:mm:ss" text in local time.
     */
    public static long dateToStamp(String s) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s).getTime();
    }

    /**
     * Compares two "yyyy-MM-dd HH:mm" texts: 1 when endTime is before startTime, 2 when they are
     * equal, 3 when endTime is later, 0 when either can't be read.
     */
    public static int timeCompare(String startTime, String endTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date start = format.parse(startTime);
            Date end = format.parse(endTime);
            if (end.before(start)) {
                return 1;
            } else if (end.equals(start)) {
                return 2;
            }
            return 3;
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }
}
