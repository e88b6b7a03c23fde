/*
 * Shows a short-lived screen that closes itself after a random delay of 200 to 1000 ms, or sooner
 * when the screen turns on or off. onCreate creates the receiver and stores this instance in the
 * static mActivity. It then registers the receiver for both screen actions and posts the finishing
 * Runnable on a main-looper Handler. onDestroy unregisters the receiver, and getInstance returns
 * whatever mActivity holds.
 */
package com.telvovel.android.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.telvovel.android.R;
import com.socks.library.KLog;

/**
 * 短暂显示后自动关闭，屏幕点亮或熄灭时也会关闭
 */
public class LanchActivity extends Activity {

    String TAG = LanchActivity.class.getSimpleName();

    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            LanchActivity.this.finish();
        }
    };
    private Handler mTimeHandler = new Handler(Looper.getMainLooper());
    private ScreenBroadcastReceiver mScreenReceiver;
    public static LanchActivity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lanch);
        mScreenReceiver = new ScreenBroadcastReceiver();
        KLog.d("onCreate");
        // Must be assigned before registerListener, which registers through mActivity rather than
        // this.
        mActivity = this;
        // Math.random is in [0,1), so the cast gives 1 to 5. For example, 0.5 gives 3.5, which
        // truncates to 3, giving a 600 ms delay.
        int random = (int) (Math.random() * 5 + 1);
        registerListener();
        mTimeHandler.postDelayed(mRunnable, random * 200);
    }

    @Override
    protected void onDestroy() {
        KLog.d("onDestroy");
        unregisterListener();
        super.onDestroy();
    }

    /**
     * 广播相关的操作
     */
    private class ScreenBroadcastReceiver extends BroadcastReceiver {
        private String action = null;

        @Override
        public void onReceive(Context context, Intent intent) {
            // Either screen action finishes the activity; any other action is ignored.
            action = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                //开屏
                finish();
                Log.d(TAG, "开屏啊");

            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                //锁屏
                finish();
                Log.d(TAG, "关闭屏蔽");
            }
        }
    }

    /**
     * 获取Activity 实例
     */
    public static Activity getInstance() {
        if (mActivity != null) {
            return mActivity;
        } else {
            return null;
        }
    }

    /**
     * 注销广播
     */
    public void unregisterListener() {
        try {
            // unregisterReceiver throws IllegalArgumentException if the receiver is not
            // registered; the catch ignores that and any other exception.
            unregisterReceiver(mScreenReceiver);
        } catch (Exception e) {

        }
    }

    /**
     * 开屏和息屏的广播
     */
    private void registerListener() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        mActivity.registerReceiver(mScreenReceiver, filter);
    }


}
