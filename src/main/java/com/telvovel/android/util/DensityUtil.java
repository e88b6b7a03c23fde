/*
 * Delegates dp-to-px conversion to DensityUtils.dip2px, so both give the same result.
 */
package com.telvovel.android.util;

import android.content.Context;

/**
 * dp 转 px
 */
public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        return DensityUtils.dip2px(context, dpValue);
    }
}
