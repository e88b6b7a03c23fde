/*
 * A Scroller that makes every scroll last mDuration milliseconds, whichever startScroll overload
 * is called.
 */
package com.telvovel.android.widget.pageTransformer;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class XBannerScroller extends Scroller {
  /**
   * Both constructors overwrite this 1000 ms default.
   */
  private int mDuration = 1000;
  public XBannerScroller(Context context, int duration) {
    super(context);
    mDuration = duration;
  }
  public XBannerScroller(Context context, int duration, Interpolator interpolator) {
    super(context, interpolator);
    mDuration = duration;
  }

  @Override
  public void startScroll(int startX, int startY, int dx, int dy) {
    super.startScroll(startX, startY, dx, dy, mDuration);
  }

  @Override
  public void startScroll(int startX, int startY, int dx, int dy, int duration) {
    // The duration argument is discarded, so callers cannot shorten or lengthen one scroll.
    super.startScroll(startX, startY, dx, dy, mDuration);
  }
}
