/*
 * Maps a GPS accuracy value to one of four signal levels and shows the matching icon in the given
 * ImageView. When the level changes, the icon steps through every level in between, one step per
 * second. A Timer thread drives the steps and posts each one to a Handler, which updates the view.
 * The last accuracy that changed the level is kept and compared against on the next call.
 */
package com.telvovel.android.util;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.telvovel.android.R;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class GPSLevel {
    private static final int GPS_LEVEL_0   = 0;
    private static final int GPS_LEVEL_1   = 1;
    private static final int GPS_LEVEL_2   = 2;
    private static final int GPS_LEVEL_3   = 3;

    private static final int UPDATE_GPS   = 1;

    /**
     * Starts at 50, which getLevel maps to level 0, so the first change animates up from the
     * lowest icon.
     */
    private double    preAccuracy = 50;
    ImageView         gpsStatus;
    Timer timer = new Timer();

    /**
     * A Handler built with no arguments binds to the looper of the thread that constructs this
     * object, so GPSLevel must be created on the UI thread for setIconStatus to touch the view
     * there.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_GPS:
                    setIconStatus(msg.arg1);
                    break;
            }
        }
    };

    public GPSLevel(ImageView gpsStatus) {
        this.gpsStatus = gpsStatus;
    }

    /**
     * 设置GPS信号状态（包含渐变动画）
     * @param accuracy 当前GPS Accuracy
     */
    public void setGPSStatusLevel(double accuracy){
        setGPSStatusLevel(preAccuracy,accuracy);
    }

    private void setGPSStatusLevel(double lastAccuracy,double accuracy){
        final int preLevel = getLevel(lastAccuracy);
        final int level = getLevel(accuracy);

        // When the level is unchanged the icon is set at once and preAccuracy is not updated, so
        // preAccuracy only ever holds an accuracy that caused a level change.
        if(preLevel == level){
            setIconStatus(level);
            return ;
        }else {
            setGPSAnimation(preLevel,level);

            preAccuracy = accuracy;
        }
    }

    /**
     * Builds the inclusive run of levels in either direction, e.g. 0 to 3 gives [0, 1, 2, 3] and 3
     * to 1 gives [3, 2, 1]; the list is never empty because preLevel is always added.
     */
    private  void setGPSAnimation(int preLevel,int level){
        final ArrayList<Integer> list = new ArrayList<>();
        if(preLevel < level){
            for(int i = preLevel;i <= level;i++){
                list.add(i);
            }
        }else {
            for(int i = preLevel;i >= level;i--){
                list.add(i);
            }
        }

        startAnimation(list);
    }

    /**
     * On each tick the task sends the head of the list as arg1 with UPDATE_GPS, removes it, and
     * cancels itself once the list is empty, so [0, 1, 2, 3] gives four icon updates at 0, 1, 2
     * and 3 seconds.
     */
    private void startAnimation(final ArrayList<Integer> list){
        TimerTask task = new TimerTask() {
            public void run() {
                Message message = new Message();
                message.arg1 = list.get(0);
                message.what = UPDATE_GPS;
                handler.sendMessage(message);

                list.remove(0);
                if(list.size() <= 0)
                    this.cancel();
            }
        };

        timer.schedule(task, 000/*延迟的时间*/, 1000/*每次间隔的时间*/);
    }

    /**
     * Only levels 0 to 3 have cases; getLevel never returns anything else.
     */
    private void setIconStatus(int level){
        switch (level){
            case GPS_LEVEL_0:
                gpsStatus.setImageResource(R.mipmap.gps0);
                break;
            case GPS_LEVEL_1:
                gpsStatus.setImageResource(R.mipmap.gps1);
                break;
            case GPS_LEVEL_2:
                gpsStatus.setImageResource(R.mipmap.gps2);
                break;
            case GPS_LEVEL_3:
                gpsStatus.setImageResource(R.mipmap.gps3);
                break;
        }
    }

    /**
     * Lower accuracy gives a higher level: up to 10 is 3, above 10 up to 20 is 2, above 20 up to
     * 30 is 1, and above 30 is 0, so 15 gives 2 and 31 gives 0.
     */
    private int getLevel(double accuracy){
        if(accuracy <= 10){
            return GPS_LEVEL_3;
        }else if(10 < accuracy && accuracy <= 20){
            return GPS_LEVEL_2;
        }else if(20 < accuracy && accuracy <= 30){
            return GPS_LEVEL_1;
        }else {
            return GPS_LEVEL_0;
        }
    }

}
