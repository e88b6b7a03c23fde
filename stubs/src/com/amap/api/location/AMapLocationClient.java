// Stand-in for the AMap location SDK used by this project: only the members this app calls.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

/**
 * Hands the GPS fixes of Android's LocationManager to the app's listener, on the main thread, at
 * the option's interval. Without the location permission the listener gets one fix with error 12.
 */
public class AMapLocationClient {
    private final LocationManager locationManager;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocation lastLocation;
    private boolean started;

    private final LocationListener gpsListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            lastLocation = new AMapLocation(location);
            if (option.onceLocation) stopLocation();
            if (listener != null) listener.onLocationChanged(lastLocation);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        if (started) return;
        try {
            // Only the GPS provider is asked here, with every fix passed on, while the AMap SDK
            // also locates by network and cell according to the chosen mode.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, option.interval, 0, gpsListener, Looper.getMainLooper());
            started = true;
        } catch (SecurityException e) {
            AMapLocation failure = new AMapLocation(LocationManager.GPS_PROVIDER);
            failure.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
            failure.setErrorInfo("缺少定位权限");
            if (listener != null) listener.onLocationChanged(failure);
        }
    }

    public void stopLocation() {
        locationManager.removeUpdates(gpsListener);
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    /** The last fix this client delivered, else the provider's last known one; null if none. */
    public AMapLocation getLastKnownLocation() {
        if (lastLocation != null) return new AMapLocation(lastLocation);
        try {
            Location known = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            return known == null ? null : new AMapLocation(known);
        } catch (SecurityException e) {
            return null;
        }
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
