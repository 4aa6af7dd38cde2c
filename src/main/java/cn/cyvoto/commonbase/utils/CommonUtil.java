package cn.cyvoto.commonbase.utils;

import java.util.regex.Pattern;

public class CommonUtil {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isPhoneNumberValid(String phoneNumber) {
        return MOBILE.matcher(phoneNumber).matches();
    }
}
