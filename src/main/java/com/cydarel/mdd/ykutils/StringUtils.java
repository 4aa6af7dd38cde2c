package com.cydarel.mdd.ykutils;

/**
 * String checks and masking.
 */
public class StringUtils {

    /**
     * True for null, "" and the text "null".
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0 || "null".equals(str);
    }

    /**
     * Masks the middle four digits of an 11-digit phone number, e.g. 13812345678 gives
     * 138****5678. Other strings are returned as they are.
     */
    public static String mobilePhone(String phone) {
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
