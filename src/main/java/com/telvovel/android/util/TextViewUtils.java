/*
 * Puts a drawable to the left of a TextView's text with a gap given in dp.
 */
package com.telvovel.android.util;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

/**
 * TextView 图文混排
 */
public class TextViewUtils {

    /**
     * 在文字左侧显示图片
     *
     * @param paddingDp 图片与文字的间距（dp）
     */
    public static void setLeftImage(TextView textView, int resId, float paddingDp) {
        Drawable drawable = ContextCompat.getDrawable(textView.getContext(), resId);
        if (drawable != null) {
            // setCompoundDrawables uses the drawable's own bounds, so they are set to the
            // intrinsic size. A null drawable clears the left image.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        textView.setCompoundDrawables(drawable, null, null, null);
        // The gap is converted from dp to pixels through DensityUtils.dip2px.
        textView.setCompoundDrawablePadding(DensityUtils.dip2px(textView.getContext(), paddingDp));
    }
}
