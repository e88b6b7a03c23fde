/*
 * Plays a coloured cover view that grows from a target view to fill the window before starting an
 * activity, or shrinks from the full window back onto the target. Callers set it up with chained
 * setters and then call build. For the expand type, the activity starts only when the animation
 * ends. launch copies mShrinkBack into mIsWaitingResume, so the caller can check isWaitingResume
 * on return and build again with type 1.
 */
package com.telvovel.android.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

/**
 * 页面切换动画：一块色块从目标 view 放大到全屏后打开新页面（类型 0）；
 * 回到本页时色块从全屏缩回目标 view（类型 1，需 setShrinkBack(true)）。
 */
public class ActSwitchAnimTool {

    private static final long DURATION = 300;

    private final Activity mActivity;
    private View mTarget;
    private Intent mIntent;
    private boolean mFinishSelf;
    private int mAnimType;
    private boolean mShrinkBack;
    /**
     * Set by launch from mShrinkBack, read through isWaitingResume and reset through
     * setIsWaitingResume.
     */
    private boolean mIsWaitingResume;
    private int mColorStart;
    private int mColorEnd;

    public ActSwitchAnimTool(Activity activity) {
        mActivity = activity;
    }

    /** 0 放大并打开页面，1 缩回 */
    public ActSwitchAnimTool setAnimType(int animType) {
        mAnimType = animType;
        return this;
    }

    public ActSwitchAnimTool target(View target) {
        mTarget = target;
        return this;
    }

    /** 返回本页时是否缩回动画 */
    public ActSwitchAnimTool setShrinkBack(boolean shrinkBack) {
        mShrinkBack = shrinkBack;
        return this;
    }

    public ActSwitchAnimTool setmColorStart(int colorStart) {
        mColorStart = colorStart;
        return this;
    }

    public ActSwitchAnimTool setmColorEnd(int colorEnd) {
        mColorEnd = colorEnd;
        return this;
    }

    /**
     * @param finishSelf 打开后是否关闭当前页面
     */
    public ActSwitchAnimTool startActivity(Intent intent, boolean finishSelf) {
        mIntent = intent;
        mFinishSelf = finishSelf;
        return this;
    }

    public ActSwitchAnimTool setIsWaitingResume(boolean isWaitingResume) {
        mIsWaitingResume = isWaitingResume;
        return this;
    }

    /** 打开页面后等待返回时播放缩回动画 */
    public boolean isWaitingResume() {
        return mIsWaitingResume;
    }

    /** 播放当前类型的动画 */
    public void build() {
        final ViewGroup decor = (ViewGroup) mActivity.getWindow().getDecorView();
        // Without a laid-out target and window, the scales below would be zero or divide by zero,
        // so the animation is skipped; type 0 still opens the page, and type 1 does nothing.
        if (mTarget == null || mTarget.getWidth() == 0 || decor.getWidth() == 0) {
            if (mAnimType == 0) {
                launch();
            }
            return;
        }
        final boolean expand = mAnimType == 0;
        final View cover = new View(mActivity);
        decor.addView(cover, new ViewGroup.LayoutParams(decor.getWidth(), decor.getHeight()));

        int[] targetPos = new int[2];
        int[] decorPos = new int[2];
        mTarget.getLocationInWindow(targetPos);
        decor.getLocationInWindow(decorPos);
        // 以目标 view 的中心为缩放中心，最小时与目标一样大
        cover.setPivotX(targetPos[0] - decorPos[0] + mTarget.getWidth() / 2f);
        cover.setPivotY(targetPos[1] - decorPos[1] + mTarget.getHeight() / 2f);
        // Example: a 108×96 target in a 1080×1920 window gives minScaleX 0.1 and minScaleY 0.05,
        // so at f = 0 the cover lies exactly over the target.
        final float minScaleX = (float) mTarget.getWidth() / decor.getWidth();
        final float minScaleY = (float) mTarget.getHeight() / decor.getHeight();
        final ArgbEvaluator argb = new ArgbEvaluator();

        // Expand runs f from 0 to 1 and shrink from 1 to 0; the colour follows f, so shrinking
        // plays mColorEnd back to mColorStart.
        ValueAnimator animator = expand ? ValueAnimator.ofFloat(0, 1) : ValueAnimator.ofFloat(1, 0);
        animator.setDuration(DURATION);
        animator.addUpdateListener(animation -> {
            float f = (float) animation.getAnimatedValue();
            cover.setScaleX(minScaleX + (1 - minScaleX) * f);
            cover.setScaleY(minScaleY + (1 - minScaleY) * f);
            cover.setBackgroundColor((int) argb.evaluate(f, mColorStart, mColorEnd));
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Only the expand direction opens the page, after the cover reaches full size; the
                // cover is removed in both directions.
                if (expand) {
                    launch();
                }
                decor.removeView(cover);
            }
        });
        animator.start();
    }

    private void launch() {
        if (mIntent == null) {
            return;
        }
        mActivity.startActivity(mIntent);
        mActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        mIsWaitingResume = mShrinkBack;
        if (mFinishSelf) {
            mActivity.finish();
        }
    }
}
