// Stand-in for the AMap 3D map SDK used by this project: only the members this app calls.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

/** A camera move: a new centre and, unless NaN, a new zoom level. */
public final class CameraUpdate {

    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
