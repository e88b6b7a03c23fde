/*
 * Keeps a run tracked in the background as a foreground service, held alive by a partial wake
 * lock, an ongoing notification and a screen-on receiver that reopens the running screen. GPS
 * fixes from the AMap client pass through onLocationChanged, which filters them by error code,
 * location type and accuracy. Record then measures the step from the previous point and adds it to
 * mThisRunMileage. UpdateUI announces each full kilometre, saves a RunRecord and posts it over
 * EventBus. When GPS gives no distance, ACTION_RUN_NO_MILEAGE_SAVE events estimate mileage from
 * countSteps at 0.69 m per step, and start, pause and finish events switch runState, the timer and
 * the notification text.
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
import com.telvovel.android.entity.run.RunRecord;
import com.telvovel.android.entity.run.SaveRunDateEntity;
import com.telvovel.android.ui.activity.run.OnRunningActivity;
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
 * mThisRunMileage is kept in metres while mNeedMileage is the target in kilometres, so every goal
 * check multiplies the target by 1000 and every saved record stores the distance divided by 1000
 * as a two-decimal string.
 */
@SuppressWarnings("incomplete-switch")
public class TrainingService extends BaseTrainingService implements AMapLocationListener {

    /**
     * Extra keys read by onStartCommand; when one is missing the project becomes -1, the running
     * flag false and the numeric values 0.
     */
    public static final String KEY_PROJECTID = "projectId";
    public static final String KEY_ISRUNNING = "isRunning";
    public static final String KEY_NEEDMILEAGE = "NeedMileage";
    public static final String KEY_TIME = "Time";
    public static final String KEY_THISRUNMILEAGE = "ThisRunMileage";
    public static final String KEY_UNITID = "UnitId";
    private static final int Accuracy = 30; //定位点精度，精度值大于此值不做计算，单位（米）
    private static final int NOTIFICATION_ID = 101;
    /**
     * Anchor point that Record measures each new fix against; it moves to every fix that reaches
     * Record, including discarded jumps.
     */
    private LatLng mLastLatLng;
    private LatLng mCurrentLatLng;
    //高德地图开放接口
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption = null;
    //当前锻炼的状态
    private boolean runState = true;
    private Notification notification;
    private NotificationManager notificationManager;
    private PendingIntent pendingIntent;
    private NotificationCompat.Builder mBuilder;
    //锁屏唤醒相关
    private PowerManager.WakeLock mWakeLock;
    private PowerManager mPowerManager;
    /**
     * Elapsed run timer whose time field is stamped on every record and drives speed and kilometre
     * splits; onDestroy sets it to null, which checkRunData and UpdateUI test for.
     */
    private TimerTask2 mTimerTask2;
    private int projectId;//项目Id
    private double mLocatinLat;
    private double mLocationLon;
    private double mNeedMileage;
    private long mTime;
    private double mSpeed;
    private double mThisRunMileage;
    private TextToSpeecher mTextToSpeecher;
    /**
     * Length in metres of the latest GPS step, reset to zero at the start of every Record call.
     */
    private double currLength = 0;
    /**
     * Ensures the GPS path posts ACTION_RUN_FINISH only once per start; onStartCommand clears it.
     */
    private boolean mIsFINISH = false;
    /**
     * Metres already announced, always a multiple of 1000, so the next announcement is due once
     * mThisRunMileage exceeds it by 1000.
     */
    private double mTmpeRunMileage;
    private long mTmpeTime;
    private String singleMoney;
    private String UnitId;
    Timer timer;
    /**
     * 屏幕监听类
     */
    private BroadcastReceiver mScreenBroadcastReceiver = new BroadcastReceiver() {
        private String action = null;

        @Override
        public void onReceive(Context context, Intent intent) {
            action = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(action)) { // 开屏
                KLog.d("开打啊");
                Intent intent2 = new Intent(context, OnRunningActivity.class);
                intent2.putExtra("singleMoney_data", singleMoney);
                intent2.putExtra("projectId_data", projectId);
                intent2.putExtra("NeedMileage_data", mNeedMileage);
                // NEW_TASK is required to start an activity from a service context; SINGLE_TOP
                // reuses the screen if it is already on top instead of stacking another.
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent2);

            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) { // 锁屏
                KLog.d("锁屏");
            }

        }
    };

    /**
     * Guards the step-count finish in ACTION_RUN_NO_MILEAGE_SAVE so it fires once; onStartCommand
     * does not clear it.
     */
    boolean isStepStateFinish = false;
    int i = 0;
    /**
     * Two decimal places with at least one integer digit, e.g. 2.5 km becomes "2.50"; separators
     * follow the default locale.
     */
    private DecimalFormat df = new DecimalFormat("######0.00");
    /**
     * Ordinal passed to the per-kilometre announcement; it starts at 1 and grows by one with each
     * announcement.
     */
    long Mileage = 1L;
    /**
     * Timer value at the previous announcement, so time - lasttime is the duration of the latest
     * kilometre.
     */
    long lasttime = 0L;

    /**
     * unregisterReceiver throws if the receiver is not registered, so the exception is swallowed
     * to let onDestroy finish.
     */
    private void unregistBroadcast() {
        try {
            unregisterReceiver(mScreenBroadcastReceiver);
        } catch (Exception e) {
        }
    }

    private void registBroadcast() {
        KLog.d("注册");
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(mScreenBroadcastReceiver, intentFilter);
    }

    /**
     * Does nothing once the timer is gone; otherwise, if the last record has positive coordinates,
     * it saves a t = 0 copy there and makes that point the step anchor.
     */
    private void checkRunData(RunRecord last) {
        if (mTimerTask2 == null) {
            return;
        }
        if (last != null) {
            if (last.w > 0 && last.j > 0) {
                RunRecord mRecord2 = new RunRecord(last.w, last.j, mSpeed, 0, mTimerTask2.time, DateUtils.datetime(), SystemMemory.getState(this), countSteps, projectId, df.format(mThisRunMileage / 1000), UnitId, "" + mNeedMileage, singleMoney);
                mRecord2.save();
                // A non-zero step anchor makes the next Record add no distance, so GPS distance
                // restarts from a fresh point after a step-based save.
                step_mLastLatLng = new LatLng(last.w, last.j);
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        KLog.d("TrainingService", "TrainingService_onCreate");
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
        KLog.d("TrainingService", "TrainingService_onStartCommand", flags, startId);
        // With a null intent the fields keep their previous values.
        if (intent != null) {
            projectId = intent.getIntExtra(KEY_PROJECTID, -1);
            runState = intent.getBooleanExtra(KEY_ISRUNNING, false);
            mNeedMileage = intent.getDoubleExtra(KEY_NEEDMILEAGE, 0);
            mTime = intent.getLongExtra(KEY_TIME, 0);
            mThisRunMileage = intent.getDoubleExtra(KEY_THISRUNMILEAGE, 0);
            singleMoney = intent.getStringExtra("singleMoney_data");
            UnitId = intent.getStringExtra("UnitId");
            mIsFINISH = false;
            KLog.d("mTime", mTime, runState, mNeedMileage, mThisRunMileage);
        }
        initNotifaication();
        UpdateUI();
        mlocationClient.startLocation();
        // Stopping first lets a repeated start restart the timer from the delivered elapsed time
        // mTime instead of running it twice.
        mTimerTask2.stop();
        mTimerTask2.start(mTime);
        startGuardService();
        // After a restart by the system the last start intent is delivered again, so its extras
        // are read back.
        return START_REDELIVER_INTENT;
    }

    /**
     * 初始化通知栏
     */
    private void initNotifaication() {
        Intent intent = new Intent(this, OnRunningActivity.class);
        intent.putExtra("singleMoney_data", singleMoney);
        intent.putExtra("projectId_data", projectId);
        intent.putExtra("NeedMileage_data", mNeedMileage);
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // FLAG_UPDATE_CURRENT replaces the extras of an existing pending intent, so a tap opens
        // the screen with the latest project and target.
        pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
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
        // Runs the service in the foreground under the same notification id, so later notify calls
        // update that notification in place.
        startForeground(NOTIFICATION_ID, notification);
    }

    /**
     * Reuses mBuilder and notificationManager, so initNotifaication must have run first.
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
        notificationManager.cancel(NOTIFICATION_ID);
        mTimerTask2.stop();
        // Cleared so checkRunData and UpdateUI stop touching the timer after destruction.
        mTimerTask2 = null;
        if (mlocationClient != null) {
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

    /**
     * ACTION_RUN_FINSH stops the service, START and PAUSE toggle runState with a spoken cue and
     * timer change, and the remaining codes handle step-based saving and the counting flag.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventAction action) {
        super.onEventMainThread(action);
        if (action != null) {
            switch (action.eventCode) {
                case EventAction.ACTION_RUN_FINSH: {//停止
                    KLog.e("================ACTION_RUN_FINSH================");
                    // stopSelf leads to onDestroy, which releases the wake lock, location client,
                    // receiver and notification.
                    stopSelf();
                }
                break;
                case EventAction.ACTION_RUN_START:
                    runState = true;
                    mTextToSpeecher.sport_continue();
                    // Called without an argument, presumably continuing from the paused time
                    // rather than from mTime.
                    mTimerTask2.start();
                    UpdateNotification();
                    break;
                case EventAction.ACTION_RUN_PAUSE:
                    runState = false;
                    mTextToSpeecher.sport_pause();
                    mTimerTask2.stop();
                    UpdateNotification();
                    break;
                // action.data must be a Boolean, or the cast throws; true means mileage and speed
                // are re-estimated from steps.
                case EventAction.ACTION_RUN_NO_MILEAGE_SAVE:
                    step_gps_code = 1;
                    boolean mStepstate = (boolean) action.data;
                    RunRecord last = RunRecord.last(RunRecord.class);
                    if (mStepstate) {
                        // ThisRunMileage is a kilometre string such as "1.20"; when it is above
                        // zero, steps since the last stored snapshot are added to the current
                        // distance.
                        if (last != null && Double.parseDouble(last.ThisRunMileage) > 0) {
                            mThisRunMileage = getLastTakeData();
                        } else {
                            // Without a usable record the whole distance comes from steps, e.g.
                            // 1500 steps gives 1500 × 0.69 = 1035 m.
                            mThisRunMileage = countSteps * 0.69;
                        }
                        double speed;
                        // If the step count equals the stored snapshot, no new steps were taken
                        // and speed becomes 0; otherwise it is metres divided by timer time, or 0
                        // before the timer has advanced.
                        if (countSteps == SharedPreferenceUtils.getRunData(this).countSteps) {
                            speed = 0;
                        } else {
                            speed = mTimerTask2.time > 0 ? mThisRunMileage / mTimerTask2.time : 0;
                        }
                        mSpeed = speed;
                    }
                    if (last != null) {
                        checkRunData(last);
                    }
                    // Saves a step-only snapshot with zero coordinates so no-GPS state is kept
                    // apart from the GPS track.
                    SharedPreferenceUtils.saveNoGPSStateData(this, new RunRecord(0, 0, mSpeed, 0, mTimerTask2.time, DateUtils.datetime(), SystemMemory.getState(this), countSteps, projectId, df.format(mThisRunMileage / 1000), UnitId, "" + mNeedMileage, singleMoney));
                    // Same split logic as UpdateUI, but without the coordinate check, so
                    // kilometres are announced without GPS too.
                    if (mTimerTask2 != null && mTimerTask2.time > 10) {
                        if ((mThisRunMileage - mTmpeRunMileage) >= 1000) {
                            if (mTmpeRunMileage == 0) {
                                mTextToSpeecher.first(mTimerTask2.time);
                            } else {
                                mTextToSpeecher.moreMilesSoundFile(Mileage, mTimerTask2.time, mTimerTask2.time - lasttime);
                            }
                            lasttime = mTimerTask2.time;
                            Mileage = Mileage + 1;
                            mTmpeRunMileage += 1000;
                        }

                    }

                    // Finishing on steps also needs countSteps above 0, and the record saved just
                    // before posting keeps the final state.
                    if (mThisRunMileage >= (mNeedMileage * 1000) && countSteps > 0 && !isStepStateFinish) {
                        mIsFINISH = true;
                        isStepStateFinish = true;
                        saveStepStateData();
                        EventAction<Integer> action1 = new EventAction<>(EventAction.ACTION_RUN_FINISH);
                        EventBus.getDefault().post(action1);
                    }

                    SaveRunDateEntity saveRunData = new SaveRunDateEntity();
                    // US symbols guarantee a '.' decimal separator, which Double.parseDouble
                    // requires; "1.03" parses where "1,03" would throw.
                    DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
                    saveRunData.setmThisRunMileage(Double.parseDouble(df.format(mThisRunMileage / 1000)));
                    saveRunData.setCountSteps(countSteps);
                    saveRunData.setmSpeed(mSpeed);
                    saveRunData.setTime(mTimerTask2.time);
                    saveRunData.setT(0);
                    EventAction<SaveRunDateEntity> saveRunDateEntityEventAction = new EventAction<>(EventAction.ACTION_RUN_STEP_UPDATEUI, saveRunData);
                    EventBus.getDefault().post(saveRunDateEntityEventAction);
                    break;
                case EventAction.ACTION_NO_GPS_SAVE_STEP_UPDATEUI:
                    saveStepStateData();
                    break;
                case 1026:
                    // While true, Record counts every GPS step as zero distance.
                    is_counter = (boolean) action.data;
                    break;
            }
        }
    }

    /**
     * Stores a record at the last saved coordinates, or (0, 0) if none exist, carrying the current
     * distance, time and steps.
     */
    private void saveStepStateData() {
        double w = 0, j = 0;
        RunRecord last = RunRecord.last(RunRecord.class);
        if (last != null) {
            w = last.w;
            j = last.j;
        }
        RunRecord runRecord = new RunRecord(w, j, mSpeed, 0, mTimerTask2.time, DateUtils.datetime(), SystemMemory.getState(this), countSteps, projectId, new DecimalFormat("0.00").format(mThisRunMileage / 1000), UnitId, "" + mNeedMileage, singleMoney);
        runRecord.save();
    }

    /**
     * Adds only steps taken since the stored snapshot, e.g. snapshot 1000 and countSteps 1200 add
     * 200 × 0.69 = 138 m; an equal or lower count adds nothing.
     */
    private double getLastTakeData() {
        SaveRunDateEntity lastRunData = SharedPreferenceUtils.getRunData(this);
        int counter;
        if (lastRunData.getCountSteps() == countSteps || countSteps < lastRunData.getCountSteps()) {
            counter = 0;
        } else {
            counter = countSteps - lastRunData.getCountSteps();
        }
        double v = mThisRunMileage + counter * 0.69;
        return v;
    }

    /**
     * Builds the client once and registers this service as the listener; fixes only arrive after
     * startLocation in onStartCommand.
     */
    private void initLocationClient() {
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(getApplicationContext());
            //设置定位监听
            mlocationClient.setLocationListener(this);
            mLocationOption = new AMapLocationClientOption();
            mLocationOption.setNeedAddress(false);    //定位时不需要获取地址信息
            mLocationOption.setOnceLocation(false);   //是否仅定位一次
            mLocationOption.setWifiActiveScan(false); //关闭wifi主动扫描
            mLocationOption.setMockEnable(true);//允许mock数据那个定位
            mLocationOption.setInterval(1500);        //设置定位时间间隔
            //GPS优先
            mLocationOption.setGpsFirst(true);
            //仅使用设备传感器定位
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Device_Sensors);
            mlocationClient.setLocationOption(mLocationOption);
        }
    }

    private void startGuardService() {
        Intent intent = new Intent(this, GuardService.class);
        startService(intent);
    }

    private void stopGuardService() {
        Intent intent = new Intent(this, GuardService.class);
        stopService(intent);
    }

    /**
     * 获取锁
     * PARTIAL_WAKE_LOCK:            保持CPU 运转，屏幕和键盘灯有可能是关闭的。
     */
    private void acquireWakeLock() {
        // The lock is created once and acquired here once per onCreate, matching the single
        // release in onDestroy.
        if (mWakeLock == null) {
            mPowerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            mWakeLock = mPowerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TrainingService.class.getName());//第一个参量为电源锁级别，后边是tag
        }
        if (null != mWakeLock) {
            mWakeLock.acquire();
        }
    }

    /**
     * 释放锁
     */
    private void releaseWakeLock() {
        // Nulled after release so a second call does not release it again.
        if (null != mWakeLock) {
            mWakeLock.release();
            mWakeLock = null;
        }
        if (mPowerManager != null) {
            mPowerManager = null;
        }

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        KLog.e("定位信息：" + aMapLocation);
        if (aMapLocation != null) {
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                // Fixes of location type 6 are dropped before any event is posted.
                if (aMapLocation.getLocationType() == 6 && aMapLocation.getLocationType() != 1) {
                    return;
                }
                Log.e("TrainingService", "onLocationChanged >>>>>>>>>>>>>>>> \n" + aMapLocation.toString());
                EventAction<Float> action = new EventAction<>(EventAction.ACTION_GPS_UPDATA, aMapLocation.getAccuracy());
                EventBus.getDefault().post(action);

                if (aMapLocation.getAccuracy() > Accuracy) {
                    return;
                }
                mSpeed = aMapLocation.getSpeed();
                mLocatinLat = aMapLocation.getLatitude();
                mLocationLon = aMapLocation.getLongitude();
                mCurrentLatLng = new LatLng(mLocatinLat, mLocationLon);
                // On the first fix the anchor equals the current point, so Record returns at the
                // equality check and nothing is saved.
                if (mLastLatLng == null) {
                    mLastLatLng = mCurrentLatLng.clone();
                }
                Record();
            }
        }
    }

    private boolean is_counter;
    private LatLng step_mLastLatLng;

    /**
     * Measures the step from the anchor and zeroes it when counting is paused, discards jumps over
     * 550 m, skips repeated points, then adds the step and calls UpdateUI.
     */
    private void Record() {
        currLength = 0;
        //两点之间的距离,有步伐开启GPS怎初始偏移量为0是 设置距离为0（即不增加）
        if (step_mLastLatLng != null &&
                step_mLastLatLng.latitude != mLastLatLng.latitude
                && mLastLatLng.longitude != step_mLastLatLng.longitude
                && step_mLastLatLng.longitude == 0
                && step_mLastLatLng.latitude == 0) {
            currLength = AMapUtils.calculateLineDistance(mLastLatLng, mCurrentLatLng);
        }
        RunRecord lastRecord = RunRecord.last(RunRecord.class);
        if (lastRecord != null) {
            // A last record with t = 0, saved while paused or by checkRunData, makes this step add
            // no distance.
            currLength = lastRecord.t == 0 ? 0 : currLength;
        }
        currLength = is_counter ? 0 : currLength;
        if (currLength == 0) {
            // Any zero step resets the anchor to (0, 0), which enables measurement from the next
            // fix.
            step_mLastLatLng = new LatLng(0, 0);
        }
        // A step over 550 m is treated as a jump, e.g. 600 m between fixes: the anchor moves but
        // nothing is added or saved.
        if (Math.abs(currLength) > 550) {

            mLastLatLng = mCurrentLatLng.clone();
            return;
        }
        // An identical point returns before UpdateUI, so no duplicate record is saved.
        if (mLastLatLng.equals(mCurrentLatLng)) {
            mLastLatLng = mCurrentLatLng.clone();
            return;
        }
        mLastLatLng = mCurrentLatLng.clone();
        //当状态为跑步状态，记录距离
        if (runState) {
            mThisRunMileage += currLength;
            // Finishes on reaching the target, e.g. target 5 km means 5000 m.
            if (mThisRunMileage >= (mNeedMileage * 1000) && !mIsFINISH) {
                EventAction<Integer> action = new EventAction<>(EventAction.ACTION_RUN_FINISH);
                EventBus.getDefault().post(action);
                mIsFINISH = true;
            }
        }
        UpdateUI();
    }


    //每满一公里语音播报，并保存当前轨迹点
    private void UpdateUI() {
        // Points are saved only after the timer passes 10 and both coordinates are positive.
        if (mTimerTask2 != null && mTimerTask2.time > 10 && mLocatinLat > 0 && mLocationLon > 0) {
            // Announces one kilometre per call, e.g. 2100 m run with 1000 announced gives a second
            // split, then 2000 announced and Mileage 3.
            if ((mThisRunMileage - mTmpeRunMileage) >= 1000) {
                if (mTmpeRunMileage == 0) {
                    mTextToSpeecher.first(mTimerTask2.time);
                } else {
                    mTextToSpeecher.moreMilesSoundFile(Mileage, mTimerTask2.time, mTimerTask2.time - lasttime);
                }
                lasttime = mTimerTask2.time;
                Mileage = Mileage + 1;
                mTmpeRunMileage += 1000;
            }

            RunRecord lastRecord = RunRecord.last(RunRecord.class);
            // A last record at (0, 0) comes from step-only saving; the table is cleared and that
            // record is saved again at the current position with t = 0.
            if (lastRecord != null && lastRecord.w == 0 && lastRecord.j == 0) {
                RunRecord.deleteAll(RunRecord.class);
                lastRecord.w = mLocatinLat;
                lastRecord.j = mLocationLon;
                lastRecord.t = 0;
                lastRecord.save();
            }
            //保存运动轨迹点
            RunRecord mRecord = new RunRecord(mLocatinLat, mLocationLon, mSpeed, runState ? 1 : 0, mTimerTask2.time,
                    DateUtils.datetime(), SystemMemory.getState(this), countSteps, projectId, new DecimalFormat("0.00").format(mThisRunMileage / 1000), UnitId, mNeedMileage + "", singleMoney);
            step_gps_code = 0;
            // Stores the metre distance and step count, which getLastTakeData and the speed check
            // later read back as their baseline.
            SharedPreferenceUtils.saveRunData(this, mThisRunMileage + "", countSteps);
            mRecord.save();//保存记录的点

            // ACTION_RUN_UPDATEUI carries the new record to listeners, followed by a bare
            // GPS-change notice.
            EventAction<RunRecord> action = new EventAction<>(EventAction.ACTION_RUN_UPDATEUI, mRecord);
            EventBus.getDefault().post(action);

            EventBus.getDefault().post(new EventAction<>(EventAction.ACTION_RUN_GPS_CHANGE));
        }

    }

    /**
     * Set to 0 after each saved GPS point and to 1 when a step-based save event arrives.
     */
    private int step_gps_code;

}
