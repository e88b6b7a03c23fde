/*
 * Tracks a group run as a foreground service: it holds a partial wake lock, requests AMap location
 * fixes every 1.5 s and adds GPS distance into mThisRunMileage while the run is active. Each
 * accepted fix flows through onLocationChanged, then Record, then UpdateUI, which saves a
 * GroupRunRecord, stores mileage and step count in shared preferences, speaks a per-kilometre
 * announcement and posts UI events on EventBus. EventBus commands from the UI pause or resume the
 * run, finish it, or switch to step-based mileage when there is no usable GPS. Start extras
 * restore project, goal, elapsed time and mileage so a redelivered intent resumes the run, and a
 * GuardService runs alongside until onDestroy.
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

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.telvovel.android.R;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.entity.run.SaveRunDateEntity;
import com.telvovel.android.entity.run.group.GroupRunRecord;
import com.telvovel.android.ui.activity.group.GroupRunningActivity;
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

public class GroupTrainingService extends BaseTrainingService implements
        AMapLocationListener {

    /**
     * Intent extra keys read in onStartCommand; KEY_TIME and KEY_THISRUNMILEAGE let a recreated
     * service continue from the saved elapsed time and distance.
     */
    public static final String KEY_PROJECTID = "projectId";
    public static final String KEY_ISRUNNING = "isRunning";
    public static final String KEY_NEEDMILEAGE = "NeedMileage";
    public static final String KEY_TIME = "Time";
    public static final String KEY_THISRUNMILEAGE = "ThisRunMileage";
    /**
     * Location request interval in milliseconds, passed to the AMap client option.
     */
    private static final long Interval = 1500;
    /**
     * Fixes whose reported accuracy exceeds this are still posted as ACTION_GPS_UPDATA but are not
     * used for distance.
     */
    private static final int Accuracy = 30;

    /**
     * Ensures the GPS path posts ACTION_RUN_FINISH once per start; reset in onStartCommand and
     * also set by the step path so both paths share it.
     */
    private boolean mIsFINISH = false;

    private double mSpeed;
    /**
     * Coordinates of the last accepted fix; UpdateUI and the kilometre announcement only run once
     * both are greater than zero.
     */
    private double mLocatinLat;
    private double mLocationLon;

    /**
     * Previous accepted fix; each segment length is measured from here to mCurrentLatLng.
     */
    private LatLng mLastLatLng;
    private LatLng mCurrentLatLng;
    private AMapLocationClientOption mLocationOption = null;

    private PowerManager mPowerManager;
    private PowerManager.WakeLock mWakeLock;

    private long projectId;
    /**
     * Goal distance in kilometres, compared as mNeedMileage * 1000 against the metre total.
     */
    private double mNeedMileage;
    private boolean runState = true;
    /**
     * Length in metres of the segment computed by the latest Record call; reset to 0 at the start
     * of each call.
     */
    private double currLength = 0;
    /**
     * Total run distance in metres; displayed and stored divided by 1000 with two decimals.
     */
    private double mThisRunMileage;

    private long mTime;
    /**
     * Distance already announced, in whole kilometres expressed in metres; advanced by 1000 after
     * each announcement.
     */
    private double mTmpeRunMileage;
    private long mTmpeTime;

    /**
     * Set from event code 1026; while true, Record adds no distance.
     */
    private boolean is_counter;
    private TimerTask2 mTimerTask2;
    private TextToSpeecher mTextToSpeecher;

    Timer timer;

    private int step_gps_code;
    /**
     * Baseline for the step/GPS hand-over. Record adds GPS distance only while this is (0,0);
     * checkRunData sets it to the last saved coordinates, so the next fix adds nothing and resets
     * it to (0,0).
     */
    private LatLng step_mLastLatLng;
    private String singleMoney;

    @Override
    public void onCreate() {
        // Order: EventBus registration, wake lock, then location client creation; the client is
        // only started later in onStartCommand.
        super.onCreate();
        KLog.d("TrainingService", "TrainingService_onCreate");
        EventBus.getDefault().register(this);
        acquireWakeLock();// 唤醒CPU
        initLocationClient();
        mTimerTask2 = new TimerTask2();

        registBroadcast();

        mTextToSpeecher = TextToSpeecher.getSingleton(this);
        mTextToSpeecher.run_start();
    }

    /**
     * unregisterReceiver throws if the receiver is not registered; the exception is swallowed so
     * onDestroy carries on.
     */
    private void unregistBroadcast() {
        try {
            unregisterReceiver(mScreenBroadcastReceiver);
        } catch (Exception e) {
        }

    }

    private void registBroadcast() {
        KLog.d("注册");
        IntentFilter localIntentFilter = new IntentFilter();
        localIntentFilter.addAction("android.intent.action.SCREEN_ON");
        localIntentFilter.addAction("android.intent.action.SCREEN_OFF");
        registerReceiver(mScreenBroadcastReceiver, localIntentFilter);
    }

    /**
     * Reopens the running screen whenever the screen turns on; NEW_TASK is needed to start an
     * activity from a service context, and SINGLE_TOP reuses the instance already on top.
     */
    private BroadcastReceiver mScreenBroadcastReceiver = new BroadcastReceiver() {
        private String action = null;

        @Override
        public void onReceive(Context context, Intent intent) {
            action = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(action)) { // 开屏
                KLog.d("开屏");
                Intent intent1 = new Intent(context, GroupRunningActivity.class);
                intent1.putExtra("projectId_data", projectId);
                intent1.putExtra("NeedMileage_data", mNeedMileage);
                intent1.putExtra("money_data", singleMoney);
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent1);
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) { // 锁屏
                KLog.d("锁屏");
            }
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        KLog.d("TrainingService", "TrainingService_onStartCommand", flags,
                startId);
        if (intent != null) {
            projectId = intent.getLongExtra(KEY_PROJECTID, -1);
            runState = intent.getBooleanExtra(KEY_ISRUNNING, false);
            mNeedMileage = intent.getDoubleExtra(KEY_NEEDMILEAGE, 0.0);
            mTime = intent.getLongExtra(KEY_TIME, 0L);
            mThisRunMileage = intent.getDoubleExtra(KEY_THISRUNMILEAGE, 0.0);
            singleMoney = intent.getStringExtra("money_data");
            mIsFINISH = false;
            KLog.d("mTime", mTime, runState, mNeedMileage, mThisRunMileage);
        }
        initNotifaication();
        // Runs before location starts, so it only saves a record when coordinates from an earlier
        // fix are already present.
        UpdateUI();
        mlocationClient.startLocation();
        mTimerTask2.stop();
        mTimerTask2.start(mTime);
        startGuardService();
        // START_REDELIVER_INTENT asks the system to recreate the service with the last intent if
        // it is killed during a run.
        return START_REDELIVER_INTENT;
    }

    /**
     * Started on each start command and stopped in onDestroy.
     */
    private void startGuardService() {
        Intent startIntent = new Intent(this, GuardService.class);
        startService(startIntent);
    }

    private void stopGuardService() {
        Intent stopIntent = new Intent(this, GuardService.class);
        stopService(stopIntent);
    }

    private NotificationManager notificationManager;// 消息管理
    private PendingIntent pendingIntent;// 通知点击意图
    private NotificationCompat.Builder mBuilder;// 通知构造器
    private Notification notification;// 通知对象

    /**
     * Builds an ongoing high-priority notification and promotes the service to the foreground with
     * it. Tapping reopens GroupRunningActivity with project and goal; FLAG_UPDATE_CURRENT replaces
     * the extras of an existing PendingIntent with request code 0.
     */
    private void initNotifaication() {
        Intent intent = new Intent(this, GroupRunningActivity.class);
        intent.putExtra("projectId_data", projectId);
        intent.putExtra("NeedMileage_data", mNeedMileage);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        pendingIntent = PendingIntent
                .getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder = new NotificationCompat.Builder(this);
        mBuilder.setContentTitle("运动助手")
                .setContentText(runState ? "正在跑步" : "正在休息")
                .setWhen(System.currentTimeMillis()).setPriority(NotificationCompat.PRIORITY_HIGH)
                .setOngoing(true).setContentIntent(pendingIntent)// 通知启动的内容
                .setSmallIcon(R.mipmap.ic_launcher);
        notification = mBuilder.build();// 创建通知对象
        notificationManager.notify(NOTIFICATION_ID, notification);
        startForeground(NOTIFICATION_ID, notification);
    }

    /**
     * Reuses mBuilder, so it requires initNotifaication to have run; only the running/resting text
     * changes.
     */
    public void UpdateNotification() {
        notification = mBuilder.setContentText(runState ? "正在跑步" : "正在休息")
                .build();
        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    private static final int NOTIFICATION_ID = 101;

    @Override
    public void onDestroy() {
        releaseWakeLock();
        KLog.d("TrainingService", "onDestroy");
        notificationManager.cancel(NOTIFICATION_ID);
        mTimerTask2.stop();
        mTimerTask2 = null;

        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        stopForeground(true);
        stopGuardService();
        unregistBroadcast();
        TextToSpeecher.onDestroy();
        EventBus.getDefault().unregister(this);
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventAction action) {
        super.onEventMainThread(action);
        if (action != null) {
            switch (action.eventCode) {
                // Resumes the timer through start() without a base time, then refreshes the
                // notification text.
                case EventAction.ACTION_RUN_START: // 继续跑步
                    runState = true;
                    mTextToSpeecher.sport_continue();
                    mTimerTask2.start();
                    UpdateNotification();
                    break;
                case EventAction.ACTION_RUN_PAUSE: // 暂停跑步
                    runState = false;
                    mTextToSpeecher.sport_pause();
                    mTimerTask2.stop();
                    UpdateNotification();
                    break;
                case EventAction.ACTION_RUN_FINSH: // 停止服务
                    stopSelf();
                    break;
                // Step-based update. When the step service is on: if the last record holds
                // positive mileage, steps taken since the count in shared preferences are added at
                // 0.69 each; otherwise mileage is 0.69 * countSteps, e.g. 1000 steps give 690.
                // Speed is zero when the step count matches the saved count, otherwise mileage
                // divided by timer time.
                case EventAction.ACTION_RUN_NO_MILEAGE_SAVE: // 步数更新
                    step_gps_code = 1;
                    boolean isOpenStepService = (boolean) action.data;
                    GroupRunRecord temp = GroupRunRecord.last(GroupRunRecord.class);
                    if (isOpenStepService) {
                        if (temp != null && Double.parseDouble(temp.ThisRunMileage) > 0) {
                            mThisRunMileage = getLastTakeData();
                        } else {
                            mThisRunMileage = 0.69 * countSteps;
                        }
                        if (countSteps == SharedPreferenceUtils.getGroupRunData(this).countSteps) {
                            // 步数与上次保存的一致时速度置零
                            mSpeed = 0;
                        } else {
                            mSpeed = mTimerTask2.time > 0 ? mThisRunMileage / mTimerTask2.time : 0;
                        }
                    }
                    // checkRunData saves a record at the last coordinates and moves
                    // step_mLastLatLng there, so the next GPS fix adds no distance.
                    if (temp != null) {
                        checkRunData(temp);
                    }
                    // Stores a no-GPS snapshot in preferences with zero coordinates and mileage in
                    // kilometres to two decimals.
                    SharedPreferenceUtils.saveGroupNoGPSStateData(this, new GroupRunRecord(0,
                            0, mSpeed, 0, mTimerTask2.time, DateUtils.datetime(),
                            SystemMemory.getState(this),
                            countSteps, projectId, new DecimalFormat("0.00").format(mThisRunMileage / 1000),
                            "" + mNeedMileage, singleMoney));

                    // Same kilometre check as UpdateUI; both share mTmpeRunMileage, Mileage and
                    // lasttime, so each kilometre is spoken once whichever path crosses it.
                    // Example: mTmpeRunMileage 1000 and mileage 2050 give moreMilesSoundFile(2,
                    // time, time - lasttime), then mTmpeRunMileage becomes 2000. Only one
                    // kilometre is announced per call.
                    if (mTimerTask2 != null && mTimerTask2.time > 10 && mLocatinLat > 0 && mLocationLon > 0) {
                        if (mThisRunMileage - mTmpeRunMileage >= 1000) {
                            if (mTmpeRunMileage == 0) {
                                mTextToSpeecher.first(mTimerTask2.time);
                            } else {
                                mTextToSpeecher.moreMilesSoundFile(Mileage,
                                        mTimerTask2.time, mTimerTask2.time
                                                - lasttime);
                            }
                            lasttime = mTimerTask2.time;
                            Mileage++;
                            mTmpeRunMileage += 1000;
                        }
                    }

                    // isStepStateFinish limits this finish to once; setting mIsFINISH also stops
                    // Record from posting a second finish.
                    if ((mThisRunMileage >= (mNeedMileage * 1000)) && countSteps > 0
                            && !isStepStateFinish) {
                        mIsFINISH = true;
                        isStepStateFinish = true;
                        saveStepStateData();
                        EventBus.getDefault().post(
                                new EventAction<>(EventAction.ACTION_RUN_FINISH));
                    }
                    SaveRunDateEntity entity = new SaveRunDateEntity();
                    // Formats with Locale.US so the decimal separator is '.', which
                    // Double.parseDouble requires.
                    entity.setmThisRunMileage(Double.parseDouble(new DecimalFormat("0.00",
                            DecimalFormatSymbols.getInstance(Locale.US))
                            .format(mThisRunMileage / 1000)));
                    entity.setCountSteps(countSteps);
                    entity.setmSpeed(mSpeed);
                    entity.setTime(mTimerTask2.time);
                    entity.setT(0);
                    EventBus.getDefault().post(
                            new EventAction<>(EventAction.ACTION_RUN_STEP_UPDATEUI, entity));
                    break;
                case 1026: // 是否暂停计数
                    is_counter = (boolean) action.data;
                    break;
                case EventAction.ACTION_NO_GPS_SAVE_STEP_UPDATEUI: // 保存步数状态
                    saveStepStateData();
                    break;
            }
        }
    }

    /**
     * Saves a record at the last record's coordinates, or (0,0) when none exists, with the fourth
     * constructor argument 0. UpdateUI fills that argument with the running flag, and Record adds
     * no distance while the last record's t is 0.
     */
    private void saveStepStateData() {
        GroupRunRecord temp = GroupRunRecord.last(GroupRunRecord.class);
        double w = 0, j = 0;
        if (temp != null) {
            w = temp.w;
            j = temp.j;
        }
        GroupRunRecord record = new GroupRunRecord(w, j, mSpeed, 0,
                mTimerTask2.time, DateUtils.datetime(),
                SystemMemory.getState(this), countSteps, projectId,
                new DecimalFormat("0.00").format(mThisRunMileage / 1000),
                "" + mNeedMileage, singleMoney);
        record.save();
    }

    /**
     * Only acts when the last record has both coordinates positive; records without coordinates
     * are left to UpdateUI.
     */
    private void checkRunData(GroupRunRecord temp2) {
        if (mTimerTask2 != null && temp2 != null) {
            if (temp2.w > 0 && temp2.j > 0) {
                GroupRunRecord record = new GroupRunRecord(temp2.w, temp2.j,
                        mSpeed, 0, mTimerTask2.time, DateUtils.datetime(),
                        SystemMemory.getState(this), countSteps, projectId,
                        new DecimalFormat("0.00").format(mThisRunMileage / 1000),
                        "" + mNeedMileage, singleMoney);
                record.save();
                step_mLastLatLng = new LatLng(temp2.w, temp2.j);
            }
        }
    }

    long Mileage = 1;
    long lasttime = 0;
    private DecimalFormat df = new DecimalFormat("######0.00");

    /**
     * Adds 0.69 per step taken since the count saved in preferences. Example: saved 1200, current
     * 1500, mileage 2000 gives 300 * 0.69 + 2000 = 2207. An equal or lower step count adds
     * nothing.
     */
    private double getLastTakeData() {
        SaveRunDateEntity temp = SharedPreferenceUtils.getGroupRunData(this);
        int count = 0;
        if (temp.getCountSteps() != countSteps && countSteps >= temp.getCountSteps())
            count = countSteps - temp.getCountSteps();
        return count * 0.69 + mThisRunMileage;
    }

    /**
     * Creates the client once; Device_Sensors mode limits positioning to the device GPS, with
     * continuous fixes at Interval and mock locations rejected.
     */
    private void initLocationClient() {
        if (mlocationClient == null) {
            // 初始化client
            mlocationClient = new AMapLocationClient(getApplicationContext());
            // 设置定位监听
            mlocationClient.setLocationListener(this);
            mLocationOption = new AMapLocationClientOption();
            // 设置是否返回地址信息
            mLocationOption.setNeedAddress(false);
            // 设置是否只定位一次
            mLocationOption.setOnceLocation(false);

            // 设置是否强制刷新WIFI
            mLocationOption.setWifiActiveScan(false);
            // 设置是否允许模拟位置
            mLocationOption.setMockEnable(false);
            // 设置定位间隔,单位毫秒
            mLocationOption.setInterval(Interval);
            // 设置使用GPS
            mLocationOption.setGpsFirst(true);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Device_Sensors);
            // 给定位客户端对象设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
        }
    }

    private AMapLocationClient mlocationClient;

    /**
     * Partial wake lock keeps the CPU running with the screen off; it is acquired without a
     * timeout and held until releaseWakeLock in onDestroy.
     */
    private void acquireWakeLock() {
        if (mWakeLock == null) {
            mPowerManager = (PowerManager) getSystemService(POWER_SERVICE);
            mWakeLock = mPowerManager.newWakeLock(
                    PowerManager.PARTIAL_WAKE_LOCK,
                    GroupTrainingService.class.getName());
        }
        if (null != mWakeLock) {
            mWakeLock.acquire();
        }
    }

    private void releaseWakeLock() {
        if (null != mWakeLock) {
            mWakeLock.release();
            mWakeLock = null;
        }
        if (mPowerManager != null) {
            mPowerManager = null;
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                // 可在其中解析amapLocation获取相应内容。
                if ((amapLocation.getLocationType() == 6)
                        && (amapLocation.getLocationType() != 1)) {
                    // 定位类型为6时不记录
                    return;
                }
                KLog.d("ACTION_GPS_UPDATA1", amapLocation.getAccuracy());
                EventAction eventAction = new EventAction<>(EventAction.ACTION_GPS_UPDATA, amapLocation.getAccuracy());
                EventBus.getDefault().post(eventAction);
                if (amapLocation.getAccuracy() > Accuracy) {
                    // 精度误差过大时不保存数据
                    return;
                }
                mSpeed = amapLocation.getSpeed();
                mLocatinLat = amapLocation.getLatitude();
                mLocationLon = amapLocation.getLongitude();
                mCurrentLatLng = new LatLng(mLocatinLat, mLocationLon);
                if (mLastLatLng == null) {
                    mLastLatLng = mCurrentLatLng.clone();
                }
                Record();
            }
        }
    }

    boolean isStepStateFinish = false;
    int i = 0;

    private void Record() {

        // Distance is taken only when step_mLastLatLng is the (0,0) sentinel and differs from
        // mLastLatLng in both coordinates; while it is null, which is its state at start, the
        // first fix adds nothing and the sentinel is set below.
        currLength = 0;
        // 仅当步数起点已重置为(0,0)时才按GPS累计距离
        if (step_mLastLatLng != null && (step_mLastLatLng.latitude != mLastLatLng.latitude)
                && (mLastLatLng.longitude != step_mLastLatLng.longitude)) {
            if ((step_mLastLatLng.longitude == 0 && step_mLastLatLng.latitude == 0)) {
                currLength = AMapUtils.calculateLineDistance(mLastLatLng,
                        mCurrentLatLng);
            }
        }

        // A last record with t 0, saved while paused or by the step path, zeroes this segment.
        GroupRunRecord temp = GroupRunRecord.last(GroupRunRecord.class);
        if (temp != null) {
            // 最后一条记录为起点(t 为 0)时不累计距离
            currLength = temp.t == 0 ? 0 : currLength;
        }
        if (is_counter) {
            currLength = 0.0;
        }
        // Any zero-length segment restores the sentinel, so GPS distance resumes from the next
        // fix.
        if (currLength == 0D) {
            step_mLastLatLng = new LatLng(0, 0);
        }
        // Segments over 550 are discarded, but the baseline still moves so the next segment starts
        // at the new point.
        if (((Math.abs(currLength)) > 550)) {

            mLastLatLng = mCurrentLatLng.clone();
            return;
        }
        // An identical fix updates nothing and skips UpdateUI.
        if (mLastLatLng.equals(mCurrentLatLng)) {

            mLastLatLng = mCurrentLatLng.clone();
            return;
        }
        mLastLatLng = mCurrentLatLng.clone();
        // While paused, distance is not added, yet UpdateUI still saves a record with state 0.
        if (runState) {
            mThisRunMileage += currLength;

            if (mThisRunMileage >= (mNeedMileage * 1000)
                    && !mIsFINISH) {
                mIsFINISH = true;
                EventAction eventAction = new EventAction<>(EventAction.ACTION_RUN_FINISH);
                EventBus.getDefault().post(eventAction);
            }
        }
        UpdateUI();
    }

    /**
     * Requires timer time over 10 and positive coordinates; before that nothing is announced,
     * saved or posted.
     */
    private void UpdateUI() {

        if (mTimerTask2 != null && mTimerTask2.time > 10 && mLocatinLat > 0 && mLocationLon > 0) {
            if (mThisRunMileage - mTmpeRunMileage >= 1000) {
                if (mTmpeRunMileage == 0) {
                    mTextToSpeecher.first(mTimerTask2.time);
                } else {
                    mTextToSpeecher.moreMilesSoundFile(Mileage,
                            mTimerTask2.time, mTimerTask2.time - lasttime);
                }
                lasttime = mTimerTask2.time;
                Mileage++;
                mTmpeRunMileage += 1000;
            }

            GroupRunRecord temp = GroupRunRecord.last(GroupRunRecord.class);
            if (temp != null) {
                // 最后一条记录没有坐标时，清空记录并用当前坐标重新保存
                if (temp.w == 0 && temp.j == 0) {
                    GroupRunRecord.deleteAll(GroupRunRecord.class);// 清空
                    temp.w = mLocatinLat;
                    temp.j = mLocationLon;
                    temp.t = 0;
                    temp.save();
                }
            }

            GroupRunRecord record = new GroupRunRecord(mLocatinLat,
                    mLocationLon, mSpeed, runState ? 1 : 0, mTimerTask2.time,
                    DateUtils.datetime(), SystemMemory.getState(this),
                    countSteps, projectId, new DecimalFormat("0.00").format(mThisRunMileage / 1000),
                    "" + mNeedMileage, singleMoney);
            record.save();
            step_gps_code = 0;
            // Saves the mileage and step count that getLastTakeData and the step branch later
            // compare against.
            SharedPreferenceUtils.saveGroupRunData(this, mThisRunMileage + "", countSteps);
            EventAction eventAction = new EventAction<>(EventAction.ACTION_RUN_UPDATEUI, record);
            EventBus.getDefault().post(eventAction);
            eventAction = new EventAction<>(EventAction.ACTION_RUN_GPS_CHANGE);
            EventBus.getDefault().post(eventAction);
        }
    }

}
