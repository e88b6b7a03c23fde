// Stand-in for the AMap 3D map SDK used by this project: only the members this app calls.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** An empty view holding an AMap; the map reports "loaded" once the view is shown. */
public class MapView extends FrameLayout {

    private final AMap map;

    public MapView(Context context) {
        this(context, null, new AMap());
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, new AMap());
    }

    MapView(Context context, AttributeSet attrs, AMap map) {
        super(context, attrs);
        this.map = map;
        map.view = this;
    }

    public AMap getMap() {
        return map;
    }

    /** The load is posted, so it runs after the caller's set-up and only once the view is attached. */
    public void onCreate(Bundle savedInstanceState) {
        post(map::onLoaded);
    }

    public void onResume() {
        // Nothing is rendered, so there is nothing to resume.
    }

    public void onPause() {
        // Nothing is rendered, so there is nothing to pause.
    }

    public void onSaveInstanceState(Bundle outState) {
        // The stand-in map keeps no state across re-creation.
    }

    public void onDestroy() {
        map.destroy();
    }
}
