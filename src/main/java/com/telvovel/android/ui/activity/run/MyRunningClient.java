/*
 * Turns AMap location fixes into run distance. The constructor builds a separate
 * AMapLocationClient, configured for a fix every 2000 ms with GPS preferred, and registers this
 * object as its listener; startLocation, stopLocation and onDestroy forward to it. Each error-free
 * fix goes through parseLocation. That method drops unwanted fixes and adds the step length to
 * mThisRunMileage while runState is true. It posts a one-time event when the target distance is
 * reached and reports to the LocationChangedListener. setOnLocationChangeListener must be called
 * before fixes arrive, since parseLocation calls the listener without a null check.
 */
package com.telvovel.android.ui.activity.run;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.telvovel.android.entity.RunningData;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.service.TrainingService2;

import org.greenrobot.eventbus.EventBus;

public class MyRunningClient extends AMapLocationClient implements AMapLocationListener {

    /**
     * Static, so each new MyRunningClient replaces the client that every existing instance starts,
     * stops and destroys.
     */
    private static AMapLocationClient mLocationClient = null;
    private com.amap.api.location.AMapLocationClientOption mLocationOption = null;
    private LocationChangedListener locationChangeListener;
    private double currLength = 0;
    public boolean runState = true;
    //跑完目标里程 只发一次事件;
    public boolean mIsFINISH = false;
    private Context context;
    /**
     * Running distance in meters, seeded from TrainingService2.mThisRunMileage at construction
     * rather than starting at zero.
     */
    private double mThisRunMileage;

    public MyRunningClient(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        mLocationClient = new AMapLocationClient(context);
        //初始化定位参数
        mLocationClient.setLocationOption(getmLocationOption());
        //设置定位监听
        mLocationClient.setLocationListener(this);
        mThisRunMileage = TrainingService2.mThisRunMileage;
    }

    private AMapLocationClientOption getmLocationOption() {
        mLocationOption = new AMapLocationClientOption();
        //设置是否需要显示地址信息
        mLocationOption.setNeedAddress(false);
        //设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(false);
        //设置是否强制刷新WIFI，默认为强制刷新
        mLocationOption.setWifiActiveScan(false);
        //设置是否允许模拟位置,默认为false，不允许模拟位置
        mLocationOption.setMockEnable(false);
        //设置定位间隔,单位毫秒,默认为2000ms
        mLocationOption.setInterval(2000);
        mLocationOption.setGpsFirst(true);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Device_Sensors);
        mLocationOption.setKillProcess(true);
        return mLocationOption;
    }

    @Override
    public void startLocation() {
        // Unlike stopLocation and onDestroy, the inherited client itself is not called here.
        mLocationClient.startLocation();
    }

    @Override
    public void stopLocation() {
        mLocationClient.stopLocation();
        super.stopLocation();
    }

    @Override
    public void onDestroy() {
        mLocationClient.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            parseLocation(aMapLocation);
        }
    }

    private void parseLocation(AMapLocation aMapLocation) {
        //各种过滤环节
        if (aMapLocation.getLocationType() != 1) {
            return;
        }
        if (aMapLocation.getAccuracy() > 200) {
            return;
        }
        RunningData runningData = new RunningData();
        runningData.setmSpeed(aMapLocation.getSpeed());
        runningData.setmLocatinLat(aMapLocation.getLatitude());
        runningData.setmLocationLon(aMapLocation.getLongitude());
        runningData.setmCurrentLatLng(new LatLng(runningData.mLocatinLat, runningData.mLocationLon));
        if (runningData.mLastLatLng == null) {
            runningData.mLastLatLng = runningData.mCurrentLatLng.clone();
        }
        currLength = AMapUtils.calculateLineDistance(runningData.mLastLatLng,
                runningData.mCurrentLatLng);
        // A jump of more than 550 m between consecutive fixes adds no distance; the point only
        // becomes the new reference. An unchanged position below is handled the same way.
        if (Math.abs(currLength) > 550) {
            runningData.mLastLatLng = runningData.mCurrentLatLng.clone();
            return;
        }
        if (runningData.mLastLatLng.equals(runningData.mCurrentLatLng)) {
            runningData.mLastLatLng = runningData.mCurrentLatLng.clone();
            return;
        }
        runningData.mLastLatLng = runningData.mCurrentLatLng.clone();
        // With runState false, distance is not counted, but the listener is still notified.
        if (runState) {
            mThisRunMileage += currLength;
            // mNeedMileage is scaled by 1000 to compare with meters, so a value of 5 gives a 5000
            // m threshold. mIsFINISH limits the 103 event to a single post per client.
            if (mThisRunMileage >= TrainingService2.mNeedMileage * 1000 && !mIsFINISH) {
                EventAction event = new EventAction(103);
                EventBus.getDefault().post(event);
                mIsFINISH = true;
            }
        }
        locationChangeListener.onLocationChanged(runningData, mThisRunMileage);
    }

    public void setOnLocationChangeListener(LocationChangedListener locationChangeListener) {
        this.locationChangeListener = locationChangeListener;
    }

    public interface LocationChangedListener {

        /**
         * The second argument receives the accumulated mileage mThisRunMileage in meters, not the
         * distance of the latest step.
         */
        public void onLocationChanged(RunningData data, double currLength);
    }
}
