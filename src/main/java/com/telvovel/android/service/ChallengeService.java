/*
 * Runs a challenge run as a foreground service. It takes continuous GPS fixes from the AMap
 * location client and step events from EventBus, turns both into a running distance in metres, and
 * saves samples as ChallengeRunRecord rows. onStartCommand loads the run parameters from the
 * intent, shows the ongoing notification, and starts location updates and the timer.
 * onLocationChanged filters each fix and passes it to Record, which adds distance and calls
 * UpdateUI to save, announce kilometres and post UI events; step events estimate distance at 0.69
 * m per step instead. Both paths share mThisRunMileage, mSpeed, the last saved record and the
 * SharedPreferenceUtils run data, and both post ACTION_RUN_FINISH once the distance reaches the
 * target.
 */
package com.telvovel.android.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.os.PowerManager;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.telvovel.android.R;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.entity.run.ChallengeRunRecord;
import com.telvovel.android.entity.run.SaveRunDateEntity;
import com.telvovel.android.ui.activity.challenge.ChallengeRunningActivity;
import com.telvovel.android.util.DateUtils;
import com.telvovel.android.util.SystemMemory;
import com.telvovel.android.util.TextToSpeecher;
import com.telvovel.android.util.TimerTask2;
import com.telvovel.android.util.sharedpreference.SharedPreferenceUtils;
import com.socks.library.KLog;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fields such as countSteps are not declared here, so they come from BaseTrainingService, whose
 * onEventMainThread is also called first for every event.
 */
public class ChallengeService extends BaseTrainingService implements AMapLocationListener {

    private static final int NOTIFICATION_ID = 101;
    /**
     * A fix whose reported accuracy is above this value still has its accuracy posted to the UI,
     * but it never moves the position or adds distance.
     */
    private static final int Accuracy = 30;
    private LatLng mCurrentLatLng;
    private PowerManager mPowerManager;
    private PowerManager.WakeLock mWakeLock;
    private TimerTask2 mTimerTask2;
    private LatLng mLastLatLng;
    /**
     * Lets the GPS path post ACTION_RUN_FINISH only once per start command. onStartCommand resets
     * it, and the step path also sets it.
     */
    private boolean mIsFINISH = false;
    private double mLocatinLat;
    private double mLocationLon;
    private NotificationManager notificationManager;
    private Notification notification;
    private PendingIntent pendingIntent;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption = null;
    private TextToSpeecher mTextToSpeecher;
    private NotificationCompat.Builder mBuilder;
    private boolean runState = true;
    /**
     * Distance in metres that the current fix adds. Record sets it back to zero at the start of
     * every accepted fix.
     */
    private double currLength = 0;

    /**
     * Reopens the running screen whenever the screen turns on, passing the same extras that the
     * notification intent carries.
     */
    private BroadcastReceiver mScreenBroadcastReceiver = new BroadcastReceiver() {

        private String action = null;

        @Override
        public void onReceive(Context context, Intent intent) {
            action = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(action)) { // 开屏

                KLog.d("开打啊");
                Intent intent2 = new Intent(context, ChallengeRunningActivity.class);
                intent2.putExtra("singleMoney_data", singleMoney);
                intent2.putExtra("projectId_data", projectId);
                intent2.putExtra("NeedMileage_data", mNeedMileage);
                // NEW_TASK is required to start an activity from a service context. SINGLE_TOP
                // reuses the running screen if it is already on top instead of stacking a new
                // copy.
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent2);

            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) { // 锁屏
                KLog.d("锁屏");
            }
        }

    };

    private void unregistBroadcast() {
        try {
            // unregisterReceiver throws if the receiver was not registered. The exception is
            // swallowed so that onDestroy can still finish its remaining cleanup.
            unregisterReceiver(mScreenBroadcastReceiver);
        } catch (Exception e) {
            return;
        }
    }

    private void registBroadcast() {
        KLog.d("注册");
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(mScreenBroadcastReceiver, filter);
    }


    public static final String KEY_PROJECTID = "projectId";
    public static final String KEY_ISRUNNING = "isRunning";
    public static final String KEY_NEEDMILEAGE = "NeedMileage";
    public static final String KEY_TIME = "Time";
    public static final String KEY_THISRUNMILEAGE = "ThisRunMileage";
    public static final String KEY_UNITID = "UnitId";
    private double mSpeed;
    private long mTime;
    /**
     * Distance run so far, in metres. It is restored from the intent, grown by Record, or replaced
     * by step estimates.
     */
    private double mThisRunMileage;
    /**
     * Target in kilometres. It is compared against mThisRunMileage / 1000 scale, so a target of 5
     * finishes at 5000 m.
     */
    private double mNeedMileage;
    private int projectId;
    private String UnitId;
    private String singleMoney;

    @Override
    public void onCreate() {
        super.onCreate();
        KLog.d("TrainingService", "TrainingService_onCreate");
        EventBus.getDefault().register(this);
        // The wake lock is taken before location starts so that fixes keep arriving with the
        // screen off. It is released only in onDestroy.
        acquireWakeLock();
        initLocationClient();
        mTimerTask2 = new TimerTask2();
        mTextToSpeecher = TextToSpeecher.getSingleton(ChallengeService.this);
        mTextToSpeecher.run_start();
        registBroadcast();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        KLog.d("TrainingService", "TrainingService_onStartCommand", flags, startId);
        // On a redelivered or fresh intent, the whole run state is reloaded. A null intent keeps
        // the values already in the fields.
        if (intent != null) {
            projectId = intent.getIntExtra(KEY_PROJECTID, -1);
            runState = intent.getBooleanExtra(KEY_ISRUNNING, false);
            mNeedMileage = intent.getDoubleExtra(KEY_NEEDMILEAGE, 0);
            mTime = intent.getLongExtra(KEY_TIME, 0);
            mThisRunMileage = intent.getDoubleExtra(KEY_THISRUNMILEAGE, 0);
            singleMoney = intent.getStringExtra("singleMoney_data");
            UnitId = intent.getStringExtra(KEY_UNITID);
            mIsFINISH = false;
            KLog.d("mTime", mTime, runState, mNeedMileage, mThisRunMileage);
        }
        // This must run before UpdateUI or any event handler, because UpdateNotification relies on
        // the mBuilder and notificationManager created here.
        initNotifaication();
        UpdateUI();
        mlocationClient.startLocation();
        // Stopping first means a repeated start command restarts the timer from the saved mTime
        // rather than stacking a second run of it.
        mTimerTask2.stop();
        mTimerTask2.start(mTime);
        startGuardService();
        // START_REDELIVER_INTENT asks the system to recreate the service with the last intent if
        // it is killed during a run.
        return START_REDELIVER_INTENT;
    }

    private void initNotifaication() {
        Intent notificationIntent = new Intent(this, ChallengeRunningActivity.class);
        notificationIntent.putExtra("singleMoney_data", singleMoney);
        notificationIntent.putExtra("projectId_data", projectId);
        notificationIntent.putExtra("NeedMileage_data", mNeedMileage);
        notificationManager = (NotificationManager) this
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Request code 0 with FLAG_UPDATE_CURRENT keeps one PendingIntent and replaces its extras
        // on each call, so tapping always opens the latest project and target.
        pendingIntent = PendingIntent.getActivity(this, 0,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder = new NotificationCompat.Builder(this);

        mBuilder.setContentTitle("驰步").setContentText(runState ? "正在跑步" : "正在休息")
                .setWhen(System.currentTimeMillis())
                .setPriority(Notification.PRIORITY_HIGH)
                .setOngoing(true).setContentIntent(pendingIntent)
                .setSmallIcon(R.mipmap.ic_launcher);
        /**新建了一个跳转到指定页面的pendingIntent ，默认情况下，同样的Intent只会outstanding 一个 ，
         再次 notify的话，仅仅更新当前的 notification ，而不会弹出新的。**/
        notification = mBuilder.build();
        notificationManager.notify(NOTIFICATION_ID, notification);
        startForeground(NOTIFICATION_ID, notification);
    }

    /**
     * Reuses mBuilder from initNotifaication, so it may only be called after onStartCommand has
     * run. Only the running or resting text changes.
     */
    public void UpdateNotification() {
        notification = mBuilder
                .setContentText(runState ? "正在跑步" : "正在休息")
                .build();
        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    @Override
    public void onDestroy() {
        releaseWakeLock();
        KLog.d("TrainingService", "onDestroy");
        // The notification is cancelled and then removed from the foreground, and location is
        // stopped before EventBus is unregistered. This keeps late fixes and events from posting
        // into a stopped run.
        notificationManager.cancel(NOTIFICATION_ID);
        mTimerTask2.stop();
        mTimerTask2 = null;
        if (null != mlocationClient) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        stopForeground(true);
        stopGuardService();
        EventBus.getDefault().unregister(this);
        unregistBroadcast();
        if (timer != null) {
            timer.cancel();
        }
        TextToSpeecher.onDestroy();
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventAction busEvent) {
        super.onEventMainThread(busEvent);
        if (busEvent != null) {
            // START and PAUSE toggle runState, which Record checks before adding GPS distance.
            // NO_MILEAGE_SAVE turns the current step count into distance.
            switch (busEvent.eventCode) {
                case EventAction.ACTION_RUN_FINSH:
                    KLog.e("================ACTION_RUN_FINSH================");
                    stopSelf();
                    break;
                case EventAction.ACTION_RUN_START: // 开始
                    runState = true;
                    mTextToSpeecher.sport_continue();
                    mTimerTask2.start();
                    UpdateNotification();
                    break;
                case EventAction.ACTION_RUN_PAUSE: // 暂停
                    runState = false;
                    mTextToSpeecher.sport_pause();
                    mTimerTask2.stop();
                    UpdateNotification();
                    break;
                case EventAction.ACTION_RUN_NO_MILEAGE_SAVE: // 接收到了步数的改变
                    // Marks that the latest update came from steps. UpdateNotification is
                    // untouched here, and UpdateUI sets this back to 0.
                    step_gps_code = 1;
                    // The event data must be a Boolean. Any other type fails the cast.
                    boolean isStartCounter = (boolean) busEvent.data;
                    ChallengeRunRecord runRecord = ChallengeRunRecord.last(ChallengeRunRecord.class);
                    if (isStartCounter) {
                        double v = 0.00;
                        // If the last record already holds distance, only the steps since the
                        // stored count are added. Otherwise the distance is rebuilt from all
                        // steps, e.g. 1000 steps give 690 m.
                        if (runRecord != null && Double.parseDouble(runRecord.ThisRunMileage) > 0) {
                            v = getLastTakeData();
                        } else {
                            v = countSteps*0.69;
                        }
                        mThisRunMileage = v;

                        // When the step count matches the count UpdateUI last stored, no new steps
                        // arrived, so the speed is reported as zero.
                        if (countSteps==SharedPreferenceUtils.getChallengeRunData(this).countSteps){
                            mSpeed=0.00;
                        }else{
                            // Speed is metres run per elapsed second, as a GPS fix reports it.
                            mSpeed = mTimerTask2.time > 0 ? mThisRunMileage / mTimerTask2.time : 0;
                        }
                    }
                    // If the last record carries coordinates, this re-saves them with the new step
                    // distance and sets step_mLastLatLng. That makes Record skip distance on the
                    // next fix.
                    if (runRecord != null) {
                        checkRunData(runRecord);
                    }

                    // Stores the step-based sample with zero coordinates. The mileage is written
                    // in kilometres with two decimals, e.g. 1234.5 m becomes "1.23".
                    SharedPreferenceUtils.saveChallengeNoGPSStateData(ChallengeService.this, new ChallengeRunRecord(0, 0, mSpeed, 0, mTimerTask2.time, DateUtils.datetime(), SystemMemory.getState(ChallengeService.this), countSteps, projectId, df.format(mThisRunMileage / 1000), UnitId, "" + mNeedMileage, singleMoney));
                    // Announces at most one kilometre per event once the timer is past 10, e.g.
                    // mileage 2100 with mTmpeRunMileage 1000 announces kilometre Mileage and moves
                    // the mark to 2000.
                    if (mTimerTask2 != null && mTimerTask2.time > 10) {
                        if (mThisRunMileage - mTmpeRunMileage >= 1000) {
                            if (mTmpeRunMileage == 0) {
                                mTextToSpeecher.first(mTimerTask2.time);
                            } else {
                                mTextToSpeecher.moreMilesSoundFile(Mileage, mTimerTask2.time, mTimerTask2.time - lasttime);
                            }
                            lasttime = mTimerTask2.time;
                            Mileage++;
                            mTmpeRunMileage = mTmpeRunMileage + 1000;
                        }
                    }
                    //完成跑步任务，更新状态
                    if ((mThisRunMileage >= mNeedMileage * 1000) && countSteps > 0) {
                        if (!isStepStateFinish) {
                            mIsFINISH = true;
                            isStepStateFinish = true;
                            saveNoGpsStateData();
                            EventBus.getDefault().post(new EventAction<>(EventAction.ACTION_RUN_FINISH));
                        }

                    }

                    SaveRunDateEntity saveRunDateEntity = new SaveRunDateEntity();
                    // Locale.US symbols force a dot separator so that Double.parseDouble can read
                    // the rounded kilometres back.
                    saveRunDateEntity.setmThisRunMileage(Double.parseDouble(new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US)).format(mThisRunMileage / 1000)));
                    saveRunDateEntity.setCountSteps(countSteps);
                    saveRunDateEntity.setmSpeed(mSpeed);
                    saveRunDateEntity.setTime(mTimerTask2.time);
                    saveRunDateEntity.setT(0);
                    EventBus.getDefault().post(new EventAction<>(EventAction.ACTION_RUN_STEP_UPDATEUI, saveRunDateEntity));
                    break;

                case EventAction.ACTION_NO_GPS_SAVE_STEP_UPDATEUI:
                    saveNoGpsStateData();
                    break;

                case 1026:
                    // While this flag is true, Record discards GPS distance, so only steps advance
                    // the mileage.
                    is_counter = (boolean) busEvent.data;
                    break;
            }
        }
    }

    /**
     * Copies w and j from the last record so the new row keeps that record's position, and saves
     * it with the current steps, time and mileage.
     */
    private void saveNoGpsStateData() {
        ChallengeRunRecord runRecord = ChallengeRunRecord.last(ChallengeRunRecord.class);
        double W = 0.0;
        double J = 0.0;
        if (runRecord != null) {
            W = runRecord.w;
            J = runRecord.j;
        }
        ChallengeRunRecord runRecord_new = new ChallengeRunRecord(W, J, mSpeed, 0, mTimerTask2.time, DateUtils.datetime(), SystemMemory.getState(this), countSteps, projectId, new DecimalFormat("0.00").format(mThisRunMileage / 1000), UnitId, "" + mNeedMileage, singleMoney);
        runRecord_new.save();
    }

    private boolean is_counter;

    private int step_gps_code;

    //检查跑步数据：上一条记录带有经纬度时，以该经纬度保存当前数据，并记下该点
    private void checkRunData(ChallengeRunRecord runRecord) {
        // After step_mLastLatLng is set to a real point, Record's distance check fails on the next
        // fix. That sets it back to (0, 0), so GPS distance resumes one fix later.
        if (mTimerTask2 != null && runRecord != null) {
            if (runRecord.w > 0 && runRecord.j > 0) {
                new ChallengeRunRecord(runRecord.w, runRecord.j, mSpeed, 0, mTimerTask2.time, DateUtils.datetime(), SystemMemory.getState(this), countSteps, projectId, df.format(mThisRunMileage / 1000), UnitId, "" + mNeedMileage, singleMoney).save();
                step_mLastLatLng = new LatLng(runRecord.w, runRecord.j);
            }
        }
    }

    private double getLastTakeData() {
        SaveRunDateEntity saveRunDateEntity = SharedPreferenceUtils.getChallengeRunData(ChallengeService.this);
        int n = 0;
        // Adds only forward steps since the stored count. For example, a stored 1200 and a current
        // 1250 give n = 50, which is 34.5 m; a lower current count adds nothing.
        if (saveRunDateEntity.getCountSteps() != countSteps) {
            if (countSteps >= saveRunDateEntity.getCountSteps()) {
                n = countSteps - saveRunDateEntity.getCountSteps();
            }
        }

        return mThisRunMileage + (n * 0.69);
    }

    /**
     * Created once per service instance. onDestroy destroys it along with the service.
     */
    private void initLocationClient() {
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(getApplicationContext());
            mlocationClient.setLocationListener(this);
            //设置定位参数
            mLocationOption = new AMapLocationClientOption();
            mLocationOption.setNeedAddress(false);
            mLocationOption.setOnceLocation(false);
            mLocationOption.setWifiActiveScan(false);
            mLocationOption.setMockEnable(true);
            // Device_Sensors mode with GPS first and a 1500 ms interval gives continuous satellite
            // fixes without address lookup or active Wi-Fi scans.
            mLocationOption.setInterval(1500);
            mLocationOption.setGpsFirst(true);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Device_Sensors);
            mlocationClient.setLocationOption(mLocationOption);
        }
    }

    private void startGuardService() {
        startService(new Intent(this, GuardService.class));
    }

    private void stopGuardService() {
        stopService(new Intent(this, GuardService.class));
    }

    /**
     * acquire wakeLock
     */
    private void acquireWakeLock() {

        // The lock is created lazily and reused. acquire has no timeout, so it is held until
        // releaseWakeLock.
        if (null == mWakeLock) {
            mPowerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            mWakeLock = mPowerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                    ChallengeService.class.getName());
        }

        if (null != mWakeLock) {
            mWakeLock.acquire();
        }

    }

    /**
     * release wakeLock, destroy PowerManager
     */
    private void releaseWakeLock() {

        // The reference is cleared after release so a later acquireWakeLock builds a fresh lock.
        if (null != mWakeLock) {
            mWakeLock.release();
            mWakeLock = null;
        }

        if (null != mPowerManager) {
            mPowerManager = null;
        }

    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        KLog.e("定位信息：" + amapLocation);
        if (amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                // A fix of location type 6 is always dropped here, because 6 is never equal to 1.
                if (amapLocation.getLocationType() == 6) {
                    if (amapLocation.getLocationType() != 1) {
                        return;
                    }
                }
                Log.e("TrainingService", "onLocationChanged >>>>>>>>>>>>>>>> " + "\n" + amapLocation.toString());
                EventBus.getDefault().post(new EventAction<>(EventAction.ACTION_GPS_UPDATA, amapLocation.getAccuracy()));
                if (amapLocation.getAccuracy() > Accuracy) {
                    return;
                }
                // The speed is taken straight from the fix and is overwritten on step events.
                mSpeed = amapLocation.getSpeed();
                mLocatinLat = amapLocation.getLatitude();
                mLocationLon = amapLocation.getLongitude();
                mCurrentLatLng = new LatLng(mLocatinLat, mLocationLon);

                // The first accepted fix becomes the baseline, so it adds no distance itself.
                if (mLastLatLng == null) {
                    mLastLatLng = mCurrentLatLng.clone();
                }
                Record();

            }
        }
    }

    private double mTmpeRunMileage;
    private long mTmpeTime;

    private LatLng step_mLastLatLng;

    /**
     * Decides how far the current fix adds, shifts the baseline to it, and adds that distance to
     * mThisRunMileage only while runState is true.
     */
    private void Record() {
        // 滤波~
        currLength = 0.00;
        if (step_mLastLatLng != null) {
            // Distance is measured only when step_mLastLatLng is exactly (0, 0) and the baseline
            // differs from it in both coordinates. Any other state leaves currLength at zero.
            if (step_mLastLatLng.latitude != mLastLatLng.latitude && mLastLatLng.longitude != step_mLastLatLng.longitude && step_mLastLatLng.longitude == 0.00 && step_mLastLatLng.latitude == 0.00) {
                currLength = AMapUtils.calculateLineDistance(mLastLatLng, mCurrentLatLng);
            }
        }

        ChallengeRunRecord runRecord = ChallengeRunRecord.last(ChallengeRunRecord.class);

        if (runRecord != null) {
            // A last record saved with t == 0 cancels this fix's distance. That happens after a
            // pause, a step save or the first GPS save.
            currLength = runRecord.t == 0 ? 0.00 : currLength;
        }

        if (is_counter) {
            currLength = 0.00;
        }

        // 如果是第一次GPS信号，需要更新当计步距离和GPS轨迹之间的距离
        if (currLength == 0) {
            // A zero result rearms the check above, so the next fix can measure from the baseline.
            step_mLastLatLng = new LatLng(0, 0);
        }

        // A jump above 550 m between fixes is discarded, but the baseline still moves so that the
        // next fix measures from the new point.
        if (Math.abs(currLength) > 550) {
            mLastLatLng = mCurrentLatLng.clone();
            return;
        }

        // An identical position adds nothing and skips the save and UI update.
        if (mLastLatLng.equals(mCurrentLatLng)) {
            mLastLatLng = mCurrentLatLng.clone();
            return;
        }

        mLastLatLng = mCurrentLatLng.clone();


        // While paused, the baseline keeps moving but no distance is added. Distance walked during
        // a pause is therefore never counted.
        if (runState) {
            mThisRunMileage = mThisRunMileage + currLength;
            if (mThisRunMileage >= mNeedMileage * 1000) {
                if (!mIsFINISH) {
                    EventAction<String> eventAction = new EventAction<>(EventAction.ACTION_RUN_FINISH);
                    EventBus.getDefault().post(eventAction);
                    mIsFINISH = true;
                }
            }
        }
        UpdateUI();
    }

    /**
     * Does nothing until the timer is past 10 and a fix with both coordinates positive exists, so
     * nothing is saved before the first usable fix.
     */
    private void UpdateUI() {
        if (mTimerTask2 != null && mTimerTask2.time > 10) {
            if (mLocatinLat > 0 && mLocationLon > 0) {
                // Follows the same one-kilometre announcement rule as the step path and shares
                // mTmpeRunMileage, Mileage and lasttime with it, so a kilometre is announced once
                // whichever path crosses it.
                if (mThisRunMileage - mTmpeRunMileage >= 1000) {
                    if (mTmpeRunMileage == 0) {
                        mTextToSpeecher.first(mTimerTask2.time);
                    } else {
                        mTextToSpeecher.moreMilesSoundFile(Mileage, mTimerTask2.time, mTimerTask2.time - lasttime);
                    }
                    lasttime = mTimerTask2.time;
                    Mileage++;
                    mTmpeRunMileage = mTmpeRunMileage + 1000;
                }

                ChallengeRunRecord runRecord = ChallengeRunRecord.last(ChallengeRunRecord.class);
                if (runRecord != null) {
                    // When the last row came from steps only, all rows are deleted and that row is
                    // saved again with the current coordinates and t = 0. The next Record call
                    // then discards its distance.
                    if (runRecord.w == 0 && runRecord.j == 0) {
                        ChallengeRunRecord.deleteAll(ChallengeRunRecord.class);
                        runRecord.w = mLocatinLat;
                        runRecord.j = mLocationLon;
                        runRecord.t = 0;
                        runRecord.save();
                    }
                }

                // Saves a sample with the current fix. The fourth argument is 1 while running and
                // 0 while paused.
                ChallengeRunRecord runRecord_new = new ChallengeRunRecord(mLocatinLat, mLocationLon, mSpeed, runState ? 1 : 0, mTimerTask2.time, DateUtils.datetime(), SystemMemory.getState(this), countSteps, projectId, new DecimalFormat("0.00").format(mThisRunMileage / 1000), UnitId, mNeedMileage + "", singleMoney);
                runRecord_new.save();
                step_gps_code = 0;
                // Stores the mileage and step count that getLastTakeData and the zero-speed check
                // compare against on later step events.
                SharedPreferenceUtils.saveChallengeRunData(ChallengeService.this, "" + mThisRunMileage, countSteps);
                EventAction<ChallengeRunRecord> busEvent = new EventAction<>(EventAction.ACTION_RUN_UPDATEUI, runRecord_new);
                EventBus.getDefault().post(busEvent);
                EventBus.getDefault().post(new EventAction<>(EventAction.ACTION_RUN_GPS_CHANGE));
            }
        }
    }

    /**
     * Timer value at the last announcement, used to give the time taken for the latest kilometre.
     */
    long lasttime = 0;
    /**
     * Number of the next kilometre to announce. It starts at 1 and grows by one per announcement.
     */
    long Mileage = 1;

    Timer timer;

    /**
     * Formats kilometres with at least one integer digit and exactly two decimals.
     */
    private DecimalFormat df = new DecimalFormat("######0.00");

    /**
     * Set once the step path has finished the run, so its finish save and event happen only once.
     */
    boolean isStepStateFinish = false;

    int i = 0;
}
