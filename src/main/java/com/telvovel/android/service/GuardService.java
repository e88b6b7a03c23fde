/*
 * Runs a short-lived sticky service that, while alive, opens LanchActivity when the screen turns
 * off and finishes it when the screen turns on. It registers its screen receiver in onCreate and
 * schedules stopSelf on the main looper after a random 1 to 5 whole minutes; onDestroy cancels the
 * pending stop and unregisters the receiver.
 */
package com.telvovel.android.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.telvovel.android.ui.activity.LanchActivity;

public class GuardService extends Service {
    private static final String TAG = "GuardService";

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY lets the system recreate the service after it is killed; onCreate then
        // schedules a fresh random stop.
        return START_STICKY;
    }

    private void registBroadcast() {
        IntentFilter localIntentFilter = new IntentFilter();
        localIntentFilter.addAction("android.intent.action.SCREEN_ON");
        localIntentFilter.addAction("android.intent.action.SCREEN_OFF");
        registerReceiver(mScreenBroadcastReceiver, localIntentFilter);
    }

    private void unregistBroadcast() {
        try {
            unregisterReceiver(mScreenBroadcastReceiver);
        } catch (Exception e) {
        }
    }

    private BroadcastReceiver mScreenBroadcastReceiver = new BroadcastReceiver() {
        private String action = null;

        @Override
        public void onReceive(Context context, Intent intent) {
            action = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(action)) { // 开屏
                // Nothing to finish when no LanchActivity instance is held.
                if (LanchActivity.getInstance() == null) {
                    return;
                }
                LanchActivity.getInstance().finish();
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) { // 锁屏
                Intent intent2 = new Intent(context,
                        LanchActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent2);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        registBroadcast();
        // 随机 1 到 5 分钟后自动停止
        int j = (int) (Math.random() * 5 + 1);
        mTimeHandler.postDelayed(mRunnable, j * 1000 * 60);
    }

    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            stopSelf();
        }
    };
    Handler mTimeHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onDestroy() {
        // Removing the callback prevents stopSelf from running against a destroyed service.
        if (mTimeHandler != null) {
            mTimeHandler.removeCallbacks(mRunnable);
        }
        unregistBroadcast();
        super.onDestroy();
    }

}
