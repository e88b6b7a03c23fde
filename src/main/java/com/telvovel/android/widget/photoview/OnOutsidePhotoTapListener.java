/*
 * Callback for a tap reported outside the photo, given its ImageView.
 */
package com.telvovel.android.widget.photoview;

import android.widget.ImageView;

public interface OnOutsidePhotoTapListener {

    void onOutsidePhotoTap(ImageView imageView);
}
