/*
 * Holds at most one partial wake lock, shared through a single instance.
 */
package com.telvovel.android.util;

import android.content.Context;
import android.os.PowerManager;

/**
 * 跑步服务运行时让 CPU 保持唤醒的锁，同一时间只持有一把
 */
public class WakeLockUtils {
    private static final WakeLockUtils INSTANCE = new WakeLockUtils();
    private PowerManager.WakeLock mWakeLock;

    public static WakeLockUtils getInstance() {
        return INSTANCE;
    }

    /** tag 类的名字作锁的标签 */
    public void acquireWakeLock(Context context, Class<?> tag) {
        // While a lock is held, further acquire calls are ignored, so one release always frees it.
        if (mWakeLock == null) {
            PowerManager pm = (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
            mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, tag.getName());
            // Acquired with no timeout, the lock stays held until releaseWakeLock is called.
            mWakeLock.acquire();
        }
    }

    public void releaseWakeLock() {
        // Release without a held lock does nothing.
        if (mWakeLock != null) {
            mWakeLock.release();
            mWakeLock = null;
        }
    }
}
