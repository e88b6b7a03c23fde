// Stand-in for the AMap 3D map SDK used by this project: only the members this app calls.
package com.amap.api.maps;

import android.graphics.Bitmap;
import android.location.Location;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The map controller. It draws nothing: markers, lines, the camera and the own-position
 * settings are kept as state, and the location source is activated like the real map does.
 */
public final class AMap {

    public static final int LOCATION_TYPE_MAP_FOLLOW = 2;

    private static final float MAX_ZOOM = 19;

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMapScreenShotListener {
        void onMapScreenShot(Bitmap bitmap);

        void onMapScreenShot(Bitmap bitmap, int status);
    }

    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private LatLng cameraTarget;
    private float cameraZoom = 10;
    private boolean showMapText = true;
    private boolean showBuildings = true;
    private MyLocationStyle myLocationStyle;
    private int myLocationType;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private Location myLocation;
    private OnMapLoadedListener onMapLoadedListener;
    private boolean destroyed;
    /** The view showing this map, set by MapView; sizes the screenshot. */
    View view;

    /** Handed to the location source: each fix becomes the map's own position. */
    private final LocationSource.OnLocationChangedListener myLocationListener = location -> {
        myLocation = location;
        if (myLocationType == LOCATION_TYPE_MAP_FOLLOW) {
            cameraTarget = new LatLng(location.getLatitude(), location.getLongitude());
        }
    };

    AMap() {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, polylines);
        polylines.add(polyline);
        return polyline;
    }

    public void moveCamera(CameraUpdate update) {
        cameraTarget = update.target;
        if (!Float.isNaN(update.zoom)) {
            cameraZoom = Math.min(update.zoom, MAX_ZOOM);
        }
    }

    public void animateCamera(CameraUpdate update) {
        // The camera jumps at once here, while the AMap SDK moves it over an animation.
        moveCamera(update);
    }

    public float getMaxZoomLevel() {
        return MAX_ZOOM;
    }

    public void showMapText(boolean show) {
        showMapText = show;
    }

    public void showBuildings(boolean show) {
        showBuildings = show;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public void setMyLocationType(int type) {
        myLocationType = type;
    }

    public void setLocationSource(LocationSource source) {
        boolean enabled = myLocationEnabled;
        setMyLocationEnabled(false);
        locationSource = source;
        setMyLocationEnabled(enabled);
    }

    /** Turning "my location" on activates the location source; turning it off deactivates it. */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) {
            return;
        }
        myLocationEnabled = enabled;
        if (locationSource == null) {
            return;
        }
        if (enabled) {
            locationSource.activate(myLocationListener);
        } else {
            locationSource.deactivate();
        }
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        onMapLoadedListener = listener;
    }

    /** Hands back a blank picture the size of the map view. */
    public void getMapScreenShot(OnMapScreenShotListener listener) {
        int width = view == null ? 1 : Math.max(1, view.getWidth());
        int height = view == null ? 1 : Math.max(1, view.getHeight());
        listener.onMapScreenShot(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
    }

    /** Called by the view once it is shown. */
    void onLoaded() {
        if (!destroyed && onMapLoadedListener != null) {
            onMapLoadedListener.onMapLoaded();
        }
    }

    void destroy() {
        setMyLocationEnabled(false);
        destroyed = true;
    }
}
