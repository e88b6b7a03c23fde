/*
 * Scroll listener for a list inside a SwipeRefreshLayout. It turns pull-to-refresh on only while
 * the list is scrolled to its very top, so a drag in the middle of the list scrolls the list
 * instead of starting a refresh. Every event is then forwarded to an optional second listener.
 * Callers that need their own scroll handling pass that listener to the two-argument constructor.
 */
package com.telvovel.android.interfaces;

import android.annotation.SuppressLint;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;

/**
 * 描述： 解决Swipe和ListView的滑动冲突
 */

public class SwpipeListViewOnScrollListener implements AbsListView.OnScrollListener {
    private SwipeRefreshLayout mSwipeView;
    private AbsListView.OnScrollListener mOnScrollListener;

    public SwpipeListViewOnScrollListener(SwipeRefreshLayout swipeView) {
        mSwipeView = swipeView;
    }

    public SwpipeListViewOnScrollListener(SwipeRefreshLayout swipeView, AbsListView.OnScrollListener onScrollListener) {
        mSwipeView = swipeView;
        mOnScrollListener = onScrollListener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        System.out.println("onScrollStateChanged: " + scrollState);
        if (mOnScrollListener != null) {
            mOnScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // Child 0 is the first visible row, and a top below 0 means that row is partly scrolled
        // off. Example: first item 0 with top -12 disables refresh, and first item 0 with top 0
        // enables it. An empty list has no child, so it also enables refresh.
        View firstView = view.getChildAt(0);
        if (firstVisibleItem == 0
                && (firstView == null || firstView.getTop() == 0)) {
            mSwipeView.setEnabled(true);
        } else {
            mSwipeView.setEnabled(false);
        }
        if (mOnScrollListener != null) {
            mOnScrollListener.onScroll(view, firstVisibleItem,
                    visibleItemCount, totalItemCount);
        }
    }
}
