/*
 * Turns location accuracy into a 0–3 signal level and shows it on an ImageView; smaller accuracy
 * values give a stronger level. When the level changes, the icon steps through every level in
 * between, one second apart. preAccuracy holds the last reading that changed the level and is
 * compared with each new one. Timer tasks post each step to a Handler, which sets the icon on the
 * thread that created this object.
 */
package com.telvovel.android.ui.main.base;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.telvovel.android.R;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class GPSSignalImpl {

    public ImageView gpsView;
    private static final int GPS_LEVEL_0= 0;
    private static final int GPS_LEVEL_1= 1;
    private static final int GPS_LEVEL_2= 2;
    private static final int GPS_LEVEL_3= 3;
    private static final int UPDATE_GPS = 1;
    /**
     * The start value of 50 maps to level 0, so the first reading of 30 or less animates up from
     * the weakest icon.
     */
    private double preAccuracy = 50;

    Timer timer = new Timer();
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == UPDATE_GPS){
                setIconStatus(msg.arg1);
            }
        }
    };

    public GPSSignalImpl(ImageView gpsView) {
        this.gpsView = gpsView;
    }

    public void setGPSStatusLevel(double accuracy){
        // Example: stored 50 (level 0) and a new 8 (level 3) animate 0,1,2,3, then 8 is stored.
        setGPSStatusLevel(preAccuracy,accuracy);
    }

    public void setGPSStatusLevel(double preAccuracy, double accuracy){
        int preLevel = getLevel(preAccuracy);
        int level = getLevel(accuracy);
        // Equal levels only refresh the icon and leave preAccuracy as it was.
        if(preLevel == level){
            setIconStatus(level);
        }else{
            setGPSAnimation(preLevel,level);
            this.preAccuracy = accuracy;
        }
    }

    public void setGPSAnimation(int preLevel, int level){
        ArrayList<Integer> list = new ArrayList<>();
        if(preLevel<level){
            // Both loops include both ends, so the list starts at the old level and ends at the
            // new one; 3 to 1 gives 3,2,1.
            for (int j = preLevel; j <=level ; j++) {
                list.add(j);
            }
        }else {
            for (int j = preLevel; j >= level ; j--) {
                list.add(j);
            }
        }
        startAnimation(list);
    }

    public void startAnimation( final ArrayList<Integer> list){
        TimerTask task = new TimerTask() {

            @Override
            public void run() {

                Message message = new Message();
                // The task runs on the Timer's own thread, so the view change is handed to the
                // handler rather than made here.
                message.arg1 = list.get(0);
                message.what = UPDATE_GPS;
                handler.sendMessage(message);
                list.remove(0);
                // The first step is posted at once, then one per second; the task cancels itself
                // once every step is posted.
                if(list.size()<=0){
                    cancel();
                }
            }
        };
        timer.schedule(task,0,1000);
    }



    public int getNowLevel(){
        return getLevel(preAccuracy);
    }

    public void setIconStatus(int level){

        // Values outside 0–3 leave the icon unchanged.
        switch(level){
            case GPS_LEVEL_0:
                gpsView.setImageResource(R.drawable.gps0);
                break;
            case GPS_LEVEL_1:
                gpsView.setImageResource(R.drawable.gps1);
                break;
            case GPS_LEVEL_2:
                gpsView.setImageResource(R.drawable.gps2);
                break;
            case GPS_LEVEL_3:
                gpsView.setImageResource(R.drawable.gps3);
                break;
        }

    }

    public int getLevel( double preAccuracy){
        // Bands: up to 10 is level 3, above 10 to 20 is level 2, above 20 to 30 is level 1, and
        // above 30 is level 0; 15 gives 2.
        if( preAccuracy<=10){
            return GPS_LEVEL_3;
        }else if(10<preAccuracy&&preAccuracy<=20){
            return GPS_LEVEL_2;
        }else if(20<preAccuracy&&preAccuracy<=30){
            return GPS_LEVEL_1;
        }
        return GPS_LEVEL_0;
    }


}
