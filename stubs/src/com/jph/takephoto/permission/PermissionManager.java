// Stand-in for the TakePhoto library used by this project: only the members this app calls.
package com.jph.takephoto.permission;

import android.app.Activity;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;

import java.lang.reflect.Method;

/**
 * The stand-in opens no camera and reads no storage, so no call needs a permission and none is
 * ever asked for.
 */
public class PermissionManager {

    public enum TPermissionType {
        /** The call may not run yet: a permission request is pending. */
        WAIT,
        /** The call needs no permission. */
        NOT_NEED
    }

    public static TPermissionType checkPermission(TContextWrap contextWrap, Method method) {
        // Always NOT_NEED here; the library checks the camera and storage permissions a call needs
        // and asks for missing ones.
        return TPermissionType.NOT_NEED;
    }

    public static TPermissionType onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        return TPermissionType.NOT_NEED;
    }

    public static void handlePermissionsResult(Activity activity, TPermissionType type, InvokeParam invokeParam,
                                               TakePhoto.TakeResultListener listener) {
        // No request was made, so there is no waiting call to resume.
    }
}
