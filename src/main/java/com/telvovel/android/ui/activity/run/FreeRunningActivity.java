/*
 * Runs the live free-run screen: an AMap map with the running track, plus timer, distance, pace
 * and GPS-level views, all refreshed from EventBus events posted by the background training
 * service. On start, records stored through Sugar ORM are read back so that the track points,
 * elapsed time and mileage carry on from where they left off, and the service is started with
 * those values. Sliding the panel pauses the run and the stop button resumes it; each posts its
 * own event code and starts a fresh point list. The finish button serialises every stored record,
 * sends it to the server, opens the result screen and then deletes the records. The location
 * client exists only between activate and deactivate, so code that reads it depends on the map
 * having called activate.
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
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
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
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializer;
import com.lzy.okhttputils.OkHttpUtils;
import com.telvovel.android.R;
import com.telvovel.android.data.RunType;
import com.telvovel.android.dialog.CommonDialog;
import com.telvovel.android.entity.MapList;
import com.telvovel.android.entity.RunComplete;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.entity.run.FreeRunEndEntity;
import com.telvovel.android.entity.run.FreeRunRecord;
import com.telvovel.android.entity.run.SaveRunDateEntity;
import com.telvovel.android.net.HttpManageV3000;
import com.telvovel.android.net.callback.DialogCallback;
import com.telvovel.android.service.FreeTrainingService;
import com.telvovel.android.ui.activity.WebActivity;
import com.telvovel.android.ui.activity.base.BaseActivity;
import com.telvovel.android.util.DataCheckHelper;
import com.telvovel.android.util.DateUtils;
import com.telvovel.android.util.DensityUtils;
import com.telvovel.android.util.ExpandableAnimator;
import com.telvovel.android.util.GPSLevel;
import com.telvovel.android.util.GPSUtils;
import com.telvovel.android.util.MapDataFileUtil;
import com.telvovel.android.util.OSlimitGuide;
import com.telvovel.android.util.TextToSpeecher;
import com.telvovel.android.util.TimerTask2;
import com.telvovel.android.util.acp.Acp;
import com.telvovel.android.util.acp.AcpListener;
import com.telvovel.android.util.acp.AcpOptions;
import com.telvovel.android.util.sharedpreference.SharedPreferenceUtils;
import com.telvovel.android.util.sharedpreference.UserInfo;
import com.telvovel.android.widget.TitleBarView;
import com.telvovel.slideview.SlidingLayout;
import com.orm.SugarRecord;
import com.socks.library.KLog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own AMap location listener for its client's fixes, and as the map's LocationSource,
 * passing fixes on to the listener the map hands over in activate. It also receives the
 * location-permission result as an AcpListener.
 */
public class FreeRunningActivity extends BaseActivity implements AMapLocationListener, LocationSource, AcpListener {

    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.titlebar)
    TitleBarView mTitlebar;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.layoutWalkingKM)
    View mLayoutWalkingKM;
    @BindView(R.id.RunMileage)
    TextView tv_Speed;
    @BindView(R.id.tvdistance)
    TextView mTvDistance;
    @BindView(R.id.Mileage)
    TextView mMoney;
    @BindView(R.id.zoomcontrol)
    ImageView mZoomcontrol;
    @BindView(R.id.layoutDetail)
    View mLayoutDetail;
    @BindView(R.id.gps_status)
    ImageView mGPSStatus;
    @BindView(R.id.SlidingLayout)
    SlidingLayout mSlidingLayout;
    @BindView(R.id.finish_run)
    ImageButton mFinishRun;
    @BindView(R.id.stop)
    ImageButton mStop;
    @BindView(R.id.tv_step_state)
    TextView tvStepState;
    /**
     * Coordinates of the current track segment, drawn as one polyline; replaced with an empty list
     * on pause, on resume, when step mode is first entered and when the dashed line restarts.
     */
    public List<LatLng> points;
    private Bundle mSavedInstanceState;
    /**
     * Listener supplied by the map in activate and set to null in deactivate; calls to it move the
     * on-map location dot.
     */
    private OnLocationChangedListener mLocationLinstener;
    /**
     * Last GPS accuracy received through event 104. A value of -1 means nothing has arrived since
     * the last check; updateTime resets it to -1 at every third timer tick.
     */
    Float accuracy = -1f;

    private String startTime;
    private AMap aMap;
    private UiSettings mUiSettings;
    /**
     * Most recent polyline added to the map; DrawRideTraceTotal removes it only when the point
     * list holds more than 15 points.
     */
    private Polyline TotalLine;
    private Marker mMarkStart;
    private String mSpeed = "0.00";
    public final static String KEY_SINGLEMONEYDATA = "singleMoney_data";

    private String mThisRunMileage = "0";
    public final static String KEY_NEEDMILEAGE = "NeedMileage_data";

    public static final String KEY_UNITID = "UnitId_data";
    public static final String KEY_PROJECTID = "projectId_data";

    /**
     * Elapsed run time taken from each timer event; restored from the last stored record and
     * passed to the service on start.
     */
    private long Duration = 0;
    private ExpandableAnimator expandableAnimator;

    private int steps;
    /**
     * True while running and false after the slide-to-pause gesture; it is sent to the service and
     * selects a solid line in DrawRideTraceTotal.
     */
    private boolean runState = true;
    private boolean run_Step_State = false;
    private List<FreeRunRecord> mFreeRunRecordList;
    private TextToSpeecher mTextToSpeecher;
    private boolean ISFull = true;
    private Boolean IsFinish = false;
    private static final String KEY_DATA = "data";
    private AMapLocationClient mlocationClient = null;
    private AMapLocationClientOption mLocationOption = null;
    private boolean isInstallApp = false;
    /**
     * Timer ticks counted since the last GPS check; compared with CHECK_GPS_DELAY in updateTime.
     */
    private long checkGPSLong = 0;
    /**
     * Id of the newest stored record at the previous GPS check; if the id has not changed, no new
     * GPS record was saved in between.
     */
    private long lastDBId = 0;
    private boolean isDialogShowing = false;
    /**
     * Set by event 1022 and cleared when a GPS check finds neither a new record nor a usable
     * accuracy.
     */
    private boolean is_step = false;
    /**
     * Set once event 1022 arrives and never cleared in this class; when it is false, finishing
     * sends an empty track list.
     */
    private boolean IS_GPS_DATA = false;
    GPSLevel mGPSLevel;
    private static final int CHECK_GPS_DELAY = 3;
    DecimalFormat df = new DecimalFormat("######0.00");
    boolean IsPostRunFinish = false;

    private boolean is_draw_line;
    private MapList.DataBean mItemsBean1;

    public static void start(Context context) {
        Intent intent = new Intent(context, FreeRunningActivity.class);
        context.startActivity(intent);
    }

    private void getArgs() {
        FreeRunRecord mFreeRunRecord = SugarRecord.last(FreeRunRecord.class);
        if (mFreeRunRecord == null) return;

    }


    @Override
    protected boolean isApplyButterKnife() {
        return true;
    }

    @Override
    protected boolean isApplyEventBus() {
        return true;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_free_running;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mSavedInstanceState = savedInstanceState;
        initPermissions();

    }


    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * Restores state from the database before starting the service, so the service receives the
     * restored duration and mileage rather than zeros.
     */
    @Override
    protected void initData() {
        SharedPreferenceUtils.saveFreeRunCode(this, true);
        // A start time already held is kept; only an empty one is filled with the current time.
        if (TextUtils.isEmpty(startTime)) {
            startTime = DateUtils.datetime();
        }
        KLog.e("开始时间：" + startTime);
        setSwipeBackEnable(false);
        // Puts the user's sign into OkHttp's common parameters, so later requests made through
        // OkHttpUtils, such as the end-of-run upload, can carry it.
        OkHttpUtils.getInstance().getCommonParams().put("sign", UserInfo.instance().getSign(this));
        getArgs();
        points = new ArrayList<>();
        mFreeRunRecordList = new ArrayList<>();
        // If listAll throws, the list stays empty, so the size check below is still valid.
        try {
            mFreeRunRecordList = FreeRunRecord.listAll(FreeRunRecord.class);
        } catch (Exception e) {
            KLog.d("Exception", "Exception," + e.getMessage());
        }
        if (mFreeRunRecordList.size() > 0) {
            // Each record gives one point, with w as the latitude and j as the longitude, in
            // stored order.
            for (FreeRunRecord mFreeRunRecord : mFreeRunRecordList) {
                points.add(new LatLng(mFreeRunRecord.w, mFreeRunRecord.j));
            }
            // The newest record supplies duration and mileage. Its s value fills the pace view
            // until the next event overwrites it with pace.
            FreeRunRecord mFreeRunRecord = SugarRecord.last(FreeRunRecord.class);
            Duration = mFreeRunRecord.time;
            mThisRunMileage = (mFreeRunRecord.ThisRunMileage);
            tv_Speed.setText(mFreeRunRecord.s + "");
            mTvDistance.setText(mFreeRunRecord.ThisRunMileage);
        }

        startTrainingService();
        OSlimitGuide.OSlimitGuide(this);
        expandableAnimator = new ExpandableAnimator(mTitlebar, mLayoutDetail);
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        this.registerReceiver(mReceiver, mFilter);
        mGPSLevel = new GPSLevel(mGPSStatus);
        mTextToSpeecher = TextToSpeecher.getSingleton(this);

    }

    @Override
    protected void onDestroy() {
        // deactivate stops and releases the location client before the receiver is unregistered.
        mapView.onDestroy();
        deactivate();
        unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
                if (netInfo == null || !netInfo.isAvailable()) {
                    return;
                }
                netInfo.getTypeName();
            }
        }
    };

    private void startTrainingService() {
        Intent startIntent = new Intent(this, FreeTrainingService.class);
        startIntent.putExtra("isRunning", runState);
        startIntent.putExtra("Time", Duration);
        // The mileage string must parse as a number, and it is multiplied by 1000, so "1.25" is
        // sent as 1250.0. The default "0" sends 0.0.
        startIntent.putExtra("ThisRunMileage", Double.parseDouble(mThisRunMileage) * 1000);
        startService(startIntent);
    }

    @Override
    protected void initView() {
        initMap();
        // A duration of 0 moves both buttons off-screen at once, so the drag listener and the stop
        // click can later slide them in and out.
        mFinishRun.animate().translationX(-1000).setInterpolator(new AccelerateInterpolator(2)).setDuration(0).start();//设置动画
        mStop.animate().translationX(1000).setInterpolator(new AccelerateInterpolator(2)).setDuration(0).start();
        mStop.setVisibility(View.VISIBLE);
        mFinishRun.setVisibility(View.VISIBLE);

        // When the drag ends, both buttons slide in, the panel moves down 300 dp, running stops
        // and event 101 is posted; the new point list makes the next segment a separate line.
        mSlidingLayout.setOnFinshDragListener(new SlidingLayout.OnFinshDragListener() {
            @Override
            public void onFinshDragDone() {
                mFinishRun.animate().translationX(0).setInterpolator(new DecelerateInterpolator(2)).setDuration(800).start();//设置动画
                mStop.animate().translationX(0).setInterpolator(new DecelerateInterpolator(2)).setDuration(800).start();
                mSlidingLayout.animate().translationY(DensityUtils.dip2px(getBaseContext(), 300)).setDuration(800).start();
                runState = false;
                EventAction<FreeRunRecord> mEventAction = new EventAction<>(101);
                EventBus.getDefault().post(mEventAction);
                points = new ArrayList<LatLng>();

            }
        });
        // Asks to open the system location settings when GPS is off; cancelling does nothing.
        if (!GPSUtils.isOPen(this)) {
            showgpsDialog();
        }
    }


    /**
     * The result arrives in onGranted or onDenied.
     */
    private void initPermissions() {
        Acp.getInstance(this).
                request(
                        new AcpOptions.
                                Builder().
                                setPermissions(Manifest.permission.ACCESS_FINE_LOCATION).
                                build(), this);
    }

    private void showgpsDialog() {
        new CommonDialog(FreeRunningActivity.this).builder().setTitle("GPS未打开").
                setContentMsg("打开GPS才可以正常使用“星途”，是否打开？").
                setPositiveBtn("确定", new CommonDialog.OnPositiveListener() {
                    @Override
                    public void onPositive(View v) {
                        goGpsSetting();

                    }
                }).
                setNegativeBtn("取消", new CommonDialog.OnNegativeListener() {
                    @Override
                    public void onNegative(View v) {

                    }
                }).show();
    }

    private void goGpsSetting() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, 10333);
    }

    @Override
    protected void setListener() {
    }

    /**
     * The back key is consumed, so the run can be left only through the finish button.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void initMap() {
        // mapView.onCreate has to run before getMap, and the saved state is forwarded so the map
        // can restore itself.
        mapView.onCreate(mSavedInstanceState);
        if (aMap == null) {
            aMap = mapView.getMap();
            // On map load, the last fix known to the location client is pushed to the dot, the
            // camera zooms to it at two levels below the maximum, and the points loaded so far are
            // drawn. This reads mlocationClient, which is created in activate.
            aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
                @Override
                public void onMapLoaded() {
                    aMap.showMapText(true);
                    aMap.showBuildings(false);
                    ///获取上次的位置
                    AMapLocation lastKnownLocation = mlocationClient.getLastKnownLocation();
                    if (lastKnownLocation != null) {
                        if (mLocationLinstener != null) {
                            mLocationLinstener.onLocationChanged(lastKnownLocation);
                        }
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude()), aMap.getMaxZoomLevel() - 2f));
                    }
                    DrawRideTraceTotal(runState);

                }
            });
            mUiSettings = aMap.getUiSettings();
            mUiSettings.setLogoPosition(2);
            mUiSettings.setZoomControlsEnabled(false);
            mUiSettings.setTiltGesturesEnabled(false);
            mUiSettings.setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示，非必需设置。
            // Setting this class as the location source and then enabling my-location makes the
            // map call activate, which creates and starts the location client.
            aMap.setLocationSource(this);
            aMap.setMyLocationEnabled(true);
            aMap.setMyLocationType(AMap.LOCATION_TYPE_MAP_FOLLOW);
            setUpLocationStyle();
        }
    }

    /**
     * Dispatches on the event code: 99 is a timer tick, 102 carries a GPS FreeRunRecord, 104
     * carries accuracy, 1022 switches to step mode and 1023 carries step-based SaveRunDateEntity
     * data.
     */
    @Override
    protected void onEventComing(EventAction event) {
        switch (event.eventCode) {
            case 99:
                updateTime(event);
                break;
            case 102:
                tvStepState.setVisibility(View.GONE);
                // A GPS record hides the step label, takes over mileage and steps, and appends its
                // point before the line is redrawn.
                FreeRunRecord data = (FreeRunRecord) event.data;
                mThisRunMileage = data.ThisRunMileage;
                steps = data.steps;
                points.add(new LatLng(data.w, data.j));
                FreeRunRecord mRecord = FreeRunRecord.last(FreeRunRecord.class);
                // Outside step mode, the newest stored record gets t set to 0 and is saved. Inside
                // this branch mRecord is never null, so the line is always drawn dashed.
                if (!is_step && mRecord != null) {

                    if (mRecord != null) {
                        mRecord.t = 0;
                        mRecord.save();
                    }
                    DrawRideTraceTotal(mRecord == null ? runState : false);
                } else {

                    DrawRideTraceTotal(runState);
                }


                // Reuses the client's last known location object, overwritten with the record's
                // coordinates, to move the dot. This relies on mlocationClient and the listener
                // both being set.
                AMapLocation loc = mlocationClient.getLastKnownLocation();
                if (loc != null) {
                    loc.setLatitude(data.w);
                    loc.setLongitude(data.j);
                    mLocationLinstener.onLocationChanged(loc);
                }
                mSpeed = data.s;
                tv_Speed.setText(data.pace + "");
                DecimalFormat mDecimalFormat = new DecimalFormat("0.00");
                // ThisRunMileage must parse as a double; "1.2345" is shown as "1.23".
                mTvDistance.setText(mDecimalFormat.format(Double.valueOf(data.ThisRunMileage)));
                EventAction<Boolean> mEventAction = new EventAction<Boolean>(1026, false);
                EventBus.getDefault().post(mEventAction);
                break;
            case EventAction.ACTION_RUN_FINISH:
                KLog.d("ACTION_RUN_FINISH", "ACTION_RUN_FINISH");
                if (!IsFinish) {
                    if (!IsPostRunFinish) {

                    }
                }
                break;
            case 104:
                accuracy = (Float) event.data;
                KLog.d("gps accuracy:", accuracy);
                mGPSLevel.setGPSStatusLevel(accuracy);

                break;
            case 1022:
                // Only the first 1022 event while not in step mode starts a new point list. Later
                // ones just refresh the flags and clear step_gps_code.
                if (!is_step) {
                    run_Step_State = true;
                    points = new ArrayList<LatLng>();
                }
                IS_GPS_DATA = true;
                is_step = true;
                step_gps_code = 0;
                SharedPreferenceUtils.saveFreeNoGPSStateDataCode(this, 2);
                break;
            case 1023:
                EventAction<Boolean> gpsStateAction = new EventAction<Boolean>(1026, true);
                EventBus.getDefault().post(gpsStateAction);
                // Stores 1 only while no 1022 event has been seen; once one arrives, the stored
                // value stays 2.
                if (!IS_GPS_DATA) {
                    SharedPreferenceUtils.saveFreeNoGPSStateDataCode(this, 1);
                }
                tvStepState.setVisibility(View.VISIBLE);
                is_draw_line = true;
                // Step data updates only the text views and fields; the map and point list are
                // left as they are.
                SaveRunDateEntity stepData = (SaveRunDateEntity) event.data;
                mThisRunMileage = stepData.mThisRunMileage + "";
                steps = stepData.countSteps;
                mSpeed = stepData.s;
                tv_Speed.setText(stepData.pace + "");
                DecimalFormat mDecimalFormat2 = new DecimalFormat("0.00");
                mTvDistance.setText(mDecimalFormat2.format(stepData.getmThisRunMileage()) + "");
                break;
        }


    }

    /**
     * Restarts the track from the newest stored GPS point as a dashed line. It acts only when that
     * record has positive w and j, the run is not paused and GPS data has been seen. For example,
     * w = 30.5 and j = 120.1 makes a one-point list at that spot, and the dot moves there.
     */
    private void saveDottedLine() {
        FreeRunRecord mRecord = FreeRunRecord.last(FreeRunRecord.class);
        if (mRecord != null && mRecord.w > 0 && mRecord.j > 0) {
            if (runState && IS_GPS_DATA) {
                mRecord.t = 0;
                mRecord.save();
                run_Step_State = false;
                points = new ArrayList<LatLng>();
                points.add(new LatLng(mRecord.w, mRecord.j));
                DrawRideTraceTotal(run_Step_State);
                AMapLocation loc = mlocationClient.getLastKnownLocation();
                if (loc != null) {
                    loc.setLatitude(mRecord.w);
                    loc.setLongitude(mRecord.j);
                    mLocationLinstener.onLocationChanged(loc);
                }
            }


        }
    }

    /**
     * Draws the current point list as a new polyline on top of earlier ones. The style is chosen
     * by the argument: true gives a solid, semi-transparent red gradient line, and false gives a
     * dashed line in the track colour and clears is_draw_line.
     */
    private void DrawRideTraceTotal(boolean run_step_state) {
        try {
            // On an empty list, get(0) throws and is swallowed, so the start marker appears only
            // after the first point. setMarkStart then never moves it.
            setMarkStart(points.get(0));

        } catch (Exception e) {

        }
        if (TotalLine != null) {
            // With 15 points or fewer, the previous polyline stays on the map under the new one;
            // only longer lists remove it first.
            if (points.size() > 15) {
                TotalLine.remove();
            }
        }
        PolylineOptions mPolylineOptions = new PolylineOptions();
        mPolylineOptions.addAll(points);
        mPolylineOptions.visible(true).width(15).zIndex(200);
        if (run_step_state) {
            mPolylineOptions.setDottedLine(false);//是否用虚线
            mPolylineOptions.color(Color.argb(122, 255, 0, 0));
            mPolylineOptions.useGradient(true);
        } else {
            mPolylineOptions.setDottedLine(true);//是否用虚线
            mPolylineOptions.color(getResources().getColor(R.color.track_line_62));
            mPolylineOptions.useGradient(false);
            is_draw_line = false;
        }
        TotalLine = aMap.addPolyline(mPolylineOptions);
    }

    private int step_gps_code = 0;

    /**
     * Called once per timer event. Outside step mode, after a failed GPS check has set
     * step_gps_code to 1, every tick saves mileage and steps to preferences, posts 1021 and
     * restarts the dashed line, until a 1022 event resets the code.
     */
    private void updateTime(EventAction event) {
        if (!is_step) {
            if (step_gps_code == 1) {
                SharedPreferenceUtils.saveFreeRunData(this, mThisRunMileage, steps);
                EventAction<Boolean> mEventAction = new EventAction<Boolean>(1021, true);
                EventBus.getDefault().post(mEventAction);
                saveDottedLine();

            }

        }
        // The event data must be a TimerTask2; its time becomes the run duration and the HMS clock
        // text.
        TimerTask2 timerTask = (TimerTask2) event.data;
        KLog.d(timerTask.time);
        Duration = timerTask.time;
        mTime.setText(TimerTask2.getFormatedTimeHMS(Duration));

        checkGPSLong++;


        // Every third tick is a GPS check. For example, if the newest id is 57 both now and at the
        // last check, and accuracy is -1 or 40, step mode is cleared and step_gps_code becomes 1.
        // If the id is now 58, or the accuracy is 12, nothing changes.
        if (checkGPSLong == CHECK_GPS_DELAY) {
            FreeRunRecord thisFreeRun = FreeRunRecord.last(FreeRunRecord.class);
            long thisId = thisFreeRun == null ? 0 : thisFreeRun.getId();
            KLog.e("thisId >>>> " + thisId);
            KLog.e("accuracy >>>> " + accuracy);
            KLog.e("checkGPSLong >>>> " + checkGPSLong);
            if (thisId == lastDBId && (accuracy == -1f || accuracy > 30)) {
                is_step = false;
                step_gps_code = 1;
            } else if (thisId != lastDBId || accuracy != -1f && !(accuracy > 30)) {
                checkGPSLong = 0;
            }
            // Whatever the outcome, the counter and accuracy are reset and the current id is kept,
            // so each check looks only at the last three ticks.
            checkGPSLong=0;
            accuracy = -1f;
            lastDBId = thisId;
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        mapView.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    private void setMarkStart(LatLng latlng) {
        // Only the first call adds a marker; later positions are ignored.
        if (mMarkStart == null) {
            MarkerOptions mMarkerOptions = new MarkerOptions();
            mMarkerOptions.position(latlng);
            mMarkerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.run_start));
            mMarkStart = aMap.addMarker(mMarkerOptions);
        }
    }

    /**
     * Uses a custom dot icon with no stroke and a fully transparent accuracy circle.
     */
    private void setUpLocationStyle() {
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.icon_map_dot));
        myLocationStyle.strokeWidth(0);
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(0);
        aMap.setMyLocationStyle(myLocationStyle);
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Only fixes with error code 0 are used. The first one with accuracy under 200 stops the
        // client, so after that the dot moves only through the event handlers.
        if (amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                if (amapLocation.getAccuracy() < 200) {
                    mlocationClient.stopLocation();
                }
                if (mLocationLinstener != null) {
                    mLocationLinstener.onLocationChanged(amapLocation);
                }
                // Each accepted fix recentres the camera at two levels below the maximum zoom.
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude()), aMap.getMaxZoomLevel() - 2f));
            }
        }
    }

    @Override
    public void activate(OnLocationChangedListener mOnLocationChangedListener) {
        KLog.d("activate", "activate");
        mLocationLinstener = mOnLocationChangedListener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            mLocationOption.setKillProcess(true);

            mlocationClient.setLocationListener(this);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // A fix is requested every 2000 ms in high-accuracy mode. Location starts once the
            // options are set.
            mLocationOption.setInterval(2000);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();

        }

    }

    @Override
    public void deactivate() {
        mLocationLinstener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }


    CommonDialog commonDialog;

    /**
     * The zoom control toggles the title bar and detail panel through the expandable animator, and
     * tips opens a guide page in WebActivity.
     */
    @OnClick({R.id.zoomcontrol, R.id.tips, R.id.stop, R.id.finish_run})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.zoomcontrol:
                expandableAnimator.anim();
                break;
            case R.id.tips:
                Intent mIntent = new Intent(this, WebActivity.class);
                mIntent.putExtra("KEY_BROWSE_URL", "https://guide.example/run/gps_tips?a=1");
                mIntent.putExtra("KEY_SHARE_URL", "");
                startActivity(mIntent);
                break;
            // Resuming reverses the pause: running is set again, the panel slides back, both
            // buttons leave the screen, event 100 is posted and a new segment starts.
            case R.id.stop:
                runState = true;
                mSlidingLayout.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2)).setDuration(800).start();
                mFinishRun.animate().translationX(-1000).setInterpolator(new DecelerateInterpolator(2)).setDuration(800).start();//设置动画
                mStop.animate().translationX(1000).setInterpolator(new DecelerateInterpolator(2)).setDuration(800).start();//设置动画
                EventAction<FreeRunRecord> mEventAction = new EventAction<>(100);
                EventBus.getDefault().post(mEventAction);
                points = new ArrayList<LatLng>();

                break;
            case R.id.finish_run:
                new CommonDialog(this).builder().setTitle("温馨提示").
                        setContentMsg("是否结束本次运动").
                        setNegativeBtn("取消", new CommonDialog.OnNegativeListener() {
                            @Override
                            public void onNegative(View v) {

                            }
                        }).
                        setPositiveBtn("确定", new CommonDialog.OnPositiveListener() {
                    @Override
                    public void onPositive(View v) {
                        // Event 1025 is posted only when no GPS data was seen in this run.
                        if (!IS_GPS_DATA) {
                            EventAction<Boolean> mEventAction = new EventAction<Boolean>(1025, false);
                            EventBus.getDefault().post(mEventAction);
                        }
                        mItemsBean1 = new MapList.DataBean();

                        mItemsBean1.setUseTime(Duration);
                        mItemsBean1.setMileage(Double.parseDouble(mThisRunMileage));
                        mItemsBean1.setEndTime(System.currentTimeMillis() / 1000);
                        mItemsBean1.setIsSuccess(IsFinish);
                        mItemsBean1.setStep(steps);


                        // The serializer writes each record as a JSON object with the six listed
                        // fields, in that order.
                        Gson gson = new GsonBuilder()
                                .registerTypeAdapter(FreeRunRecord.class, (JsonSerializer<FreeRunRecord>) (record, type, context) -> {
                                    // The same keys FreeRunRecocdTypeAdapter writes for the V2 records.
                                    JsonObject json = new JsonObject();
                                    json.addProperty("j", record.j);
                                    json.addProperty("w", record.w);
                                    json.addProperty("t", record.t);
                                    json.addProperty("s", record.s);
                                    json.addProperty("steps", record.steps);
                                    json.addProperty("ThisRunMileage", record.ThisRunMileage);
                                    return json;
                                })
                                .create();
                        try {
                            mFreeRunRecordList = FreeRunRecord.listAll(FreeRunRecord.class);
                        } catch (Exception e) {
                            mFreeRunRecordList = new ArrayList<>();
                        }

                        // TotalData is serialised with the serializer above before the list
                        // may be cleared. mdata is always built from the full record list.
                        String TotalData = gson.toJson(mFreeRunRecordList);
                        // The speed data passed to DataCheckHelper comes from the full record
                        // list, which is read again here so it includes every record saved during
                        // the run.
                        String mdata = DataCheckHelper.getInstance().free(mFreeRunRecordList);
                        if (!IS_GPS_DATA) {
                            mFreeRunRecordList.clear();
                            // Gson writes an emptied list as "[]", so a run without GPS data
                            // uploads and saves an empty track.
                            TotalData = gson.toJson(mFreeRunRecordList);
                        }

                        mItemsBean1.setSpeedData(mdata);

                        // The JSON sent to the server is also written to a file first.
                        MapDataFileUtil.saveFile(TotalData);


                        HttpManageV3000.endFreeRun(FreeRunningActivity.this, mdata, TotalData, new DialogCallback<FreeRunEndEntity>(FreeRunningActivity.this) {
                            @Override
                            public void onLogicSuccess(FreeRunEndEntity response) {
                                super.onLogicSuccess(response);
                                RunComplete mRunComplete = new RunComplete();
                                RunComplete.DataBase DataB = new RunComplete.DataBase();
                                DataB.CurrentRunMileage = response.getData().getCurrentRunMileage();
                                DataB.CurrentValidMileage = response.getData().getCurrentValidMileage();
                                DataB.DataCheck = response.getData().getSpeedData();
                                DataB.IsInvalid = response.getData().isIsInvalid();
                                DataB.IsShare = response.getData().isIsShare();
                                DataB.LastMileage = 0;
                                DataB.MaxMileage = 0;
                                DataB.OneMoney = 0;
                                DataB.Success = false;
                                mItemsBean1.setSpeedData(response.getData().getSpeedData());
                                mItemsBean1.setShare(response.getData().isIsShare());
                                mRunComplete.setData(DataB);
                                // Event 7 is posted before the result screen starts and before
                                // this activity finishes.
                                EventAction<FreeRunRecord> mEventAction = new EventAction<>(7);
                                EventBus.getDefault().post(mEventAction);
                                RunResultActivity.start(FreeRunningActivity.this, mItemsBean1, mRunComplete, RunType.FREE_RUN);
                                try {
                                    int count = FreeRunRecord.deleteAll(FreeRunRecord.class);
                                    SharedPreferenceUtils.clear(FreeRunningActivity.this, "KRY_FREE_RUN_DATA");
                                    KLog.e("删除数据库："+count);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                FreeRunningActivity.this.finish();
                            }
                        });

                    }
                }).show();
                break;
        }
    }


    @Override
    public void onGranted() {
//定位权限已通过
    }

    @Override
    public void onDenied(List<String> permissions) {
        new CommonDialog(FreeRunningActivity.this).builder().setTitle("提示").
                setContentMsg("您已经拒绝星途GPS权限，稍候可前往" + " 手机管家->应用权限管理->星途-> " + "进行设置").
                setMiddleBtn("知道了", new CommonDialog.OnMiddleListener() {
                    @Override
                    public void onMiddle(View v) {

                    }
                }).show();
    }
}
