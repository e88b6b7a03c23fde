/*
 * Opens a fixed companion app by its package name, or its store page. startSleepApp throws when no
 * launch intent exists, so a caller can catch ActivityNotFoundException and fall back to
 * startSleepMarket.
 */
package com.telvovel.android.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 打开睡眠监测应用，未安装时去应用市场
 */
public class AppUtils {

    /** 睡眠监测应用的包名 */
    private static final String SLEEP_PACKAGE = "com.example.sleepmonitor";

    /**
     * 启动睡眠监测应用
     *
     * @throws ActivityNotFoundException 未安装时
     */
    public static void startSleepApp(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(SLEEP_PACKAGE);
        if (intent == null) {
            throw new ActivityNotFoundException(SLEEP_PACKAGE);
        }
        // NEW_TASK is required because context may not be an Activity, and starting an activity
        // from a non-Activity context without it throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** 在应用市场打开睡眠监测应用的页面 */
    public static void startSleepMarket(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + SLEEP_PACKAGE));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.getInstance().show("未找到应用市场");
        }
    }
}
