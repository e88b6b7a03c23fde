package com.telvovel.android.widget.photoview;

import android.view.MotionEvent;

/**
 * As in GestureDetector, velocities are pixels per second. The result reports whether this
 * listener handled the fling.
 */
public interface OnSingleFlingListener {

    /**
     * A callback to receive information about a single fling gesture
     *
     * @param e1        the down event that started the fling
     * @param e2        the move event that triggered the fling
     * @param velocityX fling velocity along the x axis
     * @param velocityY fling velocity along the y axis
     * @return whether the fling was handled
     * @see android.view.GestureDetector.SimpleOnGestureListener#onFling(MotionEvent, MotionEvent, float, float)
     */
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
