/*
 * Makes a horizontal pager page vertically. A page transformer cancels each page's horizontal
 * offset and moves the page vertically by the same fraction. swapXY maps the touch y onto x,
 * scaled by the view's aspect ratio, before the superclass's paging logic sees the event.
 * Overscroll is off because the pager's edge effect would show on its left and right sides.
 */
package com.telvovel.android.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.telvovel.android.ui.activity.guide.MyViewPager;

/**
 * A pager swiped up and down: pages are laid over each other and moved vertically, and touch
 * coordinates are swapped so the horizontal paging logic follows vertical drags.
 */
public class VerticalViewPager extends MyViewPager {

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
        // true draws the pages in reverse order.
        setPageTransformer(true, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Cancel the horizontal slide and replace it with a vertical one.
                page.setTranslationX(page.getWidth() * -position);
                // Position 1, the next page, sits one page height below, and position -1 sits one
                // height above.
                page.setTranslationY(position * page.getHeight());
            }
        });
    }

    private MotionEvent swapXY(MotionEvent ev) {
        // The coordinates are scaled so that a drag across the full height maps onto the full
        // width, e.g. in a 1080×1920 view y 960 becomes x 540.
        float width = getWidth();
        float height = getHeight();
        ev.setLocation(ev.getY() / height * width, ev.getX() / width * height);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // Swapping twice gives back the original coordinates, because each axis is scaled there
        // and back. The event is restored before it goes on to the children when the pager does
        // not intercept it.
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }
}
