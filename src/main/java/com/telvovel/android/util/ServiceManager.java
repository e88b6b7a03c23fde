/*
 * Checks by exact full class name whether a service appears in the running-service list.
 */
package com.telvovel.android.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * 服务状态查询
 */
public class ServiceManager {

    /**
     * 判断服务是否在运行
     *
     * @param className 服务的完整类名
     */
    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // No activity manager or no list means false.
        if (am == null) {
            return false;
        }
        // MAX_VALUE leaves the number of services returned uncapped.
        List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : services) {
            if (info.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }
}
