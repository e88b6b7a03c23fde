/*
 * Makes the activity the map's location source. Enabling my-location in initView makes the map
 * call activate, which creates a location client that reports to this activity every 2000 ms. Each
 * good fix is passed to the map's listener, and the first fix also moves the camera. deactivate
 * stops and frees the client, both when the map asks and in onDestroy. The activity forwards its
 * own lifecycle calls to the MapView.
 */
package com.telvovel.android.ui.activity;

import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.telvovel.android.R;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.ui.activity.base.BaseActivity;
import com.telvovel.android.widget.TitleBarView;

/**
 * The map screen opened from home: a map that follows the user's own location.
 */
public class MapActivity extends BaseActivity implements LocationSource, AMapLocationListener {

    private MapView mapView;
    private AMap aMap;
    private AMapLocationClient locationClient;
    private OnLocationChangedListener locationListener;
    private boolean firstFix = true;

    @Override
    protected int getContentView() {
        return R.layout.activity_map;
    }

    @Override
    protected boolean isApplyButterKnife() {
        // Views are looked up with findViewById in initTitle and initView instead.
        return false;
    }

    @Override
    protected boolean isApplyEventBus() {
        return false;
    }

    @Override
    protected void onEventComing(EventAction action) {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initTitle() {
        TitleBarView titlebar = findViewById(R.id.titlebar);
        titlebar.initTitleWithLeftTxtDrawable("地图", "返回", R.drawable.btn_back_sel, 5);
        titlebar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        mapView = findViewById(R.id.map);
        // The MapView needs onCreate before getMap or its other lifecycle calls; passing null
        // means no saved map state is restored.
        mapView.onCreate(null);
        aMap = mapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.setLocationSource(this);
        // This makes the map call activate on the source set just above.
        aMap.setMyLocationEnabled(true);
        aMap.setMyLocationType(AMap.LOCATION_TYPE_MAP_FOLLOW);
    }

    @Override
    protected void setListener() {
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        locationListener = listener;
        // A second activate reuses the running client and only replaces the listener.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            // The interval is in milliseconds, so a fix is requested every two seconds.
            option.setInterval(2000);
            locationClient.setLocationOption(option);
            locationClient.setLocationListener(this);
            locationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // Cleared first so that a fix arriving late is no longer forwarded.
        locationListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    /** Shows a good fix as my location; the first one also centres the map on it. */
    @Override
    public void onLocationChanged(AMapLocation location) {
        // Error code 0 marks a successful fix; null and failed fixes are ignored, so the map keeps
        // the last good position.
        if (location == null || location.getErrorCode() != 0) return;
        if (locationListener != null) {
            locationListener.onLocationChanged(location);
        }
        if (firstFix) {
            firstFix = false;
            // The zoom is two steps under the map's maximum, e.g. 17 when the maximum is 19;
            // firstFix makes this happen only once.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(location.getLatitude(), location.getLongitude()), aMap.getMaxZoomLevel() - 2));
        }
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
        // Stopping location before the map is destroyed keeps fixes from reaching a destroyed map.
        deactivate();
        mapView.onDestroy();
        super.onDestroy();
    }
}
