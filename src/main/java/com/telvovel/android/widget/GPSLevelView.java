/*
 * Maps a reported GPS accuracy to one of four signal icons and falls back to the no-signal icon
 * when updates stop. A Timer started in the constructor checks every 10 seconds whether upLevel
 * has run within the last 10 seconds and, if not, posts the level-0 icon to the UI thread;
 * onDetachedFromWindow cancels that timer.
 */
package com.telvovel.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.telvovel.android.R;
import com.socks.library.KLog;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 显示GPS信号级别；当超过10秒未收到gps更新时，强制将显示的级别降为0
 */
public class GPSLevelView extends ImageView {

    private static final int GPS_LEVEL_0 = 0;
    private static final int GPS_LEVEL_1 = 1;
    private static final int GPS_LEVEL_2 = 2;
    private static final int GPS_LEVEL_3 = 3;
    /**
     * Accuracy used for the starting icon; 50 is above 30, so the view starts at level 0.
     */
    private final double preAccuracy = 50;
    private int Level = GPS_LEVEL_0;
    /**
     * Written by init and upLevel and read by the timer thread.
     */
    private long lastUpdateLevelTime = 0;
    private Timer timer;

    public GPSLevelView(Context context) {
        this(context, null);
    }

    public GPSLevelView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public GPSLevelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // 设置初始级别
        lastUpdateLevelTime = System.currentTimeMillis();
        Level = getLevel(preAccuracy);
        setIconStatus(Level);

        timer = new Timer();
        // The first check runs at once, then every 10 s, so a stale icon can last up to about 20
        // s: after an update at 1 s, the check at 10 s sees 9 s and waits, the one at 20 s sees 19
        // s and drops to 0.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // > 10秒没收到有效的gps更新，则降为无信号
                if((System.currentTimeMillis()- lastUpdateLevelTime)> 10*1000){
                    // The timer runs on its own thread, so the icon change is posted to the view's
                    // queue. Level keeps its old value; only the icon changes.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            setIconStatus(GPS_LEVEL_0);
                        }
                    });
                }
            }
        }, 0, 10*1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The timer is created only in the constructor, so once cancelled here the stale check
        // stays off for this instance.
        if(null != timer){
            timer.cancel();
            timer = null;
        }
        KLog.d("ViewLeft", "onDetachedFromWindow");
        super.onDetachedFromWindow();
    }

    public void upLevel(double accuracy) {
        // The time stamp set after the icon is what holds off the timer's fallback.
        Level = getLevel(accuracy);
        setIconStatus(Level);
        // 修改最新更新级别的时间
        lastUpdateLevelTime = System.currentTimeMillis();
    }

    private void setIconStatus(int infoateLevel) {
        switch (infoateLevel) {
            case GPS_LEVEL_0:
                this.setImageResource(R.drawable.gps0);
                break;
            case GPS_LEVEL_1:
                this.setImageResource(R.drawable.gps1);

                break;
            case GPS_LEVEL_2:
                this.setImageResource(R.drawable.gps2);
                break;
            case GPS_LEVEL_3:
                this.setImageResource(R.drawable.gps3);
                break;
            default:
                break;
        }
    }

    private int getLevel(double accuracy) {
        // Smaller accuracy means a stronger level: 15 gives 2, 30 gives 1, 30.5 gives 0; NaN fails
        // every comparison and also gives 0.
        if (accuracy <= 10)
            return GPS_LEVEL_3;
        else if (10 < accuracy && accuracy <= 20)
            return GPS_LEVEL_2;
        else if (20 < accuracy && accuracy <= 30)
            return GPS_LEVEL_1;
        else
            return GPS_LEVEL_0;
    }
}
