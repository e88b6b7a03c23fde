/*
 * Masks the middle four digits of each run of eleven digits; null gives an empty string.
 */
package com.telvovel.android.util;

/**
 * 正则处理
 */
public class RegexUtils {

    /** 隐藏手机号中间四位，如 138****5678 */
    public static String phoneNoHide(String phone) {
        if (phone == null) {
            return "";
        }
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }
}
