// Stand-in for the AMap location SDK used by this project: only the members this app calls.
package com.amap.api.location;

import android.location.Location;

/** A fix as the SDK hands it over: Android's Location plus an error code and a source type. */
public class AMapLocation extends Location {
    public static final int LOCATION_TYPE_GPS = 1;
    public static final int LOCATION_TYPE_CELL = 6;
    /** Error code when the app lacks the location permission. */
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;

    private int errorCode;
    private String errorInfo = "success";
    private int locationType = LOCATION_TYPE_GPS;

    public AMapLocation(Location location) {
        super(location);
    }

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    /**
     * Always GPS here, as nothing sets it, while the AMap SDK also reports network and cell fixes.
     */
    public int getLocationType() {
        return locationType;
    }

    /** Fixes come from the device only, so there is no address. */
    public String getCity() {
        return "";
    }

    @Override
    public String toString() {
        return "AMapLocation[" + getLatitude() + "," + getLongitude() + " acc=" + getAccuracy()
                + " type=" + locationType + " errorCode=" + errorCode + "]";
    }
}
