/*
 * Wraps an AMap location client that, once started, asks for high-accuracy fixes with caching
 * enabled and passes each successful fix to one registered callback. The constructor configures
 * the client at once. After that, start and stop turn reporting on and off, and destroy releases
 * the client.
 */
package com.telvovel.android.service;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class BaseLocation implements AMapLocationListener {

    private LocationChangedListener mLocationChangedListener;
    private Context context;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;

    public interface LocationChangedListener {
        void onLocationChanged(AMapLocation location);
    }

    public BaseLocation(Context context) {
        this.context = context;
        init();
    }


    private void init() {
        mlocationClient = new AMapLocationClient(context);
        mLocationOption = new AMapLocationClientOption();
        mlocationClient.setLocationListener(this);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // The interval is in milliseconds, so a fix is requested about every two seconds while the
        // client runs.
        mLocationOption.setInterval(2000);
        mLocationOption.setLocationCacheEnable(true);
        mlocationClient.setLocationOption(mLocationOption);
    }


    public void start() {
        mlocationClient.startLocation();
    }

    public void stop() {
        mlocationClient.stopLocation();
    }

    /**
     * The client is stopped only if it is running, then released and cleared, so a second call to
     * destroy does nothing.
     */
    public void destroy(){
        if (mlocationClient != null) {
            if(mlocationClient.isStarted()){
                mlocationClient.stopLocation();
            }
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }

    public void setListener(LocationChangedListener listener) {
        mLocationChangedListener = listener;
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Null fixes and fixes with a nonzero error code are dropped. The listener is called
        // without a null check, so setListener must come before start.
        if (location != null) {
            if (location.getErrorCode() == 0) {
                mLocationChangedListener.onLocationChanged(location);
            }
        }
    }
}
