/*
 * Vertical LinearLayout whose first child acts as a handle; tapping it toggles every other child
 * between VISIBLE and GONE. The drawer starts out open. open and close set mOpened and notify
 * their listener on every call, even when the state is already the same.
 */
package com.telvovel.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 底部抽屉：第一个子 View 是把手，点它收起或展开其余的子 View（内容）
 */
public class SlidingDrawer extends LinearLayout {

    public interface OnDrawerOpenListener {
        void onDrawerOpened();
    }

    public interface OnDrawerCloseListener {
        void onDrawerClosed();
    }

    private boolean mOpened = true;
    private OnDrawerOpenListener mOpenListener;
    private OnDrawerCloseListener mCloseListener;

    public SlidingDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The handle listener is attached after inflation, when the XML children exist. Children
        // added later in code do not get one, and with no children no toggle is set.
        if (getChildCount() > 0) {
            getChildAt(0).setOnClickListener(v -> {
                if (mOpened) {
                    close();
                } else {
                    open();
                }
            });
        }
    }

    public boolean isOpened() {
        return mOpened;
    }

    public void open() {
        setContentVisibility(VISIBLE);
        mOpened = true;
        if (mOpenListener != null) {
            mOpenListener.onDrawerOpened();
        }
    }

    public void close() {
        setContentVisibility(GONE);
        mOpened = false;
        if (mCloseListener != null) {
            mCloseListener.onDrawerClosed();
        }
    }

    private void setContentVisibility(int visibility) {
        // Starts at index 1 so the handle itself always stays visible.
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(visibility);
        }
    }

    public void setOnDrawerOpenListener(OnDrawerOpenListener listener) {
        mOpenListener = listener;
    }

    public void setOnDrawerCloseListener(OnDrawerCloseListener listener) {
        mCloseListener = listener;
    }
}
