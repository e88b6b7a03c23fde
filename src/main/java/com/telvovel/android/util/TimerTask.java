/*
 * Formats a count of seconds as hours, minutes and seconds.
 */
package com.telvovel.android.util;

import java.util.Locale;

/**
 * Formats run durations.
 */
public class TimerTask {

    /**
     * Seconds as HH:mm:ss, e.g. 3725 gives "01:02:05".
     */
    public static String getFormatedTimeHMS(long seconds) {
        // Locale.US keeps the digits ASCII; the hours field widens past two digits when needed.
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
