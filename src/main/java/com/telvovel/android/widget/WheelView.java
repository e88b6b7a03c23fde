/*
 * Shows a list of strings as a vertical wheel inside a ScrollView. setItems fills a vertical
 * LinearLayout with mOffset blank rows, one row per item, and mOffset blank rows again. Because of
 * that padding, the item whose index equals scrollY / row height sits in the middle row. Scrolling
 * updates mSelectedIndex and recolours the rows. When the finger lifts, a Settle task polls until
 * scrolling stops, then snaps to the row and tells the listener. setOffset has to come before
 * setItems, since both the padding rows and the measured height read it.
 */
package com.telvovel.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telvovel.android.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖直滚轮：中间一行是选中项，上下各留 offset 行，松手后对齐到最近的一行
 */
public class WheelView extends ScrollView {

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }

    private final LinearLayout mViews;
    /**
     * Row height of 40 dp, shared by measuring, index rounding and snapping.
     */
    private final int mItemHeight;
    private List<String> mItems = new ArrayList<>();
    private int mOffset = 1;
    private int mSelectedIndex;
    private OnWheelViewListener mListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mItemHeight = DensityUtil.dip2px(context, 40);
        setVerticalScrollBarEnabled(false);
        mViews = new LinearLayout(context);
        mViews.setOrientation(LinearLayout.VERTICAL);
        addView(mViews);
    }

    public void setOffset(int offset) {
        mOffset = offset;
    }

    public void setItems(List<String> items) {
        mItems = items;
        // Old rows are removed, and the selected index is kept and applied to the new rows.
        mViews.removeAllViews();
        for (int i = 0; i < mOffset; i++) {
            addRow("");
        }
        for (String item : items) {
            addRow(item);
        }
        for (int i = 0; i < mOffset; i++) {
            addRow("");
        }
        requestLayout();
        setSeletion(mSelectedIndex);
    }

    private void addRow(String text) {
        TextView row = new TextView(getContext());
        row.setText(text);
        row.setGravity(Gravity.CENTER);
        row.setTextSize(18);
        mViews.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mItemHeight));
    }

    public void setSeletion(int position) {
        mSelectedIndex = position;
        highlight();
        // The scroll is posted so that it runs after the new rows are laid out; before layout the
        // ScrollView has no scroll range. Offset i × row height puts item i in the middle because
        // mOffset blank rows come before it.
        post(() -> scrollTo(0, mSelectedIndex * mItemHeight));
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        mListener = listener;
    }

    /** 显示 offset * 2 + 1 行 */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: offset 1 with 40 dp rows gives exactly 120 dp, whatever height the parent
        // offers.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(mItemHeight * (mOffset * 2 + 1), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Rounds to the nearest row, then clamps to 0..size-1. For example, 120 px rows and t 190
        // give 1.58, which rounds to 2. An empty list clamps to 0.
        int index = Math.min(Math.max(Math.round((float) t / mItemHeight), 0), Math.max(mItems.size() - 1, 0));
        if (index != mSelectedIndex) {
            mSelectedIndex = index;
            highlight();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // A fling may still be moving at finger lift, so settling starts as a 50 ms poll
            // instead of snapping at once.
            postDelayed(new Settle(getScrollY()), 50);
        }
        return super.onTouchEvent(ev);
    }

    /** 滚动停下后对齐选中行并告诉监听者 */
    private class Settle implements Runnable {
        private final int mLastY;

        Settle(int lastY) {
            mLastY = lastY;
        }

        @Override
        public void run() {
            // If the position changed since the last sample, scrolling is still going on: poll
            // again with the new sample. Settling happens once two readings 50 ms apart match.
            if (getScrollY() != mLastY) {
                postDelayed(new Settle(getScrollY()), 50);
                return;
            }
            smoothScrollTo(0, mSelectedIndex * mItemHeight);
            // Called on every settle, even when the index did not change. It is skipped for an
            // empty list.
            if (mListener != null && !mItems.isEmpty()) {
                mListener.onSelected(mSelectedIndex, mItems.get(mSelectedIndex));
            }
        }
    }

    private void highlight() {
        for (int i = 0; i < mViews.getChildCount(); i++) {
            ((TextView) mViews.getChildAt(i)).setTextColor(i == mSelectedIndex + mOffset ? Color.BLACK : Color.LTGRAY);
        }
    }
}
