// Stand-in for the AMap 3D map SDK used by this project: only the members this app calls.
package com.amap.api.maps.model;

/** A box given by its south-west and north-east corners. */
public final class LatLngBounds {

    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }
}
