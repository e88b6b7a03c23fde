/*
 * Detects the soft keyboard showing or hiding on every global layout of the activity's content
 * view. It compares the root view height with the bottom of the visible window frame. It registers
 * itself in the constructor, keeps the last result in mShowing and notifies the listener only when
 * that result flips.
 */
package com.telvovel.android.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 监听软键盘的弹出与收起：比较窗口可见区域与根布局的高度差
 */
public class KeyboardChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface KeyBoardListener {
        void onKeyboardChange(boolean isShow, int keyboardHeight);
    }

    private final View mContentView;
    private KeyBoardListener mListener;
    private boolean mShowing;

    public KeyboardChangeListener(Activity activity) {
        mContentView = activity.findViewById(android.R.id.content);
        mContentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setKeyBoardListener(KeyBoardListener listener) {
        mListener = listener;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        mContentView.getWindowVisibleDisplayFrame(visible);
        int rootHeight = mContentView.getRootView().getHeight();
        // Worked example: a root height of 2000 and a visible bottom of 1200 give 800. That
        // exceeds 2000 / 4 = 500, so the keyboard counts as shown with height 800. On hide, a
        // height of 0 is reported.
        int keyboardHeight = rootHeight - visible.bottom;
        // 高度差超过屏幕的 1/4 才算键盘弹出，排除导航栏
        boolean showing = keyboardHeight > rootHeight / 4;
        if (showing != mShowing) {
            mShowing = showing;
            if (mListener != null) {
                mListener.onKeyboardChange(showing, showing ? keyboardHeight : 0);
            }
        }
    }
}
