/*
 * Item decoration that gives every RecyclerView item the same offset on all four sides, so
 * neighbouring items end up separated by twice the margin.
 */
package com.telvovel.android.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telvovel.android.util.DensityUtils;

/**
 * 卡片列表的间距：每项四周留出相同的边距
 */
public class MarginDecoration extends RecyclerView.ItemDecoration {

    private static final float MARGIN_DP = 4;

    private final int mMargin;

    public MarginDecoration(Context context) {
        // Converted once at construction through DensityUtils.dip2px and reused for every item.
        mMargin = DensityUtils.dip2px(context, MARGIN_DP);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(mMargin, mMargin, mMargin, mMargin);
    }
}
