package com.cydarel.mdd.ykutils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Day and month arithmetic on "yyyy-MM-dd" dates.
 */
public class DateUtils {

    /**
     * First day of the month, 00:00:00.
     */
    public static Date getSupportBeginDayofMonth(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(year, month - 1, 1, 0, 0, 0);
        return cal.getTime();
    }

    /**
     * Last day of the month, 23:59:59.
     */
    public static Date getSupportEndDayofMonth(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(year, month - 1, 1, 23, 59, 59);
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        return cal.getTime();
    }

    /**
     * Start of the seven days ending on the given day: "2021-05-10" gives "2021-05-04".
     */
    public static String getqiday(String day) {
        return addDays(day, -6);
    }

    /**
     * The day after: "2021-05-31" gives "2021-06-01".
     */
    public static String getSpecifiedDayAfter(String day) {
        return addDays(day, 1);
    }

    /**
     * The day before: "2021-06-01" gives "2021-05-31".
     */
    public static String getSpecifiedDayBefore(String day) {
        return addDays(day, -1);
    }

    /**
     * True while the current time lies between beginHour:beginMin and endHour:endMin of today.
     */
    public static boolean atTheCurrentTime(int beginHour, int beginMin, int endHour, int endMin) {
        Calendar now = Calendar.getInstance();
        int minutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        return minutes >= beginHour * 60 + beginMin && minutes < endHour * 60 + endMin;
    }

    private static String addDays(String day, int days) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(format.parse(day));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        cal.add(Calendar.DATE, days);
        return format.format(cal.getTime());
    }
}
