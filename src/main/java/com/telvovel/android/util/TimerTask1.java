package com.telvovel.android.util;

/**
 * The clock of the older training service; it behaves like TimerTask2.
 */
public class TimerTask1 extends TimerTask2 {
}
