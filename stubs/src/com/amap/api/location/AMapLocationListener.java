// Stand-in for the AMap location SDK used by this project: only the members this app calls.
package com.amap.api.location;

/** Receives the fixes of an AMapLocationClient. */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
