/*
 * Runs a timed distance challenge on a map. It restores an interrupted run from the saved records,
 * or otherwise from the challenge data in preferences, then starts ChallengeService with those
 * values. After that it reacts to EventBus codes from the service: timer ticks (99), GPS points
 * (102), step-mode updates (1022/1023), accuracy (104) and finish checks. These events update the
 * shared points list, the mileage string and the mode flags that decide whether the track is drawn
 * solid or dashed. Finishing uploads the stored records as JSON with a check code, opens the
 * result screen, and deletes the records.
 */
package com.telvovel.android.ui.activity.challenge;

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
import com.telvovel.android.entity.run.ChallengeRunEntity;
import com.telvovel.android.entity.run.ChallengeRunRecord;
import com.telvovel.android.entity.run.SaveRunDateEntity;
import com.telvovel.android.net.ChallengeHttpManager;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.net.callback.DialogCallback;
import com.telvovel.android.service.ChallengeService;
import com.telvovel.android.ui.activity.WebActivity;
import com.telvovel.android.ui.activity.base.BaseActivity;
import com.telvovel.android.ui.activity.run.RunResultActivity;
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
import com.telvovel.android.util.gson.ChallengeRecordTypeAdapter;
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

/**
 * Serves as the location listener for the AMap client, as the LocationSource that feeds the map's
 * location dot, and as the permission callback for the fine-location request.
 */
public class ChallengeRunningActivity extends BaseActivity implements AMapLocationListener, LocationSource, AcpListener {

    private static final String KEY_DATA = "data";
    /**
     * Intent extra names; startTrainingService uses only KEY_SINGLEMONEYDATA from this group, the
     * other extras go out under literal keys.
     */
    public static final String KEY_NEEDMILEAGE = "NeedMileage_data";
    public static final String KEY_UNITID = "UnitId_data";
    public static final String KEY_SINGLEMONEYDATA = "singleMoney_data";
    public static final String KEY_PROJECTID = "projectId_data";
    /**
     * -1 means no accuracy reading since the last GPS check; event 104 sets it and updateTime
     * resets it to -1 every CHECK_GPS_DELAY ticks.
     */
    Float accuracy = -1f;
    private AMap aMap;//实例化一个amap类型的对象aMap
    @BindView(R.id.map)
    MapView mapView; //地图
    @BindView(R.id.titlebar)
    TitleBarView mTitlebar;
    @BindView(R.id.Mileage)
    TextView mMoney;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.RunMileage)
    TextView tv_Speed;
    @BindView(R.id.tvdistance)
    TextView mTvDistance;
    @BindView(R.id.layoutDetail)
    View mLayoutDetail;
    @BindView(R.id.gps_status)
    ImageView mGPSStatus;
    @BindView(R.id.stop)
    ImageButton mStop;
    @BindView(R.id.tv_step_state)
    TextView tvStepState;
    @BindView(R.id.layoutWalkingKM)
    View mLayoutWalkingKM;
    @BindView(R.id.finish_run)
    ImageButton mFinishRun;
    @BindView(R.id.SlidingLayout)
    SlidingLayout mSlidingLayout;
    @BindView(R.id.zoomcontrol)
    ImageView mZoomcontrol;
    private String mSpeed = "0.00";
    /**
     * Distance in the same unit as mNeedMileage, kept as text; several places call
     * Double.parseDouble on it, so it must stay a numeric string.
     */
    private String mThisRunMileage = "0";
    private long Duration = 0;
    /**
     * True while running; the drag-to-pause handler sets it false and the stop button sets it back
     * to true, and it selects solid lines in DrawRideTraceTotal.
     */
    private boolean runState = true;
    /**
     * Set true when step data first arrives (event 1022) and cleared by saveDottedLine; in event
     * 102 it decides whether a new GPS point is drawn dashed or with runState.
     */
    private boolean run_Step_State = false;
    private boolean ISFull = true;
    private Boolean isFinish = false;
    private double mNeedMileage;
    private int PurposeRunId;
    private String MapId;
    private Bundle mSavedInstanceState;
    private ExpandableAnimator expandableAnimator;
    private AMapLocationClient mlocationClient = null;//声明AMapLocationClient类对象
    private AMapLocationClientOption mLocationOption = null;//声明AMapLocationClientOption对象
    private boolean isInstallApp = false;
    CommonDialog commonDialog;
    private UiSettings mUiSettings;
    private double lastMileage = 0;
    /**
     * Two decimals for the distance label, e.g. 3.456 is shown as "3.46".
     */
    DecimalFormat df = new DecimalFormat("######0.00");
    List<Integer> colorList = new ArrayList<>();
    @Override
    protected int getContentView() {
        return R.layout.activity_challenge_running;
    }
    /**
     * Carries no extras, because the challenge values are read from preferences or from the saved
     * records.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ChallengeRunningActivity.class);
        context.startActivity(intent);
    }

    /**
     * 没有未完成的记录时，读取已保存的挑战数据
     */
    private void getArgs() {
        // A saved record means an interrupted run; initData then takes the values from that
        // record, so preferences are read only when there is none.
        ChallengeRunRecord lastRecord = SugarRecord.last(ChallengeRunRecord.class);
        if (lastRecord != null) return;

        ChallengeRunEntity challengeData = SharedPreferenceUtils.getChallengeData(this);

        mNeedMileage = challengeData.getTargetMileage();
        // Stored as text through string concatenation, e.g. 5.0 becomes "5.0", and parsed back
        // with Double.parseDouble when the result is built.
        singleMoney = challengeData.getSingleMoney() + "";
        PurposeRunId = challengeData.getPurposeRunId();
        MapId = challengeData.getMapId() + "";
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so that initMap can later pass it to mapView.onCreate.
        mSavedInstanceState = savedInstanceState;
        // The outcome of the request arrives in onGranted or onDenied.
        initPermissions();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // Reaching the target without a server-confirmed finish reposts event 103 each time the
        // screen resumes; isFinish becomes true only after a successful finish response or the
        // finish dialog.
        if (Double.parseDouble(mThisRunMileage) >= mNeedMileage && !isFinish) {
            EventAction action = new EventAction(103);
            EventBus.getDefault().post(action);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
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
    protected void initData() {
        setSwipeBackEnable(false);
        // 添加公共参数sign
        OkHttpUtils.getInstance().getCommonParams().put("sign", UserInfo.instance().getSign(this));
        // Must run before the record restore below, which overwrites these values when records
        // exist.
        getArgs();

        /* 初始化数据默认值 */
        points = new ArrayList<>();
        mRunRecordList = new ArrayList<>();
        // If loading fails the list stays empty, so the restore block is skipped and the
        // preference values remain.
        try {
            mRunRecordList = ChallengeRunRecord.listAll(ChallengeRunRecord.class);
        } catch (Exception e) {
            KLog.d("Exception", "Exception," + e.getMessage());
        }
        // Each saved record becomes a track point, and the last record supplies time, distance,
        // money, ids and target; NeedMileage must parse as a double or initData throws.
        if (mRunRecordList.size() > 0) {
            for (ChallengeRunRecord data : mRunRecordList) {
                points.add(new LatLng(data.w, data.j));
            }
            ChallengeRunRecord record = SugarRecord.last(ChallengeRunRecord.class);
            Duration = record.time;
            mThisRunMileage = record.ThisRunMileage;
            singleMoney = record.singleMoney;
            MapId = record.UnitId;
            PurposeRunId = (int) record.projectid;
            mNeedMileage = Double.parseDouble(record.NeedMileage);
            tv_Speed.setText("" + record.s);
            mTvDistance.setText(record.ThisRunMileage);
        }
        // Starts the service with either the restored values or the preference values, so an
        // interrupted run continues from its saved time and distance.
        startTrainingService();

        OSlimitGuide.OSlimitGuide(this);

        expandableAnimator = new ExpandableAnimator(mTitlebar, mLayoutDetail);

        //注册监听网络变化广播
        IntentFilter filter = new IntentFilter();
        // Registered here and unregistered in onDestroy; the pair must stay matched, because
        // unregistering a receiver that was never registered throws.
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mReceiver, filter);
        mGPSLevel = new GPSLevel(mGPSStatus);
        mTextToSpeecher = TextToSpeecher.getSingleton(this);
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        // Stops and destroys the location client before the activity goes.
        deactivate();
        unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    private List<ChallengeRunRecord> mRunRecordList;

    /**
     * Also called after a failed finish check with a new target; startService hands the fresh
     * intent to the running service.
     */
    private void startTrainingService() {

        Intent intent = new Intent(this, ChallengeService.class);
        KLog.d("startTrainingService", PurposeRunId);
        intent.putExtra("projectId", PurposeRunId);
        intent.putExtra("NeedMileage", mNeedMileage);
        intent.putExtra("isRunning", runState);
        intent.putExtra("Time", Duration);
        // The distance is scaled by 1000 for the service, e.g. "2.35" is sent as 2350.0.
        intent.putExtra("ThisRunMileage", Double.parseDouble(mThisRunMileage) * 1000);
        intent.putExtra("UnitId", MapId);
        intent.putExtra(KEY_SINGLEMONEYDATA, singleMoney);
        startService(intent);
    }

    @Override
    protected void initTitle() {
        mTitlebar.initOnlyTitle("目标里程：" + StringUtils.decimalFormat(mNeedMileage) + "公里");
    }

    @Override
    protected void initView() {
        initMap();
        // A duration of 0 moves both buttons off screen at once, to the left and right; the
        // drag-to-pause handler slides them back in.
        mFinishRun.animate().translationX(-1000).setInterpolator(new AccelerateInterpolator(2)).setDuration(0).start();
        mStop.animate().translationX(1000).setInterpolator(new AccelerateInterpolator(2)).setDuration(0).start();
        mStop.setVisibility(View.VISIBLE);
        mFinishRun.setVisibility(View.VISIBLE);
        // Dragging the panel to its end pauses the run: the buttons slide in, the panel drops
        // 300dp, event 101 is posted, and points starts a new list so the next line begins fresh.
        mSlidingLayout.setOnFinshDragListener(() -> {
            mFinishRun.animate().translationX(0).setInterpolator(new DecelerateInterpolator(2)).setDuration(800).start();
            mStop.animate().translationX(0).setInterpolator(new DecelerateInterpolator(2)).setDuration(800).start();
            mSlidingLayout.animate().translationY(DensityUtils.dip2px(getBaseContext(), 300)).setDuration(800).start();
            runState = false;
            EventAction action = new EventAction(101);
            EventBus.getDefault().post(action);
            points = new ArrayList<>();
        });
        mMoney.setText(singleMoney);
        // With GPS switched off, a dialog offers to open the location settings.
        if (!GPSUtils.isOPen(this)) showgpsDialog();
    }

    private void initPermissions() {
        Acp.getInstance(this).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
                        .build(),
                this);
    }

    private void showgpsDialog() {
        CommonDialog commonDialog = new CommonDialog(this).builder();
        commonDialog.setTitle("GPS未打开")
                .setContentMsg("打开GPS才可以正常使用“跑途”，是否打开？")
                .setPositiveBtn("确定", view -> goGpsSetting())
                .setNegativeBtn("取消",new CommonDialog.OnNegativeListener() {
                    @Override
                    public void onNegative(View view) {

                    }
                }).show();
    }

    private void goGpsSetting() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, 10333);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed, so the run is left through the finish button dialog instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 初始化AMap对象
     */
    private void initMap() {
        // The MapView must receive onCreate with the saved state before getMap is used.
        mapView.onCreate(mSavedInstanceState);

        if (aMap == null) {
            aMap = mapView.getMap();
            // Once the map has loaded, the last known fix moves the dot and centres the camera two
            // levels below maximum zoom, then the restored track is drawn.
            aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
                @Override
                public void onMapLoaded() {
                    aMap.showMapText(true);
                    aMap.showBuildings(false);
                    AMapLocation amapLocation = mlocationClient.getLastKnownLocation();
                    if(amapLocation!=null) {
                        if(mLocationLinstener!=null)
                            mLocationLinstener.onLocationChanged(amapLocation);
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude()), aMap.getMaxZoomLevel() - 2));
                    }
                    DrawRideTraceTotal(runState);
                }
            });
            mUiSettings = aMap.getUiSettings();
            mUiSettings.setLogoPosition(2);
            mUiSettings.setZoomControlsEnabled(false);
            mUiSettings.setTiltGesturesEnabled(false);
            mUiSettings.setMyLocationButtonEnabled(false);
            // With this activity as LocationSource and my-location enabled, the map calls
            // activate, which creates and starts the location client.
            aMap.setLocationSource(this);
            aMap.setMyLocationEnabled(true);//设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false
            aMap.setMyLocationType(AMap.LOCATION_TYPE_MAP_FOLLOW);
            setUpLocationStyle();

        }

    }

    @Override
    protected void onEventComing(EventAction action) {
        // Event codes come from the service and the other running components through EventBus.
        switch (action.eventCode) {
            case 99:
                updateTime(action);
                break;
            case EventAction.ACTION_RUN_FINISH:
                KLog.d("ACTION_RUN_FINISH", "ACTION_RUN_FINISH");
                // Both flags guard against duplicate finish requests; IsPostRunFinish is true from
                // onBefore to onAfter, so repeated finish events during a request are dropped.
                if (!isFinish && !IsPostRunFinish) {
                    String DataCheck = DataCheckHelper.getInstance().get(ChallengeRunRecord.class, PurposeRunId);
                    ChallengeHttpManager.completeRun(this, PurposeRunId + "", MapId + "", DataCheck, new BaseCallback<RunComplete>() {
                        @Override
                        public void onBefore(BaseRequest request) {
                            super.onBefore(request);
                            IsPostRunFinish = true;
                        }

                        @Override
                        public void onResponse(boolean isFromCache, RunComplete runComplete, Request request, @Nullable Response response) {
                            super.onResponse(isFromCache, runComplete, request, response);
                            if (runComplete == null) return;
                            // On success the goal dialog is shown; otherwise the server's
                            // LastMileage becomes the new target and the service restarts with it,
                            // e.g. a LastMileage of 1.2 restarts it with NeedMileage 1.2.
                            isFinish = runComplete.getData().Success;
                            lastMileage = runComplete.getData().LastMileage;
                            if (runComplete.getData().Success) {
                                showRunFinishDialog();
                            } else {
                                mNeedMileage = runComplete.getData().LastMileage;
                                startTrainingService();
                            }
                        }

                        @Override
                        public void onAfter(boolean isFromCache, @Nullable RunComplete runComplete, Call call, @Nullable Response response, @Nullable Exception e) {
                            super.onAfter(isFromCache, runComplete, call, response, e);
                            IsPostRunFinish = false;
                        }
                    });
                }
                break;
            case 1022:
                // The first 1022 while not in step mode marks the step state and clears points, so
                // the next line does not connect to the old segment.
                if (!is_step) {
                    run_Step_State = true;
                    points = new ArrayList<>();
                }
                IS_GPS_DATA = true;
                is_step = true;
                step_gps_code = 0;
                // Code 2 is stored once GPS data has been seen; event 1023 stores 1 only while no
                // GPS data has arrived.
                SharedPreferenceUtils.saveChallengeNoGPSStateDataCode(this, 2);
                break;
            case 1023:
                EventBus.getDefault().post(new EventAction(1026, true));
                if (!IS_GPS_DATA) {
                    SharedPreferenceUtils.saveChallengeNoGPSStateDataCode(this, 1);
                }
                tvStepState.setVisibility(View.VISIBLE);
                is_draw_line = true;
                // Step updates carry a SaveRunDateEntity whose distance, steps, speed and pace
                // replace the displayed values.
                SaveRunDateEntity data = (SaveRunDateEntity) action.data;
                mThisRunMileage = data.mThisRunMileage + "";
                steps = data.countSteps;
                mSpeed = data.s;
                tv_Speed.setText(data.pace + "");
                mTvDistance.setText(df.format(data.getmThisRunMileage()) + "");
                break;
            case 102:
                tvStepState.setVisibility(View.GONE);
                // GPS updates carry a ChallengeRunRecord; its coordinates extend the current
                // segment.
                ChallengeRunRecord data1 = (ChallengeRunRecord) action.data;
                mThisRunMileage = data1.ThisRunMileage;
                steps = data1.steps;
                points.add(new LatLng(data1.w, data1.j));
                ChallengeRunRecord record = ChallengeRunRecord.last(ChallengeRunRecord.class);
                // Inside this branch record is non-null, so the line is drawn dashed after the
                // last record's t is set to 0 and saved; otherwise runState chooses the style.
                if (!run_Step_State && record != null) {
                    if (record != null) {
                        record.t = 0;
                        record.save();
                    }
                    DrawRideTraceTotal(record == null ? runState : false);
                } else {
                    DrawRideTraceTotal(runState);
                }
                // Reuses the last known location object with its coordinates replaced, or a new
                // one when the client has none cached yet.
                AMapLocation amapLocation = mlocationClient.getLastKnownLocation();
                if (amapLocation == null) amapLocation = new AMapLocation("gps");
                amapLocation.setLatitude(data1.w);
                amapLocation.setLongitude(data1.j);
                mLocationLinstener.onLocationChanged(amapLocation);

                mSpeed = data1.s;
                tv_Speed.setText(data1.pace + "");
                mTvDistance.setText(new DecimalFormat("0.00").format(Double.valueOf(data1.ThisRunMileage)) + "");
                EventBus.getDefault().post(new EventAction(1026, false));
                break;
            case 104:
                // Stored for the next GPS check in updateTime and shown as a signal level.
                accuracy = (Float) action.data;
                KLog.d("gps accuracy:", accuracy);
                mGPSLevel.setGPSStatusLevel(accuracy);
                break;
        }
    }

    /**
     * 从最后一条记录开始以虚线重绘轨迹
     */
    private void saveDottedLine() {
        ChallengeRunRecord record = ChallengeRunRecord.last(ChallengeRunRecord.class);
        // Runs only when the last record has positive coordinates, the run is active and GPS data
        // has been seen; the track then restarts as a dashed line from that record.
        if (record != null && record.w > 0 && record.j > 0 && runState && IS_GPS_DATA) {
            record.t = 0;
            record.save();
            run_Step_State = false;
            points = new ArrayList<>();
            points.add(new LatLng(record.w, record.j));
            DrawRideTraceTotal(run_Step_State);
            AMapLocation amapLocation = mlocationClient.getLastKnownLocation();
            if (amapLocation == null) amapLocation = new AMapLocation("gps");
            amapLocation.setLatitude(record.w);
            amapLocation.setLongitude(record.j);
            mLocationLinstener.onLocationChanged(amapLocation);
        }
    }

    /**
     * The most recent polyline, removed before the next one is added once points holds more than
     * 15 entries.
     */
    private Polyline TotalLine;
    /**
     * Coordinates of the current segment; pause, resume and mode switches replace it with a new
     * list.
     */
    public List<LatLng> points;

    /**
     * 绘制行车轨迹
     *
     * @param runState true 绘制实线轨迹，false 绘制虚线轨迹
     */
    private void DrawRideTraceTotal(boolean runState) {
        try {
            // An empty list throws here and the exception is swallowed, so the start marker waits
            // for the first point.
            setMarkStart(points.get(0));
        } catch (Exception e) {

        }
        // With 15 or fewer points the previous polyline stays on the map under the new one; from
        // 16 points on it is removed first.
        if (TotalLine != null && points.size() > 15) {
            TotalLine.remove();
        }
        PolylineOptions options = new PolylineOptions();
        options.addAll(points);
        options.visible(true).width(15).zIndex(200);
        // Solid semi-transparent red with gradient while running, otherwise a dashed line in
        // track_line_62 that also clears is_draw_line.
        if (runState) {
            options.setDottedLine(false);  //设置轨迹虚实
            options.color(Color.argb(122, 255, 0, 0));
            options.useGradient(true);
            if (!code) {
                current_index--;
            }
        } else {
            options.setDottedLine(true);  //设置轨迹虚实
            options.color(getResources().getColor(R.color.track_line_62));
            options.useGradient(false);
            is_draw_line = false;
        }

        TotalLine = aMap.addPolyline(options);
    }
    /**
     * 弹出一个提示框
     */
    private void showRunFinishDialog() {
        // Set before the dialog, so the onResume check, event ACTION_RUN_FINISH and the finish
        // button treat the goal as reached.
        isFinish = true;
        mTextToSpeecher.completed_goals();
        new CommonDialog(this).builder().setTitle("提示").setContentMsg("你已经达成目标").setPositiveBtn("确定", new CommonDialog.OnPositiveListener() {
            @Override
            public void onPositive(View view) {

            }
        }).show();
    }


    /**
     * Handles each timer tick: possibly switches to step mode, updates the elapsed time, and every
     * CHECK_GPS_DELAY ticks checks whether GPS is still delivering.
     */
    private void updateTime(EventAction action) {

        // While the GPS check has flagged step mode and no step data has come, each tick saves
        // distance and steps, posts 1021 and redraws dashed from the last record.
        if (!is_step && step_gps_code == 1) {
            SharedPreferenceUtils.saveChallengeRunData(this, mThisRunMileage, steps);
            EventBus.getDefault().post(new EventAction(1021, true));
            saveDottedLine();
        }

        // The elapsed time comes from the TimerTask2 carried by the event and feeds the result and
        // the service restart.
        Duration = ((TimerTask2) action.data).time;
        mTime.setText(TimerTask2.getFormatedTimeHMS(Duration));

        checkGPSLong++;

        // Example: on tick 3, if the newest record id equals the id from the previous check and
        // accuracy is -1 or above 30, is_step becomes false and step_gps_code 1; a new id or
        // accuracy of 30 or less leaves the mode unchanged.
        if (checkGPSLong == CHECK_GPS_DELAY) {
            ChallengeRunRecord record = ChallengeRunRecord.last(ChallengeRunRecord.class);
            long thisId = (record == null) ? 0 : record.getId();
            KLog.e("thisId >>>> " + thisId);
            KLog.e("accuracy >>>> " + accuracy);
            KLog.e("checkGPSLong >>>> " + checkGPSLong);
            checkGPSLong = 0;
            // 没有新记录且没有可用的 GPS 精度时，转为计步模式
            if (thisId == lastDBId && (accuracy == -1f || accuracy > 30f)) {
                is_step = false;
                step_gps_code = 1;
            } else if (thisId != lastDBId || accuracy != -1f && !(accuracy > 30f)) {
                checkGPSLong = 0;
            }
            // Both are reset so that the next check looks only at readings from the next three
            // ticks.
            accuracy = -1f;
            lastDBId = thisId;
        }
    }

    /**
     * Counts timer ticks up to CHECK_GPS_DELAY and then restarts from 0.
     */
    private long checkGPSLong = 0;
    /**
     * Record id seen at the previous check; 0 also stands for no record.
     */
    private long lastDBId = 0;
    private boolean isDialogShowing = false;
    private int current_index = 255;
    private boolean is_step = false;
    private boolean IS_GPS_DATA = false;
    /**
     * 1 when the GPS check has switched to step mode; event 1022 resets it to 0.
     */
    private int step_gps_code = 0;
    private static final int CHECK_GPS_DELAY = 3;

    /**
     * 方法必须重写
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The MapView needs its own share of the saved state.
        mapView.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    private Marker mMarkStart;

    /**
     * 设置起点图标
     */
    private void setMarkStart(LatLng latLng) {
        // Only the first call adds a marker, and nothing resets it, so the start stays at the
        // first point drawn.
        if (mMarkStart == null) {
            mMarkStart = aMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.run_start)));
        }
    }

    /**
     * 设置自定义定位蓝点
     */
    private void setUpLocationStyle() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.icon_map_dot));//设置连续定位模式下的定位标志
        myLocationStyle.strokeWidth(0);//设置圆形的边框粗细
        // Together with the zero stroke width, this hides the accuracy circle and leaves only the
        // custom icon.
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(0);
        aMap.setMyLocationStyle(myLocationStyle);
    }

    /**
     * 定位成功后回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // An error code of 0 marks a successful fix.
        if (amapLocation != null
                && amapLocation != null
                && amapLocation.getErrorCode() == 0) {

            // The first fix better than 200 m stops the client, so after that positions reach the
            // dot only through event 102 and saveDottedLine.
            if (amapLocation.getAccuracy() < 200)
                mlocationClient.stopLocation();
            if (mLocationLinstener != null)
                mLocationLinstener.onLocationChanged(amapLocation);// 显示系统小蓝点
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude()), aMap.getMaxZoomLevel() - 2));
        }

    }

    private LocationSource.OnLocationChangedListener mLocationLinstener;

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        KLog.d("activate", "activate");
        mLocationLinstener = listener;
        if (mlocationClient == null) {
            //初始化client
            mlocationClient = new AMapLocationClient(this);
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            // The location client object is created and started here; positions reach the map
            // through onLocationChanged and event 102.
            mLocationOption.setKillProcess(true);
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setInterval(2000);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();

        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Clearing both references lets a later activate build a new client.
        mLocationLinstener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    boolean IsPostRunFinish = false;

    @OnClick({R.id.zoomcontrol, R.id.stop,R.id.finish_run})
    public void onClick(View view) {
        switch (view.getId()) {
            // Below the target and without a finish, the dialog warns that the goal is not met and
            // a voice prompt plays; otherwise a plain confirmation is shown.
            case R.id.finish_run:
                String title = "是否结束本次运动";
                String msg = "目标里程还没有完成哦";
                if (!isFinish && !(Double.valueOf(mThisRunMileage) >= mNeedMileage)) {
                    mTextToSpeecher.failure_over();
                } else {
                    title = "提示";
                    msg = "是否结束本次运动";
                }
                new CommonDialog(this).builder().setTitle(title).setContentMsg(msg).setNegativeBtn("取消",new CommonDialog.OnNegativeListener() {
                    @Override
                    public void onNegative(View view) {

                    }
                })
                        .setPositiveBtn("确定",new CommonDialog.OnPositiveListener() {
                            @Override
                            public void onPositive(View view) {
                                // Event 1025 is posted only for runs in which no GPS data arrived.
                                if (!IS_GPS_DATA)
                                    EventBus.getDefault().post(new EventAction(1025, false));

                                // Builds the result passed to the result screen: time, distance,
                                // money, end time in seconds since the epoch, success flag and
                                // steps; endPlan adds server values later.
                                mapData = new MapList.DataBean();
                                mapData.setUseTime(Duration);
                                mapData.setMileage(Double.parseDouble(mThisRunMileage));
                                mapData.setMoney(Double.parseDouble(singleMoney));
                                mapData.setEndTime(System.currentTimeMillis() / 1000);
                                mapData.setIsSuccess(isFinish);
                                mapData.setStep(steps);

                                // Records are serialised with the custom adapter, so the JSON has
                                // the adapter's layout.
                                Gson gson = new GsonBuilder()
                                        .registerTypeAdapter(ChallengeRunRecord.class, new ChallengeRecordTypeAdapter())
                                        .create();

                                String json = "";

                                // Records are reloaded so the upload includes points saved since
                                // initData; if loading fails an empty list is sent.
                                try {
                                    mRunRecordList = ChallengeRunRecord.listAll(ChallengeRunRecord.class);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    mRunRecordList = new ArrayList<>();
                                }

                                json = gson.toJson(mRunRecordList);

                                // 生成检验码
                                String DataCheck = DataCheckHelper.getInstance().get(mRunRecordList);


                                // Without GPS data the uploaded track is an empty JSON array,
                                // while the check code still covers the stored records.
                                if (!IS_GPS_DATA) {
                                    mRunRecordList.clear();
                                    json = gson.toJson(mRunRecordList);
                                }

                                mapData.setSpeedData(DataCheck);


                                // 保存轨迹数据到文件
                                MapDataFileUtil.saveFile(json);

                                // A confirmed finish goes straight to endRun; otherwise
                                // completeRun first fetches success and remaining mileage, then
                                // calls endPlan.
                                if (isFinish) {
                                    endPlan(json, DataCheck);
                                } else {
                                    completePlan(json, DataCheck);
                                }
                            }
                        })
                        .show();

                break;
            case R.id.stop:
                // Resumes the run: the panel returns, the buttons slide out, event 100 is posted
                // and a new segment starts.
                runState = true;
                mSlidingLayout.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2)).setDuration(800).start();
                mFinishRun.animate().translationX(-1000).setInterpolator(new DecelerateInterpolator(2)).setDuration(800).start();
                mStop.animate().translationX(1000).setInterpolator(new DecelerateInterpolator(2)).setDuration(800).start();
                EventAction action = new EventAction(100);
                EventBus.getDefault().post(action);
                points = new ArrayList<>();
                break;
            case R.id.zoomcontrol:
                expandableAnimator.anim();
                break;
        }
    }

    /**
     * Filled in the finish dialog before either request starts, and completed in the endPlan
     * response.
     */
    private MapList.DataBean mapData;

    /**
     * Uses the server's answer to set the success flag and remaining mileage, then ends the run
     * with the same JSON and check code.
     */
    private void completePlan(String json, String DataCheck) {
        ChallengeHttpManager.completeRun(this, PurposeRunId + "", MapId,
                DataCheck, new DialogCallback<RunComplete>(this) {
                    @Override
                    public void onResponse(boolean isFromCache, RunComplete runComplete,
                                           Request request, @Nullable Response response) {
                        super.onResponse(isFromCache, runComplete, request, response);
                        if (runComplete == null) return;
                        KLog.d("runComplete");
                        mapData.setIsSuccess(runComplete.getData().Success);
                        lastMileage = runComplete.getData().LastMileage;
                        endPlan(json, DataCheck);
                    }
                });
    }

    /**
     * 结束本次挑战跑
     *
     * @param json      运动轨迹
     * @param DataCheck 检验码
     */
    private void endPlan(String json, String DataCheck) {
        // On a non-null response the result screen opens, the records and the challenge preference
        // data are cleared, and the activity finishes.
        ChallengeHttpManager.endRun(this, PurposeRunId + "", MapId + "", json, DataCheck,
                new DialogCallback<RunComplete>(this) {
                    @Override
                    public void onResponse(boolean isFromCache, RunComplete runComplete, Request request,
                                           @Nullable Response response) {
                        super.onResponse(isFromCache, runComplete, request, response);
                        if (runComplete == null) return;
                        KLog.d("endPlan");
                        mapData.setSpeedData(runComplete.getData().DataCheck);
                        mapData.setParentId(PurposeRunId);
                        // MapId must parse as an int here or the response handler throws before
                        // the result screen opens.
                        mapData.setRunId(Integer.parseInt(MapId));
                        mapData.setShare(runComplete.getData().IsShare);
                        KLog.e(mapData.toString());
                        // Replaces the server value with the remaining mileage taken from a
                        // completeRun response, which is 0 if no such response arrived.
                        runComplete.getData().LastMileage = lastMileage;
                        EventAction action = new EventAction(7);
                        EventBus.getDefault().post(action);
                        RunResultActivity.start(ChallengeRunningActivity.this, mapData, runComplete, RunType.CHALLENGE_RUN);
                        try {
                            // Clearing the records and the challenge data means the next start
                            // reads fresh preferences, not an interrupted run.
                            int deleteAll = ChallengeRunRecord.deleteAll(ChallengeRunRecord.class);
                            SharedPreferenceUtils.clear(ChallengeRunningActivity.this, "KRY_CHALLENGE_DATA");
                            KLog.e("删除数据库：" + deleteAll);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        finish();
                    }
                });
    }

    GPSLevel mGPSLevel;
    private TextToSpeecher mTextToSpeecher;
    private String singleMoney;
    private boolean is_draw_line;
    private boolean code;
    private int steps;
    /**
     * 监听网络变化
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                ConnectivityManager connectivityManager = (ConnectivityManager)
                        getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetInfo != null && activeNetInfo.isAvailable()) {
                    String netName = activeNetInfo.getTypeName();
                    if (Double.parseDouble(mThisRunMileage) >= mNeedMileage) {
                        EventAction eventAction = new EventAction(103);
                        EventBus.getDefault().post(eventAction);
                    }
                }
            }
        }
    };

    @Override
    public void onGranted() {

    }

    @Override
    public void onDenied(List<String> permissions) {
        // A refused permission only brings up an information dialog; nothing here asks again.
        CommonDialog commonDialog = new CommonDialog(this).builder();
        commonDialog.setTitle("提示")
                .setContentMsg("您已经拒绝跑途GPS权限，稍候可前往 手机管家->应用权限管理->跑途-> 进行设置")
                .setMiddleBtn("知道了", new CommonDialog.OnMiddleListener() {
                    @Override
                    public void onMiddle(View view) {

                    }
                })
                .show();
    }

    @OnClick(R.id.tv_challenge_agreement)
    public void onClick() {
        String url = "https://agreement.example/challenge?a=1";
        Intent browseintent = new Intent(this, WebActivity.class);
        browseintent.putExtra("KEY_BROWSE_URL", url);
        browseintent.putExtra("KEY_SHARE_URL", "");
        startActivity(browseintent);
    }
}
