/*
 * Formats epoch milliseconds into fixed display patterns and parses date strings back to
 * milliseconds, all through the format helper or a new SimpleDateFormat. daysBetween counts
 * calendar days by moving both dates to local midnight before subtracting.
 */
package com.telvovel.android.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化与解析
 */
public class DateUtils {

    public static final String DATE_FORMAT_DATE = "yyyy-MM-dd";
    /** HTTP 响应头 Date 的格式 */
    private static final String GMT_FORMAT = "EEE, dd MMM yyyy HH:mm:ss zzz";

    public static String format(String pattern, long millis) {
        // A new SimpleDateFormat per call avoids sharing its mutable state between threads; the
        // default time zone and locale apply.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** 当前时间 yyyy-MM-dd HH:mm:ss */
    public static String datetime() {
        return format("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis());
    }

    /** yyyy-MM-dd */
    public static String formatDate(long millis) {
        return format(DATE_FORMAT_DATE, millis);
    }

    public static String formatDateYYYY_MM_DD(long millis) {
        return format(DATE_FORMAT_DATE, millis);
    }

    public static String formatDateYYYY_MM_DD_HH(long millis) {
        return format("yyyy-MM-dd HH", millis);
    }

    /** 按月分组的标题，如 2017年08月 */
    public static String formatDateMM(long millis) {
        return format("yyyy年MM月", millis);
    }

    public static String formatDateDD(long millis) {
        return format("MM月dd日 HH:mm", millis);
    }

    public static String formatDateMM_DD_HH_MM(long millis) {
        return format("MM-dd HH:mm", millis);
    }

    public static String formatDateMM_DD_HH_MM_(long millis) {
        return format("MM月dd日 HH:mm", millis);
    }

    public static String formatRedRecordDate(long millis) {
        return format("yyyy.MM.dd HH:mm", millis);
    }

    public static String hourAndMinute(long millis) {
        return format("HH:mm", millis);
    }

    /** 解析 HTTP 响应头的 GMT 时间 */
    public static long parseGMTToMillis(String gmt) throws ParseException {
        // Locale.US is needed because the header uses English day and month names such as "Tue"
        // and "Aug"; a non-English default locale would fail to parse them and throw
        // ParseException.
        return new SimpleDateFormat(GMT_FORMAT, Locale.US).parse(gmt).getTime();
    }

    public static long parseGMTToMillis(String date, String pattern) throws ParseException {
        // Despite the name, this parses any given pattern in the default locale and time zone.
        return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date).getTime();
    }

    /** 两个日期相差的天数（按日历日计算），end 早于 start 时为负 */
    public static int daysBetween(Date start, Date end) {
        long diff = startOfDay(end) - startOfDay(start);
        // Rounding instead of truncating absorbs daylight-saving shifts: two midnights 23 hours
        // apart give 0.958 days, which rounds to 1.
        return (int) Math.round(diff / (24 * 60 * 60 * 1000.0));
    }

    private static long startOfDay(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}
