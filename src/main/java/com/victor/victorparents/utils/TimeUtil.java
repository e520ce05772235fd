/*
 * Turns a millisecond timestamp into a relative listing label: the same-day label, the
 * previous-day label followed by HH:mm, or yyyy/MM/dd.
 */
package com.victor.victorparents.utils;

import android.icu.text.SimpleDateFormat;
import android.os.Build;

import androidx.annotation.RequiresApi;

import java.text.ParseException;
import java.util.Date;

public class TimeUtil {

    @RequiresApi(api = Build.VERSION_CODES.N)
    public static String handleDate(long time) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date=new Date(time);
        // Formatting and then parsing through yyyy-MM-dd drops the time of day, so the difference
        // counts calendar days: 23:50 yesterday against 00:10 now gives days = 1.
        Date cDate = sdf.parse(sdf.format(date));
        Date nDate = sdf.parse(sdf.format(new Date()));
        long cTime=cDate.getTime();
        long nTime=nDate.getTime();
        long days = (nTime - cTime) / (1000 * 60 * 60 * 24);
        String newartTime = null;
        // Future timestamps give negative days and also take this branch.
        if (days < 1) {
            newartTime = "今日上架";

            SimpleDateFormat form = new SimpleDateFormat("HH:mm");
        }
        else if (days == 1) {
            newartTime="昨天"+" "+new SimpleDateFormat("HH:mm").format(date);
        }
        else{
            SimpleDateFormat form = new SimpleDateFormat("yyyy/MM/dd");
            newartTime = form.format(date);
        }
        return newartTime;
    }
}
