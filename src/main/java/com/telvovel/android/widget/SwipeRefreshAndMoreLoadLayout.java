/*
 * SwipeRefreshLayout that also triggers load-more. On layout it finds the first ListView among its
 * descendants, then watches raw touch events. When an upward drag longer than the touch slop ends
 * while the list shows its last row, it adds a footer and calls the listener. The caller has to
 * call setLoading(false) when loading ends; until then canLoadMore returns false and no further
 * load starts.
 */
package com.telvovel.android.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 下拉刷新，并在内部 ListView 滑到底部后继续上拉时加载更多
 */
public class SwipeRefreshAndMoreLoadLayout extends SwipeRefreshLayout {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private final int mTouchSlop;
    private ListView mListView;
    private TextView mFooter;
    private OnLoadMoreListener mOnLoadMoreListener;
    private boolean mLoading;
    private float mDownY;

    public SwipeRefreshAndMoreLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshAndMoreLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mFooter = new TextView(context);
        mFooter.setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        mFooter.setPadding(0, padding, 0, padding);
        mFooter.setText("加载中...");
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    /** 加载更多时底部显示的文字 */
    public void setLoadingContext(String text) {
        mFooter.setText(text);
    }

    /** 开始或结束加载更多：显示或移除底部提示 */
    public void setLoading(boolean loading) {
        // With no list found yet, only the flag is recorded. An unchanged flag returns early, so
        // the footer is never added twice or removed when absent.
        if (mListView == null || mLoading == loading) {
            mLoading = loading;
            return;
        }
        mLoading = loading;
        if (loading) {
            // The footer is added with no data and as non-selectable.
            mListView.addFooterView(mFooter, null, false);
        } else {
            mListView.removeFooterView(mFooter);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Searched only until found; after that, the first ListView stays cached even if the
        // hierarchy changes.
        if (mListView == null) {
            mListView = findListView(this);
        }
    }

    /**
     * Depth-first: each child is checked, and a ViewGroup is searched fully before moving to the
     * next sibling. Returns null when no ListView exists.
     */
    private static ListView findListView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ListView) {
                return (ListView) child;
            }
            if (child instanceof ViewGroup) {
                ListView found = findListView((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates keep the measurement independent of any view scrolling
                // under the finger.
                mDownY = ev.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                // Down minus up is positive for an upward swipe; down at 800 and up at 700 give
                // 100, which triggers once above the slop. setLoading runs before the listener, so
                // the listener already sees mLoading set.
                if (mDownY - ev.getRawY() > mTouchSlop && canLoadMore()) {
                    setLoading(true);
                    mOnLoadMoreListener.onLoadMore();
                }
                break;
            default:
                break;
        }
        // Every event still goes to super, so refresh gestures and list scrolling proceed
        // normally.
        return super.dispatchTouchEvent(ev);
    }

    /** 列表已滑到最后一行，且不在刷新或加载中 */
    private boolean canLoadMore() {
        if (mOnLoadMoreListener == null || mListView == null || mLoading || isRefreshing()
                || mListView.getAdapter() == null || mListView.getCount() == 0) {
            return false;
        }
        // getCount includes header and footer views, so this checks that the very last row is
        // visible.
        return mListView.getLastVisiblePosition() == mListView.getCount() - 1;
    }
}
