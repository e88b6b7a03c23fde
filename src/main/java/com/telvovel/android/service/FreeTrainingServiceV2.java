/*
 * Keeps a free run going as a foreground service: it times the run, adds up distance from AMap GPS
 * fixes or from step counts, and speaks a report at each whole kilometre. GPS fixes go through
 * onLocationChanged, then Record, which adds the distance, then UpdateUI, which saves a
 * FreeRunRecordV2 and posts it on EventBus. The run screen drives pause, resume, step-only saves
 * and finish through onEventMainThread. The database's last FreeRunRecordV2, the SharedPreferences
 * run data and step_mLastLatLng are shared between the GPS path and the step path. Each decides
 * from them whether a new segment may add distance. onStartCommand must run before the
 * notification can be updated.
 */
package com.telvovel.android.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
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
import com.telvovel.android.entity.run.SaveRunDateEntity;
import com.telvovel.android.entity.run.group.FreeRunRecordV2;
import com.telvovel.android.ui.activity.run.FreeRunningActivityV2;
import com.telvovel.android.util.TextToSpeecher;
import com.telvovel.android.util.TimerTask2;
import com.telvovel.android.util.TraceAsset;
import com.telvovel.android.util.sharedpreference.SharedPreferenceUtils;
import com.socks.library.KLog;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * 自由运动服务
 *
 */
public class FreeTrainingServiceV2 extends BaseTrainingService implements AMapLocationListener {
    /**
     * Intent extra keys read by onStartCommand: the running flag, the distance so far in metres,
     * and the timer count to resume from.
     */
    public static final String KEY_ISRUNNING = "isRunning";
    public static final String KEY_THISRUNMILEAGE = "ThisRunMileage";
    public static final String KEY_TIME = "Time";
    private String UnitId;
    private double mNeedMileage;
    private long preStepCount = 0L;
    private boolean mIsFINISH = false;
    private AMapLocationClientOption mLocationOption = null;
    private double mLocatinLat, mLocationLon; // 纬度 经度
    private double mThisRunMileage; //  距离
    /**
     * Distance in metres already covered by kilometre announcements, always a multiple of 1000.
     */
    private double mTmpeRunMileage;
    private double mSpeed; // 速度
    private long mTmpeTime;
    private long mTime; // 计时数
    private boolean runState = true; //用来决定是否统计数据
    private static final int Accuracy = 30; //gps精度误差
    private TimerTask2 mTimerTask2;
    private TextToSpeecher mTextToSpeecher;
    private PowerManager mPowerManager;
    private PowerManager.WakeLock mWakeLock;
    /**
     * mLastLatLng is the previous accepted fix and mCurrentLatLng the newest; Record measures the
     * segment between them.
     */
    private LatLng mLastLatLng, mCurrentLatLng;
    private AMapLocationClient mlocationClient;
    /**
     * Set by event code 1026; while true, Record adds no GPS distance.
     */
    private boolean is_counter;

    /**
     * 屏幕广播接收者
     */
    private BroadcastReceiver mScreenBroadcastReceiver = new BroadcastReceiver() {
        private String action = null;
        @Override
        public void onReceive(Context context, Intent intent) {
            action = intent.getAction();
            if(Intent.ACTION_SCREEN_ON.equals(action)) { // 开屏
                KLog.d("开打啊");
                Intent mintent=new Intent(context,FreeRunningActivityV2.class);
                // NEW_TASK is needed to start an activity from a service context; SINGLE_TOP
                // reuses the screen if it is already on top.
                mintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(mintent);

            } else if(Intent.ACTION_SCREEN_OFF.equals(action)) { // 锁屏
                KLog.d("锁屏");
            }
        }
    };
    private double currLength = 0;
    /**
     * 注销广播接受者
     */
    private void unregistBroadcast(){
        // unregisterReceiver throws if the receiver is not registered, so the exception is
        // swallowed to let onDestroy go on.
        try{
            unregisterReceiver(mScreenBroadcastReceiver);
        }catch (Exception e){

        }
    }
    /**
     * 注册广播
     */
    private void registBroadcast(){
        KLog.d("注册");
        IntentFilter mScreenOnFilter = new IntentFilter();
        mScreenOnFilter.addAction(Intent.ACTION_SCREEN_ON);
        mScreenOnFilter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(mScreenBroadcastReceiver, mScreenOnFilter);
    }

    @Override
    public void onCreate() {
        // The wake lock, location client, timer and speech are set up once per service instance;
        // each later start only restarts them from the intent's values.
        super.onCreate();
        KLog.d("FreeTrainingService", "FreeTrainingService");
        EventBus.getDefault().register(this);
        acquireWakeLock();
        initLocationClient();
        mTimerTask2 = new TimerTask2();//初始化计时
        mTextToSpeecher = TextToSpeecher.getSingleton(this);
        mTextToSpeecher.run_start();
        registBroadcast();

    }

    /**
     *
     * @param intent 意图
     * @param flags 标记
     * @param startId 序列id
     *
     * onStartCommand 若返回START_NOT_STICKY
     * 进程被杀死 运行中的Service也被杀  那么：在当app从新启动的时候，Service就不会再运行
     * START_STICKY 进程被杀死 运行中的Service被杀
     * START_REDELIVER_INTENT
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Takes the run state from the intent, or from the last stored record after a sticky
        // restart, then starts the notification, location updates and the timer from that state.
        KLog.d("FreeTrainingService", "FreeTrainingService_onStartCommand", flags, startId);
        if (intent != null) {
            runState = intent.getBooleanExtra(KEY_ISRUNNING, false);
            mTime = intent.getLongExtra(KEY_TIME, 0);
            mThisRunMileage = intent.getDoubleExtra(KEY_THISRUNMILEAGE, 0);
            // A new start command always clears the finished flag, whatever the intent holds.
            mIsFINISH = false;
            KLog.d("mTime",mTime,runState,mNeedMileage,mThisRunMileage);
        } else {
            // A restart under START_STICKY delivers a null intent: the run goes on from the time
            // and distance of its last stored record, as the run screen does when it reopens.
            FreeRunRecordV2 lastRecord = FreeRunRecordV2.last(FreeRunRecordV2.class);
            if (lastRecord != null) {
                mTime = lastRecord.time;
                // The record holds kilometres as text, so "2.35" becomes 2350 metres here.
                mThisRunMileage = Double.parseDouble(lastRecord.ThisRunMileage) * 1000;
            }
        }

        initNotifaication();
        UpdateUI();
        mlocationClient.startLocation();
        // The timer is stopped first so that a repeated start command restarts it from mTime and
        // does not run a second count.
        mTimerTask2.stop();
        mTimerTask2.start(mTime);
        startGuardService();
        return Service.START_STICKY;
    }

    private int projectId;
    private NotificationManager notificationManager;
    private PendingIntent pendingIntent;
    private Notification notification;
    private NotificationCompat.Builder mBuilder;
    private static final int NOTIFICATION_ID = 101;

    /**
     * Builds the ongoing notification that reopens the run screen and makes the service a
     * foreground one, so the system is less likely to kill it during a run.
     */
    private void initNotifaication() {
        Intent intent = new Intent(this, FreeRunningActivityV2.class);
        //创建
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder = new NotificationCompat.Builder(this);
        mBuilder.setContentTitle("耐动")
                .setContentText((runState) ? "正在跑步" : "正在休息")
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setOngoing(true)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.mipmap.ic_launcher);
        notification = mBuilder.build();
        notificationManager.notify(NOTIFICATION_ID, notification);
        startForeground(NOTIFICATION_ID, notification);
    }

    /**
     * Depends on mBuilder and notificationManager, which are set only by initNotifaication in
     * onStartCommand; it rebuilds the text from runState.
     */
    public void UpdateNotification() {
        notification = mBuilder.setContentText((runState) ? "正在跑步" : "正在休息").build();
        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    @Override
    public void onDestroy() {
        // Undoes onCreate and onStartCommand: wake lock, notification, timer, location client,
        // foreground state, the guard service, the EventBus subscription, the screen receiver, the
        // replay timer and speech.
        releaseWakeLock();
        KLog.d("FreeTrainingService", "onDestroy");
        notificationManager.cancel(NOTIFICATION_ID);
        mTimerTask2.stop();
        // UpdateUI and checkRunData check mTimerTask2 for null, so setting it to null here stops
        // them from saving records.
        mTimerTask2 = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        stopForeground(true);
        stopGuardService();
        EventBus.getDefault().unregister(this);
        unregistBroadcast();
        if (timer != null)
        {
            timer.cancel();
        }
        TextToSpeecher.onDestroy();
        super.onDestroy();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventAction eventAction) {
        super.onEventMainThread(eventAction);
        if (eventAction != null) {
            switch (eventAction.eventCode) {
                case EventAction.ACTION_RUN_PAUSE: //暂停
                    runState = false;
                    mTextToSpeecher.sport_pause();
                    mTimerTask2.stop();
                    UpdateNotification();
                    break;
                case EventAction.ACTION_RUN_START: //继续跑
                    runState = true;
                    mTextToSpeecher.sport_continue();
                    // start() without an argument resumes from the count kept at pause, while
                    // onStartCommand passes mTime to start from.
                    mTimerTask2.start();
                    UpdateNotification();
                    break;
                case EventAction.ACTION_RUN_NO_MILEAGE_SAVE: //按步数更新距离并缓存一条数据
                    // The event data must be a Boolean; true means distance is taken from steps,
                    // as GPS gives none.
                    boolean callbackGpsjson = (boolean) eventAction.data;
                    FreeRunRecordV2 lastRecord = FreeRunRecordV2.last(FreeRunRecordV2.class);

                    step_gps_code = 1;
                    //移步模式
                    if (callbackGpsjson) {

                        // If the stored run already has distance, only the steps added since the
                        // last save are added; otherwise distance is the whole step count at 0.9 m
                        // a step, so 1000 steps make 900 m.
                        if (lastRecord != null && Double.parseDouble(lastRecord.ThisRunMileage) > 0) {
                            mThisRunMileage = getLastTakeData();
                        } else {
                            mThisRunMileage = countSteps * 0.9;
                        }

                        // Speed is zero when the step count has not changed since the stored run
                        // data.
                        if (countSteps == SharedPreferenceUtils.getFreeRunData(this).countSteps) {
                            mSpeed = 0;
                        } else {
                            // Metres per second, as a GPS fix reports it.
                            mSpeed = mTimerTask2.time > 0 ? mThisRunMileage / mTimerTask2.time : 0;
                        }
                    }

                    if (lastRecord != null) {
                        // The last stored GPS fix is saved again with the current totals, so the
                        // track stays joined at the point where steps take over.
                        checkRunData(lastRecord);
                    }

                    // Coordinates of 0,0 mark a step-only record; it goes to SharedPreferences,
                    // not the record table.
                    FreeRunRecordV2 record2 = new FreeRunRecordV2(0, 0, mSpeed, 0, mTimerTask2.time, countSteps, projectId, df.format(mThisRunMileage/1000), UnitId,""+mNeedMileage,"");
                    SharedPreferenceUtils.saveFreeNoGPSStateDataV2(this, record2);
                    if (mTimerTask2 != null) {
                        if (mTimerTask2.time > 10 && countSteps > 0) {
                            // Like UpdateUI, this announces at most one kilometre per call. With
                            // 2150 m run and 1000 m announced, kilometre 2 is spoken with its
                            // split time, and 2000 m is then marked as announced.
                            if (mThisRunMileage - mTmpeRunMileage >= 1000) {

                                if (mTmpeRunMileage == 0) {
                                    mTextToSpeecher.first(mTimerTask2.time);
                                } else {
                                    mTextToSpeecher.moreMilesSoundFile(Mileage, mTimerTask2.time, mTimerTask2.time - lasttime);
                                }

                                lasttime = mTimerTask2.time;
                                Mileage++;
                                mTmpeRunMileage += 1000;

                            }
                        }
                    }
                    SaveRunDateEntity data = new SaveRunDateEntity();
                    // Locale.US gives a '.' decimal point, which Double.parseDouble can read; 1234
                    // m becomes 1.23.
                    data.setmThisRunMileage(Double.parseDouble(new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(mThisRunMileage/1000)));
                    data.setCountSteps(countSteps);
                    data.setmSpeed(mSpeed);
                    data.setTime(mTimerTask2.time);
                    data.setT(0);
                    EventAction eventAction1=new EventAction<SaveRunDateEntity>(EventAction.ACTION_RUN_STEP_UPDATEUI,data);
                    EventBus.getDefault().post(eventAction1);

                    break;
                case EventAction.ACTION_RUN_FINSH: //结束跑
                    KLog.e("================ACTION_RUN_FINSH================");
                    // stopSelf leads to onDestroy, which stops every part of the run.
                    stopSelf();
                    break;
                case EventAction.ACTION_NO_GPS_SAVE_STEP_UPDATEUI: //保存一条无定位坐标的记录
                    // Unlike the step-mode save, this record goes to the record table, with 0,0
                    // coordinates.
                    new FreeRunRecordV2(0, 0, mSpeed, 0, mTimerTask2.time, countSteps, projectId, df.format(mThisRunMileage/1000), UnitId,""+mNeedMileage,"").save();
                    break;
                case 1026:
                    is_counter= (boolean) eventAction.data;
                    break;
            }
        }
    }

    /**
     * Saves nothing when the timer is gone or the record has no positive coordinates, so step-only
     * records are never copied here.
     */
    private void checkRunData(FreeRunRecordV2 freeRunRecord) {
        if (mTimerTask2 == null || freeRunRecord == null) {
            return;
        }

        if (freeRunRecord.w <= 0 || freeRunRecord.j <= 0) {
            return;
        }

        FreeRunRecordV2 record2 = new FreeRunRecordV2(freeRunRecord.w, freeRunRecord.j, mSpeed, 0, mTimerTask2.time, countSteps, projectId, df.format(mThisRunMileage/1000), UnitId,""+mNeedMileage,"");
        record2.save();
        // A non-zero step_mLastLatLng stops Record from measuring distance until a fix resets it
        // to 0,0, so the gap walked in step mode is not counted again by GPS.
        step_mLastLatLng = new LatLng(freeRunRecord.w, freeRunRecord.j);
    }

    /**
     * step_gps_code is 1 after a step-mode save and 0 after a GPS record; step_mLastLatLng is the
     * point where step mode last took over.
     */
    private int step_gps_code;
    private LatLng step_mLastLatLng;

    /**
     * totalStapLength 新增步数*0.9 移步得出移动距离
     */
    private double getLastTakeData() {
        // Adds 0.9 m for each step since the stored count: stored 1000 and current 1200 add 180 m
        // to mThisRunMileage. An equal or lower current count adds nothing.
        SaveRunDateEntity freeRunData = SharedPreferenceUtils.getFreeRunData(this);
        int totalStapLength = 0;
        if (freeRunData.getCountSteps() != countSteps && countSteps >= freeRunData.getCountSteps()) {
            totalStapLength = countSteps - freeRunData.getCountSteps();
        }
        return mThisRunMileage + (totalStapLength * 0.9);
    }

    /**
     * 初始化定位
     * 客户端对象
     */
    private void initLocationClient() {
        // The client is created once; later calls keep the existing client and its options.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this.getApplicationContext());
            mlocationClient.setLocationListener(this);//设置定位监听
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            mLocationOption.setNeedAddress(false);//设置是否返回地址信息（默认返回地址信息）
            mLocationOption.setOnceLocation(false);//设置是否只定位一次,默认为false
            mLocationOption.setWifiActiveScan(false);//设置是否强制刷新WIFI，默认为true，强制刷新。
            mLocationOption.setMockEnable(true);//设置是否允许模拟位置,默认为false，不允许模拟位置
            mLocationOption.setInterval(1500);//设置定位间隔,单位毫秒,默认为2000ms
            mLocationOption.setGpsFirst(true);
            // Device_Sensors takes fixes from the device GPS alone, not from network positioning.
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Device_Sensors);
            //给定位客户端对象  设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
        }
    }

    private void startGuardService() {
        final Intent intent = new Intent(this, GuardService.class);
        startService(intent);
    }

    private void stopGuardService() {
        final Intent intent = new Intent(this, GuardService.class);
        stopService(intent);
    }

    /**
     * 获取CPU 唤醒锁
     */
    private void acquireWakeLock() {
        // A partial wake lock keeps the CPU running with the screen off, so location updates and
        // the timer go on; it is held until onDestroy.
        if (null == mWakeLock) {
            mPowerManager = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
            mWakeLock = mPowerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, ChallengeService.class.getName());
        }
        if (mWakeLock != null) {
            mWakeLock.acquire();
        }
    }

    /**
     * 释放CPU 唤醒锁
     */
    private void releaseWakeLock() {
        if (mWakeLock != null) {
            // Set to null so a later acquireWakeLock would create a new lock and not release the
            // old one again.
            mWakeLock.release();
            mWakeLock = null;
        }
        if (mPowerManager != null) {
            mPowerManager = null;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation == null) return;
        KLog.e("定位信息："+aMapLocation.toString());
        // An AMap error code other than 0 means the fix failed, so it is ignored.
        if (aMapLocation == null || (aMapLocation != null && aMapLocation.getErrorCode() != 0)) return;
        if (aMapLocation.getLocationType() == 6)
            return; //不记录该类型的定位点
        Log.e("FreeTrainingService", "onLocationChanged >>>>>>>>>>>>>>>> \n" + aMapLocation.toString());
        // Accuracy is posted before the 30 m filter, so the screen shows signal quality even for
        // fixes that are then dropped.
        EventAction<Float> action = new EventAction<Float>(EventAction.ACTION_GPS_UPDATA, aMapLocation.getAccuracy());
        EventBus.getDefault().post(action);
        if (aMapLocation.getAccuracy() > Accuracy) return;

        // Speed comes straight from the fix, in metres per second.
        mSpeed = aMapLocation.getSpeed();
        mLocatinLat = aMapLocation.getLatitude();
        mLocationLon = aMapLocation.getLongitude();

        mCurrentLatLng = new LatLng(mLocatinLat, mLocationLon);
        // On the first accepted fix the previous point equals the current one, so Record adds no
        // distance for it.
        if (mLastLatLng == null) {
            mLastLatLng = mCurrentLatLng.clone();
        }
        Record();
    }

    int i = 0;
    Timer timer;
    /**
     * 用资源文件中的轨迹模拟定位
     */
    private void testLocation() {
        // Replays a track from the app's assets in place of real GPS; the location client is
        // stopped so only replayed points reach Record.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        timer = new Timer();
        final ArrayList list = TraceAsset.parseLocationsData1( this.getAssets());
        // This task runs on the Timer's own thread, not the main thread.
        TimerTask timerTask = new TimerTask()
        {
            @Override
            public void run() {

                // Once the list is used up, each later tick returns at once; the timer itself is
                // cancelled in onDestroy.
                if (i >= list.size())
                {
                    return;
                }
                FreeRunRecordV2 record= (FreeRunRecordV2) list.get(i);
                i++;
                mSpeed=Double.parseDouble(record.s);
                mLocatinLat= record.w;
                mLocationLon = record.j;

                mCurrentLatLng = new LatLng(mLocatinLat, mLocationLon);
                if (mLastLatLng == null) {
                    mLastLatLng = mCurrentLatLng.clone();
                }
                Record();
            }
        };
        // The first point comes after 1 s, then one every 500 ms.
        timer.schedule(timerTask, 1000, 500);  //开启任务
        if (i == list.size()-1) {
            timer.cancel();
        }
    }

    /**
     * 记录运动轨迹
     */
    private void Record() {
        // Measures the segment from the previous fix to the current one and adds it to the run
        // distance only while running and only when the segment is allowed.
        currLength=0;
        // A segment is measured only once step_mLastLatLng has been reset to 0,0 and the previous
        // fix is not at zero latitude or longitude.
        if (step_mLastLatLng != null && step_mLastLatLng.latitude != mLastLatLng.latitude
                && mLastLatLng.longitude != step_mLastLatLng.longitude
                && step_mLastLatLng.longitude == 0 && step_mLastLatLng.latitude == 0) {
            currLength = AMapUtils.calculateLineDistance(mLastLatLng, mCurrentLatLng);
        }

        FreeRunRecordV2 lastRecord = FreeRunRecordV2.last(FreeRunRecordV2.class);
        if (lastRecord != null) {
            // t is the running flag of the last stored record; when that record was taken while
            // paused, the segment after it adds nothing.
            currLength = (lastRecord.t == 0) ? 0 : currLength;
        }

        currLength =is_counter? 0: currLength;

        if (currLength == 0) {
            // A zero segment resets the step marker to 0,0, so the next fix can be measured again.
            step_mLastLatLng = new LatLng(0, 0);
        }
        //距离跳变过大 不计数
        if (Math.abs(currLength) > 550) {
            mLastLatLng = mCurrentLatLng.clone();
            return;
        }
        //如果位置一样 不计数
        if (mLastLatLng.equals(mCurrentLatLng)) {
            mLastLatLng = mCurrentLatLng.clone();
            return;
        }


        // Every accepted fix becomes the previous point, also while paused, so distance after a
        // resume starts from where the runner is.
        mLastLatLng = mCurrentLatLng.clone();
        if (runState) {
                // While paused the segment is measured but not added; UpdateUI still saves the
                // point.
                mThisRunMileage = mThisRunMileage + currLength;
        }


        UpdateUI();
    }
    /**
     * Formats metres divided by 1000 as a kilometre string with two decimals, for storage in
     * records.
     */
    private DecimalFormat df = new DecimalFormat("######0.00");


    long Mileage = 1; //已播报的公里序号
    /**
     * Timer count at the last kilometre announcement; the split time is the current count minus
     * this.
     */
    long lasttime = 0;
    private void UpdateUI() {
        // Does nothing until the timer count exceeds 10, and needs positive latitude and
        // longitude, so nothing is saved before a real fix exists.
        if (mTimerTask2 != null && mTimerTask2.time > 10) {
            if (mLocatinLat <= 0 || mLocationLon <= 0) return;
            // The first kilometre uses first(); later ones use moreMilesSoundFile with the
            // kilometre number, the total time and the split time.
            if (mThisRunMileage - mTmpeRunMileage >= 1000) {
                if (mTmpeRunMileage == 0) {
                    mTextToSpeecher.first(mTimerTask2.time);
                } else {
                    mTextToSpeecher.moreMilesSoundFile(Mileage, mTimerTask2.time, mTimerTask2.time - lasttime);
                }
                lasttime = mTimerTask2.time;

                Mileage++;
                mTmpeRunMileage += 1000;
            }

            FreeRunRecordV2 lastRecord = FreeRunRecordV2.last(FreeRunRecordV2.class);
            // When the last record is a step-only one at 0,0, all records are deleted and that
            // record is saved again with the current position and t set to 0, which also stops
            // Record from adding the next segment.
            if(lastRecord!=null&&lastRecord.w == 0&&lastRecord.j == 0)
            {
                FreeRunRecordV2.deleteAll(FreeRunRecordV2.class);
                lastRecord.w = mLocatinLat;
                lastRecord.j = mLocationLon;
                lastRecord.t = 0;
                lastRecord.save();
            }

            // The fourth value stores runState as 1 or 0; Record reads it back as t.
            FreeRunRecordV2 freeRunRecord = new FreeRunRecordV2(mLocatinLat, mLocationLon, mSpeed, runState ? 1 : 0, mTimerTask2.time, countSteps, projectId,df.format(mThisRunMileage/1000), UnitId,""+mNeedMileage,"");
            freeRunRecord.save();
            step_gps_code = 0;
            // Storing distance and steps here is the base that getLastTakeData adds new steps to
            // in step mode.
            SharedPreferenceUtils.saveFreeRunData(this, mThisRunMileage + "", countSteps); //GPS 和移步数据 存储
            // Event 102 carries the new record to the run screen, and ACTION_RUN_GPS_CHANGE
            // follows it without data.
            EventAction notify = new EventAction<FreeRunRecordV2>(102, freeRunRecord);
            EventBus.getDefault().post(notify);
            notify = new EventAction<>(EventAction.ACTION_RUN_GPS_CHANGE);
            EventBus.getDefault().post(notify);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound, so no binder is returned.
        return null;
    }
}
