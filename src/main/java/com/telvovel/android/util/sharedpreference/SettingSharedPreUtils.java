/*
 * Has no members; the private constructor keeps it from being instantiated.
 */
package com.telvovel.android.util.sharedpreference;

/**
 * Holder of the settings preferences; UserInfo also uses this class's monitor to guard the
 * creation of its singleton.
 */
public final class SettingSharedPreUtils {
    private SettingSharedPreUtils() {
    }
}
