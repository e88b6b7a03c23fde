// Stand-in for the AMap 3D map SDK used by this project: only the members this app calls.
package com.amap.api.maps.model;

/** An icon, kept as the drawable resource it came from. Nothing is drawn. */
public final class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
