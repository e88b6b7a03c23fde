/*
 * Package-private receiver for drag offsets, fling start and velocity, and scale with focus.
 */
package com.telvovel.android.widget.photoview;

interface OnGestureListener {

    public void onDrag(float dx, float dy);

    public void onFling(float startX, float startY, float velocityX,
                        float velocityY);

    public void onScale(float scaleFactor, float focusX, float focusY);

}
