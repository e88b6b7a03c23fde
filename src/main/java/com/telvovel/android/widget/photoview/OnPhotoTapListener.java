/*
 * Callback for a tap on a photo, with its ImageView and coordinates.
 */
package com.telvovel.android.widget.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {

    void onPhotoTap(ImageView view, float x, float y);
}
