/*
 * Runs the screen of a group run. It restores any track stored as GroupRunRecord rows, or else
 * reads the run settings from shared preferences, and starts GroupTrainingService with them. It
 * then reacts to EventBus events that carry timer ticks, GPS records, pedometer totals and GPS
 * accuracy. Points of the current segment build up in points and are drawn as a solid or dotted
 * AMap polyline. The activity is also the map's location source, feeding AMapLocationClient fixes
 * to the location dot. Finishing reloads the stored records, serializes them with Gson, posts them
 * through HttpManage and opens RunResultActivity before deleting the records.
 */
package com.telvovel.android.ui.activity.group;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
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
import com.telvovel.android.entity.run.SaveRunDateEntity;
import com.telvovel.android.entity.run.StartGroupEntity;
import com.telvovel.android.entity.run.group.GroupRunRecord;
import com.telvovel.android.net.HttpManage;
import com.telvovel.android.net.callback.DialogCallback;
import com.telvovel.android.service.GroupTrainingService;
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
import com.telvovel.android.util.gson.GroupRunRecocdTypeAdapter;
import com.telvovel.android.util.sharedpreference.SharedPreferenceUtils;
import com.telvovel.android.util.sharedpreference.UserInfo;
import com.telvovel.android.widget.TitleBarView;
import com.telvovel.slideview.SlidingLayout;
import com.socks.library.KLog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class GroupRunningActivity extends BaseActivity implements AMapLocationListener, LocationSource, AcpListener {

    /**
     * Number of timer ticks between two GPS-stall checks in updateTime; checkGPSLong counts up to
     * it and is then reset to 0.
     */
    private static final int CHECK_GPS_DELAY = 3;
    public static final String KEY_PROJECTID = "projectId_data";
    public static final String KEY_NEEDMILEAGE = "NeedMileage_data";
    /**
     * Also used as the extra name under which the single money value is handed to
     * GroupTrainingService.
     */
    public static final String KEY_SINGLEMONEYDATA = "money_data";
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.titlebar)
    TitleBarView mTitlebar;
    /**
     * Shows the pace text from each GPS record or pedometer event; on restore it is filled from
     * the last record's s value instead.
     */
    @BindView(R.id.RunMileage)
    TextView tv_Speed;
    @BindView(R.id.tvdistance)
    TextView mTvDistance;

    @BindView(R.id.stop)
    ImageButton mStop;
    @BindView(R.id.finish_run)
    ImageButton mFinishRun;
    @BindView(R.id.gps_status)
    ImageView mGPSStatus;
    @BindView(R.id.tv_step_state)
    TextView tvStepState;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.zoomcontrol)
    ImageView mZoomcontrol;
    @BindView(R.id.SlidingLayout)
    SlidingLayout mSlidingLayout;
    @BindView(R.id.layoutDetail)
    View mLayoutDetail;
    @BindView(R.id.layoutWalkingKM)
    View mLayoutWalkingKM;
    /**
     * Target distance, compared with mThisRunMileage and shown in kilometres in the title; it can
     * be replaced by the server's LastMileage when a completion post is not a success.
     */
    private double mNeedMileage;
    private long projectId;
    /**
     * Distance of this run in kilometres, kept as a decimal string; it is parsed wherever it is
     * compared with the target, so it must always hold a parseable number.
     */
    private String mThisRunMileage = "0";
    /**
     * Elapsed run time, restored from the last stored record and then overwritten by every timer
     * tick.
     */
    private long Duration = 0;
    /**
     * True while running and false after the finish drag pauses the run; passed to
     * DrawRideTraceTotal to pick a solid or a dotted line.
     */
    private boolean runState = true;
    /**
     * Set when GPS records resume after a stall and cleared again in saveDottedLine; in the
     * GPS-record event it decides whether the new segment is drawn with runState or as a dotted
     * line.
     */
    private boolean run_Step_State = false;
    private Bundle mSavedInstanceState;
    private Marker mMarkStart;
    /**
     * Becomes true once the server reports success or the finish dialog is shown; it stops
     * repeated completion posts and selects end over complete when finishing.
     */
    private Boolean isFinish = false;
    private Polyline TotalLine;
    /**
     * Points of the current segment only; it is reset on pause, on resume, when GPS returns and
     * when a dotted line starts, so each polyline covers just the points since the last reset.
     */
    public List<LatLng> points;
    private List<GroupRunRecord> mRunRecocdList;
    private AMap aMap;
    private UiSettings mUiSettings;
    private ExpandableAnimator expandableAnimator;
    private LocationSource.OnLocationChangedListener mLocationLinstener;
    private AMapLocationClient mlocationClient = null;
    private AMapLocationClientOption mLocationOption = null;
    /**
     * LastMileage from the latest completion response, copied into the result that
     * RunResultActivity receives.
     */
    private double lastMileage = 0;
    private boolean is_draw_line;
    /**
     * Counts timer ticks up to CHECK_GPS_DELAY.
     */
    private long checkGPSLong = 0;
    private TextToSpeecher mTextToSpeecher;
    /**
     * Id of the newest stored record at the previous stall check; an unchanged id means no new GPS
     * record was saved in between.
     */
    private long lastDBId = 0;
    CommonDialog commonDialog;
    private boolean isDialogShowing = false;
    /**
     * Accuracy from the latest accuracy event; -1f means none arrived since the last check,
     * because each check resets it.
     */
    Float accuracy = -1f;
    private String money;
    private int steps;
    /**
     * True while GPS records are arriving; a stall check clears it.
     */
    private boolean is_step = false;
    private MapList.DataBean mapData;
    /**
     * Turns true at the first GPS event and never turns back; if it is still false at finish, the
     * track is sent as an empty list.
     */
    private boolean IS_GPS_DATA = false;
    /**
     * Set to 1 when a stall is found and back to 0 when GPS returns; together with is_step being
     * false it makes every tick save run data and draw a dotted line.
     */
    private int step_gps_code = 0;
    /**
     * True only while the completion request in the finish event is between onBefore and onAfter.
     */
    boolean IsPostRunFinish = false;
    GPSLevel mGPSLevel;
    private String mSpeed = "0.00";

    public static void start(Context context) {
        Intent intent = new Intent(context, GroupRunningActivity.class);
        context.startActivity(intent);
    }

    /**
     * Reads the shared-preference StartGroupEntity only when no GroupRunRecord is stored, because
     * otherwise initData takes these values from the last record. Any exception is printed and the
     * fields keep 0, 0 and null.
     */
    private void getArgs() {
        //在首次startService的时候就要获取已经跑了多长多长时间
        GroupRunRecord lastData = GroupRunRecord.first(GroupRunRecord.class);
        if (lastData != null) return;
        try {
            StartGroupEntity startGroup = (StartGroupEntity) SharedPreferenceUtils.getGroupData(this);
            mNeedMileage = startGroup.getLastMileage();
            projectId = startGroup.getCollectiveId();
            money = "" + startGroup.getSingleMoney();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the bundle for mapView.onCreate in initMap and asks for fine location permission;
     * onGranted is empty, so a grant triggers nothing here.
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
        // If the distance already meets the target but the run is not confirmed finished, for
        // example target 3.0 with "3.02" run, an event is posted on every resume.
        if (Double.parseDouble(mThisRunMileage) >= mNeedMileage && !isFinish) {
            EventAction<Integer> mEventAction = new EventAction<>(103);
            EventBus.getDefault().post(mEventAction);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void initData() {
        setSwipeBackEnable(false);
        GroupDetailActivity.isShouldRefresh = true;
        // Adds the user's sign as a common parameter, so every later OkHttpUtils request carries
        // it.
        OkHttpUtils.getInstance().getCommonParams().put("sign", UserInfo.instance().getSign(this));
        getArgs();
        points = new ArrayList<>();
        mRunRecocdList = new ArrayList<>();
        // A failing query leaves the empty list, so a fresh run is assumed.
        try {
            mRunRecocdList = GroupRunRecord.listAll(GroupRunRecord.class);
        } catch (Exception e) {
            KLog.d("Exception", "Exception," + e.getMessage());
        }
        // Each stored record's w and j become the latitude and longitude of a point, and the last
        // record holds the running totals, which replace the values from getArgs.
        if (mRunRecocdList.size() > 0) {
            for (GroupRunRecord lotReocrd : mRunRecocdList) {
                points.add(new LatLng(lotReocrd.w, lotReocrd.j));
            }
            GroupRunRecord lastData = mRunRecocdList.get(mRunRecocdList.size() - 1);
            Duration = lastData.time;
            mThisRunMileage = lastData.ThisRunMileage;
            // The target is stored as a string in the record and must parse as a double here.
            mNeedMileage = Double.parseDouble(lastData.NeedMileage);
            projectId = lastData.projectid;
            money = lastData.singleMoney;
            tv_Speed.setText(lastData.s + "");
            mTvDistance.setText(lastData.ThisRunMileage);
        }
        // Started after the restore, so the service resumes with the saved time and distance
        // rather than zero.
        startTrainingService();
        OSlimitGuide.OSlimitGuide(this);
        expandableAnimator = new ExpandableAnimator(mTitlebar, mLayoutDetail);
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        mGPSLevel = new GPSLevel(mGPSStatus);
        mTextToSpeecher = TextToSpeecher.getSingleton(this);
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        deactivate();
        super.onDestroy();
    }

    private void startTrainingService() {
        Intent intent = new Intent(this, GroupTrainingService.class);
        intent.putExtra("projectId", projectId);
        intent.putExtra("NeedMileage", mNeedMileage);
        intent.putExtra("isRunning", runState);
        intent.putExtra("Time", Duration);
        intent.putExtra(KEY_SINGLEMONEYDATA, money);
        // The service gets metres: "2.35" km becomes 2350.0.
        intent.putExtra("ThisRunMileage", Double.parseDouble(mThisRunMileage) * 1000);
        startService(intent);
    }

    @Override
    protected void initTitle() {
        // The target is formatted through StringUtils.decimalFormat into the title.
        mTitlebar.initOnlyTitle(String.format("目标里程：%s公里", StringUtils.decimalFormat(mNeedMileage)));
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void initView() {
        initMap();
        // Both buttons are moved off screen at once (duration 0) and slide in only after the
        // finish drag completes.
        mFinishRun.animate().translationX(-1000).setInterpolator(new AccelerateInterpolator(2)).setDuration(0).start();
        mStop.animate().translationX(1000).setInterpolator(new AccelerateInterpolator(2)).setDuration(0).start();
        mStop.setVisibility(View.VISIBLE);
        mFinishRun.setVisibility(View.VISIBLE);
        // Finishing the drag pauses the run: the buttons slide in, the layout slides down 300dp,
        // runState turns false, an event is posted and points is cleared so the next segment
        // starts fresh.
        mSlidingLayout.setOnFinshDragListener(new SlidingLayout.OnFinshDragListener() {
            @Override
            public void onFinshDragDone() {
                mFinishRun.animate().translationX(0).setInterpolator(new DecelerateInterpolator(2)).setDuration(800).start();
                mStop.animate().translationX(0).setInterpolator(new DecelerateInterpolator(2)).setDuration(800).start();
                mSlidingLayout.animate().translationY(DensityUtils.dip2px(getBaseContext(), 300)).setDuration(800).start();
                runState = false;
                EventAction<Integer> mEventAction = new EventAction<>(101);
                EventBus.getDefault().post(mEventAction);
                points = new ArrayList<>();
            }
        });
        //判断GPS是否开启
        if (!GPSUtils.isOPen(this)) {
            showgpsDialog();
        }
    }

    @Override
    public void onGranted() {

    }

    private void initPermissions() {
        Acp.getInstance(this).request(new AcpOptions.Builder().setPermissions(Manifest.permission.ACCESS_FINE_LOCATION).build(), this);
    }

    private void showgpsDialog() {
        new CommonDialog(this).builder().setTitle("GPS未打开").setContentMsg("打开GPS才可以正常使用“跑乐”，是否打开？")
                .setPositiveBtn("确定", new CommonDialog.OnPositiveListener() {
                    @Override
                    public void onPositive(View view) {
                        goGpsSetting();
                    }
                })
                .setNegativeBtn("取消", new CommonDialog.OnNegativeListener() {
                    @Override
                    public void onNegative(View view) {
                    }
                }).show();
    }

    //跳转GPS设置界面
    private void goGpsSetting() {
        Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, 10333);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed, so the run can only be left through the finish flow.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }

    /**
     * mapView.onCreate must run before getMap. The aMap null check keeps the listeners and
     * settings from being set twice.
     */
    private void initMap() {
        mapView.onCreate(mSavedInstanceState);
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
                @Override
                public void onMapLoaded() {

                    aMap.showMapText(true);
                    aMap.showBuildings(false);
                    // Dereferences mlocationClient, which only activate creates; the last known
                    // fix moves the dot and centres the camera two zoom levels below the maximum.
                    AMapLocation lastLocation = mlocationClient.getLastKnownLocation();
                    if (lastLocation != null) {
                        if (mLocationLinstener != null) {
                            mLocationLinstener.onLocationChanged(lastLocation);
                        }
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                                new LatLng(
                                        lastLocation.getLatitude(),
                                        lastLocation.getLongitude()),
                                aMap.getMaxZoomLevel() - 2));
                    }
                    // Draws the points restored in initData once the map is ready.
                    DrawRideTraceTotal(runState);
                }
            });
            mUiSettings = aMap.getUiSettings();
            mUiSettings.setLogoPosition(2);
            mUiSettings.setZoomControlsEnabled(false);
            mUiSettings.setTiltGesturesEnabled(false);
            mUiSettings.setMyLocationButtonEnabled(false);
            // Makes this activity the map's location source, so activate and deactivate below
            // control the AMapLocationClient.
            aMap.setLocationSource(this);
            aMap.setMyLocationEnabled(true);
            aMap.setMyLocationType(AMap.LOCATION_TYPE_MAP_FOLLOW);
            setUpLocationStyle();
        }
    }

    /**
     * Dispatches on the event code; each branch updates the shared run state that the map drawing
     * and the finish flow read later.
     */
    @Override
    protected void onEventComing(EventAction mEventData) {
        switch (mEventData.eventCode) {
            case 99:
                updateTime(mEventData);
                break;
            // A GPS record: the pedometer hint is hidden, the totals are taken from the record and
            // its position is appended. Right after GPS returns, the line uses runState; otherwise
            // the last stored record gets t = 0 and the segment is drawn dotted whenever such a
            // record exists.
            case 102:
                tvStepState.setVisibility(View.GONE);
                GroupRunRecord recode = (GroupRunRecord) mEventData.data;
                mThisRunMileage = recode.ThisRunMileage;
                steps = recode.steps;
                points.add(new LatLng(recode.w, recode.j));
                GroupRunRecord last = GroupRunRecord.last(GroupRunRecord.class);
                if (run_Step_State) {
                    DrawRideTraceTotal(runState);
                } else {
                    if (last != null) {
                        last.t = 0;
                        last.save();
                    }
                    DrawRideTraceTotal(last == null ? runState : false);
                }
                // getLastKnownLocation is reused as a carrier for the record's coordinates so the
                // location dot follows the recorded track. The dot only moves while the client,
                // a cached location and the listener are all present.
                AMapLocation lastLocation = mlocationClient == null ? null : mlocationClient.getLastKnownLocation();
                if (lastLocation != null && mLocationLinstener != null) {
                    lastLocation.setLatitude(recode.w);
                    lastLocation.setLongitude(recode.j);
                    mLocationLinstener.onLocationChanged(lastLocation);
                }

                mSpeed = recode.s;
                tv_Speed.setText(recode.pace);
                // Distance is shown to two decimals, so "1.5" becomes "1.50".
                mTvDistance.setText(new DecimalFormat("0.00").format(Double.valueOf(recode.ThisRunMileage)));
                EventBus.getDefault().post(new EventAction<>(1026, false));
                break;
            // Pedometer totals: no point is added, so the map line stays as it is while distance,
            // steps and pace still update; until GPS has ever been seen, state code 1 is saved.
            case 1023:    //计步器数据
                EventBus.getDefault().post(new EventAction<>(1026, true));
                if (!IS_GPS_DATA) {
                    SharedPreferenceUtils.saveGroupNoGPSStateDataCode(GroupRunningActivity.this, 1);
                }
                tvStepState.setVisibility(View.VISIBLE);
                is_draw_line = true;
                SaveRunDateEntity stepEntity = (SaveRunDateEntity) mEventData.data;
                mThisRunMileage = stepEntity.mThisRunMileage + "";
                steps = stepEntity.countSteps;
                mSpeed = stepEntity.s;
                tv_Speed.setText(stepEntity.pace + "");
                mTvDistance.setText(new DecimalFormat("0.00").format(stepEntity.getmThisRunMileage()) + "");
                break;
            // GPS is back; only the first such event after a stall (is_step false) clears points,
            // so the new segment starts at the fresh position instead of joining the old one.
            case 1022:
                if (!is_step) {
                    run_Step_State = true;
                    points = new ArrayList<>();
                }
                IS_GPS_DATA = true;
                is_step = true;
                step_gps_code = 0;
                SharedPreferenceUtils.saveGroupNoGPSStateDataCode(GroupRunningActivity.this, 2);
                break;
            case EventAction.ACTION_RUN_FINISH:
                // Sends the DataCheck for this project; success shows the goal dialog, otherwise
                // the server's LastMileage becomes the new target, for example 1.2, and the
                // service is restarted with it.
                if (!isFinish) {
                    String DataCheck = DataCheckHelper.getInstance().get(GroupRunRecord.class, projectId);
                    HttpManage.CollectiveComplete(projectId + "", DataCheck,
                            new DialogCallback<RunComplete>(this) {
                                @Override
                                public void onBefore(BaseRequest request) {
                                    super.onBefore(request);
                                    IsPostRunFinish = true;
                                }

                                @Override
                                public void onResponse(boolean isFromCache, RunComplete runComplete, Request request, @Nullable Response response) {
                                    super.onResponse(isFromCache, runComplete, request, response);
                                    // A null body is ignored, leaving isFinish and the target
                                    // unchanged.
                                    if (runComplete == null) return;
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
            // The reported accuracy drives the GPS level icon and is kept for the next stall check
            // in updateTime.
            case 104:  //GPS是否有信号
                accuracy = (Float) mEventData.data;
                mGPSLevel.setGPSStatusLevel(accuracy);
                break;
        }
    }

    /**
     * Runs only when a stored record with positive coordinates exists, the run is not paused and
     * GPS has been seen. It marks that record with t = 0, restarts points at its position, draws a
     * dotted line, since run_Step_State is now false, and moves the dot there.
     */
    private void saveDottedLine() {
        GroupRunRecord last = GroupRunRecord.last(GroupRunRecord.class);
        if (last != null && last.w > 0 && last.j > 0 && runState && IS_GPS_DATA) {
            last.t = 0;
            last.save();
            run_Step_State = false;
            points = new ArrayList<>();
            points.add(new LatLng(last.w, last.j));
            DrawRideTraceTotal(run_Step_State);
            AMapLocation lastLocation = mlocationClient == null ? null : mlocationClient.getLastKnownLocation();
            if (lastLocation != null && mLocationLinstener != null) {
                lastLocation.setLatitude(last.w);
                lastLocation.setLongitude(last.j);
                mLocationLinstener.onLocationChanged(lastLocation);
            }
        }
    }

    /**
     * Places the start marker at the first point; an empty points list throws here and is
     * swallowed, so only the marker is skipped. The previous polyline is removed only when more
     * than 15 points exist; with 15 or fewer the new line is added over the old one.
     */
    private void DrawRideTraceTotal(boolean isNeedSHow) {
        try {
            setMarkStart(points.get(0));
        } catch (Exception e) {
        }
        if (TotalLine != null && points.size() > 15) {
            TotalLine.remove();
        }
        PolylineOptions options = new PolylineOptions();
        options.addAll(points);
        options.visible(true).width(15).zIndex(200);
        if (isNeedSHow) {
            options.setDottedLine(false);
            // Alpha 0x7A out of 0xFF makes the solid line about half transparent.
            options.color(Color.argb(0x7A, 0xFF, 0x00, 0x00));
            options.useGradient(true);
        } else {
            options.setDottedLine(true);
            options.color(getResources().getColor(R.color.track_line_62));
            options.useGradient(false);
            is_draw_line = false;
        }
        TotalLine = aMap.addPolyline(options);

    }

    /**
     * Marks the run finished before the dialog, so later finish events and the finish button take
     * the finished path.
     */
    private void showRunFinishDialog() {
        isFinish = true;
        new CommonDialog(this).builder().setTitle("提示").setContentMsg("你已经达成目标")
                .setPositiveBtn("确定", null).show();
        mTextToSpeecher.completed_goals();
    }

    /**
     * Called on each timer tick. While a stall is flagged (is_step false, step_gps_code 1), every
     * tick saves the distance and steps, posts an event and draws a dotted line, until a GPS event
     * resets the code. Then the time label is updated, and every CHECK_GPS_DELAY ticks the stall
     * check runs.
     */
    private void updateTime(EventAction mEventData) {
        if (!is_step && step_gps_code == 1) {
            SharedPreferenceUtils.saveGroupRunData(GroupRunningActivity.this, mThisRunMileage, steps);
            EventBus.getDefault().post(new EventAction<>(1021, true));
            saveDottedLine();
        }
        TimerTask2 timerTask = (TimerTask2) mEventData.data;
        KLog.d(timerTask.time);
        Duration = timerTask.time;
        mTime.setText(timerTask.getFormatedTimeHMS(Duration));
        checkGPSLong++;
        if (checkGPSLong == CHECK_GPS_DELAY) {
            long thisId;
            GroupRunRecord mGroupRunRecord = GroupRunRecord.last(GroupRunRecord.class);
            if (mGroupRunRecord == null) {
                thisId = 0;
            } else {
                thisId = mGroupRunRecord.getId();
            }
            KLog.e("thisId >>>> " + thisId);
            KLog.e("accuracy >>>> " + accuracy);
            KLog.e("checkGPSLong >>>> " + checkGPSLong);
            // Reset first, so the next check comes after another full set of ticks whichever
            // branch is taken.
            checkGPSLong = 0;
            //连续三次数据没有更新 而且没有信号
            if (thisId == lastDBId && (accuracy == -1f || accuracy > 30)) {
                is_step = false;
                step_gps_code = 1;
            } else if (thisId != lastDBId || (!(accuracy == -1f) && !(accuracy > 30))) {
                checkGPSLong = 0;
            }
            // Accuracy is cleared so the next window needs a fresh report, and the current id
            // becomes the comparison base.
            accuracy = -1f;
            lastDBId = thisId;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_group_running;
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
    public void onSaveInstanceState(Bundle outState) {
        mapView.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Only the first call adds a marker; later calls do nothing, so the marker stays at the first
     * point ever drawn.
     */
    private void setMarkStart(LatLng latLng) {
        if (mMarkStart == null) {
            mMarkStart = aMap.addMarker(new MarkerOptions().position(latLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.run_start)));
        }
    }

    private void setUpLocationStyle() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // The location dot uses a custom icon with no border.
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.icon_map_dot));
        myLocationStyle.strokeWidth(0f);
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(0);
        aMap.setMyLocationStyle(myLocationStyle);
    }

    /**
     * Only fixes with error code 0 are used. Once one is more accurate than 200 m the client
     * stops, so from then on the dot moves only through records passed to the listener in the
     * GPS-record event and in saveDottedLine; the camera recentres on every accepted fix.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                if (amapLocation.getAccuracy() < 200) {
                    mlocationClient.stopLocation();//定位精度足够后停止定位
                }
                if (mLocationLinstener != null) {
                    mLocationLinstener.onLocationChanged(amapLocation);// 显示系统小蓝点
                }
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                        new LatLng(
                                amapLocation.getLatitude(),
                                amapLocation.getLongitude()),
                        aMap.getMaxZoomLevel() - 2));
            }
        }

    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        KLog.d("activate", "activate");
        mLocationLinstener = listener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            mLocationOption.setKillProcess(true);
            mlocationClient.setLocationListener(this);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setInterval(2 * 1000);//设置定位间隔,单位毫秒
            mlocationClient.setLocationOption(mLocationOption);
        }
        mlocationClient.startLocation();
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

    @OnClick({R.id.finish_run, R.id.stop, R.id.zoomcontrol})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.zoomcontrol:
                expandableAnimator.anim();
                break;
            // Resuming undoes the pause: the layout slides back, the buttons leave the screen,
            // runState turns true, an event is posted and points is cleared for the new segment.
            case R.id.stop:
                mSlidingLayout.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2)).setDuration(800).start();
                mFinishRun.animate().translationX(-1000).setInterpolator(new DecelerateInterpolator(2)).setDuration(800).start();
                mStop.animate().translationX(1000).setInterpolator(new DecelerateInterpolator(2)).setDuration(800).start();
                runState = true;
                EventAction<Integer> mEventAction = new EventAction<>(100);
                EventBus.getDefault().post(mEventAction);
                points = new ArrayList<>();
                break;
            // The dialog text depends on whether the target is reached; if it is not, a failure
            // prompt is spoken before the dialog appears.
            case R.id.finish_run:
                String tip = "是否结束本次运动";
                String tip2 = "目标里程还没有完成哦";
                if (isFinish || Double.valueOf(mThisRunMileage) >= mNeedMileage) {
                    tip = "提示";
                    tip2 = "是否结束本次运动";
                } else {
                    mTextToSpeecher.failure_over();
                }
                new CommonDialog(this).builder().setTitle(tip).setContentMsg(tip2)
                        .setNegativeBtn("取消", new CommonDialog.OnNegativeListener() {
                            @Override
                            public void onNegative(View view) {

                            }
                        })
                        .setPositiveBtn("确定", new CommonDialog.OnPositiveListener() {
                            @Override
                            public void onPositive(View view) {
                                // Builds the result from the current state; if GPS was never seen,
                                // an event first tells other parts that no GPS data exists.
                                if (!IS_GPS_DATA) {
                                    EventBus.getDefault().post(new EventAction<>(1025, false));
                                }
                                mapData = new MapList.DataBean();
                                mapData.setUseTime(Duration);
                                mapData.setMileage(Double.parseDouble(mThisRunMileage));
                                // Both times are in seconds; the run started the time run
                                // before its end.
                                mapData.setStartTime(System.currentTimeMillis() / 1000 - Duration);
                                mapData.setEndTime(System.currentTimeMillis() / 1000);
                                mapData.setIsSuccess(isFinish);
                                mapData.setStep(steps);
                                mapData.setParentId((int) projectId);
                                mapData.setMoney(Double.parseDouble(money));
                                Gson gson = new GsonBuilder()
                                        .registerTypeAdapter(GroupRunRecord.class, new GroupRunRecocdTypeAdapter())
                                        .create();
                                try {
                                    // Reloads this project's records from storage; a failing query
                                    // gives an empty list.
                                    mRunRecocdList = GroupRunRecord.find(GroupRunRecord.class, "projectid=?", projectId + "");
                                } catch (Exception e) {
                                    mRunRecocdList = new ArrayList<>();
                                }
                                String data = gson.toJson(mRunRecocdList);
                                // The DataCheck value is computed from the full list before the
                                // list may be cleared below.
                                String DataCheck = DataCheckHelper.getInstance().get((List) mRunRecocdList);
                                mapData.setSpeedData(DataCheck);
                                if (!IS_GPS_DATA) {
                                    // Without GPS data the sent and saved track is an empty JSON
                                    // array, although DataCheck still covers the records.
                                    mRunRecocdList.clear();
                                    data = gson.toJson(mRunRecocdList);
                                }
                                MapDataFileUtil.saveFile(data);
                                // A run already confirmed as finished goes straight to end;
                                // otherwise complete asks the server first and then calls end.
                                if (isFinish) {
                                    GroupRunningActivity.this.end(data, DataCheck);
                                } else {
                                    GroupRunningActivity.this.complete(data, DataCheck);
                                }
                            }
                        }).show();
                break;
        }
    }

    /**
     * On logical success the server's DataCheck and IsShare go into mapData and LastMileage is
     * replaced by the local lastMileage. An event is posted and RunResultActivity opens. Then all
     * stored records and the group preference entry are deleted, so the next run starts empty, and
     * the activity finishes.
     */
    private void end(final String data, String DataCheck) {
        HttpManage.CollectiveV5End(projectId + "", data, DataCheck,
                new DialogCallback<RunComplete>(this) {
                    @Override
                    public void onLogicSuccess(RunComplete data) {
                        super.onLogicSuccess(data);
                        mapData.setSpeedData(data.getData().DataCheck);
                        mapData.setShare(data.getData().IsShare);
                        data.getData().LastMileage = lastMileage;
                        EventAction mEventAction = new EventAction(7);
                        EventBus.getDefault().post(mEventAction);
                        RunResultActivity.start(GroupRunningActivity.this, mapData, data, RunType.GROUP_RUM);
                        try {
                            GroupRunRecord.deleteAll(GroupRunRecord.class);
                            SharedPreferenceUtils.clear(GroupRunningActivity.this, "KRY_GROUP_DATA");
                        } catch (Exception e) {
                        }
                        GroupRunningActivity.this.finish();
                    }

                }, this);
    }

    /**
     * Posts completion for this project, stores the reported success and LastMileage, then calls
     * end; a null body stops here, so end is not called and the records are kept.
     */
    private void complete(final String data, final String DataCheck) {
        HttpManage.CollectiveComplete(projectId + "", DataCheck,
                new DialogCallback<RunComplete>(this) {
                    @Override
                    public void onResponse(boolean isFromCache, RunComplete runComplete, Request request, @Nullable Response response) {
                        super.onResponse(isFromCache, runComplete, request, response);
                        if (runComplete == null) return;
                        KLog.d("runComplete");
                        mapData.setIsSuccess(runComplete.getData().Success);
                        lastMileage = runComplete.getData().LastMileage;
                        end(data, DataCheck);
                    }

                });
    }


    /**
     * Opens WebActivity on a fixed help address with an empty share address.
     */
    @OnClick({R.id.next_step})
    public void onClick() {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("KEY_BROWSE_URL", "https://guide.example/s/run-help?a=1");
        intent.putExtra("KEY_SHARE_URL", "");
        startActivity(intent);
    }

    /**
     * Shows only an explanatory dialog; the screen keeps running without the location permission.
     */
    @Override
    public void onDenied(List<String> permissions) {
        new CommonDialog(this).builder().setTitle("提示").setContentMsg("您已经拒绝跑乐GPS权限，稍候可前往 手机管家->应用权限管理->跑乐-> 进行设置").setMiddleBtn("知道了", new CommonDialog.OnMiddleListener() {
            @Override
            public void onMiddle(View view) {

            }
        }).show();
    }

    private void setIsGon() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
