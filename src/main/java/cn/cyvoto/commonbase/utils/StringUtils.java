package cn.cyvoto.commonbase.utils;

import java.math.BigDecimal;

public class StringUtils {

    /** True for null, empty or blank text. */
    public static boolean isEmpityStr(String str) {
        return str == null || str.trim().length() == 0;
    }

    /** True for null or empty text. */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /** The number with two decimal places, e.g. "12.5" gives "12.50". */
    public static String keepPotTwo(String number) {
        return new BigDecimal(number).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
