/*
 * Tracks a free run in a foreground service that is started, not bound, and keeps the CPU awake
 * with a partial wake lock. GPS fixes arrive every 1500 ms and are filtered by type and accuracy.
 * Their distances are summed into the run's mileage in metres, saved as FreeRunRecord rows, and
 * posted on EventBus for the run screen. Each full kilometre is announced through TextToSpeecher.
 * EventBus commands pause, resume and finish the run, or switch to step-based distance when there
 * is no usable GPS. onCreate must run before onStartCommand, because it creates the location
 * client and the timer that onStartCommand starts.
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
import com.telvovel.android.entity.run.FreeRunRecord;
import com.telvovel.android.entity.run.SaveRunDateEntity;
import com.telvovel.android.ui.activity.run.FreeRunningActivity;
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
 * <pre>
 *      后台服务进行定位
 * </pre>
 */
public class FreeTrainingService extends BaseTrainingService implements AMapLocationListener {
    /**
     * Intent extra keys read by onStartCommand to seed the running flag, the elapsed time and the
     * distance so far.
     */
    public static final String KEY_THISRUNMILEAGE = "ThisRunMileage";
    public static final String KEY_TIME = "Time";
    public static final String KEY_ISRUNNING = "isRunning";
    /**
     * onLocationChanged drops fixes whose reported accuracy is greater than this value, after it
     * has posted that accuracy.
     */
    private static final int Accuracy = 30;
    private static final int NOTIFICATION_ID = 101;
    /**
     * Distance already covered by kilometre announcements; it grows by 1000 per announcement, so
     * the next one is due when mThisRunMileage is 1000 m beyond it.
     */
    private double mTmpeRunMileage; //中间过程的跑步总距离m
    /**
     * Kept in metres; records and preferences store it as kilometres with two decimals.
     */
    private double mThisRunMileage; //本次跑步总距离m
    private double mSpeed; //速度
    private double mLocatinLat = 0; //维度
    private double mLocationLon = 0; //经度
    private double mNeedMileage; //总共需要消耗多少距离,
    private LatLng mLastLatLng;
    private LatLng mCurrentLatLng;
    private TextToSpeecher mTextToSpeecher;
    private long mTime; //总时间
    private long mTmpeTime; // 中间过程的时间
    private boolean mIsFINISH = false;
    private PowerManager mPowerManager;
    private PowerManager.WakeLock mWakeLock;
    private TimerTask2 mTimerTask2;
    private NotificationManager notificationManager;
    private PendingIntent pendingIntent;
    private NotificationCompat.Builder mBuilder;
    private Notification notification;
    private int projectId;
    private String UnitId;
    Timer timer;

    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption = null;
    /**
     * Distance is only added in Record while this is true, and the notification text follows it.
     */
    private boolean runState = true;  //=true是spo，false 是stop
    private int step_gps_code;
    /**
     * Length in metres of the latest GPS segment, recomputed from zero on each Record call.
     */
    private double currLength = 0;
    /**
     * Starts null, is set to (0,0) whenever a segment counts zero, and is set to stored
     * coordinates by checkRunData; Record counts a segment only while it is (0,0).
     */
    private LatLng step_mLastLatLng;
    /**
     * When true, Record counts every GPS segment as zero length.
     */
    private boolean is_counter;

    /**
     * unregisterReceiver throws if the receiver is not registered; the exception is swallowed so
     * onDestroy can still finish.
     */
    private void unregistBroadcast() {
        try {
            unregisterReceiver(mScreenBroadcastReceiver);
        } catch (Exception ee) {
        }
    }

    /**
     * When the screen turns on, brings FreeRunningActivity forward. NEW_TASK is required to start
     * an activity from a service context, and SINGLE_TOP reuses the instance if it is already on
     * top.
     */
    private BroadcastReceiver mScreenBroadcastReceiver = new BroadcastReceiver() {
        private String action = null;

        @Override
        public void onReceive(Context context, Intent intent) {
            action = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(action)) { // 开屏
                KLog.d(""+"开打啊");
                Intent intent1 = new Intent(context,FreeRunningActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent1);
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) { // 锁屏
                KLog.d(""+"锁屏");
            }
        }
    };

    /**
     * Screen on and off broadcasts reach only receivers registered at runtime, so the receiver is
     * registered here from onCreate.
     */
    private void registBroadcast() {
        KLog.d(""+"注册");
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(mScreenBroadcastReceiver, intentFilter);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returns null because clients start the service and talk to it through EventBus, never by
        // binding.
        return null;
    }

    /**
     * EventBus registration, the wake lock, the location client and the timer are all set up here,
     * before onStartCommand uses them.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        KLog.d("FreeTrainingService", "FreeTrainingService");
        EventBus.getDefault().register(this);
        acquireWakeLock();
        initLocationClient();
        mTimerTask2 = new TimerTask2();
        mTextToSpeecher = TextToSpeecher.getSingleton(this);
        mTextToSpeecher.run_start();
        registBroadcast();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        KLog.d("FreeTrainingService", "FreeTrainingService_onStartCommand", flags, startId);
        if (intent != null) {
            // A missing extra yields false, so the run starts in the resting state.
            runState = intent.getBooleanExtra(KEY_ISRUNNING, false);
            mTime = intent.getLongExtra(KEY_TIME, 0);
            // Read as metres, the unit mThisRunMileage keeps.
            mThisRunMileage = intent.getDoubleExtra(KEY_THISRUNMILEAGE, 0);
            mIsFINISH = false;
            KLog.d("mTime", mTime, runState, mNeedMileage, mThisRunMileage);
        } else {
            // Recreated by the system after it killed the service: the run goes on from the time
            // and distance of its last stored record, as the run screen does when it reopens.
            FreeRunRecord lastRecord = FreeRunRecord.last(FreeRunRecord.class);
            if (lastRecord != null) {
                mTime = lastRecord.time;
                // The record stores kilometres as text, so "1.25" becomes 1250 m; runState keeps
                // its initial true on this path.
                mThisRunMileage = Double.parseDouble(lastRecord.ThisRunMileage) * 1000;
            }
        }
        // Builds the notification before UpdateNotification can reuse its builder, and makes the
        // service foreground.
        initNotifaication();
        // On a fresh start this saves nothing, because no fix has set the coordinates yet.
        UpdateUI();
        mlocationClient.startLocation();
        // The timer is stopped and restarted from mTime, so elapsed time resumes from the passed
        // or restored value.
        mTimerTask2.stop();
        mTimerTask2.start(mTime);
        startGuardService();
        // START_STICKY has the system recreate the service after it is killed. The intent is then
        // null, and the run's values come from its last record.
        return START_STICKY;
    }

    /**
     * The notification opens FreeRunningActivity when tapped, is ongoing, and states whether the
     * user is running or resting.
     */
    private void initNotifaication() {
        Intent intent = new Intent(this, FreeRunningActivity.class);
        notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        pendingIntent =
                PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder = new NotificationCompat.Builder(this);
        mBuilder.setContentTitle("耐动")
                .setContentText(runState ? "正在跑步" : "正在休息")
                .setWhen(System.currentTimeMillis())
                .setPriority(Notification.PRIORITY_HIGH)
                .setOngoing(true)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.mipmap.ic_launcher);
        notification = mBuilder.build();
        notificationManager.notify(NOTIFICATION_ID, notification);
        startForeground(NOTIFICATION_ID, notification);
    }

    /**
     * Relies on mBuilder and notificationManager from initNotifaication; it changes only the
     * running or resting text.
     */
    public void UpdateNotification() {
        notification = mBuilder
                .setContentText(runState ? "正在跑步" : "正在休息")
                .build();
        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    /**
     * Undoes onCreate and onStartCommand: releases the wake lock, removes the notification, stops
     * the timer and location updates, then stops the guard service and unregisters the listeners.
     */
    @Override
    public void onDestroy() {
        releaseWakeLock();
        KLog.d("FreeTrainingService", "onDestroy");
        notificationManager.cancel(NOTIFICATION_ID);
        mTimerTask2.stop();
        mTimerTask2 = null;

        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        stopForeground(true);
        stopGuardService();
        EventBus.getDefault().unregister(this);
        unregistBroadcast();
        if (timer!=null){
            timer.cancel();
        }
        TextToSpeecher.onDestroy();
        super.onDestroy();
    }

    /**
     * Called on the main thread, so it does not run at the same time as the location callbacks.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventAction action) {
        super.onEventMainThread(action);
        if (action != null) {
            switch (action.eventCode) {
                case EventAction.ACTION_RUN_FINSH:
                    KLog.e("================ACTION_RUN_FINSH================");
                    stopSelf();
                    break;
                case EventAction.ACTION_RUN_START:
                    runState = true;
                    mTextToSpeecher.sport_continue();
                    // start() is called without a time, so the count continues from where
                    // ACTION_RUN_PAUSE stopped it.
                    mTimerTask2.start();
                    UpdateNotification();
                    break;
                case EventAction.ACTION_RUN_PAUSE:
                    runState = false;
                    mTextToSpeecher.sport_pause();
                    mTimerTask2.stop();
                    UpdateNotification();
                    break;
                case EventAction.ACTION_NO_GPS_SAVE_STEP_UPDATEUI://存最后的数据
                    // Stores a record with zero coordinates and 0 in the slot where UpdateUI
                    // passes the running flag; the next UpdateUI rewrites the newest such record
                    // with a real fix.
                    FreeRunRecord data = new FreeRunRecord(0.00, 0.00, mSpeed, 0, mTimerTask2.time, countSteps, projectId, new DecimalFormat("0.00").format(mThisRunMileage / 1000), UnitId, mNeedMileage + "", "");
                    data.save();
                    break;
                // Step-based update used when GPS gives no distance: it estimates mileage at 0.69
                // m per step, saves state, announces kilometres and posts the values to the
                // screen.
                case EventAction.ACTION_RUN_NO_MILEAGE_SAVE:
                    step_gps_code = 1;
                    // The event data must be a Boolean; when it is false, distance and speed keep
                    // their current values.
                    boolean isgoodNetWork = (boolean) action.data;
                    FreeRunRecord lastRecord = FreeRunRecord.last(FreeRunRecord.class);
                    if (isgoodNetWork) { //模拟距离
                        if (lastRecord != null && Double.parseDouble(lastRecord.ThisRunMileage) > 0.0) {
                            mThisRunMileage = getLastTakeData();
                        } else {
                            // With no stored distance the whole run is taken from steps, so 1000
                            // steps give 690 m.
                            mThisRunMileage = countSteps * 0.69;
                        }
                        // The speed is zero when no step has been taken since the saved baseline.
                        // Otherwise it is metres per second, so 690 m over 300 s gives 2.3.
                        if (countSteps == SharedPreferenceUtils.getFreeRunData(this).countSteps) {
                            mSpeed = 0.0;
                        } else {
                            mSpeed = mTimerTask2.time > 0 ? mThisRunMileage / mTimerTask2.time : 0;
                        }
                    }
                    if (lastRecord != null) {
                        // Re-saves the newest record's coordinates, when they are positive, with
                        // the current values.
                        checkRunData(lastRecord);
                    }
                    // Saves the step-based state to preferences with zero coordinates and distance
                    // in kilometres.
                    SharedPreferenceUtils.saveFreeNoGPSStateData(FreeTrainingService.this, new FreeRunRecord(0.00,
                            0.00, mSpeed, 0,  mTimerTask2.time, countSteps, projectId, new DecimalFormat("0.00").format(mThisRunMileage / 1000), UnitId, mNeedMileage + "", ""));
                    /***********
                     * 每满一千米执行一次
                    ************/
                    if (null != mTimerTask2 && mTimerTask2.time > 10 && countSteps > 0) {

                        // Unlike UpdateUI, no GPS fix is needed here, so kilometres are announced
                        // from step distance alone.
                        if (mThisRunMileage - mTmpeRunMileage >= 1000) {
                            if (mTmpeRunMileage == 0) {
                                mTextToSpeecher.first( mTimerTask2.time);
                            } else {
                                mTextToSpeecher.moreMilesSoundFile(Mileage, mTimerTask2.time, mTimerTask2.time - lasttime);
                            }
                            lasttime = mTimerTask2.time;
                            Mileage += 1;
                            mTmpeRunMileage += 1000;
                        }
                    }
                    SaveRunDateEntity saveRunData = new SaveRunDateEntity();
                    // Formatting with the US locale keeps '.' as the decimal separator, which
                    // Double.parseDouble needs; for example, 1234.5 m becomes 1.23.
                    saveRunData.setmThisRunMileage(Double.parseDouble(new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(mThisRunMileage / 1000)));
                    saveRunData.setCountSteps(countSteps);
                    saveRunData.setmSpeed(mSpeed);
                    saveRunData.setTime( mTimerTask2.time);
                    saveRunData.setT(0);
                    EventBus.getDefault().post(new EventAction(EventAction.ACTION_RUN_STEP_UPDATEUI, saveRunData));
                    break;
                case 1026:
                    // The event data must be a Boolean; it switches GPS distance counting off
                    // (true) or on (false) in Record.
                    is_counter = (boolean) action.data;
                    break;
            }
        }
    }

    int index = 0;

    /**
     * Acts only when both stored coordinates are positive: it saves a new record at those
     * coordinates and points step_mLastLatLng there, so Record counts the next GPS segment as
     * zero.
     */
    private void checkRunData(FreeRunRecord data) {
        if (null == mTimerTask2 || null == data) return;
        if (data.w > 0 && data.j > 0) {
            FreeRunRecord tmpData = new FreeRunRecord(data.w, data.j, mSpeed, 0, mTimerTask2.time,
                    countSteps, projectId, df.format(mThisRunMileage / 1000), UnitId, mNeedMileage + "", "");
            tmpData.save();
            step_mLastLatLng = new LatLng(data.w, data.j);
        }
    }

    /**
     * Used by checkRunData; for example, 1.2345 km formats as "1.23" and 0.5 as "0.50".
     */
    private DecimalFormat df = new DecimalFormat("######0.00");

    /**
     * Adds 0.69 m for each step taken since the step count saved by UpdateUI. With a saved count
     * of 1000, a current count of 1200 and 500 m run, it returns 638. When the count is at or
     * below the saved value, it returns the distance unchanged.
     */
    private double getLastTakeData() {
        double temp = 0;
        SaveRunDateEntity savedRunData = SharedPreferenceUtils.getFreeRunData(FreeTrainingService.this);
        if (savedRunData.getCountSteps() == countSteps) {
            temp = 0;
        } else if (countSteps >= savedRunData.getCountSteps()) {
            temp = countSteps - savedRunData.getCountSteps();
        }
        return temp * 0.69 + mThisRunMileage;
    }

    /**
     * 初始化定位
     */
    private void initLocationClient() {
        // Builds the client only once; location does not start until onStartCommand calls
        // startLocation.
        if (mlocationClient == null) {
            //初始化定位
            mlocationClient = new AMapLocationClient(getApplicationContext());
            //设置定位回调监听
            mlocationClient.setLocationListener(this);
            //声明AMapLocationClientOption对象
            mLocationOption = new AMapLocationClientOption();
            //是否返回地址描述
            mLocationOption.setNeedAddress(false);
            //设置是否只定位一次
            mLocationOption.setOnceLocation(false);
            //设置是否开启WIFI扫描
            mLocationOption.setWifiActiveScan(false);
            /**
             * 设置是否使用模拟位置
             */
            mLocationOption.setMockEnable(true);
            //设置定位间隔,单位毫秒
            mLocationOption.setInterval(1500);
            /**
             * 设置是否优先返回GPS定位结果
             */
            mLocationOption.setGpsFirst(true);
            // Device_Sensors mode locates from the device GPS alone, in line with the GPS-first
            // setting.
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Device_Sensors);
            //给定位客户端对象设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
        }
    }

    /**
     * The guard service is started in onStartCommand and stopped in onDestroy, so it lives exactly
     * as long as this service.
     */
    private void startGuardService() {
        Intent intent = new Intent(this, GuardService.class);
        startService(intent);
    }

    private void stopGuardService() {
        Intent intent = new Intent(this, GuardService.class);
        stopService(intent);
    }

    private void acquireWakeLock() {
        if (null == mWakeLock) {
            mPowerManager = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
            // A partial wake lock keeps the CPU running while the screen is off, so the location
            // callbacks and the timer keep going. The tag is taken from ChallengeService.
            mWakeLock = mPowerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                    ChallengeService.class.getName());
        }

        if (null != mWakeLock) {
            mWakeLock.acquire();
        }
    }

    /**
     * Held from onCreate until onDestroy; the fields are cleared so a later acquire would build a
     * new lock.
     */
    private void releaseWakeLock() {
        if (null != mWakeLock) {
            mWakeLock.release();
            mWakeLock = null;
        }

        if (null != mPowerManager) {
            mPowerManager = null;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        KLog.e("定位信息：" + location);
        if (location != null) {
            int errorCode = location.getErrorCode();
            // An error code of 0 means the fix succeeded; failed fixes are ignored without any
            // event.
            if (errorCode == 0) {
                // 基站定位结果不参与计算
                if (location.getLocationType() == AMapLocation.LOCATION_TYPE_CELL && location.getLocationType() != AMapLocation.LOCATION_TYPE_GPS) {
                    return;
                }
                //定位精度低于30不进行计算
                Log.e("FreeTrainingService", "onLocationChanged >>>>>>>>>>>>>>>> \n" +location.toString());
                // Posted before the accuracy check, so the screen shows signal quality even for
                // fixes that are then dropped.
                EventAction accuracyEvent = new EventAction(EventAction.ACTION_GPS_UPDATA, location.getAccuracy());
                EventBus.getDefault().post(accuracyEvent);
                if (location.getAccuracy() > Accuracy)
                    return;
                else {
                    mSpeed = location.getSpeed();
                    mLocatinLat = location.getLatitude();
                    mLocationLon = location.getLongitude();
                    mCurrentLatLng = new LatLng(mLocatinLat, mLocationLon);
                    // The first accepted fix only seeds the previous point, so its segment has
                    // zero length.
                    if (mLastLatLng == null) {
                        mLastLatLng = mCurrentLatLng.clone();
                    }
                    Record();
                }
            }
        }
    }

    /**
     * Works out the latest segment length, applies the zeroing rules and the jump filter, adds the
     * length to the run while running, and then saves and posts through UpdateUI.
     */
    private void Record() {
        currLength = 0;
        // A distance is measured only when step_mLastLatLng is (0,0) and the previous point has a
        // nonzero latitude and longitude.
        if (null != step_mLastLatLng && step_mLastLatLng.latitude != mLastLatLng.latitude && mLastLatLng.longitude != step_mLastLatLng.longitude && (step_mLastLatLng.longitude == 0.0 && step_mLastLatLng.latitude == 0.0)) {
            currLength = AMapUtils.calculateLineDistance(mLastLatLng, mCurrentLatLng);
        }
        FreeRunRecord lastRecord = FreeRunRecord.last(FreeRunRecord.class);
        if (lastRecord != null) {
            // A newest record saved while resting or by step mode (t of 0) makes this segment
            // count as zero.
            currLength = lastRecord.t == 0 ? 0.00 : currLength;
        }

        currLength = is_counter ? 0 : currLength;
        if (currLength == 0.0) {
            // A zero segment resets the step marker to (0,0), which lets the next segment be
            // measured again.
            step_mLastLatLng = new LatLng(0, 0);
        }

        // A jump of more than 550 m moves the previous point forward without saving anything; for
        // example, a 600 m jump adds nothing.
        if (Math.abs(currLength) > 550) {//跳段距离超过550米时不进行计算
            mLastLatLng = mCurrentLatLng.clone();
            return;
        } else {
            // An identical fix is not saved or posted.
            if (mLastLatLng.equals(mCurrentLatLng)) {
                mLastLatLng = mCurrentLatLng.clone();
                return;
            }
        }
        mLastLatLng = mCurrentLatLng.clone();
        // While resting, the previous point still moves forward, so the pause distance is never
        // added later.
        if (runState) {
            mThisRunMileage += currLength;
        }
        UpdateUI();
    }

    /**
     * Count of kilometres reached when an announcement is made; it starts at 1, so the second
     * kilometre passes 2 to moreMilesSoundFile.
     */
    long Mileage = 1;
    /**
     * Timer value at the previous announcement, so time minus lasttime is the last kilometre's
     * split.
     */
    long lasttime = 0;

    /**
     * Announces any newly finished kilometre, saves a record, stores the step baseline for
     * getLastTakeData, and posts the record to the run screen.
     */
    private void UpdateUI() {
        // Nothing happens during the first 10 timer units or until a fix with a positive latitude
        // and longitude is known.
        if (null != mTimerTask2 && mTimerTask2.time > 10 && mLocatinLat > 0 && mLocationLon > 0) {
            /***********
             * 每满一千米执行一次
             */
            if (mThisRunMileage - mTmpeRunMileage >= 1000) {
                // Only one kilometre is announced per call; at 2050 m with 1000 already announced,
                // the second kilometre is announced and the announced mark moves to 2000.
                if (mTmpeRunMileage == 0) {
                    mTextToSpeecher.first(mTimerTask2.time);
                } else {
                    mTextToSpeecher.moreMilesSoundFile(Mileage, mTimerTask2.time, mTimerTask2.time - lasttime);
                }
                lasttime = mTimerTask2.time;
                Mileage += 1;
                mTmpeRunMileage += 1000;
            }
            FreeRunRecord data = FreeRunRecord.last(FreeRunRecord.class);
            // A newest record with zero coordinates, as step mode saves, clears all stored records
            // and is saved again with the current fix and 0 in t.
            if (data != null && (data.w == 0.00 && data.j == 0.00)) {
                FreeRunRecord.deleteAll(FreeRunRecord.class);
                data.w = mLocatinLat;
                data.j = mLocationLon;
                data.t = 0;
                data.save();
            }
            FreeRunRecord record = new FreeRunRecord(mLocatinLat, mLocationLon, mSpeed, runState ? 1 : 0, mTimerTask2.time,
                    countSteps, projectId, new DecimalFormat("0.00").format(mThisRunMileage / 1000), UnitId, mNeedMileage + "", "");
            record.save();
            step_gps_code = 0;
            // The saved metres and step count become the baseline that getLastTakeData measures
            // step distance from.
            SharedPreferenceUtils.saveFreeRunData(FreeTrainingService.this, mThisRunMileage + "", countSteps);
            EventAction updateEvent = new EventAction(EventAction.ACTION_RUN_UPDATEUI, record);
            EventBus.getDefault().post(updateEvent);
            EventBus.getDefault().post(new EventAction(EventAction.ACTION_RUN_GPS_CHANGE));
        }
    }
}
