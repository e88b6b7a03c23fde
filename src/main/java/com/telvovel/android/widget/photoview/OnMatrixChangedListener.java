/*
 * Callback receiving a RectF each time a matrix change is reported.
 */
package com.telvovel.android.widget.photoview;

import android.graphics.RectF;

public interface OnMatrixChangedListener {

    void onMatrixChanged(RectF rect);
}
