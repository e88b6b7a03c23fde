/*
 * Represents an hour and minute pair with a comparison and zero-padded, labelled text forms.
 * toString delegates to getTimeWithPrefix, which builds on getTime and the two padding helpers.
 */
package com.telvovel.android.entity;

public class DateTime {
    public int hour;
    public int minute;

    public DateTime() {

    }

    public DateTime(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }


    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    /**
     * True only if this time is strictly later: 10:00 against 9:59 is true, and 9:30 against 9:30
     * is false. A null argument throws.
     */
    public boolean isUpOf(DateTime dateTime) {
        if (hour > dateTime.hour) {
            return true;
        } else if (hour == dateTime.hour && minute > dateTime.minute) {
            return true;
        }
        return false;
    }

    public boolean equals(DateTime dateTime) {
        if (hour == dateTime.hour && minute == dateTime.minute) {
            return true;
        }
        return false;
    }

    /**
     * Pads one-digit values with a leading zero, so 7 gives "07" and 12 gives "12".
     */
    public String getFormatHour() {
        if (hour < 10) {
            return "0" + hour;
        }
        return hour + "";
    }

    public String getFormatMinute() {
        if (minute < 10) {
            return "0" + minute;
        }
        return minute + "";
    }

    /**
     * Hours 0–6, 7–11, 12–14, 15–18 and 19–24 get labels for early morning, morning, noon,
     * afternoon and evening. For example, 13:05 gives the noon label, a space, then "13:05". Hours
     * outside 0–24 get no label, which leaves a leading space.
     */
    public String getTimeWithPrefix() {
        String prefix = "";
        if (hour >= 0 && hour <= 6) {
            prefix = "凌晨";
        } else if (hour >= 7 && hour <= 11) {
            prefix = "上午";
        } else if (hour >= 12 && hour <= 14) {
            prefix = "中午";
        } else if (hour >= 15 && hour <= 18) {
            prefix = "下午";
        } else if (hour >= 19 && hour <= 24) {
            prefix = "晚上";
        }
        prefix += (" " + getTime());
        return prefix;
    }

    public String getTime() {
        return getFormatHour() + ":" + getFormatMinute();
    }

    @Override
    public String toString() {
        return getTimeWithPrefix();
    }
}
