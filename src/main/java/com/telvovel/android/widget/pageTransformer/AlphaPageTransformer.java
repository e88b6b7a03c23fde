/*
 * Fades ViewPager pages by distance from the centre, and can fade one extra view mTv along with
 * them. transformPage maps position to f, which is 1 when the page is centred and 0 when it is one
 * page away. It then raises f to the fourth power to get the alpha. When mTv is set and isAlpha is
 * true, the same alpha goes to mTv for pages in [-1, 1].
 */
package com.telvovel.android.widget.pageTransformer;

import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;

public class AlphaPageTransformer implements ViewPager.PageTransformer {
  public static final float MIN_SCALE = 0f;
  public static final float MAX_SCALE = 1f;
  boolean isAlpha = true;

  private float minAlpha = 1;

  boolean first = false;

  int counter = 0;

  View mTv;

  public AlphaPageTransformer(){

  }

  public AlphaPageTransformer(View tv){
    mTv = tv;
  }

  public void setAlpha(boolean ph){
    isAlpha = ph;
  }

  @Override
  public void transformPage(View page, float position) {
    double f;
    if (position < 0) {
      f = MIN_SCALE + (MAX_SCALE - MIN_SCALE) * (position + 1);
    } else {
      f = MIN_SCALE + (MAX_SCALE - MIN_SCALE) * (1 - position);
    }

    // Example: position 0.5 gives f = 0.5 and alpha 0.0625; position -0.25 gives f = 0.75 and
    // alpha about 0.316.
    final float alpha = (float) Math.pow(f,4);
    // At position exactly -1 or 1, f is 0, so the page keeps its previous alpha.
    if( f != 0){
      page.setAlpha(alpha);
    }
    if (Build.VERSION.SDK_INT < 19)
      page.getParent().requestLayout();

    // Both left and right pages write mTv, so its alpha follows whichever was transformed last.
    if( mTv != null && isAlpha){

      if (position < -1){
        handleInvisiblePage(mTv,alpha);
      }else if (position <= 0){
        handleLeftPage(mTv,alpha);
      }else if (position <= 1){
        handleRightPage(mTv,alpha);
      }else {
        handleInvisiblePage(mTv,alpha);
      }

    }

  }

  private void handleLeftPage(View myView, float scaleFactor){
    // Alphas below 0.1 are ignored, so mTv stays at its last alpha of at least 0.1.
    if(scaleFactor < 0.1) return;
    myView.setAlpha(scaleFactor);
  }
  private void handleRightPage(View myView, float scaleFactor){
    if(scaleFactor < 0.1) return;
    myView.setAlpha(scaleFactor);

  }
  private void handleInvisiblePage(View myView, float scaleFactor){

  }
}
