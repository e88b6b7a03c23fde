/*
 * Formats distances as fixed-point strings using DecimalFormat patterns 0.00 and 0.000, which keep
 * at least one integer digit. For example, 3.14159 becomes "3.14" or "3.142", and 0.5 becomes
 * "0.50".
 */
package com.telvovel.android.util;

import com.socks.library.KLog;

import java.text.DecimalFormat;

public class StringUtils {
    public static String decimalFormat(double dis) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        //format 返回的是字符串
        return decimalFormat.format(dis);
    }

    public static String decimalFormat(String dis) {
        double distance = 0;
        // Null or unparsable text is caught and leaves distance at 0, so the result is "0.00".
        try {
            distance = Double.parseDouble(dis);
        } catch (Exception e) {
        }
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        //format 返回的是字符串
        return decimalFormat.format(distance);
    }
    public static String decimalFormat3(double dis) {
        KLog.d("====",dis);
        DecimalFormat decimalFormat = new DecimalFormat("0.000");
        //format 返回的是字符串
        return decimalFormat.format(dis);
    }
}
