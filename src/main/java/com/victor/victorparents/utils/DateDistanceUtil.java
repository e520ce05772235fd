package com.victor.victorparents.utils;

import java.util.Calendar;
import java.util.Date;

/**
 * Month bounds, week day names and week numbers for the calendar and community pages.
 */
public class DateDistanceUtil {

    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    private static final int SECONDS_OF_WEEK = 7 * 24 * 60 * 60;

    /**
     * The first day of the month, 00:00:00. month is 1-based (1 = January).
     */
    public static Date getSupportBeginDayofMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getTime();
    }

    /**
     * The last day of the month, 23:59:59. month is 1-based (1 = January).
     */
    public static Date getSupportEndDayofMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        return calendar.getTime();
    }

    /**
     * The week a time distance in seconds falls into, counting from 1: 0 s to 6 days 23:59:59 is
     * week 1, 7 days is week 2.
     */
    public static int getWeekNunber(int distance) {
        return distance / SECONDS_OF_WEEK + 1;
    }

    /**
     * The day's name, "星期一" .. "星期日".
     */
    public static String getWeekOfDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
