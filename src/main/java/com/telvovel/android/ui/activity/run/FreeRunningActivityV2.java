/*
 * Drives the screen of a free run, restoring any track rows the Sugar ORM table FreeRunRecordV2
 * already holds and starting FreeTrainingServiceV2 with the restored time and mileage. After that
 * it reacts to EventBus events carrying timer ticks, GPS records, accuracy readings and step-count
 * data. Each GPS record extends the points list, which DrawRideTraceTotal turns into a solid or
 * dotted AMap polyline, while step-based updates only refresh the figures and show a no-GPS
 * banner. updateTime also acts as a watchdog: every three ticks it compares the newest stored row
 * id and the latest accuracy and, when nothing new arrived, switches to the step-based mode.
 * Confirming the finish dialog packs the stored data into RunDataV2, uploads it when online or
 * builds a local result otherwise, opens RunResultActivity and clears the stored run.
 */
package com.telvovel.android.ui.activity.run;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lzy.okhttputils.OkHttpUtils;
import com.telvovel.android.R;
import com.telvovel.android.data.HomeDataCacheManager;
import com.telvovel.android.data.RunType;
import com.telvovel.android.dialog.CommonDialog;
import com.telvovel.android.entity.MapList;
import com.telvovel.android.entity.RunComplete;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.entity.run.FreeRunEndEntityV2;
import com.telvovel.android.entity.run.SaveRunDateEntity;
import com.telvovel.android.entity.run.group.FreeRunRecordV2;
import com.telvovel.android.entity.v3000.RunData;
import com.telvovel.android.entity.v3000.RunDataV2;
import com.telvovel.android.net.HttpManageV4000;
import com.telvovel.android.net.callback.DialogCallback;
import com.telvovel.android.service.FreeTrainingServiceV2;
import com.telvovel.android.ui.activity.WebActivity;
import com.telvovel.android.ui.activity.base.BaseActivity;
import com.telvovel.android.util.AES;
import com.telvovel.android.util.DataCheckHelper;
import com.telvovel.android.util.DateUtils;
import com.telvovel.android.util.DensityUtils;
import com.telvovel.android.util.GPSLevel;
import com.telvovel.android.util.GPSUtils;
import com.telvovel.android.util.MapDataFileUtil;
import com.telvovel.android.util.NativeUtils;
import com.telvovel.android.util.OSlimitGuide;
import com.telvovel.android.util.TextToSpeecher;
import com.telvovel.android.util.TimerTask2;
import com.telvovel.android.util.ToastUtil;
import com.telvovel.android.util.acp.Acp;
import com.telvovel.android.util.acp.AcpListener;
import com.telvovel.android.util.acp.AcpOptions;
import com.telvovel.android.util.gson.FreeRunRecocdTypeAdapter;
import com.telvovel.android.util.sharedpreference.SharedPreferenceUtils;
import com.telvovel.android.util.sharedpreference.UserInfo;
import com.telvovel.android.widget.TitleBarView;
import com.telvovel.slideview.SlidingLayout;
import com.orm.SugarRecord;
import com.socks.library.KLog;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the map's LocationSource and as the location client's listener, so activate and
 * deactivate own mlocationClient and onLocationChanged moves the camera; AcpListener receives the
 * result of the location permission request made in onCreate.
 */
public class FreeRunningActivityV2 extends BaseActivity implements
        AMapLocationListener, LocationSource, AcpListener {
    private static final String KEY_DATA = "data";
    public static final String KEY_PROJECTID = "projectId_data";
    public static final String KEY_SINGLEMONEYDATA = "singleMoney_data";
    public static final String KEY_UNITID = "UnitId_data";
    public static final String KEY_NEEDMILEAGE = "NeedMileage_data";
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.titlebar)
    TitleBarView mTitlebar;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.Mileage)
    TextView mMoney;
    @BindView(R.id.RunMileage)
    TextView tv_Speed;
    @BindView(R.id.tvdistance)
    TextView mTvDistance; // 公里数
    @BindView(R.id.SlidingLayout)
    SlidingLayout mSlidingLayout;
    @BindView(R.id.finish_run)
    ImageButton mFinishRun;
    @BindView(R.id.stop)
    ImageButton mStop;
    @BindView(R.id.layoutWalkingKM)
    View mLayoutWalkingKM;
    @BindView(R.id.layoutDetail)
    View mLayoutDetail;
    @BindView(R.id.zoomcontrol)
    ImageView mZoomcontrol;
    @BindView(R.id.gps_status)
    ImageView mGPSStatus;
    @BindView(R.id.tv_step_state)
    TextView tvStepState; //未识别到GPS横幅

    /**
     * Snapshot of the stored FreeRunRecordV2 rows, loaded in initData to rebuild the track and
     * reloaded in the finish flow so the upload includes rows stored after the screen opened.
     */
    private List<FreeRunRecordV2> mFreeRunRecordList;// 数据封装


    /**
     * Start marker, added once from the first track point and never moved afterwards.
     */
    private Marker mMarkStart;

    /**
     * Kept so initMap can hand the same bundle to MapView.onCreate.
     */
    private Bundle mSavedInstanceState;
    private AMap aMap;
    private UiSettings mUiSettings;

    /**
     * Latest GPS accuracy from event 104; updateTime puts it back to -1 after each check, so -1
     * means no reading arrived during the last window.
     */
    Float accuracy = -1f;
    private String mSpeed = "0.00";// 速度
    private String mThisRunMileage = "0.00";// 公里数
    /**
     * Mileage already added to HomeDataCacheManager; events 102 and 1023 add only the difference
     * from this value and then raise it, so the same distance is not counted twice.
     */
    private double preMileage = 0; // 上次分存了公里数消耗
    private long Duration = 0;//时间
    /**
     * Selects the trace style given to DrawRideTraceTotal, where true draws the solid red line and
     * false the dotted one; the slide gesture sets it to false and the stop button sets it back to
     * true.
     */
    private boolean runState = true;// 运动状态true--未运动状态
    /**
     * Set to true by the first event 1022 that arrives outside step mode and set to false in
     * saveDottedLine, where it is passed on as the line style.
     */
    private boolean run_Step_State = false;
    private boolean ISFull = true;
    /**
     * Reported as the success flag of the finished run; nothing in this class sets it to true.
     */
    private Boolean IsFinish = false;//是否完成

    DecimalFormat df = new DecimalFormat("######0.00");
    private TextToSpeecher mTextToSpeecher;
    boolean IsPostRunFinish = false;
    private AMapLocationClient mlocationClient=null; // 定位控件
    private AMapLocationClientOption mLocationOption=null;

    private LocationSource.OnLocationChangedListener mLocationLinstener;
    private boolean isInstallApp = false;

    public List<LatLng> points;
    private Polyline TotalLine;
    CommonDialog commonDialog;
    /**
     * Counts timer ticks in the current watchdog window; updateTime checks it and resets it when
     * it reaches CHECK_GPS_DELAY.
     */
    private long checkGPSLong = 0;
    /**
     * Id of the newest FreeRunRecordV2 row seen at the previous check; an unchanged id means no
     * GPS point was stored in between.
     */
    private long lastDBId = 0;
    private boolean isDialogShowing = false;
    /**
     * Set to true by event 1022; the watchdog clears it, and while it is false with step_gps_code
     * at 1, every tick takes the step-based path in updateTime.
     */
    private boolean is_step = false;
    /**
     * Set by event 1022 and never cleared here; while it stays false, event 1023 stores state code
     * 1 and the finish flow posts event 1025 and uploads an empty track.
     */
    private boolean IS_GPS_DATA = false;
    /**
     * Set to 1 when the watchdog finds no new GPS data; event 1022 puts it back to 0.
     */
    private int step_gps_code = 0;
    GPSLevel mGPSLevel;//GPS信号



    /**
     * Starts the screen with no extras; the state of an unfinished run is read back from the
     * stored rows instead.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, FreeRunningActivityV2.class));
    }

    /**
     * Length of the watchdog window, counted in event-99 ticks.
     */
    private final static int CHECK_GPS_DELAY = 3;
    /**
     * Start time of this screen session, later written into the saved run item.
     */
    private String startTime;
    private int steps;

    private void getArgs() {
        FreeRunRecordV2 RunRecord = SugarRecord.last(FreeRunRecordV2.class); //上次运动记录
        if (RunRecord == null){

        }else {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored so initMap can pass it to MapView.onCreate.
        mSavedInstanceState = savedInstanceState;
        initPermissions();
        // From API 23 the screen checks whether the app is exempt from battery optimisation and
        // otherwise asks the user to exempt it.
        if (Build.VERSION.SDK_INT >= 23) {
            String packageName = getPackageName();
            PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
            if (pm.isIgnoringBatteryOptimizations(packageName)) {

            } else {
                new AlertDialog.Builder(FreeRunningActivityV2.this)
                        .setTitle("添加应用到白名单？")
                        .setMessage("为了保证正常记录运动数据，需要您添加耐动APP到系统白名单，是否添加？")
                        .setPositiveButton("确认", (dialog, which) -> {
                            try {
                                // Opens the system screen that asks to exempt this package; any
                                // exception from starting it is only printed, so the run continues
                                // either way.
                                Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                                intent.setData(Uri.parse("package:" + getPackageName()));
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }).setNegativeButton("取消", (dialog, which) -> ToastUtil.getInstance().show("如若数据异常，请手动添加应用至省电优化白名单~")).show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView needs the activity's lifecycle calls forwarded to it; onPause, onDestroy and
        // onSaveInstanceState do the same.
        mapView.onResume();
    }


    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_free_running;
    }

    @Override
    protected boolean isApplyEventBus() {
        // Returning true lets the base class route EventBus events to onEventComing.
        return true;
    }

    @Override
    protected boolean isApplyButterKnife() {
        return true;
    }

    @Override
    protected void initData() {
        startTime = DateUtils.datetime();
        KLog.e("开始时间：" + startTime);
        // Together with onKeyDown swallowing Back, this means the screen can only be left through
        // the finish flow.
        setSwipeBackEnable(false);
        // Adds the user's sign to OkHttpUtils' common parameters, so the end-run upload carries
        // it.
        OkHttpUtils.getInstance().getCommonParams().put("sign", UserInfo.instance().getSign(this)); //添加sign请求头
        getArgs();

        // Both lists start empty before the load, so a failed listAll still leaves a list for the
        // size check below.
        points = new ArrayList<>();
        mFreeRunRecordList = new ArrayList<>();

        try {
            mFreeRunRecordList = FreeRunRecordV2.listAll(FreeRunRecordV2.class);
        } catch (Exception e) {
            KLog.d("Exception", "Exception," + e.getMessage());
        }
        if (mFreeRunRecordList.size() > 0) {
            // Rebuilds the track from every stored row, in stored order, so a restarted screen
            // redraws the earlier route.
            for (FreeRunRecordV2 item : mFreeRunRecordList) {
                //取出之前记录画轨迹
                points.add(new LatLng(item.w, item.j));
            }
            // The last row holds the cumulative time and mileage, which become the starting values
            // handed to the service.
            FreeRunRecordV2 freeRunRecord = SugarRecord.last(FreeRunRecordV2.class); //上次运动记录 获取数据
            Duration = freeRunRecord.time;
            mThisRunMileage = freeRunRecord.ThisRunMileage;
            tv_Speed.setText(freeRunRecord.s + "");

            mTvDistance.setText(freeRunRecord.ThisRunMileage);

        }
        // Started only after the restore above, so the service resumes from the restored Duration
        // and mileage.
        startTrainingService(); // 启动服务

        if (isNetworkAvailable) {
            OSlimitGuide.OSlimitGuide(FreeRunningActivityV2.this);
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Unregistered again in onDestroy.
        registerReceiver(mReceiver, filter);
        // Wraps the GPS status icon; event 104 feeds it the accuracy.
        mGPSLevel = new GPSLevel(mGPSStatus);
        mTextToSpeecher = TextToSpeecher.getSingleton(this);
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                ConnectivityManager connectivityManager = (ConnectivityManager)
                        getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetInfo != null && activeNetInfo.isAvailable()) {
                    activeNetInfo.getTypeName();
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        // The location client is stopped through deactivate before the receiver is unregistered
        // and the base class is torn down.
        mapView.onDestroy();
        this.deactivate();
        unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    /**
     * 启动服务 (开启服务，显示定时器)
     */
    private void startTrainingService() {
        Intent service = new Intent(FreeRunningActivityV2.this, FreeTrainingServiceV2.class);
        // runState, the elapsed time and the mileage are passed as extras named isRunning, Time
        // and ThisRunMileage.
        service.putExtra("isRunning", runState);
        service.putExtra("Time", Duration);
        // The mileage string is parsed and scaled by 1000, so "1.50" is sent as 1500.0; a string
        // that is not a number would throw here.
        service.putExtra("ThisRunMileage", (Double.parseDouble(mThisRunMileage)) * 1000);
        startService(service);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        initMap();

        // Both buttons are pushed off-screen at once with zero duration, so the drag listener
        // below can slide them in.
        mFinishRun.animate().translationX(-1000).setInterpolator(new AccelerateInterpolator(2))
                .setDuration(0).start();

        mStop.animate().translationX(1000).setInterpolator(new AccelerateInterpolator(2))
                .setDuration(0).start();

        mStop.setVisibility(View.VISIBLE);
        mFinishRun.setVisibility(View.VISIBLE);

        // When the slide gesture finishes, the two buttons slide in, the panel drops by 300 dp,
        // runState becomes false, event 101 is posted and the track list is emptied, so the next
        // segment starts a new polyline.
        mSlidingLayout.setOnFinshDragListener(() -> {
            mFinishRun.animate().translationX(0).setInterpolator(new DecelerateInterpolator(2))
                    .setDuration(800).start();

            mStop.animate().translationX(0).setInterpolator(new DecelerateInterpolator(2))
                    .setDuration(800).start();
            mSlidingLayout.animate()
                    .translationY(DensityUtils.dip2px(getBaseContext(), 300)).setDuration(800).start();

            runState = false;
            //闭合的状态，关闭到原来的位置
            EventAction action = new EventAction(101);
            EventBus.getDefault().post(action);
            points = new ArrayList<>();
        });

        // If GPS is off, the user is offered a jump to the location settings.
        if (!GPSUtils.isOPen(FreeRunningActivityV2.this)) {
            showgpsDialog();
        }
    }


    /**
     * 动态申请定位权限
     */
    private void initPermissions() {
        // Asks for fine location; the outcome arrives in onGranted or onDenied.
        Acp.getInstance(this).request(new AcpOptions.Builder().setPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION)
                .build(), this);
    }

    private void showgpsDialog() {
        CommonDialog dialog = new CommonDialog(this).builder()
                .setTitle("GPS未打开")
                .setContentMsg("打开GPS才可以正常使用“耐动”，是否打开？");
        dialog.setPositiveBtn("确定", view -> goGpsSetting());
        dialog.setNegativeBtn("取消", new CommonDialog.OnNegativeListener() {
            @Override
            public void onNegative(View v) {

            }
        })
                .show();
    }

    /**
     * 调转至gps设置
     */
    private void goGpsSetting() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, 10333);
    }

    // 禁止后退
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so the run cannot be left by accident; other keys keep their usual
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initMap() {
        mapView.onCreate(mSavedInstanceState);
        // The guard keeps listeners and map settings from being registered twice if initMap runs
        // again.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
                @Override
                public void onMapLoaded() {
                    aMap.showMapText(true);// 是否显示地图文字
                    aMap.showBuildings(false); // 楼块图层

                    // Relies on activate having already created mlocationClient, which the map
                    // does once my-location is enabled below.
                    AMapLocation aMapLocation = mlocationClient.getLastKnownLocation();
                    if (aMapLocation != null) {
                        if (mLocationLinstener != null) {
                            mLocationLinstener.onLocationChanged(aMapLocation);
                        }
                        // Centres on the last known fix two zoom levels below the map's maximum.
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()), aMap.getMaxZoomLevel() - 2));
                    }

                    // Draws the restored points in the style that matches the current runState.
                    DrawRideTraceTotal(runState);
                }
            });
            mUiSettings = aMap.getUiSettings();
            mUiSettings.setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_RIGHT);
            mUiSettings.setZoomControlsEnabled(false);// 是否显示控制缩放按钮
            mUiSettings.setTiltGesturesEnabled(false);
            mUiSettings.setMyLocationButtonEnabled(false);//定位按钮
            // The location source is set before my-location is enabled, because enabling it makes
            // the map call activate on this source.
            aMap.setLocationSource(this);// 设置定位监听
            aMap.setMyLocationEnabled(true);// 是否可触发定位并显示定位层
            aMap.setMyLocationType(AMap.LOCATION_TYPE_MAP_FOLLOW);
            setUpLocationStyle();
        }
    }


    /**
     * 事件接收处理,根据不同类型处理不同的业务
     *
     * @param event
     */
    @Override
    protected void onEventComing(EventAction event) {
        // Events 99, 102, 104, 1022 and 1023 drive the screen, and ACTION_RUN_FINISH is only
        // logged.
        switch (event.eventCode) {
            case EventAction.ACTION_RUN_FINISH:
                KLog.d("ACTION_RUN_FINISH", "ACTION_RUN_FINISH");
                if (!IsFinish) {
                    if (!IsPostRunFinish) {
                    }
                }
                break;
            // Timer tick: updates the clock and runs the GPS watchdog.
            case 99:
                updateTime(event);
                break;
            // A GPS record: the banner is hidden, the mileage and steps are taken from it and its
            // point extends the track.
            case 102:
                tvStepState.setVisibility(View.GONE);
                FreeRunRecordV2 freeRunRecord = (FreeRunRecordV2) event.data; //获取GPS 数据
                mThisRunMileage = freeRunRecord.ThisRunMileage;
                steps = freeRunRecord.steps;
                points.add(new LatLng(freeRunRecord.w, freeRunRecord.j));

                // In GPS mode the previous last row is stored again with t set to 0 before the
                // line is redrawn.
                if (!is_step) {
                    //当前以GPS数据为基准 并且数据不为空
                    FreeRunRecordV2 lastRecord = SugarRecord.last(FreeRunRecordV2.class);
                    if (lastRecord != null) {
                        lastRecord.t = 0;
                        lastRecord.save();
                    }
                    //第一次没有数据 显示实线
                    boolean is_line = lastRecord == null ? runState : false;
                    DrawRideTraceTotal(is_line);
                } else {
                    // 以计步为基准 显示虚线
                    DrawRideTraceTotal(runState);
                }


                // The last known fix is reused as a carrier so the location dot jumps to the
                // record's coordinates.
                AMapLocation aMapLocation = mlocationClient.getLastKnownLocation();
                if (aMapLocation != null) {
                    aMapLocation.setLatitude(freeRunRecord.w);
                    aMapLocation.setLongitude(freeRunRecord.j);
                    mLocationLinstener.onLocationChanged(aMapLocation);
                }
                mSpeed = freeRunRecord.s;
                tv_Speed.setText(freeRunRecord.pace + "");
                // Shown with two decimals, so a mileage of "1.356" is displayed as 1.36.
                mTvDistance.setText(new DecimalFormat("0.00").format(Double.valueOf(freeRunRecord.ThisRunMileage)));
                //公里数缓存到简单缓存
                double gpsMileageDelta = Double.valueOf(freeRunRecord.ThisRunMileage) - preMileage;
                KLog.d("GPS--添加未上传的跑步公里数:" + gpsMileageDelta);
                // The delta is turned into a float by way of its string form.
                HomeDataCacheManager.getInstance(this).addRunMiles(Float.valueOf(gpsMileageDelta + ""), "计步");
                preMileage = Double.valueOf(freeRunRecord.ThisRunMileage);
                //更新UI
                EventBus.getDefault().post(new EventAction(1026, false));
                break;
            case 104:
                // The accuracy is kept for the watchdog in updateTime and shown through the GPS
                // level icon.
                accuracy = (Float) event.data;
                //设置GPS信号强度
                KLog.d("gps accuracy:", accuracy);
                mGPSLevel.setGPSStatusLevel(accuracy);
                break;
            // On the first 1022 outside step mode the track is emptied and run_Step_State is set,
            // and any 1022 marks GPS data as present, enters step mode, clears the watchdog code
            // and stores state code 2.
            case 1022:
                //获取计步数据
                // 如果跟之前没信号的GPS数据能连起来，部分数据不准
                if (!is_step) {
                    run_Step_State = true;
                    points = new ArrayList<>();
                }
                IS_GPS_DATA = true;
                is_step = true;
                step_gps_code = 0;
                SharedPreferenceUtils.saveFreeNoGPSStateDataCode(FreeRunningActivityV2.this, 2);
                break;
            // Step-based update: posts 1026 with true, shows the no-GPS banner and refreshes the
            // figures from the SaveRunDateEntity without adding a point to the track.
            case 1023:
                EventBus.getDefault().post(new EventAction(1026, true));
                //第一次时不是以GPS为基准 存入
                if (!IS_GPS_DATA)
                    SharedPreferenceUtils.saveFreeNoGPSStateDataCode(FreeRunningActivityV2.this, 1);
                //设置未识别到GPS横幅
                tvStepState.setVisibility(View.VISIBLE);
                is_draw_line = true;
                //计步的
                SaveRunDateEntity runDate = (SaveRunDateEntity) event.data;
                mThisRunMileage = "" + runDate.mThisRunMileage;
                steps = runDate.countSteps;
                mSpeed = runDate.s;
                tv_Speed.setText(runDate.pace + "");
                //公里数缓存到简单缓存
                double stepMileageDelta = runDate.mThisRunMileage - preMileage;
                KLog.d("计步--添加未上传的跑步公里数:" + stepMileageDelta);
                HomeDataCacheManager.getInstance(this).addRunMiles(Float.valueOf(stepMileageDelta + ""), "计步");
                preMileage = runDate.mThisRunMileage;
                mTvDistance.setText("" + new DecimalFormat("0.00").format(runDate.getmThisRunMileage()));
                break;
        }

    }


    private boolean is_draw_line = false;
    /**
     * 保存虚线
     */
    private void saveDottedLine() {
        // Runs from updateTime in step mode; it needs a stored row with positive coordinates,
        // runState true and GPS data seen before, otherwise nothing happens.
        FreeRunRecordV2 freeRunRecord = FreeRunRecordV2.last(FreeRunRecordV2.class); //获取GPS 数据
        if (freeRunRecord != null &&
                freeRunRecord.w > 0 &&
                freeRunRecord.j > 0 && runState && IS_GPS_DATA) {
            freeRunRecord.t = 0;
            freeRunRecord.save();
            run_Step_State = false;
            // The track restarts from the last GPS point, so the dotted segment begins where the
            // GPS data ended.
            points = new ArrayList<>();
            points.add(new LatLng(freeRunRecord.w, freeRunRecord.j));
            DrawRideTraceTotal(run_Step_State);
            // getLastKnownLocation may return null here; as in event 102, that case is skipped.
            AMapLocation aMapLocation = mlocationClient.getLastKnownLocation();
            if (aMapLocation != null) {
                aMapLocation.setLatitude(freeRunRecord.w);
                aMapLocation.setLongitude(freeRunRecord.j);
                mLocationLinstener.onLocationChanged(aMapLocation);
            }
        }
    }

    // 画轨迹
    private void DrawRideTraceTotal(boolean isRunning) {
        // An empty track makes get(0) throw, which is swallowed, so no start marker is placed
        // until a point exists.
        try {
            setMarkStart(points.get(0));
        } catch (Exception e) {
        }
        if (TotalLine != null) {
            // The previous polyline is removed only when the track has more than 15 points; with
            // fewer, the new line is drawn over the old one.
            if (points.size() > 15) {
                TotalLine.remove();
            }
        }
        PolylineOptions polylineOptions = new PolylineOptions();
        polylineOptions.addAll(points);
        // Width 15 px and z-index 200 keep the trace above the map's own layers.
        polylineOptions.visible(true).width(15).zIndex(200);
        if (isRunning) {
            polylineOptions.setDottedLine(false);//实线
            // A solid trace is red at about half opacity (alpha 122 of 255) with a gradient.
            polylineOptions.color(Color.argb(122, 255, 0, 0));
            polylineOptions.useGradient(true);

        } else {
            polylineOptions.setDottedLine(true);//虚线
            polylineOptions.color(getResources().getColor(R.color.track_line_62));
            polylineOptions.useGradient(false);
            is_draw_line = false;
        }
        TotalLine = aMap.addPolyline(polylineOptions);
    }


    /**
     * 每秒更新时间回调
     * */
    private void updateTime(EventAction event) {
        // Once the watchdog has set step_gps_code to 1 and is_step is false, every tick saves the
        // mileage and steps, posts 1021 and tries to start a dotted segment.
        if (!is_step && step_gps_code == 1) {
            //以计步为基准显示
            SharedPreferenceUtils.saveFreeRunData(this, mThisRunMileage, steps);
            EventBus.getDefault().post(new EventAction(1021, true));
            saveDottedLine();
        }
        //定时器
        TimerTask2 timerTask = (TimerTask2) event.data;
        KLog.d(timerTask.time);
        Duration = timerTask.time;
        mTime.setText(TimerTask2.getFormatedTimeHMS(Duration));
        checkGPSLong++;
        if (checkGPSLong == CHECK_GPS_DELAY) {
            // Stays 0 when the table is empty, so an empty table compares equal to an earlier
            // empty check.
            long thisId;// 获取最后一条数据的id
            FreeRunRecordV2 freeRunRecord = FreeRunRecordV2.last(FreeRunRecordV2.class); //上次运动记录
            if (freeRunRecord == null) {
                thisId = 0;
            } else {
                thisId = freeRunRecord.getId();
            }
            KLog.e("thisId >>>> " + thisId);
            KLog.e("accuracy >>>> " + accuracy);
            KLog.e("checkGPSLong >>>> " + checkGPSLong);
            checkGPSLong = 0;
            //3(CHECK_GPS_DELAY)s后数据都没有变化 以计步为基准 轨迹运动虚线
            if (thisId == lastDBId && (accuracy == -1 || accuracy > 30)) {
                is_step = false;
                step_gps_code = 1;
            } else if (thisId == lastDBId && (accuracy != -1 || accuracy > 30)) {
            } else {
                checkGPSLong = 0;
            }
            // Clearing the reading makes each window judge only the accuracy reported inside it.
            accuracy = -1f;
            lastDBId = thisId;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        mapView.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    private void setMarkStart(LatLng latLng) {
        // Only the first call adds the marker, so the start point stays where the track first
        // began.
        if (mMarkStart == null) {
            mMarkStart = aMap.addMarker(new MarkerOptions()
                    .position(latLng)
                    .icon(BitmapDescriptorFactory
                            .fromResource(R.drawable.run_start)));
        }
    }


    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        KLog.d("activate", "activate");
        mLocationLinstener = listener;
        // The client is created only once; later activate calls only replace the listener.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            mLocationOption.setKillProcess(true);
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // High accuracy mode with a 2000 ms interval between location requests.
            mLocationOption.setInterval(2000);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        }
    }

    private void setUpLocationStyle() {
        // 自定义系统定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // 自定义定位蓝点图标
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.
                fromResource(R.drawable.icon_map_dot));
        // 设置圆形的边框粗细
        myLocationStyle.strokeWidth(0);
        // 设置圆形的填充颜色
        myLocationStyle.radiusFillColor(android.graphics.Color.argb(0, 0, 0, 0));
        // Both calls leave the accuracy circle fully transparent, and with a zero stroke width no
        // circle is visible.
        myLocationStyle.radiusFillColor(0);
        aMap.setMyLocationStyle(myLocationStyle);
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Clears the listener and the client, so activate would build a new client next time.
        mLocationLinstener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation != null
                    && aMapLocation.getErrorCode() == 0) {
                // The first successful fix better than 200 m stops the client; after that the dot
                // is moved by the GPS records in event 102 and by saveDottedLine.
                if (aMapLocation.getAccuracy() < 200) {
                    mlocationClient.stopLocation();
                }
                if (mLocationLinstener != null) {
                    mLocationLinstener.onLocationChanged(aMapLocation);
                }
                // Each accepted fix recentres the camera two levels below the maximum zoom.
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()), aMap.getMaxZoomLevel() - 2));
            }
        }
    }


    /**
     * Dispatches on the clicked view's id; an id without a case does nothing.
     */
    @OnClick({2131297616, 2131297293, 2131296700, 2131297348})
    public void onClick(View view) {
        switch (view.getId()) {
            // Ends the run only after the user confirms; cancelling leaves everything unchanged.
            case R.id.finish_run:
                //结束运动
                CommonDialog dialog = new CommonDialog(FreeRunningActivityV2.this).builder()
                        .setTitle("温馨提示")
                        .setContentMsg("是否结束本次运动")
                        .setNegativeBtn("取消", new CommonDialog.OnNegativeListener() {
                            @Override
                            public void onNegative(View v) {

                            }
                        });

                dialog.setPositiveBtn("确定", new CommonDialog.OnPositiveListener() {
                    @Override
                    public void onPositive(View v) {

                        // Without any GPS data, event 1025 is posted with false before the result
                        // is built.
                        if (!IS_GPS_DATA) {
                            EventBus.getDefault().post(new EventAction(1025, false));
                        }
                        // Summary handed to RunResultActivity: duration, mileage parsed from the
                        // current string, end time in seconds, the success flag and steps.
                        mItemsBean1 = new MapList.DataBean();
                        mItemsBean1.setUseTime(Duration);//用时
                        mItemsBean1.setMileage(Double.parseDouble(mThisRunMileage));//公里数
                        mItemsBean1.setEndTime(System.currentTimeMillis() / 1000);//结束时间
                        mItemsBean1.setIsSuccess(IsFinish);//是否完成
                        mItemsBean1.setStep(steps);

                        // The custom adapter controls how each track row is written into the map
                        // JSON.
                        Gson gsonGuiJi = new GsonBuilder()
                                .registerTypeAdapter(FreeRunRecordV2.class, new FreeRunRecocdTypeAdapter())
                                .create();

                        // The rows are reloaded so that points stored since the screen opened are
                        // included; a failure yields an empty list.
                        try {
                            mFreeRunRecordList = FreeRunRecordV2.listAll(FreeRunRecordV2.class);
                        } catch (Exception e) {
                            mFreeRunRecordList = new ArrayList<>();
                        }
                        String mapData = gsonGuiJi.toJson(mFreeRunRecordList);
                        RunDataV2 runData = new RunDataV2();

                        // The speed check list is built from the full row list before the no-GPS
                        // case empties it.
                        List dataCheckList = DataCheckHelper.getInstance().freeV2(mFreeRunRecordList);
                        RunData.ItemsBeans currentItem = new RunData.ItemsBeans();
                        // Without GPS data the list is cleared and re-serialised, so the uploaded
                        // mapData is an empty JSON array.
                        if (!IS_GPS_DATA) {
                            //如果没有GPS数据 清空 mapJson
                            mFreeRunRecordList.clear();
                            mapData = gsonGuiJi.toJson(mFreeRunRecordList);
                        }
                        currentItem.setMapData(mapData);
                        currentItem.setEndTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis()));
                        currentItem.setStartTime(startTime);
                        currentItem.setSpeedData(dataCheckList);
                        // mSavedItemId carries the id of an earlier save into this one, so a
                        // second confirm after a failed upload writes the same stored item.
                        currentItem.setId(mSavedItemId);
                        currentItem.save();//数据保存
                        mSavedItemId = currentItem.getId();
                        // Every stored item goes into the upload, so items left from earlier
                        // unfinished attempts are sent along with this one.
                        List<RunData.ItemsBeans> itemsBeans = RunData.ItemsBeans.listAll(RunData.ItemsBeans.class);
                        //存在一条已运动结束的数据
                        if (itemsBeans != null) {
                            //解析数据 做封装
                            for (int i = 0; i < itemsBeans.size(); i++) {
                                RunDataV2.ItemsBeans itemsBean = new RunDataV2.ItemsBeans();
                                itemsBean.setMapData(itemsBeans.get(i).getMapData());
                                // The speed data of each item is AES-encrypted with a key from
                                // NativeUtils before it is added.
                                itemsBean.setSpeedData(AES.encrypt(itemsBeans.get(i).getSpeedDataStr(), NativeUtils.getV3300EndRunKeyAES()));//加密seep 速度数据组
                                itemsBean.setStartTime(itemsBeans.get(i).getStartTime());
                                itemsBean.setEndTime(itemsBeans.get(i).getEndTime());
                                runData.getItems().add(itemsBean);

                            }
                        }

                        // Wraps the check list as an object with an Items array for the result
                        // screen.
                        mItemsBean1.setSpeedData("{\"Items\":" + new Gson().toJson(dataCheckList) + "}");
                        MapDataFileUtil.saveFile(mapData);
                        String item = new Gson().toJson(runData);

                        // Online, the server response fills the result; offline, the local mileage
                        // is used.
                        if (isNetworkAvailable) {
                            KLog.d("结束跑步 有网");
                            //有网
                            HttpManageV4000.endRunV4(FreeRunningActivityV2.this, item, new DialogCallback<FreeRunEndEntityV2>(FreeRunningActivityV2.this) {
                                @Override
                                public void onLogicSuccess(FreeRunEndEntityV2 endRunEntity) {
                                    super.onLogicSuccess(endRunEntity);
                                    //刷新profile
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            EventBus.getDefault().post(new EventAction(1029, true));
                                        }
                                    }, 1000);
                                    // Resets the stored save__mileage entry to "0" before the
                                    // preference group is cleared below.
                                    SharedPreferenceUtils.put(FreeRunningActivityV2.this, "KRY_FREE_RUN_DATA", "save__mileage", "0");
                                    RunComplete mRunCompleted = new RunComplete();
                                    RunComplete.DataBase mDataBase = new RunComplete.DataBase();
                                    mDataBase.CurrentRunMileage = endRunEntity.getData().getCurrentRunMileage();
                                    mDataBase.CurrentValidMileage = endRunEntity.getData().getCurrentValidMileage();

                                    mDataBase.DataCheck = new Gson().toJson(dataCheckList);

                                    mDataBase.IsInvalid = endRunEntity.getData().isIsInvalid();
                                    mDataBase.IsShare = endRunEntity.getData().isIsShare();

                                    // These values are always zero and Success is always false for
                                    // a free run.
                                    mDataBase.LastMileage = 0d;
                                    mDataBase.MaxMileage = 0d;
                                    mDataBase.OneMoney = 0d;
                                    // 完成状态
                                    mDataBase.Success = false;
                                    mItemsBean1.setShare(endRunEntity.getData().isIsShare());
                                    mRunCompleted.setData(mDataBase);
                                    //返回data数据，注意优化
                                    EventAction event = new EventAction(7);
                                    EventBus.getDefault().post(event);
                                    RunResultActivity.start(FreeRunningActivityV2.this, mItemsBean1, mRunCompleted, RunType.FREE_RUN);
                                    try {
                                        // Both the track rows and the stored run items are deleted
                                        // only after a successful upload.
                                        int delete = FreeRunRecordV2.deleteAll(FreeRunRecordV2.class); //删除数据库
                                        int delete1 = RunData.ItemsBeans.deleteAll(RunData.ItemsBeans.class);
                                        SharedPreferenceUtils.clear(FreeRunningActivityV2.this, "KRY_FREE_RUN_DATA");
                                        KLog.e("删除数据库：" + delete + "删除数据库：" + delete1);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    FreeRunningActivityV2.this.finish();
                                }

                                @Override
                                public void onLogicFailure(FreeRunEndEntityV2 endRunEntity) {
                                    super.onLogicFailure(endRunEntity);
                                }

                            });
                        }
                        else {
                            KLog.d("结束跑步 无网");
                            RunComplete mRunCompleted = new RunComplete();
                            RunComplete.DataBase mDataBase = new RunComplete.DataBase();
                            // Offline, both the run and the valid mileage are the locally tracked
                            // distance.
                            mDataBase.CurrentRunMileage = Double.parseDouble(mThisRunMileage);
                            mDataBase.CurrentValidMileage = Double.parseDouble(mThisRunMileage);
                            mDataBase.DataCheck = currentItem.getSpeedDataStr();
                            mDataBase.IsInvalid = false;
                            mDataBase.IsShare = false;
                            mDataBase.LastMileage = 0d;
                            mDataBase.MaxMileage = 0d;
                            mDataBase.OneMoney = 0d;
                            //完成状态
                            mDataBase.Success = false;
                            mItemsBean1.setShare(false);
                            mRunCompleted.setData(mDataBase);
                            //返回data数据，注意优化
                            EventAction event = new EventAction(7);
                            EventBus.getDefault().post(event);
                            RunResultActivity.start(FreeRunningActivityV2.this, mItemsBean1, mRunCompleted, RunType.FREE_RUN);
                            // Only the track rows and the preference group are cleared here; the
                            // stored run item is kept.
                            try {
                                int delete = FreeRunRecordV2.deleteAll(FreeRunRecordV2.class); //删除数据库
                                SharedPreferenceUtils.clear(FreeRunningActivityV2.this, "KRY_FREE_RUN_DATA");
                                KLog.e("删除数据库：" + delete);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            finish();
                        }
                    }
                }).show();
                break;

            case R.id.stop:
                // The panel slides back, the buttons move off-screen, event 100 is posted and the
                // track restarts from an empty list.
                runState = true;//停止状态
                mSlidingLayout.animate().translationY(0)
                        .setInterpolator(new DecelerateInterpolator(2)).setDuration(800).start();

                mFinishRun.animate().translationX(-1000)
                        .setInterpolator(new DecelerateInterpolator(2)).setDuration(800).start();

                mStop.animate().translationX(1000)
                        .setInterpolator(new DecelerateInterpolator(2)).setDuration(800).start();

                //这里想要发送一个暂停event到service，然后显示原来的计时器界面
                EventAction event = new EventAction(100);
                EventBus.getDefault().post(event);
                points = new ArrayList<>();
                break;
            case R.id.tips:
                // Opens the tips page in WebActivity with an empty share URL.
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("KEY_BROWSE_URL", "https://mp.weixin.qq.com/s/KZDT1iM21GMFmdYKwg8LRA?a=1");
                intent.putExtra("KEY_SHARE_URL", "");
                startActivity(intent);
                break;

        }
    }

    /**
     * Built on each confirm of the finish dialog and passed to RunResultActivity.
     */
    private MapList.DataBean mItemsBean1;
    /**
     * Null until the first save of the run item, then its id is reused on later saves.
     */
    private Long mSavedItemId;

    @Override
    public void onGranted() {

    }

    /**
     * A refusal only explains where the permission can be granted later; tracking is not stopped.
     */
    @Override
    public void onDenied(List<String> permissions) {
        try {
            CommonDialog dialog = new CommonDialog(FreeRunningActivityV2.this).builder()
                    .setTitle("提示")
                    .setContentMsg("您已经拒绝耐动GPS权限，稍候可前往 手机管家->应用权限管理->耐动-> 进行设置");
            dialog.setMiddleBtn("知道了", new CommonDialog.OnMiddleListener() {
                @Override
                public void onMiddle(View v) {

                }
            }).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
