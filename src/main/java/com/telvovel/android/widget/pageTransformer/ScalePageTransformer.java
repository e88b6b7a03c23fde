/*
 * Scales each ViewPager page vertically only, from 0.8 at one page away to 1.0 when centred.
 */
package com.telvovel.android.widget.pageTransformer;

import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;

public class ScalePageTransformer implements ViewPager.PageTransformer {
  public static final float MIN_SCALE = 0.8f;
  public static final float MAX_SCALE = 1f;

  @Override
  public void transformPage(View page, float position) {
    // Clamping keeps pages beyond one page away at the 0.8 floor.
    if (position < -1) {
      position = -1;
    } else if (position > 1) {
      position = 1;
    }

    float tempScale = position < 0 ? 1 + position : 1 - position;

    float slope = (MAX_SCALE - MIN_SCALE);
    // Example: position -0.5 gives tempScale 0.5 and scale 0.8 + 0.5 × 0.2 = 0.9.
    float scaleValue = MIN_SCALE + tempScale * slope;
    page.setScaleY(scaleValue);
    if (Build.VERSION.SDK_INT < 19)
      page.getParent().requestLayout();
  }
}
