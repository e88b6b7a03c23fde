/*
 * Checks the overlay permission and either reports it at once through the listener or sends the
 * user to this package's system setting for it.
 */
package com.telvovel.android.util.acp;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * Overlay ("draw over other apps") permission check.
 */
public class AspUtils {
    /** Request code of the settings screen opened when the permission is missing. */
    public static final int REQUEST_CODE = 2000;

    /**
     * Calls listener.onto() when drawing over other apps is allowed; otherwise opens the system
     * setting for it, and the activity's onActivityResult gets REQUEST_CODE when the user returns.
     */
    public static void checkprimissio(Activity activity, AspListener listener) {
        // Settings.canDrawOverlays exists only from API 23, so the version test must come first;
        // below it the listener fires at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(activity)) {
            listener.onto();
            return;
        }
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
