/*
 * Turns the pager to the next page on its own while it is attached to a window. A single Runnable
 * reposts itself every INTERVAL ms. Attaching starts the loop and detaching removes it, so it
 * never runs on a detached view.
 */
package com.telvovel.android.widget.advertiser;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A banner pager that turns to the next page every few seconds while it is on screen, wrapping
 * back to the first page after the last.
 */
public class BannerViewPager extends ViewPager {
    /**
     * In milliseconds: 4 s per page.
     */
    private static final long INTERVAL = 4000;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (getAdapter() != null && getAdapter().getCount() > 1) {
                // Wraps around with modulo, e.g. with 3 pages page 2 goes to 0. With one page or
                // none it skips the turn but keeps the loop running.
                setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount());
            }
            postDelayed(this, INTERVAL);
        }
    };

    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        postDelayed(next, INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The pending callback is removed before detaching, so the loop cannot repost itself
        // afterwards.
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
