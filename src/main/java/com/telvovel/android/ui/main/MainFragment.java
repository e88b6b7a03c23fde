/*
 * Runs the home tab: today's step count, today's distance against the daily target, and a small
 * map centred on the device. Two caches hold the data. StepCacheManager keeps the local step count
 * and the steps and miles not yet uploaded. HomeDataCacheManager keeps the last server summary and
 * the run miles. updateOnlineStep uploads the local counts. On success it clears the pending
 * values and calls getHomeData, which stores the server summary, overwrites the local step count
 * and redraws. Uploads are triggered by onResume, pull-to-refresh, a one-second timer, regained
 * connectivity and EventBus events. A one-shot high-accuracy location client, which also serves as
 * the map's LocationSource, centres the camera and sets the GPS-strength icon.
 */
package com.telvovel.android.ui.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
import com.amap.api.maps.model.MyLocationStyle;
import com.telvovel.android.R;
import com.telvovel.android.data.HomeDataCacheManager;
import com.telvovel.android.data.StepCacheManager;
import com.telvovel.android.dialog.CommonDialog;
import com.telvovel.android.entity.AddStepEntity;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.entity.run.group.FreeRunRecordV2;
import com.telvovel.android.entity.v3000.HomeData;
import com.telvovel.android.net.HttpManage;
import com.telvovel.android.net.HttpManageV4000;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.service.FreeTrainingServiceV2;
import com.telvovel.android.ui.activity.MapActivity;
import com.telvovel.android.ui.activity.run.FreeRunningActivityV2;
import com.telvovel.android.ui.main.base.SimpleBaseFragment;
import com.telvovel.android.util.ActSwitchAnimTool;
import com.telvovel.android.util.GPSLevel;
import com.telvovel.android.util.ServiceManager;
import com.telvovel.android.util.sharedpreference.UserInfo;
import com.telvovel.android.widget.NumeralTextView;
import com.telvovel.android.widget.SwipeRefreshAndMoreLoadLayout;
import com.socks.library.KLog;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements three interfaces: pull-to-refresh, location callbacks from the location client, and
 * the map's location source (activate/deactivate).
 */
public class MainFragment extends SimpleBaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        AMapLocationListener, LocationSource {


    @BindView(R.id.onlineStepProgress)
    ProgressBar finishStepProgress;
    @BindView(R.id.disuploadStepProgress)
    ProgressBar disuploadStepProgress;
    @BindView(R.id.mRefreshLayout)
    SwipeRefreshAndMoreLoadLayout mRefreshLayout;
    @BindView(R.id.tvTodayStepCount)
    TextView tvTodayStepCount;
    @BindView(R.id.btnMap)
    ImageView btnMap;
    @BindView(R.id.btnRun)
    AppCompatTextView btnRun;
    @BindView(R.id.tvTodayDistance)
    NumeralTextView tvTodayDistance;
    @BindView(R.id.tvTodayTarget)
    TextView tvTodayTarget;
    private ActSwitchAnimTool actSwitchAnimTool;
    /**
     * Created in initTimerTask and cancelled in onDestroy or on event 2; a cancelled
     * java.util.Timer cannot schedule again, so ticks stop until initTimerTask runs once more.
     */
    private Timer timer;
    private TimerTask timerTask;
    @BindView(R.id.gps_status)
    ImageView mGPSStatus;
    private StepCacheManager stepCacheManager;
    private HomeDataCacheManager homeDataCacheManager;
    @BindView(R.id.map)
    MapView mapView;
    private AMap aMap;
    private UiSettings mUiSettings;
    /**
     * Set by the connectivity receiver; onRefresh checks both this flag and the static live query,
     * while uploads check only the live query.
     */
    private boolean isNetworkAvailable = true;
    /**
     * Normally created in initMap; activate builds one only when this is still null, so one client
     * serves both paths.
     */
    private AMapLocationClient mlocationClient = null;
    /**
     * Listener the map hands over in activate; every good fix is passed to it so the map can draw
     * the location dot.
     */
    private OnLocationChangedListener mLocationLinstener;
    private double latitude;
    private double longitude;
    private AMapLocationClientOption mLocationOption = null;
    private Marker mMarkLoca;
    /**
     * Registered in initView and unregistered in onDestroy. On each connectivity broadcast it
     * re-reads the active network. If the network is available it calls networkOpen, which uploads
     * at once; otherwise it calls networkClose. This uses isAvailable, whereas the static
     * isNetworkAvailable also requires the CONNECTED state, so the two checks can differ.
     */
    private BroadcastReceiver mNetworkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo netInfo = cm.getActiveNetworkInfo();
                if (netInfo != null && netInfo.isAvailable()) {
                    String name = netInfo.getTypeName();
                    KLog.d("mNetworkReceiver 有网");
                    networkOpen();
                } else {
                    KLog.d("mNetworkReceiver 无网");
                    networkClose();
                }
            }
        }
    };
    @BindView(R.id.tvProgress)
    TextView tvProgress;
    @BindView(R.id.progressLayout)
    FrameLayout progressLayout;
    GPSLevel mGPSLevel;

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mapView is used right after this call, so the views must already be bound when it
        // returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The MapView receives its onCreate, with the saved state, before initMap asks it for the
        // AMap object.
        mapView.onCreate(savedInstanceState);
        initMap();
        return view;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_main;
    }

    @Override
    protected void initView() {
        registerNetworkReceiver();
        // The caches are fetched before initTimerTask because the first tick, one second later,
        // reads stepCacheManager.
        stepCacheManager = StepCacheManager.getInstance(getActivity());
        homeDataCacheManager = HomeDataCacheManager.getInstance(getActivity());
        initSwitchAnimTool();
        initTimerTask();
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeResources(android.R.color.holo_orange_light, android.R.color.holo_red_light);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Builds the animation with type 1 only when the tool is waiting for a resume, and clears
        // that flag so it plays once.
        if (actSwitchAnimTool != null && actSwitchAnimTool.isWaitingResume()) {
            actSwitchAnimTool.setAnimType(1).setIsWaitingResume(false).build();
        }
        // The cache checks run before any read, so the redraw and the upload below see their
        // result.
        stepCacheManager.checkMainStepDate();
        homeDataCacheManager.checkHomeData();
        updateStepUI();
        // The upload is asynchronous; updateHomeDataUI draws from the cache now, and the upload's
        // success path redraws again with server data.
        updateOnlineStep();
        updateHomeDataUI();
        //在activity执行onResume时执行mapView.onResume ()，实现地图生命周期管理
        mapView.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            KLog.e("timer cancel");
            timer.cancel();
        }
        // Pairs with registerNetworkReceiver in initView; the receiver must not outlive the
        // fragment.
        getContext().unregisterReceiver(mNetworkReceiver);
        mapView.onDestroy();
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时执行mapView.onPause ()，实现地图生命周期管理
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mapView.onSaveInstanceState (outState)，实现地图生命周期管理
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onEventComing(EventAction eventAction) {
        switch (eventAction.eventCode) {
            case 1028:// 步数更新
                // Adds a MainStep built with 1 to the cache for each event, then redraws distance,
                // progress and steps.
                saveStep(1);
                updateHomeDataUI();
                break;
            case 1000:
                // Same cache checks, redraw and upload as onResume, without the map lifecycle
                // call.
                stepCacheManager.checkMainStepDate();
                homeDataCacheManager.checkHomeData();
                updateHomeDataUI();
                updateOnlineStep();
                break;
            case 8:// 定时上传
                updateOnlineStep();
                break;
            case 2:// 停止定时
                // Only stops the timer; the connectivity receiver and manual refresh can still
                // upload.
                if (timer != null) {
                    KLog.e("timer cancel");
                    timer.cancel();
                }
                break;
        }
    }

    /**
     * 初始化AMap对象
     */
    private void initMap() {
        aMap = mapView.getMap();

        mUiSettings = aMap.getUiSettings();
        mUiSettings.setLogoPosition(3);
        //设置缩放按钮不可用
        mUiSettings.setZoomControlsEnabled(false);

        mUiSettings.setTiltGesturesEnabled(false);
        //隐藏高德默认的定位按钮
        mUiSettings.setMyLocationButtonEnabled(false);
        //设置定位源
        aMap.setLocationSource(this);
        //等待地图加载完毕
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                if (mlocationClient != null) {
                    AMapLocation location = mlocationClient.getLastKnownLocation();
                    if (location != null) {
                        if (mLocationLinstener != null) {
                            mLocationLinstener.onLocationChanged(location);
                        }
                        latitude = location.getLatitude();
                        longitude = location.getLongitude();
                        //显示我的位置
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location
                                        .getLatitude(),
                                location.getLongitude()),
                                aMap.getMaxZoomLevel() - 2));
                    }
                }
            }

        });
        //显示我的位置
        aMap.setMyLocationEnabled(true);
        aMap.setMyLocationType(AMap.LOCATION_TYPE_MAP_FOLLOW);
        setUpLocationStyle();
        // Created before startLocation because onLocationChanged calls it on every good fix.
        mGPSLevel = new GPSLevel(mGPSStatus);
        // Any existing client, such as one built by activate, is destroyed first, so only the new
        // client delivers fixes to this listener.
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        mlocationClient = new AMapLocationClient(getContext());
        mlocationClient.setLocationListener(this);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setInterval(2000);
        // One-shot mode asks for a single fix rather than a stream.
        mLocationOption.setOnceLocation(true);
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
    }

    /**
     * 定位小蓝点
     */
    private void setUpLocationStyle() {
        // 自定义系统定位小蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.drawable.icon_map_dot));// 设置小蓝点的图标
        // A zero stroke and a transparent fill hide the accuracy circle, leaving only the custom
        // dot icon.
        myLocationStyle.strokeWidth(0);// 设置圆形的边框粗细
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        myLocationStyle.radiusFillColor(0);// 设置圆形的填充颜色
        aMap.setMyLocationStyle(myLocationStyle);
    }

    /**
     * 有网络
     */
    private void networkOpen() {
        // Reconnecting uploads at once, so steps counted while offline are sent without waiting
        // for the timer.
        isNetworkAvailable = true;
        KLog.d("收到网络打开");
        updateOnlineStep();
    }

    /**
     * 无网
     */
    private void networkClose() {
        KLog.d("收到网络关闭");
        // Only flips the flag; nothing is cancelled, and uploads already skip themselves through
        // the live network query.
        isNetworkAvailable = false;
    }

    /**
     * 定时器
     */
    private void initTimerTask() {
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer thread every second; most ticks return here unless the step
                // cache reports an upload is due.
                if (!stepCacheManager.isTimeUpdateOnlineStep()) {
                    return;
                }
                // Without a stored sign value for the user, nothing is uploaded.
                if (TextUtils.isEmpty(UserInfo.instance().getSign(getContext()))) {
                    return;
                }
                KLog.e("定时器++");
                updateOnlineStep();
            }
        };
        // 定时器，每隔1秒执行一次
        timer.schedule(timerTask, 1 * 1000, 1 * 1000);
    }

    /**
     * 保存步数
     */
    private void saveStep(int allstep) {
        StepCacheManager.MainStep mainStep = new StepCacheManager.MainStep(allstep);
        stepCacheManager.addMainStep(mainStep);
    }

    /**
     * 更新步数
     */
    private void updateStepUI() {
        // The total is wrapped in strong tags, so Html.fromHtml renders the number in bold inside
        // the sentence.
        String text = "今日走了 <strong>" + stepCacheManager.getStepInAll() + "</strong> 步";
        tvTodayStepCount.setText(Html.fromHtml(text));
    }

    private void updateOnlineStep() {
        // The date check runs before the counts are read, even when the offline return below skips
        // the upload.
        stepCacheManager.checkMainStepDate();
        if (!isNetworkAvailable(getContext())) {
            return;
        }
        // Sends the total steps, the pending steps, the cache's last-time buffer divided by 1000
        // (e.g. 90000 becomes 90) and the pending miles.
        HttpManage.updateStepCount(getActivity(), stepCacheManager.getStepInAll(),
                stepCacheManager.getDisUpdateStep(),
                stepCacheManager.getLastTimeBuffer() / 1000,
                stepCacheManager.getDisUpdateMiles(), new BaseCallback<AddStepEntity>() {
                    @Override
                    public void onLogicSuccess(AddStepEntity response) {
                        // Order matters: the success time is recorded and the pending values
                        // cleared before getHomeData. Otherwise updateHomeDataUI would add run
                        // miles on top of server totals that already include them.
                        super.onLogicSuccess(response);
                        // 记录上传成功时间
                        stepCacheManager.saveLastTimeForUpdateOnlineStep();
                        // 清除累计未上传步数
                        stepCacheManager.clearDisUpdateStep();
                        // 清除未上传里程，重新从接口获取
                        homeDataCacheManager.clearRunMiles();
                        // 获取步数成功更新 主页信息：获取靠缓存里的步数和里程，主页更新与在线步数更新是异步的，依靠请求后的结果
                        getHomeData();
                    }

                    @Override
                    public void onAfter(boolean isFromCache, @Nullable AddStepEntity t, Call call, @Nullable
                            Response response, @Nullable Exception e) {
                        super.onAfter(isFromCache, t, call, response, e);
                        // On logic failure the spinner stops here; on success it keeps spinning
                        // until getHomeData's onAfter stops it.
                        if (!isLogicSuccess() && mRefreshLayout != null) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }
                });
    }

    private void getHomeData() {
        if (!isNetworkAvailable(getContext())) {
            return;
        }
        // A response with null data changes neither cache; onAfter still stops the spinner in
        // every case.
        HttpManageV4000.getHomeData(getActivity(), new BaseCallback<HomeData>() {
            @Override
            public void onLogicSuccess(HomeData response) {
                super.onLogicSuccess(response);
                if (response.getData() == null)
                    return;
                HomeData.DataBean dataBean = response.getData();
                homeDataCacheManager.saveHomeData(dataBean);
                // 更新步数
                stepCacheManager.coverMainStep(dataBean.getTotalTodayStep());
                // 更新UI
                updateHomeDataUI();
            }

            @Override
            public void onAfter(boolean isFromCache, @Nullable HomeData t, Call call, @Nullable
                    Response response, @Nullable Exception e) {
                super.onAfter(isFromCache, t, call, response, e);
                if (mRefreshLayout != null) {
                    mRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    private void updateHomeDataUI() {
        HomeData.DataBean dataBean = homeDataCacheManager.getHomeData();
        double currentMile = 0;
        // Distance is the server mileage plus run miles plus pending miles, e.g. 2.10 + 0.50 +
        // 0.25 = 2.85.
        currentMile = dataBean.getTotalTodayMileage() + homeDataCacheManager.getRunMiles() +
                stepCacheManager.getDisUpdateMiles();
        // The current label is parsed back as a number, which works because the label is only ever
        // set from the "0.00" format below.
        double lastTextMile = Double.valueOf(tvTodayDistance.getText().toString());
        // 后一次的里程小于前一次的里程时，显示前一次的里程
        if (0 != currentMile && currentMile < lastTextMile) {
            currentMile = lastTextMile;
        }
        DecimalFormat df1 = new DecimalFormat("0.00");
        String strmile = df1.format(currentMile);
        tvTodayDistance.setText(strmile);

        DecimalFormat df2 = new DecimalFormat("0.00");
        String target = df2.format(dataBean.getMaxTargetMileage());
        tvTodayTarget.setText("今日目标 " + target + " km");
        // 没有目标
        if (dataBean.getMaxTargetMileage() == 0) {
            progressLayout.setVisibility(View.GONE);
            tvTodayTarget.setText("耐动→让坚持运动，变得简单！");
        } else {
            progressLayout.setVisibility(View.VISIBLE);
            updateProgressUI(dataBean);
        }
        updateStepUI();
    }

    @SuppressLint("SetTextI18n")
    private void updateProgressUI(HomeData.DataBean dataBean) {
        // The server progress fraction is scaled and truncated, e.g. 0.456 gives 45.
        int progress = (int) (dataBean.getProgress() * 100);
        finishStepProgress.setProgress(progress);
        // The second bar adds the pending share to the server progress. For example, run 0.5 plus
        // pending 0.25 over a target of 5 gives 15, then 15 + 45 = 60; results above 100 are
        // capped.
        int totalProgress = (int) ((homeDataCacheManager.getRunMiles() + stepCacheManager
                .getDisUpdateMiles()) / dataBean.getMaxTargetMileage() * 100) + progress;
        // 未上传里程计入后可能超过100%
        if (totalProgress > 100) {
            totalProgress = 100;
        }
        disuploadStepProgress.setProgress(totalProgress);
        KLog.d("完成进度：" + progress + "，未上传进度：" + totalProgress);
        // The percentage label shows only the server progress, not the pending share of the second
        // bar.
        tvProgress.setText((int) (dataBean.getProgress() * 100) + "%");
    }

    private void startRunning() {
        // 服务正在运行
        if (ServiceManager.isServiceRunning(getActivity(), FreeTrainingServiceV2.class.getName
                ())) {
            startFreeFromNative();
        } else {
            FreeRunningActivityV2.start(getActivity());
        }
    }

    /**
     * 服务运行中时，按本地跑步记录决定去向
     */
    private void startFreeFromNative() {
        // Reads every stored FreeRunRecordV2. If any exist, the running screen opens; if none
        // exist, EventAction 7 is posted for another subscriber.
        List<FreeRunRecordV2> freeRunRecordV2List = FreeRunRecordV2.listAll(FreeRunRecordV2.class);
        //本地存在就跳页
        if (freeRunRecordV2List.size() > 0) {
            FreeRunningActivityV2.start(getActivity());
        } else {
            EventAction eventAction = new EventAction(7);
            EventBus.getDefault().post(eventAction);
        }
    }

    @Override
    public void onRefresh() {
        // Stops the spinner and returns if either the flag or the live query reports no network.
        // With no activity attached, the check is skipped, and updateOnlineStep then returns
        // because the null context makes the live query false.
        if (getActivity() != null && (!isNetworkAvailable || !isNetworkAvailable(getContext()))) {
            if (mRefreshLayout != null) {
                mRefreshLayout.setRefreshing(false);
                return;
            }
        }
        updateOnlineStep();
    }

    /**
     * 动画
     */
    private void initSwitchAnimTool() {
        Intent intent = new Intent(getActivity(), MapActivity.class);
        // Prepares a transition from btnMap to MapActivity with the same start and end colour; the
        // click handler's build() runs it.
        actSwitchAnimTool = new ActSwitchAnimTool(mMainActivity)
                .setAnimType(0)
                .target(btnMap)
                .setShrinkBack(true)
                .setmColorStart(Color.parseColor("#f4f4f4"))
                .setmColorEnd(Color.parseColor("#f4f4f4"))
                .startActivity(intent, false);
    }

    /**
     * 判断网络是否可用
     */
    public static boolean isNetworkAvailable(Context context) {
        // Returns false for a null context, a null manager, no active network, or a network that
        // is not both connected and in the CONNECTED state.
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkInfo info = cm.getActiveNetworkInfo();
                if (info != null && info.isConnected()
                        && info.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }

    private void registerNetworkReceiver() {

        // 注册网络变化的广播接收器
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        getContext().registerReceiver(mNetworkReceiver, intentFilter);
    }

    @OnClick({R.id.btnMap, R.id.btnRun})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnMap:// 地图
                actSwitchAnimTool.setAnimType(0).build();
                break;
            case R.id.btnRun:// 跑步
                // The run button needs WRITE_EXTERNAL_STORAGE. If it is missing, a dialog only
                // explains where to enable it; its single button's handler does nothing and no
                // permission request is made.
                int checkPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest
                        .permission.WRITE_EXTERNAL_STORAGE);
                if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                    new CommonDialog(getActivity()).builder()
                            .setTitle("提示")
                            .setContentMsg("跑步需要存储权限，您已经拒绝，可前往 设置->应用管理->耐动->隐私 进行设置")
                            .setMiddleBtn("知道了", v -> {
                            }).show();
                } else {
                    startRunning();
                }
                break;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Fixes with a non-zero error code are ignored entirely, so the camera and GPS icon keep
        // their previous state.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            latitude = aMapLocation.getLatitude();
            longitude = aMapLocation.getLongitude();
            // The GPS icon is updated from the accuracy before the threshold check, so even a poor
            // fix sets the icon.
            mGPSLevel.setGPSStatusLevel(aMapLocation.getAccuracy());
            // 精度足够就停止定位
            if(aMapLocation.getAccuracy()<200){
                mlocationClient.stopLocation();
            }
            // Forwarding the fix to the map's listener is what places the location dot; the camera
            // then follows at the same zoom rule as onMapLoaded.
            if (mLocationLinstener != null) {
                mLocationLinstener.onLocationChanged(aMapLocation);
            }
            //显示我的位置
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(aMapLocation.getLatitude(),
                            aMapLocation.getLongitude()),
                    aMap.getMaxZoomLevel() - 2));
        }
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // The listener is stored on every call; a new client is built only when none exists, so
        // after initMap this just wires the map's listener.
        this.mLocationLinstener = onLocationChangedListener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(getContext());
            mLocationOption = new AMapLocationClientOption();
            mLocationOption.setKillProcess(true);
            //设置定位监听
            mlocationClient.setLocationListener(this);
            mLocationOption.setLocationMode
                    (AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setInterval(2000);

            mLocationOption.setOnceLocation(true);
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Stops and releases the client; onDestroy releases it again if the reference is still
        // set.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
    }

}
