/*
 * Runs the live outdoor-run screen on an AMap map, turning EventBus actions into timer, distance,
 * pace, GPS-level and trace updates, and starting TrainingService with the current run values as
 * extras. Run values are restored from stored RunRecord rows when any exist; otherwise getArgs
 * reads them from the saved plan data. The points list holds only the current trace segment and is
 * replaced on pause, resume and GPS/step switches, and DrawRideTraceTotal draws it as a solid or
 * dotted polyline. Finishing serializes the records, calls completePlan and then endPlan (or
 * endPlan alone once the goal is met), opens RunResultActivity, deletes every RunRecord row and
 * closes the screen.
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
import android.support.annotation.Nullable;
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
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.BaseRequest;
import com.telvovel.android.R;
import com.telvovel.android.data.RunType;
import com.telvovel.android.dialog.CommonDialog;
import com.telvovel.android.entity.MapList;
import com.telvovel.android.entity.RunComplete;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.entity.run.RunRecord;
import com.telvovel.android.entity.run.SaveRunDateEntity;
import com.telvovel.android.entity.run.StartPlanEntity;
import com.telvovel.android.net.PlanHttpManager;
import com.telvovel.android.net.callback.DialogCallback;
import com.telvovel.android.service.TrainingService;
import com.telvovel.android.ui.activity.WebActivity;
import com.telvovel.android.ui.activity.base.BaseActivity;
import com.telvovel.android.util.DataCheckHelper;
import com.telvovel.android.util.DensityUtils;
import com.telvovel.android.util.ExpandableAnimator;
import com.telvovel.android.util.GPSLevel;
import com.telvovel.android.util.GPSUtils;
import com.telvovel.android.util.MapDataFileUtil;
import com.telvovel.android.util.OSlimitGuide;
import com.telvovel.android.util.StringUtils;
import com.telvovel.android.util.TextToSpeecher;
import com.telvovel.android.util.TimerTask2;
import com.telvovel.android.util.acp.Acp;
import com.telvovel.android.util.acp.AcpListener;
import com.telvovel.android.util.acp.AcpOptions;
import com.telvovel.android.util.gson.RunRecocdTypeAdapter;
import com.telvovel.android.util.sharedpreference.SharedPreferenceUtils;
import com.telvovel.android.util.sharedpreference.UserInfo;
import com.telvovel.android.widget.TitleBarView;
import com.telvovel.slideview.SlidingLayout;
import com.orm.SugarRecord;
import com.socks.library.KLog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

// 户外运动界面
public class OnRunningActivity extends BaseActivity implements AMapLocationListener, LocationSource, AcpListener {
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.zoomcontrol)
    ImageView mZoomcontrol;
    @BindView(R.id.layoutWalkingKM)
    View mLayoutWalkingKM;
    @BindView(R.id.time)
    TextView mTime;
    /**
     * Despite its name, this label shows the pace from each record, or the s value when a run is
     * restored.
     */
    @BindView(R.id.RunMileage)
    TextView tv_Speed;
    /**
     * Shows singleMoney, set in initView.
     */
    @BindView(R.id.Mileage)
    TextView mMoney;
    @BindView(R.id.tvdistance)
    TextView mTvDistance;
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
    @BindView(R.id.titlebar)
    TitleBarView mTitlebar;
    private AMap aMap;
    private UiSettings mUiSettings;//定义一个UiSettings对象
    private LocationSource.OnLocationChangedListener mLocationLinstener;//声明mListener对象，定位监听器
    private Marker mMarkStart;
    private ExpandableAnimator expandableAnimator;
    /**
     * -1 means no accuracy reading since the last GPS check. Event 104 sets it, and updateTime
     * resets it every CHECK_GPS_DELAY ticks, so each check window only sees readings received
     * inside it.
     */
    Float accuracy = -1f;

    public static final String KEY_UNITID = "UnitId_data";
    public static final String KEY_PROJECTID = "projectId_data";
    public static final String KEY_NEEDMILEAGE = "NeedMileage_data";
    public static final String KEY_SINGLEMONEYDATA = "singleMoney_data";
    private static final String KEY_DATA = "data";
    /**
     * Compared with checkGPSLong, which updateTime increments once per timer event (code 99).
     */
    private static final int CHECK_GPS_DELAY = 3;//每 3 次计时检查一次 GPS 数据

    /**
     * mThisRunMileage is kept as text in kilometres and parsed with Double.parseDouble in several
     * places, so it must always hold a number; it is multiplied by 1000 before it goes to the
     * service.
     */
    private String mSpeed = "0.00";
    private String mThisRunMileage = "0";
    /**
     * Elapsed run time taken from the TimerTask2 in each timer event; also sent to the service as
     * "Time" and stored in the result as use time.
     */
    private long Duration = 0;
    /**
     * Also sent to the service as "isRunning", and it picks the solid or dotted style when a trace
     * is drawn.
     */
    private boolean runState = true;//true = 开始，false = 暂停
    private boolean run_Step_State = false;//false = gps，true = step
    private boolean ISFull = true;
    /**
     * Set from the server's Success flag or by showRunFinishDialog. Once true, onResume stops
     * posting event 103, ACTION_RUN_FINISH does nothing, and the finish button goes straight to
     * endPlan.
     */
    private Boolean isFinish = false;
    public List<LatLng> points;//线路位置信息集合
    private Polyline TotalLine;//运动轨迹
    private int steps;
    /**
     * LastMileage from the latest completion response; endPlan copies it into the result object
     * before it opens the result screen.
     */
    private double lastMileage=0;
    private AMapLocationClient mlocationClient = null;
    private AMapLocationClientOption mLocationOption = null;
    private boolean isInstallApp = false;
    /**
     * Counts timer ticks from 0 up to CHECK_GPS_DELAY; it is reset to 0 at each check.
     */
    private long checkGPSLong=0;
    /**
     * Id of the newest RunRecord at the previous GPS check. An equal id at the next check means no
     * new position row was stored in that window.
     */
    private long lastDBId=0;
    private boolean isDialogShowing=false;


    private int current_index = 255;
    /**
     * Set by event 1022. updateTime clears it when a check finds no new row and no good accuracy,
     * and that also re-enables the per-tick dotted-line handling.
     */
    private boolean is_step = false;
    /**
     * Only ever set to true, and only by event 1022. While it is false, event 1023 stores no-GPS
     * code 1, and finishing treats the run as steps only: event 1025 is posted and an empty
     * position list is uploaded.
     */
    private boolean IS_GPS_DATA = false;

    private boolean is_draw_line = false;
    /**
     * updateTime's GPS check sets it to 1, and event 1022 sets it back to 0.
     */
    private int step_gps_code = 0;  //0 , 初始化值, 1, 表示drawStepLine

    private String singleMoney;
    private String MapId;
    /**
     * Target distance in kilometres. A failed completion response replaces it with the server's
     * LastMileage before the service is restarted.
     */
    private double mNeedMileage;
    private int PurposeRunId;


    /**
     * Formats kilometres with two decimals, e.g. 3.456 becomes "3.46" and 2 becomes "2.00".
     */
    DecimalFormat df = new DecimalFormat("######0.00");

    public static void start(Context context) {
        context.startActivity(new Intent(context, OnRunningActivity.class));
    }

    /**
     * The saved state is kept because initMap has to pass it to mapView.onCreate. The
     * fine-location permission is requested right away, and its result arrives in
     * onGranted/onDenied.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
        initPermissions();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // If the target is reached while the goal is still not confirmed, event 103 is posted
        // again each time the screen returns to the foreground.
        if (Double.parseDouble(mThisRunMileage) >= mNeedMileage && !isFinish) {
            EventAction eventAction = new EventAction(103);
            EventBus.getDefault().post(eventAction);

        }

    }

    /**
     * True from onBefore to onAfter of the completion request started by ACTION_RUN_FINISH, so
     * repeated finish events while a request is open send no duplicate.
     */
    boolean IsPostRunFinish = false;

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void initData() {
        setSwipeBackEnable(false);
        // Adds the user's sign to OkHttpUtils' common parameters, so every later request in this
        // screen carries it.
        OkHttpUtils.getInstance().getCommonParams().put("sign", UserInfo.instance().getSign(this));
        // getArgs fills the plan fields only when no RunRecord exists. When records do exist, the
        // block below overwrites those fields from the last record.
        getArgs();
        points = new ArrayList<>();
        mRunRecordList = new ArrayList<>();
        // If listAll throws, the empty list built just above stays in place and the run starts
        // with no restored trace.
        try {
            mRunRecordList = RunRecord.listAll(RunRecord.class);
        } catch (Exception e) {
            KLog.d("Exception", "Exception,"+e.getMessage());
        }
        // Rebuilds the trace from every stored record, with w as latitude and j as longitude. The
        // last record supplies elapsed time, mileage, money, unit id, project id and target.
        if (mRunRecordList.size()>0) {
            for (RunRecord mRunRecord : mRunRecordList) {
                points.add(new LatLng(mRunRecord.w, mRunRecord.j));
            }
            RunRecord last = SugarRecord.last(RunRecord.class);
            Duration = last.time;
            mThisRunMileage = last.ThisRunMileage;
            singleMoney = last.singleMoney;
            MapId = last.UnitId;
            PurposeRunId = (int) last.projectid;
            mNeedMileage = Double.parseDouble(last.NeedMileage);
            tv_Speed.setText(last.s+"");
            mTvDistance.setText(last.ThisRunMileage);
        }
        // Started only after the values above are known, because the service receives them as
        // intent extras.
        startTrainingService();
        OSlimitGuide.OSlimitGuide(this);
        expandableAnimator = new ExpandableAnimator(mTitlebar, mLayoutDetail);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered here and unregistered in onDestroy; the two calls must stay paired, or
        // unregisterReceiver throws.
        this.registerReceiver(mReceiver, intentFilter);
        mGPSLevel = new GPSLevel(mGPSStatus);
        mTextToSpeecher = TextToSpeecher.getSingleton(this);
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
    protected int getContentView() {
        return R.layout.activity_on_running;
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        // Stops and destroys the location client before the receiver is removed and the activity
        // is torn down.
        deactivate();
        this.unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    private void startTrainingService() {
        Intent trainingServiceIntent = new Intent(this, TrainingService.class);
        KLog.d("startTrainingService",PurposeRunId);
        trainingServiceIntent.putExtra("projectId", PurposeRunId);
        trainingServiceIntent.putExtra("NeedMileage", mNeedMileage);
        trainingServiceIntent.putExtra("isRunning", runState);
        trainingServiceIntent.putExtra("Time", Duration);
        // Kilometres to metres, e.g. "1.25" becomes 1250.0.
        trainingServiceIntent.putExtra("ThisRunMileage", Double.parseDouble(mThisRunMileage) * 1000);
        trainingServiceIntent.putExtra("UnitId", MapId);
        trainingServiceIntent.putExtra(KEY_SINGLEMONEYDATA, singleMoney);
        startService(trainingServiceIntent);
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void initTitle() {
        mTitlebar.initOnlyTitle("目标里程：" + StringUtils.decimalFormat(mNeedMileage) + "公里");
    }

    @Override
    protected void initView() {
        initMap();

        // A duration of 0 moves both buttons off-screen at once, finish to the left and stop to
        // the right. They stay "visible" but hidden until a drag finishes and slides them back.
        mFinishRun.animate().translationX(-1000f).setInterpolator(new AccelerateInterpolator(2.0f)).setDuration(0).start();
        mStop.animate().translationX(1000f).setInterpolator(new AccelerateInterpolator(2.0f)).setDuration(0).start();
        mStop.setVisibility(View.VISIBLE);
        mFinishRun.setVisibility(View.VISIBLE);

        // Finishing the drag pauses the run: the buttons slide in, the sliding layout drops by 300
        // dp, event 101 is posted, and a new points list starts so the trace after resuming is not
        // joined to the old one.
        mSlidingLayout.setOnFinshDragListener(new SlidingLayout.OnFinshDragListener() {
            public void onFinshDragDone() {
                mFinishRun.animate().translationX(0f).setInterpolator(new DecelerateInterpolator(2.0f)).setDuration(800).start();
                mStop.animate().translationX(0f).setInterpolator(new DecelerateInterpolator(2.0f)).setDuration(800).start();
                mSlidingLayout.animate().translationY(DensityUtils.dip2px(getBaseContext(), 300)).setDuration(800).start();
                runState = false;
                EventAction eventAction = new EventAction(101);//暂停
                EventBus.getDefault().post(eventAction);
                points = new ArrayList<>();

            }
        });
        mMoney.setText(singleMoney);
        // Only offers to open the location settings; the run screen still loads when GPS is off.
        if (!GPSUtils.isOPen(OnRunningActivity.this)) {
            showgpsDialog();
        }
    }

    private void initPermissions() {
        Acp.getInstance(this).request(new AcpOptions.Builder().setPermissions(Manifest.permission.ACCESS_FINE_LOCATION).build(), this);
    }

    private void showgpsDialog() {
        new CommonDialog(OnRunningActivity.this).builder()
                .setTitle("GPS未打开")
                .setContentMsg("打开GPS才可以正常使用“示例运动”，是否打开？")
                .setPositiveBtn("确定", new CommonDialog.OnPositiveListener() {
                    @Override
                    public void onPositive(View v) {
                        goGpsSetting();
                    }
                })
                .setNegativeBtn("取消", new CommonDialog.OnNegativeListener() {
                    @Override
                    public void onNegative(View v) {
                    }
                }).show();
    }

    private void goGpsSetting() {
        // Opens the system location-source settings page with request code 10333.
        OnRunningActivity.this.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 10333);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed, so the screen can only be left through the finish flow, which
        // calls finish() in endPlan.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initMap() {
        mapView.onCreate(mSavedInstanceState);//在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，实现地图生命周期管理
        if (aMap == null) {
            aMap = mapView.getMap();
            // When the map has loaded, it centres on the client's last known location at two
            // levels below maximum zoom and draws the restored trace. This relies on activate
            // having already created mlocationClient.
            aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
                @Override
                public void onMapLoaded() {
                    aMap.showMapText(true);
                    aMap.showBuildings(false);
                    AMapLocation amapLocation = mlocationClient.getLastKnownLocation();
                    if (amapLocation != null) {
                        if (mLocationLinstener != null) {
                            mLocationLinstener.onLocationChanged(amapLocation);
                        }
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(amapLocation.getLatitude(),amapLocation.getLongitude()), aMap.getMaxZoomLevel() - 2.0f));
                    }
                    DrawRideTraceTotal(runState);
                }
            });
            mUiSettings = aMap.getUiSettings();//实例化UiSettings类对象
            mUiSettings.setLogoPosition(2);
            mUiSettings.setZoomControlsEnabled(false);//隐藏放大按钮和缩小按钮
            mUiSettings.setTiltGesturesEnabled(false);//改变视角
            mUiSettings.setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示
            // Registers this class as the location source; AMap then calls activate and
            // deactivate, which own the location client.
            aMap.setLocationSource(this);//通过aMap对象设置定位数据源的监听
            aMap.setMyLocationEnabled(true);//可触发定位并显示当前位置
            aMap.setMyLocationType(AMap.LOCATION_TYPE_MAP_FOLLOW);
            setUpLocationStyle();

        }
    }

    /**
     * Same action string as ConnectivityManager.CONNECTIVITY_ACTION, the only action registered in
     * initData.
     */
    private static final String ACTION_CONNECT_CHANGE = "android.net.conn.CONNECTIVITY_CHANGE";
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ACTION_CONNECT_CHANGE)) {
                ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                // When a usable network comes back and the target distance is reached, event 103
                // is posted. Unlike onResume, this does not check isFinish first.
                if (networkInfo != null && networkInfo.isAvailable()) {
                    String name = networkInfo.getTypeName();
                    if (Double.parseDouble(mThisRunMileage) >= mNeedMileage) {
                        EventAction eventAction = new EventAction(103);
                        EventBus.getDefault().post(eventAction);
                    }
                }
            }
        }
    };

    private List<RunRecord> mRunRecordList;

    @Override
    protected void onEventComing(EventAction action) {
        // Dispatches on the event code. Codes 99, 104, 1023 and 1026 carry meanings noted beside
        // them; the others are used only as posted or handled here.
        switch (action.eventCode) {
            case 99://计时更新
                updateTime(action);
                break;
            case 104://GPS 精度
                accuracy = (Float) action.data;
                KLog.d("gps accuracy:", accuracy);
                mGPSLevel.setGPSStatusLevel(accuracy);
                break;
            case 102:
                // Code 102 carries a stored RunRecord. It hides the step label, takes the mileage
                // and steps from the record, and appends its point to the current segment.
                tvStepState.setVisibility(View.GONE);
                RunRecord mRunRecord = (RunRecord) action.data;
                mThisRunMileage = mRunRecord.ThisRunMileage;
                steps = mRunRecord.steps;
                points.add(new LatLng(mRunRecord.w, mRunRecord.j));
                // Outside step mode, with a stored record present, the last row's t is reset to 0
                // and saved, and the trace is drawn with false, which means the dotted
                // track_line_62 style. In step mode, runState picks the style.
                RunRecord runRecord = RunRecord.last(RunRecord.class);
                if (!run_Step_State && runRecord != null) {
                    if (runRecord != null) {
                        runRecord.t=0;//重置
                        runRecord.save();
                    }
                    DrawRideTraceTotal(runRecord==null?runState:false);
                } else {
                    DrawRideTraceTotal(runState);
                }
                // This assumes the location client still exists; without a last known location the
                // dot is left as is. The
                // map dot is moved to the position from the service record, not to a fresh fix.
                AMapLocation amapLocation = mlocationClient.getLastKnownLocation();
                if (amapLocation != null) {
                    amapLocation.setLatitude(mRunRecord.w);
                    amapLocation.setLongitude(mRunRecord.j);
                    mLocationLinstener.onLocationChanged(amapLocation);
                }
                // Pace goes to the pace label and the record's mileage text to the distance label,
                // through df.
                mSpeed = mRunRecord.s;
                tv_Speed.setText(mRunRecord.pace + "");
                mTvDistance.setText(df.format(Double.valueOf(mRunRecord.ThisRunMileage)));
                EventBus.getDefault().post(new EventAction(1026, false));   //隐藏切换标志


                break;
            case 1022:
                // The first 1022 after GPS mode switches to step mode and starts a new segment;
                // repeats while already in step mode keep the current points.
                if (!is_step) {
                    run_Step_State=true;
                    points = new ArrayList<LatLng>();
                }
                IS_GPS_DATA = true;
                is_step = true;
                step_gps_code = 0;
                // Stores no-GPS state code 2. Case 1023 stores code 1 only while no 1022 has
                // arrived yet.
                SharedPreferenceUtils.saveNoGPSStateDataCode(this,2);
                break;
            case 1023://计步数据
                EventBus.getDefault().post(new EventAction(1026, true));   //显示切换标志
                if (!IS_GPS_DATA) {
                    SharedPreferenceUtils.saveNoGPSStateDataCode(this, 1);
                }
                tvStepState.setVisibility(View.VISIBLE);
                is_draw_line = true;
                // Step data only updates the labels and values used at finish; no point is added
                // and nothing is drawn.
                SaveRunDateEntity saveRunDateEntity = (SaveRunDateEntity) action.data;
                mThisRunMileage = saveRunDateEntity.mThisRunMileage + "";
                steps = saveRunDateEntity.countSteps;
                mSpeed = saveRunDateEntity.s;
                tv_Speed.setText(saveRunDateEntity.pace + "");
                mTvDistance.setText(new DecimalFormat("0.00").format(saveRunDateEntity.getmThisRunMileage()) + "");

                break;
            case EventAction.ACTION_RUN_FINISH:
                KLog.d("ACTION_RUN_FINISH", "ACTION_RUN_FINISH");
                // Skipped once the goal is confirmed or while a request is still open. The data
                // check is computed from the RunRecord rows for this project id.
                if (!isFinish && !IsPostRunFinish) {
                    String DataCheck= DataCheckHelper.getInstance().get(RunRecord.class,PurposeRunId);
                    PlanHttpManager.completePlan(MapId+"",PurposeRunId+"", DataCheck,
                            this, new DialogCallback<RunComplete>(this) {

                                @Override
                                public void onBefore(BaseRequest request) {
                                    super.onBefore(request);
                                    IsPostRunFinish=true;
                                }

                                @Override
                                public void onResponse(boolean isFromCache, RunComplete runComplete, Request request, @Nullable Response response) {
                                    super.onResponse(isFromCache, runComplete, request, response);
                                    if (runComplete == null) return;
                                    // On success the goal dialog is shown. Otherwise the remaining
                                    // LastMileage becomes the new target and the service is
                                    // started again with it.
                                    OnRunningActivity.this.isFinish = runComplete.getData().Success;
                                    OnRunningActivity.this.lastMileage = runComplete.getData().LastMileage;
                                    if (runComplete.getData().Success){
                                        showRunFinishDialog();
                                    }else {
                                        mNeedMileage = runComplete.getData().LastMileage;
                                        startTrainingService();
                                    }
                                }

                                @Override
                                public void onAfter(boolean isFromCache, @Nullable RunComplete runComplete, Call call, @Nullable Response response, @Nullable Exception e) {
                                    super.onAfter(isFromCache, runComplete, call, response, e);
                                    IsPostRunFinish=false;

                                }
                            });
                }
                break;
        }
    }

    /**
     * Only acts when the last record has positive w and j, the run is not paused, and GPS data has
     * been seen. It then starts a new segment at that record, draws it dotted (run_Step_State is
     * false here), and moves the location dot there.
     */
    private void saveDottedLine() {
        RunRecord runRecord = RunRecord.last(RunRecord.class);
        if (runRecord != null && runRecord.w > 0.0 && runRecord.j > 0.0 && runState && IS_GPS_DATA) {
            runRecord.t=0;//重置不处理
            runRecord.save();
            run_Step_State=false;
            points=new ArrayList<LatLng>();
            points.add(new LatLng(runRecord.w, runRecord.j));
            DrawRideTraceTotal(run_Step_State);
            AMapLocation amapLocation  = mlocationClient.getLastKnownLocation();
            if (amapLocation != null) {
                amapLocation.setLatitude(runRecord.w);
                amapLocation.setLongitude(runRecord.j);
                mLocationLinstener.onLocationChanged(amapLocation);
            }

        }

    }

    private TextToSpeecher mTextToSpeecher  ;
    @BindView(R.id.tv_step_state)
    TextView tvStepState;

    /**
     * The start marker is placed at the first point; on an empty list the exception from get(0) is
     * swallowed and no marker is added. The old polyline is removed only when there are more than
     * 15 points, so shorter lists draw a new line over the previous ones.
     */
    private void DrawRideTraceTotal(boolean is_run_gps) {   //轨迹绘制
        try {
            setMarkStart(points.get(0));
        } catch (Exception e) {
        }
        if (TotalLine != null && points.size() > 15) {
            TotalLine.remove();
        }
        PolylineOptions lineOptions = new PolylineOptions();
        lineOptions.addAll(points);
        lineOptions.visible(true).width(15).zIndex(200);
        // true gives a solid, half-transparent red line with gradient; false gives the dotted
        // track_line_62 line and clears is_draw_line.
        if (is_run_gps) {
            lineOptions.setDottedLine(false);
            lineOptions.color(Color.argb(122, 255, 0, 0));
            lineOptions.useGradient(true);
            if (!code) {
                current_index--;
            }
        } else {
            lineOptions.setDottedLine(true);
            lineOptions.color(getResources().getColor(R.color.track_line_62));
            lineOptions.useGradient(false);
            is_draw_line = false;
        }
        TotalLine = aMap.addPolyline(lineOptions);
    }

    /**
     * Sets isFinish before the dialog, so later 103 or finish events do not trigger it again, and
     * plays the goal-completed speech.
     */
    private void showRunFinishDialog(){
        isFinish = true;
        mTextToSpeecher.completed_goals();
        new CommonDialog(this).builder()
                .setTitle("提示")
                .setContentMsg("你已经达成目标")
                .setPositiveBtn("确定", new CommonDialog.OnPositiveListener() {
                    @Override
                    public void onPositive(View v) {

                    }
                })
                .show();
    }

    /**
     * On every tick while flagged (is_step false and step_gps_code 1), the run data is saved,
     * event 1021 is posted and saveDottedLine runs. This repeats until a 1022 clears the flag.
     */
    private void updateTime(EventAction action) {
        if ((!is_step) && (step_gps_code == 1)) {
            SharedPreferenceUtils.saveRunData(this, mThisRunMileage, steps);
            EventBus.getDefault().post(new EventAction(1021,true));
            saveDottedLine();
        }
        Duration = ((TimerTask2) action.data).time;
        mTime.setText(TimerTask2.getFormatedTimeHMS(Duration));
        checkGPSLong++;
        // Example: at the third tick, the last id was 40 and the newest is still 40 with accuracy
        // -1 or 45, so is_step becomes false and step_gps_code becomes 1. With newest id 41, or
        // accuracy 12, nothing is flagged.
        if (checkGPSLong == CHECK_GPS_DELAY) {
            RunRecord last = SugarRecord.last(RunRecord.class);
            long thisId = last == null ? 0 : last.getId();
            KLog.e("thisId >>>> " + thisId);
            KLog.e("accuracy >>>> " + accuracy);
            KLog.e("checkGPSLong >>>> " + checkGPSLong);
            checkGPSLong = 0;
            if (thisId == lastDBId&&(accuracy==-1||accuracy>30)) {//当前数据库没有增加
                is_step = false;  //恢复 is_step的状态
                step_gps_code=1;
            } else if(thisId != lastDBId||accuracy!=-1&&!(accuracy>30)){
                checkGPSLong = 0;
            }
            // Clears the reading and stores the id, so the next window starts from this point.
            accuracy = -1f;
            lastDBId = thisId;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        mapView.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Adds the marker only once. Later calls, even after points is replaced, leave it at the first
     * position it got.
     */
    private void setMarkStart(LatLng latLng) {
        if (mMarkStart == null) {
            mMarkStart = aMap.addMarker(new MarkerOptions().position(latLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.run_start)));
        }
    }

    /**
     * Uses a custom dot icon with no border and a fully transparent accuracy circle.
     */
    private void setUpLocationStyle() {
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.icon_map_dot));
        myLocationStyle.strokeWidth(0.0f);
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(0);
        aMap.setMyLocationStyle(myLocationStyle);
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    if (amapLocation.getAccuracy() < 200) {
                        mlocationClient.stopLocation();
                    }
                    if (mLocationLinstener != null) {
                        mLocationLinstener.onLocationChanged(amapLocation);
                    }
                    // Recentres on every accepted fix at two levels below maximum zoom.
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude()), aMap.getMaxZoomLevel()-2.0f));
                    //使用aMap.moveCamera(newLatLngZoom(LatLng,float)地图中心显示改位置,若没有定位mark，设置定位mark
                }
            }
        }

    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        KLog.d("activate", "activate");
        mLocationLinstener = onLocationChangedListener;
        if (mlocationClient == null) {
            //初始化定位
            mlocationClient = new AMapLocationClient(this);
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            mLocationOption.setKillProcess(true);
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置定位模式为高精度模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位间隔,单位毫秒,默认为2000ms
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

    @OnClick({R.id.zoomcontrol, R.id.finish_run, R.id.stop})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.zoomcontrol:
                expandableAnimator.anim();
                break;
            case R.id.stop:
                // Resuming: the layout slides back, both buttons leave the screen, event 100 is
                // posted, and a new segment starts.
                runState = true;
                mSlidingLayout.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2.0f)).setDuration(800).start();
                mFinishRun.animate().translationX(-1000f).setInterpolator(new DecelerateInterpolator(2.0f)).setDuration(800).start();
                mStop.animate().translationX(1000f).setInterpolator(new DecelerateInterpolator(2.0f)).setDuration(800).start();
                EventAction eventAction = new EventAction(100);//开始
                EventBus.getDefault().post(eventAction);
                points = new ArrayList<>();
                break;
            case R.id.finish_run:
                String mTip = "目标里程还没有完成哦";
                String mSuccess = "是否结束本次运动";
                // With neither the goal confirmed nor the target distance reached, the failure
                // speech plays and the dialog warns that the target is not met (the first string
                // is the message, the second the title). Otherwise a neutral title asks to end the
                // run.
                if (!(isFinish || Double.valueOf(mThisRunMileage) >= mNeedMileage)) {
                    mTextToSpeecher.failure_over();
                }else {
                    mSuccess = "提示";
                    mTip = "是否结束本次运动";
                }
                new CommonDialog(OnRunningActivity.this).builder()
                        .setTitle(mSuccess)
                        .setContentMsg(mTip)
                        .setNegativeBtn("取消", null)
                        .setPositiveBtn("确定", new CommonDialog.OnPositiveListener() {
                            @Override
                            public void onPositive(View v) {
                                if(!IS_GPS_DATA){   //纯步
                                    EventBus.getDefault().post(new EventAction(1025,false));
                                }
                                mapData = new MapList.DataBean();
                                mapData.setUseTime(Duration);
                                mapData.setMileage(Double.parseDouble(mThisRunMileage));
                                mapData.setMoney(Double.parseDouble(singleMoney));
                                mapData.setStep(steps);
                                // End time in whole seconds since the epoch.
                                mapData.setEndTime(System.currentTimeMillis() / 1000L);
                                mapData.setIsSuccess(isFinish);

                                Gson gson = new GsonBuilder().registerTypeAdapter(RunRecord.class,
                                        new RunRecocdTypeAdapter()).create();
                                try {
                                    mRunRecordList = RunRecord.listAll(RunRecord.class);//获取运动轨迹
                                }  catch (Exception e) {
                                    mRunRecordList = new ArrayList<>();
                                }
                                // The check value is computed from the full record list before a
                                // steps-only run clears it, so such a run uploads an empty
                                // position list with a check from all records.
                                String position = gson.toJson(mRunRecordList);
                                String dataCheck = DataCheckHelper.getInstance().get(mRunRecordList);
                                if(!IS_GPS_DATA){   //纯步
                                    mRunRecordList.clear();
                                    position = gson.toJson(mRunRecordList);
                                }

                                // The trace JSON is written to a file before any request is sent.
                                MapDataFileUtil.saveFile(position);
                                // With the goal already confirmed, only endPlan is called.
                                // Otherwise completePlan runs first and then chains into endPlan.
                                if (isFinish) {
                                    endPlan(position, dataCheck);
                                } else {
                                    completePlan(position, dataCheck);
                                }

                            }
                        }).show();
                break;
        }
    }


    private MapList.DataBean mapData;
    /**
     * Stores the server's Success and LastMileage in the result data and then calls endPlan. A
     * null response stops the chain, so the screen stays open.
     */
    private void completePlan(final String position, final String DataCheck) {
        PlanHttpManager.completePlan(MapId+"",PurposeRunId+"", DataCheck, this, new DialogCallback<RunComplete>(this) {
            @Override
            public void onResponse(boolean isFromCache, RunComplete runComplete, Request request, @Nullable Response response) {
                super.onResponse(isFromCache, runComplete, request, response);
                if (runComplete == null) return;
                KLog.d("runComplete");
                mapData.setIsSuccess(runComplete.getData().Success);
                lastMileage=runComplete.getData().LastMileage;
                endPlan(position, DataCheck);
            }
        });
    }

    /**
     * On a response, it fills the result (MapId must parse as an integer), posts event 7 and opens
     * RunResultActivity. It then deletes all RunRecord rows and the saved plan data, so the next
     * run starts fresh, and closes this screen.
     */
    private void endPlan(String jsonData, String DataCheck) {
        PlanHttpManager.endPlan(MapId+"",PurposeRunId+"", jsonData, DataCheck, this,
                new DialogCallback<RunComplete>(this) {

            @Override
            public void onResponse(boolean isFromCache, RunComplete runComplete, Request request, @Nullable Response response) {
                super.onResponse(isFromCache, runComplete, request, response);
                if (runComplete == null) return;
                KLog.d("endPlan");

                mapData.setSpeedData(runComplete.getData().DataCheck);
                mapData.setParentId(PurposeRunId);
                mapData.setRunId(Integer.parseInt(MapId));
                mapData.setShare(runComplete.getData().IsShare);
                KLog.e(mapData.toString());
                runComplete.getData().LastMileage=lastMileage;
                EventAction eventAction = new EventAction(7);
                EventBus.getDefault().post(eventAction);
                RunResultActivity.start(OnRunningActivity.this, mapData,runComplete, RunType.SINGLE_RUN);
                try {
                    int i = RunRecord.deleteAll(RunRecord.class);
                    SharedPreferenceUtils.clear(OnRunningActivity.this, "KEY_PLAN_RUN_DATA");  //清除SharedPreferenceUtils
                    KLog.e("删除数据库：" + i);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                OnRunningActivity.this.finish();
            }
        });
    }

    private Bundle mSavedInstanceState;


    //健步图跳转
    @OnClick(R.id.tv_activity_on_running_help)
    public void onClick() {
        // Opens the help page in WebActivity with an empty share URL.
        Intent intent =new Intent(this, WebActivity.class);
        intent.putExtra("KEY_BROWSE_URL","https://mp.weixin.qq.com/s/KZDT1iM21GMFmdYKwg8LRA?a=1");
        intent.putExtra("KEY_SHARE_URL","");
        startActivity(intent);
    }

    @Override
    public void onGranted() {
    }

    @Override
    public void onDenied(List<String> permissions) {
        new CommonDialog(this).builder()
                .setTitle("提示")
                .setContentMsg("您已经拒绝示例运动GPS权限，稍候可前往 手机管家->应用权限管理->示例运动-> 进行设置")
                .setMiddleBtn("知道了", new CommonDialog.OnMiddleListener() {
                    @Override
                    public void onMiddle(View v) {
                    }
                })
                .show();
    }

    CommonDialog commonDialog;
    private boolean code = false;
    List<Integer> colorList = new ArrayList<>();
    
    GPSLevel mGPSLevel;
    /**
     * Reads the plan from shared preferences only when no RunRecord exists. A run in progress is
     * restored from its last record in initData instead.
     */
    private void getArgs() {
        RunRecord last = SugarRecord.last(RunRecord.class);
        if (last != null) {
            return;
        }
        StartPlanEntity entity = SharedPreferenceUtils.getPlanRunData(this);
        mNeedMileage = entity.getTargetMileage();
        singleMoney = entity.getSingleMoney() + "";
        PurposeRunId = entity.getPurposeRunId();
        MapId = entity.getMapId() + "";
    }
}
