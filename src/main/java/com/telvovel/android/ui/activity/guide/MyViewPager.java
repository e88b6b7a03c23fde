/*
 * Extends ViewPager so that one listener learns, on each page selection, whether the new page is
 * the last one and whether the user moved forward, and then gets the new index. It does this with
 * its own page-change listener, registered in the constructor, and the last selected position it
 * remembers.
 */
package com.telvovel.android.ui.activity.guide;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A ViewPager that reports each page change to a ChangeViewCallback.
 */
public class MyViewPager extends ViewPager {

    public interface ChangeViewCallback {
        /** isLastPage: the new page is the last one; goNext: it lies after the previous page. */
        void changeView(boolean isLastPage, boolean goNext);

        void getCurrentPageIndex(int currentIndex);
    }

    private ChangeViewCallback changeViewCallback;
    /**
     * Starts at 0 and is updated on every selection even when no callback is set, so the direction
     * is correct as soon as one is set.
     */
    private int lastPosition;

    public MyViewPager(Context context) {
        this(context, null);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (changeViewCallback != null) {
                    // With 4 pages, moving from 2 to 3 reports (true, true), and moving back to 2
                    // reports (false, false); an adapter must be set by then.
                    changeViewCallback.changeView(position == getAdapter().getCount() - 1, position > lastPosition);
                    changeViewCallback.getCurrentPageIndex(position);
                }
                lastPosition = position;
            }
        });
    }

    public void setChangeViewCallback(ChangeViewCallback changeViewCallback) {
        this.changeViewCallback = changeViewCallback;
    }
}
