/*
 * Keeps a StepService running while this service lives, and turns the step service's raw counts
 * into a pause-aware total in countSteps. Creating this service starts and binds StepService, and
 * destroying it stops and unbinds it. Run-start and run-pause events, handled on the main thread,
 * restart or stop StepService. They also record the values the callback needs so that raw steps
 * counted between a pause and the next resume are left out of the total.
 */
package com.telvovel.android.service;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.telvovel.android.entity.evenbus.EventAction;
import com.socks.library.KLog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseTrainingService extends Service {

    private static final long STEP_RESET_DELAY = 1500L;
    /**
     * Stops StepService from being started twice. stopStepService clears this flag, so the next
     * start sends a new start request.
     */
    private boolean mIsRunning;
    StepService mService;
    public int countSteps  = 0 ;
    boolean isPause = false;
    private int step = 0;


    /**
     * save_count holds countSteps at the moment of pause, run_count holds the latest raw count,
     * and num holds the offset taken off raw counts after a resume.
     */
    int save_count = 0;
    int run_count = 0;
    int num = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        startStepService();
        bindStepService();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopStepService();
        unbindStepService();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means no client can bind here. This service works only by being started
        // and by its event handler.
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventAction event) {
        if(event!=null){
            switch (event.eventCode){
                //继续
                case EventAction.ACTION_RUN_START:
                    // Example: pausing with countSteps at 100, with the raw count then reaching
                    // 130, gives num 30. A later raw count of 131 is then shown as 101.
                    num = run_count-save_count;
                    startStepService();
                    isPause = false;
                    break;
                //暂停
                case EventAction.ACTION_RUN_PAUSE:
                    save_count = countSteps;
                    stopStepService();
                    isPause = true;
                    break;
            }
        }
    }

    private void startStepService() {
        KLog.e("BaseTrainingService","startStepService >>>>>>>>>>>>>>>> \n开始计步器");
        if (!mIsRunning) {
            mIsRunning = true;
            Intent intent = new Intent(BaseTrainingService.this,
                    StepService.class);
            startService(intent);
        }
    }

    private void bindStepService() {
        Intent intent = new Intent(BaseTrainingService.this,
                StepService.class);
        bindService(intent, mConnection,
                Context.BIND_AUTO_CREATE | Context.BIND_DEBUG_UNBIND);
    }

    private void stopStepService() {
        KLog.e("BaseTrainingService","startStepService >>>>>>>>>>>>>>>> \n停止-计步器服务");
        // stopService is sent only after the binding has delivered mService, but mIsRunning is
        // cleared either way.
        if (mService != null) {
            Intent intent = new Intent(BaseTrainingService.this,
                    StepService.class);
            stopService(intent);
        }
        mIsRunning = false;
    }

    private void unbindStepService() {
        unbindService(mConnection);
    }

    private ServiceConnection mConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className,
                                       IBinder service) {
            mService = ((StepService.StepBinder)service).getService();

            mService.registerCallback(count -> {
                // The raw count is stored even while paused, so the offset taken at resume
                // includes every step counted during the pause.
                run_count = count;

                // while paused, keep reporting the steps saved at pause time
                if (isPause) {
                    countSteps = save_count;
                    return;
                }
                // While num is zero or negative, the raw count is used as it stands.
                if (num>0) {
                    countSteps = count - num;
                }else{
                    countSteps = count;
                }
            });
        }
        public void onServiceDisconnected(ComponentName className) {
            mService = null;
        }
    };
}
