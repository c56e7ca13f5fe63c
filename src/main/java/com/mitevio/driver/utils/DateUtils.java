/*
 * Date helpers in the China locale: the current time as "yyyy-MM-dd HH:mm" and the minutes elapsed
 * since a given time.
 */
package com.mitevio.driver.utils;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static String getNowTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }

    /**
     * Whole minutes from time ("yyyy-MM-dd HH:mm:ss") to now, as "N分钟"; "0分钟" when time is
     * missing or unreadable.
     */
    public static String getOnlineTime(Context context, String time) {
        long minutes = 0;
        if (time != null) {
            try {
                Date start = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
                // Integer division drops part minutes, so 150 s gives 2; a time in the future
                // gives 0 through the max.
                minutes = Math.max(0, (System.currentTimeMillis() - start.getTime()) / 60000);
            } catch (ParseException e) {
                L.e(e.getMessage());
            }
        }
        return minutes + "分钟";
    }
}
