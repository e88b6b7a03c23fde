/*
 * Slides a top view up and a bottom view down out of sight on one call to anim, and back on the
 * next. The collapsed flag is the only state carried between calls, and both views always move
 * together in one set.
 */
package com.telvovel.android.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 跑步页的展开/收起：标题栏向上滑出、详情面板向下滑出，再次调用时滑回
 */
public class ExpandableAnimator {

    private static final long DURATION = 300;

    private final View mTop;
    private final View mBottom;
    private boolean mCollapsed;

    public ExpandableAnimator(View top, View bottom) {
        mTop = top;
        mBottom = bottom;
    }

    /** 在收起与展开之间切换 */
    public void anim() {
        // The flag flips first and is copied into collapse, so the end listener can compare this
        // run's direction with the flag as it stands when the run ends.
        mCollapsed = !mCollapsed;
        final boolean collapse = mCollapsed;
        // On expand the views must be visible before sliding back, since a finished collapse left
        // them invisible.
        if (!collapse) {
            mTop.setVisibility(View.VISIBLE);
            mBottom.setVisibility(View.VISIBLE);
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(mTop, "translationY", collapse ? -mTop.getHeight() : 0),
                ObjectAnimator.ofFloat(mBottom, "translationY", collapse ? mBottom.getHeight() : 0));
        set.setDuration(DURATION);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Hides only when no later call has expanded the views meanwhile; otherwise a late
                // end of this collapse would hide views that are sliding back in.
                if (collapse && mCollapsed) {
                    mTop.setVisibility(View.INVISIBLE);
                    mBottom.setVisibility(View.INVISIBLE);
                }
            }
        });
        set.start();
    }
}
