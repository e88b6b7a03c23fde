/*
 * Callback reporting a picked time string and a total day count.
 */
package com.telvovel.android.widget;

public interface TimePickListener {
    void onPickTime(String time);
    void getTotalDay(int total);
}
