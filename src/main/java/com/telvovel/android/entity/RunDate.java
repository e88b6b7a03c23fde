/*
 * Captures year, month and day from a Calendar and compares them as a date, ignoring the time of
 * day. Month is stored from 1, and ordering, equality and hash code use the same three fields, so
 * isLessOf, isMoreOf and equals agree.
 */
package com.telvovel.android.entity;

import java.util.Calendar;

public class RunDate {
    public int year, month, day;

    public RunDate(Calendar cal) {
        year = cal.get(Calendar.YEAR);

        // 月0-11
        month = cal.get(Calendar.MONTH) + 1;
        day = cal.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Compares year, then month, then day, and stops at the first field that differs; equal dates
     * give false, and other must be non-null.
     */
    public boolean isLessOf(RunDate other) {
        if (this.year < other.year) {
            return true;
        } else if (this.year > other.year) {
            return false;
        }

        if (this.month < other.month) {
            return true;
        } else if (this.month > other.month) {
            return false;
        }

        return this.day < other.day;
    }

    /**
     * Built from isLessOf and equals, so exactly one of less, equal or more holds for any two
     * dates.
     */
    public boolean isMoreOf(RunDate other) {
        return !isLessOf(other) && !equals(other);
    }

    @Override
    public String toString() {
        return "日期:" + year + "." + month + "." + day;
    }

    /**
     * Equal only to another RunDate with the same year, month and day.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof RunDate)) {
            return false;
        }
        RunDate date = (RunDate) obj;

        return date.day == this.day && date.month == this.month
                && date.year == this.year;
    }

    @Override
    public int hashCode() {
        return (year * 31 + month) * 31 + day;
    }
}
