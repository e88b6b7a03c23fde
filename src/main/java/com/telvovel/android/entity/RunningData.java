/*
 * Holds one sample of running state: a speed, a latitude and longitude as doubles, and the current
 * and previous LatLng points. All fields are public and are also exposed through getters and
 * setters. Instances start either empty or fully filled by the five-argument constructor.
 */
package com.telvovel.android.entity;

import com.amap.api.maps.model.LatLng;

public class RunningData {

    public double mSpeed;
    public double mLocatinLat;
    public double mLocationLon;

    /**
     * Prints every field, the two LatLng values through their own toString; null points print as
     * null.
     */
    @Override
    public String toString() {
        return "RunningData{" +
                "mSpeed=" + mSpeed +
                ", mLocatinLat=" + mLocatinLat +
                ", mLocationLon=" + mLocationLon +
                ", mCurrentLatLng=" + mCurrentLatLng +
                ", mLastLatLng=" + mLastLatLng +
                '}';
    }

    //地址
    public LatLng mCurrentLatLng;
    public LatLng mLastLatLng;

    public double getmSpeed() {
        return mSpeed;
    }

    public void setmSpeed(double mSpeed) {
        this.mSpeed = mSpeed;
    }

    public double getmLocatinLat() {
        return mLocatinLat;
    }

    public void setmLocatinLat(double mLocatinLat) {
        this.mLocatinLat = mLocatinLat;
    }

    public double getmLocationLon() {
        return mLocationLon;
    }

    public void setmLocationLon(double mLocationLon) {
        this.mLocationLon = mLocationLon;
    }

    public LatLng getmCurrentLatLng() {
        return mCurrentLatLng;
    }

    public void setmCurrentLatLng(LatLng mCurrentLatLng) {
        this.mCurrentLatLng = mCurrentLatLng;
    }

    public LatLng getmLastLatLng() {
        return mLastLatLng;
    }

    public void setmLastLatLng(LatLng mLastLatLng) {
        this.mLastLatLng = mLastLatLng;
    }

    public RunningData() {
    }

    /**
     * Assigns the arguments in order; the doubles and the LatLng points are set separately, so
     * nothing here checks that mLocatinLat and mLocationLon match mCurrentLatLng.
     */
    public RunningData(double mSpeed, double mLocatinLat, double mLocationLon, LatLng mCurrentLatLng, LatLng mLastLatLng) {
        this.mSpeed = mSpeed;
        this.mLocatinLat = mLocatinLat;
        this.mLocationLon = mLocationLon;
        this.mCurrentLatLng = mCurrentLatLng;
        this.mLastLatLng = mLastLatLng;
    }
}
