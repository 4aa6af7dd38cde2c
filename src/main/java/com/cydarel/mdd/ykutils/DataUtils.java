package com.cydarel.mdd.ykutils;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Server time conversions and dp sizes. The server sends times as "yyyy-MM-dd'T'HH:mm:ss"
 * (UTC, with an optional fraction and zone suffix); the screens show them in Beijing time
 * ("yyyy-MM-dd HH:mm:ss", eight hours ahead).
 */
public class DataUtils {

    /**
     * "2019-03-05T06:20:00.000+0000" gives "2019-03-05 06:20:00". Text that does not parse gives
     * null.
     */
    public static String getActivityStartTime(String time) {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(time);
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Like getActivityStartTime, but also takes times already written with a space
     * ("2019-03-05 06:20:00"). Text that does not parse gives null.
     */
    public static String getActivityStartTimes(String time) {
        if (time == null) {
            return null;
        }
        String t = time.replace('T', ' ');
        if (t.length() > 19) {
            t = t.substring(0, 19);
        }
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(t);
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Adds eight hours to a "yyyy-MM-dd HH:mm:ss" time (UTC to Beijing time).
     */
    public static String formatTimeEight(String time) throws ParseException {
        if (time == null) {
            throw new ParseException("null time", 0);
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(format.parse(time));
        calendar.add(Calendar.HOUR_OF_DAY, 8);
        return format.format(calendar.getTime());
    }

    /**
     * A count-down in seconds as "X天X小时X分"; days and hours are left out while zero.
     */
    public static String timeConversion(long seconds) {
        long day = seconds / 86400;
        long hour = seconds % 86400 / 3600;
        long minute = seconds % 3600 / 60;
        StringBuilder sb = new StringBuilder();
        if (day > 0) {
            sb.append(day).append("天");
        }
        if (day > 0 || hour > 0) {
            sb.append(hour).append("小时");
        }
        sb.append(minute).append("分");
        return sb.toString();
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
