/*
 * Regex format checks on account input; String.matches must match the whole string, so leading or
 * trailing spaces make a check fail.
 */
package com.telvovel.android.util;

/**
 * Format checks for account input. Note the two isMobileNO checks answer true when the number is
 * NOT acceptable; the other checks answer true when the input matches.
 */
public class AccountDetectionUtils {

    /** True unless phone is a mainland mobile number: 11 digits, 1 then 3-9. */
    public static boolean isMobileNO(String phone) {
        return !phone.matches("1[3-9]\\d{9}");
    }

    /** Looser check used at login: true unless phone is 11 digits starting with 1. */
    public static boolean isMobileNO110(String phone) {
        return !phone.matches("1\\d{10}");
    }

    /**
     * Inverts isMobileNO, so true here means the text is a valid 1[3-9] mobile number.
     */
    public static boolean isMobilePhone(String text) {
        return !isMobileNO(text);
    }

    public static boolean isEmail(String text) {
        // The domain needs at least one dotted part after the @, so a host name with no dot does
        // not match.
        return text.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }

    /** True for one or more digits only. */
    public static boolean isNumeric(String text) {
        return text.matches("\\d+");
    }
}
