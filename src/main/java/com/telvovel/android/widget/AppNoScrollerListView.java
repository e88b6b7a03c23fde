/*
 * Lets a ListView inside a scrolling parent grow to the full height of all its rows.
 */
package com.telvovel.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 不滚动的 ListView：高度撑开显示全部行，用于嵌在可滚动的布局里
 */
public class AppNoScrollerListView extends ListView {

    public AppNoScrollerListView(Context context) {
        super(context);
    }

    public AppNoScrollerListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size MeasureSpec can hold beside its two mode
        // bits; AT_MOST makes ListView add up every row's height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
