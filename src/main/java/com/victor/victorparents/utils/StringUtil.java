/*
 * Formats money amounts and dates as strings and parses dates back. A new SimpleDateFormat is
 * built per call, except for one shared formatter used by getTime(long).
 */
package com.victor.victorparents.utils;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class StringUtil {

    public static final String TIME_ALL = "yyyy-MM-dd HH:mm:ss";
    public static final String TIME_HH_MM_SS = "HH:mm:ss";
    public static final String TIME_MM_SS = "mm:ss";
    public static final String TIME_MM_DD = "MM-dd";
    public static final String TIME_HH_MM = "HH:mm";
    private static SimpleDateFormat formatter = new SimpleDateFormat ("HH小时mm分ss秒");

    public static String getMoney(Object money) {
        // The pattern groups by thousands and keeps at least two integer digits and two to three
        // decimals, so 5 becomes 05.00 and 1234.5 becomes 1,234.50.
        DecimalFormat format = new DecimalFormat("#,#00.00#");
        // An unparseable string is logged and formatted as 0, giving 00.00; types other than
        // String and Double go to format(Object), which accepts only Number.
        if(money instanceof String) {
            double number = 0;
            try {
                number = Double.valueOf((String)money);
            } catch (Exception e) {
                Log.e("==========","getMoney error = " + e.toString());
            }
            return format.format(number);
        }else if(money instanceof Double) {
            return format.format(((Double)money).doubleValue());
        }
        return format.format(money);
    }


    public static String getTime(long TimeMillis) {
        // Formats the millis as an instant in the default time zone, so the result is a time of
        // day, not an elapsed span.
        return formatter.format(TimeMillis);
    }

    public static String getTime(long TimeMillis, String format) {
        return new SimpleDateFormat(format).format(TimeMillis);
    }
    public static String getTime(Date date, String format) {
        return new SimpleDateFormat(format).format(date);
    }

    public static Date string2Date (String time, String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        Date date ;
        try {
            date = formatter.parse (time);
        }catch (ParseException e) {
            e.printStackTrace();
            // Returns null instead of throwing when the text does not match the pattern.
            return null;
        }
        return date;
    }



}
