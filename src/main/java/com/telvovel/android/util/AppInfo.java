/*
 * Reads the app version, the Android id and the device model for requests, through Context and
 * Build; nothing is stored.
 */
package com.telvovel.android.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

/**
 * App and device facts sent with requests.
 */
public class AppInfo {

    public static int getAppVersionCode(Context context) {
        try {
            // versionCode comes from the installed package info; a failed lookup returns 0, the
            // same as a real version 0.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * The device id sent as IMEI / MobileKey: Android's per-device id, "" when there is none.
     */
    public static String getModelId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** Device model name. */
    public static String getModel(Context context) {
        return Build.MODEL;
    }
}
