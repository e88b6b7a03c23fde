// Stand-in for the AMap 3D map SDK used by this project: only the members this app calls.
package com.amap.api.maps;

import android.location.Location;

/** Supplies the map's own position: the map activates it when "my location" is turned on. */
public interface LocationSource {

    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
