/*
 * Deprecated run service that delegates tracking to MyRunningClient, passing it the running flag
 * from the start intent and starting a TimerTask1 at the delivered elapsed time. EventBus start,
 * pause and finish events toggle the client's runState and the timer. Location callbacks are only
 * logged.
 */
package com.telvovel.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.telvovel.android.entity.RunningData;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.ui.activity.run.MyRunningClient;
import com.telvovel.android.util.TimerTask1;
import com.telvovel.android.util.WakeLockUtils;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class TrainingService2 extends Service implements MyRunningClient.LocationChangedListener {

    public static String KEY_PROJECTID = "projectId";
    public static String KEY_ISRUNNING = "isRunning";
    public static String KEY_NEEDMILEAGE = "NeedMileage";
    public static String KEY_THISRUNMILEAGE = "ThisRunMileage";
    public static String KEY_TIME = "Time";
    /**
     * Static, so the target and distance are shared by every instance and outlive the service
     * object.
     */
    public static double mNeedMileage;
    public static double mThisRunMileage;
    MyRunningClient mlocationClient;
    TimerTask1 mTimerTask;
    private long mTime;
    private int projectId;//项目Id
    private DecimalFormat df = new DecimalFormat("######0.00");

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
        WakeLockUtils.getInstance().acquireWakeLock(this, TrainingService2.class);
        mlocationClient = new MyRunningClient(this);
        mTimerTask = new TimerTask1();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            projectId = intent.getIntExtra(KEY_PROJECTID, -1);
            // Running state lives on the client rather than in this service, so pause and start
            // events write it there.
            mlocationClient.runState = intent.getBooleanExtra(KEY_ISRUNNING, false);
            mNeedMileage = intent.getDoubleExtra(KEY_NEEDMILEAGE, 0);
            mTime = intent.getLongExtra(KEY_TIME, 0);
            mThisRunMileage = intent.getDoubleExtra(KEY_THISRUNMILEAGE, 0);
        }
        // Location starts before the listener is set.
        mlocationClient.startLocation();
        mlocationClient.setOnLocationChangeListener(this);
        mTimerTask.stop();
        mTimerTask.start(mTime);
        // Returns Service's default start mode rather than redelivering the intent.
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onLocationChanged(RunningData runningData, double mThisRunMileage) {
        Log.e("myruning", "runningData:" + runningData.toString());
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs first, before EventBus, the wake lock, the timer and location are
        // released.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        WakeLockUtils.getInstance().releaseWakeLock();
        mTimerTask.stop();
        mlocationClient.stopLocation();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventAction action) {
        if (action != null) {
            switch (action.eventCode) {
                // Without a break, finish also stops the timer and clears runState while the
                // service is shutting down.
                case EventAction.ACTION_RUN_FINSH: {//停止，随后同样暂停计时
                    stopSelf();
                }
                case EventAction.ACTION_RUN_PAUSE:
                    mTimerTask.stop();
                    mlocationClient.runState = false;
                    break;
                // The timer is started without an offset and the client counts distance again.
                case EventAction.ACTION_RUN_START:
                    mTimerTask.start();
                    mlocationClient.runState = true;
                    break;
            }
        }
    }
}
