package com.cydarel.mdd.view.datepicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Converts between millisecond timestamps and the picker's date texts: "yyyy-MM-dd HH:mm" with
 * the time, "yyyy-MM" for a month, otherwise "yyyy-MM-dd".
 */
public class DateFormatUtils {
    private static final String DATE_FORMAT_PATTERN_YMD = "yyyy-MM-dd";
    private static final String DATE_FORMAT_PATTERN_YMD_HM = "yyyy-MM-dd HH:mm";
    private static final String DATE_FORMAT_PATTERN_YM = "yyyy-MM";

    public static String long2Str(long timestamp, boolean isPreciseTime, boolean isMonth) {
        return new SimpleDateFormat(pattern(isPreciseTime, isMonth), Locale.CHINA).format(new Date(timestamp));
    }

    /**
     * The timestamp of the text, or 0 when it does not match the pattern.
     */
    public static long str2Long(String dateStr, boolean isPreciseTime, boolean isMonth) {
        try {
            return new SimpleDateFormat(pattern(isPreciseTime, isMonth), Locale.CHINA).parse(dateStr).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    private static String pattern(boolean isPreciseTime, boolean isMonth) {
        if (isPreciseTime) {
            return DATE_FORMAT_PATTERN_YMD_HM;
        }
        return isMonth ? DATE_FORMAT_PATTERN_YM : DATE_FORMAT_PATTERN_YMD;
    }
}
