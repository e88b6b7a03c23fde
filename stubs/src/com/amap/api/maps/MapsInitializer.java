// Stand-in for the AMap 3D map SDK used by this project: only the members this app calls.
package com.amap.api.maps;

import android.content.Context;
import android.os.RemoteException;

public final class MapsInitializer {

    private MapsInitializer() {
    }

    /** Nothing to set up: the stand-in map has no engine. */
    public static void initialize(Context context) throws RemoteException {
    }
}
