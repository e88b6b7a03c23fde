/*
 * Shrinks and fades pages by their distance from the centre, down to 85% size and 50% opacity one
 * page away.
 */
package com.telvovel.android.widget.pageTransformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 翻页时两侧的页缩小并变淡
 */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        // 离中间越远（|position| 越大）越小越淡，超出一页后保持最小值
        float offset = Math.min(Math.abs(position), 1f);
        // Example: position -0.5 gives offset 0.5, scale 0.925 and alpha 0.75.
        float scale = 1 - (1 - MIN_SCALE) * offset;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1 - (1 - MIN_ALPHA) * offset);
    }
}
