/*
 * Shows an AMap map view that follows the device's position, with positions supplied by an AMap
 * location client, and adds a run/pause toggle. initView configures the map and registers the
 * activity as the map's LocationSource. Enabling the location layer lets the map call activate,
 * which starts a client that reports every 2000 ms in battery-saving mode; deactivate stops that
 * client and discards it. Each successful fix is forwarded to the listener the map supplied, and
 * its speed and coordinates are stored. The lifecycle overrides pass each callback on to the
 * MapView, and onDestroy also releases the location client.
 */
package com.telvovel.android.ui.activity.run;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.telvovel.android.R;
import com.telvovel.android.entity.PathConfig;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.ui.activity.base.BaseActivity;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图测试
 */

public class ActivityMapTest extends BaseActivity implements AMapLocationListener, LocationSource {

    @BindView(R.id.button1)
    Button mButton1;
    @BindView(R.id.map)
    MapView mapView;//显示地图View
    @BindView(R.id.stop)
    ImageButton mStop;
    @BindView(R.id.finish_run)
    ImageButton mFinishRun;

    private AMapLocationClient mlocationClient = null;
    private AMapLocationClientOption mLocationOption = null;
    private double mLocationLon, mLocatinLat;
    private float mSpeed;

    private AMap aMap;//地图控制器
    /**
     * Bundle captured in onCreate so initMap can hand it to mapView.onCreate.
     */
    private Bundle mSavedInstanceState;
    /**
     * Listener supplied by the map in activate; while it is null, fixes are stored but not passed
     * to the map.
     */
    private OnLocationChangedListener mLocationLinstener;

    private List<PathConfig> mAll = new ArrayList<>();
    private PathConfig mPathConfig;

    private LatLng startLa;//开始时的位置点
    private Marker mMarkStart;
    private LatLng overLa;//终点位置点
    private Marker mMarkOverLa;
    private LatLng mLastLatLng;//最后的位置点
    private LatLng mCurrentLatLng;//当前的位置点

    private UiSettings mUiSettings;
    private boolean mIsFirstLocation = true;
    private Marker mMarkMyLocation;

    private long lastTime = 0;
    private long currTime = 0;

    private double currLength;//当前路程
    private long minusTime;

    private boolean ISFull = true;
    /**
     * True while running; the stop button toggles it in onClick.
     */
    private boolean runState = false;

    @Override
    protected int getContentView() {
        return R.layout.activity_activity_map_test;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        initMap();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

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
    protected void onEventComing(EventAction action) {

    }

    /**
     * Because of the aMap null check, a repeated call only re-runs mapView.onCreate; the
     * controller and its UI settings are configured once.
     */
    private void initMap() {
        mapView.onCreate(mSavedInstanceState);
        //初始化地图控制器对象
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.showMapText(true);
            // Buildings are hidden only once the map finishes loading, from inside this callback.
            aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
                @Override
                public void onMapLoaded() {
                    aMap.showBuildings(false);
                }
            });
            mUiSettings = aMap.getUiSettings();
            mUiSettings.setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_RIGHT);//高德logo放在右下角
            mUiSettings.setZoomControlsEnabled(false);//删除控制缩放软件的按钮
            mUiSettings.setTiltGesturesEnabled(false);//禁用倾斜手势
            mUiSettings.setMyLocationButtonEnabled(false);//隐藏按钮显示
            // Registering this activity as the source means the location layer gets its positions
            // through activate and onLocationChanged.
            aMap.setLocationSource(this);// 设置定位监听
            aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
            // 设置定位的类型为跟随模式
            aMap.setMyLocationType(AMap.LOCATION_TYPE_MAP_FOLLOW);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored after super.onCreate returns, so initMap sees this bundle only if it runs after
        // this assignment.
        this.mSavedInstanceState = savedInstanceState;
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

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed first and then the location client; deactivate then clears the
        // map listener and the client reference.
        mapView.onDestroy();
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
        }
        deactivate();
        super.onDestroy();
    }

    @OnClick({R.id.button1, R.id.stop, R.id.finish_run})
    public void onClick(View view) {
        // Only the stop id is handled; clicks on button1 and finish_run match no case. Example:
        // starting from false, the first tap sets runState to true, selects the stop button and
        // hides finish_run, and a second tap reverses both.
        switch (view.getId()) {
            case R.id.stop:
                runState = !runState;
                if (runState) {
                    mStop.setSelected(true);
                    mFinishRun.setVisibility(View.GONE);
                } else {
                    mStop.setSelected(false);
                    mFinishRun.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * 地图定位监听回调
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A fix with a nonzero error code is ignored entirely: it is neither forwarded nor stored.
        if (aMapLocation != null) {
            if (aMapLocation != null
                    && aMapLocation.getErrorCode() == 0) {
                if (mLocationLinstener != null) {
                    // Forwarding the fix lets the map draw the position and, in follow mode,
                    // recentre on it.
                    mLocationLinstener.onLocationChanged(aMapLocation);
                }
                mSpeed = aMapLocation.getSpeed();
                mLocatinLat = aMapLocation.getLatitude();
                mLocationLon = aMapLocation.getLongitude();
                KLog.e("test", mLocatinLat + "," + mLocationLon);
            }
        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // The map's listener is replaced on every call, but a client is created only when none
        // exists, so a repeat activate reuses the running client.
        mLocationLinstener = onLocationChangedListener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            mlocationClient.setLocationListener(this);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
            // 设置定位间隔,单位毫秒
            mLocationOption.setInterval(2000);
            // Options are applied before startLocation, so the first request already uses this
            // interval and mode.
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
        // Nulling the client lets the next activate build and start a fresh one.
        mlocationClient = null;
    }

}
