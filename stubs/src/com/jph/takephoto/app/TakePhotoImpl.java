// Stand-in for the TakePhoto library used by this project: only the members this app calls.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

/**
 * Opens no camera and no gallery. A pick hands back the image a test has set with
 * {@link #setNextResult(String)} (once), and otherwise reports that the user cancelled.
 */
public class TakePhotoImpl implements TakePhoto {

    private static String nextResult;

    private final TakeResultListener listener;

    /**
     * The activity is ignored; the library keeps it to start the camera and gallery screens.
     */
    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.listener = listener;
    }

    public TakePhotoImpl(Fragment fragment, TakeResultListener listener) {
        this.listener = listener;
    }

    /** Test hook: the file the next pick returns; null makes picks cancel again. */
    public static void setNextResult(String path) {
        nextResult = path;
    }

    @Override
    public void onPickFromDocumentsWithCrop(Uri outPutUri, CropOptions options) {
        deliver(TImage.FromType.OTHER);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        deliver(TImage.FromType.CAMERA);
    }

    @Override
    public void onPickMultiple(int limit) {
        deliver(TImage.FromType.OTHER);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // No pick is ever left pending, so there is no state to restore.
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // No pick is ever left pending, so there is no state to save.
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // No camera or gallery screen is started, so no result comes back here.
    }

    private void deliver(TImage.FromType fromType) {
        String path = nextResult;
        nextResult = null;
        if (path == null) {
            listener.takeCancel();
        } else {
            listener.takeSuccess(TResult.of(TImage.of(path, fromType)));
        }
    }
}
